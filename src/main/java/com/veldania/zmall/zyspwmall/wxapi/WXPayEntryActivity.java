/*
 * Receives WeChat SDK callbacks after a pay request. Each intent that starts or re-delivers the
 * activity is passed to the shared API from WxPayManager, which calls back onResp on this handler.
 * Pay responses with success or the general error code show a dialog whose button and cancel path
 * both go to this package's listeners. Any other pay code, such as a user cancel, finishes at
 * once.
 */
package com.veldania.zmall.zyspwmall.wxapi;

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
 * 微信回调
 */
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
		// setIntent keeps getIntent() returning the newest callback when the activity is reused.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {

		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			switch (resp.errCode) {
				case BaseResp.ErrCode.ERR_OK: //success
                    showResultDialog("微信支付成功，请查看订单!", resp.errCode);
					break;
                case BaseResp.ErrCode.ERR_COMM: //failed
                    showResultDialog("微信支付失败，请重新支付!", resp.errCode);
					break;
				default: // cancel
                    this.finish();
					break;
			}

		}
	}

    /**
     * Both listeners capture the same code, so closing by button or by cancel ends the activity
     * alike.
     */
    public void showResultDialog(String msg, final int code) {
        dialogBuilder = new AlertDialog.Builder(WXPayEntryActivity.this);
        dialogBuilder.setTitle("提示");
        dialogBuilder.setIcon(R.drawable.ic_launcher);
        dialogBuilder.setMessage(msg);
        dialogBuilder.setNegativeButton("关闭",new PayResultClickListener(this, code));
        dialogBuilder.setOnCancelListener(new PayResultCancelListener(this, code));
        dialogBuilder.show();
    }
}
