/*
 * Keeps the feedback form's character count current by writing the field's length into the
 * fragment's mTvNum label after every edit.
 */
package com.veldania.zmall.ui.fragment.setting;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters the feedback content has.
 */
class FeedBackTextWatcher implements TextWatcher {
    final FeedBackFragment fragment;

    FeedBackTextWatcher(FeedBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, twelve characters show as 已输入12字.
        fragment.mTvNum.setText("已输入" + s.length() + "字");
    }
}
