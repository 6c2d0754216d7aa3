/*
 * Receives WeChat's pay result and shows it to the user. The IWXAPI from WxPayManager parses the
 * intent that started or reused this activity and calls back onResp. For a pay response, onResp
 * shows a success or failure dialog or simply finishes. The dialog's button and cancel paths go to
 * PayResultClickListener and PayResultCancelListener, which decide whether to open MainActivity
 * before finishing.
 */
package com.veldania.zmall.xnms.wxapi;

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

    private IWXAPI api;
    /**
     * A new builder replaces this on each showResultDialog call; nothing else reads it.
     */
    private AlertDialog.Builder dialogBuilder;
    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WxPayManager.getApi();
        // handleIntent parses the intent WeChat delivered and calls onReq or onResp on this
        // handler.
        api.handleIntent(getIntent(), this);
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery when the activity is reused
        // rather than recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored; this screen only handles responses.
     */
    @Override public void onReq(BaseReq req) {
    }

    @Override public void onResp(BaseResp resp) {
        // 5: 微信支付结果
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK: // 成功
                showResultDialog("微信支付成功，请查看订单!", resp.errCode);
                break;
            case BaseResp.ErrCode.ERR_COMM:// 支付失败
                showResultDialog("微信支付失败，请重新支付!", resp.errCode);
                break;
            // Other codes, such as ERR_USER_CANCEL, close the screen with no dialog. Responses of
            // any other type skip the whole switch and leave the activity open.
            default:
                finish();
                break;
            }
        }
    }

    /*
     * 显示对话框
     */
    public void showResultDialog(String text, int resultCode) {
        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("提示");
        dialogBuilder.setIcon(R.drawable.ic_launcher);
        dialogBuilder.setMessage(text);
        // Both listeners get the same resultCode, so the button and a cancel lead to the same
        // outcome.
        dialogBuilder.setNegativeButton("关闭", new PayResultClickListener(this, resultCode));
        dialogBuilder.setOnCancelListener(new PayResultCancelListener(this, resultCode));
        dialogBuilder.show();
    }

}
