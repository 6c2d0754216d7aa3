package com.veldania.zmall.tianmiaoscmall.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

// 支付结果点击事件
class PayResultClickListener implements DialogInterface.OnClickListener {
  /**
   * Holds the activity so the button can finish it and start MainActivity from it.
   */
  final WXPayEntryActivity activity;
  final int                errCode;

  PayResultClickListener(WXPayEntryActivity activity, int code) {
    this.activity = activity;
    this.errCode = code;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Code 0 opens MainActivity with tab 4 and finishes the pay screen. Every other
    // code only finishes it.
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
