/*
 * Handles the close button of the pay result dialog. It follows the same branch on the stored
 * WeChat result code as PayResultCancelListener, so either exit gives the same result.
 */
package com.veldania.zmall.ympmall.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

/**
 * Close-button handler: success opens MainActivity with tab 4, others finish.
 */
class PayResultClickListener implements DialogInterface.OnClickListener {

	final WXPayEntryActivity activity;
	final int resultCode;

	PayResultClickListener(WXPayEntryActivity activity, int resultCode) {
		this.activity = activity;
		this.resultCode = resultCode;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (resultCode) {
		case BaseResp.ErrCode.ERR_OK:
			// 微信支付成功
			MainActivity.start(this.activity, 4);
			this.activity.finish();
			break;
		// Apart from ERR_OK, only ERR_COMM is sent to a dialog by onResp.
		default:
			activity.finish();
			break;
		}

	}

}
