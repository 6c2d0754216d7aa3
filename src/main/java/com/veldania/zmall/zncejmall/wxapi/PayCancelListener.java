/*
 * Handles the payment result dialog being cancelled, for example by the back key, by branching on
 * the stored result code. On success it opens MainActivity with the value 4 and then finishes the
 * activity; on any other code it only finishes.
 */
package com.veldania.zmall.zncejmall.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

class PayCancelListener implements DialogInterface.OnCancelListener {

    final WXPayEntryActivity activity;
    /**
     * The code is fixed when the dialog is built and is only checked against ERR_OK, so every
     * other code takes the finish-only path.
     */
    final int errCode;

    PayCancelListener(WXPayEntryActivity activity, int errCode) {
        this.activity = activity;
        this.errCode = errCode;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        switch (errCode) {
            case BaseResp.ErrCode.ERR_OK://支付成功后关闭对话框跳转主页面
                MainActivity.start(activity, 4);
                activity.finish();
                break;

            default:
                activity.finish();
                break;
        }
    }
}
