/*
 * Handles the server reply to a password-recovery request: a 200 status opens the code-commit
 * screen with the trimmed phone number from the input field and closes this screen, while any
 * other status shows the reply body's text as a message.
 */
package com.veldania.zmall.ui.activity.login;

import com.android.volley.Response;
import com.veldania.zmall.bean.StatusMessage;
import com.veldania.zmall.util.ToastUtil;

class FindPasswordListener implements Response.Listener {

    private final FindPasswordActivity activity;

    FindPasswordListener(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleStatus((StatusMessage) response);
    }

    public void handleStatus(StatusMessage status) {
        if (status.getHead().getStatus() == 200) {
            FindPasswordCommitActivity.start(activity.context, activity.mEtPhone.getText().toString().trim());
            activity.finish();
        } else {
            ToastUtil.showMessage(status.getBody().toString());
        }
    }

}
