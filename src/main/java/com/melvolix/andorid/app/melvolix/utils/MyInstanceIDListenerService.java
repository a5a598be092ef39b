package com.melvolix.andorid.app.melvolix.utils;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class MyInstanceIDListenerService extends InstanceIDListenerService {
    private static final String TAG = "MyInstanceIDListenerService";

    /**
     * Called if InstanceID token is updated; hands re-registration off to
     * RegistrationIntentService.
     */
    @Override
    public void onTokenRefresh() {
        // Fetch updated Instance ID token.
        Intent intent = new Intent(this, RegistrationIntentService.class);
        // Re-registration is queued on RegistrationIntentService, so the refreshed token is
        // fetched and sent outside this callback.
        RegistrationIntentService.enqueueWork(this, intent);
    }
}
