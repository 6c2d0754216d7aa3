/*
 * Binds FindPasswordActivity's send button, clear button and phone field to their views by id,
 * after the base injector binds the inherited fields. reset nulls the same three fields after the
 * base reset has run.
 */
package com.veldania.zmall.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.BaseActivity$$ViewInjector;

public class FindPasswordActivity$$ViewInjector<T extends FindPasswordActivity> extends BaseActivity$$ViewInjector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted field name
    // appears in that error, so a broken layout is reported at injection time.
    view = finder.findRequiredView(source, R.id.btn_send, "field 'mBtnSend'");
    target.mBtnSend = finder.castView(view, R.id.btn_send, "field 'mBtnSend'");
    view = finder.findRequiredView(source, R.id.btn_login_phonenum_clear, "field 'mBtnclear'");
    target.mBtnclear = finder.castView(view, R.id.btn_login_phonenum_clear, "field 'mBtnclear'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
  }

  @Override
  public void reset(T target) {
    super.reset(target);

    target.mBtnSend = null;
    target.mBtnclear = null;
    target.mEtPhone = null;
  }
}
