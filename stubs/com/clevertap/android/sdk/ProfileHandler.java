// Stand-in for CleverTap's ProfileHandler: logs each profile push.
package com.clevertap.android.sdk;

import android.util.Log;

import org.json.JSONObject;

import java.util.Map;

public class ProfileHandler {

    ProfileHandler() {
    }

    /**
     * Only logs here, whereas the SDK sends the profile to CleverTap.
     */
    public void push(Map<String, Object> profile) {
        Log.d(CleverTapAPI.TAG, "profile " + profile);
    }

    public void pushFacebookUser(JSONObject graphUser) {
        Log.d(CleverTapAPI.TAG, "facebook profile " + graphUser);
    }
}
