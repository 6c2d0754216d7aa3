/*
 * Fills each favourite-store row from the Store at its position: the shop name into the title, the
 * slogan into the description line, and the logo, which is loaded through CacheManager.
 */
package com.veldania.zmall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.veldania.zmall.bean.Store;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.net.CacheManager;

import java.util.List;

/**
 * 收藏的店铺: logo, name and slogan, in the store list's row.
 */
public class MyFavStoreListAdapter extends BaseListAdapter<Store> {

    public MyFavStoreListAdapter(Context context, List<Store> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId() {
        // Reusing this layout ties fillView to its ids tv_store_list_title, tv_store_list_des and
        // iv_store_list, so renaming them in the layout means changing fillView too.
        return R.layout.activity_store_list_item;
    }

    @Override
    public View fillView(int position, View v, ViewHolder perHolder) {
        Store store = items.get(position);
        TextView name = perHolder.findView(R.id.tv_store_list_title);
        TextView des = perHolder.findView(R.id.tv_store_list_des);
        ImageView logo = perHolder.findView(R.id.iv_store_list);
        name.setText(store.getShop_name());
        des.setText(store.getShop_propaganda());
        // Until the logo arrives, and in its place if loading fails, the view shows ic_default.
        CacheManager.getInstance().loadImage(store.getShop_logo(),
                ImageLoader.getImageListener(logo, R.drawable.ic_default, R.drawable.ic_default));
        return v;
    }
}
