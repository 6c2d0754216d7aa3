/*
 * Opens the WAIT_PAY_ORDER_URL page in a web view for the row at the captured position, then logs
 * that order's id.
 */
package com.veldania.zmall.adapter;

import android.util.Log;
import android.view.View;

import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.ui.activity.WebViewActivity;

class WaitPayDetailListener implements View.OnClickListener {
  final WaitPayAdapter adapter;
  final int position;

  WaitPayDetailListener(WaitPayAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
    public void onClick(View v) {
      // The item is looked up by position at click time, so if the list changed after binding,
      // this opens whichever order now sits there.
      WebViewActivity.start(this.adapter.context, String.format(ApiUrls.WAIT_PAY_ORDER_URL,
                                                               this.adapter.items.get(this.position).getOrder_id()));
    Log.i("AAAAAAAA", this.adapter.items.get(this.position).getOrder_id());
  }
}
