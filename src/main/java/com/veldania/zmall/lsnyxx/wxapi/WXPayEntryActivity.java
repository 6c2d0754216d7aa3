/*
 * Receives WeChat SDK responses and reports payment results to the user. Both onCreate and
 * onNewIntent hand the intent to the shared IWXAPI, which calls back onResp on this activity. A
 * pay response with ERR_OK or ERR_COMM opens a dialog whose close button and cancel listener both
 * carry the result code, so they decide whether to open MainActivity before finishing.
 */
package com.veldania.zmall.lsnyxx.wxapi;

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

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private static final String LOG_TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
    private IWXAPI api;
    private AlertDialog.Builder alertBuilder;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

    	// onNewIntent uses this field too, so it relies on it being set here first.
    	api = WxPayManager.getApi();
		api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// After setIntent, later getIntent calls return the newest payment result instead of the
		// one that created the activity.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {

		// 5: pay response
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			// Only ERR_OK and ERR_COMM get a dialog; any other code finishes the activity at once
			// with no feedback.
			switch (resp.errCode) {
				case BaseResp.ErrCode.ERR_OK://付款成功
					showResultDialog("微信支付成功，请查看订单!", resp.errCode);
					break;
				case BaseResp.ErrCode.ERR_COMM://付款错误
					showResultDialog("微信支付失败，请重新支付!", resp.errCode);
					break;
				default:
					finish();
					break;

			}
		}
	}

	public void showResultDialog(String message, int resultCode) {
		alertBuilder = new AlertDialog.Builder(WXPayEntryActivity.this);
		alertBuilder.setTitle("提示");
		alertBuilder.setIcon(R.drawable.ic_launcher);
		alertBuilder.setMessage(message);
		alertBuilder.setNegativeButton("关闭", new PayResultClickListener(WXPayEntryActivity.this, resultCode));
		alertBuilder.setOnCancelListener(new PayResultCancelListener(WXPayEntryActivity.this, resultCode));
		alertBuilder.show();
	}
}
