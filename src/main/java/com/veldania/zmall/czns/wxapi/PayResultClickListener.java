/*
 * Reacts to the close button of the dialog that WXPayEntryActivity.showResultDialog builds, using
 * the WeChat error code the activity received with the payment response.
 */
package com.veldania.zmall.czns.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

/**
 * A code of 0 opens MainActivity with tab 4; any other code only finishes the activity.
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
        // The which argument is ignored; only the code captured at construction picks the outcome.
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
