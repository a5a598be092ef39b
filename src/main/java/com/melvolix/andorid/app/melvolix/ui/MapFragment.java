/*
 * Shows a destination's attractions, restaurants or nearby utilities as markers on an embedded
 * map, one category at a time, with a card that slides up for the tapped marker. The destination
 * arrives as a JSON string in the fragment arguments and is parsed once with Gson in onCreateView;
 * every later step reads that parsed object. The three checkboxes act as exclusive tabs, and each
 * click redraws through displayMarkers (for utilities, after the first fetch returns).
 * displayMarkers clears the map, draws the chosen category, frames the markers with a circle and
 * camera move via getCenter, and installs the marker and info-window listeners. Utilities are
 * fetched once from the Places nearby search through Volley, parsed by getUtilitiesList and cached
 * in mUtilityItemList. The fragment forwards its lifecycle callbacks to the MapView, which needs
 * them to show and release the map.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.model.GooglePlaceItem;
import com.melvolix.andorid.app.melvolix.model.RestaurantItem;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.MelvolixDB;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.content.pojo.ToDoAttractions;
import com.melvolix.content.pojo.ToEatRestaurants;
import com.melvolix.response.pojo.DestinationContentObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One onClick handles the three tab checkboxes; the card views are also registered on it in
 * onCreateView but have no case in its switch.
 */
public class MapFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "MapFragment";
    /**
     * Multipliers returned by getZoomMultiplier and applied to the 10,000 m cap on the framing
     * circle's radius in getCenter: a listed big city allows 20,000 m, any other city 10,000 m.
     */
    private static final double BIG_CITY = 2.0;
    private static final double SMALL_CITY = 1.0;
    private MapView mMap;
    private Activity mActivity;
    /**
     * Null until the MapView's async callback delivers the map; displayMarkers draws nothing while
     * it is null.
     */
    private GoogleMap googleMap;
    private List<ToEatRestaurants> mRestaurantList;
    private DestinationContentObject destinationContentObject;
    private CheckBox mAttractionCheckBox;
    private CheckBox mUtilityCheckBox;
    private CheckBox mRestaurantCheckBox;
    /**
     * Utility places from the first non-empty Places response. Null means not fetched yet, so the
     * utility tab sends a request; an empty list (nothing parsed) counts as fetched, draws no
     * markers and is never requested again.
     */
    private ArrayList<GooglePlaceItem> mUtilityItemList;
    /**
     * Default shared preferences; only the location_permission flag is read, to decide whether the
     * my-location layer is enabled.
     */
    private SharedPreferences prefs;
    private LinearLayout mRestaurantCard;
    private LinearLayout mAttractionCard;
    /**
     * Container that slides up from the bottom holding the restaurant card and the attraction
     * card; the show methods make exactly one of the two visible before sliding it up.
     */
    private LinearLayout mMarkerCard;
    /**
     * Created lazily by showProgressDialog on first use and reused afterwards.
     */
    private CustomProgressDialog mPDialog;
    private TextView mAttractionName;
    private TextView mAttractionRank;
    private TextView mAttractionDistance;
    private TextView mRestaurantName;
    private TextView mCostForTwo;
    private TextView mRestaurantRating;
    private TextView mRestaurantTiming;
    private TextView mRestaurantCuisine;
    private RequestQueue mRequestQueue;
    private ImageLoader mVolleyImageLoader;
    private NetworkImageView mAttractionImage;
    private Typeface mRaleway;
    private Typeface mSemiBold;
    /**
     * Created in onCreate and recreated when the page becomes visible while resumed; most callers
     * null-check it before tracking.
     */
    private TrackEvent mTrackEvent;
    private MelvolixDB mDB;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment MapFragment.
     */

    public static MapFragment getInstance(String destinationContentObject) {
        // The destination stays a JSON string in the arguments so it survives fragment recreation;
        // onCreateView reads it back under the same key and parses it.
        MapFragment fragment = new MapFragment();
        Bundle bundle = new Bundle();
        bundle.putString("destination_detail_data", destinationContentObject);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Cached because onCreate, onCreateView and the listeners all use mActivity; onAttach runs
        // before onCreate, so it is set by then.
        mActivity = super.getActivity();
        new TrackScreen(mActivity).trackScreen(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mMap is only assigned in onCreateView, so each lifecycle forward to it is guarded
        // against null.
        if (mMap != null) {
            mMap.onResume();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shared Volley queue from the application-wide singleton; getUtilities adds its request
        // here.
        mRequestQueue = VolleyImageSingleton.getInstance(mActivity.getApplicationContext()).getRequestQueue();
        // Initializes the Maps SDK before the map view and BitmapDescriptorFactory are used.
        MapsInitializer.initialize(mActivity);
        mTrackEvent = new TrackEvent(mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View myView = inflater.inflate(R.layout.map_fragment, container, false);
        // The JSON string set by getInstance; it is parsed further down by
        // setDestinationContentObject.
        String destinationObject = getArguments().getString("destination_detail_data");
        mVolleyImageLoader = VolleyImageSingleton.getInstance(mActivity).getImageLoader();
        mAttractionCheckBox = (CheckBox) myView.findViewById(R.id.map_fragment_attraction_check_box);
        mRestaurantCheckBox = (CheckBox) myView.findViewById(R.id.map_fragment_restaurant_check_box);
        mUtilityCheckBox = (CheckBox) myView.findViewById(R.id.map_fragment_utility_check_box);
        mAttractionCard = (LinearLayout) myView.findViewById(R.id.attraction_card);
        mMarkerCard = (LinearLayout) myView.findViewById(R.id.marker_card);
        mAttractionDistance = (TextView) myView.findViewById(R.id.distance);
        mAttractionImage = (NetworkImageView) myView.findViewById(R.id.marker_image);
        mAttractionRank = (TextView) myView.findViewById(R.id.rank);
        mAttractionName = (TextView) myView.findViewById(R.id.name);
        mRestaurantCard = (LinearLayout) myView.findViewById(R.id.restaurant_card);
        mRestaurantName = (TextView) myView.findViewById(R.id.restaurant_name);
        mCostForTwo = (TextView) myView.findViewById(R.id.cost_for_two);
        mRestaurantRating = (TextView) myView.findViewById(R.id.rating_restaurant);
        mRestaurantTiming = (TextView) myView.findViewById(R.id.timing);
        mRestaurantCuisine = (TextView) myView.findViewById(R.id.cuisine);
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        mMap = (MapView) myView.findViewById(R.id.map_fragment_mapview);
        // The MapView must receive onCreate with the saved state before getMapAsync; the other
        // lifecycle methods forward the rest.
        mMap.onCreate(savedInstanceState);
        // The callback normally runs after this method has returned, by which time the checkbox
        // listeners registered below are in place for the performClick it makes.
        mMap.getMapAsync(new OnMapReadyCallback() {
            @SuppressLint("MissingPermission")
            @Override
            public void onMapReady(GoogleMap googleMap) {
                MapFragment.this.googleMap = googleMap;
                // The lint warning is suppressed because location permission is tracked through
                // this stored flag rather than checked here; without the flag the location source
                // is cleared.
                if (prefs.getBoolean("location_permission", false)) {
                    MapFragment.this.googleMap.setMyLocationEnabled(true);
                } else {
                    MapFragment.this.googleMap.setLocationSource(null);
                }
                MapFragment.this.googleMap.clear();
                // performClick first toggles the already-checked attraction box off and then runs
                // onClick, which checks it again and draws the attraction markers as the initial
                // view.
                mAttractionCheckBox.performClick();
                // Tapping empty map hides the sliding card if it is currently showing.
                MapFragment.this.googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        if (mMarkerCard.getVisibility() == View.VISIBLE) {
                            slideToBottom(mMarkerCard);
                        }
                    }
                });

            }
        });
        // Until a card is first shown, taps on it reach onClick, whose switch has no case for the
        // card ids, so they do nothing; showRestaurantCard and showAttractionCard replace these
        // listeners.
        mRestaurantCard.setOnClickListener(this);
        mAttractionCard.setOnClickListener(this);
        mRaleway = FontCache.getFont(mActivity, "fonts/raleway_regular.ttf");
        mSemiBold = FontCache.getFont(mActivity, "fonts/raleway_semibold.ttf");
        // Must run before anything reads destinationContentObject, including the restaurant list
        // just below and every display method.
        setDestinationContentObject(destinationObject);
        // Makes attractions the default tab even before the map is ready.
        mAttractionCheckBox.setChecked(true);
        mRestaurantList = new ArrayList<>();
        mRestaurantList = destinationContentObject.getToEatRestaurants();
        // Tab listeners are registered last, after the views and parsed data they use exist.
        mAttractionCheckBox.setOnClickListener(this);
        mRestaurantCheckBox.setOnClickListener(this);
        mUtilityCheckBox.setOnClickListener(this);
        return myView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A fresh tracker is created only when the page is both shown to the user and already
        // resumed.
        if (isVisibleToUser && isResumed()) {
            mTrackEvent = new TrackEvent(mActivity);
        }
    }

    private void setDestinationContentObject(String destinationObject) {
        // Replaces the parsed destination that every display method and listener reads.
        Gson gson = new Gson();
        destinationContentObject = gson.fromJson(destinationObject, DestinationContentObject.class);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMap != null) {
            mMap.onLowMemory();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The card is hidden on pause so it is not left raised over the map when the user comes
        // back.
        if (mMarkerCard.getVisibility() == View.VISIBLE) {
            slideToBottom(mMarkerCard);
        }
        if (mMap != null) {
            mMap.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMap != null) {
            // A NullPointerException raised while the map view is torn down is printed and
            // swallowed, so onDestroy still completes.
            try {
                mMap.onDestroy();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mMap != null) {
            mMap.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mMap != null) {
            mMap.onStop();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMap != null) {
            mMap.onSaveInstanceState(outState);
        }
    }

    private int getResId(String resName, Class<?> c) {
        // Looks a drawable up by name in this app's package; getIdentifier returns 0 when there is
        // none, which is turned into an exception so the not-found case and any lookup failure
        // both get tracked and yield -1.
        try {
            int resId = getResources().getIdentifier(resName, "drawable", mActivity.getPackageName());
            if (resId == 0) {
                throw new Exception();
            } else {
                return resId;
            }

        } catch (Exception e) {
            if (mTrackEvent != null) {
                mTrackEvent.trackEvent(TAG, TAG, e.getClass().getSimpleName(), "getResId()");
            }
            return -1;
        }
    }

    private Bitmap getBitmap(String category) {
        // When the fragment is no longer attached the host activity is finished; decoding below
        // still runs.
        if (!isAdded()) {
            mActivity.finish();
        }

        // A null category falls back to Sightseeing, which maps to the heritage marker.
        if (category == null) {
            category = "Sightseeing";
        }

        // Case-insensitive match of a category to a marker drawable. Several categories share one
        // drawable, the names eat and utility are passed for restaurant and utility markers, and
        // anything unmatched gets the sightseeing marker. Each call decodes a new bitmap.
        if (category.equalsIgnoreCase("Religious") || category.equalsIgnoreCase("temple") || category.equalsIgnoreCase("Mosque") || category.equalsIgnoreCase("gurudwara") || category.equalsIgnoreCase("church") || category.equalsIgnoreCase("buddhist")) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.religious_marker);
        } else if (category.equalsIgnoreCase("hills & valleys")) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.hills_marker);
        } else if (category.equalsIgnoreCase("heritage")) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.heritage_marker);
        } else if (category.equalsIgnoreCase("shopping")) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.shopping_marker);
        } else if (category.equalsIgnoreCase("Sightseeing")) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.heritage_marker);
        } else if (category.equalsIgnoreCase("Museum")) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.heritage_marker);
        } else if (category.equalsIgnoreCase("rivers & lakes")) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.river_marker);
        } else if (category.equalsIgnoreCase("greenery")) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.sightseeing_marker);
        } else if (category.equalsIgnoreCase("waterfall")) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.river_marker);
        } else if (category.equalsIgnoreCase("beaches")) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.beach_marker);
        } else if (category.equalsIgnoreCase("activity")) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.adventure_marker);
        } else if (category.equalsIgnoreCase("caves")) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.adventure_marker);
        } else if (category.equalsIgnoreCase("nightlife")) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.shopping_marker);
        } else if (category.equalsIgnoreCase("deserts")) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.desert_marker);
        } else if (category.equalsIgnoreCase("trekking")) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.adventure_marker);
        } else if (category.equalsIgnoreCase("eat")) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.ic_food_marker);
        } else if (category.equalsIgnoreCase("utility")) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.utility_marker);
        } else {
            return BitmapFactory.decodeResource(getResources(), R.drawable.sightseeing_marker);
        }

    }

    @Override
    public void onClick(View v) {

        // The three checkboxes behave as exclusive tabs: each case checks its own box, unchecks
        // the other two, hides the card and redraws the map.
        switch (v.getId()) {

            case R.id.map_fragment_attraction_check_box:
                // Forced to true because a click on an already checked box toggles it off before
                // this handler runs.
                mAttractionCheckBox.setChecked(true);
                mUtilityCheckBox.setChecked(false);
                mRestaurantCheckBox.setChecked(false);
                // The card is hidden because its marker is about to be cleared by the redraw.
                if (mMarkerCard.getVisibility() == View.VISIBLE) {
                    slideToBottom(mMarkerCard);
                }

                displayMarkers();
                if (mTrackEvent != null) {
                    if (mActivity instanceof DestinationDetailActivity) {
                        ((DestinationDetailActivity) mActivity).logDestDetailsEventToFirebase("CM Tab Attraction " + "Button Clicked ");
                    }
                    mTrackEvent.trackEvent(TAG, TAG, "Map", "attraction:" + mAttractionCheckBox.isChecked());
                }

                break;
            case R.id.map_fragment_restaurant_check_box:
                // Same tab switch for restaurants; here the map is redrawn before the card is
                // hidden.
                mAttractionCheckBox.setChecked(false);
                mUtilityCheckBox.setChecked(false);
                mRestaurantCheckBox.setChecked(true);
                displayMarkers();
                if (mMarkerCard.getVisibility() == View.VISIBLE) {
                    slideToBottom(mMarkerCard);
                }
                if (mTrackEvent != null) {
                    if (mActivity instanceof DestinationDetailActivity) {
                        ((DestinationDetailActivity) mActivity).logDestDetailsEventToFirebase("CM Tab Restaurant " + "Button Clicked ");
                    }
                    mTrackEvent.trackEvent(TAG, TAG, "Map", "attraction:" + mRestaurantCheckBox.isChecked());
                }

                break;
            case R.id.map_fragment_utility_check_box:
                mAttractionCheckBox.setChecked(false);
                mUtilityCheckBox.setChecked(true);
                mRestaurantCheckBox.setChecked(false);
                if (mMarkerCard.getVisibility() == View.VISIBLE) {
                    slideToBottom(mMarkerCard);
                }

                // Utilities are requested only while the cache is null; once a non-empty response
                // has been parsed they are redrawn from memory.
                if (mUtilityItemList != null) {
                    displayMarkers();
                } else {
                    // getUtilities only queues the request, so this handler returns with the
                    // dialog still showing.
                    showProgressDialog("", getString(R.string.fetching));
                    try {
                        getUtilities();
                    } catch (UnsupportedEncodingException e) {
                        if (mTrackEvent != null) {
                            if (mActivity instanceof DestinationDetailActivity) {
                                ((DestinationDetailActivity) mActivity).logDestDetailsEventToFirebase("CM Tab Error :" + e.getClass().getSimpleName());
                            }
                        }
                        mTrackEvent.trackEvent(TAG, TAG, e.getClass().getSimpleName(), "getUtilities()");
                        e.printStackTrace();
                    }
                }

                if (mTrackEvent != null) {
                    if (mActivity instanceof DestinationDetailActivity) {
                        ((DestinationDetailActivity) mActivity).logDestDetailsEventToFirebase("CM Tab Utilities Button Clicked ");
                    }
                    mTrackEvent.trackEvent(TAG, TAG, "Map", "attraction:" + mUtilityCheckBox.isChecked());
                }

                break;
        }
    }

    private void showProgressDialog(String title, String content) {
        // The first call creates and shows the dialog; later calls show it again only when it is
        // hidden, so repeated tab clicks never stack dialogs. Both paths dim the content behind it
        // to 0.7.
        if (mPDialog == null) {
            mPDialog = CustomProgressDialog.init(mActivity);
            mPDialog.show();
            WindowManager.LayoutParams wmlp = mPDialog.getWindow().getAttributes();
            wmlp.dimAmount = 0.7f;
            mPDialog.getWindow().setAttributes(wmlp);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        } else if (!mPDialog.isShowing()) {
            mPDialog.show();
            WindowManager.LayoutParams wmlp = mPDialog.getWindow().getAttributes();
            wmlp.dimAmount = 0.7f;
            mPDialog.getWindow().setAttributes(wmlp);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        }

        // The dialog is dismissed at the end of displayMarkers, or when the request fails or finds
        // nothing. Being cancelable, it can also be closed with the back key.
        mPDialog.setCancelable(true);
    }

    private void getUtilities() throws UnsupportedEncodingException {
        // Nearby-search query centred on the city's coordinates with a 20,000 m radius; the
        // pipe-separated type list is URL-encoded to atm%7Chospital%7Cdoctor and the API key is
        // read from string resources.
        CustomRequestGet mUtilityRequest = new CustomRequestGet(Request.Method.GET,
                "https://maps.googleapis.com/maps/api/place/nearbysearch/json?" + "location="
                        + destinationContentObject.getCityListData().getLat() + "," + destinationContentObject.getCityListData().getLng()
                        + "&radius=" + 20000 + "&types=" + URLEncoder.encode("atm|hospital|doctor", "UTF-8")
                        + "&key=" + getString(R.string.google_maps_api_key),

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A response arriving after the fragment has been detached from its
                        // activity is ignored.
                        if (getActivity() != null) {
                            // An empty body leaves mUtilityItemList null, so the next utility
                            // click sends the request again.
                            if (TextUtils.isEmpty(response)) {
                                if (mPDialog != null && mPDialog.isShowing()) {
                                    mPDialog.dismiss();
                                }
                                Toast.makeText(mActivity, getString(R.string.unable_to_find_utilities), Toast.LENGTH_SHORT).show();
                            } else {
                                // The parsed list is cached before drawing; displayMarkers closes
                                // the progress dialog once the markers are placed.
                                mUtilityItemList = getUtilitiesList(response);
                                displayMarkers();
                            }
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the dialog is closed and the tab stays empty; the cache stays
                // null, so a later click retries.
                if (mPDialog != null && mPDialog.isShowing()) {
                    mPDialog.dismiss();
                }
                if (mTrackEvent != null) {
                    if (mActivity instanceof DestinationDetailActivity) {
                        ((DestinationDetailActivity) mActivity).logDestDetailsEventToFirebase("CM Tab Error : " + error.getClass().getSimpleName());
                    }
                }
                mTrackEvent.trackEvent(TAG, TAG, error.getClass().getSimpleName(), "getUtilities");
            }
        }, 3600000 * 6, 3600000 * 24);
        // Volley retry policy: 3,000 ms initial timeout, at most 2 retries, and each retry's
        // timeout grows by itself times 2, giving 3,000, 9,000 and 27,000 ms.
        mUtilityRequest.setRetryPolicy(new DefaultRetryPolicy(3000, 2, 2));
        mRequestQueue.add(mUtilityRequest);

    }

    private ArrayList<GooglePlaceItem> getUtilitiesList(String response) {
        // Builds one place per entry of the results array, with an optional name, coordinates from
        // geometry.location and a category.
        ArrayList<GooglePlaceItem> mUtilityList = new ArrayList<>();
        try {

            JSONObject jsonObj = new JSONObject(response);
            if (jsonObj.has("results")) {
                JSONArray jsonArray = jsonObj.getJSONArray("results");

                for (int i = 0; i < jsonArray.length(); i++) {
                    GooglePlaceItem utilityItem = new GooglePlaceItem();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    if (jsonObject1.has("name")) {
                        utilityItem.setName(jsonObject1.getString("name"));
                    }
                    // A missing geometry, location, lat, lng or types key throws a JSONException;
                    // the catch below ends the loop, so the list keeps only the entries parsed
                    // before the bad one.
                    JSONObject jsonObject3 = jsonObject1.getJSONObject("geometry").getJSONObject("location");
                    utilityItem.setLatitude(jsonObject3.getDouble("lat"));
                    utilityItem.setLongitude(jsonObject3.getDouble("lng"));
                    JSONArray jsonArray1 = jsonObject1.getJSONArray("types");
                    // The category is the first listed type, e.g. atm for a result typed atm and
                    // establishment.
                    utilityItem.setCategory(jsonArray1.getString(0));
                    mUtilityList.add(utilityItem);

                }

            }
        } catch (Exception e) {
            // Malformed JSON is printed and whatever was collected is returned; an unparsable body
            // gives an empty list, which the caller still caches as fetched.
            e.printStackTrace();
        }
        return mUtilityList;
    }

    @SuppressLint("MissingPermission")
    private void displayMarkers() {

        // Collects the position of each drawn item, which getCenter uses to place the circle and
        // the camera.
        final ArrayList<LatLng> mLatLngList = new ArrayList<>();
        // The map is not ready yet: any progress dialog is closed so a utility fetch does not
        // leave it open, and nothing is drawn.
        if (googleMap == null) {
            if (mPDialog != null && mPDialog.isShowing()) {
                mPDialog.dismiss();
            }
            return;
        }
        // Clearing first removes the previous markers and framing circle, so only the checked
        // category remains on the map.
        googleMap.clear();
        if (!mAttractionCheckBox.isChecked() && !mRestaurantCheckBox.isChecked() && !mUtilityCheckBox.isChecked()) {
            return;
        }
        // A new adapter, and with it a newly inflated view, is installed on every redraw.
        googleMap.setInfoWindowAdapter(new UtilitiesInfoWindow());
        if (mAttractionCheckBox.isChecked()) {
            final List<ToDoAttractions> toDoAttractionsList;
            toDoAttractionsList = destinationContentObject.getToDoAttractionsList();
            for (int i = 0; i < toDoAttractionsList.size(); i++) {
                DestinationDetailMapItem destinationDetailMapItem = new DestinationDetailMapItem();
                // Null coordinates become 0, and the check below then skips any attraction with no
                // positive coordinate; an attraction at latitude -33.9, longitude -70.6 also gets
                // no marker.
                if (toDoAttractionsList.get(i).getLatitude() == null) {
                    destinationDetailMapItem.setLatitude(0);
                } else {
                    destinationDetailMapItem.setLatitude(toDoAttractionsList.get(i).getLatitude());
                }
                if (toDoAttractionsList.get(i).getLongitude() == null) {
                    destinationDetailMapItem.setLongitude(0);
                } else {
                    destinationDetailMapItem.setLongitude(toDoAttractionsList.get(i).getLongitude());
                }
                destinationDetailMapItem.setName(toDoAttractionsList.get(i).getAttractionName());
                if (destinationDetailMapItem.getLatitude() > 0 || destinationDetailMapItem.getLongitude() > 0) {
                    LatLng latLng = new LatLng(destinationDetailMapItem.getLatitude(), destinationDetailMapItem.getLongitude());
                    // The position counts for framing even when no marker is added because the
                    // attraction has neither an icon category nor a name.
                    mLatLngList.add(latLng);

                    if (!TextUtils.isEmpty(toDoAttractionsList.get(i).getIconCategory()) || !TextUtils.isEmpty(toDoAttractionsList.get(i).getAttractionName())) {
                        // The marker title is the attraction name, which the marker and
                        // info-window listeners use to find the item again.
                        MarkerOptions markerOptions = new MarkerOptions().position(latLng).title(toDoAttractionsList.get(i).getAttractionName()).icon(BitmapDescriptorFactory.fromBitmap(getBitmap(toDoAttractionsList.get(i).getIconCategory())));
                        googleMap.addMarker(markerOptions);


                    }
                }
            }
        }
        if (mRestaurantCheckBox.isChecked()) {
            List<ToEatRestaurants> toEatRestaurantsList = destinationContentObject.getToEatRestaurants();
            // Restaurants are drawn whenever both coordinates are present, with no positivity
            // check, so a non-null (0, 0) pair still gets a marker.
            if (toEatRestaurantsList != null) {
                for (int i = 0; i < toEatRestaurantsList.size(); i++) {
                    DestinationDetailMapItem destinationDetailMapItem = new DestinationDetailMapItem();
                    if (toEatRestaurantsList.get(i).getLat() == null) {
                        destinationDetailMapItem.setLatitude(0);
                    } else {
                        destinationDetailMapItem.setLatitude(toEatRestaurantsList.get(i).getLat());
                    }
                    if (toEatRestaurantsList.get(i).getLng() == null) {
                        destinationDetailMapItem.setLongitude(0);
                    } else {
                        destinationDetailMapItem.setLongitude(toEatRestaurantsList.get(i).getLng());
                    }
                    destinationDetailMapItem.setName(toEatRestaurantsList.get(i).getRestaurantName());

                    if (toEatRestaurantsList.get(i).getLat() != null && toEatRestaurantsList.get(i).getLng() != null) {
                        LatLng latLng = new LatLng(toEatRestaurantsList.get(i).getLat(), toEatRestaurantsList.get(i).getLng());
                        mLatLngList.add(latLng);
                        // Every restaurant uses the food marker selected by the name eat.
                        MarkerOptions markerOptions = new MarkerOptions().position(latLng).title(toEatRestaurantsList.get(i).getRestaurantName()).icon(BitmapDescriptorFactory.fromBitmap(getBitmap("eat")));
                        googleMap.addMarker(markerOptions);

                    }
                }
            }
        }
        // Utilities are drawn only once the list has been fetched, with the same
        // positive-coordinate rule as attractions and the shared utility marker.
        if (mUtilityCheckBox.isChecked() && mUtilityItemList != null) {
            for (int i = 0; i < mUtilityItemList.size(); i++) {
                DestinationDetailMapItem destinationDetailMapItem = new DestinationDetailMapItem();
                destinationDetailMapItem.setLatitude(mUtilityItemList.get(i).getLatitude());
                destinationDetailMapItem.setLongitude(mUtilityItemList.get(i).getLongitude());
                destinationDetailMapItem.setName(mUtilityItemList.get(i).getName());
                if (mUtilityItemList.get(i).getLatitude() > 0 || mUtilityItemList.get(i).getLongitude() > 0) {
                    LatLng latLng = new LatLng(mUtilityItemList.get(i).getLatitude(), mUtilityItemList.get(i).getLongitude());
                    mLatLngList.add(latLng);
                    MarkerOptions markerOptions = new MarkerOptions().position(latLng).title(mUtilityItemList.get(i).getName()).icon(BitmapDescriptorFactory.fromBitmap(getBitmap("utility")));
                    googleMap.addMarker(markerOptions);

                }
            }
        }

        // The dialog is closed once the markers are in place, before the camera framing is set up.
        if (this.mPDialog != null && mPDialog.isShowing()) {
            mPDialog.dismiss();
        }
        // Only the text before the first comma is compared with the big-city names, e.g.
        // Springfield, North Region becomes Springfield.
        String destinationName = destinationContentObject.getCityListData().getPlaceName();
        if (destinationName.contains(","))
            destinationName = destinationName.split(",")[0];
        // With no drawn positions no circle is added and the camera stays where it is.
        if (mLatLngList.size() > 0) {
            getCenter(mLatLngList, destinationName);
        }


        // Listeners are re-registered on every redraw and find a marker's data by its title alone,
        // since markers carry no other link to their items.
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // match the name of marker to name of the item
                marker.showInfoWindow();

                int index = 0;
                boolean attraction = false;
                // Matching is case-insensitive and the first match wins; attractions are searched
                // before restaurants, so a restaurant sharing an attraction's name shows the
                // attraction card.
                final String title = marker.getTitle();
                if (mActivity instanceof DestinationDetailActivity) {
                    ((DestinationDetailActivity) mActivity).logDestDetailsEventToFirebase("CM Tab Marker " + " Clicked");
                }

                final List<ToDoAttractions> toDoAttractionsList = destinationContentObject.getToDoAttractionsList();
                for (int i = 0; i < toDoAttractionsList.size(); i++) {
                    if (title.equalsIgnoreCase(toDoAttractionsList.get(i).getAttractionName())) {
                        index = i;
                        attraction = true;
                        // The index and list size give the card its rank line.
                        showAttractionCard(toDoAttractionsList.get(index), index, toDoAttractionsList.size());
                        break;
                    }

                }
                // The restaurant list is rebuilt from the parsed data on every marker tap.
                final ArrayList<RestaurantItem> toEatList = getRestaurantList(destinationContentObject.getToEatRestaurants());
                if (!attraction) {
                    for (int i = 0; i < toEatList.size(); i++) {
                        if (title.equalsIgnoreCase(toEatList.get(i).getRestaurantName())) {
                            index = i;
                            showRestaurantCard(toEatList.get(i), index);
                            // Returning true consumes the tap, so the map skips its default marker
                            // behaviour; the info window was opened explicitly above.
                            return true;
                        }
                    }
                }

                // A marker matching neither list, such as a utility, hides the card instead of
                // showing one.
                if (!attraction && mMarkerCard.getVisibility() == View.VISIBLE) {
                    slideToBottom(mMarkerCard);
                }

                return true;

            }
        });

        googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // Tapping an info window opens the full-screen page for the matching attraction,
                // or else for the matching restaurant together with the other restaurants; a title
                // matching neither, such as a utility, does nothing.
                int index = -1;
                boolean attraction = false;
                String title = marker.getTitle();
                List<ToDoAttractions> toDoAttractionsList = destinationContentObject.getToDoAttractionsList();

                for (int i = 0; i < toDoAttractionsList.size(); i++) {
                    if (title.equalsIgnoreCase(toDoAttractionsList.get(i).getAttractionName())) {
                        index = i;
                        attraction = true;
                        Intent intent = new Intent(mActivity, ThingsToDoFullscreenActivity.class);
                        intent.putExtra("place_code", destinationContentObject.getCityListData().getPlaceCode());
                        intent.putExtra("attraction_data", toDoAttractionsList.get(index).getAttractionId());
                        startActivity(intent);
                        break;
                    }
                }
                ArrayList<RestaurantItem> toEatList = getRestaurantList(destinationContentObject.getToEatRestaurants());
                if (!attraction) {
                    for (int i = 0; i < toEatList.size(); i++) {
                        if (title.equalsIgnoreCase(toEatList.get(i).getRestaurantName())) {
                            index = i;
                            // The remaining restaurants, without the tapped one, are passed along
                            // as nearby places.
                            ArrayList<RestaurantItem> mNearByRestaurants = getNearByRestaurantsList(index, toEatList);
                            Intent intent = new Intent(mActivity, RestaurantFullscreenActivity.class);
                            intent.putExtra("restaurant_data", toEatList.get(index));
                            intent.putExtra("near_by_restaurants", mNearByRestaurants);
                            startActivity(intent);
                            break;
                        }
                    }
                }
            }
        });

        // The location layer is set again from the stored flag on each redraw, as in the map-ready
        // callback.
        if (prefs.getBoolean("location_permission", false)) {
            googleMap.setMyLocationEnabled(true);
        } else {
            googleMap.setLocationSource(null);
        }
        // Compass, my-location button and rotate gestures are switched on with every redraw.
        googleMap.getUiSettings().setCompassEnabled(true);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        googleMap.getUiSettings().setRotateGesturesEnabled(true);
    }

    private void getCenter(final ArrayList<LatLng> mLatLngList, String cityName) {
        // Frames the drawn positions: the centre takes, separately, the latitude and the longitude
        // with the smallest summed absolute difference to all others, and the circle radius is the
        // farthest position that stays within the cap.
        double[] mLat = new double[mLatLngList.size()];
        double[] mLng = new double[mLatLngList.size()];
        // Holds the winning latitude index as a double; it is cast back to int when the centre is
        // built.
        double totalLat = -1;
        double MaxSum = Double.MAX_VALUE;

        for (int i = 0; i < mLatLngList.size(); i++) {
            mLat[i] = mLatLngList.get(i).latitude;
            mLng[i] = mLatLngList.get(i).longitude;
        }

        // pick the latitude with the smallest summed distance to all others
        for (int i = 0; i < mLat.length; i++) {
            // For latitudes 10, 11 and 30 the sums are 21, 20 and 39, so index 1 (latitude 11)
            // wins; the strict comparison keeps the first index on ties.
            double totalLat1 = 0;
            for (int j = 0; j < mLat.length; j++) {
                totalLat1 = totalLat1 + Math.abs(mLat[i] - mLat[j]);
            }
            if (totalLat1 < MaxSum) {
                totalLat = i;
                MaxSum = totalLat1;
            }
        }

        int index1 = -1;
        MaxSum = Double.MAX_VALUE;

        // Longitude is chosen independently, so the centre may combine the latitude of one
        // position with the longitude of another.
        for (int i = 0; i < mLng.length; i++) {
            double totalLng = 0;
            for (int j = 0; j < mLng.length; j++) {
                totalLng = totalLng + Math.abs(mLng[i] - mLng[j]);
            }
            if (totalLng < MaxSum) {
                index1 = i;
                MaxSum = totalLng;
            }
        }

        final LatLng center = new LatLng(mLat[(int) totalLat], mLng[index1]);


        double min ;
        // Radius cap in metres: 10,000 for most cities, 20,000 for a big city.
        min = 10000.00 *getZoomMultiplier(cityName);
        Location centerlocation = new Location("");
        centerlocation.setLatitude(center.latitude);
        centerlocation.setLongitude(center.longitude);
        double distance = 0;
        for (int i1 = 0; i1 < mLatLngList.size(); i1++) {

            Location location = new Location("");
            location.setLongitude(mLatLngList.get(i1).longitude);
            location.setLatitude(mLatLngList.get(i1).latitude);
            double distancebetween = location.distanceTo(centerlocation);
            // Keeps the largest distance in metres that does not exceed the cap; farther positions
            // are ignored rather than stretching the circle. With a 10,000 m cap and distances
            // 3,000, 8,000 and 15,000 m the radius is 8,000 m.
            if (distance <= distancebetween && !(distancebetween > min)) {
                distance = distancebetween;
            }
        }
        // Guard keeping the radius no larger than the cap.
        if (distance > min) {
            distance = min;
        }

        // The circle marks the framed area and is removed by googleMap.clear on the next redraw.
        final Circle circle = googleMap.addCircle(new CircleOptions()
                .center(center)
                .strokeColor(getResources().getColor(R.color.app_base_color))
                .strokeWidth(5)
                .fillColor(getResources().getColor(R.color.blue_tint))
                .radius(distance));


        // The camera move waits until the map has finished loading, then centres on the circle at
        // the zoom getZoomLevel derives from its radius.
        googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {

                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(center, getZoomLevel(circle)));
            }
        });

    }

    private void showRestaurantCard(RestaurantItem toEatRestaurants, final int index) {
        // The listener captures the tapped restaurant and its index, rebuilding the list on click
        // so the other restaurants can be passed as nearby places.
        mRestaurantCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ArrayList<RestaurantItem> toEatList = getRestaurantList(destinationContentObject.getToEatRestaurants());
                ArrayList<RestaurantItem> mNearByRestaurants = getNearByRestaurantsList(index, toEatList);
                Intent intent = new Intent(mActivity, RestaurantFullscreenActivity.class);
                intent.putExtra("restaurant_data", toEatRestaurants);
                intent.putExtra("near_by_restaurants", mNearByRestaurants);
                startActivity(intent);
            }
        });

        // Only one card is visible inside the shared sliding container.
        mRestaurantCard.setVisibility(View.VISIBLE);
        mAttractionCard.setVisibility(View.GONE);

        mRestaurantName.setText(toEatRestaurants.getRestaurantName());
        // Cuisine, timing and cost are each hidden when empty and shown otherwise.
        if (TextUtils.isEmpty(toEatRestaurants.getRestaurantType())) {
            mRestaurantCuisine.setVisibility(View.GONE);
        } else {
            mRestaurantCuisine.setVisibility(View.VISIBLE);
            mRestaurantCuisine.setText(toEatRestaurants.getRestaurantType());
        }

        if (TextUtils.isEmpty(toEatRestaurants.getRestaurantTimings())) {
            mRestaurantTiming.setVisibility(View.GONE);
        } else {
            mRestaurantTiming.setVisibility(View.VISIBLE);
            mRestaurantTiming.setText(toEatRestaurants.getRestaurantTimings());
        }
        if (TextUtils.isEmpty(toEatRestaurants.getRestaurantCost())) {
            mCostForTwo.setVisibility(View.GONE);
        } else {
            mCostForTwo.setVisibility(View.VISIBLE);
            mCostForTwo.setText(toEatRestaurants.getRestaurantCost());
        }
        // A rating that truncates to 0, including a missing one, is hidden; otherwise it is shown
        // divided by 20, e.g. 90 as 4.5.
        if ((int) toEatRestaurants.getRestaurantRating() == 0) {
            mRestaurantRating.setVisibility(View.GONE);
        } else {
            mRestaurantRating.setVisibility(View.VISIBLE);
            mRestaurantRating.setTypeface(mSemiBold);
            mRestaurantRating.setText("" + toEatRestaurants.getRestaurantRating() / 20.0);
        }
        mRestaurantTiming.setTypeface(mRaleway);
        mRestaurantCuisine.setTypeface(mRaleway);
        mRestaurantName.setTypeface(mSemiBold);
        mCostForTwo.setTypeface(mRaleway);
        mRestaurantRating.setTypeface(mRaleway);
        // Slides the shared container up once its contents are filled.
        slideToTop(mMarkerCard);
    }

    private void showAttractionCard(final ToDoAttractions toDoAttractions, int index, int size) {
        // The card opens the full-screen attraction page for this attraction's id within the
        // destination's place code.
        mAttractionCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mActivity instanceof DestinationDetailActivity) {
                    ((DestinationDetailActivity) mActivity).logDestDetailsEventToFirebase("CM Tab Attraction " + "Card " + " Clicked");
                }
                Intent intent = new Intent(mActivity, ThingsToDoFullscreenActivity.class);
                intent.putExtra("place_code", destinationContentObject.getCityListData().getPlaceCode());
                intent.putExtra("attraction_data", toDoAttractions.getAttractionId());
                startActivity(intent);
            }
        });
        mAttractionCard.setVisibility(View.VISIBLE);
        mRestaurantCard.setVisibility(View.GONE);

        mAttractionName.setTypeface(mSemiBold);
        mAttractionDistance.setTypeface(mRaleway);
        mAttractionRank.setTypeface(mRaleway);

        mAttractionName.setText(toDoAttractions.getAttractionName());
        // Index 0 in a list of 12 attractions reads 1 out of 12 places.
        mAttractionRank.setText((index + 1) + " out of " + size + " places");
        // With a URL, Volley loads the image and shows the placeholder while loading or on error;
        // without one, the image is cleared to the placeholder.
        if (!TextUtils.isEmpty(toDoAttractions.getAttractionImageURL())) {
            mAttractionImage.setImageUrl(toDoAttractions.getAttractionImageURL(), mVolleyImageLoader);
            mAttractionImage.setDefaultImageResId(R.drawable.placeholder);
            mAttractionImage.setErrorImageResId(R.drawable.placeholder);
        } else {
            mAttractionImage.setDefaultImageResId(R.drawable.placeholder);
            mAttractionImage.setImageUrl(null, mVolleyImageLoader);
        }

        // Distance is shown only for an attraction with both coordinates and at least one
        // positive; otherwise the distance text is left unchanged.
        if (toDoAttractions.getLatitude() != null && toDoAttractions.getLongitude() != null && (toDoAttractions.getLatitude() > 0 || toDoAttractions.getLongitude() > 0)) {

            Location locationCity = new Location("");
            locationCity.setLatitude(destinationContentObject.getCityListData().getLat());
            locationCity.setLongitude(destinationContentObject.getCityListData().getLng());

            Location locationAttraction = new Location("");
            locationAttraction.setLatitude(toDoAttractions.getLatitude());
            locationAttraction.setLongitude(toDoAttractions.getLongitude());

            if (toDoAttractions.getRoadDistanceMultiplier() != null) {
                // Straight-line metres from the city centre become kilometres, are scaled by the
                // road multiplier when present and truncated; 12,500 m with multiplier 1.4 gives
                // 17.5, shown as 17 Kms.
                mAttractionDistance.setText((int) ((locationCity.distanceTo(locationAttraction) / 1000) * (double) toDoAttractions.getRoadDistanceMultiplier()) + " Kms from City Center");
            } else {
                mAttractionDistance.setText((int) ((locationCity.distanceTo(locationAttraction) / 1000)) + " Kms from City Center");
            }
        }

        slideToTop(mMarkerCard);
    }

    private void slideToBottom(final View itemView) {
        // Slides the view down by its own height over 500 ms; fillAfter holds the end position,
        // the view is made invisible at once, and gone when the animation ends.
        TranslateAnimation slide = new TranslateAnimation(0, 0, 0, itemView.getHeight());
        slide.setDuration(500);
        slide.setFillAfter(true);
        itemView.startAnimation(slide);
        itemView.setVisibility(View.INVISIBLE);
        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                itemView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void slideToTop(View itemView) {
        // Slides the view up from one view-height below into place and makes it visible; a view
        // that has not been laid out has height 0, so it simply appears.
        TranslateAnimation slide = new TranslateAnimation(0, 0, itemView.getHeight(), 0);
        slide.setDuration(500);
        slide.setFillAfter(true);
        itemView.startAnimation(slide);
        itemView.setVisibility(View.VISIBLE);
    }

    private ArrayList<RestaurantItem> getNearByRestaurantsList(int index, ArrayList<RestaurantItem> toEatList) {

        // Copies the list, then removes by object rather than by position, which drops the first
        // element equal to the one at index, leaving the restaurants other than the tapped one.
        ArrayList<RestaurantItem> mNearByRestaurantsList = new ArrayList<>();
        for (int i = 0; i < toEatList.size(); i++) {
            mNearByRestaurantsList.add(toEatList.get(i));
        }
        mNearByRestaurantsList.remove(mNearByRestaurantsList.get(index));
        return mNearByRestaurantsList;
    }

    private double getZoomMultiplier(String cityName) {
        // Exact case-insensitive match of the name before any comma against five large cities;
        // anything else, including extra spaces, counts as a small city.
        if (cityName.equalsIgnoreCase("Mumbai") || cityName.equalsIgnoreCase("New Delhi") || cityName.equalsIgnoreCase("Kolkata") || cityName.equalsIgnoreCase("Chennai") || cityName.equalsIgnoreCase("Bangalore")) {
            return BIG_CITY;
        } else {
            return SMALL_CITY;
        }
    }

    private ArrayList<RestaurantItem> getRestaurantList(List<ToEatRestaurants> toEatRestaurants) {

        // Converts parsed restaurants into RestaurantItem objects for the cards and full-screen
        // page; a null list yields an empty one, so the click listeners simply find no match.
        ArrayList<RestaurantItem> toEatRestaurantsList = new ArrayList<>();
        if (toEatRestaurants == null) {
            return toEatRestaurantsList;
        }
        for (int i = 0; i < toEatRestaurants.size(); i++) {
            RestaurantItem restaurantItem = new RestaurantItem();

            restaurantItem.setRestaurantAddress(toEatRestaurants.get(i).getRestaurantAddress());
            restaurantItem.setRestaurantCost(toEatRestaurants.get(i).getRestaurantCostPP());
            restaurantItem.setRestaurantDescription(toEatRestaurants.get(i).getRestaurantDesc());
            restaurantItem.setRestaurantTimings(toEatRestaurants.get(i).getRestaurantTime());
            restaurantItem.setRestaurantName(toEatRestaurants.get(i).getRestaurantName());
            // Null coordinates are stored as 0.0 on the item.
            if (toEatRestaurants.get(i).getLat() == null) {
                restaurantItem.setRestaurantLatitude(0.0);
            } else {
                restaurantItem.setRestaurantLatitude(toEatRestaurants.get(i).getLat());
            }
            if (toEatRestaurants.get(i).getLng() == null) {
                restaurantItem.setRestaurantLongitude(0.0);
            } else {
                restaurantItem.setRestaurantLongitude(toEatRestaurants.get(i).getLng());
            }
            restaurantItem.setRestaurantPhoneNumber(toEatRestaurants.get(i).getRestaurantContact());
            restaurantItem.setRestaurantType(toEatRestaurants.get(i).getRestaurantCuisine());
            // A restaurant without a rating counts as 0, which the card hides.
            if (toEatRestaurants.get(i).getRating() == null) {
                restaurantItem.setRestaurantRating(0);
            } else {
                restaurantItem.setRestaurantRating(toEatRestaurants.get(i).getRating());
            }
            // An empty image URL is replaced with a fixed fallback picture URL.
            if (!TextUtils.isEmpty(toEatRestaurants.get(i).getRestaurantImageUrl())) {
                restaurantItem.setRestaurantImage(toEatRestaurants.get(i).getRestaurantImageUrl());
            } else {
                restaurantItem.setRestaurantImage("http://media-cdn.tripadvisor.com/media/photo-s/01/e8/c2/67/indian-coffee-house.jpg");
            }

            toEatRestaurantsList.add(restaurantItem);
        }

        return toEatRestaurantsList;
    }

    private int getZoomLevel(Circle circle) {
        // Zoom 16 fits a 500 m radius and each doubling of the radius lowers it by one: 2,000 m
        // gives scale 4, log2 of 4 is 2, zoom 14; 10,000 m gives 16 minus 4.32, truncated to 11. A
        // null circle gives 0, and a zero radius, as with a single drawn position, makes the log
        // negative infinity so the cast yields Integer.MAX_VALUE.
        int zoomLevel = 0;
        if (circle != null) {
            double radius = circle.getRadius();
            double scale = radius / 500;
            zoomLevel = (int) (16 - Math.log(scale) / Math.log(2));
        }
        return zoomLevel;
    }

    /**
     * Info-window adapter used for every marker type: returning null from getInfoWindow keeps the
     * default frame and getInfoContents supplies its body, the marker title in the semibold font.
     * One view is inflated per adapter and reused for each marker it renders.
     */
    private class UtilitiesInfoWindow implements GoogleMap.InfoWindowAdapter {
        private final View myContentsView;

        UtilitiesInfoWindow() {
            // Inflated without a parent because the map, not a view group, hosts the contents.
            myContentsView = mActivity.getLayoutInflater().inflate(R.layout.utilities_info_window_layout, null);
        }

        @Override
        public View getInfoWindow(Marker marker) {
            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {
            TextView tvTitle = ((TextView) myContentsView.findViewById(R.id.title));
            tvTitle.setText(marker.getTitle());
            tvTitle.setTypeface(mSemiBold);
            return myContentsView;
        }
    }

    /**
     * Holder for a marker's coordinates and name while displayMarkers decides whether to place it;
     * null coordinates from the data are stored as 0.
     */
    private class DestinationDetailMapItem {

        private double latitude;
        private double longitude;
        private String category;
        private String name;

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

}
