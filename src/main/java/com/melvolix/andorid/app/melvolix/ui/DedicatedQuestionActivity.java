/*
 * Shows one question with its answers and lets the signed-in user vote on them, add an answer or a
 * question, and edit or delete their own question. onResume reads the stored credentials and
 * starts a GET for the question. Its success listener parses the JSON into questionResponseObject,
 * fills the list header and builds a fresh AnswerAdapter, then requests the user's votes so the
 * helpful toggle and the answer rows can be marked. Every vote works the same way: the selection
 * state and counts change at once, a POST is queued, and its error listener undoes the change.
 * Most click handlers read questionResponseObject, so they depend on a question having loaded
 * first.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.etiennelawlor.quickreturn.library.enums.QuickReturnViewType;
import com.etiennelawlor.quickreturn.library.listeners.QuickReturnListViewOnScrollListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestPost;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.comments.pojo.AnswerResponseVO;
import com.melvolix.comments.pojo.QuestionResponseVO;
import com.melvolix.profile.pojo.DeviceEventTracking;
import com.melvolix.response.pojo.QnAVoteResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One onClick serves every view registered with this activity and dispatches on the view id. The
 * two listener interfaces let the sign-in dialog and the delete confirmation dialog call back into
 * this screen.
 */
public class DedicatedQuestionActivity extends AppCompatActivity implements View.OnClickListener,
        InstigateSignInDialog.LoginFacebookListener, ConfirmDeleteDialog.ConfirmDeleteDialogListener {

    /**
     * Serves as both the category and the label for tracking events, and as the source name for
     * the notification device event.
     */
    public static final String TAG = "DedicatedQuestionActivity";

    /**
     * Converts density-independent pixels to raw pixels with the current display metrics, and the
     * cast truncates the result. For example, 6 dp at density 1.5 gives 9.0, so the method returns
     * 9.
     */
    public static int dipToPixels(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    /**
     * Comes from the "question_id" intent extra and is appended unchanged as the questionId query
     * parameter of every question fetch.
     */
    private String mQuestionId;

    private TextView mQuestionText;

    /**
     * This footer is moved by the quick return scroll listener as the list scrolls. Clicking it
     * opens the new-question screen, not the new-answer screen.
     */
    private LinearLayout mQuickReturn;

    private Button mAddAnswer;

    private ListView mAnswersListView;

    /**
     * Created once by showProgressDialog and reused after that. The success and error listeners of
     * the question fetch dismiss it.
     */
    private ProgressDialog mPDialog;

    /**
     * This is the application-wide Volley queue from the singleton, so requests queued here are
     * not cancelled when the activity finishes.
     */
    private RequestQueue mRequestQueue;

    private TrackEvent mTrackEvent;

    /**
     * The selected state of mHelpful records whether the user has upvoted the question.
     * mTotalQuestionUpvotes shows the net count, upvotes minus downvotes.
     */
    private TextView mQuestionContributor, mTotalQuestionUpvotes, mTotalNumberAnswers, mHelpful;

    private Typeface mSemiBoldFont;

    /**
     * Holds the same list object as the question's answers, so the adapter shows exactly what the
     * last successful fetch returned.
     */
    private List<AnswerResponseVO> mAnswerList;

    /**
     * The user's votes on this question and its answers, replaced by each non-empty vote fetch.
     * The question vote handlers add and remove entries here. It is a separate list from the
     * adapter's userVoteList, so a change to one does not reach the other.
     */
    private List<QnAVoteResponse> mUserVotesResponseGlobal;

    private AnswerAdapter mAnswerAdapter;

    /**
     * Stays null until the first successful fetch. Each reload replaces it, so vote counts changed
     * locally last only until the next fetch.
     */
    private QuestionResponseVO questionResponseObject;

    private RelativeLayout mNoInternetLayout;

    /**
     * True only when both user_hash and user_id are non-empty in the default preferences. It is
     * recomputed in every onResume, so returning from the login screen updates it.
     */
    private boolean mIsLoggedIn;

    /**
     * mPlaceCode is taken from the question's destination on load. It is null before then, and
     * that null reaches the new-question screen and the Up navigation extras.
     */
    private String mUserHash, mUserId, mUserFbId, mPlaceCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dedicated_question);
        // The title is left blank until the question arrives. initializeDedicatedQuestionResponse
        // then sets it from the place name.
        setTitle("");

        // Initializing the RequestQueue
        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue();
        mTrackEvent = new TrackEvent(this);

        // This runs only when the screen was opened from a notification. It records both an
        // analytics event and a device event carrying the notification id.
        if (getIntent().getBooleanExtra("from_notification", false)) {
            mTrackEvent.trackEvent(TAG,
                    getString(R.string.notification),
                    "click", getIntent().getStringExtra("notification_id"));

            // Builds a POST that reports a notification click. The four trailing empty strings
            // fill the remaining event fields with no data.
            CustomRequestPost postRequest = Utils.addDeviceEvent(this, TAG, DeviceEventTracking.EventTypeEnum.NOTIFICATION_CLICK.name(),
                    getIntent().getStringExtra("notification_id"), "", "", "", "");
            mRequestQueue.add(postRequest);
        }

        mQuestionId = getIntent().getStringExtra("question_id");

        // The question header is inflated without a parent, so it gets default list layout params
        // when the ListView adds it as a header row. It then scrolls together with the answers.
        View headerQuestionView = LayoutInflater.from(this).inflate(R.layout.activity_dedicated_question_header, null);
        mQuestionText = (TextView) headerQuestionView.findViewById(R.id.question_text);

        mAnswersListView = (ListView) findViewById(R.id.answers_list);
        // The header is added here, before initializeDedicatedQuestionResponse sets any adapter,
        // which older ListView releases require.
        mAnswersListView.addHeaderView(headerQuestionView);

        // Quick Return View
        mQuickReturn = (LinearLayout) findViewById(R.id.quick_return);
        // The delete and edit icons belong to the header. They are made visible, and given click
        // listeners, only for the question's owner when the question loads, so until then a click
        // on them never reaches onClick.
        mDeleteQuestion = (ImageView) headerQuestionView.findViewById(R.id.delete_question);

        mEditQuestion = (ImageView) headerQuestionView.findViewById(R.id.edit_question);

        mAddAnswer = (Button) findViewById(R.id.answer_new_answer_button);
        // These views belong to the activity layout, not to the header. They therefore stay in
        // place while the answers scroll.
        mHelpful = (TextView) findViewById(R.id.helpful);
        mTotalQuestionUpvotes = (TextView) findViewById(R.id.total_question_helpful);
        mTotalNumberAnswers = (TextView) findViewById(R.id.total_answer_no);
        // Starts unselected, meaning not upvoted. The vote fetch or the cached votes select it
        // later.
        mHelpful.setSelected(false);

        mHelpful.setOnClickListener(this);
        mQuickReturn.setOnClickListener(this);

        // Answer Button in the Footer
        mAddAnswer.setOnClickListener(this);

        // FontCache supplies the semi-bold typeface, which is applied to the question text each
        // time a question loads.
        mSemiBoldFont = FontCache.getFont(getApplicationContext(),
                "fonts/raleway_semibold.ttf");

        // Show progress bar until data is loaded
        showProgressDialog();

        final ActionBar actionBar = getSupportActionBar();
        // Gives the action bar the app's base colour instead of the theme default.
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_base_color)));

        // Show the Up button in the action bar.
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Handles the scroll effect for the Quickreturn
        QuickReturnListViewOnScrollListener quickReturnListViewOnScrollListener
                = new QuickReturnListViewOnScrollListener.Builder(QuickReturnViewType.FOOTER)
                .footer(mQuickReturn)
                .isSnappable(false)
                .minFooterTranslation(150)
                .build();

        // The quick return listener moves the footer in response to list scrolling. Snapping is
        // turned off, and the minimum footer translation is set to 150.
        mAnswersListView.setOnScrollListener(quickReturnListViewOnScrollListener);

        // Initializing the No Internet Layout, hidden at first
        mNoInternetLayout = (RelativeLayout) findViewById(R.id.no_internet_layout);
        // The no-internet layout starts hidden. Only the error listener of the question fetch
        // shows it, and the next successful fetch hides it again.
        mNoInternetLayout.setVisibility(View.GONE);

        // Adding the onclick listener for the Retry Button
        Button retryButton = (Button) mNoInternetLayout.findViewById(R.id.retry_button);
        // Retry shows the progress dialog again and repeats the question fetch. It does not reread
        // the credentials.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                getQuestionResponse();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clears the previous question text so it is not shown while the fresh copy loads.
        // onResume also runs on return from the edit and answer screens, so the question is
        // refetched each time.
        mQuestionText.setText("");

        // The fetch starts before the preferences are read. This still works because Volley
        // delivers the response on the main thread after onResume has returned, and by then
        // mUserId and mUserHash are set.
        getQuestionResponse();

        // User Info
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        mUserHash = preferences.getString("user_hash", "");
        mUserId = preferences.getString("user_id", "");
        mUserFbId = preferences.getString("fb_user_id", "");
        // For example, a stored user_id with an empty user_hash gives false. The Facebook id does
        // not affect this value.
        mIsLoggedIn = !TextUtils.isEmpty(mUserHash) && !TextUtils.isEmpty(mUserId) ? true : false;
    }

    /**
     * Builds the details URL and queues the GET. On success it hides the offline layout, dismisses
     * the dialog, parses and binds the question, and only then requests the user's votes, because
     * that request needs the question's data id. On failure it shows the offline layout and
     * records the error class name.
     */
    private void getQuestionResponse() {
        String serverRequest = "https://api.travelqa.example/rest" + "/qna/getParticularQuestionDetails.hdfy";

        // The id is concatenated without URL encoding. If the extra is absent, string
        // concatenation produces the text "null".
        String params = "?questionId=" + mQuestionId;
        String url = serverRequest + params;

        CustomRequestGet request =
                new CustomRequestGet(Request.Method.GET, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                mNoInternetLayout.setVisibility(View.GONE);
                                if (mPDialog != null && mPDialog.isShowing())
                                    mPDialog.dismiss();

                                // This must come before initializeUserVotes, which reads
                                // questionResponseObject.getDataId().
                                initializeDedicatedQuestionResponse(response);

                                initializeUserVotes();
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Shows the offline layout, whose Retry button repeats this request.
                        mNoInternetLayout.setVisibility(View.VISIBLE);

                        if (mPDialog != null && mPDialog.isShowing())
                            mPDialog.dismiss();

                        error.printStackTrace();
                        if (mTrackEvent != null) {
                            // Records the Volley error class's simple name, for example
                            // TimeoutError, as the event action.
                            mTrackEvent.trackEvent(TAG, TAG,
                                    error.getClass().getSimpleName(),
                                    "ServiceHandler: Fetch Collections");
                        }
                    }
                }, 0, 0);

        mRequestQueue.add(request);

        // The event is recorded when the request is queued, not when it completes, so every retry
        // and every resume logs again.
        mTrackEvent.trackEvent(TAG, TAG, "questionActivity", "questionID:" + mQuestionId);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the view id. Ids with no case fall through to default and do nothing.
        switch (view.getId()) {
            case R.id.answer_new_answer_button:
                addAnAnswer();
                break;

            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.helpful:
                markQuestionHelpful();
                break;

            // This case is reachable only after the owner check in
            // initializeDedicatedQuestionResponse has attached the listener.
            case R.id.delete_question:
                showConfirmDeleteDialog();
                break;

            // Reachable only for the owner, and only when the question had no answers when it was
            // loaded.
            case R.id.edit_question:
                startEditQuestionActivity();
                break;

            case R.id.question_contributor_text:
                questionUserProfileOpen();
                break;

            // The quick return footer opens the new-question screen for the current place code.
            case R.id.quick_return:
                addAQuestion();
                break;

            default:
                break;
        }
    }

    /**
     * Builds a confirmation dialog that the user cannot cancel. If the user confirms, the dialog
     * calls confirmDelete.
     */
    private void showConfirmDeleteDialog() {
        ConfirmDeleteDialog confirmDeleteDialog = ConfirmDeleteDialog.newInstance(getString(R.string.delete_question));
        confirmDeleteDialog.setCancelable(false);

        // The dialog is skipped while the activity is finishing. commitAllowingStateLoss lets the
        // transaction commit even after the state has been saved, instead of throwing.
        if (!isFinishing()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(confirmDeleteDialog, null);
            ft.commitAllowingStateLoss();
        }
    }

    private void startEditQuestionActivity() {
        Intent editQuestionIntent = new Intent(this, EditQuestionActivity.class);
        // The whole loaded question is serialized with Gson into the "question" extra, so the edit
        // screen has to deserialize it as a QuestionResponseVO.
        editQuestionIntent.putExtra("question", new Gson().toJson(questionResponseObject));
        startActivity(editQuestionIntent);
    }

    private void questionUserProfileOpen() {
        Intent profileIntent = new Intent(this, ProfilePageActivity.class);
        // Prepending an empty string turns the numeric ids into strings for the extras. The
        // profile screen receives the author's internal id, api id and first name.
        profileIntent.putExtra("user_id", "" + questionResponseObject.getUserDetails().getInt_user_id());
        profileIntent.putExtra("fb_user_id", "" + questionResponseObject.getUserDetails().getApi_user_id());
        profileIntent.putExtra("fb_user_name", questionResponseObject.getUserDetails().getUser_first_name());
        startActivity(profileIntent);
    }

    /**
     * There are three paths. A signed-out user gets the sign-in dialog. A selected toggle is
     * unvoted through unvoteQnA. An unselected toggle is upvoted through voteQnA. Both vote paths
     * update the toggle and the count first and roll back in the error listener.
     */
    private void markQuestionHelpful() {
        if (!mIsLoggedIn) {
            // Show Sign in via Facebook screen
            if(!isFinishing()) {
                InstigateSignInDialog instigateDialog = InstigateSignInDialog.newInstance();
                instigateDialog.show(getSupportFragmentManager(), null);
            }
        } else if (mHelpful.isSelected()) {
            // Unmark the Question as Upvoted
            mHelpful.setSelected(false);

            // Set the count decrement for the Upvoted Question
            questionResponseObject.setUpvote(questionResponseObject.getUpvote() - 1);
            // The shown value is net votes. For example, with 5 upvotes and 2 downvotes it shows
            // 3, and after this decrement it shows 4 - 2 = 2.
            mTotalQuestionUpvotes.setText("" + (questionResponseObject.getUpvote() - questionResponseObject.getDownvote()));

            StringBuilder sb = new StringBuilder("https://api.travelqa.example/rest");
            sb.append("/qna/unvoteQnA.hdfy");

            Map<String, String> params = new HashMap<>();
            params.put("userID", mUserId);
            params.put("userHash", mUserHash);
            params.put("dataId", "" + questionResponseObject.getDataId());

            CustomRequestPost questionUpvote =
                    new CustomRequestPost(Request.Method.POST, sb.toString(), params,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    // Removing the Upvote from the list
                                    for (int i = 0; i < mUserVotesResponseGlobal.size(); i++) {
                                        // After a successful unvote, removes the first cached
                                        // entry for this question, so a reload no longer marks it
                                        // helpful.
                                        if (mUserVotesResponseGlobal.get(i).getQnaData_id() == questionResponseObject.getDataId()) {
                                            mUserVotesResponseGlobal.remove(i);
                                            break;
                                        }
                                    }
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            // Restore the upvote due to failure of request
                            mHelpful.setSelected(true);
                            // Undoes the decrement. In the example above the upvotes return to 5
                            // and the view shows 3 again.
                            questionResponseObject.setUpvote(questionResponseObject.getUpvote() + 1);
                            mTotalQuestionUpvotes.setText("" + (questionResponseObject.getUpvote() - questionResponseObject.getDownvote()));
                        }
                    });

            // Adding the request to the queue
            mRequestQueue.add(questionUpvote);
        } else {
            // Mark the question as upvoted
            mHelpful.setSelected(true);

            // Increment the number of upvotes for the question
            questionResponseObject.setUpvote(questionResponseObject.getUpvote() + 1);
            mTotalQuestionUpvotes.setText("" + (questionResponseObject.getUpvote() - questionResponseObject.getDownvote()));

            StringBuilder sb = new StringBuilder("https://api.travelqa.example/rest");
            sb.append("/qna/voteQnA.hdfy");

            Map<String, String> params = new HashMap<>();
            params.put("userID", mUserId);
            params.put("userHash", mUserHash);
            params.put("dataId", "" + questionResponseObject.getDataId());
            // This is the only parameter that unvoteQnA does not receive. It tells voteQnA which
            // kind of vote to store.
            params.put("voteType", "upvote");

            CustomRequestPost questionUpvote =
                    new CustomRequestPost(Request.Method.POST, sb.toString(), params,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {

                                    // Adding it to the List
                                    QnAVoteResponse qnAVoteResponse = new QnAVoteResponse();
                                    qnAVoteResponse.setVote_type("UPVOTE");
                                    qnAVoteResponse.setQnaData_id(questionResponseObject.getDataId());

                                    // A null or empty cache is replaced with a new list before the
                                    // UPVOTE entry is added. Unlike the answer switch paths, this
                                    // path does not remove an earlier entry for the same id.
                                    if (mUserVotesResponseGlobal == null || mUserVotesResponseGlobal.size() <= 0) {
                                        mUserVotesResponseGlobal = new ArrayList<QnAVoteResponse>();
                                    }

                                    mUserVotesResponseGlobal.add(qnAVoteResponse);
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Revert the upvote due to failure of request
                            mHelpful.setSelected(false);

                            // Set the count decrement for the Question
                            questionResponseObject.setUpvote(questionResponseObject.getUpvote() - 1);
                            // Undoes the optimistic increment so the count matches the server
                            // again. For example, 6 upvotes return to 5.
                            mTotalQuestionUpvotes.setText("" + (questionResponseObject.getUpvote() - questionResponseObject.getDownvote()));
                        }
                    });

            // Adding the request to the queue
            mRequestQueue.add(questionUpvote);
        }
    }

    private void addAQuestion() {
        Intent newQuestionIntent = new Intent(this, QandANewQuestionActivity.class);
        // Passes the current place code, which is null if no question has loaded yet.
        newQuestionIntent.putExtra("place_code", mPlaceCode);
        startActivity(newQuestionIntent);
    }

    private void addAnAnswer() {
        Intent newAnswerIntent = new Intent(this, QandANewAnswerActivity.class);
        // The new answer is tied to the question's data id, sent as a string. It also receives the
        // question text and destination for display.
        newAnswerIntent.putExtra("new_answer_parent_id", "" + questionResponseObject.getDataId());
        newAnswerIntent.putExtra("question_text", questionResponseObject.getDataText());
        newAnswerIntent.putExtra("new_question_place_code", questionResponseObject.getDestination());
        startActivity(newAnswerIntent);
    }

    @Override
    public void loginFromFacebook() {
        // Login via FaceBook
        Intent loginScreenIntent = new Intent(this, LoginScreen.class);
        // Opens the login screen with request code 1008. The new credentials are picked up by the
        // preference read in onResume when the user returns.
        startActivityForResult(loginScreenIntent, LOGIN_REQUEST_DEDICATED_QUESTION);
    }

    @Override
    public void loginFromGoogle() {
        // Login via Google
        Intent loginScreenIntent = new Intent(this, LoginScreen.class);
        // Opens the same login screen as the Facebook path; only the request code, 101, differs.
        startActivityForResult(loginScreenIntent, 101);
    }

    @Override
    public void confirmDelete() {
        // Note that the user id key here is "userId", while the vote endpoints use "userID".
        final Map<String, String> params = new HashMap();
        params.put("dataId", "" + questionResponseObject.getDataId());
        params.put("userId", mUserId);
        params.put("userHash", mUserHash);

        final String serverRequest = "https://api.travelqa.example/rest" + "/qna/deleteQnAData.hdfy";

        final CustomRequestPost deleteQuestion =
                new CustomRequestPost(Request.Method.POST, serverRequest, params,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Toast.makeText(DedicatedQuestionActivity.this, getString(R.string.question_deleted), Toast.LENGTH_LONG).show();
                                // A deleted question has nothing left to show, so the activity
                                // closes after the toast.
                                finish();
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // On failure the screen stays open and nothing is rolled back,
                                // because nothing changed locally.
                                Toast.makeText(DedicatedQuestionActivity.this, getString(R.string.try_later), Toast.LENGTH_LONG).show();
                            }
                        });

        // Adding the request to the queue
        mRequestQueue.add(deleteQuestion);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // The parent intent comes from the activity's declared parent. It carries the
                // place code and a fixed "value" extra of 5.
                Intent backIntent = NavUtils.getParentActivityIntent(DedicatedQuestionActivity.this);
                backIntent.putExtra("place_code", mPlaceCode);
                backIntent.putExtra("value", 5);

                // The same flag that triggers notification tracking in onCreate also chooses
                // between building a new task and navigating up within the current one.
                if(getIntent().getBooleanExtra("from_notification", false)) {
                    // This activity is NOT part of this app's task, so create a new task
                    // when navigating up, with a synthesized back stack.
                    TaskStackBuilder.create(this)
                            // Add all of this activity's parents to the back stack
                            .addNextIntentWithParentStack(backIntent)
                                    // Navigate up to the closest parent
                            .startActivities();
                } else {
                    // Returns to the existing parent in this task and clears the activities above
                    // it.
                    NavUtils.navigateUpTo(this, backIntent);
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Creates the dialog once and afterwards only shows it again, so repeated calls never stack
     * dialogs. Dimming at 0.7 with FLAG_DIM_BEHIND is reapplied after each show.
     */
    private void showProgressDialog() {
        if (mPDialog == null) {
            mPDialog = CustomProgressDialog.init(this);
            mPDialog.show();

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

        // Non-cancelable, so the user cannot dismiss it; only the fetch listeners close it.
        mPDialog.setCancelable(false);
    }

    private void initializeDedicatedQuestionResponse(String response) {
        // mPDialog is always set by then, because onCreate calls showProgressDialog before any
        // fetch.
        if (mPDialog.isShowing())
            mPDialog.dismiss();

        // Replaces the whole question model. Counts changed by earlier votes on the old object are
        // discarded in favour of the server's values.
        questionResponseObject = new Gson().fromJson(response, QuestionResponseVO.class);

        String mPlaceName = questionResponseObject.getPlaceName();
        if (mPlaceName != null && mPlaceName.contains(",")) {
            // Keeps only the text before the first comma. For example, "Paris, France" becomes
            // "Paris", so the title reads "Paris : Question".
            mPlaceName = mPlaceName.split(",")[0];
        }

        // Checking if the current user is the owner
        String userId = "" + questionResponseObject.getUserDetails().getInt_user_id();

        // If the user is the owner of the question give him the option to edit/delete the question
        if (mUserId.equalsIgnoreCase(userId)) {
            // Ownership holds when the stored user id equals, ignoring case, the author's internal
            // id converted to text. For example, a stored "42" matches an author id of 42.
            mDeleteQuestion.setVisibility(View.VISIBLE);

            // If no answers are there for the question
            if (questionResponseObject.getAnswers().size() <= 0) {
                // Editing is offered only while the question has no answers. Delete is offered to
                // the owner in either case.
                mEditQuestion.setVisibility(View.VISIBLE);
                mEditQuestion.setOnClickListener(this);
            }

            mDeleteQuestion.setOnClickListener(this);
        }

        // Setting the Actionbar Title
        if (mPlaceName == null) {
            // Without a place name the title is just "Question".
            setTitle("Question");
        } else {
            setTitle(mPlaceName + " : " + "Question");
        }

        mQuestionText.setText(questionResponseObject.getDataText());
        mQuestionText.setTypeface(mSemiBoldFont);

        // Stores the destination so the quick return footer and Up navigation can pass it on.
        mPlaceCode = questionResponseObject.getDestination();

        // Initializing the question contributor field
        mQuestionContributor = (TextView) findViewById(R.id.question_contributor_text);
        // Found on every load and given the author's bio. Clicking it opens the author's profile
        // through onClick.
        mQuestionContributor.setText(questionResponseObject.getUserDetails().getUserBio());
        mQuestionContributor.setOnClickListener(this);
        // Shows net votes. For example, 7 upvotes and 3 downvotes show 4.
        mTotalQuestionUpvotes.setText("" + (questionResponseObject.getUpvote() - questionResponseObject.getDownvote()));
        // The count is the size of the answer list, giving for example "3 Answers". The word is
        // never changed to singular.
        mTotalNumberAnswers.setText(questionResponseObject.getAnswers().size() + " Answers");

        // After a resume, reuses the votes from the previous fetch to select the toggle before the
        // new vote fetch returns. This loop can only select the toggle, never clear it.
        if (mUserVotesResponseGlobal != null) {
            for (int i = 0; i < mUserVotesResponseGlobal.size(); i++) {
                if (mUserVotesResponseGlobal.get(i).getQnaData_id() == questionResponseObject.getDataId()) {
                    if (mUserVotesResponseGlobal.get(i).getVote_type().equalsIgnoreCase("UPVOTE")) {
                        mHelpful.setSelected(true);
                        break;
                    }
                }
            }
        }

        mAnswerList = questionResponseObject.getAnswers();
        // The adapter starts with an empty vote list. initializeUserVotes then supplies the real
        // votes and refreshes the rows.
        mAnswerAdapter = new AnswerAdapter(this, mAnswerList, new ArrayList<QnAVoteResponse>());
        mAnswersListView.setAdapter(mAnswerAdapter);
    }

    /**
     * The header's delete and edit icons, found in onCreate and revealed only for the owner.
     */
    private ImageView mDeleteQuestion, mEditQuestion;

    /**
     * Queries the user's votes for this question and its answers. A non-empty result is copied
     * into the activity cache, handed to the adapter, and used to select the helpful toggle. An
     * empty or null result, or an error, leaves everything unchanged.
     */
    private void initializeUserVotes() {
        String appUserId = mUserId;
        String appUserHash = mUserHash;

        int dataId = questionResponseObject.getDataId();

        StringBuilder sb = new StringBuilder("https://api.travelqa.example/rest");
        sb.append("/qna/getUserVotesParticularQuestion.hdfy");
        // The credentials are appended unencoded. For a signed-out user both are empty strings.
        sb.append("?appUserID=" + appUserId);
        sb.append("&appUserHash=" + appUserHash);
        sb.append("&dataId=" + dataId);

        // Making a GET call to get vote status for question and answer from the user
        CustomRequestGet get = new CustomRequestGet(sb.toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Gson parses the body into a list of QnAVoteResponse, and the null and
                        // size checks below handle an empty result.
                        List<QnAVoteResponse> mQuestionVotesResponse = getUserVoteList(response);
                        if (mQuestionVotesResponse != null && mQuestionVotesResponse.size() > 0) {
                            // Reference to the User Vote Response
                            mUserVotesResponseGlobal = new ArrayList<QnAVoteResponse>(mQuestionVotesResponse);

                            // Pass the user votes to the answer adapter
                            if (mAnswerAdapter != null) {
                                // The adapter has no other way to learn the votes after
                                // construction. notifyDataSetChanged rebinds the visible rows so
                                // their arrows reflect them.
                                mAnswerAdapter.updateUserVotes(mQuestionVotesResponse);
                                mAnswerAdapter.notifyDataSetChanged();
                            }

                            // Mark the question helpful if the user has voted on it
                            for (int i = 0; i < mQuestionVotesResponse.size(); i++) {
                                // Any entry for the question's id selects the toggle, whatever its
                                // vote type. This differs from the upvote-only check used on
                                // reload.
                                if (questionResponseObject.getDataId() == mQuestionVotesResponse.get(i).getQnaData_id()) {
                                    mHelpful.setSelected(true);
                                }
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        //  Adding the request to the Queue
        mRequestQueue.add(get);
    }

    /**
     * The anonymous TypeToken subclass captures the generic ArrayList of QnAVoteResponse type, so
     * Gson builds typed vote objects instead of maps.
     */
    public List<QnAVoteResponse> getUserVoteList(String response) {
        Type type = new TypeToken<ArrayList<QnAVoteResponse>>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    /**
     * Binds one row per answer, marks the user's existing vote on it, and wires each row's
     * profile, detail, comment and vote clicks. Vote clicks change the shared AnswerResponseVO
     * counts in place, so a rebound row shows the changed numbers.
     */
    private class AnswerAdapter extends ArrayAdapter {

        private final Context context;

        private List<AnswerResponseVO> answerList;

        /**
         * Holds the user's votes on answers. The vote callbacks add, replace or remove entries
         * here, and updateUserVotes swaps the whole list.
         */
        private List<QnAVoteResponse> userVoteList;

        private ImageLoader volleyImageLoader;

        public AnswerAdapter(Context context, List<AnswerResponseVO> answerList,
                             List<QnAVoteResponse> userVoteList) {
            // The same list is given to ArrayAdapter, so getCount equals the number of answers.
            super(context, R.layout.answer_list_layout, answerList);

            this.answerList = answerList;
            this.userVoteList = userVoteList;
            this.context = context;
            // Uses the singleton image loader so profile images share one cache across the app.
            this.volleyImageLoader = VolleyImageSingleton.getInstance(getApplicationContext())
                    .getImageLoader();
        }

        public void updateUserVotes(List<QnAVoteResponse> userVotes) {
            // Only swaps the reference. The caller must call notifyDataSetChanged for visible rows
            // to change.
            this.userVoteList = userVotes;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            // The final local lets every listener created below refer to the answer bound to this
            // row.
            final AnswerResponseVO thisAnswer = answerList.get(position);

            View rowView;

            // reuse views
            if (convertView == null) {
                // Inflating with the parent but without attaching gives the row the list's layout
                // params while leaving the adding to the ListView.
                LayoutInflater inflater = LayoutInflater.from(context);
                rowView = inflater.inflate(R.layout.answer_list_layout, parent, false);
            } else {
                // A recycled row still carries the previous answer's text, selection and padding,
                // so everything below is reset on every bind.
                rowView = convertView;
            }

            // Answer row views
            final TextView mUserBio = (TextView) rowView.findViewById(R.id.user_mini_bio);
            // Clicking the answer text opens the full answer.
            final TextView mAnswerText = (TextView) rowView.findViewById(R.id.expandable_text);
            final TextView mAnswerComments = (TextView) rowView.findViewById(R.id.answer_comments);

            final NetworkImageView userImageView = (NetworkImageView) rowView.findViewById(R.id.user_image);
            final TextView mNoOfUpVotes = (TextView) rowView.findViewById(R.id.total_upvotes);
            final ImageView mUpVoteButton = (ImageView) rowView.findViewById(R.id.upvote_answer_image);
            final ImageView mDownVoteButton = (ImageView) rowView.findViewById(R.id.downvote_answer_image);

            // Number of Upvotes
            mNoOfUpVotes.setText("" + (thisAnswer.getUpvote() - thisAnswer.getDownvote()));

            // The formatted bio is rendered as HTML, so markup in it is displayed as styled text.
            mUserBio.setText(Html.fromHtml(thisAnswer.getUserDetails().getFormattedUserBio()));
            // Builds a 150 by 150 profile picture URL from the author's api user id and lets
            // NetworkImageView load it through the shared loader.
            userImageView.setImageUrl("https://graph.facebook.com/" + thisAnswer.getUserDetails().getApi_user_id() + "/picture?width=150&height=150", volleyImageLoader);

            // Both arrows are cleared first so a recycled row does not keep the previous answer's
            // vote.
            mUpVoteButton.setSelected(false);
            mDownVoteButton.setSelected(false);

            // Setting the answerText
            mAnswerText.setText(thisAnswer.getDataText());

            // Answer Comments Text
            mAnswerComments.setText(thisAnswer.getComments().size() + " comments");

            // Uses the first entry matching this answer. UPVOTE selects the up arrow and DOWNVOTE
            // the down arrow. An entry with any other type is skipped and the scan continues.
            if (userVoteList != null) {
                for (int i = 0; i < userVoteList.size(); i++) {
                    if (userVoteList.get(i).getQnaData_id() == thisAnswer.getDataId()) {
                        // If the Person has voted on the answer mark it accordingly
                        if (userVoteList.get(i).getVote_type().equalsIgnoreCase("UPVOTE")) {
                            mUpVoteButton.setSelected(true);
                            break;
                        } else if (userVoteList.get(i).getVote_type().equalsIgnoreCase("DOWNVOTE")) {
                            mDownVoteButton.setSelected(true);
                            break;
                        }
                    }
                }
            }

            // User Name Click
            mUserBio.setOnClickListener(new View.OnClickListener() {
                // Listeners are created anew on every bind, so they always act on the answer and
                // views bound to this row.
                @Override
                public void onClick(View view) {
                    // Start the new intent
                    Intent subCollectionIntent = new Intent(DedicatedQuestionActivity.this, ProfilePageActivity.class);
                    // The profile extras match questionUserProfileOpen: internal id, api id and
                    // first name.
                    subCollectionIntent.putExtra("user_id", "" + thisAnswer.getUserDetails().getInt_user_id());
                    subCollectionIntent.putExtra("fb_user_id", "" + thisAnswer.getUserDetails().getApi_user_id());
                    subCollectionIntent.putExtra("fb_user_name", thisAnswer.getUserDetails().getUser_first_name());
                    startActivity(subCollectionIntent);
                }
            });

            // Answer Text Click to Get to the Individual Answer
            mAnswerText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Start the new intent
                    Intent dedicatedAnswerIntent = new Intent(DedicatedQuestionActivity.this, DedicatedAnswerActivity.class);
                    // The question id is taken from the answer's parent id, not from mQuestionId.
                    dedicatedAnswerIntent.putExtra("question_id", "" + thisAnswer.getParentId());
                    dedicatedAnswerIntent.putExtra("answer_id", "" + thisAnswer.getDataId());
                    startActivity(dedicatedAnswerIntent);
                }
            });

            mAnswerComments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Start the new intent
                    Intent dedicatedAnswerIntent = new Intent(DedicatedQuestionActivity.this, DedicatedAnswerActivity.class);
                    dedicatedAnswerIntent.putExtra("question_id", "" + thisAnswer.getParentId());
                    dedicatedAnswerIntent.putExtra("answer_id", "" + thisAnswer.getDataId());
                    // Same target as the answer text click, plus a flag asking the answer screen
                    // to scroll to its comments.
                    dedicatedAnswerIntent.putExtra("scroll_to_comment", true);
                    startActivity(dedicatedAnswerIntent);
                }
            });

            userImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Start the new intent
                    Intent subCollectionIntent = new Intent(DedicatedQuestionActivity.this, ProfilePageActivity.class);
                    // Unlike the bio click, this sends no first name extra.
                    subCollectionIntent.putExtra("user_id", "" + thisAnswer.getUserDetails().getInt_user_id());
                    subCollectionIntent.putExtra("fb_user_id", "" + thisAnswer.getUserDetails().getApi_user_id());
                    startActivity(subCollectionIntent);
                }
            });

            // There are four cases. A signed-out user gets the sign-in dialog. An existing upvote
            // is withdrawn through unvoteQnA. An existing downvote is switched to an upvote.
            // Otherwise a new upvote is cast. Each case updates the arrows and counts first and
            // reverses the same amounts in the error listener.
            mUpVoteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only signed in users can vote
                    if (!mIsLoggedIn) {
                        // Show Sign in via Facebook screen
                        if (!isFinishing()) {
                            InstigateSignInDialog instigateDialog = InstigateSignInDialog.newInstance();
                            instigateDialog.show(getSupportFragmentManager(), null);
                        }

                    } else if (mUpVoteButton.isSelected()) {
                        // Unmark the Answer as Upvoted
                        mUpVoteButton.setSelected(false);

                        // Set the count decrement for the Upvoted Answer
                        thisAnswer.setUpvote(thisAnswer.getUpvote() - 1);
                        // For example, 4 upvotes and 1 downvote show 3. After this withdrawal they
                        // show 3 - 1 = 2.
                        mNoOfUpVotes.setText("" + (thisAnswer.getUpvote() - thisAnswer.getDownvote()));

                        StringBuilder sb = new StringBuilder("https://api.travelqa.example/rest");
                        sb.append("/qna/unvoteQnA.hdfy");

                        Map<String, String> params = new HashMap<>();
                        params.put("userID", mUserId);
                        params.put("userHash", mUserHash);
                        params.put("dataId", "" + thisAnswer.getDataId());

                        CustomRequestPost questionUpVote =
                                new CustomRequestPost(Request.Method.POST, sb.toString(), params,
                                        new Response.Listener<String>() {
                                            @Override
                                            public void onResponse(String response) {
                                                // On success, removes this answer's entry from the
                                                // adapter's vote list, so a rebind shows no vote.
                                                for (int i = 0; i < userVoteList.size(); i++) {
                                                    if (userVoteList.get(i).getQnaData_id() == thisAnswer.getDataId()) {
                                                        userVoteList.remove(i);
                                                        break;
                                                    }
                                                }
                                            }
                                        }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // Reselects the up arrow and restores the upvote, so the
                                        // example returns to showing 3.
                                        mUpVoteButton.setSelected(true);

                                        // Restore the upvote count for the Answer
                                        thisAnswer.setUpvote(thisAnswer.getUpvote() + 1);
                                        mNoOfUpVotes.setText("" + (thisAnswer.getUpvote() - thisAnswer.getDownvote()));
                                    }
                                });

                        // Adding the request to the queue
                        mRequestQueue.add(questionUpVote);

                    } else if (mDownVoteButton.isSelected()) {
                        // Switch the Answer from Downvoted to Upvoted
                        mDownVoteButton.setSelected(false);
                        // The switch is a single voteQnA call with voteType upvote, and no unvote
                        // request is sent first.
                        mUpVoteButton.setSelected(true);

                        // Increment upvotes and decrement downvotes for the Answer
                        thisAnswer.setUpvote(thisAnswer.getUpvote() + 1);
                        thisAnswer.setDownvote(thisAnswer.getDownvote() - 1);
                        // A switch moves the net count by two. For example, 4 upvotes and 1
                        // downvote show 3, then become 5 and 0, showing 5.
                        mNoOfUpVotes.setText("" + (thisAnswer.getUpvote() - thisAnswer.getDownvote()));

                        StringBuilder sb = new StringBuilder("https://api.travelqa.example/rest");
                        sb.append("/qna/voteQnA.hdfy");

                        Map<String, String> params = new HashMap<>();
                        params.put("userID", mUserId);
                        params.put("userHash", mUserHash);
                        params.put("dataId", "" + thisAnswer.getDataId());
                        params.put("voteType", "upvote");

                        CustomRequestPost questionUpvote =
                                new CustomRequestPost(Request.Method.POST, sb.toString(), params,
                                        new Response.Listener<String>() {
                                            @Override
                                            public void onResponse(String response) {

                                                // Adding it to the List
                                                QnAVoteResponse qnAVoteResponse = new QnAVoteResponse();
                                                qnAVoteResponse.setVote_type("UPVOTE");
                                                qnAVoteResponse.setQnaData_id(thisAnswer.getDataId());

                                                // Any existing entry for this answer, here the old
                                                // DOWNVOTE, is removed before the UPVOTE entry is
                                                // added, so each answer keeps at most one entry.
                                                if (userVoteList == null || userVoteList.size() <= 0) {
                                                    userVoteList = new ArrayList<QnAVoteResponse>();
                                                }
                                                for (int i = 0; i < userVoteList.size(); i++) {
                                                    if (userVoteList.get(i).getQnaData_id() == thisAnswer.getDataId()) {
                                                        userVoteList.remove(i);
                                                        break;
                                                    }
                                                }
                                                userVoteList.add(qnAVoteResponse);
                                            }
                                        }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // Restore the downvoted state due to failure of request
                                        mUpVoteButton.setSelected(false);
                                        // Reverses both halves of the switch, restoring the down
                                        // arrow and the original counts.
                                        mDownVoteButton.setSelected(true);

                                        // Restore the vote counts for the Answer
                                        thisAnswer.setUpvote(thisAnswer.getUpvote() - 1);
                                        thisAnswer.setDownvote(thisAnswer.getDownvote() + 1);
                                        mNoOfUpVotes.setText("" + (thisAnswer.getUpvote() - thisAnswer.getDownvote()));
                                    }
                                });

                        // Adding the request to the queue
                        mRequestQueue.add(questionUpvote);

                    } else {
                        // Mark the answer as upvoted
                        mUpVoteButton.setSelected(true);

                        // Increment the number of upvotes for the answer
                        thisAnswer.setUpvote(thisAnswer.getUpvote() + 1);
                        // For example, 4 upvotes and 1 downvote show 3, and the new upvote makes 5
                        // - 1 = 4.
                        mNoOfUpVotes.setText("" + (thisAnswer.getUpvote() - thisAnswer.getDownvote()));

                        StringBuilder sb = new StringBuilder("https://api.travelqa.example/rest");
                        sb.append("/qna/voteQnA.hdfy");

                        Map<String, String> params = new HashMap<>();
                        params.put("userID", mUserId);
                        params.put("userHash", mUserHash);
                        params.put("dataId", "" + thisAnswer.getDataId());
                        params.put("voteType", "upvote");

                        CustomRequestPost questionUpvote =
                                new CustomRequestPost(Request.Method.POST, sb.toString(), params,
                                        new Response.Listener<String>() {
                                            @Override
                                            public void onResponse(String response) {

                                                // Adding it to the List
                                                QnAVoteResponse qnAVoteResponse = new QnAVoteResponse();
                                                qnAVoteResponse.setVote_type("UPVOTE");
                                                qnAVoteResponse.setQnaData_id(thisAnswer.getDataId());

                                                // There was no earlier vote on this answer, so the
                                                // entry is added without looking for one to replace.
                                                if (userVoteList == null || userVoteList.size() <= 0) {
                                                    userVoteList = new ArrayList<QnAVoteResponse>();
                                                }
                                                userVoteList.add(qnAVoteResponse);
                                            }
                                        }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // Revert the upvote due to failure of request
                                        mUpVoteButton.setSelected(false);

                                        // Set the count decrement for the Answer
                                        thisAnswer.setUpvote(thisAnswer.getUpvote() - 1);
                                        // Takes back the optimistic upvote, so the example returns
                                        // to showing 3.
                                        mNoOfUpVotes.setText("" + (thisAnswer.getUpvote() - thisAnswer.getDownvote()));
                                    }
                                });

                        // Adding the request to the queue
                        mRequestQueue.add(questionUpvote);
                    }
                }
            });

            // DOWNVOTE
            mDownVoteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Mirrors the upvote listener: sign-in dialog, withdraw the downvote, switch
                    // an upvote to a downvote, or cast a new downvote, each rolled back by the
                    // same amounts on failure.
                    if (!mIsLoggedIn) {
                        // Show Sign in via Facebook screen
                        if (!isFinishing()) {
                            InstigateSignInDialog instigateDialog = InstigateSignInDialog.newInstance();
                            instigateDialog.show(getSupportFragmentManager(), null);
                        }

                    } else if (mDownVoteButton.isSelected()) {
                        // Unmark the Answer as Downvoted
                        mDownVoteButton.setSelected(false);

                        // Set the count decrement for the Downvoted Answer
                        thisAnswer.setDownvote(thisAnswer.getDownvote() - 1);
                        // For example, 4 upvotes and 1 downvote show 3. Withdrawing the downvote
                        // shows 4 - 0 = 4.
                        mNoOfUpVotes.setText("" + (thisAnswer.getUpvote() - thisAnswer.getDownvote()));

                        StringBuilder sb = new StringBuilder("https://api.travelqa.example/rest");
                        sb.append("/qna/unvoteQnA.hdfy");

                        Map<String, String> params = new HashMap<>();
                        params.put("userID", mUserId);
                        params.put("userHash", mUserHash);
                        params.put("dataId", "" + thisAnswer.getDataId());

                        CustomRequestPost questionUpVote =
                                new CustomRequestPost(Request.Method.POST, sb.toString(), params,
                                        new Response.Listener<String>() {
                                            @Override
                                            public void onResponse(String response) {
                                                // On success, removes this answer's entry so a
                                                // rebind shows no vote.
                                                for (int i = 0; i < userVoteList.size(); i++) {
                                                    if (userVoteList.get(i).getQnaData_id() == thisAnswer.getDataId()) {
                                                        userVoteList.remove(i);
                                                        break;
                                                    }
                                                }
                                            }
                                        }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // Reselects the down arrow and restores the downvote, so
                                        // the example shows 3 again.
                                        mDownVoteButton.setSelected(true);

                                        // Restore the downvote count for the Answer
                                        thisAnswer.setDownvote(thisAnswer.getDownvote() + 1);
                                        mNoOfUpVotes.setText("" + (thisAnswer.getUpvote() - thisAnswer.getDownvote()));
                                    }
                                });

                        // Adding the request to the queue
                        mRequestQueue.add(questionUpVote);

                    } else if (mUpVoteButton.isSelected()) {
                        // Switch the Answer from Upvoted to Downvoted
                        mUpVoteButton.setSelected(false);
                        // As with the upvote switch, one voteQnA call with voteType downvote
                        // replaces the previous vote.
                        mDownVoteButton.setSelected(true);

                        // Decrement upvotes and increment downvotes for the Answer
                        thisAnswer.setUpvote(thisAnswer.getUpvote() - 1);
                        thisAnswer.setDownvote(thisAnswer.getDownvote() + 1);
                        // For example, 4 upvotes and 0 downvotes show 4, then become 3 and 1,
                        // showing 2.
                        mNoOfUpVotes.setText("" + (thisAnswer.getUpvote() - thisAnswer.getDownvote()));

                        StringBuilder sb = new StringBuilder("https://api.travelqa.example/rest");
                        sb.append("/qna/voteQnA.hdfy");

                        Map<String, String> params = new HashMap<>();
                        params.put("userID", mUserId);
                        params.put("userHash", mUserHash);
                        params.put("dataId", "" + thisAnswer.getDataId());
                        params.put("voteType", "downvote");

                        CustomRequestPost questionUpvote =
                                new CustomRequestPost(Request.Method.POST, sb.toString(), params,
                                        new Response.Listener<String>() {
                                            @Override
                                            public void onResponse(String response) {

                                                // Adding it to the List
                                                QnAVoteResponse qnAVoteResponse = new QnAVoteResponse();
                                                // The cached type must be DOWNVOTE, because the
                                                // binding loop compares against that exact word,
                                                // ignoring case.
                                                qnAVoteResponse.setVote_type("DOWNVOTE");
                                                qnAVoteResponse.setQnaData_id(thisAnswer.getDataId());

                                                if (userVoteList == null || userVoteList.size() <= 0) {
                                                    userVoteList = new ArrayList<QnAVoteResponse>();
                                                }
                                                for (int i = 0; i < userVoteList.size(); i++) {
                                                    if (userVoteList.get(i).getQnaData_id() == thisAnswer.getDataId()) {
                                                        userVoteList.remove(i);
                                                        break;
                                                    }
                                                }
                                                // The old UPVOTE entry was removed above, so this
                                                // answer keeps a single entry.
                                                userVoteList.add(qnAVoteResponse);
                                            }
                                        }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // Restore the upvoted state due to failure of request
                                        mUpVoteButton.setSelected(true);
                                        // Restores the upvoted arrows and reverses both count
                                        // changes, so the example shows 4 again.
                                        mDownVoteButton.setSelected(false);

                                        // Restore the vote counts for the Answer
                                        thisAnswer.setUpvote(thisAnswer.getUpvote() + 1);
                                        thisAnswer.setDownvote(thisAnswer.getDownvote() - 1);
                                        mNoOfUpVotes.setText("" + (thisAnswer.getUpvote() - thisAnswer.getDownvote()));
                                    }
                                });

                        // Adding the request to the queue
                        mRequestQueue.add(questionUpvote);

                    } else {
                        // Mark the answer as downvoted
                        mDownVoteButton.setSelected(true);

                        // Increment the number of downvotes for the answer
                        thisAnswer.setDownvote(thisAnswer.getDownvote() + 1);
                        // For example, 4 upvotes and 0 downvotes show 4, and the new downvote
                        // makes 4 - 1 = 3.
                        mNoOfUpVotes.setText("" + (thisAnswer.getUpvote() - thisAnswer.getDownvote()));

                        StringBuilder sb = new StringBuilder("https://api.travelqa.example/rest");
                        sb.append("/qna/voteQnA.hdfy");

                        Map<String, String> params = new HashMap<>();
                        params.put("userID", mUserId);
                        params.put("userHash", mUserHash);
                        params.put("dataId", "" + thisAnswer.getDataId());
                        params.put("voteType", "downvote");

                        CustomRequestPost questionUpvote =
                                new CustomRequestPost(Request.Method.POST, sb.toString(), params,
                                        new Response.Listener<String>() {
                                            @Override
                                            public void onResponse(String response) {

                                                // Adding it to the List
                                                QnAVoteResponse qnAVoteResponse = new QnAVoteResponse();
                                                qnAVoteResponse.setVote_type("DOWNVOTE");
                                                qnAVoteResponse.setQnaData_id(thisAnswer.getDataId());

                                                if (userVoteList == null || userVoteList.size() <= 0) {
                                                    userVoteList = new ArrayList<QnAVoteResponse>();
                                                }
                                                // There was no earlier vote on this answer, so the
                                                // entry is simply appended.
                                                userVoteList.add(qnAVoteResponse);
                                            }
                                        }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // Revert the downvote due to failure of request
                                        mDownVoteButton.setSelected(false);

                                        // Set the count decrement for the Downvoted Answer
                                        thisAnswer.setDownvote(thisAnswer.getDownvote() - 1);
                                        // Takes back the optimistic downvote, so the example
                                        // returns to showing 4.
                                        mNoOfUpVotes.setText("" + (thisAnswer.getUpvote() - thisAnswer.getDownvote()));
                                    }
                                });

                        // Adding the request to the queue
                        mRequestQueue.add(questionUpvote);
                    }
                }
            });

            // Checking if the answer is the last one then we need to add some space
            if (position == getCount() - 1) {
                // The last row gets extra bottom padding equal to the quick return footer's
                // height, so the footer does not cover it. getDimension gives pixels, dividing by
                // density gives dp, and dipToPixels converts back. For example, 168 px at density
                // 3.0 gives 56 dp and then 168 px again.
                float dp = 6;
                int footerHeight = (int) (getResources().getDimension(R.dimen.q_a_fragment_quick_return_height) / getResources().getDisplayMetrics().density);
                rowView.setPadding(0, dipToPixels(DedicatedQuestionActivity.this, dp), 0, dipToPixels(DedicatedQuestionActivity.this, footerHeight));
            } else {
                // All other rows get only the 6 dp top gap. Their bottom padding is reset to 0, so
                // a recycled former last row loses the footer space.
                float dp = 6;
                int pixels = dipToPixels(DedicatedQuestionActivity.this, dp);
                rowView.setPadding(0, pixels, 0, 0);
            }

            return rowView;
        }
    }

    /**
     * The request code for the Facebook login launch. The Google path uses 101 instead.
     */
    private static final int LOGIN_REQUEST_DEDICATED_QUESTION = 1008;
}
