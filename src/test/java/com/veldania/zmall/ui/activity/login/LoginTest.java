/*
 * Walks the login-related screens against the fake server: password login, SMS login, partner
 * login, registration, the signed forgot-password page and SMS password reset. Each test begins on
 * a LoginActivity started from a plain activity with request code 1000. The local next helper
 * idles the main looper, checks the class of the intent a given activity started and builds that
 * activity from it, so tests move from screen to screen as a user would. SMS codes are read from
 * the fake server's smsCodes data. AppControler.isMygj is set back to true after each test because
 * some tests switch it off to reach the non-mygj screens.
 */
package com.veldania.zmall.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import com.veldania.zmall.ServerTest;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.application.AppControler;
import com.veldania.zmall.bean.UserInfo;
import com.veldania.zmall.ui.activity.MainActivity;
import com.veldania.zmall.ui.activity.WebViewActivity;
import com.veldania.zmall.util.CryptoUtil;
import com.veldania.zmall.util.PrefsUtil;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends ServerTest {

    private LoginActivity login;

    @Before
    public void openLogin() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LoginActivity.start(caller, 1000);
        login = next(caller, LoginActivity.class);
    }

    @After
    public void mygjBuild() {
        AppControler.isMygj = true;
    }

    /** Builds the activity the given one started last, checking its class. */
    private static <A extends Activity> A next(Activity from, Class<A> cls) {
        // Idling the looper first runs pending main-thread work before the queue of started
        // intents is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private String smsCode(String phone) {
        // Reads the code the fake server stored for that phone, so the test can enter the correct
        // one.
        return server.data.getAsJsonObject("smsCodes").get(phone).getAsString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void J14_passwordLogin() {
        login.mEtUserName.setText("alice");
        login.mEtPwd.setText("alice123");
        login.mBtnLogin.performClick();

        // A successful login finishes with result code 2000, stores the user's display name and
        // sets a session cookie for the host.
        waitFor(login::isFinishing);
        assertEquals(2000, shadowOf(login).getResultCode());
        assertEquals("爱丽丝", AppControler.getInstance().getUserInfo().getName());
        assertTrue(CookieManager.getInstance().getCookie(ApiUrls.HOST).startsWith("session="));
    }

    @Test
    public void J14_emptyFieldsAndAWrongPasswordAreRefused() {
        login.mEtUserName.setText("alice");
        // With the password empty the check fails at once, so the toast is read without waiting.
        login.mBtnLogin.performClick();
        assertEquals("用户名,密码不能为空", toast());

        login.mEtPwd.setText("alice124");
        login.mBtnLogin.performClick();
        // A wrong password needs the server's answer, so the test waits for the toast; the screen
        // stays open and no user is logged in.
        waitFor(() -> "用户名或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertFalse(AppControler.getInstance().isLoggedIn(login));
    }

    @Test
    public void J15_smsLoginRefusesAWrongCodeThenLogsIn() {
        AppControler.isMygj = false;
        // With isMygj off this link leads to the phone entry screen; in the default build the same
        // link opens partner login, as J16 shows.
        login.mTvMsgLogin.performClick();
        LoginSendMsgActivity phone = next(login, LoginSendMsgActivity.class);
        phone.mEtPhone.setText("13800000001");
        phone.mBtnSend.performClick();
        waitFor(phone::isFinishing);
        LoginByMsgActivity byMsg = next(phone, LoginByMsgActivity.class);
        // The resend button is disabled right after a code has been sent.
        assertFalse(byMsg.mBtnResend.isEnabled());

        // Prefixing a 0 makes a code that cannot equal the stored one.
        byMsg.mEtLoginCode.setText("0" + smsCode("13800000001"));
        byMsg.mBtnComplete.performClick();
        waitFor(() -> "验证码错误".equals(toast()));
        byMsg.mEtLoginCode.setText(smsCode("13800000001"));
        byMsg.mBtnComplete.performClick();

        waitFor(byMsg::isFinishing);
        assertEquals("alice", AppControler.getInstance().getUserInfo().getUserName());
    }

    @Test
    public void J16_partnerLogin() {
        login.mTvMsgLogin.performClick();
        assertTrue(login.isFinishing());
        LoginDzActivity dz = next(login, LoginDzActivity.class);
        dz.mEtUserName.setText("dz001");
        dz.mEtPwd.setText("dz123");
        dz.mBtnLogin.performClick();
        waitFor(() -> "用户名或密码错误".equals(toast()));

        dz.mEtPwd.setText("dz123456");
        dz.mBtnLogin.performClick();

        waitFor(dz::isFinishing);
        UserInfo user = AppControler.getInstance().getUserInfo();
        assertEquals("大资会员", user.getName());
        // The partner user name joins the app name, the build code and the partner id with
        // underscores, so for partner id dz001 it ends in _dz001.
        assertEquals(AppControler.appName + "_" + AppControler.buildCode + "_dz001", user.getUserName());
        assertTrue(PrefsUtil.getBoolean(dz, "is_dz", false));

        // Opening the My tab as a partner user triggers the nums request; after it is seen, half a
        // second is allowed for the answer to be handled, and the asserted error toast must not
        // appear.
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra(MainActivity.TAB_INDEX_EXTRA, 4)).setup();
        waitForRequest("mall.example/api/user/nums");
        long answered = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > answered);
        assertNotEquals("数据解析错误", toast());
    }

    /** Register, then the automatic login; started from the My tab (channel -1) it returns there. */
    @Test
    public void J17_registerAndLogIn() {
        AppControler.channel = -1;
        login.mBtnRegister.performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        register.mEtPhone.setText("13900000002");
        register.mBtSend.performClick();
        // Sending a code before the agreement is ticked is refused at once with the expected
        // toast.
        assertEquals("需要先同意协议才可以注册哦.", toast());
        register.mCbAgree.setChecked(true);
        register.mBtSend.performClick();
        waitFor(register::isFinishing);

        RegisterCommitActivity commit = next(register, RegisterCommitActivity.class);
        // The phone arrives on the commit screen with +86 and a space in front of it.
        assertEquals("+86 13900000002", commit.mTvPhone.getText().toString());
        commit.mEtCode.setText(smsCode("13900000002"));
        commit.mEtNickName.setText("小明同学");
        commit.mBtnComplete.performClick();

        waitFor(commit::isFinishing);
        assertEquals("小明同学", AppControler.getInstance().getUserInfo().getName());
        // The new user must be stored on the server with the chosen name directly followed by the
        // phone.
        assertTrue(server.data.getAsJsonArray("users").toString()
                .contains("\"name\":\"小明同学\",\"phone\":\"13900000002\""));
        Intent main = shadowOf(commit).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(4, main.getIntExtra(MainActivity.TAB_INDEX_EXTRA, 0));
    }

    @Test
    public void J17_registerWithARegisteredPhoneIsRefused() {
        login.mBtnRegister.performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        register.mEtPhone.setText("13800000001");
        register.mCbAgree.setChecked(true);
        register.mBtSend.performClick();

        waitFor(() -> "该手机号已注册".equals(toast()));
        assertFalse(register.isFinishing());
    }

    @Test
    public void J17_registerWithAWrongSmsCodeIsRefused() {
        // start opens the commit step directly for a phone. The made-up code must be refused: the
        // screen stays open, no user is logged in and the progress wheel is hidden again.
        RegisterCommitActivity.start(login, "13900000002");
        RegisterCommitActivity commit = next(login, RegisterCommitActivity.class);
        commit.mEtCode.setText("123456");
        commit.mBtnComplete.performClick();

        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(commit.isFinishing());
        assertFalse(AppControler.getInstance().isLoggedIn(commit));
        assertEquals(View.GONE, commit.mMProgressWheel.getVisibility());
    }

    @Test
    public void J18_forgotPasswordOpensTheSignedWebPage() {
        login.mBtnForget.performClick();

        String url = shadowOf(login).getNextStartedActivity().getStringExtra(WebViewActivity.URL_KEY);
        // Everything before &sign= is the signed part; the full URL must equal that part plus
        // &sign= plus the encryption of that part followed by the salt string.
        String signed = url.substring(0, url.indexOf("&sign="));
        assertTrue(signed.startsWith("https://security.mall.example/GeneralRegister/FindPwd?appName="));
        assertEquals(signed + "&sign=" + CryptoUtil.encrypt(signed + "YOUR_SIGN_SALT"), url);
    }

    /** FindPasswordActivity is joined at the login screen's forget button in non-mygj builds. */
    @Test
    public void J19_resetPasswordBySms() {
        AppControler.isMygj = false;
        login.mBtnForget.performClick();
        FindPasswordActivity find = next(login, FindPasswordActivity.class);
        find.mEtPhone.setText("13800000001");
        find.mBtnSend.performClick();
        waitFor(find::isFinishing);

        FindPasswordCommitActivity commit = next(find, FindPasswordCommitActivity.class);
        commit.mEtCode.setText(smsCode("13800000001"));
        // On this screen mEtNickName carries the new password.
        commit.mEtNickName.setText("newpass1");
        commit.mBtnComplete.performClick();

        waitFor(commit::isFinishing);
        assertEquals("找回成功", toast());
        assertEquals("newpass1", server.data.getAsJsonArray("users").get(0).getAsJsonObject().get("password").getAsString());
        // The stored password changes, yet the new password text must not appear in any request
        // the server received.
        assertFalse(server.received("newpass1"));
    }

    @Test
    public void J19_resetWithAWrongCodeIsRefused() {
        FindPasswordCommitActivity.start(login, "13800000001");
        FindPasswordCommitActivity commit = next(login, FindPasswordCommitActivity.class);
        commit.mEtCode.setText("123456");
        commit.mEtNickName.setText("newpass1");
        commit.mBtnComplete.performClick();

        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(commit.isFinishing());
        // The first user's password must be unchanged after the refused reset.
        assertEquals("alice123", server.data.getAsJsonArray("users").get(0).getAsJsonObject().get("password").getAsString());
    }
}
