/*
 * Shows a no-connection dialog whose OK button closes it and asks whoever opened it to retry a
 * request. Either factory stores the request id and URL in the arguments, and the one taking a
 * fragment also sets that fragment as target. The click handler sends the retry to the target or,
 * without one, to the host activity, and whichever receives it must implement RetryRequest.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;

public class NoInternetDialog extends DialogFragment implements View.OnClickListener {

    private static final String TAG = "NoInternetDialog";
    private Activity mActivity;
    /**
     * Request code attached with the target fragment; the click handler itself never reads it.
     */
    private static final int DIALOG_REQUEST_CODE = 1000;
    private static final String ARG_REQUEST_ID = "request_id";
    private static final String ARG_URL = "url";

    /**
     * For callers whose host activity implements RetryRequest.
     */
    static NoInternetDialog newInstance(int requestId, String url) {
        NoInternetDialog dialog = new NoInternetDialog();
        dialog.setArguments(buildArgs(requestId, url));
        return dialog;
    }

    static NoInternetDialog newInstance(Fragment fragment, int requestId, String url) {
        NoInternetDialog dialog = new NoInternetDialog();
        dialog.setArguments(buildArgs(requestId, url));
        dialog.setTargetFragment(fragment, DIALOG_REQUEST_CODE);
        return dialog;
    }

    private static Bundle buildArgs(int requestId, String url) {
        Bundle args = new Bundle();
        args.putInt(ARG_REQUEST_ID, requestId);
        args.putString(ARG_URL, url);
        return args;
    }

    /**
     * The framework re-creates dialog fragments through this no-argument constructor, so their
     * state lives only in the arguments.
     */
    public NoInternetDialog() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        mActivity = super.getActivity();
        TrackScreen mTrackScreen = new TrackScreen(mActivity);
        mTrackScreen.trackScreen(TAG);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // request a window without the title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Clears the default window background so only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.no_internet_dialog_layout, container, false);
        Button button  = (Button) view.findViewById(R.id.check_internet_ok);
        button.setOnClickListener(this);
        return view;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_internet_ok:
                // The dialog is dismissed before the retry is called, so the callback runs with
                // the dialog already closing.
                dismiss();
                RetryRequest fragmentOrActivityToFinish;
                if (getTargetFragment() == null) {
                    // Activity case
                    fragmentOrActivityToFinish = (RetryRequest) mActivity;
                } else {
                    // Fragment case
                    fragmentOrActivityToFinish = (RetryRequest) getTargetFragment();
                }
                // The retry gets the requestId and url stored in this dialog's arguments.
                Bundle args = getArguments();
                fragmentOrActivityToFinish.retryRequest(args.getInt(ARG_REQUEST_ID),
                        args.getString(ARG_URL));
                break;
        }
    }
    public interface RetryRequest {
        void retryRequest(int id, String url);
    }
}
