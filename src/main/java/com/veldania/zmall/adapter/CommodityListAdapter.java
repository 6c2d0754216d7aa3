/*
 * Binds goods to one of two row layouts, chosen by displayMode. Changing the mode calls
 * notifyDataSetChanged, so the list redraws in the other layout.
 */
package com.veldania.zmall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldania.zmall.bean.Goods;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.util.KeyboardUtil;

import java.util.List;

/**
 * Goods rows of the goods list: small picture rows (mode 1) or big picture rows (mode 2).
 */
public class CommodityListAdapter extends BaseListAdapter<Goods> {

    private int displayMode = 1;

    public CommodityListAdapter(Context context, List<Goods> items) {
        super(context, items);
    }

    public void setDisplayMode(int mode) {
        displayMode = mode;
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // Two view types stop ListView from recycling a row of one layout into a position that
        // needs the other after a mode switch.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Must pick the same layout as getLayoutId: type 1 goes with the grid layout, type 0 with
        // the list layout. Any mode but 2, such as 0 or 3, behaves like 1.
        return displayMode == 2 ? 1 : 0;
    }

    @Override
    public int getLayoutId() {
        return displayMode == 2 ? R.layout.commodity_grid_item : R.layout.commodity_list_item;
    }

    @Override
    public View fillView(int position, View v, ViewHolder perHolder) {
        Goods goods = items.get(position);
        ImageView image = perHolder.findView(R.id.iv_goods);
        TextView name = perHolder.findView(R.id.tv_goods_name);
        TextView price = perHolder.findView(R.id.tv_goods_price);
        KeyboardUtil.loadImage(goods.getGd_img(), image, R.drawable.ic_default);
        name.setText(goods.getGd_name());
        // The price text is the currency sign joined to gd_price exactly as the bean gives it,
        // with no number formatting.
        price.setText("¥" + goods.getGd_price());
        return v;
    }
}
