/*
 * Checks the logistics form on click: copies the trimmed shipping fee and tracking number onto the
 * activity, then calls submitRefund only if both are non-empty.
 */
package com.veldania.zmall.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.veldania.zmall.util.ToastUtil;

class LogisticsSubmitListener implements View.OnClickListener {
    final TianXieBackGoodsInfoActivity activity;

    LogisticsSubmitListener(TianXieBackGoodsInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 设置物流信息
        activity.shipFee = activity.mEtWuLiuPrice.getText().toString().trim();
        activity.invoiceNo = activity.mEtWuLiuNum.getText().toString().trim();
        // Both values are stored before this check, so a rejected click still overwrites them.
        if (TextUtils.isEmpty(activity.shipFee) || TextUtils.isEmpty(activity.invoiceNo)) {
            ToastUtil.show("请填写完整的物流信息！");
            return;
        }

        activity.submitRefund();
    }
}
