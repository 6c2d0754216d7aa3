/*
 * Reports a failed payment-check request by showing the Volley error's message in a toast.
 */
package com.veldania.zmall.ui.fragment.other;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.veldania.zmall.util.ToastUtil;

 class PayErrorListener implements Response.ErrorListener {
    final WaitPayFragment fragment;

     PayErrorListener(WaitPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.show(error.getMessage());
    }
}
