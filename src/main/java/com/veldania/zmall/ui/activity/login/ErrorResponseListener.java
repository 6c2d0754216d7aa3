/*
 * Volley error callback for the login screens: it hides the progress wheel, then toasts the
 * message ErrorMessages builds from the VolleyError and the activity's context.
 */
package com.veldania.zmall.ui.activity.login;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.veldania.zmall.util.ErrorMessages;
import com.veldania.zmall.util.ToastUtil;

class ErrorResponseListener implements Response.ErrorListener {
    final BaseLoginActivity activity;


    ErrorResponseListener(BaseLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.mMProgressWheel.setVisibility(View.GONE);
        ToastUtil.showToast(ErrorMessages.getErrorMessage(error, activity.context));
    }
}
