/*
 * Checks how far the device is from a stored origin city and reschedules itself. onStartJob stores
 * the job, context and preferences, then getFusedLocationProviderClient builds a callback and
 * calls getLastLocation. From there, the enabled providers, a stored permission flag and the last
 * known fix lead to compareLocations, to live updates, or straight to rescheduling. Each lookup
 * path ends in BootCompletedBroadcastReceiver.updateAndScheduleJob with a delay in seconds, plus
 * jobFinished. The delay is 3 days after a notification or without permission, 6 hours within 100
 * km, 1 day with no provider, and 1 hour when the last fix is null.
 */
package com.melvolix.andorid.app.melvolix.utils;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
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
import com.melvolix.andorid.app.melvolix.ui.MelvolixNowActivity;

public class LocationWatcherService extends JobService implements LocationListener {

    private Context mContext;
    private SharedPreferences mPref;
    private GoogleApiClient mGoogleAPIClient;
    /**
     * Delay in seconds until the next run, set just before each rescheduling call.
     */
    private long nextNotificationDuration;
    private FusedLocationProviderClient locationProviderClient;
    private LocationCallback locationCallBack;
    /**
     * Kept so the asynchronous listeners can call jobFinished on the right job.
     */
    private JobParameters mJob;

    /**
     * Measures from the stored origin coordinates, which default to 0.0 when unset. distanceTo
     * gives metres, so dividing by 1000 gives km: 150000 m becomes 150 km, which is over 100 and
     * triggers a notification, while exactly 100 km does not. jobFinished with false asks for no
     * retry, because the next run was just scheduled.
     */
    private void compareLocations(Location currentLocation) {
        Float cityLatitude = mPref.getFloat("origin_city_latitude", 0.0f);
        Float cityLongitude = mPref.getFloat("origin_city_longitude", 0.0f);
        Location lastLocation = new Location("");
        lastLocation.setLongitude(cityLongitude);
        lastLocation.setLatitude(cityLatitude);

        float distanceToLocation = currentLocation.distanceTo(lastLocation) / 1000;

        if (distanceToLocation > 100f) {
            buildNotification(distanceToLocation);
            nextNotificationDuration = 259200; //3 days in seconds
        } else {
            nextNotificationDuration = 21600; //6 hours in seconds
        }
        BootCompletedBroadcastReceiver.updateAndScheduleJob(mContext, nextNotificationDuration);
        jobFinished(mJob, false);
    }

    /**
     * The request code and the notification id each cast the millisecond clock to int, keeping its
     * low 32 bits, and add 100. They are read separately and may differ. FLAG_ONE_SHOT lets the
     * tap intent fire once, and the distance is truncated for the message, so 152.7 km shows as
     * 152.
     */
    private void buildNotification(float distanceToLocation) {
        String message = System.currentTimeMillis() + ", " + "location chang detected";
        Intent intent = new Intent(getApplicationContext(), MelvolixNowActivity.class);
        intent.putExtra("notification_id", message);
        intent.putExtra("from_notification", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis() + 100, intent, PendingIntent.FLAG_ONE_SHOT);
        showNotification(getString(R.string.melvolix_now_heading), getString(R.string.location_change_notification, (int) distanceToLocation),
                contentIntent, null, (int) System.currentTimeMillis() + 100);
    }

    /**
     * buildNotification passes null contentText, so no big-text style is added there. Auto-cancel
     * removes the notification when it is tapped.
     */
    private void showNotification(String title, String body, PendingIntent intent, String contentText, int notificationId) {
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(intent)
                .setSmallIcon(R.drawable.ic_notification_small_icon)
                .setColor(getResources().getColor(R.color.app_base_color))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification_whiteborder));

        if (!TextUtils.isEmpty(contentText)) {
            NotificationCompat.BigTextStyle notificationStyle = new NotificationCompat.BigTextStyle();
            notificationStyle.bigText(contentText);
            builder.setStyle(notificationStyle);
        }

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(notificationId, builder.build());
    }

    /**
     * Null fixes are ignored; others go through the same distance check.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            compareLocations(location);
        }
    }

    /**
     * True only when Play services reports SUCCESS.
     */
    private boolean areServicesConnected() {
        int resultCode =
                GooglePlayServicesUtil.
                        isGooglePlayServicesAvailable(this);
        // If Google Play services is available
        if (resultCode == ConnectionResult.SUCCESS) {
            LogUtils.logDebug("Location Updates",
                    "Google Play services is available.");
            return true;
        } else {
            return false;
        }
    }

    private void scheduleAlarm(String message) {
        Log.e("Melvolix", message);
    }

    @Override
    public boolean onStartJob(JobParameters job) {
        Log.e("Melvolix", "LocationWatcherService onStartJob");
        // These fields are set before any asynchronous work starts, because the listeners and
        // compareLocations read them later.
        mJob = job;
        mContext = getApplicationContext();
        mPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        getFusedLocationProviderClient();
        // The location lookup carries on asynchronously, and each path reports the job finished
        // once it has rescheduled: the success, no-provider and no-permission paths directly, the
        // failure path once an update arrives.
        return true; // Answers the question: "Is there still work going on?"
    }

    private void getFusedLocationProviderClient() {
        locationProviderClient = LocationServices.getFusedLocationProviderClient(mContext);
        // Handles only the first result: it compares, which reschedules and finishes the job, then
        // removes itself from updates.
        locationCallBack = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                Log.e("Melvolix", "location is not null");
                compareLocations(locationResult.getLastLocation());
                locationProviderClient.removeLocationUpdates(locationCallBack);
            }
        };
        getLastLocation();
    }

    /**
     * Permission is judged only from the stored "location_permission" flag, with no runtime check
     * here.
     */
    @SuppressLint("MissingPermission")
    private void getLastLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!isGPSEnabled && !isNetworkEnabled) {
            // no location provider is enabled
            nextNotificationDuration = 86400;
            // With both providers off, the next run comes after 86400 seconds, one day.
            BootCompletedBroadcastReceiver.updateAndScheduleJob(mContext, nextNotificationDuration);
            jobFinished(mJob, false);
        } else {
            Log.e("Melvolix", "onConnected before permission");
            boolean hasPermission = mPref.getBoolean("location_permission", false);
            if (hasPermission) {
                // Each listener is attached to its own getLastLocation() task, so success and
                // failure come from two separate requests.
                locationProviderClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            Log.e("Melvolix", "lastlocation is not null");
                            compareLocations(location);
                        } else {
                            // A null last fix is retried in an hour rather than waiting for a live
                            // update.
                            nextNotificationDuration = 3600;
                            Log.e("Melvolix", "location is null");

                            BootCompletedBroadcastReceiver.updateAndScheduleJob(mContext, nextNotificationDuration);
                            jobFinished(mJob, false);
                        }
                    }
                });
                locationProviderClient.getLastLocation().addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.e("Melvolix", "addOnFailureListener");
                        // High-accuracy updates are requested every 5000 ms. Listeners added
                        // without an executor run on the main thread, so Looper.myLooper() here is
                        // the main looper. The callback removes the updates after its first
                        // result.
                        LocationRequest mLocationRequest = LocationRequest.create();
                        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                        mLocationRequest.setInterval(5000);
                        locationProviderClient.requestLocationUpdates(mLocationRequest, locationCallBack, Looper.myLooper());
                    }
                });
            } else {
                // When the location permission is off, schedule the notification after a longer duration.
                nextNotificationDuration = 259200; //3 days in seconds
                BootCompletedBroadcastReceiver.updateAndScheduleJob(mContext, nextNotificationDuration);
                jobFinished(mJob, false);
            }
        }
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        Log.e("Melvolix", "LocationWatcherService onStartJob");
        // A job stopped before any fix arrived stops its location updates and is retried, since
        // nothing has rescheduled it.
        if (locationProviderClient != null) {
            locationProviderClient.removeLocationUpdates(locationCallBack);
        }
        return true; // Answers the question: "Should this job be retried?"
    }
}
