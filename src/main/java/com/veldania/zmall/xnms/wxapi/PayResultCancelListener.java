/*
 * Sends the user on when the pay result dialog is cancelled, for example with the back key,
 * branching on the WeChat result code it was built with.
 */
package com.veldania.zmall.xnms.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

class PayResultCancelListener implements DialogInterface.OnCancelListener {

    final WXPayEntryActivity activity;
    /**
     * Copied from the response that opened the dialog. WXPayEntryActivity gives the
     * PayResultClickListener for the same dialog this same value, so cancelling and pressing the
     * button end alike.
     */
    final int                resultCode;

    PayResultCancelListener(WXPayEntryActivity activity, int resultCode) {
        this.activity = activity;
        this.resultCode = resultCode;
    }

    @Override public void onCancel(DialogInterface dialog) {
        // Same branch as the click handler: 0 opens MainActivity with tab 4, others finish.
        switch (resultCode) {
        case BaseResp.ErrCode.ERR_OK: // 微信成功
            MainActivity.start(this.activity, 4);
            this.activity.finish();
            break;
        // From onResp only ERR_COMM arrives here, so a failed payment just closes the pay screen.
        default:
            activity.finish();
            break;
        }
    }

}
