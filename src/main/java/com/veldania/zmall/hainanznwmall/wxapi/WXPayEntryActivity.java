/*
 * Receives WeChat payment results and shows a result dialog for them. The SDK handle from
 * WxPayManager parses each launching intent, in onCreate and again in onNewIntent, and calls back
 * onResp. For pay responses, success and general-failure codes each get a dialog from
 * showResultDialog, whose close and cancel listeners carry the code and pick where to go next,
 * while other codes finish the activity at once.
 */
package com.veldania.zmall.hainanznwmall.wxapi;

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

/**
 * 微信支付结果
 */

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;
    private AlertDialog.Builder dialogBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onNewIntent reuses this handle, so it is set here before the first intent is handled.
        api = WxPayManager.getApi();
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent in step with the latest result when this activity
        // is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {}

    @Override
    public void onResp(BaseResp resp) {
        if(resp.getType()== ConstantsAPI.COMMAND_PAY_BY_WX){
            switch (resp.errCode){
                case BaseResp.ErrCode.ERR_OK:
                    showResultDialog("微信支付成功，请查看订单!", resp.errCode);
                    break;
                // Code -1 is a general failure, and its dialog asks the user to pay again.
                case BaseResp.ErrCode.ERR_COMM:
                    showResultDialog("微信支付失败，请重新支付!", resp.errCode);
                    break;
                default:
                    this.finish();

            }

        }
    }
    public void showResultDialog(String msg, int errCode){

        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("提示");
        dialogBuilder.setIcon(R.drawable.ic_launcher);
        dialogBuilder.setMessage(msg);
        dialogBuilder.setNegativeButton("关闭", new ResultDialogClickListener(this, errCode));
        dialogBuilder.setOnCancelListener(new ResultDialogCancelListener(this, errCode));
        dialogBuilder.show();


    }

}
