/*
 * Handles the first step of password recovery. The user types a phone number, and the send button
 * GETs a verification code for it, with the reply going to FindPasswordListener. The clear button
 * only empties the phone field.
 */
package com.veldania.zmall.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;

import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.StatusMessage;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.BaseActivity;
import com.veldania.zmall.util.ToastUtil;

public class FindPasswordActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.et_phone)
    EditText mEtPhone;

    @InjectView(R.id.btn_send)
    Button mBtnSend;

    @InjectView(R.id.btn_login_phonenum_clear)
    Button mBtnclear;
    
    /**
     * Passed as the second SEND_CODE_URL argument after the encoded phone.
     * FindPasswordCommitActivity sends the same value when it resends a code.
     */
    private static final String TYPE_PHONE="2";

    @Override
    protected int getLayoutId() {
        return R.layout.login_msg_login_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListeners();
        setTitleText("找回密码");
    }

    private void initListeners() {
        mBtnSend.setOnClickListener(this);
        mBtnclear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_phonenum_clear:
                mEtPhone.setText("");
                break;
            case R.id.btn_send:
                // Empty or whitespace-only input stops here with a toast, and no request is sent.
                if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                    ToastUtil.showText("手机号不能为空");
                    return;
                }
                // The phone is trimmed and then URL-encoded before formatting, so characters such
                // as '+' or spaces cannot break the query string.
                requestSendCode(String.format(ApiUrls.SEND_CODE_URL, Uri.encode(mEtPhone.getText().toString().trim()), TYPE_PHONE));
                break;
        }
    }

    private void requestSendCode(String url) {
        requestGet(url, StatusMessage.class, new FindPasswordListener(this), getErrorListener());
    }

    /**
     * Plain launch with no extras, so nothing is carried over from the caller.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, FindPasswordActivity.class));
    }


}
