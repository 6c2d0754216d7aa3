/*
 * Receives the WeChat SDK's payment result by intent and reports it to the user. onCreate and
 * onNewIntent both pass the intent to the shared IWXAPI, which calls back onResp. A success or
 * general error opens a dialog whose two listeners decide where to go next and finish this
 * activity.
 */
package com.veldania.zmall.rsyxmall.wxapi;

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

        // api must be set here before onNewIntent uses it; handleIntent parses the intent and
        // calls onReq or onResp on this handler.
        api = WxPayManager.getApi();
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, later getIntent calls would still return the intent the activity was
        // created with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 5: WeChat pay response
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only ERR_OK and ERR_COMM get a dialog, which carries the code so the listeners can
            // branch on it; any other code, such as a user cancel, closes the screen at once.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    showResultDialog("微信支付成功，请查看订单!", resp.errCode);
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    showResultDialog("微信支付失败，请重新支付!", resp.errCode);
                    break;
                default:
                    finish();
            }
        }
    }

    public void showResultDialog(String msg, int resultCode) {
        // Both listeners get the same resultCode, so closing by button or by cancel ends the same
        // way.
        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("提示");
        dialogBuilder.setIcon(R.drawable.ic_launcher);
        dialogBuilder.setMessage(msg);
        dialogBuilder.setNegativeButton("关闭", new PayDialogClickListener(this, resultCode));
        dialogBuilder.setOnCancelListener(new PayDialogCancelListener(this, resultCode));
        dialogBuilder.show();
    }


}
