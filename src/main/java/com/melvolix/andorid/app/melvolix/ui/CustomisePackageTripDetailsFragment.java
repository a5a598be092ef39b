/*
 * Collects trip details for a package enquiry (origin, start date, budget tier and special
 * request) and posts them as a form, along with the name, email and contact passed in the fragment
 * arguments. A submit click sends BOOK_PACKAGE to ServiceHandler on a background HandlerThread,
 * which reads the views, builds the parameters and queues a Volley POST. A successful response
 * goes to UiHandler, which swaps details_fragment for a result fragment marked "success"; the
 * error listener swaps in one marked "failed". The static mActivity, mStartDate and inDate are
 * shared with the nested StartDatePickerFragment, which writes the picked date into them.
 * onCreateView must run before any click because it creates both handlers, and onDestroyView stops
 * the background looper.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestPost;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class CustomisePackageTripDetailsFragment extends Fragment implements View.OnClickListener {
    /**
     * Message codes: ServiceHandler acts only on BOOK_PACKAGE, and UiHandler acts only on
     * FETCH_RESPONSE.
     */
    private static final int BOOK_PACKAGE = 1;
    private static final int FETCH_RESPONSE = 2;
    private static final String TAG = CustomisePackageTripDetailsFragment.class.getSimpleName();
    private EditText mOrigin;
    private SeekBar mSeekBar;
    /**
     * Static so the static nested StartDatePickerFragment can show the picked date here; it holds
     * the "Start on" placeholder until a date is chosen.
     */
    private static TextView mStartDate;
    /**
     * Starts empty and holds the date as dd/MM/yyyy once the picker sets it; ServiceHandler sends
     * this value, not the view text.
     */
    private static String inDate = "";
    private EditText mSpecialRequest;
    private String mDestinationName;
    /**
     * Static and set in onAttach, so the date picker dialog can use it as its context.
     */
    private static Activity mActivity = null;
    private TrackEvent mTrackEvent;
    private RequestQueue mRequestQueue;
    private UiHandler mUiHandler;
    private ServiceHandler mServiceHandler;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        mRequestQueue = VolleyImageSingleton.getInstance(mActivity.getApplicationContext()).getRequestQueue();
        // GA for the current screen.
        TrackScreen trackScreen = new TrackScreen(mActivity);
        trackScreen.trackScreen(TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.customise_package_trip_details_fragment, container, false);
        if (mActivity != null) {
            new TrackScreen(mActivity);
            mTrackEvent = new TrackEvent(mActivity);
        }
        // A new background thread is started on each onCreateView, and onDestroyView quits its
        // looper.
        HandlerThread handlerThread = new HandlerThread(TAG, Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        mServiceHandler = new ServiceHandler(handlerThread.getLooper());
        mUiHandler = new UiHandler();
        mOrigin = (EditText) rootView.findViewById(R.id.origin);
        TextView destination = (TextView) rootView.findViewById(R.id.destination);
        mStartDate = (TextView) rootView.findViewById(R.id.start_date);
        mSeekBar = (SeekBar) rootView.findViewById(R.id.budget_seek_bar);
        mSpecialRequest = (EditText) rootView.findViewById(R.id.special_request);
        Button submit = (Button) rootView.findViewById(R.id.submit_trip_details);

        // Destination comes from the host activity's intent extra "place_name" and is reused as
        // the travelingTo parameter on submit.
        mDestinationName = mActivity.getIntent().getStringExtra("place_name");
        destination.setText(mDestinationName);
        destination.setTextColor(getResources().getColor(R.color.black_varient2));

        mStartDate.setOnClickListener(this);
        submit.setOnClickListener(this);
        // Setting maximum budget to a static value
        mSeekBar.setMax(2);
        return rootView;
    }

    private class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Runs on the background thread, so the view values below are read off the UI thread.
            if (msg.what == BOOK_PACKAGE) {
                // Precondition: arguments must have been set with name, email_id and
                // contact_number; a missing key puts null into the map.
                Bundle bundle = getArguments();
                String budget;
                // For example, progress 1 maps to standard; 2, or any other value not 0 or 1, maps
                // to luxury.
                if (mSeekBar.getProgress() == 0)
                    budget = getString(R.string.economy);
                else if (mSeekBar.getProgress() == 1)
                    budget = getString(R.string.standard);
                else
                    budget = getString(R.string.luxury);

                Map<String, String> params = new HashMap<String, String>();
                String mPlaceCode = mActivity.getIntent().getStringExtra("place_code");
                params.put("name", bundle.getString("name"));
                params.put("emailId", bundle.getString("email_id"));
                params.put("contact", bundle.getString("contact_number"));
                params.put("travelingTo", mDestinationName);
                params.put("travellingPlaceCode", mPlaceCode);
                params.put("current", mOrigin.getText().toString());
                params.put("budget", budget);
                // Turns the placeholder text into an empty date, ignoring case.
                if (inDate.equalsIgnoreCase("Start on"))
                    inDate = "";
                params.put("date", inDate);
                params.put("details", mSpecialRequest.getText().toString());
                // Fixed values sent with every enquiry, whatever the user entered.
                params.put("querySource", "app");
                params.put("packageId", "2");

                CustomRequestPost customRequestPost = new CustomRequestPost(Request.Method.POST,
                        "https://app.travel-planner.example/rest/package/savePackageQuery.hdfy", params,
                        new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The response body is not inspected; any successful response is passed on
                        // and leads to the success screen.
                        mUiHandler.obtainMessage(FETCH_RESPONSE, response).sendToTarget();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Start the failure screen for booking result.
                        if (getActivity() != null) {
                            Fragment bookingFragment = new CustomisePackageBookingResultFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("result", "failed");
                            bookingFragment.setArguments(bundle);
                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.details_fragment, bookingFragment);
                            // commitAllowingStateLoss lets the swap go through even after the
                            // activity's state has been saved, at the cost of losing it on
                            // restore.
                            fragmentTransaction.commitAllowingStateLoss();
                        }
                    }
                });
                mRequestQueue.add(customRequestPost);
            }
        }
    }


    private class UiHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Returns early only when mActivity is null and the fragment is neither removing nor
            // detached.
            if (mActivity == null && !isRemoving() && !isDetached())
                return;
            if (msg.what == FETCH_RESPONSE) {
                // Start the booking result screen.
                if (getActivity() != null) {
                    // Same swap as the error path, with the result flag "success", so the result
                    // fragment tells the two cases apart by this argument alone.
                    Fragment bookingFragment = new CustomisePackageBookingResultFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("result", "success");
                    bookingFragment.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.details_fragment, bookingFragment);
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_date:
                DialogFragment datePickerFragment = new StartDatePickerFragment();
                // Uses the activity's framework FragmentManager because StartDatePickerFragment
                // extends android.app.DialogFragment, not the support class.
                datePickerFragment.show(mActivity.getFragmentManager(), "date_picker");
                break;

            case R.id.submit_trip_details:
                // The date view still showing "Start on" means no date was picked, so the request
                // is blocked and the attempt is tracked as an invalid start date.
                if ("Start on".equals(mStartDate.getText().toString())) {
                    Toast.makeText(mActivity, "Please select a valid start journey date", Toast.LENGTH_SHORT).show();
                    if (mTrackEvent != null)
                        mTrackEvent.trackEvent(TAG, TAG, "Lead", "invalid start date");
                } else {
                    if (mTrackEvent != null)
                        mTrackEvent.trackEvent(TAG, TAG, "Lead", "lead generated.");
                    // Hands the work to the background thread; the request itself is queued there
                    // by ServiceHandler.
                    mServiceHandler.obtainMessage(BOOK_PACKAGE).sendToTarget();
                }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Quitting the looper ends the HandlerThread, and any BOOK_PACKAGE message still queued is
        // dropped.
        mServiceHandler.getLooper().quit();
        super.onDestroyView();
    }

    public static class StartDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog dialog = new DatePickerDialog(mActivity, this, year, month, day);
            // The minimum is one second before now, so today can still be picked but earlier days
            // cannot.
            dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            return dialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // The picker's month is zero-based, and Calendar.set takes it the same way, so day 7
            // of month 0 formats as 07/01 followed by the four-digit year.
            final Calendar c = Calendar.getInstance();
            c.set(year, month, day);
            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            Calendar c2 = Calendar.getInstance();
            c2.setTimeInMillis(c.getTimeInMillis());
            // Written to the shared static that ServiceHandler sends, and shown in mStartDate so
            // the submit check no longer sees the placeholder.
            inDate = dateFormat.format(c2.getTime());
            mStartDate.setText(inDate);
            mStartDate.setTextColor(getResources().getColor(R.color.black_varient2));
        }
    }
}
