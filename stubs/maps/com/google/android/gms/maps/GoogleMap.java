// Stand-in for Google Maps (Play Services maps can't be had here): it keeps what the app gives it,
// so that a run can read it back; nothing is drawn.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public final List<Marker> markers = new ArrayList<Marker>();
    public int mapType;
    public OnInfoWindowClickListener infoWindowClickListener;
    public LatLng cameraTarget;
    public float cameraZoom;

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public void clear() {
        markers.clear();
    }

    /** Marker ids are "m" and the marker's index on this map, in the order added. */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + markers.size(), options);
        markers.add(marker);
        return marker;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
    }
}
