/*
 * Shows one hotel's full details: name, stars, rating, address, description, facilities, similar
 * hotels, a static map and a photo pager. onCreate binds the views, reads the hotel id, place and
 * request data from the launching Intent, and makes the action bar transparent. Each onResume goes
 * through the location permission check to resumeMap, which sends a Volley GET; the response is
 * parsed by Gson in setHotelDetailsObject and handed to setHotelData to fill the views. The scroll
 * listener fades the action bar in, and onClick opens the booking web view or the map screen using
 * the mBookingHotel, hotelDetails and coordinate fields that the response sets.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.maps.GoogleMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.adapters.PhotoViewPagerAdapter;
import com.melvolix.andorid.app.melvolix.adapters.SimilarHotelAdapter;
import com.melvolix.andorid.app.melvolix.adapters.ThingsToDoViewPagerAdapter;
import com.melvolix.andorid.app.melvolix.utils.Constants;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.LogUtils;
import com.melvolix.andorid.app.melvolix.utils.PermissionUtil;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.ExpandableTextView;
import com.melvolix.andorid.app.melvolix.widgets.NotifyingScrollView;
import com.melvolix.content.pojo.BookingHotels;
import com.melvolix.content.pojo.BookingHotelsPhotos;
import com.melvolix.content.pojo.BookingRoomsPhotos;
import com.melvolix.hotels.pojo.MelvolixHotelRequestPojo;
import com.melvolix.hotels.pojo.HotelDetails;
import com.shuhart.bubblepagerindicator.BubblePageIndicator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves as the single click listener for the map image, the directions text and the view-deal
 * text, and for the deal-price row once details have been shown; onClick tells them apart by view
 * id.
 */
public class HotelDetailActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = HotelDetailActivity.class.getSimpleName();

    private TextView mAboutExpandText;
    private ExpandableTextView mFacilityExpandText;
    private TextView mHotelPriceCurrency, mHotelNewPrice, mHotelRating, mHotelReviewCount, mHotelAddressTv, mHotelName, mHotelCity, mHotelDealsCurrency, mHotelDealsPrice, mDirection, mHotelViewDeal, photosCount;
    private ImageView mHotelStar1, mHotelStar2, mHotelStar3, mHotelStar4, mHotelStar5;
    /**
     * mBookingHotelId comes from the "booking_hotel_id" extra and defaults to 0 when the extra is
     * absent; it goes straight into the request URL.
     */
    private int mBookingHotelId, mPerNightPrice;
    /**
     * Whole nights between the request's check-in and checkout dates, or 0 when either date fails
     * to parse.
     */
    private long days;
    private String mPlaceCode, mPlaceName;
    private RequestQueue mRequestQueue;
    /**
     * The search request passed in as "hotel_request"; its dates feed the nights count, and it is
     * forwarded unchanged to the similar-hotel adapter and the booking web view.
     */
    private MelvolixHotelRequestPojo hotelRequestPojo;
    private RecyclerView mSimilarHotelRV;
    private ListView mTopFacilityLV;
    private ViewPager mThingsToDoViewPager;
    private ThingsToDoViewPagerAdapter mThingsToDoViewPagerAdapter;
    private BubblePageIndicator mIconPageIndicator;
    private LinearLayout mDealsPricell, mFooter;
    private RelativeLayout mMapLayout;
    private ProgressBar mProgressBar;
    private TrackEvent mTrackEvent;
    private LinearLayout mTopFacilityLL, mRootLayout;
    private ImageView mMap;
    private ArrayList<String> mAllPhotos;
    private PhotoViewPagerAdapter mCoverImageAdapter;
    private ViewPager mCoverViewPager;
    private SharedPreferences prefs;
    /**
     * Set to null at the start of every parse, so a response that fails to parse leaves map clicks
     * doing nothing.
     */
    private HotelDetails hotelDetails;
    /**
     * Boxed coordinates, set only when the response has a latitude greater than zero and otherwise
     * left as they were.
     */
    private Double hotelLang, hotelLat;
    /**
     * The parsed hotel description; it stays null until a response with a description arrives, and
     * the deal clicks check for that.
     */
    private BookingHotels mBookingHotel;
    private RelativeLayout noInternetLayout;
    private GoogleMap mGoogleMap;
    /**
     * The action bar background, kept as a field so the scroll listener can change its alpha after
     * it has been installed.
     */
    private ColorDrawable mHotelActionBarColorDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; the overlay lets the content,
        // with the cover pager at its top, draw underneath the action bar.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        setContentView(R.layout.activity_hotel_detail);
        noInternetLayout = (RelativeLayout) findViewById(R.id.no_internet_layout);
        mTrackEvent = new TrackEvent(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        mHotelStar1 = (ImageView) findViewById(R.id.hotel_star_1);
        mHotelStar2 = (ImageView) findViewById(R.id.hotel_star_2);
        mHotelStar3 = (ImageView) findViewById(R.id.hotel_star_3);
        mHotelStar4 = (ImageView) findViewById(R.id.hotel_star_4);
        mHotelStar5 = (ImageView) findViewById(R.id.hotel_star_5);
        mAboutExpandText = (TextView) findViewById(R.id.expandable_text);
        mHotelRating = (TextView) findViewById(R.id.rating);
        mHotelReviewCount = (TextView) findViewById(R.id.reviews_count);
        mHotelAddressTv = (TextView) findViewById(R.id.hotel_address_tv);
        mHotelDealsPrice = (TextView) findViewById(R.id.deals_price);
        mDealsPricell = (LinearLayout) findViewById(R.id.deal_ll);
        mCoverViewPager = (ViewPager) findViewById(R.id.hotel_cover_view_pager);
        mIconPageIndicator = (BubblePageIndicator) findViewById(R.id.view_pager_indicator);
        photosCount = (TextView) findViewById(R.id.photos_count);
        mHotelName = (TextView) findViewById(R.id.hotel_fullscreen_name_textview);
        mHotelCity = (TextView) findViewById(R.id.hotel_fullscreen_city_textview);
        mFacilityExpandText = (ExpandableTextView) findViewById(R.id.hotel_facility_expand_text_view);
        final ImageView expandCollapseView = (ImageView) findViewById(R.id.expand_collapse_facility);
        mTopFacilityLV = (ListView) findViewById(R.id.top_facility_lv);
        mMap = (ImageView) findViewById(R.id.hotel_fullscreen_mapview);
        mMap.setOnClickListener(this);
        mMapLayout = (RelativeLayout) findViewById(R.id.map_layout);
        mMap.setVisibility(View.GONE);
        mDirection = (TextView) findViewById(R.id.hotel_fullscreen_direction_textview);
        mDirection.setOnClickListener(this);
        mHotelNewPrice = (TextView) findViewById(R.id.hotel_new_price);
        mHotelViewDeal = (TextView) findViewById(R.id.view_deal);
        mFooter = (LinearLayout) findViewById(R.id.footer);
        // If this extra is missing the field is null, and the nights computation in setHotelData
        // then throws a NullPointerException; the inner ParseException catch does not handle it,
        // but the Exception catch in setHotelDetailsObject shows the try-later toast.
        hotelRequestPojo = (MelvolixHotelRequestPojo) getIntent().getSerializableExtra("hotel_request");
        mHotelViewDeal.setOnClickListener(this);
        mSimilarHotelRV = (RecyclerView) findViewById(R.id.similar_hotel);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(HotelDetailActivity.this, LinearLayoutManager.HORIZONTAL, false);
        mSimilarHotelRV.setLayoutManager(mLayoutManager);
        mPlaceCode = getIntent().getStringExtra("place_code");
        // The place name is shortened by Utils.getFirstName before it is shown as the city line
        // and passed to the similar-hotel adapter.
        mPlaceName = Utils.getFirstName(getIntent().getStringExtra("place_name"));
        mBookingHotelId = getIntent().getIntExtra("booking_hotel_id", 0);
        mPerNightPrice = getIntent().getIntExtra("per_night_price", 0);
        mPerNightPrice = getIntent().getIntExtra("per_night_price", 0);
        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue();
        mProgressBar = (ProgressBar) findViewById(R.id.things_to_do_fullscreen_progress_bar);
        mRootLayout = (LinearLayout) findViewById(R.id.root_layout);
        NotifyingScrollView mScrollView = (NotifyingScrollView) findViewById(R.id.scroll_view);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");
        getSupportActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        // The bar starts at alpha 0, fully transparent, so the cover photos show through until the
        // user scrolls.
        mHotelActionBarColorDrawable = new ColorDrawable(Color.parseColor("#F86960"));
        mHotelActionBarColorDrawable.setAlpha(0);
        getSupportActionBar().setBackgroundDrawable(mHotelActionBarColorDrawable);
        mScrollView.setOnScrollChangedListener(mOnScrollChangedListener);

        // Both the facility text and the arrow image below call toggleExpandCollapse on the same
        // view, so either one flips its state.
        mFacilityExpandText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logHotelEventToFirebase("Facilitiy Expand Clicked");
                mFacilityExpandText.toggleExpandCollapse();
            }
        });

        expandCollapseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logHotelEventToFirebase("Facilitiy Collapse Clicked");
                mFacilityExpandText.toggleExpandCollapse();
            }

        });

    }

    private void requestHotelDetails() {
        // The hotel id and place code are joined into the query without encoding; missing extras
        // produce "0" and the text "null" in the URL.
        String url = "https://api.travel-app.example/rest/hotels/getHotelfullDescription.hdfy?bookingHotelID=" + mBookingHotelId + "&placeCode=" + mPlaceCode;

        LogUtils.logDebug("Hotel Request", url);
        // Volley delivers both callbacks on the main thread, which is why they can change views
        // directly.
        CustomRequestGet customRequestGet = new CustomRequestGet(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        setHotelDetailsObject(response);

                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Network errors hide the progress bar and show the try-later message.
                        // The request runs again on the next resume.
                        volleyError.printStackTrace();
                        mProgressBar.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), getString(R.string.try_later), Toast.LENGTH_LONG).show();
                    }
                }
                , 0, 0);


        // Queued on the shared queue from VolleyImageSingleton, so image and data requests use the
        // same queue.
        mRequestQueue.add(customRequestGet);
    }

    private void setHotelDetailsObject(String json) {
        // Date fields in the JSON are read in the yyyy-MM-dd form.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd")
                .create();
        hotelDetails = null;
        // The try block wraps view filling as well as parsing, so an exception from setHotelData
        // also ends in the try-later toast and leaves the screen partly filled.
        try {
            hotelDetails = gson.fromJson(json, HotelDetails.class);
            setHotelData(hotelDetails);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), getString(R.string.try_later), Toast.LENGTH_LONG).show();
            if (isFinishing()) {

            }
        }
    }

    /**
     * A response with no description changes nothing, and the progress bar stays visible. An empty
     * hotel name swaps the whole layout for the empty layout, and a non-empty name fills every
     * section.
     */
    private void setHotelData(HotelDetails hotelDetails) {
        if (hotelDetails.getHotelDescription() != null) {
            mBookingHotel = hotelDetails.getHotelDescription();
            if (TextUtils.isEmpty(hotelDetails.getHotelDescription().getHotelName())) {
                LinearLayout mEmptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
                mEmptyLayout.setVisibility(View.VISIBLE);
                mRootLayout.setVisibility(View.GONE);
                setTitle(getString(R.string.back));
            } else {
                mFooter.setVisibility(View.VISIBLE);
                // Both the deal row and the footer show the same text: the response currency, a
                // space, and the "hotelCost" extra as passed in by the caller.
                mHotelDealsPrice.setText(hotelDetails.getHotelDescription().getCurrency() + " " + getIntent().getStringExtra("hotelCost"));
                mDealsPricell.setOnClickListener(this);
                mHotelNewPrice.setText(hotelDetails.getHotelDescription().getCurrency() + " " + getIntent().getStringExtra("hotelCost"));
                days = 0;
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = format.parse(hotelRequestPojo.getCheckInDate());
                    Date date1 = format.parse(hotelRequestPojo.getCheckoutDate());
                    long diff = date1.getTime() - date.getTime();
                    // The millisecond difference is divided down to days and truncated; a checkout
                    // two days after check-in gives 172800000 ms, which becomes 2.
                    days = (diff / 1000 / 60 / 60 / 24);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                setTitle(hotelDetails.getHotelDescription().getHotelName());
                mHotelName.setText(hotelDetails.getHotelDescription().getHotelName());
                mHotelCity.setText(mPlaceName);
                // A class of 1 to 5 selects that many stars and hides the rest; for example, 3
                // selects the first three and hides stars four and five. A value of 0 or below, or
                // above 5, leaves the stars as laid out.
                if (mBookingHotel.getExactClass() > 0) {
                    switch (mBookingHotel.getExactClass()) {
                        case 1:
                            mHotelStar1.setSelected(true);
                            mHotelStar2.setVisibility(View.GONE);
                            mHotelStar3.setVisibility(View.GONE);
                            mHotelStar4.setVisibility(View.GONE);
                            mHotelStar5.setVisibility(View.GONE);
                            break;
                        case 2:
                            mHotelStar1.setSelected(true);
                            mHotelStar2.setSelected(true);
                            mHotelStar3.setVisibility(View.GONE);
                            mHotelStar4.setVisibility(View.GONE);
                            mHotelStar5.setVisibility(View.GONE);
                            break;
                        case 3:
                            mHotelStar1.setSelected(true);
                            mHotelStar2.setSelected(true);
                            mHotelStar3.setSelected(true);
                            mHotelStar4.setVisibility(View.GONE);
                            mHotelStar5.setVisibility(View.GONE);
                            break;
                        case 4:
                            mHotelStar1.setSelected(true);
                            mHotelStar2.setSelected(true);
                            mHotelStar3.setSelected(true);
                            mHotelStar4.setSelected(true);
                            mHotelStar5.setVisibility(View.GONE);
                            break;
                        case 5:
                            mHotelStar1.setSelected(true);
                            mHotelStar2.setSelected(true);
                            mHotelStar3.setSelected(true);
                            mHotelStar4.setSelected(true);
                            mHotelStar5.setSelected(true);
                            break;
                    }
                }
                mHotelAddressTv.setText("Address: " + mBookingHotel.getAddress());
                // The review count is hidden when it is zero, and the rating is hidden unless the
                // score is positive.
                if (mBookingHotel.getNumberOfReviews() != 0) {
                    mHotelReviewCount.setText(mBookingHotel.getNumberOfReviews() + " Reviews");
                    mHotelReviewCount.setVisibility(View.VISIBLE);
                } else {
                    mHotelReviewCount.setVisibility(View.GONE);
                }
                if (mBookingHotel.getReviewScore() > 0) {
                    mHotelRating.setText(mBookingHotel.getReviewScore() + "");
                } else {
                    mHotelRating.setVisibility(View.GONE);
                }
                // The description arrives as HTML and is rendered as styled text rather than shown
                // with its tags.
                mAboutExpandText.setText(Html.fromHtml(hotelDetails.getHotelDescription().getHotelDescription()));
                // Facilities are shown two per row, joined as "first,second"
                List<String> hotelTags = new ArrayList<>();
                // The list is walked two at a time; for example, [Pool, Spa, Wifi] becomes
                // "Pool,Spa" and "Wifi,". The trailing comma marks an odd last entry, and
                // TopFacilityAdapter hides the second column for it.
                for (int i = 0; i < hotelDetails.getTopFacilities().size(); i += 2) {
                    if (i + 1 < hotelDetails.getTopFacilities().size()) {
                        hotelTags.add(hotelDetails.getTopFacilities().get(i) + "," + hotelDetails.getTopFacilities().get(i + 1));
                    } else {
                        hotelTags.add(hotelDetails.getTopFacilities().get(i) + ",");
                    }
                }
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, getResources().getDisplayMetrics());
                if (Utils.isNotEmpty(hotelDetails.getSimilarhotels())) {
                    // At most the first 20 similar hotels are shown; the adapter is set only when
                    // the list is not empty.
                    mSimilarHotelRV.setAdapter(new SimilarHotelAdapter(HotelDetailActivity.this, hotelDetails.getSimilarhotels().subList(0, Math.min(20, hotelDetails.getSimilarhotels().size())), hotelRequestPojo, mPlaceName));
                }
                mTopFacilityLV.setAdapter(new TopFacilityAdapter(hotelTags));
                Utils.setListViewHeightBasedOnChildren(mTopFacilityLV);
                // The full facility list arrives separated by "|" and is shown one facility per
                // line.
                mFacilityExpandText.setText(hotelDetails.getHotelDescription().getHotelFacilities().replace("|", "\n"));

                // The map section is shown only when the latitude is greater than zero; any other
                // value hides both the map layout and the image.
                if (hotelDetails.getHotelDescription().getLatitude() > 0) {
                    hotelLat = hotelDetails.getHotelDescription().getLatitude();
                    hotelLang = hotelDetails.getHotelDescription().getLongitude();
                    mDirection.setText("Click To Expand");

                    // Glide fetches the static map image built by loadMap and caches it on disk.
                    Glide.with(getApplicationContext())
                            .load(loadMap(hotelDetails.getHotelDescription()))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(mMap);

                    mMapLayout.setVisibility(View.VISIBLE);
                    mMap.setVisibility(View.VISIBLE);
                } else {
                    mMapLayout.setVisibility(View.GONE);
                    mMap.setVisibility(View.GONE);
                }

                // The progress bar is hidden here on the success path and in the network error
                // callback, but not when parsing fails or the description is missing.
                mProgressBar.setVisibility(View.GONE);
                mAllPhotos = new ArrayList<>();
                // Hotel photos come first, followed by room photos, and the count shown is their
                // combined total.
                for (BookingHotelsPhotos hotelPhotos : hotelDetails.getHotelPhotos()) {
                    mAllPhotos.add(hotelPhotos.getUrlOriginal());
                }
                for (BookingRoomsPhotos roomPhotos : hotelDetails.getRoomPhotos()) {
                    mAllPhotos.add(roomPhotos.getUrlOriginal());

                }
                photosCount.setVisibility(View.VISIBLE);
                photosCount.setText(mAllPhotos.size() + " Photos");
                mCoverImageAdapter = new PhotoViewPagerAdapter(HotelDetailActivity.this, mAllPhotos);
                mCoverViewPager.setAdapter(mCoverImageAdapter);

                // The indicator is attached after the pager has its adapter, so it can read the
                // page count from it.
                mIconPageIndicator.setViewPager(mCoverViewPager);
                mIconPageIndicator.setOnSurfaceCount(5);
                mIconPageIndicator.setRisingCount(3);
                mIconPageIndicator.setRadius(getResources().getDimensionPixelSize(R.dimen.default_bubble_indicator_radius));
                mIconPageIndicator.setMarginBetweenCircles(getResources().getDimensionPixelSize(R.dimen.default_bubble_indicator_circles_margin));

            }
        }
    }

    /**
     * Registered on the scroll view in onCreate, this listener maps the vertical offset t to the
     * action bar's alpha.
     */
    private final NotifyingScrollView.OnScrollChangedListener mOnScrollChangedListener = new NotifyingScrollView.OnScrollChangedListener() {
        @Override
        public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
            // Fade the action bar in as the cover image scrolls out of view
            int headerHeight = findViewById(R.id.hotel_cover_view_pager).getHeight() - getSupportActionBar().getHeight();
            // The offset is clamped to the range 0 to headerHeight. With a cover 600 px high and a
            // bar 112 px high, headerHeight is 488, so t = 244 gives a ratio of 0.5 and an alpha
            // of 127. If headerHeight is 0 the division yields NaN, which casts to an alpha of 0.
            float ratio = (float) Math.min(Math.max(t, 0), headerHeight) / headerHeight;
            int newAlpha = (int) (ratio * 255);
            mHotelActionBarColorDrawable.setAlpha(newAlpha);
        }
    };


    /**
     * Forwards to TrackEvent with the fixed screen label "HotelDetailScreen" and this class's TAG,
     * and does nothing when no tracker exists.
     */
    public void logHotelScrolledEventToFirebase(String screenName, String contentName, boolean didScroll) {
        if (mTrackEvent != null) {
            mTrackEvent.logScrollActionsToFirebase(HotelDetailActivity.this, "HotelDetailScreen", TAG, screenName, contentName, didScroll);
        }
    }

    /**
     * Builds the static map image address: it is centred on the hotel name, and its red marker is
     * labelled with the name's first character and placed at the hotel's coordinates. It is called
     * only after the name has been checked as non-empty, so charAt(0) always has a character.
     */
    private String loadMap(BookingHotels hotelDescription) {
        return "https://maps.googleapis.com/maps/api/staticmap?center=" + hotelDescription.getHotelName() + "&zoom=13&size=600x300&maptype=roadmap\n" +
                " &markers=color:red%7Clabel:" + hotelDescription.getHotelName().charAt(0) + "%7C" + hotelDescription.getLatitude() + "," +
                hotelDescription.getLongitude() +
                "\n &key= " + Constants.STATIC_GOOGLE_MAP_KEY;
    }

    private void logHotelDetailEventToFirebase(String contentName) {


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hotel details are fetched only from here, through the permission check. Every outcome
        // ends in resumeMap(), so the request runs again on each resume and the views are filled
        // again.
        checkLocationPermission();
    }

    /**
     * The only caller of requestHotelDetails, reached from every permission outcome.
     */
    private void resumeMap() {
        requestHotelDetails();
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


    /**
     * Every callback ends in resumeMap, so the details load whatever the permission state is. Only
     * the granted case stores true under "location_permission"; the previously-denied and disabled
     * cases store false, and the need-permission case leaves the stored value as it is.
     */
    private void checkLocationPermission() {
        PermissionUtil.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, new PermissionUtil.PermissionAskListener() {
            @Override
            public void onNeedPermission() {
                resumeMap();
            }

            @Override
            public void onPermissionPreviouslyDenied() {
                prefs.edit().putBoolean("location_permission", false).apply();
                resumeMap();
            }

            @Override
            public void onPermissionDisabled() {
                prefs.edit().putBoolean("location_permission", false).apply();
                resumeMap();
                // The disabled case also shows a short toast after the request has been queued.
                Toast.makeText(getApplicationContext(), "Location Permission Disabled.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPermissionGranted() {
                prefs.edit().putBoolean("location_permission", true).apply();
                resumeMap();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The deal row and the view-deal text share one branch, as do the directions text and the
        // map image.
        switch (view.getId()) {
            case R.id.deal_ll:
            case R.id.view_deal: {
                // This stays a no-op until a response with a description has set mBookingHotel.
                if (mBookingHotel != null) {
                    Intent intent = new Intent(HotelDetailActivity.this, HotelWebViewActivity.class);
                    intent.putExtra("hotel", mBookingHotel);
                    intent.putExtra("hotel_request", hotelRequestPojo);
                    startActivity(intent);
                }
                break;
            }

            case R.id.hotel_fullscreen_direction_textview:
            case R.id.hotel_fullscreen_mapview: {
                logHotelDetailEventToFirebase("Expand Map");
                // Requires a parsed response; the coordinates passed on are whatever the last
                // map-showing response set, and may be null.
                if (hotelDetails != null && hotelDetails.getHotelDescription() != null) {
                    Intent intent = new Intent(HotelDetailActivity.this, HotelDetailsMapActivity.class);
                    intent.putExtra("hotelLat", hotelLat);
                    intent.putExtra("hotelLang", hotelLang);
                    intent.putExtra("placeCode", mPlaceCode);
                    intent.putExtra("hotelName", hotelDetails.getHotelDescription().getHotelName());
                    startActivity(intent);
                }
                break;
            }

        }
    }


    /**
     * Lists the paired facility strings built in setHotelData, one "first,second" string per row,
     * which this adapter splits back into two columns.
     */
    private class TopFacilityAdapter extends BaseAdapter {

        private final List<String> topFacility;
        private TextView facilityOne, facilityTwo;

        public TopFacilityAdapter(List<String> topFacility) {
            this.topFacility = topFacility;
        }

        @Override
        public int getCount() {
            return topFacility.size();
        }

        @Override
        public Object getItem(int position) {
            return topFacility.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the ListView supplies one, and inflates a new row only
            // otherwise.
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.top_facility_item, null);
            }
            facilityOne = (TextView) convertView.findViewById(R.id.facility_one);
            facilityTwo = (TextView) convertView.findViewById(R.id.facility_two);
            // The string is split at its first comma; for example, "Pool,Spa" shows "Pool" and
            // "Spa", while "Wifi," leaves an empty second part, so the second column is hidden.
            facilityOne.setText(topFacility.get(position).substring(0, topFacility.get(position).indexOf(",")));
            if (!topFacility.get(position).substring(topFacility.get(position).indexOf(",") + 1).isEmpty()) {
                facilityTwo.setText(topFacility.get(position).substring(topFacility.get(position).indexOf(",") + 1));
                facilityTwo.setVisibility(View.VISIBLE);
            } else {
                facilityTwo.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    private void logHotelEventToFirebase(String contentName) {

    }
}
