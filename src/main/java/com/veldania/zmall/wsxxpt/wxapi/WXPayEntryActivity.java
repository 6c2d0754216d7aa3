/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent hand the launching intent to the shared
 * IWXAPI, which calls onResp on this activity. Only payment responses are acted on. Each one
 * either shows a result dialog, whose two listeners decide the next screen, or closes the activity
 * at once.
 */
package com.veldania.zmall.wsxxpt.wxapi;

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

        // The api comes from WxPayManager's static field, which is set only when WxPayManager.init
        // runs. So init must have run before this activity starts.
        api = WxPayManager.getApi();
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Storing the new intent keeps getIntent in step with the latest callback when an existing
        // instance is reused.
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
            // Only ERR_OK and ERR_COMM show a dialog. Every other code finishes the activity
            // silently, and non-payment responses leave it open.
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
        // Both listeners get the same errorCode, so closing or cancelling the dialog leads to the
        // same next step.
        dialogBuilder.setNegativeButton("关闭", new PayDialogOkListener(this, errorCode));
        dialogBuilder.setOnCancelListener(new PayDialogCancelListener(this, errorCode));
        dialogBuilder.show();
    }
}
