// Stand-in for Google Maps' Marker: a marker the map keeps; the map overrides showInfoWindow to ask its
// InfoWindowAdapter for the window.
package com.google.android.gms.maps.model;

public class Marker {
    private final LatLng position;
    private final String title;

    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void showInfoWindow() {
    }
}
