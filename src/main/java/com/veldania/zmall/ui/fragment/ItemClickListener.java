/*
 * Passes list item clicks to the fragment's own onItemClick, with the parent as an AbsListView.
 */
package com.veldania.zmall.ui.fragment;

import android.widget.AbsListView;
import android.widget.AdapterView;

import android.view.View;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final BasePageListFragment fragment;

    ItemClickListener(BasePageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast throws ClassCastException if this is attached to an AdapterView that is not an
        // AbsListView.
        fragment.onItemClick((AbsListView) parent, view, position, id);
    }
}
