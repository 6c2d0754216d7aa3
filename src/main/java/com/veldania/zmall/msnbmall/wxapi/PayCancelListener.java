/*
 * Runs when the payment result dialog is cancelled instead of closed with its button, and takes
 * the same path as PayNegativeClickListener.
 */
package com.veldania.zmall.msnbmall.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

class PayCancelListener implements DialogInterface.OnCancelListener {

    final WXPayEntryActivity activity;
    final int resultCode;

    PayCancelListener(WXPayEntryActivity activity, int resultCode) {
        this.activity = activity;
        this.resultCode = resultCode;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Only a success code (0) calls MainActivity.start with 4 before finishing; every other
        // code just finishes the payment activity.
        switch (resultCode) {
            case BaseResp.ErrCode.ERR_OK:
                MainActivity.start(activity, 4);
                activity.finish();
                break;
            default:
                activity.finish();
                break;
        }
    }
}
