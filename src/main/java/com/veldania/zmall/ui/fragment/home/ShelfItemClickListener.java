/*
 * Grid click handler: casts the tapped item to Shelf and opens SearchListActivity for that shelf
 * id, so the grid's adapter must hold Shelf objects.
 */
package com.veldania.zmall.ui.fragment.home;

import android.view.View;
import android.widget.AdapterView;

import com.veldania.zmall.bean.Shelf;
import com.veldania.zmall.ui.activity.SearchListActivity;

/**
 * A tap on a sub-category searches its goods.
 */
class ShelfItemClickListener implements AdapterView.OnItemClickListener {
    final ShelfFragment fragment;

    ShelfItemClickListener(ShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Shelf shelf = (Shelf) parent.getItemAtPosition(position);
        // The fragment's context is used to start the activity.
        SearchListActivity.startByShelfId(fragment.context, shelf.getShelf_id());
    }
}
