/*
 * Shows a dialog in which the user types a name, an email, a category and a message, and posts
 * them together with the stored device id. onAttach records a screen view, and onCreateView builds
 * the form, fills in any stored name and email, and sets up the category spinner through the inner
 * adapter, which hides the placeholder row. On submit the request is queued, and when it finishes,
 * with success or error, one tracking event is sent and the dialog is dismissed if it is still
 * attached. getInstance and onDestroy share a static reference to the newest dialog.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestPost;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Serves as the screen name and as the event category and action in tracking.
     */
    private static String TAG = "FeedbackDialog";
    /**
     * Points to the dialog most recently made by getInstance, and is cleared when that dialog is
     * destroyed.
     */
    private static FeedbackDialog instance;
    private EditText feedback;
    private EditText name;
    private EditText email;
    private Spinner categories;
    private SharedPreferences pref;
    private Activity mActivity;
    private RequestQueue mRequestQueue;

    private TrackEvent mTracker;
    private Typeface mRaleway;
    private Typeface mSemiBold;

    public static FeedbackDialog getInstance() {
        // Each call builds a new dialog and replaces the stored one, so earlier instances are
        // never reused.
        FeedbackDialog.instance = new FeedbackDialog();
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the reference only when it still points to this dialog, so destroying an older
        // dialog does not drop a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read after super.onAttach, when the fragment is attached, so it holds the host activity
        // that onCreateView uses.
        mActivity = super.getActivity();
        TrackScreen tracker = new TrackScreen(mActivity);
        tracker.trackScreen(TAG);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.feedback_dialog, container, false);
        pref = PreferenceManager.getDefaultSharedPreferences(mActivity);
        mRequestQueue= VolleyImageSingleton.getInstance(mActivity).getRequestQueue();
        mTracker = new TrackEvent(mActivity);
        Rect displayRectangle = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        // Dialog windows otherwise wrap their content, so the view is given a minimum width of 90
        // percent of the visible frame; a 1080 px wide frame gives 972 px.
        view.setMinimumWidth((int) (displayRectangle.width() * 0.9f));

        name = (EditText) view.findViewById(R.id.feedback_name);
        email = (EditText) view.findViewById(R.id.feedback_email);
        feedback = (EditText) view.findViewById(R.id.experience_bad);
        categories = (Spinner) view.findViewById(R.id.categories);

        mRaleway = FontCache.getFont(mActivity, "fonts/raleway_regular.ttf");
        mSemiBold = FontCache.getFont(mActivity, "fonts/raleway_semibold.ttf");

        name.setTypeface(mRaleway);
        email.setTypeface(mRaleway);
        feedback.setTypeface(mRaleway);

        Button submitFeedback = (Button) view.findViewById(R.id.submit_feedback);
        submitFeedback.setOnClickListener(this);
        submitFeedback.setTypeface(mSemiBold);

        // Fields are prefilled only when a non-empty name or email is stored; otherwise they stay
        // blank.
        if(!TextUtils.isEmpty(pref.getString("fb_user_name", "")))
            name.setText(pref.getString("fb_user_name",""));

        if(!TextUtils.isEmpty(pref.getString("fb_user_email", "")))
            email.setText(pref.getString("fb_user_email",""));

        // Entry 0 is a placeholder: the spinner shows it at first, and the adapter below hides it
        // from the drop-down.
        List<String> list = new ArrayList<>();
        list.add("Choose Category");
        list.add("General Feedback");
        list.add("Incorrect Data");
        list.add("Copyright Issues");
        list.add("Suggestion");

        // The last argument, 0, is the position of the placeholder that getDropDownView hides.
        CustomAdapter dataAdapter = new CustomAdapter(mActivity, list, 0);
        categories.setOnItemSelectedListener(spinnerItemSelect);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        categories.setAdapter(dataAdapter);

        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Runs before the fragment's view is put into the dialog, as requestFeature requires, so
        // the dialog has no title bar.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_feedback:

                // Set as soon as submit is tapped, before any response, so it holds whether or not
                // the request succeeds.
                pref.edit().putBoolean("show_rate_dialog", false).apply();

                Map<String, String> postParam = new HashMap<>();
                postParam.put("name", name.getText().toString());
                postParam.put("emailId", email.getText().toString());
                // Sends the text of the selected row, which is the placeholder if the user never
                // picked a category.
                postParam.put("category", categories.getSelectedItem().toString());
                postParam.put("message", feedback.getText().toString());
                // An empty string is sent when no hardware id has been stored.
                postParam.put("deviceId", pref.getString("hardware_id",""));

                CustomRequestPost requestPost = new CustomRequestPost("https://api.travelapp.example/rest/utility/storeUserFeedback.hdfy", postParam, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        mTracker.trackEvent(TAG, TAG, "Feedback", pref.getString("hardware_id","") + "|" + email.getText().toString() + "|" + feedback.getText().toString() + "|" + System.currentTimeMillis());
                        // The answer may come after the user has left the screen: state saved, or
                        // this dialog already gone with its activity.
                        if (isAdded()) dismissAllowingStateLoss();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // The error path logs the same event as success, so the tracked event
                        // marks an attempt and not a delivered message.
                        mTracker.trackEvent(TAG, TAG, "Feedback", pref.getString("hardware_id","") + "|" + email.getText().toString() + "|" + feedback.getText().toString() + "|" + System.currentTimeMillis());
                        if (isAdded()) dismissAllowingStateLoss();
                    }
                });
                // Taps are not blocked while the request runs, so each further tap queues another
                // request.
                mRequestQueue.add(requestPost);
                break;
            default:
                break;
        }
    }


    /**
     * Styles the spinner's closed view, which is child 0, with the regular font at 18 sp each time
     * a row is selected; mRaleway is set in onCreateView before the adapter is attached.
     */
    private AdapterView.OnItemSelectedListener spinnerItemSelect = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            ((TextView) adapterView.getChildAt(0)).setTypeface(mRaleway);
            ((TextView) adapterView.getChildAt(0)).setTextSize(18);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Inner, not static, so getDropDownView can use the dialog's mRaleway font.
     */
    public class CustomAdapter extends ArrayAdapter<String> {
        private final WeakReference<Context> context;
        private final List<String> objects;
        /**
         * Position of the row hidden in the drop-down list; the row is still in the list and can
         * remain selected.
         */
        private int hidingItemIndex;

        public CustomAdapter(Context context, List<String> objects, int hidingItemIndex) {
            super(context, R.layout.categories_feedback_item, objects);
            this.hidingItemIndex = hidingItemIndex;
            this.context = new WeakReference<>(context);
            this.objects = objects;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            LayoutInflater layoutInflater = ((LayoutInflater) context.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            // Reuses a recycled row when one is given and inflates a new one only when it is not.
            if(convertView == null) {
                View v = layoutInflater.inflate(R.layout.categories_feedback_item, parent, false);
                convertView = v;
            }
            TextView text = (TextView) convertView.findViewById(R.id.text1);
            text.setText(objects.get(position));
            text.setTypeface(mRaleway);

            // The placeholder entry is kept out of the drop-down list
            if(position == hidingItemIndex) {
                text.setVisibility(View.GONE);
            } else {
                // Recycled rows may come from the hidden position, so visibility has to be set
                // back explicitly.
                text.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    }
}
