/*
 * Reacts to the dialog's Close button using the WeChat error code captured when WXPayEntryActivity
 * built the dialog. The pressed button index is ignored, so the outcome depends only on that code
 * and matches what PayDialogCancelListener does on cancel.
 */
package com.veldania.zmall.fuzhuangmall.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

/**
 * Close-button handler: code 0 opens MainActivity with tab 4, every other code just finishes the
 * activity.
 */
class PayDialogClickListener implements DialogInterface.OnClickListener
{
    final WXPayEntryActivity activity;
    final int code;
    PayDialogClickListener(WXPayEntryActivity activity,  int code)
    {
        this.activity = activity;
        this.code = code; 
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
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
