/*
 * Binds ImageViewActivity's three view fields after the base bindings have run. inject looks up
 * each id in the source and casts it to the field's type, and reset clears the same fields again.
 */
package com.veldania.zmall.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.view.ViewPagerFixed;

public class ImageViewActivity$$ViewInjector<T extends com.veldania.zmall.ui.activity.ImageViewActivity> extends com.veldania.zmall.ui.activity.BaseActivity$$ViewInjector<T> {
  /**
   * findRequiredView throws with the description string when the id is absent from the layout, so
   * every one of these views must exist.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.position, "field 'mPosition'");
    target.mPosition = (TextView) finder.castView(view, R.id.position, "field 'mPosition'");
    view = finder.findRequiredView(source, R.id.sum, "field 'mSum'");
    target.mSum = (TextView) finder.castView(view, R.id.sum, "field 'mSum'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = (ViewPagerFixed) finder.castView(view, R.id.pager, "field 'mPager'");
  }

  /**
   * Clears the fields after the superclass reset so the activity no longer holds views from a
   * layout that has gone.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mPosition = null;
    target.mSum = null;
    target.mPager = null;
  }
}
