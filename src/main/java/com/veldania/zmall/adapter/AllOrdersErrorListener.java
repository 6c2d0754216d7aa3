/*
 * Shows Volley's raw error message in a toast when an all-orders request fails, without mapping it
 * to a friendlier text.
 */
package com.veldania.zmall.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.veldania.zmall.util.ToastUtil;

class AllOrdersErrorListener implements Response.ErrorListener {
  final AllOrdersAdapter adapter;

  AllOrdersErrorListener(AllOrdersAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    ToastUtil.show(error.getMessage());
  }
}
