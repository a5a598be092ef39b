/*
 * Lets the user edit the phone number, email and home city kept in default SharedPreferences, and
 * open tag selection or sign-in. Tapping the location row shows a progress dialog, sets
 * editPermission and checks that a provider is on. The permission check then asks the fused
 * location client for the last fix, or starts high-accuracy updates when none is cached. A fix is
 * posted to ServiceHandler on a background HandlerThread, which reverse-geocodes it and posts
 * either the Address or a manual-city request to the main-thread UiHandler. UiHandler confirms the
 * city through a dialog or, after the user was sent to location settings, stores it directly;
 * cities picked in SelectHomeLocationActivity come back through onActivityResult and use the same
 * preference keys.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.interfaces.LocationInterface;
import com.melvolix.andorid.app.melvolix.interfaces.LocationTurnOnChooser;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.MelvolixDB;
import com.melvolix.andorid.app.melvolix.utils.PermissionUtil;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

public class SettingsActivity extends AppCompatActivity implements
        LocationListener, LocationInterface, View.OnClickListener, View.OnFocusChangeListener, LocationTurnOnChooser,
InstigateSignInDialog.LoginFacebookListener {

    /**
     * Names the background HandlerThread and tags log lines and analytics events.
     */
    public static final String TAG = "SettingsActivity";
    /**
     * Request code for the runtime location permission prompt.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * Message codes for mUiHandler: a geocoded Address to apply, or a request to show the manual
     * city dialog.
     */
    private static final int UPDATE_CITY_NAME = 3;
    private static final int SHOW_MANUAL_LOCATION_DIALOG = 5;
    /**
     * Per activity, so the dialog is released with it. The static UiHandler reaches it through
     * its weak activity reference.
     */
    private ProgressDialog pDialog;
    /**
     * Request code for SelectHomeLocationActivity; onActivityResult stores a city only for this
     * code with RESULT_OK.
     */
    private final int SELECT_CITY = 1;
    /**
     * ServiceHandler message code whose obj is the Location to reverse-geocode.
     */
    private final int GET_ADDRESS = 2;
    private EditText mChangeEmail;
    private EditText mChangePhone;
    private SharedPreferences mPrefs;
    private TextView mCurrentLocation;
    private GoogleApiClient mGoogleAPIClient;
    private MelvolixDB mDB;
    /**
     * Background thread started in onCreate and quit in onDestroy; ServiceHandler runs on its
     * looper.
     */
    private HandlerThread mThread;
    private ServiceHandler mServiceHandler;
    private UiHandler mUiHandler;
    private TrackEvent mTrackEvent;
    /**
     * Starts true and is cleared only by turnOnLocation, so once the user has gone to location
     * settings, every later geocoded city in this activity instance is saved without a
     * confirmation dialog.
     */
    private boolean showDialogForHomeLocationFlag=true;
    /**
     * Counts permission prompts from the previously-denied path, so the system prompt is requested
     * at most once per activity instance.
     */
    private int count;
    /**
     * Set when the user taps the location row and cleared when a city is stored; the permission
     * callbacks continue into getLocationBasedAddress only while it is true, so the check in
     * onResume alone never starts a lookup.
     */
    private boolean editPermission=false;
    private FusedLocationProviderClient locationProviderClient;
    private LocationCallback locationCallBack;
    /**
     * Request code for the login screen opened from the sign-in dialog; onActivityResult only
     * refreshes the city label for it.
     */
    public static final int LOGIN_REQUEST_SETTINGS = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        mTrackEvent = new TrackEvent(this);
        mDB = MelvolixDB.getDatabase(getApplicationContext());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_base_color)));
        // Must run before any lookup, because getLocationBasedAddress, onLocationChanged and
        // onStop all use the client and callback built here.
        getFusedLocationProviderClient();
        mPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Created here but shown only when the location row is tapped; the lookup paths dismiss it
        // when they show a dialog.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getString(R.string.fetching));
        Button save = (Button) findViewById(R.id.save_button_settings);
        RelativeLayout mChangeLocation = (RelativeLayout) findViewById(R.id.change_location);
        LinearLayout mChangeTags = (LinearLayout) findViewById(R.id.change_tags);
        mChangeEmail = (EditText) findViewById(R.id.email_id);
        mChangePhone = (EditText) findViewById(R.id.phone_number);
        mCurrentLocation = (TextView) findViewById(R.id.location);
        // Fields are filled from the same preference keys that the save button writes.
        mChangeEmail.setText(mPrefs.getString("fb_user_email", ""));
        Typeface tf = FontCache.getFont(getApplicationContext(), "fonts/raleway_regular.ttf");
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        mThread = new HandlerThread(TAG, Process.THREAD_PRIORITY_BACKGROUND);
        mThread.start();
        mServiceHandler = new ServiceHandler(mThread.getLooper());
        // Created on the main thread, so its messages are handled there and may touch views and
        // fragments.
        mUiHandler = new UiHandler(this);
        mChangePhone.setText(mPrefs.getString("phone_number", ""));
        mCurrentLocation.setText(mPrefs.getString("origin_city_name", ""));
        mChangeLocation.setOnClickListener(this);
        mChangeTags.setOnClickListener(this);
        save.setOnClickListener(this);
        save.setTypeface(tf);

    }


    @Override
    protected void onDestroy() {
        // Stops the background looper; pending geocode messages are discarded.
        mThread.quit();
        mChangeEmail=null;
        mChangePhone=null;
        mCurrentLocation=null;
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from system settings or the permission prompt
        // triggers the lookup again while editPermission is set.
        checkLocationPermission();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the fused client and a one-shot callback that takes the newest fix and either sends
     * it to ServiceHandler for geocoding or shows the manual city dialog.
     */
    private void getFusedLocationProviderClient(){
        locationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        locationCallBack = new LocationCallback(){
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // The request repeats every 5000 ms; removing the callback on the first result
                // makes it deliver one fix only.
                locationProviderClient.removeLocationUpdates(this);
                android.location.Location location = locationResult.getLastLocation();
                // Without a Geocoder backend the fix cannot be turned into a city name, so the
                // user picks one by hand instead.
                if (Geocoder.isPresent()) {

                    mServiceHandler.obtainMessage(GET_ADDRESS, location).sendToTarget();
                } else {
                    //show dialog for manual tagging of location.
                    if (mTrackEvent != null) {
                        mTrackEvent.trackEvent(TAG, "Xiomi", "Geocoder is not present", "OnLocationChanged");
                    }

                    SelectLocationManualDialog selectLocationManualDialog = SelectLocationManualDialog.newInstance();
                    selectLocationManualDialog.setCancelable(false);
                    // Fragment transactions are skipped while the activity is finishing.
                    if (!isFinishing()) {
                    selectLocationManualDialog
                            .show(getSupportFragmentManager(), "SelectLocationManualDialog");
                }
                }
            }
        };



    }

    /**
     * Uses the stored "location_permission" flag written by checkLocationPermission rather than
     * querying the system, which is why that check runs first.
     */
    @SuppressLint("MissingPermission")
    private void getLocationBasedAddress(){
        boolean location_permission= mPrefs.getBoolean("location_permission", false);
        if (location_permission) {
            locationProviderClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<android.location.Location>() {
                @Override
                public void onSuccess(android.location.Location location) {
                    // A null last location means none is cached, so fresh high-accuracy updates
                    // are requested and handled by locationCallBack.
                    if (location!=null) {
                        if (Geocoder.isPresent()) {
                            mServiceHandler.obtainMessage(GET_ADDRESS, location).sendToTarget();
                        } else {
                            //show dialog for manual tagging of location.
                            if (mTrackEvent != null) {
                                mTrackEvent.trackEvent(TAG, "Xiomi", "Geocoder is not present", "OnLocationChanged");
                            }
                            SelectLocationManualDialog selectLocationManualDialog = SelectLocationManualDialog.newInstance();
                            selectLocationManualDialog.setCancelable(false);
                            if (!isFinishing()) {
                            selectLocationManualDialog
                                    .show(getSupportFragmentManager(), "SelectLocationManualDialog");
                        }
                        }
                    }else {
                        LocationRequest mLocationRequest = LocationRequest.create();
                        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                        mLocationRequest.setInterval(5000);

                        // Task listeners run on the main thread by default, so Looper.myLooper()
                        // here is the main looper and the callback is delivered there.
                        locationProviderClient.requestLocationUpdates(mLocationRequest, locationCallBack, Looper.myLooper());
                    }

                }
            });

            // Registers on a second getLastLocation task; if that one fails, the same update
            // request is started.
            locationProviderClient.getLastLocation().addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    LocationRequest mLocationRequest = LocationRequest.create();
                    mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    mLocationRequest.setInterval(5000);

                    locationProviderClient.requestLocationUpdates(mLocationRequest, locationCallBack, Looper.myLooper());

                }
            });
        } else if (editPermission) {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            SelectLocationManualDialog selectLocationManualDialog = SelectLocationManualDialog.newInstance();
            selectLocationManualDialog.setCancelable(false);
            if (!isFinishing()) {
            selectLocationManualDialog
                    .show(getSupportFragmentManager(), "SelectLocationManualDialog");
        }
        }

    }

    /**
     * Records the permission state under "location_permission" through PermissionUtil, then, while
     * editPermission is set, starts the lookup; that call reads the flag just written.
     */
    private void checkLocationPermission() {
        PermissionUtil.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION,
                new PermissionUtil.PermissionAskListener() {
                    @Override
                    public void onNeedPermission() {

                    }

                    @Override
                    public void onPermissionPreviouslyDenied() {

                        // Stored as false before the lookup, so the getLocationBasedAddress call
                        // below takes its manual-dialog branch while the prompt is open.
                        mPrefs.edit().putBoolean("location_permission", false).apply();

                        // Example: the first check in this state requests permission and sets
                        // count to 1; later resumes in the same state skip the prompt.
                        if (count == 0) {
                            ActivityCompat.requestPermissions(SettingsActivity.this, new String[]{
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE);
                            count++;
                        }
                        if (editPermission){
                            getLocationBasedAddress();
                        }
                    }

                    @Override
                    public void onPermissionDisabled() {

                        // Permanently denied: no prompt is possible, so with editPermission set
                        // the user goes straight to the manual city dialog.
                        mPrefs.edit().putBoolean("location_permission", false).apply();
                        if (editPermission){
                            getLocationBasedAddress();
                        }
                        Toast.makeText(getApplicationContext(),"Location Permission Disabled.",Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onPermissionGranted() {

                        // Only this path lets getLocationBasedAddress read a location.
                        mPrefs.edit().putBoolean("location_permission", true).apply();
                        if (editPermission){
                            getLocationBasedAddress();
                        }
                    }
                });

    }

    /**
     * Either the GPS or the network provider being on is enough to continue to the permission
     * check; with both off the user is offered the turn-on dialog instead.
     */
    private void updateLocation() {

        android.location.LocationManager locationManager = (android.location.LocationManager) getSystemService(LOCATION_SERVICE);


        boolean isGPSEnabled = locationManager.
                isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager
                .isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
        if (!isGPSEnabled && !isNetworkEnabled) {
            //show dialog
            if (pDialog.isShowing()){
                // The spinner is dismissed because the turn-on dialog replaces it and the lookup
                // stops here.
                pDialog.dismiss();
            }
            LocationTurnOnDialog locationTurnOnDialog = LocationTurnOnDialog.newInstance(getString(R.string.select_location_text));
            locationTurnOnDialog.setCancelable(true);
            if (!isFinishing()) {
                locationTurnOnDialog.show(getSupportFragmentManager(), "LocationTurnOnChooserDialog");
            }
        } else {
            //check permission
            checkLocationPermission();
        }
    }

    @Override
    public void selectCity() {
        Intent mIntent = new Intent(SettingsActivity.this, SelectHomeLocationActivity.class);
        startActivityForResult(mIntent, SELECT_CITY);
    }

    @Override
    public void setHomeCity(String city, double lat, double lng) {
        SharedPreferences.Editor mEditor = mPrefs.edit();
        SQLiteDatabase dbReader = mDB.getReadableDatabase();
        // The city is a bound argument wrapped in % wildcards, so "Pune" matches any place_name
        // containing it, and the first matching row supplies the code.
        Cursor cursor = dbReader.rawQuery("SELECT * FROM Destinations WHERE place_name LIKE ?",
                new String[]{"%" + city + "%"});
        String place_code;
        if (cursor.moveToFirst()) {
            int placeCodeIndex = cursor.getColumnIndex("place_code");
            place_code = cursor.getString(placeCodeIndex);
            mEditor.putString("origin_city_place_code", place_code);
        } else {
            // With no match the old code is removed, so a code from a previous city is never kept
            // with the new name.
            mEditor.remove("origin_city_place_code");
        }
        mEditor.putString("origin_city_name", city);
        // Coordinates are narrowed to float because SharedPreferences has no double type.
        mEditor.putFloat("origin_city_latitude", (float) lat);
        mEditor.putFloat("origin_city_longitude", (float) lng);
        mEditor.apply();
        cursor.close();
        mCurrentLocation.setText(mPrefs.getString("origin_city_name", ""));
    }

    @Override
    public void selectCityManual() {

        Intent mIntent = new Intent(SettingsActivity.this, SelectHomeLocationActivity.class);
        startActivityForResult(mIntent, SELECT_CITY);
    }

    /**
     * Sends the intent to turn on the location from the settings.
     */
    @Override
    public void turnOnLocation() {
        // Clearing the flag means a city geocoded after the user returns from settings is saved
        // without the confirmation dialog.
        showDialogForHomeLocationFlag=false;
        Intent callGPSSettingIntent = new Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(callGPSSettingIntent);
    }

    /**
     * Called when location is changed.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            if (locationCallBack!=null) {
                // Stops pending fused updates so locationCallBack does not geocode a second fix.
                locationProviderClient.removeLocationUpdates(locationCallBack);
            }
            if (Geocoder.isPresent()) {
                // update the city name and display
                mServiceHandler.obtainMessage(GET_ADDRESS, location).sendToTarget();
            } else {//show dialog for manual tagging of location.
                if (pDialog.isShowing()){
                    pDialog.dismiss();
                }
                SelectLocationManualDialog selectLocationManualDialog = SelectLocationManualDialog.newInstance();
                // Unlike the fused-client paths, this manual dialog can be cancelled.
                selectLocationManualDialog.setCancelable(true);
                if (!isFinishing())
                {

                selectLocationManualDialog
                        .show(getSupportFragmentManager(), "SelectLocationManualDialog");
            }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful city pick is stored; cancelled picks and login results fall through to
        // the label refresh below.
        if (resultCode == RESULT_OK && requestCode == SELECT_CITY) {
            String originCity = data.getStringExtra("origin_city_name");
            // These coordinates are used only when the result lacks the extras.
            double originCityLat = data.getDoubleExtra("origin_city_latitude", 28.6139);
            double originCityLng = data.getDoubleExtra("origin_city_longitude", 77.209);
            String place_code = data.getStringExtra("origin_city_place_code");

            SharedPreferences.Editor mEditor = mPrefs.edit();
            // Keeps the text before the first comma, e.g. "Pune, Maharashtra" becomes "Pune".
            if (originCity.contains(",")){
                String split[]= originCity.split(",");
                originCity=split[0];
            }
            mEditor.putString("origin_city_name", originCity);
            mEditor.putFloat("origin_city_latitude", (float) originCityLat);
            mEditor.putFloat("origin_city_longitude", (float) originCityLng);
            mEditor.putString("origin_city_place_code", place_code);
            mEditor.apply();
            // Ends the edit, so the permission check on the next resume does not restart a lookup.
            editPermission=false;
            Toast.makeText(this, mPrefs.getString("origin_city_name", ""), Toast.LENGTH_SHORT).show();
        }
        // Runs for every result so the label always matches the stored city.
        mCurrentLocation.setText(mPrefs.getString("origin_city_name", ""));

    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.phone_number:
                SharedPreferences.Editor mEditor = mPrefs.edit();
                mEditor.putString("phone_number", mChangePhone.getText().toString());
                mEditor.apply();
                break;
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_location:
                //select new location
                pDialog.show();
                // Set before updateLocation so the permission callbacks continue into the lookup.
                editPermission=true;
                updateLocation();
                break;
            case R.id.change_tags:

                SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                String userHash = sharedpreferences.getString("user_hash", "");
                String userId = sharedpreferences.getString("user_id", "");

                // Both user_hash and user_id must be non-empty to open tag selection; otherwise
                // the sign-in dialog is shown, and its login callbacks reach this activity.
                if (!TextUtils.isEmpty(userHash) && !TextUtils.isEmpty(userId)) {
                    Intent intent = new Intent(SettingsActivity.this, MarkTags.class);
                    intent.putExtra("calling_activity_name", 1002);
                    startActivity(intent);
                    // Settings is closed, so leaving MarkTags does not return here.
                    finish();
                } else {
                    InstigateSignInDialog instigateSignInDialog = InstigateSignInDialog.newInstance();
                    if (!isFinishing()) {
                        instigateSignInDialog.show(getSupportFragmentManager(), null);
                    }
                }
                break;

            case R.id.save_button_settings:
                int value = mChangePhone.getText().toString().length();
                // Only length is checked: "98765" (5 characters) shows the error, while any text
                // of 10 or more characters is saved; the email is not checked.
                if (value < 10) {

                    Toast.makeText(SettingsActivity.this, R.string.invalid_mobilenumber, Toast.LENGTH_SHORT).show();
                }else
                    {
                    //save data
                    SharedPreferences.Editor editor = mPrefs.edit();
                    editor.putString("phone_number", mChangePhone.getText().toString());
                        editor.putString("fb_user_email", mChangeEmail.getText().toString());
                    editor.apply();
                        Toast.makeText(getApplicationContext(),getString(R.string.details_saved),Toast.LENGTH_SHORT).show();
                    finish();
                }


            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        // Dismissed so the spinner is not left showing; location updates stop while the activity
        // is not visible, and onResume checks permission again.
        pDialog.dismiss();
       if (locationCallBack!=null){
           locationProviderClient.removeLocationUpdates(locationCallBack);
       }
        super.onStop();
    }

    @Override
    public void loginFromFacebook() {
        if (mTrackEvent != null) {
            mTrackEvent.trackEvent(TAG, TAG, "Login", "initiate login from dialog");
        }
        Intent mIntent = new Intent(this, LoginScreen.class);
        startActivityForResult(mIntent, LOGIN_REQUEST_SETTINGS);
    }

    @Override
    public void loginFromGoogle() {
        Intent mIntent = new Intent(this, LoginScreen.class);
        startActivityForResult(mIntent, 101);
    }


    /**
     * Handler that reverse geocoder the latitude longitude
     */
    private class ServiceHandler extends Handler {
        ServiceHandler(Looper looper) {
            super(looper);

        }

        /**
         * Runs on mThread, so the blocking Geocoder lookup stays off the main thread; results are
         * handed to mUiHandler, which applies them on the main thread.
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_ADDRESS:
                    Location location = (Location) msg.obj;
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();

                    Address address;
                    Geocoder geocoder = new Geocoder(SettingsActivity.this, Locale.getDefault());

                    try {
                        // Asks for at most one address for the fix.
                        List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
                        // A null list, an empty list or a null entry all end in the manual city
                        // dialog.
                        if (addressList != null && addressList.size() > 0) {
                            address = addressList.get(0);
                            if (address != null) {
                                mUiHandler.obtainMessage(UPDATE_CITY_NAME, address).sendToTarget();
                            } else {
                                mUiHandler.obtainMessage(SHOW_MANUAL_LOCATION_DIALOG).sendToTarget();
                            }

                        } else {
                            mUiHandler.obtainMessage(SHOW_MANUAL_LOCATION_DIALOG).sendToTarget();
                        }
                    } catch (IOException e) {
                        if (pDialog.isShowing()){
                            pDialog.dismiss();
                        }
                        Log.e(TAG, "Unable connect to Geocoder", e);
                        if (mTrackEvent != null) {
                            mTrackEvent.trackEvent(TAG, TAG, e.getClass().getSimpleName(), "handleMessage: , GET_ADDRESS");
                        }
                        mUiHandler.obtainMessage(SHOW_MANUAL_LOCATION_DIALOG).sendToTarget();
                    }

                    break;
            }
        }
    }

    /**
     * Shows a Dialog supplied from outside; setDialog must be called before the fragment is shown,
     * because onCreateDialog returns the stored dialog as is.
     */
    public static class ErrorDialogFragment extends DialogFragment {
        private Dialog mDialog = null;

        public ErrorDialogFragment() {
            super();
        }

        public void setDialog(Dialog dialog) {
            mDialog = dialog;
        }

        @Override
        public Dialog onCreateDialog(Bundle bundle) {
            return mDialog;
        }
    }

    /**
     * Handler to handel the UI changes.
     * Static to avoid memory leaks
     */
    private static class UiHandler extends Handler {

        /**
         * Weak reference so a queued message does not keep a destroyed activity alive;
         * handleMessage drops messages once it is cleared.
         */
        private final WeakReference<SettingsActivity> mActivity;

        public UiHandler(SettingsActivity activity) {
            this.mActivity = new WeakReference<SettingsActivity>(activity);
        }

        /**
         * Uses the looper of the thread that created it, the main thread in onCreate, so it may
         * update views and show fragments.
         */
        public void handleMessage(Message msg) {
            final SettingsActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case UPDATE_CITY_NAME:
                        Address address = (Address) msg.obj;
                        // The city name is the Address locality and may be null; the coordinates
                        // come from the Address, not from the original fix.
                        String city = address.getLocality();
                        double lat = address.getLatitude();
                        double lng = address.getLongitude();
                        // True shows the confirmation dialog. False, after the user went to turn
                        // on location, saves the city without asking. Either way the edit ends.
                        activity.editPermission = false;
                        if (activity.showDialogForHomeLocationFlag) {
                            if (activity.pDialog.isShowing()){
                                activity.pDialog.dismiss();
                            }
                            SelectHomeLocationDialog selectHomeDialog = SelectHomeLocationDialog.newInstance(city, lat, lng);
                            selectHomeDialog.setCancelable(true);
                            if (!activity.isFinishing()) {
                            // commitAllowingStateLoss lets the dialog be added even if a result
                            // arrives after the activity saved its state; such a dialog is not
                            // restored after recreation.
                            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                            ft.add(selectHomeDialog, "SelectHomeLocationDialog");
                            ft.commitAllowingStateLoss();
                        }
                        } else {
                            // Same storage as setHomeCity: place code from the first LIKE match or
                            // removed, name and float coordinates, then the label refresh.
                            SharedPreferences.Editor mEditor = activity.mPrefs.edit();
                            SQLiteDatabase dbReader = activity.mDB.getReadableDatabase();
                            Cursor cursor = dbReader.rawQuery("SELECT * FROM Destinations WHERE place_name LIKE ?",
                                    new String[]{"%" + city + "%"});
                            String place_code;
                            if (cursor.moveToFirst()) {
                                int placeCodeIndex = cursor.getColumnIndex("place_code");
                                place_code = cursor.getString(placeCodeIndex);
                                mEditor.putString("origin_city_place_code", place_code);
                            } else {
                                mEditor.remove("origin_city_place_code");
                            }
                            mEditor.putString("origin_city_name", city);
                            mEditor.putFloat("origin_city_latitude", (float) lat);
                            mEditor.putFloat("origin_city_longitude", (float) lng);
                            cursor.close();
                            mEditor.apply();
                            activity.mCurrentLocation.setText(activity.mPrefs.getString("origin_city_name", ""));
                        }
                        break;
                    // Dismisses the spinner and lets the user pick a city by hand.
                    case SHOW_MANUAL_LOCATION_DIALOG:
                        if (activity.pDialog.isShowing()){
                            activity.pDialog.dismiss();
                        }
                        SelectLocationManualDialog selectLocationManualDialog = SelectLocationManualDialog.newInstance();
                        selectLocationManualDialog.setCancelable(true);
                        if (!activity.isFinishing()) {
                        selectLocationManualDialog
                                .show(activity.getSupportFragmentManager(), "SelectLocationManualDialog");
                    }
                }

            }
        }
    }

}
