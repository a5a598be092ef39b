/*
 * Home screen that reads the stored origin city and credentials from default SharedPreferences
 * and, once each resume's location-permission check answers, refreshes the drawer and fetches home
 * categories over Volley. The JSON array reply is parsed with Gson into mHomePageData; a leading
 * "Cover Image" category drives an auto-advancing ViewPager, and the categories after index 0 go
 * to a ListView of carousels. Focusing the search bar enters search mode: recent picks come from
 * the SearchItems table, each edit sends a tagged request that cancels the previous one, and a
 * picked result is saved and opened by its type. A granted location fix may trigger a prompt
 * dialog.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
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
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException;
import com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied;
import com.facebook.login.LoginManager;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.adapters.HomePageSubItemsListAdapter;
import com.melvolix.andorid.app.melvolix.adapters.SearchItemAdapter;
import com.melvolix.andorid.app.melvolix.adapters.categoriesAdapter;
import com.melvolix.andorid.app.melvolix.model.SearchResultItem;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestPost;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.MelvolixDB;
import com.melvolix.andorid.app.melvolix.utils.LogUtils;
import com.melvolix.andorid.app.melvolix.utils.PermissionUtil;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CircleImageView;
import com.melvolix.andorid.app.melvolix.widgets.NotifyingScrollView;
import com.melvolix.profile.pojo.DeviceEventTracking;
import com.melvolix.response.pojo.AppHomepageCategory;
import com.melvolix.response.pojo.HomepageItem;
import com.shuhart.bubblepagerindicator.BubblePageIndicator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for most of its own views and dialogs: one onClick switch serves every view
 * given this as click listener, and the callbacks retryRequest, loginFromFacebook,
 * loginFromGoogle, confirmSignOut, showholidifynow and showpromptlater come from the interfaces
 * listed here. The cover-page Timer is the one piece that runs on another thread, and RemindTask
 * hands its work back through runOnUiThread.
 */
public class MainActivityRevamp extends AppCompatActivity implements View.OnClickListener,
        NoInternetDialog.RetryRequest, DrawerLayout.DrawerListener, InstigateSignInDialog.LoginFacebookListener,
        ConfirmSignOutDialog.ConfirSignOutDialogListener, View.OnFocusChangeListener, AdapterView.OnItemClickListener,
        MelvolixNowPromptDialog.MelvolixNowInterface, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Serves as log tag, event category and Volley request tag; performServerSearch cancels
     * everything carrying this tag, so any other request given it would be cancelled along with
     * the searches.
     */
    private static final String TAG = "MainActivityRevamp";
    /**
     * Request code that performServerSearch hands to NoInternetDialog and gets back through
     * retryRequest; the search path passes it along without branching on it.
     */
    private static final int PERFORM_SEARCH = 1;
    /**
     * Three days in milliseconds: 3 × 24 × 60 × 60 × 1000 = 259,200,000. lastShownTimeAndLocation
     * compares the time since the prompt was last shown against it.
     */
    private static final long THREE_DAYS = 259200000;
    /**
     * Request code for LoginScreen when started from the drawer, the avatar or the sign-in
     * dialog's Facebook path; on RESULT_OK, onActivityResult reloads credentials and refetches the
     * home page.
     */
    public static final int LOGIN_REQUEST_MAIN_ACTIVITY = 1005;
    /**
     * Request code for SelectOriginCityActivity; its OK result carries the new city's name, code
     * and coordinates as extras.
     */
    private final int CHANGE_ORIGIN_LOCATION = 201;
    /**
     * Index of the next cover page RemindTask will select; pageSwitcher resets it to 0 and only
     * the runnable posted to the UI thread increments it.
     */
    private int page;
    /**
     * The running cover auto-advance Timer; pageSwitcher replaces it, and it is cancelled by
     * RemindTask after the last page and in onDestroy.
     */
    Timer timer;
    private LinearLayout scrolled;
    /**
     * Parsed home categories, with index 0 as the possible cover row. Null or empty makes
     * fetchHomePageListData send a request, and fireFreshRequest nulls it to force one.
     */
    private List<AppHomepageCategory> mHomePageData;
    private List<AppHomepageCategory> coverImageItem;
    private EditText mSearchBar;
    private LinearLayout mHomeitemListLL;
    private ProgressBar mSearchResultProgress;
    private RelativeLayout mSearchContainer;
    private RelativeLayout mMelvolixNowContainer;
    private TextView mHomeCityName;
    private RelativeLayout mNoResultsLayout;
    /**
     * Local database helper used for the AllCitiesRevamp lookup in fetchHomePageListData and for
     * the SearchItems history, read in loadPreviousSearch and written in onItemClick.
     */
    private MelvolixDB mDB;
    private RecyclerView categoryRecyclerView;
    private ListView mHomeItemLV;
    private String mDeviceId;
    private String mUserId;
    private String mUserHash;
    private TextView mUserName;
    private TrackEvent mTrackEvent;
    private DrawerLayout mDrawerLayout;
    private RelativeLayout noInternetLayout;
    private FloatingActionsMenu mFABMenu;
    /**
     * Toolbar background whose alpha follows the scroll position; the fetch error listener swaps
     * in a new opaque drawable, and later scroll events adjust that one.
     */
    private ColorDrawable mHomeActionBarColorDrawable;
    private ListView mSearchList;
    private SearchItemAdapter mSearchItemAdapter;
    private ProgressBar mUserDetailsProgress;
    private LinearLayout mDrawerElementsContainer;
    private LinearLayout mWishlistLayout;
    private CleverTapAPI cleverTap;
    private boolean isLoggedIn = false;
    private LinearLayout mSignInLayout;
    private LinearLayout mSignOutLayout;
    private RequestQueue mRequestQueue;
    /**
     * Coordinates are kept as strings because they are only concatenated into the home URL; a
     * float from prefs prints like "12.5", and an unset key gives "0.0".
     */
    private String mLatitude;
    private String mLongitude;
    private String mPlaceCode;
    private String mPlaceName;
    private String mUserFbId;
    private String mUserFbName;
    private CircleImageView mUserImage;
    private ViewPager mHomeCoverVP;
    private NotifyingScrollView homeScrollView;
    private LinearLayout searchll;
    /**
     * True from the moment the search bar gains focus until search is closed; displaySearchresults
     * ignores replies while it is false, and the home fetch leaves the home list hidden while it
     * is true.
     */
    private boolean mIsSearchEnabled = false;
    private SwipeRefreshLayout mSwipeRefresh;
    /**
     * Countdown read from the "login_count" pref by the delayed rate-dialog check in onCreate.
     */
    private int loginCount;
    SharedPreferences prefs;

    private FusedLocationProviderClient locationProviderClient;
    private LocationCallback locationCallBack;

    /**
     * Static copies reloaded from prefs at the start of every lastShownTimeAndLocation call, so
     * the prefs, not these fields, carry the prompt state across launches.
     */
    private static boolean PROMPT_SHOWN;
    private static long LAST_TIME_SHOWN;


    /**
     * Reads prefs into fields before wiring views, because the location report and the city label
     * below use them; the home data itself is not fetched here but from onResume once the
     * permission check answers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        prefs = PreferenceManager.getDefaultSharedPreferences(MainActivityRevamp.this.getApplicationContext());

        mLongitude = "" + prefs.getFloat("origin_city_longitude", 0);
        mLatitude = "" + prefs.getFloat("origin_city_latitude", 0);
        mPlaceCode = prefs.getString("origin_city_place_code", "");
        mPlaceName = prefs.getString("origin_city_name", "");
        mDeviceId = prefs.getString("hardware_id", "");
        mUserId = prefs.getString("user_id", "");
        mUserHash = prefs.getString("user_hash", "");
        // The progress dialog opened here is closed by Utils.hideProgressDialog in the home fetch
        // listeners or the search response listener, whichever runs first.
        Utils.showProgressDialog(this, true);
        // A session needs both user id and hash; either one empty leaves isLoggedIn false.
        if (Utils.isNotEmpty(mUserId) && Utils.isNotEmpty(mUserHash))
            isLoggedIn = true;
        mTrackEvent = new TrackEvent(MainActivityRevamp.this);
        mSwipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        mSwipeRefresh.setOnRefreshListener(this);
        // Custom Toolbar
        final Toolbar toolbar = (Toolbar) findViewById(R.id.home_page_toolbar);
        setSupportActionBar(toolbar);

        searchll = (LinearLayout) findViewById(R.id.searchll);
        scrolled = (LinearLayout) findViewById(R.id.scrolled_search);
        scrolled.setVisibility(View.GONE);

        mDB = MelvolixDB.getDatabase(getApplicationContext());
        // The queue comes from the app-wide singleton, so requests from this screen share it with
        // other screens; cancelAll(TAG) in performServerSearch only touches requests carrying this
        // class's tag.
        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue();

        // Reports the stored origin on every create, twice: as a tracked event string of the form
        // "user_city:CODE|user_lat:LAT|user_long:LONG" and as a device-event POST queued on the
        // shared Volley queue.
        if (mTrackEvent != null) {
            String latitude = "" + prefs.getFloat("origin_city_latitude", 0);
            String longitude = "" + prefs.getFloat("origin_city_longitude", 0);
            String placeCode = prefs.getString("origin_city_place_code", "");
            mTrackEvent.trackEvent(TAG, "Data Storage", "user_location", "user_city:" + placeCode + "|user_lat:" + latitude + "|user_long:" + longitude);
            CustomRequestPost sendReport = Utils.addDeviceEvent(MainActivityRevamp.this, TAG, DeviceEventTracking.EventTypeEnum.USER_LOCATION.name(), latitude, longitude, placeCode, "", "");
            mRequestQueue.add(sendReport);
        }
        // Starts at alpha 0 so the toolbar is transparent over the cover pager;
        // mOnScrollChangedListener raises the alpha as the page scrolls, reaching 255 once the
        // cover has scrolled away.
        mHomeActionBarColorDrawable = new ColorDrawable(
                Color.parseColor("#F86960"));
        mHomeActionBarColorDrawable.setAlpha(0x00);

        getSupportActionBar().setBackgroundDrawable(mHomeActionBarColorDrawable);
        homeScrollView = (NotifyingScrollView) findViewById(R.id.home_page_scroll_view);
        homeScrollView.setOnScrollChangedListener(mOnScrollChangedListener);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerLayout.setDrawerListener(this);

        mDrawerElementsContainer = (LinearLayout) findViewById(R.id.drawer_linear_layout);

        try {
            cleverTap = CleverTapAPI.getInstance(getApplicationContext());
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied e) {
            e.printStackTrace();
        }
        cleverTap.enablePersonalization();
        Typeface tf = FontCache.getFont(getApplicationContext(), "fonts/raleway_light.ttf");

        categoryRecyclerView = (RecyclerView) findViewById(R.id.categories_list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        categoryRecyclerView.setLayoutManager(layoutManager);
        categoryRecyclerView.setAdapter(new categoriesAdapter(this));
        // Only logs the first visible category position when a fling or drag comes to rest;
        // onScrolled adds nothing to the default behaviour.
        categoryRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int scrollPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    Log.d("categoryRecyclerView", "" + scrollPosition);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mHomeCoverVP = (ViewPager) findViewById(R.id.home_cover_vp);
        // mIconPageIndicator is declared further down, next to isRefresh; initialize binds it to
        // mHomeCoverVP once cover items arrive.
        mIconPageIndicator = (BubblePageIndicator) findViewById(R.id.view_pager_indicator);
        noInternetLayout = (RelativeLayout) findViewById(R.id.no_internet_layout);
        mHomeCityName = (TextView) findViewById(R.id.home_city_name);
        View retry = noInternetLayout.findViewById(R.id.retry_button);
        retry.setOnClickListener(this);
        mHomeItemLV = (ListView) findViewById(R.id.home_item_list);

        // Runs 250 ms after create on the main thread. While "show_rate_dialog" is true, each run
        // decrements "login_count" (default 3) and saves it, so the dialog appears on the third
        // launch: 3→2, 2→1, 1→0 shows it. Later launches store -1, -2 and so on, which never equal
        // 0 unless the stored count is set again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (prefs.getBoolean("show_rate_dialog", true)) {
                    loginCount = prefs.getInt("login_count", 3);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("login_count", --loginCount);
                    editor.apply();
                    if (loginCount == 0) {
                        RateAppDialog f = RateAppDialog.getInstance();
                        f.setCancelable(true);
                        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
                        t.add(f, null);
                        // commitAllowingStateLoss lets the add go through even if the activity
                        // state was saved during the 250 ms delay, where a plain commit would
                        // throw.
                        t.commitAllowingStateLoss();

                        mTrackEvent.trackEvent(TAG, TAG, "Rate Dialog Shown", prefs.getString("hardware_id", "") + "|"
                                + System.currentTimeMillis());

                    }
                }
            }
        }, 250);
        // Floating Action Button
        mFABMenu = (FloatingActionsMenu) findViewById(R.id.multiple_actions);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        ImageView drawerIcon = (ImageView) findViewById(R.id.drawer_icon);

        mNoResultsLayout = (RelativeLayout) findViewById(R.id.no_results_container);
        TextView searchAgainText = (TextView) findViewById(R.id.search_again_text);
        TextView noResultText = (TextView) findViewById(R.id.no_result_text);
        mSearchBar = (EditText) findViewById(R.id.search_melvolix);

        mSearchList = (ListView) findViewById(R.id.search_result_list);

        noResultText.setText(getString(R.string.no_search_result));

        mSearchBar.setOnFocusChangeListener(this);

        // Drawer Layout
        LinearLayout mFriendsLayout = (LinearLayout) findViewById(R.id.friends_layout);
        mFriendsLayout.setOnClickListener(this);


        mWishlistLayout = (LinearLayout) findViewById(R.id.profile_wishlist);
        mWishlistLayout.setOnClickListener(this);

        LinearLayout mSavedDestinationsLayout = (LinearLayout) findViewById(R.id.offline_layout);
        mSavedDestinationsLayout.setOnClickListener(this);

        LinearLayout mBrowsedLayout = (LinearLayout) findViewById(R.id.recently_browsed);
        mBrowsedLayout.setOnClickListener(this);


        mSignInLayout = (LinearLayout) findViewById(R.id.profile_sign_in);
        mSignOutLayout = (LinearLayout) findViewById(R.id.profile_sign_out);
        mSignInLayout.setOnClickListener(this);
        mSignOutLayout.setOnClickListener(this);

        mDrawerLayout.setDrawerListener(this);

        LinearLayout mSettingsLayout = (LinearLayout) findViewById(R.id.profile_settings);

        LinearLayout mRateUsLayout = (LinearLayout) findViewById(R.id.profile_rate_us);

        LinearLayout mShareLayout = (LinearLayout) findViewById(R.id.profile_share);

        mSettingsLayout.setOnClickListener(this);
        mRateUsLayout.setOnClickListener(this);
        mShareLayout.setOnClickListener(this);

        mUserDetailsProgress = (ProgressBar) findViewById(R.id.user_details_progressbar);
        mSearchResultProgress = (ProgressBar) findViewById(R.id.search_result_progressbar);

        mSearchContainer = (RelativeLayout) findViewById(R.id.search_container);

        mHomeitemListLL = (LinearLayout) findViewById(R.id.item_list);

        mUserImage = (CircleImageView) findViewById(R.id.user_image);


        mUserName = (TextView) findViewById(R.id.user_name);

        drawerIcon.setOnClickListener(this);
        mHomeCityName.setText(Utils.getFirstName(mPlaceName));
        mHomeCityName.setOnClickListener(this);

        tf = FontCache.getFont(getApplicationContext(), "fonts/raleway_light.ttf");
        searchAgainText.setTypeface(tf);
        mUserName.setOnClickListener(this);
        mUserImage.setOnClickListener(this);
        mUserName.setTypeface(tf);
        // When the activity is launched from a notification, the click is reported with the
        // intent's "notification_id", both as a tracked event and as a device-event POST.
        if (getIntent().getBooleanExtra("from_notification", false)) {
            mTrackEvent.trackEvent(TAG, getString(R.string.notification), "click", getIntent().getStringExtra("notification_id"));
            CustomRequestPost sendReport = Utils.addDeviceEvent(MainActivityRevamp.this, TAG, DeviceEventTracking.EventTypeEnum.NOTIFICATION_CLICK.name(), getIntent().getStringExtra("notification_id"), "", "", "", "");
            mRequestQueue.add(sendReport);
        }
        mSearchBar.addTextChangedListener(new SearchTextChangeListener());
        mSearchList.setOnItemClickListener(MainActivityRevamp.this);


        // Gives the search bar's end drawable the role of a button; getCompoundDrawables()[2] is
        // the right-hand drawable, which showSearch and the close logic swap between the cancel
        // and search icons.
        mSearchBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                mSearchBar.setCursorVisible(true);

                // A tap on the right compound drawable clears the text or closes the search
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // A release within the drawable's width from the bar's right edge counts as a
                    // tap on it. Empty text with search content showing leaves search mode;
                    // non-empty text is only cleared and search stays open. The same exit steps
                    // appear in onBackPressed and the clear_search click, so a change must be made
                    // in all three.
                    if (motionEvent.getRawX() >= (mSearchBar.getRight() - mSearchBar.getCompoundDrawables()[2].getBounds().width())) {
                        if (TextUtils.isEmpty(mSearchBar.getText().toString())) {
                            if (mSearchContainer.getVisibility() == View.VISIBLE || mNoResultsLayout.getVisibility() == View.VISIBLE) {
                                mIsSearchEnabled = false;
                                mSearchBar.setText("");
                                mSearchBar.clearFocus();
                                mSearchBar.setCursorVisible(false);
                                mNoResultsLayout.setVisibility(View.GONE);
                                mSearchContainer.setVisibility(View.GONE);
                                mHomeitemListLL.setVisibility(View.VISIBLE);
                                mSearchBar.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.search, 0);
                                Utils.hideSoftKeyboard(MainActivityRevamp.this);
                            }
                        } else
                            mSearchBar.setText("");
                        // Consuming the tap keeps the EditText from also handling it; any other
                        // touch returns false and is processed normally.
                        return true;
                    }
                }
                return false;
            }
        });

        // The tint overlay is shown while the FAB menu is open; tapping it reaches the
        // fab_tint_layout case in onClick, which collapses the menu and so fires onMenuCollapsed
        // to hide the overlay again.
        mFABMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                logHomeEventToFirebase("Floating Button Clicked");
                findViewById(R.id.fab_tint_layout).setVisibility(View.VISIBLE);
            }

            @Override
            public void onMenuCollapsed() {
                findViewById(R.id.fab_tint_layout).setVisibility(View.GONE);
            }
        });

        findViewById(R.id.fab_tint_layout).setOnClickListener(this);


        // Handles the keyboard's search key by running the same tagged search that typing does;
        // other editor actions return false so their default handling applies.
        mSearchBar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                String searchURL = null;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    final String query = mSearchBar.getText().toString();
                    // An empty query consumes the key without sending a request.
                    if (TextUtils.isEmpty(query)) {
                        return true;
                    }
                    try {
                        searchURL = "https://app.travelguide.example/rest/utility/getSearchResultV2.hdfy?query=" + URLEncoder.encode(query, "utf-8") + "&uuid=" + prefs.getString("hardware_id", "");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // searchURL stays null only if UTF-8 encoding throws.
                    if (searchURL == null) {
                        return true;
                    }
                    if (!TextUtils.isEmpty(searchURL)) {
                        performServerSearch(PERFORM_SEARCH, searchURL);
                    }
                    return true;
                }
                return false;
            }
        });

        findViewById(R.id.add_review_fab).setOnClickListener(this);
        findViewById(R.id.add_question_fab).setOnClickListener(this);

    }


    /**
     * Runs the permission check on every resume, so returning from another screen can refresh the
     * drawer and, if data is missing or a refresh is pending, reload the home list.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkLocationPermission();
    }

    /**
     * NoInternetDialog calls back with the code and URL of the failed search, which are resent
     * unchanged.
     */
    @Override
    public void retryRequest(int requestCode, String requestURL) {
        performServerSearch(requestCode, requestURL);
    }

    /**
     * Restarts the cover auto-advance: any earlier Timer is cancelled so only one drives the
     * pager, the first move comes 10 s later, and then one follows every seconds × 1000 ms;
     * initialize passes 5, so every 5000 ms.
     */
    public void pageSwitcher(int seconds) {
        page = 0;
        if (timer != null)
            timer.cancel();
        timer = new Timer(); // At this line a new Thread will be created
        timer.scheduleAtFixedRate(new RemindTask(), 10000, seconds * 1000); // delay in milliseconds
    }

    /**
     * Gaining focus on the search bar turns on search mode and logs the start; on every such focus
     * gain showSearch then swaps the home list for the search container.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (view.getId() == R.id.search_melvolix && view.hasFocus()) {
            mIsSearchEnabled = true;
            if (mTrackEvent != null)
                mTrackEvent.logSearchEvent(MainActivityRevamp.this, "HomeScreen", TAG, "Search Started");
            String query = mSearchBar.getText().toString();
            // Only sent when the bar is empty; for an empty query the encoded part appended after
            // the uuid is also empty.
            if (TextUtils.isEmpty(query)) {
                try {
                    performStartSearch(PERFORM_SEARCH, "https://app.travelguide.example/rest/utility/getSearchResultV2.hdfy?query=&uuid="
                            + prefs.getString("hardware_id", "") + URLEncoder.encode(query, "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            showSearch();
        }
    }

    // Fire-and-forget request sent when a search is started with an empty query
    private void performStartSearch(int requestCode, String searchURL) {
        // The request carries no tag, so performServerSearch's cancelAll(TAG) does not cancel it;
        // both listeners ignore the outcome.
        CustomRequestGet get = new CustomRequestGet(Method.GET, searchURL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String searchResponse) {
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        mRequestQueue.add(get);
    }

    /**
     * Fades the toolbar in and moves the search row as the home scroll view scrolls.
     */
    private final NotifyingScrollView.OnScrollChangedListener mOnScrollChangedListener = new NotifyingScrollView.OnScrollChangedListener() {
        public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
            // headerHeight is the scroll distance over which the toolbar goes from transparent to
            // opaque: the cover height minus the action bar height.
            final int headerHeight = findViewById(R.id.home_cover_vp).getHeight() - getSupportActionBar().getHeight();
            // t is clamped to 0..headerHeight before dividing, so alpha stays within 0..255.
            // Example: a 600 px cover and a 150 px bar give headerHeight 450; t = 225 gives ratio
            // 0.5 and alpha 127; any t ≥ 450 gives 255. If the two heights are equal, 0 / 0 yields
            // NaN, which the int cast turns into 0.
            final float ratio = (float) Math.min(Math.max(t, 0), headerHeight) / headerHeight;
            final int newAlpha = (int) (ratio * 255);
            mHomeActionBarColorDrawable.setAlpha(newAlpha);

            // Once the whole cover has scrolled off, the search row and bar slide down by the
            // action bar height; above that point they return to their resting place. Either
            // animation is restarted on every scroll event.
            if (t >= findViewById(R.id.home_cover_vp).getHeight()) {
                searchll.animate().translationY(getSupportActionBar().getHeight());
                mSearchBar.animate().translationY(getSupportActionBar().getHeight());

            } else {
                searchll.setVisibility(View.VISIBLE);
                searchll.animate().translationY(0);
                mSearchBar.animate().translationY(0);
            }

        }
    };

    /**
     * Set by onRefresh to force a fetch while data is loaded; only the success listener clears it,
     * so after a failed refresh the next fetch call still goes out.
     */
    private boolean isRefresh = false;
    private BubblePageIndicator mIconPageIndicator;

    /**
     * Runs for every answered permission check, granted or not. It syncs the drawer with the
     * stored credentials, re-reads user id and hash so the next home URL matches the current
     * session, and then asks for home data.
     */
    private void fetchHomePageDataAfterPermissionAction() {
        toggleSignInSignOut();
        mUserDetailsProgress.setVisibility(ProgressBar.GONE);
        mUserFbName = prefs.getString("fb_user_name", "");
        mUserId = prefs.getString("user_id", "");
        mUserHash = prefs.getString("user_hash", "");
        // The drawer shows "Sign In" when no name is stored.
        if (TextUtils.isEmpty(mUserFbName))
            mUserFbName = "Sign In";
        mUserName.setText(mUserFbName);

        // Get Facebook user ID and load the profile picture
        mUserFbId = prefs.getString("fb_user_id", null);
        // The profile picture loads only when "fb_user_id" exists; confirmSignOut writes null for
        // that key, which removes it, so after sign-out this block is skipped.
        if (mUserFbId != null) {
            ImageLoader imageLoader = VolleyImageSingleton.getInstance(getApplicationContext()).getImageLoader();
            mUserImage.setImageUrl("https://graph.facebook.com/" + mUserFbId + "/picture?width=150&height=150", imageLoader);
            mUserImage.setDefaultImageResId(R.drawable.temp_user_image);
            mUserImage.setErrorImageResId(R.drawable.temp_user_image);
            mUserName.setVisibility(View.VISIBLE);
            mUserName.setText(mUserFbName);
            mUserDetailsProgress.setVisibility(ProgressBar.GONE);
        }
        fetchHomePageListData();
    }

    /**
     * Stores the refresh time as a string under "last_time_refresh_home", which later home URLs
     * send as the timeStamp parameter; isRefresh makes the fetch go out even though data is
     * loaded.
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        SharedPreferences.Editor editor = prefs.edit();
        long previousTime = System.currentTimeMillis();
        editor.putString("last_time_refresh_home", previousTime + "");
        editor.apply();
        fetchHomePageListData();
    }

    /**
     * The weekend-getaway extra stays on the intent, so every call re-reads that city from
     * AllCitiesRevamp and uses it instead of the stored origin for this request. The override is
     * not written to prefs, and an unknown place code leaves the fields as they were.
     */
    private void fetchHomePageListData() {
        if (getIntent().hasExtra("weekend_getaway_from_placecode"))

        {
            String placecode = getIntent().getStringExtra("weekend_getaway_from_placecode").toUpperCase();

            Cursor mcursor = mDB.getReadableDatabase().query("AllCitiesRevamp", null, "place_code=?", new String[]{placecode}, null, null, null);
            if (mcursor.moveToFirst()) {
                mLongitude = mcursor.getString(mcursor.getColumnIndex("place_long"));
                mLatitude = mcursor.getString(mcursor.getColumnIndex("place_lat"));
                mPlaceName = mcursor.getString(mcursor.getColumnIndex("place_name"));
                mPlaceCode = placecode;
                mHomeCityName.setText(Utils.getFirstName(mPlaceName));

            }
            mcursor.close();
        }
        // The request is only sent when no data is loaded or a pull-to-refresh is pending; later
        // resumes with data in hand do nothing here.
        if (Utils.isEmpty(mHomePageData) || isRefresh) {
            // Coordinates come from mLatitude and mLongitude, which the fallback in initialize may
            // have replaced; timeStamp is empty until the first pull-to-refresh stores a time.
            String collectionURL = "https://app.travelguide.example/rest/homepage/homepageByCategory.hdfy?" + "latitude=" + mLatitude + "&longitude=" + mLongitude + "&userId=" + mUserId
                    + "&userHash=" + mUserHash + "&deviceId=" + mDeviceId + "&timeStamp=" +
                    prefs.getString("last_time_refresh_home", "");
            CustomRequestGet get = new CustomRequestGet(Method.GET, collectionURL,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            isRefresh = false;
                            noInternetLayout.setVisibility(View.GONE);
                            mSwipeRefresh.setRefreshing(false);
                            mHomeActionBarColorDrawable.setAlpha(0x00);
                            // The home list is only shown when search is not active, so a reply
                            // arriving mid-search does not cover the results.
                            if (!mIsSearchEnabled) {
                                mHomeitemListLL.setVisibility(View.VISIBLE);
                            }
                            Utils.hideProgressDialog();
                            LogUtils.logDebug("end_fetch_collections", "" + System.currentTimeMillis());

                            initialize(s);
                            Utils.hideProgressDialog();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    Utils.hideProgressDialog();
                    Toast.makeText(getApplicationContext(), "Problem connecting to the server", Toast.LENGTH_SHORT).show();
                    mHomeitemListLL.setVisibility(View.GONE);
                    noInternetLayout.setVisibility(View.VISIBLE);
                    // A new ColorDrawable starts fully opaque, so the toolbar is solid over the
                    // no-internet view; the field now holds it, and the scroll listener and a
                    // later success adjust its alpha. The retry button calls fetchHomePageListData
                    // again.
                    mHomeActionBarColorDrawable = new ColorDrawable(Color.parseColor("#F86960"));
                    getSupportActionBar().setBackgroundDrawable(mHomeActionBarColorDrawable);
                }


            }, 0, 0);
            LogUtils.logDebug("Start fetch collection", "" + System.currentTimeMillis());
            // When the "clear_cache" flag is set, the cached entry under this request's cache key
            // is dropped before queuing, and the flag is cleared so that only this one fetch runs
            // without that entry.
            if (prefs.getBoolean("clear_cache", false)) {
                String cacheKey = get.getCacheKey();
                if (mRequestQueue.getCache().get(cacheKey) != null)
                    mRequestQueue.getCache().remove(cacheKey);
                prefs.edit().putBoolean("clear_cache", false).apply();
            }
            mRequestQueue.add(get);
        }

    }

    // using gson lib for parsing data
    public void initialize(String responseHomePageJSON) {
        // Each array element is turned back into a string and parsed into AppHomepageCategory by
        // Gson. mHomePageData is replaced by a new list right after the array parses, so a
        // well-formed reply discards the old data.
        try {
            JSONArray appHomepageCategoriesJSONArray = new JSONArray(responseHomePageJSON);
            mHomePageData = new ArrayList<>();

            for (int i = 0, count = appHomepageCategoriesJSONArray.length(); i < count; i++) {
                Gson gson = new Gson();
                mHomePageData.add(gson.fromJson(
                        appHomepageCategoriesJSONArray.get(i).toString(),
                        AppHomepageCategory.class));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mTrackEvent.trackEvent(TAG, TAG, "crash", "home_lat: " + mLatitude + ", home_lng:" + mLongitude);
            // This branch runs when the response is not a JSON array. The current coordinates are
            // replaced with fixed fallback values and the fetch is retried once. The retry only goes
            // out while mHomePageData is still empty, because isRefresh was already cleared in
            // onResponse before initialize ran. mHomePageData keeps its previous value here, since
            // the outer JSONArray constructor throws before the field is reassigned.
            boolean usedFallback = "28".equals(mLatitude) && "72".equals(mLongitude);
            mLatitude = "28";
            mLongitude = "72";
            if (!usedFallback)
                fetchHomePageListData();
            return;
        }

        // Initial setup for home page

        if (mHomePageData.isEmpty())
            return;
        // Set Home page cover items at the top
        if (mHomePageData.get(0).getCategory().equalsIgnoreCase("Cover Image")) {
            // The cover pager is only set up when the first category is named "Cover Image",
            // ignoring case; its items become the pages.
            HomeCoverImageAdapter insta = new HomeCoverImageAdapter(mHomePageData.get(0).getItems());
            mHomeCoverVP.setAdapter(insta);
            mIconPageIndicator.setViewPager(mHomeCoverVP);
            mIconPageIndicator.setOnSurfaceCount(5);
            mIconPageIndicator.setRisingCount(3);
            mIconPageIndicator.setRadius(getResources().getDimensionPixelSize(R.dimen.default_bubble_indicator_radius));
            mIconPageIndicator.setMarginBetweenCircles(getResources().getDimensionPixelSize(R.dimen.default_bubble_indicator_circles_margin));
            // Restarts auto-advance on each successful load, cancelling any earlier timer.
            pageSwitcher(5);
        }

        // Index 0 is left out of the list whatever its category, and with a single category the
        // sublist is empty. subList is a view of the current list, and initialize replaces
        // mHomePageData rather than editing it, so the adapter keeps the list it was given.
        mHomeItemLV.setAdapter(new HomeItemListAdapter(mHomePageData.subList(1, mHomePageData.size())));
        // Called after setAdapter so the helper sees the new adapter's rows.
        Utils.setListViewHeightBasedOnChildren(mHomeItemLV);
    }


    /**
     * Creates the client and a callback that removes itself on its first result, so updates stop
     * once one fix has been handled; then the last known location is requested.
     */
    private void getFusedLocationProviderClient() {
        locationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        locationCallBack = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                locationProviderClient.removeLocationUpdates(locationCallBack);
                lastShownTimeAndLocation(locationResult.getLastLocation());

            }
        };
        getLastLocation();
    }

    /**
     * Reached only through onPermissionGranted, after fine location was granted.
     */
    @SuppressLint("MissingPermission")
    private void getLastLocation() {
        // A cached fix is used at once; a null one starts high-accuracy updates every 5000 ms on
        // this thread's looper until locationCallBack receives a result and removes itself.
        locationProviderClient.getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {

                        if (location != null) {

                            lastShownTimeAndLocation(location);

                        } else {
                            LocationRequest locationRequest = LocationRequest.create();
                            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                            locationRequest.setInterval(5000);
                            locationProviderClient.requestLocationUpdates(locationRequest, locationCallBack, Looper.myLooper());
                        }

                    }
                });
        // A second getLastLocation task carries the failure listener; if it fails, the same update
        // request as in the null case is made.
        locationProviderClient.getLastLocation()
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        LocationRequest locationRequest = LocationRequest.create();
                        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                        locationRequest.setInterval(5000);
                        locationProviderClient.requestLocationUpdates(locationRequest, locationCallBack, Looper.myLooper());

                    }
                });
    }

    /**
     * Each outcome is saved in "location_permission". Denied and disabled still load the home page
     * without a device fix; onNeedPermission does nothing, so no fetch happens from this call in
     * that case.
     */
    private void checkLocationPermission() {

        PermissionUtil.checkPermission(MainActivityRevamp.this, Manifest.permission.ACCESS_FINE_LOCATION, new PermissionUtil.PermissionAskListener() {
            @Override
            public void onPermissionPreviouslyDenied() {
                prefs.edit().putBoolean("location_permission", false).apply();
                fetchHomePageDataAfterPermissionAction();
            }

            @Override
            public void onPermissionDisabled() {
                prefs.edit().putBoolean("location_permission", false).apply();
                fetchHomePageDataAfterPermissionAction();
                Toast.makeText(getApplicationContext(), "Permission Disabled.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPermissionGranted() {
                // The location lookup starts before the home fetch; both finish asynchronously and
                // in either order.
                prefs.edit().putBoolean("location_permission", true).apply();
                getFusedLocationProviderClient();
                fetchHomePageDataAfterPermissionAction();
            }

            @Override
            public void onNeedPermission() {
            }
        });
    }


    /**
     * Compares three points: the stored origin city (named currentLocation here), the point saved
     * when the prompt was last shown, and the device fix passed in. Location.distanceTo returns
     * metres, and the results are divided by 1000 to get km.
     */
    private void lastShownTimeAndLocation(Location lastLocation) {

        Float lat = prefs.getFloat("origin_city_latitude", 0f);
        Float lon = prefs.getFloat("origin_city_longitude", 0f);
        Location currentLocation = new Location("");
        currentLocation.setLongitude(lon);
        currentLocation.setLatitude(lat);

        Location mLocation = new Location("");
        mLocation.setLongitude(prefs.getFloat("last_shown_longitude", 0));
        mLocation.setLatitude(prefs.getFloat("last_shown_latitude", 0));


        PROMPT_SHOWN = prefs.getBoolean("prompt_shown", false);
        LAST_TIME_SHOWN = prefs.getLong("melvolix_now_last_shown", 0);

        long currentTime = System.currentTimeMillis();
        long timeDifference = currentTime - LAST_TIME_SHOWN;
        float distanceBetweenLastPromptAndCurrentLocation = (currentLocation.distanceTo(mLocation)) / 1000;
        float distanceFromLastLocation = currentLocation.distanceTo(lastLocation) / 1000;

        // The dialog needs the device at least 75 km from the origin, plus one of: never shown, at
        // least three days since last shown, or the origin at least 40 km from where it was last
        // shown. Example: device 120 km away, prompt shown a day ago with the same origin gives 0
        // km and under three days, so nothing; three days later it shows. Unset last-shown keys
        // default to the point 0,0.
        if (distanceFromLastLocation >= 75 && (!PROMPT_SHOWN || timeDifference >= THREE_DAYS || distanceBetweenLastPromptAndCurrentLocation >= 40)) {
            MelvolixNowPromptDialog promptDialog = MelvolixNowPromptDialog.newInstance();
            // Not cancelable, so the back key and taps outside do not dismiss it.
            promptDialog.setCancelable(false);
            if (!isFinishing()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(promptDialog, null);
                transaction.commitAllowingStateLoss();
            }
            // The saved point is the origin city, not the device fix, so the 40 km test later
            // measures how far the origin has moved. The prefs are written whether or not the
            // dialog was added.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("prompt_shown", true);
            editor.putFloat("last_shown_latitude", (float) (currentLocation.getLatitude()));
            editor.putFloat("last_shown_longitude", (float) (currentLocation.getLongitude()));
            editor.putLong("melvolix_now_last_shown", currentTime);
            editor.apply();
        }
    }

    /**
     * locationCallBack is only created together with locationProviderClient, so a non-null
     * callback means the client exists; removing it stops pending updates while the activity is
     * stopped.
     */
    @Override
    protected void onStop() {
        if (locationCallBack != null) {
            locationProviderClient.removeLocationUpdates(locationCallBack);
        }
        super.onStop();
    }

    /**
     * Cancelling the Timer ends its thread, so RemindTask no longer posts page changes to a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Called from the prompt dialog; opens MelvolixNowActivity.
     */
    @Override
    public void showholidifynow() {
        startActivity(new Intent(MainActivityRevamp.this, MelvolixNowActivity.class));
    }

    /**
     * Nothing more is needed here, since the shown-state was saved when the dialog was added.
     */
    @Override
    public void showpromptlater() {

    }

    // List adapter for a list of home page categorical item 
    private class HomeItemListAdapter extends BaseAdapter {

        /**
         * Rows of the home ListView, one per category after index 0.
         */
        private final List<AppHomepageCategory> listItem;

        public HomeItemListAdapter(List<AppHomepageCategory> listItem) {
            this.listItem = listItem;
        }

        @Override
        public int getCount() {
            return listItem.size();
        }

        @Override
        public AppHomepageCategory getItem(int position) {
            return listItem.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled, so visibility is reset to VISIBLE first; a reused view may have been
         * hidden for an earlier category.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                convertView = inflater.inflate(R.layout.home_item_layout, parent, false);
            }
            TextView itemNameTV = (TextView) convertView.findViewById(R.id.item_name);
            RecyclerView mItemRV = (RecyclerView) convertView.findViewById(R.id.item_rv);
            convertView.setVisibility(View.VISIBLE);
            mItemRV.setVisibility(View.VISIBLE);
            // Categories whose isEmpty() is true hide the whole row.
            if (!getItem(position).isEmpty()) {
                itemNameTV.setVisibility(View.VISIBLE);
                itemNameTV.setText(getItem(position).getCategory());
                LinearLayoutManager layoutManager;
                // "Feed" scrolls vertically with a 400 px bottom margin; every other shown
                // category is a horizontal carousel.
                if (getItem(position).getCategory().equalsIgnoreCase("Feed")) {
                    layoutManager = new LinearLayoutManager(MainActivityRevamp.this, LinearLayoutManager.VERTICAL, false);
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mItemRV.getLayoutParams();
                    mlp.setMargins(0, 0, 0, 400);
                    mItemRV.setLayoutParams(mlp);

                } else {
                    layoutManager = new LinearLayoutManager(MainActivityRevamp.this, LinearLayoutManager.HORIZONTAL, false);
                }
                layoutManager.setSmoothScrollbarEnabled(true);
                layoutManager.setAutoMeasureEnabled(true);
                mItemRV.setLayoutManager(layoutManager);

                final String category = getItem(position).getCategory();
                // Only these categories get a carousel: any name containing "More About", and
                // "Feed", "Featured Articles", "Places Near You" and "Recently Browsed" matched
                // exactly, ignoring case. Others hide the row; a listed category with no items
                // hides its title and RecyclerView but keeps the row.
                if (category.contains("More About") || category.equalsIgnoreCase("Feed") || category.equalsIgnoreCase("Featured Articles") || category.equalsIgnoreCase("Places Near You") || category.equalsIgnoreCase("Recently Browsed")) {
                    if (getItem(position).getItems() != null && getItem(position).getItems().size() > 0) {
                        mItemRV.setAdapter(new HomePageSubItemsListAdapter(MainActivityRevamp.this, getItem(position).getItems(), getItem(position).getCategory()));
                    } else {
                        itemNameTV.setVisibility(View.GONE);
                        mItemRV.setVisibility(View.GONE);
                    }
                    // When scrolling comes to rest, the first visible position is reported with
                    // the category name, for example "Feed Carousel Scrolled To.3".
                    mItemRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                int scrollPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                                Log.d(category + " scrolled to", "" + scrollPosition);
                                logHomeScrolledEventFirebase(category + " Carousel Scrolled", category + " Carousel Scrolled To." + scrollPosition, false);
                            }
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                        }
                    });

                } else {
                    convertView.setVisibility(View.GONE);
                }
            } else {
                convertView.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    // Pager adapter for the cover images at the top
    private class HomeCoverImageAdapter extends PagerAdapter {
        /**
         * Pages for the cover ViewPager, one per item of the first category.
         */
        private final List<HomepageItem> coverImageList;
        private final ImageLoader volleyImageLoader;

        public HomeCoverImageAdapter(List<HomepageItem> coverImageList) {
            this.coverImageList = coverImageList;
            volleyImageLoader = VolleyImageSingleton.getInstance(MainActivityRevamp.this.getApplicationContext()).getImageLoader();

        }

        @Override
        public int getCount() {
            return coverImageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * The page's root view is added to the container and returned as the key, which is why
         * isViewFromObject compares with ==. Image and title come from the item at this position,
         * and a tap logs the item's category and routes its link through handleIntent.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            LayoutInflater inflater = (LayoutInflater) MainActivityRevamp.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView = inflater.inflate(R.layout.home_cover_image_layout, container, false);
            NetworkImageView mCoverImage = (NetworkImageView) itemView.findViewById(R.id.home_cover_imageview);
            mCoverImage.setDefaultImageResId(R.drawable.placeholder);
            mCoverImage.setErrorImageResId(R.drawable.placeholder);
            TextView mCoverText = (TextView) itemView.findViewById(R.id.cover_item_name);
            container.addView(itemView);
            mCoverImage.setImageUrl(coverImageList.get(position).getImage(), volleyImageLoader);
            mCoverText.setText("Trending destination : " + coverImageList.get(position).getTitle());

            mCoverImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    logHomeEventToFirebase(coverImageList.get(position).getCategory() + " item Clicked");
                    handleIntent(coverImageList.get(position).getLink());
                }
            });
            return itemView;
        }

        /**
         * Removes the page, then detaches drawable callbacks and child views through the whole
         * tree.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ViewGroup) object);
            unbindDrawables((View) object);
        }

        private void unbindDrawables(View view) {
            if (view.getBackground() != null) {
                view.getBackground().setCallback(null);
            }
            // AdapterView is left out because it does not support removeAllViews and would throw.
            if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    unbindDrawables(((ViewGroup) view).getChildAt(i));
                }
                ((ViewGroup) view).removeAllViews();
            }
        }
    }

    // Implements logic for performing search
    private class SearchTextChangeListener implements TextWatcher {

        Long previous = Long.valueOf(0);
        Long next;

        /**
         * Fires for every change, including setText("") from the close logic: results are hidden
         * and the spinner shown until afterTextChanged decides what to load.
         */
        @Override
        public void onTextChanged(CharSequence text, int start, int before,
                                  int count) {
            if (mSearchList.getVisibility() == ListView.VISIBLE) {
                mSearchList.setVisibility(ListView.INVISIBLE);
            }
            mSearchResultProgress.setVisibility(ProgressBar.VISIBLE);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Empty text hides the spinner and shows search history instead of querying.
            if (editable.toString().length() <= 0) {
                mSearchResultProgress.setVisibility(ProgressBar.GONE);
                loadPreviousSearch();
                return;
            }
            next = System.currentTimeMillis();
            LogUtils.logDebug(TAG, "textchanged: " + System.currentTimeMillis());
            // Every non-empty edit sends its own request and cancels the one still under way, so
            // the list shows the latest query's results.
            buildQueryNew(editable.toString());
            TrackEvent mTrackEvent = MainActivityRevamp.this.mTrackEvent;
        }

    }

    // Get search list
    private List<SearchResultItem> getSearchList(String searchResponse) {
        // Returns a list, never null: a reply that is not an object with "autocompleteList" gives
        // an empty list, and a bad element is reported and skipped while the rest are kept.
        List<SearchResultItem> searchList = new ArrayList<>();
        try {
            JSONObject searchJSON = new JSONObject(searchResponse);
            JSONArray searchArray = searchJSON.getJSONArray("autocompleteList");
            for (int i = 0; i < searchArray.length(); i++) {
                JSONObject searchInnerJSON;
                try {
                    searchInnerJSON = searchArray.getJSONObject(i);
                    SearchResultItem searchItem = new SearchResultItem();
                    // "placeCode", "name", "type" and "id" are required; "desc" defaults to "" and
                    // "placeID" falls back to "placeCode".
                    searchItem.setPlaceCode(searchInnerJSON.getString("placeCode"));
                    searchItem.setName(searchInnerJSON.getString("name"));
                    if (searchInnerJSON.has("desc"))
                        searchItem.setDescription(searchInnerJSON.getString("desc"));
                    else
                        searchItem.setDescription("");
                    searchItem.setType(searchInnerJSON.getString("type"));
                    searchItem.setId(searchInnerJSON.getString("id"));
                    if (searchInnerJSON.has("placeID"))
                        searchItem.setPlaceID(searchInnerJSON.getString("placeID"));
                    else
                        searchItem.setPlaceID(searchInnerJSON.getString("placeCode"));
                    searchList.add(searchItem);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (mTrackEvent != null)
                        mTrackEvent.trackEvent(TAG, TAG, e.getClass().getSimpleName(), "ServiceHandler: getSearchList");
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            if (mTrackEvent != null)
                mTrackEvent.trackEvent(TAG, TAG, e.getClass().getSimpleName(), "ServiceHandler: getSearchList");
        }
        return searchList;
    }

    // Display the search results
    private void displaySearchresults(List<SearchResultItem> searchList) {
        // Replies that arrive after search mode was left are dropped. Empty results show the
        // no-results layout; otherwise the existing adapter receives the new list, or one is
        // created.
        if (mIsSearchEnabled) {
            if (searchList.size() <= 0) {
                mSearchList.setVisibility(ListView.GONE);
                mNoResultsLayout.setVisibility(RelativeLayout.VISIBLE);
                mSearchResultProgress.setVisibility(ProgressBar.GONE);
                mHomeitemListLL.setVisibility(LinearLayout.GONE);
                mSearchContainer.setVisibility(RelativeLayout.GONE);
            } else if (mSearchItemAdapter != null) {
                mNoResultsLayout.setVisibility(RelativeLayout.GONE);
                mSearchContainer.setVisibility(RelativeLayout.VISIBLE);
                mSearchItemAdapter.updateList(searchList);
                Utils.setListViewHeightBasedOnChildren(mSearchList);
                mSearchItemAdapter.notifyDataSetChanged();
                mHomeitemListLL.setVisibility(LinearLayout.GONE);
                mSearchResultProgress.setVisibility(ProgressBar.INVISIBLE);
                mSearchList.setVisibility(ListView.VISIBLE);
            } else {
                mNoResultsLayout.setVisibility(RelativeLayout.GONE);
                mSearchContainer.setVisibility(RelativeLayout.VISIBLE);
                // This adapter is built with true, while the history adapter in loadPreviousSearch
                // uses false; when an adapter already exists only its list is swapped, so it keeps
                // the flag it was built with.
                mSearchItemAdapter = new SearchItemAdapter(MainActivityRevamp.this, R.layout.search_item_layout, searchList, true);
                mSearchList.setAdapter(mSearchItemAdapter);
                Utils.setListViewHeightBasedOnChildren(mSearchList);
                mHomeitemListLL.setVisibility(LinearLayout.GONE);
                mSearchResultProgress.setVisibility(ProgressBar.INVISIBLE);
                mSearchList.setVisibility(ListView.VISIBLE);
            }
        }
    }

    // Initiate search
    public void showSearch() {
        // Enters the search layout; the cancel icon set on the bar's end is what the touch
        // listener treats as the close button.
        mFABMenu.collapse();
        mHomeitemListLL.setVisibility(LinearLayout.GONE);
        mSearchContainer.setVisibility(RelativeLayout.VISIBLE);
        mSearchBar.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_action_cancel, 0);
        mSearchBar.requestFocus();
        InputMethodManager imm = (InputMethodManager) MainActivityRevamp.this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mSearchBar, InputMethodManager.SHOW_IMPLICIT);
        // Opening search shows saved history first.
        loadPreviousSearch();
    }

    // Load the previous search item
    private void loadPreviousSearch() {
        // Reads history newest first by "timestamp". An empty table changes nothing, so the list
        // keeps whatever adapter it had.
        SQLiteDatabase mSqliteDB = mDB.getReadableDatabase();
        Cursor mcursor = mSqliteDB.query("SearchItems", null, null, null,
                null, null, "timestamp DESC");
        if (mcursor != null && mcursor.moveToFirst()) {
            if (mcursor == null)
                return;
            List<SearchResultItem> searchItems = new ArrayList<SearchResultItem>();
            do {
                SearchResultItem mResultItem = new SearchResultItem();
                // The column check gives the same answer for every row, since all rows share the
                // query's columns; continue in a do-while jumps to moveToNext, so skipped rows
                // cannot loop forever.
                if (mcursor.getColumnIndex("search_id") < 0
                        || mcursor.getColumnIndex("placeID") < 0 || mcursor.getColumnIndex("name") < 0
                        || mcursor.getColumnIndex("type") < 0
                        || mcursor.getColumnIndex("place_code") < 0)
                    continue;

                mResultItem.setId(mcursor.getString(mcursor
                        .getColumnIndex("search_id")));
                mResultItem
                        .setName(mcursor.getString(mcursor.getColumnIndex("name")));
                mResultItem.setType(mcursor.getString(mcursor
                        .getColumnIndex("type")));
                mResultItem.setPlaceCode(mcursor.getString(mcursor
                        .getColumnIndex("place_code")));
                mResultItem
                        .setPlaceID(mcursor.getString(mcursor.getColumnIndex("placeID")));
                searchItems.add(mResultItem);
            } while (mcursor.moveToNext());
            // With at least one row the search container is shown; otherwise the home list is made
            // visible. In both cases a new adapter replaces the current one.
            if (searchItems.size() > 0) {
                mSearchList.setVisibility(View.VISIBLE);
                mNoResultsLayout.setVisibility(RelativeLayout.GONE);
                mHomeitemListLL.setVisibility(LinearLayout.GONE);
                mSearchResultProgress.setVisibility(ProgressBar.GONE);
                mSearchContainer.setVisibility(RelativeLayout.VISIBLE);


            } else {
                mHomeitemListLL.setVisibility(LinearLayout.VISIBLE);
            }
            mSearchItemAdapter = new SearchItemAdapter(MainActivityRevamp.this,
                    R.layout.search_item_layout, searchItems, false);
            mSearchList.setAdapter(mSearchItemAdapter);
            Utils.setListViewHeightBasedOnChildren(mSearchList);
            mcursor.close();
        } else if (mcursor != null) {
            mcursor.close();
        }

    }

    // Handling click on search item
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // urlText stays "" when no page is opened, as for an attraction without a numeric placeID
        // or an unmatched type.
        String urlText = "";

        InputMethodManager imm = (InputMethodManager) MainActivityRevamp.this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mSearchBar.getWindowToken(), 0);

        SearchResultItem item = mSearchItemAdapter.getItem(position);
        SQLiteDatabase writeDB = mDB.getWriteDatabase();
        // Looks up the picked item by search_id to choose between update and insert.
        Cursor mcursor = writeDB.query("SearchItems", null, "search_id =? ", new String[]{item.getId()}, null, null, null);
        if (mTrackEvent != null) {
            mTrackEvent.trackEvent(TAG, TAG, "Search",
                    "search hit:" + item.getName());
            mTrackEvent.logSearchEvent(MainActivityRevamp.this, "HomeScreen", TAG, "Successful Search");
        }
        ContentValues mContentValues = new ContentValues();
        mContentValues.put("search_id", item.getId());
        mContentValues.put("name", item.getName());
        mContentValues.put("place_code", item.getPlaceCode());
        mContentValues.put("placeID", item.getPlaceID());
        // The fresh timestamp moves the item to the top of loadPreviousSearch's newest-first list.
        mContentValues.put("timestamp", System.currentTimeMillis());
        mContentValues.put("type", item.getType());
        Log.e("cvs", mcursor.getCount() + "");
        if (mcursor.getCount() > 0) {
            writeDB.update("SearchItems", mContentValues, "search_id =? ", new String[]{item.getId()});
        } else {
            writeDB.insert("SearchItems", null, mContentValues);
        }


        mcursor.close();
        // Types are matched ignoring case; Destination, State and Country open their screen with
        // the place code, while Attraction also needs a digits-only placeID. Other types open
        // nothing but are still logged below.
        if (item.getType().equalsIgnoreCase("Destination")) {
            urlText = "https://app.travelguide.example/places/" + item.getPlaceCode().toLowerCase();
            Intent mIntent = new Intent(MainActivityRevamp.this,
                    DestinationActivity.class);
            mIntent.putExtra("place_code", item.getPlaceCode());
            startActivity(mIntent);
        } else if (item.getType().equalsIgnoreCase("Attraction")) {
            Intent mIntent = new Intent(MainActivityRevamp.this,
                    ThingsToDoFullscreenActivity.class);
            mIntent.putExtra("place_code", item.getPlaceCode());
            mIntent.putExtra("attraction_name", item.getName());
            String placeID = item.getPlaceID();
            if (placeID == null || TextUtils.isEmpty(placeID)
                    || !TextUtils.isDigitsOnly(placeID)) {
                Toast.makeText(getApplicationContext(),
                        R.string.invalidAttraction, Toast.LENGTH_SHORT).show();
            } else {
                int attractionCode = Integer.parseInt(placeID);
                mIntent.putExtra("attraction_data", attractionCode);
                startActivity(mIntent);
                // urlText ends with the lower-cased place code and "/a-sightseeing-" plus the id,
                // for example "/a-sightseeing-123.html" for placeID "123".
                urlText = "https://app.travelguide.example/places/" + item.getPlaceCode().toLowerCase() + "/a-sightseeing-" + attractionCode + ".html";
            }
        } else if (item.getType().equalsIgnoreCase("State")) {
            urlText = "https://app.travelguide.example/state/" + item.getPlaceCode().toLowerCase();
            Intent mIntent = new Intent(MainActivityRevamp.this,
                    StateActivity.class);
            mIntent.putExtra("state_code", item.getPlaceCode());
            startActivity(mIntent);
        } else if (item.getType().equalsIgnoreCase("Country")) {
            urlText = "https://app.travelguide.example/country/" + item.getPlaceCode().toLowerCase();

            Intent mIntent = new Intent(MainActivityRevamp.this,
                    CountryOverviewActivity.class);
            mIntent.putExtra("country_code", item.getPlaceCode());
            startActivity(mIntent);
        }
        // name and urlText go through Uri.encode, while placeID and type are appended as they are;
        // both listeners ignore the outcome.
        String urlLog = "https://app.travelguide.example/rest/utility/logSearchClick.hdfy?name=" + Uri.encode(item.getName()) +
                "&placeID=" + item.getPlaceID() + "&type=" + item.getType() + "&platform=app&uuid=" + prefs.getString("hardware_id", "") + "&url=" + Uri.encode(urlText);
        CustomRequestGet get = new CustomRequestGet(Method.GET, urlLog,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String string) {
                        Log.e("success", "success");
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }, 0, 0);
        mRequestQueue.add(get);


    }

    // Handle back press
    @Override
    public void onBackPressed() {
        // In search mode, back first clears typed text, then on the next press closes search when
        // the results or no-results view is showing; with empty text and neither view showing, the
        // press does nothing. Outside search mode the default back handling runs.
        if (mIsSearchEnabled) {
            if (TextUtils.isEmpty(mSearchBar.getText().toString())) {
                if (mSearchContainer.getVisibility() == View.VISIBLE || mNoResultsLayout.getVisibility() == View.VISIBLE) {
                    mIsSearchEnabled = false;
                    mSearchBar.setText("");
                    mSearchBar.clearFocus();
                    mNoResultsLayout.setVisibility(View.GONE);
                    mSearchContainer.setVisibility(View.GONE);
                    mHomeitemListLL.setVisibility(View.VISIBLE);
                    mSearchBar.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.search, 0);
                    Utils.hideSoftKeyboard(MainActivityRevamp.this);
                }
            } else
                mSearchBar.setText("");
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Trims before encoding, so "ab " and "ab" build the same URL and whitespace-only text sends
     * nothing; the uuid parameter carries the stored "hardware_id".
     */
    private void buildQueryNew(String newQuery) {
        String searchUrl = null;
        String encodedQuery = newQuery.trim();
        if (TextUtils.isEmpty(encodedQuery))
            return;
        try {
            searchUrl = "https://app.travelguide.example/rest/utility/getSearchResultV2.hdfy?query="
                    + URLEncoder.encode(encodedQuery, "utf-8") + "&uuid=" + prefs.getString("hardware_id", "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (searchUrl == null)
            return;

        if (TextUtils.isEmpty(searchUrl))
            return;
        performServerSearch(PERFORM_SEARCH, searchUrl);
    }

    /**
     * Cancels every request tagged TAG before queuing the new one, so at most one tagged search is
     * in flight and replies to older queries never reach displaySearchresults.
     */
    private void performServerSearch(final int requestCode, final String searchURL) {
        LogUtils.logDebug(TAG, "query performed: " + System.currentTimeMillis());
        CustomRequestGet get = new CustomRequestGet(Method.GET, searchURL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String searchResponse) {
                        // Also closes the progress dialog from onCreate if it is still showing.
                        Utils.hideProgressDialog();
                        List<SearchResultItem> searchList = getSearchList(searchResponse);
                        displaySearchresults(searchList);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog gets this call's code and URL so its retry can resend exactly this
                // search through retryRequest; it is not added once the activity is finishing.
                final NoInternetDialog dialog = NoInternetDialog.newInstance(requestCode, searchURL);
                if (!MainActivityRevamp.this.isFinishing()) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(dialog, null);
                    transaction.commitAllowingStateLoss();
                }
                if (mTrackEvent != null)
                    mTrackEvent.trackEvent(TAG, TAG, error.getClass().getSimpleName(), "ServiceHandler: performServerSearch");
                logHomeEventToFirebase("Search Server Error in" + error.getClass().getSimpleName());
            }
        });
        mRequestQueue.cancelAll(TAG);
        get.setTag(TAG);
        mRequestQueue.add(get);
    }

    // Handle clicks for each element in the page


    @Override
    public void onClick(View clickedView) {
        switch (clickedView.getId()) {
            // Same close logic as the search bar's end drawable and onBackPressed.
            case R.id.clear_search:
                if (TextUtils.isEmpty(mSearchBar.getText().toString())) {
                    if (mSearchContainer.getVisibility() == View.VISIBLE || mNoResultsLayout.getVisibility() == View.VISIBLE) {
                        mIsSearchEnabled = false;
                        mSearchBar.setText("");
                        mSearchBar.clearFocus();
                        mNoResultsLayout.setVisibility(View.GONE);
                        mSearchContainer.setVisibility(View.GONE);
                        mHomeitemListLL.setVisibility(View.VISIBLE);
                        mSearchBar.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.search, 0);
                        Utils.hideSoftKeyboard(MainActivityRevamp.this);
                    }
                } else
                    mSearchBar.setText("");
                break;

            case R.id.fab_tint_layout:
                mFABMenu.collapse();
                break;
            case R.id.retry_button:
                fetchHomePageListData();
                break;

            case R.id.drawer_icon:
                logHomeEventToFirebase("Drawer Icon Clicked");
                if (mDrawerLayout.isDrawerOpen(mDrawerElementsContainer)) {
                    mDrawerLayout.closeDrawer(mDrawerElementsContainer);
                } else {
                    mDrawerLayout.openDrawer(mDrawerElementsContainer);
                }
                break;


            case R.id.user_image:
            // Reads credentials from prefs at click time rather than from the fields. Signed-in
            // users open their profile with ids and name; others go to LoginScreen under
            // LOGIN_REQUEST_MAIN_ACTIVITY.
            case R.id.user_name:
                logHomeEventToFirebase("Drawer Item :user image clicked");
                if (mDrawerLayout.isDrawerOpen(mDrawerElementsContainer)) {
                    mDrawerLayout.closeDrawer(mDrawerElementsContainer);
                }
                if (mTrackEvent != null)
                    mTrackEvent.trackEvent(TAG, TAG, "Login",
                            "login initiate");
                String userId = prefs.getString("user_id", "");
                String userHash = prefs.getString("user_hash", "");
                if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userHash)) {
                    Intent mProfileActivityIntent = new Intent(MainActivityRevamp.this,
                            ProfilePageActivity.class);
                    mProfileActivityIntent.putExtra("user_id",
                            userId);
                    mProfileActivityIntent.putExtra("fb_user_id", prefs.getString("fb_user_id", ""));
                    mProfileActivityIntent.putExtra("fb_user_name", prefs
                            .getString("fb_user_name", ""));
                    startActivity(mProfileActivityIntent);
                } else {
                    Intent loginIntent = new Intent(MainActivityRevamp.this, LoginScreen.class);
                    startActivityForResult(loginIntent, LOGIN_REQUEST_MAIN_ACTIVITY);
                }


                break;
            case R.id.ic_homepage_avatar:
                String userIdHomePageHeader = prefs.getString("user_id", "");
                String userHashHomePageHeader = prefs.getString("user_hash", "");
                if (!TextUtils.isEmpty(userIdHomePageHeader) && !TextUtils.isEmpty(userHashHomePageHeader)) {
                    if (mTrackEvent != null)
                        logHomeEventToFirebase("User Header Profile Icon Clicked To See Profile");
                    Intent mProfileActivityIntent = new Intent(this,
                            ProfilePageActivity.class);
                    mProfileActivityIntent.putExtra("user_id",
                            userIdHomePageHeader);
                    mProfileActivityIntent.putExtra("fb_user_id", prefs.getString("fb_user_id", ""));
                    mProfileActivityIntent.putExtra("fb_user_name", prefs
                            .getString("fb_user_name", ""));
                    startActivity(mProfileActivityIntent);
                } else {
                    if (mTrackEvent != null)
                        logHomeEventToFirebase("User Header Profile Icon Clicked To Login");
                    startActivityForResult(new Intent(this, LoginScreen.class), LOGIN_REQUEST_MAIN_ACTIVITY);
                }
                break;

            case R.id.friends_layout:
                logHomeEventToFirebase("Drawer Item :friends clicked");
                if (mDrawerLayout.isDrawerOpen(mDrawerElementsContainer)) {
                    mDrawerLayout.closeDrawer(mDrawerElementsContainer);
                }
                if (mTrackEvent != null)
                    mTrackEvent.trackEvent(TAG, TAG,
                            "Friends activity", "click wishlist");
                // Friends, wishlist and recently browsed test the fields mUserId and mUserHash,
                // kept current by fetchHomePageDataAfterPermissionAction, onActivityResult and
                // confirmSignOut. Without them InstigateSignInDialog is shown, whose login
                // callbacks are implemented further down.
                if (TextUtils.isEmpty(mUserHash) || TextUtils.isEmpty(mUserId)) {
                    InstigateSignInDialog dialog = InstigateSignInDialog
                            .newInstance();
                    if (!isFinishing())
                        dialog.show(getSupportFragmentManager(), null);
                } else {
                    Intent mIntent = new Intent(MainActivityRevamp.this,
                            FriendsActivity.class);
                    startActivity(mIntent);
                }
                break;

            case R.id.profile_rate_us:
                logHomeEventToFirebase("Drawer Item :rate us clicked");
                if (mDrawerLayout.isDrawerOpen(mDrawerElementsContainer)) {
                    mDrawerLayout.closeDrawer(mDrawerElementsContainer);
                }
                Uri uri = Uri.parse("market://details?id=com.melvolix.andorid.app.melvolix");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                // The store app's market URI is tried first; when no app handles it, the web
                // listing opens instead.
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.melvolix.andorid.app.melvolix")));
                }
                break;

            case R.id.profile_settings:
                logHomeEventToFirebase("Drawer Item :setting clicked");
                if (mDrawerLayout.isDrawerOpen(mDrawerElementsContainer)) {
                    mDrawerLayout.closeDrawer(mDrawerElementsContainer);
                }
                if (mTrackEvent != null)
                    mTrackEvent.trackEvent(TAG, TAG,
                            "Settings", "click settings");
                Intent mSettingsIntent = new Intent(getApplicationContext(),
                        SettingsActivity.class);
                startActivity(mSettingsIntent);
                break;

            // Shares a plain-text message built from a string resource and the store listing URL
            // through ACTION_SEND.
            case R.id.profile_share:
                logHomeEventToFirebase("Drawer Item :share clicked");
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        getString(R.string.decathlon_share_text)
                                + " http://play.google.com/store/apps/details?id=com.melvolix.andorid.app.melvolix");
                shareIntent.setType("text/plain");
                startActivity(shareIntent);

                break;

            case R.id.profile_wishlist:
                logHomeEventToFirebase("Drawer Item :wish list clicked");
                if (mDrawerLayout.isDrawerOpen(mDrawerElementsContainer)) {
                    mDrawerLayout.closeDrawer(mDrawerElementsContainer);
                }
                if (mTrackEvent != null)
                    mTrackEvent.trackEvent(TAG, TAG,
                            "Wishlist", "click wishlist");
                if (TextUtils.isEmpty(mUserHash) || TextUtils.isEmpty(mUserId)) {
                    InstigateSignInDialog dialog = InstigateSignInDialog
                            .newInstance();
                    if (!isFinishing())
                        dialog.show(getSupportFragmentManager(), null);
                } else {
                    Intent mIntent = new Intent(MainActivityRevamp.this,
                            WishlistActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.recently_browsed:
                logHomeEventToFirebase("Drawer Item :recently browsed clicked");
                if (mDrawerLayout.isDrawerOpen(mDrawerElementsContainer)) {
                    mDrawerLayout.closeDrawer(mDrawerElementsContainer);
                }
                if (mTrackEvent != null)
                    mTrackEvent.trackEvent(TAG, TAG,
                            "Recently Browsed", "click wishlist");
                if (TextUtils.isEmpty(mUserHash) || TextUtils.isEmpty(mUserId)) {
                    InstigateSignInDialog dialog = InstigateSignInDialog
                            .newInstance();
                    if (!isFinishing())
                        dialog.show(getSupportFragmentManager(), null);
                } else {
                    Intent mIntent = new Intent(MainActivityRevamp.this,
                            BrowsedActivity.class);
                    startActivity(mIntent);
                }
                break;

            case R.id.offline_layout:
                logHomeEventToFirebase("Drawer Item :saved offline clicked");
                if (mDrawerLayout.isDrawerOpen(mDrawerElementsContainer)) {
                    mDrawerLayout.closeDrawer(mDrawerElementsContainer);
                }
                Intent savedIntent = new Intent(this, SavedDestinationsActivity.class);
                startActivity(savedIntent);
                break;

            case R.id.profile_sign_in:
                logHomeEventToFirebase("Drawer Item :sign in clicked");
                if (mDrawerLayout.isDrawerOpen(mDrawerElementsContainer)) {
                    mDrawerLayout.closeDrawer(mDrawerElementsContainer);
                }
                if (mTrackEvent != null)
                    mTrackEvent.trackEvent(TAG, TAG, "Login",
                            "login initiate");
                Intent loginIntent = new Intent(MainActivityRevamp.this, LoginScreen.class);
                startActivityForResult(loginIntent, LOGIN_REQUEST_MAIN_ACTIVITY);

                break;

            case R.id.profile_sign_out:
                logHomeEventToFirebase("Drawer Item :sign out clicked");
                if (mDrawerLayout.isDrawerOpen(mDrawerElementsContainer)) {
                    mDrawerLayout.closeDrawer(mDrawerElementsContainer);
                }
                if (mTrackEvent != null)
                    mTrackEvent.trackEvent(TAG, TAG, "Signout",
                            "initiate signout");
                // Sign-out only happens when the dialog calls confirmSignOut.
                ConfirmSignOutDialog confirmSignOutDialog = ConfirmSignOutDialog
                        .newInstance();
                if (!isFinishing())
                    confirmSignOutDialog.show(getSupportFragmentManager(),
                            null);

                break;

            case R.id.long_vacation_container:
                logHomeEventToFirebase("Long Vacation Clicked");
                startActivity(new Intent(MainActivityRevamp.this, LongTripActivity.class));
                break;

            case R.id.weekend_getaway_container:
                logHomeEventToFirebase("Weekend Getaways Clicked");
                startActivity(new Intent(MainActivityRevamp.this, WeekendGetawayActivity.class));
                break;

            case R.id.explore_container:
                logHomeEventToFirebase("Explore Clicked");
                startActivity(new Intent(MainActivityRevamp.this, ExploreHolidayOptionsActivity.class));
                break;

            case R.id.melvolix_now_container:
                logHomeEventToFirebase("Melvolix Now Clicked");
                startActivity(new Intent(MainActivityRevamp.this, MelvolixNowActivity.class));
                break;

            case R.id.home_city_name:
                launchSelectOriginCityActivity();
                break;

            // Review and question both open TempActivity; the "add_review_question" extra tells it
            // which one.
            case R.id.add_review_fab:
                logHomeEventToFirebase("Add Review Fab Clicked");
                mFABMenu.collapse();
                Intent addReviewIntent = new Intent(MainActivityRevamp.this, TempActivity.class);
                addReviewIntent.putExtra("add_review_question", "review");
                startActivity(addReviewIntent);
                break;

            case R.id.add_question_fab:
                logHomeEventToFirebase("Add Question Fab clicked");
                mFABMenu.collapse();
                Intent addQuestionIntent = new Intent(MainActivityRevamp.this, TempActivity.class);
                addQuestionIntent.putExtra("add_review_question", "question");
                startActivity(addQuestionIntent);
                break;

            default:
                break;
        }
    }


    // Handle drawer actions

    @Override
    public void onDrawerOpened(View drawerView) {
        if (mTrackEvent != null)
            mTrackEvent.trackEvent(TAG, TAG, "Drawer",
                    "drawer open");
        // Keeps the soft keyboard hidden while the drawer is open.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        if (mTrackEvent != null)
            mTrackEvent.trackEvent(TAG, TAG, "Drawer",
                    "drawer close");
    }


    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    /**
     * Uses LOGIN_REQUEST_MAIN_ACTIVITY, so a successful login reloads the home page through
     * onActivityResult.
     */
    @Override
    public void loginFromFacebook() {
        startActivityForResult(new Intent(MainActivityRevamp.this, LoginScreen.class), LOGIN_REQUEST_MAIN_ACTIVITY);
    }

    @Override
    public void loginFromGoogle() {
        startActivityForResult(new Intent(MainActivityRevamp.this, LoginScreen.class), 101);
    }


    /**
     * Ends the Facebook login session, then clears the stored credentials.
     */
    @Override
    public void confirmSignOut() {
        LoginManager.getInstance().logOut();
        SharedPreferences mPref = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor mEditor = mPref.edit();
        mEditor.putString("user_hash", "");
        mEditor.putString("user_id", "");
        mEditor.putString("fb_user_name", "");
        // Putting null removes the key, so later getString calls return their default; the fields
        // re-read below therefore all become "".
        mEditor.putString("fb_user_id", null);
        mEditor.apply();
        if (mTrackEvent != null)
            mTrackEvent.trackEvent(TAG, TAG, "Signout",
                    "signout complete");
        mUserImage.setImageResource(R.drawable.temp_user_image);
        mUserName.setText("Sign In");
        mUserId = mPref.getString("user_id", "");
        mUserHash = mPref.getString("user_hash", "");
        mUserFbName = mPref.getString("fb_user_name", "");
        mUserFbId = mPref.getString("fb_user_id", "");
        toggleSignInSignOut();
        Toast.makeText(MainActivityRevamp.this,
                R.string.confirmation_sign_out, Toast.LENGTH_SHORT)
                .show();
        // Refetches the home page so its URL no longer carries the old user id and hash.
        fireFreshRequest();

    }

    /**
     * Drives the drawer from prefs: a non-empty id and hash mean signed in. The signed-out branch
     * leaves the wishlist row's visibility unchanged.
     */
    private void toggleSignInSignOut() {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());
        String userHash = prefs.getString("user_hash", "");
        String userId = prefs.getString("user_id", "");
        if (TextUtils.isEmpty(userHash) || TextUtils.isEmpty(userId)) {
            isLoggedIn = false;
            mSignOutLayout.setVisibility(View.GONE);
            mSignInLayout.setVisibility(View.VISIBLE);
        } else {
            isLoggedIn = true;
            mSignInLayout.setVisibility(View.GONE);
            mWishlistLayout.setVisibility(View.VISIBLE);
            mSignOutLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // The keyboard is hidden for any returning activity, but only RESULT_OK results are acted
        // on.
        Utils.hideSoftKeyboard(MainActivityRevamp.this);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Credentials are read back from prefs into the fields, and the home page is
                // fetched again with them.
                case LOGIN_REQUEST_MAIN_ACTIVITY:
                    isLoggedIn = true;
                    mUserId = prefs.getString("user_id", "");
                    mUserHash = prefs.getString("user_hash", "");
                    mUserFbName = prefs.getString("fb_user_name", "");
                    mUserFbId = prefs.getString("fb_user_id", "");
                    fireFreshRequest();
                    logHomeEventToFirebase("Success Full Login");
                    break;

                case CHANGE_ORIGIN_LOCATION:
                    SharedPreferences.Editor editor1 = prefs.edit();
                    mPlaceName = data.getStringExtra("place_name");
                    mPlaceCode = data.getStringExtra("place_code");
                    // The double is kept as a string for this fetch's URL but saved to prefs as a
                    // float, so a later launch may send fewer digits: 12.971598765 is stored as
                    // about 12.971599.
                    mLatitude = data.getDoubleExtra("place_latitude", 28) + "";
                    mLongitude = data.getDoubleExtra("place_longitude", 77) + "";
                    editor1.putString("origin_city_name", mPlaceName);
                    editor1.putString("origin_city_place_code", mPlaceCode);
                    editor1.putFloat("origin_city_latitude", Float.parseFloat(mLatitude));
                    editor1.putFloat("origin_city_longitude", Float.parseFloat(mLongitude));
                    editor1.apply();
                    mHomeCityName.setText(Utils.getFirstName(mPlaceName));
                    // Marks the prompt as shown, so after a manual origin change only the
                    // three-day or 40 km rules in lastShownTimeAndLocation can show it again.
                    prefs.edit().putBoolean("prompt_shown", true).apply();
                    fireFreshRequest();
                    if (mTrackEvent != null)
                        logHomeEventToFirebase("Change Origin To :" + mPlaceName);
                    break;
            }
        }
    }

    /**
     * Nulling the data makes fetchHomePageListData send a request; RemindTask also finds no data
     * on its next tick and cancels the timer.
     */
    private void fireFreshRequest() {
        Utils.showProgressDialog(this, false);
        mHomePageData = null;
        fetchHomePageListData();
    }

    public void launchSelectOriginCityActivity() {
        if (mTrackEvent != null) {
            logHomeEventToFirebase("ChangeOriginfrom" + mHomeCityName.getText().toString());
            mTrackEvent.trackEvent(TAG, TAG, "local filter",
                    "change origin");
        }
        Intent mIntent = new Intent(MainActivityRevamp.this,
                SelectOriginCityActivity.class);
        mIntent.putExtra("title_name", getString(R.string.home_city_title));
        // The result comes back through onActivityResult under CHANGE_ORIGIN_LOCATION.
        startActivityForResult(mIntent, CHANGE_ORIGIN_LOCATION);
    }

    /**
     * Moves the cover pager once per tick and stops after the last page. With 4 cover items and
     * pageSwitcher(5), ticks at 10, 15, 20 and 25 s select pages 0 to 3 (the first selects the
     * page already shown), and the tick at 30 s finds page 4 past the end and cancels.
     */
    class RemindTask extends TimerTask {

        @Override
        public void run() {

            // As the TimerTask run on a separate thread from UI thread we have
            // to call runOnUiThread to do work on UI thread.
            runOnUiThread(new Runnable() {
                public void run() {
                    // Missing data also cancels the timer, which covers fireFreshRequest nulling
                    // it while the timer runs.
                    if (Utils.isNotEmpty(mHomePageData)) {
                        if (page > mHomePageData.get(0).getItems().size() - 1) {
                            timer.cancel();
                        } else {
                            mHomeCoverVP.setCurrentItem(page++);
                        }
                    } else {
                        timer.cancel();
                    }
                }
            });

        }
    }

    /**
     * Routes a cover link by substring, first match wins: "/blog" or "/pages/" opens the web view
     * with the full URL; "collections" passes only the last path segment after dropping one
     * trailing slash, so "/collections/beach-trips/" gives "beach-trips"; then "places", "/state/"
     * and "/country/" extract a code. Anything else does nothing.
     */
    public void handleIntent(String url) {
        if (url.contains("/blog") || url.contains("/pages/")) {
            Intent intent = new Intent(MainActivityRevamp.this, BlogWebViewActivity.class);
            intent.putExtra("collection_url", url);
            startActivity(intent);
        } else if (url.contains("collections")) {
            if (url.endsWith("/")) {
                url = url.substring(0, url.length() - 1);
            }

            Intent intent = new Intent(MainActivityRevamp.this, CollectionActivity.class);
            intent.putExtra("collection_url", url.substring(url.lastIndexOf("/") + 1));
            startActivity(intent);

        } else if (url.contains("places")) {
            handleDestinationPages(url);
        } else if (url.contains("/state/"))
            handleStatePages(url);
        else if (url.contains("/country/")) {
            handleCountryPages(url);
        }

    }

    /**
     * An empty code reopens the home screen; otherwise the code is passed as found, without
     * changing its case.
     */
    private void handleCountryPages(String url) {
        String placeCode = getPlaceCode(url, "country");
        if (Utils.isEmpty(placeCode)) {
            openHomePage();
            return;
        }
        Intent destinationIntent = new Intent(MainActivityRevamp.this,
                CountryOverviewActivity.class);
        destinationIntent.putExtra("country_code", placeCode);
        startActivity(destinationIntent);
    }

    private void handleStatePages(String url) {
        String placeCode = getPlaceCode(url, "state");
        if (Utils.isEmpty(placeCode)) {
            openHomePage();
            return;
        }
        Intent destinationIntent = new Intent(MainActivityRevamp.this,
                StateActivity.class);
        destinationIntent.putExtra("state_code", placeCode);
        startActivity(destinationIntent);
    }

    private void handleDestinationPages(String url) {
        String placeCode = getPlaceCode(url, "places");
        if (Utils.isEmpty(placeCode)) {
            openHomePage();
            return;
        }
        // Destination codes are upper-cased before DestinationActivity opens, unlike state and
        // country codes.
        placeCode = placeCode.toUpperCase();
        Intent destinationIntent = new Intent(MainActivityRevamp.this,
                DestinationActivity.class);
        destinationIntent.putExtra("place_code", placeCode);
        startActivity(destinationIntent);
    }

    /**
     * Returns the path segment after the first slash following prefix, up to the next slash or the
     * end. Example: "/places/abc/info" with "places" gives "abc", while "/places/" gives "", which
     * the handlers treat as empty and answer by reopening the home screen.
     */
    private String getPlaceCode(String url, String prefix) {
        int startIndex = url.indexOf(prefix);
        startIndex = url.indexOf("/", startIndex) + 1;
        int endIndex = url.indexOf("/", startIndex);
        if (endIndex < 0) {
            endIndex = url.length();
        }
        return url.substring(startIndex, endIndex);
    }

    /**
     * Starts a fresh instance of this activity and finishes the current one.
     */
    private void openHomePage() {
        Intent intent = new Intent(MainActivityRevamp.this, MainActivityRevamp.class);
        startActivity(intent);
        finish();
    }

    /**
     * Sends a select event under the screen name "HomeScreen" through TrackEvent, and does nothing
     * when mTrackEvent is null.
     */
    public void logHomeEventToFirebase(String event) {
        if (mTrackEvent != null)
            mTrackEvent.logSelectEventToFirebase(MainActivityRevamp.this, "HomeScreen", TAG, event);
    }

    /**
     * Same for scroll events; s, s1 and the flag are passed through unchanged.
     */
    public void logHomeScrolledEventFirebase(String s, String s1, boolean value) {
        if (mTrackEvent != null)
            mTrackEvent.logScrollActionsToFirebase(MainActivityRevamp.this, "HomeScreen", TAG, s, s1, value);

    }


}
