/*
 * Routes a cancelled payment-result dialog the same way as its close button: a success code opens
 * the main screen with 4 before finishing the pay activity, and any other code only finishes it.
 */
package com.veldania.zmall.zszsclscmall.wxapi;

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
        // Only the code given when the dialog was built decides the route.
        switch (code) {
            case BaseResp.ErrCode.ERR_OK: //success
                MainActivity.start(this.activity, 4);
                this.activity.finish();
                break;

            default: // failed
                this.activity.finish();
                break;
        }
    }
}
