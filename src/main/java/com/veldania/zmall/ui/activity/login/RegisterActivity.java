/*
 * First registration step. The send button requires the privacy checkbox to be checked and the
 * trimmed phone to be non-empty. Only then does it request a code from ApiUrls.SEND_REGISTER_CODE
 * with the number and type "1"; RegisterListener receives the StatusMessage.
 */
package com.veldania.zmall.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.InjectView;

import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.StatusMessage;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.BaseActivity;
import com.veldania.zmall.util.ToastUtil;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.et_phone)
    EditText mEtPhone;
    @InjectView(R.id.cb_privacy_agree)
    CheckBox mCbAgree;
    @InjectView(R.id.btn_send)
    Button mBtSend;
    /**
     * Second format argument of SEND_REGISTER_CODE; RegisterCommitActivity passes the same value
     * as TYPE_SMS when it resends.
     */
    private static final String TYPE_REGISTER = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.login_register_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListeners();
    }

    private void initListeners() {
        mBtSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                // The agreement check comes first, so with the box unchecked the phone is never
                // read and only the agreement toast appears.
                if (!mCbAgree.isChecked()) {
                    ToastUtil.showToastLong("需要先同意协议才可以注册哦.");
                    return;
                }
                String phone = mEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast("手机号不能为空");
                    return;
                }
                requestRegisterCode(String.format(ApiUrls.SEND_REGISTER_CODE, phone, TYPE_REGISTER));
                break;
        }
    }


    private void requestRegisterCode(String url) {
        requestGet(url, StatusMessage.class, new RegisterListener(this), getErrorListener());
    }
}
