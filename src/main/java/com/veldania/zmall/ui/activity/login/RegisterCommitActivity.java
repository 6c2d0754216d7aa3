/*
 * Second registration step. It reads the phone from the "phone" extra, shows it with a +86 prefix,
 * and takes the SMS code and a nickname. Complete sends a GET to REGISTER_COMMIT that
 * RegisterCommitSuccessListener handles; resend restarts the countdown and calls
 * SEND_REGISTER_CODE again. sendLoginCode posts to LOGIN_BY_CODE for RegisterCommitCodeListener,
 * and requestUserInfo feeds RegisterCommitLoginListener.
 */
package com.veldania.zmall.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.Code;
import com.veldania.zmall.bean.StatusMessage;
import com.veldania.zmall.bean.UserInfo;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.BaseActivity;
import com.veldania.zmall.util.ButtonCountdown;
import com.veldania.zmall.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class RegisterCommitActivity extends BaseActivity implements View.OnClickListener {
    public static final String EXTRA_PHONE = "phone";
    public static final String TYPE_SMS = "1";
    @InjectView(R.id.et_login_validte_code)
    EditText mEtCode;
    @InjectView(R.id.et_login_validte_nicheng)
    EditText mEtNickName;
    @InjectView(R.id.btn_login_complete)
    Button mBtnComplete;
    @InjectView(R.id.btn_resend)
    Button mBtnResend;
    @InjectView(R.id.tv_login_send_msg_phone_number)
    TextView mTvPhone;
    /**
     * Set once in onCreate from the extra and reused by the label and both URLs; if the extra is
     * missing, it stays null and the label shows "+86 null".
     */
    String phone;
    private String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBtnResend.setOnClickListener(this);
        mBtnComplete.setOnClickListener(this);
        phone = getIntent().getStringExtra(EXTRA_PHONE);
        // The device id is read once here and is sent only with the commit request.
        deviceId = ((TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE)).getDeviceId();
        mTvPhone.setText("+86 " + phone);
        // The resend button counts down from the moment the screen opens, and again after each
        // resend tap.
        ButtonCountdown.start(mBtnResend);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_send_msg_validate_phone;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_resend:
                ButtonCountdown.start(mBtnResend);
                requestResend(String.format(ApiUrls.SEND_REGISTER_CODE, phone, TYPE_SMS));
                break;
            case R.id.btn_login_complete:
                String code = mEtCode.getText().toString().trim();
                // Only the code is required; an empty nickname is still encoded and sent as an
                // empty value.
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast("验证码不能为空");
                    return;
                }
                // Format arguments in order: phone, URL-encoded nickname, "mobi", code, device id
                // and the app source.
                requestCommit(String.format(ApiUrls.REGISTER_COMMIT, phone, Uri.encode(mEtNickName.getText().toString().trim()), "mobi", code, deviceId, "YOUR_APP_SOURCE"));
                break;

        }
    }

    private void requestCommit(String url) {
        mMProgressWheel.setVisibility(View.VISIBLE);
        requestGet(url, UserInfo.class, new RegisterCommitSuccessListener(this), getErrorListener());
    }

    private void requestResend(String url) {
        requestGet(url, StatusMessage.class, new RegisterCommitSendListener(this), getErrorListener());
    }

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, RegisterCommitActivity.class);
        intent.putExtra(EXTRA_PHONE, phone);
        context.startActivity(intent);
    }

    public void sendLoginCode(String userName, String password, int loginType) {
        // loginType goes both into the form parameters and to RegisterCommitCodeListener.
        requestWithParams(Request.Method.POST, ApiUrls.LOGIN_BY_CODE, Code.class, buildLoginParams(userName, password, loginType), new RegisterCommitCodeListener(this, loginType), getErrorListener());
    }

    void requestUserInfo(String code, int loginType) {
        requestGet(String.format(ApiUrls.USER_INFO, code), UserInfo.class, new RegisterCommitLoginListener(this), getErrorListener());
    }

    /**
     * Every requestGet and the POST in this class call getErrorListener, so this override sends
     * all of their failures to a new RegisterCommitErrorListener.
     */
    @Override
    protected Response.ErrorListener getErrorListener() {
        return new RegisterCommitErrorListener(this);
    }


    /**
     * Builds the POST form: a fixed app id, isReset "0", loginType as decimal text (1 becomes
     * "1"), and the user name.
     */
    protected Map<String, String> buildLoginParams(String userName, String password, int loginType) {
        Map<String, String> arguments = new HashMap<>();
        arguments.put("appid", "YOUR_APP_ID");
        arguments.put("isReset", "0");
        arguments.put("loginType", String.valueOf(loginType));
        arguments.put("userName", userName);
        return arguments;
    }
}
