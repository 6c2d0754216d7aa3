/*
 * Handles the store-info response. It hides the activity's progress helper when one exists, then
 * passes the response body to bindShop.
 */
package com.veldania.zmall.ui.activity;

import com.android.volley.Response;
import com.veldania.zmall.bean.StoreInfo;

class StoreInfoListener implements Response.Listener<StoreInfo> {
    final StoreActivity activity;

    StoreInfoListener(StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(StoreInfo storeInfo) {
        handleStoreInfo(storeInfo);
    }

    public void handleStoreInfo(StoreInfo storeInfo) {
        if (activity.mPbHelper != null)
            activity.mPbHelper.hide();
        activity.bindShop(storeInfo.getBody());
    }
}
