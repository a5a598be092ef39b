/*
 * Shows an untitled dialog with two tappable options, picking a city or turning location on, and
 * forwards the choice to a listener. Each tap first dismisses the dialog. It then looks for a
 * SelectioLocationTurnOnChooserListener, checking the target fragment first and the host activity
 * second, and drops the tap if neither implements it. The host activity is cached in onAttach for
 * that fallback and for screen tracking.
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
import android.widget.TextView;

import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.LogUtils;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;

public class SelectLocationTurnOnChooserDialog extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "SelectLocationTurnOnChooserDialog";
    private static final int DIALOG_REQUEST_CODE = 1000;

    private Activity mActivity;

    /**
     * Callback contract for the two options: the select_city view leads to selectCity and the
     * turn_location_on view leads to selectLocationFromGPS.
     */
    public interface SelectioLocationTurnOnChooserListener {
        void selectLocationFromGPS();
        void selectCity();
    }

    public static SelectLocationTurnOnChooserDialog newInstance() {
        SelectLocationTurnOnChooserDialog selectLocationTurnOnChooserDialog = new SelectLocationTurnOnChooserDialog();
        return selectLocationTurnOnChooserDialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host is cached after super.onAttach has set it, so onClick can fall back to it when
        // there is no usable target fragment.
        mActivity = super.getActivity();
        new TrackScreen(mActivity).trackScreen(TAG);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logDebug(TAG, "onResume");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title bar must be removed before the dialog's content is set, so it is requested
        // here on the freshly created dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.location_turnon_dialog_fragment, container, false);
        TextView selectedCity = view.findViewById(R.id.select_city);
        TextView turnOnGps = view.findViewById(R.id.turn_location_on);
        // Both options share this fragment as their click listener, and onClick tells them apart
        // by view id.
        selectedCity.setOnClickListener(this);
        turnOnGps.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the switch closes the dialog on every tap, even when no listener is
        // found and a case returns early.
        dismiss();
        switch (v.getId()) {
            case R.id.select_city:
                SelectioLocationTurnOnChooserListener selectioLocationTurnOnChooserListener = null;
                Fragment targetFrame = getTargetFragment();
                // A target fragment set by the caller takes priority. The activity is asked only
                // when there is none or it does not implement the interface.
                if (targetFrame != null && targetFrame instanceof SelectioLocationTurnOnChooserListener) {
                    selectioLocationTurnOnChooserListener = (SelectioLocationTurnOnChooserListener) targetFrame;
                } else if (mActivity instanceof SelectioLocationTurnOnChooserListener) {
                    selectioLocationTurnOnChooserListener = (SelectioLocationTurnOnChooserListener) mActivity;
                } else {
                    return;
                }
                selectioLocationTurnOnChooserListener.selectCity();

                break;

            case R.id.turn_location_on:
                SelectioLocationTurnOnChooserListener selectioLocationTurnOnChooserListener2 = null;
                // This uses the same lookup order as the city branch: target fragment, then
                // activity, otherwise nothing is called.
                Fragment targetFrame2 = getTargetFragment();
                if (targetFrame2 != null && targetFrame2 instanceof SelectioLocationTurnOnChooserListener) {
                    selectioLocationTurnOnChooserListener2 = (SelectioLocationTurnOnChooserListener) targetFrame2;
                } else if (mActivity instanceof SelectioLocationTurnOnChooserListener) {
                    selectioLocationTurnOnChooserListener2 = (SelectioLocationTurnOnChooserListener) mActivity;
                } else {
                    return;
                }
                selectioLocationTurnOnChooserListener2.selectLocationFromGPS();
                break;
        }
    }
}
