/*
 * Submits a return request for one order item. It first checks that a reason is entered and the
 * quantity is not zero. It then POSTs the activity's submit parameters to BACK_GOODS_URL, filled
 * with the order id and item id. Success goes to RefundResponseListener and failure to the
 * activity's error listener.
 */
package com.veldania.zmall.ui.activity;

import android.util.Log;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.Response;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.StatusMessage;
import com.veldania.zmall.util.ToastUtil;

class SubmitRefundClickListener implements android.view.View.OnClickListener {

	final BackGoodsServiceActivity activity;

	SubmitRefundClickListener(BackGoodsServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// This string is used only for the log line below.
		String num = "";
		try {
			num += activity.addAndSubView.getNum() + "";
		} catch (NumberFormatException e) {
			activity.addAndSubView.setNum(0);
		}
		Log.i("NUM", num);
		// The reason is checked first, so a blank reason together with a zero count shows only the
		// reason message. A reason made only of spaces counts as blank.
		if (activity.mEtReson.getText().toString().trim().equals("")) {
			ToastUtil.show("退货原因为必填项，请填写！");
			return;
		} else if (activity.addAndSubView.getNum() == 0) {
			ToastUtil.show("退货数量最少为一件！");
			return;
		}
		String requestUrl = String.format(ApiUrls.BACK_GOODS_URL, activity.goods.getOrder_id(),
				activity.goods.getItem_id());
		// Passed this click listener, through which the response listener reaches the activity to
		// close it.
		Response.Listener listener = new RefundResponseListener(this);
		activity.requestWithParams(Request.Method.POST, requestUrl, StatusMessage.class, activity.buildSubmitParams(),
                listener, activity.getErrorListener());
	}

}
