/*
 * Binds the code field, nickname field, complete and resend buttons, and phone label of
 * RegisterCommitActivity after the base injector's views, and clears them in reset.
 * findRequiredView fails with the quoted field name if the layout lacks an id. castView casts each
 * view to EditText, Button or TextView, and the activity uses all five straight after
 * super.onCreate.
 */
package com.veldania.zmall.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.BaseActivity$$ViewInjector;

public class RegisterCommitActivity$$ViewInjector<T extends RegisterCommitActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_login_validte_code, "field 'mEtCode'");
    target.mEtCode = (EditText) finder.castView(view, R.id.et_login_validte_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.et_login_validte_nicheng, "field 'mEtNickName'");
    target.mEtNickName = (EditText) finder.castView(view, R.id.et_login_validte_nicheng, "field 'mEtNickName'");
    view = finder.findRequiredView(source, R.id.btn_login_complete, "field 'mBtnComplete'");
    target.mBtnComplete = (Button) finder.castView(view, R.id.btn_login_complete, "field 'mBtnComplete'");
    view = finder.findRequiredView(source, R.id.btn_resend, "field 'mBtnResend'");
    target.mBtnResend = (Button) finder.castView(view, R.id.btn_resend, "field 'mBtnResend'");
    view = finder.findRequiredView(source, R.id.tv_login_send_msg_phone_number, "field 'mTvPhone'");
    target.mTvPhone = (TextView) finder.castView(view, R.id.tv_login_send_msg_phone_number, "field 'mTvPhone'");
  }

  /**
   * The base reset runs first; then all five fields are nulled so the activity stops holding these
   * views.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mEtCode = null;
    target.mEtNickName = null;
    target.mBtnComplete = null;
    target.mBtnResend = null;
    target.mTvPhone = null;
  }
}
