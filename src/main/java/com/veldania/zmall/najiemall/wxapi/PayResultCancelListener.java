/*
 * Handles dismissal of the payment result dialog other than by its button, such as with the back
 * key, giving the same outcome as pressing close.
 */
package com.veldania.zmall.najiemall.wxapi;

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
    public void onCancel(DialogInterface dialog) {
        // ERR_OK opens MainActivity with argument 4 and then finishes the payment activity; any
        // other code only finishes it.
        switch (code) {
            case BaseResp.ErrCode.ERR_OK:
                MainActivity.start(activity, 4);
                activity.finish();
                break;
            default:
                activity.finish();
        }
    }
}
