/*
 * Checks the Place screen built from intent extras. The city name is the title, and the section
 * name, place title and text fill their views. Both the map item and the add-favourite item open
 * Map with the place's name, coordinates and section icon.
 */
package com.norbevio.albaha;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.norbevio.dalelbaha.R;

import org.junit.Test;

public class PlaceTest extends Screens {

    @Test
    public void showsThePlaceAndBothMapItemsOpenItsMap() {
        Place place = start(Place.class, new Intent().putExtra("PLACE_ID", "8").putExtra("PLACE_NAME", "قرية ذي عين")
                .putExtra("PLACE_TEXT", "قرية أثرية من الحجر.").putExtra("PLACE_LONG", "41.4425")
                .putExtra("PLACE_LATI", "19.9281").putExtra("CITY_NAME", "المخواة")
                .putExtra("SEC_NAME", "منتزهات").putExtra("SEC_ICON", "parks_icon.png"));
        // text() searches inside a given view, so the decor view is used to cover the whole
        // window.
        View screen = place.getWindow().getDecorView();
        assertEquals("المخواة", title(place));
        assertEquals("منتزهات", text(screen, R.id.tv_CityName));
        assertEquals("قرية ذي عين", text(screen, R.id.tv_PlaceTitle));
        assertEquals("قرية أثرية من الحجر.", text(screen, R.id.tv_textData));

        // Each click's started intent is taken from the queue before the next click, so each
        // item's intent is checked on its own.
        for (int item : new int[] {R.id.Menu_Map, R.id.Menu_AddFav}) {
            place.findViewById(item).performClick();
            Intent map = started(place);
            assertEquals(Map.class.getName(), map.getComponent().getClassName());
            assertEquals("قرية ذي عين", map.getStringExtra("PLACE_NAME"));
            assertEquals("41.4425", map.getStringExtra("PLACE_LONG"));
            assertEquals("19.9281", map.getStringExtra("PLACE_LATI"));
            assertEquals("parks_icon.png", map.getStringExtra("SEC_ICON"));
        }
    }
}
