/*
 * Lets the user change the text of an existing answer and send the change to the server. onCreate
 * parses the answer passed as JSON in the "answer" intent extra and puts its text in the edit
 * field. The submit button posts the stored user id and hash, the answer's id and the edited text
 * on the shared Volley queue. A non-cancelable, dimmed progress dialog covers the screen while the
 * request runs. Either response closes the dialog, but only success confirms with a toast and
 * closes the screen.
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
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestPost;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.comments.pojo.AnswerResponseVO;

import java.util.HashMap;
import java.util.Map;

public class EditAnswerActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText mEditAnswerEditText;
    private CustomProgressDialog mPDialog;
    /**
     * Parsed from the intent in onCreate and read again in submitEditedAnswer for its id, so it
     * must be set before any click can arrive.
     */
    private AnswerResponseVO mAnswerResponseObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_answer);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_base_color)));
        actionBar.setDisplayHomeAsUpEnabled(true);

        mEditAnswerEditText = (EditText) findViewById(R.id.edit_answer_edittext);
        // The extra holds the answer serialized as JSON; Gson turns it back into an
        // AnswerResponseVO on the next lines.
        String answerJsonString = getIntent().getStringExtra("answer");

        Gson gson = new Gson();
        mAnswerResponseObject = gson.fromJson(answerJsonString, AnswerResponseVO.class);

        try {
            mEditAnswerEditText.setText(mAnswerResponseObject.getDataText());
        } catch (java.lang.NullPointerException e) {
            // When the answer was parsed but filling the field still failed, its ids are logged to
            // Crashlytics, the user is told to try later and the screen closes; the return keeps
            // the button listeners from being attached.
            if (mAnswerResponseObject != null) {
                Crashlytics.logException(new Exception("answerId = " + mAnswerResponseObject.getDataId() + ", parentId:" + mAnswerResponseObject.getParentId()));
                Toast.makeText(this, getString(R.string.try_later), Toast.LENGTH_LONG).show();
                this.finish();
                return;
            }
        }


        findViewById(R.id.submit_answer).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                this.finish();
                break;
            case R.id.submit_answer:
                submitEditedAnswer();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the progress dialog first, so the user cannot tap submit again while a request is in
     * flight, then builds the form parameters and queues the request.
     */
    private void submitEditedAnswer() {
        showProgressDialog();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Both values default to the empty string when nothing is stored, and they are then sent
        // as empty parameters.
        String userId = pref.getString("user_id", "");
        String userHash = pref.getString("user_hash", "");

        Map<String, String> postParam = new HashMap<>();
        postParam.put("userId", userId);
        postParam.put("userHash", userHash);
        // The id is turned into text by string concatenation, for example 42 becomes "42".
        postParam.put("dataId", mAnswerResponseObject.getDataId() + "");
        postParam.put("newDataText", mEditAnswerEditText.getText().toString());

        CustomRequestPost customRequestPost = new CustomRequestPost(Request.Method.POST, "https://api.travelapp.example/rest/qna/editQnAData.hdfy", postParam, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The check keeps a dialog that was never shown, or was already closed, from being
                // cancelled again.
                if (mPDialog != null && mPDialog.isShowing()) {
                    mPDialog.cancel();
                }
                Toast.makeText(EditAnswerActivity.this, getString(R.string.question_edited), Toast.LENGTH_LONG).show();
                EditAnswerActivity.this.finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (mPDialog != null && mPDialog.isShowing()) {
                    mPDialog.cancel();
                }
                Toast.makeText(EditAnswerActivity.this, getString(R.string.try_later), Toast.LENGTH_LONG).show();
            }
        });

        // Volley runs the request on its own thread and calls the listeners above back on the main
        // thread.
        VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue().add(customRequestPost);
    }

    /**
     * Creates the dialog once and reuses it on later submits; in either branch it is shown only
     * when it is not already showing.
     */
    private void showProgressDialog() {
        if (mPDialog == null) {
            mPDialog = CustomProgressDialog.init(this);
            mPDialog.show();

            WindowManager.LayoutParams layoutParams = mPDialog.getWindow().getAttributes();
            // A dim amount of 0.70 darkens the activity behind the dialog to 70 percent, where 0
            // means no dimming and 1 means fully dark.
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

        // Runs on every call, so the back key cannot close the dialog while the request is
        // pending.
        mPDialog.setCancelable(false);
    }
}
