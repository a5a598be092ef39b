/*
 * Background service that sends the stored user id and hash, together with the device's
 * ANDROID_ID, to the server in one GET request and then stops itself. The request goes onto a
 * shared Volley queue from onCreate. Both the success and error listeners call stopSelf, so the
 * service lives only until a response or failure arrives.
 */
package com.melvolix.andorid.app.melvolix.services;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;

/**
 * Background Service for Registering DeviceId to Server
 */
public class RegisterDeviceIdService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;

    }

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences sharedPreferences=PreferenceManager.getDefaultSharedPreferences
                (getApplicationContext());
        // Missing preferences fall back to empty strings, so the request is still sent, with blank
        // user values.
        String loginId = sharedPreferences.getString("user_id", "");
        String loginHash = sharedPreferences.getString("user_hash","");
        String registerDeviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        RequestQueue requestQueue=VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue();
        String url="https://app.travelguide.example/rest/userProfile/updateDeviceId.hdfy"+"?userId="+loginId+"&userHash="+
                loginHash+"&deviceId="+registerDeviceId;
        CustomRequestGet customRequestGet=new CustomRequestGet(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                stopSelf();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //If any error ,Error message will not be shown to User.
                stopSelf();
            }
        });

        // onCreate runs once per service instance, so start calls made while the service is still
        // alive do not send another request.
        requestQueue.add(customRequestGet);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_NOT_STICKY, if the process is killed before the reply arrives, the system
        // does not recreate the service and the registration is not retried.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
