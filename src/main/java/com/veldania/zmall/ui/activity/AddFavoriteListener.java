/*
 * Handles a successful add-to-favorites response for a StoreActivity by marking the activity's
 * shareLayout as selected and showing a success toast. The response message itself is never
 * inspected.
 */
package com.veldania.zmall.ui.activity;

import com.android.volley.Response;
import com.veldania.zmall.bean.StatusMessage;
import com.veldania.zmall.util.ToastUtil;

class AddFavoriteListener implements Response.Listener<StatusMessage> {
    final StoreActivity activity;

    AddFavoriteListener(StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(StatusMessage message) {
        handleAddFavorite(message);
    }

    public void handleAddFavorite(StatusMessage message) {
        activity.shareLayout.setSelected(true);
        ToastUtil.show("添加收藏成功！");
    }
}
