package com.veldania.zmall.ui.activity.login;

import com.android.volley.Response;
import com.veldania.zmall.bean.StatusMessage;
import com.veldania.zmall.util.ToastUtil;

/**
 * Volley callback for resending the registration code; on a 200 status it confirms to the phone
 * number, otherwise it shows the body text from the server.
 */
class RegisterCommitSendListener implements Response.Listener {

    private final RegisterCommitActivity activity;

    RegisterCommitSendListener(RegisterCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleSendResult((StatusMessage) response);
    }

    public void handleSendResult(StatusMessage statusMessage) {
        if (statusMessage.getHead().getStatus() == 200) {
            ToastUtil.showMessage("已发送到: " + activity.phone);
        } else {
            ToastUtil.showMessage(statusMessage.getBody().toString());
        }
    }

}
