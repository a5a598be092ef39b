/*
 * Shows weekend getaway listings near a chosen origin and lets the user search places, with both
 * kinds of request sent through one shared Volley queue. The nearby list is paged.
 * getWeekendGetaways posts the origin, the page number and the filter object as JSON, and its
 * response listener appends each page. A scroll listener asks for the next page, while
 * fireFreshRequest restarts from page 0 whenever the distance, sort, filter, login or origin
 * changes; the flags apiFired and doNotFireMore gate paging between these paths. Text typed into
 * the search bar runs a GET for each change, and a picked hit is stored in the local SearchItems
 * table, which also supplies the recent-search list shown when the bar is empty.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.ContentValues;
import android.content.Context;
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
 * Acts as its own listener for clicks, seek bar moves, list item taps, the sort dialog, the two
 * login choices and retries from the no-internet dialog.
 */
public class WeekendGetawayActivity extends AppCompatActivity implements
        NoInternetDialog.RetryRequest, View.OnClickListener, InstigateSignInDialog.LoginFacebookListener,
        SortByDialogWeekendGetaway.SortByDialogListener, SeekBar.OnSeekBarChangeListener, AdapterView.OnItemClickListener {

    /**
     * Also used as the Volley tag for search requests, so a new search cancels only pending
     * searches and never nearby-list pages, which are tagged with the list object instead.
     */
    public static final String TAG = "WeekendGetawayActivity";
    private static final int PERFORM_SEARCH = 1;
    /**
     * Request codes checked in onActivityResult; LOGIN_REQUEST equals the literal 101 that both
     * login callbacks pass.
     */
    private static final int FILTER_REQUEST = 102;
    private static final int LOGIN_REQUEST = 101;
    private final int CHANGE_ORIGIN_LOCATION = 201;
    /**
     * Seek bar maximum in km, also passed to the filter screen as max_distance.
     */
    public static final int MAX_DISTANCE = 750;
    /**
     * Granularity of the distance slider: onProgressChanged snaps any position down to a multiple
     * of this.
     */
    public static final int PROGRESS_STEP_SIZE = 25;
    private RequestQueue mRequestQueue;
    boolean isSearchEnabled = false;
    private TextView mDestinationNameTV, mEmptyListTextView, mOriginTextView, mDistanceSelected;
    private EditText mSearchBar;
    /**
     * Backing list shared with the adapter; it also serves as the tag of every nearby-list
     * request, so fireFreshRequest can cancel just those.
     */
    private List<MelvolixListResponseVO> mWeekendGetawayList;
    private ImageView mSearchIcon;
    private ListView mNearbyListView, mSearchList;
    private ProgressBar mSearchResultProgress, mBottomProgressBar;
    private RelativeLayout mNoResultsLayout;
    private LinearLayout mQuickReturn;
    /**
     * Number of rows left before the end at which the scroll listener requests another page.
     */
    private int visibleThreshold = 5;
    private HolidayOptionsAdapter mWeekendGetawayAdapter;
    private String mLongitude;
    private String mLatitude;
    private String mPlaceCode;
    private String mPlaceName;
    private String mUserId;
    private String mUserHash;
    private int mDistanceSelectedKm;
    /**
     * True while a nearby page is awaited: callers set it before each request, and only a
     * successful response clears it. While it is true the scroll listener will not page. It starts
     * true because onCreate sends the first page itself.
     */
    private boolean apiFired = true;
    /**
     * Set once a page comes back empty, unparseable or shorter than 50 items, after which no
     * further pages are requested; only fireFreshRequest clears it.
     */
    private boolean doNotFireMore = false;
    /**
     * Zero-based page number sent as pageNum; the scroll listener advances it and fireFreshRequest
     * resets it.
     */
    private int mCurrentPage = 0;
    private SearchItemAdapter mSearchItemAdapter;
    private TrackEvent mTrackEvent;
    /**
     * Carries the distance, the sort criterion and whatever the filter screen sets; it is sent as
     * JSON in every nearby request and handed to the filter screen.
     */
    MelvolixListFilterObject mFilterObject;
    private SharedPreferences prefs;
    private View mFooterView;
    private MelvolixDB mDB;
    private SeekBar mSeekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekend_getaway);
        mDB = MelvolixDB.getDatabase(getApplicationContext());
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        findViewById(R.id.back_button_image).setOnClickListener(this);
        // Default radius of 500 km; both the seek bar and the filter object are set to it before
        // the first request.
        mDistanceSelectedKm = 500;
        mTrackEvent = new TrackEvent(this);
        mFilterObject = new MelvolixListFilterObject();
        mFilterObject.setDistance("" + mDistanceSelectedKm);
        View headerView = LayoutInflater.from(this).inflate(R.layout.weekend_getaway_header, null);
        mFooterView = LayoutInflater.from(this).inflate(R.layout.holiday_options_bottom_progress_bar, null);
        mBottomProgressBar = (ProgressBar) mFooterView.findViewById(R.id.progress_bar);
        mSearchResultProgress = (ProgressBar) findViewById(R.id.search_result_progressbar);
        mDestinationNameTV = (TextView) findViewById(R.id.destination_name);
        mNearbyListView = (ListView) findViewById(R.id.nearby_list);
        mSearchList = (ListView) findViewById(R.id.search_result_list);
        mEmptyListTextView = (TextView) findViewById(R.id.nearby_list_empty_view);
        mSearchIcon = (ImageView) findViewById(R.id.search_icon);
        mSearchBar = (EditText) findViewById(R.id.search_bar);
        mNoResultsLayout = (RelativeLayout) findViewById(R.id.no_results_container);
        mWeekendGetawayList = new ArrayList<>();
        mWeekendGetawayAdapter = new HolidayOptionsAdapter(this, R.layout.holiday_option_list_item, mWeekendGetawayList);
        mNearbyListView.addHeaderView(headerView);
        mNearbyListView.setAdapter(mWeekendGetawayAdapter);
        mOriginTextView = (TextView) headerView.findViewById(R.id.origin_name);
        mSeekBar = (SeekBar) headerView.findViewById(R.id.distance_seek_bar);
        mDistanceSelected = (TextView) headerView.findViewById(R.id.distance_selected);
        Utils.showProgressDialog(this, false);
        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).
                getRequestQueue();
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The origin comes from saved preferences; missing coordinates default to 0 and so are
        // sent as the string "0.0".
        mLongitude = "" + prefs.getFloat("origin_city_longitude", 0);
        mLatitude = "" + prefs.getFloat("origin_city_latitude", 0);
        mPlaceCode = prefs.getString("origin_city_place_code", "");
        mPlaceName = prefs.getString("origin_city_name", "");
        mUserId = prefs.getString("user_id", "");
        mUserHash = prefs.getString("user_hash", "");

        // Only the part before the first comma is shown, so a saved name "A, B" displays as "A".
        if (mPlaceName.contains(",")) {
            mOriginTextView.setText(mPlaceName.split(",")[0]);
        } else {
            mOriginTextView.setText(mPlaceName);
        }

        mOriginTextView.setOnClickListener(this);

        // Progress is set before the listener is attached, so placing the slider at 500 does not
        // run onProgressChanged and send a second request.
        mSeekBar.setMax(MAX_DISTANCE);
        mSeekBar.setProgress(mDistanceSelectedKm);
        mDistanceSelected.setText(mDistanceSelectedKm + " km");
        mSeekBar.setOnSeekBarChangeListener(this);
        // First page request; apiFired is already true, so scrolling cannot page until this one
        // answers.
        getWeekendGetaways();
        mNearbyListView.setOnItemClickListener(this);
        mSearchList.setOnItemClickListener(this);

        mQuickReturn = (LinearLayout) findViewById(R.id.quick_return);
        // The quick-return footer holding filter and sort slides away as the list scrolls. A
        // ListView keeps a single scroll listener, so the paging listener is registered on this
        // one rather than set directly.
        QuickReturnListViewOnScrollListener scrollListener = new QuickReturnListViewOnScrollListener.Builder(QuickReturnViewType.FOOTER)
                .footer(mQuickReturn)
                .isSnappable(false)
                .minFooterTranslation(150)
                .build();

        scrollListener.registerExtraOnScrollListener(new ScrollChangeListener());
        mNearbyListView.setOnScrollListener(scrollListener);
        findViewById(R.id.filter).setOnClickListener(this);
        findViewById(R.id.sortby).setOnClickListener(this);
        mSearchIcon.setOnClickListener(this);
        mSearchBar.addTextChangedListener(new SearchTextChangeListener());
    }

    /**
     * Runs a server search for every non-empty edit, with no delay between keystrokes; clearing
     * the text switches the result list back to recent searches from the database.
     */
    private class SearchTextChangeListener implements TextWatcher {
        Long next;

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.toString().length() > 0) {
                next = System.currentTimeMillis();
                LogUtils.logDebug(TAG, "textchanged: " + System.currentTimeMillis());
                buildQueryNew(editable.toString());
                if (mTrackEvent != null) {
                    mTrackEvent.trackEvent(TAG, TAG, "Search", "search type:" + editable.toString());
                }
            } else {
                loadPreviousSearch();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

    }

    private class ScrollChangeListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {

        }

        /**
         * Pages when the last visible row is within visibleThreshold of the end. For example, with
         * 52 rows counting header and footer, first visible 40 and 8 visible, 48 >= 47, so page
         * mCurrentPage+1 is requested. The counts include the header and any footer view.
         */
        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // load the next page when close to the end of the list
            if ((firstVisibleItem + visibleItemCount) >=
                    (totalItemCount - visibleThreshold) && !doNotFireMore && !apiFired) {
                mCurrentPage++;
                // Set before the call so further scroll events during the request cannot send the
                // same page twice.
                apiFired = true;
                getWeekendGetaways();
            }

        }
    }

    /**
     * Trims the text, URL-encodes it as UTF-8 into the search query and passes it on;
     * whitespace-only input or an encoding failure sends nothing.
     */
    private void buildQueryNew(String text) {
        text = text.trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }

        String urlGenerated = null;
        try {
            urlGenerated = "https://app.tripplanner.example/rest/utility/getSearchResultV2.hdfy?query=" + URLEncoder.encode(text, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (urlGenerated == null) {
            return;
        }

        if (!TextUtils.isEmpty(urlGenerated)) {
            performServerSearch(PERFORM_SEARCH, urlGenerated);
        }
    }

    /**
     * Sends one search GET. Success parses and shows the hits. Failure shows a NoInternetDialog
     * carrying requestCode and the URL, so retryRequest can replay exactly this call.
     */
    private void performServerSearch(final int requestCode, final String queryValue) {
        LogUtils.logDebug(TAG, "query performed: " + System.currentTimeMillis());
        CustomRequestGet customRequest = new CustomRequestGet(Request.Method.GET, queryValue, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                List<SearchResultItem> mSearchResultList = getSearchList(response);
                displaySearchresults(mSearchResultList);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NoInternetDialog dialog = NoInternetDialog.newInstance(requestCode, queryValue);
                // The dialog is only added while the activity is not finishing;
                // commitAllowingStateLoss lets it be added even after state was saved.
                if (!isFinishing()) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.add(dialog, null);
                    ft.commitAllowingStateLoss();
                }
                if (mTrackEvent != null) {
                    mTrackEvent.trackEvent(TAG, TAG, error.getClass().getSimpleName(), "ServiceHandler: performServerSearch");
                }
            }
        });
        // Cancelling every TAG request first means only the latest keystroke's search can still
        // answer, so older results cannot overwrite newer ones.
        mRequestQueue.cancelAll(TAG);
        customRequest.setTag(TAG);
        mRequestQueue.add(customRequest);
    }


    /**
     * Posts one page of nearby content for the current origin, user and filter. Page 0 shows the
     * blocking progress dialog, and later pages show the footer spinner under the list instead.
     */
    private void getWeekendGetaways() {
        Map<String, String> params = new HashMap<>();
        params.put("latitude", mLatitude);
        params.put("longitude", mLongitude);
        params.put("userId", mUserId);
        params.put("userHash", mUserHash);
        params.put("placeCode", mPlaceCode);
        params.put("pageNum", "" + mCurrentPage);
        // The whole filter object, including distance and sort, travels as one JSON string
        // parameter.
        params.put("melvolixListFilter", new Gson().toJson(mFilterObject));

        if (mCurrentPage == 0) {
            mBottomProgressBar.setVisibility(View.GONE);
            Utils.showProgressDialog(this, false);
        } else {
            mBottomProgressBar.setVisibility(View.VISIBLE);
            Utils.hideProgressDialog();
        }
        // The footer is added on every call and removed in both listeners; fireFreshRequest
        // removes it in a loop in case an earlier request was cancelled before it could remove its
        // own copy.
        mNearbyListView.addFooterView(mFooterView);

        CustomRequestPost postRequest = new CustomRequestPost(Request.Method.POST,
                "https://app.tripplanner.example/rest/v2/content/getNearByContent.hdfy", params,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Cleared on success only, which re-enables scroll paging.
                        apiFired = false;

                        Type listType = new TypeToken<ArrayList<MelvolixListResponseVO>>() {
                        }.getType();
                        Utils.hideProgressDialog();

                        mNearbyListView.removeFooterView(mFooterView);
                        List<MelvolixListResponseVO> list;
                        // A body Gson cannot parse shows a toast, logs the raw response and closes
                        // the screen; list is then null, and the empty branch below still runs.
                        try {
                            list = new Gson().fromJson(response, listType);
                        } catch (Exception e) {
                            Toast.makeText(WeekendGetawayActivity.this, getString(R.string.try_later), Toast.LENGTH_LONG).show();
                            mTrackEvent.trackEvent(TAG, TAG, "crash", "response: " + response);
                            finish();
                            list = null;
                        }

                        // A null or empty page stops further paging, and hides the list and
                        // shows the empty view when nothing has been loaded yet.
                        if (list == null || list.size() <= 0) {
                            if (mWeekendGetawayList.isEmpty()) {
                                mNearbyListView.setVisibility(View.GONE);
                                mEmptyListTextView.setVisibility(View.VISIBLE);
                            }
                            doNotFireMore = true;

                        } else {
                            mNearbyListView.setVisibility(View.VISIBLE);
                            mEmptyListTextView.setVisibility(View.GONE);
                            // A page shorter than 50 items is taken as the last one: 37 items stop
                            // paging, while exactly 50 lets the next scroll ask for more.
                            if (list.size() < 50) {
                                doNotFireMore = true;
                            }

                            // Only the items Utils.getSupportedHolidayOptions returns are
                            // appended, so the visible count can be lower than the page size that
                            // the 50 check used.
                            mWeekendGetawayList.addAll(Utils.getSupportedHolidayOptions(list));
                            mWeekendGetawayAdapter.updateDataSet(mWeekendGetawayList);
                            mWeekendGetawayAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Failure hides both progress indicators and the footer but leaves the loaded rows
                // and the paging flags as they were.
                mBottomProgressBar.setVisibility(View.GONE);
                mNearbyListView.removeFooterView(mFooterView);
                Log.d(TAG, "error");
                Utils.hideProgressDialog();
                Toast.makeText(WeekendGetawayActivity.this, getString(R.string.try_later), Toast.LENGTH_LONG).show();
            }
        }
        );
        // Tagging with the list object keeps these requests apart from search requests, which are
        // tagged TAG.
        postRequest.setTag(mWeekendGetawayList);
        mRequestQueue.add(postRequest);
    }

    /**
     * Both logging helpers do nothing when mTrackEvent is null.
     */
    public void logWeekendEventToFirebase(String msg) {
        if (mTrackEvent != null) {
            mTrackEvent.logSelectEventToFirebase(this, "WeekendGetawaysScreen", TAG, msg);
        }
    }

    public void logWeekendScrolledEventEventToFirebase(String event, String msg, boolean isChecked) {
        if (mTrackEvent != null) {
            mTrackEvent.logScrollActionsToFirebase(this, "WeekendGetawaysScreen", TAG, event, msg, isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        // In search mode, back leaves search and restores the list; otherwise it closes the
        // screen. The other ids open search, filter, sort or origin selection.
        switch (v.getId()) {
            case R.id.back_button_image: {
                if (isSearchEnabled) {
                    isSearchEnabled = false;
                    mDestinationNameTV.setVisibility(View.VISIBLE);
                    mSearchBar.setVisibility(View.GONE);
                    mSearchIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_open_search));
                    mSearchList.setVisibility(View.GONE);
                    mNearbyListView.setVisibility(View.VISIBLE);
                    mQuickReturn.setVisibility(View.VISIBLE);
                    if (mSearchBar != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mSearchBar.getWindowToken(), 0);
                    }
                } else {
                    finish();
                }
                break;
            }
            case R.id.search_icon: {
                toggleSearchOptions();
                break;
            }
            case R.id.filter: {
                logWeekendEventToFirebase("Filter Button Clicked");
                launchFilterActivity();
                break;
            }
            case R.id.sortby: {
                logWeekendEventToFirebase("Sort Button Clicked");
                showSortByDialog();
                break;
            }
            case R.id.origin_name: {
                logWeekendEventToFirebase("Places Near Dropdown Clicked");
                launchSelectOriginCityActivity();
            }
            default: {
                break;
            }
        }
    }

    /**
     * Opening search hides the title, the nearby list and the quick-return bar, and shows the
     * search bar, the result list and the keyboard. Closing takes two taps when text is present:
     * the first only clears the text, which makes the watcher load recent searches, and a tap with
     * an empty bar restores the list view.
     */
    private void toggleSearchOptions() {
        if (isSearchEnabled) {
            mTrackEvent.logSearchEvent(this, "WeekendGetAwaysScreen", TAG, "Search Canceled");

            if (!TextUtils.isEmpty(mSearchBar.getText().toString())) {
                mSearchBar.setText("");
            } else {
                isSearchEnabled = false;
                mDestinationNameTV.setVisibility(View.VISIBLE);
                mSearchBar.setVisibility(View.GONE);
                mSearchIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_open_search));
                mSearchList.setVisibility(View.GONE);
                mNearbyListView.setVisibility(View.VISIBLE);
                mQuickReturn.setVisibility(View.VISIBLE);
                if (mSearchBar != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mSearchBar.getWindowToken(), 0);
                }
            }
        } else {
            mTrackEvent.logSearchEvent(this, "WeekendGetAwaysScreen", TAG, "Search Started");
            isSearchEnabled = true;
            mDestinationNameTV.setVisibility(View.GONE);
            mSearchBar.setVisibility(View.VISIBLE);
            mSearchIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_search));
            mSearchList.setVisibility(View.VISIBLE);
            mNearbyListView.setVisibility(View.GONE);
            mQuickReturn.setVisibility(View.GONE);
            if (mSearchBar != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mSearchBar, 0);
            }
        }
    }

    /**
     * Passes the current filter, the slider maximum and the origin name; the edited filter returns
     * through onActivityResult under FILTER_REQUEST.
     */
    private void launchFilterActivity() {
        if (mTrackEvent != null) {
            mTrackEvent.trackEvent(TAG, TAG, "Transition", "target screen:" + FilterActivityWeekendActivity.class.getName());
        }
        Intent intent = new Intent(this, FilterActivityWeekendActivity.class);
        intent.putExtra("filter_object", mFilterObject);
        intent.putExtra("max_distance",MAX_DISTANCE);
        intent.putExtra("origin_city", mPlaceName);
        startActivityForResult(intent, FILTER_REQUEST);
    }

    private void showSortByDialog() {
        new SortByDialogWeekendGetaway().show(getSupportFragmentManager(), "sort");
    }

    /**
     * The picked origin comes back through onActivityResult under CHANGE_ORIGIN_LOCATION.
     */
    public void launchSelectOriginCityActivity() {
        if (mTrackEvent != null) {
            mTrackEvent.trackEvent(TAG, TAG, "local filter", "change origin");
        }
        Intent intent = new Intent(this, SelectOriginCityActivity.class);
        intent.putExtra("title_name", getString(R.string.destination_name_title));
        startActivityForResult(intent, CHANGE_ORIGIN_LOCATION);
    }


    /**
     * Snaps the position to a step, updates the label and the filter distance, and restarts the
     * list from page 0 on every change. Integer division already floors, so progress 437 gives
     * 437/25 = 17, and 17*25 = 425 km. Setting 425 runs this method again; since 425 snaps to
     * itself, the next setProgress changes nothing and the chain stops.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Utils.showProgressDialog(this,false);
        int approx_value = Math.round(progress / PROGRESS_STEP_SIZE) * PROGRESS_STEP_SIZE;
        seekBar.setProgress(approx_value);
        mDistanceSelected.setText(approx_value + " km");
        mFilterObject.setDistance("" + approx_value);
        logWeekendEventToFirebase("Distance Slider Clicked ");
        apiFired = true;
        fireFreshRequest();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Taps on the nearby list open the detail screen; taps on a search hit record it and open the
     * screen for its type.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.nearby_list) {
            // parent.getAdapter() is the header-wrapping adapter, so position counts the header;
            // the header and footer rows yield null and are ignored.
            MelvolixListResponseVO mMelvolixListResponseVO = (MelvolixListResponseVO) parent.getAdapter().getItem(position);
            if (mMelvolixListResponseVO == null) {
                return;
            }
            logWeekendScrolledEventEventToFirebase("Weekend List Item Clicked", "Weekend  Clicked Item." + position, true);
            OpenDetailActivity.openDetailActivity(this, mMelvolixListResponseVO);

        } else if (parent.getId() == R.id.search_result_list) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mSearchBar.getWindowToken(), 0);
            // The lookup decides between update and insert, so each search_id keeps one row. Its
            // timestamp is refreshed on every pick, which moves it to the top of
            // loadPreviousSearch.
            final SearchResultItem searchResult = mSearchItemAdapter.getItem(position);
            SQLiteDatabase db = mDB.getWriteDatabase();
            Cursor cursor = db.query("SearchItems", null, "search_id =? ", new String[]{searchResult.getId()}, null, null, null);
            if (mTrackEvent != null) {
                mTrackEvent.trackEvent(TAG, TAG, "Search",
                        "search hit:" + searchResult.getName());
                mTrackEvent.logSearchEvent(this, "WeekendGetAwaysScreen", TAG, "Successful Search");
            }

            ContentValues values = new ContentValues();
            values.put("search_id", searchResult.getId());
            values.put("name", searchResult.getName());
            values.put("place_code", searchResult.getPlaceCode());
            values.put("timestamp", System.currentTimeMillis());
            values.put("type", searchResult.getType());
            if (cursor.getCount() > 0) {
                db.update("SearchItems", values, "search_id =? ", new String[]{searchResult.getId()});
            } else {
                db.insert("SearchItems", null, values);
            }
            cursor.close();

            // Only the three types getSearchList accepts lead to a screen, and the match ignores
            // case.
            if (searchResult.getType().equalsIgnoreCase("Destination")) {
                Intent destinationIntent = new Intent(this, DestinationActivity.class);
                destinationIntent.putExtra("place_code", searchResult.getPlaceCode());
                startActivity(destinationIntent);
            } else if (searchResult.getType().equalsIgnoreCase("Attraction")) {
                Intent attractionActivity = new Intent(this, ThingsToDoFullscreenActivity.class);
                attractionActivity.putExtra("place_code", searchResult.getPlaceCode());
                attractionActivity.putExtra("attraction_name", searchResult.getName());
                startActivity(attractionActivity);
            } else if (searchResult.getType().equalsIgnoreCase("State")) {
                Intent stateIntent = new Intent(this, StateActivity.class);
                stateIntent.putExtra("state_code", searchResult.getPlaceCode());
                startActivity(stateIntent);
            }
        }
    }

    /**
     * Both login choices open the same login screen with code 101, which is LOGIN_REQUEST, so a
     * successful login reloads the list.
     */
    @Override
    public void loginFromFacebook() {
        startActivityForResult(new Intent(this, LoginScreen.class), 101);
    }

    @Override
    public void loginFromGoogle() {
        startActivityForResult(new Intent(this, LoginScreen.class), 101);
    }

    /**
     * A new sort replaces any previous sort object on the filter and reloads from page 0.
     */
    @Override
    public void onSortItemSelected(MelvolixSortCriterion item) {
        MelvolixSortObject melvolixSortObject = new MelvolixSortObject();
        melvolixSortObject.setSortCriterion(item);
        mFilterObject.setMelvolixSortObject(melvolixSortObject);
        fireFreshRequest();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are acted on, and each of the three branches ends in
        // fireFreshRequest.
        if (resultCode == RESULT_OK) {
            if (requestCode == LOGIN_REQUEST) {
                fireFreshRequest();
            } else if (requestCode == FILTER_REQUEST) {
                // The label shows the count in brackets, or just the plain text when the count is
                // 0.
                int count = data.getIntExtra("filter_count", 0);
                TextView filter = (TextView) findViewById(R.id.filter_text);
                if (count != 0) {
                    filter.setText(getString(R.string.filter) + " (" + count + ")");
                } else {
                    filter.setText(getString(R.string.filter));
                }

                // The returned filter replaces the local one wholesale, and its distance string is
                // parsed to move the slider.
                mFilterObject = (MelvolixListFilterObject) data.getSerializableExtra("filter_object");
                int maxDistance = Integer.parseInt(mFilterObject.getDistance());
                // The listener is detached while the slider moves, so the move does not snap and
                // send its own request; the single reload happens below.
                mSeekBar.setOnSeekBarChangeListener(null);
                mSeekBar.setProgress(maxDistance);
                mSeekBar.setOnSeekBarChangeListener(this);
                mDistanceSelected.setText(maxDistance + " km");
                if (mFilterObject != null) {
                    mTrackEvent.trackEvent(TAG, TAG, "Filter", new Gson().toJson(mFilterObject));
                }
                fireFreshRequest();
            } else if (requestCode == CHANGE_ORIGIN_LOCATION) {
                // Name and code are taken straight from the extras and are not written to
                // preferences here; the coordinates fall back to the given defaults when those
                // extras are absent.
                mPlaceName = data.getStringExtra("place_name");
                mPlaceCode = data.getStringExtra("place_code");
                mLatitude = "" + data.getDoubleExtra("place_latitude", 28.0);
                mLongitude = "" + data.getDoubleExtra("place_longitude", 77.0);
                if (mTrackEvent != null) {
                    // Logs the origin saved in preferences against the newly picked place name.
                    mTrackEvent.trackEvent(TAG, TAG, "Transition", "origin:" + prefs.getString("origin_city_name", "") + "|destination:" + mPlaceName);
                }
                fireFreshRequest();
            }
        }
    }

    /**
     * Resets paging to page 0, drops pending nearby requests, empties the list and requests again.
     * removeFooterView returns false once no copy is left, so the loop clears every footer that
     * earlier calls added. The origin label is refreshed too, since origin changes reach the list
     * through this method.
     */
    private void fireFreshRequest() {
        Utils.showProgressDialog(this, false);
        mCurrentPage = 0;
        doNotFireMore = false;
        apiFired = true;
        // A fresh request replaces the ones still under way: their answers and footers go.
        mRequestQueue.cancelAll(mWeekendGetawayList);
        while (mNearbyListView.removeFooterView(mFooterView)) ;
        mWeekendGetawayList.clear();
        if (mPlaceName.contains(",")) {
            mOriginTextView.setText(mPlaceName.split(",")[0]);
        } else {
            mOriginTextView.setText(mPlaceName);
        }
        getWeekendGetaways();
    }

    /**
     * Parses the autocompleteList array and keeps entries of type Destination, Attraction or
     * State, in order. A malformed entry is skipped and logged. A malformed body yields an empty
     * list, which displaySearchresults shows as no results. A missing desc becomes an empty
     * string.
     */
    private List<SearchResultItem> getSearchList(String response) {
        SearchResultItem searchResultItem;
        List<SearchResultItem> mSearchResultList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray autocompleteList = jsonObject.getJSONArray("autocompleteList");
            for (int i = 0; i < autocompleteList.length(); i++) {
                try {
                    JSONObject obj = autocompleteList.getJSONObject(i);
                    String type = obj.getString("type");
                    if (type.equalsIgnoreCase("Destination") || type.equalsIgnoreCase("Attraction") ||
                            type.equalsIgnoreCase("State")) {
                        searchResultItem = new SearchResultItem();
                        searchResultItem.setPlaceCode(obj.getString("placeCode"));
                        searchResultItem.setName(obj.getString("name"));
                        if (obj.has("desc")) {
                            searchResultItem.setDescription(obj.getString("desc"));
                        } else {
                            searchResultItem.setDescription("");
                        }
                        searchResultItem.setType(obj.getString("type"));
                        searchResultItem.setId(obj.getString("id"));
                        mSearchResultList.add(searchResultItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (mTrackEvent != null) {
                        mTrackEvent.trackEvent(TAG, TAG, e.getClass().getSimpleName(), "ServiceHandler: getSearchList");
                    }
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            if (mTrackEvent != null) {
                mTrackEvent.trackEvent(TAG, TAG, e1.getClass().getSimpleName(), "ServiceHandler: getSearchList");
            }
        }
        return mSearchResultList;
    }

    /**
     * The first non-empty result creates the adapter and later ones update it in place; an empty
     * list hides the results and shows the no-results layout.
     */
    private void displaySearchresults(List<SearchResultItem> resultItems) {
        if (resultItems.size() > 0) {
            if (mSearchItemAdapter != null) {
                mNoResultsLayout.setVisibility(View.GONE);
                mSearchItemAdapter.updateList(resultItems);
                mSearchItemAdapter.notifyDataSetChanged();
                mSearchResultProgress.setVisibility(View.INVISIBLE);
                mSearchList.setVisibility(View.VISIBLE);
            } else {
                mNoResultsLayout.setVisibility(View.GONE);
                mSearchItemAdapter = new SearchItemAdapter(this, R.layout.search_item_layout, resultItems, true);
                mSearchList.setAdapter(mSearchItemAdapter);
                mSearchResultProgress.setVisibility(View.INVISIBLE);
                mSearchList.setVisibility(View.VISIBLE);
            }
        } else {
            mSearchList.setVisibility(View.GONE);
            mNoResultsLayout.setVisibility(View.VISIBLE);
            mSearchResultProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Lists every stored search, newest first by timestamp, and replaces the adapter. Descriptions
     * are not stored, so they stay unset. With no rows, nothing on screen changes.
     */
    private void loadPreviousSearch() {
        SearchResultItem searchResultItem;
        SQLiteDatabase db = mDB.getReadableDatabase();
        Cursor cursor = db.query("SearchItems", null, null, null, null, null, "timestamp DESC");
        if (cursor.moveToFirst()) {
            List<SearchResultItem> mSearchItemList = new ArrayList<>();
            do {
                searchResultItem = new SearchResultItem();
                searchResultItem.setId(cursor.getString(cursor.getColumnIndex("search_id")));
                searchResultItem.setName(cursor.getString(cursor.getColumnIndex("name")));
                searchResultItem.setType(cursor.getString(cursor.getColumnIndex("type")));
                searchResultItem.setPlaceCode(cursor.getString(cursor.getColumnIndex("place_code")));
                mSearchItemList.add(searchResultItem);
            } while (cursor.moveToNext());
            if (mSearchItemList.size() > 0) {
                mSearchList.setVisibility(View.VISIBLE);
                mNoResultsLayout.setVisibility(View.GONE);
                mSearchResultProgress.setVisibility(View.GONE);
            }
            mSearchItemAdapter = new SearchItemAdapter(this, R.layout.search_item_layout, mSearchItemList, false);
            mSearchList.setAdapter(mSearchItemAdapter);
        }
        cursor.close();
    }

    /**
     * In search mode, back goes through toggleSearchOptions, so the first press may only clear the
     * text.
     */
    @Override
    public void onBackPressed() {
        if (isSearchEnabled) {
            toggleSearchOptions();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Called by NoInternetDialog with the code and URL it was created with.
     */
    @Override
    public void retryRequest(int requestId, String queryValue) {
        performServerSearch(requestId, queryValue);
    }
}
