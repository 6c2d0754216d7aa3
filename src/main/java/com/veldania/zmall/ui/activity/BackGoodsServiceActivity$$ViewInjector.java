/*
 * Binds the layout views of BackGoodsServiceActivity to its fields and clears them again. inject
 * first lets the base binder fill the progress views, then looks up each required view by id and
 * casts it to the field's type; reset clears the base fields and then these fields.
 */
package com.veldania.zmall.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;

/**
 * The type bound on T lets this binder write straight into the activity's package-visible fields.
 */
public class BackGoodsServiceActivity$$ViewInjector<T extends com.veldania.zmall.ui.activity.BackGoodsServiceActivity> extends com.veldania.zmall.ui.activity.BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Calling the parent first means mPbHelper and mMProgressWheel are bound before the
    // screen-specific views.
    super.inject(finder, target, source);

    View view;
    // findRequiredView reports an error naming the quoted field if the layout lacks this id, so
    // every view bound here must exist in activity_backgoodsservice.
    view = finder.findRequiredView(source, R.id.ll_no_rec, "field 'mLlNoRec'");
    // castView converts the found View to the field's declared type, for example LinearLayout for
    // mLlNoRec.
    target.mLlNoRec = finder.castView(view, R.id.ll_no_rec, "field 'mLlNoRec'");
    view = finder.findRequiredView(source, R.id.ll_yes_rec, "field 'mLlYesRec'");
    target.mLlYesRec = finder.castView(view, R.id.ll_yes_rec, "field 'mLlYesRec'");
    view = finder.findRequiredView(source, R.id.linearLayout1, "field 'mLlLinearLayout'");
    target.mLlLinearLayout = finder.castView(view, R.id.linearLayout1, "field 'mLlLinearLayout'");
    view = finder.findRequiredView(source, R.id.service_gd_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.service_gd_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.service_gd_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.service_gd_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.service_gd_orderid, "field 'mTvOrderId'");
    target.mTvOrderId = finder.castView(view, R.id.service_gd_orderid, "field 'mTvOrderId'");
    view = finder.findRequiredView(source, R.id.service_gd_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.service_gd_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.service_tv_submit, "field 'mTvSubmit'");
    target.mTvSubmit = finder.castView(view, R.id.service_tv_submit, "field 'mTvSubmit'");
    view = finder.findRequiredView(source, R.id.service_gd_pic, "field 'mIvPic'");
    target.mIvPic = finder.castView(view, R.id.service_gd_pic, "field 'mIvPic'");
    view = finder.findRequiredView(source, R.id.back_goods_reson, "field 'mEtReson'");
    target.mEtReson = finder.castView(view, R.id.back_goods_reson, "field 'mEtReson'");
  }

  /**
   * Clearing the fields drops the activity's references to its views; the parent reset clears the
   * progress fields first.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mLlNoRec = null;
    target.mLlYesRec = null;
    target.mLlLinearLayout = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvOrderId = null;
    target.mTvTime = null;
    target.mTvSubmit = null;
    target.mIvPic = null;
    target.mEtReson = null;
  }
}
