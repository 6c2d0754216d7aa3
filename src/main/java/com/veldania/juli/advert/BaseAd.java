/*
 * Shared skeleton for ads shown in their own window. display() runs the fixed order measure,
 * buildView, addToWindow, then bindClickListener and startCountdown when the subclass hooks allow
 * them. That order lets buildView rely on the measured sizes and addToWindow on the built views.
 */
package com.veldania.juli.advert;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.veldania.juli.application.AppConfig;
import com.veldania.juli.config.Constants;
import com.veldania.juli.request.RequestUtils;
import com.veldania.juli.util.DeviceInfo;

abstract class BaseAd {
    private int padding;
    private WindowManager windowManager;
    protected int screenWidth;
    protected int imageHeight;
    protected long showDuration = 5000;
    /**
     * Taken from AppConfig when the object is created and used by measure(), independent of any
     * context a subclass keeps.
     */
    private Context context = AppConfig.context;
    protected int layout;
    protected Dialog dialog;

    abstract void addToWindow();

    abstract void buildView();

    public boolean shouldStartCountdown() {
        return true;
    }

    public boolean shouldBindClick() {
        return true;
    }

    public BaseAd() {
    }

    // Measures, builds and attaches the ad view, then runs the optional steps.
    final void display() {
        measure();
        buildView();
        addToWindow();
        if (shouldBindClick()) {
            bindClickListener();
        }
        if (shouldStartCountdown()) {
            startCountdown();
        }
    }

    /**
     * Width is the full screen width, and height starts from the banner_height dimension. A top
     * layout adds the status bar height. A bottom layout adds the difference of the second
     * comma-separated fields of getDisplay() and getScreenSize(); for example, 2340 minus 2214
     * adds 126 px.
     */
    public void measure() {
        this.windowManager = DeviceInfo.windowManager;
        DisplayMetrics dm = DeviceInfo.displayMetrics;
        this.windowManager.getDefaultDisplay().getMetrics(dm);
        this.screenWidth = dm.widthPixels;
        this.imageHeight = this.context.getResources().getDimensionPixelSize(RequestUtils.ResourceFinder.findResourceId(this.context, "dimen", "banner_height"));
        if (this.layout == Constants.LAYOUT_TOP) {
            this.imageHeight += DeviceInfo.getStatusBarHeight();
        } else if (this.layout == Constants.LAYOUT_BOTTOM) {
            this.imageHeight = (Integer.parseInt(DeviceInfo.getDisplay().split(",")[1]) - Integer.parseInt(DeviceInfo.getScreenSize().split(",")[1])) + this.imageHeight;
        }
    }

    public void bindClickListener() {
    }

    /**
     * Dismisses dialog once showDuration ms have passed, so dialog must be set by then; the
     * one-second ticks do nothing.
     */
    public void startCountdown() {
        CountDownTimer countDownTimer = new CountDownTimer(this.showDuration, 1000L) {
            @Override
            public final void onFinish() {
                dialog.dismiss();
            }

            @Override
            public final void onTick(long millisUntilFinished) {
            }
        };
        countDownTimer.start();
    }
}
