/*
 * Reacts when the payment result dialog is dismissed without its button, such as by the back key,
 * choosing what to do from the result code captured when the listener was built.
 */
package com.veldania.zmall.legoumall.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

class PayResultCancelListener implements DialogInterface.OnCancelListener {

    final WXPayEntryActivity activity;
    final int resultCode;
    PayResultCancelListener(WXPayEntryActivity activity, int resultCode){
        this.activity = activity;
        this.resultCode = resultCode;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        // Only ERR_OK opens MainActivity with 4 before finishing; any other code, ERR_COMM
        // included, just closes the payment screen.
        switch (resultCode){
            case BaseResp.ErrCode.ERR_OK://付款成功
                MainActivity.start(activity, 4);
                activity.finish();
                break;
            default:
                activity.finish();
                break;
        }
    }
}
