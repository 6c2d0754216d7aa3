/*
 * Binds and clears BaseFragment's toolbar, title and progress-helper fields from a view source.
 * Each lookup is optional, so a layout without one of these ids leaves that field null instead of
 * failing. castView casts the view it finds and names the field in its error text.
 */
package com.veldania.zmall.ui.fragment;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldania.zmall.componet.ProgressBarHelper;
import com.veldania.zmall.mygj.R;

public class BaseFragment$$ViewInjector<T extends BaseFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mToolbar = (Toolbar) finder.castView(finder.findOptionalView(source, R.id.toolbar, null), R.id.toolbar, "field 'mToolbar'");
    target.mToolbarTitle = (TextView) finder.castView(finder.findOptionalView(source, R.id.toolbar_title, null), R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mPbHelper = (ProgressBarHelper) finder.castView(finder.findOptionalView(source, R.id.pb_helper, null), R.id.pb_helper, "field 'mPbHelper'");
  }

  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mPbHelper = null;
  }
}
