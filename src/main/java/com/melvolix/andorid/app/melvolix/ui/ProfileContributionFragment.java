/*
 * Shows a user's contributions on a profile page: the first question they asked, the first
 * question they answered and their first review, each under a count heading, with links to
 * activities for the full lists or single items. The profile JSON comes in as a fragment argument.
 * onCreateView parses it, binds the views and starts one GET request. The response is kept in
 * mContributionString and parsed into UserContribution, whose parts go to populateQuestionData,
 * populateAnswerData and populateReviewData. Call order matters: onAttach sets mActivity, which
 * onCreate and onCreateView use, and fetchContributionData sets prefs before any populate method
 * reads it.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.adapters.ReviewPhotosAdapter;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CircleImageView;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.comments.pojo.AnswerResponseVO;
import com.melvolix.comments.pojo.QnAResponseVO;
import com.melvolix.comments.pojo.QuestionResponseVO;
import com.melvolix.comments.pojo.UserContribution;
import com.melvolix.response.pojo.QnAUserDetails;
import com.melvolix.response.pojo.ReviewResponseVO;
import com.melvolix.response.pojo.UserProfileDataResponse;
import com.melvolix.reviews.pojo.Review;
import com.melvolix.reviews.pojo.UserUploadedPhoto;

import java.util.List;

/**
 * Serves as the click listener for every view registered with this; onClick tells the views apart
 * by id.
 */
public class ProfileContributionFragment extends Fragment implements View.OnClickListener{
    private static final String TAG = ProfileContributionFragment.class.getSimpleName();
    /**
     * Section layouts that the populate methods show or hide depending on whether the response
     * holds questions, answers or reviews.
     */
    private LinearLayout mMyQuestionsQuestionLayout, mMyQuestionsAnswerLayout,mMyAnswersQuestionLayout,mMyReviewContentLayout,mMyQuestionsHeadingLayout,mMyAnswersHeadingLayout;
    private TextView mMyQuestionsCount, mMyQuestionsViewAll, mMyQuestionsQuestionAskedDate, mMyQuestion, mMyQuestionsUserMiniBio,
            mMyQuestionsAnswer, mMyAnswersCount, mMyAnswersViewAll, mMyAnswersQuestionAskedBy, mMyAnswersQuestion, mMyAnswersUserMiniBio,
            mMyAnswer, mMyReviewsViewAll, mMyReviewPlaceName, mMyReviewText, mReviewDate, mMyReviewUserMiniBio,mMyReviewsCount, mMyAnswersNoAnswer;
    private CircleImageView mMyQuestionsUserImage, mMyAnswersUserImage, mMyReviewUserImage;
    private RecyclerView mMyReviewImageRecyclerView;
    /**
     * Full question and answer lists from the last response, passed whole to the list activities;
     * both are null until a response has been parsed.
     */
    private QnAResponseVO mAllMyQuestions, mAllMyAnswers;
    private ImageLoader mVolleyImageLoader;
    /**
     * First asked question and first answered question on display; onClick checks them for null
     * because they are set only once the response arrives.
     */
    private QuestionResponseVO mMyQuestionQuestion;
    private QuestionResponseVO mMyAnswerQuestion;
    /**
     * First answer shown under each of those questions; it feeds the bio and image click cases.
     */
    AnswerResponseVO mUserQuestionsAnswer;
    AnswerResponseVO mUserAnswersAnswer;
    private UserProfileDataResponse mUserProfileDataResponse;
    private TrackEvent mTrackEvent;
    private Activity mActivity;
    private ReviewResponseVO mMyReviewResponseVO;
    private CustomProgressDialog mPDialog;
    /**
     * Assigned only in fetchContributionData; the populate methods read its "user_id" entry to
     * tell whether the profile being viewed belongs to the signed-in user.
     */
    SharedPreferences prefs;
    /**
     * Becomes true as soon as the request is queued, not when it completes.
     */
    private boolean apiFired = false;
    /**
     * Raw JSON of the last non-empty response, passed unparsed to MyReviewActivity; it stays null
     * until that response arrives.
     */
    private String mContributionString;

    /**
     * Stores the profile JSON under "user_profile_data" so it survives fragment recreation;
     * onCreateView reads it back under the same key.
     */
    public static ProfileContributionFragment getInstance(String userProfileData){
        ProfileContributionFragment fragmentClass = new ProfileContributionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_profile_data",userProfileData);
        fragmentClass.setArguments(bundle);
        return fragmentClass;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && isResumed()&&!apiFired) {
            showProgressDialog();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mActivity was set in onAttach, which runs before onCreateView, so the tracker gets the
        // host activity.
        mTrackEvent = new TrackEvent(mActivity);
        View view = inflater.inflate(R.layout.profile_contribution_fragment, container, false);
        Bundle bundle = getArguments();
        String userProfileDataString = bundle.getString("user_profile_data");
        Gson gson = new Gson();
        // The rest of the fragment reads the user id and first name from this parsed object.
        mUserProfileDataResponse = gson.fromJson(userProfileDataString,UserProfileDataResponse.class);
        mMyQuestionsHeadingLayout = view.findViewById(R.id.my_questions_heading_layout);
        mMyQuestionsQuestionLayout = view.findViewById(R.id.my_questions_question_layout);
        mMyQuestionsAnswerLayout = view.findViewById(R.id.my_questions_answer_layout);
        mMyAnswersHeadingLayout = view.findViewById(R.id.my_answers_heading_layout);
        mMyAnswersQuestionLayout = view.findViewById(R.id.my_answers_question_layout);
        mMyReviewContentLayout = view.findViewById(R.id.review_content_layout);
        RelativeLayout mAddReviewLayout = view.findViewById(R.id.add_review_layout);
        RelativeLayout mAddQuestionLayout = view.findViewById(R.id.add_question_layout);
        mMyQuestionsCount = view.findViewById(R.id.my_questions_count);
        mMyQuestionsViewAll = view.findViewById(R.id.my_questions_view_all);
        mMyQuestionsQuestionAskedDate = view.findViewById(R.id.my_questions_question_asked_date);
        mMyQuestion = view.findViewById(R.id.my_question);
        mMyQuestionsUserMiniBio = view.findViewById(R.id.my_questions_user_mini_bio);
        mMyQuestionsAnswer = view.findViewById(R.id.my_questions_answer);
        mMyAnswersCount = view.findViewById(R.id.my_answers_count);
        mMyAnswersViewAll = view.findViewById(R.id.my_answers_view_all);
        mMyAnswersQuestionAskedBy = view.findViewById(R.id.my_answers_question_asked_by);
        mMyAnswersQuestion = view.findViewById(R.id.my_answers_question);
        mMyAnswersUserMiniBio = view.findViewById(R.id.my_answers_user_mini_bio);
        mMyAnswer = view.findViewById(R.id.my_answer);
        mMyAnswersNoAnswer = view.findViewById(R.id.my_answers_no_answer);
        mMyReviewsViewAll = view.findViewById(R.id.my_reviews_view_all);
        mMyReviewPlaceName = view.findViewById(R.id.review_place_name);
        mMyReviewUserMiniBio = view.findViewById(R.id.review_user_mini_bio);
        mMyReviewText = view.findViewById(R.id.review_text);
        mReviewDate = view.findViewById(R.id.review_date);
        mMyReviewsCount = view.findViewById(R.id.my_reviews_count);
        mMyQuestionsUserImage = view.findViewById(R.id.my_questions_user_image);
        mMyAnswersUserImage = view.findViewById(R.id.my_answers_user_image);
        mMyReviewUserImage = view.findViewById(R.id.review_user_image);
        mMyReviewImageRecyclerView = view.findViewById(R.id.review_image_recyclerview);
        // Heading layouts start out clickable; the populate methods remove these listeners when a
        // list turns out empty.
        mMyQuestionsHeadingLayout.setOnClickListener(this);
        mMyAnswersHeadingLayout.setOnClickListener(this);
        mMyQuestion.setOnClickListener(this);
        mMyQuestionsUserImage.setOnClickListener(this);
        mMyQuestionsUserMiniBio.setOnClickListener(this);
        mMyQuestionsAnswer.setOnClickListener(this);
        mMyAnswersQuestion.setOnClickListener(this);
        mMyAnswer.setOnClickListener(this);
        mMyAnswersUserMiniBio.setOnClickListener(this);
        mMyAnswersUserImage.setOnClickListener(this);
        mMyAnswersQuestionAskedBy.setOnClickListener(this);
        mMyReviewsViewAll.setOnClickListener(this);
        mAddReviewLayout.setOnClickListener(this);
        mAddQuestionLayout.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mMyReviewImageRecyclerView.setHasFixedSize(true);
        mMyReviewImageRecyclerView.setLayoutManager(linearLayoutManager);
        // A tap on any review photo opens the review list with the whole contribution JSON; the
        // tapped position is not used.
        mMyReviewImageRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(mActivity, mMyReviewImageRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startMyReviewActivity(mContributionString);
            }
            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
        // The dialog is shown before the request is queued so it covers the whole fetch; both
        // response callbacks dismiss it.
        showProgressDialog();
        fetchContributionData();
        return view;
    }
    private void fetchContributionData() {
        Log.d(TAG,"detached fetchcontri: "+isDetached()+" ");
        // The request goes on the app-wide queue held by the Volley singleton, built from the
        // application context.
        RequestQueue requestQueue = VolleyImageSingleton.getInstance(mActivity.getApplicationContext()).getRequestQueue();
        prefs = PreferenceManager.getDefaultSharedPreferences(mActivity.getApplicationContext());
        // Turns the int id into a String by concatenation, to be appended to the query string.
        String userId = "" + mUserProfileDataResponse.getUserProfileData().getIntUserID();
        String userContributionURL = "https://app.travelsite.example/rest/userProfile/getUserContribution.hdfy?appUserID=" + userId;
        CustomRequestGet customRequestGet = new CustomRequestGet(Request.Method.GET, userContributionURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String resultJson) {
                Log.d(TAG,"detached onResponse: "+isDetached()+" ");
                // The fragment may have been detached before the response arrives, and the
                // populate methods call getString and getResources, which need an attached
                // fragment, so the response is dropped in that case.
                if (getActivity()!=null) {
                    if(mPDialog!=null&&mPDialog.isShowing())
                        mPDialog.dismiss();
                    // An empty body leaves every section in its inflated state and
                    // mContributionString unchanged.
                    if (resultJson!=null && !TextUtils.isEmpty(resultJson)) {
                        mContributionString = resultJson;
                        populateContributionData(resultJson);
                    } else {
                        if(mPDialog!=null&&mPDialog.isShowing())
                            mPDialog.dismiss();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // An error only dismisses the dialog; the views keep their layout defaults and
                // there is no retry, since apiFired is already true.
                if(mPDialog!=null&&mPDialog.isShowing())
                    mPDialog.dismiss();
            }
        });
        requestQueue.add(customRequestGet);
        apiFired = true;
    }
    /**
     * Parses the contribution JSON and fills all three sections. The question and answer methods
     * are always called and deal with null lists themselves. Only the first review is shown, but
     * its count comes from the whole list.
     */
    private void populateContributionData(String resultJson) {
        Gson gson = new Gson();
        UserContribution userContribution = gson.fromJson(resultJson, UserContribution.class);
        mAllMyQuestions = userContribution.getContributedQuestions();
        mAllMyAnswers = userContribution.getContributedAnswers();
        populateQuestionData(mAllMyQuestions);
        populateAnswerData(mAllMyAnswers);
        java.util.List<ReviewResponseVO> contributedReview = userContribution.getContributedReview();
        // For example, a list of 4 reviews shows the first one with the heading count "(4)".
        if (contributedReview != null && contributedReview.size() > 0) {
            mMyReviewResponseVO = contributedReview.get(0);
            populateReviewData(mMyReviewResponseVO, contributedReview.size());
        } else {
            // No reviews: the content and view-all are hidden and the heading is built with a
            // count of 0.
            mMyReviewsViewAll.setVisibility(View.GONE);
            mMyReviewContentLayout.setVisibility(View.GONE);
            StringBuilder mReviewCount = new StringBuilder();
            String userId = "" + mUserProfileDataResponse.getUserProfileData().getIntUserID();
            // The stored "user_id" is compared, ignoring case, with the profile's id; a match
            // means the user's own profile, which uses the string resource, while anyone else gets
            // "<first name>'s Reviews (0)".
            if (prefs.getString("user_id", "").equalsIgnoreCase(userId))
                mReviewCount.append(getString(R.string.my_reviews) + "(0)");
            else
                mReviewCount.append(mUserProfileDataResponse.getUserProfileData().getFirstName() + "'s Reviews (0)");
            mMyReviewsCount.setText(mReviewCount.toString());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(TAG,"ondetach");
    }

    /**
     * Builds the heading prefix first and then appends the count: the list size when there are
     * questions, "0)" otherwise.
     */
    private void populateQuestionData(QnAResponseVO allMyQuestions) {
        Log.d(TAG,"populateQuestionData");
        StringBuilder mQuestionCount = new StringBuilder();

                // Same ownership test as for reviews; it picks the resource title or "<first
                // name>'s Questions (".
                String userId = "" + mUserProfileDataResponse.getUserProfileData().getIntUserID();
        if (prefs.getString("user_id", "").equalsIgnoreCase(userId))
            mQuestionCount.append(getString(R.string.my_questions) + "(");
        else
            mQuestionCount.append(mUserProfileDataResponse.getUserProfileData().getFirstName() + "'s Questions (");

        // A null QnAResponseVO and an empty question list are handled the same way: content
        // hidden, count 0, view-all hidden and heading click removed.
        if (allMyQuestions!= null){

                List<QuestionResponseVO> questions = allMyQuestions.getQuestions();
                if (Utils.isNotEmpty(questions)) {
                    mMyQuestionsQuestionLayout.setVisibility(View.VISIBLE);
                    // Only the first question is shown, while the count covers the whole list;
                    // with 3 questions the heading ends in "(3)".
                    mMyQuestionQuestion = questions.get(0);
                    mQuestionCount.append(questions.size() + ")");
                    mMyQuestionsCount.setText(mQuestionCount.toString());
                    long timeMillis = mMyQuestionQuestion.getTimeStamp().getTime();
                    // With minResolution 0, DateUtils gives text relative to now, such as "5
                    // minutes ago" or "2 days ago".
                    mMyQuestionsQuestionAskedDate.setText(DateUtils.getRelativeTimeSpanString(timeMillis, System.currentTimeMillis(), 0L));
                    mMyQuestion.setText(mMyQuestionQuestion.getDataText());
                    // The first answer to the shown question fills the answer text and that
                    // answerer's bio and 70x70 picture.
                    List<AnswerResponseVO> answer = mMyQuestionQuestion.getAnswers();
                    if (Utils.isNotEmpty(answer)) {
                        mUserQuestionsAnswer = answer.get(0);
                        mMyQuestionsAnswer.setText(mUserQuestionsAnswer.getDataText());
                        // The bio arrives as HTML, so Html.fromHtml turns it into styled text
                        // before it is shown.
                        mMyQuestionsUserMiniBio.setText(Html.fromHtml(mUserQuestionsAnswer.getUserDetails().getFormattedUserBio()));
                        mMyQuestionsUserImage.setImageUrl("https://graph.facebook.com/" + mUserQuestionsAnswer.getUserDetails().getApi_user_id() +
                                "/picture?width=70&height=70", mVolleyImageLoader);
                    } else {
                        // No answers to the shown question: the answer row is hidden.
                        mMyQuestionsAnswerLayout.setVisibility(View.GONE);
                    }

                } else {
                    mMyQuestionsQuestionLayout.setVisibility(View.GONE);
                    mQuestionCount.append("0)");
                    mMyQuestionsCount.setText(mQuestionCount.toString());
                    mMyQuestionsViewAll.setVisibility(View.GONE);
                    // With no listener, tapping the heading no longer opens the questions activity
                    // for an empty list.
                    mMyQuestionsHeadingLayout.setOnClickListener(null);
                }

        } else {
            mMyQuestionsQuestionLayout.setVisibility(View.GONE);
            mQuestionCount.append("0)");
            mMyQuestionsCount.setText(mQuestionCount.toString());
            mMyQuestionsViewAll.setVisibility(View.GONE);
            mMyQuestionsHeadingLayout.setOnClickListener(null);
        }
    }
    /**
     * Fills the answered-questions section. The "not answered yet" text is set in both branches up
     * front, but it is made visible only when there is nothing to show.
     */
    private void populateAnswerData(QnAResponseVO allMyAnswers) {
        StringBuilder mAnswerCount = new StringBuilder();
        String userId = "" + mUserProfileDataResponse.getUserProfileData().getIntUserID();
        if (prefs.getString("user_id", "").equalsIgnoreCase(userId)){
            mAnswerCount.append(getString(R.string.my_answers) + "(");
            // Own profile reads "You have " plus the resource text; for others the first name
            // takes the place of "You".
            mMyAnswersNoAnswer.setText("You have " + getString(R.string.not_answered_yet));
        }else {
            mAnswerCount.append(mUserProfileDataResponse.getUserProfileData().getFirstName() + "'s Answers (");
            mMyAnswersNoAnswer.setText(mUserProfileDataResponse.getUserProfileData().getFirstName() + " has " + getString(R.string.not_answered_yet));
        }

        if (allMyAnswers != null) {
            java.util.List<QuestionResponseVO> contributedAnswers = allMyAnswers.getQuestions();
            // Each entry here is a question that the user answered, not an answer object.
            if (contributedAnswers != null && contributedAnswers.size() > 0) {
                mMyAnswersQuestionLayout.setVisibility(View.VISIBLE);
                mMyAnswersNoAnswer.setVisibility(View.GONE);
                mMyAnswerQuestion = contributedAnswers.get(0);
                // Builds the "asked by" line from the question author's first name and the
                // question's place name.
                mMyAnswersQuestionAskedBy.setText(getString(R.string.question_asked_by) + " " + mMyAnswerQuestion.getUserDetails().getUser_first_name() + " " + getString(R.string.about) + " " + mMyAnswerQuestion.getPlaceName());
                mMyAnswersQuestion.setText(mMyAnswerQuestion.getDataText());
                // The count uses the size of the same list whose first entry is shown.
                mMyAnswersCount.setText(mAnswerCount.append(allMyAnswers.getQuestions().size() + ")").toString());
                List<AnswerResponseVO> answer = mMyAnswerQuestion.getAnswers();
                // The first answer to that question is taken as the one displayed, along with the
                // answerer's bio and picture.
                if (answer != null && answer.size() > 0) {
                    mUserAnswersAnswer = answer.get(0);
                    mMyAnswer.setText(mUserAnswersAnswer.getDataText());
                    mMyAnswersUserMiniBio.setText(Html.fromHtml(mUserAnswersAnswer.getUserDetails().getFormattedUserBio()));
                    mMyAnswersUserImage.setImageUrl("https://graph.facebook.com/" + mUserAnswersAnswer.getUserDetails().getApi_user_id() +
                            "/picture?width=70&height=70", mVolleyImageLoader);
                } else {
                    mMyQuestionsAnswerLayout.setVisibility(View.GONE);
                }

            } else{
                // Empty list: the content is hidden, the no-answer text is shown, the count is 0
                // and the heading no longer opens the answers activity.
                mMyAnswersQuestionLayout.setVisibility(View.GONE);
                mMyAnswersNoAnswer.setVisibility(View.VISIBLE);
                mMyAnswersCount.setText(mAnswerCount.append("0)").toString());
                mMyAnswersViewAll.setVisibility(View.GONE);
                mMyAnswersHeadingLayout.setOnClickListener(null);
            }
        } else {
            // Null answer data is treated the same as an empty list.
            mMyAnswersQuestionLayout.setVisibility(View.GONE);
            mMyAnswersNoAnswer.setVisibility(View.VISIBLE);
            mMyAnswersCount.setText(mAnswerCount.append("0)").toString());
            mMyAnswersViewAll.setVisibility(View.GONE);
            mMyAnswersHeadingLayout.setOnClickListener(null);
        }
    }

    /**
     * reviewCount comes from the caller's list size; the heading is set before the review content
     * is checked, so the count shows even when the content is hidden.
     */
    private void populateReviewData(ReviewResponseVO myReviewData, int reviewCount) {
        StringBuilder mReviewCount = new StringBuilder();
        String userId = "" + mUserProfileDataResponse.getUserProfileData().getIntUserID();
        if (prefs.getString("user_id", "").equalsIgnoreCase(userId))
            mReviewCount.append(getString(R.string.my_reviews) + "(" + reviewCount + ")");
        else
            mReviewCount.append(mUserProfileDataResponse.getUserProfileData().getFirstName() + "'s Reviews (" + reviewCount + ")");
        mMyReviewsCount.setText(mReviewCount.toString());

        if (myReviewData != null){
            Review review = myReviewData.getReview();
            if (review != null) {
                mMyReviewContentLayout.setVisibility(View.VISIBLE);
                // The review timestamp is shown as relative time in the same way as the question
                // date.
                mReviewDate.setText(DateUtils.getRelativeTimeSpanString(review.getTimeStamp().getTime(), System.currentTimeMillis(), 0L));
                mMyReviewPlaceName.setText(review.getReviewTypeName());
                mMyReviewText.setText(review.getReviewText());
                // userDetails is captured by the two click listeners below; each opens
                // ProfilePageActivity with the int user id and the api user id as strings.
                QnAUserDetails userDetails = myReviewData.getReview().getUserDetails();
                mMyReviewUserMiniBio.setText(Html.fromHtml(userDetails.getFormattedUserBio()));
                // The picture URL asks for a square of this pixel size; a dimension that resolves
                // to 144 px gives width=144&height=144.
                int fbImageSize = getResources().getDimensionPixelSize(R.dimen.destination_activity_friend_image_size);
                mMyReviewUserImage.setImageUrl("https://graph.facebook.com/" + userDetails.getApi_user_id() + "/picture?width=" + fbImageSize + "&height=" + fbImageSize, mVolleyImageLoader);
                mMyReviewUserImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, ProfilePageActivity.class);
                        intent.putExtra("user_id", "" + userDetails.getInt_user_id());
                        intent.putExtra("fb_user_id", "" + userDetails.getApi_user_id());
                        startActivity(intent);
                    }
                });
                mMyReviewUserMiniBio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, ProfilePageActivity.class);
                        intent.putExtra("user_id", "" + userDetails.getInt_user_id());
                        intent.putExtra("fb_user_id", "" + userDetails.getApi_user_id());
                        startActivity(intent);
                    }
                });

                // Photos go to a horizontal ReviewPhotosAdapter; when there are none the recycler
                // is hidden.
                List<UserUploadedPhoto> uploadedPhotos = myReviewData.getUploadedPhotos();
                if (uploadedPhotos.size() > 0) {
                    ReviewPhotosAdapter reviewImagesAdapter = new ReviewPhotosAdapter(mActivity, uploadedPhotos);
                    mMyReviewImageRecyclerView.setAdapter(reviewImagesAdapter);
                } else {
                    mMyReviewImageRecyclerView.setVisibility(View.GONE);
                }
                // Registers the view-all listener again now that a review is being shown.
                mMyReviewsViewAll.setOnClickListener(this);
            } else {
                mMyReviewsViewAll.setVisibility(View.GONE);
                mMyReviewContentLayout.setVisibility(View.GONE);
            }
        }else {
            mMyReviewsViewAll.setVisibility(View.GONE);
            mMyReviewContentLayout.setVisibility(View.GONE);
        }
    }




    /**
     * Creates the dialog lazily and reuses it after that. It is shown only when not already
     * showing. The dim settings are applied after each show, and FLAG_DIM_BEHIND is what makes
     * dimAmount 0.7 take effect.
     */
    private void showProgressDialog() {
        if(mPDialog==null) {
            mPDialog = CustomProgressDialog.init(mActivity);
            mPDialog.show();
            WindowManager.LayoutParams lp = mPDialog.getWindow().getAttributes();
            lp.dimAmount = 0.7f;
            mPDialog.getWindow().setAttributes(lp);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        else{
            if(!mPDialog.isShowing()) {
                mPDialog.show();
                WindowManager.LayoutParams lp = mPDialog.getWindow().getAttributes();
                lp.dimAmount = 0.7f;
                mPDialog.getWindow().setAttributes(lp);
                mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        // Cancelable, so the back key can close the dialog while the request keeps running.
        mPDialog.setCancelable(true);
    }
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        mActivity = super.getActivity();
        TrackScreen trackScreen = new TrackScreen(mActivity);
        trackScreen.trackScreen(TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The image loader comes from the same singleton as the request queue and needs mActivity
        // from onAttach.
        mVolleyImageLoader = VolleyImageSingleton.getInstance(mActivity.getApplicationContext()).getImageLoader();
    }

    /**
     * Item cases check the first-item fields for null, since those are set only after the
     * response. The heading cases pass the list fields, which are also null before the response
     * arrives.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.my_reviews_view_all:
                startMyReviewActivity(mContributionString);
                break;

            case R.id.my_question:
                if (mMyQuestionQuestion != null)
                    startDedicatedQuestionActivity(mMyQuestionQuestion);
                break;

            case R.id.my_answers_question:
                if (mMyAnswerQuestion != null)
                    startDedicatedQuestionActivity(mMyAnswerQuestion);
                break;

            case R.id.my_questions_answer:
                if (mMyQuestionQuestion != null)
                    startDedicatedAnswerActivity(mMyQuestionQuestion);
                break;

            case R.id.my_answer:
                if (mMyAnswerQuestion != null)
                    startDedicatedAnswerActivity(mMyAnswerQuestion);
                break;

            case R.id.my_answers_question_asked_by:
                if (mMyAnswerQuestion != null)
                    startQuestionAskedByActivity(mMyAnswerQuestion);
                break;

            // The mini bio and the picture both open the answerer's profile.
            case R.id.my_questions_user_mini_bio:
            case R.id.my_questions_user_image:
                if (mUserQuestionsAnswer != null)
                    startUserMiniBioActivity(mUserQuestionsAnswer);
                break;

            case R.id.my_answers_user_mini_bio:
            case R.id.my_answers_user_image:
                if (mUserAnswersAnswer != null)
                    startUserMiniBioActivity(mUserAnswersAnswer);
                break;

            case R.id.my_answers_heading_layout:
                startMyAnswersActivity();
                break;

            case R.id.my_questions_heading_layout:
                startMyQuestionActivity();
                break;

            // Both "add" layouts open TempActivity; the "add_review_question" extra ("review" or
            // "question") tells it which flow to start.
            case R.id.add_review_layout:
                Intent addReviewIntent = new Intent(mActivity, TempActivity.class);
                addReviewIntent.putExtra("add_review_question","review");
                startActivity(addReviewIntent);
                break;

            case R.id.add_question_layout:
                Intent addQuestionIntent = new Intent(mActivity, TempActivity.class);
                addQuestionIntent.putExtra("add_review_question","question");
                startActivity(addQuestionIntent);
                break;
        }
    }
    /**
     * Hands over the unparsed contribution JSON, which may be null before the response arrives.
     */
    private void startMyReviewActivity(String userContribution){
        Intent intent = new Intent(mActivity, MyReviewActivity.class);
        intent.putExtra("userContributionData",userContribution);
        startActivity(intent);
    }

    /**
     * Opens the profile of the person who asked the question, passing their ids as strings and
     * their first name.
     */
    private void startQuestionAskedByActivity(QuestionResponseVO question) {

        mTrackEvent.trackEvent(TAG,TAG,"start profile page activity", "");
        Intent intent = new Intent(mActivity, ProfilePageActivity.class);
        intent.putExtra("user_id", "" + question.getUserDetails().getInt_user_id());
        intent.putExtra("fb_user_id", "" + question.getUserDetails().getApi_user_id());
        intent.putExtra("fb_user_name", question.getUserDetails().getUser_first_name());
        startActivity(intent);
    }

    /**
     * The whole QnAResponseVO goes in as an extra, so its type must be one an Intent can carry.
     */
    private void startMyQuestionActivity() {
        mTrackEvent.trackEvent(TAG,TAG,"start question activity", "");
        Intent myQuestionsIntent = new Intent(getActivity(), MyQuestionsActivity.class);
        myQuestionsIntent.putExtra("allMyQuestions",mAllMyQuestions);
        startActivity(myQuestionsIntent);
    }
    private void startMyAnswersActivity() {
        mTrackEvent.trackEvent(TAG,TAG,"start answer activity", "");
        Intent myAnswersIntent = new Intent(getActivity(), MyAnswersActivity.class);
        myAnswersIntent.putExtra("allMyAnswers",mAllMyAnswers);
        startActivity(myAnswersIntent);
    }

    /**
     * The question id is passed as a String.
     */
    private void startDedicatedQuestionActivity(QuestionResponseVO question) {
        mTrackEvent.trackEvent(TAG,TAG,"start dedicated question activity", "");
        Intent intent = new Intent(getActivity(), DedicatedQuestionActivity.class);
        intent.putExtra("question_id", "" + question.getDataId());
        startActivity(intent);
    }

    /**
     * Opens the answerer's profile with the same three extras that startQuestionAskedByActivity
     * uses.
     */
    private void startUserMiniBioActivity(AnswerResponseVO answer) {
        mTrackEvent.trackEvent(TAG,TAG,"start profile page activity", "");
        Intent intent = new Intent(mActivity, ProfilePageActivity.class);
        intent.putExtra("user_id", "" + answer.getUserDetails().getInt_user_id());
        intent.putExtra("fb_user_id", "" + answer.getUserDetails().getApi_user_id());
        intent.putExtra("fb_user_name", answer.getUserDetails().getUser_first_name());
        startActivity(intent);
    }
    /**
     * Uses the first answer of the question; the parent id becomes "question_id" and the answer's
     * own id becomes "answer_id". Nothing is started when there are no answers.
     */
    private void startDedicatedAnswerActivity(QuestionResponseVO question) {
        mTrackEvent.trackEvent(TAG,TAG,"start dedicated answer activity", "");
        java.util.List<AnswerResponseVO> answerList = question.getAnswers();
        if (answerList != null && answerList.size() > 0) {
            AnswerResponseVO answer = answerList.get(0);
            if (answer != null) {
                Intent dedicatedAnswerIntent = new Intent(mActivity, DedicatedAnswerActivity.class);
                dedicatedAnswerIntent.putExtra("question_id", "" + answer.getParentId());
                dedicatedAnswerIntent.putExtra("answer_id", "" + answer.getDataId());
                startActivity(dedicatedAnswerIntent);
            }
        }
    }


    /**
     * Turns raw touches on the recycler into item click and long-click callbacks, using a
     * GestureDetector to decide what counts as a tap.
     */
    private static class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
        private final GestureDetector mGestureDetector;
        private final OnItemClickListener mListener;


        public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
            mListener = listener;
            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (childView != null && mListener != null) {
                        mListener.onItemLongClick(childView, recyclerView.getChildAdapterPosition(childView));
                    }
                }

            });
        }

        /**
         * Every event is fed to the detector; on a tap, the child under the touch is reported with
         * its adapter position. Returning false means the recycler keeps the event stream, so
         * scrolling still works.
         */
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
            if (childView != null && mListener != null && mGestureDetector.onTouchEvent(motionEvent)) {
                mListener.onItemClick(childView, recyclerView.getChildAdapterPosition(childView));
            }
            return false;
        }

        /**
         * Nothing to do here, because onInterceptTouchEvent never claims the event stream.
         */
        public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
        }

        public void onRequestDisallowInterceptTouchEvent(boolean b) {

        }

        /**
         * Callbacks the fragment implements; the position comes from getChildAdapterPosition.
         */
        public interface OnItemClickListener {
            void onItemClick(View view, int position);

            void onItemLongClick(View view, int position);
        }
    }
}
