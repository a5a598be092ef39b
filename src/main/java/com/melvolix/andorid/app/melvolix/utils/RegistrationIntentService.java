package com.melvolix.andorid.app.melvolix.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException;
import com.google.android.gms.iid.InstanceID;

import java.util.HashMap;
import java.util.Map;

/**
 * This is a JobIntentService subclass.
 * It is responsible for getting the GCM registration token and registering it with the server and CleverTap
 */
public class RegistrationIntentService extends JobIntentService {

    //simple class name to check which Service is performing
    private static final String TAG = "RegistrationIntentService";
    private RequestQueue mRequestQueue;
    private CleverTapAPI cleverTap;
    private TrackEvent mTrackEvent;

    /**Enqueues work for this service with job ID 10.*/
    public static void enqueueWork(Context context, Intent intent) {
        //Mandatory to enqueue the service into a JobQueue
        enqueueWork(context, RegistrationIntentService.class, 10, intent);
    }



    /**
     * This method is used to retrieve the GCM registration token based on sender id
     * and send it to the server and to CleverTap
     */

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // The queue and tracker are rebuilt for every work item before sendRegistrationToServer
        // uses them.
        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue();
        mTrackEvent = new TrackEvent(getApplication());
        // Any exception in this block, including from getToken, is only logged. Nothing retries
        // the registration.
        try {
            // Locking on the TAG constant runs token fetches one at a time across concurrent work.
            // Because the literal is interned, other code locking on the same string shares this
            // lock.
            synchronized (TAG) {
                InstanceID instanceID = InstanceID.getInstance(this);
                String senderId = "YOUR_GCM_SENDER_ID";
                String scope = "GCM";
                // getToken blocks on the network. That is allowed here because onHandleWork runs
                // off the main thread.
                String token = instanceID.getToken(senderId,scope,null);

                Log.i(TAG, "GCM Registration Token received");

                // The server request is only queued here. Its result arrives later through Volley
                // and is not awaited before the CleverTap push.
                sendRegistrationToServer(token,instanceID.getId());

                try{
                    // Initialize the single instance of the SDK.
                    cleverTap = CleverTapAPI.getInstance(getApplicationContext());
                } catch (CleverTapMetaDataNotFoundException e) {
                    // Error handling logic
                    Log.d(TAG,e.toString());
                }
                //send regId to clevertap
                cleverTap.data.pushGcmRegistrationId(token, true);
            }
            } catch (Exception e) {
            Log.d(TAG, "Failed to complete token refresh", e);
        }
        }


    /**
     * Send the user's GCM registration token to the server and remember
     * in default shared preferences whether it was sent.
     *
     * @param token The new token.
     * @param instanceId The new instanceId.
     */
    private void sendRegistrationToServer(final String token,final String instanceId) {

        // The event label carries the raw token after "user_id:".
        if(mTrackEvent != null)
            mTrackEvent.trackEvent(TAG,"Data Storage","gcm_id","user_id:"+token);
        final SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());
        // With no stored hardware_id, an empty deviceId is sent.
        final String hardwareID = sharedPreferences.getString("hardware_id", "");

        Map<String, String> postMap = new HashMap<>();
        postMap.put("gcmRegId",token);
        postMap.put("deviceId",hardwareID);
        postMap.put("instanceId",instanceId);

        CustomRequestPost registerTokenRequest = new CustomRequestPost(Request.Method.POST,
                "https://api.travel-app.example/rest/pushNotification/saveGCMData.hdfy", postMap,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Token was accepted; store it locally
                        LogUtils.logDebug("token sent", token);
                        // The token and the sent flag are saved only after a successful response,
                        // in two separate writes.
                        sharedPreferences.edit().putString("gcm_reg_id", token).apply();
                        sharedPreferences.edit().putBoolean("sent_to_server", true).apply();


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Print an error log so you can see if there's any error in getting a response
                LogUtils.logDebug("service","error");
                // On failure the flag is reset, but any previously stored gcm_reg_id is left as it
                // was.
                sharedPreferences.edit().putBoolean("sent_to_server", false).apply();

            }
        });
        mRequestQueue.add(registerTokenRequest);

    }


}
