/*
 * Schedules a one-off location-watcher job after device boot, and exposes the same scheduling to
 * other callers with a chosen delay.
 */
package com.melvolix.andorid.app.melvolix.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Trigger;

public class BootCompletedBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Other broadcasts reaching this receiver are ignored. After boot the job is scheduled
        // with no delay.
        if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)){
            Log.e("Melvolix", "boot completed");
            updateAndScheduleJob(context, 0);
        }
    }

    public static void updateAndScheduleJob(Context context,long timeAfter) {
        Log.e("Melvolix", "updateAndScheduleJob at"+timeAfter);
        // executionWindow takes int seconds, so the delay is narrowed to int. For a timeAfter of
        // 0, the job may run anywhere from 0 to 60 seconds later.
        Integer startTime=(int)timeAfter;
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));
        // Cancelling by tag first leaves at most one pending job under this tag; the cancel result
        // code is logged.
        Log.e("Melvolix", ""+dispatcher.cancel("LocationWatcherService"));

        // mustSchedule throws instead of returning an error code if scheduling fails. The job
        // needs any network and does not repeat.
        dispatcher.mustSchedule(dispatcher.newJobBuilder()
                .setService(LocationWatcherService.class) // the JobService that will be called
                .setTag("LocationWatcherService")        // uniquely identifies the job
                .setTrigger(Trigger.executionWindow(startTime,startTime+60))
                .setConstraints(Constraint.ON_ANY_NETWORK)
                .setRecurring(false)
                .build());
    }

}
