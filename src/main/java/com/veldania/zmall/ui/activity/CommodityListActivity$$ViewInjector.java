/*
 * Binds the required fl_list container into mFlList after the base progress views, and clears it
 * again on reset.
 */
package com.veldania.zmall.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;

public class CommodityListActivity$$ViewInjector<T extends com.veldania.zmall.ui.activity.CommodityListActivity> extends com.veldania.zmall.ui.activity.BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // activity_commodity_list must contain fl_list, which is also the container the list fragment
    // is added to.
    view = finder.findRequiredView(source, R.id.fl_list, "field 'mFlList'");
    target.mFlList = finder.castView(view, R.id.fl_list, "field 'mFlList'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mFlList = null;
  }
}
