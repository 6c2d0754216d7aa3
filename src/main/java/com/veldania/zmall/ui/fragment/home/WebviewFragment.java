/*
 * Base for fragments that show a page in a CustomWebView. Once the view exists, it installs a
 * WebViewClientImpl that calls back into this fragment. It maps page start, finish and error
 * events onto the progress helper and forwards URIs to the host activity. The host must implement
 * ActivityCallback.
 */
package com.veldania.zmall.ui.fragment.home;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;

import butterknife.InjectView;

import com.veldania.zmall.componet.CustomWebView;
import com.veldania.zmall.componet.WebViewClientImpl;
import com.veldania.zmall.callback.ActivityCallback;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.fragment.BaseFragment;

public abstract class WebviewFragment extends BaseFragment
        implements View.OnClickListener, WebViewClientImpl.FragmentCallback {


    private ActivityCallback listener;

    @InjectView(R.id.webview)
    protected CustomWebView mWebview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * URIs are dropped without notice after onDetach clears the listener.
     */
    public void dispatchUri(Uri uri) {
        if (listener != null) {
            listener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each created view gets a fresh WebViewClientImpl that reports page events back to this
        // fragment.
        mWebview.setWebViewClient(new WebViewClientImpl(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (ActivityCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onPageStarted(String url) {
        // Page start shows content rather than a loading view. The null checks let page events
        // arrive while no progress helper is set.
        if (mPbHelper != null) {
            mPbHelper.showContent();
        }
    }

    @Override
    public void onPageFinished(String url) {
        if (mPbHelper != null) {
            mPbHelper.finishLoading();
        }
    }

    @Override
    public void onPageCommitVisible(String url) {

    }

    @Override
    public void onReceivedTitle(String title) {

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (mPbHelper != null) {
            // Any load error switches the helper to its error view. clickRefresh below reloads the
            // page after the base handling.
            mPbHelper.showError();
        }
    }

    @Override
    public void clickRefresh() {
        super.clickRefresh();
        mWebview.reload();
    }
}
