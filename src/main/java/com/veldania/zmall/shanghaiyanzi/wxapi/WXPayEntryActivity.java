/*
 * Receives WeChat SDK callbacks for pay results and turns them into a dialog or an immediate exit.
 * The shared IWXAPI from WxPayManager parses each launching intent and calls back onResp. For a
 * pay response, success or a general failure shows a message dialog, and that dialog's button and
 * cancel listeners then decide where to go. Other codes finish the activity at once.
 */
package com.veldania.zmall.shanghaiyanzi.wxapi;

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
    private android.app.AlertDialog.Builder dialogBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onNewIntent reuses this field; onCreate always runs first for an instance, so it is set
        // by then.
        api = WxPayManager.getApi();
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() returning the newest intent when this instance is reused
        // instead of recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {


        // response type 5 is the WeChat pay command
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    showPayResult("微信支付成功，请查看订单!", resp.errCode);
                    break;

                case BaseResp.ErrCode.ERR_COMM:
                    showPayResult("微信支付失败，请重新支付!", resp.errCode);
                    break;

                default:
                    // Any other code, such as a user cancellation, closes the activity without
                    // showing a dialog.
                    finish();
            }
        }


    }

    public void showPayResult(String text, int code) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        this.dialogBuilder = builder;
        builder.setTitle("提示");
        this.dialogBuilder.setIcon(R.drawable.ic_launcher);
        this.dialogBuilder.setMessage(text);
        // The button and cancel listeners get the same code, so closing by button or by back key
        // ends the same way.
        this.dialogBuilder.setNegativeButton("关闭", new PayResultClickListener(this, code));
        this.dialogBuilder.setOnCancelListener(new PayResultCancelListener(this, code));
        this.dialogBuilder.show();

    }
}
