package com.veldania.zmall.zhongjugmall.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

/**
 * Handles the dialog's close button. Code 0 opens MainActivity with tab 4; any other code just
 * closes this activity.
 */
class WXPayClickListener implements DialogInterface.OnClickListener {
    final WXPayEntryActivity activity;
    final int errCode;

    WXPayClickListener(WXPayEntryActivity activity, int errCode) {
        this.activity = activity;
        this.errCode = errCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (errCode) {
            default:
                activity.finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                MainActivity.start(activity,4);
                activity.finish();
                break;
        }

    }
}
