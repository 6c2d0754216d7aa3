/*
 * Receives WeChat payment results and shows the user a result dialog. onCreate and onNewIntent
 * both pass their intent to the shared IWXAPI from WxPayManager, which calls back onResp. Success
 * and general failure each show a dialog whose Close button and cancel are handled by listener
 * classes that get the same result code.
 */
package com.veldania.zmall.zncejmall.wxapi;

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

        // The API object is taken from WxPayManager rather than created here, and handleIntent
        // parses the intent and dispatches it to onReq or onResp on this handler.
        api = WxPayManager.getApi();
        api.handleIntent(getIntent(), this);
	}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the latest result when the running activity is
        // reused, since onNewIntent does not replace it by itself.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type are ignored and leave the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:// 成功
                    showResultDialog("微信支付成功，请查看订单!",resp.errCode);
                break;
                case BaseResp.ErrCode.ERR_COMM: // 支付失败
                    showResultDialog("微信支付失败，请重新支付!",resp.errCode);
                break;
                // Any other pay code, such as the user cancelling inside WeChat, closes the
                // activity without showing a dialog.
                default:
                    finish();
                    break;
            }
        }
    }

    /**
     * A new builder is made on every call and kept in the field. Passing errCode to both listeners
     * means Close and cancel lead to the same outcome.
     */
    public void showResultDialog(String message, int errCode) {
        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("提示");
        dialogBuilder.setIcon(R.drawable.ic_launcher);
        dialogBuilder.setMessage(message);
        dialogBuilder.setNegativeButton("关闭",
                new PayNegativeListener(this, errCode));
        dialogBuilder.setOnCancelListener(new PayCancelListener(this, errCode));
        dialogBuilder.show();
    }


}
