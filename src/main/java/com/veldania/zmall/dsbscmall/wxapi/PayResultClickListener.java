package com.veldania.zmall.dsbscmall.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

/**
 * Runs when the close button is pressed: code 0 opens MainActivity with tab 4, any other code just
 * finishes the activity.
 */
class PayResultClickListener implements DialogInterface.OnClickListener {

    final WXPayEntryActivity activity;
    final int code;

    PayResultClickListener(WXPayEntryActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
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
