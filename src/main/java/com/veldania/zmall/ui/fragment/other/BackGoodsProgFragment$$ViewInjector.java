/*
 * Binds BackGoodsProgFragment's state, reason, description and panel views from the layout by id,
 * and clears those fields again on reset.
 */
package com.veldania.zmall.ui.fragment.other;

import android.view.View;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;

public class BackGoodsProgFragment$$ViewInjector<T extends com.veldania.zmall.ui.fragment.other.BackGoodsProgFragment>
		extends com.veldania.zmall.ui.fragment.BasePageListFragment$$ViewInjector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		// The parent binds the base list fragment's views first, and this method then binds its
		// own four fields.
		super.inject(finder, target, source);
		View view;
		// findRequiredView fails when an id is missing from the layout, and castView casts each
		// view to its field's type.
		view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
		target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
		view = finder.findRequiredView(source, R.id.tv_reson, "field 'mTvReson'");
		target.mTvReson = finder.castView(view, R.id.tv_reson, "field 'mTvReson'");
		view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
		target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
		view = finder.findRequiredView(source, R.id.showronot, "field 'mLlShow'");
		target.mLlShow = finder.castView(view, R.id.showronot, "field 'mLlShow'");
	}

	@Override
	public void reset(T target) {
		// Nulling the fields after the parent's reset drops references to views that are no longer
		// in use.
		super.reset(target);
		target.mTvState = null;
		target.mTvReson = null;
		target.mTvDesc = null;
		target.mLlShow = null;
	}
}
