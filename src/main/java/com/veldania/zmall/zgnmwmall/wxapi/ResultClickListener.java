/*
 * Reacts to the close button of the payment result dialog. The stored error code alone chooses
 * between returning to the main screen and simply closing, and the button index `which` is not
 * used.
 */
package com.veldania.zmall.zgnmwmall.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

class ResultClickListener implements DialogInterface.OnClickListener {
	final WXPayEntryActivity activity;
	final int errCode;

	ResultClickListener(WXPayEntryActivity activity, int errCode) {
		this.activity = activity;
		this.errCode = errCode;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (errCode) {
			case BaseResp.ErrCode.ERR_OK:
				//支付成功时打开主页标签 4
				MainActivity.start(activity, 4);
				activity.finish();
				break;
			default:
				activity.finish();
		}
	}
}
