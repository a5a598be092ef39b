// Stand-in for Firebase JobDispatcher's GooglePlayDriver: hands each job on to the platform's
// AlarmManager, as an alarm in the job's window that starts the job's service with its tag; the
// service (JobService) then calls onStartJob.
package com.firebase.jobdispatcher;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class GooglePlayDriver implements Driver {
    /** Pending alarms by job tag, so that a tag can be cancelled without knowing its service. */
    private static final Map<String, PendingIntent> PENDING = new HashMap<>();

    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public int schedule(Job job) {
        cancel(job.tag);
        Intent intent = new Intent(context, job.service).putExtra(JobService.EXTRA_TAG, job.tag);
        PendingIntent operation = PendingIntent.getService(context, job.tag.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        long start = SystemClock.elapsedRealtime() + job.trigger.windowStart * 1000L;
        long length = Math.max(1, job.trigger.windowEnd - job.trigger.windowStart) * 1000L;
        alarms().setWindow(AlarmManager.ELAPSED_REALTIME_WAKEUP, start, length, operation);
        synchronized (PENDING) {
            PENDING.put(job.tag, operation);
        }
        return 0;
    }

    @Override
    public int cancel(String tag) {
        PendingIntent operation;
        synchronized (PENDING) {
            operation = PENDING.remove(tag);
        }
        if (operation != null) {
            alarms().cancel(operation);
            operation.cancel();
        }
        return 0;
    }

    private AlarmManager alarms() {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }
}
