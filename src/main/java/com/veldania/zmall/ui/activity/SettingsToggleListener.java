/*
 * Saves the settings screen's switches to preferences under fixed keys chosen by the switch's view
 * id.
 */
package com.veldania.zmall.ui.activity;

import android.widget.CompoundButton;

import com.veldania.zmall.mygj.R;
import com.veldania.zmall.util.PrefsUtil;

class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {

	final SettingsActivity activity;

	SettingsToggleListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Views other than the two switches are ignored, so nothing is saved for them.
		switch (buttonView.getId()) {
		case R.id.tog_wifi:
			PrefsUtil.putBoolean(activity.context, "isWifi", isChecked);
			break;
		case R.id.tog_receivenews:
			PrefsUtil.putBoolean(activity.context, "isRecNews", isChecked);
			break;
		}

	}

}
