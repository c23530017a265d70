/*
 * Lazily created holder of one Volley request queue and an image loader built on it with a
 * VolleyImageCache. add forwards each request to that queue.
 */
package com.garralor.earnvpn.publics.http;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class VolleyTool {

    private RequestQueue mRequestQueue;
    private VolleyImageCache mBitmapCache;
    private ImageLoader mImageLoader;

    private static VolleyTool mInstance = null;

    public VolleyTool(Context context) {
        mRequestQueue = Volley.newRequestQueue(context);
        mBitmapCache = new VolleyImageCache();
        mImageLoader = new ImageLoader(mRequestQueue, mBitmapCache);
    }

    /**
     * The context passed on the first call builds the queue; later calls ignore their argument.
     */
    public static VolleyTool getInstance(Context context) {

        if (mInstance == null) {
            mInstance = new VolleyTool(context);
        }

        return mInstance;
    }

    /**
     * The request runs on the shared queue, and its result reaches the listeners held by the
     * request itself.
     */
    public void add(Request req) {
        mRequestQueue.add(req);
    }

}
