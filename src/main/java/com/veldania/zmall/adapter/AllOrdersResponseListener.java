/*
 * Volley success callback tied to one adapter row. It ignores the StatusMessage content and calls
 * AllOrdersAdapter.refreshOrder with the position captured at construction.
 */
package com.veldania.zmall.adapter;

import com.android.volley.Response;
import com.veldania.zmall.bean.StatusMessage;

class AllOrdersResponseListener implements Response.Listener<StatusMessage> {
    final AllOrdersAdapter adapter;
    final int position;

    AllOrdersResponseListener(AllOrdersAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResponse(StatusMessage response) {
        handleStatus(response);
    }

    public void handleStatus(StatusMessage statusMessage) {
        adapter.refreshOrder(position);
    }
}
