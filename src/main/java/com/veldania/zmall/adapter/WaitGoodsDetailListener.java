/*
 * Opens the captured order's page in a web view with a toolbar, filling WAIT_GOODS_ORDER_URL with
 * that order's id.
 */
package com.veldania.zmall.adapter;

import android.view.View;

import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.WaitPay;
import com.veldania.zmall.ui.activity.WebViewActivity;

class WaitGoodsDetailListener implements View.OnClickListener {
  final WaitGoodsAdapter adapter;
  final WaitPay pay;

  WaitGoodsDetailListener(WaitGoodsAdapter adapter, WaitPay pay) {
    this.adapter = adapter;
    this.pay = pay;
  }

  @Override
  public void onClick(View v) {
    WebViewActivity.startWithToolbar(this.adapter.context, String.format(ApiUrls.WAIT_GOODS_ORDER_URL, this.pay.getOrder_id()), false);
  }
}
