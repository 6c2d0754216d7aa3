/*
 * Receives WeChat payment callbacks and turns the outcome into a dialog. The SDK instance from
 * WxPayManager dispatches the incoming intent to onResp. Success and general failure each show a
 * message whose dismissal is routed through the two listener classes, which finish the activity;
 * other pay results finish it at once.
 */
package com.veldania.zmall.tthmall.wxapi;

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

    private IWXAPI wxApi;
    private AlertDialog.Builder dialogBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is shared through WxPayManager rather than created here, so it must
        // already exist when WeChat launches this activity.
        wxApi = WxPayManager.getApi();
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls see the newest callback, not the
        // one that first created the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 5: response to a WeChat pay request
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only ERR_OK and ERR_COMM get a dialog; any other code, such as a user cancel,
            // finishes without a message.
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

    /**
     * The close button and the cancel path both receive the same code, so every way out of the
     * dialog ends in finish().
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
