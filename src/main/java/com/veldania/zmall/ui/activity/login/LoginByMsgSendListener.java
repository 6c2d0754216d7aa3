package com.veldania.zmall.ui.activity.login;

import com.android.volley.Response;
import com.veldania.zmall.bean.StatusMessage;
import com.veldania.zmall.util.ToastUtil;

/**
 * Volley callback for the login-by-message resend; on a 200 status it shows the confirmation,
 * otherwise the body text from the server.
 */
class LoginByMsgSendListener implements Response.Listener {
    private final LoginByMsgActivity activity;

    LoginByMsgSendListener(LoginByMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleSendResult((StatusMessage) response);
    }

    public void handleSendResult(StatusMessage statusMessage) {
        if (statusMessage.getHead().getStatus() == 200) {
            ToastUtil.showMessage("已发送到: " + activity.getPhone());
        } else {
            ToastUtil.showMessage(statusMessage.getBody().toString());
        }
    }
}
