/*
 * Binds the webview view into WebviewFragment's mWebview after the base binder runs, and reset
 * nulls the field after the base reset. The cast throws if the layout's webview view is not a
 * CustomWebView.
 */
package com.veldania.zmall.ui.fragment.home;

import android.view.View;

import butterknife.ButterKnife;

import com.veldania.zmall.componet.CustomWebView;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.fragment.BaseFragment$$ViewInjector;

public class WebviewFragment$$ViewInjector < T extends com.veldania.zmall.ui.fragment.home.WebviewFragment > extends BaseFragment$$ViewInjector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
        target.mWebview = (CustomWebView) finder.castView(view, R.id.webview, "field 'mWebview'");
    }

    @Override public void reset(T target) {
        super.reset(target);

        target.mWebview = null;
    }
}
