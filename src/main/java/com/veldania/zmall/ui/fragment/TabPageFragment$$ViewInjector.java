/*
 * ButterKnife binder for TabPageFragment: inject binds the base fields first, then finds the view
 * with id pager in source and stores it in mViewPager; reset clears it again.
 */
package com.veldania.zmall.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;

public class TabPageFragment$$ViewInjector<T extends TabPageFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails when the layout lacks this id, so every TabPageFragment layout must
    // contain pager.
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    // Dropping the reference lets the pager be freed once the fragment's view is gone.
    target.mViewPager = null;
  }
}
