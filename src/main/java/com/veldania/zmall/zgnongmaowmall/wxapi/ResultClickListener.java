/*
 * Responds to the close button of the payment result dialog. The fixed error code, not the button
 * index, chooses the exit: after a successful payment it opens the main screen, and otherwise it
 * only closes.
 */
package com.veldania.zmall.zgnongmaowmall.wxapi;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.veldania.zmall.ui.activity.MainActivity;

class ResultClickListener implements DialogInterface.OnClickListener {
    final WXPayEntryActivity activity;
    final int errCode;

    ResultClickListener(WXPayEntryActivity activity, int errCode) {
        this.activity = activity;
        this.errCode = errCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //支付成功时打开主页标签 4，否则关闭页面
        switch (errCode) {
            // `which` is unused because the dialog has a single button.
            case BaseResp.ErrCode.ERR_OK:
                MainActivity.start(activity, 4);
                activity.finish();
                break;
            default:
                activity.finish();
        }
    }
}
