/*
 * Starts a search when Enter is released in the hot-and-recent search box, then hides the soft
 * keyboard.
 */
package com.veldania.zmall.ui.fragment.home;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.veldania.zmall.mygj.R;
import com.veldania.zmall.util.KeyboardUtil;

class HotAndRecentKeyListener implements View.OnKeyListener {

    final HotAndRecentSearchFragment fragment;

    HotAndRecentKeyListener(HotAndRecentSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // If the event is a key-up event on the "enter" button
        if ((event.getAction() == KeyEvent.ACTION_UP) &&
                (keyCode == KeyEvent.KEYCODE_ENTER)) {
            String query = fragment.mEtSearch.getText().toString();

            // An empty box falls back to the hint, but only when the hint differs from the default
            // et_search string. So a default word placed in the hint is searched on Enter, while
            // the default hint searches an empty string.
            if (TextUtils.isEmpty(query) && !fragment.mEtSearch.getHint().toString().equals(fragment.getString(R.string.et_search))) {
                query = fragment.mEtSearch.getHint().toString();
            }

            fragment.search(query);
            // 隐藏键盘
            KeyboardUtil.hideSoftInput((Activity) fragment.context);
        }
        // Returning false leaves the key event unconsumed, so the EditText still handles it.
        return false;
    }
}
