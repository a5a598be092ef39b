/*
 * Shows the full detail screen for one attraction. onCreate binds views and resolves the
 * destination and attraction id from intent extras and the local SQLite tables. On each resume a
 * location-permission check leads to resumeMap, which fetches the attraction's complete object
 * over Volley and passes it to initialize to fill the cover carousel, facts, static map, featured
 * articles, nearby places, expandable sections and the review and question fragments. Votes are
 * optimistic: the up and down icons and the net count change at once, a GET request is queued, and
 * its error listener reverts the change. Distance text is worked out from the device location,
 * stored origin coordinates or the city centre. mPlaceCode must be set before the database lookups
 * run, and the response must be loaded before voting or the FAB actions dereference it.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.MelvolixApplication;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.adapters.EntitySectionImageListAdapter;
import com.melvolix.andorid.app.melvolix.adapters.FeaturedArticleViewPagerAdapter;
import com.melvolix.andorid.app.melvolix.adapters.NearbyPlacesViewPagerAdapter;
import com.melvolix.andorid.app.melvolix.adapters.PhotoViewPagerAdapter;
import com.melvolix.andorid.app.melvolix.adapters.ReviewPhotosAdapter;
import com.melvolix.andorid.app.melvolix.model.NearByPlacesItem;
import com.melvolix.andorid.app.melvolix.utils.Constants;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.MelvolixDB;
import com.melvolix.andorid.app.melvolix.utils.LogUtils;
import com.melvolix.andorid.app.melvolix.utils.PermissionUtil;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CircleImageView;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.andorid.app.melvolix.widgets.ExpandableTextView;
import com.melvolix.andorid.app.melvolix.widgets.NotifyingScrollView;
import com.melvolix.content.pojo.AttractionVote;
import com.melvolix.content.pojo.EntityImages;
import com.melvolix.content.pojo.EntitySectionForImages;
import com.melvolix.content.pojo.ToDoAttractions;
import com.melvolix.response.pojo.AttractionUserResponse;
import com.melvolix.response.pojo.AttractionVoteResponse;
import com.melvolix.response.pojo.DestinationContentObject;
import com.melvolix.response.pojo.ReviewResponseVO;
import com.shuhart.bubblepagerindicator.BubblePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for most of its views and dispatches on the view id in onClick. As
 * the sign-in dialog's listener it opens LoginScreen for either sign-in path.
 */
public class ThingsToDoFullscreenActivity extends AppCompatActivity implements View.OnClickListener, InstigateSignInDialog.LoginFacebookListener {

    /**
     * Passed as both category and action to trackEvent and as the screen class to the Firebase
     * logging helpers.
     */
    public static final String TAG = "ThingsToDoFullscreenActivity";
    private ViewPager mFeaturedViewPager;
    private ExpandableListView entitySectionData;
    private ViewPager coverViewPager;
    private ViewPager mNearByViewPager;
    /**
     * Set only when the destination's city data has non-zero latitude and longitude. findDistance
     * uses it as the fallback reference point; while it is null, far distances are shown from the
     * user.
     */
    private Location cityCenterLocation;
    private SharedPreferences prefs;
    private RequestQueue mRequestQueue;
    private RelativeLayout noInternetLayout, mapLayout, fabTintLayout;
    /**
     * Built in initialize from the attraction's coordinates. It is the target of every distance
     * calculation and of the maps intent in onClick.
     */
    private Location attLocation;
    /**
     * Stays false until initialize sees a positive latitude. findDistance returns at once while it
     * is false, so location results that arrive earlier are dropped.
     */
    private boolean attLocationAvailable;
    ImageLoader volleyImageLoader;
    private TextView mFeaturedCount;
    private LinearLayout entitySectionDatall;
    private AdView mAdView;
    /**
     * Background of the overlaid action bar. Its alpha, 0 to 255, is driven by the scroll listener
     * so the bar fades in over the cover image.
     */
    private ColorDrawable mAttractionActionBarColorDrawable;
    /**
     * Starts as the place_code intent extra and is replaced in initialize by the attraction's own
     * place code. The later values feed the map button and all-reviews intents.
     */
    private String mPlaceCode;
    private LinearLayout nearByll;
    private Button mapButton;
    private TextView moreFlexibleInfo;

    private TextView mName;
    private TextView mState;
    private TextView mRanking;
    private TextView mRankingTotal;
    private TextView mCost;
    private TextView mCostHeading;
    private TextView mTimings;
    private TextView mTimingsHeading;
    private TextView mIdealTimeHeading;
    private TextView mIdealTime;
    private TextView mDirection;
    private TextView photosCount;
    private ExpandableTextView mAboutExpandText;
    private CustomProgressDialog mPDialog;
    private ProgressBar mProgressBar;
    private MelvolixDB mDB;
    /**
     * Parsed from the DestinationContent row. Its to-do list size gives the "out of N places"
     * total, and its city data gives the city centre.
     */
    private DestinationContentObject mDestinationContentObject;
    /**
     * -1 means no attraction could be resolved. requestDestinationAtAGlance then shows the empty
     * layout instead of sending a request.
     */
    private int mAttractionId;
    private LinearLayout mEmptyLayout;
    private FloatingActionsMenu mFABMenu;
    /**
     * Request code used when LoginScreen is started from the Facebook sign-in callback.
     */
    private static final int LOGIN_REQUEST_ATTRACTION_VOTING = 500;
    /**
     * Set at the start of initialize. Voting, the question FAB, the all-reviews intent and
     * distance calculations all dereference it.
     */
    private AttractionUserResponse mAttractionUserResponse;
    /**
     * Read from preferences in resumeMap and appended to the attraction and vote URLs. Empty
     * values make the vote handlers open the sign-in dialog instead of voting.
     */
    private String userId, userHash;
    private PhotoViewPagerAdapter mCoverImageAdapter;
    private TextView mVoteCount;
    private ImageView mUpvote, mDownvote;
    private FirebaseAnalytics mFirebaseAnalytics;
    private TrackEvent mTrackEvent;
    private Typeface mSemiBoldFont;
    /**
     * Holds the top review shown by loadReviewData. The profile and review click handlers read it
     * when tapped.
     */
    private ReviewResponseVO mTopReview;
    private ImageView mMap;
    private BubblePageIndicator mIconPageIndicator;

    private LinearLayout mRootLayout;
    private static final int REQUEST_CODE = 100;

    /**
     * Both objects are rebuilt on every onResume. The callback removes itself after its first
     * result, so each request yields a single fix.
     */
    private FusedLocationProviderClient locationProviderClient;
    private LocationCallback locationCallBack;
    private ImageView mMustVisit;


    /**
     * Fades the action bar in as the page scrolls over the cover pager. Example: a cover height of
     * 600 and a bar height of 150 give a headerHeight of 450; a scroll of 225 gives a ratio of 0.5
     * and an alpha of 127; any scroll past 450 stays at 255.
     */
    private final NotifyingScrollView.OnScrollChangedListener mOnScrollChangedListener =
            new NotifyingScrollView.OnScrollChangedListener() {
                public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                    final int headerHeight = findViewById(R.id.cover_view_pager).getHeight() - getSupportActionBar().getHeight();
                    // The scroll offset is clamped to 0..headerHeight before dividing, so the
                    // ratio stays within 0..1 even during overscroll.
                    final float ratio = (float) Math.min(Math.max(t, 0), headerHeight) / headerHeight;
                    final int newAlpha = (int) (ratio * 255);
                    mAttractionActionBarColorDrawable.setAlpha(newAlpha);

                }
            };

    /**
     * Only sets up views, listeners and the database lookups. The network load starts in onResume
     * through the permission check, not here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView. The overlay lets the cover
        // pager draw beneath the transparent action bar.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);

        setContentView(R.layout.things_to_do_fullscreen_activity);

        mFirebaseAnalytics = ((MelvolixApplication) getApplication()).getFirebaseAnalyticInstance();
        mSemiBoldFont = FontCache.getFont(getApplicationContext(), "fonts/raleway_semibold.ttf");
        // The results of these two calls are not kept; they only load those fonts through
        // FontCache.
        FontCache.getFont(getApplicationContext(), "fonts/raleway_regular.ttf");
        FontCache.getFont(getApplicationContext(), "fonts/raleway_light.ttf");
        /*initialize voting*/
        mVoteCount = (TextView) findViewById(R.id.total_upvotes);
        mUpvote = (ImageView) findViewById(R.id.upvote);
        mDownvote = (ImageView) findViewById(R.id.downvote);
        // The featured articles "view all" link stays hidden on this screen.
        findViewById(R.id.featured_article_view_all).setVisibility(View.GONE);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        mRootLayout = (LinearLayout) findViewById(R.id.root_layout);
        entitySectionData = (ExpandableListView) findViewById(R.id.entity_section_data);
        entitySectionDatall = (LinearLayout) findViewById(R.id.entity_section_data_ll);
        mDB = MelvolixDB.getDatabase(getApplicationContext());
        mTrackEvent = new TrackEvent(this);
        mapButton = (Button) findViewById(R.id.map_button);
        moreFlexibleInfo = (TextView) findViewById(R.id.more_info);
        moreFlexibleInfo.setTypeface(mSemiBoldFont);
        mFeaturedCount = (TextView) findViewById(R.id.featured_article_count);
        mFeaturedCount.setTypeface(mSemiBoldFont);
        mFeaturedViewPager = (ViewPager) findViewById(R.id.featured_view_pager);
        mNearByViewPager = (ViewPager) findViewById(R.id.nearby_view_pager);
        nearByll = (LinearLayout) findViewById(R.id.common_nearbyll);
        TextView mCommonNearByHeaderTextview = (TextView) findViewById(R.id.nearby_places_text);
        mCommonNearByHeaderTextview.setTypeface(mSemiBoldFont);
        TextView mFeaturedHeader  = (TextView) findViewById(R.id.featured_article_count_textview);
        mFeaturedHeader.setTypeface(mSemiBoldFont);
        NotifyingScrollView scrollView = (NotifyingScrollView) findViewById(R.id.scroll_view);
        // Shows the up arrow and an empty title until initialize sets the attraction name; the
        // icon is replaced with a transparent drawable.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");
        getSupportActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));

        mAttractionActionBarColorDrawable = new ColorDrawable(Color.parseColor("#F86960"));
        // Alpha 0 makes the bar fully transparent at start; only the scroll listener raises it.
        mAttractionActionBarColorDrawable.setAlpha(0);

        getSupportActionBar().setBackgroundDrawable(mAttractionActionBarColorDrawable);
        scrollView.setOnScrollChangedListener(mOnScrollChangedListener);

        // The order matters because getPlaceCodePlaceName sets mPlaceCode, and the next two
        // lookups query by it. Each may call finish(), but onCreate still runs to the end;
        // onResume checks isFinishing to skip the load.
        getPlaceCodePlaceName();
        getDestinationDetails();
        getAttractionId();

        // The queue comes from the shared singleton. Requests sent here are tagged with this
        // activity so onStop can cancel them.
        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue();

        noInternetLayout = (RelativeLayout) findViewById(R.id.no_internet_layout);
        volleyImageLoader = VolleyImageSingleton.getInstance(getApplicationContext()).getImageLoader();

        Typeface mLatoBoldFont = FontCache.getFont(getApplicationContext(), "fonts/raleway_semibold.ttf");
        Typeface mLatoRegularFont = FontCache.getFont(getApplicationContext(), "fonts/raleway_medium.ttf");
        TextView mDetailsTextView = (TextView) findViewById(R.id.details_textview);

        coverViewPager = (ViewPager) findViewById(R.id.cover_view_pager);
        mIconPageIndicator = (BubblePageIndicator) findViewById(R.id.view_pager_indicator);
        photosCount = (TextView) findViewById(R.id.photos_count);
        mEmptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        mName = (TextView) findViewById(R.id.things_to_do_fullscreen_name_textview);
        mState = (TextView) findViewById(R.id.things_to_do_fullscreen_state_textview);
        mRanking = (TextView) findViewById(R.id.things_to_do_fullscreen_rank_textview);
        mRankingTotal = (TextView) findViewById(R.id.things_to_do_fullscreen_rank_total);
        mCost = (TextView) findViewById(R.id.things_to_do_fullscreen_cost_textview);
        mCostHeading = (TextView) findViewById(R.id.things_to_do_fullscreen_cost_heading_textview);
        mTimings = (TextView) findViewById(R.id.things_to_do_fullscreen_timings_textview);
        mIdealTime = (TextView) findViewById(R.id.things_to_do_fullscreen_ideal_time_textview);
        mTimingsHeading = (TextView) findViewById(R.id.things_to_do_fullscreen_ideal_time_heading_textview);
        mIdealTimeHeading = (TextView) findViewById(R.id.things_to_do_fullscreen_timings_heading_textview);
        mDirection = (TextView) findViewById(R.id.things_to_do_fullscreen_direction_textview);
        // Also registered again in findDistance once a distance is shown; both lead to the maps
        // intent in onClick.
        mDirection.setOnClickListener(this);
        mAboutExpandText = (ExpandableTextView) findViewById(R.id.things_to_do_fullscreen_expand_text_view);

        ImageView mShowMoreImageView = (ImageView) findViewById(R.id.expand_collapse);
        mMustVisit = (ImageView)findViewById(R.id.things_to_do_list_item_must_visit_imageview);
        mMap = (ImageView) findViewById(R.id.things_to_do_fullscreen_mapview);
        mMap.setOnClickListener(this);
        mapLayout = (RelativeLayout) findViewById(R.id.map_layout);

        mName.setTypeface(mLatoBoldFont);
        mDetailsTextView.setTypeface(mLatoBoldFont);
        mState.setTypeface(mLatoRegularFont);
        mRanking.setTypeface(mLatoBoldFont);
        mRankingTotal.setTypeface(mLatoRegularFont);
        mCostHeading.setTypeface(mLatoBoldFont);
        mTimingsHeading.setTypeface(mLatoBoldFont);
        mIdealTimeHeading.setTypeface(mLatoBoldFont);

        // The add-review, add-question and tint layout clicks all go to this activity's onClick.
        findViewById(R.id.add_review_fab).setOnClickListener(this);

        fabTintLayout = (RelativeLayout) findViewById(R.id.fab_tint_layout);
        mFABMenu = (FloatingActionsMenu) findViewById(R.id.multiple_actions);
        // The FAB menu stays hidden until a successful attraction response, and it is hidden again
        // on a request error.
        mFABMenu.setVisibility(View.GONE);

        // Shows the tint overlay while the menu is expanded. Tapping the overlay collapses the
        // menu through onClick, and the collapse hides the overlay again.
        mFABMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                logAttractionEventToFirebase("Floating Button Clicked");
                fabTintLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onMenuCollapsed() {
                fabTintLayout.setVisibility(View.GONE);
            }
        });

        fabTintLayout.setOnClickListener(this);
        findViewById(R.id.add_question_fab).setOnClickListener(this);
        findViewById(R.id.add_review_fab).setOnClickListener(this);

        // Tapping the text and tapping the arrow both toggle the same view; only the logged event
        // name differs.
        mAboutExpandText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logAttractionEventToFirebase("Read More Expand Clicked");
                mAboutExpandText.toggleExpandCollapse();
            }
        });
        mShowMoreImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logAttractionEventToFirebase("Read More Collapse Clicked");
                mAboutExpandText.toggleExpandCollapse();
            }
        });


        mProgressBar = (ProgressBar) findViewById(R.id.things_to_do_fullscreen_progress_bar);

        // Shows the progress dialog, then repeats the request with the current id and credentials.
        // The dialog is hidden by setAttractionObject on success or by the error listener.
        Button retryButton = (Button) noInternetLayout.findViewById(R.id.retry_button);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog(getString(R.string.loading_title), getString(R.string.loading_message));
                requestDestinationAtAGlance();
            }
        });
        mUpvote.setOnClickListener(this);
        mDownvote.setOnClickListener(this);
    }

    /**
     * Looks up the destination's display name in the Destinations table by place code. The name
     * labels the map button, and initialize shows it as the state text. If no row matches, it
     * shows a toast, logs the event and finishes the activity.
     */
    private void getPlaceCodePlaceName() {
        /*get the extra from the intent*/
        mPlaceCode = getIntent().getStringExtra("place_code");
        // Without a place_code extra, mPlaceName stays null and the map button is named after
        // the attraction's own place code.
        if (mPlaceCode == null) {
            return;
        }
        SQLiteDatabase db = mDB.getReadableDatabase();
        // Binds the place code as a selection argument rather than joining it into the SQL text.
        Cursor cursor = db.query("Destinations", null, "place_code=?", new String[]{mPlaceCode}, null, null, null, null);

        if (cursor.moveToFirst()) {
            mPlaceName = cursor.getString(cursor.getColumnIndex("place_name"));
            // The map button is set here first; initialize sets it again from the same name once
            // data arrives.
            setMapButton(mPlaceName);
        } else {
            Toast.makeText(this, getString(R.string.try_later), Toast.LENGTH_SHORT).show();
            if (mTrackEvent != null)
                logAttractionEventToFirebase("Unable To Fetch Name From DB Destination Code : " + mPlaceCode);
            mTrackEvent.trackEvent(TAG, TAG, "unable to fetch name from db", "destinationCode = " + mPlaceCode);
            finish();
        }
        cursor.close();
    }

    /**
     * Builds a Static Maps image URL. The map is centred on the attraction name, and a marker
     * labelled with the name's first character is placed at its latitude and longitude. Example:
     * "Fort" at 12.5, 77.1 gives label:F and 12.5,77.1. It is called only after initialize has
     * rejected an empty name, so charAt(0) has a character to read.
     */
    private String loadMap(ToDoAttractions toDoAttractions) {
        return "https://maps.googleapis.com/maps/api/staticmap?center=" +
                toDoAttractions.getAttractionName() + "&" +
                "zoom=13&" +
                "size=600x300&" +
                "maptype=roadmap\n &" +
                "markers=color:red%7C" +
                "label:" + toDoAttractions.getAttractionName().charAt(0) + "%7C" +
                toDoAttractions.getLatitude() + "," + toDoAttractions.getLongitude() + "\n &" +
                "key= " + Constants.STATIC_GOOGLE_MAP_KEY;

    }

    /**
     * Labels the map button with the part of the name before the first comma. Example: "Alpha,
     * Beta" gives "Alpha". If that part is empty, as for ",Beta" or "", the whole string is used.
     * The button also becomes visible and routes its clicks to onClick.
     */
    private void setMapButton(String attractionDestinationCity) {
        mapButton.setVisibility(View.VISIBLE);
        String attractionCityName = attractionDestinationCity.split(",")[0];
        if (attractionCityName != null && !attractionCityName.equalsIgnoreCase(""))
            mapButton.setText(getString(R.string.attraction_city_map, attractionCityName));
        else
            mapButton.setText(getString(R.string.attraction_city_map, attractionDestinationCity));
        mapButton.setOnClickListener(this);
    }

    /**
     * Shows the featured articles pager with a count such as "(3)" when the response has any
     * featured posts, and hides the section when the list is null or empty.
     */
    private void loadFeaturedData(AttractionUserResponse attractionUserResponse) {
        List featuredPosts = attractionUserResponse.getFeaturedPosts();
        if (featuredPosts != null && featuredPosts.size() > 0) {
            findViewById(R.id.featured_article_layout).setVisibility(View.VISIBLE);
            mFeaturedCount.setText("(" + featuredPosts.size() + ")");
            FeaturedArticleViewPagerAdapter featuredArticleViewPagerAdapter = new FeaturedArticleViewPagerAdapter(this, featuredPosts);
            mFeaturedViewPager.setAdapter(featuredArticleViewPagerAdapter);

            mFeaturedViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // not Used currently
                }

                @Override
                public void onPageSelected(int position) {
                    // faScroll keeps the last logged page, so selecting the same page again
                    // produces no duplicate scroll event.
                    if (position != faScroll) {
                        Log.e("FAT", position + "");
                        faScroll = position;
                        logAttractionScrolledEventToFirebase("Featured Article Carousel Scrolled", "Featured Article Scrolled To." + position, false);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // not Used currently
                }
            });
        } else {
            findViewById(R.id.featured_article_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Set only from the Destinations lookup. It stays null when no place_code extra was passed.
     */
    private String mPlaceName;

    /**
     * Loads the destination's JSON content from the DestinationContent table and parses it with
     * Gson. The city coordinates from it become cityCenterLocation. A missing row shows a toast,
     * logs the event and finishes the activity.
     */
    private void getDestinationDetails() {
        if (mPlaceCode == null) {
            return;
        }
        SQLiteDatabase db = mDB.getReadableDatabase();
        Cursor cursor = db.query("DestinationContent", null, "place_code=?", new String[]{mPlaceCode}, null, null, null);

        if (cursor.moveToFirst()) {
            String placeDetail = cursor.getString(cursor.getColumnIndex("place_detail"));
            cursor.close();
            Gson gson = new Gson();
            mDestinationContentObject = gson.fromJson(placeDetail, DestinationContentObject.class);
            /*get the latitude of the city*/

            double latitude = mDestinationContentObject.getCityListData().getLat();
            double longitude = mDestinationContentObject.getCityListData().getLng();
            // A zero in either coordinate counts as missing. Example: latitude 10 with longitude 0
            // leaves cityCenterLocation null.
            if (longitude != 0d && latitude != 0d) {
                cityCenterLocation = new Location("");
                cityCenterLocation.setLongitude(longitude);
                cityCenterLocation.setLatitude(latitude);
            }

        } else {
            Toast.makeText(this, getString(R.string.try_later), Toast.LENGTH_SHORT).show();
            if (mTrackEvent != null)
                logAttractionEventToFirebase("Unable To Fetch Destination Details From DB ," + "destinationCode =" + mPlaceCode);
            mTrackEvent.trackEvent(TAG, TAG, "unable to fetch destination details from db", "destinationCode = " + mPlaceCode);
            cursor.close();
            finish();
        }
    }

    /**
     * Resolves the attraction id. The int extra "attraction_data" is used when present. Otherwise
     * the same DestinationContent row is parsed again and the first attraction whose name matches
     * the attraction_name extra, ignoring case, is taken. No match leaves -1.
     */
    private void getAttractionId() {
        mAttractionId = getIntent().getIntExtra("attraction_data", -1);
        // The lookup runs only when the extra is missing and a place code is known. Without a
        // place code, the id stays -1 and the empty layout is shown later.
        if (mAttractionId == -1 && mPlaceCode != null) {
            String placeCode = getIntent().getStringExtra("place_code");
            String attractionName = getIntent().getStringExtra("attraction_name");
            SQLiteDatabase db = mDB.getReadableDatabase();
            Cursor cursor = db.query("DestinationContent", null, "place_code=?", new String[]{mPlaceCode}, null, null, null);
            if (cursor.moveToFirst()) {
                String placeDetail = cursor.getString(cursor.getColumnIndex("place_detail"));
                cursor.close();
                Gson gson = new Gson();
                // Overwrites the object parsed by getDestinationDetails with a fresh parse of the
                // same row.
                mDestinationContentObject = gson.fromJson(placeDetail, DestinationContentObject.class);

                List<ToDoAttractions> toDoAttractionsList = mDestinationContentObject.getToDoAttractionsList();
                for (int i = 0; i < toDoAttractionsList.size(); i++) {
                    // A missing attraction_name extra matches nothing, because equalsIgnoreCase
                    // returns false for null.
                    if (toDoAttractionsList.get(i).getAttractionName().equalsIgnoreCase(attractionName)) {
                        mAttractionId = toDoAttractionsList.get(i).getAttractionId();
                        break;
                    }
                }
                cursor.close();

            } else {
                Toast.makeText(this, getString(R.string.try_later), Toast.LENGTH_SHORT).show();
                if (mTrackEvent != null)
                    logAttractionEventToFirebase("Unable To Fetch Attraction Id From DB ," + "DestinationCode : " + placeCode + "|" + "Attraction Name : " + attractionName);
                mTrackEvent.trackEvent(TAG, TAG, "unable to fetch attraction id from db", "destinationCode = " + placeCode + "|" + "attractionName = " + attractionName);
                cursor.close();
                finish();
            }
        }
    }

    /**
     * Fetches the attraction's complete object for the resolved id together with the user's
     * credentials. With an id of -1 it only swaps in the empty layout. resumeMap loads userId and
     * userHash before calling it; the retry button reuses the values from the last resume.
     */
    private void requestDestinationAtAGlance() {
        if (mAttractionId == -1) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mRootLayout.setVisibility(View.GONE);
            return;
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            mRootLayout.setVisibility(View.VISIBLE);
        }

        StringBuilder urlBuilder = new StringBuilder("https://api.tripguide.example/rest/content/getAttractionCompleteObject.hdfy").append("?attractionId=").append(mAttractionId).append("&userId=").append(userId).append("&userHash=").append(userHash);
        LogUtils.logDebug("Attraction Data", "attractionId=" + mAttractionId);


        // On success the parsed response drives the whole screen; on failure the no-internet
        // layout with its retry button is shown.
        CustomRequestGet customRequest = new CustomRequestGet(Request.Method.GET, urlBuilder.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                /* Get the attraction field in the response to show the data */
                findViewById(R.id.add_review_fab).setVisibility(View.VISIBLE);
                findViewById(R.id.parent_layout).setVisibility(View.VISIBLE);
                mRootLayout.setVisibility(View.VISIBLE);

                mFABMenu.setVisibility(View.VISIBLE);
                noInternetLayout.setVisibility(View.GONE);
                // The layouts are made visible before parsing. If parsing fails,
                // setAttractionObject finishes the activity anyway.
                setAttractionObject(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Hides the FAB menu and the loading dialog, shows the retry layout and a toast,
                // and logs the error class name.
                error.printStackTrace();
                mFABMenu.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.VISIBLE);
                if (mPDialog != null && mPDialog.isShowing()) {
                    mPDialog.hide();
                }
                Toast.makeText(getApplicationContext(), "Problem connecting to the server", Toast.LENGTH_SHORT).show();
                if (mTrackEvent != null)
                    logAttractionEventToFirebase("Error In Fetching Attraction Data : " + error.getClass().getSimpleName());
                mTrackEvent.trackEvent(TAG, TAG, error.getClass().getSimpleName(), "ServiceHandler: FETCH_BEEN_THERE_DESTINATIONS");
            }
        }, 0l, 0l);
        // The tag lets onStop cancel this request with cancelAll(this) if the screen stops before
        // the response arrives.
        customRequest.setTag(this);
        mRequestQueue.add(customRequest);
    }

    /**
     * Parses the raw response into AttractionUserResponse. Any parse exception shows a toast, logs
     * the event and finishes the activity. A null result finishes it too. Otherwise the dialog is
     * hidden and initialize fills the screen.
     */
    private void setAttractionObject(String attractionObject) {
        Gson mGson = new Gson();
        AttractionUserResponse attractionUserResponse = null;
        try {
            attractionUserResponse = mGson.fromJson(attractionObject, AttractionUserResponse.class);
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.try_later), Toast.LENGTH_LONG).show();
            logAttractionEventToFirebase("Crash = " + mPlaceCode + ", " + "JsonSyntaxException: Expected BEGIN_OBJECT but was STRING at line 1 column 1 path, exception: " + e.toString());
            mTrackEvent.trackEvent(TAG, TAG, "crash", "placeCode = " + mPlaceCode + ", " + "JsonSyntaxException: Expected BEGIN_OBJECT but was STRING at line 1 column 1 path, exception: " + e.toString());
            // finish() only schedules the close, so the isFinishing check below is what stops this
            // method from continuing with a null response.
            finish();

            //to stop the execution
            if (isFinishing())
                return;
        }

        noInternetLayout.setVisibility(View.GONE);
        /*once the data is parsed to the POJO's time to hide the dialog*/
        if (mPDialog != null && mPDialog.isShowing()) {
            mPDialog.hide();
        }

        // A null parse result, with no exception thrown, reaches this branch instead of the catch.
        if (attractionUserResponse != null)
            initialize(attractionUserResponse);
        else {
            Toast.makeText(this, getString(R.string.attaraction_not_available), Toast.LENGTH_LONG).show();
            logAttractionEventToFirebase("Attraction " + mPlaceCode + "Response Is Null");
            mTrackEvent.trackEvent(TAG, TAG, "crashNullAttractionUserResponseObject", "placeCode = " + mPlaceCode);
            finish();
        }
        //to stop the execution
        if (isFinishing())
            return;
    }

    /**
     * Serialises the whole response back to JSON for the review fragment, together with the
     * attractions label. commitAllowingStateLoss lets the replace go through even after the
     * activity state has been saved, which can happen when a late response arrives.
     */
    private void loadReviewFragment(AttractionUserResponse attractionObj) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Gson gson = new Gson();
        fragmentTransaction.replace(R.id.review_place_holder, ReviewFragment.getInstance(gson.toJson(attractionObj), getString(R.string.attractions)));
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * Passes the top question as JSON, plus the section label, the attraction id as a string and
     * the attraction name, to a new question fragment in its placeholder.
     */
    public void loadQuestionAnswerData(AttractionUserResponse attractionObj) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Gson gson = new Gson();
        fragmentTransaction.replace(R.id.question_place_holder, QuestionFragment.getInstance(gson.toJson(attractionObj.getTopQuestion()), getString(R.string.attractions), mAttractionId + "", attractionObj.getToDoAttraction().getAttractionName()));
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * initiliase the layout with data
     */
    private void initialize(AttractionUserResponse mAttractionUserResponse) {

        // Stored before any checks so the vote, FAB and distance code can reach the response
        // later.
        this.mAttractionUserResponse = mAttractionUserResponse;
        ToDoAttractions toDoAttractions = mAttractionUserResponse.getToDoAttraction();

        if (toDoAttractions == null) {
            Toast.makeText(this, getString(R.string.attaraction_not_available), Toast.LENGTH_LONG).show();
            logAttractionEventToFirebase("Attraction " + mPlaceCode + "Response Is Null");
            mTrackEvent.trackEvent(TAG, TAG, "crashNullAttractionObject", "placeCode = " + mPlaceCode);
            finish();
        }

        //to stop the execution
        if (isFinishing())
            return;

        // A response whose attraction has no name shows the empty layout and a "back" title
        // instead of the details.
        if (TextUtils.isEmpty(toDoAttractions.getAttractionName())) {
            ((LinearLayout) findViewById(R.id.empty_layout)).setVisibility(View.VISIBLE);
            mRootLayout.setVisibility(View.GONE);
            setTitle(getString(R.string.back));
            return;
        }

        // The map button label comes from the database place name first, then from the
        // attraction's own place code.
        if (mPlaceName != null)
            setMapButton(mPlaceName);
        else if (toDoAttractions.getPlaceCode() != null)
            setMapButton(toDoAttractions.getPlaceCode());
        // From here on, mPlaceCode is the attraction's place code, which the map button and
        // all-reviews intents send.
        mPlaceCode = toDoAttractions.getPlaceCode();

        loadFeaturedData(mAttractionUserResponse);
        flexibleParagraph(mAttractionUserResponse);
        loadReviewFragment(mAttractionUserResponse);

        loadNearByAttraction(mAttractionUserResponse);
        loadQuestionAnswerData(mAttractionUserResponse);

        VolleyImageSingleton.getInstance(getApplicationContext()).getImageLoader();
        mProgressBar.setVisibility(View.GONE);

        // The attraction's main image is inserted at index 0 of the response's image list, or into
        // a new list, so the cover carousel starts with it. Example: 4 gallery images become 5
        // pages.
        EntityImages imageObject = new EntityImages();
        imageObject.setImageURL(toDoAttractions.getAttractionImageURL());
        if (mAttractionUserResponse.getEntityImages() != null) {
            mAttractionUserResponse.getEntityImages().add(0, imageObject);
        } else {
            List<EntityImages> entityImageses = new ArrayList<>();
            entityImageses.add(imageObject);
            mAttractionUserResponse.setEntityImages(entityImageses);
        }
        // The adapter receives the list that now includes the prepended image, plus the full
        // response.
        mCoverImageAdapter = new PhotoViewPagerAdapter(this, mAttractionUserResponse.getEntityImages(), mAttractionUserResponse);
        coverViewPager.setAdapter(mCoverImageAdapter);

        coverViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // not Used currently
            }

            @Override
            public void onPageSelected(int position) {
                // ciScroll keeps the last logged cover page, so only a change of page is logged.
                if (position != ciScroll) {
                    ciScroll = position;
                    logAttractionScrolledEventToFirebase("Cover Image Carousel Scrolled", "Cover Image Scrolled To." + position, false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // not Used currently
            }
        });

        // The list always holds at least the prepended image here, so the count line is always
        // shown, for example "5 Photos".
        if (mAttractionUserResponse.getEntityImages().size() > 0) {
            photosCount.setVisibility(View.VISIBLE);
            photosCount.setText(mAttractionUserResponse.getEntityImages().size() + " Photos");
        }

        // The bubble indicator follows the cover pager and shows 5 bubbles at a time, with 3
        // rising.
        mIconPageIndicator.setViewPager(coverViewPager);
        mIconPageIndicator.setOnSurfaceCount(5);
        mIconPageIndicator.setRisingCount(3);
        mIconPageIndicator.setRadius(getResources().getDimensionPixelSize(R.dimen.default_bubble_indicator_radius));
        mIconPageIndicator.setMarginBetweenCircles(getResources().getDimensionPixelSize(R.dimen.default_bubble_indicator_circles_margin));

        setTitle(toDoAttractions.getAttractionName());
        mName.setText(toDoAttractions.getAttractionName());
        moreFlexibleInfo.setText(getString(R.string.more_flexible_info, toDoAttractions.getAttractionName()));
        // mPlaceName is null when the screen was opened without a place_code extra.
        mState.setText(mPlaceName);

        mRanking.setText(toDoAttractions.getRank() + "");
        // The total counts every attraction in the destination's list, for example "out of 40
        // places".
        if (mDestinationContentObject != null && mDestinationContentObject.getToDoAttractionsList() != null)
            mRankingTotal.setText("out of " + mDestinationContentObject.getToDoAttractionsList().size() + " places");

        // Cost, timings and ideal time are each rendered as HTML and hidden together with their
        // heading when the value is null or empty.
        if (toDoAttractions.getAttractionCost() != null && !toDoAttractions.getAttractionCost().equals("")) {
            mCost.setText(Html.fromHtml(toDoAttractions.getAttractionCost()));
            mCost.setVisibility(View.VISIBLE);
            mCostHeading.setVisibility(View.VISIBLE);
        } else {
            mCost.setVisibility(View.GONE);
            mCostHeading.setVisibility(View.GONE);
        }

        if (toDoAttractions.getAttractionOpenTime() != null && !toDoAttractions.getAttractionOpenTime().equals("")) {
            mTimings.setText(Html.fromHtml(toDoAttractions.getAttractionOpenTime()));
            mTimings.setVisibility(View.VISIBLE);
            mTimingsHeading.setVisibility(View.VISIBLE);
        } else {
            mTimings.setVisibility(View.GONE);
            mTimingsHeading.setVisibility(View.GONE);
        }

        if (toDoAttractions.getAttractionIdealTime() != null && !toDoAttractions.getAttractionIdealTime().equalsIgnoreCase("")) {
            mIdealTimeHeading.setVisibility(View.VISIBLE);
            mIdealTime.setVisibility(View.VISIBLE);
            mIdealTime.setText(Html.fromHtml(toDoAttractions.getAttractionIdealTime()));
        } else {
            mIdealTimeHeading.setVisibility(View.GONE);
            mIdealTime.setVisibility(View.GONE);
        }

        // Only a positive latitude shows the map. A latitude of zero or below hides it, and a null
        // latitude leaves the map views as the layout defines them.
        if (toDoAttractions.getLatitude() != null) {
            if (toDoAttractions.getLatitude() > 0.0d) {
                attLocationAvailable = true;
                attLocation = new Location("");
                attLocation.setLatitude(toDoAttractions.getLatitude());
                attLocation.setLongitude(toDoAttractions.getLongitude());
                mDirection.setText("See The Directions");
                // attLocation and attLocationAvailable must be set before this call, because
                // findDistance returns early without them.
                getLastLocation();
                // Glide loads the static map image into the map view with both source and
                // transformed results kept in its disk cache.
                Glide.with(getApplicationContext())
                        .load(loadMap(toDoAttractions))
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(mMap);
                mapLayout.setVisibility(View.VISIBLE);
                mMap.setVisibility(View.VISIBLE);
            } else {
                mapLayout.setVisibility(View.GONE);
                mMap.setVisibility(View.GONE);
            }
        }

        if(toDoAttractions.isMustVisit()){
            mMustVisit.setVisibility(View.VISIBLE);
        } else {
            mMustVisit.setVisibility(View.GONE);
        }

        // When both description texts are empty, the about text is left as the layout sets it.
        if (TextUtils.isEmpty(toDoAttractions.getAttractionText()) && TextUtils.isEmpty(toDoAttractions.getAttractionsShortText())) {
            // nothing to show
        } else if (!TextUtils.isEmpty(toDoAttractions.getAttractionText()) && !TextUtils.isEmpty(toDoAttractions.getAttractionsShortText())) {
            // With both texts present, the short text comes first, then a blank line, then the
            // full text. The concatenation turns both HTML results into plain strings.
            mAboutExpandText.setText(Html.fromHtml(toDoAttractions.getAttractionsShortText()) + "\n\n" + Html.fromHtml(toDoAttractions.getAttractionText()));
        } else if (TextUtils.isEmpty(toDoAttractions.getAttractionText()) && !TextUtils.isEmpty(toDoAttractions.getAttractionsShortText()))
            mAboutExpandText.setText(Html.fromHtml(toDoAttractions.getAttractionsShortText()));
        else mAboutExpandText.setText(Html.fromHtml(toDoAttractions.getAttractionText()));

        // Shows the net score, upvotes minus downvotes. Example: 12 up and 3 down gives "9". The
        // vote handlers later parse this text back with Integer.parseInt.
        mVoteCount.setText("" + (toDoAttractions.getUpvotes() - toDoAttractions.getDownvotes()));
        // The user's earlier vote is shown by swapping in the active icon. The vote handlers treat
        // the icon drawable as the current vote state.
        AttractionVote attractionVote = mAttractionUserResponse.getAttractionVote();
        if (attractionVote != null) {
            String voteType = attractionVote.getVoteType();

            if (getString(R.string.upvote).equalsIgnoreCase(voteType))
                mUpvote.setImageDrawable(getResources().getDrawable(R.drawable.upvote_active));
            else if (getString(R.string.downvote).equalsIgnoreCase(voteType))
                mDownvote.setImageDrawable(getResources().getDrawable(R.drawable.downvote_active));
        }
    }

    /**
     * Nerby Attraction
     */
    private void loadNearByAttraction(AttractionUserResponse attractionUserResponse) {
        // Builds the nearby carousel from at most the first 10 nearby attractions, skipping the
        // current one. Example: 12 entries with the current attraction among the first 10 give 9
        // pages. If the list holds only the current attraction, the section shows with an empty
        // pager.
        List<NearByPlacesItem> nearByPlacesItems = new ArrayList<>();
        if (attractionUserResponse.getNearbyAttractions() != null && attractionUserResponse.getNearbyAttractions().size() > 0) {

            nearByll.setVisibility(View.VISIBLE);

            // Caps the count at 10, so entries past index 9 are never read.
            int commonSize = (attractionUserResponse.getNearbyAttractions().size() > 10) ? 10 : attractionUserResponse.getNearbyAttractions().size();
            for (int i = 0; i < commonSize; i++) {
                if (attractionUserResponse.getNearbyAttractions().get(i).getAttractionId() != mAttractionId) {
                    NearByPlacesItem nearByPlacesItem = new NearByPlacesItem();
                    attractionUserResponse.getNearbyAttractions().get(i).getPlaceCode();
                    nearByPlacesItem.setPlaceName(attractionUserResponse.getNearbyAttractions().get(i).getAttractionName());
                    nearByPlacesItem.setPlaceImage(attractionUserResponse.getNearbyAttractions().get(i).getAttractionImageURL());
                    nearByPlacesItem.setPlaceCode(attractionUserResponse.getNearbyAttractions().get(i).getPlaceCode());
                    nearByPlacesItem.setAttractionId("" + attractionUserResponse.getNearbyAttractions().get(i).getAttractionId());
                    nearByPlacesItems.add(nearByPlacesItem);
                }
            }

            NearbyPlacesViewPagerAdapter nearbyPlacesViewPagerAdapter = new NearbyPlacesViewPagerAdapter(this, nearByPlacesItems);
            mNearByViewPager.setAdapter(nearbyPlacesViewPagerAdapter);

            mNearByViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // not Used currently
                }

                @Override
                public void onPageSelected(int position) {
                    // Unlike the other carousels, this one logs on every page selection; nbScroll
                    // is only updated.
                    if (position != nbScroll) {
                        nbScroll = position;
                    }
                    Log.e("NB", position + "");
                    logAttractionScrolledEventToFirebase("Nearby Places Carousel Scrolled", "Nearby Places Scrolled To." + position, false);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // not Used currently
                }
            });

        } else {
            nearByll.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the expandable extra-information sections, keeping only those with a non-empty
     * heading. If none remain, or the list is null or empty, the whole block is hidden.
     */
    private void flexibleParagraph(AttractionUserResponse attractionObject) {
        List<EntitySectionForImages> entitySections = attractionObject.getEntitySectionForImagesList();

        if (entitySections != null && entitySections.size() > 0) {
            List<EntitySectionForImages> tempEntitySections = new ArrayList<>();
            for (int i = 0; i < entitySections.size(); i++) {
                String heading = entitySections.get(i).getEntityHeading();
                if (heading != null && !heading.equalsIgnoreCase("")) {
                    tempEntitySections.add(entitySections.get(i));
                }
            }
            if (tempEntitySections.size() > 0) {
                entitySectionDatall.setVisibility(View.VISIBLE);
                final EntitySectionImageListAdapter entitySectionsListAdapter = new EntitySectionImageListAdapter(ThingsToDoFullscreenActivity.this, tempEntitySections);
                entitySectionData.setAdapter(entitySectionsListAdapter);
                // The list height is set through the adapter, first with -1 and then with the
                // clicked group position on every group click.
                entitySectionsListAdapter.setListViewHeight(entitySectionData, -1);
                entitySectionData.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(
                            ExpandableListView parent, View v, int groupPosition, long id) {
                        ImageView indicator = (ImageView) v.findViewById(R.id.indicator);
                        // The expanded state is read before the default toggle runs, so true means
                        // the group is about to collapse. Only collapses are logged, and the arrow
                        // points down again.
                        if (parent.isGroupExpanded(groupPosition)) {
                            logAttractionScrolledEventToFirebase("More About Attraction Clicked", "More About Item Clicked." + groupPosition, true);
                            indicator.setImageResource(R.drawable.down_arrowhead);
                        } else {
                            indicator.setImageResource(R.drawable.up_arrowhead);
                        }
                        entitySectionsListAdapter.setListViewHeight(entitySectionData, groupPosition);
                        // Returning false lets the ExpandableListView expand or collapse the group
                        // itself.
                        return false;
                    }
                });
            } else {
                entitySectionDatall.setVisibility(View.GONE);
            }
        } else {
            entitySectionDatall.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the top-review card from the response: text, relative date, user bio and picture, and
     * a horizontal strip of uploaded photos. With no review, it shows the no-review layout, which
     * opens the add-review screen through onClick.
     */
    private void loadReviewData(AttractionUserResponse attractionUserResponse) {
        final TextView reviewDateTextView = (TextView) findViewById(R.id.review_date);
        CircleImageView reviewUserImage = (CircleImageView) findViewById(R.id.review_user_image);
        final TextView userBioTextView = (TextView) findViewById(R.id.review_user_mini_bio);
        final TextView reviewTextView = (TextView) findViewById(R.id.review_text);
        final RecyclerView reviewPhotosRecycler = (RecyclerView) findViewById(R.id.review_photos);
        final RelativeLayout noReviewLayout = (RelativeLayout) findViewById(R.id.no_review_layout);
        final LinearLayout reviewDetail = (LinearLayout) findViewById(R.id.review_content_layout);

        // All four views first route to onClick. When a review exists, the picture, bio and text
        // listeners are replaced below, and only the no-review layout keeps the shared handler.
        reviewUserImage.setOnClickListener(this);
        userBioTextView.setOnClickListener(this);
        reviewTextView.setOnClickListener(this);
        noReviewLayout.setOnClickListener(this);

        mTopReview = attractionUserResponse.getReview();
        if (mTopReview != null && mTopReview.getReview() != null) {
            reviewDetail.setVisibility(View.VISIBLE);
            noReviewLayout.setVisibility(View.GONE);

            reviewTextView.setText(mTopReview.getReview().getReviewText());
            long currentTimeStamp = System.currentTimeMillis();
            long reviewCreatedTimestamp = mTopReview.getReview().getTimeStamp().getTime();

            // Gives a relative span with minute resolution between creation time and now, for
            // example "5 minutes ago".
            String timeStampString = android.text.format.DateUtils.getRelativeTimeSpanString(reviewCreatedTimestamp, currentTimeStamp, DateUtils.MINUTE_IN_MILLIS).toString();
            reviewDateTextView.setText(timeStampString);

            /*
            setting the user data
             */
            userBioTextView.setText(Html.fromHtml(mTopReview.getReview().getUserDetails().getFormattedUserBio()));
            // The avatar is loaded from the Graph API picture endpoint for the reviewer's api user
            // id at 70 by 70, through the shared Volley image loader.
            reviewUserImage.setImageUrl("https://graph.facebook.com/" + mTopReview.getReview().getUserDetails().getApi_user_id() + "/picture?width=70&height=70", volleyImageLoader);
            reviewUserImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The profile screen receives the reviewer's internal id, api id and first
                    // name as string extras.
                    Intent intent = new Intent(ThingsToDoFullscreenActivity.this, ProfilePageActivity.class);
                    intent.putExtra("user_id", mTopReview.getReview().getUserDetails().getInt_user_id() + "");
                    intent.putExtra("fb_user_id", mTopReview.getReview().getUserDetails().getApi_user_id() + "");
                    intent.putExtra("fb_user_name", mTopReview.getReview().getUserDetails().getUser_first_name());
                    startActivity(intent);
                }
            });
            userBioTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ThingsToDoFullscreenActivity.this, ProfilePageActivity.class);
                    intent.putExtra("user_id", mTopReview.getReview().getUserDetails().getInt_user_id() + "");
                    intent.putExtra("fb_user_id", mTopReview.getReview().getUserDetails().getApi_user_id() + "");
                    intent.putExtra("fb_user_name", mTopReview.getReview().getUserDetails().getUser_first_name());
                    startActivity(intent);
                }
            });
            reviewTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The review screen receives the current user's id and hash, plus the review
                    // id.
                    Intent intent = new Intent(ThingsToDoFullscreenActivity.this, DedicatedReviewActivity.class);
                    intent.putExtra("user_id", userId + "");
                    intent.putExtra("user_hash", userHash + "");
                    intent.putExtra("review_id", mTopReview.getReview().getReviewId() + "");
                    startActivity(intent);
                }
            });

            /*
            uploaded images
             */
            final List uploadedPhotosList = mTopReview.getUploadedPhotos();

            // Photos are shown in a horizontal RecyclerView. A tap opens ReviewPhotoActivity with
            // the whole photo list as JSON and the tapped position.
            if (uploadedPhotosList.size() > 0) {
                LinearLayoutManager linearVertical = new LinearLayoutManager(this);
                linearVertical.setOrientation(LinearLayoutManager.HORIZONTAL);
                reviewPhotosRecycler.setHasFixedSize(true);
                reviewPhotosRecycler.setLayoutManager(linearVertical);
                ReviewPhotosAdapter reviewPhotosAdapter = new ReviewPhotosAdapter(this, uploadedPhotosList);

                reviewPhotosRecycler.setAdapter(reviewPhotosAdapter);

                reviewPhotosRecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, reviewPhotosRecycler, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent reviewPhotoIntent = new Intent(ThingsToDoFullscreenActivity.this, ReviewPhotoActivity.class);
                        String uploadedPhotos = new Gson().toJson(uploadedPhotosList);
                        reviewPhotoIntent.putExtra("review_photo_list", uploadedPhotos);
                        reviewPhotoIntent.putExtra("position", position);
                        startActivity(reviewPhotoIntent);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                    }
                }));
            } else {
                reviewPhotosRecycler.setVisibility(View.GONE);
            }

        } else {
            noReviewLayout.setVisibility(View.VISIBLE);
            reviewDetail.setVisibility(View.GONE);
            noReviewLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the dialog once and reuses it afterwards. Each time it is shown, the window behind
     * it is dimmed to 0.7.
     */
    private void showProgressDialog(String title, String message) {
        if (mPDialog == null) {
            mPDialog = CustomProgressDialog.init(ThingsToDoFullscreenActivity.this);
            mPDialog.show();
            final WindowManager.LayoutParams lp = mPDialog.getWindow().getAttributes();
            lp.dimAmount = 0.7f;
            mPDialog.getWindow().setAttributes(lp);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            if (!mPDialog.isShowing()) {
                mPDialog.show();
                final WindowManager.LayoutParams lp = mPDialog.getWindow().getAttributes();
                lp.dimAmount = 0.7f;
                mPDialog.getWindow().setAttributes(lp);
                mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        mPDialog.setCancelable(true);
    }

    /**
     * Every resume rebuilds the location client and re-checks the permission. Each permission
     * outcome except onNeedPermission calls resumeMap, which sends a new attraction request, so
     * the screen reloads after returning from another activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A screen already finishing from a failed lookup in onCreate skips the location setup and
        // the load.
        if (isFinishing())
            return;
        getFusedLocationProviderClient();
        checkLocationPermission();
    }

    /**
     * Records the permission result in the location_permission preference, which getLastLocation
     * reads to choose between device location and stored coordinates. Granted, previously denied
     * and disabled all go on to load the attraction.
     */
    private void checkLocationPermission() {
        PermissionUtil.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, new PermissionUtil.PermissionAskListener() {
            @Override
            public void onNeedPermission() {
            }

            @Override
            public void onPermissionPreviouslyDenied() {
                prefs.edit().putBoolean("location_permission", false).apply();
                resumeMap();
            }

            @Override
            public void onPermissionDisabled() {
                //handle the disabling of permission by displaying a toast
                prefs.edit().putBoolean("location_permission", false).apply();
                resumeMap();
                Toast.makeText(getApplicationContext(), "Location Permission Disabled.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPermissionGranted() {
                prefs.edit().putBoolean("location_permission", true).apply();
                resumeMap();
            }


        });
    }

    /**
     * Credentials are read before each request, so a sign-in finished in another screen is picked
     * up on the next resume. A missing key yields an empty string.
     */
    private void resumeMap() {
        userId = prefs.getString("user_id", "");
        userHash = prefs.getString("user_hash", "");
        requestDestinationAtAGlance();
    }

    /**
     * The callback removes itself after the first result and passes the last location to
     * findDistance, so a requested update behaves as a single fix.
     */
    private void getFusedLocationProviderClient() {
        locationProviderClient = LocationServices.getFusedLocationProviderClient(ThingsToDoFullscreenActivity.this);
        //initialising the callback
        locationCallBack = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                //stopping the update pipe line
                locationProviderClient.removeLocationUpdates(locationCallBack);

                findDistance(locationResult.getLastLocation());
            }
        };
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
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Stops any pending location update, cancels this activity's tagged requests and dismisses the
     * dialog before stopping. locationCallBack and locationProviderClient are created together, so
     * a non-null callback means the client exists.
     */
    @Override
    protected void onStop() {

        if (locationCallBack != null) {
            locationProviderClient.removeLocationUpdates(locationCallBack);
        }

        mRequestQueue.cancelAll(this);

        if (mPDialog != null)
            mPDialog.dismiss();
        super.onStop();
    }

    /**
     * With permission recorded, it asks for the last known location. A null result or a failure
     * asks instead for a high-accuracy update at a 5000 ms interval through the one-shot callback.
     * Without permission, it measures from the stored origin city coordinates, with fixed defaults
     * when those keys are absent.
     */
    @SuppressLint("MissingPermission")
    private void getLastLocation() {
        if (prefs.getBoolean("location_permission", false)) {
            locationProviderClient.getLastLocation()
                    .addOnSuccessListener(new OnSuccessListener<Location>() {
                        @SuppressLint("MissingPermission")
                        @Override
                        public void onSuccess(Location location) {
                            // GPS location can be null if GPS is switched off
                            if (location != null) {
                                findDistance(location);
                            } else {
                                LocationRequest request = com.google.android.gms.location.LocationRequest.create(); //standard GMS LocationRequest
                                request.setPriority(com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY);
                                request.setInterval(5000);
                                locationProviderClient.requestLocationUpdates(request, locationCallBack, Looper.myLooper());
                            }
                        }
                    });

            // This is a second last-location task. Only its failure path is used, and it requests
            // the same one-shot update.
            locationProviderClient.getLastLocation().addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    LocationRequest request = com.google.android.gms.location.LocationRequest.create(); //standard GMS LocationRequest
                    request.setPriority(com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY);
                    request.setInterval(5000);
                    locationProviderClient.requestLocationUpdates(request, locationCallBack, Looper.myLooper());
                }
            });
        } else {
            Location location = new Location("");
            location.setLatitude((double) prefs.getFloat("origin_city_latitude", 28.38f));
            location.setLongitude((double) prefs.getFloat("origin_city_longitude", 77.12f));
            findDistance(location);
        }

    }

    /**
     * Turns the straight-line distance to the attraction into kilometres and scales it by the
     * attraction's road-distance multiplier. Beyond 100 the city centre is used as the reference
     * instead. Example: 250000 m with multiplier 1.2 gives 300, which exceeds 100, so a 4000 m
     * centre distance gives 4.8, shown as "4 kms from City Center".
     */
    private void findDistance(Location location) {
        if (!attLocationAvailable) {
            return;
        }

        if (location != null) {
            // distanceTo returns metres; dividing by 1000 gives kilometres, so this value is in
            // kilometres despite the variable's name.
            double distanceInMeters = location.distanceTo(attLocation) / 1000.0f * mAttractionUserResponse.getToDoAttraction().getRoadDistanceMultiplier();
            mDirection.setVisibility(View.VISIBLE);
            if (distanceInMeters > 100d && cityCenterLocation != null) {
                distanceInMeters = cityCenterLocation.distanceTo(attLocation) / 1000.0f * mAttractionUserResponse.getToDoAttraction().getRoadDistanceMultiplier();
                // The int cast truncates, so 4.8 is shown as 4.
                String distanceString = Integer.toString((int) distanceInMeters);
                mDirection.setText(distanceString + " kms from City Center");
            } else {
                String distanceString = Integer.toString((int) distanceInMeters);
                mDirection.setText(distanceString + " kms from you");
            }
        } else {
            // Without a device location, the distance is measured from the city centre. If that is
            // unknown too, the direction text is hidden.
            if (cityCenterLocation != null) {
                double distanceInMeters = cityCenterLocation.distanceTo(attLocation) / 1000.0f * mAttractionUserResponse.getToDoAttraction().getRoadDistanceMultiplier();
                String distanceString = Integer.toString((int) distanceInMeters);
                mDirection.setText(distanceString + " kms from City Center");
            } else {
                mDirection.setVisibility(View.GONE);
            }
        }
        mDirection.setOnClickListener(this);
    }


    /**
     * The last page logged for the featured, nearby and cover carousels; each starts at 0, so the
     * first page is not logged until another page has been selected.
     */
    private int faScroll = 0, nbScroll = 0, ciScroll = 0;


    /**
     * Handles every click routed to this activity, choosing the action by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.things_to_do_fullscreen_direction_textview:
            case R.id.things_to_do_fullscreen_mapview:
                logAttractionEventToFirebase("Map Direction Clicked");
                // Opens the attraction's coordinates in the maps app through a geo query URL; the
                // code sends 0,0 when the location is unknown.
                String mapUri = attLocation != null ? "http://maps.google.com/maps?q=loc:" + attLocation.getLatitude() + "," + attLocation.getLongitude() : "http://maps.google.com/maps?q=loc:0,0";
                Intent mapsIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(mapUri));
                mapsIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapsIntent);
                break;
            case R.id.upvote:
                fireUpvoteAPI();
                break;
            case R.id.downvote:
                fireDownvoteAPI();
                break;
            case R.id.fab_tint_layout:
                mFABMenu.collapse();
                break;
            case R.id.add_question_fab:
                // Ignored until the response has loaded. The attraction id is passed as a string
                // under the place_code extra.
                if (mAttractionUserResponse != null) {
                    logAttractionEventToFirebase("Add Question Fab Clicked");
                    Intent intent = new Intent(this, QandANewQuestionActivity.class);
                    intent.putExtra("place_code", mAttractionUserResponse.getToDoAttraction().getAttractionId() + "");
                    startActivity(intent);
                    mFABMenu.collapse();
                }
                break;
            case R.id.add_review_fab:
                logAttractionEventToFirebase("Add Review Fab Clicked");
                startAddReviewActivity();
                break;
            case R.id.no_review_layout:
                startAddReviewActivity();
                break;
            case R.id.reviews_view_all:
                Intent intent = new Intent(this, ThingsToDoAllReviews.class);
                // Passes the attraction id as an int under attraction_data, so the opened screen
                // gets the same extras this activity reads.
                intent.putExtra("attraction_data", mAttractionId);
                intent.putExtra("attraction_name", mAttractionUserResponse.getToDoAttraction().getAttractionName());
                intent.putExtra("place_code", mPlaceCode);
                startActivity(intent);

                break;

            case R.id.map_button:
                logAttractionEventToFirebase("Map Button Clicked");
                Intent mapIntent = new Intent(this, DestinationDetailActivity.class);
                // Opens the destination detail screen for the current place code with the value
                // extra set to 4.
                mapIntent.putExtra("value", 4);
                mapIntent.putExtra("place_code", mPlaceCode);
                startActivity(mapIntent);
                break;
        }
    }

    /**
     * Serialises the whole response to JSON under the review_photo_list extra, with the
     * attractions label under "of".
     */
    private void startAddReviewActivity(){
        Intent addReviewIntentForm = new Intent(this, AddAttractionReviewActivity.class);
        String attracionRequestBody = new Gson().toJson(mAttractionUserResponse);
        addReviewIntentForm.putExtra("review_photo_list", attracionRequestBody);
        addReviewIntentForm.putExtra("of",getString(R.string.attractions));
        startActivity(addReviewIntentForm);
    }

    /**
     * Builds the GET URL that removes the user's vote on the given attraction.
     */
    private String getUnVoteURL(int attractionId) {
        StringBuilder urlAppender = new StringBuilder("https://api.tripguide.example/rest/userProfile/unvoteAttraction.hdfy")
                .append("?appUserID=").append(userId)
                .append("&appUserHash=").append(userHash)
                .append("&attractionId=").append(attractionId);
        return urlAppender.toString();

    }

    /**
     * Builds the GET URL that records a vote of the given type, "upvote" or "downvote".
     */
    private String getVoteURL(int attractionId, String voteType) {
        StringBuilder urlAppender = new StringBuilder("https://api.tripguide.example/rest/userProfile/voteAttraction.hdfy")
                .append("?appUserID=").append(userId)
                .append("&appUserHash=").append(userHash)
                .append("&attractionId=").append(attractionId)
                .append("&voteType=").append(voteType);
        return urlAppender.toString();
    }

    /**
     * Handles an upvote tap as a three-way toggle based on the current icons: an active upvote is
     * withdrawn (count -1), an active downvote is switched to an upvote (count +2), and otherwise
     * a new upvote is added (count +1). The counts and icons change before the request, and each
     * error listener undoes exactly its own change.
     */
    private void fireUpvoteAPI() {
        // Without credentials it opens the sign-in dialog and changes nothing.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userHash)) {
            InstigateSignInDialog dialog = InstigateSignInDialog.newInstance();
            if (!isFinishing())
                dialog.show(getSupportFragmentManager(), null);
        } else {
            final ToDoAttractions toDoAttraction = mAttractionUserResponse.getToDoAttraction();
            // Drawables loaded from the same resource share a ConstantState, so this comparison
            // tells whether the active upvote icon is currently set.
            if (mUpvote.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.upvote_active).getConstantState())) {

                toDoAttraction.setUpvotes(toDoAttraction.getUpvotes() - 1);
                mUpvote.setImageDrawable(getResources().getDrawable(R.drawable.upvote_neutral));
                // The count is read back from the TextView, so it depends on the text holding a
                // plain integer, as set by initialize.
                mVoteCount.setText("" + (Integer.parseInt(mVoteCount.getText().toString()) - 1));
                final String unVoteURL = getUnVoteURL(toDoAttraction.getAttractionId());
                CustomRequestGet customRequest = new CustomRequestGet(Request.Method.GET,
                        unVoteURL, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogUtils.logDebug(TAG, "onResponse");

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtils.logDebug(TAG, "onError");
                        // Once the activity is finishing, the revert is skipped because the views
                        // are going away.
                        if (isFinishing()) {
                            return;
                        } else {
                            AttractionVoteResponse attractionVoteResponse = new AttractionVoteResponse();
                            attractionVoteResponse.setAttraction_id(toDoAttraction.getAttractionId());
                            attractionVoteResponse.setVote_type(getString(R.string.upvote));
                            toDoAttraction.setUpvotes(toDoAttraction.getUpvotes() + 1);
                            mUpvote.setImageDrawable(getResources().getDrawable(R.drawable.upvote_active));
                            mVoteCount.setText("" + (Integer.parseInt(mVoteCount.getText().toString()) + 1));
                        }
                    }
                });
                mRequestQueue.add(customRequest);

            } else if (mDownvote.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.downvote_active).getConstantState())) {
                mUpvote.setImageDrawable(getResources().getDrawable(R.drawable.upvote_active));
                mDownvote.setImageDrawable(getResources().getDrawable(R.drawable.downvote_neutral));
                // Switching sides moves the net score by two. Example: 9 with an active downvote
                // becomes 11.
                mVoteCount.setText("" + (Integer.parseInt(mVoteCount.getText().toString()) + 2));

                toDoAttraction.setUpvotes(toDoAttraction.getUpvotes() + 1);
                toDoAttraction.setDownvotes(toDoAttraction.getDownvotes() - 1);
                String voteURL = getVoteURL(toDoAttraction.getAttractionId(), "upvote");
                CustomRequestGet customRequest = new CustomRequestGet(Request.Method.GET,
                        voteURL.toString(), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogUtils.logDebug(TAG, "onResponse");
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (isFinishing()) {
                            return;
                        } else {
                            mUpvote.setImageDrawable(getResources().getDrawable(R.drawable.upvote_neutral));
                            mDownvote.setImageDrawable(getResources().getDrawable(R.drawable.downvote_active));
                            mVoteCount.setText("" + (Integer.parseInt(mVoteCount.getText().toString()) - 2));
                            toDoAttraction.setUpvotes(toDoAttraction.getUpvotes() - 1);
                            toDoAttraction.setDownvotes(toDoAttraction.getDownvotes() + 1);
                        }

                    }
                });
                mRequestQueue.add(customRequest);
            } else {
                toDoAttraction.setUpvotes(toDoAttraction.getUpvotes() + 1);
                mVoteCount.setText("" + (Integer.parseInt(mVoteCount.getText().toString()) + 1));

                mUpvote.setImageDrawable(getResources().getDrawable(R.drawable.upvote_active));
                String voteURL = getVoteURL(toDoAttraction.getAttractionId(), "upvote");
                AttractionVoteResponse attractionVoteResponse = new AttractionVoteResponse();
                attractionVoteResponse.setVote_type(getString(R.string.upvote));
                attractionVoteResponse.setAttraction_id(toDoAttraction.getAttractionId());
                CustomRequestGet customRequest = new CustomRequestGet(Request.Method.GET,
                        voteURL.toString(), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogUtils.logDebug(TAG, "onResponse");
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtils.logDebug(TAG, "onResponse");
                        if (isFinishing()) {
                            return;
                        } else {
                            toDoAttraction.setUpvotes(toDoAttraction.getUpvotes() - 1);
                            mUpvote.setImageDrawable(getResources().getDrawable(R.drawable.upvote_neutral));
                            mVoteCount.setText("" + (Integer.parseInt(mVoteCount.getText().toString()) - 1));
                        }

                    }
                });
                mRequestQueue.add(customRequest);
            }
        }

    }

    /**
     * Mirrors fireUpvoteAPI for the down icon: an active downvote is withdrawn (count +1), an
     * active upvote is switched to a downvote (count -2), and otherwise a new downvote is added
     * (count -1). Each error listener reverts its own change unless the activity is finishing.
     */
    private void fireDownvoteAPI() {
        if (TextUtils.isEmpty(userHash) || TextUtils.isEmpty(userId)) {
            InstigateSignInDialog dialog = InstigateSignInDialog.newInstance();
            if (!isFinishing())
                dialog.show(getSupportFragmentManager(), null);
        } else {
            final ToDoAttractions toDoAttraction = mAttractionUserResponse.getToDoAttraction();
            // The downvote icon is checked before the upvote icon, matching the order of the
            // upvote handler.
            if (mDownvote.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.downvote_active).getConstantState())) {
                toDoAttraction.setDownvotes(toDoAttraction.getDownvotes() - 1);
                mDownvote.setImageDrawable(getResources().getDrawable(R.drawable.downvote_neutral));
                mVoteCount.setText("" + (Integer.parseInt(mVoteCount.getText().toString()) + 1));
                final String unVoteURL = getUnVoteURL(toDoAttraction.getAttractionId());
                CustomRequestGet customRequest = new CustomRequestGet(Request.Method.GET,
                        unVoteURL, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogUtils.logDebug(TAG, "onResponse");

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtils.logDebug(TAG, "onResponse");
                        if (isFinishing()) {
                            return;
                        } else {
                            AttractionVoteResponse attractionVoteResponse = new AttractionVoteResponse();
                            attractionVoteResponse.setAttraction_id(toDoAttraction.getAttractionId());
                            attractionVoteResponse.setVote_type(getString(R.string.downvote));
                            toDoAttraction.setDownvotes(toDoAttraction.getDownvotes() + 1);
                            mDownvote.setImageDrawable(getResources().getDrawable(R.drawable.downvote_active));
                            mVoteCount.setText("" + (Integer.parseInt(mVoteCount.getText().toString()) - 1));

                        }

                    }
                });
                mRequestQueue.add(customRequest);
            } else if (mUpvote.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.upvote_active).getConstantState())) {
                toDoAttraction.setUpvotes(toDoAttraction.getUpvotes() - 1);
                toDoAttraction.setDownvotes(toDoAttraction.getDownvotes() + 1);

                mUpvote.setImageDrawable(getResources().getDrawable(R.drawable.upvote_neutral));
                mDownvote.setImageDrawable(getResources().getDrawable(R.drawable.downvote_active));
                // Example: a net score of 11 with an active upvote becomes 9.
                mVoteCount.setText("" + (Integer.parseInt(mVoteCount.getText().toString()) - 2));

                String voteURL = getVoteURL(toDoAttraction.getAttractionId(), "downvote");
                CustomRequestGet customRequest = new CustomRequestGet(Request.Method.GET,
                        voteURL.toString(), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogUtils.logDebug(TAG, "onResponse");
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtils.logDebug(TAG, "onResponse");
                        if (isFinishing()) {
                            return;
                        } else {
                            toDoAttraction.setUpvotes(toDoAttraction.getUpvotes() + 1);
                            toDoAttraction.setDownvotes(toDoAttraction.getDownvotes() - 1);

                            mUpvote.setImageDrawable(getResources().getDrawable(R.drawable.upvote_active));
                            mDownvote.setImageDrawable(getResources().getDrawable(R.drawable.downvote_neutral));
                            mVoteCount.setText("" + (Integer.parseInt(mVoteCount.getText().toString()) + 2));
                        }

                    }
                });
                mRequestQueue.add(customRequest);
            } else {
                toDoAttraction.setDownvotes(toDoAttraction.getDownvotes() + 1);
                AttractionVoteResponse attractionVoteResponse = new AttractionVoteResponse();
                attractionVoteResponse.setVote_type(getString(R.string.downvote));
                attractionVoteResponse.setAttraction_id(toDoAttraction.getAttractionId());

                mVoteCount.setText("" + (Integer.parseInt(mVoteCount.getText().toString()) - 1));
                mDownvote.setImageDrawable(getResources().getDrawable(R.drawable.downvote_active));
                String voteURL = getVoteURL(toDoAttraction.getAttractionId(), "downvote");
                CustomRequestGet customRequest = new CustomRequestGet(Request.Method.GET,
                        voteURL, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogUtils.logDebug(TAG, "onResponse");
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtils.logDebug(TAG, "onResponse");
                        if (isFinishing()) {
                            return;
                        } else {
                            toDoAttraction.setDownvotes(toDoAttraction.getDownvotes() - 1);
                            mDownvote.setImageDrawable(getResources().getDrawable(R.drawable.downvote_neutral));
                            mVoteCount.setText("" + (Integer.parseInt(mVoteCount.getText().toString()) + 1));
                        }

                    }
                });
                mRequestQueue.add(customRequest);
            }
        }
    }


    /**
     * Opens LoginScreen for a result with the voting request code. After sign-in, the next resume
     * reloads the credentials through resumeMap.
     */
    @Override
    public void loginFromFacebook() {
        Intent intent = new Intent(this, LoginScreen.class);
        startActivityForResult(intent, LOGIN_REQUEST_ATTRACTION_VOTING);
    }

    /**
     * Also opens LoginScreen for a result, here with request code 101.
     */
    @Override
    public void loginFromGoogle() {
        Intent intent = new Intent(this, LoginScreen.class);
        startActivityForResult(intent, 101);

    }

    /**
     * Logs a select event under the AttractionScreen name. Logging is skipped while mTrackEvent is
     * null, which is the case before onCreate creates it.
     */
    public void logAttractionEventToFirebase(String message) {
        if (mTrackEvent != null)
            mTrackEvent.logSelectEventToFirebase(this, "AttractionScreen", TAG, message);
    }

    /**
     * Logs a carousel or section interaction with the item name and whether it counts as a user
     * action.
     */
    public void logAttractionScrolledEventToFirebase(String message, String itemName, boolean isUserAction) {
        if (mTrackEvent != null)
            mTrackEvent.logScrollActionsToFirebase(this, "AttractionScreen", TAG, message, itemName, isUserAction);
    }

    /**
     * Turns taps on RecyclerView children into item callbacks with the adapter position. It
     * watches touches without consuming them, so scrolling works as before.
     */
    private static class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
        private final OnItemClickListener mListener;
        private final GestureDetector mGestureDetector;

        public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
            mListener = listener;
            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Reporting single taps as handled is what makes onTouchEvent return true for
                    // a tap, which triggers onItemClick.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // Long presses go through the detector's callback and report the child under
                    // the press.
                    View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (childView != null && mListener != null) {
                        mListener.onItemLongClick(childView, recyclerView.getChildAdapterPosition(childView));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View childView = rv.findChildViewUnder(e.getX(), e.getY());
            // A click is reported only when a child lies under the event and the gesture detector
            // recognises a single tap.
            if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
                mListener.onItemClick(childView, rv.getChildAdapterPosition(childView));
            }
            // Returning false keeps the RecyclerView handling the touch stream itself.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        /**
         * Callbacks for taps and long presses on an item, each with the view and its adapter
         * position.
         */
        public interface OnItemClickListener {
            public void onItemClick(View view, int position);

            public void onItemLongClick(View view, int position);
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
