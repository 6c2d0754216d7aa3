package com.veldania.zmall.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.veldania.zmall.util.ErrorMessages;
import com.veldania.zmall.util.ToastUtil;

/**
 * A page could not be loaded: the first page shows the retry state, a later one only the message.
 */
class PageErrorListener implements Response.ErrorListener {
    final BasePageListFragment fragment;

    PageErrorListener(BasePageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.setRefreshing(false);
        if (fragment.firstPage) {
            fragment.mPbHelper.showError();
        }
        ToastUtil.show(ErrorMessages.getErrorMessage(error, fragment.context));
    }
}
