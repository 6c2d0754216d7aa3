/*
 * Handles any request error by resetting the shared AppControler.channel to 1, hiding the progress
 * wheel and showing a toast built by ErrorMessages from the error.
 */
package com.veldania.zmall.ui.activity.login;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.veldania.zmall.application.AppControler;
import com.veldania.zmall.util.ErrorMessages;
import com.veldania.zmall.util.ToastUtil;

class RegisterCommitErrorListener implements Response.ErrorListener {
    private final RegisterCommitActivity activity;

    RegisterCommitErrorListener(RegisterCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // RegisterCommitLoginListener also puts channel back to 1 after a reply, so an error
        // leaves the same state a completed login does.
        AppControler.channel = 1;
        activity.mMProgressWheel.setVisibility(View.GONE);
        ToastUtil.showToast(ErrorMessages.getErrorMessage(error, activity.context));
    }
}
