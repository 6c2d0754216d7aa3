/*
 * Handles the pay callback that WeChat sends back to the app. Each intent goes through the SDK
 * handle, which calls onResp. A pay response with code 0 or -1 gets a dialog, and every other pay
 * code finishes the activity at once. Dismissing the dialog in either way finishes it too, after
 * opening MainActivity on tab 4 for code 0.
 */
package com.veldania.zmall.techanmall.wxapi;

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

  private static final String TAG         = "MicroMsg.SDKSample.WXPayEntryActivity";

  private IWXAPI              wxApi;
  private AlertDialog.Builder dialogBuilder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    wxApi = WxPayManager.getApi();
    // Dispatches the launch intent's WeChat payload to this handler's onReq or onResp.
    wxApi.handleIntent(getIntent(), this);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    // Updates the stored intent before parsing it, so the activity and the SDK both see the newest
    // result.
    setIntent(intent);
    wxApi.handleIntent(intent, this);
  }

  // 微信发送的请求将回调到onReq方法
  @Override
  public void onReq(BaseReq req) {

  }

  // 发送到微信请求的响应结果
  @Override
  public void onResp(BaseResp resp) {
    // 5: 支付类型的响应
    if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
      switch (resp.errCode) {
        case BaseResp.ErrCode.ERR_COMM:
          showPayResultDialog("微信支付失败，请重新支付!", resp.errCode);
          break;
        case BaseResp.ErrCode.ERR_OK:
          showPayResultDialog("微信支付成功，请查看订单!", resp.errCode);
          break;
        default:
          // Codes other than 0 and -1, such as a user cancel, end here with no dialog shown.
          finish();
          break;
      }
    }

  }

  // 支付的结果弹出框
  public void showPayResultDialog(String message, int errCode) {
    // A fresh builder is made on each call and replaces the one kept in the field.
    dialogBuilder = new AlertDialog.Builder(this);
    dialogBuilder.setTitle("提示");
    dialogBuilder.setIcon(R.drawable.ic_launcher);
    dialogBuilder.setMessage(message);
    dialogBuilder.setNegativeButton("关闭", new PayResultClickListener(this, errCode));
    dialogBuilder.setOnCancelListener(new PayResultCancelListener(this, errCode));
    dialogBuilder.show();
  }
}
