package com.melvolix.andorid.app.melvolix;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The application named in the manifest. It holds the one Google Analytics tracker and the
 * Firebase Analytics instance that TrackEvent and TrackScreen send through, each made on first use.
 */
public class MelvolixApplication extends Application {

    private static final String GA_TRACKING_ID = "YOUR_GA_TRACKING_ID";

    private Tracker mTracker;
    private FirebaseAnalytics mFirebaseAnalytics;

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
