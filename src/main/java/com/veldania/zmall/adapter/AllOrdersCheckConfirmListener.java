/*
 * Confirm handler for the merged-payment notice: it opens the order payment page in a web view,
 * reaching the context through the response listener's adapter and using the order number that
 * listener holds.
 */
package com.veldania.zmall.adapter;

import android.content.DialogInterface;

import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.WebViewActivity;

class AllOrdersCheckConfirmListener implements DialogInterface.OnClickListener {
  final AllOrdersCheckResponseListener parent;

  AllOrdersCheckConfirmListener(AllOrdersCheckResponseListener parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // orderNo fills the placeholder in ORDER_PAY_URL, and the close selector is the page's menu
    // icon.
    WebViewActivity.startWithMenuIcon(this.parent.adapter.context, String.format(ApiUrls.ORDER_PAY_URL,
                                                                 this.parent.orderNo), R.drawable.close_button_selector);
  }
}
