/*
 * Handles the close button of the payment result dialog, picking the next screen from the response
 * code captured when the dialog was built.
 */
package com.veldania.zmall.wsxxpt.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

class PayDialogOkListener implements DialogInterface.OnClickListener {
    final WXPayEntryActivity activity;
    final int code;

    PayDialogOkListener(WXPayEntryActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ERR_OK opens MainActivity with tab 4 and finishes the payment
        // activity. Any other code just finishes it.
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
