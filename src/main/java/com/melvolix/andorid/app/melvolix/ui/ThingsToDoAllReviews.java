/*
 * Lists every review of one attraction, given by the numeric id, name and place code in the Intent
 * extras. onCreate sets up the views and action bar, shows a progress dialog and calls
 * fetchAttractionsReviews, which sends a GET tagged with this activity. The success handler
 * dismisses the dialog and either fills the list through initializeReviews or shows the
 * empty-state image. The error handler shows the no-internet layout instead. Tapping a review
 * opens DedicatedReviewActivity with the stored user id and hash and that review's id, and
 * onDestroy cancels the tagged request.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.adapters.ReviewListAdapter;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.response.pojo.ReviewResponseVO;
import com.melvolix.reviews.pojo.Review;

import java.lang.reflect.Type;
import java.util.List;

public class ThingsToDoAllReviews extends AppCompatActivity implements AdapterView
        .OnItemClickListener {
    private static final String TAG = ThingsToDoAllReviews.class.getSimpleName();
    static ImageLoader volleyImageLoader;
    private static SharedPreferences pref;
    private ListView mReviewList;
    /**
     * The id defaults to 0 when the extra is missing, and that value is still sent in the request.
     */
    private int attractionId;
    private RequestQueue mRequestQueue;
    private RelativeLayout mNoInternetLayout;
    private RelativeLayout mNoReviewImageLayout;
    private CustomProgressDialog mPDialog;
    private String attractionName;
    private ReviewListAdapter reviewListAdapter;
    private TrackEvent mTrackEvent;
    private String mPlaceCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_things_to_do_all_reviews);

        // Initialize ListView, Request Queue and No Internet Layout
        mReviewList = (ListView) findViewById(R.id.review_list);
        mRequestQueue = VolleyImageSingleton.getInstance(this).getRequestQueue();
        mNoInternetLayout = (RelativeLayout) findViewById(R.id.no_internet_layout);

        // Image layout to be shown when no reviews are present
        mNoReviewImageLayout = (RelativeLayout) findViewById(R.id.add_review_image_layout);

        // This stores the app's default preferences in a static field.
        pref = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());

        // Google Analytics tracking
        mTrackEvent = new TrackEvent(ThingsToDoAllReviews.this);

        // Action bar initialization
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color
                .app_base_color)));
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Get attraction id from Intent extra
        attractionId = getIntent().getIntExtra("attraction_data", 0);

        // Get attraction name
        attractionName = getIntent().getStringExtra("attraction_name");
        mPlaceCode = getIntent().getStringExtra("place_code");

        // Set title to attraction name
        setTitle("All Reviews of " + attractionName);

        // Show Progress
        showProgressDialog();

        // Fetch attraction reviews and handle accordingly
        fetchAttractionsReviews();
    }

    private void fetchAttractionsReviews() {
        // Build the request url
        String reviewURL = "https://api.travelapp.example/rest/review/fetchReviewByType.hdfy?type="
                + String.valueOf(Review.ReviewTypeEnum.ATTRACTION) + "&typeId=" + attractionId;

        // Request attraction reviews with given params
        CustomRequestGet attractionReviewRequest = new CustomRequestGet(Request.Method.GET,
                reviewURL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is dismissed only if it is showing, so a second dismiss or a
                        // dismiss that never had a dialog is avoided.
                        if (mPDialog != null && mPDialog.isShowing()) {
                            mPDialog.dismiss();
                        }

                        mNoInternetLayout.setVisibility(View.GONE);
                        // Deserialize request result
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the generic type
                        // List<ReviewResponseVO>, which a plain class literal would lose to
                        // erasure.
                        Type listType = new TypeToken<List<ReviewResponseVO>>() {
                        }.getType();
                        // A null result or an empty list both lead to the empty-state image
                        // instead of the ListView.
                        List<ReviewResponseVO> reviewsList = gson.fromJson(response, listType);
                        // Check if list of the reviews is empty
                        // If not empty, show reviews
                        if (reviewsList != null && reviewsList.size() > 0) {
                            initializeReviews(reviewsList);
                        } else {
                            // If empty, show image layout
                            mReviewList.setVisibility(View.GONE);
                            mNoReviewImageLayout.setVisibility(View.VISIBLE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (mPDialog != null && mPDialog.isShowing()) {
                            mPDialog.dismiss();
                        }

                        // Show No Internet Layout
                        mNoInternetLayout.setVisibility(View.VISIBLE);
                        error.printStackTrace();
                    }
                });

        // Add the request to request queue
        attractionReviewRequest.setTag(this);
        mRequestQueue.add(attractionReviewRequest);
    }

    /**
     * Method to initialize ListView with ReviewListAdapter
     */
    private void initializeReviews(List<ReviewResponseVO> reviewsList) {
        reviewListAdapter = new ReviewListAdapter(this, reviewsList, TAG, mPlaceCode);
        mReviewList.setAdapter(reviewListAdapter);
        // The click listener is set only after an adapter exists, so onItemClick always has a
        // non-null reviewListAdapter.
        mReviewList.setOnItemClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this
                .getApplicationContext());
        Intent dedicatedReviewIntent = new Intent(this, DedicatedReviewActivity.class);
        // Missing preferences become empty strings. Appending "" only makes sure the extra is a
        // String.
        dedicatedReviewIntent.putExtra("user_id", sharedPreferences.getString("user_id", "") + "");
        dedicatedReviewIntent.putExtra("user_hash", sharedPreferences.getString("user_hash", "") + "");
        // The review id comes from the adapter item at the tapped position and is sent as a String
        // extra.
        dedicatedReviewIntent.putExtra("review_id", reviewListAdapter.getItem(position)
                .getReview().getReviewId() + "");
        startActivity(dedicatedReviewIntent);
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy means no pending response runs its handlers on views
        // that are being torn down.
        mRequestQueue.cancelAll(this);
        if (mPDialog != null && mPDialog.isShowing()) {
            mPDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * This method initializes the mPDialog if it is null and shows the mPDialog. If
     * the mPDialog is not null and is not showing it will show the mPDialog<br/>
     * <p/>
     * Then it dims the background behind it.
     */
    private void showProgressDialog() {
        // The first call creates and shows the dialog, and later calls show it again only if it is
        // hidden. In both cases the window behind it is dimmed to 0.7 through FLAG_DIM_BEHIND.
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
        // Because the dialog is cancelable, Back closes it, but the review request keeps running.
        mPDialog.setCancelable(true);
    }
}
