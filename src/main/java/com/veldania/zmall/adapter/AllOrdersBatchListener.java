/*
 * Sends a tapped order to the adapter's requestOrderCheck as a one-element JSON array that holds
 * its numeric id.
 */
package com.veldania.zmall.adapter;

import android.view.View;

import com.google.gson.Gson;
import com.veldania.zmall.bean.BackGoodsRecords;

import java.util.ArrayList;
import java.util.List;

class AllOrdersBatchListener implements View.OnClickListener {
  final AllOrdersAdapter adapter;
  final BackGoodsRecords records;

  AllOrdersBatchListener(AllOrdersAdapter adapter, BackGoodsRecords records) {
    this.adapter = adapter;
    this.records = records;
  }

  @Override
  public void onClick(View v) {
    long order_id = Long.parseLong(this.records.getOrder_id());
    List list = new ArrayList<>();
    list.add(Long.valueOf(order_id));
    // Gson writes a Long as a bare number, so order id "123" becomes [123]; a non-numeric id has
    // already thrown NumberFormatException in parseLong.
    String json = (new Gson()).toJson(list);
    this.adapter.requestOrderCheck(json);
  }
}
