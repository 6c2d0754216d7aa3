/*
 * Click handler that scrolls a BasePageListFragment's list back to its first row. It reads the
 * fragment's listView at click time, not at construction.
 */
package com.veldania.zmall.ui.fragment;

import android.view.View;

import com.veldania.zmall.util.ListUtil;

class ScrollToTopListener implements View.OnClickListener {
    final BasePageListFragment fragment;

    ScrollToTopListener(BasePageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ListUtil.scrollToTop(fragment.listView);
    }
}
