/*
 * Turns a tap on a shelf row into a filter-items request. The row's shelf id is appended to the
 * filter-items URL, and the owning FilterFragment loads it as the detail view.
 */
package com.veldania.zmall.ui.fragment.home;

import android.view.View;
import android.widget.AdapterView;

import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.Shelf;

class FilterItemClickListener implements AdapterView.OnItemClickListener {

    final FilterFragment fragment;

	FilterItemClickListener(FilterFragment fragment) {
        this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
                final long id) {
	    // The adapter's items must be Shelf instances, or this cast throws.
	    final Shelf shelf = (Shelf) adapterView.getItemAtPosition(position);
	    fragment.loadData(ApiUrls.SHELF_FILTER_ITEMS_URL + shelf.getShelf_id(), FilterFragment.FilterViewType.detail);
	}
}
