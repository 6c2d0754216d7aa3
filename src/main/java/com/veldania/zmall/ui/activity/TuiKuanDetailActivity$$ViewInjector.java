/*
 * Binds the refund-detail views. After the base binder runs, it finds the refund amount, the two
 * further amount fields, the status and the application time by id, and casts each to its field's
 * declared type. reset calls the base reset and then nulls all five fields, so no view references
 * outlive the unbinding. Each id must exist, because findRequiredView fails on a missing one.
 */
package com.veldania.zmall.ui.activity;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;

public class TuiKuanDetailActivity$$ViewInjector<T extends TuiKuanDetailActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    target.mTvTKMoney = finder.castView(finder.findRequiredView(source, R.id.tuikuan_money, "field 'mTvTKMoney'"), R.id.tuikuan_money, "field 'mTvTKMoney'");
    target.mTvTKMoneyZFB = finder.castView(finder.findRequiredView(source, R.id.tuikuan_money_zfb, "field 'mTvTKMoneyZFB'"), R.id.tuikuan_money_zfb, "field 'mTvTKMoneyZFB'");
    target.mTvTKMoneyZSB = finder.castView(finder.findRequiredView(source, R.id.tuikuan_money_zsb, "field 'mTvTKMoneyZSB'"), R.id.tuikuan_money_zsb, "field 'mTvTKMoneyZSB'");
    target.mTvTKState = finder.castView(finder.findRequiredView(source, R.id.tuikuan_state, "field 'mTvTKState'"), R.id.tuikuan_state, "field 'mTvTKState'");
    target.mTvTKSQTime = finder.castView(finder.findRequiredView(source, R.id.tuikuan_sq_time, "field 'mTvTKSQTime'"), R.id.tuikuan_sq_time, "field 'mTvTKSQTime'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mTvTKMoney = null;
    target.mTvTKMoneyZFB = null;
    target.mTvTKMoneyZSB = null;
    target.mTvTKState = null;
    target.mTvTKSQTime = null;
  }
}
