/*
 * Receives WeChat payment results and either shows a result dialog or simply closes. The api from
 * WxPayManager parses the launch intent in onCreate and each later intent in onNewIntent, then
 * calls onResp, which acts only on pay responses. The dialog's button and its cancel path go to
 * the listener classes, which finish this activity.
 */
package com.veldania.zmall.lwjsx1mall.wxapi;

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

		// setIntent makes later getIntent calls return this newest intent rather than the launch
		// intent.
		setIntent(intent);
		api.handleIntent(intent, this);
	}


	@Override
	public void onReq(BaseReq req) {
	}


	@Override
	public void onResp(BaseResp resp) {

		// 5 is the WeChat pay response type
		if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

			int errCode = resp.errCode;
			switch (errCode) {
				case BaseResp.ErrCode.ERR_COMM:
					showResultDialog("微信支付失败，请重新支付!", errCode);
					break;
				case BaseResp.ErrCode.ERR_OK:
					showResultDialog("微信支付成功，请查看订单!", errCode);
					break;
				// Any other code, such as the user cancelling (-2), closes the screen with no
				// dialog.
				default:
					finish();
					break;
			}


		}
	}

	public void showResultDialog(String content, int resultCode) {
		// resultCode goes to both listeners, so the close button and a cancel lead to the same
		// result.
		dialogBuilder = new AlertDialog.Builder(this);

		dialogBuilder.setTitle("提示");
		dialogBuilder.setIcon(R.drawable.ic_launcher);
		dialogBuilder.setMessage(content);

		dialogBuilder.setNegativeButton("关闭", new PayNegativeClickListener(this, resultCode));

		dialogBuilder.setOnCancelListener(new PayCancelListener(this, resultCode));

		dialogBuilder.show();
	}


}
