/*
 * Applies a hot-word response to HotAndRecentSearchFragment. It stores the hot words and puts the
 * default word into the search hint. It then shows either the empty state or a fresh word-list
 * adapter with refresh and paging enabled.
 */
package com.veldania.zmall.ui.fragment.home;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.veldania.zmall.adapter.SearchHistoryAdapter;
import com.veldania.zmall.bean.HotWordList;

class HotAndRecentResponseListener implements Response.Listener<HotWordList> {

    final HotAndRecentSearchFragment fragment;

    HotAndRecentResponseListener(HotAndRecentSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(HotWordList hotWordList) {
        handleResponse(hotWordList);
    }

    void handleResponse(HotWordList response) {
        fragment.hotWords = response.getBody().getHotWords();
        String defaultWords = response.getBody().getDefaultWords();
        // A blank default word leaves the current hint unchanged.
        if (!TextUtils.isEmpty(defaultWords)) {
            fragment.mEtSearch.setHint(defaultWords);
        }
        // 隐藏加载中
        if (fragment.hotWords.isEmpty()) {
            // An empty hot-word list shows only the empty view, and the adapter, paging and
            // refresh settings stay as they were.
            fragment.mPbHelper.showEmpty();
        } else {
            fragment.mPbHelper.showContent();
            fragment.hotWordsView.setVisibility(View.VISIBLE);
            fragment.hotWordAdapter = new SearchHistoryAdapter(fragment.getActivity(), 1, fragment.hotWords, fragment.historyWords);
            fragment.setRefreshEnabled(true);
            // The page counter is reset to 1 on each non-empty response.
            fragment.setCurrentPage(1);
            fragment.setLoadMoreEnabled(true);
            fragment.wordListView.setAdapter(fragment.hotWordAdapter);
        }
    }
}
