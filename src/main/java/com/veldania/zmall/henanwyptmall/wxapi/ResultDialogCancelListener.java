package com.veldania.zmall.henanwyptmall.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

class ResultDialogCancelListener implements DialogInterface.OnCancelListener{

    final WXPayEntryActivity activity;
    final int errCode;

    ResultDialogCancelListener(WXPayEntryActivity activity, int errCode){

        this.activity = activity;
        this.errCode = errCode;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Matches ResultDialogClickListener, so cancelling the dialog leads where the close button
        // does. Code 0 opens MainActivity with tab 4; anything else finishes.
        switch (errCode){
            case BaseResp.ErrCode.ERR_OK:
                MainActivity.start(activity, 4);
                activity.finish();
                break;
            default:{

                activity.finish();
            }break;
        }


    }
}
