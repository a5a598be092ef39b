/*
 * Loads one destination's content as a JSON string and turns it into a tabbed pager. onCreate
 * reads the place code and name from the intent, shows the progress dialog and sends the request.
 * The success listener, or the error listener when a stored copy exists, passes the JSON to
 * initialize. initialize parses it with Gson, closes the screen if city data is missing, fills in
 * a missing name and hands the raw JSON to DestinationPagerAdapter. The retry button repeats the
 * same dialog-then-request pair, and one progress dialog is shared by all these steps.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melvolix.andorid.app.melvolix.MelvolixApplication;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.adapters.DestinationPagerAdapter;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.MelvolixDB;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.andorid.app.melvolix.widgets.PagerSlidingTabStrip;
import com.melvolix.profile.pojo.DeviceEventTracking;
import com.melvolix.response.pojo.DestinationContentObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

/**
 * Shows one destination's content as tabs in a pager. The content is fetched from the server, with
 * the same request and cache times that DestinationActivity uses to save a place offline, and read
 * from the DestinationContent table when the request fails and the destination is stored there.
 */
public class DestinationDetailActivity extends AppCompatActivity implements View.OnClickListener,
        InstigateSignInDialog.LoginFacebookListener {

    /**
     * Used as the category, label and source name in the analytics and device-event calls below.
     */
    private static final String TAG = "DestinationDetailActivity";
    /**
     * Request code sent with the Facebook login intent; the Google login uses 101 instead.
     */
    public static final int LOGIN_REQUEST_DESTINATION_DETAIL = 1008;

    /**
     * Tab titles in pager order. DestinationPagerAdapter builds the page for each index, and the
     * "value" extra of every caller selects a tab by that index, so the order is fixed.
     */
    private final List<String> tabList = Arrays.asList("Things To Do", "Food", "How To Reach", "Hotels",
            "City Map", "Q and A", "Reviews", "Best Time", "Articles", "Packages");

    /**
     * Read from the "place_code" extra. It goes into the request URL, the stored-content lookup,
     * the adapter and both login intents.
     */
    private String mPlaceCode;
    /**
     * May arrive null or empty from the intent; in that case initialize takes the name from the
     * response.
     */
    private String mPlaceName;
    /**
     * Holds the retry button and is shown when the content can be neither fetched nor read from
     * the table.
     */
    private RelativeLayout mNoInternetLayout;
    private TextView mTitle;
    private TrackEvent mTrackEvent;
    /**
     * Created on first use by showProgressDialog and reused for every retry. Both listeners hide
     * it, and onStop cancels it.
     */
    private CustomProgressDialog mPDialog;
    /**
     * Taken from VolleyImageSingleton for the application context, so this screen shares the queue
     * rather than owning it.
     */
    private RequestQueue mRequestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destination_detail);

        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue();
        mTrackEvent = new TrackEvent(this);
        mPlaceCode = getIntent().getStringExtra("place_code");
        mPlaceName = getIntent().getStringExtra("place_name");

        ImageView backImage = (ImageView) findViewById(R.id.back_button_image);
        backImage.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.title);
        // Set before any request is sent, so a name passed in the intent shows at once.
        setTitleText();
        mNoInternetLayout = (RelativeLayout) findViewById(R.id.no_internet_layout);
        mNoInternetLayout.setVisibility(View.GONE);
        getSupportActionBar().hide();

        // Notification launches are tracked the way DestinationActivity tracks them, with the
        // tab's fragment tag as the second value.
        if (getIntent().getBooleanExtra("from_notification", false)) {
            mTrackEvent.trackEvent(TAG, getString(R.string.notification), "click", getIntent().getStringExtra("notification_id"));
            mRequestQueue.add(Utils.addDeviceEvent(this, TAG, DeviceEventTracking.EventTypeEnum.NOTIFICATION_CLICK.name(),
                    getIntent().getStringExtra("notification_id"), getIntent().getStringExtra("notification_tag"), "", "", ""));
        }

        Button retryButton = (Button) mNoInternetLayout.findViewById(R.id.retry_button);
        // Retry shows the dialog and sends the same request again. The no-internet layout is
        // hidden again only when a response arrives.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                requestDestinationAllData();
            }
        });

        showProgressDialog();
        requestDestinationAllData();

        MelvolixApplication application = new MelvolixApplication();
        application.getTracker();
    }

    /**
     * Only the text before the first comma is shown, so "Manali, Himachal Pradesh" shows "Manali".
     */
    private void setTitleText() {
        if (!Utils.isEmpty(mPlaceName)) {
            // A name with no comma, such as "Goa", is shown whole.
            mTitle.setText(mPlaceName.split(",")[0]);
        }
    }

    /**
     * Returns the stored content JSON for the place code, or null when the table has no row.
     */
    private String searchInDb() {
        Cursor cursor = MelvolixDB.getDatabase(getApplicationContext()).getReadableDatabase().query("DestinationContent",
                null, "place_code=?", new String[]{mPlaceCode}, null, null, null);
        try {
            // When several rows share the code, the first row returned is used.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex("place_detail")) : null;
        } finally {
            cursor.close();
        }
    }

    private void requestDestinationAllData() {
        String url;
        try {
            // The code is URL-encoded so that spaces or ampersands in it cannot break the query
            // string; for example, "a b&c" becomes "a+b%26c".
            url = "https://app.travelapp.example/rest/content/getAllContent.hdfy?placeCode=" + URLEncoder.encode(mPlaceCode, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this branch exists only to satisfy the checked
            // exception. It shows the no-internet layout and sends nothing.
            mNoInternetLayout.setVisibility(View.VISIBLE);
            return;
        }
        // cached for 7 days (soft) and 28 days (hard), as a place saved offline is
        CustomRequestGet destinationRequest = new CustomRequestGet(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mNoInternetLayout.setVisibility(View.GONE);
                if (mPDialog != null && mPDialog.isShowing()) {
                    // hide keeps the dialog object, so showProgressDialog can show it again on
                    // retry.
                    mPDialog.hide();
                }
                initialize(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPDialog != null && mPDialog.isShowing()) {
                    mPDialog.hide();
                }
                // A failed request falls back to the copy stored in the table, which goes through
                // the same initialize path as fresh content.
                String storedContent = searchInDb();
                if (storedContent != null) {
                    initialize(storedContent);
                } else {
                    Toast.makeText(getApplicationContext(), "Problem connecting to the server", Toast.LENGTH_SHORT).show();
                    mNoInternetLayout.setVisibility(View.VISIBLE);
                }
                // Every failure is tracked with the error's class name as the action, such as
                // TimeoutError or NoConnectionError, whether or not a stored copy was found.
                mTrackEvent.trackEvent(TAG, TAG, error.getClass().getSimpleName(), "ServiceHandler: RequestDestination all data");
            }
        }, 604800000L, 2419200000L);
        mRequestQueue.add(destinationRequest);
    }

    private void initialize(String response) {
        DestinationContentObject destinationContentObject;
        // Malformed JSON is caught and handled like an empty result, so a bad response or stored
        // row closes the screen with a toast instead of crashing.
        try {
            destinationContentObject = new Gson().fromJson(response, DestinationContentObject.class);
        } catch (JsonSyntaxException e) {
            destinationContentObject = null;
        }
        // Without city data there is no title or tab content, so the screen finishes, and the
        // return stops the pager from being built.
        if (destinationContentObject == null || destinationContentObject.getCityListData() == null) {
            Toast.makeText(getApplicationContext(), "Unable to fetch details of this destination", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (Utils.isEmpty(mPlaceName)) {
            // When the intent had no name, the name from the response is used and the title is set
            // again from it.
            mPlaceName = destinationContentObject.getCityListData().getPlaceName();
            setTitleText();
        }

        // The adapter receives the raw JSON string, not the parsed object, along with the tab
        // titles in their fixed order.
        DestinationPagerAdapter adapter = new DestinationPagerAdapter(getSupportFragmentManager(), response,
                mPlaceCode, mPlaceName, tabList, getString(R.string.destination));
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        PagerSlidingTabStrip tabsStrip = (PagerSlidingTabStrip) findViewById(R.id.detail_tabs);
        pager.setAdapter(adapter);
        tabsStrip.setViewPager(pager);
        // The "value" extra picks the starting tab by index and defaults to 0, "Things To Do"; a
        // value of 2 opens "How To Reach". ViewPager clamps an index past the last tab to the last
        // tab.
        pager.setCurrentItem(getIntent().getIntExtra("value", 0));

        tabsStrip.setIndicatorColor(getResources().getColor(R.color.app_base_color));
        tabsStrip.setDividerColor(getResources().getColor(R.color.transparent));
        tabsStrip.setTextColor(getResources().getColor(R.color.app_base_color));
        // The text size passed is the int part of StateDetailActivity.dipToPixels for 16.
        tabsStrip.setTextSize((int) StateDetailActivity.dipToPixels(getApplicationContext(), 16));
        tabsStrip.setAllCaps(false);
    }

    private void showProgressDialog() {
        if (mPDialog == null) {
            mPDialog = CustomProgressDialog.init(this);
        }
        // The dialog is shown only when it is not already showing, so a retry tap cannot stack
        // shows. The 0.7 dim behind it is set right after each show.
        if (!mPDialog.isShowing()) {
            mPDialog.show();
            WindowManager.LayoutParams wmlp = mPDialog.getWindow().getAttributes();
            wmlp.dimAmount = 0.7f;
            mPDialog.getWindow().setAttributes(wmlp);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Cancelable is set on every call, so the user can close the dialog with back.
        mPDialog.setCancelable(true);
    }

    public void logDestDetailsEventToFirebase(String itemName) {
        // Both logging helpers do nothing until onCreate has created mTrackEvent, and both log
        // under the screen name "DestinationDetailScreen".
        if (mTrackEvent != null) {
            mTrackEvent.logSelectEventToFirebase(this, "DestinationDetailScreen", TAG, itemName);
        }
    }

    public void logDestScrollDetailsEventToFirebase(String itemName, String itemContent, boolean interesting) {
        if (mTrackEvent != null) {
            mTrackEvent.logScrollActionsToFirebase(this, "DestinationDetailScreen", TAG, itemName, itemContent, interesting);
        }
    }

    /**
     * The tabs re-read the sign-in from preferences when they resume, so the result of the login
     * screen needs no handling here.
     */
    @Override
    public void loginFromFacebook() {
        Intent loginIntent = new Intent(this, LoginScreen.class);
        // The place code is sent with the login intent in both sign-in paths.
        loginIntent.putExtra("place_code", mPlaceCode);
        startActivityForResult(loginIntent, LOGIN_REQUEST_DESTINATION_DETAIL);
    }

    @Override
    public void loginFromGoogle() {
        Intent loginIntent = new Intent(this, LoginScreen.class);
        loginIntent.putExtra("place_code", mPlaceCode);
        startActivityForResult(loginIntent, 101);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_button_image) {
            onBackPressed();
        }
    }

    /**
     * As in the sibling detail screens, saved state is dropped so a recreated screen loads again.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing runs after super, so the fragment state that super wrote is dropped too, and no
        // old tab fragment is restored into the new pager.
        outState.clear();
    }

    @Override
    protected void onStop() {
        // Cancelling in onStop keeps the dialog from staying on a stopped screen. mPDialog stays
        // set, so a later show reuses it.
        if (mPDialog != null) {
            mPDialog.cancel();
        }
        super.onStop();
    }
}
