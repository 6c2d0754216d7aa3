/*
 * Sends one WaitPay order to the adapter's checkOrders as a JSON array that holds its numeric id.
 */
package com.veldania.zmall.adapter;

import android.view.View;

import com.google.gson.Gson;
import com.veldania.zmall.bean.WaitPay;

import java.util.ArrayList;
import java.util.List;

class WaitPayBatchListener implements View.OnClickListener {
  final WaitPayAdapter adapter;
  final WaitPay pay;

  WaitPayBatchListener(WaitPayAdapter adapter, WaitPay pay) {
    this.adapter = adapter;
    this.pay = pay;
  }

  @Override
  public void onClick(View v) {
    long order_id = Long.parseLong(this.pay.getOrder_id());
    List list = new ArrayList<>();
    list.add(Long.valueOf(order_id));
    // Gson writes the Long unquoted, so id "45" gives [45]; a non-numeric id has already thrown in
    // parseLong.
    String json = (new Gson()).toJson(list);
    this.adapter.checkOrders(json);
  }
}
