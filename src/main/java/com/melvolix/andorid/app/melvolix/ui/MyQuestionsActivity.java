/*
 * Shows one user's questions, which arrive serialized in the launching intent; each row shows
 * either the question's first answer or a prompt to answer first. onCreate reads the intent extra
 * and sets up the action bar. initialize then takes the asker's ids from the first question, picks
 * the title and attaches the inner adapter, so the asker id that getView compares against is
 * already set before any row is drawn. The adapter builds rows using the activity's image loader,
 * preferences and asker id. Taps on row parts open question, answer, profile or new-answer
 * screens, with the ids passed as string extras.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.crashlytics.android.Crashlytics;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CircleImageView;
import com.melvolix.comments.pojo.AnswerResponseVO;
import com.melvolix.comments.pojo.QnAResponseVO;
import com.melvolix.comments.pojo.QuestionResponseVO;

import java.lang.ref.WeakReference;
import java.util.List;

public class MyQuestionsActivity extends AppCompatActivity {

    private ListView mMyQuestionListView;
    private ImageLoader volleyImageLoader;
    private SharedPreferences mPref;
    /**
     * Questions taken from the intent; the list inside it becomes the adapter's backing list.
     */
    QnAResponseVO mAllMyQuestions;
    /**
     * Numeric id of the asker, copied from the first question. It stays 0 when the list is empty
     * and is compared as a string with the stored user id.
     */
    private int mQuestionIntUserId;
    private String mQuestionApiUserId;
    private MyQuestionsAdapter mQuestionAdapter;

    public static final String TAG = "MyQuestionsActivity";
    /**
     * This method converts density independent pixels to device specific pixels.
     *
     * @param context  Context of the activity which calls this method.
     * @param dp       Density independent pixels.
     * @return         Device specific pixels.
     */
    public static int dipToPixels(Context context, float dp){
        // applyDimension multiplies by the display density and the cast truncates, so 6dp at
        // density 2.75 gives 16.5, returned as 16.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_questions);

        // Shared image loader that every row's avatar view fetches through.
        volleyImageLoader = VolleyImageSingleton.getInstance(getApplicationContext()).getImageLoader();

        // Default preferences hold the signed-in user's id under "user_id", which is read for the
        // owner check here and in getView.
        mPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        mMyQuestionListView = (ListView) findViewById(R.id.my_questions_list_view);
        // Precondition: the intent carries a QnAResponseVO under "allMyQuestions", because
        // initialize calls a method on it with no null check.
        mAllMyQuestions = (QnAResponseVO) getIntent().getSerializableExtra("allMyQuestions");

        ActionBar ab = getSupportActionBar();
        // Tints the action bar with the app color and shows the up arrow, which
        // onOptionsItemSelected handles.
        ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_base_color)));
        ab.setDisplayHomeAsUpEnabled(true);

        initialize(mAllMyQuestions);

    }

    private void initialize(QnAResponseVO questions) {
        // Reads the asker ids from the first question, chooses a title and binds the list to the
        // adapter.
        List<QuestionResponseVO> list = questions.getQuestions();

        // A missing user-details object on the first question raises a NullPointerException, which
        // the block below catches.
        try {
            if (Utils.isNotEmpty(list)) {
                mQuestionIntUserId = list.get(0).getUserDetails().getInt_user_id();
                mQuestionApiUserId = list.get(0).getUserDetails().getApi_user_id();
            }
        } catch (NullPointerException e) {

            // When the first question exists but its details cannot be read, that question's id
            // and parent id go to Crashlytics, a retry message is shown and the activity closes
            // before any adapter is attached.
            if (list != null && list.size() > 0) {
                QuestionResponseVO questionResponseVO = list.get(0);
                Crashlytics.logException(new Exception("questionId = " +
                        questionResponseVO.getDataId() + ", parentId:" + questionResponseVO.getParentId()));
                Toast.makeText(this, this.getString(R.string.try_later), Toast.LENGTH_LONG).show();
                finish();
                return;
            }
        }

        // Owner check: the int id becomes a string (42 becomes "42") and is compared
        // case-insensitively with the stored "user_id", which is an empty string if unset. A match
        // gives "My Questions"; otherwise the title is the first asker's first name plus "'s
        // Questions".
        if (("" + mQuestionIntUserId).equalsIgnoreCase(mPref.getString("user_id", ""))) {
            setTitle("My Questions");
        } else if (Utils.isNotEmpty(list)) {
            setTitle(list.get(0).getUserDetails().getUser_first_name() + "'s Questions");
        }

        // The same list is both the ArrayAdapter's data and the adapter's own reference, so
        // getView indexes the list that getCount counts.
        mQuestionAdapter = new MyQuestionsAdapter(MyQuestionsActivity.this, list);
        mMyQuestionListView.setAdapter(mQuestionAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow in the action bar behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds one row per question from my_all_questions_list_item, filling in the question text
     * and the asker's name, plus either the first answer or a first-to-answer prompt.
     */
    private class MyQuestionsAdapter extends ArrayAdapter<QuestionResponseVO> {
        private final Context context;
        private List<QuestionResponseVO> questionResponseVO;
        /**
         * Inflating rows, loading strings and starting activities all go through this reference.
         */
        WeakReference<Context> contextWeakReference;
        private final Typeface mSemiBoldFont;
        private final Typeface mRegularFont;
        private final Typeface mBariol;
        private final RequestQueue mRequestQueue;

        public MyQuestionsAdapter(Context context, List<QuestionResponseVO> lst) {
            super(context, R.layout.my_all_questions_list_item, lst);
            this.context = context;
            this.questionResponseVO = lst;

            contextWeakReference = new WeakReference<>(context);
            // Typefaces are fetched through the application context once here, so getView only has
            // to apply them to each row.
            mSemiBoldFont = FontCache.getFont(contextWeakReference.get().getApplicationContext(), "fonts/raleway_semibold.ttf");
            mRegularFont = FontCache.getFont(contextWeakReference.get().getApplicationContext(), "fonts/raleway_regular.ttf");
            mBariol = FontCache.getFont(contextWeakReference.get().getApplicationContext(), "fonts/Bariol_Regular.otf");

            mRequestQueue = VolleyImageSingleton.getInstance(contextWeakReference.get().getApplicationContext())
                    .getRequestQueue();
        }

        @Override
        public int getCount() {
            return super.getCount();
        }


        @Override
        public QuestionResponseVO getItem(int position) {
            return super.getItem(position);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            LayoutInflater inflater = (LayoutInflater) contextWeakReference.get().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            View rowView;

            // Reuses a recycled row when the ListView offers one; for that reason the section
            // visibilities below are set again on each call, so state from an earlier question
            // does not carry over.
            if (view == null)
                rowView = inflater.inflate(R.layout.my_all_questions_list_item, viewGroup, false);
            else
                rowView = view;

            final QuestionResponseVO questionVO = questionResponseVO.get(i);

            TextView questionTv = (TextView) rowView.findViewById(R.id.question);
            TextView answerTv = (TextView) rowView.findViewById(R.id.answer);
            TextView questionAskedBy = (TextView) rowView.findViewById(R.id.question_asked_by);
            TextView userBioTv = (TextView) rowView.findViewById(R.id.user_mini_bio);
            final TextView addYourAnswerTv = (TextView) rowView.findViewById(R.id.add_answer);
            RelativeLayout addAnswerLayout = (RelativeLayout) rowView.findViewById(R.id.add_answer_layout);
            TextView answerUpvoteTv = (TextView) rowView.findViewById(R.id.answer_upvotes);
            TextView viewAnswersTv = (TextView) rowView.findViewById(R.id.view_answers);
            CircleImageView userImage = (CircleImageView) rowView.findViewById(R.id.user_image);
            LinearLayout answerOfQuestionLayout = (LinearLayout) rowView.findViewById(R.id.answer_layout);
            LinearLayout multipleAnswersLayout = (LinearLayout) rowView.findViewById(R.id.call_to_action_layout);
            RelativeLayout firstToAnswerLayout = (RelativeLayout) rowView.findViewById(R.id.first_to_answer_layout);

            // Stops the add-answer text from taking focus inside the row.
            addYourAnswerTv.setFocusable(false);
            addYourAnswerTv.setFocusableInTouchMode(false);

            // Defaults for a question that has answers; the else branch hides these again when
            // there are none.
            multipleAnswersLayout.setVisibility(View.VISIBLE);
            viewAnswersTv.setVisibility(View.VISIBLE);
            firstToAnswerLayout.setVisibility(View.GONE);
            answerUpvoteTv.setTypeface(mRegularFont);
            questionTv.setTypeface(mSemiBoldFont);

            // Asker's name, shown as "By first last".
            questionAskedBy.setText("By " + questionVO.getUserDetails().getUser_first_name() + " " + questionVO.getUserDetails().getUser_last_name());

            // When the question has answers, the row shows the first answer in the list and the
            // total count. For example, 3 answers give the view_all_answers string followed by "
            // (3)".
            if (questionVO.getAnswers() != null && questionVO.getAnswers().size() > 0) {

                int mAllAnswers = questionVO.getAnswers().size();

                viewAnswersTv.setText(contextWeakReference.get().getString(R.string.view_all_answers) + " (" + mAllAnswers + ")");

                final AnswerResponseVO answerVO = questionVO.getAnswers().get(0);
                // The shown score is net: 5 upvotes and 2 downvotes display as "3 Upvotes".
                int upvotes = answerVO.getUpvote() - answerVO.getDownvote();
                answerUpvoteTv.setText(upvotes + " Upvotes");
                // The answer text holds HTML and is rendered through Html.fromHtml.
                answerTv.setText(Html.fromHtml(answerVO.getDataText()));

                // Tapping the answer block opens DedicatedAnswerActivity with the question id and
                // the answer id, both as strings.
                answerOfQuestionLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(contextWeakReference.get(), DedicatedAnswerActivity.class);
                        intent.putExtra("question_id", "" + questionVO.getDataId());
                        intent.putExtra("answer_id", "" + answerVO.getDataId());
                        contextWeakReference.get().startActivity(intent);
                    }
                });

                // The bio line belongs to the answer's author, and tapping it opens that author's
                // profile, not the asker's.
                userBioTv.setText(Html.fromHtml(answerVO.getUserDetails().getFormattedUserBio()));
                userBioTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(MyQuestionsActivity.this, ProfilePageActivity.class);
                        intent.putExtra("user_id", ""+answerVO.getUserDetails().getInt_user_id());
                        intent.putExtra("fb_user_id", ""+answerVO.getUserDetails().getApi_user_id());
                        intent.putExtra("fb_user_name", answerVO.getUserDetails().getUser_first_name());
                        startActivity(intent);
                    }
                });

                answerOfQuestionLayout.setVisibility(View.VISIBLE);
                // The avatar is the answer author's 70x70 picture, loaded from a URL built from
                // the author's API user id.
                userImage.setImageUrl("https://graph.facebook.com/" +
                        answerVO.getUserDetails().getApi_user_id()
                        + "/picture?width=70&height=70", volleyImageLoader);

            } else {
                // With no answers, the answer block and the counts are hidden, and the
                // first-to-answer prompt is shown with "Answer" in bold through HTML.
                answerOfQuestionLayout.setVisibility(View.GONE);
                viewAnswersTv.setVisibility(View.GONE);
                multipleAnswersLayout.setVisibility(View.GONE);
                firstToAnswerLayout.setVisibility(View.VISIBLE);
                TextView answerFirstTv = (TextView) rowView.findViewById(R.id.add_answer_text);
                answerFirstTv.setText(Html.fromHtml(contextWeakReference.get()
                        .getString(R.string.answer_first) + " <b>Answer</b>"));
            }

            questionTv.setText(questionVO.getDataText());

            // When the signed-in user owns the list, the add-answer text and the first-to-answer
            // prompt are hidden, overriding the branch above. The check uses the asker id taken in
            // initialize, not this row's own data.
            if (("" + mQuestionIntUserId).equalsIgnoreCase(mPref.getString("user_id", ""))) {
                addYourAnswerTv.setVisibility(View.GONE);
                firstToAnswerLayout.setVisibility(View.GONE);
            }

            // Both this prompt and the add-answer text open QandANewAnswerActivity with the
            // question id, the question text and the destination code.
            firstToAnswerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(contextWeakReference.get(), QandANewAnswerActivity.class);
                    intent.putExtra("new_answer_parent_id", "" + questionVO.getDataId());
                    intent.putExtra("question_text", questionVO.getDataText());
                    intent.putExtra("new_question_place_code", questionVO.getDestination());
                    contextWeakReference.get().startActivity(intent);
                }
            });

            addYourAnswerTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(contextWeakReference.get(), QandANewAnswerActivity.class);
                    intent.putExtra("new_answer_parent_id", "" + questionVO.getDataId());
                    intent.putExtra("question_text", questionVO.getDataText());
                    intent.putExtra("new_question_place_code", questionVO.getDestination());
                    contextWeakReference.get().startActivity(intent);
                }
            });

            // The count label and the question text both open DedicatedQuestionActivity for this
            // question.
            viewAnswersTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(contextWeakReference.get(), DedicatedQuestionActivity.class);
                    intent.putExtra("question_id", "" + questionVO.getDataId());
                    contextWeakReference.get().startActivity(intent);
                }
            });

            questionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(contextWeakReference.get(), DedicatedQuestionActivity.class);
                    intent.putExtra("question_id", "" + questionVO.getDataId());
                    contextWeakReference.get().startActivity(intent);
                }
            });

            // Tapping the asker's name opens the asker's profile; the ids are sent as strings and
            // the first name as it is.
            questionAskedBy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MyQuestionsActivity.this, ProfilePageActivity.class);
                    intent.putExtra("user_id", ""+questionVO.getUserDetails().getInt_user_id());
                    intent.putExtra("fb_user_id", ""+questionVO.getUserDetails().getApi_user_id());
                    intent.putExtra("fb_user_name", questionVO.getUserDetails().getUser_first_name());
                    startActivity(intent);
                }
            });


            // The last row gets bottom padding equal to the quick-return height. getDimension
            // returns pixels, dividing by the density gives dp again, and dipToPixels converts
            // back to pixels: 56dp at density 2 gives 112, then 56, then 112. Every row, the last
            // included, gets a 6dp top gap.
            if(i == getCount() - 1) {
                int px = (int) (getResources().getDimension(R.dimen.q_a_fragment_quick_return_height)
                        / getResources().getDisplayMetrics().density);
                rowView.setPadding(0, dipToPixels(contextWeakReference.get(), 6), 0,
                        dipToPixels(contextWeakReference.get(), px));
            } else {
                rowView.setPadding(0, dipToPixels(contextWeakReference.get(), 6), 0,0);
            }
            return rowView;
        }
    }
}
