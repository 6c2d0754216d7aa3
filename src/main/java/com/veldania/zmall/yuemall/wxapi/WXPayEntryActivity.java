/*
 * Receives WeChat's pay result when WeChat returns to the app and shows it to the user. The shared
 * IWXAPI from WxPayManager decodes each incoming intent and calls onResp. Success and
 * general-error responses open a dialog whose button and cancel listeners choose the next screen,
 * and any other response, such as a user cancel, finishes at once.
 */
package com.veldania.zmall.yuemall.wxapi;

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

	private static final String logTag = "MicroMsg.SDKSample.WXPayEntryActivity";

	private IWXAPI api;
	private AlertDialog.Builder dialogBuilder;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WxPayManager.getApi();
		// handleIntent decodes the intent and calls onReq or onResp on this handler.
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent current when a running instance receives another result.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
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
			default:
				finish();
				break;
			}
		}
	}

	public void showResultDialog(String msg, int resultCode) {
		// Built fresh per call, so both listeners share this result's code.
		dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setTitle("提示");
		dialogBuilder.setIcon(R.drawable.ic_launcher);
		dialogBuilder.setMessage(msg);

		dialogBuilder.setNegativeButton("关闭",new PayClickListener(this, resultCode));
		dialogBuilder.setOnCancelListener(new PayCancelListener(this, resultCode));

		dialogBuilder.show();
	}
}
