/*
 * Binds StoreActivity's toolbar and goods grid by resource id after the base binder runs, and
 * reset nulls the same two fields after the base reset, so both ids must exist in the layout.
 */
package com.veldania.zmall.ui.activity;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;

public class StoreActivity$$ViewInjector<T extends StoreActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mGvGoods = finder.castView(finder.findRequiredView(source, R.id.gv_store, "field 'mGvGoods'"), R.id.gv_store, "field 'mGvGoods'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mToolbar = null;
    target.mGvGoods = null;
  }
}
