package com.veldania.zmall.ui.activity.login;

import com.android.volley.Response;
import com.veldania.zmall.bean.UserInfo;
import com.veldania.zmall.util.ToastUtil;

/**
 * Volley callback for the recovery commit; on a 200 status it confirms with a toast and closes
 * the commit screen, otherwise it shows the server's message.
 */
class FindPasswordCommitSuccessListener implements Response.Listener {

    private final FindPasswordCommitActivity activity;

    FindPasswordCommitSuccessListener(FindPasswordCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleFindSuccess((UserInfo) response);
    }

    public void handleFindSuccess(UserInfo userInfo) {
        if (userInfo.getHead().getStatus() == 200) {
            ToastUtil.showMessage("找回成功");
            activity.finish();
        } else {
            ToastUtil.showMessage(userInfo.getHead().getMessage());
        }
    }

}
