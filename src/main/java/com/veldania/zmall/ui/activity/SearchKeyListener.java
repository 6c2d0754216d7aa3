/*
 * Runs a keyword search when Enter is pressed in the search field: it clears the shelf
 * restriction and the filters, hides the keyboard and refreshes the goods list.
 */
package com.veldania.zmall.ui.activity;

import android.view.KeyEvent;
import android.view.View;

import com.veldania.zmall.util.KeyboardUtil;

class SearchKeyListener implements View.OnKeyListener {

	final SearchListActivity activity;
	
	SearchKeyListener(SearchListActivity activity)
	{
		this.activity = activity;
	}
	/**
	 * 关键字搜索
	 */
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Resetting shelfId to 0 and the filters makes the keyword search not stay limited to
			// the shelf and the drawer's choices made before; the answer brings the word's filters.
			activity.shelfId = 0;
			activity.filters = null;
			KeyboardUtil.hideKeyboard(activity);
            activity.commodityFragment.refresh();
		}
		// Returning false leaves the key event unconsumed, so the view's own handling still runs.
		return false;
	}
}
