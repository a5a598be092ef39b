/*
 * Displays a list of questions, each shown with its first answer, built from a serialized
 * QnAResponseVO passed in the intent extra "allMyAnswers". onCreate reads that payload and sets up
 * the action bar, then initialize takes the answering user's ids from the first answer of the
 * first question and picks the title by comparing that id with the stored "user_id" preference.
 * MyAnswersAdapter binds one question per row and reuses the same id check to hide the answer
 * prompts. Taps on parts of a row start other screens, passing ids as strings.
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
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CircleImageView;
import com.melvolix.comments.pojo.AnswerResponseVO;
import com.melvolix.comments.pojo.QnAResponseVO;
import com.melvolix.comments.pojo.QuestionResponseVO;

import java.lang.ref.WeakReference;
import java.util.List;

public class MyAnswersActivity extends AppCompatActivity{

	/**
	 * Comes straight from the intent extra, and its question list is handed to the adapter as the
	 * backing list.
	 */
	QnAResponseVO mAllMyAnswers;
	public static final String TAG = "MyAnswersActivity";

	private MyAnswersAdapter mAnswerAdapter;
	private ListView mMyAnswerListView;

	private SharedPreferences mPref;
	/**
	 * Int id of the author of the first answer of the first question. It stays 0 when the list is
	 * empty. It is compared as a string with the "user_id" preference both for the title and when
	 * binding each row.
	 */
	private int mAnswerIntUserId;

	private String mAnswerApiUserId;

	private ImageLoader volleyImageLoader;

	/**
	 * Multiplies dp by the screen density and truncates toward zero. For example, 6 dp at density
	 * 1.75 gives 10.5, which becomes 10 px.
	 */
	public static int dipToPixels(Context c, float dipValue) {
		float scale = c.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_my_answers);

		volleyImageLoader = VolleyImageSingleton.getInstance(getApplicationContext()).getImageLoader();
		mPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		mMyAnswerListView = (ListView) findViewById(R.id.my_answers_list_view);

		// initialize reads this value without a null check, so the launching screen must supply
		// the extra.
		mAllMyAnswers = (QnAResponseVO)getIntent().getSerializableExtra("allMyAnswers");

		ActionBar actionBar = getSupportActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_base_color)));
		actionBar.setDisplayHomeAsUpEnabled(true);

		// Must run after mPref and mMyAnswerListView are assigned, because it reads the preference
		// and sets the list's adapter.
		initialize(mAllMyAnswers);

	}

	@SuppressWarnings("deprecation")
	private void initialize(QnAResponseVO qnaResponse){
		List<QuestionResponseVO> questionListVo = qnaResponse.getQuestions();

		// Only the first question's first answer is read, so that question needs a non-empty
		// answers list here.
		if (!questionListVo.isEmpty()){
			mAnswerIntUserId = questionListVo.get(0).getAnswers().get(0).getUserDetails().getInt_user_id();
			mAnswerApiUserId = questionListVo.get(0).getAnswers().get(0).getUserDetails().getApi_user_id();
		}

		// The int id is turned into a string and compared with the stored string. For example, 42
		// becomes "42". With an empty list the id is 0, so "My Answers" is set only if the stored
		// id is "0"; otherwise no title is set.
		if (("" + mAnswerIntUserId).equalsIgnoreCase(mPref.getString("user_id", ""))){
			setTitle("My Answers");
		} else if (!questionListVo.isEmpty()){
			setTitle(questionListVo.get(0).getAnswers().get(0).getUserDetails().getUser_first_name() + "'s Answers");
		}

		// The adapter shares this list reference rather than a separate list.
		mAnswerAdapter = new MyAnswersAdapter(MyAnswersActivity.this, questionListVo);
		mMyAnswerListView.setAdapter(mAnswerAdapter);

	}

	/**
	 * Binds each question to a my_all_answers_list_item row, showing either its first answer or a
	 * first-to-answer prompt.
	 */
	private class MyAnswersAdapter extends ArrayAdapter<QuestionResponseVO> {

		/**
		 * Every use calls get() without a null check, so rows are expected to be bound and clicked
		 * only while the activity is alive.
		 */
		WeakReference<Context> contextWeakReference;
		private List<QuestionResponseVO> qnaResponseVo;
		/**
		 * The fonts are looked up once here through FontCache instead of on every getView call.
		 */
		private final Typeface mSemiBoldFont, mRegularFont, mBariol;
		private final RequestQueue mRequestQueue;

		public MyAnswersAdapter(Context context, List<QuestionResponseVO > qnaResponseVo) {

			super(context, R.layout.my_all_answers_list_item, qnaResponseVo);

			this.qnaResponseVo = qnaResponseVo;
			this.contextWeakReference = new WeakReference<Context>(context);

			mSemiBoldFont = FontCache.getFont(contextWeakReference.get()
					.getApplicationContext(), "fonts/raleway_semibold.ttf");
			mRegularFont = FontCache.getFont(contextWeakReference.get()
					.getApplicationContext(), "fonts/raleway_regular.ttf");
			mBariol = FontCache.getFont(contextWeakReference.get()
					.getApplicationContext(), "fonts/Bariol_Regular.otf");

			mRequestQueue = VolleyImageSingleton.getInstance(
					contextWeakReference.get().getApplicationContext())
					.getRequestQueue();

		}


		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			LayoutInflater inflater = (LayoutInflater) contextWeakReference.get()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View activityRootView;

			// Rows are recycled, so the code below resets visibility, text, listeners and padding
			// on every bind. Otherwise a reused view would keep the previous question's state.
			if (convertView == null) {
				activityRootView = inflater.inflate(
						R.layout.my_all_answers_list_item, parent, false);
			} else {
				activityRootView = convertView;
			}


			final QuestionResponseVO questionVO = qnaResponseVo.get(position);

			TextView questionTitle, answerSnippet, userDetails, userBio, addAnswer, answerUpvotes, viewAnswers;

			CircleImageView userImage;

			LinearLayout answerLayout, callToActionLayout;

			RelativeLayout firstAnswerLayout;

			questionTitle = (TextView) activityRootView
					.findViewById(R.id.question);

			answerSnippet = (TextView) activityRootView
					.findViewById(R.id.answer);

			userDetails = (TextView) activityRootView
					.findViewById(R.id.question_asked_by);

			userBio = (TextView) activityRootView
					.findViewById(R.id.user_mini_bio);

			addAnswer = (TextView) activityRootView
					.findViewById(R.id.add_answer);

			answerUpvotes = (TextView) activityRootView
					.findViewById(R.id.answer_upvotes);

			viewAnswers = (TextView) activityRootView
					.findViewById(R.id.view_answers);

			userImage = (CircleImageView) activityRootView
					.findViewById(R.id.user_image);

			answerLayout = (LinearLayout) activityRootView
					.findViewById(R.id.answer_layout);

			callToActionLayout = (LinearLayout) activityRootView
					.findViewById(R.id.call_to_action_layout);

			firstAnswerLayout = (RelativeLayout) activityRootView
					.findViewById(R.id.first_to_answer_layout);


			// A focusable child inside a ListView row prevents the row from receiving item clicks,
			// so the TextView is kept non-focusable while still taking its own clicks.
			addAnswer.setFocusable(false);
			addAnswer.setFocusableInTouchMode(false);

			// Restores the answered-row defaults, because a recycled view may come from an
			// unanswered row that hid these parts.
			callToActionLayout.setVisibility(View.VISIBLE);
			firstAnswerLayout.setVisibility(View.GONE);

			answerUpvotes.setTypeface(mRegularFont);

			questionTitle.setTypeface(mSemiBoldFont);
			userDetails.setText("By "
					+ questionVO.getUserDetails().getUser_first_name() + " "
					+ questionVO.getUserDetails().getUser_last_name() + " about " + questionVO.getPlaceName());

			// Answered branch. With 3 answers, the link reads the view_all_answers string followed
			// by " (3)".
			if (questionVO.getAnswers() != null
					&& questionVO.getAnswers().size() > 0) {

				int answerCount = questionVO.getAnswers().size();

				viewAnswers.setText(contextWeakReference.get().getString(R.string.view_all_answers)
								+ " (" + answerCount
								+ ")");

				final AnswerResponseVO answerVO = questionVO.getAnswers().get(0);
				// The subtraction happens before the string concatenation because both operators
				// evaluate left to right, so 12 upvotes and 2 downvotes show "10 Upvotes".
				answerUpvotes.setText(answerVO.getUpvote()
						- answerVO.getDownvote() + " Upvotes");

				answerSnippet.setText(Html.fromHtml(answerVO.getDataText()));


				// Opens the answer screen for this question and its first answer, with both ids
				// passed as strings.
				answerLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						Intent intent = new Intent(contextWeakReference.get(),
								DedicatedAnswerActivity.class);
						intent.putExtra("question_id", ""
								+ questionVO.getDataId());
						intent.putExtra("answer_id", "" + answerVO.getDataId());
						contextWeakReference.get().startActivity(intent);

					}
				});

				userBio.setText(Html.fromHtml(answerVO.getUserDetails().getFormattedUserBio()));

				// Opens the profile of the first answer's author, using the same extras as the
				// question-author link below.
				userBio.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(MyAnswersActivity.this,
								ProfilePageActivity.class);
                        intent.putExtra("user_id", ""
                                + answerVO.getUserDetails().getInt_user_id());
                        intent.putExtra("fb_user_id", ""
                                + answerVO.getUserDetails().getApi_user_id());
                        intent.putExtra("fb_user_name", answerVO.getUserDetails().getUser_first_name());
						MyAnswersActivity.this.startActivity(intent);
					}
				});

				answerLayout.setVisibility(View.VISIBLE);
				viewAnswers.setVisibility(View.VISIBLE);

				// Loads a 70x70 Facebook Graph profile picture built from the answerer's api user
				// id.
				userImage.setImageUrl("https://graph.facebook.com/"
						+ answerVO.getUserDetails().getApi_user_id()
						+ "/picture?width=70&height=70", volleyImageLoader);

			} else{
				answerLayout.setVisibility(View.GONE);

				viewAnswers.setVisibility(View.GONE);
				callToActionLayout.setVisibility(View.GONE);
				firstAnswerLayout.setVisibility(View.VISIBLE);

				TextView firstAnswerHeader = (TextView) activityRootView.findViewById(R.id.add_answer_text);
				firstAnswerHeader.setText(Html.fromHtml(contextWeakReference.get().getString(R.string.answer_first) + " <b>Answer</b>"));
			}

			questionTitle.setText(questionVO.getDataText());

			// Runs after both branches and overrides them. When the viewer is the answering user,
			// the add-answer link and the first-answer prompt are hidden.
			if (("" + mAnswerIntUserId).equalsIgnoreCase(mPref.getString("user_id", ""))){
				addAnswer.setVisibility(View.GONE);
				firstAnswerLayout.setVisibility(View.GONE);
			}

			// The prompt and the add-answer link start the same new-answer screen with the
			// question id, text and destination.
			firstAnswerLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent newAnswer = new Intent(contextWeakReference.get(), QandANewAnswerActivity.class);
					newAnswer.putExtra("new_answer_parent_id", "" + questionVO.getDataId());
					newAnswer.putExtra("question_text", questionVO.getDataText());
					newAnswer.putExtra("new_question_place_code", questionVO.getDestination());
					contextWeakReference.get().startActivity(newAnswer);
				}
			});

			addAnswer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent newAnswer = new Intent(contextWeakReference.get(), QandANewAnswerActivity.class);
					newAnswer.putExtra("new_answer_parent_id", "" + questionVO.getDataId());
					newAnswer.putExtra("question_text", questionVO.getDataText());
					newAnswer.putExtra("new_question_place_code", questionVO.getDestination());
					contextWeakReference.get().startActivity(newAnswer);
				}
			});

			// The view-answers link and the question title both open the question screen for this
			// question id.
			viewAnswers.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(contextWeakReference.get(), DedicatedQuestionActivity.class);
					intent.putExtra("question_id", ""
							+ questionVO.getDataId());
					contextWeakReference.get().startActivity(intent);
				}
			});

			questionTitle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(contextWeakReference.get(), DedicatedQuestionActivity.class);
					intent.putExtra("question_id", ""
							+ questionVO.getDataId());
					contextWeakReference.get().startActivity(intent);
				}
			});

			// Opens the profile of the question's author rather than the answerer's.
			userDetails.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MyAnswersActivity.this,
							ProfilePageActivity.class);
                    intent.putExtra("user_id", ""
                            + questionVO.getUserDetails().getInt_user_id());
                    intent.putExtra("fb_user_id", ""
                            + questionVO.getUserDetails().getApi_user_id());
                    intent.putExtra("fb_user_name", questionVO.getUserDetails().getUser_first_name());
					startActivity(intent);
				}
			});

			// The last row gets extra bottom padding matching the quick return bar height
			if (position == this.getCount() - 1) {
				// Converts the dimension from px back to dp so that dipToPixels can convert it
				// again. For example, 56 dp at density 1.5 is 84 px, which becomes 56 dp and then
				// 84 px, so the last row clears the quick return bar.
				int quickReturnHeightDp = (int) (getResources().getDimension(
						R.dimen.q_a_fragment_quick_return_height) / getResources()
						.getDisplayMetrics().density);

				activityRootView.setPadding(0, dipToPixels(contextWeakReference.get(), 6), 0, dipToPixels(contextWeakReference.get(), quickReturnHeightDp));
			} else {
				// The bottom padding is set to zero explicitly because a recycled view may still
				// carry the last row's larger padding.
				activityRootView.setPadding(0, dipToPixels(contextWeakReference.get(), 6), 0, 0);
			}
			return activityRootView;
		}

	}

	/**
	 * The action bar's up arrow, enabled in onCreate, behaves like the back button. Any other item
	 * goes to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

			case android.R.id.home:
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}


}
