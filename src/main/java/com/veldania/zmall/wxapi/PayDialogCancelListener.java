/*
 * Listens for cancellation of the payment result dialog, such as by the back key, and chooses the
 * next screen exactly as the close button does.
 */
package com.veldania.zmall.wxapi;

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
        // ERR_OK starts MainActivity and finishes this activity. All other codes finish the
        // payment activity.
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
