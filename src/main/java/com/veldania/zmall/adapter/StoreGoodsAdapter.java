/*
 * Fills each item of a shop's goods from the Goods at its position: the name, the price after a
 * yuan sign, and the picture loaded through CacheManager.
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
 * 店铺商品
 */
public class StoreGoodsAdapter extends BaseListAdapter<Goods> {

    public StoreGoodsAdapter(Context context, List<Goods> goods) {
        super(context, goods);
    }

    @Override
    public int getLayoutId() {
        // The layout must hold tv_goods_name, tv_goods_price and iv_goods_img, and the first two
        // are cast to TextView in fillView.
        return R.layout.activity_store_gv_item;
    }

    @Override
    public View fillView(int position, View convertView, ViewHolder holder) {
        Goods goods = items.get(position);
        ((TextView) holder.findView(R.id.tv_goods_name)).setText(goods.getGd_name());
        ((TextView) holder.findView(R.id.tv_goods_price)).setText("¥" + goods.getGd_price());
        ImageView image = holder.findView(R.id.iv_goods_img);
        // ic_default fills the image view while the picture loads and again if it fails.
        CacheManager.getInstance().loadImage(goods.getGd_img(),
                ImageLoader.getImageListener(image, R.drawable.ic_default, R.drawable.ic_default));
        return convertView;
    }
}
