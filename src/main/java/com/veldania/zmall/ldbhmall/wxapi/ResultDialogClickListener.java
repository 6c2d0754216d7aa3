/*
 * Handles the result dialog's close button: code 0 opens MainActivity with tab 4, and
 * every other code just finishes the payment activity.
 */
package com.veldania.zmall.ldbhmall.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

class ResultDialogClickListener implements DialogInterface.OnClickListener {

    final WXPayEntryActivity activity;
    final int code;

    ResultDialogClickListener(WXPayEntryActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // code is fixed when the dialog is built, so every click takes the same branch.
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
