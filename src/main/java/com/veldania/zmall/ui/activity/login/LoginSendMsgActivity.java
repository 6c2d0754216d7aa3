/*
 * First step of SMS login. The send button requests a code from ApiUrls.SEND_MSG_CODE, formatted
 * with the trimmed phone number; the StatusMessage result goes to LoginSendMsgListener and
 * failures go to the inherited error listener. The clear button only empties the field. Unlike the
 * other login screens, this one extends BaseActivity directly.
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
import com.veldania.zmall.ui.activity.BaseActivity;
import com.veldania.zmall.util.ToastUtil;

public class LoginSendMsgActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.btn_send)
    Button mBtnSend;
    @InjectView(R.id.btn_login_phonenum_clear)
    Button mBtnclear;
    @InjectView(R.id.et_phone)
    EditText mEtPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.login_msg_login_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListeners();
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
                // The number is only checked for being empty; any non-blank text is sent with its
                // surrounding spaces trimmed.
                if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                    ToastUtil.showToastLong("手机号不能为空");
                } else {
                    requestSendCode(String.format(ApiUrls.SEND_MSG_CODE, mEtPhone.getText().toString().trim()));
                }
                break;
        }
    }

    private void requestSendCode(String url) {
        requestGet(url, StatusMessage.class, new LoginSendMsgListener(this), getErrorListener());
    }

    /**
     * Starts with no extras; the number comes only from the field.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginSendMsgActivity.class);
        context.startActivity(intent);
    }

}
