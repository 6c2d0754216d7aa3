/*
 * Starts a search from SearchFragment's box when Enter is released, then hides the soft keyboard,
 * using the same hint fallback as HotAndRecentKeyListener.
 */
package com.veldania.zmall.ui.fragment.home;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.veldania.zmall.mygj.R;
import com.veldania.zmall.util.KeyboardUtil;

class SearchKeyListener implements View.OnKeyListener {

    final SearchFragment fragment;

    SearchKeyListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // If the event is a key-up event on the "enter" button
        if ((event.getAction() == KeyEvent.ACTION_UP) &&
                (keyCode == KeyEvent.KEYCODE_ENTER)) {
            String query = fragment.mEtSearch.getText().toString();

            // For example, empty text with any hint other than the default et_search string
            // searches that hint. With the default hint, an empty string is searched.
            if (TextUtils.isEmpty(query) && !fragment.mEtSearch.getHint().toString().equals(fragment.getString(R.string.et_search))) {
                query = fragment.mEtSearch.getHint().toString();
            }

            fragment.search(query);
            // 隐藏键盘
            KeyboardUtil.hideSoftInput((Activity) fragment.context);
        }
        // Returning false lets the EditText go on handling the key.
        return false;
    }
};
