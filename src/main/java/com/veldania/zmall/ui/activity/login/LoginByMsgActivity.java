/*
 * Second step of SMS login. The phone number arrives as the "phone" extra, the user types the
 * received code, and the complete button calls the inherited login with type 1. The resend button
 * restarts its own countdown and requests a new code from ApiUrls.SEND_MSG_CODE, whose
 * StatusMessage goes to LoginByMsgSendListener. The countdown also starts once in onCreate, after
 * the listeners are attached.
 */
package com.veldania.zmall.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;

import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.StatusMessage;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.util.ButtonCountdown;
import com.veldania.zmall.util.ToastUtil;

public class LoginByMsgActivity extends BaseLoginActivity implements View.OnClickListener {

    @InjectView(R.id.et_login_validte_code)
    EditText mEtLoginCode;
    @InjectView(R.id.btn_resend)
    Button mBtnResend;
    @InjectView(R.id.btn_login_complete)
    Button mBtnComplete;

    @Override
    protected int getLayoutId() {
        return R.layout.login_send_msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListeners();
        ButtonCountdown.start(mBtnResend);

    }

    private void initListeners() {
        mBtnComplete.setOnClickListener(this);
        mBtnResend.setOnClickListener(this);
    }

    /**
     * Callers must pass the phone here, because getPhone reads it back from the same "phone" key
     * for both the resend URL and the login.
     */
    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, LoginByMsgActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_resend:
                ButtonCountdown.start(mBtnResend);
                requestSendCode(String.format(ApiUrls.SEND_MSG_CODE, getPhone()));
                break;
            case R.id.btn_login_complete:
                String phone = getPhone();
                String code = mEtLoginCode.getText().toString().trim();
                // Both the extra and the trimmed code must be non-empty; a missing phone extra
                // also lands in the else branch, whose toast names only the code.
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
                    login(phone, code, 1);
                } else {
                    ToastUtil.showToast("验证码不能为空.");
                }
                break;
        }
    }

    final String getPhone() {
        return getIntent().getStringExtra("phone");
    }

    private void requestSendCode(String url) {
        requestGet(url, StatusMessage.class, new LoginByMsgSendListener(this), getErrorListener());
    }

}
