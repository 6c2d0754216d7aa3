/*
 * Does nothing on the dialog's cancel button; an AlertDialog closes itself after a button press,
 * so the order is left unpaid.
 */
package com.veldania.zmall.ui.fragment.other;

import android.content.DialogInterface;

 class PayDialogCancelListener implements DialogInterface.OnClickListener {
    final PayResponseListener payListener;

     PayDialogCancelListener(final PayResponseListener payListener) {
        this.payListener = payListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
