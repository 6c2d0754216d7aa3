package com.veldania.zmall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.veldania.zmall.api.AppConstants;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.util.PrefsUtil;

import java.util.List;

/**
 * Recent search words, each with a delete button; deleting also updates the stored history.
 */
public class RecentListAdapter extends BaseListAdapter<String> {

    @InjectView(R.id.tv_recent_word)
    TextView mTvWord;

    public RecentListAdapter(Context context, List<String> words) {
        super(context, words);
        // RecentSearchFragment maps row taps to its own list, so the rows are that list, not a copy.
        if (words != null) {
            items = words;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recent_search_list_item;
    }

    @Override
    public View fillView(int position, View convertView, ViewHolder holder) {
        ButterKnife.inject(this, convertView);
        mTvWord.setText(String.valueOf(items.get(position)));
        convertView.findViewById(R.id.btn_delete).setTag(position);
        return convertView;
    }

    public void clearAll() {
        clearItems();
    }

    @OnClick(R.id.btn_delete)
    void delete(View view) {
        removeItemAt((Integer) view.getTag());
        PrefsUtil.putString(context, AppConstants.SearchConstants.KEY_RECENT_WORDS, new Gson().toJson(items));
    }
}
