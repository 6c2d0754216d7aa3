/*
 * Submits the orders ticked in WaitPayAdapter, or shows a toast asking the user to choose orders
 * when none are ticked.
 */
package com.veldania.zmall.ui.fragment.other;

import android.view.View;

import com.google.gson.Gson;
import com.veldania.zmall.adapter.WaitPayAdapter;
import com.veldania.zmall.util.ToastUtil;

 class SubmitOrdersClickListener implements View.OnClickListener {
    final  WaitPayFragment fragment;

     SubmitOrdersClickListener(WaitPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only the reference is assigned, so the fragment and the adapter share one list.
        fragment.selectedIds = WaitPayAdapter.selectedIds;
        if (fragment.selectedIds.size() == 0) {
            ToastUtil.show("请选择订单");
        } else {
            // Gson writes the id list as a JSON array string, which is passed to submitOrders.
            String orders = new Gson().toJson(fragment.selectedIds);
            fragment.submitOrders(orders);
        }
    }
}
