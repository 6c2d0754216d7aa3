package com.veldania.zmall.hnyjwmall.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

/**
 * Handles the close button: errCode 0 opens MainActivity with tab 4, and any other code
 * finishes the activity.
 */
class PayResultClickListener implements DialogInterface.OnClickListener {
	final WXPayEntryActivity activity;
	final int errCode;

	PayResultClickListener(WXPayEntryActivity activity, int errCode) {
		this.activity = activity;
		this.errCode = errCode;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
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
