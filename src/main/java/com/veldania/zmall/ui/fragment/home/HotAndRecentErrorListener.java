/*
 * Handles a failed hot-word request for the search fragment by leaving the loading state and
 * toasting a message built from the Volley error.
 */
package com.veldania.zmall.ui.fragment.home;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.veldania.zmall.util.ErrorMessages;
import com.veldania.zmall.util.ToastUtil;

class HotAndRecentErrorListener implements Response.ErrorListener {
    final HotAndRecentSearchFragment fragment;

    HotAndRecentErrorListener(HotAndRecentSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The content view is restored only when the progress helper exists, but the toast is
        // shown either way.
        if (fragment.mPbHelper != null) {
            fragment.mPbHelper.showContent();
        }
        ToastUtil.show(ErrorMessages.getErrorMessage(error, fragment.context));
    }
}
