/*
 * Checks the screen of places near the device. With a last-known GPS fix set, it waits for seven
 * markers and seven rows, nearest place first. A search and a tap then open the tapped place.
 * Without a fix it expects the no-GPS dialog. No location listener may remain once the screen is
 * destroyed, whether or not a location arrived first.
 */
package com.norbevio.albaha;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.SearchView;

import com.google.android.gms.maps.GoogleMap;
import com.norbevio.dalelbaha.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

public class NearPlacesTest extends Screens {

    @Test
    public void mapsAndListsThePlacesNearTheDeviceNearestFirst() throws Exception {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.86);
        here.setLongitude(41.57);
        // Set before the screen starts, so the fix at 19.86, 41.57 is already known when the
        // screen asks the location manager.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        NearPlaces near = start(NearPlaces.class, null);
        assertEquals(near.getString(R.string.Around), title(near));
        GoogleMap map = map(near);
        // Markers and rows are both counted, since the map and the list each fill in on their own.
        waitFor(() -> map.markers.size() == 7 && rows(near, R.id.listViewPlaces, R.id.tv_CityName).size() == 7);
        // Nearest first: the first marker and the first three rows follow distance from the point
        // set above.
        assertEquals("\u200eفندق بلجرشي ", map.markers.get(0).title);
        assertEquals(Arrays.asList("فندق بلجرشي", "منتزه بلجرشي", "قرية ذي عين"),
                rows(near, R.id.listViewPlaces, R.id.tv_CityName).subList(0, 3));

        ((SearchView) near.findViewById(R.id.SearchPlace)).setQuery("منتزه", false);
        waitFor(() -> rows(near, R.id.listViewPlaces, R.id.tv_CityName).size() == 2);
        // Of the two rows that match, row 1 is the farther one, a park in another city; its extras
        // show that the tap reads the filtered list.
        tapRow(near, R.id.listViewPlaces, 1);
        Intent place = started(near);
        assertEquals("منتزه رغدان", place.getStringExtra("PLACE_NAME"));
        assertEquals("الباحة", place.getStringExtra("CITY_NAME"));
        assertEquals("منتزهات", place.getStringExtra("SEC_NAME"));
    }

    @Test
    public void withNoLocationShowsTheNoGpsDialogAndStopsListeningOnceLeft() throws Exception {
        // Built without any last-known location, so the screen has no fix to use and shows the
        // dialog.
        ActivityController<NearPlaces> screen = Robolectric.buildActivity(NearPlaces.class).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog noGps = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.get().getString(R.string.NoGpsMsg), shadowOf(noGps).getMessage().toString());
        ShadowLocationManager locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE));
        // Pause, stop and destroy together must remove every listener the screen registered.
        screen.pause().stop().destroy();
        assertEquals(0, locations.getLocationUpdateListeners().size());

        // a location that comes later also ends the updates, before the screen is left
        screen = Robolectric.buildActivity(NearPlaces.class).setup();
        // simulateLocation hands the fix to the registered listeners; idle then runs whatever the
        // screen posted in response.
        locations.simulateLocation(new Location(LocationManager.GPS_PROVIDER));
        idle();
        screen.pause().stop().destroy();
        assertEquals(0, locations.getLocationUpdateListeners().size());
    }
}
