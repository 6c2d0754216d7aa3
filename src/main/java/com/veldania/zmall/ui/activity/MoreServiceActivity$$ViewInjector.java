/*
 * Binds MoreServiceActivity's seven Button fields by id after the base bindings have run, and
 * reset clears them again. Each lookup pairs findRequiredView, which throws with the description
 * string when the id is missing, with castView, which casts the found view to Button. So every
 * listed id must exist in the layout used by the activity. The description names the field, so an
 * error points at the declaration to check.
 */
package com.veldania.zmall.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;

public class MoreServiceActivity$$ViewInjector<T extends com.veldania.zmall.ui.activity.MoreServiceActivity> extends com.veldania.zmall.ui.activity.BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Each pair of lines finds one id in the source and stores the cast Button in the matching
    // field of the target.
    view = finder.findRequiredView(source, R.id.wuliu, "field 'mBtnWuLiu'");
    target.mBtnWuLiu = (Button) finder.castView(view, R.id.wuliu, "field 'mBtnWuLiu'");
    view = finder.findRequiredView(source, R.id.backgoodsrecords, "field 'mBtnBackGoodsRec'");
    target.mBtnBackGoodsRec = (Button) finder.castView(view, R.id.backgoodsrecords, "field 'mBtnBackGoodsRec'");
    view = finder.findRequiredView(source, R.id.helpcenter, "field 'mBtnHelp'");
    target.mBtnHelp = (Button) finder.castView(view, R.id.helpcenter, "field 'mBtnHelp'");
    view = finder.findRequiredView(source, R.id.kuaixun, "field 'mBtnKuaiXun'");
    target.mBtnKuaiXun = (Button) finder.castView(view, R.id.kuaixun, "field 'mBtnKuaiXun'");
    view = finder.findRequiredView(source, R.id.mycolection, "field 'mBtnMyCole'");
    target.mBtnMyCole = (Button) finder.castView(view, R.id.mycolection, "field 'mBtnMyCole'");
    view = finder.findRequiredView(source, R.id.lianxikefu, "field 'mBtnLianXi'");
    target.mBtnLianXi = (Button) finder.castView(view, R.id.lianxikefu, "field 'mBtnLianXi'");
    view = finder.findRequiredView(source, R.id.advices, "field 'mBtnAdvices'");
    target.mBtnAdvices = (Button) finder.castView(view, R.id.advices, "field 'mBtnAdvices'");
  }

  /**
   * Runs after the superclass reset so that all seven fields no longer refer to views from a
   * discarded layout.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mBtnWuLiu = null;
    target.mBtnBackGoodsRec = null;
    target.mBtnHelp = null;
    target.mBtnKuaiXun = null;
    target.mBtnMyCole = null;
    target.mBtnLianXi = null;
    target.mBtnAdvices = null;
  }
}
