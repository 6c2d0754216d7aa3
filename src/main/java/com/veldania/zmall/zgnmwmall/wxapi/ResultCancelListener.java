/*
 * Runs when the payment result dialog is cancelled, for example by the back key, so the screen
 * does not stay open. It takes the same exit as the close button for the error code it was given.
 */
package com.veldania.zmall.zgnmwmall.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

class ResultCancelListener implements DialogInterface.OnCancelListener {
	final WXPayEntryActivity activity;
	final int errCode;

	ResultCancelListener(WXPayEntryActivity activity, int errCode) {
		this.activity = activity;
		this.errCode = errCode;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		//支付成功时打开主页标签 4，否则关闭页面
		switch (errCode) {
			case BaseResp.ErrCode.ERR_OK:
				MainActivity.start(activity, 4);
				activity.finish();
				break;
			default:
				activity.finish();
		}
	}
}
