/*
 * Handles a tap on the payment result dialog's close button. For ERR_OK it starts MainActivity
 * with 4 and then finishes WXPayEntryActivity; for any other code it only finishes it.
 */
package com.veldania.zmall.shangaipjmall.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

class PayDialogClickListener implements DialogInterface.OnClickListener {
    final WXPayEntryActivity activity;
    /**
     * Set once by showResultDialog; onResp passes it only ERR_OK or ERR_COMM.
     */
    final int resultCode;

    PayDialogClickListener(WXPayEntryActivity activity, int resultCode) {
        this.activity = activity;
        this.resultCode = resultCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (resultCode) {
            case BaseResp.ErrCode.ERR_OK:
                MainActivity.start(activity, 4);
                activity.finish();
                break;
            default:
                activity.finish();
        }
    }
}
