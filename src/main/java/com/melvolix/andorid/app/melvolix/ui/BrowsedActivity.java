/*
 * Lists the destinations the user has browsed. fetchBrowsedDestinations takes a JSON array of
 * place codes from the "browsedList" extra. When that is empty, it downloads the array with a
 * Volley GET using the user id and hash from the default shared preferences. initialize builds
 * items through getBrowsed, which looks each code up in the local Destinations table, and then
 * shows an animated RecyclerView or the empty message. A progress dialog stays up from onCreate
 * until data arrives, the request fails or the activity stops. Tapping a row opens
 * DestinationActivity for its place code.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.model.DestinationOverviewItem;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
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

public class BrowsedActivity extends AppCompatActivity implements View.OnClickListener {


	public static final String TAG = BrowsedActivity.class.getSimpleName();
	private RecyclerView mBrowsedRecyclerView;
	private BrowsedRecyclerAdapter mBrowsedRecyclerAdapter;
	private MelvolixDB mDB;
	/**
	 * Created lazily by showProgressDialog and reused; initialize, the error listener and onStop
	 * hide or dismiss it.
	 */
	private CustomProgressDialog mPDialog;
	private RelativeLayout noInternetLayout;
	/**
	 * Replaced by each call to initialize, including one made after a retry.
	 */
	private ArrayList<DestinationOverviewItem> browsedList;
	private TrackEvent mTrackEvent;
	private TextView mNoBrowsed;
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_browsed);
		noInternetLayout = (RelativeLayout) findViewById(R.id.no_internet_layout);

		mTrackEvent = new TrackEvent(this);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources()
                .getColor(R.color.app_base_color)));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Shown before the fetch so it covers both the extra path and the network path.
		showProgressDialog("Loading", "Please Wait...");

		mBrowsedRecyclerView = (RecyclerView) findViewById(R.id
				.browsed_list_view);
		mBrowsedRecyclerView.setLayoutManager(new LinearLayoutManager(this));

		mNoBrowsed = (TextView) findViewById(R.id.no_browsed_places);

		// The retry button sits inside the no-internet layout, which is only shown after a failed
		// request.
		noInternetLayout.findViewById(R.id.retry_button).setOnClickListener(this);

		fetchBrowsedDestinations();
	}
	@Override
	protected void onResume(){
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.retry_button: {
				showProgressDialog(getString(R.string.loading_title), getString(R.string.loading_message));
				fetchBrowsedDestinations();
				break;
			}
		}
	}

	private void initialize(String jsonResponse) {
		browsedList = getBrowsed(jsonResponse);
		// A non-empty list sets the title to its size. For example, three known places give
		// "Browsed (3)".
		if (browsedList.size()>0){
			mBrowsedRecyclerView.setVisibility(View.VISIBLE);
			mNoBrowsed.setVisibility(View.GONE);
			mBrowsedRecyclerAdapter = new BrowsedRecyclerAdapter(browsedList);
			SlideInBottomAnimationAdapter animationAdapter = new
					SlideInBottomAnimationAdapter(
							mBrowsedRecyclerAdapter);
			animationAdapter.setDuration(200);
			animationAdapter.setFirstOnly(false);
			getSupportActionBar().setTitle("Browsed ("+ browsedList.size()+")");
			mBrowsedRecyclerView.setAdapter(animationAdapter);
			// Hiding keeps the dialog object, so showProgressDialog can show it again on a retry.
			if (mPDialog != null && mPDialog.isShowing()) mPDialog.hide();
		} else {
			mNoBrowsed.setVisibility(View.VISIBLE);
			mBrowsedRecyclerView.setVisibility(View.GONE);
			// An empty result, whether from no codes, no matching rows or bad JSON, ends with the
			// empty-state text.
			mPDialog.dismiss();
		}

	}

	/**
	 * Keeps the order of the JSON array and drops any code with no Destinations row. For example,
	 * ["A","B"] with only A in the table gives one item.
	 */
	private ArrayList<DestinationOverviewItem> getBrowsed(String jsonResponse) {
		ArrayList<DestinationOverviewItem> browsedList = new ArrayList<>();
		try {
			JSONArray jsonArray = new JSONArray(jsonResponse);
			for (int index = 0;index<jsonArray.length();index++){
				DestinationOverviewItem browsedItem = new DestinationOverviewItem();
				browsedItem.setPlaceCode(jsonArray.getString(index));
				String placeCode = jsonArray.getString(index);
				mDB = MelvolixDB.getDatabase(getApplicationContext());
				SQLiteDatabase db = mDB.getReadableDatabase();
				String query = "SELECT place_name, rating, tags FROM Destinations WHERE place_code=?";
				// The place code is bound as an argument, so any code string is matched literally.
				Cursor cursor = db.rawQuery(query, new String[]{placeCode});
				String placeName = null;
				Double rating = null;
				String tags = null;
				if (cursor.moveToFirst()){
					placeName = cursor.getString(cursor.getColumnIndex("place_name"));
					rating = cursor.getDouble(cursor.getColumnIndex("rating"));
					tags = cursor.getString(cursor.getColumnIndex("tags"));
				}
				// Each cursor is closed before the next code is read, so only one cursor is open
				// at a time.
				cursor.close();
				// Only places known to the local database are listed
				if (placeName != null) {
					browsedItem.setPlaceName(placeName);
					if (rating != null) {
						browsedItem.setRating(rating);
					} else {
						browsedItem.setRating(0.0);
					}
					browsedItem.setTags(tags);
					browsedList.add(browsedItem);
				}
			}
		} catch (JSONException exception) {
			// Items built before the parse error are still returned, so bad JSON can yield a
			// partial list or an empty one.
			exception.printStackTrace();
		}
		return browsedList;
	}

	/**
	 * Creates the dialog on the first call and shows it again if it was hidden. Each time it is
	 * shown, the background is dimmed to 0.7. Window attributes are set after show().
	 */
	private void showProgressDialog(String title, String message) {

		if (mPDialog == null) {
			mPDialog = CustomProgressDialog.init(this);
			mPDialog.show();
			WindowManager.LayoutParams params = mPDialog.getWindow().getAttributes();
			params.dimAmount = 0.7f;
			mPDialog.getWindow().setAttributes(params);
			mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		} else if (!mPDialog.isShowing()) {
			mPDialog.show();
			WindowManager.LayoutParams params = mPDialog.getWindow().getAttributes();
			params.dimAmount = 0.7f;
			mPDialog.getWindow().setAttributes(params);
			mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		}
		// The user can dismiss the dialog with back while loading.
		mPDialog.setCancelable(true);
	}


	/**
	 * One row: name, rounded rating with a coloured badge, and an image loaded by place code.
	 */
	private class DestinationHolder extends RecyclerView.ViewHolder implements View.OnClickListener{


		private DestinationOverviewItem mDestination;
		private TextView mName;
		private TextView mRating;
		private ImageView mImage;
		private ProgressBar mProgressBar;
		private ImageLoader volleyImageLoader;
		private ImageLoader.ImageContainer mImageContainer;

		public DestinationHolder(View itemView) {
			super(itemView);
			mRating = (TextView) itemView.findViewById(R.id.rating);
			mName = (TextView) itemView.findViewById(R.id.name);
			mImage = (ImageView) itemView.findViewById(R.id.image);
			mProgressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
			volleyImageLoader = VolleyImageSingleton.getInstance(BrowsedActivity.this
					.getApplicationContext()).getImageLoader();
			itemView.setOnClickListener(this);
		}

		public void bindDestination(DestinationOverviewItem destinationOverviewItem) {
			mDestination = destinationOverviewItem;
			mName.setText(mDestination.getPlaceName());
            // Round the rating to one decimal place
            double average = mDestination.getRating();
            // For example, 4.26 gives whole 4 and fraction round(2.6) = 3, so 4.3. For 3.96,
            // fraction round(9.6) = 10 gives 3 + 1.0 = 4.0.
            long whole = (long)average;
            int fraction = (int) Math.round((average-whole)*10);
            double ratingValue = ((double) whole + ((double) fraction / 10));
            mRating.setText("" + ratingValue);

            // Rows are recycled, so the placeholder and spinner are reset before the new image
            // arrives.
            mImage.setImageResource(R.drawable.placeholder);
            mProgressBar.setVisibility(View.VISIBLE);

			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Cancels the request from this holder's previous binding, so a late image for
					// another place does not land in this row.
					if (mImageContainer != null) mImageContainer.cancelRequest();
					mImageContainer = volleyImageLoader.get("https://www.travelapp.example/images/tooltipImages/"
									+ mDestination.getPlaceCode(),
							new ImageLoader.ImageListener() {
								@Override
								public void onResponse(ImageLoader.ImageContainer response,
													   boolean isImmediate) {
									// Volley's ImageLoader first calls back with a null bitmap
									// when the image is not cached, so the placeholder and spinner
									// stay until real data arrives.
									if (response.getBitmap() != null) {
										mProgressBar.setVisibility(View.GONE);
										Bitmap bitmap = response.getBitmap();
										mImage.setImageBitmap(bitmap);
									}
								}

								@Override
								public void onErrorResponse(VolleyError error) {
									// On error the spinner stays visible over the placeholder.
									error.printStackTrace();
								}
							});
				}
			});

			// The rating view's background must be a GradientDrawable, or this cast throws. Its
			// colour follows the rounded value.
			GradientDrawable gradientDrawable = (GradientDrawable) mRating.getBackground();
			gradientDrawable.setColor(Utils.getRatingColor(BrowsedActivity.this,ratingValue));
		}

		@Override
		public void onClick(View v) {
			if (mTrackEvent != null) {
				// Sends a label such as "total pages:3|placeName:X", where the count is the number
				// of listed rows.
				mTrackEvent.trackEvent(TAG, TAG, "browsed item click", "total pages:" +
						mBrowsedRecyclerAdapter.getItemCount() + "|placeName:"+mDestination.getPlaceName());
			}
			Intent intent = new Intent(BrowsedActivity.this,DestinationActivity.class);
			intent.putExtra("place_code",mDestination.getPlaceCode());
			startActivity(intent);
		}
	}


    private class BrowsedRecyclerAdapter extends RecyclerView.Adapter<DestinationHolder> {

		/**
		 * Holds the same list reference that initialize built; nothing here copies it.
		 */
		private List<DestinationOverviewItem> mBrowsedList;

		public BrowsedRecyclerAdapter(List<DestinationOverviewItem> browsedList){
			mBrowsedList = browsedList;
		}

		@Override
		public DestinationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

			View view = layoutInflater.inflate(R.layout.browsed_list_item, parent, false);
			return new DestinationHolder(view);
		}

		@Override
		public void onBindViewHolder(DestinationHolder holder, int position) {
			DestinationOverviewItem item = mBrowsedList.get(position);
			holder.bindDestination(item);
		}

		@Override
		public int getItemCount() {
			return mBrowsedList.size();
		}
	}

	private void fetchBrowsedDestinations() {
		String jsonResponse = getIntent().getStringExtra("browsedList");
		// A non-empty extra takes priority. A missing or empty one triggers the network request.
		if (TextUtils.isEmpty(jsonResponse)) {
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			// Missing preference values become empty strings in the query.
			String url = "https://app.travelapp.example/rest/userProfile/getAllBrowsed.hdfy?appUserID=" + preferences.getString("user_id", "")
					+ "&appUserHash=" + preferences
					.getString("user_hash", "");
			CustomRequestGet customRequestGet = new CustomRequestGet(Request.Method.GET, url, new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					// Strip the quotes wrapping the JSON array
					if (response.startsWith("\""))
						response = response.substring(1);
					if (response.endsWith("\""))
						response = response.substring(0, response.length() - 1);
					initialize(response);
					// A successful response also clears the no-internet layout left by an earlier
					// failure.
					noInternetLayout.setVisibility(View.GONE);
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					// On failure the dialog is dismissed and the retry layout is shown.
					if (mPDialog != null && mPDialog.isShowing()) mPDialog.dismiss();
					noInternetLayout.setVisibility(View.VISIBLE);
				}
			});
			VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue().add(customRequestGet);
		} else {
			initialize(jsonResponse);
		}
	}

	@Override
    protected void onStop() {
		// Dismisses any open dialog before the activity stops, whatever state the load is in.
		if (mPDialog != null) mPDialog.dismiss();
		super.onStop();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up follows the same parent-stack rules as the blog screen, but it has no page history to
		// unwind first.
		switch (item.getItemId()) {
			case android.R.id.home:
				Intent upIntent = NavUtils.getParentActivityIntent(this);
				if (NavUtils.shouldUpRecreateTask(this,upIntent)){
					TaskStackBuilder.create(this)
							.addNextIntentWithParentStack(upIntent)
							.startActivities();
				} else {
					if (getIntent().getBooleanExtra("from_notification", false)) {
						TaskStackBuilder.create(this)
								.addNextIntentWithParentStack(upIntent)
								.startActivities();
					} else {
						// This class does not override onBackPressed, so the default back
						// behaviour applies.
						onBackPressed();
					}
				}
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
}
