package com.veldania.zmall.lwjsx1mall.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

class PayNegativeClickListener implements DialogInterface.OnClickListener {

    final WXPayEntryActivity activity;
    final int resultCode;

    PayNegativeClickListener(WXPayEntryActivity activity, int resultCode) {
        this.activity = activity;
        this.resultCode = resultCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A result of 0 opens MainActivity and finishes this activity. Every other code
        // only finishes the payment screen. Keep this in step with PayCancelListener.
        switch (resultCode) {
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
