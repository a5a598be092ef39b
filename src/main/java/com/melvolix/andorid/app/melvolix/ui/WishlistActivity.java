package com.melvolix.andorid.app.melvolix.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;

/**
 * The signed-in user's own wishlist. The place codes come from the server, and the list is shown
 * the way ProfileVisitedActivity shows visited places.
 */
public class WishlistActivity extends ProfileVisitedActivity {
    public static final String TAG = WishlistActivity.class.getSimpleName();

    @Override
    protected void fetchPlaces() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String url = "https://app.tripsite.example/rest/userProfile/getAllWishlist.hdfy?appUserID="
                + prefs.getString("user_id", "") + "&appUserHash=" + prefs.getString("user_hash", "");
        CustomRequestGet request = new CustomRequestGet(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mNoInternetLayout.setVisibility(View.GONE);
                initialize(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mNoInternetLayout.setVisibility(View.VISIBLE);
                mTrackEvent.trackEvent(TAG, TAG, error.getClass().getSimpleName(), "fetchPlaces");
            }
        });
        VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue().add(request);
    }

    @Override
    protected String getListTitle(int count) {
        return "Wishlist(" + count + ")";
    }
}
