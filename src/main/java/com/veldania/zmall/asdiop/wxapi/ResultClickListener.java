package com.veldania.zmall.asdiop.wxapi;

import android.content.DialogInterface;

import com.veldania.zmall.ui.activity.MainActivity;

/**
 * Handles the dialog button. On success it starts MainActivity with tab 4; for any other code it
 * only finishes the payment activity.
 */
class ResultClickListener implements DialogInterface.OnClickListener {

	final WXPayEntryActivity activity;

	final int resultCode;

	ResultClickListener(WXPayEntryActivity activity, int resultCode) {
		this.activity = activity;
		this.resultCode = resultCode;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		switch (resultCode) {
		case com.tencent.mm.sdk.modelbase.BaseResp.ErrCode.ERR_OK:
			MainActivity.start(activity, 4);
			activity.finish();
			break;
		default:
			activity.finish();
			break;
		}
	}

}
