// Stand-in for Firebase JobDispatcher: hands jobs on to its Driver (GooglePlayDriver: the platform's
// AlarmManager).
package com.firebase.jobdispatcher;

public class FirebaseJobDispatcher {
    private final Driver driver;

    public FirebaseJobDispatcher(Driver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public void mustSchedule(Job job) {
        int result = driver.schedule(job);
        if (result != 0) {
            throw new IllegalStateException("could not schedule job " + job.tag + ": " + result);
        }
    }

    public int cancel(String tag) {
        return driver.cancel(tag);
    }
}
