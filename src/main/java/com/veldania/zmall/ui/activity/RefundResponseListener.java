/*
 * Closes the return-goods screen when the refund POST gets a parsed response, reaching the
 * activity through the click listener that sent the request.
 */
package com.veldania.zmall.ui.activity;

import com.android.volley.Response;
import com.veldania.zmall.bean.StatusMessage;

class RefundResponseListener implements Response.Listener<StatusMessage> {
	final SubmitRefundClickListener submitListener;
	
	RefundResponseListener(SubmitRefundClickListener listener)
	{
		submitListener = listener;
	}

	@Override
	public void onResponse(StatusMessage response) {
		onRefundSuccess(response);
	}

	/**
	 * The StatusMessage is not inspected, so any parsed reply closes the screen.
	 */
	public void onRefundSuccess(StatusMessage response) {

		submitListener.activity.finish();
	}

}
