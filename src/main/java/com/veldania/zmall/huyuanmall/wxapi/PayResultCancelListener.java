/*
 * Routes the user after the pay result dialog is cancelled, for example with the back key. An OK
 * result (code 0) starts MainActivity with 4 and then finishes the activity; any other code only
 * finishes it.
 */
package com.veldania.zmall.huyuanmall.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

class PayResultCancelListener implements DialogInterface.OnCancelListener {
	final WXPayEntryActivity activity;
	final int errCode;

	PayResultCancelListener(WXPayEntryActivity activity, int errCode) {
		this.activity = activity;
		this.errCode = errCode;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		switch (errCode) {
			case BaseResp.ErrCode.ERR_OK:
				MainActivity.start(activity, 4);
				activity.finish();
				break;
			default:
				activity.finish();
				break;
		}
	}
}
