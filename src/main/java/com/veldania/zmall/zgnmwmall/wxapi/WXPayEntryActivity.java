/*
 * Serves as the landing screen for WeChat payment results. Both a fresh launch and a reused
 * instance pass their intent to the api from WxPayManager, which calls onResp. A success or a
 * common error shows a dialog whose listeners later finish this activity, and any other pay error
 * code finishes it straight away.
 */
package com.veldania.zmall.zgnmwmall.wxapi;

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
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// setIntent comes first so that later getIntent calls see this intent. The api must
		// already be set by onCreate.
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Only pay responses are acted on. Others leave the activity open.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				showResultDialog("微信支付成功，请查看订单!", resp.errCode);
				break;

			case BaseResp.ErrCode.ERR_COMM:
				showResultDialog("微信支付失败，请重新支付!", resp.errCode);
				break;

			default :
				finish();
			}
		}
	}

	public void showResultDialog(String msg, int errCode) {
		dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setTitle("提示");
		dialogBuilder.setIcon(R.drawable.ic_launcher);
		dialogBuilder.setMessage(msg);
		dialogBuilder.setNegativeButton("关闭", new ResultClickListener(this,
				errCode));
		dialogBuilder.setOnCancelListener(new ResultCancelListener(this,
				errCode));
		dialogBuilder.show();
	}
}
