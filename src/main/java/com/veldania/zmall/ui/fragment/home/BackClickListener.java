package com.veldania.zmall.ui.fragment.home;

import android.app.Activity;
import android.view.View;

/**
 * The back arrow of the cart when it has a screen of its own: closes that screen.
 */
class BackClickListener implements View.OnClickListener {
    final ShoppingCartFragment fragment;
    final Activity activity;

    BackClickListener(ShoppingCartFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
