/*
 * Handles the second step of password recovery. It shows the phone passed in by start and starts
 * the resend countdown on entry. On complete it posts the new password to the reset URL built from
 * the phone and the typed code. Resend restarts the countdown and requests another code. Replies
 * go to FindPasswordCommitSendListener and FindPasswordCommitSuccessListener respectively.
 */
package com.veldania.zmall.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.android.volley.Request;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.StatusMessage;
import com.veldania.zmall.bean.UserInfo;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.BaseActivity;
import com.veldania.zmall.util.ButtonCountdown;

import java.util.HashMap;
import java.util.Map;

public class FindPasswordCommitActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This intent key is written by start and read in onCreate. A launch without it leaves phone
     * null, which the label then shows as "+86 null".
     */
    public static final String EXTRA_PHONE = "phone";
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
     * Set once in onCreate and reused for every resend and reset request.
     */
    String phone;
    private String deviceId;
    public static final String TYPE_PHONE = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBtnResend.setOnClickListener(this);
        mBtnComplete.setOnClickListener(this);
        phone = getIntent().getStringExtra(EXTRA_PHONE);
        mTvPhone.setText("+86 " + phone);
        deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        mEtNickName.setHint("请输入新密码");
        // The layout's nickname field is repurposed as the new-password field: its hint changes
        // and its input is masked as a text password.
        mEtNickName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setTitleText("找回密码");
        // Started on entry as well as on each resend click, so both paths drive mBtnResend through
        // the same countdown.
        ButtonCountdown.startCountdown(mBtnResend);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_send_msg_validate_phone;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_resend:
                // The countdown starts before the request is queued, whatever the outcome of that
                // request.
                ButtonCountdown.startCountdown(mBtnResend);
                requestSendCode(String.format(ApiUrls.SEND_CODE_URL, Uri.encode(phone), TYPE_PHONE));
                break;
            case R.id.btn_login_complete:
                String code = mEtCode.getText().toString().trim();
                // Code and new password are not checked for emptiness; phone and code are
                // URL-encoded into the URL, the new password goes in the POST body.
                requestComplete(String.format(ApiUrls.RESET_PASSWORD_URL, Uri.encode(phone), Uri.encode(code)),
                        mEtNickName.getText().toString().trim());
                break;
        }
    }

    private void requestSendCode(String url) {
        requestGet(url, StatusMessage.class, new FindPasswordCommitSendListener(this), getErrorListener());
    }

    /**
     * Only the password travels in the form body, under key pwd, and the success reply is parsed
     * as UserInfo.
     */
    private void requestComplete(String url, String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("pwd", pwd);
        requestWithParams(Request.Method.POST, url, UserInfo.class, params, new FindPasswordCommitSuccessListener(this),
                getErrorListener());
    }

    /**
     * Callers must supply the phone here, because onCreate reads it back from EXTRA_PHONE.
     */
    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, FindPasswordCommitActivity.class);
        intent.putExtra(EXTRA_PHONE, phone);
        context.startActivity(intent);
    }
}
