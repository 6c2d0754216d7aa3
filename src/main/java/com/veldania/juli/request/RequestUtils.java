/*
 * Builds a Gson-parsing Volley request from a ResourceFinder that bundles its method, URL, target
 * class, parameters and callbacks. The constructor is package-private, so these requests can only
 * be made inside the request package. ResourceFinder also looks up resource ids by name.
 */
package com.veldania.juli.request;

import android.content.Context;

import com.android.volley.Response;
import com.veldania.zmall.http.volley.GsonRequest;

import java.util.Map;

public class RequestUtils<T> extends GsonRequest<T> {

    RequestUtils(ResourceFinder<T> finder) {
        super(finder.method, finder.url, finder.clazz, finder.params, finder.listener, finder.errorListener);
    }

    public static class ResourceFinder<T> {
        private final int method;
        private final String url;
        private final Class<T> clazz;
        private final Map<String, String> params;
        private final Response.Listener<T> listener;
        private final Response.ErrorListener errorListener;

        public ResourceFinder(int method, String url, Class<T> clazz, Map<String, String> params,
                              Response.Listener<T> listener, Response.ErrorListener errorListener) {
            this.method = method;
            this.url = url;
            this.clazz = clazz;
            this.params = params;
            this.listener = listener;
            this.errorListener = errorListener;
        }

        /**
         * Looks up a resource by type and name in the host app's package. getIdentifier returns 0
         * when nothing matches, for example ("layout", "missing").
         */
        public static int findResourceId(Context context, String type, String name) {
            return context.getResources().getIdentifier(name, type, context.getPackageName());
        }
    }
}
