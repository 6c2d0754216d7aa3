package com.veldania.zmall.ui.activity;

import android.view.animation.Animation;

/**
 * When the landing animation ends, the welcome screen moves on as a tap on the image does.
 */
class LandingAnimationListener implements Animation.AnimationListener {
    final WelcomeActivity activity;

    LandingAnimationListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.onClick(activity.mIvLandingpage);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
