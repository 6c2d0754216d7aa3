/*
 * Binds the three views of LoginByMsgActivity after the base injector has bound its own, and
 * clears them again in reset. Each lookup uses findRequiredView, so a layout without one of these
 * ids fails and names the quoted field; castView then turns the view into an EditText or Button.
 */
package com.veldania.zmall.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.BaseActivity$$ViewInjector;

public class LoginByMsgActivity$$ViewInjector<T extends LoginByMsgActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_login_validte_code, "field 'mEtLoginCode'");
    target.mEtLoginCode = (EditText) finder.castView(view, R.id.et_login_validte_code, "field 'mEtLoginCode'");
    view = finder.findRequiredView(source, R.id.btn_resend, "field 'mBtnResend'");
    target.mBtnResend = (Button) finder.castView(view, R.id.btn_resend, "field 'mBtnResend'");
    view = finder.findRequiredView(source, R.id.btn_login_complete, "field 'mBtnComplete'");
    target.mBtnComplete = (Button) finder.castView(view, R.id.btn_login_complete, "field 'mBtnComplete'");
  }

  /**
   * Runs the base reset first, then nulls the three fields so the activity stops holding these
   * views.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mEtLoginCode = null;
    target.mBtnResend = null;
    target.mBtnComplete = null;
  }
}
