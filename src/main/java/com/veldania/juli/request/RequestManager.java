/*
 * Queues Volley GET requests built by RequestUtils through VolleyManager and offers a
 * toast-showing error listener, all using the context given to init. init must run before
 * getInstance, which otherwise throws, and VolleyManager must be initialised before a request is
 * queued. md5Hex turns a string into a lowercase hex MD5 digest, which the disk bitmap cache uses
 * for entry names.
 */
package com.veldania.juli.request;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.veldania.zmall.bean.Head;
import com.veldania.juli.manager.VolleyManager;
import com.veldania.zmall.util.ErrorMessages;

import java.security.MessageDigest;
import java.util.Map;

public class RequestManager {

	private static RequestManager instance;

	/**
	 * Used as the tag of each queued request and as the context for error toasts; it is null for
	 * instances made with the public constructor, so their requests get VolleyManager's default
	 * tag.
	 */
	Context context;

	public RequestManager() {
	}

	public static String md5Hex(String src) {
		try {
			byte[] buff = src.getBytes();
			MessageDigest message = MessageDigest.getInstance("MD5");
			message.update(buff);

			byte[] byteDigest = message.digest();

			int length = byteDigest.length;
			char s[] = new char[length * 2];
			char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
					'9', 'a', 'b', 'c', 'd', 'e', 'f' };
			int pos = 0;
			for (int i = 0; i < length; i++) {
				// Each byte gives two hex chars, high nibble first; the & 0xf drops sign-extension
				// bits, so byte 0xA7 (-89) gives 'a' then '7', and the 16-byte digest gives 32
				// chars.
				s[pos++] = hexDigits[byteDigest[i] >>> 4 & 0xf];
				s[pos++] = hexDigits[byteDigest[i] & 0xf];

			}

			return new String(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when hashing throws; callers then get null.
		return null;
	}

	private RequestManager(Context context) {
		this.context = context;
	}

	public static RequestManager getInstance() {
		if (instance != null) {
			return instance;
		} else {
			throw new IllegalStateException("ConnectUrl Not initialized");
		}
	}

	private static void printSampleUrl() {
		String src = "sdk_id=YOUR_SDK_ID&app_name=sample_app&package_name=com.juad.test2&device_name=SM-G9200&device_os=0&device_version=5.0.2&network_type=0&network_operator=&network_ip=192.168.20.240&version=1&dt=1460091754070&active_pix=1440,2560&guid=00000000-0000-0000-0000-000000000000&imei=000000000000000&mac=00:00:00:00:00:00&secret=YOUR_SECRET";
		System.out.println(RequestManager.md5Hex(src));
	}

	/*
	 * This method initialize the application context
	 */
	public static void init(Context context) {
		// Replaces any earlier instance, so the latest context wins.
		instance = new RequestManager(context);
	}

	// This method is used to add the Request objects to the queue    
	private void addToQueue(Request<?> request) {
		VolleyManager.addRequestWithTag(request, context);
	}

	private void enqueueRequest(int verb, String url, Class clazz,
			Map<String, String> entity, Response.Listener listener,
			Response.ErrorListener errorListener) {

		RequestUtils.ResourceFinder<Map<String,String>> finder = new RequestUtils.ResourceFinder<Map<String,String>>(
				Request.Method.GET, url, clazz, null, listener, errorListener);
		Request<Map<String, String>> request = new RequestUtils(finder);
		VolleyManager.addRequestWithTag(request, context);
	}

	public final void run(String url, Class clazz, Response.Listener listener,
			Response.ErrorListener errorListener) {

		RequestUtils.ResourceFinder<Head> finder = new RequestUtils.ResourceFinder<Head>(
				Request.Method.GET, url, clazz, null, listener, errorListener);
		Request<Head> request = new RequestUtils(finder);

		VolleyManager.addRequestWithTag(request, context);
	}

	/*
	 * This method generate the ErrorListener object
	 */

	public final Response.ErrorListener getErrorListener() {
		return new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// ErrorMessages maps the Volley error to the text that is shown.
				Toast.makeText(context,
						ErrorMessages.getErrorMessage(error, context),
						Toast.LENGTH_SHORT).show();
			}

		};
	}
}
