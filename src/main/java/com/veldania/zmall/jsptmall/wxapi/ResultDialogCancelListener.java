/*
 * Handles a cancelled result dialog, such as one left with the back key, the same way as the close
 * button: code 0 opens MainActivity with tab 4, and others finish.
 */
package com.veldania.zmall.jsptmall.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

class ResultDialogCancelListener implements DialogInterface.OnCancelListener {

    final WXPayEntryActivity activity;
    final int code;

    ResultDialogCancelListener(WXPayEntryActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Kept equal to ResultDialogClickListener so leaving the dialog either way ends in the
        // same place.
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
