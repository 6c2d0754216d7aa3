/*
 * Shows the outcome of a WeChat payment to the user. The API object comes from WxPayManager, and
 * each intent, both the launch intent and any later one delivered to the running instance, is
 * passed to handleIntent, which calls back onResp. Only pay responses with a success or
 * common-error code get a dialog from showResultDialog; its close button and cancel paths finish
 * the activity.
 */
package com.veldania.zmall.daziscmall.wxapi;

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
        // Android does not update getIntent() on its own here, so setIntent keeps it returning the
        // newest intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 5 is the WeChat pay response type
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    showResultDialog("微信支付成功，请查看订单!", resp.errCode);
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    showResultDialog("微信支付失败，请重新支付!", resp.errCode);
                    break;
                default:
                    // Other codes, such as user cancellation, finish at once without a dialog.
                    finish();
                    break;
            }
        }
    }


    public void showResultDialog(String message, int code) {
        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("提示");
        dialogBuilder.setIcon(R.drawable.ic_launcher);
        dialogBuilder.setMessage(message);
        // Both listeners get the same code, so closing and cancelling the dialog end alike.
        dialogBuilder.setNegativeButton("关闭", new PayResultClickListener(this, code));
        dialogBuilder.setOnCancelListener(new PayResultCancelListener(this, code));
        dialogBuilder.show();
    }
}
