/*
 * Opens the shop of the tapped row.
 */
package com.veldania.zmall.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.veldania.zmall.bean.Store;

class StoreListItemClickListener implements AdapterView.OnItemClickListener {
    final StoreListActivity activity;

    StoreListItemClickListener(StoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition goes through the list's adapter, so header rows are accounted for; the
        // items must be Store, or the cast throws.
        Store store = (Store) parent.getItemAtPosition(position);
        StoreActivity.launchForShop(activity, store.getShop_id());
    }
}
