/*
 * Gathers small screen helpers, several of them behind alias names that only forward to
 * hideKeyboard, dp2px or dial. They hide the soft keyboard of the focused view, convert dp to
 * pixels, open the dialer, open a shop's service page in WebViewActivity, and load images with
 * Universal Image Loader.
 */
package com.veldania.zmall.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.ui.activity.WebViewActivity;

/**
 * Small screen helpers: the soft keyboard, dp sizes, phone calls and image loading.
 */
public class KeyboardUtil {

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void hide(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 11 dp at density
        // 1.5 is 16.5 + 0.5 = 17.0, which gives 17.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, int dp) {
        return dp2px(context, dp);
    }

    public static void dial(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Without this flag, starting an activity from a context that is not an Activity fails.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void callPhone(Context context, String phone) {
        dial(context, phone);
    }

    /**
     * The shop's customer-service page.
     */
    public static void callService(Context context, String shopId) {
        // SHOP_SERVICE_URL is used as a format string that receives the shop id.
        WebViewActivity.start(context, String.format(ApiUrls.SHOP_SERVICE_URL, shopId));
    }

    public static void loadImage(String url, ImageView imageView, int defaultRes) {
        // One default image covers loading, failure and an empty URL. Loaded images are kept in
        // both the memory and disk caches.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultRes)
                .showImageOnFail(defaultRes)
                .showImageForEmptyUri(defaultRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }
}
