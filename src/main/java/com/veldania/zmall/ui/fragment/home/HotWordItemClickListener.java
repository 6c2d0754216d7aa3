/*
 * Grid click handler: takes the word at the tapped position from the list it was built with and
 * passes it to the SearchFragment that hosts the hot-word tab.
 */
package com.veldania.zmall.ui.fragment.home;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * A tap on a hot word searches it.
 */
class HotWordItemClickListener implements AdapterView.OnItemClickListener {
    final HotSearchResponseListener listener;
    /**
     * Positions index this list, so it must be in the grid's order; a position past its end
     * throws.
     */
    final List<String> words;

    HotWordItemClickListener(HotSearchResponseListener listener, List<String> words) {
        this.listener = listener;
        this.words = words;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listener.fragment.searchHost.search(words.get(position));
    }
}
