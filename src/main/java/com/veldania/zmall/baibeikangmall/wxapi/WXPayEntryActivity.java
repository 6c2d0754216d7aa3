/*
 * Receives WeChat SDK callbacks and reports the outcome of a payment in a dialog. Both onCreate
 * and onNewIntent pass the delivered intent to the API from WxPayManager, which calls back into
 * onReq or onResp. For a success or a common error, showResultDialog gives the result code to the
 * dialog's button and cancel listeners, and those listeners later decide whether to open
 * MainActivity before finishing.
 */
package com.veldania.zmall.baibeikangmall.wxapi;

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

	private IWXAPI wxApi;
	private AlertDialog.Builder dialogBuilder;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxApi = WxPayManager.getApi();
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Storing the new intent keeps getIntent in step with the result being handled when this
		// instance is reused, for example a second payment.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {

		// Responses of other types are ignored and leave the activity open.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

			switch (resp.errCode) {
			case com.tencent.mm.sdk.modelbase.BaseResp.ErrCode.ERR_OK:
				showResultDialog("微信支付成功，请查看订单!", resp.errCode);
				break;
			case com.tencent.mm.sdk.modelbase.BaseResp.ErrCode.ERR_COMM:
				showResultDialog("微信支付失败，请重新支付!", resp.errCode);
				break;
			default:
				finish();
				break;
			}

		}

	}

	public void showResultDialog(String msg, int code) {
		dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setTitle("提示");
		dialogBuilder.setIcon(R.drawable.ic_launcher);
		dialogBuilder.setMessage(msg);
		dialogBuilder.setNegativeButton("关闭", new ResultClickListener(this, code));
		dialogBuilder.setOnCancelListener(new ResultCancelListener(this, code));
		dialogBuilder.show();
	}

}
