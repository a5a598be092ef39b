/*
 * Startup screen that prepares local data and then decides where to send the user. Each resume
 * checks location permission and saves the state of three permissions to shared preferences. If
 * any of four bundled tables is empty, it loads them from assets on a background HandlerThread;
 * either way it then fetches the city list over Volley and rewrites AllCitiesRevamp when the row
 * counts differ. After that, setupLocation either routes at once using a stored origin city, or
 * gets a fix from the fused location client. The fix is geocoded on ServiceHandler, and the
 * results come back to UiHandler on the main thread. Shared preferences carry the origin_city_*
 * keys and login state between steps, and showDialogForHomeLocationFlag decides whether a geocoded
 * city is confirmed in a dialog or saved directly.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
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
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.interfaces.LocationInterface;
import com.melvolix.andorid.app.melvolix.interfaces.LocationTurnOnChooser;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestPost;
import com.melvolix.andorid.app.melvolix.utils.MelvolixDB;
import com.melvolix.andorid.app.melvolix.utils.InitializeAssets;
import com.melvolix.andorid.app.melvolix.utils.LogUtils;
import com.melvolix.andorid.app.melvolix.utils.PermissionUtil;
import com.melvolix.andorid.app.melvolix.utils.RegistrationIntentService;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.content.pojo.AllCities;
import com.melvolix.profile.pojo.DeviceEventTracking;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The overridden callbacks further down, such as selectCity, setHomeCity, selectLocationFromGPS,
 * selectCityManual and onLocationChanged, come from these interfaces.
 */
public class SplashActivity extends AppCompatActivity implements LocationInterface,
        SelectLocationTurnOnChooserDialog.SelectioLocationTurnOnChooserListener, LocationTurnOnChooser,
        LocationListener {

    /**
     * Delay in milliseconds (1.5 s) before the splash leaves for the next screen once a city is
     * known or picked, and before onLocationChanged hands a fix to the geocoder.
     */
    private final int SPLASH_DISPLAY_LENGTH = 1500;
    /**
     * Bound to the background HandlerThread started in onCreate; it runs geocoding and asset
     * loading off the main thread, and onDestroy quits its looper.
     */
    private ServiceHandler mServiceHandler;
    /**
     * Main-thread handler that receives the results posted by mServiceHandler and acts on the
     * activity.
     */
    private UiHandler mUiHandler;
    private MelvolixDB mDB;
    /**
     * Created on first use by showProgressDialog and reused afterwards; setupLocation, onStop and
     * the ERROR_OCCURED case cancel it.
     */
    private ProgressDialog mPDialog;
    private String mOriginCity;
    /**
     * Read from float preferences and widened to double; a value of 0 is treated as "not set" by
     * setupLocation.
     */
    private double mOriginLatitude, mOriginLongitude;
    private boolean mIsInForeground;
    /**
     * Starts true, so a geocoded city is first shown in SelectHomeLocationDialog.
     * selectLocationFromGPS sets it false, so the next geocoded city is saved and routed on
     * without asking.
     */
    private boolean showDialogForHomeLocationFlag = true;
    private TrackEvent mTrackEvent;
    private RequestQueue mRequestQueue;
    /**
     * Static so the static UiHandler can read it without an activity reference; it is reassigned
     * in every onCreate.
     */
    private static SharedPreferences mPrefs;

    /**
     * Request code passed with the location permission request.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * SELECT_CITY doubles as the startActivityForResult code. The remaining values are
     * Message.what codes: GET_ADDRESS and INITIALIZE_DATA are handled by ServiceHandler, and the
     * others by UiHandler.
     */
    private static final int SELECT_CITY = 1;
    private static final int GET_ADDRESS = 2;
    private static final int UPDATE_CITY_NAME = 3;
    private static final int NO_INTERNET = 4;
    private static final int INITIALIZE_DATA = 5;
    private static final int ERROR_OCCURED = 6;
    private static final int INITIALIZE_SUCCESSFULL = 7;
    private static final int TURN_LOCATION_ON = 8;

    /**
     * Created in getFusedLocationProviderClient; serves both the cached last location and fresh
     * update requests.
     */
    private FusedLocationProviderClient locationProviderClient;

    /**
     * Unregisters itself on its first result, so only one fix per request reaches the geocoder.
     */
    private LocationCallback locationCallBack;

    public static final String TAG = "SplashActivity";
    private static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;


    private GoogleApiClient mGoogleAPIClient;


    /**
     * Only builds objects and records a launch event here; the permission, data and location flow
     * starts from onResume, which runs after this.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        getSupportActionBar().hide();

        //To initialize volley objects
        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue();
        // Must run before onResume, because every location path reads locationProviderClient and
        // locationCallBack.
        getFusedLocationProviderClient();
        mDB = MelvolixDB.getDatabase(getApplicationContext());

        // Assigned before onResume, because permissionStatus and all later steps read mPrefs.
        mPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        mTrackEvent = new TrackEvent(this);

        //Handler composition
        HandlerThread thread = new HandlerThread(TAG, Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        mServiceHandler = new ServiceHandler(thread.getLooper());
        mUiHandler = new UiHandler(this);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        // Written only while no value is stored, so the first value persists across launches.
        // TextUtils.isEmpty also covers a null ANDROID_ID, in which case "NA" is stored.
        if (TextUtils.isEmpty(prefs.getString("hardware_id", ""))) {
            String hardwareId = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            SharedPreferences.Editor editor = prefs.edit();
            if (!TextUtils.isEmpty(hardwareId)) {
                editor.putString("hardware_id", hardwareId);
            } else {
                editor.putString("hardware_id", "NA");
            }
            editor.apply();
        }
        //save last used info
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (mTrackEvent != null) {
            mTrackEvent.trackEvent(TAG, "Data Storage", "last_used",
                    "versionCode:" + versionCode);
        }

        // Queued on the shared Volley queue; nothing in this activity waits for its response.
        CustomRequestPost lastUsedVersionRequest = Utils.addDeviceEvent(this, TAG, DeviceEventTracking.EventTypeEnum.LAST_TIME_USED.name(), "", "", "", "", "");
        mRequestQueue.add(lastUsedVersionRequest);
    }

    /**
     * Creates the fused client and the callback that turns the first delivered fix into a
     * GET_ADDRESS message or the manual city picker.
     */
    private void getFusedLocationProviderClient() {
        locationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        locationCallBack = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                Location location = locationResult.getLastLocation();
                // Removes updates before handling the fix. A request may allow up to 3 updates,
                // but only this first one is processed.
                locationProviderClient.removeLocationUpdates(locationCallBack);
                // Without a Geocoder backend, no city name can be derived, so the user picks a
                // city by hand instead.
                if (Geocoder.isPresent()) {
                    mServiceHandler.obtainMessage(GET_ADDRESS, location).sendToTarget();
                } else {
                    if (mTrackEvent != null) {
                        mTrackEvent.trackEvent(TAG, "Xiomi",
                                "Geocoder is not present",
                                "OnLocationChanged");
                    }
                    selectCityDialog();
                }

            }

            @Override
            @SuppressLint("MissingPermission")
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                super.onLocationAvailability(locationAvailability);
                // When the provider reports no location available, the user picks a city manually;
                // otherwise SelectLocationTurnOnChooserDialog is added.
                if (!locationAvailability.isLocationAvailable()) {

                    selectCityDialog();

                } else {
                    SelectLocationTurnOnChooserDialog m = SelectLocationTurnOnChooserDialog.newInstance();
                    m.setCancelable(false);
                    if (!isFinishing()) {
                        try {
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            ft.add(m, null);
                            // commitAllowingStateLoss lets the dialog be added even after
                            // onSaveInstanceState. If the transaction still throws
                            // IllegalStateException, the splash closes itself.
                            ft.commitAllowingStateLoss();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            finish();
                        }
                    }
                }
            }
        };
    }

    /**
     * Runs on every return to the foreground, including the return from the location settings
     * screen opened by selectLocationFromGPS, so the whole startup flow runs again then.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkPermissions();
    }

    /**
     * PermissionUtil picks one of four branches. The need-permission branch asks for fine and
     * coarse location. The previously-denied and granted branches save permission states and
     * continue to initializeData. The disabled branch saves states and only shows a toast.
     */
    private void checkPermissions() {

        PermissionUtil.checkPermission(SplashActivity.this, Manifest.permission.ACCESS_FINE_LOCATION, new PermissionUtil.PermissionAskListener() {
            @Override
            public void onNeedPermission() {
                ActivityCompat.requestPermissions(SplashActivity.this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE);
            }

            @Override
            public void onPermissionPreviouslyDenied() {
                permissionStatus();
                initializeData();
            }

            @Override
            public void onPermissionDisabled() {
                permissionStatus();
                Toast.makeText(getApplicationContext(), "Permission Disabled.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPermissionGranted() {
                permissionStatus();
                initializeData();
            }
        });
    }

    /**
     * Snapshots the location, storage and camera permissions into boolean preferences;
     * getLocationBasedAddress later reads location_permission from here instead of checking live.
     */
    private void permissionStatus() {
        SharedPreferences.Editor editor = mPrefs.edit();
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            editor.putBoolean("location_permission", false);
        } else
            editor.putBoolean("location_permission", true);

        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            editor.putBoolean("storage_permission", false);
        } else
            editor.putBoolean("storage_permission", true);

        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            editor.putBoolean("camera_permission", false);
        } else
            editor.putBoolean("camera_permission", true);

        editor.apply();
    }

    /**
     * Both branches reach initializeUpdateCityListData: directly when all four tables already hold
     * rows, or after INITIALIZE_DATA finishes on the background thread and UiHandler receives
     * INITIALIZE_SUCCESSFULL.
     */
    private void initializeData() {
        SQLiteDatabase db = mDB.getReadableDatabase();
        if (hasRows(db, "Destinations")
                && hasRows(db, "StateCodes")
                && hasRows(db, "AllCitiesOld")
                && hasRows(db, "DestinationContent")) {
            initializeUpdateCityListData();
        } else {
            // The progress dialog covers the asset load; setupLocation cancels it once the city
            // list step finishes.
            showProgressDialog(null, getString(R.string.loading_title));
            mServiceHandler.obtainMessage(INITIALIZE_DATA).sendToTarget();
        }

        //GCM initialize
        String userId = mPrefs.getString("gcm_reg_id", "");
        // An empty gcm_reg_id means registration work is enqueued; the tracked event below records
        // whatever id was stored, possibly an empty string.
        if (TextUtils.isEmpty(userId)) {
            //No GCM registration id stored yet, so register this device.
            RegistrationIntentService.enqueueWork(this, new Intent(this, RegistrationIntentService.class));
        }

        if (mTrackEvent != null) {
            mTrackEvent.trackEvent(TAG, "Data Storage", "gcm_id", "user_id:" + userId);
        }
    }

    /**
     * Counts rows with an unfiltered query over the whole table, returns true for one or more
     * rows, and closes the cursor before returning.
     */
    private boolean hasRows(SQLiteDatabase db, String table) {
        Cursor cursor = db.query(table, null, null, null, null, null, null);
        boolean hasRows = cursor.getCount() > 0;
        cursor.close();
        return hasRows;
    }

    private void setupLocation() { //Use the stored origin city if present, otherwise resolve it from the location
        // Cancels the loading dialog left open by initializeData, because this is the first step
        // after data setup completes.
        if (mPDialog != null && mPDialog.isShowing())
            mPDialog.cancel();
        mOriginCity = mPrefs.getString("origin_city_name", "");
        mOriginLatitude = mPrefs.getFloat("origin_city_latitude", 0);
        mOriginLongitude = mPrefs.getFloat("origin_city_longitude", 0);
        // All three values must be present. For example, a stored "Pune" with 18.52 and 73.85
        // takes the delayed routing path, while a missing name or a 0 coordinate falls through to
        // location lookup.
        if (!TextUtils.isEmpty(mOriginCity) && mOriginLatitude != 0 && mOriginLongitude != 0) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The activity may have been closed during the 1.5 s wait, so the check
                    // prevents starting a screen from a finishing splash.
                    if (isFinishing()) return;
                    boolean loginSkip = mPrefs.getBoolean("login_skip", false);
                    String userId = mPrefs.getString("user_id", "");
                    String userHash = mPrefs.getString("user_hash", "");
                    boolean hasMadeTags = mPrefs.getBoolean("has_maked_tags", false);
                    boolean hasVisitedCities = mPrefs.getBoolean("has_marked_visited", false);
                    // A user counts as logged in only with both user_id and user_hash. Otherwise
                    // they go to main when login_skip is set, or to LoginScreen.
                    if(TextUtils.isEmpty(userHash) || TextUtils.isEmpty(userId)) {
                        if(loginSkip) {
                            Intent intent = new Intent(SplashActivity.this, MainActivityRevamp.class);
                            startActivity(intent);
                            finish();
                            return;
                        }
                        startActivity(new Intent(SplashActivity.this, LoginScreen.class));
                        finish();
                        return;
                    }
                    // Logged-in users are sent to the first unfinished onboarding step: tags, then
                    // visited places, then main. Each branch finishes the splash so Back does not
                    // return to it.
                    if (!hasMadeTags ){
                        LogUtils.logDebug(TAG, "Showing tags");
                        Intent intent = new Intent(SplashActivity.this, MarkTags.class);
                        startActivity(intent);
                        finish();
                    } else if(!hasVisitedCities) {
                        LogUtils.logDebug(TAG, "Showing visited");
                        Intent intent = new Intent(SplashActivity.this, MarkVisitedPlaces.class);
                        // Builds the fully qualified name of the main activity as a string extra,
                        // e.g. the package prefix plus "MainActivityRevamp".
                        intent.putExtra("login_return_class","com.melvolix.andorid.app.melvolix.ui."+MainActivityRevamp.class.getSimpleName());
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(SplashActivity.this, MainActivityRevamp.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }, SPLASH_DISPLAY_LENGTH);
        } else {
            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // With neither the GPS nor the network provider enabled, no fix can be obtained, so
            // the chooser dialog is shown instead of requesting one.
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                SelectLocationTurnOnChooserDialog m = SelectLocationTurnOnChooserDialog.newInstance();
                m.setCancelable(false);
                if (!isFinishing()) {
                    try {
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.add(m, null);
                        ft.commitAllowingStateLoss();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        finish();
                    }
                }

            } else {
                getLocationBasedAddress();
            }
        }
    }

    /**
     * Uses the location_permission snapshot written by permissionStatus; without it, the user
     * picks a city manually rather than the fused client being queried.
     */
    private void getLocationBasedAddress() {
        if (!mPrefs.getBoolean("location_permission", false)) {
            selectCityDialog();
        } else {
            getLastLocation();
        }

    }

    /**
     * Adds the manual city picker under the tag "SelectLocationManualDialog", and skips it while
     * finishing. Callers on the background thread reach it through mUiHandler.post, so it always
     * runs on the main thread.
     */
    private void selectCityDialog() {
        SelectLocationManualDialog m = SelectLocationManualDialog.newInstance();
        m.setCancelable(false);
        if (!isFinishing()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(m, "SelectLocationManualDialog");
            ft.commitAllowingStateLoss();
        }
    }

    @SuppressLint("MissingPermission")
    private void getLastLocation() {
        locationProviderClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // A cached fix is geocoded at once. With none cached, high-accuracy updates are
                // requested every 5 s, capped at 3; locationCallBack stops them after the first.
                if (location != null) {

                    if (Geocoder.isPresent()) {
                        mServiceHandler.obtainMessage(GET_ADDRESS, location).sendToTarget();
                    } else {
                        if (mTrackEvent != null) {
                            mTrackEvent.trackEvent(TAG, "Xiomi",
                                    "Geocoder is not present",
                                    "OnLocationChanged");
                        }
                        selectCityDialog();
                    }
                } else {
                    LocationRequest locationRequest = LocationRequest.create();
                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    locationRequest.setInterval(5000L);
                    locationRequest.setFastestInterval(5000L);
                    locationRequest.setNumUpdates(3);
                    // Looper.myLooper here is the thread running this success listener, and
                    // location results are delivered on that looper.
                    locationProviderClient.requestLocationUpdates(locationRequest, locationCallBack, Looper.myLooper());
                }
            }
        });
        locationProviderClient.getLastLocation().addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // If reading the last location fails, a high-accuracy update request is made
                // without an update cap; locationCallBack still stops it after the first result.
                LocationRequest locationRequest = LocationRequest.create();
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                locationRequest.setInterval(5000L);
                locationProviderClient.requestLocationUpdates(locationRequest, locationCallBack, Looper.myLooper());
            }
        });
    }

    /**
     * The result comes back to onActivityResult under SELECT_CITY.
     */
    @Override
    public void selectCity() {
        Intent intent = new Intent(SplashActivity.this, SelectHomeLocationActivity.class);
        startActivityForResult(intent, SELECT_CITY);
    }

    @Override
    public void setHomeCity(String addressCity, double latitude, double longitude) {
        SQLiteDatabase db;
        SharedPreferences.Editor editor = mPrefs.edit();
        db = mDB.getReadableDatabase();
        if (TextUtils.isEmpty(addressCity)) {
            selectCityDialog();
        } else {
            //For names like Dron's Castle we need to escape the single quote
            String escapedCity = addressCity;
            if (addressCity.contains("'")) {
                escapedCity = addressCity.replaceAll("'", "''");
            }
            // The pattern matches any place_name containing the city: "Delhi" also matches "New
            // Delhi", and only the first returned row's place_code is stored. With no match, the
            // previously stored place code is left unchanged.
            Cursor c = db.rawQuery("SELECT * FROM Destinations WHERE place_name LIKE '%" + escapedCity + "%'", null);
            if (c.moveToFirst()) {
                editor.putString("origin_city_place_code", c.getString(c.getColumnIndex("place_code")));
            }
            editor.putString("origin_city_name", addressCity);
            editor.putFloat("origin_city_latitude", (float) latitude);
            editor.putFloat("origin_city_longitude", (float) longitude);
            // commit writes synchronously, so the saved city is on disk before the next activity
            // starts.
            editor.commit();
            c.close();

            boolean loginSkip = mPrefs.getBoolean("login_skip", false);
            if(loginSkip) {
                Intent intent = new Intent(SplashActivity.this, MainActivityRevamp.class);
                startActivity(intent);
            }
            else {
                Intent intent = new Intent(SplashActivity.this, LoginScreen.class);
                startActivity(intent);
            }
            finish();

        }
    }

    /**
     * Clears the confirmation flag before opening the system location settings; when the user
     * returns, onResume runs the checks again and a geocoded city is saved directly.
     */
    @Override
    public void selectLocationFromGPS() {
        showDialogForHomeLocationFlag = false;
        Intent enableGPS = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(enableGPS);
    }

    @Override
    public void turnOnLocation() {

    }

    /**
     * Stops pending location updates so no fix is handled while the splash is hidden, and closes
     * the progress dialog.
     */
    @Override
    protected void onStop() {
        if (locationProviderClient != null)
            locationProviderClient.removeLocationUpdates(locationCallBack);
        if (mPDialog != null) {
            mPDialog.cancel();
        }
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; any other result code leaves the splash as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_CITY:
                    mOriginCity = data.getStringExtra("origin_city_name");
                    // These defaults apply only when the result Intent lacks the coordinate
                    // extras.
                    mOriginLatitude = data.getDoubleExtra("origin_city_latitude", 28.6139);
                    mOriginLongitude = data.getDoubleExtra("origin_city_longitude", 77.209);
                    String placeCode = data.getStringExtra("origin_city_place_code");

                    SharedPreferences.Editor editor = mPrefs.edit();
                    // Keeps the text before the first comma, e.g. "Pune, Maharashtra" becomes
                    // "Pune", so the stored name matches the format the geocoder path stores.
                    if (mOriginCity.contains(",")) {
                        mOriginCity = mOriginCity.split(",")[0];
                    }
                    editor.putString("origin_city_name", mOriginCity);
                    editor.putFloat("origin_city_latitude", (float) mOriginLatitude);
                    editor.putFloat("origin_city_longitude", (float) mOriginLongitude);
                    editor.putString("origin_city_place_code", placeCode);
                    editor.commit();

                    // Waits the splash delay, then routes to main or LoginScreen by login_skip;
                    // the isFinishing guard covers a splash closed during the wait.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isFinishing()) return;
                            boolean loginSkip = mPrefs.getBoolean("login_skip", false);
                            Intent intent;
                            if(loginSkip) {
                                intent = new Intent(SplashActivity.this, MainActivityRevamp.class);
                            }
                            else {
                                intent = new Intent(SplashActivity.this, LoginScreen.class);
                            }
                            startActivity(intent);
                            finish();

                        }
                    }, SPLASH_DISPLAY_LENGTH);
                    break;
            }
        }
    }


    @Override
    public void onLocationChanged(final Location location) {
        if (location != null) {

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (Geocoder.isPresent()) {
                        if (locationProviderClient != null) {
                            locationProviderClient.removeLocationUpdates(locationCallBack);
                            mServiceHandler.obtainMessage(GET_ADDRESS, location).sendToTarget();
                        } else {
                            getFusedLocationProviderClient();
                        }
                    } else {
                        if (mTrackEvent != null) {
                            mTrackEvent.trackEvent(TAG, "Xiomi",
                                    "Geocoder is not present",
                                    "OnLocationChanged");
                        }
                        selectCityDialog();
                    }
                }
            }, SPLASH_DISPLAY_LENGTH);
        }
    }

    @Override
    public void selectCityManual() {
        Intent intent = new Intent(SplashActivity.this, SelectHomeLocationActivity.class);
        startActivityForResult(intent, SELECT_CITY);
    }

    private class ServiceHandler extends Handler {

        ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_ADDRESS:
                    Location location = (Location) msg.obj;
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    // A new Geocoder with the device locale is created per message, so locality
                    // names come back in the user's language.
                    Geocoder geocoder = new Geocoder(SplashActivity.this, Locale.getDefault());
                    Address address = null;
                    try {
                        // Asks for at most one result; getFromLocation blocks on I/O, which is why
                        // this runs on the background thread.
                        List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                        if (addresses != null && addresses.size() > 0) {
                            address = addresses.get(0);
                        }
                    } catch (UnknownHostException e) {
                        e.printStackTrace();
                        if (mTrackEvent != null) {
                            mTrackEvent.trackEvent(TAG, "Xiomi",
                                    e.getClass().getSimpleName(), "handleMessage: , GET_ADDRESS");
                        }
                        mUiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                selectCityDialog();
                            }
                        });
                        break;
                    } catch (IOException e) {
                        if (mTrackEvent != null) {
                            mTrackEvent.trackEvent(TAG, TAG,
                                    e.getClass().getSimpleName(), "handleMessage: , GET_ADDRESS");
                        }
                    }
                    if (address != null) {
                        mUiHandler.obtainMessage(UPDATE_CITY_NAME, address).sendToTarget();
                    } else {
                        if (mTrackEvent != null) {
                            mTrackEvent.trackEvent(TAG, "Xiomi",
                                    "Geocoder returned 0 results",
                                    "handleMessage: , GET_ADDRESS");
                        }
                        mUiHandler.obtainMessage(TURN_LOCATION_ON).sendToTarget();
                    }
                    break;

                // Loads the bundled data. An IOException sends ERROR_OCCURED with the exception
                // and returns early; success sends INITIALIZE_SUCCESSFULL.
                case INITIALIZE_DATA:
                    Log.d("DEBUG", "initializedata");
                    try {
                        InitializeAssets assets = new InitializeAssets(SplashActivity.this);
                        assets.initialize();
                    } catch (IOException e) {
                        e.printStackTrace();
                        mUiHandler.obtainMessage(ERROR_OCCURED, e).sendToTarget();
                        return;
                    }
                    Log.d("DEBUG", "initialize successfull service handler");
                    mUiHandler.obtainMessage(INITIALIZE_SUCCESSFULL).sendToTarget();
                    break;
            }
        }
    }

    private static class UiHandler extends Handler {
        /**
         * Weak reference, so queued messages do not keep a destroyed activity alive; once it is
         * collected, incoming messages are ignored.
         */
        private final WeakReference<SplashActivity> mActivity;

        /**
         * Created on the main thread in onCreate without a looper argument, so it binds to the
         * main looper.
         */
        public UiHandler(SplashActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final SplashActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {

                    case UPDATE_CITY_NAME:
                        Address address = (Address) msg.obj;
                        // A null locality becomes an empty string. The coordinates come from the
                        // Address, not from the original fix.
                        String cityName = address.getLocality() != null ? address.getLocality() : "";
                        double latitude = address.getLatitude();
                        double longitude = address.getLongitude();
                        // While the flag is true, the user confirms the city in
                        // SelectHomeLocationDialog, which receives the name and coordinates.
                        if (activity.showDialogForHomeLocationFlag) {
                            SelectHomeLocationDialog m = SelectHomeLocationDialog.newInstance(cityName, latitude, longitude);
                            m.setCancelable(false);
                            if (!activity.isFinishing()) {
                                FragmentTransaction ft = mActivity.get().getSupportFragmentManager().beginTransaction();
                                ft.add(m, null);
                                ft.commitAllowingStateLoss();
                            }
                        } else {
                            // Same lookup and save as setHomeCity, except apply is used; apply
                            // updates the in-memory preferences at once and writes to disk in the
                            // background.
                            SQLiteDatabase db;
                            SharedPreferences.Editor editor = mPrefs.edit();
                            db = activity.mDB.getReadableDatabase();
                            //For names like Dron's Castle we need to escape the single quote
                            String escapedCityName = cityName;
                            if (cityName.contains("'")) {
                                escapedCityName = cityName.replaceAll("'", "''");
                            }
                            Cursor c = db.rawQuery("SELECT * FROM Destinations WHERE place_name LIKE '%" + escapedCityName + "%'", null);
                            if (c.moveToFirst()) {
                                editor.putString("origin_city_place_code", c.getString(c.getColumnIndex("place_code")));
                            }
                            editor.putString("origin_city_name", cityName);
                            editor.putFloat("origin_city_latitude", (float) latitude);
                            editor.putFloat("origin_city_longitude", (float) longitude);
                            editor.apply();
                            c.close();

                            boolean loginSkip = mPrefs.getBoolean("login_skip", false);
                            if(loginSkip) {
                                Intent intent =  new Intent(activity, MainActivityRevamp.class);
                                activity.startActivity(intent);
                            }
                            else {
                                Intent intent =  new Intent(activity, LoginScreen.class);
                                activity.startActivity(intent);
                            }
                            activity.finish();
                        }
                        break;

                    // Shows an alert whose Ok button closes the splash.
                    case NO_INTERNET:
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                        alertDialogBuilder.setMessage("Please connect to the Internet and  again");
                        alertDialogBuilder.setTitle("No Internet Available");
                        alertDialogBuilder.setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        dialogInterface.dismiss();
                                        activity.finish();
                                    }
                                });

                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                        break;

                    // Shows a generic error toast, tracks the exception class with the asset name,
                    // closes the loading dialog and finishes the splash.
                    case ERROR_OCCURED:
                        Exception exception = (Exception) msg.obj;
                        Toast.makeText(activity, activity.getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                        if (activity.mTrackEvent != null) {
                            activity.mTrackEvent.trackEvent(TAG, TAG, exception.getClass().getSimpleName(), "All_Destinations.json");
                        }
                        if (activity.mPDialog != null && activity.mPDialog.isShowing()) {
                            activity.mPDialog.cancel();
                        }
                        activity.finish();
                        break;

                    // Asset loading succeeded, so the city list refresh starts on the main thread.
                    case INITIALIZE_SUCCESSFULL:
                        Log.d("DEBUG", "initializedata ui handler");
                        activity.initializeUpdateCityListData();
                        break;

                    // Shown when geocoding produced no address; the dialog text comes from
                    // R.string.select_location_text.
                    case TURN_LOCATION_ON:
                        if (!activity.isFinishing()) {
                            LocationTurnOnDialog m = LocationTurnOnDialog.newInstance(activity.getString(R.string.select_location_text));
                            m.setCancelable(false);
                            FragmentTransaction ft = mActivity.get().getSupportFragmentManager().beginTransaction();
                            ft.add(m, null);
                            ft.commitAllowingStateLoss();
                        }

                        break;
                }
            }
        }
    }

    /**
     * Builds the dialog once and shows it again if it has been hidden, dimming the background at
     * 0.7 each time; it is made non-cancelable so Back cannot dismiss it during asset loading.
     */
    private void showProgressDialog(String title, String message) {
        if (mPDialog == null) {
            mPDialog = ProgressDialog.show(this, null, message);
            mPDialog.show();
            WindowManager.LayoutParams lp = mPDialog.getWindow().getAttributes();
            lp.dimAmount = 0.7f;
            mPDialog.getWindow().setAttributes(lp);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else if (!mPDialog.isShowing()) {
            mPDialog.show();
            WindowManager.LayoutParams lp = mPDialog.getWindow().getAttributes();
            lp.dimAmount = 0.7f;
            mPDialog.getWindow().setAttributes(lp);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mPDialog.setCancelable(false);
    }


    private void initializeUpdateCityListData() {

        Log.d("DEBUG", "initializeUpdateCityListData");
        CustomRequestGet allCitiesDataGet = new CustomRequestGet(Request.Method.GET,
                "https://app.travel.example/rest/utility/getAllCitiesData",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("DEBUG", "initializeUpdateCityListData: onResponse");
                        try {
                            Type type = new TypeToken<ArrayList<AllCities>>() {
                            }.getType();
                            List<AllCities> allCities = new Gson().fromJson(response, type);
                            SQLiteDatabase db;
                            db = mDB.getReadableDatabase();
                            Cursor c = db.query("AllCitiesRevamp", null, null, null, null, null, null);
                            int localCount = c.getCount();
                            c.close();
                            // Compares only counts: 1200 cities from the server against 1180 local
                            // rows triggers a full rewrite, while equal counts keep the local
                            // table as it is.
                            if (localCount != allCities.size()) {
                                updateAllCitiesData(allCities);
                            } else {
                                setupLocation();
                            }

                        } catch (JsonSyntaxException e) {
                            Crashlytics.logException(new Exception("jsonSyntaxException while initializeUpdateCityListData. " +
                                    "Response = " + response));
                            setupLocation();
                        } catch (Exception e) {
                            Crashlytics.logException(new Exception("exception while initializeUpdateCityListData. " +
                                    "Response = " + response));
                            setupLocation();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("DEBUG", "initializeUpdateCityListData: onError");
                setupLocation();
            }
        }, 1209600000L /*2 weeks cache time*/, 2419200000L);
        mRequestQueue.add(allCitiesDataGet);
    }

    /**
     * Inserts every city in one transaction, so either all rows are written or none. Existing rows
     * are cleared first in the same transaction.
     */
    private void updateAllCitiesData(List<AllCities> allDestinations) {
        Log.d("DEBUG", "updateAllCitiesData()");
        // The ContentValues rows are built before the transaction opens, so the transaction spans
        // only the delete and the inserts.
        List<ContentValues> destinationsList = new ArrayList<>();
        for (AllCities allCities : allDestinations) {
            ContentValues values = new ContentValues();
            values.put("place_name", allCities.getPlaceName());
            values.put("place_code", allCities.getPlaceCode());
            values.put("place_lat", allCities.getLatitude().doubleValue());
            values.put("place_long", allCities.getLongitude().doubleValue());
            destinationsList.add(values);
        }
        SQLiteDatabase db = mDB.getWriteDatabase();
        db.beginTransaction();
        db.delete("AllCitiesRevamp", null, null);
        for (int i = 0; i < destinationsList.size(); i++) {
            db.insert("AllCitiesRevamp", null, destinationsList.get(i));
        }
        db.setTransactionSuccessful();
        // Because the transaction was marked successful, endTransaction commits it; only after
        // that does setupLocation read preferences and route.
        db.endTransaction();
        setupLocation();
    }

    @Override
    protected void onDestroy() {
        // Quitting the looper ends the background thread, and messages still queued for
        // mServiceHandler are discarded.
        mServiceHandler.getLooper().quit();
        super.onDestroy();
    }
}
