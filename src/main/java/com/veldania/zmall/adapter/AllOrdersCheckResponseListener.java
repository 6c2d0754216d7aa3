/*
 * Handles the order check result for an all-orders row. When the body status is true, it first
 * shows a notice that orders using red packets are paid together; confirm then opens the payment
 * page and cancel does nothing. When the status is false, it opens the payment page for orderNo at
 * once.
 */
package com.veldania.zmall.adapter;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.veldania.juli.R;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.OrderCheckUnion;
import com.veldania.zmall.ui.activity.WebViewActivity;

class AllOrdersCheckResponseListener implements Response.Listener {
  final AllOrdersAdapter adapter;
  final String orderNo;

  AllOrdersCheckResponseListener(AllOrdersAdapter adapter, String orderNo) {
    this.adapter = adapter;
    this.orderNo = orderNo;
  }

  @Override

    public void onResponse(Object response) {
        // The request must have been built to parse into OrderCheckUnion, or this cast throws
        // ClassCastException.
        handleCheckResult((OrderCheckUnion) response);
    }

    public void handleCheckResult(OrderCheckUnion response) {
        if (response.getBody().getStatus()) {
            new AlertDialog.Builder(this.adapter.context).setTitle("提示").setMessage("使用红包的订单会合并支付").setIcon(R.drawable.ic_launcher).setPositiveButton("确定", new AllOrdersCheckConfirmListener(this)).setNegativeButton("取消", new AllOrdersCheckCancelListener(this)).create().show();
        } else {

            WebViewActivity.startWithMenuIcon(this.adapter.context, String.format(ApiUrls.ORDER_PAY_URL,
                                                                                 this.orderNo),com.veldania.zmall.mygj.R.drawable.close_button_selector);
        }
    }
}
