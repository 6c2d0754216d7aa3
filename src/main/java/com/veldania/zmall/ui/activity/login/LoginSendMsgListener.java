/*
 * Handles the reply to a login-code request: a 200 status opens the message-login screen with the
 * trimmed phone number from the input field and closes this screen, while any other status shows
 * the reply body's text as a message.
 */
package com.veldania.zmall.ui.activity.login;

import com.android.volley.Response;
import com.veldania.zmall.bean.StatusMessage;
import com.veldania.zmall.util.ToastUtil;

class LoginSendMsgListener implements Response.Listener {
    private final LoginSendMsgActivity activity;

    LoginSendMsgListener(LoginSendMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleSendStatus((StatusMessage) response);
    }

    public void handleSendStatus(StatusMessage status) {
        if (status.getHead().getStatus() == 200) {
            LoginByMsgActivity.start(activity.context,
                    activity.mEtPhone.getText().toString().trim());
            activity.finish();
        } else {
            ToastUtil.showMessage(status.getBody().toString());
        }
    }
}
