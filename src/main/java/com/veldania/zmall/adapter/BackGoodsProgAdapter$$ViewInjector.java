/*
 * Binds and clears the three text fields of a progress-entry row: time, remark and handler name,
 * each found by id and cast to TextView.
 */
package com.veldania.zmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;

public class BackGoodsProgAdapter$$ViewInjector<T extends BackGoodsProgAdapter> implements ButterKnife.Injector<T> {
  /**
   * Each lookup fails with the quoted field name if the id is missing or the view is not a
   * TextView.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.mTvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.jindu_time, "field 'mTvTime'"), R.id.jindu_time, "field 'mTvTime'");
    target.mTvReson = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.reson, "field 'mTvReson'"), R.id.reson, "field 'mTvReson'");
    target.mTvPerson = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.jindu_jingban, "field 'mTvPerson'"), R.id.jindu_jingban, "field 'mTvPerson'");
  }

  @Override public void reset(T target) {
    target.mTvTime = null;
    target.mTvReson = null;
    target.mTvPerson = null;
  }
}
