package com.veldania.zmall.adapter;

import android.view.View;

import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.BackGoodsRecords;
import com.veldania.zmall.ui.activity.WebViewActivity;

/**
 * The thumbnails of an order with several goods open its detail page, as a tap on the row does.
 */
class PicListClickListener implements View.OnClickListener {
    final AllOrdersAdapter adapter;
    final BackGoodsRecords records;

    PicListClickListener(AllOrdersAdapter adapter, BackGoodsRecords records) {
        this.adapter = adapter;
        this.records = records;
    }

    @Override
    public void onClick(View v) {
        WebViewActivity.start(adapter.context, String.format(ApiUrls.ORDER_DETAIL, records.getOrder_id()));
    }
}
