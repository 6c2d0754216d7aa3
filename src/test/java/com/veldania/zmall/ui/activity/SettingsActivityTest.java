/*
 * Opens SettingsActivity and checks the version label, the wifi toggle saved under "isWifi", the
 * update check against the server's "version" entry, and the about link. The update check first
 * expects the up-to-date toast. After versionCode is raised to 2 and versionName to 1.2, it
 * expects the new-version dialog mentioning v1.2. With the entry removed, the check must end in
 * the "超时" toast with the progress wheel gone.
 */
package com.veldania.zmall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import com.veldania.zmall.ServerTest;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.util.PrefsUtil;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingsActivityTest extends ServerTest {

    private SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void J47_settingsSwitchesVersionAndUpdateCheck() {
        SettingsActivity settings = open();
        assertEquals("版本号:v1.1", settings.versionName.getText().toString());
        settings.mTbWifi.performClick();
        assertTrue(PrefsUtil.get(settings, "isWifi", false));

        settings.mRlUpdate.performClick();
        waitFor(() -> "当前版本为最新版本!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, settings.mMProgressWheel.getVisibility());

        // Changes to server.data made between clicks are expected to show in the next check's
        // answer.
        server.data.getAsJsonObject("version").addProperty("versionCode", 2);
        server.data.getAsJsonObject("version").addProperty("versionName", "1.2");
        settings.mRlUpdate.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("v1.2"));
    }

    /** No answer from the update server: the check ends with "超时" and the wheel goes away. */
    @Test
    public void updateCheckWithoutAnAnswerSaysTimeOut() {
        server.data.remove("version");
        SettingsActivity settings = open();
        settings.mRlUpdate.performClick();
        // The wheel is visible right after the click, before waitFor runs the main looper to
        // deliver any answer.
        assertEquals(View.VISIBLE, settings.mMProgressWheel.getVisibility());
        waitFor(() -> "超时".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, settings.mMProgressWheel.getVisibility());
    }

    @Test
    public void J49_aboutOpensTheAboutPage() {
        SettingsActivity settings = open();
        settings.mRlAbout.performClick();
        // The click only records a started intent; building WebViewActivity from it is what loads
        // the page checked below.
        WebViewActivity about = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals(ApiUrls.ABOUT_URL, shadowOf(about.mWebview).getLastLoadedUrl());
    }
}
