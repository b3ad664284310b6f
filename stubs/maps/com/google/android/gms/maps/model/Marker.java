// Stand-in for Google Maps (Play Services maps can't be had here): it keeps what the app gives it,
// so that a run can read it back; nothing is drawn.
package com.google.android.gms.maps.model;

public final class Marker {
    private final String id;
    public final String title;
    public final LatLng position;
    public BitmapDescriptor icon;
    public boolean infoWindowShown;

    public Marker(String id, MarkerOptions options) {
        this.id = id;
        title = options.title;
        position = options.position;
        icon = options.icon;
    }

    public String getId() {
        return id;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }
}
