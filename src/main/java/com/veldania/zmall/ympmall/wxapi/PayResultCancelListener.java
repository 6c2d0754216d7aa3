/*
 * Reacts to the pay result dialog being cancelled. It uses the WeChat result code captured when
 * WXPayEntryActivity built the dialog, matching PayResultClickListener.
 */
package com.veldania.zmall.ympmall.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

class PayResultCancelListener implements DialogInterface.OnCancelListener {

	final WXPayEntryActivity activity;
	/**
	 * Set once from the showResultDialog argument.
	 */
	final int resultCode;

	PayResultCancelListener(WXPayEntryActivity activity, int resultCode) {
		this.activity = activity;
		this.resultCode = resultCode;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// 0 opens MainActivity with tab 4; any other code finishes.
		switch (resultCode) {
		case BaseResp.ErrCode.ERR_OK:
			// 微信支付成功
			MainActivity.start(this.activity, 4);
			this.activity.finish();
			break;
		// From onResp only ERR_COMM arrives here, so a failed payment just closes the pay screen.
		default:
			activity.finish();
			break;
		}
	}
}
