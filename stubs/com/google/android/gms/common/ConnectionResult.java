// Stand-in for Google Play services' ConnectionResult: the result codes the stand-ins answer.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
