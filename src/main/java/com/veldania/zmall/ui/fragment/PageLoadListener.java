package com.veldania.zmall.ui.fragment;

import com.android.volley.Response;

/**
 * A page of the list arrived: the fragment takes its items; page 1 replaces the rows, later pages
 * add to them, and an empty later page ends the paging.
 */
class PageLoadListener<T> implements Response.Listener<T> {
    final BasePageListFragment<T> fragment;
    final int page;

    PageLoadListener(BasePageListFragment<T> fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onResponse(T response) {
        fragment.setRefreshing(false);
        fragment.onDataLoaded(response);
        if (page == 1) {
            fragment.getAdapter().replaceItems(fragment.items);
        } else if (fragment.items.isEmpty()) {
            fragment.listView.setCanLoadMore(false);
        } else {
            fragment.getAdapter().addItems(fragment.items);
        }
        fragment.refreshContent();
    }
}
