/*
 * Default network-failure handler for BaseActivity screens: it hides the progress helper and shows
 * a readable error.
 */
package com.veldania.zmall.ui.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.veldania.zmall.util.ErrorMessages;
import com.veldania.zmall.util.ToastUtil;

class BaseErrorListener implements Response.ErrorListener {
	
	final BaseActivity activity;
	
	BaseErrorListener(BaseActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		// The progress helper is optional, so it is hidden only when the screen has one.
		if (activity.mPbHelper != null) {
			activity.mPbHelper.hide();
		}
		// ErrorMessages turns the failure into the text shown in the toast.
		ToastUtil.show(ErrorMessages.getErrorMessage(error, activity.context));
	}

}
