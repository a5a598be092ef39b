/*
 * Shows a user's profile. onCreate sets up the toolbar, gets the shared Volley queue and image
 * loader, puts up a dimmed progress dialog and calls fetchProfileData. That method builds a GET
 * URL from the user_id extra and the stored user hash, and queues a request tagged with the
 * activity. On success, the raw response goes to ProfileViewPagerAdapter for the tabs, and a Gson
 * parse of it fills the name, home town and title; on error only the dialog goes away. onDestroy
 * cancels requests carrying the same tag.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.adapters.ProfileViewPagerAdapter;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CircleImageView;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.andorid.app.melvolix.widgets.PagerSlidingTabStrip;
import com.melvolix.response.pojo.UserProfileDataResponse;

public class ProfilePageActivity extends AppCompatActivity implements View.OnClickListener
{

	private ViewPager viewPager;
	private Toolbar toolbar;
	private RequestQueue mRequestQueue;
	private ImageLoader mVolleyImageLoader;
	private ProfileViewPagerAdapter mProfileViewPagerAdapter;
	private CustomProgressDialog mPDialog;
        public static final String TAG = ProfilePageActivity.class.getSimpleName();
	/**
	 * Tab titles handed to the pager adapter; there are three, which matches the offscreen page
	 * limit set in the success listener.
	 */
	private String[] tabs = {"Stories", "Places", "Contribution"};

	/**
	 * Converts density-independent pixels to raw pixels for this screen, e.g. 15 dp at density 2.0
	 * gives 30.0, which the caller truncates to an int text size.
	 */
	private static float dipToPixels(Context context, float dipValue)
	{
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profile_layout);

		viewPager = (ViewPager) findViewById(R.id.pager);
		toolbar = (Toolbar) findViewById(R.id.anim_toolbar);


		setSupportActionBar(toolbar);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_base_color)));

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue();
		mVolleyImageLoader = VolleyImageSingleton.getInstance(getApplicationContext()).getImageLoader();
		findViewById(R.id.settings).setOnClickListener(this);
		// The dialog is shown before the request is queued so it covers the whole load. It is
		// cancelled in the success and error listeners.
		showProgressDialog();

		fetchProfileData();

	}

	private void fetchProfileData()
	{
		final String userId, fbUserId;
		// user_id goes into the query string; fb_user_id is optional and only decides whether a
		// picture URL is set on the image view.
		userId = this.getIntent().getStringExtra("user_id");
		fbUserId = this.getIntent().getStringExtra("fb_user_id");
		final CircleImageView userImage = (CircleImageView) findViewById(R.id.user_image);
		final TextView userName = (TextView) findViewById(R.id.user_name);
		final TextView userHomeTown = (TextView) findViewById(R.id.user_home_town);

		String app_user_hash =PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("user_hash", "");

		String url = "https://app.travelsite.example/rest/userProfile/getProfileOverview.hdfy?appUserID=" + userId + "&appUserHash=" + app_user_hash;
		// Without fb_user_id the image view keeps what its layout gives it; with one, a 150x150
		// picture is requested, and the temp image stands in while it loads and if it fails.
		if(fbUserId != null)
		{
			userImage.setImageUrl("https://graph.facebook.com/" + fbUserId + "/picture?width=150&height=150", mVolleyImageLoader);
			userImage.setDefaultImageResId(R.drawable.temp_user_image);
			userImage.setErrorImageResId(R.drawable.temp_user_image);
		}
		CustomRequestGet profileDataRequest = new CustomRequestGet(Request.Method.GET, url, new Response.Listener<String>()
		{
			@Override
			public void onResponse(String s)
			{
				if(mPDialog != null && mPDialog.isShowing())
				{
					mPDialog.cancel();
				}
				// The adapter gets the unparsed response string together with the title array;
				// this still refers to the field, because the local named tabs is declared further
				// down.
				mProfileViewPagerAdapter = new ProfileViewPagerAdapter(getSupportFragmentManager(), s, tabs);
				viewPager.setAdapter(mProfileViewPagerAdapter);

				// A limit of 3 keeps all three tab pages alive next to the current one, so
				// switching tabs does not recreate their fragments.
				viewPager.setOffscreenPageLimit(3);

				// This local strip variable shadows the tabs title field for the rest of the
				// listener.
				PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.main_tabs);
				tabs.setViewPager(viewPager);
				tabs.setTextSize((int) ProfilePageActivity.dipToPixels(getApplicationContext(), 15));
				tabs.setIndicatorColor(getResources().getColor(R.color.app_base_color));
				tabs.setDividerColor(getResources().getColor(R.color.transparent));
				tabs.setTextColor(getResources().getColor(R.color.app_base_color));
				tabs.setAllCaps(true); 

				Gson g=new Gson();

				// The same string is parsed again into UserProfileDataResponse; the header name
				// and the window title are both first name, a space and last name.
				final UserProfileDataResponse res= g.fromJson(s,UserProfileDataResponse.class);

				String name = res.getUserProfileData().getFirstName()+ " "+res.getUserProfileData().getLastName();
				ProfilePageActivity.this.setTitle(res.getUserProfileData().getFirstName()+ " "+res.getUserProfileData().getLastName());

				String homeTown = res.getUserProfileData().getCurrentLocation();
				userName.setText(name);
				userHomeTown.setText(homeTown);
			}
		}, new Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError volleyError)
			{
				// An error only removes the dialog; the pager gets no adapter and the header stays
				// as laid out.
				if(mPDialog != null && mPDialog.isShowing())
				{
					mPDialog.cancel();
				}
			}
		});

		// The tag lets onDestroy cancel exactly this activity's pending requests with
		// cancelAll(this).
		profileDataRequest.setTag(this);
		mRequestQueue.add(profileDataRequest);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case android.R.id.home:

			Intent upIntent = NavUtils.getParentActivityIntent(this);
			// When opened from a notification, the activity may have no back stack of its own, so
			// the parent stack is rebuilt and started; otherwise up acts as back.
			if(this.getIntent().getBooleanExtra("from_notification", false))
			{
				TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent).startActivities();
			}else
			{
				onBackPressed();
			}

			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	/**
	 * Creates the dialog once and then reuses it; the dim is applied after show in both branches,
	 * darkening what lies behind by 70 percent. A dialog that is already showing is left alone.
	 */
	private void showProgressDialog()
	{
		if(mPDialog == null)
		{
			mPDialog = CustomProgressDialog.init(this);
			mPDialog.show();
			WindowManager.LayoutParams lp = mPDialog.getWindow().getAttributes();
			lp.dimAmount = 0.7f;
			mPDialog.getWindow().setAttributes(lp);
			mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
		else if(!mPDialog.isShowing())
		{
			mPDialog.show();
			WindowManager.LayoutParams lp = mPDialog.getWindow().getAttributes();
			lp.dimAmount = 0.7f;
			mPDialog.getWindow().setAttributes(lp);
			mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
	}

	@Override
	protected void onDestroy()
	{
		// Cancelled requests are not delivered, so no listener touches views of the destroyed
		// activity; the dialog is dismissed so its window is not left attached.
		mRequestQueue.cancelAll(this);
		if(mPDialog != null && mPDialog.isShowing())
		{
			mPDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.settings:
			startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
			break;
		}
	}
}
