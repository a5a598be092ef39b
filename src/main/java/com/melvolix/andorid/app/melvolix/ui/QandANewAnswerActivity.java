/*
 * Lets a signed-in user post an answer to one question and then opens the posted answer. onCreate
 * takes the question id, question text and place code from the launching intent, but a saved draft
 * in default shared preferences replaces them. The sign-in callbacks write that draft before
 * starting LoginScreen, onActivityResult reads the new credentials and the draft back, and a
 * successful POST blanks it. Tapping enter runs initiateSubmission and then submitAns, which
 * queues a Volley POST whose two listeners dismiss the progress dialog. The place code key is the
 * same one the new-question screen uses for its draft, so each screen can blank the other's value.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException;
import com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied;
import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestPost;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.response.pojo.AddQnADataResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * QandANewAnswerActivity
 *
 * <p>
 * An activity for adding a new Answer to a question.
 * </p>
 */
public class QandANewAnswerActivity extends AppCompatActivity implements View.OnClickListener, InstigateSignInDialog.LoginFacebookListener {

    /**
     * Request code for LoginScreen; onActivityResult restores the draft only for this code, while
     * the question screen uses 1001.
     */
    private static final int LOGIN_REQUEST_SUBMIT_NEW_ANSWER = 1002;

    private EditText mNewAnswer;
    private TextView mQuestion;
    private Button mEnter;
    /**
     * Credentials read from preferences; an empty string counts as signed out and sends submission
     * to the sign-in dialog instead of the network.
     */
    private String mUserHash;
    private String mUserId;
    /**
     * Created lazily by showProgressDialog and reused; null until the first submission.
     */
    private CustomProgressDialog mPDialog;
    /**
     * Question context sent with the answer, taken from intent extras or from a saved draft.
     */
    private String mPlaceCode;
    private String mQuestionText;
    private String mQuestionId;
    private Typeface mBariol;
    private Typeface mRegularFont;
    private Typeface mSemiBoldFont;
    private RequestQueue mRequestQueue;
    private TrackEvent mTrackEvent;
    private SharedPreferences mPref;
    private final static String TAG = QandANewAnswerActivity.class.getSimpleName();
    private CleverTapAPI cleverTap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_answer_layout);

        // A failed CleverTap lookup is only printed and leaves cleverTap null, which
        // addNewAnswerCleverTapEvent checks before pushing.
        try {
            cleverTap = CleverTapAPI.getInstance(getApplicationContext());
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied cleverTapPermissionsNotSatisfied) {
            cleverTapPermissionsNotSatisfied.printStackTrace();
        }

        // Missing extras give null here; a saved draft below replaces all three values.
        mQuestionId = getIntent().getStringExtra("new_answer_parent_id");
        mQuestionText = getIntent().getStringExtra("question_text");
        mPlaceCode = getIntent().getStringExtra("new_question_place_code");

        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue();
        mTrackEvent = new TrackEvent(this);

        // Init all the Views.
        mQuestion = (TextView) findViewById(R.id.new_answer_question);
        mNewAnswer = (EditText) findViewById(R.id.new_answer_edittext);
        mEnter = (Button) findViewById(R.id.enter_answer);

        // Apply font.
        mSemiBoldFont = FontCache.getFont(getApplicationContext(), "fonts/raleway_semibold.ttf");
        mRegularFont = FontCache.getFont(getApplicationContext(), "fonts/raleway_regular.ttf");
        mBariol = FontCache.getFont(getApplicationContext(), "fonts/Bariol_Regular.otf");

        mQuestion.setTypeface(mRegularFont);
        mNewAnswer.setTypeface(mBariol);
        mEnter.setTypeface(mSemiBoldFont);


        mTrackEvent.trackEvent(TAG, TAG, "newAnswer", "questionID:" + mQuestionId);

        ActionBar supportBar = getSupportActionBar();
        supportBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_base_color)));
        supportBar.setDisplayHomeAsUpEnabled(true);

        setTitle("Add A New Answer");

        // Init shared pref.
        mPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The empty default makes a signed-out user read as having no credentials.
        mUserHash = mPref.getString("user_hash", "");
        mUserId = mPref.getString("user_id", "");

        // Check if there is an answer in progress.
        if(!TextUtils.isEmpty(mPref.getString("new_answer_text", ""))){
            // A non-empty saved answer means a sign-in round trip left a draft, so the stored
            // question id, text and place code replace the intent's values whatever question the
            // intent named.
            mQuestionText = mPref.getString("question_text", "");
            mPlaceCode = mPref.getString("new_question_place_code", "");
            mQuestionId = mPref.getString("new_answer_parent_id", "");
            mNewAnswer.setText(mPref.getString("new_answer_text",""));
        }

        // Runs after the draft check so the shown question is the one the answer will be posted
        // to.
        showQuestionData();

        mEnter.setOnClickListener(this);
    }

    /**
     * Show the question text.
     */
    private void showQuestionData() {
        mQuestion.setText(mQuestionText);
    }

    @Override
    public void onClick(View pView) {
        // Only the enter button is registered with this listener.
        switch (pView.getId()) {
            case R.id.enter_answer:
                initiateSubmission();
                break;
        }
    }

    private void initiateSubmission() {
        // Credentials are checked before the text, so a signed-out user with a blank answer sees
        // the sign-in dialog rather than the blank-answer toast; the dialog is shown only while
        // the activity is not finishing.
        if (TextUtils.isEmpty(mUserId) || TextUtils.isEmpty(mUserHash)) {
            // Show the login dialog.
            if (!isFinishing())
                InstigateSignInDialog.newInstance().show(getSupportFragmentManager(), null);
        } else {
            submitAns();
        }
    }

    @Override
    public void loginFromFacebook() {
        // Saves question id, typed answer, question text and place code before leaving, so
        // onCreate or onActivityResult can restore them when LoginScreen returns; apply writes to
        // disk later but the in-memory preferences hold the values at once.
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        edit.putString("new_answer_parent_id", mQuestionId);
        edit.putString("new_answer_text", mNewAnswer.getText().toString());
        edit.putString("question_text", mQuestionText);
        edit.putString("new_question_place_code", mPlaceCode);
        edit.apply();
        startActivityForResult(
                new Intent(this, LoginScreen.class),
                LOGIN_REQUEST_SUBMIT_NEW_ANSWER);
    }

    @Override
    public void loginFromGoogle() {
        // Same draft save and login launch as the other sign-in callback.
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        edit.putString("new_answer_parent_id", mQuestionId);
        edit.putString("new_answer_text", mNewAnswer.getText().toString());
        edit.putString("question_text", mQuestionText);
        edit.putString("new_question_place_code", mPlaceCode);
        edit.apply();
        startActivityForResult(
                new Intent(this, LoginScreen.class),
                LOGIN_REQUEST_SUBMIT_NEW_ANSWER);
    }

    public void submitAns() {

        // Zero-length text stops here with a toast; text made only of spaces is not empty and is
        // sent.
        if (TextUtils.isEmpty(mNewAnswer.getText().toString())) {
            Toast.makeText(getApplicationContext(), getString(R.string.blank_answer), Toast.LENGTH_LONG).show();
            return;
        }

        // submitAns is public, so it repeats the credential check; this path gives the dialog a
        // tag.
        if (TextUtils.isEmpty(mUserHash) || TextUtils.isEmpty(mUserId)) {
            // Show login screen.
            InstigateSignInDialog.newInstance().show(getSupportFragmentManager(), InstigateSignInDialog.TAG);
            return;
        }

        // Form fields for the POST: type "A" with the question id as parent, where the question
        // screen sends type "Q" and parent -1.
        Map<String, String> params = new HashMap<>();

        params.put("parentId", mQuestionId);
        params.put("dataText", mNewAnswer.getText().toString());
        params.put("destination", mPlaceCode);
        params.put("userId", mUserId);
        params.put("userHash", mUserHash);
        params.put("type", "A");

        CustomRequestPost sr = new CustomRequestPost(Request.Method.POST,
                "https://app.qna-host.example/rest/qna/addQnAData.hdfy",
                params,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String pS) {
                        // The dialog was made non-cancelable, so each listener has to dismiss it
                        // itself.
                        if (mPDialog != null && mPDialog.isShowing()) {
                            mPDialog.dismiss();
                        }


                        // Remove any info related to answer since its posted
                        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                        // Blanking the saved text stops onCreate from restoring this answer later,
                        // since it restores only when that text is non-empty.
                        edit.putString("new_answer_parent_id", "");
                        edit.putString("new_answer_text", "");
                        edit.putString("question_text", "");
                        edit.putString("new_question_place_code", "");
                        edit.apply();
                        addNewAnswerCleverTapEvent(mPlaceCode);

                        Gson gson = new Gson();
                        // The response is parsed into AddQnADataResponse and its data id turned
                        // into a string; a dataId of 57 becomes the answer_id extra "57".
                        String output = "" + gson.fromJson(pS, AddQnADataResponse.class).getQnaData().getDataId();

                        Intent intent = new Intent(QandANewAnswerActivity.this, DedicatedAnswerActivity.class);
                        intent.putExtra("question_id", mQuestionId);
                        intent.putExtra("answer_id", output);
                        startActivity(intent);
                        // Finishing removes the submitted form so back from the answer view does
                        // not return to it.
                        finish();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError pVolleyError) {

                if (mPDialog != null && mPDialog.isShowing()) {
                    mPDialog.dismiss();
                }
                // Every Volley error shows the no-internet message; the typed answer and any saved
                // draft stay so the user can retry.
                Toast toast = Toast.makeText(getApplicationContext(),
                        getString(R.string.no_internet), Toast.LENGTH_SHORT);
                toast.show();
            }
        }
        );

        // Shown before queueing; Volley delivers both listeners on the main thread after this
        // method returns, so the dialog is always up when they check it.
        showProgressDialog();
        mRequestQueue.add(sr);
    }

    @Override
    protected void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
        // Any result other than RESULT_OK, for any request code, goes to the else branch.
        if (pResultCode == RESULT_OK) {
            switch (pRequestCode) {
                case LOGIN_REQUEST_SUBMIT_NEW_ANSWER:
                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    // Takes the credentials stored by the login, so the next tap on enter submits
                    // directly, and restores the question id and answer text; blanking the text
                    // and place code keys keeps a later onCreate from restoring the draft again
                    // while the field keeps it.
                    mUserHash = pref.getString("user_hash", "");
                    mUserId = pref.getString("user_id", "");
                    mQuestionId = pref.getString("new_answer_parent_id", "");
                    mNewAnswer.setText(pref.getString("new_answer_text", ""));
                    SharedPreferences.Editor edit = pref.edit();
                    edit.putString("new_answer_text", "");
                    edit.putString("new_question_place_code", "");
                    edit.apply();
                    break;
            }

        } else {
            // A failed or cancelled login blanks the saved text and place code, but the field
            // still holds what was typed.
            Toast.makeText(getApplicationContext(), getString(R.string.unable_to_login), Toast.LENGTH_LONG).show();
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            edit.putString("new_question_place_code", "");
            edit.putString("new_answer_text", "");
            edit.apply();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts as back; the call still falls through to super.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Show the progress dialog.
     */
    private void showProgressDialog() {
        // The first call creates and shows the dialog, later calls reshow it only when hidden;
        // each show dims the window behind at 0.7 on a scale from 0 (none) to 1 (black), and it is
        // made non-cancelable so back cannot close it while a request runs.
        if (mPDialog == null) {
            mPDialog = CustomProgressDialog.init(this);
            mPDialog.show();
            WindowManager.LayoutParams wmlp = mPDialog.getWindow().getAttributes();
            wmlp.dimAmount = 0.7f;
            mPDialog.getWindow().setAttributes(wmlp);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else if (!mPDialog.isShowing()) {
            mPDialog.show();
            WindowManager.LayoutParams wmlp = mPDialog.getWindow().getAttributes();
            wmlp.dimAmount = 0.7f;
            mPDialog.getWindow().setAttributes(wmlp);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mPDialog.setCancelable(false);
    }

    /**
     * Pushes an "Add New Answer" event with the place code as its one property; nothing is sent
     * when onCreate could not get a CleverTap instance.
     */
    private void addNewAnswerCleverTapEvent(String placeCode){

        // Optional properties
        HashMap<String, Object> Action = new HashMap<String, Object>();
        Action.put("PlaceCode", placeCode);

        if (cleverTap != null) {
            cleverTap.event.push("Add New Answer",Action);
        }

    }
}
