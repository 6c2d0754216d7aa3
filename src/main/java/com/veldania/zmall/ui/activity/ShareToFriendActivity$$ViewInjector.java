/*
 * Binds the share screen's QR image, two text views and share button onto a ShareToFriendActivity
 * after the base binding. reset nulls the same four fields after the base reset, keeping the bound
 * and cleared fields matched.
 */
package com.veldania.zmall.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;

public class ShareToFriendActivity$$ViewInjector<T extends com.veldania.zmall.ui.activity.ShareToFriendActivity> extends com.veldania.zmall.ui.activity.BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Fails with the quoted field text if the id is missing from the layout, before any later view
    // is bound.
    view = finder.findRequiredView(source, R.id.img_share_code, "field 'imgShareCode'");
    target.imgShareCode = finder.castView(view, R.id.img_share_code, "field 'imgShareCode'");
    view = finder.findRequiredView(source, R.id.text_mallName, "field 'textMallName'");
    target.textMallName = finder.castView(view, R.id.text_mallName, "field 'textMallName'");
    view = finder.findRequiredView(source, R.id.text_info, "field 'textInfo'");
    target.textInfo = finder.castView(view, R.id.text_info, "field 'textInfo'");
    view = finder.findRequiredView(source, R.id.button_share_to_friend, "field 'buttonShareToFriend'");
    target.buttonShareToFriend = finder.castView(view, R.id.button_share_to_friend, "field 'buttonShareToFriend'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.imgShareCode = null;
    target.textMallName = null;
    target.textInfo = null;
    target.buttonShareToFriend = null;
  }
}
