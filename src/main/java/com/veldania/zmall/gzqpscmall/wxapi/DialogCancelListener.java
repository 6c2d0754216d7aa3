/*
 * Handles the payment result dialog being cancelled rather than closed by its button, routing
 * exactly like the close button: code 0 opens MainActivity with tab 4, others finish the activity.
 */
package com.veldania.zmall.gzqpscmall.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

/**
 * 对话框取消监听事件
 * 
 */
class DialogCancelListener implements DialogInterface.OnCancelListener {
	final WXPayEntryActivity activity;
	final int code;
	
	DialogCancelListener(WXPayEntryActivity activity, int code) {
		this.activity = activity;
		this.code = code;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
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
