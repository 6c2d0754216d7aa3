/*
 * Handles a failed login request by hiding the progress wheel, so the screen leaves its busy
 * state, and showing a toast whose text ErrorMessages builds from the Volley error and the
 * activity's context.
 */
package com.veldania.zmall.ui.activity.login;

import android.view.View;

import com.android.volley.VolleyError;
import com.veldania.zmall.net.http.HttpRequest;
import com.veldania.zmall.util.ErrorMessages;
import com.veldania.zmall.util.ToastUtil;

class LoginDzErrorListener implements HttpRequest.ErrorListener {

    private final LoginDzActivity activity;

    LoginDzErrorListener(LoginDzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.mMProgressWheel.setVisibility(View.GONE);
        ToastUtil.showToast(ErrorMessages.getErrorMessage(error, activity.context));
    }

}
