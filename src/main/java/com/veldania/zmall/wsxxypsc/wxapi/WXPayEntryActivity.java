/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent pass the incoming intent to the shared
 * IWXAPI, which calls onResp here. Only payment responses matter. Success and communication errors
 * show a dialog whose listeners choose the next screen, and other codes close the activity
 * immediately.
 */
package com.veldania.zmall.wsxxypsc.wxapi;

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

        // getApi returns the static api that only WxPayManager's constructor assigns, so
        // WxPayManager.init must run before this activity is launched.
        api = WxPayManager.getApi();
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The new intent replaces the stored one so getIntent matches the callback now being
        // handled when this instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 5: pay-by-WeChat response
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // ERR_OK and ERR_COMM lead to a dialog. Any other code finishes without a message, and
            // a response of another type leaves the activity open.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    showPayResultDialog("微信支付成功，请查看订单!", resp.errCode);
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    showPayResultDialog("微信支付失败，请重新支付!", resp.errCode);
                    break;
                default:
                    finish();
                    break;
            }
        }
    }

    public void showPayResultDialog(String msg, int errorCode) {
        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("提示");
        dialogBuilder.setIcon(R.drawable.ic_launcher);
        dialogBuilder.setMessage(msg);
        // Button and cancel listeners share errorCode, so every way of leaving the dialog ends the
        // same way.
        dialogBuilder.setNegativeButton("关闭", new PayDialogOkListener(this, errorCode));
        dialogBuilder.setOnCancelListener(new PayDialogCancelListener(this, errorCode));
        dialogBuilder.show();
    }
}
