/*
 * Runs when the result dialog is cancelled rather than closed by its close button, and handles
 * each result code the same way the button does.
 */
package com.veldania.zmall.baibeikangmall.wxapi;

import android.content.DialogInterface;

import com.veldania.zmall.ui.activity.MainActivity;

class ResultCancelListener implements DialogInterface.OnCancelListener {

	final WXPayEntryActivity activity;

	final int resultCode;

	ResultCancelListener(WXPayEntryActivity activity, int resultCode) {
		this.activity = activity;
		this.resultCode = resultCode;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		switch (resultCode) {
		case com.tencent.mm.sdk.modelbase.BaseResp.ErrCode.ERR_OK:
			// Only a successful payment opens MainActivity with 4 before finishing.
			MainActivity.start(activity, 4);
			activity.finish();
			break;
		default:
			activity.finish();
			break;
		}
	}

}
