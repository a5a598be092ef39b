/*
 * Resolves a place for the user, fetches that place's content and shows up to seven nearby things
 * to do in a ViewPager carousel. Control runs as a chain: onCreate calls findUserLocation, which
 * ends in findNearestDestination with a location or null. That step picks mPlaceCode and
 * mPlaceName from the local Destinations table and calls requestThingsToDo, whose response goes to
 * initialize to filter, sort and display attractions. mUserLocation, mPlaceCode and mPlaceName are
 * set early in the chain and read by later steps and by the retry button. onStop and onRestart
 * stop and restart a pending one-off location request.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.adapters.MelvolixNowThingsToDoViewpagerAdapter;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.MelvolixDB;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.content.pojo.ToDoAttractions;
import com.melvolix.profile.pojo.DeviceEventTracking;
import com.melvolix.response.pojo.DestinationContentObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Things to do around the user now: finds the destination the user is in or nearest to (from the
 * Destinations table), loads its things to do and shows the nearest seven in a carousel. Distances
 * count from the user, or from the city center when no location is known or the user is more
 * than 100 km away, as in ThingsToDoFragment. Without location permission the stored origin city
 * stands in for the user's position.
 */
public class MelvolixNowActivity extends AppCompatActivity {
    private static final String TAG = "MelvolixNowActivity";
    /**
     * Carousel length cap; when there are fewer attractions, all of them are shown.
     */
    private static final int MAX_ATTRACTIONS = 7;
    /**
     * Threshold in kilometres; when the user is farther than this from the city center, distances
     * are measured from the center instead of the user.
     */
    private static final float CITY_CENTER_DISTANCE_KM = 100f;

    private SharedPreferences mPrefs;
    private TrackEvent mTrackEvent;
    private RequestQueue mRequestQueue;
    private FusedLocationProviderClient mLocationClient;
    /**
     * Non-null only while a one-off location update is pending. The callback clears it once a fix
     * arrives, and onStop and onRestart test it.
     */
    private LocationCallback mLocationCallback;
    private ViewPager mViewPager;
    private TextView mTitle, mEmptyText;
    private ProgressBar mProgressBar;
    private RelativeLayout mNoInternetLayout;
    /**
     * Null when permission is off, no fix was obtained or the lookup failed; initialize then uses
     * the city center as the origin.
     */
    private Location mUserLocation;
    /**
     * Set by findNearestDestination. requestThingsToDo puts mPlaceCode into its URL, and onRestart
     * tests it for null.
     */
    private String mPlaceCode, mPlaceName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_melvolix_now);
        mPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        mTrackEvent = new TrackEvent(this);
        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_base_color)));

        mTitle = (TextView) findViewById(R.id.melvolix_now_title);
        mEmptyText = (TextView) findViewById(R.id.melvolix_now_empty);
        mProgressBar = (ProgressBar) findViewById(R.id.melvolix_now_progress_bar);
        mViewPager = (ViewPager) findViewById(R.id.melvolix_now_view_pager);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // One event is logged per page change; for example, landing on the fourth card
                // sends "Scrolled To.3".
                logMelvolixNowScrollEventToFirebase("ThingsToDo Carousel Scrolled", "Scrolled To." + position, false);
            }
        });
        mNoInternetLayout = (RelativeLayout) findViewById(R.id.no_internet_layout);
        mNoInternetLayout.setVisibility(View.GONE);
        mNoInternetLayout.findViewById(R.id.retry_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reuses the mPlaceCode already chosen. The retry layout appears only after
                // a failed request, and a request is made only once a place exists.
                requestThingsToDo();
            }
        });

        // When opened from a notification, the click is recorded both as a tracked event and as a
        // device event request carrying the notification id.
        if (getIntent().getBooleanExtra("from_notification", false)) {
            mTrackEvent.trackEvent(TAG, getString(R.string.notification), "click", getIntent().getStringExtra("notification_id"));
            mRequestQueue.add(Utils.addDeviceEvent(this, TAG, DeviceEventTracking.EventTypeEnum.NOTIFICATION_CLICK.name(),
                    getIntent().getStringExtra("notification_id"), "", "", "", ""));
        }
        findUserLocation();
    }

    /**
     * Uses the last known location, or asks for one fix when none is known. Without permission, or
     * when the location cannot be had, the search goes on without it.
     */
    @SuppressLint("MissingPermission")
    private void findUserLocation() {
        // The stored permission flag decides the path; without it, the search falls back to the
        // origin city.
        if (!mPrefs.getBoolean("location_permission", false)) {
            findNearestDestination(null);
            return;
        }
        mLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // One fix is enough. Stopping updates and clearing the callback leaves onStop
                // nothing to remove and keeps onRestart from searching again.
                mLocationClient.removeLocationUpdates(mLocationCallback);
                mLocationCallback = null;
                findNearestDestination(locationResult.getLastLocation());
            }
        };
        mLocationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // A cached location avoids waiting for a fresh fix.
                if (location != null) {
                    findNearestDestination(location);
                } else {
                    // With no cached location, this asks for high-accuracy updates every 5 seconds
                    // on the calling thread's looper, until the callback takes the first one.
                    LocationRequest locationRequest = LocationRequest.create();
                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    locationRequest.setInterval(5000);
                    mLocationClient.requestLocationUpdates(locationRequest, mLocationCallback, Looper.myLooper());
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // A failed lookup is handled like a missing permission.
                findNearestDestination(null);
            }
        });
    }

    /**
     * Picks the destination closest to the user, or to the origin city when the user's location
     * is unknown.
     */
    private void findNearestDestination(Location userLocation) {
        mUserLocation = userLocation;
        // The origin city's coordinates are stored as floats; when they are absent, 0 is used for
        // both.
        double latitude = userLocation != null ? userLocation.getLatitude() : mPrefs.getFloat("origin_city_latitude", 0);
        double longitude = userLocation != null ? userLocation.getLongitude() : mPrefs.getFloat("origin_city_longitude", 0);
        // Starting at Float.MAX_VALUE makes the first row the nearest. Only a strictly smaller
        // distance replaces it, so ties keep the earlier row.
        float nearestDistance = Float.MAX_VALUE;
        float[] distance = new float[1];
        Cursor cursor = MelvolixDB.getDatabase(getApplicationContext()).getReadableDatabase().rawQuery(
                "SELECT place_code, place_name, latitude, longitude FROM Destinations", null);
        while (cursor.moveToNext()) {
            // distanceBetween writes metres into distance[0], and the same array is reused for
            // each row.
            Location.distanceBetween(latitude, longitude, cursor.getDouble(2), cursor.getDouble(3), distance);
            if (distance[0] < nearestDistance) {
                nearestDistance = distance[0];
                mPlaceCode = cursor.getString(0);
                mPlaceName = cursor.getString(1);
            }
        }
        cursor.close();
        // This stays null only when no row has been scanned in this call or any earlier one, so
        // there is nothing to fetch.
        if (mPlaceCode == null) {
            showEmpty();
            return;
        }
        requestThingsToDo();
    }

    private void requestThingsToDo() {
        // Hiding the retry layout lets a retry start from a clean screen; both response paths hide
        // the progress bar again.
        mProgressBar.setVisibility(View.VISIBLE);
        mNoInternetLayout.setVisibility(View.GONE);
        CustomRequestGet request = new CustomRequestGet(Request.Method.GET,
                "https://app.travelguide.example/rest/content/getAllContent.hdfy?placeCode=" + mPlaceCode,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        mProgressBar.setVisibility(View.GONE);
                        // Parsing and display happen in initialize, which also handles unusable
                        // bodies.
                        initialize(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mProgressBar.setVisibility(View.GONE);
                mNoInternetLayout.setVisibility(View.VISIBLE);
                // The error's class name and the place code are logged.
                mTrackEvent.trackEvent(TAG, TAG, error.getClass().getSimpleName(), "requestThingsToDo:" + mPlaceCode);
            }
        }, 604800000L, 1209600000L);
        mRequestQueue.add(request);
    }

    private void initialize(String response) {
        DestinationContentObject content;
        try {
            // Malformed JSON is caught and handled like an absent body; missing city data or a
            // missing attraction list also ends in the empty view.
            content = new Gson().fromJson(response, DestinationContentObject.class);
        } catch (JsonSyntaxException e) {
            content = null;
        }
        if (content == null || content.getCityListData() == null || content.getToDoAttractionsList() == null) {
            showEmpty();
            return;
        }
        // A bare Location that carries only the city center's coordinates, for the distance
        // calculations below.
        Location cityCenter = new Location("");
        cityCenter.setLatitude(content.getCityListData().getLat());
        cityCenter.setLongitude(content.getCityListData().getLng());
        // distanceTo returns metres, hence the division. A user 150 km away gives 150 > 100, so
        // distances count from the center; a user 40 km away has distances counted from their own
        // position.
        boolean fromCityCenter = mUserLocation == null
                || mUserLocation.distanceTo(cityCenter) / 1000 > CITY_CENTER_DISTANCE_KM;
        final Location origin = fromCityCenter ? cityCenter : mUserLocation;

        // Only attractions with coordinates can be placed; the nearest come first.
        List<ToDoAttractions> attractions = new ArrayList<>();
        for (ToDoAttractions attraction : content.getToDoAttractionsList()) {
            if (attraction.getLatitude() != null && attraction.getLongitude() != null) {
                attractions.add(attraction);
            }
        }
        // Sorts ascending by distance from the origin; distances are recomputed on each comparison
        // rather than cached.
        Collections.sort(attractions, new Comparator<ToDoAttractions>() {
            @Override
            public int compare(ToDoAttractions first, ToDoAttractions second) {
                return Float.compare(distanceFrom(origin, first), distanceFrom(origin, second));
            }
        });
        // This is checked after filtering, because every attraction may lack coordinates.
        if (attractions.isEmpty()) {
            showEmpty();
            return;
        }
        // Keeps the nearest seven; for example, 12 sorted attractions become the first 7, while a
        // list of 3 stays at 3.
        attractions = attractions.subList(0, Math.min(MAX_ATTRACTIONS, attractions.size()));
        // The title wording shows whether distances count from the city or from the user.
        mTitle.setText(getString(fromCityCenter ? R.string.melvolix_now_title_city : R.string.melvolix_now_title_near,
                Utils.getFirstName(mPlaceName)));
        mEmptyText.setVisibility(View.GONE);
        mViewPager.setVisibility(View.VISIBLE);
        // The adapter receives the same origin and fromCityCenter flag used for sorting, along
        // with the place name and code.
        mViewPager.setAdapter(new MelvolixNowThingsToDoViewpagerAdapter(this, this, attractions, origin,
                mPlaceName, mPlaceCode, fromCityCenter));
    }

    /**
     * Straight-line distance in metres from the origin to the attraction, whose coordinates the
     * caller has already checked for null.
     */
    private static float distanceFrom(Location origin, ToDoAttractions attraction) {
        float[] distance = new float[1];
        Location.distanceBetween(origin.getLatitude(), origin.getLongitude(), attraction.getLatitude(),
                attraction.getLongitude(), distance);
        return distance[0];
    }

    /**
     * Hides the carousel and shows the empty text. It is used for an empty table, an unusable
     * response and a list with no attractions that have coordinates.
     */
    private void showEmpty() {
        mViewPager.setVisibility(View.GONE);
        mEmptyText.setVisibility(View.VISIBLE);
    }

    public void logMelvolixNowScrollEventToFirebase(String itemName, String itemContent, boolean interesting) {
        // Guards against a call made before onCreate has created the tracker.
        if (mTrackEvent != null) {
            mTrackEvent.logScrollActionsToFirebase(this, "MelvolixNowScreen", TAG, itemName, itemContent, interesting);
        }
    }

    @Override
    protected void onStop() {
        // Stops a still-pending fix request so that no updates arrive while the screen is stopped.
        if (mLocationCallback != null) {
            mLocationClient.removeLocationUpdates(mLocationCallback);
        }
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restarts the location search only when a fix was still pending at onStop and no place
        // had been chosen; findUserLocation then builds a new callback.
        if (mLocationCallback != null && mPlaceCode == null) {
            findUserLocation();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
