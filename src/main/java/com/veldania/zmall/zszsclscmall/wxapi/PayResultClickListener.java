package com.veldania.zmall.zszsclscmall.wxapi;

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
    public void onClick(DialogInterface dialog, int which) {
        // Success opens the main screen with tab 4; every other code just closes the
        // pay activity.
        switch (code) {
            case BaseResp.ErrCode.ERR_OK: //success
                MainActivity.start(activity, 4);
                activity.finish();
                break;

            default: // failed
                this.activity.finish();
                break;
        }
    }
}
