/*
 * Callback with one required method; onFragmentInteraction defaults to doing nothing.
 */
package com.veldania.zmall.callback;

import android.net.Uri;

public interface ActivityCallback {

    void onCallback(Object o);

    default void onFragmentInteraction(Uri uri) {
    }
}
