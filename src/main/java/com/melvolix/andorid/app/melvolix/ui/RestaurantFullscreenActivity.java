/*
 * Shows one restaurant's details as a list header above a list of nearby restaurants, both taken
 * from serialized intent extras. onCreate inflates the header, fills its text fields, starts an
 * asynchronous map load that pins and zooms to the restaurant when it has coordinates, and then
 * attaches the header and an adapter to the list. The mMap field is set in onCreate and read by
 * the lifecycle overrides, which pass each activity callback on to the MapView. The connection
 * callbacks do nothing.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melvolix.andorid.app.melvolix.MelvolixApplication;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.adapters.RestaurantAdapter;
import com.melvolix.andorid.app.melvolix.model.RestaurantItem;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;

import java.util.ArrayList;

public class RestaurantFullscreenActivity extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks {

    public static final String TAG = RestaurantFullscreenActivity.class.getSimpleName();

    /**
     * Assigned only inside onMapReady, so it stays null until the map has loaded asynchronously.
     */
    private GoogleMap googleMap;
    private GoogleApiClient mGoogleAPIClient;
    /**
     * MapView inside the list header; it must get every lifecycle call from this activity to
     * render and release its resources.
     */
    private MapView mMap;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.restaurant_fullscreen_activity);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_base_color)));

        // Copies the extra into a fresh ArrayList, so the extra must be an ArrayList of
        // RestaurantItem; if the extra is absent, the copy constructor throws
        // NullPointerException.
        ArrayList<RestaurantItem> listOfRestaurants = new ArrayList<>((ArrayList<RestaurantItem>) getIntent().getSerializableExtra("near_by_restaurants"));
        // Final so the anonymous map callback below can read it; the whole screen is built from
        // this one item.
        final RestaurantItem headerOfViewSentByParent = (RestaurantItem) getIntent().getSerializableExtra("restaurant_data");

        ListView listView = (ListView) findViewById(R.id.restaurant_fullscreen_listview);
        // Hidden while the header and adapter are built, then shown again once both are attached.
        listView.setVisibility(View.GONE);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the view is later handed to the ListView as a header
        // rather than attached here.
        View headerInflatedView = layoutInflater.inflate(R.layout.restaurant_detail_header, null);

        final RelativeLayout mapviewContainer = (RelativeLayout) headerInflatedView.findViewById(R.id.restaurant_header_mapview_container);
        // Hidden by default; only onMapReady makes it visible, and only when the restaurant has
        // coordinates.
        mapviewContainer.setVisibility(View.GONE);
        mMap = (MapView) headerInflatedView.findViewById(R.id.restaurant_header_mapview);
        // MapView needs onCreate with the saved state before use; onSaveInstanceState below writes
        // into that same state.
        mMap.onCreate(savedInstanceState);
        mMap.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap mMapView) {
                googleMap = mMapView;
                Double lat;
                Double lng;

                lat = headerOfViewSentByParent.getRestaurantLatitude();
                lng = headerOfViewSentByParent.getRestaurantLongitude();
                // The map is shown only when both coordinates are non-zero. A zero coordinate
                // counts as missing and keeps it hidden.
                if (lat != 0.0 && lng != 0.0) {
                    mapviewContainer.setVisibility(View.VISIBLE);
                    LatLng latLng = new LatLng(lat, lng);
                    MarkerOptions markerOptions = new MarkerOptions().position(latLng);
                    markerOptions.title(headerOfViewSentByParent.getRestaurantName());
                    googleMap.addMarker(markerOptions);

                    // Zoom the camera in on the restaurant
                    MapsInitializer.initialize(RestaurantFullscreenActivity.this);
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    builder.include(latLng);
                    builder.build();

                    // Zoom level 15 with no tilt or bearing, centred on the restaurant; the camera
                    // then animates there over 2000 ms with no completion callback.
                    CameraPosition cameraPosition = new CameraPosition(latLng, 15, 0, 0);
                    CameraUpdate cu = CameraUpdateFactory.newCameraPosition(cameraPosition);
                    googleMap.animateCamera(cu, 2000, null);
                }

            }
        });

        NetworkImageView restaurantImage = (NetworkImageView) headerInflatedView.findViewById(R.id.restaurant_header_imageview);
        TextView restaurantName = (TextView) headerInflatedView.findViewById(R.id.restaurant_header_name_textview);
        TextView restaurantRating = (TextView) headerInflatedView.findViewById(R.id.restaurant_header_rating_textview);
        TextView restaurantType = (TextView) headerInflatedView.findViewById(R.id.restaurant_header_type_textview);
        TextView restaurantTimings = (TextView) headerInflatedView.findViewById(R.id.restaurant_header_timings_textview);
        TextView restaurantCost = (TextView) headerInflatedView.findViewById(R.id.restaurant_header_cost_textview);
        TextView restaurantDescription = (TextView) headerInflatedView.findViewById(R.id.restaurant_header_description_textview);
        TextView restaurantPhoneNumber = (TextView) headerInflatedView.findViewById(R.id.restaurant_header_phone_number_textview);
        TextView restaurantAddress = (TextView) headerInflatedView.findViewById(R.id.restaurant_header_address_textview);
        TextView restaurantOther = (TextView) headerInflatedView.findViewById(R.id.restaurant_header_other);

        // A fixed image URL is the fallback when the item's image string is null or empty, since
        // TextUtils.isEmpty covers both.
        String imageUrl = "http://41.media.tumblr.com/tumblr_lpftrhh6DN1qf4enpo1_1280.jpg";
        if (!TextUtils.isEmpty(headerOfViewSentByParent.getRestaurantImage())) {
            imageUrl = headerOfViewSentByParent.getRestaurantImage();
        }

        ProgressBar progressBar = (ProgressBar) headerInflatedView.findViewById(R.id.restaurant_header_progressbar);
        ImageLoader imageLoader = VolleyImageSingleton.getInstance(this.getApplicationContext()).getImageLoader();
        // The placeholder is shown while loading and also if loading fails, so the image slot is
        // never blank.
        restaurantImage.setDefaultImageResId(R.drawable.placeholder);
        restaurantImage.setErrorImageResId(R.drawable.placeholder);
        restaurantImage.setImageUrl(imageUrl, imageLoader);
        // Hidden right away because NetworkImageView shows its own default image while it loads.
        progressBar.setVisibility(View.GONE);


        this.setTitle(headerOfViewSentByParent.getRestaurantName());

        // Typeface loaded from the app assets by path and applied to the name and the extra label.
        Typeface typeface = FontCache.getFont(getApplicationContext(), "fonts/raleway_semibold.ttf");
        restaurantName.setText(headerOfViewSentByParent.getRestaurantName());
        restaurantName.setTypeface(typeface);
        restaurantOther.setTypeface(typeface);

        double ratingNow = headerOfViewSentByParent.getRestaurantRating();
        // Truncates the rating to one decimal place rather than rounding: 4.37 gives whole part 4,
        // fraction 0.37 times 10 is 3.7, cast to 3, divided by 10.0 is 0.3, so 4.3; 4.99 gives
        // 4.9.
        double modifiedRating = (long) ratingNow;
        modifiedRating += (int) ((ratingNow - (long) ratingNow) * 10) / 10.0; // Upto single decimal places
        restaurantRating.setText("" + modifiedRating);
        // The formatted rating text is set, but the view is then hidden.
        restaurantRating.setVisibility(View.GONE);

        // Type, cost and timings each follow the same rule: a null or empty value hides its view,
        // otherwise the text is shown.
        if (TextUtils.isEmpty(headerOfViewSentByParent.getRestaurantType())) {
            restaurantType.setVisibility(View.GONE);
        } else {
            restaurantType.setText(headerOfViewSentByParent.getRestaurantType());
        }

        if (TextUtils.isEmpty(headerOfViewSentByParent.getRestaurantCost())) {
            restaurantCost.setVisibility(View.GONE);
        } else {
            restaurantCost.setText(headerOfViewSentByParent.getRestaurantCost());
        }

        if (TextUtils.isEmpty(headerOfViewSentByParent.getRestaurantTimings())) {
            restaurantTimings.setVisibility(View.GONE);
        } else {
            restaurantTimings.setText(headerOfViewSentByParent.getRestaurantTimings());
        }
        // The description is written with no emptiness check.
        restaurantDescription.setText(headerOfViewSentByParent.getRestaurantDescription());

        // Both branches leave the phone view hidden; the number is written into it only when it is
        // non-null.
        if (headerOfViewSentByParent.getRestaurantPhoneNumber() != null) {
            restaurantPhoneNumber.setVisibility(View.GONE);
            restaurantPhoneNumber.setText(headerOfViewSentByParent.getRestaurantPhoneNumber());
        } else {
            restaurantPhoneNumber.setVisibility(View.GONE);
        }

        // An address shorter than 5 characters, or a null one, is not shown, and in that case the
        // map container is also hidden.
        if (headerOfViewSentByParent.getRestaurantAddress() != null && headerOfViewSentByParent.getRestaurantAddress().length() >= 5) {
            restaurantAddress.setText(headerOfViewSentByParent.getRestaurantAddress());
        } else {
            mapviewContainer.setVisibility(View.GONE);
        }
        // The header is added before setAdapter, which older Android versions require for ListView
        // headers.
        listView.addHeaderView(headerInflatedView);

        // The adapter gets the copied list of nearby restaurants; the header item scrolls with
        // them as list position 0.
        RestaurantAdapter restaurantAdapter = new RestaurantAdapter(this, listOfRestaurants);
        listView.setAdapter(restaurantAdapter);
        listView.setVisibility(View.VISIBLE);


        ((MelvolixApplication) getApplication()).getTracker();
    }

    /**
     * Each lifecycle override calls super first and then forwards the same event to the MapView,
     * as MapView requires when it is not hosted in a map fragment.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMap.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mMap.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mMap.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMap.onLowMemory();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMap.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMap.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map's own state into the activity bundle so that mMap.onCreate can restore it
        // on recreation.
        mMap.onSaveInstanceState(outState);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up arrow, enabled in onCreate, acts like the back button, and
            // returning true consumes the event.
            case android.R.id.home: {
                this.onBackPressed();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both ConnectionCallbacks methods are empty, so connecting or suspending changes nothing on
     * this screen.
     */
    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {

    }
}
