/*
 * Shows one answer to a question together with the question above it, vote and helpful buttons,
 * and the answer's comments, and lets the user vote, comment, edit or delete. onCreate wires the
 * views and reads the question and answer ids from the intent. Each onResume re-reads the login
 * values from shared preferences and calls getQuestionData, whose success listener hands the
 * parsed question to setAnswerDetails. setAnswerDetails finds the answer, fills the header, asks
 * for the user's votes and binds the comments. Vote, helpful, comment and delete actions go out as
 * Volley requests on one shared queue, and vote changes update the counts on screen before the
 * server replies, with each error listener changing them back.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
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
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException;
import com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestPost;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.LogUtils;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CircleImageView;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.comments.pojo.AnswerResponseVO;
import com.melvolix.comments.pojo.CommentsResponseVO;
import com.melvolix.comments.pojo.QuestionResponseVO;
import com.melvolix.profile.pojo.DeviceEventTracking;
import com.melvolix.response.pojo.QnAUserDetails;
import com.melvolix.response.pojo.QnAVoteResponse;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the click listener for every header and comment control, and as the listener for the
 * sign-in dialog and the delete confirmation dialog. thisAnswer and mQuestionData are set only by
 * a successful load, and the click paths that read them depend on that load having finished.
 */
public class DedicatedAnswerActivity extends AppCompatActivity implements View.OnClickListener,
        InstigateSignInDialog.LoginFacebookListener, ConfirmDeleteDialog.ConfirmDeleteDialogListener {
    /**
     * Request code used when loginFromFacebook starts the login screen. No result handler is shown
     * here; instead, onResume re-reads the credentials when the activity comes back to the front.
     */
    public static final int LOGIN_REQUEST_DESTINATION_DETAIL_ACTIVITY = 1008;
    /**
     * Taken from the "question_id" extra, used to build the details request, and passed on to the
     * question screen and the Up intent.
     */
    private String mQuestionId;
    private TextView mQuestionText, mQuestionUsername, mQuestionHelpful, mQuestionHelpfulCount;
    private TextView mAnswerText, mNoOfUpVotes, mAnswerUsername, mCommentText;
    private ImageView mUpvoteButton, mDownvoteButton;
    private EditText mAnswerCommentEditText;
    private TextView mSendCommentButton;
    private CustomProgressDialog mPDialog;
    /**
     * The last question parsed by getQuestionData, replaced on each successful load. Helpful taps
     * change its upvote count in place.
     */
    private QuestionResponseVO mQuestionData;
    private RelativeLayout mNoInternetLayout;
    /**
     * The same list object is handed to CommentsAdapter, so appending to it and calling
     * notifyDataSetChanged is enough to show a new comment row.
     */
    private List<CommentsResponseVO> mArrayListOfComments;
    private CommentsAdapter mCommentsAdapter;
    private ListView mCommentsListView;
    /**
     * The entry in mQuestionData's answers whose id matches mAnswerDataId. It stays null until a
     * load finds a match.
     */
    private AnswerResponseVO thisAnswer;
    private CircleImageView mAnswerPhoto;
    ImageLoader volleyImageLoader;
    /**
     * Recomputed on every onResume. It is true only when both the stored user hash and the stored
     * user id are non-empty.
     */
    private boolean mIsLoggedIn;
    /**
     * Sent with every vote, comment and delete request. mUserId is also compared with the answer
     * author's id to decide whether edit and delete are shown.
     */
    private String mUserHash;
    private String mUserId;
    /**
     * Answer id from the "answer_id" extra, kept as a string and compared case-insensitively with
     * each answer's id after that id is turned into a string.
     */
    private String mAnswerDataId;
    private TrackEvent mTrackEvent;
    private String mUserFbId;
    /**
     * Taken from the singleton, so these requests share one queue with the rest of the app's
     * Volley traffic.
     */
    private RequestQueue mRequestQueue;
    /**
     * Stays null when CleverTap could not be set up; addNewCommentCleverTapEvent checks for that
     * before pushing an event.
     */
    private CleverTapAPI cleverTap;

    /**
     * Converts a dp value to whole pixels using the device density, and the cast drops any
     * fraction. At density 2.0, 6 dp gives 12 px; at density 1.5, 7 dp gives 10.5, which becomes
     * 10 px.
     */
    public static int dipToPixels(Context context, float dipValue) {
        Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dipValue, r.getDisplayMetrics());
    }

    private static final String TAG = "DedicatedAnswerActivity";
    /**
     * Inflated once in onCreate and holding all question and answer views. It becomes row 0 of the
     * comment list on the first successful load.
     */
    private View mHeaderView;

    /**
     * Only wires views and listeners and records tracking events; the question itself is fetched
     * in onResume, which always follows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dedicated_answer);
        //clevertap
        try {
            // If either exception is thrown, cleverTap stays null and the comment event push
            // further down is skipped.
            cleverTap = CleverTapAPI.getInstance(getApplicationContext());
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied cleverTapPermissionsNotSatisfied) {
            cleverTapPermissionsNotSatisfied.printStackTrace();
        }
        //clevertap ends
        // Setting empty title
        setTitle("");

        // Keeps the keyboard closed when the screen opens, even though the comment box is on it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Inflated without a parent. For that reason, the question and answer views below are
        // looked up on this header, while the comment box, send button, list and no-internet
        // layout are looked up on the activity layout.
        mHeaderView = View.inflate(this, R.layout.answer_header, null);

        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue();


        mTrackEvent = new TrackEvent(this);

        // Both ids arrive as strings. mQuestionId is concatenated into the request URL as it is.
        mQuestionId = getIntent().getStringExtra("question_id");
        mAnswerDataId = getIntent().getStringExtra("answer_id");


        mQuestionUsername = (TextView) mHeaderView.findViewById(R.id.question_username);
        mQuestionText = (TextView) mHeaderView.findViewById(R.id.question_text);
        mQuestionHelpfulCount = (TextView) mHeaderView.findViewById(R.id.total_question_helpful_ans);
        mQuestionHelpful = (TextView) mHeaderView.findViewById(R.id.helpful_button_ans);
        mAnswerPhoto = (CircleImageView) mHeaderView.findViewById(R.id.answer_user_photo);
        mAnswerUsername = (TextView) mHeaderView.findViewById(R.id.answer_username);
        mAnswerText = (TextView) mHeaderView.findViewById(R.id.answer_text);
        mCommentText = (TextView) mHeaderView.findViewById(R.id.answer_comments_textbox);
        mNoOfUpVotes = (TextView) mHeaderView.findViewById(R.id.answer_total_upvotes);
        mUpvoteButton = (ImageView) mHeaderView.findViewById(R.id.answer_upvote_answer_image);
        mDownvoteButton = (ImageView) mHeaderView.findViewById(R.id.answer_downvote_answer_image);
        mAnswerCommentEditText = (EditText) findViewById(R.id.answer_comment_text);
        mSendCommentButton = (TextView) findViewById(R.id.add_comment_send_button);
        Button newAnswerButton = (Button) mHeaderView.findViewById(R.id.answer_new_answer_button);

        volleyImageLoader = VolleyImageSingleton.getInstance(getApplicationContext()).getImageLoader();
        mCommentsListView = (ListView) findViewById(R.id.comment_listview);
        mNoInternetLayout = (RelativeLayout) findViewById(R.id.no_internet_layout);


        // Records which question and answer were opened, joined into one label such as
        // "questionID:12|answerID:40".
        mTrackEvent.trackEvent(TAG, TAG, "answerActivity", "questionID:" + mQuestionId + "|answerID:" + mAnswerDataId);


        // Each of these views sends its taps to onClick, which chooses the action by view id.
        mSendCommentButton.setOnClickListener(this);
        newAnswerButton.setOnClickListener(this);
        mUpvoteButton.setOnClickListener(this);
        mDownvoteButton.setOnClickListener(this);
        mQuestionHelpful.setOnClickListener(this);
        mQuestionText.setOnClickListener(this);
        mQuestionUsername.setOnClickListener(this);
        mAnswerUsername.setOnClickListener(this);


        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_base_color)));
        //show the up button
        mActionBar.setDisplayHomeAsUpEnabled(true);

        // When the screen was opened from a notification, the click is tracked both as a local
        // event and as a device event request to the server. The same flag later changes how Up
        // navigation builds the back stack.
        if (getIntent().getBooleanExtra("from_notification", false)) {
            mTrackEvent.trackEvent(TAG, getString(R.string.notification),
                    "click", getIntent().getStringExtra("notification_id"));
            CustomRequestPost request = Utils.addDeviceEvent(this, TAG,
                    DeviceEventTracking.EventTypeEnum.NOTIFICATION_CLICK.name(),
                    getIntent().getStringExtra("notification_id"),
                    "", "", "", "");

            mRequestQueue.add(request);

        }

        // Stays hidden until a load fails; the error listener of getQuestionData shows it.
        mNoInternetLayout.setVisibility(View.GONE);

        Button retryButton = (Button) mNoInternetLayout.findViewById(R.id.retry_button);
        // Retry repeats the same load. If that load fails again, its error listener shows this
        // layout again.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                getQuestionData();
            }
        });

        // Listeners are attached whatever the outcome. setAnswerDetails decides after each load
        // whether these buttons are visible.
        mHeaderView.findViewById(R.id.delete_answer).setOnClickListener(this);
        mHeaderView.findViewById(R.id.edit_answer).setOnClickListener(this);

    }

    /**
     * Runs on first start and on every return, for example after the login screen or the edit
     * screen. Each time it picks up new credentials and reloads the question, so login state and
     * edited answer text are current.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //get values from shared preferences
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        mUserHash = sharedPrefs.getString("user_hash", "");
        mUserId = sharedPrefs.getString("user_id", "");
        mUserFbId = sharedPrefs.getString("fb_user_id", "");


        // An empty hash or an empty id means logged out. With hash "abc" and id "" this is false,
        // so vote and comment taps open the sign-in dialog.
        mIsLoggedIn = !TextUtils.isEmpty(mUserHash) && !TextUtils.isEmpty(mUserId);

        // The progress dialog is shown before the request, and both listeners of getQuestionData
        // hide it again.
        showProgressDialog();
        getQuestionData();
    }

    /**
     * Called only from the success listener of getQuestionData, with the freshly parsed question.
     * It fills the question part of the header first, because the answer lookup below can end the
     * activity.
     */
    private void setAnswerDetails(QuestionResponseVO answerData) {
        mQuestionData = answerData;
        String placeName = mQuestionData.getPlaceName();

        // Keeps only the text before the first comma, so "Paris, France" gives the title "Paris :
        // Answer".
        if (placeName != null && placeName.contains(",")) {
            placeName = placeName.split(",")[0];
        }

        if (placeName == null) {
            setTitle("Answer");
        } else {
            setTitle(placeName + " : Answer");
        }

        //setting text to views
        mQuestionText.setText(mQuestionData.getDataText());
        // Shows the net score, upvotes minus downvotes: 5 up and 2 down is shown as "3".
        mQuestionHelpfulCount.setText(""
                + (mQuestionData.getUpvote() - mQuestionData.getDownvote()));
        mQuestionUsername.setText(Html.fromHtml(mQuestionData.getUserDetails().getFormattedUserBio()));

        // The loop does not stop at a match, so if several answers share the id, the last one
        // wins.
        for (AnswerResponseVO answer : mQuestionData.getAnswers()) {
            if (mAnswerDataId.equalsIgnoreCase("" + answer.getDataId())) {
                thisAnswer = answer;
            }
        }

        // No answer with the requested id: the miss is tracked and a toast is shown before the
        // activity closes. The return is needed because finish does not stop this method, and the
        // code below reads thisAnswer.
        if (thisAnswer == null) {
            mTrackEvent.trackEvent(TAG, TAG, "crash", "questionId: " + mQuestionId + ", answerid: " + mAnswerDataId);
            Toast.makeText(this, getString(R.string.try_later), Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        QnAUserDetails answerUserDetails = thisAnswer.getUserDetails();
        mAnswerUsername.setText(Html.fromHtml(answerUserDetails.getFormattedUserBio()));
        mAnswerText.setText(thisAnswer.getDataText());
        // Same net score rule as for the question: 10 up and 4 down shows "6".
        int totalUpvotes = (thisAnswer.getUpvote() - thisAnswer.getDownvote());
        mNoOfUpVotes.setText("" + totalUpvotes);
        // Must come after mQuestionData and thisAnswer are set, because both the request and its
        // response handler read them. The buttons are selected later, when the reply arrives.
        initializeUserVotes();

        //Setting user image
        String fbId = thisAnswer.getUserDetails().getApi_user_id();
        String userPicURL = "https://graph.facebook.com/" + fbId + "/picture?width=150&height=150";
        mAnswerPhoto.setImageUrl(userPicURL, volleyImageLoader);


        /**
         * Getting the data for comments
         */
        mArrayListOfComments = getCommentData();
        mCommentsAdapter = new CommentsAdapter(this, mArrayListOfComments);
        // This runs on every successful load, and onResume triggers a load each time, so the
        // header is added on the first pass only. Row 0 of the list is always this header, and
        // comments start at row 1.
        if (mCommentsListView.getHeaderViewsCount() == 0) {
            mCommentsListView.addHeaderView(mHeaderView);
        }
        mCommentsListView.setAdapter(mCommentsAdapter);

        //Check if the Comments list is an empty list
        if (mArrayListOfComments != null) {
            if (mArrayListOfComments.size() > 0) {
                mCommentText.setVisibility(View.VISIBLE);
            }
        }

        // Fonts come from FontCache, so repeated loads do not read the font file again.
        Typeface typefaceQuestion = FontCache.getFont(getApplicationContext(), "fonts/raleway_semibold.ttf");
        FontCache.getFont(getApplicationContext(), "fonts/Bariol_Regular.otf");

        mQuestionText.setTypeface(typefaceQuestion);

        // The post runs after the list has laid out. Row 1 is the first comment, because the
        // header takes row 0 and is counted in getCount.
        if (getIntent().getBooleanExtra("scroll_to_comment", false)) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if (mCommentsListView.getAdapter().getCount() > 0) {
                        mCommentsListView.setSelection(1);
                    }
                }
            });
        }

        // The author's numeric id is turned into a string to compare with the stored user id. Only
        // the author sees edit and delete; for anyone else the whole edit/delete layout is hidden.
        String answerUserId = thisAnswer.getUserDetails().getInt_user_id() + "";

        if (mUserId.equalsIgnoreCase(answerUserId)) {
            mHeaderView.findViewById(R.id.delete_answer).setVisibility(View.VISIBLE);
            mHeaderView.findViewById(R.id.edit_answer).setVisibility(View.VISIBLE);
        } else {
            mHeaderView.findViewById(R.id.edit_delete_answer_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Reads the comments directly from thisAnswer, so it can be called only after thisAnswer is
     * set.
     */
    private List<CommentsResponseVO> getCommentData() {

        return thisAnswer.getComments();
    }

    /**
     * Asks the server for this user's votes on the question, sending user id, hash and question id
     * in the query string. On success it marks the matching buttons as selected. On error the
     * buttons keep their current state.
     */
    private void initializeUserVotes() {
        String userId = mUserId;
        String userHash = mUserHash;
        int questionId = mQuestionData.getDataId();
        String requestUrl = "https://app.travelqa.example/rest/qna/getUserVotesParticularQuestion.hdfy" + "?appUserID=" + userId + "&appUserHash=" + userHash + "&dataId=" + questionId;

        CustomRequestGet customRequest = new CustomRequestGet(requestUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String responseString) {
                        // Gson returns null when the body is empty, which the null check below
                        // guards against.
                        List<QnAVoteResponse> qnAVoteResponseList = getUserVoteList(responseString);

                        if (qnAVoteResponseList != null) {

                            for (int i = 0; i < qnAVoteResponseList.size(); i++) {
                                // Only the entry for this answer decides the up or down state. The
                                // scan goes on after a match, so an entry for the question is
                                // still examined.
                                if (qnAVoteResponseList.get(i).getQnaData_id() == thisAnswer.getDataId()) {
                                    // Vote types are compared ignoring case, so "upvote" and
                                    // "UPVOTE" both count. Any other type leaves both buttons as
                                    // they are.
                                    if (qnAVoteResponseList.get(i).getVote_type().equalsIgnoreCase("UPVOTE")) {
                                        //this means this answer has been upvoted by the user
                                        //make the upvote button selected
                                        mUpvoteButton.setSelected(true);
                                        continue;
                                    } else if (qnAVoteResponseList.get(i).getVote_type().equalsIgnoreCase("DOWNVOTE")) {
                                        //this mean this answer was downvoted by the user
                                        //make the downvote button selected
                                        mDownvoteButton.setSelected(true);
                                        continue;
                                    }
                                } else if (mQuestionData.getDataId() == qnAVoteResponseList.get(i).getQnaData_id()) {
                                    mQuestionHelpful.setSelected(true);
                                }
                            }

                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //no toast for now
            }
        });

        mRequestQueue.add(customRequest);
    }

    //function called to get the userVote list from the corresponding response
    public List<QnAVoteResponse> getUserVoteList(String responseString) {
        Type listType = new TypeToken<ArrayList<QnAVoteResponse>>() {
        }.getType();
        List<QnAVoteResponse> list = new Gson().fromJson(responseString, listType);
        return list;
    }

    /**
     * Fetches the full question, including its answers and their comments, by question id. Success
     * feeds setAnswerDetails; failure swaps the list for the no-internet layout.
     */
    private void getQuestionData() {
        String questionId = mQuestionId;
        String questionRequestUrl = "https://app.travelqa.example/rest/qna/getParticularQuestionDetails.hdfy" + "?questionId=" + questionId;
        CustomRequestGet customRequest = new CustomRequestGet(Request.Method.GET, questionRequestUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String responseString) {
                        final QuestionResponseVO answerData;


                        Gson gson = new Gson();
                        // The whole response is parsed into one QuestionResponseVO; the answer and
                        // its comments are picked out of it later.
                        answerData = gson.fromJson(responseString, QuestionResponseVO.class);
                        // The screen state is switched back before the data is applied, so a retry
                        // after a failure shows the list again.
                        mNoInternetLayout.setVisibility(View.GONE);
                        mCommentsListView.setVisibility(View.VISIBLE);
                        if (mPDialog != null && mPDialog.isShowing()) {
                            mPDialog.hide();
                        }

                        setAnswerDetails(answerData);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the list is hidden and the no-internet layout with its retry button
                // is shown in its place.
                error.printStackTrace();
                //no toast for now
                mCommentsListView.setVisibility(View.GONE);
                if (mPDialog != null && mPDialog.isShowing()) {
                    mPDialog.hide();
                }
                mNoInternetLayout.setVisibility(View.VISIBLE);
            }
        }, 0L, 0L);

        //Adding the request to the request queue
        mRequestQueue.add(customRequest);
    }

    /**
     * Posts a comment of type "C" under parentId, the answer's id, with the answer's place code
     * and the user's credentials, all in the query string. Only the comment text is URL-encoded as
     * UTF-8: "a b&c" becomes "a+b%26c".
     */
    private void addComment(final String commentText, final String placeCode, final int parentId) {
        String systemRequestUrl = "https://app.travelqa.example/rest/qna/addQnAData.hdfy" + "?";
        CustomRequestGet customRequestGet;
        try {
            String commentsRequestUrl = systemRequestUrl + "parentId="
                    + parentId + "&dataText=" + URLEncoder.encode(commentText, "UTF-8") + "&destination="
                    + placeCode + "&userId=" + mUserId + "&userHash=" + mUserHash + "&type=" + "C";
            // Sent with the POST method even though every field travels in the URL.
            customRequestGet = new CustomRequestGet(Request.Method.POST, commentsRequestUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String responseString) {
                            LogUtils.logDebug(TAG, "added comment");

                            // The analytics event is sent only after the server has accepted the
                            // comment.
                            addNewCommentCleverTapEvent(placeCode, parentId);

                            // Closes the keyboard, empties the box and puts the send button label
                            // back from "posting".
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(mAnswerCommentEditText.getWindowToken(), 0);
                            //clear comment box
                            mAnswerCommentEditText.setText("");
                            //change status of the send button
                            mSendCommentButton.setText(getString(R.string.post));

                            //add the new comment to the list
                            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                            String userName = sharedPrefs.getString("fb_user_name", "");

                            // The new row is built locally rather than by reloading the question.
                            // The name comes from the stored "fb_user_name", the last name is left
                            // empty, and the stored user id must parse as an int.
                            CommentsResponseVO newComment = new CommentsResponseVO();
                            newComment.setDataText(commentText);
                            QnAUserDetails newUserDetails = new QnAUserDetails();
                            newUserDetails.setInt_user_id(Integer.parseInt(mUserId));
                            newUserDetails.setUser_first_name(userName);
                            newUserDetails.setUser_last_name("");
                            newUserDetails.setApi_user_id(mUserFbId);
                            newComment.setUserDetails(newUserDetails);

                            // Appending to the adapter's own list and notifying shows the row. The
                            // posted scroll runs after the list has updated; with the header plus
                            // 3 comments, getCount is 4 and row 3, the new comment, is selected.
                            mArrayListOfComments.add(newComment);
                            mCommentsAdapter.notifyDataSetChanged();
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
                    // On failure the label goes back to "post" and the typed text stays in the
                    // box, so the user can send it again.
                    mSendCommentButton.setText(getString(R.string.post));
                    Toast.makeText(DedicatedAnswerActivity.this, getString(R.string.try_later), Toast.LENGTH_LONG).show();

                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            customRequestGet = null;
        }

        //Adding the request to the request queue
        mRequestQueue.add(customRequestGet);
    }

    @Override
    public void onClick(View view) {
        // Chooses the action by the id of the tapped view.
        switch (view.getId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.answer_new_answer_button:
                //sending the question id as parent id to the new answer activity
                Intent newQuestionIntent = new Intent(this, QandANewAnswerActivity.class);
                newQuestionIntent.putExtra("new_answer_parent_id", "" + mQuestionData.getDataId());
                newQuestionIntent.putExtra("question_text", mQuestionData.getDataText());
                newQuestionIntent.putExtra("new_question_place_code", mQuestionData.getDestination());
                startActivity(newQuestionIntent);
                break;
            case R.id.answer_upvote_answer_image:
                // The answer has three vote states: none, up or down. A tap on up clears an
                // upvote, switches a downvote to an upvote, or adds an upvote. Each branch updates
                // counts and buttons at once, and its error listener applies the exact opposite
                // change.
                if (mIsLoggedIn) {
                    if (mUpvoteButton.isSelected()) {
                        mUpvoteButton.setSelected(false);
                        thisAnswer.setUpvote(thisAnswer.getUpvote() - 1);
                        int totalUpvotes = (thisAnswer.getUpvote() - thisAnswer.getDownvote());
                        mNoOfUpVotes.setText("" + totalUpvotes);
                        // The unvote call takes only user and data id and no vote type.
                        String unvoteUrl = "https://app.travelqa.example/rest/qna/unvoteQnA.hdfy";
                        Map<String, String> params = new HashMap<>();
                        params.put("userID", mUserId);
                        params.put("userHash", mUserHash);
                        params.put("dataId", "" + thisAnswer.getDataId());

                        CustomRequestPost unvoteRequest = new CustomRequestPost(Request.Method.POST, unvoteUrl, params,
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Restores the upvote taken off above, for example net 2 back to
                                // 3.
                                mUpvoteButton.setSelected(true);
                                thisAnswer.setUpvote(thisAnswer.getUpvote() + 1);
                                int totalUpvotes = (thisAnswer.getUpvote() - thisAnswer.getDownvote());
                                mNoOfUpVotes.setText("" + totalUpvotes);
                            }
                        });

                        mRequestQueue.add(unvoteRequest);
                    } else {
                        // Switching from down to up is one upvote call with both counts adjusted
                        // locally. With 5 up and 2 down (net 3), the tap gives 6 up and 1 down,
                        // net 5.
                        if (mDownvoteButton.isSelected()) {
                            //toggling state
                            mUpvoteButton.setSelected(true);
                            mDownvoteButton.setSelected(false);
                            thisAnswer.setUpvote(thisAnswer.getUpvote() + 1);
                            thisAnswer.setDownvote(thisAnswer.getDownvote() - 1);
                            //toggling text display
                            int totalUpvotes = (thisAnswer.getUpvote() - thisAnswer.getDownvote());
                            mNoOfUpVotes.setText("" + totalUpvotes);
                            String unvoteUrl = "https://app.travelqa.example/rest/qna/voteQnA.hdfy";
                            Map<String, String> params = new HashMap<>();
                            params.put("userID", mUserId);
                            params.put("userHash", mUserHash);
                            params.put("dataId", "" + thisAnswer.getDataId());
                            params.put("voteType", "upvote");

                            CustomRequestPost unvoteRequest = new CustomRequestPost(Request.Method.POST, unvoteUrl, params,
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            QnAVoteResponse my = new QnAVoteResponse();
                                            my.setVote_type("UPVOTE");
                                            my.setQnaData_id(thisAnswer.getDataId());
                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Puts both buttons and both counts back, for example net 5
                                    // back to 3.
                                    mUpvoteButton.setSelected(false);
                                    mDownvoteButton.setSelected(true);
                                    thisAnswer.setUpvote(thisAnswer.getUpvote() - 1);
                                    thisAnswer.setDownvote(thisAnswer.getDownvote() + 1);
                                    int totalUpvotes = (thisAnswer.getUpvote() - thisAnswer.getDownvote());
                                    mNoOfUpVotes.setText("" + totalUpvotes);
                                }
                            });

                            mRequestQueue.add(unvoteRequest);
                        }//down state not clicked
                        else {
                            //toggling state
                            mUpvoteButton.setSelected(true);
                            // No earlier vote: a plain upvote that raises the net score by one.
                            thisAnswer.setUpvote(thisAnswer.getUpvote() + 1);
                            //toggling text display
                            int totalUpvotes = (thisAnswer.getUpvote() - thisAnswer.getDownvote());
                            mNoOfUpVotes.setText("" + totalUpvotes);
                            String unvoteUrl = "https://app.travelqa.example/rest/qna/voteQnA.hdfy";
                            Map<String, String> params = new HashMap<>();
                            params.put("userID", mUserId);
                            params.put("userHash", mUserHash);
                            params.put("dataId", thisAnswer.getDataId() + "");
                            params.put("voteType", "upvote");

                            CustomRequestPost unvoteRequest = new CustomRequestPost(Request.Method.POST,
                                    unvoteUrl, params, new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    mUpvoteButton.setSelected(false);
                                    thisAnswer.setUpvote(thisAnswer.getUpvote() - 1);
                                    int totalUpvotes = (thisAnswer.getUpvote() - thisAnswer.getDownvote());
                                    mNoOfUpVotes.setText("" + totalUpvotes);
                                }
                            });
                            mRequestQueue.add(unvoteRequest);
                        }
                    }
                } else {
                    // Logged-out users get the sign-in dialog instead. It is not shown while the
                    // activity is finishing.
                    if (!isFinishing()) {
                        // Instigate user to login to upvote the answer
                        InstigateSignInDialog instigateSignInDialog = InstigateSignInDialog.newInstance();
                        instigateSignInDialog.show(getSupportFragmentManager(), null);
                    }
                }
                break;
            case R.id.answer_downvote_answer_image:
                if (mIsLoggedIn) {
                    // Mirror of the upvote logic: a tap on down clears a downvote, switches an
                    // upvote to a downvote, or adds a downvote.
                    if (mDownvoteButton.isSelected()) {
                        mDownvoteButton.setSelected(false);
                        //Decrement the downVote count
                        thisAnswer.setDownvote(thisAnswer.getDownvote() - 1);
                        // Clearing a downvote raises the net score: 5 up and 2 down goes from 3 to
                        // 4.
                        int totalUpvotes = (thisAnswer.getUpvote() - thisAnswer.getDownvote());
                        mNoOfUpVotes.setText("" + totalUpvotes);
                        String unvoteUrl = "https://app.travelqa.example/rest/qna/unvoteQnA.hdfy";
                        Map<String, String> params = new HashMap<>();
                        params.put("userID", mUserId);
                        params.put("userHash", mUserHash);
                        params.put("dataId", thisAnswer.getDataId() + "");

                        CustomRequestPost unvoteRequest = new CustomRequestPost(Request.Method.POST, unvoteUrl, params,
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                mDownvoteButton.setSelected(true);
                                thisAnswer.setDownvote(thisAnswer.getDownvote() + 1);
                                int totalUpvotes = (thisAnswer.getUpvote() - thisAnswer.getDownvote());
                                mNoOfUpVotes.setText("" + totalUpvotes);
                            }
                        });

                        mRequestQueue.add(unvoteRequest);
                    } else {
                        // Switching from up to down: 6 up and 1 down (net 5) becomes 5 up and 2
                        // down (net 3).
                        if (mUpvoteButton.isSelected()) {
                            //toggling state
                            mUpvoteButton.setSelected(false);
                            mDownvoteButton.setSelected(true);
                            thisAnswer.setUpvote(thisAnswer.getUpvote() - 1);
                            thisAnswer.setDownvote(thisAnswer.getDownvote() + 1);
                            //toggling text display
                            int totalUpvotes = (thisAnswer.getUpvote() - thisAnswer.getDownvote());
                            mNoOfUpVotes.setText("" + totalUpvotes);
                            String unvoteUrl = "https://app.travelqa.example/rest/qna/voteQnA.hdfy";
                            Map<String, String> params = new HashMap<>();
                            params.put("userID", mUserId);
                            params.put("userHash", mUserHash);
                            params.put("dataId", "" + thisAnswer.getDataId());
                            params.put("voteType", "downvote");

                            CustomRequestPost unvoteRequest = new CustomRequestPost(Request.Method.POST, unvoteUrl, params,
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    mUpvoteButton.setSelected(true);
                                    mDownvoteButton.setSelected(false);
                                    thisAnswer.setUpvote(thisAnswer.getUpvote() + 1);
                                    thisAnswer.setDownvote(thisAnswer.getDownvote() - 1);
                                    int totalUpvotes = (thisAnswer.getUpvote() - thisAnswer.getDownvote());
                                    mNoOfUpVotes.setText("" + totalUpvotes);
                                }
                            });

                            mRequestQueue.add(unvoteRequest);
                        }//up state not selected
                        else {
                            //toggling state
                            mDownvoteButton.setSelected(true);
                            // No earlier vote: a plain downvote that lowers the net score by one.
                            thisAnswer.setDownvote(thisAnswer.getDownvote() + 1);
                            //toggling text display
                            int totalUpvotes = (thisAnswer.getUpvote() - thisAnswer.getDownvote());
                            mNoOfUpVotes.setText("" + totalUpvotes);
                            String unvoteUrl = "https://app.travelqa.example/rest/qna/voteQnA.hdfy";
                            Map<String, String> params = new HashMap<>();
                            params.put("userID", mUserId);
                            params.put("userHash", mUserHash);
                            params.put("dataId", "" + thisAnswer.getDataId());
                            params.put("voteType", "downvote");

                            CustomRequestPost unvoteRequest = new CustomRequestPost(Request.Method.POST, unvoteUrl, params,
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    mDownvoteButton.setSelected(false);
                                    thisAnswer.setDownvote(thisAnswer.getDownvote() - 1);
                                    int totalUpvotes = (thisAnswer.getUpvote() - thisAnswer.getDownvote());
                                    mNoOfUpVotes.setText("" + totalUpvotes);
                                }
                            });

                            mRequestQueue.add(unvoteRequest);
                        }
                    }
                } else {
                    if (!isFinishing()) {
                        // Instigate user to login to downvote the answer
                        InstigateSignInDialog instigateSignInDialog = InstigateSignInDialog.newInstance();
                        instigateSignInDialog.show(getSupportFragmentManager(), null);
                    }
                }
                break;
            case R.id.add_comment_send_button:
                String commentText = mAnswerCommentEditText.getText().toString();
                // Null and empty text are refused. Text of only spaces passes this check and is
                // posted.
                if (TextUtils.isEmpty(commentText) || commentText.length() == 0) {
                    Toast.makeText(this, "Please type your comment before pressing the button", Toast.LENGTH_LONG).show();
                } else {
                    if (mIsLoggedIn) {
                        // The button reads "posting" until the success or error listener sets it
                        // back.
                        mSendCommentButton.setText(getString(R.string.posting));
                        //getting parent ID
                        int parentId = thisAnswer.getDataId();
                        addComment(commentText, thisAnswer.getDestination(), parentId);
                    } else {
                        if (!isFinishing()) {
                            // Instigate user to login to add the comment
                            InstigateSignInDialog instigateSignInDialog = InstigateSignInDialog.newInstance();
                            instigateSignInDialog.show(getSupportFragmentManager(), null);
                        }
                    }
                }
                break;
            case R.id.question_text:
                //Start Dedicated Question Activity
                Intent dedicatedAnswerIntent = new Intent(this, DedicatedQuestionActivity.class);
                dedicatedAnswerIntent.putExtra("question_id", mQuestionId + "");
                startActivity(dedicatedAnswerIntent);
                break;
            case R.id.question_username:
                questionUserProfileOpen();
                break;
            case R.id.answer_username:
                answerUserProfileOpen();
                break;
            case R.id.answer_user_photo:
                answerUserProfileOpen();
                break;
            case R.id.helpful_button_ans:
                // Marks or unmarks the question as helpful; see markQuestionHelpful.
                markQuestionHelpful();
                break;
            case R.id.delete_answer:
                showConfirmDeleteDialog();
                break;
            case R.id.edit_answer:
                startEditAnswerActivity();
                break;
        }
    }

    /**
     * Passes the whole answer as JSON to the edit screen. When it closes, onResume reloads the
     * question and shows the edited text.
     */
    private void startEditAnswerActivity() {
        Intent intent = new Intent(this, EditAnswerActivity.class);
        intent.putExtra("answer", new Gson().toJson(thisAnswer));
        startActivity(intent);
    }

    /**
     * The dialog cannot be cancelled by tapping outside it. commitAllowingStateLoss lets the
     * transaction go through even after the activity state was saved, in which case the dialog may
     * not come back after a restore.
     */
    private void showConfirmDeleteDialog() {
        ConfirmDeleteDialog confirmDeleteDialog =
                ConfirmDeleteDialog.newInstance(getString(R.string.delete_answer));
        confirmDeleteDialog.setCancelable(false);
        if (!isFinishing()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(confirmDeleteDialog, null);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Called by ConfirmDeleteDialog once the user agrees. It sends the answer id and credentials
     * to the delete endpoint.
     */
    @Override
    public void confirmDelete() {
        Map<String, String> params = new HashMap<>();
        params.put("dataId", "" + thisAnswer.getDataId());
        params.put("userId", mUserId);
        params.put("userHash", mUserHash);

        CustomRequestPost deleteAnswer = new CustomRequestPost(Request.Method.POST,
                "https://app.travelqa.example/rest/qna/deleteQnAData.hdfy", params,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Toast.makeText(DedicatedAnswerActivity.this, getString(R.string.answer_deleted), Toast.LENGTH_LONG).show();
                        // After a successful delete the screen closes, since its answer no longer
                        // exists.
                        finish();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the screen stays open and the answer is unchanged.
                Toast.makeText(DedicatedAnswerActivity.this, getString(R.string.try_later), Toast.LENGTH_LONG).show();
            }
        });
        mRequestQueue.add(deleteAnswer);
    }

    /**
     * Opens the answer author's profile, passing the ids as strings along with the first name.
     */
    private void answerUserProfileOpen() {
        Intent profileIntent = new Intent(this, ProfilePageActivity.class);
        profileIntent.putExtra("user_id", "" + thisAnswer.getUserDetails().getInt_user_id());
        profileIntent.putExtra("fb_user_id", "" + thisAnswer.getUserDetails().getApi_user_id());
        profileIntent.putExtra("fb_user_name", thisAnswer.getUserDetails().getUser_first_name());
        startActivity(profileIntent);
    }

    /**
     * Same as answerUserProfileOpen, for the question's author.
     */
    private void questionUserProfileOpen() {
        Intent profileIntent = new Intent(this, ProfilePageActivity.class);
        profileIntent.putExtra("user_id", "" + mQuestionData.getUserDetails().getInt_user_id());
        profileIntent.putExtra("fb_user_id", "" + mQuestionData.getUserDetails().getApi_user_id());
        profileIntent.putExtra("fb_user_name", mQuestionData.getUserDetails().getUser_first_name());
        startActivity(profileIntent);
    }

    /**
     * Toggles the user's helpful mark on the question. This is an upvote or unvote on the
     * question's id that shows at once and is reversed on error. With 4 up and 1 down (net 3),
     * marking gives net 4 and unmarking from there gives 3 again.
     */
    private void markQuestionHelpful() {
        if (mIsLoggedIn) {
            if (mQuestionHelpful.isSelected()) {
                // Tapping the helpful button changes only the question's upvote count. Each
                // error listener in this method changes the selection and the count back.
                mQuestionHelpful.setSelected(false);
                //upvote DOWN
                mQuestionData.setUpvote(mQuestionData.getUpvote() - 1);
                //toggling text display
                mQuestionHelpfulCount.setText(""
                        + (mQuestionData.getUpvote() - mQuestionData.getDownvote()));


                // Removing the mark uses the unvote call, which needs no vote type.
                String unvoteUrl = "https://app.travelqa.example/rest/qna/unvoteQnA.hdfy";
                Map<String, String> params = new HashMap<>();
                params.put("userID", mUserId);
                params.put("userHash", mUserHash);
                params.put("dataId", "" + mQuestionData.getDataId());

                CustomRequestPost unvoteRequest = new CustomRequestPost(Request.Method.POST, unvoteUrl, params, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mQuestionHelpful.setSelected(true);
                        mQuestionData.setUpvote(mQuestionData.getUpvote() + 1);
                        mQuestionHelpfulCount.setText(""
                                + (mQuestionData.getUpvote() - mQuestionData.getDownvote()));
                    }
                });

                mRequestQueue.add(unvoteRequest);
            } else {
                mQuestionHelpful.setSelected(true);
                //upvote UP
                mQuestionData.setUpvote(mQuestionData.getUpvote() + 1);
                //toggling text display
                mQuestionHelpfulCount.setText(""
                        + (mQuestionData.getUpvote() - mQuestionData.getDownvote()));

                // Adding the mark is an upvote on the question itself.
                String unvoteUrl = "https://app.travelqa.example/rest/qna/voteQnA.hdfy";
                Map<String, String> params = new HashMap<>();
                params.put("userID", mUserId);
                params.put("userHash", mUserHash);
                params.put("dataId", "" + mQuestionData.getDataId());
                params.put("voteType", "upvote");


                CustomRequestPost unvoteRequest = new CustomRequestPost(Request.Method.POST, unvoteUrl, params,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                return;
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mQuestionHelpful.setSelected(false);
                        mQuestionData.setUpvote(mQuestionData.getUpvote() - 1);
                        mQuestionHelpfulCount.setText(""
                                + (mQuestionData.getUpvote() - mQuestionData.getDownvote()));
                    }
                });

                mRequestQueue.add(unvoteRequest);
            }
        } else {
            // Logged-out users are asked to sign in instead, unless the activity is finishing.
            if (!isFinishing()) {
                // Instigate user to login to upvote the question
                InstigateSignInDialog instigateSignInDialog = InstigateSignInDialog.newInstance();
                instigateSignInDialog.show(getSupportFragmentManager(), null);
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up builds the parent screen's intent and adds the question id so that screen can show
        // the same question.
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent upIntent = NavUtils.getParentActivityIntent(this);
                upIntent.putExtra("question_id", mQuestionId);
                // Opened from a notification, there is no parent underneath, so a fresh back stack
                // is built with the parent at its base. Otherwise navigateUpTo returns to the
                // existing parent.
                if (getIntent().getBooleanExtra("from_notification", false)) {
                    TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent).startActivities();
                } else {
                    NavUtils.navigateUpTo(this, upIntent);
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Both sign-in choices open the same login screen, each with its own request code. New
     * credentials take effect through onResume.
     */
    @Override
    public void loginFromFacebook() {
        Intent destinationDetailIntent = new Intent(this, LoginScreen.class);
        startActivityForResult(destinationDetailIntent, LOGIN_REQUEST_DESTINATION_DETAIL_ACTIVITY);
    }

    @Override
    public void loginFromGoogle() {
        Intent destinationDetailIntent = new Intent(this, LoginScreen.class);
        startActivityForResult(destinationDetailIntent, 101);
    }

    /**
     * Binds comments to rows of comment_listview_item. The ListView adds the header row on its
     * own, so positions here count comments only, starting at 0.
     */
    private class CommentsAdapter extends ArrayAdapter<CommentsResponseVO> {

        private Context context;
        private List<CommentsResponseVO> commentsList;

        public CommentsAdapter(Context context, List<CommentsResponseVO> objects) {
            super(context, R.layout.comment_listview_item, objects);

            this.context = context;
            commentsList = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row only when there is no recycled view to reuse.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.comment_listview_item, null);
            }

            TextView commentUserNameText = (TextView) convertView.findViewById(R.id.comment_username);
            CircleImageView commentUserPhoto = (CircleImageView) convertView.findViewById(R.id.answer_user_photo);
            TextView commentsText = (TextView) convertView.findViewById(R.id.comments_text);

            // Every comment needs user details, because the name and picture are read from them.
            CommentsResponseVO thisData = commentsList.get(position);
            QnAUserDetails userDetailsList = thisData.getUserDetails();

            //Setting the text
            commentUserNameText.setText(Html.fromHtml(userDetailsList.getFormattedUserBio()));

            String fbId = userDetailsList.getApi_user_id();
            // The same 150 by 150 profile picture address as the answer author's, built from the
            // commenter's api user id.
            String userPicURL = "https://graph.facebook.com/" + fbId + "/picture?width=150&height=150";
            commentUserPhoto.setImageUrl(userPicURL, volleyImageLoader);

            commentsText.setText(thisData.getDataText());
            // The last comment gets extra bottom padding, and every other row gets zero. The reset
            // is needed because rows are recycled and would otherwise keep the large padding when
            // reused.
            if (position == getCount() - 1) {
                // The dimension in pixels is divided by density to get dp and then turned back
                // into pixels, with truncation. For example, 100 px at density 1.5 becomes 66 dp
                // and then 99 px.
                int extraSpaceInDp = (int) (getResources().getDimension(R.dimen.q_a_fragment_quick_return_height) / getResources().getDisplayMetrics().density);
                convertView.setPadding(0, dipToPixels(DedicatedAnswerActivity.this, 6), 0, dipToPixels(DedicatedAnswerActivity.this, extraSpaceInDp));

            } else {
                convertView.setPadding(0, dipToPixels(DedicatedAnswerActivity.this, 6), 0, dipToPixels(DedicatedAnswerActivity.this, 0));
            }
            return convertView;
        }
    }

    /**
     * Creates the progress dialog on first use and reuses it after that. The dim settings are
     * applied only when it is actually shown by this call; a dialog already on screen is left as
     * it is.
     */
    private void showProgressDialog() {
        if (mPDialog == null) {
            mPDialog = CustomProgressDialog.init(this);
            mPDialog.show();
            // The window attributes are changed after show, when the dialog's window is in use,
            // and the 0.7 dim applies behind it.
            WindowManager.LayoutParams wlmp = mPDialog.getWindow().getAttributes();
            wlmp.dimAmount = 0.7f;
            mPDialog.getWindow().setAttributes(wlmp);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else if (!mPDialog.isShowing()) {
            mPDialog.show();
            WindowManager.LayoutParams wlmp = mPDialog.getWindow().getAttributes();
            wlmp.dimAmount = 0.7f;
            mPDialog.getWindow().setAttributes(wlmp);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        }
        // Back can dismiss the dialog while the load continues; the listeners' isShowing checks
        // cope with that.
        mPDialog.setCancelable(true);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here means no dialog window is left attached to a destroyed activity.
        if (mPDialog != null) {
            mPDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Records an added comment with its place code and answer id. The event is skipped when
     * CleverTap could not be set up in onCreate.
     */
    private void addNewCommentCleverTapEvent(String placeCode, int parentId) {
        HashMap<String, Object> propertyMap = new HashMap<>();
        propertyMap.put("PlaceCode", placeCode);
        propertyMap.put("AnswerId", parentId);

        if (cleverTap != null) {
            cleverTap.event.push("Add New Comment", propertyMap);
        }
    }
}
