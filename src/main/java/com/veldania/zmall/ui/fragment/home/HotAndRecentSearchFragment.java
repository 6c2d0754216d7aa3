package com.veldania.zmall.ui.fragment.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.veldania.zmall.adapter.SearchHistoryAdapter;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.api.AppConstants;
import com.veldania.zmall.bean.HotWordList;
import com.veldania.zmall.callback.SearchAdapterHelper;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.SearchListActivity;
import com.veldania.zmall.ui.fragment.BaseFragment;
import com.veldania.zmall.util.PrefsUtil;

import java.util.List;

/**
 * A search box over one list: the hot words, then the search history with a footer that clears it.
 */
public class HotAndRecentSearchFragment extends BaseFragment {

    EditText mEtSearch;
    List<String> hotWords;
    List<String> historyWords;
    List recentWords;
    final Gson gson = new Gson();
    SearchHistoryAdapter hotWordAdapter;
    SearchHistoryAdapter historyAdapter;
    View hotWordsView;
    // the hot words and the history are one list
    RecyclerView wordListView;
    RecyclerView recentSearchList;
    SwipeRefreshLayout refreshLayout;
    final HotAndRecentCallback historyHolder = new HotAndRecentCallback();

    /**
     * Pull to refresh reloads the words; an adapter built by a listener is bound to the list here.
     */
    class HotAndRecentCallback implements SwipeRefreshLayout.OnRefreshListener {
        final HotAndRecentSearchFragment fragment = HotAndRecentSearchFragment.this;

        @Override
        public void onRefresh() {
            refreshLayout.setRefreshing(false);
            clickRefresh();
        }

        void bindAdapter(SearchHistoryAdapter adapter) {
            recentSearchList.setAdapter(adapter);
        }
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_hot_and_recent_search;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEtSearch = (EditText) view.findViewById(R.id.search);
        mEtSearch.setOnKeyListener(new HotAndRecentKeyListener(this));
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_view);
        refreshLayout.setOnRefreshListener(historyHolder);
        hotWordsView = refreshLayout;
        recentSearchList = (RecyclerView) view.findViewById(R.id.recentSearchList);
        recentSearchList.setLayoutManager(new LinearLayoutManager(context));
        wordListView = recentSearchList;
        new SearchAdapterHelper(recentSearchList, new HotAndRecentItemClickListener(historyHolder, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // the history may have grown while a search was open
        historyWords = gson.fromJson(PrefsUtil.getString(context, AppConstants.SearchConstants.RECENT_SEARCH_KEY, ""), List.class);
        clickRefresh();
    }

    @Override
    public void clickRefresh() {
        mPbHelper.showLoading();
        executeRequest(ApiUrls.HOT_WORDS_URL, HotWordList.class, new HotAndRecentResponseListener(this),
                new HotAndRecentErrorListener(this));
    }

    void search(String word) {
        SearchListActivity.startByWord(context, word);
    }

    void clearHistory() {
        PrefsUtil.putString(context, AppConstants.SearchConstants.RECENT_SEARCH_KEY, "");
        historyWords = null;
        hotWordAdapter = new SearchHistoryAdapter(getActivity(), 1, hotWords, historyWords);
        wordListView.setAdapter(hotWordAdapter);
    }

    void setRefreshEnabled(boolean enabled) {
        refreshLayout.setEnabled(enabled);
    }

    // The words come in one answer: the list has no further pages, no history section to fold and
    // no load-more footer, so the paging calls of the listeners change nothing.
    void setCurrentPage(int page) {
    }

    void setLoadMoreEnabled(boolean enabled) {
    }

    void showHistory(boolean show) {
    }

    void setFooterState(int state) {
    }

    void setLoadMoreVisible(boolean visible) {
    }
}
