/*
 * Receives WeChat SDK results sent to this activity by intent and shows the payment outcome. The
 * shared IWXAPI from WxPayManager parses each intent and calls back onResp. For a pay response,
 * ERR_OK and ERR_COMM each open a result dialog, and any other code finishes the activity at once.
 * Responses of other types leave the activity open.
 */
package com.veldania.zmall.nngjlmmall.wxapi;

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
        // Stores the newer intent so that later getIntent calls see it rather than the one that
        // created the activity.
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
                case BaseResp.ErrCode.ERR_OK:
                    showPayResultDialog("微信支付成功，请查看订单!", resp.errCode);
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    showPayResultDialog("微信支付失败，请重新支付!", resp.errCode);
                    break;
                default:
                    finish();
            }
        }
    }

    /**
     * Builds a new dialog on every call and replaces the builder field. Both listeners get the
     * same code, so closing and cancelling lead to the same next screen.
     */
    public void showPayResultDialog(String msg, int code) {
        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("提示");
        dialogBuilder.setIcon(R.drawable.ic_launcher);
        dialogBuilder.setMessage(msg);
        dialogBuilder.setNegativeButton("关闭", new PayResultClickListener(this, code));
        dialogBuilder.setOnCancelListener(new PayResultCancelListener(this, code));
        dialogBuilder.show();
    }
}
