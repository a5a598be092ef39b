/*
 * Shows one line of text saying whether the customise-package query went through, chosen from the
 * fragment's arguments, and records a screen view when the fragment is attached.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;

/**
 * Last step of the customise-package form: tells the user whether the query was sent. The
 * "result" argument is "success" or "failed".
 */
public class CustomisePackageBookingResultFragment extends Fragment {
    final public static String TAG = "CustomisePackageBookingResultFragment";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The screen is tracked under TAG on every attach, so a re-attached fragment is counted
        // again.
        new TrackScreen(activity).trackScreen(TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.customise_package_booking_result_fragment, container, false);
        TextView resultText = (TextView) rootView.findViewById(R.id.booking_result_text);
        // Only the exact string "success" counts as success. Missing arguments, a missing "result"
        // key, "failed" or any other value all show the failure text. Calling equals on the
        // literal keeps a null result from throwing.
        boolean success = getArguments() != null && "success".equals(getArguments().getString("result"));
        resultText.setText(success ? R.string.package_query_sent : R.string.package_query_failed);
        return rootView;
    }
}
