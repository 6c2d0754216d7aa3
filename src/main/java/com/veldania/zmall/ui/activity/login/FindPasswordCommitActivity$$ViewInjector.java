/*
 * Binds FindPasswordCommitActivity's code field, nickname field (reused for the new password),
 * complete and resend buttons, and phone label to their views by id. The base injector runs first.
 * reset clears the same five fields after the base reset.
 */
package com.veldania.zmall.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.BaseActivity$$ViewInjector;

public class FindPasswordCommitActivity$$ViewInjector<T extends FindPasswordCommitActivity> extends BaseActivity$$ViewInjector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Every lookup here is required. A layout without one of these ids makes inject fail with the
    // field name in the message, instead of the activity later touching a null view.
    view = finder.findRequiredView(source, R.id.et_login_validte_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_login_validte_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.et_login_validte_nicheng, "field 'mEtNickName'");
    target.mEtNickName = finder.castView(view, R.id.et_login_validte_nicheng, "field 'mEtNickName'");
    view = finder.findRequiredView(source, R.id.btn_login_complete, "field 'mBtnComplete'");
    target.mBtnComplete = finder.castView(view, R.id.btn_login_complete, "field 'mBtnComplete'");
    view = finder.findRequiredView(source, R.id.btn_resend, "field 'mBtnResend'");
    target.mBtnResend = finder.castView(view, R.id.btn_resend, "field 'mBtnResend'");
    view = finder.findRequiredView(source, R.id.tv_login_send_msg_phone_number, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_login_send_msg_phone_number, "field 'mTvPhone'");
  }

  @Override
  public void reset(T target) {
    super.reset(target);

    // Nulling the fields drops this target's references to its views once it is reset.
    target.mEtCode = null;
    target.mEtNickName = null;
    target.mBtnComplete = null;
    target.mBtnResend = null;
    target.mTvPhone = null;
  }
}
