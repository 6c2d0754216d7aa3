/*
 * Checks the shop list reached through the home page bridge: the list loads two stores, and
 * tapping row 1 starts the store screen for shop id 2.
 */
package com.veldania.zmall.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import com.veldania.zmall.BridgeTest;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.mygj.R;
import org.junit.Test;

public class StoreListActivityTest extends BridgeTest {

    @Test
    public void J27_storeListOpensAStore() {
        openPage(ApiUrls.HOME_URL).redirectShopList();

        StoreListActivity stores = next(StoreListActivity.class);
        ListView list = (ListView) stores.findViewById(R.id.lv_store_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());

        // Row 1 is the second store, and its id 2 travels in the shopIdKey extra.
        list.performItemClick(null, 1, 1);
        assertEquals(2, next(StoreActivity.class).getIntent().getIntExtra(StoreActivity.shopIdKey, 0));
    }
}
