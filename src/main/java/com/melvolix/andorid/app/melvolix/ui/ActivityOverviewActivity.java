/*
 * Shows the overview screen for one place. onCreate takes the place code from a view intent's URL
 * or from the "place_code" extra, reads the saved user id and hash to decide whether the user is
 * logged in, binds and styles the views, and makes the action bar transparent so the scroll
 * listener can fade it in. initializeDestination fills the name, rating, itinerary pager,
 * more-info rows and header image from activityResponseVO, which must be set first; it also sets
 * mActivityCode, which the flag and rating request URLs need. Volley requests on the shared queue
 * load the user's flags, send a rating and fetch current weather, and their callbacks update the
 * wishlist, been-there and rate buttons and the weather text. Button clicks open
 * ActivityDetailActivity with a section index, and the login callbacks hand off to LoginScreen.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.StringRequest;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.adapters.ItineraryViewPagerAdapter;
import com.melvolix.andorid.app.melvolix.model.DestinationImage;
import com.melvolix.andorid.app.melvolix.model.WeatherData;
import com.melvolix.andorid.app.melvolix.model.weather.Currently;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.LogUtils;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.ExpandableTextView;
import com.melvolix.andorid.app.melvolix.widgets.NotifyingScrollView;
import com.melvolix.content.pojo.ActivityOtherInfo;
import com.melvolix.response.pojo.ActivityResponseVO;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Listens for clicks on its own buttons and is also the callback target of the sign-in and rating
 * dialogs, so those dialogs reach loginFromFacebook, loginFromGoogle and rateDestination on this
 * instance.
 */
public class ActivityOverviewActivity extends AppCompatActivity implements View.OnClickListener, InstigateSignInDialog.LoginFacebookListener, RateDestinationDialog.RateDestinationListener {

    private static final String TAG = ActivityOverviewActivity.class.getSimpleName();

    private Button mWishlistCheckBox;

    private Button mBeenThereCheckBox;

    /**
     * Read from default shared preferences under "user_hash" and is an empty string when absent.
     * It is sent, with mUserId, in the query string of the flag and rating requests.
     */
    private String mUserHash;

    /**
     * Read from default shared preferences under "user_id" and is an empty string when absent. It
     * is used together with mUserHash to decide the logged-in state.
     */
    private String mUserId;

    /**
     * True only when both the saved hash and the saved id are non-empty. loadDestinationFlags
     * sends no request while this is false.
     */
    private boolean mIsLoggedIn;

    /**
     * The queue shared through VolleyImageSingleton. The weather, flag and rating requests all go
     * through it, and ratePlace also evicts entries from its cache.
     */
    private RequestQueue mRequestQueue;

    /**
     * Becomes true when the flags response reports the place as wishlisted. Nothing in this class
     * sets it back to false after that.
     */
    private boolean mIsInWishlist;

    /**
     * Starts false in onCreate and becomes true when the flags response reports the place as
     * visited.
     */
    private boolean mIsBeenThere;

    private LinearLayout mWishListContainer;

    private LinearLayout mBeenThereContainer;

    private NotifyingScrollView notifyingScrollView;

    private TextView iternaryViewAll;

    private TextView similarViewAllTextview;

    private Button tipsButton;

    private Button howToReachButton;

    private TextView photosSeeAllTextview;

    /**
     * Holds only the coordinates of the activity, built in initializeDestination. The provider
     * name is empty because the object is never filled from a real location source.
     */
    private Location cityCenterLocation;

    private Typeface mSemiBoldFont;

    private Typeface mRegularFont;

    private Typeface mThinFont;

    private TextView mActivityName;

    private TextView photosText;

    /**
     * The code this screen was opened with, uppercased for deep links. It is passed on to
     * LoginScreen under "place_code" so a relaunched screen can read it again.
     */
    private String mDestinationCode;

    /**
     * The place code taken from the server response, as distinct from the code the screen was
     * opened with. It is put into the flag and rating URLs, so it must be set before either
     * request is built.
     */
    private String mActivityCode;

    private TextView thingsToDoText;

    private TextView mMoreInformationText;

    private TextView bestTimeText;

    private TextView mRatingText;

    private TextView specialsText;

    private TextView todayText;

    private TextView weatherText;

    private ExpandableTextView mActivityAtAGanceText;

    private NetworkImageView mActivityHeaderImageView;

    /**
     * Static so the static nested photo adapter can use it without a reference to the activity. It
     * is reassigned on every onCreate.
     */
    private static ImageLoader mVolleyImageLoader;

    private TextView mWeatherValueText;

    private TextView mBestTimeValueText;

    private TextView mPhotosValueText;

    private TextView specialsValueText;

    private ViewPager mSimiliarActivityViewPager;

    private RecyclerView mRecyclerView;

    /**
     * The action bar background. Its alpha runs from 0, which makes the bar transparent, to 255,
     * which makes it opaque, and the scroll listener sets it.
     */
    private ColorDrawable mDestinationActionBarColorDrawable;

    /**
     * The one dialog that showProgressDialog reuses. initializeDestination, updateRating, the
     * rating error path and onDestroy dismiss it.
     */
    private ProgressDialog mPDialog;

    private ViewPager mItineraryViewPager;

    private ItineraryViewPagerAdapter mItineraryViewPagerAdapter;

    private TextView mDayCountText;

    private ImageButton mImageExpandCollapse;

    private NetworkImageView mHeaderImage;

    private TrackEvent mTrackEvent;

    private FloatingActionButton mAddToCart;

    private LinearLayout mMoreInfoLayout;

    /**
     * Must be non-null before initializeDestination runs, because that method reads every
     * displayed value from it.
     */
    private ActivityResponseVO activityResponseVO;

    /**
     * The last parsed weather response, stored by getWeatherData.
     */
    WeatherData mWeatherData;

    /**
     * Stays null until loadDestinationFlags builds it. ratePlace uses the same string as the cache
     * key to evict, so a later flag request does not reuse a stale cached answer.
     */
    private StringBuilder getDestinationFlagsUrl;

    /**
     * A value of -1 means the user has not rated the place. Any other value is shown on the rate
     * button as that number followed by "/5".
     */
    private int mDestinationRating;
    private ProgressBar mActivityHeaderProgressBar;
    private ProgressBar mWeatherProgressBar;
    private Button mRatePlaceButton;
    private LinearLayout mRatePlaceCotainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The framework requires the super call before the layout and action bar are touched.
        super.onCreate(savedInstanceState);


        //volley initialisation
        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue();

        // The dialog opens before the layout is set and stays on screen until a later step
        // dismisses it, for example initializeDestination once data has been shown.
        showProgressDialog(null, getString(R.string.loading_title));
        setContentView(R.layout.activity_overview_layout);

        // This relies on the theme providing a support action bar; getSupportActionBar returns
        // null otherwise and the following calls would fail.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The title stays blank until initializeDestination sets it to the short place name.
        setTitle("");

        mTrackEvent = new TrackEvent(ActivityOverviewActivity.this);

        // A transparent icon keeps the home area empty while the up arrow is still shown.
        getSupportActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));

        //get code from intent
        Intent intent = getIntent();
        String action = intent.getAction();
        String data = intent.getDataString();
        // In a deep link the code is the last path segment, uppercased. For example, a link ending
        // in "/place/abc12" gives "ABC12". If the data has no slash, lastIndexOf returns -1 and
        // the whole string is used.
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            String code = data.substring(data.lastIndexOf("/") + 1);
            mDestinationCode = code.toUpperCase();
            LogUtils.logDebug(TAG, code);
        } else {
            // Any other launch uses the "place_code" extra, the same key the login methods put on
            // their intents. The value is null when the extra is absent.
            mDestinationCode = getIntent().getStringExtra("place_code");
        }

        //check if user details exist
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        mUserHash = sharedPreferences.getString("user_hash", "");
        mUserId = sharedPreferences.getString("user_id", "");

        // Both values must be present to count as logged in. For example, a stored hash with an
        // empty id gives false.
        if (TextUtils.isEmpty(mUserHash)) {
            mIsLoggedIn = false;
        } else {
            if (TextUtils.isEmpty(mUserId)) {
                mIsLoggedIn = false;
            } else {
                mIsLoggedIn = true;
            }
        }

        if (mIsLoggedIn) {
            mIsInWishlist = false;
        }

        mIsBeenThere = false;

        // The image loader is shared with the static photo adapter through the static field.
        mVolleyImageLoader = VolleyImageSingleton.getInstance(getApplicationContext()).getImageLoader();

        //Generate the fonts
        mSemiBoldFont = FontCache.getFont(getApplicationContext(), "fonts/raleway_semibold.ttf");
        mRegularFont = FontCache.getFont(getApplicationContext(), "fonts/raleway_regular.ttf");
        mThinFont = FontCache.getFont(getApplicationContext(), "fonts/raleway_light.ttf");

        //Initialize the view

        mActivityAboutText = (TextView) findViewById(R.id.activity_about_text);
        mActivityAtAGanceText = (ExpandableTextView) findViewById(R.id.activity_expand_textview);
        mActivityName = (TextView) findViewById(R.id.activity_name_textview);
        // Both fields point at the same header view. mHeaderImage is the one used later for the
        // click listener and for image loading.
        mHeaderImage = mActivityHeaderImageView = (NetworkImageView) findViewById(R.id.activity_header_imageview);
        weatherText = (TextView) findViewById(R.id.activity_weather_text);
        thingsToDoText = (TextView) findViewById(R.id.activity_itinerary_text);
        mDayCountText = (TextView) findViewById(R.id.activity_day_count);
        photosText = (TextView) findViewById(R.id.activity_photos_text);
        mMoreInformationText = (TextView) findViewById(R.id.activity_more_information_text);
        todayText = (TextView) findViewById(R.id.activity_today_text);
        bestTimeText = (TextView) findViewById(R.id.activity_best_time_text);
        specialsText = (TextView) findViewById(R.id.activity_specials_text);
        mRatingText = (TextView) findViewById(R.id.activity_rating_textview);
        mWeatherValueText = (TextView) findViewById(R.id.activity_weather_value_text);
        mBestTimeValueText = (TextView) findViewById(R.id.activity_best_time_to_visit_textview);
        specialsValueText = (TextView) findViewById(R.id.activity_specials_textview);
        iternaryViewAll = (TextView) findViewById(R.id.itinerary_view_all);
        photosSeeAllTextview = (TextView) findViewById(R.id.view_all_photos);
        similarViewAllTextview = (TextView) findViewById(R.id.view_similar_activity);
        mPhotosValueText = (TextView) findViewById(R.id.activity_photos_count_textview);
        mImageExpandCollapse = (ImageButton) findViewById(R.id.expand_collapse);
        mActivityHeaderProgressBar = (ProgressBar) findViewById(R.id.activity_header_progress_bar);
        mWeatherProgressBar = (ProgressBar) findViewById(R.id.weather_progress_bar);
        mWishlistCheckBox = (Button) findViewById(R.id.add_wishlist);
        mRatePlaceButton = (Button) findViewById(R.id.rate_place);
        mBeenThereCheckBox = (Button) findViewById(R.id.activity_been_there);

        tipsButton = (Button) findViewById(R.id.tips_button);
        howToReachButton = (Button) findViewById(R.id.how_to_reach_button);

        mWishListContainer = (LinearLayout) findViewById(R.id.wishlist_container);
        mRatePlaceCotainer = (LinearLayout) findViewById(R.id.rate_place_container);
        mBeenThereContainer = (LinearLayout) findViewById(R.id.been_there_container);

        mItineraryViewPager = (ViewPager) findViewById(R.id.itinerary_view_pager);
        mSimiliarActivityViewPager = (ViewPager) findViewById(R.id.similar_activity_view_pager);
        mRecyclerView = (RecyclerView) findViewById(R.id.photo_horizontal_recycler_view);
        mAddToCart = (FloatingActionButton) findViewById(R.id.activity_add_to_cart);
        notifyingScrollView = (NotifyingScrollView) findViewById(R.id.activity_scrollview);
        mMoreInfoLayout = (LinearLayout) findViewById(R.id.more_info_layout);

        // Headings and buttons use the semi-bold face, while values and "view all" links use the
        // regular face.
        mActivityName.setTypeface(mRegularFont);
        weatherText.setTypeface(mSemiBoldFont);
        mActivityAboutText.setTypeface(mSemiBoldFont);
        thingsToDoText.setTypeface(mSemiBoldFont);
        mDayCountText.setTypeface(mSemiBoldFont);
        photosText.setTypeface(mSemiBoldFont);
        mMoreInformationText.setTypeface(mSemiBoldFont);
        todayText.setTypeface(mSemiBoldFont);
        bestTimeText.setTypeface(mSemiBoldFont);
        specialsText.setTypeface(mSemiBoldFont);
        mRatingText.setTypeface(mSemiBoldFont);
        mWishlistCheckBox.setTypeface(mSemiBoldFont);
        mBeenThereCheckBox.setTypeface(mSemiBoldFont);
        tipsButton.setTypeface(mSemiBoldFont);
        howToReachButton.setTypeface(mSemiBoldFont);
        mWeatherValueText.setTypeface(mRegularFont);
        mBestTimeValueText.setTypeface(mRegularFont);
        specialsValueText.setTypeface(mRegularFont);
        iternaryViewAll.setTypeface(mRegularFont);
        photosSeeAllTextview.setTypeface(mRegularFont);
        similarViewAllTextview.setTypeface(mRegularFont);
        mPhotosValueText.setTypeface(mSemiBoldFont);


        // All these views share one listener, and onClick tells them apart by view id.
        mWishlistCheckBox.setOnClickListener(this);
        mBeenThereCheckBox.setOnClickListener(this);
        iternaryViewAll.setOnClickListener(this);
        howToReachButton.setOnClickListener(this);
        tipsButton.setOnClickListener(this);
        photosSeeAllTextview.setOnClickListener(this);
        similarViewAllTextview.setOnClickListener(this);
        mHeaderImage.setOnClickListener(this);
        mAddToCart.setOnClickListener(this);
        mRatePlaceButton.setOnClickListener(this);

        // The bar starts fully transparent over the header image and takes on this colour only as
        // the user scrolls.
        mDestinationActionBarColorDrawable = new ColorDrawable(Color.parseColor("#F86960"));
        mDestinationActionBarColorDrawable.setAlpha(0);


        getSupportActionBar().setBackgroundDrawable(mDestinationActionBarColorDrawable);

        // Scroll events drive the action bar fade.
        notifyingScrollView.setOnScrollChangedListener(mOnScrollChangedListener);


        // The photo strip scrolls sideways. setHasFixedSize tells RecyclerView that adapter
        // changes do not change the strip's own size.
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


        mRecyclerView.setLayoutManager(layoutManager);
    }

    // Fades the action bar in as the header image scrolls out of view
    private NotifyingScrollView.OnScrollChangedListener mOnScrollChangedListener = new NotifyingScrollView.OnScrollChangedListener() {
        public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
            // The fade distance is the height of the view with this id minus the action bar
            // height, so the bar is opaque once that much has been scrolled.
            final int headerHeight = findViewById(R.id.destination_header_imageview).getHeight() - getSupportActionBar().getHeight();
            // The scroll offset is clamped to the range from 0 to the header height before
            // dividing. For example, with a header height of 400 and t of 100 the ratio is 0.25,
            // giving alpha 63. If the height is 0, the division gives NaN and the cast gives alpha
            // 0.
            final float ratio = (float) Math.min(Math.max(t, 0), headerHeight) / headerHeight;
            final int newAlpha = (int) (ratio * 255);
            mDestinationActionBarColorDrawable.setAlpha(newAlpha);
        }
    };

    /**
     * Shows the loaded activityResponseVO on screen. The loading dialog is closed first because
     * the data has arrived.
     */
    private void initializeDestination(final String destinationCode) {

        if (mPDialog != null) {
            if (mPDialog.isShowing()) {
                mPDialog.dismiss();
            }
        }
        // mActivityCode must be set here before loadDestinationFlags or ratePlace build their
        // URLs.
        mActivityCode = activityResponseVO.getActivityDetails().getPlaceCode();


        cityCenterLocation = new Location("");
        cityCenterLocation.setLatitude(activityResponseVO.getActivityDetails().getLat());
        cityCenterLocation.setLongitude(activityResponseVO.getActivityDetails().getLng());


        // The expand and collapse button is wired only after the data exists.
        mImageExpandCollapse.setOnClickListener(this);

        String activityString = activityResponseVO.getActivityDetails().getPlaceName();
        SpannableString activityName = new SpannableString(activityString);
        // The part before the first comma is drawn 1.2 times larger and the rest 0.7 times. For
        // example, "Lake Park, North" gives index 9, so "Lake Park" is large and ", North" is
        // small. A name without a comma is shown unscaled.
        if (activityString.contains(",")) {
            int index = activityString.split(",")[0].length();
            activityName.setSpan(new RelativeSizeSpan(1.2f), 0, index, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            activityName.setSpan(new RelativeSizeSpan(.7f), index, activityString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mActivityName.setText(activityName);
        } else {
            mActivityName.setText(activityName);
        }
        // The title and headings use only the part before the first comma, so "Lake Park, North"
        // becomes "Lake Park" and "ABOUT LAKE PARK".
        if (activityString.contains(",")) {
            activityString = activityString.split(",")[0];
        }
        setTitle(activityString);
        mActivityAboutText.setText("ABOUT " + activityString.toUpperCase());
        mMoreInformationText.setText(getString(R.string.more_info_about) + " " + activityString.toUpperCase());
        // Round the rating to one decimal place
        double rating = activityResponseVO.getActivityDetails().getPlaceRating();
        // The whole part is kept and the fraction is rounded to tenths. For example, 3.46 gives
        // round(4.6) = 5, so the result is 3.5. A value of 4.96 gives round(9.6) = 10, so it
        // becomes 5.0.
        double wholePart = (long) rating;
        double decimalPoints = (int) (Math.round(10 * (rating - wholePart)));
        decimalPoints /= 10;
        rating = wholePart + decimalPoints;
        GradientDrawable ratingDrawable = (GradientDrawable) mRatingText.getBackground();
        // Each band includes its upper bound, so 4.0 is coloured good and 4.1 excellent. A rating
        // above 5 leaves the background colour unchanged. The background must be a
        // GradientDrawable for the cast above to succeed.
        if (rating > 4 && rating <= 5) {
            ratingDrawable.setColor(getResources().getColor(R.color.rating_excellent));
        } else if (rating > 3 && rating <= 4) {
            ratingDrawable.setColor(getResources().getColor(R.color.rating_good));
        } else if (rating > 2 && rating <= 3) {
            ratingDrawable.setColor(getResources().getColor(R.color.rating_average));
        } else if (rating > 1 && rating <= 2) {
            ratingDrawable.setColor(getResources().getColor(R.color.rating_poor));
        } else if (rating <= 1) {
            ratingDrawable.setColor(getResources().getColor(R.color.rating_pathetic));
        }
        // The double is shown as it is, for example "3.5" or "5.0".
        mRatingText.setText(rating + "");
        List data = activityResponseVO.getItineraryActivity();


        // The itinerary adapter receives the raw itinerary list and the activity code.
        mItineraryViewPagerAdapter = new ItineraryViewPagerAdapter(ActivityOverviewActivity.this, ActivityOverviewActivity.this, data, mActivityCode);
        mItineraryViewPager.setAdapter(mItineraryViewPagerAdapter);

        // Negative page margin so the neighbouring pages show at the edges
        int dpValue = 22; // margin in dips
        // 22 dp is converted to pixels for the current density. At a density of 2.0 this gives 44
        // px, so the pages overlap by 44 px.
        int d = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
        mItineraryViewPager.setPageMargin(-d);
        // Two pages on each side of the current one are kept built, so the visible neighbours are
        // already laid out.
        mItineraryViewPager.setOffscreenPageLimit(2);
        // The count shows the number of itinerary items, for example "(5)".
        mDayCountText.setText("(" + data.size() + ")");


        LayoutInflater inflater = getLayoutInflater();
        // Inflating with a null parent drops the row layout's root layout params, and the row is
        // then added to mMoreInfoLayout.
        View view = inflater.inflate(R.layout.activity_more_info_layout, null);

        TextView infoHeading = (TextView) view.findViewById(R.id.info_heading);
        TextView infoContent = (TextView) view.findViewById(R.id.info_content);

        // The first row is always the region, taken from the state name.
        infoHeading.setText(getString(R.string.region));
        infoContent.setText(activityResponseVO.getActivityDetails().getStateName());
        mMoreInfoLayout.addView(view);

        // One row is added per other-info entry, in list order. An empty list leaves only the
        // region row.
        if (activityResponseVO.getActivityOtherInfo().size() > 0) {
            for (int i = 0; i < activityResponseVO.getActivityOtherInfo().size(); i++) {
                view = inflater.inflate(R.layout.activity_more_info_layout, null);
                infoHeading = (TextView) view.findViewById(R.id.info_heading);
                infoContent = (TextView) view.findViewById(R.id.info_content);
                infoHeading.setText(activityResponseVO.getActivityOtherInfo().get(i).getInfoKey());
                infoContent.setText(activityResponseVO.getActivityOtherInfo().get(i).getInfoValue());
                mMoreInfoLayout.addView(view);
            }
        }

        // The header spinner is hidden before the network image starts loading, and the
        // placeholder stands in until the image arrives.
        mActivityHeaderProgressBar.setVisibility(View.GONE);

        mHeaderImage.setDefaultImageResId(R.drawable.placeholder);
        mHeaderImage.setErrorImageResId(R.drawable.placeholder);
        mHeaderImage.setImageUrl(activityResponseVO.getActivityDetails().getCityImagePath(), mVolleyImageLoader);


        // onPageScrolled fires many times during a single drag, so a tracking event is sent for
        // each callback.
        mItineraryViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mTrackEvent != null) {
                    mTrackEvent.trackEvent(TAG, TAG, "Itinerary viewpager scroll", "|position:" + position + "|total pages: " + mItineraryViewPagerAdapter.getCount());
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mHeaderImage.requestFocus();
    }

    private TextView nearbyPlacesViewAllTextview;

    private TextView mActivityAboutText;


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * If the activity is finishing, the reference is cleared and no dialog is shown, so later
     * dismiss calls skip it.
     */
    private void showProgressDialog(String title, String message) {
        if (isFinishing()) {

            mPDialog = null;
            return;
        }

        if (mPDialog == null) {


            // The first dialog is created without a title even when one is passed; only a reused
            // dialog receives the title argument.
            mPDialog = ProgressDialog.show(this, null, message);
        } else {
            mPDialog.setTitle(title);
            mPDialog.setMessage(message);
            if (!mPDialog.isShowing()) {

                mPDialog.show();
            }
        }

        // Cancelable, so the back key can close the dialog.
        mPDialog.setCancelable(true);
    }



    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The reference is kept after dismissing, so showProgressDialog can later reuse the same
     * dialog and show it again.
     */
    private void dismissProgressDialog() {
        if (mPDialog != null) {

            mPDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Any dialog still showing is dismissed before super.onDestroy, so it is not left attached
        // to a destroyed activity.
        dismissProgressDialog();
        super.onDestroy();
        System.gc();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_destination, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate acts like the back key. The call still falls through to
        // super.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // The "value" extra selects the section in ActivityDetailActivity: 0 is photos, 1 the
        // itinerary, 2 tips, 3 how to reach and 4 similar activities.
        switch (v.getId()) {
            case R.id.itinerary_view_all:
                Intent intentItenary = new Intent(this, ActivityDetailActivity.class);
                intentItenary.putExtra("value", 1);
                startActivity(intentItenary);
                break;
            case R.id.how_to_reach_button:
                Intent intentHowToReach = new Intent(this, ActivityDetailActivity.class);
                intentHowToReach.putExtra("value", 3);
                startActivity(intentHowToReach);
                break;
            case R.id.tips_button:
                Intent intentTips = new Intent(this, ActivityDetailActivity.class);
                intentTips.putExtra("value", 2);
                startActivity(intentTips);
                break;
            case R.id.view_all_photos:
                Intent intentViewPhotos = new Intent(this, ActivityDetailActivity.class);
                intentViewPhotos.putExtra("value", 0);
                startActivity(intentViewPhotos);
                break;
            case R.id.view_similar_activity:
                Intent intentViewSimActivity = new Intent(this, ActivityDetailActivity.class);
                intentViewSimActivity.putExtra("value", 4);
                startActivity(intentViewSimActivity);
                break;
            case R.id.rate_place:
                break;

        }
    }

    @Override
    public void loginFromFacebook() {
        if (mTrackEvent != null) {
            mTrackEvent.trackEvent(TAG, TAG, "Login", "|initiate login from dialog");
        }
        Intent i = new Intent(ActivityOverviewActivity.this, LoginScreen.class);
        // The return class name is this class's full name, for LoginScreen's Class.forName.
        i.putExtra("login_return_class", ActivityOverviewActivity.class.getName());
        // The "place_code" key matches the extra onCreate reads, so a relaunched screen reopens
        // the same place.
        i.putExtra("place_code", mDestinationCode);
        startActivity(i);
        // Finishing removes this screen from the back stack, so returning requires a new launch.
        finish();
    }

    @Override
    public void loginFromGoogle() {
        Intent i = new Intent(ActivityOverviewActivity.this, LoginScreen.class);
        i.putExtra("place_code", mDestinationCode);
        // Unlike the Facebook path, this one keeps the screen alive and waits for a result under
        // request code 101.
        startActivityForResult(i, 101);
    }

    @Override
    public void rateDestination(int rating) {
        // The dialog is closed by updateRating on success or by the error listener in ratePlace.
        showProgressDialog(null, getString(R.string.send_request));
        // The rating goes out as a string and is parsed back to an int when the server answers.
        ratePlace(rating + "");
    }

    /**
     * Parses the Forecast JSON into WeatherData with Gson and also keeps the result in
     * mWeatherData.
     */
    private WeatherData getWeatherData(String response) {
        Gson gson = new Gson();
        Type type = new TypeToken<WeatherData>() {
        }.getType();
        mWeatherData = gson.fromJson(response.toString(), type);

        return mWeatherData;
    }


    /**
     * Parses the flags JSON and updates the wishlist, been-there and rate buttons from it.
     */
    private void handleDestinationFlags(String flags) {
        try {
            // All four keys are read before any view changes, so a missing or malformed key throws
            // before the UI is touched. The exception is then only printed.
            JSONObject destinationFlagsObj = new JSONObject(flags);

            Boolean inVisited = destinationFlagsObj.getBoolean("inVisited");
            Boolean inWishlist = destinationFlagsObj.getBoolean("inWishlist");
            Boolean hasRated = destinationFlagsObj.getBoolean("hasRated");
            int rating = destinationFlagsObj.getInt("rating");

            // Only the true cases change the views; false leaves the layout defaults as they are.
            if (inVisited) {
                mIsBeenThere = true;
                mBeenThereContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.destination_selected_check_true));
                mBeenThereCheckBox.setTextColor(getResources().getColor(R.color.white));
                mBeenThereCheckBox.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_been_there_selected), null, null, null);
            }

            if (inWishlist) {
                mIsInWishlist = true;
                mWishListContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.destination_selected_check_true));
                mWishlistCheckBox.setTextColor(getResources().getColor(R.color.white));
                mWishlistCheckBox.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_wishlist_selected), null, null, null);
            }

            mDestinationRating = destinationFlagsObj.getInt("rating");
            // A rating of -1 shows the unrated style; any other value shows, for example, "4/5" on
            // the selected background.
            if (mDestinationRating == -1) {
                mRatePlaceButton.setTextColor(getResources().getColor(R.color.app_base_color));
                mRatePlaceButton.setText(R.string.rate_place);
                mRatePlaceButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_rate), null, null, null);
                mRatePlaceCotainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.destination_selected_check_false));
            } else {
                mRatePlaceButton.setText(mDestinationRating + "/5");
                mRatePlaceButton.setTextColor(getResources().getColor(R.color.white));
                mRatePlaceButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_rate_selected), null, null, null);
                mRatePlaceCotainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.destination_selected_check_true));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the user's rating for mActivityCode with the stored id and hash. Empty id or hash
     * values are sent as empty parameters.
     */
    private void ratePlace(String rating) {
        String appUserId = mUserId;
        String appUserHash = mUserHash;
        String placeCode = mActivityCode;

        // Create the URL for ServiceHandler
        StringBuilder rateUrl = new StringBuilder("https://app.tripplanner.example");

        // Add the parameter
        rateUrl.append("/rest/userProfile/addRating.hdfy?appUserID=");
        rateUrl.append(appUserId);

        rateUrl.append("&appUserHash=");
        rateUrl.append(appUserHash);

        rateUrl.append("&placeCode=");
        rateUrl.append(placeCode);

        rateUrl.append("&rating=");
        rateUrl.append(rating);

        // Generate the StringRequest Object
        StringRequest request = new StringRequest(Request.Method.GET,rateUrl.toString(),
	            new Response.Listener<String>() {
	                @Override
	                public void onResponse(String response) {
	                        // Evicts the cached flags response so the next flag request fetches
	                        // the new rating. This is skipped if no flag URL has been built yet.
	                        if (getDestinationFlagsUrl != null) {
	                            mRequestQueue.getCache().remove(getDestinationFlagsUrl.toString());
	                        }
	                        // The string sent is parsed back, for example "4" becomes 4, which
	                        // updateRating shows as "4/5".
	                        mDestinationRating = Integer.parseInt(rating);
	                        updateRating();
	                }
	            },
	            new Response.ErrorListener() {
	                @Override
	                public void onErrorResponse(VolleyError error) {
	                        // On failure the dialog closes, a toast appears and mDestinationRating
	                        // keeps its old value.
	                        dismissProgressDialog();
	                        Toast.makeText(ActivityOverviewActivity.this, getString(R.string.try_later),Toast.LENGTH_LONG).show();
	                }
	            }
	        );
        // Each attempt times out after 3000 ms, with 2 retries and a multiplier of 1.0, so there
        // are up to three attempts of 3 seconds each.
        request.setRetryPolicy(new DefaultRetryPolicy(3000, 2, 1.0f));
        mRequestQueue.add(request);
    }

    /**
     * Closes the loading dialog and redraws the rate button from mDestinationRating, using the
     * same rules as handleDestinationFlags.
     */
    private void updateRating() {
        if (mPDialog != null) {
            if (mPDialog.isShowing()) {
                mPDialog.dismiss();
            }
        }
        if (mDestinationRating == -1) {
            mRatePlaceButton.setTextColor(getResources().getColor(R.color.app_base_color));
            mRatePlaceButton.setText(R.string.rate_place);
            mRatePlaceButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_rate), null, null, null);
            mRatePlaceCotainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.destination_selected_check_false));
        } else {
            mRatePlaceButton.setText(mDestinationRating + "/5");
            mRatePlaceButton.setTextColor(getResources().getColor(R.color.white));
            mRatePlaceButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_rate_selected), null, null, null);
            mRatePlaceCotainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.destination_selected_check_true));
        }
    }

    private void requestDestinationWeatherData(double latitude, double longitude) {
        String api = "YOUR_FORECAST_API_KEY";

        // The path ends with the key and then "latitude,longitude", for example "12.5,77.25".
        StringBuilder weatherUrl = new StringBuilder("https://api.forecast.io/forecast/" + api + "/" + latitude + "," + longitude);

        LogUtils.logDebug(TAG, latitude + "," + longitude);

        CustomRequestGet weatherRequest = new CustomRequestGet(Request.Method.GET, weatherUrl.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mWeatherProgressBar.setVisibility(View.GONE);
                WeatherData weatherData = getWeatherData(response.toString());
                Currently currentWeather = weatherData.getCurrently();
                // A temperature of exactly 0.0 is treated as missing and shows "NA". Other values
                // are truncated, so 23.7 shows "23°" and -3.6 shows "-3°".
                if (currentWeather.getTemperature() != 0) {
                    mWeatherValueText.setText((int) currentWeather.getTemperature() + "\u00b0");
                } else {
                    mWeatherProgressBar.setVisibility(View.GONE);
                    mWeatherValueText.setText("NA");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the spinner is hidden, "NA" is shown and the error class name is
                // tracked.
                Toast.makeText(ActivityOverviewActivity.this, "Weather Data Not Available", Toast.LENGTH_SHORT).show();
                error.printStackTrace();
                mWeatherProgressBar.setVisibility(View.GONE);
                mWeatherValueText.setText("NA");
                if (mTrackEvent != null) {
                    mTrackEvent.trackEvent(TAG, TAG, error.getClass().getSimpleName(), "ServiceHandler: RequestDestination_Weather_Data");
                }
            }
        }, 1000 * 60 * 60 * 6, 1000 * 60 * 60 * 24);
        mRequestQueue.add(weatherRequest);
    }

    /**
     * Requests the user's flags for this place only when logged in. The URL is kept in a field so
     * ratePlace can evict its cache entry later.
     */
    private void loadDestinationFlags() {
        if (mIsLoggedIn) {

            getDestinationFlagsUrl = new StringBuilder("https://app.tripplanner.example");
            getDestinationFlagsUrl.append("/rest/userProfile/getDestinationFlags.hdfy?appUserID=");
            getDestinationFlagsUrl.append(mUserId);
            getDestinationFlagsUrl.append("&appUserHash=");
            getDestinationFlagsUrl.append(mUserHash);
            getDestinationFlagsUrl.append("&placeCode=");
            getDestinationFlagsUrl.append(mActivityCode);

            CustomRequestGet destinationFlagRequest = new CustomRequestGet(Request.Method.GET, getDestinationFlagsUrl.toString(), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // The raw response body goes to handleDestinationFlags.
                    handleDestinationFlags(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure the buttons keep their layout defaults, and only the error class
                    // name is tracked.
                    error.printStackTrace();
                    if (mTrackEvent != null) {
                        mTrackEvent.trackEvent(TAG, TAG, error.getClass().getSimpleName(), "ServiceHandler: getDestinationFlags");
                    }
                }
            }, 1000 * 60 * 60 * 6, 1000 * 60 * 60 * 24);
            mRequestQueue.add(destinationFlagRequest);
        }
    }


    private void initialize() {
    }

    /**
     * Static, so it holds no reference to the activity and loads images through the static loader
     * set in onCreate.
     */
    private  static class HorizontalRecyclerListAdapter extends RecyclerView.Adapter<HorizontalRecyclerListAdapter.ViewHolder> {

        private ArrayList<DestinationImage> photoList;
        private Context context;

        public HorizontalRecyclerListAdapter(Context context, ArrayList<DestinationImage> photoList) {

            this.context = context;
            this.photoList = photoList;
        }

        @Override
        public int getItemCount() {
            // The item count is the size of the photo list it was given.
            return photoList.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The item is inflated with the parent for layout params but not attached, because
            // RecyclerView adds it itself.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.destination_photo_horizontal_list_item, parent, false);

            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The placeholder shows while loading and on error, and the item spinner is hidden at
            // once.
            holder.image.setDefaultImageResId(R.drawable.placeholder);
            holder.image.setErrorImageResId(R.drawable.placeholder);
            holder.progressBar.setVisibility(View.GONE);
            holder.image.setImageUrl(photoList.get(position).getUrl(), mVolleyImageLoader);
        }

        /**
         * Holds the image and spinner views looked up once per inflated item.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private NetworkImageView image;
            private ProgressBar progressBar;
            public ViewHolder(View v) {
                super(v);
                image = (NetworkImageView) v.findViewById(R.id.horizontal_list_image);
                progressBar = (ProgressBar) v.findViewById(R.id.horizontal_list_item_progress_bar);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }
    }

    // Horizontal Recycler view click listener
    private static class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
        /**
         * Receives tap and long-press callbacks. A null listener means no callbacks are made.
         */
        private OnItemClickListener mListener;


        public interface OnItemClickListener {
            public void onItemClick(View view, int position);
            public void onItemLongClick(View view, int position);
        }

        private GestureDetector mGestureDetector;

        public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
            mListener = listener;
            // Returning true from onSingleTapUp makes the detector's onTouchEvent report the
            // tap-up, and that report triggers onItemClick.
            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // A long press reports the child under the press point; a press on a gap
                    // between items reports nothing.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if(child != null && mListener != null) {
                        mListener.onItemLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        /**
         * Because of short-circuit evaluation, the detector only sees events that land on a child
         * while a listener is set. Returning false lets the RecyclerView keep scrolling normally.
         */
        @Override public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
            View childView = view.findChildViewUnder(e.getX(), e.getY());
            if(childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
                mListener.onItemClick(childView, view.getChildPosition(childView));
            }
            return false;
        }

        /**
         * Nothing arrives here, because onInterceptTouchEvent never claims the gesture.
         */
        @Override public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) { }

        @Override
        public void onRequestDisallowInterceptTouchEvent (boolean disallowIntercept) {}
    }
}
