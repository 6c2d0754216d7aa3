/*
 * Turns a failed all-orders request into a toast whose text ErrorMessages picks from the Volley
 * error and the adapter's context.
 */
package com.veldania.zmall.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.veldania.zmall.util.ErrorMessages;
import com.veldania.zmall.util.ToastUtil;

class AllOrdersToastErrorListener implements Response.ErrorListener {
  final AllOrdersAdapter adapter;

  AllOrdersToastErrorListener(AllOrdersAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    ToastUtil.show(ErrorMessages.getErrorMessage(error, this.adapter.context));
  }
}
