// Stand-in for Google Play services' fused location client: hands on to android.location.LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FusedLocationProviderClient {
    private static final String[] LAST_KNOWN_PROVIDERS = {LocationManager.GPS_PROVIDER,
            LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last known location of the providers; null when none has one. */
    public Task<Location> getLastLocation() {
        Location newest = null;
        try {
            // This picks the newest fix among the platform providers, whereas the library asks its
            // own fused provider for the last location.
            for (String provider : LAST_KNOWN_PROVIDERS) {
                Location location = lastKnown(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(newest);
    }

    private Location lastKnown(String provider) {
        try {
            return locationManager.getLastKnownLocation(provider);
        } catch (IllegalArgumentException unknownProvider) {
            // A provider the device lacks is skipped rather than failing the task.
            return null;
        }
    }

    /**
     * Registers a platform listener on gps and network (network alone unless high accuracy is asked)
     * that delivers to the callback on the looper, until removed or numUpdates are delivered.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        final Looper target = looper != null ? looper : Looper.getMainLooper();
        final int[] left = {request.numUpdates};
        callback.platformListener = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (left[0] <= 0) {
                    return;
                }
                if (--left[0] == 0) {
                    removeLocationUpdates(callback);
                }
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
                callback.onLocationAvailability(new LocationAvailability(true));
            }

            @Override
            public void onProviderDisabled(String provider) {
                callback.onLocationAvailability(new LocationAvailability(anyProviderEnabled()));
            }
        };
        List<String> providers = new ArrayList<>();
        providers.add(LocationManager.NETWORK_PROVIDER);
        // Platform providers stand in for the fused provider here: network always, and gps only
        // for high accuracy. Providers missing from getAllProviders are skipped without an error.
        if (request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        try {
            for (String provider : providers) {
                if (locationManager.getAllProviders().contains(provider)) {
                    locationManager.requestLocationUpdates(provider, request.interval, 0f,
                            callback.platformListener, target);
                }
            }
        } catch (SecurityException e) {
            removeLocationUpdates(callback);
            return Tasks.forException(e);
        }
        final boolean available = anyProviderEnabled();
        final android.location.LocationListener registered = callback.platformListener;
        // One availability report is posted after registering. The report is dropped if the
        // callback was removed or re-registered before it runs, which is why the registered
        // listener is compared first.
        new Handler(target).post(() -> {
            if (callback.platformListener == registered) {
                callback.onLocationAvailability(new LocationAvailability(available));
            }
        });
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        if (callback != null && callback.platformListener != null) {
            locationManager.removeUpdates(callback.platformListener);
            callback.platformListener = null;
        }
        return Tasks.forResult(null);
    }

    private boolean anyProviderEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
