/*
 * Handles cancellation of the payment result dialog, such as the back key, with the same
 * code-based choice as the close button listener.
 */
package com.veldania.zmall.wsxxpt.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

class PayDialogCancelListener implements DialogInterface.OnCancelListener{
    final WXPayEntryActivity activity;
    final int code;

    PayDialogCancelListener(WXPayEntryActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // ERR_OK opens MainActivity and finishes this activity. Every other code only
        // finishes the payment activity.
        switch (code) {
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
