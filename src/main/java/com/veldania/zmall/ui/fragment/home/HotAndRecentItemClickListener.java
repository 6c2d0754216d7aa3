/*
 * Reacts to taps in the recent-search list of HotAndRecentSearchFragment, choosing by the row type
 * that the list's SearchHistoryAdapter reports. A text row opens the search results for that word.
 * The header row asks the fragment to clear its history. The footer row wipes the stored recent
 * searches and rebuilds the list from the hot words and whatever the stored value now parses to.
 */
package com.veldania.zmall.ui.fragment.home;

import android.view.View;

import com.veldania.zmall.adapter.SearchHistoryAdapter;
import com.veldania.zmall.api.AppConstants;
import com.veldania.zmall.callback.SearchAdapterHelper;
import com.veldania.zmall.ui.activity.SearchListActivity;
import com.veldania.zmall.util.PrefsUtil;

import java.util.List;

class HotAndRecentItemClickListener implements SearchAdapterHelper.ItemClickCallback {
    final HotAndRecentSearchFragment.HotAndRecentCallback listener;
    final HotAndRecentSearchFragment fragment;

    HotAndRecentItemClickListener(HotAndRecentSearchFragment.HotAndRecentCallback listener, HotAndRecentSearchFragment fragment) {
        this.listener = listener;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter is read back from the list view on each tap, so the cast assumes
        // recentSearchList always holds a SearchHistoryAdapter.
        SearchHistoryAdapter historyAdapter = (SearchHistoryAdapter) listener.fragment.recentSearchList.getAdapter();
        switch (historyAdapter.getItemType(position)) {
            case SearchHistoryAdapter.TYPE_TEXT:
                SearchListActivity.startByWord(view.getContext(), historyAdapter.getItemText(position));
                break;
            case SearchHistoryAdapter.TYPE_HEADER:
                listener.fragment.clearHistory();
                break;
            case SearchHistoryAdapter.TYPE_FOOTER:
                // The value is written first and then read back, so recentWords matches what is
                // saved under RECENT_SEARCH_KEY.
                PrefsUtil.putString(listener.fragment.context, AppConstants.SearchConstants.RECENT_SEARCH_KEY, "");
                String recentSearch = PrefsUtil.getString(listener.fragment.context, AppConstants.SearchConstants.RECENT_SEARCH_KEY, "");
                listener.fragment.recentWords = listener.fragment.gson.fromJson(recentSearch, List.class);
                // A new adapter replaces the old one rather than updating it. It is handed to
                // historyHolder only after the history visibility, footer state and load-more
                // switch are set.
                listener.fragment.historyAdapter = new SearchHistoryAdapter(listener.fragment.getActivity(), 1, listener.fragment.hotWords, listener.fragment.recentWords);
                listener.fragment.showHistory(true);
                listener.fragment.setFooterState(1);
                listener.fragment.setLoadMoreVisible(true);
                listener.fragment.historyHolder.bindAdapter(listener.fragment.historyAdapter);
                break;
            default:
                break;
        }
    }
}
