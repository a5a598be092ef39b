/*
 * Tells the user that the location could not be obtained and offers a select_city action to pick a
 * city by hand. The dialog is created without a title, and onCreateView fills in the
 * unable_to_get_location text. A tap dismisses the dialog, then calls selectCityManual on a
 * LocationTurnOnChooser. That chooser is the target fragment when it implements the interface, and
 * otherwise the hosting activity.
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

public class SelectLocationManualDialog extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "SelectLocationManualDialog";
    private static final int DIALOG_REQUEST_CODE = 1000;
    private static int DIALOG_TYPE;

    private Activity mActivity;

    public SelectLocationManualDialog() {}

    public static SelectLocationManualDialog newInstance() {
        SelectLocationManualDialog dialog = new SelectLocationManualDialog();
        return dialog;
    }

    /**
     * The activity is stored here because onCreateView reads its strings and onClick may use it as
     * the callback; onAttach runs before both. Each attach records a screen view under TAG.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = super.getActivity();
        TrackScreen trackScreen = new TrackScreen(mActivity);
        trackScreen.trackScreen(TAG);
    }

    /**
     * The no-title feature has to be requested before DialogFragment sets the dialog's content,
     * which happens after this method returns.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();

        //request a window without the title
        window.requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.choose_location_manual_dialog, container, false);
        TextView selectCityText = (TextView) view.findViewById(R.id.select_city);
        TextView selectLocationText = (TextView) view.findViewById(R.id.select_location_text);

        String manualSelectLocation = mActivity.getString(R.string.unable_to_get_location);

        selectLocationText.setText(manualSelectLocation);
        // select_city is made visible and is the only view given this click listener.
        selectCityText.setVisibility(View.VISIBLE);
        selectCityText.setOnClickListener(this);

        return view;
    }

    /**
     * dismiss runs for every click before the id is checked. If neither the target fragment nor
     * the activity implements LocationTurnOnChooser, the click only closes the dialog.
     */
    @Override
    public void onClick(View view) {

        dismiss();
        switch (view.getId()) {

            case R.id.select_city:
                LocationTurnOnChooser chooser = null;
                Fragment targetFrag = getTargetFragment();

                // Prefer the target fragment, fall back to the hosting activity
                if (targetFrag != null && targetFrag instanceof LocationTurnOnChooser) {
                    chooser = (LocationTurnOnChooser) targetFrag;
                } else if (mActivity instanceof LocationTurnOnChooser) {
                    chooser = (LocationTurnOnChooser) mActivity;
                } else {
                    return;
                }
                chooser.selectCityManual();
                break;

        }

    }
}
