/*
 * Hot-word tab nested in a SearchFragment. When its view is created, it finds its parent and its
 * grid, then requests HOT_WORDS_URL. The answer goes to HotSearchResponseListener and errors to
 * the base errorListener, and taps on words reach the parent through searchHost.
 */
package com.veldania.zmall.ui.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.HotWordList;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.fragment.BaseFragment;

/**
 * The "热门搜索" tab of SearchFragment: the server's hot words; the default word becomes the hint of
 * the page's search box.
 */
public class HotSearchFragment extends BaseFragment {

    GridView mHotSearchGird;
    SearchFragment searchHost;

    public static HotSearchFragment newInstance() {
        return new HotSearchFragment();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_hot_words;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires this fragment to be added as a child of a SearchFragment; a parent of
        // any other type throws ClassCastException here.
        searchHost = (SearchFragment) getParentFragment();
        mHotSearchGird = (GridView) view.findViewById(R.id.gv_hot_search);
        // The first load goes through clickRefresh, so the first show and a later retry take the
        // same path and both show the loading state.
        clickRefresh();
    }

    @Override
    public void clickRefresh() {
        mPbHelper.showLoading();
        executeRequest(ApiUrls.HOT_WORDS_URL, HotWordList.class, new HotSearchResponseListener(this), errorListener());
    }
}
