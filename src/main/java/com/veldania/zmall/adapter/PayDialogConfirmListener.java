/*
 * Confirm handler for the merged-payment notice: it opens the order payment page in a web view
 * with a close icon, taking the context and order number from the response listener that built the
 * dialog.
 */
package com.veldania.zmall.adapter;

import android.content.DialogInterface;

import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.WebViewActivity;

class PayDialogConfirmListener implements DialogInterface.OnClickListener {
  final OrderCheckResponseListener parent;

  PayDialogConfirmListener(OrderCheckResponseListener parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    WebViewActivity.startWithMenuIcon(this.parent.adapter.context, String.format(ApiUrls.ORDER_PAY_URL,
                                                                 this.parent.orderNo), R.drawable.close_button_selector);

  }
}
