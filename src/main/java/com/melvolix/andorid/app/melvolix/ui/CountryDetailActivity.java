/*
 * Shows a country's detail screen: it fetches the country's content as JSON through a Volley
 * queue, then builds a tabbed ViewPager from the parsed result. onCreate sets up the action bar,
 * shows a dimmed progress dialog and starts the request. The success listener hides the dialog and
 * calls initialize, while the error listener shows a toast, reveals the no-internet layout and
 * logs a tracking event. The retry button repeats the same dialog-and-request pair, so tabList,
 * mPDialog and mNoInternetLayout are shared across attempts, and the Intent supplies the country
 * code, the name and the first tab to show.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.MelvolixApplication;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.adapters.CountryPagerAdapter;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.andorid.app.melvolix.widgets.PagerSlidingTabStrip;
import com.melvolix.response.pojo.CountryContentObject;

import java.util.ArrayList;
import java.util.List;

public class CountryDetailActivity extends AppCompatActivity implements View.OnClickListener {

	/**
	 * Used as both category and action when request errors are tracked.
	 */
	private static final String TAG = "CountryDetailActivity";
	private CustomProgressDialog mPDialog;
	private RequestQueue mRequestQueue;
	/**
	 * Both are read from the launching Intent; mCountryCode is appended to the request URL, and an
	 * empty mCountryName is later replaced by the name in the response.
	 */
	private String mCountryCode, mCountryName;
	private final String[] TABS = { "Photos", "Top Destinations", "Articles", "Visa Policy", "How To Reach",
	        "Getting Around", "Best Time" };
	/**
	 * Tab titles handed to CountryPagerAdapter; onCreate adds six and initialize may insert
	 * "Articles" at index 2, so the order here is the order of the pages.
	 */
	private List<String> tabList = new ArrayList<String>();
	private PagerSlidingTabStrip mCountryTabSlidingStrip;
	private TrackEvent mTrackEvent;
	private RelativeLayout mNoInternetLayout;

	/**
	 * Scales a density-independent value by the screen density; for example 16 dp on a 2.0 density
	 * screen gives 32 px.
	 */
	public static float dipToPixels(Context context, float dipValue) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
	}

	@Override
	protected void onSaveInstanceState(Bundle resetBundle) {
		if (resetBundle != null) {
			super.onSaveInstanceState(resetBundle);
			resetBundle.clear();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_country_detail);
		tabList.add("Photos");
		tabList.add("Top Destinations");
		tabList.add("Visa Policy");
		tabList.add("How To Reach");
		tabList.add("Getting Around");
		tabList.add("Best Time");
		mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue();
		mTrackEvent = new TrackEvent(this);
		mCountryCode = getIntent().getStringExtra("country_code");
		mCountryName = getIntent().getStringExtra("country_name");
		mCountryTabSlidingStrip = (PagerSlidingTabStrip) findViewById(R.id.detail_tabs);
		mNoInternetLayout = (RelativeLayout) findViewById(R.id.no_internet_layout);
		// Hidden at start; only the error listener makes it visible, and a later successful
		// response hides it again.
		mNoInternetLayout.setVisibility(View.GONE);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle(mCountryName);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_base_color)));
		getSupportActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		// Shown before the request starts so progress is visible until one of the two listeners
		// hides it.
		showProgressDialog("Loading", "Please Wait...");
		requestCountryAllData();
		Button mRetryButton = (Button) mNoInternetLayout.findViewById(R.id.retry_button);
		// Retry shows the dialog again and issues a fresh request; the contains check in
		// initialize keeps a repeated success from adding a second "Articles" tab.
		mRetryButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				showProgressDialog(getString(R.string.loading_title), getString(R.string.loading_message));
				requestCountryAllData();
			}
		});

		MelvolixApplication application = new MelvolixApplication();
		application.getTracker();
	}
	@Override
	protected void onResume() {
		super.onResume();
		if (this.isFinishing()) {

		}
	}
	@Override
	protected void onStop() {
		// The dialog is created lazily, hence the null check; cancelling here keeps it from
		// staying up after the activity is no longer visible.
		if (mPDialog != null) {
			mPDialog.cancel();
		}
		super.onStop();
	}
	/*
	 * overriding onClick for buttons in custom action bar View. Used for Back
	 * Arrow.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.back_button_image:
			onBackPressed();
			break;

		default:
			// do nothing
			break;
		}
	}

	/**
	 * Builds a GET for the country content keyed by mCountryCode and queues it; results reach the
	 * activity only through the two listeners.
	 */
	private void requestCountryAllData() {
		String url = "https://api.tripsite.example/rest/content/getCountryContent.hdfy?countryCode=" + mCountryCode;
		// The last two arguments work out to 604,800,000 and 1,209,600,000 ms, that is 7 and 14
		// days, and both still fit in an int.
		CustomRequestGet customRequestGet = new CustomRequestGet(Request.Method.GET, url,
		        new Response.Listener<String>() {

			        @Override
			        public void onResponse(String response) {
				        mNoInternetLayout.setVisibility(View.GONE);
				        // hide rather than dismiss keeps the dialog object, so showProgressDialog
				        // can show it again on a retry.
				        if (mPDialog != null && mPDialog.isShowing())
					        mPDialog.hide();
				        initialize(response);
			        }
		        }, new Response.ErrorListener() {

			        @Override
			        public void onErrorResponse(VolleyError error) {
				        Toast.makeText(getApplicationContext(), "Problem connecting to the server", Toast.LENGTH_SHORT)
				                .show();
				        // Making this layout visible exposes the retry button.
				        mNoInternetLayout.setVisibility(View.VISIBLE);
				        if (mPDialog != null && mPDialog.isShowing())
					        mPDialog.hide();
				        if (mTrackEvent != null) {
					        // Logs the error's class name, such as TimeoutError or
					        // NoConnectionError, so kinds of failure can be told apart.
					        mTrackEvent.trackEvent(TAG, TAG, error.getClass().getSimpleName(),
					                "ServiceHandler: RequestCountry all data");
				        }
				        return;
			        }
		        }, 1000 * 60 * 60 * 24 * 7, 1000 * 60 * 60 * 24 * 14);

		mRequestQueue.add(customRequestGet);
	}

	// method to initialize the setup of the activity after fetching the data
	private void initialize(String response) {
		// The parsed object decides the tabs: with featured posts the six titles become seven,
		// Photos, Top Destinations, Articles, Visa Policy and so on.
		CountryContentObject countryContentObject = new Gson().fromJson(response, CountryContentObject.class);
		// The Articles tab is shown only when there are featured posts
		if (!Utils.isEmpty(countryContentObject.getFeaturedPosts()) && !tabList.contains("Articles"))
			tabList.add(2, "Articles");
		// The adapter receives both the raw response string and the parsed object, together with
		// the tab titles and the country label.
		CountryPagerAdapter mPagerAdapter = new CountryPagerAdapter(getSupportFragmentManager(), response,
		        countryContentObject, tabList, getString(R.string.country));

		ViewPager mPager;
		mPager = (ViewPager) findViewById(R.id.pager);
		mPager.setAdapter(mPagerAdapter);
		mCountryTabSlidingStrip.setViewPager(mPager);
		// The starting page comes from the Intent's "value" extra, defaulting to the first tab.
		mPager.setCurrentItem(getIntent().getIntExtra("value", 0));
		mCountryTabSlidingStrip.setIndicatorColor(getResources().getColor(R.color.app_base_color));
		mCountryTabSlidingStrip.setDividerColor(getResources().getColor(R.color.transparent));
		mCountryTabSlidingStrip.setTextColor(getResources().getColor(R.color.app_base_color));
		// The 16 dp text size is converted to whole pixels before it reaches the strip.
		mCountryTabSlidingStrip.setTextSize((int) dipToPixels(getApplicationContext(), 16));
		mCountryTabSlidingStrip.setAllCaps(false);

		// When no name came with the Intent, the title falls back to the overview's country name
		// from the response.
		if (Utils.isEmpty(mCountryName)) {
			mCountryName = countryContentObject.getCountryOverview().getCountryName();
			setTitle(mCountryName);
		}
	}

	// Handle progress bar
	private void showProgressDialog(String title, String description) {
		// Creates the dialog once and reuses it; each time it becomes visible the window behind it
		// is dimmed to 0.7, on a scale where 0 is no dim and 1 is black.
		if (mPDialog == null) {
			mPDialog = CustomProgressDialog.init(this);
			mPDialog.show();

			WindowManager.LayoutParams lp = mPDialog.getWindow().getAttributes();
			lp.dimAmount = 0.7f;
			mPDialog.getWindow().setAttributes(lp);
			mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		} else {
			// An already showing dialog is left alone, so overlapping calls never stack dialogs.
			if (!mPDialog.isShowing()) {
				mPDialog.show();
				WindowManager.LayoutParams lp = mPDialog.getWindow().getAttributes();
				lp.dimAmount = 0.7f;
				mPDialog.getWindow().setAttributes(lp);
				mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			}

		}
		mPDialog.setCancelable(true);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The Up arrow behaves like Back; the superclass still receives the event afterwards.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
