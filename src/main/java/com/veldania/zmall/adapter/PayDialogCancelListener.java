/*
 * Cancel handler for the merged-payment notice; it does nothing, so the dialog simply closes and
 * no payment page opens.
 */
package com.veldania.zmall.adapter;

import android.content.DialogInterface;

class PayDialogCancelListener implements DialogInterface.OnClickListener {
  final OrderCheckResponseListener parent;

  PayDialogCancelListener(OrderCheckResponseListener parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}
