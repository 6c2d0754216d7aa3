/*
 * Handles a press of the pay-result dialog's button. When the stored result code is ERR_OK it
 * starts MainActivity with the argument 4 and then finishes the pay activity; any other code only
 * finishes it.
 */
package com.veldania.zmall.tthmall.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

class PayResultClickListener implements DialogInterface.OnClickListener {

    final WXPayEntryActivity activity;
    final int code;

    PayResultClickListener(WXPayEntryActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The which argument is ignored, so the result is the same whichever button is pressed.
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
