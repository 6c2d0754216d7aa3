/*
 * Reacts to the payment result dialog being cancelled, for example with the back key, making the
 * same code-based choice as the close button.
 */
package com.veldania.zmall.wsxxypsc.wxapi;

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
        // ERR_OK starts MainActivity and finishes this activity. Every other code simply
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
