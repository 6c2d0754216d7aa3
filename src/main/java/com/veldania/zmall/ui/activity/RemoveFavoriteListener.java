/*
 * Handles a successful remove-from-favorites response for a StoreActivity, mirroring
 * AddFavoriteListener. It clears shareLayout's selected state and shows a toast, and the message
 * content is ignored.
 */
package com.veldania.zmall.ui.activity;

import com.android.volley.Response;
import com.veldania.zmall.bean.StatusMessage;
import com.veldania.zmall.util.ToastUtil;

class RemoveFavoriteListener implements Response.Listener<StatusMessage> {
    final StoreActivity activity;

    RemoveFavoriteListener(StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(StatusMessage message) {
        handleRemoveFavorite(message);
    }

    public void handleRemoveFavorite(StatusMessage message) {
        activity.shareLayout.setSelected(false);
        ToastUtil.show("移除收藏夹成功");
    }
}
