/*
 * Search tab with a text box and a grid of hot words. Enter in the box goes to
 * LylHotAndRecentKeyListener, and the hot words come from HOT_WORDS_URL through
 * LylHotSearchResponseListener. Every search, whether typed or tapped, ends in search, which opens
 * SearchListActivity with the word.
 */
package com.veldania.zmall.ui.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.HotWordList;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.SearchListActivity;
import com.veldania.zmall.ui.fragment.BaseFragment;

/**
 * The search tab: a search box and the server's hot words.
 */
public class LylHotAndRecentSearchFragment extends BaseFragment {

    /**
     * Package-visible so LylHotAndRecentKeyListener can read the typed text and the hint.
     */
    EditText mEtSearch;
    GridView mHotSearchGird;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_hot_search;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEtSearch = (EditText) view.findViewById(R.id.search);
        mEtSearch.setOnKeyListener(new LylHotAndRecentKeyListener(this));
        mHotSearchGird = (GridView) view.findViewById(R.id.gv_hot_search);
        clickRefresh();
    }

    void search(String word) {
        SearchListActivity.startByWord(context, word);
    }

    @Override
    public void clickRefresh() {
        // The first load also runs through here, so the first show and a retry both show the
        // loading state.
        mPbHelper.showLoading();
        executeRequest(ApiUrls.HOT_WORDS_URL, HotWordList.class, new LylHotSearchResponseListener(this), errorListener());
    }
}
