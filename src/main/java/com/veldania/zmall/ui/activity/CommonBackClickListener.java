/*
 * Returns from a screen's toolbar to MainActivity, passing tab 4, without finishing the current
 * screen.
 */
package com.veldania.zmall.ui.activity;

import android.view.View;

class CommonBackClickListener implements android.view.View.OnClickListener {
	final BaseActivity activity;

	CommonBackClickListener(BaseActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		MainActivity.start(activity, 4);
	}

}
