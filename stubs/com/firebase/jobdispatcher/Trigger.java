// Stand-in for Firebase JobDispatcher's Trigger: makes a job's execution window.
package com.firebase.jobdispatcher;

public final class Trigger {

    private Trigger() {
    }

    public static JobTrigger executionWindow(int windowStart, int windowEnd) {
        if (windowStart < 0 || windowEnd < windowStart) {
            throw new IllegalArgumentException("bad window " + windowStart + ".." + windowEnd);
        }
        return new JobTrigger(windowStart, windowEnd);
    }
}
