/*
 * Shows the questions and answers for one place in a scrolling list, reloaded from the server each
 * time the fragment resumes, and lets the user mark questions helpful, open answers and profiles,
 * and start adding questions or answers. onResume installs an empty adapter and fires the question
 * request. On success the parsed questions go into a new QandAListAdapter, and a second request
 * then fetches the signed-in user's votes and hands them to that adapter so matching rows render
 * as marked. Rows toggle helpful votes optimistically: the shown count changes first, the vote or
 * unvote is sent afterwards, and a failed request rolls the count back. User id and hash come from
 * default shared preferences; when either is empty, a helpful click opens the sign-in dialog
 * instead, and the login callbacks start the login screen through the host activity.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.etiennelawlor.quickreturn.library.enums.QuickReturnViewType;
import com.etiennelawlor.quickreturn.library.listeners.QuickReturnListViewOnScrollListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestPost;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.LogUtils;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CircleImageView;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.comments.pojo.AnswerResponseVO;
import com.melvolix.comments.pojo.QnAResponseVO;
import com.melvolix.comments.pojo.QuestionResponseVO;
import com.melvolix.response.pojo.QnAVoteResponse;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QandAFragment extends Fragment implements View.OnClickListener, InstigateSignInDialog.LoginFacebookListener {

    /**
     * Used as the log tag, the tracked screen name and the first two arguments of every trackEvent
     * call in this fragment.
     */
    public static final String TAG = "QandAFragment";
    /**
     * Request code passed to the host activity's startActivityForResult in both login callbacks,
     * so the login result reaches the activity rather than this fragment's onActivityResult.
     */
    public static final int LOGIN_REQUEST_Q_A_FRAGMENT=1003;


    /**
     * Questions from the last successful response; the same list object backs sampleAdapter, so
     * vote count changes made on these objects show on the next redraw.
     */
    private List<QuestionResponseVO> mQuestionResponseArrayList;
    /**
     * Adapter built from server data; the vote response is applied only when this is non-null. The
     * empty placeholder adapter set in onResume is not stored here.
     */
    private QandAListAdapter sampleAdapter;

    private LinearLayout mQuickReturn;
    /**
     * mNoQuestionImageLayout is shown when the response parses to null and opens the new-question
     * screen when clicked; mNoInternetLayout is shown when the question request fails and holds
     * the retry button.
     */
    private RelativeLayout mNoQuestionImageLayout,mNoInternetLayout;
    private ListView mQandAListView;
    private RequestQueue mRequestQueue;
    private String mPlaceCode;
    private Activity mActivity;
    private CustomProgressDialog mPDialog;
    /**
     * Static, so it is shared by every instance of this fragment; assigned in onCreate and read at
     * click time by the vote handlers and by initializeUserVotes.
     */
    private static SharedPreferences pref;
    private TrackEvent mTrackEvent;
    /**
     * Static image loader from VolleyImageSingleton, used by each row to load the first answerer's
     * profile picture.
     */
    static  ImageLoader volleyImageLoader;


    /**
     * Stores the place code under "place_code" in the arguments bundle; onCreateView reads it back
     * from there, so an instance needs that argument before its view is created.
     */
    public static QandAFragment getInstance(final String placeCode) {
        final QandAFragment fragment = new QandAFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("place_code", placeCode);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Converts density-independent pixels to pixels with the display metrics and truncates to int;
     * for example 6 dp at density 3.0 gives 18 px, and at density 1.5 gives 9 px.
     */
    public static int dipToPixels(final Context context, final float dipValue) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Caches the attached activity; onAttach runs before onCreate, so onCreate and the later
        // callbacks can use mActivity.
        mActivity=super.getActivity();
        new TrackScreen(mActivity).trackScreen(TAG);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Image loader and request queue both come from VolleyImageSingleton; every request this
        // fragment sends goes through mRequestQueue.
        volleyImageLoader= VolleyImageSingleton.getInstance(mActivity).getImageLoader();
        mRequestQueue = VolleyImageSingleton.getInstance(this.mActivity).getRequestQueue();
        pref = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.q_and_destination_layout, container, false);
        mQandAListView = (ListView) view.findViewById(R.id.q_and_a_list);
        mQuickReturn=(LinearLayout)view.findViewById(R.id.quick_return);
        mNoQuestionImageLayout =(RelativeLayout) view.findViewById(R.id.add_question_image_layout);
        mTrackEvent=new TrackEvent(mActivity);
        // The place code from getInstance's bundle; it ends up in every request URL, in tracking
        // labels and in the new-question intent.
        mPlaceCode = getArguments().getString("place_code");


        // Footer quick return: mQuickReturn moves as the list scrolls, with snapping turned off
        // and a minimum footer translation of 150 passed to the library.
        final QuickReturnListViewOnScrollListener scrollListener = new QuickReturnListViewOnScrollListener.Builder(QuickReturnViewType.FOOTER)
                .footer(mQuickReturn)
                .isSnappable(false)
                .minFooterTranslation(150)
                .build();

        mQandAListView.setOnScrollListener(scrollListener);
        mNoQuestionImageLayout.setOnClickListener(this);
        mQuickReturn.setOnClickListener(this);
        mNoInternetLayout=(RelativeLayout) view.findViewById(R.id.no_internet_layout);
        // Starts hidden; only the question request's error listener shows it, and a successful
        // response hides it again.
        mNoInternetLayout.setVisibility(View.GONE);
        Button retryButon=(Button)mNoInternetLayout.findViewById(R.id.retry_button);
        retryButon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mActivity instanceof DestinationDetailActivity){
                    ((DestinationDetailActivity)mActivity).logDestDetailsEventToFirebase("Q&A Tab Retry Clicked ");
                }
                mTrackEvent.trackEvent(TAG,TAG,"no internet","retry");

                // Retry shows the progress dialog and refetches; whichever listener of that
                // request runs dismisses the dialog.
                showProgressDialog();
                fireGetQuestionAnswerAPI(mPlaceCode);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logDebug(TAG,"onReume called");
        // Every resume swaps in an empty adapter, clearing rows from the previous load, and then
        // refetches; the placeholder is replaced once questions arrive.
        mQandAListView.setAdapter(new QandAListAdapter(mActivity,new ArrayList<QuestionResponseVO>(),new ArrayList<QnAVoteResponse>()));

        fireGetQuestionAnswerAPI(mPlaceCode);
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            if (mQandAListView != null) {
                if (mQandAListView.getAdapter() == null) {
                    showProgressDialog();
                }
            } else {
                showProgressDialog();
            }
        }
    }

    private void fireGetQuestionAnswerAPI(String placeCode) {
        // The place code is appended to the query string as given; the body arrives as a String
        // and is parsed with Gson below.
        final CustomRequestGet request = new CustomRequestGet(Request.Method.GET, "https://api.tripguide.example/rest/qna/getDestinationQuestionDetails.hdfy?placeCode=" + placeCode, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The response can arrive after the fragment is detached; getActivity() is then
                // null and no view is touched. The error listener below has no such check.
                if (QandAFragment.this.getActivity() != null) {
                    if (mPDialog != null && mPDialog.isShowing()) {
                        mPDialog.dismiss();
                    }
                    mNoInternetLayout.setVisibility(View.GONE);
                    // Gson returns null for an empty body, which takes the empty-state branch; any
                    // non-null object shows the list and loads its questions.
                    final QnAResponseVO qnaVO = new Gson().fromJson(response, QnAResponseVO.class);
                    if(qnaVO==null) {
                        mQandAListView.setVisibility(View.GONE);
                        mNoQuestionImageLayout.setVisibility(View.VISIBLE);
                    }
                    else{
                        mQandAListView.setVisibility(View.VISIBLE);
                        mNoQuestionImageLayout.setVisibility(View.GONE);
                        // The question adapter is created before the vote request is sent, so
                        // sampleAdapter already exists when the votes come back and can receive
                        // them.
                        initializeQuestionAnswers(qnaVO);
                        initializeUserVotes();
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the dialog is dismissed and the retry layout shown; the list and its
                // adapter are left as they were.
                if (mPDialog != null && mPDialog.isShowing()) {
                    mPDialog.dismiss();
                }
                mNoInternetLayout.setVisibility(View.VISIBLE);
                error.printStackTrace();
            }
        });
        mRequestQueue.add(request);
    }

    /**
     * Replaces the list's adapter with one backed by the response's questions and an empty vote
     * list; dividers are set to zero height, and the spacing between rows comes from the padding
     * set in getView.
     */
    public void initializeQuestionAnswers(final QnAResponseVO qnaResponseVO) {
        this.mQuestionResponseArrayList =qnaResponseVO.getQuestions();
        sampleAdapter = new QandAListAdapter(this.mActivity,this.mQuestionResponseArrayList,new ArrayList<QnAVoteResponse>());
        mQandAListView.setAdapter(sampleAdapter);
        mQandAListView.setDividerHeight(0);
    }


    private void initializeUserVotes() {
        // Both values default to empty strings when no user is signed in; the request is still
        // sent with those empty values.
        final String userId = pref.getString("user_id", "");
        final String userHash = pref.getString("user_hash", "");
        final String placeCode = mPlaceCode;
        final CustomRequestGet request = new CustomRequestGet("https://api.tripguide.example/rest/qna/getDestinationUserQuestionVotes.hdfy?appUserID=" + userId + "&appUserHash=" + userHash + "&placeCode=" + placeCode, new Response.Listener<String>() {

            @Override
            public void onResponse(final String response) {
                // An empty body is ignored; otherwise the parsed list replaces the adapter's vote
                // list and the redraw marks the matching rows.
                if (QandAFragment.this.getActivity() != null && !TextUtils.isEmpty(response)) {
                    final List<QnAVoteResponse> userQuestionUpvoteList = getUserVoteList(response);
                    if(sampleAdapter != null) {
                        sampleAdapter.updateUserVotes(userQuestionUpvoteList);
                        sampleAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, new Response.ErrorListener() {

            // Failures are ignored, so every row keeps its unmarked state from the empty vote
            // list.
            @Override
            public void onErrorResponse(final VolleyError error) {

            }
        });
        mRequestQueue.add(request);
    }

    /**
     * The TypeToken keeps the generic element type that erasure would drop, so Gson builds
     * QnAVoteResponse objects for the list; initializeUserVotes calls this only with a non-empty
     * body.
     */
    public List<QnAVoteResponse> getUserVoteList(final String response) {
        final Type voteresponseList = new TypeToken<ArrayList<QnAVoteResponse>>() {
        }.getType();
        final List<QnAVoteResponse> userVoteList = new Gson().fromJson(response, voteresponseList);
        return userVoteList;
    }

    /**
     * Inner adapter that binds one question per row: the first answer preview, net vote counts,
     * the helpful toggle and the navigation clicks. It reads the fragment's mActivity,
     * mTrackEvent, mPlaceCode and pref directly.
     */
    public class QandAListAdapter extends ArrayAdapter<QuestionResponseVO> {

        /**
         * Context held weakly; the constructor and getView dereference it for fonts, the inflater
         * and string resources.
         */
        WeakReference<Context> contextWeakReference;
        private final RequestQueue mRequestQueue;
        /**
         * Same list that is passed to super, so getCount and get(position) work on the same data.
         */
        private List<QuestionResponseVO> qnaResponseVo;
        /**
         * The current user's vote entries, matched by question id in getView and edited by the
         * helpful click handler and its request callbacks.
         */
        private List<QnAVoteResponse> userQuestionUpvoteList;
        private final Typeface mSemiBoldFont;
        private final Typeface mRegularFont;
        private final Typeface mBariol;


        /**
         * Fonts are loaded once per adapter through FontCache with the application context and
         * applied to every row in getView.
         */
        public QandAListAdapter(final Context context, final List<QuestionResponseVO> qnaResponseVos,List<QnAVoteResponse> userQuestionUpvotes) {

            super(context, R.layout.q_and_a_destination_listitem, qnaResponseVos);
            this.qnaResponseVo = qnaResponseVos;
            this.userQuestionUpvoteList=userQuestionUpvotes;
            this.contextWeakReference = new WeakReference<>(context);
            this.mSemiBoldFont = FontCache.getFont(contextWeakReference.get().getApplicationContext(), "fonts/raleway_semibold.ttf");
            this.mRegularFont = FontCache.getFont(contextWeakReference.get().getApplicationContext(), "fonts/raleway_regular.ttf");
            this.mBariol = FontCache.getFont(contextWeakReference.get().getApplicationContext(), "fonts/Bariol_Regular.otf");
            this.mRequestQueue= VolleyImageSingleton.getInstance(contextWeakReference.get().getApplicationContext()).getRequestQueue();


        }


        /**
         * Only swaps the list reference; the caller must call notifyDataSetChanged to redraw, as
         * initializeUserVotes does.
         */
        public void updateUserVotes(List<QnAVoteResponse> userQuestionUpvoteList){
            this.userQuestionUpvoteList=userQuestionUpvoteList;

        }


        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) contextWeakReference.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View rowView;
            // A recycled row keeps visibility, selection and text from the question it showed
            // before, so the steps below reset each of them before binding this question.
            if(convertView==null)
                rowView= inflater.inflate(R.layout.q_and_a_destination_listitem, parent, false);
            else
                rowView=convertView;


            final QuestionResponseVO questionResponse = qnaResponseVo.get(position);

            final TextView helpfulCountTV=((TextView) rowView.findViewById(R.id.helpful_count));
            final TextView markAsHelpful = ((TextView) rowView.findViewById(R.id.mark_helpful));
            final TextView question = ((TextView) rowView.findViewById(R.id.question));
            final TextView answer = ((TextView) rowView.findViewById(R.id.answer));
            final TextView askedBy=((TextView) rowView.findViewById(R.id.question_asked_by));
            final TextView miniBio = ((TextView) rowView.findViewById(R.id.user_mini_bio));
            final TextView addAnswer = ((TextView) rowView.findViewById(R.id.add_answer));
            final TextView answerUpvotes = ((TextView) rowView.findViewById(R.id.answer_upvotes));
            final TextView viewAnswer = ((TextView) rowView.findViewById(R.id.view_answers));
            final CircleImageView profilePicture = (CircleImageView) rowView.findViewById(R.id.user_image);
            final LinearLayout answerLayout = (LinearLayout) rowView.findViewById(R.id.answer_layout);
            final LinearLayout addAnswerLayout=(LinearLayout) rowView.findViewById(R.id.call_to_action_layout);
            final RelativeLayout firstToAnswerLayout=(RelativeLayout) rowView.findViewById(R.id.first_to_answer_layout);
            final TextView addAnswerTV=((TextView)rowView.findViewById(R.id.add_answer_text));

            // The add-answer view does not take focus, which keeps it from taking focus away from
            // the list rows.
            addAnswer.setFocusable(false);
            addAnswer.setFocusableInTouchMode(false);

            // Defaults for a row with answers; the no-answer branch below flips both layouts.
            addAnswerLayout.setVisibility(View.VISIBLE);
            firstToAnswerLayout.setVisibility(View.GONE);

            helpfulCountTV.setTypeface(mBariol);
            markAsHelpful.setTypeface(mBariol);
            answerUpvotes.setTypeface(mRegularFont);
            question.setTypeface(mSemiBoldFont);
            // Unselected by default; the vote scan below selects it only when a matching upvote
            // entry exists for this question.
            markAsHelpful.setSelected(false);



            // Shows "By first last"; without user details the text is cleared so a recycled row
            // does not keep the previous asker's name.
            if(questionResponse.getUserDetails()!=null)
                askedBy.setText("By "+questionResponse.getUserDetails().getUser_first_name()+" "+questionResponse.getUserDetails().getUser_last_name());
            else
                askedBy.setText("");

            // Net count is upvotes minus downvotes, so 7 up and 2 down shows "5"; the result can
            // be negative.
            helpfulCountTV.setText(""+(questionResponse.getUpvote()-questionResponse.getDownvote()));

            // Only the first answer is previewed, while the total answer count goes in the
            // view-all label; for 3 answers whose first has 4 up and 1 down, the label ends in "
            // (3)" and the upvote text reads "3 Upvotes".
            if(questionResponse.getAnswers()!=null && questionResponse.getAnswers().size()>0){
                final AnswerResponseVO ansResponseVo=questionResponse.getAnswers().get(0);
                final int totalAnswersCount=questionResponse.getAnswers().size();

                final int upvotes = ansResponseVo.getUpvote() - ansResponseVo.getDownvote();
                viewAnswer.setText(contextWeakReference.get().getString(R.string.view_all_answers) + " (" + totalAnswersCount + ")");
                answerUpvotes.setText(upvotes + " Upvotes");
                answer.setText(Html.fromHtml(ansResponseVo.getDataText()));

                // Tapping the preview opens the answer screen with the question id and the
                // previewed answer's id, both passed as strings.
                answerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mActivity instanceof DestinationDetailActivity) {
                            ((DestinationDetailActivity) mActivity).logDestDetailsEventToFirebase("Q&A Tab  Answer Clicked");
                        }
                        mTrackEvent.trackEvent(TAG,TAG,"answer click","destination:"+mPlaceCode);
                        final Intent dedicatedAnswerActivityIntent = new Intent(mActivity, DedicatedAnswerActivity.class);
                        dedicatedAnswerActivityIntent.putExtra("question_id", "" + questionResponse.getDataId());
                        dedicatedAnswerActivityIntent.putExtra("answer_id", "" + ansResponseVo.getDataId());
                        mActivity.startActivity(dedicatedAnswerActivityIntent);
                    }
                });
                // The answer's user details are read without a null check, unlike the question's
                // user details above.
                miniBio.setText(Html.fromHtml(ansResponseVo.getUserDetails().getFormattedUserBio()));
                answerLayout.setVisibility(View.VISIBLE);
                viewAnswer.setVisibility(View.VISIBLE);
                // The profile picture URL is built from the answerer's api user id with a 70 by 70
                // size and loaded through the shared image loader.
                profilePicture.setImageUrl("https://graph.facebook.com/"+ansResponseVo.getUserDetails().getApi_user_id()+"/picture?width=70&height=70",volleyImageLoader);
            }
            else{
                // No answers: the preview, view-all and add-answer areas are hidden and the
                // first-to-answer prompt is shown, its text being the answer_first string followed
                // by a bold "Answer" rendered from HTML.
                answerLayout.setVisibility(View.GONE);
                viewAnswer.setVisibility(View.GONE);
                addAnswerLayout.setVisibility(View.GONE);
                firstToAnswerLayout.setVisibility(View.VISIBLE);
                addAnswerTV.setText(Html.fromHtml(contextWeakReference.get().getString(R.string.answer_first) + " <" + "b" + ">Answer</" + "b" + ">"));
            }
            question.setText(questionResponse.getDataText());

           // Scans the vote list for this question's id with a vote type of "upvote" compared
           // case-insensitively, so both the "upvote" entries added on rollback and the "UPVOTE"
           // entries added on success count; it stops at the first match.
           if(this.userQuestionUpvoteList!=null)
                for (int i = 0; i < this.userQuestionUpvoteList.size(); i++) {
                    if (this.userQuestionUpvoteList.get(i).getQnaData_id() == questionResponse.getDataId() && this.userQuestionUpvoteList.get(i).getVote_type().equalsIgnoreCase("upvote")) {
                        markAsHelpful.setSelected(true);
                        break;
                    }

                }

            markAsHelpful.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Credentials are read at click time, so signing in after the list was drawn
                    // takes effect without a redraw.
                    final String userHash = pref.getString("user_hash", "");
                    final String userId = pref.getString("user_id", "");
                    if (!TextUtils.isEmpty(userHash) && !TextUtils.isEmpty(userId)) {
                        // The selected state stands for the current vote: selected sends an
                        // unvote, unselected sends an upvote.
                        if (markAsHelpful.isSelected()) {

                            if(mActivity instanceof DestinationDetailActivity){
                                ((DestinationDetailActivity)mActivity).logDestDetailsEventToFirebase("Q&A Tab Question Not Helpful Clicked");
                            }
                            mTrackEvent.trackEvent(TAG,TAG,"question not helpful","destination:"+mPlaceCode);

                            //delete the entry
                            for (int i = 0; i < userQuestionUpvoteList.size(); i++) {
                                if (userQuestionUpvoteList.get(i).getQnaData_id() == questionResponse.getDataId()) {
                                    userQuestionUpvoteList.remove(i);
                                    break;
                                }
                            }
                            markAsHelpful.setSelected(false);
                            // The count changes locally before the server replies; the error
                            // listener below adds the point back.
                            questionResponse.setUpvote(questionResponse.getUpvote() - 1);
                            helpfulCountTV.setText(""+(questionResponse.getUpvote()-questionResponse.getDownvote()));

                            // The unvote POST carries userID, userHash and dataId, with no vote
                            // type.
                            final StringBuilder UNVOTE_QNA_URL = new StringBuilder("https://api.tripguide.example/rest/qna/unvoteQnA.hdfy");

                            final Map<String, String> postMap = new HashMap<>();
                            postMap.put("userID", userId);
                            postMap.put("userHash", userHash);
                            postMap.put("dataId", "" + questionResponse.getDataId());
                            final CustomRequestPost request = new CustomRequestPost(Request.Method.POST, UNVOTE_QNA_URL.toString(), postMap, new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    // Success only logs; the local list and count were already
                                    // updated before sending.
                                    LogUtils.logDebug(TAG, " aila");
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {

                                    // Restores the upvoted state after a failed unvote: adds
                                    // the point back and re-adds a lowercase "upvote" entry, and
                                    // the redraw re-highlights the question's own row.
                                    questionResponse.setUpvote(questionResponse.getUpvote() + 1);

                                    final QnAVoteResponse vote = new QnAVoteResponse();
                                    vote.setQnaData_id(questionResponse.getDataId());
                                    vote.setVote_type("upvote");
                                    userQuestionUpvoteList.add(vote);
                                    QandAListAdapter.this.notifyDataSetChanged();
                                }
                            });
                            mRequestQueue.add(request);
                        } else {
                            if(mActivity instanceof DestinationDetailActivity){
                                ((DestinationDetailActivity)mActivity).logDestDetailsEventToFirebase("Q&A Tab Question Helpful Clicked");
                            }
                            mTrackEvent.trackEvent(TAG,TAG,"question helpful","destination:"+mPlaceCode);
                            // Marked before the request; the matching vote entry is added to the
                            // list only in the success listener.
                            markAsHelpful.setSelected(true);

                            questionResponse.setUpvote(questionResponse.getUpvote() + 1);
                            helpfulCountTV.setText(""+(questionResponse.getUpvote()-questionResponse.getDownvote()));

                            final StringBuilder VOTE_ON_QNA_URL = new StringBuilder("https://api.tripguide.example/rest/qna/voteQnA.hdfy");

                            final Map<String, String> postMap = new HashMap<>();

                            postMap.put("userID", userId);
                            postMap.put("userHash", userHash);
                            postMap.put("dataId", "" + questionResponse.getDataId());
                            // Unlike the unvote request, this POST also carries voteType "upvote".
                            postMap.put("voteType", "upvote");

                            final CustomRequestPost request = new CustomRequestPost(Request.Method.POST, VOTE_ON_QNA_URL.toString(), postMap, new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    if (QandAFragment.this.getActivity() != null) {
                                        final QnAVoteResponse vote = new QnAVoteResponse();
                                        vote.setVote_type("UPVOTE");
                                        vote.setQnaData_id(questionResponse.getDataId());
                                        // A null or empty list is replaced by a new ArrayList on
                                        // the adapter's field; the added entry keeps this row
                                        // marked on later redraws.
                                        if (userQuestionUpvoteList == null || userQuestionUpvoteList.size() <= 0) {
                                            userQuestionUpvoteList = new ArrayList<QnAVoteResponse>();
                                        }
                                        userQuestionUpvoteList.add(vote);
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Rolls back the optimistic increment; the redraw recomputes
                                    // the label from the count and the selection from the vote
                                    // list, which holds no entry for this question, so the row
                                    // shows unmarked.
                                    questionResponse.setUpvote(questionResponse.getUpvote() - 1);
                                    QandAListAdapter.this.notifyDataSetChanged();

                                }
                            });
                            mRequestQueue.add(request);
                        }
                    } else {
                        if(mActivity instanceof DestinationDetailActivity){
                            ((DestinationDetailActivity)mActivity).logDestDetailsEventToFirebase("Q&A Tab Question Helpful Clicked , not signed in");
                        }
                        mTrackEvent.trackEvent(TAG,TAG,"question helpful","destination:"+mPlaceCode+", not signed in");
                        // Not signed in: the sign-in dialog opens and no vote state or count is
                        // changed.
                        final InstigateSignInDialog signInDialog = InstigateSignInDialog.newInstance();
                        signInDialog.show(getActivity().getSupportFragmentManager(), "instigateSignIn");
                    }
                }
            });

            // First-to-answer and add-answer open the same new-answer screen with the question id,
            // its text and the question's own destination as place code, rather than mPlaceCode.
            firstToAnswerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mActivity instanceof DestinationDetailActivity){
                        ((DestinationDetailActivity)mActivity).logDestDetailsEventToFirebase("Q&A Tab First To Answer Clicked ");
                    }
                    mTrackEvent.trackEvent(TAG,TAG,"first to answer","destination:"+mPlaceCode);

                    final Intent addAnswerActivityIntent = new Intent(mActivity, QandANewAnswerActivity.class);
                    addAnswerActivityIntent.putExtra("new_answer_parent_id", "" + questionResponse.getDataId());
                    addAnswerActivityIntent.putExtra("question_text", questionResponse.getDataText());
                    addAnswerActivityIntent.putExtra("new_question_place_code", questionResponse.getDestination());

                    mActivity.startActivity(addAnswerActivityIntent);
                }
            });

            addAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if(mActivity instanceof DestinationDetailActivity){
                        ((DestinationDetailActivity)mActivity).logDestDetailsEventToFirebase("Q&A Tab Add Answer Clicked ");
                    }
                    mTrackEvent.trackEvent(TAG,TAG,"add answer","destination:"+mPlaceCode);
                    final Intent addAnswerActivityIntent = new Intent(mActivity, QandANewAnswerActivity.class);
                    addAnswerActivityIntent.putExtra("new_answer_parent_id", "" + questionResponse.getDataId());
                    addAnswerActivityIntent.putExtra("question_text", questionResponse.getDataText());
                    addAnswerActivityIntent.putExtra("new_question_place_code", questionResponse.getDestination());
                    mActivity.startActivity(addAnswerActivityIntent);
                }
            });

            // View-all and the question text both open the dedicated question screen with only the
            // question id.
            viewAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if(mActivity instanceof DestinationDetailActivity){
                        ((DestinationDetailActivity)mActivity).logDestDetailsEventToFirebase("Q&A Tab View All Answer Clicked ");
                    }
                    mTrackEvent.trackEvent(TAG,TAG,"view all answer","destination:"+mPlaceCode);
                    final Intent dedicatedQuestionActivityIntent = new Intent(mActivity, DedicatedQuestionActivity.class);
                    dedicatedQuestionActivityIntent.putExtra("question_id", "" + questionResponse.getDataId());
                    mActivity.startActivity(dedicatedQuestionActivityIntent);
                }
            });

            question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mActivity instanceof DestinationDetailActivity){
                        ((DestinationDetailActivity)mActivity).logDestDetailsEventToFirebase("Q&A Tab Open Dedicated Question Activity");
                    }
                    mTrackEvent.trackEvent(TAG,TAG,"open dedicated question activity","destination:"+mPlaceCode);
                    final Intent dedicatedQuestionActivityIntent = new Intent(mActivity, DedicatedQuestionActivity.class);
                    dedicatedQuestionActivityIntent.putExtra("question_id", "" + questionResponse.getDataId());
                    mActivity.startActivity(dedicatedQuestionActivityIntent);
                }
            });

            miniBio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mActivity instanceof DestinationDetailActivity){
                        ((DestinationDetailActivity)mActivity).logDestDetailsEventToFirebase("Q&A Tab Answer Open Profile");
                    }
                    mTrackEvent.trackEvent(TAG,TAG,"open profile","destination:"+mPlaceCode);
                    // Opens the profile of the first answer's author, reading answers.get(0) again
                    // at click time.
                    final Intent profileActivityIntent = new Intent(getActivity(), ProfilePageActivity.class);
                    profileActivityIntent.putExtra("user_id", ""+questionResponse.getAnswers().get(0).getUserDetails().getInt_user_id());
                    profileActivityIntent.putExtra("fb_user_id", ""+questionResponse.getAnswers().get(0).getUserDetails().getApi_user_id());
                    profileActivityIntent.putExtra("fb_user_name", questionResponse.getAnswers().get(0).getUserDetails().getUser_first_name());
                    mActivity.startActivity(profileActivityIntent);
                }
            });

            askedBy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mActivity instanceof DestinationDetailActivity){
                        ((DestinationDetailActivity)mActivity).logDestDetailsEventToFirebase("Q&A Tab Question Open Profile ");
                    }
                    // The Firebase event is logged before this check; the tracking event and
                    // navigation are skipped when the question has no user details.
                    if (questionResponse.getUserDetails() == null) {
                        return;
                    }
                    mTrackEvent.trackEvent(TAG,TAG,"open profile","destination:"+mPlaceCode);
                    final Intent profileActivityIntent = new Intent(getActivity(), ProfilePageActivity.class);
                    profileActivityIntent.putExtra("user_id", ""+questionResponse.getUserDetails().getInt_user_id());
                    profileActivityIntent.putExtra("fb_user_id", ""+questionResponse.getUserDetails().getApi_user_id());
                    profileActivityIntent.putExtra("fb_user_name", questionResponse.getUserDetails().getUser_first_name());
                    mActivity.startActivity(profileActivityIntent);
                }
            });

            // The last row gets extra bottom padding so the quick return footer does not cover it
            if (position == this.getCount() - 1) {
                // getDimension returns pixels, and dividing by density gives dp, which dipToPixels
                // turns back into pixels; for example a 112 px dimension at density 2.0 gives 56,
                // then 112 px of bottom padding. Every row gets 6 dp of top padding.
                final int height=(int)(getResources().getDimension(R.dimen.q_a_fragment_quick_return_height)/getResources().getDisplayMetrics().density);
                rowView.setPadding(0, dipToPixels(QandAFragment.this.getActivity(), 6), 0, dipToPixels(QandAFragment.this.getActivity(), height));
            } else {
                rowView.setPadding(0, dipToPixels(QandAFragment.this.getActivity(), 6), 0, 0);
            }

            return rowView;
        }

    }

    /**
     * Creates the dialog on first use and reuses it later; each time it is shown, a 0.7 dim with
     * FLAG_DIM_BEHIND is applied to its window. When it is already showing, only the cancelable
     * flag is set.
     */
    private void showProgressDialog(){
        if (mPDialog == null) {
            mPDialog = CustomProgressDialog.init(mActivity);
            mPDialog.show();
            final WindowManager.LayoutParams lp = mPDialog.getWindow().getAttributes();
            lp.dimAmount = 0.7f;
            mPDialog.getWindow().setAttributes(lp);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        else if(!mPDialog.isShowing()) {
            mPDialog.show();
            final WindowManager.LayoutParams lp = mPDialog.getWindow().getAttributes();
            lp.dimAmount = 0.7f;
            mPDialog.getWindow().setAttributes(lp);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mPDialog.setCancelable(true);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void loginFromFacebook() {
        final Intent intent = new Intent(getActivity(), LoginScreen.class);
        this.getActivity().startActivityForResult(intent, LOGIN_REQUEST_Q_A_FRAGMENT);
    }

    @Override
    public void loginFromGoogle() {
        final Intent intentGoogle = new Intent(getActivity(), LoginScreen.class);
        this.getActivity().startActivityForResult(intentGoogle, LOGIN_REQUEST_Q_A_FRAGMENT);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.add_question_image_layout:
            case R.id.quick_return:{
                if(mActivity instanceof DestinationDetailActivity){
                    ((DestinationDetailActivity)mActivity).logDestDetailsEventToFirebase("Q&A Tab Add Question Clicked");
                }
                mTrackEvent.trackEvent(TAG,TAG,"add question","destination:" + mPlaceCode);
                final Intent addQuestionActivity = new Intent(mActivity,QandANewQuestionActivity.class);
                addQuestionActivity.putExtra("place_code",mPlaceCode);
                startActivity(addQuestionActivity);
            }
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
