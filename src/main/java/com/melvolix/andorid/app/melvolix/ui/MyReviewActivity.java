/*
 * Shows the reviews of one user, which arrive as a JSON string in the launching intent and are
 * parsed with Gson into a UserContribution. initialize binds the reviews to ReviewListAdapter,
 * passing the place code of the first review, and sets the title by comparing the first review's
 * author with the stored user id. Tapping a row opens DedicatedReviewActivity with the stored user
 * id and hash and the tapped review's id.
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
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.adapters.ReviewListAdapter;
import com.melvolix.andorid.app.melvolix.utils.LogUtils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.comments.pojo.UserContribution;
import com.melvolix.response.pojo.ReviewResponseVO;

import java.util.List;

public class MyReviewActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private ListView mReviewListView;
    /**
     * Author id from the first review, compared as a string with the stored "user_id".
     */
    private int mAnswerIntUserId;
    private String mAnswerApiUserId;
    private ReviewListAdapter mReviewAdapter;
    private ImageLoader volleyImageLoader;
    private SharedPreferences mPref;
    List<ReviewResponseVO> mAllMyReviews;

    private static final String TAG = "MyReviewActivity";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_review);

        mReviewListView = (ListView) findViewById(R.id.my_review_list_view);

        volleyImageLoader = VolleyImageSingleton.getInstance(getApplicationContext()).getImageLoader();

        mPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Precondition: the "userContributionData" extra holds JSON for a UserContribution whose
        // review list is not null.
        String userReviewData = getIntent().getStringExtra("userContributionData");
        Gson gson = new Gson();

        UserContribution allMyReviewResponse = gson.fromJson(userReviewData, UserContribution.class);

        mAllMyReviews = allMyReviewResponse.getContributedReview();
        ActionBar ab = getSupportActionBar();
        ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_base_color)));
        ab.setDisplayHomeAsUpEnabled(true);

        initialize(mAllMyReviews);

    }

    private void initialize(List<ReviewResponseVO> list) {
        // With an empty list there is no adapter, no click listener and no title change, so
        // onItemClick never runs.
        if(list.size() <= 0) {
            return;
        }
        // The place code of the first review is passed to the adapter once and applies to the
        // whole list.
        String question_place_code = list.get(0).getReview().getPlaceCode();
        mReviewAdapter = new ReviewListAdapter(this, list, TAG, question_place_code);
        mReviewListView.setAdapter(mReviewAdapter);

        mAnswerIntUserId = list.get(0).getReview().getUserDetails().getInt_user_id();

        // For example, a stored "42" and an author id of 42 give "My Reviews"; otherwise the title
        // is the author's first name plus "'s Reviews".
        if (("" + mAnswerIntUserId).equalsIgnoreCase(mPref.getString("user_id", ""))) {
            setTitle("My Reviews");
        } else {
            setTitle(list.get(0).getReview().getUserDetails().getUser_first_name() + "'s Reviews");
        }

        mReviewListView.setOnItemClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        // The user id and hash are read from preferences again on each tap; an unset key passes an
        // empty string.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        Intent intent = new Intent(MyReviewActivity.this, DedicatedReviewActivity.class);
        intent.putExtra("user_id", preferences.getString("user_id", "") + "");
        intent.putExtra("user_hash", preferences.getString("user_hash", "") + "");
        // The review id comes from the adapter item at the tapped position and is sent as a
        // string.
        String reviewId = mReviewAdapter.getItem(pos).getReview().getReviewId() + "";
        // Three blank debug lines come before the entry that logs the review id with the current
        // time in milliseconds.
        LogUtils.logDebug("issue", " ");
        LogUtils.logDebug("issue", " ");
        LogUtils.logDebug("issue", " ");
        LogUtils.logDebug("issue", "onItemClick, reviewId " + reviewId + " time: " + System.currentTimeMillis());
        intent.putExtra("review_id", reviewId);

        startActivity(intent);
    }

}
