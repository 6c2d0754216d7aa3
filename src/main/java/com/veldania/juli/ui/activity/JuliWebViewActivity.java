/*
 * Opens the URL from its intent extra in a WebView with JavaScript enabled, and shows a progress
 * bar until the page finishes loading.
 */
package com.veldania.juli.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.veldania.juli.R;

/**
 * Shows the page of a "web" ad.
 */
public class JuliWebViewActivity extends Activity {

    private static final String EXTRA_URL = "url";

    private WebView webView;
    private ProgressBar progressBar;

    /**
     * Starts the activity with the caller's context and no new-task flag, so the context must be
     * one that can start activities directly, such as an Activity.
     */
    public static void open(Context context, String url) {
        Intent intent = new Intent(context, JuliWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_juli_web_view);
        webView = (WebView) findViewById(R.id.juliwebview);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides at 100 and shows again when a later page load reports less.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
