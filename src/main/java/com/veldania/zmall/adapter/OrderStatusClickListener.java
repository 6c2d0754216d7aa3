/*
 * Keeps one order row's record and list position, and on a tap asks the adapter to run
 * postOrderAction with that order's id. The position is the one captured when the listener was
 * built.
 */
package com.veldania.zmall.adapter;

import android.view.View;

import com.veldania.zmall.bean.BackGoodsRecords;

/**
 * The rubbish icon on a completed order's status removes that order.
 */
class OrderStatusClickListener implements View.OnClickListener {
    final AllOrdersAdapter adapter;
    final BackGoodsRecords records;
    final int position;

    OrderStatusClickListener(AllOrdersAdapter adapter, BackGoodsRecords records, int position) {
        this.adapter = adapter;
        this.records = records;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.postOrderAction(records.getOrder_id(), position);
    }
}
