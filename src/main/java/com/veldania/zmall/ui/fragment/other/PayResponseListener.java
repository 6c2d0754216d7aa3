/*
 * Decides how to start paying one order once the server's check answers. A true status in the
 * OrderCheckUnion body first shows a confirm dialog. The dialog warns that orders using a red
 * envelope are paid together, and its buttons go to PayDialogConfirmListener and
 * PayDialogCancelListener. A false status opens the PAY_URL page for orderId straight away, with a
 * close-button menu icon.
 */
package com.veldania.zmall.ui.fragment.other;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.veldania.juli.R;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.OrderCheckUnion;
import com.veldania.zmall.ui.activity.WebViewActivity;

 class PayResponseListener implements Response.Listener {
    final WaitPayFragment fragment;
    final String orderId;

     PayResponseListener(WaitPayFragment fragment, final String orderId) {
        this.fragment = fragment;
        this.orderId = orderId;
    }


    @Override
    public void onResponse(Object response) {
        // The cast assumes the request was parsed into an OrderCheckUnion.
        showResult((OrderCheckUnion) response);
    }

    public void showResult(OrderCheckUnion ocunion) {
        boolean canPay = ocunion.getBody().getStatus();
        if (canPay) {
            new AlertDialog.Builder(fragment.context).setTitle("提示").setMessage
                    ("使用红包的订单会合并支付").setIcon(R.drawable.ic_launcher).setPositiveButton
                    ("确定", new PayDialogConfirmListener(this)).setNegativeButton("取消", new PayDialogCancelListener
                    (this)).create().show();
        }
        else {
            WebViewActivity.startWithMenuIcon(fragment.context, String.format(ApiUrls.PAY_URL, orderId),
                    com.veldania.zmall.mygj.R.drawable.close_button_selector);
        }
    }
}
