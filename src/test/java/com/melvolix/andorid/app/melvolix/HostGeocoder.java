package com.melvolix.andorid.app.melvolix;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The host's geocoder: it names the one place the host is at (a Geocoder the app creates itself). */
@Implements(Geocoder.class)
public class HostGeocoder {

    private static Address place;

    /** The host is at this city; null: the geocoder knows no place. */
    public static void hostIsIn(String city, double latitude, double longitude) {
        place = new Address(Locale.getDefault());
        place.setLocality(city);
        place.setLatitude(latitude);
        place.setLongitude(longitude);
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return place == null ? Collections.<Address>emptyList() : Collections.singletonList(place);
    }

    @Resetter
    public static void reset() {
        place = null;
    }
}
