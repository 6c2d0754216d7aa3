package com.veldania.zmall.ui.activity.login;

import com.android.volley.Response;
import com.veldania.zmall.bean.StatusMessage;
import com.veldania.zmall.util.ToastUtil;

/**
 * Volley callback for resending the recovery code; on a 200 status it shows the confirmation
 * toast, otherwise the body text from the server.
 */
class FindPasswordCommitSendListener implements Response.Listener {

    private final FindPasswordCommitActivity activity;

    FindPasswordCommitSendListener(FindPasswordCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleSendResult((StatusMessage) response);
    }

    public void handleSendResult(StatusMessage statusMessage) {
        if (statusMessage.getHead().getStatus() == 200) {
            ToastUtil.showToast("已发送到" + activity.phone);
        } else {
            ToastUtil.showMessage(statusMessage.getBody().toString());
        }
    }

}
