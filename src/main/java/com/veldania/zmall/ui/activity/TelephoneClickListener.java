/*
 * Dials the telephone number from the activity's stored review result.
 */
package com.veldania.zmall.ui.activity;

import android.view.View;

import com.veldania.zmall.util.KeyboardUtil;

class TelephoneClickListener implements android.view.View.OnClickListener {

	final ShenHeResultActivity activity;

	TelephoneClickListener(ShenHeResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// shenHeResult must already be set by ShenHeResponseListener, because it is dereferenced
		// here.
		KeyboardUtil.callPhone(activity.context, activity.shenHeResult.getTelephone());
	}

}
