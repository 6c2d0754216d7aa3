/*
 * Gets the WeChat SDK callback after payment. The shared IWXAPI from WxPayManager parses the
 * intent given to onCreate or onNewIntent and calls onResp. A payment response then either opens a
 * result dialog, whose listeners choose the next screen, or finishes the activity directly.
 */
package com.veldania.zmall.wxapi;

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

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String logTag = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;
    private AlertDialog.Builder dialogBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The api is the static one created in WxPayManager's constructor, so WxPayManager.init
        // has to run before this activity starts.
        api = WxPayManager.getApi();
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Updating the stored intent makes getIntent return the callback now handled when the
        // instance is reused rather than recreated.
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
            // Only ERR_OK and ERR_COMM get a dialog. Other codes finish silently, and responses of
            // other types leave the activity open.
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
        // The same errorCode goes to both listeners, so the close button and cancellation behave
        // alike.
        dialogBuilder.setNegativeButton("关闭", new PayDialogOkListener(this, errorCode));
        dialogBuilder.setOnCancelListener(new PayDialogCancelListener(this, errorCode));
        dialogBuilder.show();
    }
}
