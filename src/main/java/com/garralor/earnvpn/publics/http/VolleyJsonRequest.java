/*
 * Volley request that sends a string body labeled text/plain UTF-8 and turns the response body
 * into an object of a given class with Gson. Caching is turned off, headers come from the map
 * handed to the constructor, and results go to the listeners passed in, either of which may be
 * null.
 */
package com.garralor.earnvpn.publics.http;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class VolleyJsonRequest<T> extends JsonRequest<T> {

    /**
     * Evaluates to "text/plain; charset=utf-8" and replaces the JSON content type that JsonRequest
     * would report.
     */
    private static final String PROTOCOL_CONTENT_TYPE = String.format("text/plain; charset=%s",
            "utf-8");
    private Gson mGson = new Gson();

    private final Response.Listener<T> mListener;
    private final Response.ErrorListener mErrorListener;

    /**
     * Target class for Gson; Java erases T at runtime, so the class has to be passed explicitly.
     */
    private Class<T> mClass;

    private Map<String, String> mHeader;

    /**
     * requestBody is sent unchanged, and header is handed back as-is by getHeaders.
     */
    public VolleyJsonRequest(int method, String url, String requestBody,
                             Response.Listener<T> listener, Response.ErrorListener errorListener,
                             final Map<String, String> header, Class<T> classz) {
        super(method, url, requestBody, listener, errorListener);
        mListener = listener;
        mErrorListener = errorListener;
        mHeader = header;
        mClass = classz;
    }

    @Override
    public Cache.Entry getCacheEntry() {
        // Returning null means Volley never gets a cache entry for this request.
        return null;
    }

    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Returns the constructor's map itself, so later changes the caller makes to that map show
        // up here.
        return mHeader;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Response result;
        try {
            // Decodes with the charset named in the Content-Type header, or HttpHeaderParser's
            // default when none is given.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            if (TextUtils.isEmpty(jsonString)) {
                return Response.error(new ParseError(new Throwable("null response from server")));
            } else if(jsonString.contains("You really naughty")){
                return Response.error(new ParseError(new Throwable("not find from server")));
            }
            // Example: with mClass = BaseBean.class, a body of {"code":1000} yields a BaseBean
            // with code 1000 and null data and text.
            return Response.success(mGson.fromJson(jsonString, mClass), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Both caught failures wrap their cause in a ParseError, which reaches deliverError.
            result = Response.error(new ParseError(e));
        } catch (IllegalStateException e) {
            result = Response.error(new ParseError(e));
        }
        return result;
    }

    @Override
    protected void deliverResponse(T response) {
        // A null listener is allowed; the result is then dropped.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error);
        }
    }

}
