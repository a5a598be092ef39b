/*
 * Runs a two-step app-rating prompt in a dialog: the user first says whether the experience was
 * good or bad, then sees either rate-on-store buttons or feedback buttons. Each outcome is saved
 * in the default shared preferences under show_rate_dialog and login_count and tracked as an event
 * tagged with the stored hardware id and the current time. onAttach keeps the activity for
 * preferences, fonts and the fragment manager; onCreateView wires all six buttons to onClick;
 * onResume sizes the window. The static instance points at the dialog most recently made by
 * getInstance and is cleared when that dialog is destroyed.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;

public class RateAppDialog extends DialogFragment implements View.OnClickListener{
	
	/**
	 * Set by getInstance, cleared in onDestroy only when it still refers to the dialog being
	 * destroyed.
	 */
	private static RateAppDialog instance;
    private LinearLayout mUserExperienceQuestionButtons, mUserExperienceGoodButtons, mBadExperienceButtons;
	private SharedPreferences pref;
    private TextView mainText;
    private FragmentActivity mActivity;
    private static String TAG = "RateAppDialog";
    private TrackEvent mTracker;
    /**
     * Value written to login_count whenever the user declines or cancels.
     */
    private int mShowRatingCount = 50;

    public static RateAppDialog getInstance(){
        instance = new RateAppDialog();
        return instance;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stored here because onCreateView and onClick use it for preferences, fonts, tracking and
        // the feedback dialog.
        mActivity = super.getActivity();
        new TrackScreen(mActivity).trackScreen(TAG);
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rate_app_dialog, container, false);
        pref = PreferenceManager.getDefaultSharedPreferences(mActivity);
        mTracker = new TrackEvent(mActivity);
        mainText = (TextView) view.findViewById(R.id.dialog_text);

        Button positiveRate = (Button) view.findViewById(R.id.positive_rate);
        Button negativeRate = (Button) view.findViewById(R.id.negative_rate);
        Button badButton = (Button) view.findViewById(R.id.experience_bad);
        Button goodButton = (Button) view.findViewById(R.id.experience_good);
        Button positiveFeedback = (Button) view.findViewById(R.id.positive_feedback);
        Button negativeFeedback = (Button) view.findViewById(R.id.negative_feedback);

        // The three rows are switched by onClick: the question row is replaced by either the good
        // row or the bad row.
        mUserExperienceQuestionButtons = (LinearLayout) view.findViewById(R.id.experience_question_buttons);
        mUserExperienceGoodButtons = (LinearLayout) view.findViewById(R.id.experience_good_buttons);
        mBadExperienceButtons = (LinearLayout) view.findViewById(R.id.experience_bad_buttons);

        Typeface raleWayRegular = FontCache.getFont(mActivity, "fonts/raleway_regular.ttf");
        Typeface raleWaySemibold = FontCache.getFont(mActivity, "fonts/raleway_semibold.ttf");

        mainText.setTypeface(raleWayRegular);
        positiveRate.setTypeface(raleWaySemibold);
        negativeRate.setTypeface(raleWaySemibold);
        badButton.setTypeface(raleWaySemibold);
        goodButton.setTypeface(raleWaySemibold);
        positiveFeedback.setTypeface(raleWaySemibold);
        negativeFeedback.setTypeface(raleWaySemibold);

        positiveRate.setOnClickListener(this);
        negativeRate.setOnClickListener(this);
        badButton.setOnClickListener(this);
        goodButton.setOnClickListener(this);
        positiveFeedback.setOnClickListener(this);
        negativeFeedback.setOnClickListener(this);

        return view;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);

        // The dialog takes 97% of the screen width, truncated to an int; a 1080 px wide display
        // gives 1047 px. This runs in onResume because the window exists and can be resized only
        // once the dialog is shown.
        window.setLayout(((int) (size.x * 0.97)), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature must be requested before the dialog content is set, so it is done here
        // rather than later.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.positive_rate:
                String url = "market://details?id=com.melvolix.andorid.app.melvolix";
                Uri uri = Uri.parse(url);
                Intent marketIntent =  new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(marketIntent);
                }
                catch (ActivityNotFoundException exception) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("http://play.google.com/store/apps/details?id=com.melvolix.andorid.app.melvolix")));
                }
                mTracker.trackEvent(TAG,TAG,"Redirected to Play Store",pref.getString("hardware_id","")+"|"+System.currentTimeMillis());
                // After a store redirect, the prompt is switched off.
                pref.edit().putBoolean("show_rate_dialog", false).apply();
                dismiss();
                break;
            case R.id.negative_rate:
                // Declining keeps the prompt on and writes 50 to login_count; the two edits are
                // committed separately.
                pref.edit().putBoolean("show_rate_dialog", true).apply();
                pref.edit().putInt("login_count", mShowRatingCount).apply();
                dismiss();
                mTracker.trackEvent(TAG,TAG,"No Rating/Feedback",pref.getString("hardware_id","")+"|"+System.currentTimeMillis());
                break;

            // Switches to the feedback row and turns the prompt off immediately, so a later
            // cancel, which checks the bad row's visibility, keeps it off.
            case R.id.experience_bad:
                mUserExperienceQuestionButtons.setVisibility(View.GONE);
                mBadExperienceButtons.setVisibility(View.VISIBLE);
                mainText.setText("Care to give a feedback?");
                pref.edit().putBoolean("show_rate_dialog", false).apply();
                break;

            case R.id.positive_feedback:
                // The feedback dialog is shown through the saved activity's fragment manager after
                // this dialog is dismissed.
                dismiss();
                mTracker.trackEvent(TAG,TAG,"Redirected to Feedback",pref.getString("hardware_id","")+"|"+System.currentTimeMillis());
                FeedbackDialog feedbackDialog = FeedbackDialog.getInstance();
                feedbackDialog.setCancelable(true);
                feedbackDialog.show(mActivity.getSupportFragmentManager(), "Feedback Dialog");
                break;

            // A good answer changes no preference; the choice is saved only by the store or
            // decline buttons, or by cancelling.
            case R.id.experience_good:
                mUserExperienceQuestionButtons.setVisibility(View.GONE);
                mUserExperienceGoodButtons.setVisibility(View.VISIBLE);
                mTracker.trackEvent(TAG,TAG,"Rating",pref.getString("hardware_id","")+"|"+System.currentTimeMillis());
                mainText.setText("Would you like to rate us on the Play Store ?");
                break;

            case R.id.negative_feedback:
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check keeps a newer dialog made by getInstance from being cleared by an older one
        // being destroyed.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Back press or an outside touch counts as "not now": the prompt stays on unless a bad
        // experience was reported, and login_count is reset.
        if (mBadExperienceButtons.getVisibility() != View.VISIBLE) {
            pref.edit().putBoolean("show_rate_dialog", true).apply();
        }
        pref.edit().putInt("login_count", mShowRatingCount).apply();
        super.onCancel(dialog);
    }
}
