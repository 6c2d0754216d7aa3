/*
 * Fills HotSearchFragment when the hot-word request returns. The default word becomes the search
 * box hint, and the hot words either fill the grid or switch the fragment to its empty state.
 */
package com.veldania.zmall.ui.fragment.home;

import android.text.TextUtils;

import com.android.volley.Response;
import com.veldania.zmall.adapter.HotSearchListAdapter;
import com.veldania.zmall.bean.HotWordList;

import java.util.List;

class HotSearchResponseListener implements Response.Listener {
    final HotSearchFragment fragment;

    HotSearchResponseListener(HotSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object hotWordList) {
        // Volley passes the raw object, which is cast to HotWordList, so this listener fits only
        // requests parsed into that type.
        showHotWords((HotWordList) hotWordList);
    }

    public void showHotWords(HotWordList hotSearchList) {
        List<String> hotSearch = hotSearchList.getBody().getHotWords();
        String defaultWrod = hotSearchList.getBody().getDefaultWords();

        if (!TextUtils.isEmpty(defaultWrod)) {
            fragment.searchHost.getEtSearch().setHint(defaultWrod);
        }

        // An empty list shows the empty view; the hint set above still applies in that case.
        if (hotSearch.isEmpty()) {
            // 空数据
            fragment.mPbHelper.showEmpty();
        } else {
            fragment.mPbHelper.showContent();
            fragment.mHotSearchGird.setAdapter(new HotSearchListAdapter(fragment.context, hotSearch, 1));
            // The click listener gets the same list the adapter shows, so each grid position maps
            // to the word displayed there.
            fragment.mHotSearchGird.setOnItemClickListener(new HotWordItemClickListener(this, hotSearch));
        }
    }
}
