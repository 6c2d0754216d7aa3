/*
 * Fills each favourite-goods row from the Goods at its position: the name, the price after a yuan
 * sign, and a picture loaded through CacheManager. getLayoutId names the row layout, and fillView
 * looks up that layout's views through the holder it is given.
 */
package com.veldania.zmall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.veldania.zmall.bean.Goods;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.net.CacheManager;

import java.util.List;

/**
 * 收藏的商品: picture, name and price.
 */
public class MyFavGoodsListAdapter extends BaseListAdapter<Goods> {

    public MyFavGoodsListAdapter(Context context, List<Goods> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fav_goods_list_item;
    }

    @Override
    public View fillView(int position, View v, ViewHolder perHolder) {
        Goods goods = items.get(position);
        TextView name = perHolder.findView(R.id.tv_fav_goods_name);
        TextView price = perHolder.findView(R.id.tv_fav_goods_price);
        ImageView img = perHolder.findView(R.id.iv_fav_goods);
        name.setText(goods.getGd_name());
        // The price string is shown as sent, with no formatting, so "9.9" appears as "¥9.9".
        price.setText("¥" + goods.getGd_price());
        // The same resource is passed for the default and the error image, so Volley's listener
        // shows ic_default while the picture loads and again if loading fails.
        CacheManager.getInstance().loadImage(goods.getGd_img(),
                ImageLoader.getImageListener(img, R.drawable.ic_default, R.drawable.ic_default));
        return v;
    }
}
