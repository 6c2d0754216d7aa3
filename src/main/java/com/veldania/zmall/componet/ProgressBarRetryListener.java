package com.veldania.zmall.componet;

import android.view.View;

/**
 * A tap on the helper reloads only while it shows the error tip.
 */
class ProgressBarRetryListener implements View.OnClickListener {
    final ProgressBarHelper helper;

    ProgressBarRetryListener(ProgressBarHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        ProgressBarHelper.ProgressBarClickListener listener = helper.getProgressBarClickListener();
        if (helper.error && listener != null) {
            listener.clickRefresh();
        }
    }
}
