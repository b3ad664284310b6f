/*
 * Checks the Places screen for one section of one city. On the map tab, each place is marked with
 * the section icon loaded from the server, and an info-window click opens Map. The list tab shows
 * the same places; search narrows them, and a tap opens Place with the row's extras. A city with
 * no places gets a dialog whose OK finishes the screen. ErrorsTest reuses placesOf.
 */
package com.norbevio.albaha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.SearchView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.norbevio.dalelbaha.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class PlacesTest extends Screens {

    /**
     * City and section choose what the server returns; photo, icon and section name are fixed, so
     * later checks expect hotels_icon.png.
     */
    static Places placesOf(String city, String cityName, String section) {
        return start(Places.class, new Intent().putExtra("CITY_ID", city).putExtra("CITY_NAME", cityName)
                .putExtra("SEC_ID", section).putExtra("SEC_PHOTO", "hotels.png")
                .putExtra("SEC_ICO", "hotels_icon.png").putExtra("SEC_NAME", "فنادق"));
    }

    @Test
    public void mapsTheSectionsPlacesWithItsIconAndAnInfoWindowOpensTheMap() throws Exception {
        Places places = placesOf("1", "الباحة", "1");
        assertEquals(places.getString(R.string.Places), title(places));
        GoogleMap map = map(places);
        // Waits for marker 1's icon as well as the count, because icons arrive after the markers
        // through a separate image load (PicassoMarker).
        waitFor(() -> map.markers.size() == 2 && map.markers.get(1).icon != null);
        Marker forest = map.markers.get(1);
        assertEquals("\u200eفندق الغابة ", forest.title);
        assertEquals(20.0310, forest.position.latitude, 0);
        // The loaded bitmap is expected to be 100 pixels wide; a missing icon would already fail
        // the wait above.
        assertEquals(100, forest.icon.bitmap.getWidth());

        // Calls the listener the screen registered, as a tap on the info window would.
        map.infoWindowClickListener.onInfoWindowClick(forest);
        Intent shown = started(places);
        assertEquals(Map.class.getName(), shown.getComponent().getClassName());
        assertEquals("فندق الغابة", shown.getStringExtra("PLACE_NAME"));
        // The coordinates are passed on as the server's strings, trailing zeros included, not as
        // parsed numbers.
        assertEquals("41.4480", shown.getStringExtra("PLACE_LONG"));
        assertEquals("20.0310", shown.getStringExtra("PLACE_LATI"));
        assertEquals("hotels_icon.png", shown.getStringExtra("SEC_ICON"));
    }

    @Test
    public void listsTheSamePlacesAndATapAfterASearchOpensThePlaceTapped() throws Exception {
        Places places = placesOf("1", "الباحة", "1");
        // This second city-name view shows the CITY_NAME extra the screen was started with.
        assertEquals("الباحة", text(places.getWindow().getDecorView(), R.id.tv_CityName2));
        waitFor(() -> rows(places, R.id.listViewPlaces, R.id.tv_CityName).size() == 2);
        assertEquals(Arrays.asList("فندق السراة", "فندق الغابة"),
                rows(places, R.id.listViewPlaces, R.id.tv_CityName));
        SearchView search = (SearchView) places.findViewById(R.id.SearchPlace);
        search.setQuery("الغابة", false);
        Thread.sleep(300); // the filter's worker has run; the rows change only on the UI thread
        // Still two until the main looper publishes the filter result.
        assertEquals(2, rows(places, R.id.listViewPlaces, R.id.tv_CityName).size());
        waitFor(() -> rows(places, R.id.listViewPlaces, R.id.tv_CityName).size() == 1);
        // Only the place with id 2 is left after filtering, so the extras prove that the tap uses
        // the filtered list.
        tapRow(places, R.id.listViewPlaces, 0);
        Intent place = started(places);
        assertEquals(Place.class.getName(), place.getComponent().getClassName());
        assertEquals("2", place.getStringExtra("PLACE_ID"));
        assertEquals("فندق الغابة", place.getStringExtra("PLACE_NAME"));
        assertEquals("فندق قرب الغابة.", place.getStringExtra("PLACE_TEXT"));
        assertEquals("الباحة", place.getStringExtra("CITY_NAME"));
        assertEquals("فنادق", place.getStringExtra("SEC_NAME"));
        assertEquals("hotels_icon.png", place.getStringExtra("SEC_ICON"));

        // Both names contain ال, so the list returns to two rows.
        search.setQuery("ال", false);
        waitFor(() -> rows(places, R.id.listViewPlaces, R.id.tv_CityName).size() == 2);
    }

    @Test
    public void noPlacesShowsADialogWhoseOkClosesTheScreen() throws Exception {
        // City 5 with section 1 is expected to return no places from the server, which is what
        // brings up the dialog.
        Places places = placesOf("5", "العقيق", "1");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog none = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(places.getString(R.string.NoPlacesMsg), shadowOf(none).getMessage().toString());
        // Only the positive button is tested; idle runs the work it posted before the check that
        // the screen is finishing.
        none.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(places.isFinishing());
    }
}
