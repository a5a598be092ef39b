// Stand-in for CleverTap's DataHandler: logs the push registration id.
package com.clevertap.android.sdk;

import android.util.Log;

public class DataHandler {

    DataHandler() {
    }

    public void pushGcmRegistrationId(String gcmId, boolean register) {
        Log.d(CleverTapAPI.TAG, (register ? "register" : "unregister") + " gcm id " + gcmId);
    }
}
