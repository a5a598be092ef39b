/*
 * Shows one hotel as a marker on a Google map and, when the stored permission flag allows, also
 * shows the user's own location layer. onCreate hides the action bar, wires the close label and
 * requests the map asynchronously. Once the map is ready, showHotelMapData reads the coordinates
 * and labels from the launching intent, drops the marker and centres the camera. Each onResume
 * runs a permission check whose callbacks record the outcome in the shared preference
 * "location_permission". The map-ready callback reads that same flag to decide whether to enable
 * the my-location layer.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.PermissionUtil;

public class HotelDetailsMapActivity extends AppCompatActivity implements View.OnClickListener{

    private TextView mCloseMapTv;
    /**
     * Set only inside the map-ready callback and null until then, so showHotelMapData must not run
     * before that callback.
     */
    private GoogleMap mGoogleMap;
    private MapView mMap;
    private SupportMapFragment map;
    private SharedPreferences prefs;
    private String mPlaceCode;
    private String mHotelName;
    /**
     * Boxed values filled from the intent's double extras; each is 0 when its extra is absent.
     */
    private Double hotelLat, hotelLang;
    private String response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_details_map);

        getSupportActionBar().hide();

        mCloseMapTv = findViewById(R.id.close_map);
        mCloseMapTv.setOnClickListener(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        map = (SupportMapFragment) getSupportFragmentManager().
                findFragmentById(R.id.map);

        // The callback runs once the fragment's map is available. The marker is placed first, so
        // the hotel shows even when the location layer stays off.
        map.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                mGoogleMap = googleMap;

                showHotelMapData();

                // This is the flag that checkLocationPermission last stored from onResume; it
                // reads false when it was never written.
                if (prefs.getBoolean("location_permission", false)) {
                    // Permission already granted, show the map
                    if (ActivityCompat.checkSelfPermission(HotelDetailsMapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(HotelDetailsMapActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        // Neither fine nor coarse location is held at runtime, so
                        // setMyLocationEnabled, which needs one of them, is skipped even though
                        // the flag says granted.
                        return;
                    }
                    mGoogleMap.setMyLocationEnabled(true);
                } else {
                    // Without the flag, the my-location layer is not enabled.
                    mGoogleMap.setLocationSource(null);
                }
            }
        });
    }

    private void showHotelMapData() {

        // A missing extra yields 0, so the marker would sit at latitude 0, longitude 0.
        hotelLat = getIntent().getDoubleExtra("hotelLat",0);
        hotelLang = getIntent().getDoubleExtra("hotelLang",0);
        mPlaceCode = getIntent().getStringExtra("placeCode");
        mHotelName = getIntent().getStringExtra("hotelName");
        LatLng hotel = new LatLng(hotelLat, hotelLang);
        // The marker title joins the name and the place code with a comma. For example, name "Sea
        // View" and code "GOA" give "Sea View, GOA".
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(hotel);
        /**
         * Setting the title for the marker.
         * This will be displayed on taping the marker
         */
        markerOptions.title(mHotelName+", "+mPlaceCode);
        // After the marker is added, the camera jumps straight to the hotel at zoom 15. A 2000 ms
        // zoom animation to level 15 then runs with no completion callback.
        mGoogleMap.addMarker(markerOptions);

        /**
         * Creating CameraUpdate object for position
         * Updating the camera position to the hotel location
         * center of the map will point to this location on the map screen
         */
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(hotel, 15));

        /**
         * Creating CameraUpdate object for zoom
         * Updating the zoom to the hotel location
         */
        mGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(15), 2000, null);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a permission change made while the app was in the background is
        // recorded again before the user is back on the map.
        checkLocationPermission();
    }

    /**
     * Method to check Location Permission
     */

    private void checkLocationPermission() {
        // Only ACCESS_FINE_LOCATION is checked here. Each answered branch stores its result in the
        // shared flag and then calls resumeMap.
        PermissionUtil.checkPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION,
                new PermissionUtil.PermissionAskListener() {

                    @Override
                    public void onNeedPermission() {
                    }

                    @Override
                    public void onPermissionPreviouslyDenied() {
                        // A previous denial is stored as false, so the next map-ready callback
                        // leaves the location layer off.
                        prefs.edit().putBoolean("location_permission", false).apply();
                        resumeMap();

                    }

                    @Override
                    public void onPermissionDisabled() {
                        // Stores false, and after resuming tells the user with a short toast.
                        prefs.edit().putBoolean("location_permission", false).apply();
                        // Permission Disabled, show the map
                        resumeMap();
                        Toast.makeText(getApplicationContext(), "Location Permission Disabled.", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onPermissionGranted() {
                        // Stores true, which lets the map-ready callback enable the location layer
                        // once a runtime location permission is also held.
                        prefs.edit().putBoolean("location_permission", true).apply();
                        // Permission Granted, show the map
                       resumeMap();

                    }
                });
    }

    /**
     * Method to resume Map
     */

    private void resumeMap() {
       getHotelDetails();

    }

    private void getHotelDetails() {
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        switch (id) {

            // The close label is the only view registered with this listener, and a tap on it acts
            // like the back key.
            case R.id.close_map:
                onBackPressed();
                break;

        }

    }
}
