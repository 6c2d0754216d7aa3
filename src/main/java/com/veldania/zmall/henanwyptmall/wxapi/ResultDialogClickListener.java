package com.veldania.zmall.henanwyptmall.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

class ResultDialogClickListener implements DialogInterface.OnClickListener{

    final WXPayEntryActivity activity;
    final int errCode;

    ResultDialogClickListener(WXPayEntryActivity activity, int errCode){

        this.activity = activity;
        this.errCode = errCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Code 0 opens MainActivity with tab 4. Every other code, including -1, only finishes this
        // activity. Keep this in step with ResultDialogCancelListener.
        switch (errCode){
            case BaseResp.ErrCode.ERR_OK:
                {
                    MainActivity.start(activity, 4);
                    activity.finish();
                }break;
            default:{

                activity.finish();
            }break;
        }
    }
}
