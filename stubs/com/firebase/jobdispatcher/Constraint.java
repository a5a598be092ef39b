// Stand-in for Firebase JobDispatcher's Constraint: the constraint flags a Job can carry (the stand-in
// driver does not wait for them; it runs the job when its window opens).
package com.firebase.jobdispatcher;

public final class Constraint {
    public static final int ON_ANY_NETWORK = 2;

    private Constraint() {
    }
}
