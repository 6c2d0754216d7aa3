/*
 * Runs a search from the search box of LylHotAndRecentSearchFragment when the Enter key is
 * released, then hides the soft keyboard.
 */
package com.veldania.zmall.ui.fragment.home;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.veldania.zmall.mygj.R;
import com.veldania.zmall.util.KeyboardUtil;

class LylHotAndRecentKeyListener implements View.OnKeyListener {
    final LylHotAndRecentSearchFragment fragment;

    LylHotAndRecentKeyListener(LylHotAndRecentSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only key-up is handled, so one press of Enter triggers one search rather than one for
        // each down and up event.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                String word = fragment.mEtSearch.getText().toString();
                // When the box is empty, the hint is searched instead, but only if the hint
                // differs from the et_search string; otherwise the empty word is passed to search
                // as it is.
                if (TextUtils.isEmpty(word)) {
                    if (!fragment.mEtSearch.getHint().toString().equals(fragment.getString(R.string.et_search))) {
                        word = fragment.mEtSearch.getHint().toString();
                    }
                }
                fragment.search(word);
                KeyboardUtil.hideSoftInput((Activity) fragment.context);
                // Returning false leaves the key event unconsumed, so the view's own key handling
                // still runs.
                return false;
            }
        }
        return false;
    }
}
