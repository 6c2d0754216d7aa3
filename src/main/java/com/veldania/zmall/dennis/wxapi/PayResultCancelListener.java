/*
 * Finishes the payment result screen when its dialog is cancelled, for example with the back key,
 * so cancelling ends the same way as the close button in PayResultClickListener.
 */
package com.veldania.zmall.dennis.wxapi;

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
        switch (code) {
            // A successful payment opens MainActivity with argument 4 before finishing.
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
