/*
 * Shows a country's photos full screen in a swipeable ViewPager. onCreate hides the title, status
 * bar and action bar, reads a start position and a JSON array string from the Intent, and
 * getCountryPhotosData turns each array element into a CountryImages with Gson. The inner
 * PhotoViewPagerAdapter builds one page per image, with its title, a counter, an optional source
 * link and the image loaded through the shared Volley ImageLoader. Tapping a page toggles the top
 * bar that holds the back button, and onStart and onStop report the screen to Google Analytics.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.NetworkImageView;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.content.pojo.CountryImages;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class CountryPhotoActivity extends AppCompatActivity implements View.OnClickListener {

	/** ViewPager **/
	private ViewPager mPhotoViewPager;

	/** Adapter for the view pager **/
	private PhotoViewPagerAdapter mPhotoAdapter;

	private ImageView backButton;
	/**
	 * Raw JSON array text from the Intent's "state_data" extra, parsed once in onCreate.
	 */
	private String mCountryString;
	private RelativeLayout photosLayout;
	
	/**
	 * Top bar holding the back button; hidden at start and toggled by taps on any page.
	 */
	private LinearLayout actionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, so this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,

		WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_photos);
		getSupportActionBar().hide();

		// Get the data
		int position = 0;
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			// getInt returns 0 for a missing key, so the first photo is the default.
			position = bundle.getInt("position");
		}
		mCountryString = getIntent().getStringExtra("state_data");
		actionBar = (LinearLayout)findViewById(R.id.top_bar);
		actionBar.setVisibility(View.GONE);
		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		photosLayout = (RelativeLayout) findViewById(R.id.photos_layout);
		photosLayout.setOnClickListener(this);
		List<CountryImages> mArrayList = getCountryPhotosData();
		// Setup the Photo Adapter
		mPhotoViewPager = (ViewPager) findViewById(R.id.photo_view_pager);

		// With no photos the pager gets no adapter and stays empty.
		if (mArrayList.size() > 0) {
			mPhotoAdapter = new PhotoViewPagerAdapter(this, mArrayList);
			mPhotoViewPager.setAdapter(mPhotoAdapter);
		}
		mPhotoViewPager.setOnClickListener(this);

		// The position is applied only when it indexes an existing photo; position 5 with 3 photos
		// leaves the pager on the first page.
		if (mArrayList.size() > position) {
			mPhotoViewPager.setCurrentItem(position);
		}
	}

	/**
	 * Each array element is read back as JSON text with getString and handed to Gson; on a
	 * JSONException the photos added before it are still returned, so text that is not an array
	 * gives an empty list.
	 */
	private List<CountryImages> getCountryPhotosData() {
		List<CountryImages> mArrayList = new ArrayList<CountryImages>();
		Gson gson = new Gson();

		try {
			JSONArray jsonArray = new JSONArray(mCountryString);

			for (int i = 0; i < jsonArray.length(); i++) {
				mArrayList.add(gson.fromJson(jsonArray.getString(i), CountryImages.class));
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return mArrayList;
	}

	private void setCountryContentObject(String countryContentObject) {
	}

	/**
	 * The ViewPager asks for pages as they come into range; each page view also serves as the
	 * page's key object, which is why isViewFromObject compares by identity.
	 */
	private class PhotoViewPagerAdapter extends PagerAdapter {

		// Declare Variables
		private final Context context;
		private List<CountryImages> photoArrayList;
		private LayoutInflater inflater;
		private ImageLoader volleyImageLoader;

		public PhotoViewPagerAdapter(Context context, List<CountryImages> photoArrayList) {
			this.context = context;
			this.photoArrayList = photoArrayList;
			// One ImageLoader from VolleyImageSingleton is shared by all pages this adapter
			// builds.
			volleyImageLoader = VolleyImageSingleton.getInstance(getApplicationContext()).getImageLoader();
		}

		@Override
		public int getCount() {
			return photoArrayList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			// Declare Variables
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View itemView = inflater.inflate(R.layout.destination_photo_fullscreen_item, container, false);
			// A tap anywhere on the page shows or hides the top bar and with it the back button.
			itemView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					 if(actionBar.getVisibility()==View.VISIBLE) {
						 actionBar.setVisibility(View.GONE);
					 }
					 else {
						 actionBar.setVisibility(View.VISIBLE);
					 }
				}
			});
			ProgressBar imageProgressBar;
			NetworkImageView photoImage;
			TextView imageNumber, imageName, imageHost,imageSrcUrlPrefix;
			imageProgressBar = (ProgressBar) itemView.findViewById(R.id.destination_photo_fullscreen_progress_bar);
			imageProgressBar.setVisibility(View.VISIBLE);
			imageName = (TextView) itemView.findViewById(R.id.destination_photo_fullscreen_image_name);
			imageHost = (TextView) itemView.findViewById(R.id.destination_photo_fullscreen_image_host);
			imageSrcUrlPrefix = (TextView) itemView.findViewById(R.id.image_src_url_prefix);
			// With no source URL both the link text and its prefix label are hidden, so no empty
			// link appears.
			if (TextUtils.isEmpty(photoArrayList.get(position).getImageSRCUrl())) {
				imageHost.setVisibility(View.GONE);
				imageSrcUrlPrefix.setVisibility(View.GONE);

			}
			else
				imageHost.setText(photoArrayList.get(position).getImageSRCUrl());
			imageHost.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					// Opens the source URL in whatever app handles it; when no app does, the
					// exception is caught and the tap has no visible effect.
					Uri uri = Uri.parse(photoArrayList.get(position).getImageSRCUrl());
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				}
			});
			imageNumber = (TextView) itemView.findViewById(R.id.destination_photo_fullscreen_image_number);
			// The counter is one-based: position 2 of ten photos shows "3/10".
			String imageNumberformat = (position + 1) + "/" + getCount();
			imageNumber.setText(imageNumberformat);
			photoImage = (NetworkImageView) itemView.findViewById(R.id.photo_view_pager_image);
			// The placeholder shows while the image loads and also replaces an image that fails to
			// load.
			photoImage.setDefaultImageResId(R.drawable.placeholder);
			photoImage.setErrorImageResId(R.drawable.placeholder);
			photoImage.setImageUrl(photoArrayList.get(position).getImageURL(), volleyImageLoader);
			imageName.setText(photoArrayList.get(position).getImageTitle());
			imageProgressBar.setVisibility(View.GONE);
			// The page has to be attached here, because the ViewPager lays out only views its
			// adapter adds to the container.
			container.addView(itemView);
			return itemView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the view that instantiateItem attached once the pager no longer keeps that
			// page.
			container.removeView((View) object);
		}
	}

	// Handle Action Bar item taps as well as Up button tap
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Respond to the action bar's Up/Home button
		if (item.getItemId() == android.R.id.home) {
			// Up behaves like Back and the event is reported as handled.
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

		case R.id.back_button:
			CountryPhotoActivity.this.onBackPressed();
			break;

		default:
			// do nothing
			break;

		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Reports the activity start to Google Analytics; onStop reports the matching stop.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

}
