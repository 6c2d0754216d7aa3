package com.veldania.zmall.shuiyuanwmall.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

/**
 * Does the same as the click listener, so back or an outside touch leads to the same place as the
 * close button.
 */
class PayResultCancelListener implements DialogInterface.OnCancelListener {
  final WXPayEntryActivity activity;
  final int                errCode;

  PayResultCancelListener(WXPayEntryActivity activity, int code) {
    this.activity = activity;
    this.errCode = code;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    // On success MainActivity opens with tab 4 and this screen finishes. Any other code
    // finishes it.
    switch (errCode) {
      case BaseResp.ErrCode.ERR_OK:
        // 支付成功
        MainActivity.start(activity, 4);
        activity.finish();
        break;
      default:
        activity.finish();
        break;
    }
  }
}
