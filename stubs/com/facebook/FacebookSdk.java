// Stand-in for the Facebook SDK's FacebookSdk: knows the application context from the start, as the
// SDK, which initialises itself as the application starts, does: it is the application of this process.
package com.facebook;

import android.app.ActivityThread;
import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
    }

    public static Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }
}
