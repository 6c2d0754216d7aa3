/*
 * Binds the two progress views that every BaseActivity layout may contain. findOptionalView
 * returns null when an id is absent, so either field can stay null for layouts without it; reset
 * clears both.
 */
package com.veldania.zmall.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;

public class BaseActivity$$ViewInjector<T extends com.veldania.zmall.ui.activity.BaseActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findOptionalView(source, R.id.pb_helper, null);
    target.mPbHelper = finder.castView(view, R.id.pb_helper, "field 'mPbHelper'");
    view = finder.findOptionalView(source, R.id.progress_wheel, null);
    target.mMProgressWheel = finder.castView(view, R.id.progress_wheel, "field 'mMProgressWheel'");
  }

  @Override public void reset(T target) {
    target.mPbHelper = null;
    target.mMProgressWheel = null;
  }
}
