package com.veldania.zmall.lpgymall.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

/**
 * Handles the dialog's close button. ERR_OK opens MainActivity with tab 4; every other
 * code only finishes the payment screen.
 */
class PayResultClickListener implements DialogInterface.OnClickListener {

    final WXPayEntryActivity activity;
    final int resultCode;
    PayResultClickListener(WXPayEntryActivity activity, int resultCode){
        this.activity = activity;
        this.resultCode = resultCode;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Keep these cases matching PayResultCancelListener, so both close paths end the same way.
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
