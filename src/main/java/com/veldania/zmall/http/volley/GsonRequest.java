/*
 * Builds a Volley request that sends the WebView cookie for its URL, stores any Set-Cookie from
 * the answer back into the same CookieManager, and turns the body into an instance of the given
 * class with one shared Gson. Volley parses on a worker thread, then calls deliverResponse on the
 * main thread, which hands the object to the listener. Builder and GsonRequestBuilder only wrap
 * the constructor with raw types and return the request from build().
 */
package com.veldania.zmall.http.volley;

import android.webkit.CookieManager;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * A Volley request whose JSON answer is read into the given class with Gson. It carries the
 * session cookie that the WebViews share, so the server knows the logged-in user.
 */
public class GsonRequest<T> extends Request<T> {

    /**
     * Gson instances are thread-safe, so one is shared by every request.
     */
    private static final Gson GSON = new Gson();
    private final Class<T> clazz;
    private final Map<String, String> params;
    private final Response.Listener<T> listener;

    public GsonRequest(int method, String url, Class<T> clazz, Map<String, String> params,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.clazz = clazz;
        this.params = params;
        this.listener = listener;
    }

    public GsonRequest(String url, Class<T> clazz, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        // A GET with no form parameters.
        this(Method.GET, url, clazz, null, listener, errorListener);
    }

    /**
     * Returns the request itself so that a construction can end with build().
     */
    public GsonRequest<T> build() {
        return this;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley encodes these as a form body only for methods that carry a body, such as POST;
        // null means no body.
        return params;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A fresh map each time, holding only the Cookie header when the CookieManager has one for
        // this URL.
        Map<String, String> headers = new HashMap<String, String>();
        String cookie = CookieManager.getInstance().getCookie(getUrl());
        if (cookie != null) {
            headers.put("Cookie", cookie);
        }
        return headers;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // Saved before parsing, so even an answer that fails to parse still updates the shared
        // cookie store.
        String setCookie = response.headers.get("Set-Cookie");
        if (setCookie != null) {
            CookieManager.getInstance().setCookie(getUrl(), setCookie);
        }
        try {
            // The charset comes from the Content-Type header; Volley falls back to ISO-8859-1 when
            // none is given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // The cache entry follows the server's cache headers.
            return Response.success(GSON.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonSyntaxException e) {
            // Bad encoding or malformed JSON reaches the error listener as a ParseError.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    public static class Builder {
        private final GsonRequest request;

        public Builder(int method, String url, Class clazz, Map<String, String> params,
                       Response.Listener listener, Response.ErrorListener errorListener) {
            request = new GsonRequest(method, url, clazz, params, listener, errorListener);
        }

        public GsonRequest build() {
            return request;
        }
    }

    public static class GsonRequestBuilder extends Builder {
        public GsonRequestBuilder(int method, String url, Class clazz, Map<String, String> params,
                                  Response.Listener listener, Response.ErrorListener errorListener) {
            super(method, url, clazz, params, listener, errorListener);
        }
    }
}
