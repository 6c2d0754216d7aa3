/*
 * LoadMoreListView installs this as its real scroll listener; the list's own setOnScrollListener
 * only stores an outer listener, which this class calls first for every event. It records the
 * scroll state and asks for more rows at most once per list length.
 */
package com.veldania.zmall.componet;

import android.widget.AbsListView;

/**
 * Passes scroll events on to the list's own scroll listener and starts a load when a user scroll
 * reaches the last row.
 */
class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final LoadMoreListView listView;
    private int scrollState = SCROLL_STATE_IDLE;

    LoadMoreScrollListener(LoadMoreListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Kept so that onScroll can tell a user scroll from the calls made during layout, which
        // arrive while the state is idle.
        this.scrollState = scrollState;
        if (listView.outerScrollListener != null) {
            listView.outerScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (listView.outerScrollListener != null) {
            listView.outerScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // Example: 20 rows, first visible 14, 6 visible gives 14 + 6 >= 20, so a load starts and
        // requestedAtCount becomes 20; later scrolls at 20 rows do nothing until the list grows or
        // setCanLoadMore resets the count to -1.
        if (scrollState != SCROLL_STATE_IDLE && totalItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount
                && listView.canLoadMore && listView.onLoadMoreListener != null
                && listView.requestedAtCount != totalItemCount) {
            // Set before the call, so an onScroll fired during onLoadMore cannot request the same
            // page twice.
            listView.requestedAtCount = totalItemCount;
            listView.onLoadMoreListener.onLoadMore();
        }
    }
}
