/*
 * Handles the close button on the payment result dialog: code 0 opens MainActivity with tab 4, and
 * any other code finishes the payment activity.
 */
package com.veldania.zmall.gzqpscmall.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

/**
 * 对话框点击监听事件
 * 
 */
class DialogClickListener implements DialogInterface.OnClickListener {
	final WXPayEntryActivity activity;
	final int code;
	
	DialogClickListener(WXPayEntryActivity activity, int code) {
		this.activity = activity;
		this.code = code;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (code) {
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
