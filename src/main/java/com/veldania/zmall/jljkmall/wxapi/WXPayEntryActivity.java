/*
 * Shows the result of a WeChat payment to the user. The shared IWXAPI from WxPayManager parses
 * each incoming intent and calls back onResp on this activity. For a pay response, code 0 or -1
 * opens a dialog whose close button and cancel listener then decide where to go, while any other
 * code closes the activity at once.
 */
package com.veldania.zmall.jljkmall.wxapi;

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
        // Parses the launching intent and calls onResp here when it carries a response.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent; handling it relies on api
        // already being set in onCreate.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 5: response to a WeChat pay request
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only 0 and -1 get a dialog; any other code finishes silently.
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

    public void showResultDialog(String msg, int errCode) {
        // A new builder on each call, so the listeners carry this call's errCode.
        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("提示");
        dialogBuilder.setIcon(R.drawable.ic_launcher);
        dialogBuilder.setMessage(msg);
        dialogBuilder.setNegativeButton("关闭", new ResultDialogClickListener(this, errCode));
        dialogBuilder.setOnCancelListener(new ResultDialogCancelListener(this, errCode));
        dialogBuilder.show();
    }
}
