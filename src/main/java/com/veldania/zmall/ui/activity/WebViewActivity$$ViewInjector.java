/*
 * Binds WebViewActivity's back button after the base injector has bound the inherited views, and
 * clears it again on reset.
 */
package com.veldania.zmall.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;

public class WebViewActivity$$ViewInjector<T extends WebViewActivity> extends BaseWebViewActivity$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);
        View view;
        // A required lookup, so a layout without btn_back fails here; the quoted text names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack'");
        target.mBtnBack = finder.castView(view, R.id.btn_back, "field 'mBtnBack'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);
        // The parent's fields are reset first, then this class's own field.
        target.mBtnBack = null;
    }
}
