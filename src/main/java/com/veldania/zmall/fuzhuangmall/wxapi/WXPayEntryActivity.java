/*
 * Receives WeChat pay results. The SDK API from WxPayManager parses the launching intent and calls
 * back onResp, which shows a result dialog for success or general failure and closes at once for
 * any other code. The dialog's close and cancel listeners carry the error code and decide whether
 * MainActivity is started before the activity finishes.
 */
package com.veldania.zmall.fuzhuangmall.wxapi;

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

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler
{

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI wxApi;

    private AlertDialog.Builder resultDialog;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        wxApi = WxPayManager.getApi();
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the latest callback when the
        // activity is reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req)
    {
    }

    @Override
    public void onResp(BaseResp resp)
    {
        // 5 为微信支付结果
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX)
        {
            switch (resp.errCode)
            {
                case BaseResp.ErrCode.ERR_OK:
                    showPayResult("微信支付成功，请查看订单!", resp.errCode);
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    showPayResult("微信支付失败，请重新支付!", resp.errCode);
                    break;
                // Any other code, such as a user cancel, finishes without a dialog; responses of
                // other types are ignored.
                default:
                    finish();
                    break;
            }
        }
    }

    public void showPayResult(String msg, int errCode)
    {
        // A new builder is made per call, so both listeners get this call's errCode.
        resultDialog = new AlertDialog.Builder(this);
        resultDialog.setTitle("提示");
        resultDialog.setIcon(R.drawable.ic_launcher);
        resultDialog.setMessage(msg);
        resultDialog.setNegativeButton("关闭", new PayDialogClickListener(this, errCode));
        resultDialog.setOnCancelListener(new PayDialogCancelListener(this, errCode));
        resultDialog.show();
    }
}
