/*
 * Handles the order check result for the waiting-payment list. A true status shows a notice that
 * orders using red packets are paid together; confirm opens the payment page and cancel does
 * nothing. A false status opens the payment page for orderNo right away.
 */
package com.veldania.zmall.adapter;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.veldania.juli.R;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.OrderCheckUnion;
import com.veldania.zmall.ui.activity.WebViewActivity;

class OrderCheckResponseListener implements Response.Listener {
  final WaitPayAdapter adapter;
  final String orderNo;

  OrderCheckResponseListener(WaitPayAdapter adapter, String orderNo) {
    this.adapter = adapter;
    this.orderNo = orderNo;
  }

  @Override
    public void onResponse(Object response) {
        // The cast assumes the request was built to parse OrderCheckUnion; any other response type
        // throws ClassCastException.
        handleCheckResult((OrderCheckUnion) response);
    }

    public void handleCheckResult(OrderCheckUnion response) {
        if (response.getBody().getStatus()) {
            new AlertDialog.Builder(this.adapter.context).setTitle("提示").setMessage("使用红包的订单会合并支付").setIcon(R.drawable.ic_launcher).setPositiveButton("确定", new PayDialogConfirmListener(this)).setNegativeButton("取消", new PayDialogCancelListener(this)).create().show();
        } else {

            WebViewActivity.startWithMenuIcon(this.adapter.context, String.format(ApiUrls.ORDER_PAY_URL,
                                                                                 this.orderNo),com.veldania.zmall.mygj.R.drawable.close_button_selector);
        }
    }
}
