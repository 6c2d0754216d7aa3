/*
 * Exercises the splash ad, the in-layout banner and the floating banner against the test ad
 * server. Each test checks the listener events, the show and click reports the server recorded,
 * and what a click leads to. The splash and banner tests first reduce the server's ads to the
 * single ad with id 9. In those two tests a click opens JuliWebViewActivity with the ad's page URL
 * and takes the ad off the screen.
 */
package com.veldania.juli.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.veldania.juli.AdServerTest;
import com.veldania.juli.config.Constants;
import com.veldania.juli.factory.AdvertFactory;
import com.veldania.juli.service.RefreshService;
import com.veldania.juli.ui.activity.JuliWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AdvertTest extends AdServerTest {

    /**
     * Registers listeners that append finish, received or "failed" plus the code to events, then
     * shows the splash with a show time of 5 * 1000.
     */
    private void showSplash(Activity activity) {
        SplashAd splash = AdvertFactory.getInstance().getSplashAd(activity);
        splash.setSplashListener(new SplashAd.SplashListener() {
            public void onFinishAd(SplashAd ad) {
                events.add("finish");
            }

            public void onReceivedAd(SplashAd ad) {
                events.add("received");
            }

            public void onFailedToReceivedAd(SplashAd ad, String code) {
                events.add("failed " + code);
            }
        });
        splash.setShowTimes(5 * 1000).show();
    }

    @Test
    public void A02_splashAd() {
        onlyAd("9");
        Activity activity = activity();
        showSplash(activity);
        // The first attempt fails with 2001 and leaves a RefreshService start pending. Robolectric
        // does not run started services by itself, so the test builds the service and runs its
        // command before showing the splash again.
        waitFor(() -> events.contains("failed 2001"));
        Intent refresh = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(RefreshService.class, refresh).create().startCommand(0, 1);

        showSplash(activity);
        waitFor(() -> events.contains("received") && reports("adshow").size() == 1);
        // An ad_format of 1 is expected for the splash show report, while the banner test expects
        // 0.
        assertEquals("1", reports("adshow").get(0).get("ad_format").getAsString());
        ViewGroup window = adWindow(activity);
        // The first child of the ad window takes the click.
        window.getChildAt(0).performClick();

        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(JuliWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://api.example/page/ad9", web.getStringExtra("url"));
        // One click both ends the splash, seen as the finish event, and removes its window.
        assertTrue(events.contains("finish"));
        assertNull(adWindow(activity));
        // The click report arrives later than the click, so the test waits for it instead of
        // asserting at once.
        waitFor(() -> reports("adclick").size() == 1);
    }

    @Test
    public void A03_bannerView() {
        onlyAd("9");
        Activity activity = activity();
        BannerView banner = banner(activity);
        assertEquals("received", events.get(0));
        waitFor(() -> reports("adshow").size() == 1);
        assertEquals("0", reports("adshow").get(0).get("ad_format").getAsString());

        // The first child of the banner's first child is the page for ad 9.
        ViewGroup pager = (ViewGroup) banner.getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        // The started intent is built into a real activity so the test can check the URL its
        // WebView actually loaded.
        Activity page = Robolectric.buildActivity(JuliWebViewActivity.class, web).setup().get();
        WebView webView = page.findViewById(com.veldania.juli.R.id.juliwebview);
        assertEquals("http://api.example/page/ad9", shadowOf(webView).getLastLoadedUrl());
        // The banner hides itself once its ad has been clicked.
        assertEquals(View.GONE, banner.getVisibility());
        waitFor(() -> reports("adclick").size() == 1);
    }

    @Test
    public void A04_floatingBanner() {
        Activity activity = activity();
        // The banner is anchored to the bottom with an offset of 10, which later appears as the
        // window's y: 10 times the density, truncated to whole pixels.
        BannerAd bannerAd = AdvertFactory.getInstance().getBannerAd(activity).setLayout(Constants.LAYOUT_BOTTOM, 10);
        bannerAd.setBannerListener(new BannerAd.BannerListener() {
            public void onReceivedAd(BannerAd ad) {
                events.add("received");
            }

            public void onFailedToReceivedAd(BannerAd ad, String code) {
                events.add("failed " + code);
            }
        });
        bannerAd.show();
        // Unlike the other tests, this one keeps the server's full ad list and waits for two show
        // reports.
        waitFor(() -> events.contains("received") && reports("adshow").size() == 2);

        ViewGroup window = adWindow(activity);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertEquals((int) (10 * activity.getResources().getDisplayMetrics().density), params.y);
        // The window's second child closes the floating banner, after which no ad window remains.
        window.getChildAt(1).performClick();
        assertNull(adWindow(activity));
    }
}
