/*
 * Shows a paged list of holiday options fetched by POSTing the origin coordinates, stored user id
 * and hash, a page number and a Gson-serialized filter object, plus a search mode that swaps that
 * list for server autocomplete results. The header seek bar, region dialog, sort dialog, filter
 * activity and login result all change the shared filter object or location fields and then call
 * fireFreshRequest, which resets to page 0, cancels pending list requests and refetches.
 * ScrollChangeListener asks for the next page near the list end, gated by apiFired and
 * doNotFireMore. Each search keystroke sends a GET query. Picked results are upserted into the
 * SearchItems table, which is shown newest first whenever the search text is cleared. A pick opens
 * a destination, attraction or state screen.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.app.DialogFragment;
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

public class ExploreHolidayOptionsActivity extends AppCompatActivity implements
        View.OnClickListener, InstigateSignInDialog.LoginFacebookListener,
        NoInternetDialog.RetryRequest, SortByDialogWeekendGetaway.SortByDialogListener,
        SeekBar.OnSeekBarChangeListener, AdapterView.OnItemClickListener,
        SelectRegionDialogRevamp.SelectRegionDialogListener {

    /**
     * Serves as the log tag, the tracking category and the Volley tag of search requests, so
     * cancelAll(TAG) drops only searches and never list pages, which are tagged with mExploreList.
     */
    public static final String TAG = ExploreHolidayOptionsActivity.class
            .getSimpleName();

    /**
     * Request code for LoginScreen; a RESULT_OK answer refetches the list from page 0.
     */
    private static final int LOGIN_REQUEST = 101;

    /**
     * Request code for the filter activity, whose result replaces mFilterObject and resyncs the
     * seek bar.
     */
    private static final int FILTER_REQUEST = 102;

    /**
     * onActivityResult matches this code and reads a new place name, place code and coordinates
     * from the result.
     */
    private final int CHANGE_ORIGIN_LOCATION = 201;

    /**
     * With a step of 1 the rounding in onProgressChanged leaves progress as it is: 7 / 1 * 1 = 7.
     */
    public static final int PROGRESS_STEP_SIZE = 1;

    /**
     * Upper bound of the days seek bar, so the slider ranges 0 to 10; it is also passed to the
     * filter activity.
     */
    private static final int MAX_DAYS = 10;

    /**
     * Passed through performServerSearch into NoInternetDialog, so that retryRequest can replay
     * the same search URL.
     */
    private static final int PERFORM_SEARCH = 2;

    private RequestQueue mRequestQueue;

    private ListView mExploreListView;

    /**
     * Holds all pages loaded so far and is the list the adapter was built on. The same instance is
     * also the Volley tag of list requests, so it must be cleared, never reassigned.
     */
    private List<MelvolixListResponseVO> mExploreList;

    private HolidayOptionsAdapter mExploreOptionsAdapter;

    private SearchItemAdapter mSearchItemAdapter;

    private TextView mOriginTextView;

    /**
     * Only seeds the seek bar, label and filter in onCreate; after that the day count lives in
     * mFilterObject.
     */
    private int mDaysSelected;

    private TextView mDaysSelectedTextView;

    private SeekBar mNumDaysSeekBar;

    /**
     * Strings built from stored floats, so a missing preference yields "0.0".
     */
    private String mLatitude, mLongitude;

    private String mPlaceCode, mPlaceName;

    private String mUserId;

    private String mUserHash;

    private SharedPreferences prefs;

    private ProgressBar mSearchResultProgress;

    private ProgressBar mBottomProgressBar;

    private ListView mSearchList;

    private ImageView mSearchIcon;

    private EditText mSearchBar;

    private TextView mDestinationNameTV;

    /**
     * True while the search bar and result list replace the explore list; the back button, search
     * icon and system back all consult it.
     */
    boolean isSearchEnabled = false;

    /**
     * Serialized into the melvolixListFilter parameter on every list request; the filter activity
     * result replaces it wholesale.
     */
    MelvolixListFilterObject mFilterObject;

    /**
     * Label shown in the header; fireFreshRequest writes it to the view, so a new value appears
     * only when a fresh request is fired.
     */
    private String mRegionName;

    private TrackEvent mTrackEvent;

    private TextView mEmptyListTextView;

    /**
     * Footer holding the bottom spinner; it is added on every list request and removed when an
     * answer or error arrives.
     */
    private View mFooterView;

    private RelativeLayout mNoResultsLayout;

    private MelvolixDB mDB;

    /**
     * Number of rows before the end of the list at which the next page is requested.
     */
    private int visibleThreshold = 5;

    /**
     * True while a list request is outstanding. It starts true because onCreate fires the first
     * request, and the success handler clears it so that scrolling may ask for more.
     */
    private boolean apiFired = true;

    /**
     * Set when a page comes back with fewer than 50 items or none, which stops paging until
     * fireFreshRequest resets it.
     */
    private boolean doNotFireMore = false;

    /**
     * Zero-based page sent as pageNum; fireFreshRequest resets it and the scroll listener advances
     * it.
     */
    private int mCurrentPage = 0;
    private LinearLayout mQuickReturn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore);
        // Database helper used only for the SearchItems search history.
        mDB = MelvolixDB.getDatabase(getApplicationContext());
        // Set a toolbar to replace the action bar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);

        findViewById(R.id.back_button_image).setOnClickListener(this);
        mDestinationNameTV = (TextView) findViewById(R.id.destination_name);
        mDaysSelected = 3; // By default.
        mTrackEvent = new TrackEvent(this);
        mFilterObject = new MelvolixListFilterObject();

        // The header is added before setAdapter, as older platform versions require; it shifts
        // explore list positions by one row.
        View headerView = LayoutInflater.from(this).inflate(R.layout.explore_header, null);

        // Setting up footer for progress bar.
        mFooterView = LayoutInflater.from(this).inflate(R.layout.holiday_options_bottom_progress_bar, null);
        mBottomProgressBar = (ProgressBar) mFooterView.findViewById(R.id.progress_bar);

        mSearchResultProgress = (ProgressBar) findViewById(R.id.search_result_progressbar);
        TextView destinationName = (TextView) findViewById(R.id.destination_name);
        mExploreListView = (ListView) findViewById(R.id.nearby_list);
        mSearchList = (ListView) findViewById(R.id.search_result_list);
        mSearchIcon = (ImageView) findViewById(R.id.search_icon);
        mSearchBar = (EditText) findViewById(R.id.search_bar);
        mNoResultsLayout = (RelativeLayout) findViewById(R.id.no_results_container);
        mEmptyListTextView = (TextView) findViewById(R.id.nearby_list_empty_view);

        mExploreList = new ArrayList<>();
        mExploreOptionsAdapter = new HolidayOptionsAdapter(this,
                R.layout.holiday_option_list_item, mExploreList);
        mExploreListView.addHeaderView(headerView);
        mExploreListView.setAdapter(mExploreOptionsAdapter);

        mOriginTextView = (TextView) headerView.findViewById(R.id.origin_name);
        mNumDaysSeekBar = (SeekBar) headerView.findViewById(R.id.num_days_seek_bar);
        mDaysSelectedTextView = (TextView) headerView.findViewById(R.id.days_selected);

        // Blocks the screen until the first page arrives.
        Utils.showProgressDialog(this, false);
        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext())
                .getRequestQueue();
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        mLongitude = prefs.getFloat("origin_city_longitude", 0) + "";
        mLatitude = prefs.getFloat("origin_city_latitude", 0) + "";
        mPlaceCode = prefs.getString("origin_city_place_code", "");
        mPlaceName = prefs.getString("origin_city_name", "");
        // Starts with no region in the filter, matching the label for the whole world.
        mRegionName = "All Over World";
        mUserId = prefs.getString("user_id", "");
        mUserHash = prefs.getString("user_hash", "");
        mOriginTextView.setText(mRegionName);
        mOriginTextView.setOnClickListener(this);

        mNumDaysSeekBar.setMax(MAX_DAYS);
        mNumDaysSeekBar.setProgress(mDaysSelected);
        mDaysSelectedTextView.setText(mDaysSelected + " days");
        // The listener is attached only after setProgress, so the initial value does not reach
        // onProgressChanged and send a second request.
        mNumDaysSeekBar.setOnSeekBarChangeListener(this);

        String daysSelected = mDaysSelected + "";
        // The day count must be in the filter before the first request below serializes it.
        mFilterObject.setNumberOfDays(daysSelected);
        getExploreHolidayOptions();

        mExploreListView.setOnItemClickListener(this);
        mSearchList.setOnItemClickListener(this);

        mQuickReturn = (LinearLayout) findViewById(R.id.quick_return);
        // Quick-return footer that slides with scrolling; it is not snappable and has a minimum
        // translation of 150.
        QuickReturnListViewOnScrollListener scrollListener = new QuickReturnListViewOnScrollListener.Builder(QuickReturnViewType.FOOTER)
                .footer(mQuickReturn)
                .isSnappable(false).minFooterTranslation(150).build();
        // A ListView holds a single scroll listener, so the paging listener is chained through the
        // quick-return listener to receive the same scroll events.
        scrollListener.registerExtraOnScrollListener(new ScrollChangeListener());
        mExploreListView.setOnScrollListener(scrollListener);
        findViewById(R.id.filter).setOnClickListener(this);
        findViewById(R.id.sortby).setOnClickListener(this);
        mSearchIcon.setOnClickListener(this);
        mSearchBar.addTextChangedListener(new SearchTextChangeListener());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
    }

    /**
     * Sends one list page request. On success the parsed page is appended to mExploreList and the
     * adapter is refreshed; a short or empty page ends paging. Callers set apiFired before
     * calling, and the success handler clears it.
     */
    private void getExploreHolidayOptions() {
        // Create a string request
        Map<String, String> params = new HashMap<>();
        params.put("latitude", mLatitude);
        params.put("longitude", mLongitude);
        params.put("placeCode", mPlaceCode);
        params.put("userId", mUserId);
        params.put("userHash", mUserHash);
        params.put("pageNum", mCurrentPage + "");
        Gson gson = new Gson();
        // The filter is serialized now, so later changes to mFilterObject do not alter a request
        // already built.
        params.put("melvolixListFilter", gson.toJson(mFilterObject));

        // Page 0 uses the blocking dialog; later pages use the footer spinner, so the rows already
        // loaded stay usable.
        if (mCurrentPage == 0) {
            mBottomProgressBar.setVisibility(View.GONE);
            Utils.showProgressDialog(this, false);
        } else {
            mBottomProgressBar.setVisibility(View.VISIBLE);
            Utils.hideProgressDialog();
        }
        // Added once per call, which is why fireFreshRequest removes the footer repeatedly.
        mExploreListView.addFooterView(mFooterView);

        CustomRequestPost jsonRequest = new CustomRequestPost(Request.Method.POST,
                "https://api.tripplanner.example/rest/v2/content/getExploreContent.hdfy", params,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        apiFired = false;
                        // The anonymous TypeToken subclass keeps the generic element type that
                        // Gson needs to build MelvolixListResponseVO objects.
                        Type listType = new TypeToken<ArrayList<MelvolixListResponseVO>>() {
                        }.getType();
                        Utils.hideProgressDialog();
                        mExploreListView.removeFooterView(mFooterView);
                        List<MelvolixListResponseVO> holidayOptionsList = null;
                        // On a parse failure the raw response is tracked and the activity
                        // finishes; the list stays null, so the empty branch below also runs.
                        try {
                            holidayOptionsList = new Gson().fromJson(response,
                                    listType);
                        } catch (Exception e) {
                            Toast.makeText(ExploreHolidayOptionsActivity.this,
                                    getString(R.string.try_later),
                                    Toast.LENGTH_LONG).show();
                            mTrackEvent.trackEvent(TAG, TAG, "crash", "response: " + response);
                            finish();
                        }
                        if (holidayOptionsList != null
                                && holidayOptionsList.size() > 0) {
                            mExploreListView.setVisibility(View.VISIBLE);
                            mEmptyListTextView.setVisibility(View.GONE);
                            // A page of fewer than 50 items is treated as the last one: 50 items
                            // keep paging on, while 37 stop it.
                            if (holidayOptionsList.size() < 50) {
                                doNotFireMore = true;
                            }
                            // Only the options that Utils.getSupportedHolidayOptions returns from
                            // this page are appended.
                            mExploreList.addAll(Utils.getSupportedHolidayOptions(holidayOptionsList));
                            mExploreOptionsAdapter.updateDataSet(mExploreList);
                            mExploreOptionsAdapter.notifyDataSetChanged();
                        } else {
                            // The empty message appears only when no earlier page loaded anything;
                            // an empty later page keeps the rows already shown.
                            if (mExploreList.isEmpty()) {
                                mExploreListView.setVisibility(View.GONE);
                                mEmptyListTextView.setVisibility(View.VISIBLE);
                            }
                            doNotFireMore = true;
                        }
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, "error");
                mBottomProgressBar.setVisibility(View.GONE);
                mExploreListView.removeFooterView(mFooterView);
                Utils.hideProgressDialog();
                Toast.makeText(ExploreHolidayOptionsActivity.this,
                        getString(R.string.try_later), Toast.LENGTH_LONG).show();
            }
        });
        // Tagging with the list object lets fireFreshRequest cancel pending pages without touching
        // search requests, which carry TAG.
        jsonRequest.setTag(mExploreList);
        mRequestQueue.add(jsonRequest);
    }

    @Override
    public void onClick(View v) {
        // The back button first leaves search mode and only finishes the activity when search is
        // off. The origin label opens the region dialog, not a city picker.
        switch (v.getId()) {
            case R.id.back_button_image:
                // Closes search like toggleSearchOptions, but keeps the typed text and logs no
                // cancel event.
                if (isSearchEnabled) {
                    isSearchEnabled = false;
                    mDestinationNameTV.setVisibility(View.VISIBLE);
                    mSearchBar.setVisibility(View.GONE);
                    mSearchIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_open_search));
                    mSearchList.setVisibility(View.GONE);
                    mExploreListView.setVisibility(View.VISIBLE);
                    mQuickReturn.setVisibility(View.VISIBLE);

                    if (mSearchBar != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(
                                INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mSearchBar.getWindowToken(), 0);
                    }
                } else {
                    finish();
                }
                break;
            case R.id.origin_name:
                logExploreEventToFirebase("Place In Dropdown Clicked");
                launchSelectOriginCityActivity();
                break;
            case R.id.search_icon:
                toggleSearchOptions();
                break;

            case R.id.filter:
                logExploreEventToFirebase("Filter Button Clicked");
                launchFilterActivity();
                break;

            case R.id.sortby:
                logExploreEventToFirebase("Sort Button Clicked");
                showSortByDialog();
                break;
        }
    }

    /**
     * Sends the current filter and MAX_DAYS; the edited filter comes back through onActivityResult
     * under FILTER_REQUEST.
     */
    private void launchFilterActivity() {
        Intent intent = new Intent(this, FilterExploreLongTripActivity.class);
        intent.putExtra("filter_object", mFilterObject);
        intent.putExtra("max_days", MAX_DAYS);
        startActivityForResult(intent, FILTER_REQUEST);
    }

    /**
     * The chosen criterion returns through onSortItemSelected.
     */
    private void showSortByDialog() {
        new SortByDialogWeekendGetaway().show(getSupportFragmentManager(), "sort");
    }


    /**
     * Uses the framework fragment manager, because this dialog is an android.app.DialogFragment;
     * the choice returns through updateRegion.
     */
    public void changeRegion() {
        DialogFragment newFragment = new SelectRegionDialogRevamp();
        newFragment.setCancelable(true);
        newFragment.show(getFragmentManager(), "RegionSelectDialog");
    }

    /**
     * Logs a tracking event, then shows the region dialog.
     */
    public void launchSelectOriginCityActivity() {
        if (mTrackEvent != null) {
            mTrackEvent.trackEvent(TAG, TAG, "local filter", "change region");
        }
        changeRegion();
    }

    /**
     * Called from NoInternetDialog with the code and full search URL saved when the search failed,
     * so the same URL is requested again.
     */
    @Override
    public void retryRequest(int requestCode, String query) {
        performServerSearch(requestCode, query);
    }

    /**
     * Runs on every progress change, including each step of a drag. Every change fires a fresh
     * request, which cancels the pending one, so a drag from 3 to 6 sends requests for 4, 5 and 6,
     * and only the answer for 6 is expected to be shown.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        Utils.showProgressDialog(this, false);
        progress = (progress / PROGRESS_STEP_SIZE) * PROGRESS_STEP_SIZE;
        // Setting the same value does not notify the listener again, so this cannot recurse.
        seekBar.setProgress(progress);
        mDaysSelectedTextView.setText(progress + " days");
        mFilterObject.setNumberOfDays(progress + "");
        apiFired = true;
        logExploreEventToFirebase("Days Slider Clicked ");
        fireFreshRequest();
    }

    /**
     * Shared by the explore list and the search result list, which are told apart by the parent
     * view id.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.nearby_list) {
            // The parent adapter wraps the header and footer, so positions count the header row,
            // and the header or footer yields null, which is ignored below.
            MelvolixListResponseVO holidayOption = (MelvolixListResponseVO) parent
                    .getAdapter()
                    .getItem(position);
            if (holidayOption == null) {
                return;
            }
            // The position includes the header offset, so the first option is logged as item 1.
            logExploreScrolledEventToFirebase("Explore Item Clicked", "Explore" +
                    " Clicked Item." + position, true);
            OpenDetailActivity.openDetailActivity(this, holidayOption);
        } else if (parent.getId() == R.id.search_result_list) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mSearchBar.getWindowToken(), 0);

            // The search list has no header, so the position maps straight to the adapter.
            SearchResultItem selectedItem = mSearchItemAdapter.getItem(position);
            // Upserts the picked item into the history: it is updated when its search_id exists
            // and inserted otherwise. The current timestamp lets loadPreviousSearch list it first.
            SQLiteDatabase db = mDB.getWriteDatabase();
            Cursor cursor  = db.query("SearchItems", null, "search_id =? ", new String[] {selectedItem.getId()}, null, null, null);
            if (mTrackEvent != null) {
                mTrackEvent.trackEvent(TAG, TAG, "Search", "search hit:" + selectedItem.getName());
                mTrackEvent.logSearchEvent(ExploreHolidayOptionsActivity.this,
                        "ExploreScreen", TAG, "Search Successful");
            }
            ContentValues values = new ContentValues();
            values.put("search_id", selectedItem.getId());
            values.put("name", selectedItem.getName());
            values.put("place_code", selectedItem.getPlaceCode());
            values.put("timestamp", System.currentTimeMillis());
            values.put("type", selectedItem.getType());
            if (cursor.getCount() > 0) {
                db.update("SearchItems", values, "search_id =? ", new String[]{selectedItem.getId()});
            } else {
                db.insert("SearchItems", null, values);
            }
            cursor.close();

            // Types other than these three start no screen; getSearchList keeps only these types.
            if (selectedItem.getType().equalsIgnoreCase("Destination")) {
                Intent intent = new Intent(this, DestinationActivity.class);
                intent.putExtra("place_code",
                        selectedItem.getPlaceCode());
                startActivity(intent);
            } else if (selectedItem.getType().equalsIgnoreCase("Attraction")) {
                Intent intent = new Intent(this, ThingsToDoFullscreenActivity.class);
                intent.putExtra("place_code",
                        selectedItem.getPlaceCode());
                intent.putExtra("attraction_name", selectedItem.getName());
                startActivity(intent);
            } else if (selectedItem.getType().equalsIgnoreCase("State")) {
                Intent intent = new Intent(this, StateActivity.class);
                // State screens receive the code under state_code, unlike the place_code key used
                // for the other two types.
                intent.putExtra("state_code", selectedItem.getPlaceCode());
                startActivity(intent);
            }
        }

    }

    /**
     * Sends a select event under the ExploreScreen category; nothing happens when the tracker is
     * absent.
     */
    public void logExploreEventToFirebase(String eventName) {
        if (null != mTrackEvent) {
            mTrackEvent.logSelectEventToFirebase(this, "ExploreScreen", TAG, eventName);
        }
    }

    /**
     * Same as above for scroll and item-select events, with the content type passed through.
     */
    public void logExploreScrolledEventToFirebase(String eventName, String contentType,
                                                  boolean isItemSelect) {
        if (null != mTrackEvent) {
            mTrackEvent.logScrollActionsToFirebase(this, "ExploreScreen", TAG, eventName,
                    contentType, isItemSelect);
        }
    }

    @Override
    public void loginFromFacebook() {
        Intent intent = new Intent(this, LoginScreen.class);
        startActivityForResult(intent, LOGIN_REQUEST);
    }

    @Override
    public void loginFromGoogle() {
        Intent intent = new Intent(this, LoginScreen.class);
        startActivityForResult(intent, LOGIN_REQUEST);
    }

    @Override
    public void onSortItemSelected(MelvolixSortCriterion criterion) {
        MelvolixSortObject sortObject = new MelvolixSortObject();
        sortObject.setSortCriterion(criterion);
        mFilterObject.setMelvolixSortObject(sortObject);
        fireFreshRequest();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Cancelled or failed results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == LOGIN_REQUEST) {
                fireFreshRequest();
            } else if (requestCode == FILTER_REQUEST) {
                // A count of 2 shows the filter string followed by " (2)"; a count of 0 shows the
                // plain string.
                int filterCount = data.getIntExtra("filter_count", 0);
                TextView filterText = (TextView) findViewById(R.id.filter_text);
                if (filterCount != 0) {
                    filterText.setText(getString(R.string.filter) + " ("
                            + filterCount + ")");
                } else {
                    filterText.setText(getString(R.string.filter));
                }

                mFilterObject = (MelvolixListFilterObject) data
                        .getSerializableExtra("filter_object");
                // Only a non-empty region replaces the label; fireFreshRequest below puts it on
                // screen.
                String changedOriginRegion = (String) data.getSerializableExtra("origin_region");
                if (!TextUtils.isEmpty(changedOriginRegion)) {
                    mRegionName = changedOriginRegion;
                }
                int progress = Integer.parseInt(mFilterObject.getNumberOfDays());
                // Detaching the listener keeps this sync from reaching onProgressChanged, so
                // fireFreshRequest below sends the only request.
                mNumDaysSeekBar.setOnSeekBarChangeListener(null);
                mNumDaysSeekBar.setProgress(progress);
                mNumDaysSeekBar.setOnSeekBarChangeListener(this);
                mDaysSelectedTextView.setText(progress + " days");
                if (mFilterObject != null) {
                    mTrackEvent.trackEvent(TAG, TAG, "Filter", new Gson().toJson(mFilterObject));
                }
                fireFreshRequest();
            } else if (requestCode == CHANGE_ORIGIN_LOCATION) {
                //changing city
                mPlaceName = data.getStringExtra("place_name");
                mPlaceCode = data.getStringExtra("place_code");
                // The coordinates are turned into strings like those read from preferences in
                // onCreate.
                mLatitude = data.getDoubleExtra("place_latitude", 28d) + "";
                mLongitude = data.getDoubleExtra("place_longitude", 77d) + "";
                if (mTrackEvent != null) {
                    mTrackEvent.trackEvent(TAG, TAG, "Transition", "origin:" + prefs.getString("origin_city_name", "") + "|destination:" + mPlaceName);
                }
                fireFreshRequest();
            }
        }
    }

    /**
     * Resets paging to page 0 and refills the list. apiFired is set before the request so that
     * scroll events during the load do not ask for page 1. doNotFireMore is cleared so that paging
     * resumes after an earlier short page.
     */
    private void fireFreshRequest() {
        Utils.showProgressDialog(this, false);
        mCurrentPage = 0;
        // A fresh request replaces the ones still under way: their answers and footers go.
        mRequestQueue.cancelAll(mExploreList);
        while (mExploreListView.removeFooterView(mFooterView)) ;
        // Clearing after the cancel keeps cancelled pages from being appended to the new list.
        mExploreList.clear();
        mOriginTextView.setText(mRegionName);
        apiFired = true;
        doNotFireMore = false;
        getExploreHolidayOptions();
    }

    /**
     * Choosing ALL stores a null region, so the server gets no region limit; any other choice
     * stores its code. The label text comes from the region either way.
     */
    @Override
    public void updateRegion(MelvolixListFilterObject.RegionCodeEnum region) {
        Log.d(TAG, region.getText());
        mRegionName = region.getText();
        if (region.getCode().equals(MelvolixListFilterObject.RegionCodeEnum.ALL.getCode())) {
            mFilterObject.setRegion(null);
        } else {
            mFilterObject.setRegion(region.getCode());
        }
        fireFreshRequest();
    }

    /**
     * When search is open, the first tap clears any typed text, which reloads the history through
     * the text watcher, and a second tap closes search. When search is closed, it opens and shows
     * the keyboard.
     */
    private void toggleSearchOptions() {
        if (isSearchEnabled) {
            mTrackEvent.logSearchEvent(ExploreHolidayOptionsActivity.this,
                    "ExploreScreen", TAG, "Search Canceled");
            if (!TextUtils.isEmpty(mSearchBar.getText().toString())) {
                mSearchBar.setText("");
            } else {
                isSearchEnabled = false;
                mDestinationNameTV.setVisibility(View.VISIBLE);
                mSearchBar.setVisibility(View.GONE);
                mSearchIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_open_search));
                mSearchList.setVisibility(View.GONE);
                mExploreListView.setVisibility(View.VISIBLE);
                mQuickReturn.setVisibility(View.VISIBLE);

                if (mSearchBar != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mSearchBar.getWindowToken(), 0);
                }
            }
        } else {
            mTrackEvent.logSearchEvent(ExploreHolidayOptionsActivity.this,
                    "ExploreScreen", TAG, "Search Startd");

            isSearchEnabled = true;
            mDestinationNameTV.setVisibility(View.GONE);
            mSearchBar.setVisibility(View.VISIBLE);
            mSearchIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_search));
            mSearchList.setVisibility(View.VISIBLE);
            mExploreListView.setVisibility(View.GONE);
            mQuickReturn.setVisibility(View.GONE);

            if (mSearchBar != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        INPUT_METHOD_SERVICE);
                imm.showSoftInput(mSearchBar, 0);
            }
        }
    }

    /**
     * Trims the text, ignores blank input and URL-encodes the rest into the query parameter; "new
     * york" becomes query=new+york.
     */
    private void buildQueryNew(String queryText) {
        queryText = queryText.trim();
        if (TextUtils.isEmpty(queryText))
            return;

        String url = null;
        try {
            url = "https://api.tripplanner.example/rest/utility/getSearchResultV2.hdfy?"
                    + "query=" + URLEncoder.encode(queryText, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The URL stays null only when UTF-8 encoding throws.
        if (url == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            performServerSearch(PERFORM_SEARCH, url);
        }

    }

    /**
     * Reads the whole history newest first and puts it in a new adapter with the false flag. When
     * the table is empty, the list and adapter are left as they were.
     */
    private void loadPreviousSearch() {
        SQLiteDatabase db = mDB.getReadableDatabase();
        Cursor cursor  = db.query("SearchItems", null, null, null, null, null, "timestamp DESC");
        if (cursor.moveToFirst()) {
            List<SearchResultItem> resultList = new ArrayList<>();
            do {
                SearchResultItem item = new SearchResultItem();
                item.setId(cursor.getString(cursor.getColumnIndex("search_id")));
                item.setName(cursor.getString(cursor.getColumnIndex("name")));
                item.setType(cursor.getString(cursor.getColumnIndex("type")));
                item.setPlaceCode(cursor.getString(cursor.getColumnIndex("place_code")));
                resultList.add(item);
            } while (cursor.moveToNext());
            if (resultList.size() > 0) {
                mSearchList.setVisibility(View.VISIBLE);
                mNoResultsLayout.setVisibility(View.GONE);
                mSearchResultProgress.setVisibility(View.GONE);
            }
            mSearchItemAdapter = new SearchItemAdapter(this, R.layout.search_item_layout, resultList, false);
            mSearchList.setAdapter(mSearchItemAdapter);
        }
        cursor.close();
    }

    /**
     * Cancels every search still pending under TAG before adding this one. Typing three letters
     * quickly sends three requests, and those still pending are cancelled, so only the last one's
     * results are displayed.
     */
    private void performServerSearch(final int requestCode, final String searchURL) {
        LogUtils.logDebug(TAG, "query performed: " + System.currentTimeMillis());
        CustomRequestGet jsonRequest = new CustomRequestGet(Request.Method.GET,
                searchURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                List<SearchResultItem> searchList = getSearchList(response);
                displaySearchresults(searchList);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog keeps the request code and URL so that retryRequest can replay them;
                // commitAllowingStateLoss lets it show even when the error arrives after state was
                // saved.
                NoInternetDialog networkError = NoInternetDialog.
                        newInstance(requestCode, searchURL);
                if (!isFinishing()) {
                    FragmentTransaction ft = getSupportFragmentManager()
                            .beginTransaction();
                    ft.add(networkError, null);
                    ft.commitAllowingStateLoss();
                }
                if (mTrackEvent != null) {
                    mTrackEvent.trackEvent(TAG, TAG, error.getClass().getSimpleName(), "ServiceHandler: performServerSearch");
                }
            }
        });
        mRequestQueue.cancelAll(TAG);
        jsonRequest.setTag(TAG);
        mRequestQueue.add(jsonRequest);
    }

    /**
     * @return the destination, attraction and state items parsed from the search response.
     */
    private List<SearchResultItem> getSearchList(String resultSet) {

        List<SearchResultItem> items = new ArrayList<>();
        JSONArray jsonObject;
        try {
            JSONObject object = new JSONObject(resultSet);
            jsonObject = object
                    .getJSONArray("autocompleteList");
            for (int i = 0; i < jsonObject.length(); i++) {
                try {
                    JSONObject e = jsonObject.getJSONObject(i);
                    String type = e.getString("type");
                    // Entries of any other type are skipped.
                    if (type.equalsIgnoreCase("Destination") ||
                            type.equalsIgnoreCase("Attraction") ||
                            type.equalsIgnoreCase("State")) {
                        SearchResultItem item = new SearchResultItem();
                        item.setPlaceCode(e.getString("placeCode"));
                        item.setName(e.getString("name"));
                        // A missing desc becomes an empty description rather than an error.
                        if (e.has("desc")) {
                            item.setDescription(e.getString("desc"));
                        } else {
                            item.setDescription("");
                        }
                        item.setType(e.getString("type"));
                        item.setId(e.getString("id"));
                        items.add(item);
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
        return items;
    }

    /**
     * An empty list shows the no-results layout. Otherwise the existing adapter is reused through
     * updateList, even one built from history by loadPreviousSearch, or a new adapter is created
     * with the true flag.
     */
    private void displaySearchresults(List<SearchResultItem> items) {
        if (items.size() <= 0) {
            mSearchList.setVisibility(View.GONE);
            mNoResultsLayout.setVisibility(View.VISIBLE);
            mSearchResultProgress.setVisibility(View.GONE);
        } else {
            if (mSearchItemAdapter != null) {
                mNoResultsLayout.setVisibility(View.GONE);
                mSearchItemAdapter.updateList(items);
                mSearchItemAdapter.notifyDataSetChanged();
                mSearchResultProgress.setVisibility(View.INVISIBLE);
                mSearchList.setVisibility(View.VISIBLE);
            } else {
                mNoResultsLayout.setVisibility(View.GONE);
                mSearchItemAdapter = new SearchItemAdapter(this, R.layout.search_item_layout, items, true);
                mSearchList.setAdapter(mSearchItemAdapter);
                mSearchResultProgress.setVisibility(View.INVISIBLE);
                mSearchList.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back in search mode goes through toggleSearchOptions, so with text present it only
        // clears the text.
        if (isSearchEnabled) {
            toggleSearchOptions();
        } else {
            super.onBackPressed();
        }
    }

    /* Fetches search results whenever the search text changes;
        shows the previous searches when the text is cleared. */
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
            // Cleared text shows the history instead of sending a request.
            if (s.toString().length() <= 0) {
                loadPreviousSearch();
                return;
            }
            next = System.currentTimeMillis();
            LogUtils.logDebug(TAG, "textchanged: " + System.currentTimeMillis());
            // Each change is sent without delay; performServerSearch cancels older pending
            // searches.
            buildQueryNew(s.toString());
            if (mTrackEvent != null) {
                mTrackEvent.trackEvent(TAG, TAG, "Search", "search type:" + s.toString());
            }

        }
    }

    /**
     * Requests the next page when the last visible row comes within visibleThreshold rows of the
     * end.
     */
    private class ScrollChangeListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            // totalItemCount includes the header and footer. With 40 as the first visible row, 8
            // visible and 52 in total, 48 >= 47, so the next page loads unless a request is
            // pending or paging has ended.
            if ((firstVisibleItem + visibleItemCount >= totalItemCount - visibleThreshold) && !doNotFireMore) {
                if (!apiFired) {
                    mCurrentPage++;
                    // Set before the request so that further scroll events during the load do not
                    // ask for the same page again.
                    apiFired = true;
                    getExploreHolidayOptions();
                }
            }
        }
    }

}
