/*
 * Binds the review-result screen's views to its fields and clears them again. inject first lets
 * the BaseActivity binder fill the inherited fields. It then looks up nine views by resource id
 * and casts each to its field's declared type; the string passed along names the field for the
 * error raised when a view is missing. reset mirrors this: it calls the base reset and then sets
 * the same nine fields to null, so the activity keeps no view references after unbinding.
 */
package com.veldania.zmall.ui.activity;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;

public class ShenHeResultActivity$$ViewInjector<T extends ShenHeResultActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    // findRequiredView fails rather than returning null when the layout lacks the id, so every
    // listed id must exist in the inflated layout.
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.result_name, "field 'mTvName'"), R.id.result_name, "field 'mTvName'");
    target.mTvPrice = finder.castView(finder.findRequiredView(source, R.id.result_gd_price, "field 'mTvPrice'"), R.id.result_gd_price, "field 'mTvPrice'");
    target.mTvGdNum = finder.castView(finder.findRequiredView(source, R.id.result_gd_num, "field 'mTvGdNum'"), R.id.result_gd_num, "field 'mTvGdNum'");
    target.mTvOrderid = finder.castView(finder.findRequiredView(source, R.id.result_gd_orderid, "field 'mTvOrderid'"), R.id.result_gd_orderid, "field 'mTvOrderid'");
    target.mTvTime = finder.castView(finder.findRequiredView(source, R.id.result_gd_time, "field 'mTvTime'"), R.id.result_gd_time, "field 'mTvTime'");
    target.mTvReson = finder.castView(finder.findRequiredView(source, R.id.tv_reson, "field 'mTvReson'"), R.id.tv_reson, "field 'mTvReson'");
    target.mTvPhone = finder.castView(finder.findRequiredView(source, R.id.kefu_dianhua, "field 'mTvPhone'"), R.id.kefu_dianhua, "field 'mTvPhone'");
    target.mIvGdPic = finder.castView(finder.findRequiredView(source, R.id.result_gd_pic, "field 'mIvGdPic'"), R.id.result_gd_pic, "field 'mIvGdPic'");
    target.mLlPhone = finder.castView(finder.findRequiredView(source, R.id.ll_phone, "field 'mLlPhone'"), R.id.ll_phone, "field 'mLlPhone'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvGdNum = null;
    target.mTvOrderid = null;
    target.mTvTime = null;
    target.mTvReson = null;
    target.mTvPhone = null;
    target.mIvGdPic = null;
    target.mLlPhone = null;
  }
}
