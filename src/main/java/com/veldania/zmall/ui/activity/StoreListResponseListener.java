/*
 * Volley calls this on the main thread with the parsed ShopList.
 */
package com.veldania.zmall.ui.activity;

import android.widget.ListView;

import com.android.volley.Response;
import com.veldania.zmall.adapter.StoreListAdapter;
import com.veldania.zmall.bean.ShopList;
import com.veldania.zmall.mygj.R;

/**
 * The shops arrived: they fill the list, and a row opens its shop.
 */
class StoreListResponseListener implements Response.Listener<ShopList> {
    final StoreListActivity activity;

    StoreListResponseListener(StoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ShopList shopList) {
        ListView listView = (ListView) activity.findViewById(R.id.lv_store_list);
        // Each answer replaces the adapter outright, so rows are not appended to earlier ones; the
        // activity's layout must contain lv_store_list.
        listView.setAdapter(new StoreListAdapter(activity, shopList.getBody()));
        // A new click listener is also set each time, replacing the previous one.
        listView.setOnItemClickListener(new StoreListItemClickListener(activity));
    }
}
