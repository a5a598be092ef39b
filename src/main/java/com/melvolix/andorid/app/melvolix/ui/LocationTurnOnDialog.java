/*
 * A dialog fragment that shows a message about turning on location and offers two choices. One
 * asks to turn location on and the other asks to pick a city by hand. newInstance puts the message
 * in the fragment arguments, and onCreateView shows it with both choices. A tap closes the dialog
 * and passes the choice to a LocationTurnOnChooser. The target fragment is tried first, then the
 * host activity, and if neither implements the interface the tap only closes the dialog.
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
import com.melvolix.andorid.app.melvolix.interfaces.LocationTurnOnChooser;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;

public class LocationTurnOnDialog extends DialogFragment implements
        View.OnClickListener {

    private static final String MESSAGE = "message";
    private static final int DIALOG_REQUEST_CODE = 1000;

    /**
     * The tag uses LocationTurnOnChooser's simple name, not this class's.
     */
    public static final String TAG = LocationTurnOnChooser.class.getSimpleName();
    private static int DIALOG_TYPE;
    static final int TURN_ON_LOCATION = 1;
    static final int MANUAL_LOCATION = 2;
    private Activity mActivity;

    /**
     * The message goes in the arguments so it is restored when the framework rebuilds the
     * fragment. onCreateView reads it from there, so the dialog must be made through this factory.
     */
    public static LocationTurnOnDialog newInstance(String message) {
        LocationTurnOnDialog locationTurnOnDialog = new LocationTurnOnDialog();
        Bundle args = new Bundle();
        args.putString(MESSAGE, message);
        locationTurnOnDialog.setArguments(args);
        return locationTurnOnDialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Once super.onAttach has run, getActivity returns the same host that was passed in.
        mActivity = super.getActivity();
        new TrackScreen(mActivity).trackScreen(TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // request a window without the title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.turn_on_location_dialog, container, false);
        TextView turnOnLocation = (TextView) rootView.findViewById(R.id.ok_button_text);
        TextView chooseCity = (TextView) rootView.findViewById(R.id.choose_city);
        TextView textView = (TextView) rootView.findViewById(R.id.location_turn_on_text);
        String message = getArguments().getString(MESSAGE);
        textView.setText(message);
        chooseCity.setVisibility(View.VISIBLE);
        turnOnLocation.setVisibility(View.VISIBLE);
        turnOnLocation.setOnClickListener(this);
        chooseCity.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes first on every tap, including when no chooser is found below.
        dismiss();
        switch (v.getId()) {
            case R.id.ok_button_text:
                Fragment fragmentTurnOn = getTargetFragment();
                LocationTurnOnChooser chooser;
                // A target fragment set by the caller takes priority over the host activity as the
                // receiver.
                if (fragmentTurnOn != null && fragmentTurnOn instanceof LocationTurnOnChooser) {
                    chooser = (LocationTurnOnChooser) fragmentTurnOn;
                } else if (mActivity instanceof LocationTurnOnChooser) {
                    chooser = (LocationTurnOnChooser) mActivity;
                } else {
                    return;
                }
                chooser.turnOnLocation();
                break;
            case R.id.choose_city:
                // Same lookup order as the turn-on branch: target fragment first, then host
                // activity, otherwise nothing is called.
                Fragment fragmentChooseCity = getTargetFragment();
                LocationTurnOnChooser chooserCity;
                if (fragmentChooseCity != null && fragmentChooseCity instanceof LocationTurnOnChooser) {
                    chooserCity = (LocationTurnOnChooser) fragmentChooseCity;
                } else if (mActivity instanceof LocationTurnOnChooser) {
                    chooserCity = (LocationTurnOnChooser) mActivity;
                } else {
                    return;
                }
                chooserCity.selectCityManual();
                break;
            default:
        }
    }
}
