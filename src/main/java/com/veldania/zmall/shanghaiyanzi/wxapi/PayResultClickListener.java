/*
 * Runs when the close button of the pay-result dialog is pressed and, like the cancel path, uses
 * the stored pay code to decide whether to route to MainActivity before finishing.
 */
package com.veldania.zmall.shanghaiyanzi.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

/**
 * Close-button handler: code 0 opens the main screen with tab 4, any other code finishes the
 * activity.
 */
class PayResultClickListener implements
        DialogInterface.OnClickListener {

    final WXPayEntryActivity activity;

    final int code;

    PayResultClickListener(WXPayEntryActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    /**
     * The which argument is ignored because the dialog has only one button, so the stored code
     * alone picks the branch.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (code) {
            case BaseResp.ErrCode.ERR_OK:
            MainActivity.start(this.activity, 4);
            this.activity.finish();
                 break;

            default:
                this.activity.finish();
        }
    }
}
