package com.veldania.zmall.ui.activity.login;

import com.android.volley.Response;
import com.veldania.zmall.bean.UserInfo;
import com.veldania.zmall.util.ToastUtil;

/**
 * Volley callback fired once the recovery commit succeeds; it only confirms with a toast and
 * closes the commit screen.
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
        ToastUtil.showMessage("找回成功");
        activity.finish();
    }

}
