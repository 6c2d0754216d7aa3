/*
 * Forwards each load event it overrides to a FragmentCallback, passing only the URL, or for errors
 * the full error data. Screens must implement the page start, finish and error methods; the other
 * callback methods default to doing nothing.
 */
package com.veldania.zmall.componet;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Passes a page's load events to the screen that shows it.
 */
public class WebViewClientImpl extends WebViewClient {

    public interface FragmentCallback {
        void onPageStarted(String url);

        void onPageFinished(String url);

        void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

        default void onLoadUrl(String url) {
        }

        default void onLoadResource(String url) {
        }

        default void onPageCommitVisible(String url) {
        }

        default void onReceivedTitle(String title) {
        }
    }

    private final FragmentCallback callback;

    public WebViewClientImpl(FragmentCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        callback.onLoadUrl(url);
        // Returning false lets the WebView load the URL itself, so the callback can only observe
        // the navigation, not stop it.
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        callback.onPageStarted(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        callback.onPageFinished(url);
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        callback.onPageCommitVisible(url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        callback.onLoadResource(url);
    }

    /**
     * This is the older error callback; on newer platforms the default newer form calls it only
     * for main-frame failures, so failed subresources do not reach the screen.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        callback.onReceivedError(view, errorCode, description, failingUrl);
    }
}
