/*
 * Receives a goods-detail response for a WebViewActivity and replaces the activity's goods field
 * with the response body. No view is updated here.
 */
package com.veldania.zmall.ui.activity;

import com.android.volley.Response;
import com.veldania.zmall.bean.Goods;

class GoodsDetailListener implements Response.Listener<Goods> {
    final WebViewActivity activity;

    GoodsDetailListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Goods goods) {
        handleGoodsDetail(goods);
    }

    public void handleGoodsDetail(Goods goods) {
        activity.goods = goods.getBody();
    }
}
