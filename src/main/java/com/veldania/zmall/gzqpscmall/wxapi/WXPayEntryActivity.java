/*
 * Receives the WeChat SDK callback after a payment and tells the user the result. The API object
 * from WxPayManager passes both the launching intent and any later one to onResp. Success and
 * failure each show a dialog whose listeners decide where to go next; any other outcome closes the
 * activity silently.
 */
package com.veldania.zmall.gzqpscmall.wxapi;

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

/**
 * 支付完成界面
 *
 */

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private static final String LOG_TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
    private IWXAPI api;
	private AlertDialog.Builder dialogBuilder;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	// The shared API must be assigned here before handleIntent, and onNewIntent reuses the
    	// same instance.
    	api = WxPayManager.getApi();
    	api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent() pointing at the newest intent when this activity instance is reused.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		
	}

	@Override
	public void onResp(BaseResp resp) {
		// 5: pay response type
    	if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			// errCode 0 shows the success message and -1 the failure message; any other code
			// finishes without a dialog.
			switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				String success = "微信支付成功，请查看订单!";
				showPayResult(success, resp.errCode);
				break;
			case BaseResp.ErrCode.ERR_COMM:
				String fail = "微信支付失败，请重新支付!";
				showPayResult(fail, resp.errCode);
				break;
    		default:
    			finish();
    			break;
			}
    	}
	}
	
	public void showPayResult(String message, int code) {
		dialogBuilder =  new AlertDialog.Builder(this);
		dialogBuilder.setTitle("提示");
		dialogBuilder.setIcon(R.drawable.ic_launcher);
		dialogBuilder.setMessage(message);
		// The close button and a cancel both get the same code, so they route the user the same
		// way.
		dialogBuilder.setNegativeButton("关闭", new DialogClickListener(this, code));
		dialogBuilder.setOnCancelListener(new DialogCancelListener(this, code));
		dialogBuilder.show();
	}
}
