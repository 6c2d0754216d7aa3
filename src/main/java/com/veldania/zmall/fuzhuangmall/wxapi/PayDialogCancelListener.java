package com.veldania.zmall.fuzhuangmall.wxapi;

import android.content.DialogInterface;

import com.veldania.zmall.ui.activity.MainActivity;

/**
 * Cancel handler mirroring the close button, so the result is the same however the dialog goes
 * away.
 */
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
            case 0:
                MainActivity.start(activity, new int[] {4});
                activity.finish();
                break;
            case -1:
            default:
                activity.finish();
                break;
        }
    }
};
