package com.veldania.zmall.ui.activity.login;

import com.android.volley.Response;
import com.veldania.zmall.bean.StatusMessage;
import com.veldania.zmall.util.ToastUtil;

/**
 * Volley callback for resending the recovery code; it always shows the confirmation toast and
 * never inspects the returned status.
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
        ToastUtil.showToast("已发送到" + activity.phone);
    }

}
