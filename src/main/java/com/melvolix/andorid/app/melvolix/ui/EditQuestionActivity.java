/*
 * Lets the user change the text of an existing question and send the change to the server.
 * onCreate parses the question passed as JSON in the "question" intent extra and puts its text in
 * the edit field. Submitting shows a blocking, dimmed progress dialog and posts the stored user id
 * and hash, the question's id and the new text on the shared Volley queue. Both the success and
 * the error callback close the dialog, and only success shows a confirmation and finishes the
 * activity.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestPost;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.comments.pojo.QuestionResponseVO;

import java.util.HashMap;
import java.util.Map;

public class EditQuestionActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText mEditQuestionEditText;
    private CustomProgressDialog mPDialog;
    /**
     * Set once in onCreate from the intent and used later by submitEditedQuestion for the data id.
     */
    private QuestionResponseVO mQuestionResponseObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_question);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_base_color)));
        actionBar.setDisplayHomeAsUpEnabled(true);

        mEditQuestionEditText = (EditText) findViewById(R.id.edit_question_edittext);
        // The extra is expected to hold a QuestionResponseVO serialized as JSON, which Gson maps
        // back to an object.
        String questionJsonString = getIntent().getStringExtra("question");

        Gson gson = new Gson();
        mQuestionResponseObject = gson.fromJson(questionJsonString, QuestionResponseVO.class);
        mEditQuestionEditText.setText(mQuestionResponseObject.getDataText());

        findViewById(R.id.submit_question).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.submit_question:
                submitEditedQuestion();
                break;
            default:
                break;
        }
    }

    /**
     * The progress dialog goes up before the request is built, which blocks further taps until a
     * response arrives.
     */
    private void submitEditedQuestion() {
        showProgressDialog();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // An empty string is used for either value when the preference has not been stored.
        String userId = pref.getString("user_id", "");
        String userHash = pref.getString("user_hash", "");

        Map<String, String> postParam = new HashMap<>();
        postParam.put("userId", userId);
        postParam.put("userHash", userHash);
        // Concatenation with "" renders the numeric id as text, so 7 is sent as "7".
        postParam.put("dataId", mQuestionResponseObject.getDataId() + "");
        postParam.put("newDataText", mEditQuestionEditText.getText().toString());

        CustomRequestPost customRequestPost = new CustomRequestPost(Request.Method.POST, "https://api.travelapp.example/rest/qna/editQnAData.hdfy", postParam, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Cancels only a dialog that is currently visible.
                if (mPDialog != null && mPDialog.isShowing()) {
                    mPDialog.cancel();
                }
                Toast.makeText(EditQuestionActivity.this, getString(R.string.question_edited), Toast.LENGTH_LONG).show();
                EditQuestionActivity.this.finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (mPDialog != null && mPDialog.isShowing()) {
                    mPDialog.cancel();
                }
                // On failure the activity stays open with the edited text kept, so the user can
                // submit again.
                Toast.makeText(EditQuestionActivity.this, getString(R.string.try_later), Toast.LENGTH_LONG).show();
            }
        });

        // The request joins the app-wide Volley queue, whose listeners are called back on the main
        // thread.
        VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue().add(customRequestPost);
    }

    /**
     * Builds the dialog on first use and re-shows it afterwards, setting the dim only when it is
     * actually shown.
     */
    private void showProgressDialog() {
        if (mPDialog == null) {
            mPDialog = CustomProgressDialog.init(this);
            mPDialog.show();

            WindowManager.LayoutParams layoutParams = mPDialog.getWindow().getAttributes();
            // 0.70 darkens the screen behind the dialog to 70 percent, on a scale from 0 for none
            // to 1 for black.
            layoutParams.dimAmount = 0.70f;
            mPDialog.getWindow().setAttributes(layoutParams);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        } else if (!mPDialog.isShowing()) {
            mPDialog.show();

            WindowManager.LayoutParams layoutParams = mPDialog.getWindow().getAttributes();
            layoutParams.dimAmount = 0.70f;
            mPDialog.getWindow().setAttributes(layoutParams);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        // Set on every call so that the back key cannot dismiss the dialog while the request runs.
        mPDialog.setCancelable(false);
    }
}
