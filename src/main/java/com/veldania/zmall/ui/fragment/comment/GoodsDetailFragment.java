/*
 * Web page for one goods: once the base web view is ready, it reads the goods id from the
 * activity's intent and loads GOODS_DETAIL_URL formatted with that id.
 */
package com.veldania.zmall.ui.fragment.comment;

import android.os.Bundle;
import android.view.View;

import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.CommonActivity;
import com.veldania.zmall.ui.fragment.home.WebviewFragment;

/**
 * The goods page of the goods in extra gdId.
 */
public class GoodsDetailFragment extends WebviewFragment {

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_webview;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read from the hosting activity's intent, so that activity must be started with the
        // GD_ID_EXTRA extra.
        String goodsId = getActivity().getIntent().getStringExtra(CommonActivity.GD_ID_EXTRA);
        mWebview.loadUrl(String.format(ApiUrls.GOODS_DETAIL_URL, goodsId));
    }

    @Override
    public void onClick(View v) {
    }
}
