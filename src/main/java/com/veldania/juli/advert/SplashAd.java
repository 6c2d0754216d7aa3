/*
 * Full-screen splash ad drawn in a system-level window over other apps. show() picks a random
 * advert from the cached map in PreferenceStore and loads its image. On success it calls
 * BaseAd.display(): buildView lays out the image and skip button and starts its own timer, and
 * addToWindow attaches the window and requests fresh splash ads. hidden() closes the ad; the skip
 * button, an ad click and the timer all call it. With an empty cache, show() only requests ads and
 * displays nothing.
 */
package com.veldania.juli.advert;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.veldania.juli.bean.AdvertBean;
import com.veldania.juli.config.Constants;
import com.veldania.juli.download.DownloadHelper;
import com.veldania.juli.request.RequestUtils;
import com.veldania.juli.request.report.AppData;
import com.veldania.juli.ui.activity.JuliWebViewActivity;
import com.veldania.juli.util.DeviceInfo;
import com.veldania.juli.util.PreferenceStore;

import java.util.List;
import java.util.Map;

public class SplashAd extends BaseAd implements AppData.AppDataListener {
    AdvertBean advert;
    Context context;
    private WindowManager windowManager;
    private RelativeLayout container;
    private ImageView imageView;
    private TextView skipButton;
    private CountDownTimer countDownTimer;
    private SplashListener listener;
    /**
     * Cache keys joined with underscores, built in show() and sent with the ad request in
     * addToWindow.
     */
    private String adKeys;
    private String defaultKey;

    public interface SplashListener {
        void onFinishAd(SplashAd splashAd);

        void onReceivedAd(SplashAd splashAd);

        void onFailedToReceivedAd(SplashAd splashAd, String errorCode);
    }

    public SplashAd(Context context) {
        this.context = context;
        AppData.getInstance().setAppDataListener(this);
    }

    public void show() {
        Map<String, String> data = PreferenceStore.getCacheData(this.context);
        // With no cache, splash ads are requested and nothing is shown, because onSuccess ignores
        // the fetched list.
        if (data == null || data.isEmpty()) {
            AppData.getInstance().flushAds(this.context, null, Constants.SPLASH_FORMAT);
            return;
        }
        this.adKeys = buildKeys(data);
        // Picks a random key. With keys a, b and c the joined string is a_b_c; Math.random() of
        // 0.7 gives 2.1, cast to index 2, so key c. Keys must not contain an underscore, or the
        // split pieces stop matching the map's keys.
        String advertStr = data.get(this.adKeys.split("_")[(int) (Math.random() * data.size())]);
        this.advert = new Gson().fromJson(advertStr, AdvertBean.class);
        // A missing advert or image URL reports 2001 when a listener exists; in either case
        // nothing is shown.
        if (this.advert == null || this.advert.getImg_url() == null) {
            if (this.listener != null) {
                this.listener.onFailedToReceivedAd(this, "2001");
                return;
            }
            return;
        }
        this.imageView = new ImageView(this.context);
        AppData.imageLoader.displayImage(this.advert.getImg_url(), this.imageView, AppData.displayOptions, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // context must be an Activity for this cast. The show is reported only after the
                // window has been attached.
                if (!((Activity) SplashAd.this.context).isFinishing()) {
                    SplashAd.this.display();
                    AppData.getInstance().reportAdShow(SplashAd.this.advert, Constants.SPLASH_FORMAT);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if (SplashAd.this.getSplashListener() != null) {
                    SplashAd.this.getSplashListener().onFailedToReceivedAd(SplashAd.this, "2001");
                }
            }
        });
    }

    /**
     * Milliseconds the splash stays before hidden() runs; set it before show(), since countDown()
     * reads it in buildView.
     */
    public SplashAd setShowTimes(long showDuration) {
        this.showDuration = showDuration;
        return this;
    }

    @Override
    public final boolean shouldBindClick() {
        // Image clicks are bound only when the advert enables splash clicks; display() calls this
        // after buildView, so advert is already set.
        return this.advert.isSplashClick();
    }

    @Override
    public final boolean shouldStartCountdown() {
        // BaseAd's dialog timer is skipped; countDown(), started from buildView, handles the
        // timing instead.
        return false;
    }

    @Override
    public final void buildView() {
        // The image fills the window and is stretched with FIT_XY; the banner sizes measured by
        // BaseAd are not used.
        RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        this.imageView.setLayoutParams(rParams);
        // 40 dp truncated to pixels, then doubled: at density 3.0, 120 px becomes a button 240 px
        // wide and 120 px tall.
        int skipWidth = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0f, this.context.getResources().getDisplayMetrics())) << 1;
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 23.0f, this.context.getResources().getDisplayMetrics());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.rightMargin = margin;
        params.topMargin = margin;
        this.skipButton = new TextView(this.context);
        this.skipButton.setText("跳过 >");
        this.skipButton.setTextColor(Color.parseColor("#ffffff"));
        // setTextSize treats the number as sp, so the already converted value is scaled again:
        // with scaled density 3.0, 15 is passed and drawn at 45 px.
        this.skipButton.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5.0f, this.context.getResources().getDisplayMetrics()));
        this.skipButton.setGravity(Gravity.CENTER);
        this.skipButton.setWidth(skipWidth);
        this.skipButton.setHeight(skipWidth >> 1);
        this.skipButton.setBackgroundResource(RequestUtils.ResourceFinder.findResourceId(this.context, "drawable", "close_win"));
        this.skipButton.setLayoutParams(params);
        this.container = new RelativeLayout(this.context);
        this.container.addView(this.imageView);
        this.container.addView(this.skipButton);
        bindSkipButton();
        // The timer starts before the window is attached, so the full showDuration counts from
        // this point.
        countDown();
        if (this.listener != null) {
            this.listener.onReceivedAd(this);
        }
    }

    @Override
    public final void addToWindow() {
        // The application context's WindowManager is used, so the window is not bound to the
        // activity.
        this.windowManager = (WindowManager) this.context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
        // Device names containing "MI" get a toast-type window and, on API 11 and above, the
        // fullscreen UI flag. All others get TYPE_SYSTEM_ERROR, a system overlay type that needs
        // the overlay permission.
        if (!TextUtils.isEmpty(DeviceInfo.getDeviceName()) && DeviceInfo.getDeviceName().contains("MI")) {
            wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                this.container.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }
        // No size is set, so the LayoutParams default of MATCH_PARENT covers the screen;
        // FLAG_FULLSCREEN hides the status bar while the ad shows.
        wmParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        this.windowManager.addView(this.container, wmParams);
        // A new splash request, carrying adKeys, is sent only after the window has been attached.
        AppData.getInstance().flushAds(this.context, this.adKeys, Constants.SPLASH_FORMAT);
    }

    /**
     * Joins the map keys with underscores and drops the trailing one, so {a, b} gives a_b. An
     * empty map would make substring fail; show() prevents that by returning early.
     */
    private static String buildKeys(Map<String, String> configs) {
        StringBuilder keys = new StringBuilder();
        for (Map.Entry<String, String> entry : configs.entrySet()) {
            String key = entry.getKey();
            keys.append(key + "_");
        }
        return keys.toString().substring(0, keys.toString().length() - 1);
    }

    @Override
    public final void bindClickListener() {
        this.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SplashAd.this.advert != null) {
                    // A download type fetches event_url through DownloadHelper and reports a
                    // download, and a web type opens it in JuliWebViewActivity. Any other type
                    // opens nothing, but every type is reported as a click and closes the ad.
                    if ("download".equals(SplashAd.this.advert.getType())) {
                        DownloadHelper.getInstance(SplashAd.this.context).downloadFile(SplashAd.this.advert.getEvent_url());
                        AppData.getInstance().reportAdDownload(SplashAd.this.advert, Constants.SPLASH_FORMAT);
                    } else if ("web".equals(SplashAd.this.advert.getType())) {
                        JuliWebViewActivity.open(SplashAd.this.context, SplashAd.this.advert.getEvent_url());
                    }
                    AppData.getInstance().reportAdClick(SplashAd.this.advert, Constants.SPLASH_FORMAT);
                    SplashAd.this.hidden();
                }
            }
        });
    }

    @Override
    public void onSuccess(List adverts) {
    }

    @Override
    public void onError(String errorCode) {
        if (this.listener != null) {
            this.listener.onFailedToReceivedAd(this, errorCode);
        }
    }

    private void bindSkipButton() {
        this.skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SplashAd.this.hidden();
            }
        });
    }

    private void countDown() {
        this.countDownTimer = new CountDownTimer(this.showDuration, 1000L) {
            public void onFinish() {
                SplashAd.this.hidden();
            }

            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }

    /**
     * Can run more than once, from skip, click or the timer. Clearing windowManager keeps a later
     * call from removing the window again, but onFinishAd fires on each call.
     */
    public void hidden() {
        if (!TextUtils.isEmpty(DeviceInfo.getDeviceName()) && DeviceInfo.getDeviceName().contains("MI") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Undoes the fullscreen UI flag that addToWindow set for these devices.
            this.container.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        if (this.listener != null) {
            this.listener.onFinishAd(this);
        }
        if (this.windowManager != null && this.container != null) {
            this.windowManager.removeView(this.container);
            this.windowManager = null;
        }
        if (this.countDownTimer != null) {
            // Cancelling stops the timer from calling hidden() again after a skip or click.
            this.countDownTimer.cancel();
        }
    }

    public final SplashListener getSplashListener() {
        return this.listener;
    }

    public void setSplashListener(SplashListener listener) {
        this.listener = listener;
    }
}
