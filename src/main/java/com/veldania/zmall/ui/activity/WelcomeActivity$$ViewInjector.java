/*
 * Binds WelcomeActivity's landing image view after the base class's views, and clears it on reset.
 */
package com.veldania.zmall.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;

public class WelcomeActivity$$ViewInjector<T extends WelcomeActivity> extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);
        View view;
        // A required lookup: a layout without iv_landingpage fails here, and the quoted text names
        // mIvLandingpage in that error.
        view = finder.findRequiredView(source, R.id.iv_landingpage, "field 'mIvLandingpage'");
        target.mIvLandingpage = finder.castView(view, R.id.iv_landingpage, "field 'mIvLandingpage'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);
        // Cleared after the base reset, so the activity no longer holds the view.
        target.mIvLandingpage = null;
    }
}
