// Stand-in for the Facebook SDK's FacebookSdk: keeps the application context it is initialised with.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Context getApplicationContext() {
        return applicationContext;
    }
}
