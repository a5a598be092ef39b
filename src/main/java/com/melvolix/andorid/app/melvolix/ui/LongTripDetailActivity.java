/*
 * Shows one long trip for the trip code passed in the launching intent: a header with an image,
 * rating, facts and a map of its stops, above a list of its destinations. onCreate puts the
 * inflated header and an empty adapter into the list, makes the action bar transparent, and starts
 * a GET request through the shared Volley queue. When the response parses into a TripResponseVO,
 * showTripHeaderData fills the header, plots the starting city and each destination on the
 * MapView, and then calls showTripDestinationsData to swap in an adapter over the real
 * destinations. A scroll listener fades the action bar's colour in as the header image moves under
 * it, and each lifecycle callback is passed on to the MapView.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.adapters.LongTripDestinationsAdapter;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.NotifyingListView;
import com.melvolix.content.pojo.TripDestinations;
import com.melvolix.response.pojo.TripResponseVO;

import java.text.NumberFormat;
import java.util.ArrayList;

public class LongTripDetailActivity extends AppCompatActivity {

    private static final String TAG = LongTripDetailActivity.class.getSimpleName();
    /**
     * Holds the inflated header as its first row; its adapter is replaced once trip data arrives.
     */
    private NotifyingListView mLongTripDestinationListView;
    private RequestQueue mRequestQueue;
    private Typeface mSemiBoldFont;
    private Typeface mRegularFont;
    private Typeface mThinFont;
    private ImageLoader mVolleyImageLoader;
    private GoogleMap mGoogleMap;
    /**
     * Lives inside headerView and is set in onCreate; every lifecycle callback below calls into
     * it, so it must exist before those run.
     */
    private MapView tripMap;
    private View headerView;
    /**
     * The same instance is installed as the action bar background in onCreate, so changing its
     * alpha in the scroll listener changes the bar directly.
     */
    private ColorDrawable mDestinationActionBarColorDrawable;
    private SharedPreferences mPrefs;

    /**
     * Only onScroll does work; changes of scroll state are ignored.
     */
    private class ListViewScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            int scrollDistance = 0;
            int headerHeight = 0;
            int maxScroll;
            float alphaLevel;

            // Uses how far the header has scrolled up while it is the first visible row. Once it
            // has left the screen, the distance is treated as the largest, so the bar is opaque.
            View child = view.getChildAt(0);

            // With no rows there is nothing to measure, so the alpha stays as it was.
            if (null == child) {
                return;
            }

            // Row 0 is the header, so its top offset is zero or negative; a top of -225 gives a
            // distance of 225.
            scrollDistance = (firstVisibleItem == 0) ? Math.abs(child.getTop()) : Integer.MAX_VALUE;

            headerHeight = headerView.findViewById(R.id.long_trip_header_imageview).getHeight();

            // Fade the action bar in as the header image scrolls under it
            maxScroll = headerHeight - getSupportActionBar().getHeight();
            // Clamping to 0..maxScroll keeps alpha at 0 at rest and at 255 once the image's bottom
            // reaches the action bar's bottom.
            scrollDistance = Math.max(scrollDistance, 0);
            scrollDistance = Math.min(scrollDistance, maxScroll);

            // For a 600 px header image and a 150 px bar, maxScroll is 450; a distance of 225
            // gives 0.5, and 0.5 * 255 = 127.5 truncates to alpha 127.
            alphaLevel = ((float) scrollDistance) / maxScroll;
            int alpha = (int) (alphaLevel * 255);
            mDestinationActionBarColorDrawable.setAlpha(alpha);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView. The overlay lets the list and
        // its header image draw beneath the action bar.
        this.supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        setContentView(R.layout.activity_long_trip_detail);
        // The dialog stays up until one of fetchTripData's listeners hides it.
        Utils.showProgressDialog(this, false);

        // initialize the volley request queue
        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue();
        // This loader later fetches the header image in showTripHeaderData.
        mVolleyImageLoader = VolleyImageSingleton.getInstance(getApplicationContext()).getImageLoader();

        // Shared Preferences
        mPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        mSemiBoldFont = FontCache.getFont(getApplicationContext(), "fonts/raleway_semibold.ttf");
        mRegularFont = FontCache.getFont(getApplicationContext(), "fonts/raleway_regular.ttf");
        mThinFont = FontCache.getFont(getApplicationContext(), "fonts/raleway_light.ttf");

        mLongTripDestinationListView = (NotifyingListView) findViewById(R.id.long_trip_destination_list);

        LayoutInflater li = LayoutInflater.from(this);
        // Inflated with no parent, so the activity's findViewById can't reach its views;
        // showTripHeaderData looks them up through headerView instead.
        headerView = li.inflate(R.layout.activity_long_trip_header, null);

        // Gets the MapView from the XML layout and creates it
        tripMap = (MapView) headerView.findViewById(R.id.long_trip_mapview);
        // Passing savedInstanceState lets the map restore the state that onSaveInstanceState
        // stored.
        tripMap.onCreate(savedInstanceState);

        // An empty list lets the ListView show the header alone while the request is pending.
        ArrayList<TripDestinations> mTripDestinations = new ArrayList<>();

        LongTripDestinationsAdapter mLongTripDestinationAdapter = new LongTripDestinationsAdapter(this,
                R.layout.long_trip_list_item, mTripDestinations);

        // Adding the header view and then setting the adapter
        mLongTripDestinationListView.addHeaderView(headerView);
        // The header is added before setAdapter because older ListView versions reject
        // addHeaderView once an adapter is set.
        mLongTripDestinationListView.setAdapter(mLongTripDestinationAdapter);

        // The title stays blank while loading; showTripHeaderData sets the trip name.
        this.setTitle("");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));

        mDestinationActionBarColorDrawable = new ColorDrawable(Color.parseColor("#F86960"));
        // The bar starts fully transparent over the header image; ListViewScrollListener raises
        // the alpha as the list scrolls.
        mDestinationActionBarColorDrawable.setAlpha(0);
        getSupportActionBar().setBackgroundDrawable(mDestinationActionBarColorDrawable);

        mLongTripDestinationListView.setOnScrollListener(new ListViewScrollListener());

        Intent intent = getIntent();
        // The code is appended unchanged to the request URL as tripId.
        String tripCode = intent.getStringExtra("trip_code");

        fetchTripData(tripCode);
    }

    /**
     * Runs from the Volley response callback after the progress dialog is hidden. Nearly every
     * value comes from getTripOverview(), and the first destination's name labels the origin
     * distance, so the response is expected to hold at least one destination.
     */
    private void showTripHeaderData(final TripResponseVO tripResponseVO) {

        ProgressBar progressBar = (ProgressBar) headerView.findViewById(R.id
                .long_trip_header_progress_bar);

        NetworkImageView tripHeaderImageview = (NetworkImageView) headerView.findViewById(R.id
                .long_trip_header_imageview);

        TextView tripNameTextview = (TextView) headerView.findViewById(R.id.long_trip_name_textview);

        TextView tripRatingText = (TextView) headerView.findViewById(R.id.long_trip_rating_textview);

        TextView tripDuration = (TextView) headerView.findViewById(R.id.trip_ideal_duration_value_text);

        TextView tripBestTimeToVisit = (TextView) headerView.findViewById(R.id.trip_best_time_to_visit_value_text);

        TextView tripIncludedCities = (TextView) headerView.findViewById(R.id.included_cities_value_text);

        TextView tripTags = (TextView) headerView.findViewById(R.id.trip_tags_text_value);

        TextView tripDistanceToOrigin = (TextView) headerView.findViewById(R.id.distance_to_origin_text_value);

        TextView tripNearestAirport = (TextView) headerView.findViewById(R.id.nearest_airport_text_value);

        TextView tripTravellingDistance = (TextView) headerView.findViewById(R.id.travelling_distance_text_value);

        TextView tripOverviewTextview = (TextView) headerView.findViewById(R.id.trip_overveiw);

        TextView tripDurationTextview = (TextView) headerView.findViewById(R.id.trip_ideal_duration);

        TextView tripBestTimeTextview = (TextView) headerView.findViewById(R.id.trip_best_time_to_visit);

        TextView tripCitiesTextview = (TextView) headerView.findViewById(R.id.included_cities);

        TextView tripTagsTextview = (TextView) headerView.findViewById(R.id.trip_tags);

        TextView otherDetailsTextview = (TextView) headerView.findViewById(R.id.trip_maps_other_details_heading);

        TextView tripDistanceToOriginTextview = (TextView) headerView.findViewById(R.id.distance_to_origin);

        TextView tripNearestAirportTextview = (TextView) headerView.findViewById(R.id.nearest_airport);

        TextView tripTravellingDistanceTextview = (TextView) headerView.findViewById(R.id.travelling_distance);

        TextView tripShortItineraryTextview = (TextView) headerView.findViewById(R.id.trip_short_itinerary);

        this.setTitle(tripResponseVO.getTripOverview().getTripName());
        // The header's own progress bar is hidden as soon as data is shown.
        progressBar.setVisibility(View.GONE);
        tripHeaderImageview.setDefaultImageResId(R.drawable.placeholder);
        // The placeholder shows while the image loads and again if loading fails.
        tripHeaderImageview.setErrorImageResId(R.drawable.placeholder);
        tripHeaderImageview.setImageUrl(tripResponseVO.getTripOverview().getTripImage(),
                mVolleyImageLoader);

        //get the rating, appropriate color & text to display
        double tempRating = tripResponseVO.getTripOverview().getTripRating();
        // Rounds the rating to one decimal: 4.26 splits into 4.0 and 0.26, 2.6 rounds to 3, giving
        // 4.3; 4.96 gives 4.0 + 1.0 = 5.0.
        double trueRating = (double) ((long) tempRating);
        int tempMantissaValue = (int) Math.round((tempRating - trueRating) * 10);
        double mantissaValue = (double) tempMantissaValue;
        mantissaValue /= 10;
        double ratingValue = trueRating + mantissaValue;
        // The badge's background must be a GradientDrawable for this cast to work; setColor then
        // tints the rounded shape by rating.
        GradientDrawable roundedRatingButton = (GradientDrawable) tripRatingText.getBackground();
        roundedRatingButton.setColor(Utils.getRatingColor(this, ratingValue));
        // Concatenating a double prints one decimal here, such as "4.3" or "5.0".
        tripRatingText.setText(ratingValue + "");

        tripNameTextview.setText(tripResponseVO.getTripOverview().getTripName());
        // Yields text such as " - 3 - 5 days".
        tripDuration.setText(" - " + tripResponseVO.getTripOverview().getMinDays() + " - " + tripResponseVO
                .getTripOverview().getMaxDays() + " days");
        tripBestTimeToVisit.setText(" - " + tripResponseVO.getTripOverview().getTripBestTimeText());
        tripIncludedCities.setText(" - " + tripResponseVO.getTripOverview().getTripCities());
        tripTags.setText(" - " + Utils.getFirstTwoTags(tripResponseVO.getTripOverview().getTagsList()));

        //Get the distance between the origin and the starting point of the trip
        Location tripLocation = new Location("");
        tripLocation.setLatitude(tripResponseVO.getTripOverview().getStartingCityLatitude());
        tripLocation.setLongitude(tripResponseVO.getTripOverview().getStartingCityLongitude());

        Location originLocation = new Location("");
        // The origin comes from shared preferences, with the given float defaults when none is
        // stored.
        originLocation.setLatitude((mPrefs.getFloat("origin_city_latitude", 28.38f)));
        originLocation.setLongitude((mPrefs.getFloat("origin_city_longitude", 77.12f)));
        // distanceTo returns metres; dividing by 1000 and casting truncates to whole kilometres,
        // so 1234567.8 m becomes 1234, shown as "1,234" in locales that group with commas.
        int distanceToOrigin = (int) (originLocation.distanceTo(tripLocation) / 1000);
        // Labels the row with the first destination's name, as reduced by Utils.getFirstName.
        tripDistanceToOriginTextview.setText("Distance to " + Utils.getFirstName(tripResponseVO.getTripDestinations().get(0).
                        getMelvolixListResponseVO().getName())
        );
        tripDistanceToOrigin.setText(" - " + NumberFormat.getInstance().format(distanceToOrigin) + " kms");

        tripTravellingDistance.setText(" - " + tripResponseVO.getTripOverview().getTotalDistance());
        tripNearestAirport.setText(" - " + tripResponseVO.getTripOverview().getTripNearestAirport());

        //Map the trip on the map
        tripMap.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                mGoogleMap = googleMap;
                // When no map is given, the else branch hides the MapView instead of plotting.
                if (null != mGoogleMap) {
                    // Collects the starting marker and every destination marker so the camera can
                    // fit them all.
                    LatLngBounds.Builder bounds = new LatLngBounds.Builder();
                    LatLng startingPoint = new LatLng(tripResponseVO.getTripOverview().getStartingCityLatitude(),
                            tripResponseVO.getTripOverview().getStartingCityLongitude());
                    Marker startingMarker =
                            mGoogleMap.addMarker(new MarkerOptions()
                                    .position(startingPoint)
                                    .title("Starting point"));
                    bounds.include(startingMarker.getPosition());
                    // Need to call MapsInitializer before doing any CameraUpdateFactory calls
                    MapsInitializer.initialize(LongTripDetailActivity.this);
                    // Centres on the starting city at zoom 5, then animates out to zoom 4.7 over
                    // 2000 ms.
                    mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(startingPoint, 5.0f));
                    mGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(4.7f), 2000, null);
                    // Numbers destinations from 1 in list order, giving titles like "1. name", "2.
                    // name".
                    int count = 1;
                    // The cast requires getTripDestinations() to return an ArrayList at run time.
                    ArrayList<TripDestinations> tripDestinations = (ArrayList) tripResponseVO.getTripDestinations();
                    ArrayList<LatLng> destinationLatLngs = new ArrayList<>();
                    for (TripDestinations currentDestination : tripDestinations) {
                        LatLng currLatLng = new LatLng(currentDestination.getMelvolixListResponseVO().
                                getLatitude(), currentDestination.getMelvolixListResponseVO().getLongitude());
                        destinationLatLngs.add(currLatLng);

                        MarkerOptions currentDestinationMarker = new MarkerOptions()
                                .position(currLatLng)
                                .title(count + ". " + currentDestination.getMelvolixListResponseVO().getName())
                                .icon(BitmapDescriptorFactory.fromBitmap(
                                        Utils.getBitmap(
                                                LongTripDetailActivity.this, currentDestination.
                                                getMelvolixListResponseVO().getMainTag())));
                        // Each marker's icon is a bitmap built by Utils.getBitmap from the
                        // destination's main tag.
                        Marker addedMarker = mGoogleMap.addMarker(currentDestinationMarker);
                        bounds.include(addedMarker.getPosition());
                        count++;
                    }
                    // Only with two or more destinations does the camera animate to fit the bounds
                    // with 20 px padding; with one, the zoom around the starting city is the final
                    // view.
                    if (tripDestinations.size() > 1) {
                        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds.build(), 20);
                        mGoogleMap.animateCamera(cu);
                    }
                } else {
                    tripMap.setVisibility(View.GONE);
                }
            }
        });

        // Section labels in the header all use the semi-bold face.
        tripOverviewTextview.setTypeface(mSemiBoldFont);
        tripDurationTextview.setTypeface(mSemiBoldFont);
        tripBestTimeTextview.setTypeface(mSemiBoldFont);
        tripCitiesTextview.setTypeface(mSemiBoldFont);
        tripTagsTextview.setTypeface(mSemiBoldFont);
        otherDetailsTextview.setTypeface(mSemiBoldFont);
        tripDistanceToOriginTextview.setTypeface(mSemiBoldFont);
        tripNearestAirportTextview.setTypeface(mSemiBoldFont);
        tripTravellingDistanceTextview.setTypeface(mSemiBoldFont);
        tripShortItineraryTextview.setTypeface(mSemiBoldFont);
        // Filling the list comes last, after the header and map are set up.
        showTripDestinationsData(tripResponseVO);
    }

    /**
     * Replaces the empty adapter from onCreate; the header stays because it belongs to the
     * ListView, not the adapter.
     */
    private void showTripDestinationsData(TripResponseVO tripResponseVO) {
        ArrayList<TripDestinations> tripDestinations = (ArrayList) tripResponseVO.getTripDestinations();
        LongTripDestinationsAdapter tripDestinationsAdapter = new LongTripDestinationsAdapter(this,
                R.layout.long_trip_list_item, tripDestinations);
        mLongTripDestinationListView.setAdapter(tripDestinationsAdapter);
    }

    private void fetchTripData(String tripCode) {
        // The trip code is appended as the tripId query parameter.
        String url = "https://app.travel-guide.example/rest/trips/getTripDetails.hdfy?tripId=" + tripCode;

        CustomRequestGet getRequest = new CustomRequestGet(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Gson maps the response body onto TripResponseVO.
                            TripResponseVO tripResponseVO = new Gson().fromJson(response, TripResponseVO.class);

                            // The progress dialog closes once a response or an error arrives. The
                            // list shows only the placeholder header until a response parses.
                            Utils.hideProgressDialog();
                            showTripHeaderData(tripResponseVO);
                        } catch (JsonSyntaxException jse) {
                            // On malformed JSON only the dialog closes; the header keeps its
                            // placeholder content and the title stays blank.
                            Utils.hideProgressDialog();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors close the dialog and leave the screen in its loading
                // state, as the parse failure does.
                Utils.hideProgressDialog();
            }
        }, 0L, 2419200000L);
        // Uses the queue from VolleyImageSingleton set up in onCreate.
        mRequestQueue.add(getRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs each activity lifecycle call passed to it; these overrides do that for
        // every stage.
        tripMap.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity's own pause, the reverse of the order in onResume.
        tripMap.onPause();
        super.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        tripMap.onLowMemory();
    }

    @Override
    protected void onStop() {
        super.onStop();
        tripMap.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        tripMap.onStart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Map state goes into the same bundle that onCreate later hands to tripMap.onCreate.
        tripMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is torn down before the activity's own onDestroy runs.
        tripMap.onDestroy();
        super.onDestroy();
    }

}
