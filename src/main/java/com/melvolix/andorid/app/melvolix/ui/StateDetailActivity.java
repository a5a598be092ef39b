/*
 * Shows one state's details as swipeable tabs. onCreate reads the state code and name from the
 * launching intent, shows a dimmed progress dialog and queues a cached GET request on the shared
 * Volley queue. The success callback parses the JSON in initialize and builds the pager and tab
 * strip. The error callback hides the dialog and reveals a retry layout whose button repeats the
 * same request. The tab title list is shared: onCreate seeds six titles, and initialize may append
 * a seventh before handing the list to the pager adapter.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MenuItem;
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
import com.melvolix.andorid.app.melvolix.MelvolixApplication;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.adapters.StatePagerAdapter;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.andorid.app.melvolix.widgets.PagerSlidingTabStrip;
import com.melvolix.response.pojo.StateContentObject;

import java.util.ArrayList;
import java.util.List;

public class StateDetailActivity extends AppCompatActivity implements View.OnClickListener, InstigateSignInDialog.LoginFacebookListener {


    private static final String TAG = "StateDetailActivity";
    /**
     * Request code sent with both sign-in launches of LoginScreen.
     */
    private static final int LOGIN_REQUEST = 101;

    private final String TABS[] = new String[]{"Photos", "Top Destinations", "What to Eat", "State Map", "Q and A",
            "Reviews", "Articles"};

    /**
     * Tab titles in display order, handed to StatePagerAdapter; onCreate adds six and initialize
     * may add "Articles".
     */
    private List<String> tabList = new ArrayList();

    private String mStateName;
    /**
     * Query value for the content request, taken from the "state_code" extra.
     */
    private String mStateCode;
    private RelativeLayout mNoInternetLayout;
    private TrackEvent mTrackEvent;
    private CustomProgressDialog mPDialog;
    private RequestQueue mRequestQueue;

    /**
     * Converts density-independent pixels to raw pixels using the display density; for example, 16
     * dp on a screen with density 2.0 gives 32.0 px. Used here to size the tab text.
     */
    public static float dipToPixels(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state_detail);

        tabList.add("Photos");
        tabList.add("Top Destinations");
        tabList.add("What to Eat");
        tabList.add("State Map");
        tabList.add("Q and A");
        tabList.add("Reviews");

        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).
                getRequestQueue();

        mTrackEvent = new TrackEvent(this);
        Intent intent = getIntent();
        mStateCode = intent.getStringExtra("state_code");
        // The name may be absent; initialize then takes the name from the response instead.
        mStateName = intent.getStringExtra("state_name");
        ImageView backImage = (ImageView) findViewById(R.id.back_button_image);
        backImage.setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(mStateName);
        mNoInternetLayout = (RelativeLayout) findViewById(R.id.no_internet_layout);
        getSupportActionBar().hide();
        // Shown before the request is queued; whichever callback runs hides it.
        showProgressDialog("Loading", "Please Wait...");
        requestStateAllData();
        // The retry button sits inside the no-internet layout that the error callback reveals;
        // pressing it shows the dialog again and repeats the same request.
        Button retryButton = (Button) mNoInternetLayout.findViewById(R.id.retry_button);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog(getString(R.string.loading_title),
                        getString(R.string.loading_message));
                requestStateAllData();
            }
        });

        MelvolixApplication application = new MelvolixApplication();
        application.getTracker();
    }

    /**
     * Creates the dialog on first use and reuses that instance afterward, dimming the window
     * behind it to 70 percent each time it is shown. If it is already showing, only the cancelable
     * flag is set again.
     */
    private void showProgressDialog(String resource, String resource1) {

        if (mPDialog == null) {
            mPDialog = CustomProgressDialog.init(this);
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
        // Cancelable, so the back key can close the dialog while loading.
        mPDialog.setCancelable(true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Calls super and then clears the bundle, so a recreated activity gets no saved entries
        // and onCreate rebuilds everything from a new request.
        if (outState != null) {
            super.onSaveInstanceState(outState);
            outState.clear();
        }
    }

    /**
     * Builds the tabs from the raw JSON; the adapter receives both the raw string and the parsed
     * object.
     */
    private void initialize(String response) {

        Gson gson = new Gson();
        StateContentObject stateContentObject = gson.fromJson(response, StateContentObject.class);

        // Adds "Articles" only when featured posts exist; the contains check stops a second append
        // if initialize runs again, so the list never exceeds seven titles.
        if (!Utils.isEmpty(stateContentObject.getStateFeaturedPost()) && !tabList.contains("Articles"))
            tabList.add("Articles");
        StatePagerAdapter adapter = new StatePagerAdapter(getSupportFragmentManager(), response,
                stateContentObject, tabList, getString(R.string.state));
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        PagerSlidingTabStrip tabsStrip = (PagerSlidingTabStrip) findViewById(R.id.detail_tabs);

        pager.setAdapter(adapter);
        tabsStrip.setViewPager(pager);

        // The tab to open first comes from the "value" extra and defaults to 0, the Photos tab.
        int selected_tab = getIntent().getIntExtra("value", 0);
        pager.setCurrentItem(selected_tab);

        tabsStrip.setIndicatorColor(getResources().getColor(R.color.app_base_color)); //Selection Point
        tabsStrip.setDividerColor(getResources().getColor(R.color.transparent));
        tabsStrip.setTextColor(getResources().getColor(R.color.app_base_color)); //All tabs Base color
        tabsStrip.setTextSize((int) dipToPixels(getApplicationContext(), 16));

        tabsStrip.setAllCaps(false);

        // Falls back to the state name in the response overview when none came with the intent.
        if (Utils.isEmpty(mStateName)) {
            mStateName = stateContentObject.getStateOverview().getStateName();
            TextView title = (TextView) findViewById(R.id.title);
            title.setText(mStateName);

        }

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Only the back image registers this activity as its click listener, so this is the
            // only handled id.
            case R.id.back_button_image:
                onBackPressed();
        }

    }

    private void requestStateAllData() {
        // The state code is appended directly to the query string.
        String stateUrl = new StringBuilder("https://api.travel-app.example/rest/content/getStateContent.hdfy?stateCode=")
                .append(mStateCode).toString();


        // cached for 7 days (soft) and 14 days (hard), in milliseconds
        CustomRequestGet stateRequest = new CustomRequestGet(Request.Method.GET, stateUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mNoInternetLayout.setVisibility(View.GONE);
                // Hiding rather than dismissing keeps the instance, so showProgressDialog can show
                // it again on retry.
                if (mPDialog != null && mPDialog.isShowing()) {
                    mPDialog.hide();
                }
                initialize(response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(getApplicationContext(), "Problem connecting to the server", Toast.LENGTH_SHORT).show();
                // Reveals the retry layout in place of the progress dialog.
                mNoInternetLayout.setVisibility(View.VISIBLE);
                if (mPDialog != null && mPDialog.isShowing()) {
                    mPDialog.hide();
                }
                // Logs the failure's class name, such as TimeoutError, under this activity's tag.
                if (mTrackEvent != null)
                    mTrackEvent.trackEvent(TAG, TAG, error.getClass().getSimpleName(), "ServiceHandler: RequestState all data");
            }
        }, 604800000L, 1209600000L);


        mRequestQueue.add(stateRequest);


    }

    @Override
    protected void onStop() {
        // Cancels the dialog so it does not stay up once the activity is no longer visible.
        if (mPDialog != null) {
            mPDialog.cancel();
        }
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Treats the action bar home button as back, although onCreate hides the bar.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void loginFromFacebook() {
        // Both sign-in choices open the same LoginScreen with the same request code.
        startActivityForResult(new Intent(this, LoginScreen.class), LOGIN_REQUEST);
    }

    @Override
    public void loginFromGoogle() {
        startActivityForResult(new Intent(this, LoginScreen.class), LOGIN_REQUEST);
    }
}
