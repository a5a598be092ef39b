package com.melvolix.andorid.app.melvolix.utils;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvolix.andorid.app.melvolix.MelvolixApplication;

/**
 * Wraps the Google Analytics tracker and Firebase Analytics taken from MelvolixApplication. Each
 * method does nothing when its tracker is null.
 */
public class TrackEvent {
    private Tracker tracker;
    private FirebaseAnalytics fTracker;
    private String mDeviceId;

    /**
     * Constructor to get {@link Tracker} object for google analytics
     * @param activity activity whose application provides the trackers
     */
    public TrackEvent(Activity activity) {
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(activity.getApplicationContext());
        // "NA" is used when no hardware_id is stored, and it appears as-is in every event label.
        mDeviceId = sharedPreferences.getString("hardware_id", "NA");
        // The cast requires the activity's application to be a MelvolixApplication; otherwise a
        // ClassCastException is thrown.
        MelvolixApplication application = (MelvolixApplication) activity.getApplication();
        tracker = application.getTracker();
        fTracker = application.getFirebaseAnalyticInstance();
    }

    /**
     * Constructor to get {@link Tracker} object for google analytics
     * @param application : {@link Application} is used to send ga event from
     *                    background.
     */
    public TrackEvent(Application application) {
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(application.getApplicationContext());
        mDeviceId = sharedPreferences.getString("hardware_id", "NA");
        // The application must be a MelvolixApplication, or this cast throws.
        MelvolixApplication melvolixApplication = (MelvolixApplication) application;
        tracker = melvolixApplication.getTracker();
        fTracker = melvolixApplication.getFirebaseAnalyticInstance();
    }
    /**
     * set screen name and event for google analytics
     * @param screenName screen name to set on the tracker
     * @param category event category
     * @param action event action
     * @param label extra label text, appended after device id and timestamp
     */
    public void trackEvent(String screenName, String category, String action, String label) {
        // Tracking screen
        if(tracker != null) {
            // The screen name stays on the tracker and applies to later hits sent through it.
            tracker.setScreenName(screenName);
            // Label example: device id "NA", label "x" gives "Device id: NA|timestamp:
            // <millis>|x".
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel("Device id: "+mDeviceId +"|" + "timestamp: "+ System.currentTimeMillis() +"|"+ label)
                    .build());
        }
    }
    /**
     * The content type is "screen.element"; for example, "home" and "banner" give "home.banner".
     */
    public void logSelectEventToFirebase(Activity activity,String screenName,String className,String elementName) {
        if(fTracker != null) {
            // Firebase expects setCurrentScreen to be called on the main thread with a live
            // activity.
            fTracker.setCurrentScreen(activity, screenName, className);
            Bundle bundle = new Bundle();
            String idString = screenName +"."+ elementName;
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, idString);
            this.fTracker.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        }
    }
    /**
     * Both branches send the same item id. Only the event differs: SELECT_CONTENT when the
     * container was scrolled, VIEW_ITEM otherwise.
     */
    public void logScrollActionsToFirebase(Activity activity,String screenName,String className,String containerName,String elementName, boolean containerScrolled) {
        if(fTracker != null) {
            fTracker.setCurrentScreen(activity,screenName,className);
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE,screenName+"." + containerName);
            if(containerScrolled) {
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, screenName + "." + elementName);
                this.fTracker.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT,bundle);
            } else {
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, screenName + "." + elementName);
                this.fTracker.logEvent(FirebaseAnalytics.Event.VIEW_ITEM,bundle);
            }
        }
    }
    public void logSignUpMethodEvent(Activity activity,String screenName,String className,String methodName) {
        if(fTracker != null) {
            fTracker.setCurrentScreen(activity,screenName,className);
            Bundle bundle = new Bundle();
            // The method value is prefixed with the screen name, e.g. "login.google".
            bundle.putString(FirebaseAnalytics.Param.METHOD, screenName+"."+methodName);
            this.fTracker.logEvent(FirebaseAnalytics.Event.SIGN_UP,bundle);
        }
    }
    public void logShareEvent(Activity activity,String screenName,String className,String elementName) {
        if(fTracker != null) {
            fTracker.setCurrentScreen(activity,screenName,className);
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE,screenName+"."+elementName);
            this.fTracker.logEvent(FirebaseAnalytics.Event.SHARE,bundle);
        }
    }
    public void logSearchEvent(Activity activity,String screenName,String className,String elementName) {
        if(fTracker != null) {
            fTracker.setCurrentScreen(activity,screenName,className);
            Bundle bundle = new Bundle();
            // The search term sent is "screen.element", not the text the user typed.
            bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM,screenName+"."+elementName);
            this.fTracker.logEvent(FirebaseAnalytics.Event.SEARCH,bundle);
        }
    }
}
