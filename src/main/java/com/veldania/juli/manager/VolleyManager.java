package com.veldania.juli.manager;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 
 * <b>概要:</b><br>
 * Volley请求队列管理类
 */
public final class VolleyManager {

	private static String TAG = "VolleyPatterns";

	// Global request queue for Volley
	private static RequestQueue requestQueue;

	private VolleyManager() {
	 }

	public static void init(Context context) {
		requestQueue = Volley.newRequestQueue(context);
	}

	/**
	 * Returns instance of RequestQueue
	 */
	public static RequestQueue getRequestQueue() {
		if (requestQueue != null) {
			return requestQueue;
		} else {
			throw new IllegalStateException("Not initialized");
		}
	}

	/**
	 * Adds the specified request to the global queue using the Default TAG.
	 */
	private static <T> void addRequest(Request<T> request) {
		addRequestWithTag(request, null);
	}

	/**
	 * Adds the specified request to the global queue, if tag is specified then
	 * it is used else Default TAG is used.
	 */
	public static <T> void addRequestWithTag(Request<T> req, Object tag) {
		// set the default tag if tag is empty
		req.setTag(tag == null ? TAG : tag);
		req.setRetryPolicy(new DefaultRetryPolicy(
				DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1.0f));
		VolleyManager.getRequestQueue().add(req);
	}

	/**
	 * Cancels all pending requests by the specified TAG, it is important to
	 * specify a TAG so that the pending/ongoing requests can be cancelled.
	 */
	private static void cancelAll(Object tag) {
		if (requestQueue != null) {
			requestQueue.cancelAll(tag);
		}
	}

}
