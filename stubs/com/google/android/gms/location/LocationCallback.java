// Stand-in for Google Play services' LocationCallback: receives the updates that
// FusedLocationProviderClient hands on from the platform's LocationManager.
package com.google.android.gms.location;

public class LocationCallback {

    /** The platform listener registered for this callback, while updates are requested. */
    android.location.LocationListener platformListener;

    public void onLocationResult(LocationResult result) {
    }

    public void onLocationAvailability(LocationAvailability availability) {
    }
}
