/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package com.melvolix.andorid.app.melvolix;

public final class Manifest {


    public static final class permission {
        public static final String C2D_MESSAGE = "com.melvolix.andorid.app.melvolix.permission.C2D_MESSAGE";

    }
}
