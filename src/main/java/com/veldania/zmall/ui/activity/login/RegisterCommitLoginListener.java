/*
 * Completes a login after registration. A 200 status stores the user body in AppControler and
 * closes the screen; when the shared channel is -1, it first opens MainActivity with argument 4.
 * Any other status shows the head message.
 */
package com.veldania.zmall.ui.activity.login;

import android.view.View;

import com.android.volley.Response;
import com.veldania.zmall.application.AppControler;
import com.veldania.zmall.bean.UserInfo;
import com.veldania.zmall.ui.activity.MainActivity;
import com.veldania.zmall.util.ToastUtil;

class RegisterCommitLoginListener implements Response.Listener {
    private final RegisterCommitActivity activity;

    RegisterCommitLoginListener(RegisterCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleLoginResult((UserInfo) response);
    }

    public void handleLoginResult(UserInfo user) {
        if (user.getHead().getStatus() == 200) {
            AppControler.getInstance().saveUserInfo(user.getBody());
            if (AppControler.channel == -1) {
                MainActivity.start(activity.context, 4);
                activity.finish();
            } else {
                activity.finish();
            }
            // Channel returns to 1 after either branch, so the -1 routing applies to a single
            // login only.
            AppControler.channel = 1;
        } else {
            ToastUtil.showToast(user.getHead().getMessage());
        }
        activity.mMProgressWheel.setVisibility(View.GONE);
    }

}
