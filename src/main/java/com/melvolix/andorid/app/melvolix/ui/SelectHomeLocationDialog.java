/*
 * Asks the user to confirm a city as home. newInstance stores the name and coordinates both in
 * static fields and in the fragment arguments, and onCreate reloads the statics from the
 * arguments. The view shows the name through the set_home_location string. Tapping change_city
 * calls selectCity and tapping ok_text passes the stored name and coordinates to setHomeCity, both
 * on the hosting activity through LocationInterface, and then the dialog dismisses.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.interfaces.LocationInterface;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;

public class SelectHomeLocationDialog extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "SelectHomeLocationDialog";
    /**
     * These are static fields, shared by every instance. Whichever newInstance call ran last
     * decides the city that is shown and returned. They are also saved in the fragment's arguments
     * and restored from them in onCreate.
     */
    private static String cityName;
    private static double latitude;
    private static double longitude;

    private Activity mActivity;

    /**
     * A public no-argument constructor lets the framework recreate the fragment, which then
     * restores its city from the arguments.
     */
    public SelectHomeLocationDialog() {}

    /**
     * Use this rather than the constructor so the arguments bundle is set; without it onCreate
     * skips the restore and the statics keep whatever the last call left.
     */
    public static SelectHomeLocationDialog newInstance

            (String cityName, double latitude, double longitude) {
        SelectHomeLocationDialog dialog = new SelectHomeLocationDialog();
        SelectHomeLocationDialog.cityName = cityName;
        SelectHomeLocationDialog.latitude = latitude;
        SelectHomeLocationDialog.longitude = longitude;
        Bundle args = new Bundle();
        args.putString("cityName", cityName);
        args.putDouble("latitude", latitude);
        args.putDouble("longitude", longitude);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * After recreation the statics may hold another instance's city, so the arguments overwrite
     * them. getDouble returns 0.0 for a missing key.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            cityName = args.getString("cityName");
            latitude = args.getDouble("latitude");
            longitude = args.getDouble("longitude");
        }
    }

    /**
     * The hosting activity is kept for the click callbacks, which cast it to LocationInterface; an
     * activity that does not implement it fails with ClassCastException on click. Each attach
     * records a screen view under TAG.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = super.getActivity();
        TrackScreen trackScreen = new TrackScreen(mActivity);
        trackScreen.trackScreen(TAG);
    }

    /**
     * The title feature has to be requested before the dialog's content is set, which
     * DialogFragment does after this method returns.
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

        View view = inflater.inflate(R.layout.select_home_location_dialog, container, false);
        TextView homeLocationText = (TextView) view.findViewById(R.id.home_location_text);
        TextView changeCityText = (TextView) view.findViewById(R.id.change_city);
        TextView okText = (TextView) view.findViewById(R.id.ok_text);

        String homeLocationTextString = getString(R.string.set_home_location, cityName);

        homeLocationText.setText(homeLocationTextString);
        changeCityText.setOnClickListener(this);
        okText.setOnClickListener(this);

        return view;
    }

    /**
     * Both buttons call back first and then dismiss; clicks from any other view id do nothing.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.change_city:
                ((LocationInterface)mActivity).selectCity();
                dismiss();
                break;

            case R.id.ok_text:
                ((LocationInterface)mActivity).setHomeCity(cityName, latitude, longitude);
                dismiss();
                break;
        }
    }

}
