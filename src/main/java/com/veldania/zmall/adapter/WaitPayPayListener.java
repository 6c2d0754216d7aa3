/*
 * A tap on pay opens the WAIT_PAY_ORDER_URL page for the WaitPay object captured at binding,
 * unlike the detail listener, which looks the row up by position at click time.
 */
package com.veldania.zmall.adapter;

import android.view.View;

import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.WaitPay;
import com.veldania.zmall.ui.activity.WebViewActivity;

class WaitPayPayListener implements View.OnClickListener {
  final WaitPayAdapter adapter;
  final WaitPay pay;

  WaitPayPayListener(WaitPayAdapter adapter, WaitPay pay) {
    this.adapter = adapter;
    this.pay = pay;
  }

  @Override
  public void onClick(View v) {
    WebViewActivity.start(this.adapter.context, String.format(ApiUrls.WAIT_PAY_ORDER_URL,this.pay.getOrder_id()));

  }
}
