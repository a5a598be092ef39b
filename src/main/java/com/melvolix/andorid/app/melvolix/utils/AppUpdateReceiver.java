/*
 * On each broadcast it receives, it queues GCM token registration work and then starts the app
 * update service.
 */
package com.melvolix.andorid.app.melvolix.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.melvolix.andorid.app.melvolix.services.AppUpdateService;

public class AppUpdateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.e("Melvolix", "App Update Reciever");
        // enqueueWork queues the intent as background work rather than starting the registration
        // service directly.
        Intent regGcm= new Intent(context,RegistrationIntentService.class);
        RegistrationIntentService.enqueueWork(context,regGcm);

        Log.e("Melvolix", "App Update Reciever");
        //Start Service
        context.startService(new Intent(context, AppUpdateService.class));

    }
}
