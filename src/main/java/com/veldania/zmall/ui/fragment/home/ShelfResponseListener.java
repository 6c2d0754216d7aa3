/*
 * Applies a shelf-list response to ShelfFragment according to the view type given at construction.
 * A non-empty category response shows content, fills the category list and chains a detail request
 * for the first shelf, while an empty one shows the empty view. A detail response replaces the
 * grid's adapter with a GridHeaderAdapter over the shelves.
 */
package com.veldania.zmall.ui.fragment.home;

import com.android.volley.Response;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.Shelf;
import com.veldania.zmall.bean.ShelfList;
import com.veldania.zmall.componet.gridheader.GridHeaderAdapter;
import com.veldania.zmall.mygj.R;

import java.util.List;

class ShelfResponseListener implements Response.Listener<ShelfList> {

    final ShelfFragment fragment;

    final ShelfFragment.ShelfViewType type;

	ShelfResponseListener(ShelfFragment fragment, ShelfFragment.ShelfViewType type) {
        this.fragment = fragment;
        this.type = type;
	}

	@Override
	public void onResponse(ShelfList shelfs) {
		handleResponse(shelfs);
	}

    void handleResponse(final ShelfList shelfs) {
        switch (type) {
            case category:
                final List<Shelf> body = shelfs.getBody();
                if (body.isEmpty()) {
                    fragment.mPbHelper.showEmpty();
                } else {
                    fragment.mPbHelper.showContent();
                    fragment.shelfCateListAdapter.setData(body);

                    String url = ApiUrls.SHELF_ITEMS_URL + shelfs.getBody().get(0).getShelf_id();
                    // The chained request carries the detail type, so its response takes the
                    // detail branch below.
                    fragment.loadData(url, ShelfFragment.ShelfViewType.detail);
                }
                break;

            case detail:

                // Every detail response installs a new adapter built on the application context,
                // using the header and item layouts.
                fragment.mGridView.setAdapter(new GridHeaderAdapter(fragment.getActivity().getApplicationContext(),
                        shelfs.getBody(), R.layout.header, R.layout.item));

                break;
        }
    }
}
