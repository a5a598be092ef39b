package com.melvolix.andorid.app.melvolix.utils;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;

/**
 * Volley request that delivers the reply body as a String. The method defaults to GET; any query
 * goes in the URL. Without cache times the reply is cached as its HTTP headers say. With them, the
 * cached reply is served and refreshed from the network once softTtlMillis have passed, and is no
 * longer served at all once ttlMillis have passed, both counted from when the reply arrived.
 */
public class CustomRequestGet extends Request<String> {

    private final Response.Listener<String> mListener;
    private final boolean mHasCacheTimes;
    private final long mSoftTtlMillis;
    private final long mTtlMillis;

    public CustomRequestGet(String url, Response.Listener<String> listener,
                            Response.ErrorListener errorListener) {
        this(Method.GET, url, listener, errorListener);
    }

    public CustomRequestGet(int method, String url, Response.Listener<String> listener,
                            Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
        mHasCacheTimes = false;
        mSoftTtlMillis = 0;
        mTtlMillis = 0;
    }

    public CustomRequestGet(int method, String url, Response.Listener<String> listener,
                            Response.ErrorListener errorListener, long softTtlMillis, long ttlMillis) {
        super(method, url, errorListener);
        mListener = listener;
        mHasCacheTimes = true;
        mSoftTtlMillis = softTtlMillis;
        mTtlMillis = ttlMillis;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String body = new String(response.data,
                Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
        Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
        if (mHasCacheTimes) {
            // The caller's times win over the headers, also when the headers forbid caching.
            if (entry == null) {
                entry = new Cache.Entry();
                entry.data = response.data;
                entry.responseHeaders = response.headers;
                entry.allResponseHeaders = response.allHeaders;
            }
            long now = System.currentTimeMillis();
            entry.softTtl = now + mSoftTtlMillis;
            entry.ttl = now + mTtlMillis;
        }
        return Response.success(body, entry);
    }

    @Override
    protected void deliverResponse(String response) {
        mListener.onResponse(response);
    }
}
