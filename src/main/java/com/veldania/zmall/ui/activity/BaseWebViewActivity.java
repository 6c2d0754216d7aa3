/*
 * A screen that hosts a CustomWebView, takes the page title for the toolbar and shows loading or
 * error states through mPbHelper. WebViewClientImpl reports page events back through the
 * FragmentCallback methods.
 */
package com.veldania.zmall.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.InjectView;

import com.veldania.zmall.componet.CustomWebView;
import com.veldania.zmall.componet.WebViewClientImpl;
import com.veldania.zmall.mygj.R;

public class BaseWebViewActivity extends BaseActivity
        implements WebViewClientImpl.FragmentCallback {
    @InjectView(R.id.webview)
    CustomWebView mWebview;

    /**
     * Only onPageStarted sets this, and only to false, so once cleared the spinner stays off for
     * the rest of the activity's life.
     */
    private boolean showProgress = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebview.setWebViewClient(new WebViewClientImpl(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void onPageStarted(String url) {
        // A hit test result with a type is taken to mean a user tapped, and then the loading
        // spinner is skipped.
        if (mWebview.getHitTestResult().getType() != WebView.HitTestResult.UNKNOWN_TYPE) {
            showProgress = false;
        }
        if (showProgress) {
            mPbHelper.showLoading();
        }
    }

    @Override
    public void onPageFinished(String url) {
        // The title comes from the loaded page, so it replaces any title set earlier.
        setTitleText(mWebview.getTitle());
        mPbHelper.hideLoading();
    }

    @Override
    public void onLoadUrl(String url) {

    }

    @Override
    public void onLoadResource(String url) {

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        mPbHelper.showError();
    }

    @Override
    public void clickRefresh() {
        super.clickRefresh();
        // Refreshing reloads the current page.
        mWebview.reload();
    }
}
