/*
 * Adds the scroll-to-top button to the base bindings. This view is required, so a layout without
 * btn_top fails at bind time. reset clears the base fields first and then the button.
 */
package com.veldania.zmall.ui.fragment;

import android.widget.Button;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;

public class BasePageListFragment$$ViewInjector<T extends BasePageListFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    target.mTopbutton = (Button) finder.castView(finder.findRequiredView(source, R.id.btn_top, "field 'mTopbutton'"), R.id.btn_top, "field 'mTopbutton'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mTopbutton = null;
  }
}
