/*
 * Shows one question about a place together with its first answer, or prompts the user to answer
 * or ask when there is none. getInstance packs the question JSON, the page kind and the place code
 * and name into the fragment arguments. onCreateView reads the login state and parses the JSON
 * into mQuestionResponseVo, which must happen before onViewCreated binds the views and calls
 * loadQuestionAnswerData to pick one of three layouts. Clicks go through onClick by view id, or
 * through per-view listeners: each logs an event to the host activity when it is a known type and
 * then starts the matching question, answer, profile or list activity.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CircleImageView;
import com.melvolix.comments.pojo.AnswerResponseVO;
import com.melvolix.comments.pojo.QuestionResponseVO;

public class QuestionFragment extends Fragment implements View.OnClickListener{

    /**
     * Parsed question with its answers; stays null when parsing throws, and every branch below
     * checks it before use.
     */
    private QuestionResponseVO mQuestionResponseVo;

    private TextView questionViewAll;
    /**
     * questionOf holds the page kind ("question_of" argument), compared case-insensitively against
     * the state, country and attractions strings.
     */
    private String questionOf, mUserHash, mUserId;
    private Typeface mSemiBoldFont;
    private LinearLayout mQuesAnsLayout;

    private ImageLoader mVolleyImageLoader;
    private boolean mIsLoggedIn;
    private SharedPreferences mPrefs;

    public QuestionFragment() {
    }

    /**
     * Everything travels as strings in the arguments Bundle, so the fragment can be recreated by
     * the framework with the same data; question_content is expected to be JSON for
     * QuestionResponseVO.
     */
    public static QuestionFragment getInstance(String question_content, String questionOf,
                                               String placeCode, String placeName){
        Bundle bundle = new Bundle();
        bundle.putString("question_content", question_content);
        bundle.putString("question_of", questionOf);
        bundle.putString("place_code", placeCode);
        bundle.putString("place_name", placeName);
        QuestionFragment questionFragment = new QuestionFragment();
        questionFragment.setArguments(bundle);
        return questionFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Gson gson = new Gson();
        // mPrefs must be set before isUserLoggedIn, which reads from it.
        mPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        isUserLoggedIn();
        try {
            questionOf = getArguments().getString("question_of");
            // A JsonSyntaxException is caught and printed, leaving mQuestionResponseVo unset so
            // the view falls back to the "be the first to ask" layout.
            mQuestionResponseVo = gson.fromJson(getArguments().getString("question_content"),
                QuestionResponseVO.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        View view = inflater.inflate(R.layout.question_fragment_layout, container, false);
        return view;
    }

    /**
     * Reloads the stored user hash and id; missing keys default to "" and count as logged out.
     */
    private void isUserLoggedIn(){
        mUserHash = mPrefs.getString("user_hash", "");
        mUserId = mPrefs.getString("user_id", "");
        // Both values must be non-empty; a hash without an id, or the reverse, still gives false.
        mIsLoggedIn = !TextUtils.isEmpty(mUserHash) && !TextUtils.isEmpty(mUserId);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-read on every resume so a login or logout in another screen is picked up when the
        // user returns.
        isUserLoggedIn();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        questionViewAll = (TextView) view.findViewById(R.id.view_all_question_answers);
        questionViewAll.setOnClickListener(this);
        mQuesAnsLayout = (LinearLayout) view.findViewById(R.id.question_answer_layout);
        RelativeLayout firstToQuestionLayout = (RelativeLayout) view.findViewById(R.id.first_to_question_layout);
        firstToQuestionLayout.setOnClickListener(this);
        // The image loader and font are fetched before loadQuestionAnswerData, which uses both.
        mVolleyImageLoader = VolleyImageSingleton.getInstance(getActivity().getApplicationContext()).getImageLoader();
        mSemiBoldFont = FontCache.getFont(getActivity().getApplicationContext(), "fonts/raleway_semibold.ttf");
        loadQuestionAnswerData(view);
    }

    /**
     * Chooses among three states: an answered question (first answer shown), an unanswered
     * question (answer-first prompt) and no question (ask-first prompt); each state sets the
     * visibility of every section explicitly so no leftover layout shows through.
     */
    private void loadQuestionAnswerData(View view){
        mQuesAnsLayout.setVisibility(View.VISIBLE);
        TextView question  = (TextView) view.findViewById(R.id.question);
        question.setOnClickListener(this);
        TextView headLine = (TextView) view.findViewById(R.id.destination_questions_headline);
        headLine.setTypeface(mSemiBoldFont);
        RelativeLayout firstToAnswerLayout = (RelativeLayout) view.findViewById(R.id.first_to_answer_layout);
        RelativeLayout firstToQuestionLayout = (RelativeLayout) view.findViewById(R.id.first_to_question_layout);
        LinearLayout continerLayout = (LinearLayout) view.findViewById(R.id.answer_layout);
        final RelativeLayout addQuestionLayout  = (RelativeLayout) view.findViewById(R.id.new_question_layout);
        addQuestionLayout.setOnClickListener(this);
        if(mQuestionResponseVo != null){
            // Only a state page shows "view all"; country and attractions hide it, and any other
            // value leaves the layout default.
            if(questionOf.equalsIgnoreCase(getString(R.string.state))){
                questionViewAll.setVisibility(View.VISIBLE);
            }else if(questionOf.equalsIgnoreCase(getString(R.string.country))){
                questionViewAll.setVisibility(View.GONE);
            }else if(questionOf.equalsIgnoreCase(getString(R.string.attractions))){
                questionViewAll.setVisibility(View.GONE);
            }
            question.setText(mQuestionResponseVo.getDataText());

            // Only the answer at index 0 is displayed, even when the list holds several.
            if(mQuestionResponseVo.getAnswers().size() > 0){
                continerLayout.setVisibility(View.VISIBLE);

                question.setVisibility(View.VISIBLE);

                firstToAnswerLayout.setVisibility(View.GONE);
                firstToQuestionLayout.setVisibility(View.GONE);
                addQuestionLayout.setVisibility(View.VISIBLE);


                final AnswerResponseVO answer = mQuestionResponseVo.getAnswers().get(0);
                TextView answerText = (TextView) view.findViewById(R.id.answer);
                TextView userMiniBio = (TextView) view.findViewById(R.id.user_mini_bio);
                CircleImageView userImage = (CircleImageView) view.findViewById(R.id.user_image);

                userMiniBio.setText(Html.fromHtml(answer.getUserDetails().getFormattedUserBio()));
                answerText.setText(answer.getDataText());
                // The avatar URL is built from the answerer's api user id with a fixed 70x70 size
                // and loaded through the shared Volley image loader.
                userImage.setImageUrl("https://graph.facebook.com/"
                                + answer.getUserDetails().getApi_user_id()
                                + "/picture?width=70&height=70",
                                mVolleyImageLoader);
                // Tapping anywhere on the question/answer block opens the full question; the "" +
                // turns the id into the string extra the target reads.
                mQuesAnsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), DedicatedQuestionActivity.class);
                        intent.putExtra("question_id", "" + mQuestionResponseVo.getDataId());
                        startActivity(intent);
                    }
                });
                // The bio opens the answerer's profile with the internal id, external id and first
                // name.
                userMiniBio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ProfilePageActivity.class);
                        String intUserId = answer.getUserDetails().getInt_user_id() + "";
                        String fbUserId = answer.getUserDetails().getApi_user_id() + "";
                        String firstName = answer.getUserDetails().getUser_first_name();
                        intent.putExtra("user_id",  intUserId);
                        intent.putExtra("fb_user_id", fbUserId);
                        intent.putExtra("fb_user_name", firstName);
                        startActivity(intent);
                    }
                });
                // Same as the bio tap but without the first name extra.
                userImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ProfilePageActivity.class);
                        String intUserId = answer.getUserDetails().getInt_user_id() + "";
                        String fbUserId = answer.getUserDetails().getApi_user_id() + "";
                        intent.putExtra("user_id",  intUserId);
                        intent.putExtra("fb_user_id", fbUserId);
                        startActivity(intent);
                    }
                });
            }else{
                question.setVisibility(View.VISIBLE);
                firstToAnswerLayout.setVisibility(View.VISIBLE);
                firstToQuestionLayout.setVisibility(View.GONE);
                addQuestionLayout.setVisibility(View.VISIBLE);

                continerLayout.setVisibility(View.GONE);
                TextView addAnswer = (TextView) view.findViewById(R.id.add_answer);
                // The prompt is the answer_first string followed by " Answer"; the span starts at
                // the length of answer_first, so only the " Answer" part is red. For example, a
                // 15-character answer_first gives 22 characters in total and colours 15..22.
                SpannableString addAnswerToString = new SpannableString(getString(R.string.answer_first) + " Answer");
                addAnswerToString.setSpan(new ForegroundColorSpan(Color.RED), getString(R.string.answer_first).length(), addAnswerToString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                addAnswer.setText(addAnswerToString);
                // Passes the question id, its text and the place code so the new answer screen can
                // attach the answer to this question.
                firstToAnswerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), QandANewAnswerActivity.class);
                        intent.putExtra("new_answer_parent_id", ""+ mQuestionResponseVo.getDataId());
                        intent.putExtra("question_text", mQuestionResponseVo.getDataText());
                        intent.putExtra("new_question_place_code", getArguments().getString("place_code"));
                        startActivity(intent);
                    }
                });
            }
        }else{
            // No parsed question: only the ask-first prompt stays visible.
            firstToAnswerLayout.setVisibility(View.GONE);
            firstToQuestionLayout.setVisibility(View.VISIBLE);
            question.setVisibility(View.GONE);
            addQuestionLayout.setVisibility(View.GONE);

            TextView beFirstToAskTv = (TextView) view.findViewById(R.id.add_question);
            beFirstToAskTv.setText(getString(R.string.be_first_ask));

            questionViewAll.setVisibility(View.GONE);
            continerLayout.setVisibility(View.GONE);
            question.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View view) {

        // Dispatches taps for the views registered with this as listener; tapping the question
        // does nothing when no question was parsed.
        switch (view.getId()){
        case R.id.view_all_question_answers:
            sendQusetionLog("Question View All Clicked");
            // Only a state page navigates; country and attractions log the tap and stop.
            if(questionOf.equalsIgnoreCase(getString(R.string.state))){
                /**
                 * Only the state page opens the full question list.
                 */
                Intent intent = new Intent(getActivity(), StateDetailActivity.class);
                // Opens the state screen with the integer 4 under "value", the place code and the
                // place name from the parsed question.
                intent.putExtra("value", 4);
                intent.putExtra("state_code", getArguments().getString("place_code"));
                intent.putExtra("state_name",  mQuestionResponseVo.getPlaceName());
                startActivity(intent);
            }else if(questionOf.equalsIgnoreCase(getString(R.string.country))){

            }else if(questionOf.equalsIgnoreCase(getString(R.string.attractions))){

            }
            break;
        case R.id.first_to_question_layout:
            // Both the ask-first prompt and the add-question row lead to the same new-question
            // screen.
            sendQusetionLog("Be The First To Answer Clicked");
            addQuestion();
            break;
        case R.id.new_question_layout:
            sendQusetionLog("Add Question Clicked");
            addQuestion();
            break;
        case R.id.question:
            if(mQuestionResponseVo != null){
                sendQusetionLog("Question Clicked");
                openQuestion();
            }
            break;
        }
    }

    /**
     * Sends the event name to the host activity's own logging method; hosts of any other type get
     * no log.
     */
    private void sendQusetionLog(String qna){
        if (getActivity() instanceof ThingsToDoFullscreenActivity) {
            ((ThingsToDoFullscreenActivity)getActivity()).logAttractionEventToFirebase(qna);
        } else if (getActivity() instanceof StateActivity) {
            ((StateActivity)getActivity()).logStateEventToFirebase(qna);
        } else if (getActivity() instanceof CountryOverviewActivity) {
            ((CountryOverviewActivity) getActivity()).logCountryEventEventToFirebase(qna);
        }
    }

    /**
     * Only the place code is passed, so the new question is tied to the place this fragment was
     * built for.
     */
    private void addQuestion(){
        Intent intent = new Intent(getActivity(), QandANewQuestionActivity.class);
        intent.putExtra("place_code", getArguments().getString("place_code"));
        startActivity(intent);
    }

    private void openQuestion(){
        Intent intent = new Intent(getActivity(), DedicatedQuestionActivity.class);
        intent.putExtra("question_id", "" + mQuestionResponseVo.getDataId());
        startActivity(intent);
    }
}
