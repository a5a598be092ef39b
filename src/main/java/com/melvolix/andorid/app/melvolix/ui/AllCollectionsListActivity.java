/*
 * Fetches every collection overview from the server and shows them in a header grid. onCreate
 * reads the coordinates and identity values from the default shared preferences, shows a progress
 * dialog and calls fetchAllCollections, which queues a GET on the shared Volley queue. A
 * successful response hides the progress and no-internet views and hands the body to initialize,
 * which parses it with Gson and binds a new adapter to the grid. A parse failure may trigger one
 * more fetch with fixed coordinates. A network error shows a toast and the no-internet layout
 * instead.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.adapters.HomepageCollectionTrendingAdapter;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.LogUtils;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.HeaderGridView;
import com.melvolix.content.pojo.AppCollectionOverview;

import java.lang.reflect.Type;
import java.util.List;

public class AllCollectionsListActivity extends AppCompatActivity implements
        View.OnClickListener {

    private static final String TAG = AllCollectionsListActivity.class.getSimpleName();
    private HeaderGridView mGrid;
    private RequestQueue mRequestQueue;
    private SharedPreferences mPrefs;
    /**
     * Holds the most recently parsed list. It is only replaced when a response parses.
     */
    private List<AppCollectionOverview> mAllCollections;
    /**
     * Coordinates are kept as strings because they are concatenated straight into the URL.
     * initialize may overwrite them with fixed values before fetching again.
     */
    private String mLongitude;
    private String mLatitude;
    private String mDeviceId;
    private String mUserId;
    private String mUserHash;
    private TrackEvent mTrackEvent;
    private RelativeLayout noInternetLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_collections_layout);
        mPrefs = PreferenceManager.getDefaultSharedPreferences(this
                .getApplicationContext());
        // A float concatenated with "" always formats with a decimal point: a stored 28.5 becomes
        // "28.5", and a missing value becomes "0.0".
        mLongitude = mPrefs.getFloat("origin_city_longitude", 0) + "";
        mLatitude = mPrefs.getFloat("origin_city_latitude", 0) + "";
        // Missing identity values become empty strings and are sent as empty query parameters.
        mDeviceId = mPrefs.getString("hardware_id", "");
        mUserId = mPrefs.getString("user_id", "");
        mUserHash = mPrefs.getString("user_hash", "");
        noInternetLayout = (RelativeLayout) findViewById(R.id.no_internet_layout);
        // The dialog stays up until the response or error listener hides it.
        Utils.showProgressDialog(this, false);
        mTrackEvent = new TrackEvent(this);
        setSupportActionBar((Toolbar) findViewById(R.id.tool_bar));
        findViewById(R.id.back_button_image).setOnClickListener(this);
        mGrid = (HeaderGridView) findViewById(R.id.grid);
        mRequestQueue = VolleyImageSingleton.getInstance(
                this.getApplicationContext()).getRequestQueue();
        fetchAllCollections();
    }

    private void fetchAllCollections() {
        // The URL is rebuilt on every call, so a retry after initialize changes the coordinates
        // sends the new values.
        String url = "https://app.travelapp.example/rest/v2/content/getAllCollections.hdfy" + "?latitude="
                + mLatitude + "&longitude=" + mLongitude +
                "&userId=" + mUserId + "&userHash=" + mUserHash + "&deviceId=" + mDeviceId;
        CustomRequestGet strObjRequest = new CustomRequestGet(
                Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Clears the no-internet layout in case an earlier error made it visible.
                        noInternetLayout.setVisibility(View.GONE);
                        Utils.hideProgressDialog();
                        LogUtils.logDebug("end_fetch_collections", System.currentTimeMillis() + "");
                        // initialize can itself start another fetch when the body does not parse.
                        initialize(response);
                        Utils.hideProgressDialog();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        Utils.hideProgressDialog();
                        Toast.makeText(getApplicationContext(), "Problem connecting to the server", Toast.LENGTH_SHORT).show();
                        noInternetLayout.setVisibility(View.VISIBLE);
                    }
                }
                , 259200000L, 1209600000L
        );
        LogUtils.logDebug("Start fetch collection", System.currentTimeMillis() + "");
        // clear_cache is a one-shot flag: this fetch drops any cached entry under the request's
        // cache key, then resets the flag so later fetches may use the cache again.
        boolean clearCache = mPrefs.getBoolean("clear_cache", false);
        if (clearCache) {
            String cacheKey = strObjRequest.getCacheKey();
            if (mRequestQueue.getCache().get(cacheKey) != null)
                mRequestQueue.getCache().remove(cacheKey);
            mPrefs.edit().putBoolean("clear_cache", false).apply();
        }
        // Volley delivers both listeners on the main thread, so they can touch views directly.
        mRequestQueue.add(strObjRequest);
    }

    /**
     * Parses the body as a JSON array of collection overviews. If parsing fails, the coordinates
     * that were sent are recorded and, unless they were already the fixed ones, the fetch is
     * repeated with fixed coordinates. A later
     * successful response calls this method again and replaces the adapter.
     */
    public void initialize(String response) {
        try {
            // The anonymous TypeToken subclass captures the full generic type
            // List<AppCollectionOverview>, which a plain class literal cannot express because of
            // erasure.
            Type type = new TypeToken<List<AppCollectionOverview>>() {}.getType();
            mAllCollections = new Gson().fromJson(response, type);
        } catch (JsonSyntaxException e) {
            mTrackEvent.trackEvent(TAG, TAG, "crash", "home_lat: " + mLatitude + ", home_lng:" + mLongitude);
            // Retry once with fallback coordinates
            if (!"28".equals(mLatitude) || !"72".equals(mLongitude)) {
                mLatitude = "28";
                mLongitude = "72";
                fetchAllCollections();
            }
            // Returns without touching the grid, so any adapter from an earlier success stays in
            // place.
            return;
        }

        HomepageCollectionTrendingAdapter mHomepageCollectionTrendingAdapter = new
                HomepageCollectionTrendingAdapter(this, R.layout
                .collection_trending_layout, mAllCollections);
        mGrid.setAdapter(mHomepageCollectionTrendingAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only the back button registers this listener.
        switch (v.getId()) {
            case R.id.back_button_image: {
                finish();
                break;
            }
        }
    }

    public void logCollectionScrolledEventFirebase(String components, String positionAndName, boolean scrollTo) {
        // The tracker exists once onCreate has run. Events are logged under the fixed screen name
        // "AllCollectionScreen".
        if (mTrackEvent != null) {
            mTrackEvent.logScrollActionsToFirebase(this, "AllCollectionScreen", TAG, components, positionAndName, scrollTo);
        }
    }
}
