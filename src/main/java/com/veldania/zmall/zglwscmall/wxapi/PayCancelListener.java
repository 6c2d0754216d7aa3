/*
 * Handles cancelling the pay-result dialog, for example with Back, with the same outcome as its
 * close button.
 */
package com.veldania.zmall.zglwscmall.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

class PayCancelListener implements DialogInterface.OnCancelListener {
	final WXPayEntryActivity activity;
	final int resultCode;

	PayCancelListener(WXPayEntryActivity activity, int resultCode) {
		this.activity = activity;
		this.resultCode = resultCode;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Success opens MainActivity with 4 and then finishes; any other captured code only
		// finishes.
		switch (resultCode) {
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
