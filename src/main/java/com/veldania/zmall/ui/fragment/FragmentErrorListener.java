/*
 * When a request fails, hides the fragment's overlay, if it has one, and shows a toast with a
 * message derived from the error.
 */
package com.veldania.zmall.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.veldania.zmall.util.ErrorMessages;
import com.veldania.zmall.util.ToastUtil;

/**
 * Default network-failure handler for BaseFragment screens, as BaseErrorListener is for activities.
 */
class FragmentErrorListener implements Response.ErrorListener {
    final BaseFragment fragment;

    FragmentErrorListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (fragment.mPbHelper != null) {
            // Hidden rather than put in its error state, so no retry tip stays on screen.
            fragment.mPbHelper.hide();
        }
        ToastUtil.show(ErrorMessages.getErrorMessage(error, fragment.context));
    }
}
