/*
 * Handles the reply to a registration request: a 200 status calls finish and then opens the commit
 * screen with the trimmed phone number from the input field, while any other status shows the
 * reply body's text as a message.
 */
package com.veldania.zmall.ui.activity.login;

import com.android.volley.Response;
import com.veldania.zmall.bean.StatusMessage;
import com.veldania.zmall.util.ToastUtil;

class RegisterListener implements Response.Listener {
    private final RegisterActivity activity;

    RegisterListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleRegisterStatus((StatusMessage) response);
    }

    public void handleRegisterStatus(StatusMessage status) {
        if (status.getHead().getStatus() == 200) {
            activity.finish();
            RegisterCommitActivity.start(activity.context,
                    activity.mEtPhone.getText().toString().trim());
        } else {
            ToastUtil.showMessage(status.getBody().toString());
        }
    }

}
