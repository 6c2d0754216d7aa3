/*
 * Shows Volley's raw error message in a toast when a WaitPayAdapter request fails, without mapping
 * it to a friendlier text.
 */
package com.veldania.zmall.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.veldania.zmall.util.ToastUtil;

class WaitPayErrorListener implements Response.ErrorListener {
  final WaitPayAdapter adapter;

  WaitPayErrorListener(WaitPayAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    ToastUtil.show(error.getMessage());
  }
}
