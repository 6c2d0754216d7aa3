/*
 * Reacts to the payment result dialog being cancelled, for example by a back press. For ERR_OK it
 * starts MainActivity with 4 and then finishes WXPayEntryActivity; for any other code it only
 * finishes it.
 */
package com.veldania.zmall.rsyxmall.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

class PayDialogCancelListener implements DialogInterface.OnCancelListener {
    final WXPayEntryActivity activity;
    /**
     * Set once by showResultDialog; onResp passes it only ERR_OK or ERR_COMM.
     */
    final int resultCode;

    PayDialogCancelListener(WXPayEntryActivity activity, int resultCode) {
        this.activity = activity;
        this.resultCode = resultCode;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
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
