/*
 * Handles the close button of the pay-result dialog built by WXPayEntryActivity.
 */
package com.veldania.zmall.zglwscmall.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

/**
 * Close button handler: success (0) opens MainActivity with tab 4, else finishes the pay screen.
 */
class PayClickListener implements DialogInterface.OnClickListener {
	final WXPayEntryActivity activity;
	final int resultCode;

	PayClickListener(WXPayEntryActivity activity, int resultCode) {
		this.activity = activity;
		this.resultCode = resultCode;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// which is ignored since the dialog has one button; only the code captured at construction
		// decides, so a failed payment never opens MainActivity.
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
