/*
 * Lets a signed-in user post a new question for one place and then opens it. A place code in the
 * launching intent is required; without one the screen closes at once. A draft question is kept in
 * default shared preferences beside the place code it was typed for: the sign-in callbacks write
 * it before starting LoginScreen, and onCreate and onActivityResult show it only when that code
 * matches this screen's, ignoring case. Tapping enter runs initiateSubmission and then
 * submitQuestion, which queues a Volley POST; both listeners dismiss the progress dialog, and
 * success blanks the draft and opens the new question.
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
 * QandANewQuestionActivity
 *
 * <p>
 * An Activity for adding new questions.
 * </p>
 */
public class QandANewQuestionActivity extends AppCompatActivity implements View.OnClickListener, InstigateSignInDialog.LoginFacebookListener {

    /**
     * Request code for LoginScreen; onActivityResult restores the draft only for this code.
     */
    private static final int LOGIN_REQUEST_SUBMIT_NEW_QUESTION = 1001;

    private EditText mNewQuestion;
    /**
     * Credentials from preferences; empty means signed out. Re-read in onResume and after a login
     * result.
     */
    private String mUserHash;
    private String mUserId;
    /**
     * Default preferences, assigned in onCreate and read again in every onResume.
     */
    private SharedPreferences pref;
    private CustomProgressDialog mPDialog;
    private RequestQueue mRequestQueue;
    private String mPlaceCode;
    private final static String TAG = QandANewQuestionActivity.class.getSimpleName();
    private CleverTapAPI cleverTap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_question_layout);

        try {
            // A failed lookup is only printed and leaves cleverTap null, which
            // addNewQuestionCleverTapEvent checks before pushing.
            cleverTap = CleverTapAPI.getInstance(getApplicationContext());
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied cleverTapPermissionsNotSatisfied) {
            cleverTapPermissionsNotSatisfied.printStackTrace();
        }

        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue();

        mPlaceCode = getIntent().getStringExtra("place_code");
        // A null or empty place code shows a toast and finishes; the return keeps the rest of
        // onCreate from running for a screen with no place.
        if (TextUtils.isEmpty(mPlaceCode)) {
            Toast.makeText(this, getString(R.string.unable_to_find_place), Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue();
        TrackEvent mTrackEvent = new TrackEvent(this);

        // Init app views.
        mNewQuestion = (EditText) findViewById(R.id.new_answer_edittext);
        Button enter = (Button) findViewById(R.id.enter_answer);
        Typeface semiBoldFont = FontCache.getFont(getApplicationContext(), "fonts/raleway_semibold.ttf");
        Typeface bariolFont = FontCache.getFont(getApplicationContext(), "fonts/Bariol_Regular.otf");

        mNewQuestion.setTypeface(bariolFont);
        enter.setTypeface(semiBoldFont);

        mTrackEvent.trackEvent(TAG, TAG, "newQuestion", "destination:" + mPlaceCode);

        ActionBar supportBar = getSupportActionBar();
        supportBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_base_color)));
        supportBar.setDisplayHomeAsUpEnabled(true);

        setTitle("Add A New Question");

        // Init shared pref.
        pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        mUserHash = pref.getString("user_hash", "");
        mUserId = pref.getString("user_id", "");
        // Place code under which a draft was saved; empty when none was.
        String mTempPlaceCode = pref.getString("new_question_place_code", "");


        // Show the cached question.
        if(mPlaceCode.equalsIgnoreCase(mTempPlaceCode)) {
            // Only a draft saved for this place is shown: a saved "abc" matches "ABC", while a
            // draft for another place stays stored but hidden.
            String mQuestion = pref.getString("new_question_text", "");
            mNewQuestion.setText(mQuestion);
        }

        enter.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back; the call still falls through to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View pView) {
        switch (pView.getId()) {
            case R.id.enter_answer:
                initiateSubmission();
                break;
        }
    }

    private void initiateSubmission() {
        // Credentials are checked first, so a signed-out user with blank text sees the sign-in
        // dialog, shown only while the activity is not finishing.
        if (TextUtils.isEmpty(mUserId) || TextUtils.isEmpty(mUserHash)) {
            // Show the login dialog.
            if (!isFinishing())
                InstigateSignInDialog.newInstance().show(getSupportFragmentManager(), null);
        } else {
            submitQuestion();
        }
    }


    private void submitQuestion() {
        // Zero-length input stops here, which also ensures charAt(0) below has a character to
        // read.
        if (TextUtils.isEmpty(mNewQuestion.getText().toString())) {
            Toast.makeText(getApplicationContext(), getString(R.string.blank_question), Toast.LENGTH_LONG).show();
            return;
        }
        // Repeats the credential check for callers that reach submitQuestion directly; this path
        // gives the dialog a tag.
        if (TextUtils.isEmpty(mUserHash) || TextUtils.isEmpty(mUserId)) {
            // Show login screen.
            InstigateSignInDialog.newInstance().show(getSupportFragmentManager(), InstigateSignInDialog.TAG);
            return;
        }

        // The dialog goes up before the request is built and queued, and each listener dismisses
        // it.
        showProgressDialog();

        // Holds only the fixed endpoint; nothing is appended to it.
        StringBuilder  dataTextEncoded = new StringBuilder("https://app.qna-host.example/rest/qna/addQnAData.hdfy");

        // Capitalise the first letter of the question.
        String questionString = mNewQuestion.getText().toString();
        // Only the first character is upper-cased: "where to eat?" becomes "Where to eat?", and a
        // leading space stays a space.
        char first = questionString.charAt(0);
        first = Character.toUpperCase(first);
        questionString = first + questionString.substring(1);

        Map<String, String> params = new HashMap<String, String>();

        // Parent -1 with type "Q" marks a question; the answer screen sends the question id as
        // parent with type "A".
        params.put("parentId", Integer.toString(-1));
        params.put("dataText", questionString);
        params.put("destination", mPlaceCode);
        params.put("userId", mUserId);
        params.put("userHash", mUserHash);
        params.put("type", "Q");

        CustomRequestPost sr = new CustomRequestPost(Request.Method.POST,
                dataTextEncoded.toString(),
                params,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String pS) {
                        if (mPDialog != null && mPDialog.isShowing()) {
                            mPDialog.dismiss();
                        }


                        // Since the request has been made, revert to original state.
                        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                        // Blanking both keys means neither onCreate nor a later login result
                        // brings this question back.
                        edit.putString("new_question_place_code", "");
                        edit.putString("new_question_text", "");
                        edit.apply();
                        addNewQuestionCleverTapEvent(mPlaceCode);

                        Gson gson = new Gson();
                        // The response is parsed into AddQnADataResponse; a dataId of 42 is passed
                        // on as the question_id extra "42".
                        int getQuestionID = gson.fromJson(pS, AddQnADataResponse.class).getQnaData().getDataId();
                        Intent intent = new Intent(QandANewQuestionActivity.this, DedicatedQuestionActivity.class);
                        intent.putExtra("question_id", getQuestionID+"");
                        startActivity(intent);
                        // Finishing removes the submitted form so back from the question view does
                        // not return to it.
                        finish();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError pVolleyError) {

                // Every Volley error shows the no-internet message; the typed question and any
                // draft stay for a retry.
                if (mPDialog != null && mPDialog.isShowing()) {
                    mPDialog.dismiss();
                }
                Toast toast = Toast.makeText(getApplicationContext(),
                        getString(R.string.no_internet), Toast.LENGTH_SHORT);
                toast.show();
            }
        }
        );


        mRequestQueue.add(sr);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-reads credentials whenever the screen comes back to the foreground, so a login
        // finished elsewhere counts on the next tap.
        mUserHash = pref.getString("user_hash", "");
        mUserId = pref.getString("user_id", "");
    }

    @Override
    public void loginFromFacebook() {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        // Saves place code and typed text before LoginScreen starts, so the draft can be matched
        // to this place on return; apply updates the in-memory preferences at once.
        edit.putString("new_question_place_code", mPlaceCode);
        edit.putString("new_question_text", mNewQuestion.getText().toString());
        edit.apply();
        startActivityForResult(
                new Intent(this, LoginScreen.class),
                LOGIN_REQUEST_SUBMIT_NEW_QUESTION);
    }

    @Override
    public void loginFromGoogle() {
        // Same draft save and login launch as the other sign-in callback.
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        edit.putString("new_question_place_code", mPlaceCode);
        edit.putString("new_question_text", mNewQuestion.getText().toString());
        edit.apply();
        startActivityForResult(
                new Intent(this, LoginScreen.class),
                LOGIN_REQUEST_SUBMIT_NEW_QUESTION);
    }

    @Override
    protected void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
        // Any result other than RESULT_OK, for any request code, goes to the else branch.
        if (pResultCode == RESULT_OK) {
            switch (pRequestCode) {
                case LOGIN_REQUEST_SUBMIT_NEW_QUESTION:
                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    // Takes the credentials stored by the login so the next tap on enter submits
                    // directly.
                    mUserHash = pref.getString("user_hash", "");
                    mUserId = pref.getString("user_id", "");

                    // Check if the same cached place .
                    String mTempPlaceCode = pref.getString("new_question_place_code", "");


                    // A draft for this place is put back in the field and then blanked from
                    // preferences; a draft for another place empties the field and stays stored.
                    if(mTempPlaceCode.equalsIgnoreCase(mPlaceCode)) {
                        String question = pref.getString("new_question_text", "");
                        mNewQuestion.setText(question);
                        SharedPreferences.Editor edit = pref.edit();
                        edit.putString("new_question_place_code", "");
                        edit.putString("new_question_text", "");
                        edit.apply();
                    } else {
                        mNewQuestion.setText("");
                    }
                    break;
            }

        } else {
            // A failed or cancelled login blanks the draft keys, while the field keeps what was
            // typed.
            Toast.makeText(getApplicationContext(), getString(R.string.unable_to_login), Toast.LENGTH_LONG).show();
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            edit.putString("new_question_place_code", "");
            edit.putString("new_question_text", "");
            edit.apply();
        }
    }


    /**
     * Show the progress dialog.
     */
    private void showProgressDialog() {
        // The first call creates and shows the dialog, later calls reshow it only when hidden;
        // each show dims the window behind at 0.7 on a scale from 0 (none) to 1 (black), and it is
        // made non-cancelable so back cannot close it during the request.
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
     * Pushes an "Add New Question" event with the place code as its one property; nothing is sent
     * when onCreate could not get a CleverTap instance.
     */
    private void addNewQuestionCleverTapEvent(String placecode){

        // Optional properties
        HashMap<String, Object> Action = new HashMap<String, Object>();
        Action.put("PlaceCode", placecode);

        if (cleverTap != null) {
            cleverTap.event.push("Add New Question",Action);
        }

    }
}
