package com.veldania.zmall.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley queue; requests are tagged with the screen that sent them, so the screen
 * can cancel them when it goes away.
 */
public class RequestQueueHelper {

    private static RequestQueue requestQueue;

    public static void init(Context context) {
        requestQueue = Volley.newRequestQueue(context);
    }

    public static RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public static void addRequest(Request<?> request, Object tag) {
        request.setTag(tag);
        requestQueue.add(request);
    }

    public static void add(Request<?> request, Object tag) {
        addRequest(request, tag);
    }

    public static void cancelAll(Object tag) {
        requestQueue.cancelAll(tag);
    }

    public static void cancel(Object tag) {
        cancelAll(tag);
    }
}
