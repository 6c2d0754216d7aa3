package com.veldania.juli;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.veldania.juli.advert.BannerView;
import com.veldania.juli.factory.AdvertFactory;
import com.veldania.zmall.ServerTest;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Ad module tests against the ad stand-in: the reports it kept, and a banner placed as BaseActivity places it. */
public abstract class AdServerTest extends ServerTest {

    protected final List<String> events = new ArrayList<>();

    protected List<JsonObject> reports(String action) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("adReports")) {
            if (e.getAsJsonObject().get("action").getAsString().equals(action)) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /** Leaves only the ad with this id on the stand-in. */
    protected void onlyAd(String id) {
        JsonArray ads = new JsonArray();
        for (JsonElement e : server.data.getAsJsonArray("ads")) {
            if (e.getAsJsonObject().get("ad_app_id").getAsString().equals(id)) {
                ads.add(e);
            }
        }
        server.data.add("ads", ads);
    }

    /** The window an ad added over the screens, or null. */
    protected static ViewGroup adWindow(Context context) {
        ShadowWindowManagerImpl wm = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));
        ViewGroup found = null;
        for (View view : wm.getViews()) {
            found = view.getClass() == RelativeLayout.class ? (ViewGroup) view : found;
        }
        return found;
    }

    protected Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A banner added to the screen as BaseActivity adds it, laid out once it has received its ads. */
    protected BannerView banner(Activity activity) {
        BannerView banner = AdvertFactory.getInstance().getBannerView(activity);
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        p.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        activity.addContentView(banner, p);
        banner.setBannerViewListener(new BannerView.BannerViewListener() {
            public void onReceivedAd(BannerView ad) {
                events.add("received");
            }

            public void onFailedToReceivedAd(BannerView ad, String errorCode) {
                events.add("failed " + errorCode);
            }
        });
        waitFor(() -> {
            // a collection while the first image loads must not lose the banner
            if (server.received("/img/")) {
                System.gc();
            }
            return !events.isEmpty();
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return banner;
    }
}
