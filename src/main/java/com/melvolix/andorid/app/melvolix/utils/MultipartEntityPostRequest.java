/*
 * Sends a prebuilt multipart entity as the body of a Volley POST and parses the JSON reply into a
 * ReviewResponseVO with Gson. Volley asks getBodyContentType and getBody to serialize the entity,
 * runs parseNetworkResponse or parseNetworkError on a worker thread, then passes a successful
 * result to deliverResponse for the listener.
 */
package com.melvolix.andorid.app.melvolix.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melvolix.response.pojo.ReviewResponseVO;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.MultipartEntity;

public class MultipartEntityPostRequest extends Request<ReviewResponseVO> {
    private Response.Listener<ReviewResponseVO> listener;
    /**
     * Starts as an empty entity, but the constructor always replaces it with the caller's entity,
     * so getBody and getBodyContentType read that one.
     */
    private MultipartEntity entity = new MultipartEntity();

    /**
     * The entity must be complete before the request is queued, because getBody serializes it only
     * when Volley sends. The retry policy set below allows zero retries, so a failed attempt goes
     * straight to the error listener and is not resent.
     */
    public MultipartEntityPostRequest(String url, Response.Listener<ReviewResponseVO> listener,
                                      Response.ErrorListener errorListener, MultipartEntity multiPartEntity) {
        super(Method.POST, url, errorListener);

        this.listener = listener;
        this.entity = multiPartEntity;

        // handle retry policy
        setRetryPolicy(new DefaultRetryPolicy(0, 0, 0));
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        // When the server sent a body, the error is replaced by a new VolleyError whose message is
        // that body, decoded with the platform default charset. The new error has no
        // networkResponse, so the status code and headers are no longer available to the error
        // listener. Without a body, the original error is passed on unchanged.
        if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
            return new VolleyError(new String(volleyError.networkResponse.data));
        }
        return volleyError;
    }

    @Override
    protected Response<ReviewResponseVO> parseNetworkResponse(NetworkResponse response) {
        LogUtils.logDebug("haha", "response");
        try {
            // The charset is taken from the response's Content-Type header, so the decoded text
            // matches what the server declared.
            String json = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(response.headers));

            Gson gson = new Gson();
            // Gson maps JSON fields onto ReviewResponseVO by name. An empty body makes fromJson
            // return null, which is then delivered as a successful null response.
            ReviewResponseVO reviewResponseVO = gson.fromJson(json, ReviewResponseVO.class);
            return Response.success(reviewResponseVO,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException ex) {
            // Both an unknown charset and malformed JSON become a ParseError, which Volley hands
            // to the error listener instead of deliverResponse.
            return Response.error(new ParseError(ex));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }

    }

    @Override
    public String getBodyContentType() {
        // The multipart content type carries the boundary string, so it must come from the same
        // entity that getBody writes, or the server cannot split the parts.
        return entity.getContentType().getValue();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // The whole multipart body is buffered in memory. On an IOException the failure is only
        // logged, and whatever bytes were written before it are returned.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            entity.writeTo(bos);
        } catch (IOException e) {
            VolleyLog.e("IOException writing to ByteArrayOutputStream");
        }
        return bos.toByteArray();
    }

    @Override
    protected void deliverResponse(ReviewResponseVO response) {
        // Receives the object built in parseNetworkResponse, which may be null if the body was
        // empty.
        listener.onResponse(response);
    }
}
