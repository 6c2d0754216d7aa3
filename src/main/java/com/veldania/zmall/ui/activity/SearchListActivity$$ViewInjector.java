/*
 * Binds the search screen's views onto a SearchListActivity and clears them again. inject runs the
 * base binding first so inherited fields are set, then looks up six views by id and casts each to
 * its field's type. reset nulls the same six fields after the base reset, so every field bound in
 * inject is cleared in reset.
 */
package com.veldania.zmall.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;

public class SearchListActivity$$ViewInjector<T extends com.veldania.zmall.ui.activity.SearchListActivity> extends com.veldania.zmall.ui.activity.BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field text when the id is not in the source, so a
    // layout without any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.fl_list, "field 'mFlList'");
    target.mFlList = finder.castView(view, R.id.fl_list, "field 'mFlList'");
    view = finder.findRequiredView(source, R.id.search, "field 'mSearch'");
    target.mSearch = finder.castView(view, R.id.search, "field 'mSearch'");
    view = finder.findRequiredView(source, R.id.blur_image, "field 'mBlurImage'");
    target.mBlurImage = finder.castView(view, R.id.blur_image, "field 'mBlurImage'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.lv_expandview, "field 'mLvExpandview'");
    target.mLvExpandview = finder.castView(view, R.id.lv_expandview, "field 'mLvExpandview'");
    view = finder.findRequiredView(source, R.id.lv_drawer, "field 'mLvDrawer'");
    target.mLvDrawer = finder.castView(view, R.id.lv_drawer, "field 'mLvDrawer'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    // Dropping these references means the activity no longer points at the old view hierarchy
    // after reset.
    target.mFlList = null;
    target.mSearch = null;
    target.mBlurImage = null;
    target.mDrawerLayout = null;
    target.mLvExpandview = null;
    target.mLvDrawer = null;
  }
}
