/*
 * On the dialog's confirm button, opens the payment page for the order held by the given
 * PayResponseListener.
 */
package com.veldania.zmall.ui.fragment.other;

import android.content.DialogInterface;

import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.WebViewActivity;

 class PayDialogConfirmListener implements DialogInterface.OnClickListener {
    final PayResponseListener payListener;

     PayDialogConfirmListener(final PayResponseListener payListener) {
        this.payListener = payListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The order id fills PAY_URL, the page gets a close-button menu icon, and the context is
        // taken from the listener's fragment.
        WebViewActivity.startWithMenuIcon(payListener.fragment.context, String.format(ApiUrls.PAY_URL,
                payListener.orderId), R.drawable.close_button_selector);
    }
}
