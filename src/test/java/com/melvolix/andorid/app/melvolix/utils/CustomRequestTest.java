/*
 * Checks how CustomRequestGet stamps a Volley cache entry: with soft and hard lifetimes given,
 * both are added to the current clock even when the reply says no-cache, and without them the same
 * reply gets no entry.
 */
package com.melvolix.andorid.app.melvolix.utils;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules every backend call rests on: what a GET keeps in the cache. */
@RunWith(RobolectricTestRunner.class)
public class CustomRequestTest {

    /**
     * A 200 reply with a no-cache header, so any entry must come from the request's own times.
     */
    private static final NetworkResponse NO_CACHE_REPLY = new NetworkResponse(200, "[\"GOA\"]".getBytes(StandardCharsets.UTF_8),
            false, 0, Collections.singletonList(new com.android.volley.Header("Cache-Control", "no-cache")));

    @Test
    public void getKeepsTheReplyForTheCallersTimesWhateverTheHeadersSay() {
        // As the weather asks: refresh after 6 hours, serve it no more after a day.
        CustomRequestGet cached = new CustomRequestGet(Request.Method.GET, "https://app.travelapp.example/x", null, null, 21600000L, 86400000L);
        // Clock readings on each side of the parse bound the absolute expiry times.
        long before = System.currentTimeMillis();
        Response<String> reply = cached.parseNetworkResponse(NO_CACHE_REPLY);
        long after = System.currentTimeMillis();
        Cache.Entry entry = reply.cacheEntry;
        assertEquals("[\"GOA\"]", reply.result);
        // softTtl and ttl are absolute, so each must lie between before and after plus its
        // lifetime.
        assertTrue(entry.softTtl >= before + 21600000L && entry.softTtl <= after + 21600000L);
        assertTrue(entry.ttl >= before + 86400000L && entry.ttl <= after + 86400000L);
        // refreshNeeded is true only once softTtl is in the past.
        assertFalse(entry.refreshNeeded());

        CustomRequestGet plain = new CustomRequestGet(Request.Method.GET, "https://app.travelapp.example/x", null, null);
        assertNull(plain.parseNetworkResponse(NO_CACHE_REPLY).cacheEntry);
    }
}
