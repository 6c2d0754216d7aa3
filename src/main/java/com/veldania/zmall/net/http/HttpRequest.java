/*
 * Fluent builder: with() takes the context, each setter stores one value and returns the same
 * object, and send() turns them into a Volley StringRequest added to the shared queue. GET is the
 * default method.
 */
package com.veldania.zmall.net.http;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.veldania.zmall.net.RequestQueueHelper;

import java.nio.charset.StandardCharsets;

/**
 * A plain-text request: the body is one prepared string, the answer is handed over as a String.
 */
public class HttpRequest {

    public enum HttpMethod {
        GET, POST
    }

    public interface ResponseListener {
        void onResponse(Object response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }

    private final Context context;
    private String url;
    private String params;
    private HttpMethod method = HttpMethod.GET;
    private ResponseListener responseListener;
    private ErrorListener errorListener;

    private HttpRequest(Context context) {
        this.context = context;
    }

    public static HttpRequest with(Context context) {
        return new HttpRequest(context);
    }

    public HttpRequest url(String url) {
        this.url = url;
        return this;
    }

    public HttpRequest params(String params) {
        this.params = params;
        return this;
    }

    public HttpRequest method(HttpMethod method) {
        this.method = method;
        return this;
    }

    public HttpRequest onSuccess(ResponseListener listener) {
        this.responseListener = listener;
        return this;
    }

    public HttpRequest onError(ErrorListener listener) {
        this.errorListener = listener;
        return this;
    }

    public void send() {
        int verb = method == HttpMethod.POST ? Request.Method.POST : Request.Method.GET;
        // Both listeners must be set before send(): the method references bind them here, and a
        // null one throws NullPointerException.
        StringRequest request = new StringRequest(verb, url, responseListener::onResponse, errorListener::onErrorResponse) {
            @Override
            public byte[] getBody() {
                // Volley asks for a body only for methods that carry one, such as POST, so a GET
                // sends none; the string goes out as UTF-8 bytes, and null means no body.
                return params == null ? null : params.getBytes(StandardCharsets.UTF_8);
            }
        };
        // The context is the tag, so RequestQueueHelper.cancelAll with the same context drops the
        // request.
        RequestQueueHelper.addRequest(request, context);
    }
}
