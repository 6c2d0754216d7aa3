/*
 * Binds the four view fields of a return-goods list row from a source object and nulls them on
 * reset. Each field is looked up by id and cast to its declared widget type, and reset must name
 * the same fields that inject sets.
 */
package com.veldania.zmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;

public class BackGoodsAdapter$$ViewInjector<T extends BackGoodsAdapter> implements ButterKnife.Injector<T> {
  /**
   * A missing id or a view of another class makes binding fail here, with the quoted field name in
   * the error.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.mIvBackGoodsPic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.backgoods_pic, "field 'mIvBackGoodsPic'"), R.id.backgoods_pic, "field 'mIvBackGoodsPic'");
    target.mTvBackGoodsName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.backgoods_name, "field 'mTvBackGoodsName'"), R.id.backgoods_name, "field 'mTvBackGoodsName'");
    target.mLlContentService = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_contentservice, "field 'mLlContentService'"), R.id.ll_contentservice, "field 'mLlContentService'");
    target.mLlBackGoods = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_backgoods, "field 'mLlBackGoods'"), R.id.ll_backgoods, "field 'mLlBackGoods'");
  }

  /**
   * Clears the references so the adapter stops holding the previous row's views.
   */
  @Override public void reset(T target) {
    target.mIvBackGoodsPic = null;
    target.mTvBackGoodsName = null;
    target.mLlContentService = null;
    target.mLlBackGoods = null;
  }
}
