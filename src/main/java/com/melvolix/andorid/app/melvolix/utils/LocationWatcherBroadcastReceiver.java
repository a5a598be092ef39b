/*
 * Turns an alarm into a one-off run of LocationWatcherService. setAlarm cancels any pending job
 * with the service's tag, sets an RTC alarm that broadcasts to this receiver at the given time,
 * and enables the receiver. onReceive then schedules the job through FirebaseJobDispatcher. The
 * no-argument setAlarm aims the alarm at the current time.
 */
package com.melvolix.andorid.app.melvolix.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Trigger;

import java.util.Calendar;

public class LocationWatcherBroadcastReceiver extends WakefulBroadcastReceiver {

    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;
    private FirebaseJobDispatcher dispatcher;
    private Job myJob;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(LocationWatcherService.class.getSimpleName(), " ");
        Log.d(LocationWatcherService.class.getSimpleName(), "in locationwatcherbroadcastreceiver.");
        Log.d(LocationWatcherService.class.getSimpleName(), " ");

        dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));
        // The window of 0 to 60 seconds lets the job run any time within the next minute. It is
        // not recurring, so each run must schedule the next. mustSchedule throws instead of
        // returning a status if scheduling fails.
        myJob = dispatcher.newJobBuilder()
                .setService(LocationWatcherService.class)
                .setTag("LocationWatcherService")
                .setTrigger(Trigger.executionWindow(0, 60))
                .setRecurring(false)
                .build();
        dispatcher.mustSchedule(myJob);
        Log.e("Melvolix", "Successfully scheduled my job");

    }

    public void setAlarm(Context context, long when) {
        dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));
        // Clearing the pending job leaves the alarm as the only trigger for the next run; the
        // returned status is only logged.
        int result = dispatcher.cancel("LocationWatcherService");
        Log.e("Melvolix", result + "");
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intentAlarm = new Intent(context, LocationWatcherBroadcastReceiver.class);
        // Request code 0 and no flags give the same PendingIntent on every call, so set replaces
        // an earlier alarm instead of adding one.
        alarmIntent = PendingIntent.getBroadcast(context, 0, intentAlarm, 0);

        /** One-shot alarm at the given time */
        alarmMgr.set(AlarmManager.RTC, when,
                alarmIntent);

        ComponentName receiver = new ComponentName(context, LocationWatcherBroadcastReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

    }

    public void setAlarm(Context context) {
        /** Set the alarm to start now */
        Calendar calendar = Calendar.getInstance();
        // With the time set to now the alarm is already due, and AlarmManager delivers it right
        // away.
        calendar.setTimeInMillis(System.currentTimeMillis());
        setAlarm(context, calendar.getTimeInMillis());
    }

}
