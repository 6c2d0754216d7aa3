/*
 * Binds the username field, password field and login button of LoginDzActivity after the base
 * injector's views, and clears them in reset. findRequiredView fails with the quoted field name if
 * the layout lacks an id, and castView casts each view to EditText or Button.
 */
package com.veldania.zmall.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.BaseActivity$$ViewInjector;

public class LoginDzActivity$$ViewInjector<T extends LoginDzActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_login_username, "field 'mEtUserName'");
    target.mEtUserName = (EditText) finder.castView(view, R.id.et_login_username, "field 'mEtUserName'");
    view = finder.findRequiredView(source, R.id.et_login_pwd, "field 'mEtPwd'");
    target.mEtPwd = (EditText) finder.castView(view, R.id.et_login_pwd, "field 'mEtPwd'");
    view = finder.findRequiredView(source, R.id.btn_login_login, "field 'mBtnLogin'");
    target.mBtnLogin = (Button) finder.castView(view, R.id.btn_login_login, "field 'mBtnLogin'");
  }

  /**
   * Base reset runs first; then the three fields are nulled so the activity releases these views.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mEtUserName = null;
    target.mEtPwd = null;
    target.mBtnLogin = null;
  }
}
