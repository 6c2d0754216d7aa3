/*
 * Stands in for the swipe-back gesture library's SwipeBackActivity (not served by Maven Central).
 * It has no gesture: it keeps only the on/off flag that screens set, and they only ever turn it off.
 */
package com.veldania.zmall.ui.lib.app;

import android.support.v7.app.AppCompatActivity;

public class SwipeBackActivity extends AppCompatActivity {
    private final SwipeBackLayout swipeBackLayout = new SwipeBackLayout();

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public static class SwipeBackLayout {
        private boolean enableGesture = true;

        public void setEnableGesture(boolean enable) {
            enableGesture = enable;
        }
    }
}
