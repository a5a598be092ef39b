// Stand-in for Google Maps' SupportMapFragment: a support fragment whose view is the placeholder
// MapView; getMapAsync hands the GoogleMap stand-in to the callback on the main thread.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new MapView(inflater.getContext());
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        MapView.deliver(map, callback);
    }
}
