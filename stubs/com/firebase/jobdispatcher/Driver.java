// Stand-in for Firebase JobDispatcher's Driver: what hands jobs on to something that runs them.
package com.firebase.jobdispatcher;

public interface Driver {

    /** Returns 0 when the job is scheduled. */
    int schedule(Job job);

    /** Returns 0 when the job with the tag is cancelled (or none was pending). */
    int cancel(String tag);
}
