/*
 * Acts on the negative button of the pay result dialog. It keeps the WeChat result code from the
 * response, so the button leads where a cancel would: MainActivity after success, a plain finish
 * otherwise.
 */
package com.veldania.zmall.xnms.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

/**
 * Close-button handler: on success opens MainActivity with tab 4, otherwise just finishes the pay
 * screen.
 */
class PayResultClickListener implements DialogInterface.OnClickListener {

    final WXPayEntryActivity activity;
    final int                resultCode;

    PayResultClickListener(WXPayEntryActivity activity, int resultCode) {
        this.activity = activity;
        this.resultCode = resultCode;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        switch (resultCode) {
        case BaseResp.ErrCode.ERR_OK: // 微信成功
            // MainActivity is started before this activity finishes, so the user lands on it
            // rather than on whatever screen started the payment.
            MainActivity.start(this.activity, 4);
            this.activity.finish();
            break;
        // ERR_COMM is the only other code onResp sends to a dialog; it returns to the screen
        // beneath.
        default:
            activity.finish();
            break;
        }

    }

}
