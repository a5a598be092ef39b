// Stand-in for Google Maps' CameraUpdate: a move of the camera, to a target, a zoom, or both.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;
    private final Float zoom;
    private final CameraPosition position;

    CameraUpdate(LatLng target, Float zoom, CameraPosition position) {
        this.target = target;
        this.zoom = zoom;
        this.position = position;
    }

    CameraPosition applyTo(CameraPosition from) {
        if (position != null) {
            return position;
        }
        return new CameraPosition(target != null ? target : from.target, zoom != null ? zoom : from.zoom,
                from.tilt, from.bearing);
    }
}
