/*
 * Checks the Map screen for a single place. The title is the place name, and one marker sits at
 * the coordinates parsed from the string extras. The camera centres there at zoom 20, and the
 * section icon is set on the marker later.
 */
package com.norbevio.albaha;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;

public class MapTest extends Screens {

    /**
     * Builds the Map screen from the four extras it reads; FavPlacesTest also calls it to open the
     * map first.
     */
    static Map mapOf(String name, String lati, String longi, String icon) {
        return start(Map.class, new Intent().putExtra("PLACE_NAME", name).putExtra("PLACE_LATI", lati)
                .putExtra("PLACE_LONG", longi).putExtra("SEC_ICON", icon));
    }

    @Test
    public void marksThePlaceWithItsSectionIconAndCentresOnIt() throws Exception {
        Map screen = mapOf("منتزه رغدان", "20.0300", "41.4450", "parks_icon.png");
        assertEquals("منتزه رغدان", title(screen));
        GoogleMap map = map(screen);
        assertEquals(1, map.markers.size());
        Marker marker = map.markers.get(0);
        assertEquals("\u200eمنتزه رغدان ", marker.title);
        // The extras are strings such as 20.0300; once parsed they equal 20.03, so a tolerance of
        // zero is enough.
        assertEquals(20.03, marker.position.latitude, 0);
        assertEquals(41.445, marker.position.longitude, 0);
        assertEquals(20.03, map.cameraTarget.latitude, 0);
        assertEquals(41.445, map.cameraTarget.longitude, 0);
        assertEquals(20, map.cameraZoom, 0);
        // The icon comes from an asynchronous image load, so it stays null until that load ends.
        waitFor(() -> marker.icon != null);
        assertEquals(120, marker.icon.bitmap.getHeight());
    }
}
