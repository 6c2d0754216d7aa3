/*
 * Feeds a shelf-list response into FilterFragment according to the view type fixed at
 * construction. A category response fills the category list and, when it is non-empty, chains a
 * detail request for the first shelf. A detail response fills the item list.
 */
package com.veldania.zmall.ui.fragment.home;

import android.view.View;

import com.android.volley.Response;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.ShelfList;

class FilterResponseListener implements Response.Listener<ShelfList> {

    final FilterFragment fragment;

    final FilterFragment.FilterViewType type;

    FilterResponseListener(FilterFragment fragment, FilterFragment.FilterViewType type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onResponse(ShelfList shelfs) {
        handleResponse(shelfs);
    }

    void handleResponse(ShelfList shelfs) {
        switch (type) {
            case category:
                fragment.cateListAdapter.setData(shelfs.getBody());
                if (!shelfs.getBody().isEmpty()) {
                    String url = ApiUrls.SHELF_FILTER_ITEMS_URL + shelfs.getBody().get(0).getShelf_id();
                    fragment.loadData(url, FilterFragment.FilterViewType.detail);
                }
                break;
            case detail:
                fragment.itemListAdapter.setData(shelfs.getBody());
                break;
        }
        // This runs for both types, so after a category response the loader is hidden while the
        // chained detail request is still pending.
        fragment.mLlLoading.setVisibility(View.GONE);
    }
}
