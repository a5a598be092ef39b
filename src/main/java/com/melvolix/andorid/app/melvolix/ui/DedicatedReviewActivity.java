/*
 * Shows one review in full: its author, text, net vote score, uploaded photos and comments. It
 * also lets a signed-in user vote on the review or add a comment, and offers a sign-in dialog to
 * anyone else. onCreate wires the views, reads the stored sign-in values and starts a Volley GET.
 * On success the JSON is parsed with Gson and setReviewDetails fills a header view and the comment
 * list; on failure a retry layout is shown. Votes are optimistic: the button states and mReview
 * counts change at once, a POST goes out, and only its error listener undoes the change. Handlers
 * that read mReview rely on the fetch having succeeded first.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.adapters.ReviewPhotosAdapter;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestPost;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.LogUtils;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CircleImageView;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.profile.pojo.DeviceEventTracking;
import com.melvolix.response.pojo.DedicatedReviewResponseVO;
import com.melvolix.response.pojo.QnAUserDetails;
import com.melvolix.response.pojo.ReviewResponseVO;
import com.melvolix.reviews.pojo.Review;
import com.melvolix.reviews.pojo.ReviewComment;
import com.melvolix.reviews.pojo.ReviewVote;
import com.melvolix.reviews.pojo.UserUploadedPhoto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One activity serves as the click listener for the header and comment-box views, and as the
 * sign-in dialog's callback target.
 */
public class DedicatedReviewActivity extends AppCompatActivity implements View.OnClickListener, InstigateSignInDialog.LoginFacebookListener {
    public static final String TAG = "DedicatedReviewActivity";
    /**
     * Request code passed with the LoginScreen intent started from loginFromFacebook.
     */
    public static final int LOGIN_REQUEST_DESTINATION_DETAIL_ACTIVITY = 1008;
    /**
     * Set only by setReviewDetails after a successful fetch. The vote handlers change its upvote
     * and downvote counts in place, so it always matches what the screen shows.
     */
    private Review mReview;
    private TrackEvent mTrackEvent;
    /**
     * Taken from the "review_id" extra and sent unchanged in the fetch query string.
     */
    private String mReviewId;
    private RequestQueue mRequestQueue;
    private CircleImageView mReviewUserPhoto;
    private TextView mReviewUserName;
    private TextView mReviewText;
    private TextView mReviewTotalUpvotes;
    private ImageView mReviewUpvoteButton;
    private ImageView mReviewDownvoteButton;
    private RecyclerView mReviewPhotosRecyclerView;
    private EditText mReviewCommentEditText;
    private TextView mSendCommentButton;
    private TextView mCommentText;
    /**
     * Last parsed server response. getCommentData reads the comment list from it.
     */
    private DedicatedReviewResponseVO mDedicatedReviewResponse;
    /**
     * The same list instance is handed to CommentsAdapter, so adding to it and calling
     * notifyDataSetChanged is enough to show a new row.
     */
    private List<ReviewComment> mArrayListOfComments;
    private CommentsAdapter mCommentsAdapter;
    ImageLoader volleyImageLoader;
    private ListView mCommentsListView;
    private View mHeaderView;
    /**
     * mUserHash, mUserId and mUserFbId are filled by readSignIn from default shared preferences
     * and default to empty strings.
     */
    private String mUserHash;
    private String mUserId;
    private String mUserFbId;
    /**
     * True only when both the user hash and the user id are non-empty. The Facebook id plays no
     * part in this check.
     */
    private boolean mIsLoggedIn;
    /**
     * Hidden while data loads or is shown. Made visible by the fetch error listener, and holds the
     * retry button.
     */
    private RelativeLayout mNoInternetLayout;
    /**
     * Created lazily on the first showProgressDialog call, then reused.
     */
    private CustomProgressDialog mPDialog;

    /**
     * Converts a dp value to whole pixels using the screen density, truncating the result. For
     * example, 6 dp at density 2.0 gives 12 px, and at density 1.5 gives 9 px.
     */
    public static int dipToPixels(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dedicated_review);
        LogUtils.logDebug("issue", "onCreate " + System.currentTimeMillis());
        setTitle("");
        // Keeps the soft keyboard from opening on its own just because the comment box is in the
        // window.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The header is inflated with no parent because it is later given to the ListView through
        // addHeaderView. Views inside it must be looked up through mHeaderView, not findViewById.
        mHeaderView = View.inflate(this, R.layout.review_header, null);
        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue();
        mTrackEvent = new TrackEvent(this);
        mReviewId = getIntent().getStringExtra("review_id");
        LogUtils.logDebug("issue", "reviewId " + mReviewId + " time " + System.currentTimeMillis());
        mReviewUserPhoto = (CircleImageView) mHeaderView.findViewById(R.id.review_user_photo);
        mReviewUserName = (TextView) mHeaderView.findViewById(R.id.review_username);
        mReviewText = (TextView) mHeaderView.findViewById(R.id.review_text);
        mReviewTotalUpvotes = (TextView) mHeaderView.findViewById(R.id.review_total_upvotes);
        mReviewUpvoteButton = (ImageView) mHeaderView.findViewById(R.id.review_upvote_image);
        mReviewDownvoteButton = (ImageView) mHeaderView.findViewById(R.id.review_downvote_image);
        mReviewPhotosRecyclerView = (RecyclerView) mHeaderView.findViewById(R.id.review_photos);
        mCommentText = (TextView) mHeaderView.findViewById(R.id.answer_comments_textbox);
        // The comment box, send button, list and error layout belong to the activity layout
        // itself, so these use the activity's findViewById.
        mReviewCommentEditText = (EditText) findViewById(R.id.review_comment_text);
        mSendCommentButton = (TextView) findViewById(R.id.add_comment_send_button);
        volleyImageLoader = VolleyImageSingleton.getInstance(getApplicationContext()).getImageLoader();
        mCommentsListView = (ListView) findViewById(R.id.comment_listview);
        mNoInternetLayout = (RelativeLayout) findViewById(R.id.no_internet_layout);
        mTrackEvent.trackEvent(TAG, TAG, "reviewActivity", "reviewId:" + mReviewId);
        mReviewUserPhoto.setOnClickListener(this);
        mReviewUserName.setOnClickListener(this);
        mReviewUpvoteButton.setOnClickListener(this);
        mReviewDownvoteButton.setOnClickListener(this);
        mReviewCommentEditText.setOnClickListener(this);
        mSendCommentButton.setOnClickListener(this);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_base_color)));
        actionBar.setDisplayHomeAsUpEnabled(true);
        // When launched from a notification, both a tracking event and a device-event POST record
        // the click with the notification id.
        if (getIntent().getBooleanExtra("from_notification", false)) {
            mTrackEvent.trackEvent(TAG, getString(R.string.notification), "click", getIntent().getStringExtra("notification_id"));
            CustomRequestPost notificationReportRequest = Utils.addDeviceEvent(this, TAG, DeviceEventTracking.EventTypeEnum.NOTIFICATION_CLICK.name(), getIntent().getStringExtra("notification_id"), "", "", "", "");
            mRequestQueue.add(notificationReportRequest);
        }
        mNoInternetLayout.setVisibility(View.GONE);
        ((Button) mNoInternetLayout.findViewById(R.id.retry_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                mPDialog.setCancelable(false);
                getReviewData();
            }
        });
        showProgressDialog();
        mPDialog.setCancelable(false);
        // Sign-in values are read before the fetch because the request URL carries the user id and
        // hash. When the user is signed out, both go out as empty strings.
        readSignIn();
        getReviewData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.logDebug("issue", "onResume " + System.currentTimeMillis());
        // Re-reading on every resume lets a sign-in finished in another screen, such as
        // LoginScreen, take effect here without a reload.
        readSignIn();
    }

    private void readSignIn() {
        // Reads from the app-wide default preferences file, the same store addComment reads the
        // display name from.
        SharedPreferences sharedPreferences = PreferenceManager.
                getDefaultSharedPreferences(getApplicationContext());
        mUserHash = sharedPreferences.getString("user_hash", "");
        mUserId = sharedPreferences.getString("user_id", "");
        mUserFbId = sharedPreferences.getString("fb_user_id", "");
        if (TextUtils.isEmpty(mUserHash) || TextUtils.isEmpty(mUserId)) mIsLoggedIn = false;
        else mIsLoggedIn = true;
    }


    /**
     * Fills the header and the comment list from one parsed response. Vote and comment handlers
     * depend on it because it is the only place mReview is assigned.
     */
    private void setReviewDetails(DedicatedReviewResponseVO response) {
        mDedicatedReviewResponse = response;
        final ReviewResponseVO reviewResponse = mDedicatedReviewResponse.getReviewResponse();
        mReview = reviewResponse.getReview();
        String placeName = reviewResponse.getReview().getReviewTypeName();
        // The title keeps only the text before the first comma. For example, "Old Town, Riga"
        // becomes "Review : Old Town", while a name without a comma is used whole.
        if (placeName.contains(",")) placeName = placeName.split(",")[0];
        setTitle("Review : " + placeName);
        mReviewText.setText(mReview.getReviewText());
        // Shows the net score, upvotes minus downvotes. For example, 12 up and 3 down shows "9",
        // and a negative net such as -2 shows as "-2". Appending "" makes it a String; an int
        // would be taken as a resource id by setText.
        mReviewTotalUpvotes.setText(mReview.getUpvote() - mReview.getDownvote() + "");
        QnAUserDetails userDetails = mReview.getUserDetails();
        // The formatted bio is treated as HTML, so markup in it is rendered rather than shown as
        // text.
        mReviewUserName.setText(Html.fromHtml(userDetails.getFormattedUserBio()));
        // The author's picture is loaded through the shared Volley ImageLoader from a Facebook
        // Graph picture URL built from the author's api user id, at 70 by 70.
        mReviewUserPhoto.setImageUrl("https://graph.facebook.com/" + mReview.getUserDetails().getApi_user_id() + "/picture?width=70&height=70", volleyImageLoader);
        final List<UserUploadedPhoto> uploadedPhotos = reviewResponse.getUploadedPhotos();
        // Photos go in a horizontal strip. When the list is empty, the strip is hidden and no
        // adapter or touch listener is attached.
        if (uploadedPhotos.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mReviewPhotosRecyclerView.setHasFixedSize(true);
            mReviewPhotosRecyclerView.setLayoutManager(layoutManager);
            ReviewPhotosAdapter adapter = new ReviewPhotosAdapter(this, uploadedPhotos);
            mReviewPhotosRecyclerView.setAdapter(adapter);
            mReviewPhotosRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, mReviewPhotosRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent photoActivity = new Intent(DedicatedReviewActivity.this, ReviewPhotoActivity.class);
                    // The whole photo list goes to ReviewPhotoActivity as JSON along with the
                    // tapped position, so the viewer can start at that photo.
                    photoActivity.putExtra("review_photo_list", new Gson().toJson(uploadedPhotos));
                    photoActivity.putExtra("position", position);
                    startActivity(photoActivity);
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            }));
        } else {
            mReviewPhotosRecyclerView.setVisibility(View.GONE);
        }
        // Vote buttons are marked from the user's existing vote before any click can toggle them.
        initializeUserVotes(mDedicatedReviewResponse);
        mArrayListOfComments = getCommentData();
        mCommentsAdapter = new CommentsAdapter(this, mArrayListOfComments);
        // The header is added before setAdapter, as the platform ListView requires on older
        // releases. Row 0 of the list is therefore the header, and comments start at row 1.
        mCommentsListView.addHeaderView(mHeaderView);
        mCommentsListView.setAdapter(mCommentsAdapter);
        // The comments label is shown only when at least one comment exists. It is never hidden
        // again here, so it stays visible after being shown.
        if (mArrayListOfComments != null && mArrayListOfComments.size() > 0) mCommentText.setVisibility(View.VISIBLE);
        FontCache.getFont(getApplicationContext(), "fonts/raleway_semibold.ttf");
        FontCache.getFont(getApplicationContext(), "fonts/Bariol_Regular.otf");
        // Posted so the selection runs after the list has been laid out. Selection 1 is the first
        // comment, since row 0 is the header.
        if (getIntent().getBooleanExtra("scroll_to_comment", false)) {
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (mCommentsListView.getAdapter().getCount() > 0)
                        mCommentsListView.setSelection(1);
                }
            });
        }
    }

    /**
     * Returns the response's own list, not a copy, which is why appending to it in addComment
     * reaches the adapter.
     */
    private List<ReviewComment> getCommentData() {
        return mDedicatedReviewResponse.getReviewResponse().getComments();
    }

    /**
     * Marks the upvote or downvote button from the server's record of this user's vote, compared
     * without regard to case. A null vote, or any other vote type, leaves both buttons unselected.
     */
    private void initializeUserVotes(DedicatedReviewResponseVO response) {
        ReviewVote reviewVote = response.getReviewVote();
        if (reviewVote != null) {
            if (reviewVote.getVoteType().equalsIgnoreCase("UPVOTE")) {
                mReviewUpvoteButton.setSelected(true);
            } else if (reviewVote.getVoteType().equalsIgnoreCase("DOWNVOTE")) {
                mReviewDownvoteButton.setSelected(true);
            }
        }
    }

    /**
     * Builds the query by plain concatenation. For example, user id 42 and review id 7 give
     * "intUserId=42&userHash=<hash>&reviewId=7" after the endpoint.
     */
    private void getReviewData() {
        String userIdUrlBit = "intUserId=" + mUserId;
        String hashUrlBit = "&userHash=" + mUserHash;
        String reviewIdUrlBit = "&reviewId=" + mReviewId;
        CustomRequestGet request = new CustomRequestGet(Request.Method.GET, "https://app.tripreviews.example/rest/review/fetchDedicatedReviewByReviewId.hdfy?" + userIdUrlBit + hashUrlBit + reviewIdUrlBit,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Gson reviewGson = new Gson();
                        // Gson maps the whole JSON body into the response object. Its review,
                        // photos, comments and vote are read from here on.
                        DedicatedReviewResponseVO result = reviewGson.fromJson(response, DedicatedReviewResponseVO.class);
                        // The error layout is hidden and the list shown before the details are
                        // filled, so a retry that succeeds replaces the error screen.
                        mNoInternetLayout.setVisibility(View.GONE);
                        mCommentsListView.setVisibility(View.VISIBLE);
                        // hide() rather than dismiss() keeps the dialog instance, so the retry
                        // button can show it again through showProgressDialog.
                        if (mPDialog != null && mPDialog.isShowing()) mPDialog.hide();
                        setReviewDetails(result);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        // On any Volley error, the list is hidden and the retry layout shown in
                        // its place. The dialog is hidden so the layout can be tapped.
                        mCommentsListView.setVisibility(View.GONE);
                        if (mPDialog != null && mPDialog.isShowing()) mPDialog.hide();
                        mNoInternetLayout.setVisibility(View.VISIBLE);
                    }
                }, 0, 0);
        mRequestQueue.add(request);
    }

    /**
     * Binds each ReviewComment to a row showing the commenter's picture, formatted bio and text.
     * Tapping either the picture or the name opens that user's profile.
     */
    private class CommentsAdapter extends ArrayAdapter<ReviewComment> {
        private Context context;
        private List<ReviewComment> commentsList;

        public CommentsAdapter(Context context, List<ReviewComment> list) {
            super(context, R.layout.review_comment_listview_item, list);
            this.context = context;
            this.commentsList = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is, and a new one is inflated only when none is offered.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.review_comment_listview_item, null);
            }
            TextView username = (TextView) convertView.findViewById(R.id.review_comment_username);
            CircleImageView userPhoto = (CircleImageView) convertView.findViewById(R.id.review_comment_user_photo);
            TextView commentText = (TextView) convertView.findViewById(R.id.review_comments_text);
            // The adapter position excludes the ListView header, so position 0 is the first
            // comment.
            ReviewComment comment = commentsList.get(position);
            final QnAUserDetails userDetails = comment.getUserDetails();
            // Listeners are set again on every bind, so a recycled row opens the profile of its
            // current comment, not an earlier one.
            username.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openUserProfile(userDetails);
                }
            });
            userPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openUserProfile(userDetails);
                }
            });
            username.setText(Html.fromHtml(userDetails.getFormattedUserBio()));
            // Comment pictures use the same Graph picture URL form as the header, at 150 by 150.
            userPhoto.setImageUrl("https://graph.facebook.com/" + userDetails.getApi_user_id() + "/picture?width=150&height=150", volleyImageLoader);
            commentText.setText(comment.getCommentText());
            // The last row gets bottom padding equal to the quick-return height. Other rows get
            // theirs cleared, because a recycled last row would otherwise keep the extra space.
            if (position == getCount() - 1) {
                // The last item gets extra bottom padding so it is not hidden behind the comment box
                int temp = (int) (getResources().getDimension(R.dimen.q_a_fragment_quick_return_height) / getResources().getDisplayMetrics().density);
                convertView.setPadding(0, dipToPixels(DedicatedReviewActivity.this, 6), 0, dipToPixels(DedicatedReviewActivity.this, temp));
            } else {
                convertView.setPadding(0, dipToPixels(DedicatedReviewActivity.this, 6), 0, 0);
            }
            return convertView;

        }
    }

    /**
     * id is the review id. On success this clears and hides the input, restores the button label
     * and appends the comment to the list. On failure it restores the button label and tells the
     * user.
     */
    private void addComment(final String commentText, int id) {
        String suffixUrl = "https://app.tripreviews.example/rest/review/addCommentReview.hdfy";
        StringBuilder urlBuilder = new StringBuilder(suffixUrl);
        Map<String, String> params = new HashMap<>();
        // Sent as POST form parameters. The review id is turned into a string because the map
        // holds only strings.
        params.put("intUserId", mUserId);
        params.put("userHash", mUserHash);
        params.put("reviewId", id + "");
        params.put("commentText", commentText);

        CustomRequestPost commentRequest = new CustomRequestPost(Request.Method.POST,
                urlBuilder.toString(),
                params,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogUtils.logDebug(TAG, "added comment");
                        // The keyboard is closed only after the server accepts the comment, so a
                        // failed post leaves the text and keyboard in place for another try.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mReviewCommentEditText.getWindowToken(), 0);
                        mReviewCommentEditText.setText("");
                        mSendCommentButton.setText(getString(R.string.post));
                        // The new row is built locally rather than from the response body: its
                        // name is the stored "fb_user_name", its last name empty, and its ids are
                        // the signed-in user's.
                        String fbUserName = PreferenceManager.
                                getDefaultSharedPreferences(getApplicationContext()).getString("fb_user_name", "");
                        ReviewComment reviewComment = new ReviewComment();
                        reviewComment.setCommentText(commentText);
                        QnAUserDetails qnAUserDetails = new QnAUserDetails();
                        // Expects the stored user id to be numeric; a non-numeric value makes
                        // parseInt throw NumberFormatException.
                        qnAUserDetails.setInt_user_id(Integer.parseInt(mUserId));
                        qnAUserDetails.setUser_first_name(fbUserName);
                        qnAUserDetails.setUser_last_name("");
                        qnAUserDetails.setApi_user_id(mUserFbId);
                        reviewComment.setUserDetails(qnAUserDetails);
                        // Appending to the shared list and notifying the adapter shows the comment
                        // without another fetch.
                        mArrayListOfComments.add(reviewComment);
                        mCommentsAdapter.notifyDataSetChanged();
                        // Posted so the selection runs after the list has taken the new row.
                        // getCount includes the header, so count minus one is the new last
                        // comment.
                        mCommentsListView.post(new Runnable() {
                            @Override
                            public void run() {
                                mCommentsListView.setSelection(mCommentsListView.getCount() - 1);
                            }
                        });
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.logDebug(TAG, "error in adding comment");
                // On failure, the label returns to "post" and the typed text is kept, so the user
                // can resend it.
                mSendCommentButton.setText(getString(R.string.post));
                Toast.makeText(DedicatedReviewActivity.this, "Your comment could not be posted, please try again", Toast.LENGTH_LONG).show();
            }
        });
        mRequestQueue.add(commentRequest);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.review_upvote_image:
                // Upvote has three cases: remove an existing upvote, switch from a downvote, or
                // add a fresh upvote. Each changes the screen first, then sends a POST whose
                // success listener does nothing and whose error listener reverses exactly the
                // change it made.
                if (mIsLoggedIn) {
                    // Removing an upvote calls the unvote endpoint. For example, 5 up and 2 down
                    // show 3; the tap makes it 4 minus 2, or 2, and an error restores 5 up and a
                    // score of 3.
                    if (mReviewUpvoteButton.isSelected()) {
                        mReviewUpvoteButton.setSelected(false);
                        mReview.setUpvote(mReview.getUpvote() - 1);
                        mReviewTotalUpvotes.setText(mReview.getUpvote() - mReview.getDownvote() + "");
                        String unVoteURL = "https://app.tripreviews.example/rest/review/unvoteReview.hdfy";
                        StringBuilder builder = new StringBuilder(unVoteURL);
                        Map<String, String> paramsForUnvote = new HashMap<>();
                        paramsForUnvote.put("intUserId", mUserId);
                        paramsForUnvote.put("userHash", mUserHash);
                        paramsForUnvote.put("reviewId", mReview.getReviewId() + "");
                        CustomRequestPost unVoteRequest = new CustomRequestPost(Request.Method.POST,
                                builder.toString(),
                                paramsForUnvote,
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                mReviewUpvoteButton.setSelected(true);
                                mReview.setUpvote(mReview.getUpvote() + 1);
                                mReviewTotalUpvotes.setText(mReview.getUpvote() - mReview.getDownvote() + "");
                            }
                        });
                        mRequestQueue.add(unVoteRequest);
                    } else {
                        // Switching from a downvote sends a single "upvote" vote request while
                        // moving both counts. For example, 5 up and 2 down (score 3) become 6 up
                        // and 1 down (score 5), so the score moves by 2.
                        if (mReviewDownvoteButton.isSelected()) {
                            mReviewDownvoteButton.setSelected(false);
                            mReviewUpvoteButton.setSelected(true);
                            mReview.setUpvote(mReview.getUpvote() + 1);
                            mReview.setDownvote(mReview.getDownvote() - 1);
                            mReviewTotalUpvotes.setText(mReview.getUpvote() - mReview.getDownvote() + "");
                            String voteUrl = "https://app.tripreviews.example/rest/review/voteReview.hdfy";
                            // Post params to be sent to the server
                            StringBuilder builder = new StringBuilder(voteUrl);
                            Map<String, String> paramsForUpvote = new HashMap<>();
                            paramsForUpvote.put("intUserId", mUserId);
                            paramsForUpvote.put("userHash", mUserHash);
                            paramsForUpvote.put("reviewId", mReview.getReviewId() + "");
                            paramsForUpvote.put("voteType", "upvote");
                            CustomRequestPost upVoteRequest = new CustomRequestPost(Request.Method.POST,
                                    builder.toString(),
                                    paramsForUpvote,
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {

                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    mReviewUpvoteButton.setSelected(false);
                                    mReviewDownvoteButton.setSelected(true);
                                    mReview.setUpvote(mReview.getUpvote() - 1);
                                    mReview.setDownvote(mReview.getDownvote() + 1);
                                    mReviewTotalUpvotes.setText(mReview.getUpvote() - mReview.getDownvote() + "");
                                }
                            });
                            mRequestQueue.add(upVoteRequest);
                        } else {
                            // Fresh upvote with no prior vote: only the upvote count rises by one,
                            // and an error lowers it again.
                            mReviewUpvoteButton.setSelected(true);
                            mReview.setUpvote(mReview.getUpvote() + 1);
                            mReviewTotalUpvotes.setText(mReview.getUpvote() - mReview.getDownvote() + "");
                            String voteUrl = "https://app.tripreviews.example/rest/review/voteReview.hdfy";
                            // Post params to be sent to the server
                            StringBuilder builder = new StringBuilder(voteUrl);
                            Map<String, String> paramsForUpvote = new HashMap<>();
                            paramsForUpvote.put("intUserId", mUserId);
                            paramsForUpvote.put("userHash", mUserHash);
                            paramsForUpvote.put("reviewId", mReview.getReviewId() + "");
                            paramsForUpvote.put("voteType", "upvote");
                            CustomRequestPost upVoteRequest = new CustomRequestPost(Request.Method.POST,
                                    builder.toString(),
                                    paramsForUpvote,
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    mReviewUpvoteButton.setSelected(false);
                                    mReview.setUpvote(mReview.getUpvote() - 1);
                                    mReviewTotalUpvotes.setText(mReview.getUpvote() - mReview.getDownvote() + "");
                                }
                            });
                            mRequestQueue.add(upVoteRequest);
                        }
                    }
                } else {
                    // Signed-out users get the sign-in dialog instead. It is skipped while the
                    // activity is finishing, since a fragment should not be shown on a closing
                    // activity.
                    if (!isFinishing()) {
                        InstigateSignInDialog dialogFragment = InstigateSignInDialog.newInstance();
                        dialogFragment.show(getSupportFragmentManager(), null);
                    }
                }
                break;
            case R.id.review_downvote_image:
                // Mirror of the upvote branch with the roles of the two buttons and counts
                // swapped, using the same endpoints and "downvote" as the vote type.
                if (mIsLoggedIn) {
                    // Removing a downvote raises the score by one. For example, 5 up and 2 down
                    // (score 3) become 5 up and 1 down (score 4).
                    if (mReviewDownvoteButton.isSelected()) {
                        mReviewDownvoteButton.setSelected(false);
                        mReview.setDownvote(mReview.getDownvote() - 1);
                        mReviewTotalUpvotes.setText(mReview.getUpvote() - mReview.getDownvote() + "");
                        String unVoteURL = "https://app.tripreviews.example/rest/review/unvoteReview.hdfy";
                        StringBuilder builder = new StringBuilder(unVoteURL);
                        Map<String, String> paramsForRemoveDownvote = new HashMap<>();
                        paramsForRemoveDownvote.put("intUserId", mUserId);
                        paramsForRemoveDownvote.put("userHash", mUserHash);
                        paramsForRemoveDownvote.put("reviewId", mReview.getReviewId() + "");
                        CustomRequestPost removeDownvoteRequest = new CustomRequestPost(Request.Method.POST,
                                builder.toString(),
                                paramsForRemoveDownvote,
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                mReviewDownvoteButton.setSelected(true);
                                mReview.setDownvote(mReview.getDownvote() + 1);
                                mReviewTotalUpvotes.setText(mReview.getUpvote() - mReview.getDownvote() + "");
                            }
                        });
                        mRequestQueue.add(removeDownvoteRequest);
                    } else {
                        // Switching from an upvote: 5 up and 2 down (score 3) become 4 up and 3
                        // down (score 1). An error puts back both buttons and both counts.
                        if (mReviewUpvoteButton.isSelected()) {
                            mReviewUpvoteButton.setSelected(false);
                            mReviewDownvoteButton.setSelected(true);
                            mReview.setUpvote(mReview.getUpvote() - 1);
                            mReview.setDownvote(mReview.getDownvote() + 1);
                            mReviewTotalUpvotes.setText(mReview.getUpvote() - mReview.getDownvote() + "");
                            String voteUrl = "https://app.tripreviews.example/rest/review/voteReview.hdfy";
                            // Post params to be sent to the server
                            StringBuilder builder = new StringBuilder(voteUrl);
                            Map<String, String> paramsForDownvote = new HashMap<>();
                            paramsForDownvote.put("intUserId", mUserId);
                            paramsForDownvote.put("userHash", mUserHash);
                            paramsForDownvote.put("reviewId", mReview.getReviewId() + "");
                            paramsForDownvote.put("voteType", "downvote");
                            CustomRequestPost downvoteRequest = new CustomRequestPost(Request.Method.POST,
                                    builder.toString(),
                                    paramsForDownvote,
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {

                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    mReviewUpvoteButton.setSelected(true);
                                    mReviewDownvoteButton.setSelected(false);
                                    mReview.setUpvote(mReview.getUpvote() + 1);
                                    mReview.setDownvote(mReview.getDownvote() - 1);
                                    mReviewTotalUpvotes.setText(mReview.getUpvote() - mReview.getDownvote() + "");
                                }
                            });
                            mRequestQueue.add(downvoteRequest);
                        } else {
                            // Fresh downvote with no prior vote: only the downvote count rises by
                            // one, and an error lowers it again.
                            mReviewDownvoteButton.setSelected(true);
                            mReview.setDownvote(mReview.getDownvote() + 1);
                            mReviewTotalUpvotes.setText(mReview.getUpvote() - mReview.getDownvote() + "");
                            String voteUrl = "https://app.tripreviews.example/rest/review/voteReview.hdfy";
                            // Post params to be sent to the server
                            StringBuilder builder = new StringBuilder(voteUrl);
                            Map<String, String> paramsForDownvote = new HashMap<>();
                            paramsForDownvote.put("intUserId", mUserId);
                            paramsForDownvote.put("userHash", mUserHash);
                            paramsForDownvote.put("reviewId", mReview.getReviewId() + "");
                            paramsForDownvote.put("voteType", "downvote");
                            CustomRequestPost downvoteRequest = new CustomRequestPost(Request.Method.POST,
                                    builder.toString(),
                                    paramsForDownvote, new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    mReviewDownvoteButton.setSelected(false);
                                    mReview.setDownvote(mReview.getDownvote() - 1);
                                    mReviewTotalUpvotes.setText(mReview.getUpvote() - mReview.getDownvote() + "");
                                }
                            });
                            mRequestQueue.add(downvoteRequest);
                        }
                    }
                } else {
                    if (!isFinishing()) {
                        InstigateSignInDialog dialogFragment = InstigateSignInDialog.newInstance();
                        dialogFragment.show(getSupportFragmentManager(), null);
                    }
                }
                break;
            // The header picture and the username both open the review author's profile.
            case R.id.review_user_photo:
               reviewUserProfileOpen();
                break;
            case R.id.review_username:
                reviewUserProfileOpen();
                break;
            case R.id.add_comment_send_button:
                String commentString = mReviewCommentEditText.getText().toString();
                // isEmpty covers both null and length zero. Text made only of spaces is not
                // rejected here.
                if (!TextUtils.isEmpty(commentString) && commentString.length() != 0) {
                    if (mIsLoggedIn) {
                        // The button label stays at "posting" until the success or error callback
                        // sets it back.
                        mSendCommentButton.setText(getString(R.string.posting));
                        addComment(commentString, mReview.getReviewId());
                    } else {
                        if (!isFinishing()) {
                            InstigateSignInDialog dialogFragment = InstigateSignInDialog.newInstance();
                            dialogFragment.show(getSupportFragmentManager(), null);
                        }
                    }
                } else {
                    Toast.makeText(this, "Please type your comment before you submit", Toast.LENGTH_LONG).show();
                }
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }

    }

    /**
     * Opens the profile of the review's author, so it needs mReview to be loaded.
     */
    private void reviewUserProfileOpen(){
        openUserProfile(mReview.getUserDetails());
    }

    /**
     * The user id and api id are passed as strings, since appending "" converts them.
     */
    private void openUserProfile(QnAUserDetails details) {
        Intent profilePage = new Intent(DedicatedReviewActivity.this, ProfilePageActivity.class);
        profilePage.putExtra("user_id", details.getInt_user_id()+"");
        profilePage.putExtra("fb_user_id", details.getApi_user_id()+"");
        profilePage.putExtra("fb_user_name", details.getUser_first_name());
        startActivity(profilePage);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // InstigateSignInDialog Callbacks
    @Override
    public void loginFromFacebook() {
        // Both sign-in choices open the same LoginScreen and differ only in request code. The
        // result still reaches this screen through onResume, which calls readSignIn again.
        Intent loginIntent = new Intent(DedicatedReviewActivity.this, LoginScreen.class);
        startActivityForResult(loginIntent, LOGIN_REQUEST_DESTINATION_DETAIL_ACTIVITY);
    }

    @Override
    public void loginFromGoogle() {
        Intent loginIntent = new Intent(DedicatedReviewActivity.this, LoginScreen.class);
        startActivityForResult(loginIntent, 101);
    }

    /**
     * Turns raw touches on the photo strip into item taps and long presses through a
     * GestureDetector. It never consumes events, so the RecyclerView still scrolls normally.
     */
    private static class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

        private final GestureDetector mGestureDetector;
        private final OnItemClickListener mListener;

        public interface OnItemClickListener {
            void onItemClick(View view, int position);

            void onItemLongClick(View view, int position);
        }

        public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
            mListener = listener;
            // onSingleTapUp returning true makes onTouchEvent report true only for the touch that
            // ends a single tap. onInterceptTouchEvent uses that to fire onItemClick. A long press
            // is reported directly from the detector's callback.
            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mListener != null) {
                        mListener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
            // Finds the child view under the touch point. getChildAdapterPosition can be
            // RecyclerView.NO_POSITION (-1) while the layout is changing, and that value is passed
            // on unchanged.
            View childView = view.findChildViewUnder(e.getX(), e.getY());
            if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
                mListener.onItemClick(childView, view.getChildAdapterPosition(childView));
            }
            // Always returning false leaves the gesture with the RecyclerView, so scrolling and
            // flinging keep working while taps are observed.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }

    /**
     * Shows the progress dialog, creating it on first use, and does nothing extra when it is
     * already showing. It ends by making the dialog cancelable, so a caller wanting otherwise must
     * call setCancelable(false) afterward.
     */
    private void showProgressDialog() {
        if (mPDialog == null) {
            mPDialog = CustomProgressDialog.init(this);
            mPDialog.show();
            // The dim settings are applied after show(), once the dialog window exists. Dim amount
            // 0.7 darkens the screen behind it.
            WindowManager.LayoutParams lp = mPDialog.getWindow().getAttributes();
            lp.dimAmount = 0.7f;
            mPDialog.getWindow().setAttributes(lp);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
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
    protected void onStop() {
        // The lifecycle overrides below only add timestamped debug logs around the platform calls.
        super.onStop();
        LogUtils.logDebug("issue", "onStop " + System.currentTimeMillis());
    }

    @Override
    public void finish() {
        super.finish();
        LogUtils.logDebug("issue", "finish " + System.currentTimeMillis());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.logDebug("issue", "onRestart " + System.currentTimeMillis());
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is destroyed, so its window does not outlive
        // the activity.
        if (mPDialog != null) mPDialog.dismiss();
        super.onDestroy();
        LogUtils.logDebug("issue", "onDestro " + System.currentTimeMillis());
    }
}
