/*
 * Checks the map tab of Cities. It must place one marker per city at the server's coordinates,
 * each with the same drawable icon. A click on a marker's info window opens Sections for that
 * city.
 */
package com.norbevio.albaha;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.norbevio.dalelbaha.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CityMapTest extends Screens {

    @Test
    public void marksEveryCityAndAnInfoWindowOpensItsSections() throws Exception {
        Cities cities = start(Cities.class, null);
        GoogleMap map = map(cities);
        // Waits for all five markers and also for the most recent dialog to be closed before
        // reading any marker.
        waitFor(() -> map.markers.size() == 5 && !ShadowDialog.getLatestDialog().isShowing());
        Marker mandaq = map.markers.get(2);
        assertEquals("\u200eالمندق ", mandaq.title);
        assertEquals(20.1579, mandaq.position.latitude, 0);
        assertEquals(41.2833, mandaq.position.longitude, 0);
        for (Marker marker : map.markers) {
            assertEquals(R.drawable.six, marker.icon.resourceId);
        }

        // The listener is called directly, as a tap on the info window would; marker 2 is the
        // third city, id 3.
        map.infoWindowClickListener.onInfoWindowClick(mandaq);
        Intent sections = started(cities);
        assertEquals(Sections.class.getName(), sections.getComponent().getClassName());
        assertEquals("3", sections.getStringExtra("CITY_ID"));
        assertEquals("المندق", sections.getStringExtra("CITY_NAME"));
    }
}
