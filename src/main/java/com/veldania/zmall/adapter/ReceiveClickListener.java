package com.veldania.zmall.adapter;

import android.view.View;

import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.BackGoodsRecords;
import com.veldania.zmall.ui.activity.WebViewActivity;

/**
 * "物流查询" on an order waiting for receipt opens the same receive page as the wait-receive list.
 */
class ReceiveClickListener implements View.OnClickListener {
    final AllOrdersAdapter adapter;
    final BackGoodsRecords records;

    ReceiveClickListener(AllOrdersAdapter adapter, BackGoodsRecords records) {
        this.adapter = adapter;
        this.records = records;
    }

    @Override
    public void onClick(View v) {
        WebViewActivity.startWithToolbar(adapter.context,
                String.format(ApiUrls.WAIT_GOODS_ORDER_URL, records.getOrder_id()), false);
    }
}
