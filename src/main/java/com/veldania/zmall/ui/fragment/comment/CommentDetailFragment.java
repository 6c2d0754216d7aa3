/*
 * Web page for one comment: once the base web view is set up, it loads the address that the
 * hosting activity's intent carries under the extra "url".
 */
package com.veldania.zmall.ui.fragment.comment;

import android.os.Bundle;
import android.view.View;

import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.fragment.home.WebviewFragment;

/**
 * The page of one comment, whose address comes in the extra url.
 */
public class CommentDetailFragment extends WebviewFragment {

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_webview;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The address is read from the activity's intent, not from fragment arguments, so this
        // fragment depends on its activity having been started with that extra.
        mWebview.loadUrl(getActivity().getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View v) {
    }
}
