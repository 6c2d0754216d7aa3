/*
 * Binds the phone field, privacy checkbox and send button of RegisterActivity after the base
 * injector's views, and nulls them in reset. findRequiredView fails with the quoted field name if
 * an id is missing from the layout, and castView casts to EditText, CheckBox or Button.
 */
package com.veldania.zmall.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.BaseActivity$$ViewInjector;

public class RegisterActivity$$ViewInjector<T extends RegisterActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.cb_privacy_agree, "field 'mCbAgree'");
    target.mCbAgree = (CheckBox) finder.castView(view, R.id.cb_privacy_agree, "field 'mCbAgree'");
    view = finder.findRequiredView(source, R.id.btn_send, "field 'mBtSend'");
    target.mBtSend = (Button) finder.castView(view, R.id.btn_send, "field 'mBtSend'");
  }

  /**
   * Base reset first, then the three fields are cleared so the activity drops its references to
   * the views.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mEtPhone = null;
    target.mCbAgree = null;
    target.mBtSend = null;
  }
}
