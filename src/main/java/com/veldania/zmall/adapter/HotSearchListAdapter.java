/*
 * Shows each hot search word in its own cell, using the hot_word_item layout.
 */
package com.veldania.zmall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.veldania.zmall.mygj.R;

import java.util.List;

/**
 * The hot words, one cell each.
 */
public class HotSearchListAdapter extends BaseListAdapter<String> {

    public HotSearchListAdapter(Context context, List<String> words, int type) {
        super(context, words);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hot_word_item;
    }

    @Override
    public View fillView(int position, View v, ViewHolder perHolder) {
        TextView word = perHolder.findView(R.id.tv_hot_word);
        // The word is set as is; a null word shows as empty text.
        word.setText(items.get(position));
        return v;
    }
}
