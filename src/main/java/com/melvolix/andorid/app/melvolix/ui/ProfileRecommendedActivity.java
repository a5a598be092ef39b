/*
 * Lists the places a user recommended. The userRecommendedList intent extra holds a JSON array of
 * place codes. getProfileRecommended looks each code up in the local Destinations table and keeps
 * the ones it finds. initialize then either shows an empty message or fills a RecyclerView whose
 * RecommendedRecyclerAdapter is wrapped in a slide-in animation adapter. DestinationHolder binds
 * the name, a rounded rating and a remotely loaded image, and a tap opens DestinationActivity with
 * the place code. The progress dialog goes up before loading, is hidden or dismissed once the list
 * is decided, and is dismissed again in onStop.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.model.DestinationOverviewItem;
import com.melvolix.andorid.app.melvolix.utils.MelvolixDB;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.andorid.app.melvolix.widgets.SlideInBottomAnimationAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ProfileRecommendedActivity extends AppCompatActivity implements View.OnClickListener
{
	private CustomProgressDialog mPDialog;
	private MelvolixDB mDB;
	private TextView mNoRecommended;
        
	private RelativeLayout noInternetLayout;
	private LinearLayout profileRecommendedContainer;

	/**
	 * Built by getProfileRecommended; the adapter reads it by position, and the action-bar title
	 * and click tracking use its size.
	 */
	private ArrayList<DestinationOverviewItem> recommendedList;
	private RecommendedRecyclerAdapter mRecommendedRecyclerAdapter;
	private RecyclerView mRecommendedRecyclerView;
	private TrackEvent mTrackEvent;
        public static final String TAG = ProfileRecommendedActivity.class.getSimpleName();
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_profile_recommended);

		noInternetLayout = (RelativeLayout) findViewById(R.id.no_internet_layout);
		mTrackEvent = new TrackEvent(this);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_base_color)));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The whole load runs synchronously inside onCreate, reading the intent and the database
		// on the main thread, so the dialog is set up first and later taken down by initialize or
		// onStop.
		showProgressDialog("Loading", "Please Wait...");

		profileRecommendedContainer = (LinearLayout) findViewById(R.id.profile_recommended_container);
		mRecommendedRecyclerView = (RecyclerView) findViewById(R.id.profile_recommended_list_view);
		mRecommendedRecyclerView.setLayoutManager(new LinearLayoutManager(ProfileRecommendedActivity.this));

		mNoRecommended = (TextView) findViewById(R.id.no_profile_recommended_places);

		// Retry shows the dialog again and reruns the same load from the intent extra.
		noInternetLayout.findViewById(R.id.retry_button).setOnClickListener(this);
		fetchProfileRecommendedDestinations();
		
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.retry_button:
			showProgressDialog(getString(R.string.loading_title), getString(R.string.loading_message));
			fetchProfileRecommendedDestinations();
			break;
		}
	}
	private void initialize(final String userRecommendedLists)
	{
		// A null or empty extra leaves nothing to show: a toast is posted and the activity
		// finishes, and onStop dismisses the dialog.
		if(TextUtils.isEmpty(userRecommendedLists))
		{
			Toast.makeText(this, getString(R.string.try_later), Toast.LENGTH_LONG).show();
			finish();
			return;
		}

		recommendedList = getProfileRecommended(userRecommendedLists);

		// Reached when no code is found locally or the extra is not a JSON array at all; the empty
		// message then replaces the list.
		if(recommendedList.size() <= 0)
		{
			mNoRecommended.setVisibility(View.VISIBLE);
			mRecommendedRecyclerView.setVisibility(View.GONE);
			mPDialog.dismiss();
		}else
		{
			mRecommendedRecyclerView.setVisibility(View.VISIBLE);
			mNoRecommended.setVisibility(View.GONE);

			// recommended places adapter
			mRecommendedRecyclerAdapter = new RecommendedRecyclerAdapter(recommendedList);
			SlideInBottomAnimationAdapter animationAdapter = new SlideInBottomAnimationAdapter(mRecommendedRecyclerAdapter);
			animationAdapter.setDuration(200);
			animationAdapter.setFirstOnly(false);
			// The count includes only codes found in the database, e.g. the extra ["A","B","C"]
			// with B missing from Destinations gives two items and the title Recommended (2).
			getSupportActionBar().setTitle("Recommended ("+recommendedList.size()+")");

			mRecommendedRecyclerView.setAdapter(animationAdapter);

			// hide keeps the instance, so a later showProgressDialog finds it not showing and
			// shows it again instead of creating another.
			if(mPDialog != null && mPDialog.isShowing())
				mPDialog.hide();

		}

	}

	/**
	 * Walks the JSON array in order and runs one query per code against Destinations. A code with
	 * no row leaves place_name null and is dropped, and a duplicate code that exists adds a second
	 * item. A JSONException stops the loop and returns what was collected so far, so the result is
	 * never null.
	 */
	private ArrayList<DestinationOverviewItem> getProfileRecommended(String userRecommendedLists)
	{
		final ArrayList<DestinationOverviewItem> destinationArrayList = new ArrayList<>();
		DestinationOverviewItem destination;
		try
		{
			JSONArray mArrayProfileRecommendedList = new JSONArray(userRecommendedLists);
			for(int i =0; i<mArrayProfileRecommendedList.length();i++){

				destination = new DestinationOverviewItem();
				destination.setPlaceCode(mArrayProfileRecommendedList.getString(i));
				String place_code = mArrayProfileRecommendedList.getString(i);
				String tags = null;
				Double rating = null;

				String place_name = null;
				mDB = MelvolixDB.getDatabase(getApplicationContext());
				SQLiteDatabase sqLiteDatabase = mDB.getReadableDatabase();
				String query = "SELECT place_name, rating, tags FROM Destinations WHERE place_code=?";

				// The code is bound as a selection argument, not concatenated into the SQL text.
				Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{place_code});

				if(cursor.moveToFirst()){
					place_name = cursor.getString(cursor.getColumnIndex("place_name"));
					rating = cursor.getDouble(cursor.getColumnIndex("rating"));
					tags = cursor.getString(cursor.getColumnIndex("tags"));
				}

				// Closed before the name check, so the cursor is released whether or not a row
				// matched.
				cursor.close();
				if(place_name != null){
					destination.setPlaceName(place_name);
					if(rating == null)
						destination.setRating(0.0);
					destination.setRating(rating);
					destination.setTags(tags);

					destinationArrayList.add(destination);
				}
			}

		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}

		return destinationArrayList;
	}
	/**
	 * Creates the dialog on the first call and shows the same instance again later, dimming what
	 * lies behind by 70 percent; setCancelable(true) lets the back key dismiss it during loading.
	 */
	private void showProgressDialog(String title, String message)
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
		mPDialog.setCancelable(true);
	}

	/**
	 * Reads the extra again on each call, so a retry works on the same input as the first load.
	 */
	private void fetchProfileRecommendedDestinations()
	{
		String userRecommendedLists = this.getIntent().getStringExtra("userRecommendedList");
		initialize(userRecommendedLists);
	}

	/**
	 * A plain code and name pair, the item type of DestinationAdapter.
	 */
	private class Destination
	{
		private String placeCode;
		private String placeName;
		
		public Destination(){}
		
		public Destination(String placeCode, String placeName)
		{
			this.placeCode = placeCode;
			this.placeName = placeName;
		}
		
		public String getPlaceCode()
		{
			return placeCode;
		}
		public void setPlaceCode(String placeCode)
		{
			this.placeCode = placeCode;
		}
		
		public String getPlaceName()
		{
			return placeName;
		}
		
		public void setPlaceName(String placeName)
		{
			this.placeName = placeName;
		}
		
	}
	
	/** List adapter that recycles its views through a view holder **/
	private class DestinationAdapter extends ArrayAdapter<Destination>
	{
		private Context mContext;
		private int layoutResID;
		private List<Destination> destinations;
		private ImageLoader volleyImageLoader;
		
		/**
		 * Keeps its own reference to the list for getItem and getView, and gets the shared Volley
		 * image loader once per adapter.
		 */
		public DestinationAdapter(Context context, int layoutResourceId, List<Destination> destinations)
		{
			super(context, layoutResourceId, destinations);
			this.mContext = context;
			this.layoutResID = layoutResourceId;
			this.destinations = destinations;
			volleyImageLoader = VolleyImageSingleton.getInstance(mContext.getApplicationContext()).getImageLoader();
		}
		
		@Override
		public Destination getItem(int position)
		{
			return destinations.get(position);
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			Destination destination = destinations.get(position);
			ViewHolder viewHolder;
			if(convertView == null)
			{
				convertView = LayoutInflater.from(mContext).inflate(layoutResID, parent, false);
				// new view created
				viewHolder = new ViewHolder();
				viewHolder.destinationImage = (NetworkImageView) convertView.findViewById(R.id.destination_image);
				viewHolder.placeName = (TextView) convertView.findViewById(R.id.destination_name);
				convertView.setTag(viewHolder);
			}else
			{
				// view reused
				viewHolder = (ViewHolder) convertView.getTag();
			}
			
			// The image URL is a fixed image path plus the place code; NetworkImageView replaces
			// any earlier request when a recycled row gets a new URL.
			viewHolder.destinationImage.setImageUrl("https://www.travelsite.example/images/tooltipImages/" + destination.getPlaceCode(), volleyImageLoader);
			
			String place_name = destination.getPlaceName();
			// Only the text before the first comma is shown, e.g. "Lyon, France" shows "Lyon"; a
			// name without a comma is shown whole.
			String[] placeNameTokens = place_name.split(",");
			viewHolder.placeName.setText(placeNameTokens[0]);
			
			return convertView;
		}
		
		private class ViewHolder
		{
			private TextView placeName;
			private NetworkImageView destinationImage;
		}
	}
	private class RecommendedRecyclerAdapter extends RecyclerView.Adapter<DestinationHolder>
	{
		/**
		 * Stores the list it is given, not a copy, so rows are bound straight from recommendedList
		 * by position.
		 */
		private List<DestinationOverviewItem> mProfileRecommendedList;

		public RecommendedRecyclerAdapter(List<DestinationOverviewItem> mProfileRecommendedList)
		{
			this.mProfileRecommendedList = mProfileRecommendedList;
		}

		@Override
		public DestinationHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommended_profile_list_item, parent, false);
			return new DestinationHolder(view);
		}

		@Override
		public void onBindViewHolder(DestinationHolder holder, int position)
		{
			holder.bindDestination(mProfileRecommendedList.get(position));
		}

		@Override
		public int getItemCount()
		{
			return mProfileRecommendedList.size();
		}

	}
	/**
	 * DestinationHolder class represents the views related to recommended places and sets data to each views
	 */
	private class DestinationHolder extends RecyclerView.ViewHolder implements View.OnClickListener
	{
		private ImageLoader volleyImageLoader;
		private TextView mRating;
		private ImageView mImage;
		private ProgressBar mProgressBar;
		private TextView mName;
		private DestinationOverviewItem mDestination;

		/**
		 * Looks up its views once and registers itself as the row's click listener, so onClick
		 * acts on whatever mDestination the latest bind set.
		 */
		public DestinationHolder(View itemView)
		{
			super(itemView);
			mRating = (TextView) itemView.findViewById(R.id.rating);
			mName = (TextView) itemView.findViewById(R.id.name);
			mImage = (ImageView) itemView.findViewById(R.id.image);
			mProgressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
			volleyImageLoader = VolleyImageSingleton.getInstance(getApplicationContext()).getImageLoader();
			itemView.setOnClickListener(this);
		}

		public void bindDestination(DestinationOverviewItem destination)
		{
			mDestination = destination;
			mName.setText(mDestination.getPlaceName());
			// Rounds to one decimal by splitting off the fraction: 4.26 has fraction 0.26,
			// Math.round(2.6) is 3, 3/10 is 0.3, giving 4.3. The rounded value is shown and also
			// picks the badge colour.
			double rating = mDestination.getRating();
			double temp = rating - (long) rating;
			temp = Math.round(temp * 10);
			temp = temp / 10;

			rating = (long) rating + temp;
			mRating.setText(rating + "");

			// Placeholder and spinner reset the row first, because a recycled holder may still
			// show the previous place's image.
			mImage.setImageResource(R.drawable.placeholder);
			mProgressBar.setVisibility(View.VISIBLE);
			// Binding already runs on the UI thread, and there runOnUiThread executes the action
			// at once.
			runOnUiThread(new Runnable()
			{
				public void run()
				{
					volleyImageLoader.get("https://www.travelsite.example/images/tooltipImages/" + mDestination.getPlaceCode(), new ImageLoader.ImageListener()
					{

						@Override
						public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) 
						{
							// Volley can call back immediately without a bitmap when the image is
							// not cached, so a null bitmap is ignored. The URL check drops a late
							// response for a place this recycled holder no longer shows, since
							// mDestination is read when the response arrives.
							if (response.getBitmap() != null && response.getRequestUrl().equals("https://www.travelsite.example/images/tooltipImages/" + mDestination.getPlaceCode()))
							{
								mProgressBar.setVisibility(View.GONE);
								Bitmap image = response.getBitmap();
								mImage.setImageBitmap(image);
							}
						}

						@Override
						public void onErrorResponse(VolleyError volleyError)
						{
							// On error the spinner stays visible over the placeholder.
							volleyError.printStackTrace();
						}
					});
				}
			});

			// Requires the rating view's background to be a GradientDrawable, or the cast fails;
			// its fill comes from Utils.getRatingColor for the rounded rating.
			GradientDrawable shape = (GradientDrawable) mRating.getBackground();
			shape.setColor(Utils.getRatingColor(ProfileRecommendedActivity.this, rating));

		}

		@Override
		public void onClick(View v)
		{
			// Tracking is skipped when mTrackEvent is null; the label carries the adapter's item
			// count and the tapped place name.
			if(mTrackEvent!=null){
				mTrackEvent.trackEvent(TAG, TAG, "recommended item click", "total pages:"+mRecommendedRecyclerAdapter.getItemCount()+"|"+"placeName:"+mDestination.getPlaceName());
			}
			Intent i = new Intent(ProfileRecommendedActivity.this, DestinationActivity.class);
			i.putExtra("place_code", mDestination.getPlaceCode());
			startActivity(i);
		}
	}

	@Override
	protected void onStop()
	{
		// Dismissed whenever the activity stops, which covers the early finish in initialize and a
		// dialog that was only hidden after loading.
		if(mPDialog != null)
			mPDialog.dismiss();
		super.onStop();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case android.R.id.home:
			// Up behaves exactly like the back button here.
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
