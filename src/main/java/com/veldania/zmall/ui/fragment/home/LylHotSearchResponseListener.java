/*
 * Follows the same flow as HotSearchResponseListener, but for LylHotAndRecentSearchFragment. The
 * default word goes into that fragment's own mEtSearch hint, and the hot words fill its grid or
 * show its empty state.
 */
package com.veldania.zmall.ui.fragment.home;

import android.text.TextUtils;

import com.android.volley.Response;
import com.veldania.zmall.adapter.HotSearchListAdapter;
import com.veldania.zmall.bean.HotWordList;

import java.util.List;

class LylHotSearchResponseListener implements Response.Listener {
    final LylHotAndRecentSearchFragment fragment;

    LylHotSearchResponseListener(LylHotAndRecentSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object hotWordList) {
        // The response is cast to HotWordList, so any other bean type throws ClassCastException
        // here.
        showHotWords((HotWordList) hotWordList);
    }

    public void showHotWords(HotWordList hotSearchList) {
        List<String> hotSearch = hotSearchList.getBody().getHotWords();
        String defaultWrod = hotSearchList.getBody().getDefaultWords();

        // A null or empty default word leaves the current hint untouched.
        if (!TextUtils.isEmpty(defaultWrod)) {
            fragment.mEtSearch.setHint(defaultWrod);
        }

        if (hotSearch.isEmpty()) {
            // 空数据
            fragment.mPbHelper.showEmpty();
        } else {
            fragment.mPbHelper.showContent();
            fragment.mHotSearchGird.setAdapter(new HotSearchListAdapter(fragment.context, hotSearch, 1));
            // LylHotWordItemClickListener gets this listener and the list being shown, which keeps
            // grid positions aligned with their words.
            fragment.mHotSearchGird.setOnItemClickListener(new LylHotWordItemClickListener(this, hotSearch));
        }
    }
}
