/*
 * Reacts to the result of an update check on the settings screen. Code 0 passes the update info
 * on, and codes 1 to 3 show a short toast. Every code, including unlisted ones, hides the progress
 * wheel.
 */
package com.veldania.zmall.ui.activity;

import android.view.View;
import android.widget.Toast;

class SettingsUpdateListener implements com.umeng.update.UmengUpdateListener {

	final SettingsActivity activity;

	SettingsUpdateListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdateReturned(int code, com.umeng.update.UpdateResponse updateInfo) {
		switch (code) {
		case 0:
			// The update info is passed on with the activity's context.
			com.umeng.update.UmengUpdateAgent.showUpdateDialog(activity.context, updateInfo);
			break;
		case 1: // has no update
			Toast.makeText(activity.context, "当前版本为最新版本!", Toast.LENGTH_SHORT).show();
			break;
		case 2: // none wifi
			Toast.makeText(activity.context, "没有wifi连接， 只在wifi下更新",
					Toast.LENGTH_SHORT).show();
			break;
		case 3: // time out
			Toast.makeText(activity.context, "超时", Toast.LENGTH_SHORT).show();
			break;
		}
		// Runs after the switch, so the wheel is hidden whatever code arrives.
		activity.mMProgressWheel.setVisibility(View.GONE);
	}

}
