/*
 * Binds MainActivity's tab host and tab widget after the base class's views, and clears both in
 * reset.
 */
package com.veldania.zmall.ui.activity;

import butterknife.ButterKnife;

public class MainActivity$$ViewInjector<T extends MainActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    // findRequiredView fails when the layout lacks either of the platform tab ids.
    target.mTabHost = finder.castView(finder.findRequiredView(source, android.R.id.tabhost, "field 'mTabHost'"), android.R.id.tabhost, "field 'mTabHost'");
    target.mTabs = finder.castView(finder.findRequiredView(source, android.R.id.tabs, "field 'mTabs'"), android.R.id.tabs, "field 'mTabs'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mTabHost = null;
    target.mTabs = null;
  }
}
