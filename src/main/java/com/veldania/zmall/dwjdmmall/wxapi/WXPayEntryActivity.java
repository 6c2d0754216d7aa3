/*
 * Receives the WeChat SDK callback after a payment. The intent that launches or re-enters the
 * activity goes to the shared API object, which calls back onResp. A pay response with ERR_OK or
 * ERR_COMM shows a dialog whose close button and cancel both go to this package's listeners with
 * the same code. Any other pay code finishes at once, and requests are ignored.
 */
package com.veldania.zmall.dwjdmmall.wxapi;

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

        // Must run after api is assigned, since handleIntent dispatches to onReq or onResp on this
        // handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the newest callback intent when the running activity is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {}

    @Override
    public void onResp(BaseResp resp) {
        // 5: pay-by-WeChat response
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode){
                case BaseResp.ErrCode.ERR_COMM:
                    showPayResult("微信支付失败，请重新支付!",resp.errCode);
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    showPayResult("微信支付成功，请查看订单!",resp.errCode);
                    break;
                // Codes other than success or general failure, such as a user cancel, finish with
                // no dialog.
                default:
                    this.finish();
                    break;
            }
        }
    }

    public void showPayResult(String msg, int code){
        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("提示");
        dialogBuilder.setIcon(R.drawable.ic_launcher);
        dialogBuilder.setMessage(msg);
        dialogBuilder.setNegativeButton("关闭", new PayResultClickListener(this,code));
        dialogBuilder.setOnCancelListener(new PayResultCancelListener(this,code));
        dialogBuilder.show();
    }
}
