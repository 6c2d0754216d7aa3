/*
 * Reacts to the close button of the payment result dialog, using the response code captured when
 * the dialog was created to pick what follows.
 */
package com.veldania.zmall.wsxxypsc.wxapi;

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
        // On ERR_OK, MainActivity is started with tab 4 and this activity is
        // finished. Other codes finish the payment activity.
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
