/*
 * Username and password login screen. The login button checks both trimmed fields, then posts a
 * signed parameter string through the HttpRequest builder and hides the keyboard. The progress
 * wheel shows while the request runs, and its outcome goes to LoginDzResponseListener or
 * LoginDzErrorListener, each built with this activity. start and startForResult launch a screen
 * for a result, using the first optional request code or 0.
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

import butterknife.InjectView;

import com.veldania.zmall.net.http.HttpRequest;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.WebViewActivity;
import com.veldania.zmall.util.CryptoUtil;
import com.veldania.zmall.util.KeyboardUtil;
import com.veldania.zmall.util.ToastUtil;
import com.veldania.zmall.util.UrlSigner;

import java.util.HashMap;
import java.util.Map;

public class LoginDzActivity extends BaseLoginActivity implements View.OnClickListener {
    private static final String EXTRA_URL = "URL_EXTRA";
    @InjectView(R.id.et_login_username)
    EditText mEtUserName;
    @InjectView(R.id.et_login_pwd)
    EditText mEtPwd;
    @InjectView(R.id.btn_login_login)
    Button mBtnLogin;
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_dz;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListeners();
        setTitleText("登录");
    }

    /**
     * Only the login button has a case in onClick, so clicks on the two text fields pass through
     * the switch and do nothing.
     */
    void initListeners() {
        mEtPwd.setOnClickListener(this);
        mEtUserName.setOnClickListener(this);
        mBtnLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_login:
                String userName = mEtUserName.getText().toString().trim();
                String pwd = mEtPwd.getText().toString().trim();
                if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(pwd)) {
                    login(userName, pwd);
                    KeyboardUtil.hide(this);
                } else {
                    ToastUtil.showToast("用户名,密码不能为空");
                }
                break;
        }
    }

    private void openForgotPassword() {
        String url = "https://security.account-center.example/GeneralRegister/FindPwd";
        url = UrlSigner.signUrl(url + UrlSigner.buildSignature(context, url, "示例商城"));
        WebViewActivity.start(context, url);
    }

    /**
     * 登录 Activity
     */
    public static void start(Context context, int... requestCode) {
        // The context is cast to Activity, so callers must pass one. start(ctx) uses request code
        // 0, and start(ctx, 5, 9) uses 5.
        Intent intent = new Intent(context, LoginDzActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode.length > 0 ? requestCode[0] : 0);
    }


    /**
     * Same request-code rule as start, but with an intent the caller has already built.
     */
    public static void startForResult(Context context, Intent intent, int... requestCode) {
        ((Activity) context).startActivityForResult(intent, requestCode.length > 0 ? requestCode[0] : 0);
    }

    public void login(String userName, String password) {
        mMProgressWheel.setVisibility(View.VISIBLE);
        HttpRequest
                .with(this)
                .url("https://www.partner-shop.example/admin/login/loginapi")
                .params(buildLoginParams(userName, password))
                .method(HttpRequest.HttpMethod.POST)
                .onSuccess(new LoginDzResponseListener(this))
                .onError(new LoginDzErrorListener(this))
                .send();
    }

    /**
     * Returns one caret-joined string, not a map: type and username joined directly, then
     * password, ctime and key, each separated by ^. With user "a", password "b" and ctime 1000,
     * the result is "login#a^b^1000^" followed by the key. The key is CryptoUtil.encrypt over the
     * same four fields plus the encrypted salt constant.
     */
    protected String buildLoginParams(String userName, String password) {
        Map<String, String> arguments = new HashMap<String, String>();
        arguments.put("type", "login#");
        arguments.put("username", userName);
        arguments.put("password", password);
        // ctime is the current time in milliseconds, so the key's input changes on every attempt,
        // even with the same credentials.
        arguments.put("ctime", System.currentTimeMillis() + "");
        arguments.put("key", CryptoUtil.encrypt(arguments.get("type") + arguments.get("username") + "^" +
                arguments.get("password") + "^" + arguments.get("ctime") + "^" + CryptoUtil.encrypt("YOUR_SIGN_SALT")));
        return arguments.get("type") + arguments.get("username") + "^" +
                arguments.get("password") + "^" + arguments.get("ctime") + "^" + arguments.get("key");
    }
}
