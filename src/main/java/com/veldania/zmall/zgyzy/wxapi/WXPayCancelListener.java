/*
 * Closes the pay result screen when its dialog is dismissed without the button, for example with
 * the back key, matching what the close button does.
 */
package com.veldania.zmall.zgyzy.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

class WXPayCancelListener implements DialogInterface.OnCancelListener {
    final WXPayEntryActivity activity;
    final int errCode;

    WXPayCancelListener(WXPayEntryActivity activity, int errCode) {
        this.activity = activity;
        this.errCode = errCode;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        switch (errCode) {
            default:
                activity.finish();
                break;

            // Only a successful payment goes on to MainActivity, passing 4, before finishing.
            case BaseResp.ErrCode.ERR_OK:
                MainActivity.start(activity,4);
                activity.finish();
                break;
        }

    }
}
