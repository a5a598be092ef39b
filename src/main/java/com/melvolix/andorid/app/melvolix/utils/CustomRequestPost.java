package com.melvolix.andorid.app.melvolix.utils;

import com.android.volley.Response;

import java.util.Map;

/**
 * String request that sends its parameters form-encoded in the request body. The method defaults
 * to POST. A write is never answered from the cache.
 */
public class CustomRequestPost extends CustomRequestGet {

    private final Map<String, String> mParams;

    public CustomRequestPost(String url, Map<String, String> params,
                             Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this(Method.POST, url, params, listener, errorListener);
    }

    public CustomRequestPost(int method, String url, Map<String, String> params,
                             Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        mParams = params;
        setShouldCache(false);
    }

    @Override
    protected Map<String, String> getParams() {
        return mParams;
    }
}
