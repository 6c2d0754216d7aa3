/*
 * Covers the account entries on the My tab. Each is reached by clicking a view on MyFragment after
 * openMyTab starts MainActivity on tab index 4 and drains the looper. Entries that open a page are
 * checked through nextWebPage, which asserts that the started intent targets WebViewActivity and
 * returns its URL_KEY extra. The logout tests confirm that the dialog's positive button clears the
 * login state and the host cookie and, in partner mode, the is_dz preference.
 */
package com.veldania.zmall.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import com.veldania.zmall.ServerTest;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.application.AppControler;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.MainActivity;
import com.veldania.zmall.ui.activity.WebViewActivity;
import com.veldania.zmall.util.CryptoUtil;
import com.veldania.zmall.util.PrefsUtil;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** The My tab's account entries: log out, recharge, customer service, addresses, security centre. */
public class MyAccountTest extends ServerTest {

    private MainActivity main;

    private MyFragment openMyTab() {
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(MainActivity.TAB_INDEX_EXTRA, 4)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is looked up by the tab_my string used as its tag.
        return (MyFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.tab_my));
    }

    private String nextWebPage() {
        // getNextStartedActivity removes the intent from the queue, so each started page can be
        // read only once.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(WebViewActivity.URL_KEY);
    }

    @Test
    public void J09_logOut() {
        loginAs("alice");
        MyFragment my = openMyTab();
        my.mBtnLogin.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("是否退出悦商城", shadowOf(dialog).getMessage().toString());

        // The looper is idled after the click so that any work the click posts to the main thread
        // runs before the checks.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AppControler.getInstance().isLoggedIn(main));
        // A null cookie for HOST shows the session cookie was removed.
        assertNull(CookieManager.getInstance().getCookie(ApiUrls.HOST));
        assertEquals("登录", my.mBtnLogin.getText().toString());
        // After logout the address entry must route to LoginActivity instead of the address page.
        my.mLLGoodsAddress.performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith("LoginActivity"));
    }

    /** A partner user's logout also leaves partner mode ("is_dz", written by setDzMode). */
    @Test
    public void J09_logOutOfAPartnerAccount() {
        loginAs("alice");
        // Partner mode is switched on before the tab opens. is_dz is read with a default of true,
        // so logout must write false explicitly; a merely missing key would also fail.
        AppControler.getInstance().setDzMode(true);
        MyFragment my = openMyTab();
        my.mBtnLogin.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(PrefsUtil.getBoolean(main, "is_dz", true));
        assertFalse(AppControler.getInstance().isLoggedIn(main));
    }

    @Test
    public void J10_recharge() {
        loginAs("alice");
        openMyTab().mLLzsb.performClick();

        assertEquals(ApiUrls.RECHARGE_URL, nextWebPage());
    }

    @Test
    public void J11_callCustomerService() {
        MyFragment my = openMyTab();
        // Calling needs no login; the phone number arrives after a load, so the click waits until
        // kefuPhone is set.
        waitFor(() -> my.kefuPhone != null);
        my.mRlPhone.performClick();

        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI opens the dialer without placing the call; the number
        // matches the one J08 sees on the tab.
        assertEquals("tel:400-123-4567", dial.getDataString());
    }

    @Test
    public void J12_addresses() {
        loginAs("alice");
        openMyTab().mLLGoodsAddress.performClick();

        // The address page URL is formatted with 0.
        assertEquals(String.format(ApiUrls.GOODS_ADDRESS_URL, 0), nextWebPage());
    }

    @Test
    public void J13_securityCentre() {
        loginAs("alice");
        openMyTab().mRlSafety.performClick();

        String plain = "https://security.shop.example/SecurityCenter/index";
        String signed = nextWebPage();
        // The click must start only the one page.
        assertNull(shadowOf(main).getNextStartedActivity());
        // Everything before &sign= is the plain address followed by a query that begins with
        // appName.
        String unsigned = signed.substring(0, signed.indexOf("&sign="));
        assertTrue(unsigned.startsWith(plain + "?appName="));
        // The signature is recomputed over that unsigned part with the salt appended, so any
        // change to the query text or to the salt breaks equality.
        assertEquals(unsigned + "&sign=" + CryptoUtil.encrypt(unsigned + "YOUR_SIGN_SALT"), signed);
    }
}
