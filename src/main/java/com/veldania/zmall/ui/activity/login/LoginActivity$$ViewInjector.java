/*
 * Binds LoginActivity's seven view fields to their layout ids after the base injector has run: the
 * username and password fields, the register, login and forget buttons, and the SMS-login text and
 * its icon. reset nulls the same seven fields after the base reset.
 */
package com.veldania.zmall.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.BaseActivity$$ViewInjector;

public class LoginActivity$$ViewInjector<T extends LoginActivity> extends BaseActivity$$ViewInjector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView throws when the id is missing and puts the quoted field name in the
    // message. A layout lacking any of these views therefore fails here instead of later in
    // onCreate.
    view = finder.findRequiredView(source, R.id.et_login_username, "field 'mEtUserName'");
    target.mEtUserName = finder.castView(view, R.id.et_login_username, "field 'mEtUserName'");
    view = finder.findRequiredView(source, R.id.et_login_pwd, "field 'mEtPwd'");
    target.mEtPwd = finder.castView(view, R.id.et_login_pwd, "field 'mEtPwd'");
    view = finder.findRequiredView(source, R.id.btn_login_register, "field 'mBtnRegister'");
    target.mBtnRegister = finder.castView(view, R.id.btn_login_register, "field 'mBtnRegister'");
    view = finder.findRequiredView(source, R.id.btn_login_login, "field 'mBtnLogin'");
    target.mBtnLogin = finder.castView(view, R.id.btn_login_login, "field 'mBtnLogin'");
    view = finder.findRequiredView(source, R.id.btn_login_forget, "field 'mBtnForget'");
    target.mBtnForget = finder.castView(view, R.id.btn_login_forget, "field 'mBtnForget'");
    view = finder.findRequiredView(source, R.id.tv_msg_login, "field 'mTvMsgLogin'");
    target.mTvMsgLogin = finder.castView(view, R.id.tv_msg_login, "field 'mTvMsgLogin'");
    // LoginActivity's onCreate hides this icon in mygj builds, so the layout must still contain it
    // for every build.
    view = finder.findRequiredView(source, R.id.iv_msg_login_icon, "field 'ivMsgLoginIcon'");
    target.ivMsgLoginIcon = finder.castView(view, R.id.iv_msg_login_icon, "field 'ivMsgLoginIcon'");
  }

  @Override
  public void reset(T target) {
    super.reset(target);

    target.mEtUserName = null;
    target.mEtPwd = null;
    target.mBtnRegister = null;
    target.mBtnLogin = null;
    target.mBtnForget = null;
    target.mTvMsgLogin = null;
    target.ivMsgLoginIcon = null;
  }
}
