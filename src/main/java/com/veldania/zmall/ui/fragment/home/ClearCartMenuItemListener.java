/*
 * Handles toolbar menu clicks on the shopping cart page: a tap on action_menu runs the page's
 * deleteItem() script inside the fragment's web view.
 */
package com.veldania.zmall.ui.fragment.home;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.veldania.zmall.mygj.R;

class ClearCartMenuItemListener implements Toolbar.OnMenuItemClickListener {
    final ShoppingCartFragment fragment;

    ClearCartMenuItemListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_menu:
                fragment.mWebview.loadUrl("javascript:deleteItem()");
                break;
        }
        // Returns true for every item id, so all menu clicks count as handled, even when no case
        // matches.
        return true;
    }
}
