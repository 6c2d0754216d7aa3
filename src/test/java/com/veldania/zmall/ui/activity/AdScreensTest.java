/*
 * Runs the juli ad pieces inside the mall app's screens against AdServerTest's server. The splash
 * test launches WelcomeActivity once and feeds the queued refresh intent to RefreshService by
 * hand. It then launches again and expects one adshow report and an ad window. The banner test
 * expects SettingsActivity to show a visible BannerView with two children after two adshow
 * reports, and MoreServiceActivity to have none.
 */
package com.veldania.zmall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.veldania.juli.AdServerTest;
import com.veldania.juli.advert.BannerView;
import com.veldania.juli.service.RefreshService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AdScreensTest extends AdServerTest {

    /**
     * Looks only at the direct children of the content frame and returns null when none of them is
     * a BannerView.
     */
    private static BannerView bannerOf(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof BannerView) {
                return (BannerView) content.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void J01_splashAdOnTheSecondLaunch() {
        onlyAd("9");
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(WelcomeActivity.class, launch).setup();
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        // The first launch has no ad window; the refresh service runs only after this check, and
        // the second launch below is the one expected to show the ad.
        assertNull(adWindow(app));
        Robolectric.buildService(RefreshService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);

        // A second activity from the same launch intent stands for the next app start, now with
        // the refreshed cache.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        waitFor(() -> reports("adshow").size() == 1);
        assertNotNull(adWindow(welcome));
    }

    @Test
    public void J02_bannerOnTheScreenAClassNames() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        waitFor(() -> reports("adshow").size() == 2);
        BannerView banner = bannerOf(settings);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Two children, together with two adshow reports, are what the banner is expected to hold
        // once it has loaded.
        assertEquals(2, banner.getChildCount());

        MoreServiceActivity other = Robolectric.buildActivity(MoreServiceActivity.class).setup().get();
        assertNull(bannerOf(other));
    }
}
