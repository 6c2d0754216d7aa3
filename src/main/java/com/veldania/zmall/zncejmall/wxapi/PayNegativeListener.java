package com.veldania.zmall.zncejmall.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

/**
 * Handles the Close button. On success it opens MainActivity with tab 4. On any other code it
 * finishes the activity.
 */
class PayNegativeListener implements DialogInterface.OnClickListener {

    final WXPayEntryActivity activity;
    final int errCode;

    PayNegativeListener(WXPayEntryActivity activity, int errCode) {
        this.activity = activity;
        this.errCode = errCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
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
