/*
 * Handles the pay-result dialog being dismissed by back or an outside touch: a successful payment
 * (ERR_OK) opens MainActivity with the argument 4 before closing the pay activity, and any other
 * code just closes it.
 */
package com.veldania.zmall.tthmall.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

class PayResultCancelListener implements DialogInterface.OnCancelListener {

    final WXPayEntryActivity activity;
    final int code;

    PayResultCancelListener(WXPayEntryActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        switch (code) {
            // The code is fixed at construction, so the branch depends on the payment result and
            // not on how the dialog was cancelled.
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
