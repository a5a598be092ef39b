package com.melvolix.andorid.app.melvolix.utils;

import android.app.Activity;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.melvolix.andorid.app.melvolix.MelvolixApplication;

/**
 * Sends Google Analytics screen views, and does nothing when the application's tracker is null.
 */
public class TrackScreen {
    private Tracker tracker;

    /**
     * Constructor to get {@link Tracker} object
     * @param activity activity whose application provides the tracker
     */
    public TrackScreen(Activity activity) {
        // The activity's application must be a MelvolixApplication, or this cast throws.
        MelvolixApplication application = (MelvolixApplication) activity.getApplication();
        tracker = application.getTracker();
    }

    /**
     * set screen name for google analytics
     * @param screenName screen name to send as a screen view
     */
    public void trackScreen(String screenName) {
        // Tracking screen
        if(tracker != null) {
            // The name is set first so that the screen view built next carries it. It also stays
            // on the tracker for later hits.
            tracker.setScreenName(screenName);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

}
