/*
 * Receives WeChat payment results and shows them to the user. The activity takes the shared IWXAPI
 * from WxPayManager and passes each incoming intent to it, which calls back onResp. ERR_COMM and
 * ERR_OK pay results open a dialog whose listeners finish the screen, and any other result
 * finishes it at once.
 */
package com.veldania.zmall.zhongjugmall1.wxapi;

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

public class WXPayEntryActivity extends Activity implements
		IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	private IWXAPI api;
    private AlertDialog.Builder dialogBuilder;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before handleIntent, because onNewIntent reuses this same instance.
		api = WxPayManager.getApi();
		api.handleIntent(getIntent(), this);
	}

	@Override
    protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent returning the newest intent when this existing instance is reused.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if(resp.getType()== ConstantsAPI.COMMAND_PAY_BY_WX){
            switch (resp.errCode){
                case BaseResp.ErrCode.ERR_COMM:
                    showPayResultDialog("微信支付失败，请重新支付!",resp.errCode);
                    break;
                    case BaseResp.ErrCode.ERR_OK:
                        showPayResultDialog("微信支付成功，请查看订单!",resp.errCode);
                    break;
                // Other codes, such as a user cancel, close the screen with no dialog.
                default:
                    finish();
                    break;
            }
		}
	}

    /**
     * Builds a fresh dialog on each call and gives the same errcode to both listeners, so the
     * close button and a cancel act alike.
     */
    public void showPayResultDialog(String msg,final int errcode){
        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("提示");
        dialogBuilder.setIcon(R.drawable.ic_launcher);
        dialogBuilder.setMessage(msg);
        dialogBuilder.setNegativeButton("关闭", new WXPayClickListener(this,errcode));
        dialogBuilder.setOnCancelListener(new WXPayCancelListener(this,errcode));
        dialogBuilder.show();
    }
}
