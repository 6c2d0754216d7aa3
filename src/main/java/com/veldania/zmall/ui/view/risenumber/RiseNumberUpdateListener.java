/*
 * Writes each frame's current integer value from the animator into the RiseNumberTextView as its
 * text.
 */
package com.veldania.zmall.ui.view.risenumber;

import android.animation.ValueAnimator;

class RiseNumberUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final RiseNumberTextView view;

    RiseNumberUpdateListener(RiseNumberTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setText(String.valueOf(animation.getAnimatedValue()));
    }
}
