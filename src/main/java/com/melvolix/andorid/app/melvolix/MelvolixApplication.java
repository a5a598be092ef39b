package com.melvolix.andorid.app.melvolix;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The application named in the manifest. It holds the one Google Analytics tracker and the
 * Firebase Analytics instance that TrackEvent and TrackScreen send through, each made on first use,
 * and creates the one notification channel that the app's notifications are posted to.
 */
public class MelvolixApplication extends Application {

    private static final String GA_TRACKING_ID = "YOUR_GA_TRACKING_ID";

    public static final String NOTIFICATION_CHANNEL_ID = "melvolix";

    private Tracker mTracker;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID, getString(R.string.notification), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public synchronized Tracker getTracker() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(GA_TRACKING_ID);
        }
        return mTracker;
    }

    public synchronized FirebaseAnalytics getFirebaseAnalyticInstance() {
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }
        return mFirebaseAnalytics;
    }
}
