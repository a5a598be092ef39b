// Stand-in for CleverTap's CleverTapAPI: an engagement service is not rebuilt; its handlers only log what is
// pushed. getInstance still declares the SDK's two checked exceptions.
package com.clevertap.android.sdk;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException;
import com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied;

public class CleverTapAPI {
    static final String TAG = "CleverTap";
    private static CleverTapAPI instance;

    public final EventHandler event = new EventHandler();
    public final ProfileHandler profile = new ProfileHandler();
    public final DataHandler data = new DataHandler();

    private CleverTapAPI() {
    }

    public static synchronized CleverTapAPI getInstance(Context context)
            throws CleverTapMetaDataNotFoundException, CleverTapPermissionsNotSatisfied {
        if (instance == null) {
            instance = new CleverTapAPI();
        }
        return instance;
    }

    public static void createNotification(Context context, Bundle extras) {
        Log.d(TAG, "notification " + extras);
    }

    public void enablePersonalization() {
        Log.d(TAG, "personalization enabled");
    }
}
