/*
 * Plus button handler: each click steps the stepper's count up by one.
 */
package com.veldania.zmall.ui.view;

import android.view.View;

class AddAndSubPlusListener implements View.OnClickListener {
    final AddAndSubView view;

    AddAndSubPlusListener(AddAndSubView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.step(1);
    }
}
