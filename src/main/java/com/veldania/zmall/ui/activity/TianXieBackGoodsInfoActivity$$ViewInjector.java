/*
 * Binds the return-logistics form's views. After the base binder runs, it looks up the courier
 * spinner, the order-number text, the tracking-number and fee inputs, and the submit container by
 * id, casting each to its field type. reset calls the base reset and nulls the same five fields. A
 * missing id makes findRequiredView fail with a message naming the field.
 */
package com.veldania.zmall.ui.activity;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;

public class TianXieBackGoodsInfoActivity$$ViewInjector<T extends TianXieBackGoodsInfoActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    target.mSpKuaidi = finder.castView(finder.findRequiredView(source, R.id.kuaidi_spinner, "field 'mSpKuaidi'"), R.id.kuaidi_spinner, "field 'mSpKuaidi'");
    target.mTvOrderId = finder.castView(finder.findRequiredView(source, R.id.orderid, "field 'mTvOrderId'"), R.id.orderid, "field 'mTvOrderId'");
    target.mEtWuLiuNum = finder.castView(finder.findRequiredView(source, R.id.wuliunum, "field 'mEtWuLiuNum'"), R.id.wuliunum, "field 'mEtWuLiuNum'");
    target.mEtWuLiuPrice = finder.castView(finder.findRequiredView(source, R.id.wuliuprice, "field 'mEtWuLiuPrice'"), R.id.wuliuprice, "field 'mEtWuLiuPrice'");
    target.mLlSubmit = finder.castView(finder.findRequiredView(source, R.id.ll_no_rec, "field 'mLlSubmit'"), R.id.ll_no_rec, "field 'mLlSubmit'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mSpKuaidi = null;
    target.mTvOrderId = null;
    target.mEtWuLiuNum = null;
    target.mEtWuLiuPrice = null;
    target.mLlSubmit = null;
  }
}
