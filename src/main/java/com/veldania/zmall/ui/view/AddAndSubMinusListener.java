/*
 * Minus button handler: each click steps the stepper's count down by one, but never below 0.
 */
package com.veldania.zmall.ui.view;

import android.view.View;

class AddAndSubMinusListener implements View.OnClickListener {
    final AddAndSubView view;

    AddAndSubMinusListener(AddAndSubView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.step(-1);
    }
}
