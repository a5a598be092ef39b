// Stand-in for Google Maps' OnMapReadyCallback: gets the map from getMapAsync.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
