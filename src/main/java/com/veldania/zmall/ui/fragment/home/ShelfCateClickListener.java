/*
 * Category list click: the tapped row's Shelf id is appended to SHELF_ITEMS_URL and loaded through
 * ShelfFragment with the type detail.
 */
package com.veldania.zmall.ui.fragment.home;

import android.view.View;
import android.widget.AdapterView;

import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.Shelf;

/**
 * A tap on a top category shows its sub-categories.
 */
class ShelfCateClickListener implements AdapterView.OnItemClickListener {
    final ShelfFragment fragment;

    ShelfCateClickListener(ShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Shelf shelf = (Shelf) parent.getItemAtPosition(position);
        // Plain concatenation: a shelf id of 12 gives SHELF_ITEMS_URL followed directly by 12.
        fragment.loadData(ApiUrls.SHELF_ITEMS_URL + shelf.getShelf_id(), ShelfFragment.ShelfViewType.detail);
    }
}
