/*
 * Cancel handler for the merged-payment notice; it does nothing itself, so the dialog just closes
 * and no payment page opens.
 */
package com.veldania.zmall.adapter;

import android.content.DialogInterface;

class AllOrdersCheckCancelListener implements DialogInterface.OnClickListener {
  final AllOrdersCheckResponseListener parent;

  AllOrdersCheckCancelListener(AllOrdersCheckResponseListener parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}
