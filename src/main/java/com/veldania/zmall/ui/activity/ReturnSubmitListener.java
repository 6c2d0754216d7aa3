/*
 * On a successful refund submission, opens the refund-record screen through CommonActivity and
 * then finishes the TianXieBackGoodsInfoActivity. Because the form is finished, back navigation
 * does not return to it.
 */
package com.veldania.zmall.ui.activity;

import com.android.volley.Response;
import com.veldania.zmall.bean.StatusMessage;
import com.veldania.zmall.ui.fragment.refund.RefundRecordFragment;

class ReturnSubmitListener implements Response.Listener<StatusMessage> {
    final TianXieBackGoodsInfoActivity activity;

    ReturnSubmitListener(TianXieBackGoodsInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(StatusMessage message) {
        handleReturnSuccess(message);
    }

    public void handleReturnSuccess(StatusMessage message) {
        CommonActivity.start(activity.context, "退货/退款记录", RefundRecordFragment.class);
        activity.finish();
    }
}
