/*
 * Binds WaitPayFragment's footer, total, select-all checkbox and pay-now views from the layout by
 * id, and clears them on reset.
 */
package com.veldania.zmall.ui.fragment.other;

import android.view.View;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;

public class WaitPayFragment$$ViewInjector<T extends com.veldania.zmall.ui.fragment.other.WaitPayFragment>
		extends com.veldania.zmall.ui.fragment.BasePageListFragment$$ViewInjector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		// The parent binds the base list views first, and this method then binds its own four
		// fields.
		super.inject(finder, target, source);
		View view;
		// A missing id makes findRequiredView fail, so the layout must contain all four ids;
		// castView fits each view to its field type.
		view = finder.findRequiredView(source, R.id.rl_footer, "field 'mRlFooter'");
		target.mRlFooter = finder.castView(view, R.id.rl_footer, "field 'mRlFooter'");
		view = finder.findRequiredView(source, R.id.all_money, "field 'allMoney'");
		target.allMoney = finder.castView(view, R.id.all_money, "field 'allMoney'");
		view = finder.findRequiredView(source, R.id.all_cb_select, "field 'mCbAllSelected'");
		target.mCbAllSelected = finder.castView(view, R.id.all_cb_select, "field 'mCbAllSelected'");
		view = finder.findRequiredView(source, R.id.ll_pay_now, "field 'mLlPayNow'");
		target.mLlPayNow = finder.castView(view, R.id.ll_pay_now, "field 'mLlPayNow'");
	}

	@Override
	public void reset(T target) {
		// The fields are nulled after the parent's reset, so no reference to a view is kept after
		// the layout is released.
		super.reset(target);
		target.mRlFooter = null;
		target.allMoney = null;
		target.mCbAllSelected = null;
		target.mLlPayNow = null;
	}
}
