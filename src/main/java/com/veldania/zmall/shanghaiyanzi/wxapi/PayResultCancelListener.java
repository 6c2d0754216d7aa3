/*
 * Reacts to the pay-result dialog being cancelled, e.g. by the back key: a successful result opens
 * MainActivity with argument 4 before closing the pay activity, and any other result just closes
 * it.
 */
package com.veldania.zmall.shanghaiyanzi.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

class PayResultCancelListener implements
        DialogInterface.OnCancelListener {

    final WXPayEntryActivity activity;
    /**
     * The pay result code, captured when the dialog was built and compared with ERR_OK (0) on
     * cancel.
     */
    final int code;

    PayResultCancelListener(WXPayEntryActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        switch (code) {
            case BaseResp.ErrCode.ERR_OK:
            MainActivity.start(this.activity, 4);
            this.activity.finish();
                 break;

            default:
                 this.activity.finish();
        }
    }
}
