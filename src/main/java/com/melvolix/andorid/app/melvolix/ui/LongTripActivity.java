/*
 * Shows a paged list of long-trip holiday options and lets the user narrow it by trip length,
 * region, sort order and a separate filter screen, with an autocomplete search mode over the same
 * screen. Every page request posts the shared mFilterObject as JSON along with origin coordinates,
 * user credentials and mCurrentPage. Paging is gated by apiFired and doNotFireMore, and
 * fireFreshRequest is the single reset path: it cancels page requests, clears the list and fetches
 * page 0 again. In search mode each edit runs buildQueryNew, then performServerSearch, then
 * getSearchList, then displaySearchresults. An empty search box shows history from the SearchItems
 * table, and tapping a result stores it there before opening a screen chosen by its type.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.etiennelawlor.quickreturn.library.enums.QuickReturnViewType;
import com.etiennelawlor.quickreturn.library.listeners.QuickReturnListViewOnScrollListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.adapters.HolidayOptionsAdapter;
import com.melvolix.andorid.app.melvolix.adapters.SearchItemAdapter;
import com.melvolix.andorid.app.melvolix.model.SearchResultItem;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestPost;
import com.melvolix.andorid.app.melvolix.utils.MelvolixDB;
import com.melvolix.andorid.app.melvolix.utils.LogUtils;
import com.melvolix.andorid.app.melvolix.utils.OpenDetailActivity;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.response.pojo.MelvolixListFilterObject;
import com.melvolix.response.pojo.MelvolixListResponseVO;
import com.melvolix.response.pojo.MelvolixSortCriterion;
import com.melvolix.response.pojo.MelvolixSortObject;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for its own clicks, the slider, both lists' item taps and the sort, region,
 * sign-in and retry dialogs, so each of those callbacks lands in a method of this class.
 */
public class LongTripActivity extends AppCompatActivity implements View.OnClickListener, NoInternetDialog.RetryRequest,
        InstigateSignInDialog.LoginFacebookListener, SortByDialogWeekendGetaway.SortByDialogListener,
        SeekBar.OnSeekBarChangeListener, AdapterView.OnItemClickListener, SelectRegionDialogRevamp.SelectRegionDialogListener {
    public static final String TAG = LongTripActivity.class.getSimpleName();
    /**
     * Request codes let onActivityResult tell the login screen's result apart from the filter
     * screen's result.
     */
    private static final int LOGIN_REQUEST = 101;
    private static final int FILTER_REQUEST = 102;
    /**
     * Request code that onActivityResult answers by reading a place name, code and coordinates and
     * reloading from page 0.
     */
    private final int CHANGE_ORIGIN_LOCATION = 201;
    /**
     * Latitude and longitude are kept as strings because they go straight into the form
     * parameters; the preference floats default to 0, which becomes "0.0".
     */
    private String mLatitude;
    private String mLongitude;
    private String mUserId;
    private String mUserHash;
    private String mPlaceCode;
    private String mPlaceName;
    private String mRegionName;
    private ListView mLongTripsListView;
    private ListView mSearchList;
    private ProgressBar mSearchResultProgress;
    private RequestQueue mRequestQueue;
    private List<MelvolixListResponseVO> mLongTripsList;
    private HolidayOptionsAdapter mLongTripsOptionsAdapter;
    private TextView mOriginTextView;
    private SeekBar mNumDaysSeekBar;
    private TextView mDaysSelectedTextView;
    private TextView mDestinationNameTV;
    private LinearLayout mQuickReturn;
    private ImageView mSearchIcon;
    private EditText mSearchBar;
    private RelativeLayout mNoResultsLayout;
    private MelvolixDB mDB;
    /**
     * True while the search bar and result list replace the trip list; the back arrow and
     * onBackPressed check it to leave search instead of finishing.
     */
    boolean isSearchEnabled = false;
    private SearchItemAdapter mSearchItemAdapter;
    private SharedPreferences prefs;
    private TextView mEmptyListTextView;
    /**
     * Zero-based page number sent as pageNum; page 0 uses the full-screen progress dialog, later
     * pages use the footer spinner.
     */
    private int mCurrentPage;
    /**
     * Number of rows from the end at which the next page is requested. For example, with a header
     * and 50 trips (51 rows), a load starts once the first visible row index plus the visible
     * count reaches 46.
     */
    private int visibleThreshold = 5;
    /**
     * True while a page request is outstanding, so scrolling cannot queue a second one; it starts
     * true because onCreate fires the first request itself, and a page response clears it.
     */
    private boolean apiFired = true;
    /**
     * Set once a short or empty page arrives. After that, scrolling requests no more pages until a
     * fresh request starts.
     */
    private boolean doNotFireMore = false;
    /**
     * One footer view, reused for every page request: it is added before each request and removed
     * when the response or error arrives.
     */
    private View mFooterView;
    private ProgressBar mBottomProgressBar;
    private TrackEvent mTrackEvent;
    /**
     * Filter state serialized into every page request; the filter screen replaces it wholesale,
     * while the slider, sort and region callbacks change single fields.
     */
    MelvolixListFilterObject mFilterObject;

    private int mDaysSelected;
    /**
     * Slider values are rounded to a multiple of this step. With 1 they pass through unchanged;
     * with a step of 2, a value of 7 would become round(3.5) * 2 = 8.
     */
    public static final int PROGRESS_STEP_SIZE = 1;

    /**
     * Upper bound of the days slider, also sent to the filter screen so both use the same range.
     */
    private static final int MAX_DAYS = 20;
    /**
     * Request code handed to NoInternetDialog so retryRequest can resend a failed search.
     */
    private static final int PERFORM_SEARCH = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long_trip);
        // Database handle used only for the SearchItems history table.
        mDB = MelvolixDB.getDatabase(getApplicationContext());
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        View mNavigationBack = findViewById(R.id.back_button_image);
        mNavigationBack.setOnClickListener(this);

        mDestinationNameTV = (TextView) this.findViewById(R.id.destination_name);

        mTrackEvent = new TrackEvent(this);

        mFilterObject = new MelvolixListFilterObject();

        // The header holds the origin label and days slider. It is added before setAdapter, which
        // older platform versions require for header views.
        View headerView = LayoutInflater.from(this).inflate(R.layout.long_trips_header, null);
        // The footer is inflated once here and added and removed around each page request.
        mFooterView = LayoutInflater.from(this).inflate(R.layout.holiday_options_bottom_progress_bar, null);
        mBottomProgressBar = (ProgressBar) mFooterView.findViewById(R.id.progress_bar);
        mDestinationNameTV = (TextView) this.findViewById(R.id.destination_name);
        mLongTripsListView = (ListView) this.findViewById(R.id.nearby_list);
        mEmptyListTextView = (TextView) this.findViewById(R.id.nearby_list_empty_view);
        mSearchList = (ListView) this.findViewById(R.id.search_result_list);
        mSearchIcon = (ImageView) this.findViewById(R.id.search_icon);
        mSearchBar = (EditText) this.findViewById(R.id.search_bar);
        mNoResultsLayout = (RelativeLayout) this.findViewById(R.id.no_results_container);
        mLongTripsList = new ArrayList<>();
        mLongTripsOptionsAdapter = new HolidayOptionsAdapter(this, R.layout.holiday_option_list_item, mLongTripsList);
        mLongTripsListView.addHeaderView(headerView);
        mLongTripsListView.setAdapter(mLongTripsOptionsAdapter);

        mOriginTextView = (TextView) headerView.findViewById(R.id.origin_name);
        mNumDaysSeekBar = (SeekBar) headerView.findViewById(R.id.days_seek_bar);
        mDaysSelectedTextView = (TextView) headerView.findViewById(R.id.days_selected);
        mSearchResultProgress = (ProgressBar) this.findViewById(R.id.search_result_progressbar);
        // Progress dialog shown before the first request; the page-0 path in
        // getLongTripsHolidayOptions shows it again and the response hides it.
        Utils.showProgressDialog(this, false);

        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue();

        // Origin coordinates, place code and credentials come from default preferences; missing
        // values become "0.0" or an empty string and are sent as they are.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        mLongitude = prefs.getFloat("origin_city_longitude", 0) + "";
        mLatitude = prefs.getFloat("origin_city_latitude", 0) + "";
        mPlaceCode = prefs.getString("origin_city_place_code", "");
        mPlaceName = prefs.getString("origin_city_name", "");
        // The label starts as the all-regions text, matching the filter object, which has no
        // region set yet.
        mRegionName = "All Over India";
        mUserId = prefs.getString("user_id", "");
        mUserHash = prefs.getString("user_hash", "");

        mOriginTextView.setText(mRegionName);
        mOriginTextView.setOnClickListener(this);

        // Progress is set before the listener is attached, so this initial value of 4 does not
        // trigger onProgressChanged and a second request; the filter gets the same 4 by hand.
        mNumDaysSeekBar.setMax(MAX_DAYS);
        mNumDaysSeekBar.setProgress(4);
        mDaysSelectedTextView.setText("" + 4 + " days");

        mFilterObject.setNumberOfDays("" + 4);
        mNumDaysSeekBar.setOnSeekBarChangeListener(this);


        // Fetches page 0. apiFired is already true, so the scroll listener cannot fire a duplicate
        // while this request is out.
        getLongTripsHolidayOptions();

        mLongTripsListView.setOnItemClickListener(this);
        mSearchList.setOnItemClickListener(this);

        mQuickReturn = (LinearLayout) findViewById(R.id.quick_return);

        // A ListView accepts one scroll listener, so the quick-return listener that slides the
        // filter/sort bar is installed and paging is attached to it as an extra listener.
        QuickReturnListViewOnScrollListener scrollListener = new QuickReturnListViewOnScrollListener.Builder(QuickReturnViewType.FOOTER)
                .footer(mQuickReturn)
                .isSnappable(false)
                .minFooterTranslation(150)
                .build();
        scrollListener.registerExtraOnScrollListener(new ScrollChangeListener());
        mLongTripsListView.setOnScrollListener(scrollListener);

        findViewById(R.id.filter).setOnClickListener(this);
        findViewById(R.id.sortby).setOnClickListener(this);

        mSearchIcon.setOnClickListener(this);
        mSearchBar.addTextChangedListener(new SearchTextChangeListener());
    }

    /**
     * Trims the text and ignores blank input; otherwise it URL-encodes the text as UTF-8 (for
     * example "goa beach" becomes "goa+beach") and appends it to the search URL. An encoding
     * failure leaves url null, and no request is made.
     */
    private void buildQueryNew(String location) {
        location = location.trim();
        if (TextUtils.isEmpty(location)) {
            return;
        }
        String url=null;

        try {
                url = "https://api.tripguide.example/rest/utility/getSearchResultV2.hdfy?query="+ URLEncoder.encode(location,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if(url==null)
            return;
        if (!TextUtils.isEmpty(url)) {
            performServerSearch(PERFORM_SEARCH,url);
        }
    }

    /**
     * Sends the GET and routes the body through getSearchList into displaySearchresults. On error
     * it opens NoInternetDialog carrying the same request code and URL, so retryRequest can send
     * the identical query again.
     */
    private void performServerSearch(final int requestCode, final String url) {
        LogUtils.logDebug(TAG, "query performed: " + System.currentTimeMillis());
        CustomRequestGet stringRequest = new CustomRequestGet(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                List<SearchResultItem> autocompleteList = getSearchList(response);
                displaySearchresults(autocompleteList);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NoInternetDialog noInternetDialog = NoInternetDialog.newInstance(requestCode, url);
                // The dialog is added only while the activity is not finishing;
                // commitAllowingStateLoss lets the commit go through even after state has been
                // saved.
                if (!LongTripActivity.this.isFinishing()) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.add(noInternetDialog, null);
                    ft.commitAllowingStateLoss();
                }
                if (mTrackEvent != null) {
                    mTrackEvent.trackEvent(TAG, TAG, error.getClass().getSimpleName(), "ServiceHandler: performServerSearch");
                }
            }
        });
        // Cancelling by TAG drops any earlier search still queued, so a slower reply to an older
        // keystroke cannot overwrite newer results. Page requests use a different tag and are not
        // affected.
        mRequestQueue.cancelAll(TAG);
        stringRequest.setTag(TAG);
        mRequestQueue.add(stringRequest);
    }

    /**
     * Builds the form parameters from the current origin, credentials, page number and filter
     * JSON, and posts them. The response appends to mLongTripsList, so callers must clear that
     * list first when they want a fresh list, as fireFreshRequest does.
     */
    private void getLongTripsHolidayOptions() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("latitude", mLatitude);
        hashMap.put("longitude", mLongitude);
        hashMap.put("userId", mUserId);
        hashMap.put("userHash", mUserHash);
        hashMap.put("placeCode", mPlaceCode);
        hashMap.put("pageNum", mCurrentPage + "");
        hashMap.put("melvolixListFilter", new Gson().toJson(mFilterObject));

        // Page 0 blocks the screen with the dialog; later pages show only the footer spinner so
        // the loaded rows stay usable.
        if (mCurrentPage == 0) {
            mBottomProgressBar.setVisibility(View.GONE);
            Utils.showProgressDialog(this, false);

        } else {
            mBottomProgressBar.setVisibility(View.VISIBLE);
            Utils.hideProgressDialog();
        }
        // The footer is added on every call; fireFreshRequest removes it in a loop in case
        // overlapping calls added it more than once.
        mLongTripsListView.addFooterView(mFooterView);

        CustomRequestPost longTripsJsonObject = new CustomRequestPost(Request.Method.POST,
                "https://api.tripguide.example/rest/v2/content/getTripContent.hdfy", hashMap, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Clearing apiFired here lets the scroll listener request the next page once this
                // one is shown.
                apiFired = false;
                Utils.hideProgressDialog();
                Type type = new TypeToken<ArrayList<MelvolixListResponseVO>>() {
                }.getType();
                List<MelvolixListResponseVO> longTripsList = null;
                mLongTripsListView.removeFooterView(mFooterView);
                try {
                    // The body is parsed as a JSON array of trip options. If parsing throws, the
                    // user sees a toast, the raw response is tracked and the activity finishes.
                    longTripsList = new Gson().fromJson(response, type);
                } catch (Exception e) {
                    Toast.makeText(LongTripActivity.this,getString(R.string.try_later),Toast.LENGTH_LONG).show();
                    mTrackEvent.trackEvent(TAG, TAG, "crash", "response: " + response);
                    finish();
                }
                if (longTripsList != null && longTripsList.size() > 0) {
                    mLongTripsListView.setVisibility(View.VISIBLE);
                    mEmptyListTextView.setVisibility(View.GONE);
                    // A page shorter than 50 items is the last one
                    if (longTripsList.size() < 50) {
                        doNotFireMore = true;
                    }
                    // Only options that Utils.getSupportedHolidayOptions keeps are appended, but
                    // the end-of-data test above uses the raw page size. For example, a page of 50
                    // with 3 unsupported entries adds 47 rows and paging continues.
                    mLongTripsList.addAll(Utils.getSupportedHolidayOptions(longTripsList));
                    mLongTripsOptionsAdapter.updateDataSet(mLongTripsList);
                    mLongTripsOptionsAdapter.notifyDataSetChanged();
                } else {
                    // An empty page shows the empty view only when nothing was loaded before;
                    // otherwise the rows already shown stay and paging simply stops.
                    if (mLongTripsList.isEmpty()) {
                        mLongTripsListView.setVisibility(View.GONE);
                        mEmptyListTextView.setVisibility(View.VISIBLE);
                    }
                    doNotFireMore = true;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, "error");
                Utils.hideProgressDialog();
                mBottomProgressBar.setVisibility(View.GONE);
                mLongTripsListView.removeFooterView(mFooterView);
                Toast.makeText(LongTripActivity.this,getString(R.string.try_later),Toast.LENGTH_LONG).show();
            }
        });
        // Tagging with the list object lets fireFreshRequest cancel every outstanding page request
        // at once, separately from search requests, which use TAG.
        longTripsJsonObject.setTag(mLongTripsList);
        mRequestQueue.add(longTripsJsonObject);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.origin_name:
                launchSelectOriginCityActivity();
                break;

            case R.id.filter:
                logLongTripEventToFirebase("Filter Button Clicked");
                launchFilterActivity();
                break;
            case R.id.sortby:
                logLongTripEventToFirebase("Sort Button Clicked");
                showSortByDialog();
                break;

            case R.id.search_icon:
                toggleSearchOptions();
                break;
            // In search mode the back arrow restores the trip list, the quick-return bar and the
            // search icon and hides the keyboard, but leaves the typed text in the bar. Outside
            // search mode it finishes the activity.
            case R.id.back_button_image:
                if (isSearchEnabled) {
                    isSearchEnabled = false;
                    mDestinationNameTV.setVisibility(View.VISIBLE);
                    mSearchBar.setVisibility(View.GONE);
                    mSearchIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_open_search));
                    mSearchList.setVisibility(View.GONE);
                    mLongTripsListView.setVisibility(View.VISIBLE);
                    mQuickReturn.setVisibility(View.VISIBLE);
                    if (mSearchBar != null) {
                        InputMethodManager imm =
                                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mSearchBar.getWindowToken(), 0);
                    }
                } else
                    finish();
                break;
            default:
                break;
        }
    }

    /**
     * Passes the current filter and the slider maximum; the result comes back under FILTER_REQUEST
     * with a replacement filter object.
     */
    private void launchFilterActivity() {
        Intent intent = new Intent(this, FilterExploreLongTripActivity.class);
        intent.putExtra("filter_object", mFilterObject);
        intent.putExtra("max_days", MAX_DAYS);
        startActivityForResult(intent, FILTER_REQUEST);
    }

    /**
     * The chosen criterion comes back through onSortItemSelected.
     */
    private void showSortByDialog() {
        new SortByDialogWeekendGetaway().show(getSupportFragmentManager(), "sort");
    }

    /**
     * Uses the platform fragment manager rather than the support one; the chosen region comes back
     * through updateRegion.
     */
    public void changeRegion() {
        android.app.DialogFragment dialogFragment = new SelectRegionDialogRevamp();
        dialogFragment.setCancelable(true);
        dialogFragment.show(getFragmentManager(), "RegionSelectDialog");
    }

    /**
     * Records the tap and opens the region dialog; no activity is started here.
     */
    public void launchSelectOriginCityActivity() {
        if (mTrackEvent != null) {
            mTrackEvent.trackEvent(TAG, TAG, "local filter", "change origin");
        }
        changeRegion();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
        Utils.showProgressDialog(this, false);
        // Rounds the raw value to the step size; with a step of 1, a value of 6 stays 6, and the
        // label reads "6 days".
        int progressCurrent = PROGRESS_STEP_SIZE * Math.round(((float) progresValue) / PROGRESS_STEP_SIZE);
        seekBar.setProgress(progressCurrent);
        mDaysSelectedTextView.setText("" + progressCurrent + " days");

        mFilterObject.setNumberOfDays("" + progressCurrent);

        apiFired = true;
        logLongTripEventToFirebase("Days Slider Clicked ");
        fireFreshRequest();
    }


    @Override
    public void onItemClick(AdapterView<?> parentView, View childView, int position, long id) {
        if (parentView.getId() == R.id.nearby_list) {
            // The item is read through the parent's adapter, which accounts for the header row.
            // Header and footer rows were added without data, so tapping them gives null and the
            // method returns.
            MelvolixListResponseVO tripOption = (MelvolixListResponseVO) parentView.getAdapter().getItem(position);
            if (tripOption == null) {
                return;
            }
            logLongTripScrolledEventToFirebase("Long Trip Item Clicked", "Long Trip  Clicked Item." + position, true);
            OpenDetailActivity.openDetailActivity(this, tripOption);
        } else if (parentView.getId() == R.id.search_result_list) {

            InputMethodManager imm = (InputMethodManager)
                    getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mSearchBar.getWindowToken(), 0);

            // The search list has no header, so the position indexes the search adapter directly.
            SearchResultItem searchResultItem = mSearchItemAdapter.getItem(position);
            // Upserts the tapped result into history: an existing row with this search_id is
            // updated with a fresh timestamp, otherwise a row is inserted. Each id therefore
            // appears once, and the newest-first history shows the latest pick at the top.
            SQLiteDatabase db = mDB.getWriteDatabase();
            String selection = "search_id =? ";
            Cursor cursor = db.query(
                    "SearchItems",   // The table to query
                    null,             // The columns to return
                    selection,                              // The columns for the WHERE clause
                    new String[]{searchResultItem.getId()},   // The values for the WHERE clause
                    null,                                   // don't group the rows
                    null,                                   // don't filter by row groups
                    null                                // The sort order
            );
            if (mTrackEvent != null) {
                mTrackEvent.trackEvent(TAG, TAG, "Search", "search hit:" + searchResultItem.getName());
                mTrackEvent.logSearchEvent(this, "ExploreScreen", TAG, "Search Successful");
            }
            ContentValues values = new ContentValues();
            values.put("search_id", searchResultItem.getId());
            values.put("name", searchResultItem.getName());
            values.put("place_code", searchResultItem.getPlaceCode());
            values.put("timestamp", System.currentTimeMillis());
            values.put("type", searchResultItem.getType());
            if (cursor.getCount() > 0) {
                String selectionSearch = "search_id =? ";

                db.update("SearchItems",
                        values,
                        selectionSearch, new String[]{searchResultItem.getId()});
            } else {
                db.insert("SearchItems", null, values);
            }
            cursor.close();
            // Opens a screen by result type. getSearchList keeps only these three types, and
            // history rows carry the type stored here.
            if (searchResultItem.getType().equalsIgnoreCase("Destination")) {
                Intent intent = new Intent(this, DestinationActivity.class);
                intent.putExtra("place_code", searchResultItem.getPlaceCode());
                startActivity(intent);
            } else if (searchResultItem.getType().equalsIgnoreCase("Attraction")) {
                Intent intent = new Intent(this, ThingsToDoFullscreenActivity.class);
                intent.putExtra("place_code", searchResultItem.getPlaceCode());
                intent.putExtra("attraction_name", searchResultItem.getName());
                startActivity(intent);
            } else if (searchResultItem.getType().equalsIgnoreCase("State")) {
                Intent intent = new Intent(this, StateActivity.class);
                intent.putExtra("state_code", searchResultItem.getPlaceCode());
                startActivity(intent);
            }
        }
    }

    /**
     * Every analytics call is skipped when the tracker is null.
     */
    public void logLongTripEventToFirebase(String eventName) {
        if (mTrackEvent != null) {
            mTrackEvent.logSelectEventToFirebase(this, "LongTripScreen", TAG, eventName);
        }
    }

    private void logLongTripScrolledEventToFirebase(String eventName, String itemDescription, boolean isScrolled) {
        if (mTrackEvent != null) {
            mTrackEvent.logScrollActionsToFirebase(this, "LongTripScreen", TAG, eventName, itemDescription, isScrolled);
        }
    }

    @Override
    public void loginFromFacebook() {
        startActivityForResult(new Intent(this, LoginScreen.class), LOGIN_REQUEST);
    }

    @Override
    public void loginFromGoogle() {
        startActivityForResult(new Intent(this, LoginScreen.class), LOGIN_REQUEST);
    }


    @Override
    public void onSortItemSelected(MelvolixSortCriterion criterion) {
        MelvolixSortObject filterObject = new MelvolixSortObject();
        filterObject.setSortCriterion(criterion);
        mFilterObject.setMelvolixSortObject(filterObject);

        fireFreshRequest();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == LOGIN_REQUEST) {
                fireFreshRequest();
            } else if (requestCode == FILTER_REQUEST) {
                // The filter label shows the active count, for example "(3)" after the filter text
                // when three filters are set, and the plain text when none are.
                int filterCount = data.getIntExtra("filter_count", 0);
                TextView filterTextView = (TextView) findViewById(R.id.filter_text);
                if (filterCount != 0)
                    filterTextView.setText(getString(R.string.filter) + " (" + filterCount + ")");
                else
                    filterTextView.setText(getString(R.string.filter));
                // The returned object replaces the whole filter, and its day count is parsed to
                // bring the slider back in line with it.
                mFilterObject = (MelvolixListFilterObject) data.getSerializableExtra("filter_object");
                String regionName = (String) data.getSerializableExtra("origin_region");
                if (!TextUtils.isEmpty(regionName)) {
                    mRegionName = regionName;
                }
                int days = Integer.parseInt(mFilterObject.getNumberOfDays());
                // The listener is detached while the slider is set so onProgressChanged does not
                // start its own reload; the single fireFreshRequest below does it.
                mNumDaysSeekBar.setOnSeekBarChangeListener(null);
                mNumDaysSeekBar.setProgress(days);
                mNumDaysSeekBar.setOnSeekBarChangeListener(this);
                mDaysSelectedTextView.setText(days + " days");
                if (mFilterObject != null) {
                    mTrackEvent.trackEvent(TAG, TAG, "Filter", new Gson().toJson(mFilterObject));
                }
                fireFreshRequest();
            } else if (requestCode == CHANGE_ORIGIN_LOCATION) {
                mPlaceName = data.getStringExtra("place_name");
                mPlaceCode = data.getStringExtra("place_code");
                // Coordinates are stored as strings for the request parameters; the given defaults
                // apply when the extras are missing.
                mLatitude = "" + data.getDoubleExtra("place_latitude", 28.00);
                mLongitude = "" + data.getDoubleExtra("place_longitude", 77.00);

                if (mTrackEvent != null) {
                    // The tracked origin name is read from preferences, while the destination is
                    // the place just returned.
                    mTrackEvent.trackEvent(TAG, TAG, "Transition", "origin:" + prefs.getString("origin_city_name", "")
                            + "|" + "destination:" + mPlaceName);
                }
                fireFreshRequest();
            }

        }
    }

    private void fireFreshRequest() {
        // Resets paging and reloads page 0. The order matters: the page counter and list are reset
        // before the request, so the response appends to an empty list.
        Utils.showProgressDialog(this, false);

        mCurrentPage = 0;
        // A fresh request replaces the ones still under way: their answers and footers go.
        mRequestQueue.cancelAll(mLongTripsList);
        while (mLongTripsListView.removeFooterView(mFooterView)) ;
        // The list is cleared in place rather than replaced, because the adapter holds this same
        // object and it also serves as the cancel tag for page requests.
        mLongTripsList.clear();
        // The origin label is refreshed here because updateRegion and the filter screen can both
        // change mRegionName.
        mOriginTextView.setText(mRegionName);
        apiFired = true;
        // Re-enables paging, which an earlier short or empty page may have stopped.
        doNotFireMore = false;
        getLongTripsHolidayOptions();
    }

    @Override
    public void updateRegion(MelvolixListFilterObject.RegionCodeEnum region) {
        Log.d(TAG, region.getText());
        mRegionName = region.getText();
        if (region.getCode().equals(MelvolixListFilterObject.RegionCodeEnum.ALL.getCode()))
            mFilterObject.setRegion(null);
        else
            mFilterObject.setRegion(region.getCode());
        fireFreshRequest();
    }

    /**
     * Runs alongside the quick-return listener and requests the next page near the bottom of the
     * list.
     */
    private class ScrollChangeListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Load the next page when the end of the list comes near
            if (firstVisibleItem + visibleItemCount >= totalItemCount - visibleThreshold) {
                // Requests a page only when the end has not been reached and no request is
                // outstanding. For example, 41 + 10 = 51 >= 52 - 5 fires, while row counts include
                // the header and any footer.
                if (!(doNotFireMore || apiFired)) {
                    mCurrentPage++;
                    apiFired = true;
                    getLongTripsHolidayOptions();
                }
            }
        }
    }


    /**
     * When search is open, a tap first clears any typed text (which makes the text watcher load
     * history), and a tap on an empty bar closes search and restores the trip list. When search is
     * closed, it opens search and asks for the keyboard.
     */
    private void toggleSearchOptions() {
        if (isSearchEnabled) {
            mTrackEvent.logSearchEvent(this, "LongTripScreen", TAG, "Search Canceled");
            if (!TextUtils.isEmpty(mSearchBar.getText().toString())) {
                mSearchBar.setText("");
            } else {
                isSearchEnabled = false;
                mDestinationNameTV.setVisibility(View.VISIBLE);
                mSearchBar.setVisibility(View.GONE);
                mSearchIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_open_search));
                mSearchList.setVisibility(View.GONE);
                mLongTripsListView.setVisibility(View.VISIBLE);
                mQuickReturn.setVisibility(View.VISIBLE);
                if (mSearchBar != null) {
                    InputMethodManager imm =
                            (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mSearchBar.getWindowToken(), 0);
                }
            }
        } else {
            mTrackEvent.logSearchEvent(this, "LongTripScreen ", TAG, "Search Started");
            isSearchEnabled = true;
            mDestinationNameTV.setVisibility(View.GONE);
            mSearchBar.setVisibility(View.VISIBLE);
            mSearchIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_search));
            mSearchList.setVisibility(View.VISIBLE);
            mLongTripsListView.setVisibility(View.GONE);
            mQuickReturn.setVisibility(View.GONE);
            if (mSearchBar != null) {
                InputMethodManager imm =
                        (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

                imm.showSoftInput(mSearchBar, 0);
            }
        }
    }

    /**
     * Reads the autocompleteList array and keeps only Destination, Attraction and State entries,
     * with desc defaulting to an empty string. A malformed entry is skipped and tracked, while
     * unreadable JSON or a missing array gives an empty list, which shows as no results.
     */
    private List<SearchResultItem> getSearchList(String json) {
        List<SearchResultItem> autocompleteList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray location_json = jsonObject.getJSONArray("autocompleteList");
            for (int i = 0; i < location_json.length(); i++) {
                try {

                    JSONObject nameCodeJson;
                    nameCodeJson = location_json.getJSONObject(i);
                    String type = nameCodeJson.getString("type");
                    if (type.equalsIgnoreCase("Destination")
                            || type.equalsIgnoreCase("Attraction")
                            || type.equalsIgnoreCase("State")) {
                        SearchResultItem searchResultItem = new SearchResultItem();
                        searchResultItem.setPlaceCode(nameCodeJson.getString("placeCode"));
                        searchResultItem.setName(nameCodeJson.getString("name"));
                        if (nameCodeJson.has("desc")) {
                            searchResultItem.setDescription(nameCodeJson.getString("desc"));
                        } else {
                            searchResultItem.setDescription("");
                        }
                        searchResultItem.setType(nameCodeJson.getString("type"));
                        searchResultItem.setId(nameCodeJson.getString("id"));
                        autocompleteList.add(searchResultItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (mTrackEvent != null) {
                        mTrackEvent.trackEvent(TAG, TAG, e.getClass().getSimpleName(), "ServiceHandler: getSearchList");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (mTrackEvent != null) {
                mTrackEvent.trackEvent(TAG, TAG, e.getClass().getSimpleName(), "ServiceHandler: getSearchList");
            }
        }
        return autocompleteList;
    }

    /**
     * An empty list shows the no-results view. Otherwise the existing adapter is refreshed, or a
     * new one is created with its flag set to true, whereas history uses false.
     */
    private void displaySearchresults(List<SearchResultItem> autocompleteList) {
        if (autocompleteList.size() <= 0) {
            mSearchList.setVisibility(View.GONE);
            mNoResultsLayout.setVisibility(View.VISIBLE);
            mSearchResultProgress.setVisibility(View.GONE);
        } else if (mSearchItemAdapter != null) {
            mNoResultsLayout.setVisibility(View.GONE);
            mSearchItemAdapter.updateList(autocompleteList);
            mSearchItemAdapter.notifyDataSetChanged();
            mSearchResultProgress.setVisibility(View.INVISIBLE);
            mSearchList.setVisibility(View.VISIBLE);
        } else {
            mNoResultsLayout.setVisibility(View.GONE);
            mSearchItemAdapter = new SearchItemAdapter(this, R.layout.search_item_layout, autocompleteList, true);
            mSearchList.setAdapter(mSearchItemAdapter);
            mSearchResultProgress.setVisibility(View.INVISIBLE);
            mSearchList.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Reads every history row, newest first, into a new adapter that replaces the current one.
     * With an empty table, the list and adapter are left as they were.
     */
    private void loadPreviousSearch() {
        SQLiteDatabase db = mDB.getReadableDatabase();

        Cursor cursor = db.query(
                "SearchItems",   // The table to query
                null,             // The columns to return
                null,                              // The columns for the WHERE clause
                null,   // The values for the WHERE clause
                null,                                   // don't group the rows
                null,                                   // don't filter by row groups
                "timestamp" + " DESC"                                // The sort order
        );
        if (cursor.moveToFirst()) {
            List<SearchResultItem> items = new ArrayList<>();
            do {
                SearchResultItem item = new SearchResultItem();
                item.setId(cursor.getString(cursor.getColumnIndex("search_id")));
                item.setName(cursor.getString(cursor.getColumnIndex("name")));
                item.setType(cursor.getString(cursor.getColumnIndex("type")));
                item.setPlaceCode(cursor.getString(cursor.getColumnIndex("place_code")));
                items.add(item);
            } while (cursor.moveToNext());
            if (items.size() > 0) {
                mSearchList.setVisibility(View.VISIBLE);
                mNoResultsLayout.setVisibility(View.GONE);
                mSearchResultProgress.setVisibility(View.GONE);
            }
            mSearchItemAdapter = new SearchItemAdapter(this, R.layout.search_item_layout, items, false);
            mSearchList.setAdapter(mSearchItemAdapter);
        }
        cursor.close();
    }

    /**
     * Every non-empty edit sends a query at once, and performServerSearch cancels the previous
     * one; clearing the box shows history instead.
     */
    private class SearchTextChangeListener implements TextWatcher {

        Long next;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().length() > 0) {
                next = System.currentTimeMillis();

                LogUtils.logDebug(TAG, "textchanged: " + System.currentTimeMillis());
                    buildQueryNew(s.toString());

                if (mTrackEvent != null) {
                    mTrackEvent.trackEvent(TAG, TAG, "Search", "search type:" + s.toString());
                }
            } else {
                loadPreviousSearch();
            }

        }
    }

    @Override
    public void onBackPressed() {
        if (isSearchEnabled)
            toggleSearchOptions();
        else
            super.onBackPressed();
    }

    @Override
    public void retryRequest(int requestCode, String url) {
        performServerSearch(requestCode, url);
    }
}
