// Stand-in for CleverTap's EventHandler: logs each event.
package com.clevertap.android.sdk;

import android.util.Log;

import java.util.Map;

public class EventHandler {

    EventHandler() {
    }

    public void push(String eventName, Map<String, Object> eventActions) {
        Log.d(CleverTapAPI.TAG, "event " + eventName + " " + eventActions);
    }
}
