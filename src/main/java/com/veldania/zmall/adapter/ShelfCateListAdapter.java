/*
 * Lists shelf categories by name in Android's built-in one-line row, whose TextView has id text1.
 * setData swaps the whole list through replaceItems.
 */
package com.veldania.zmall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.veldania.zmall.bean.Shelf;

import java.util.List;

public class ShelfCateListAdapter extends BaseListAdapter<Shelf> {

    public ShelfCateListAdapter(Context context, List<Shelf> items) {
        super(context, items);
    }

    public void setData(List<Shelf> shelves) {
        replaceItems(shelves);
    }

    @Override
    public int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public View fillView(int position, View v, ViewHolder perHolder) {
        TextView name = perHolder.findView(android.R.id.text1);
        // Only the name is shown; the Shelf's image and children are not used here.
        name.setText(items.get(position).getShelf_name());
        return v;
    }
}
