/*
 * A WebView built from layout XML with JavaScript and DOM storage switched on, and a
 * JavascriptInterfaceImpl given this view and exposed to pages under the name in JS_BRIDGE_NAME.
 * The pay listener is only held here: setOnAppPayListener stores it and getOnAppPayListener hands
 * it out.
 */
package com.veldania.zmall.componet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.veldania.zmall.ui.view.webview.JavascriptInterfaceImpl;

/**
 * The app's WebView: scripts on, and the mall pages' bridge registered as window.zmall.
 */
public class CustomWebView extends WebView {

    public static final String JS_BRIDGE_NAME = "zmall";

    public interface OnAppPayListener {
        void startWxPay(String data);

        /**
         * Forwards to startWxPay unless an implementation overrides it.
         */
        default void onPay(String data) {
            startWxPay(data);
        }
    }

    private OnAppPayListener onAppPayListener;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // Registered in the constructor so the first loaded page already sees it; an interface
        // added later becomes visible only after the next page load.
        addJavascriptInterface(new JavascriptInterfaceImpl(this), JS_BRIDGE_NAME);
    }

    public void loadWebUrl(String url) {
        loadUrl(url);
    }

    public OnAppPayListener getOnAppPayListener() {
        return onAppPayListener;
    }

    public void setOnAppPayListener(OnAppPayListener onAppPayListener) {
        this.onAppPayListener = onAppPayListener;
    }
}
