/*
 * Receives the WeChat SDK's reply to a pay request and turns its result code into a dialog or an
 * immediate close. onCreate and onNewIntent both pass the current intent to the shared API, which
 * calls onResp. A success or general-failure code shows a dialog, and the dialog's button and
 * cancel listeners both route on that same code.
 */
package com.veldania.zmall.huyuanmall.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.veldania.juli.R;
import com.veldania.zmall.wxapi.WxPayManager;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	private IWXAPI api;
	private AlertDialog.Builder alertBuilder;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WxPayManager.getApi();
		// The API reads the pay result from the intent and calls back onResp on this activity.
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent pointing at the newest result when this instance is reused.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// 5 is the WeChat pay response type
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			switch (resp.errCode) {
				case BaseResp.ErrCode.ERR_OK:
					showResultDialog("微信支付成功，请查看订单!", resp.errCode);
					break;
				case BaseResp.ErrCode.ERR_COMM:
					showResultDialog("微信支付失败，请重新支付!", resp.errCode);
					break;
				// Any other code, such as the user cancelling, closes the activity without a
				// dialog.
				default:
					finish();
					break;
			}
		}
	}

	public void showResultDialog(String msg, int errCode) {
		alertBuilder = new AlertDialog.Builder(this);
		alertBuilder.setTitle("提示");
		alertBuilder.setIcon(R.drawable.ic_launcher);
		alertBuilder.setMessage(msg);

		// Both listeners get the same code, so pressing the close button and backing out of the
		// dialog end in the same place.
		alertBuilder.setNegativeButton("关闭", new PayResultClickListener(this, errCode));
		alertBuilder.setOnCancelListener(new PayResultCancelListener(this, errCode));

		alertBuilder.show();
	}
}
