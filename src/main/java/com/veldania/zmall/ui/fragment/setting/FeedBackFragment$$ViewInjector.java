/*
 * Binds FeedBackFragment's content field, contact field and counter text view to their layout ids
 * after the base binding. reset sets all three back to null.
 */
package com.veldania.zmall.ui.fragment.setting;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.fragment.BaseFragment$$ViewInjector;

public class FeedBackFragment$$ViewInjector<T extends FeedBackFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    // findRequiredView fails with a message naming the field when the id is missing, so the layout
    // must keep all three ids.
    target.mEtContent = finder.castView(finder.findRequiredView(source, R.id.et_feedback_content, "field 'mEtContent'"), R.id.et_feedback_content, "field 'mEtContent'");
    target.mEtPhone = finder.castView(finder.findRequiredView(source, R.id.et_feedback_phone, "field 'mEtPhone'"), R.id.et_feedback_phone, "field 'mEtPhone'");
    target.mTvNum = finder.castView(finder.findRequiredView(source, R.id.tv_write_num, "field 'mTvNum'"), R.id.tv_write_num, "field 'mTvNum'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mEtContent = null;
    target.mEtPhone = null;
    target.mTvNum = null;
  }
}
