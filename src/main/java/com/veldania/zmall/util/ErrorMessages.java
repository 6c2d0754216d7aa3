/*
 * Turns a thrown error into a user-facing message. The error is logged, then matched by type, in
 * order, to a string resource, to the ApiException's own message, or, for Volley server and auth
 * errors, to a message read from the response body. Anything unmatched gets the generic error
 * string.
 */
package com.veldania.zmall.util;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.veldania.juli.R;
import com.veldania.zmall.bean.StatusMessage;
import com.veldania.zmall.error.ApiException;

public class ErrorMessages
{

    public static String getErrorMessage(Throwable error, Context context)
    {
        LogUtil.e(error);
        if (error instanceof TimeoutError)
            return context.getResources().getString(R.string.request_time_out);
        else if (isServerOrAuthError(error))
        {
            return getServerErrorMessage(error, context);
        }
        else if (isNetworkError(error))
        {
            return context.getResources().getString(R.string.no_internet);
        }
        else if (error instanceof ApiException)
        {
            return error.getMessage();
        }
        else if (error instanceof ParseError)
            return context.getResources().getString(R.string.json_error);
        else
            return context.getResources().getString(R.string.generic_error);
    }

    private static boolean isNetworkError(Object error)
    {
        return error instanceof NetworkError || error instanceof NoConnectionError;
    }

    private static boolean isServerOrAuthError(Object error)
    {
        return error instanceof ServerError || error instanceof AuthFailureError;
    }

    private static String getServerErrorMessage(Object error, Context context)
    {
        // The cast holds because only errors passing isServerOrAuthError reach here, and both
        // those types are VolleyErrors.
        NetworkResponse networkResponse = ((VolleyError)error).networkResponse;
        if (networkResponse != null)
        {
            switch (networkResponse.statusCode)
            {
                // Only these statuses have their body parsed; any other status, say 500, skips to
                // the server-down string.
                case 401:
                case 404:
                case 422:
                    try
                    {
                        // The body is decoded with the charset from the response headers, then
                        // read as a StatusMessage whose head carries the message. Bad JSON, a null
                        // result or a missing head throws, is caught, and falls through to the
                        // server-down string.
                        String jsonstr = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
                        StatusMessage statusMessage = new Gson().fromJson(jsonstr, StatusMessage.class);
                        return statusMessage.getHead().getMessage();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

            }
            return context.getResources().getString(R.string.generic_server_down);
        }
        else
        {
            return context.getResources().getString(R.string.generic_error);
        }

    }

}
