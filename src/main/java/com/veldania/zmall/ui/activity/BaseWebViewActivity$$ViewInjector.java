/*
 * Binds the required webview id into mWebview after the base progress views, and clears it again
 * on reset.
 */
package com.veldania.zmall.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;

public class BaseWebViewActivity$$ViewInjector<T extends com.veldania.zmall.ui.activity.BaseWebViewActivity> extends com.veldania.zmall.ui.activity.BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // The layout must contain webview, or binding fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.webview, "field 'mWebview'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mWebview = null;
  }
}
