/*
 * Shows only each notice's title, one per text line; the notice's code is not displayed.
 */
package com.veldania.zmall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.veldania.zmall.bean.Notice;
import com.veldania.zmall.mygj.R;

import java.util.List;

/**
 * 商城快讯
 */
public class NoticeListAdapter extends BaseListAdapter<Notice> {

    public NoticeListAdapter(Context context, List<Notice> notices) {
        super(context, notices);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain a TextView with id text, because fillView casts that view to
        // TextView.
        return R.layout.text_line_item;
    }

    @Override
    public View fillView(int position, View convertView, ViewHolder holder) {
        ((TextView) holder.findView(R.id.text)).setText(items.get(position).getTitle());
        return convertView;
    }
}
