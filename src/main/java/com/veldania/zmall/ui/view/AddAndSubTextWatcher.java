package com.veldania.zmall.ui.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Every change of the count's text, typed or set, goes to the view's listener.
 */
class AddAndSubTextWatcher implements TextWatcher {
    final AddAndSubView view;

    AddAndSubTextWatcher(AddAndSubView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        view.numChanged(s.toString());
    }
}
