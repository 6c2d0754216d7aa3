/*
 * Provides the username/password login screen on top of BaseLoginActivity. The login button checks
 * both fields, clears DZ mode, calls login with type 0 and hides the keyboard. Register and the
 * alternate-login entry replace this screen. AppControler.isMygj decides the targets: mygj builds
 * open a signed web page for a forgotten password and LoginDzActivity for the alternate login.
 * Other builds open FindPasswordActivity and LoginSendMsgActivity.
 */
package com.veldania.zmall.ui.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.veldania.zmall.application.AppControler;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.WebViewActivity;
import com.veldania.zmall.util.KeyboardUtil;
import com.veldania.zmall.util.ToastUtil;
import com.veldania.zmall.util.UrlSigner;

public class LoginActivity extends BaseLoginActivity implements View.OnClickListener {

    @InjectView(R.id.et_login_username)
    EditText mEtUserName;//用户名

    @InjectView(R.id.et_login_pwd)
    EditText mEtPwd;//密码

    @InjectView(R.id.btn_login_register)
    Button mBtnRegister;//注册

    @InjectView(R.id.btn_login_login)
    Button mBtnLogin;//登录

    @InjectView(R.id.btn_login_forget)
    Button mBtnForget;//忘记密码

    @InjectView(R.id.tv_msg_login)
    TextView mTvMsgLogin;//短信登录

    @InjectView(R.id.iv_msg_login_icon)
    ImageView ivMsgLoginIcon;//短信登录icon
    /**
     * Used only by the register branch, where it holds the intent that was launched.
     */
    private Intent intent;
    private static final String EXTRA_URL_KEY = "URL_EXTRA";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListeners();
        setTitleText("登录");
        // mygj builds relabel the alternate-login entry and hide its icon, to match the
        // LoginDzActivity branch in onClick.
        if (AppControler.isMygj) {
            ivMsgLoginIcon.setVisibility(View.GONE);
            mTvMsgLogin.setText("大资登录");
        }
    }


    void initListeners() {
        mBtnRegister.setOnClickListener(this);
        mEtPwd.setOnClickListener(this);
        mEtUserName.setOnClickListener(this);
        mBtnLogin.setOnClickListener(this);
        mBtnForget.setOnClickListener(this);
        mTvMsgLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_forget:
                // As with tv_msg_login below: the native SMS flows belong to non-mygj builds.
                if (AppControler.isMygj)
                    openForgetPassword();
                else
                    FindPasswordActivity.start(context);
                break;
            case R.id.btn_login_register:
                intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_login_login:
                String userName = mEtUserName.getText().toString().trim();
                String pwd = mEtPwd.getText().toString().trim();
                // Both values were trimmed first, so whitespace-only input counts as empty.
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(pwd)) {
                    ToastUtil.show("用户名,密码不能为空");
                    return;
                }
                // Cleared before login is sent, so the flag is already false when
                // CodeResponseListener handles the reply.
                AppControler.getInstance().setDzMode(false);

                // Type 0 makes buildLoginParams encrypt the password with CryptoUtil.
                login(userName, pwd, 0);

                KeyboardUtil.hideKeyboard(this);
                break;
            case R.id.tv_msg_login:
                if (AppControler.isMygj)
                    LoginDzActivity.start(context);
                else
                    LoginSendMsgActivity.start(context);
                // The finish applies to both branches, so whichever alternate login screen opens
                // replaces this one.
                finish();
                break;
        }
    }

    private void openForgetPassword() {
        // The URL is signed in two steps. buildSignature derives a signature string from the
        // context, this URL and a fixed label. That signature is appended to the URL, and signUrl
        // turns the result into the address opened in WebViewActivity.
        String unsignedUrl = "https://security.mall.example/GeneralRegister/FindPwd";
        String sign = UrlSigner.buildSignature(context, unsignedUrl, "示例应用");
        String url = UrlSigner.signUrl(unsignedUrl + sign);
        WebViewActivity.start(context, url);
    }

    /**
     * context must be an Activity or the cast throws ClassCastException. Only the first request
     * code is used, 0 when none is passed, and any further codes are ignored.
     */
    public static void start(Context context, int... requestCodes) {
        Intent intent = new Intent(context, LoginActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCodes.length > 0 ? requestCodes[0] : 0);
    }

    /**
     * Follows the same rules as start but launches the caller's own intent, which need not target
     * LoginActivity.
     */
    public static void startForResult(Context context, Intent intent, int... requestCodes) {
        ((Activity) context).startActivityForResult(intent, requestCodes.length > 0 ? requestCodes[0] : 0);
    }
}
