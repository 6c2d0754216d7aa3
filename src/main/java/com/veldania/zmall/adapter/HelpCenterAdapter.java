/*
 * Shows each help entry's title in a one-line row.
 */
package com.veldania.zmall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.veldania.zmall.bean.HelpList;
import com.veldania.zmall.mygj.R;

import java.util.List;

/**
 * 帮助中心列表: one title a row.
 */
public class HelpCenterAdapter extends BaseListAdapter<HelpList> {

    public HelpCenterAdapter(Context context, List<HelpList> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.text_line_item;
    }

    @Override
    public View fillView(int position, View v, ViewHolder perHolder) {
        TextView title = perHolder.findView(R.id.text);
        // Reads the title straight from the list at this position. No click handling is set here,
        // so taps are left to the list's own item listener.
        title.setText(items.get(position).getTitle());
        return v;
    }
}
