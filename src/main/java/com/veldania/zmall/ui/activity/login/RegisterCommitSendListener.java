package com.veldania.zmall.ui.activity.login;

import com.android.volley.Response;
import com.veldania.zmall.bean.StatusMessage;
import com.veldania.zmall.util.ToastUtil;

/**
 * Volley callback for resending the registration code; it confirms to the phone number and ignores
 * the response contents.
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
        ToastUtil.showMessage("已发送到: " + activity.phone);
    }

}
