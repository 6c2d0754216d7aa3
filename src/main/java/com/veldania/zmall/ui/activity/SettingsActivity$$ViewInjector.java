/*
 * Binds the settings screen's two toggle buttons, three clickable rows and version text onto a
 * SettingsActivity, after the base class binds its own fields. reset nulls the same six fields
 * after the base reset, so each field set in inject is cleared again.
 */
package com.veldania.zmall.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;

public class SettingsActivity$$ViewInjector<T extends com.veldania.zmall.ui.activity.SettingsActivity> extends com.veldania.zmall.ui.activity.BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Each lookup fails with the quoted field text if the id is missing; castView then gives the
    // view the field's declared type, here a ToggleButton.
    view = finder.findRequiredView(source, R.id.tog_wifi, "field 'mTbWifi'");
    target.mTbWifi = finder.castView(view, R.id.tog_wifi, "field 'mTbWifi'");
    view = finder.findRequiredView(source, R.id.tog_receivenews, "field 'mTbReceiverNews'");
    target.mTbReceiverNews = finder.castView(view, R.id.tog_receivenews, "field 'mTbReceiverNews'");
    view = finder.findRequiredView(source, R.id.rl_setting_about, "field 'mRlAbout'");
    target.mRlAbout = finder.castView(view, R.id.rl_setting_about, "field 'mRlAbout'");
    view = finder.findRequiredView(source, R.id.rl_setting_update, "field 'mRlUpdate'");
    target.mRlUpdate = finder.castView(view, R.id.rl_setting_update, "field 'mRlUpdate'");
    view = finder.findRequiredView(source, R.id.rl_setting_feedback, "field 'mRlFeedback'");
    target.mRlFeedback = finder.castView(view, R.id.rl_setting_feedback, "field 'mRlFeedback'");
    view = finder.findRequiredView(source, R.id.versionName, "field 'versionName'");
    target.versionName = finder.castView(view, R.id.versionName, "field 'versionName'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    // Clearing these references lets the activity drop its old views after reset.
    target.mTbWifi = null;
    target.mTbReceiverNews = null;
    target.mRlAbout = null;
    target.mRlUpdate = null;
    target.mRlFeedback = null;
    target.versionName = null;
  }
}
