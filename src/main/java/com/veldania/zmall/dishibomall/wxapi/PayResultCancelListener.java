/*
 * Handles the result dialog being cancelled without its button (for example by the back key). A
 * success code opens MainActivity with 4 and then finishes; any other code only finishes the pay
 * activity.
 */
package com.veldania.zmall.dishibomall.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

class PayResultCancelListener implements DialogInterface.OnCancelListener {

    final WXPayEntryActivity activity;
    /**
     * Copied from the payment response; only ERR_OK changes the path.
     */
    final int code;

    PayResultCancelListener(WXPayEntryActivity activity,  int code) {
        this.activity = activity;
        this.code  = code;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        switch (code){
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
