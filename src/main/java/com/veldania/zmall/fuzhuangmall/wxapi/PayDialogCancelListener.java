/*
 * Handles the payment result dialog being cancelled, such as by the back key, using the WeChat
 * error code fixed at construction. Success starts MainActivity with 4 and then finishes the
 * activity; any other code only finishes it.
 */
package com.veldania.zmall.fuzhuangmall.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

class PayDialogCancelListener implements DialogInterface.OnCancelListener
{
    final WXPayEntryActivity activity;
    final int code;
    PayDialogCancelListener(WXPayEntryActivity activity,  int code)
    {
        this.activity = activity;
        this.code = code; 
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        switch (code)
        {
            case BaseResp.ErrCode.ERR_OK:
                MainActivity.start(activity, 4);
                activity.finish();
                break;
            case BaseResp.ErrCode.ERR_COMM:
            default:
                activity.finish();
                break;
        }
    }
};
