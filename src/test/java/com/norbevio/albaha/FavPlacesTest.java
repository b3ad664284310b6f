/*
 * Checks the favourites list after the Map screen has first been opened for one place. Three
 * places are expected, that place first. Search keeps the names that contain the typed text, and a
 * tap on the filtered row opens Place with that row's name, city, section and icon.
 */
package com.norbevio.albaha;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.SearchView;

import com.norbevio.dalelbaha.R;

import java.util.Arrays;

import org.junit.Test;

public class FavPlacesTest extends Screens {

    @Test
    public void listsTheFavouritesOfTheIdTheMapSetAndATapAfterASearchOpensThePlace() throws Exception {
        // Runs before the favourites screen starts; the expected rows and their order assume this
        // Map screen was opened first.
        MapTest.mapOf("منتزه رغدان", "20.0300", "41.4450", "parks_icon.png");
        FavPlaces favourites = start(FavPlaces.class, null);
        assertEquals(favourites.getString(R.string.Fav), title(favourites));
        waitFor(() -> rows(favourites, R.id.listViewPlaces, R.id.tv_CityName).size() == 3);
        assertEquals(Arrays.asList("منتزه رغدان", "فندق السراة", "قرية ذي عين"),
                rows(favourites, R.id.listViewPlaces, R.id.tv_CityName));

        SearchView search = (SearchView) favourites.findViewById(R.id.SearchPlace);
        search.setQuery("قرية", false);
        Thread.sleep(300); // the filter's worker has run; the rows change only on the UI thread
        // Still 3, because the filtered result is published on the main looper, and only waitFor
        // runs it.
        assertEquals(3, rows(favourites, R.id.listViewPlaces, R.id.tv_CityName).size());
        waitFor(() -> rows(favourites, R.id.listViewPlaces, R.id.tv_CityName).size() == 1);
        tapRow(favourites, R.id.listViewPlaces, 0);
        Intent place = started(favourites);
        assertEquals(Place.class.getName(), place.getComponent().getClassName());
        assertEquals("قرية ذي عين", place.getStringExtra("PLACE_NAME"));
        assertEquals("المخواة", place.getStringExtra("CITY_NAME"));
        assertEquals("منتزهات", place.getStringExtra("SEC_NAME"));
        assertEquals("parks_icon.png", place.getStringExtra("SEC_ICON"));

        // The letter ر appears in all three names, so three rows return: a new query filters the
        // full list, not the single row left before.
        search.setQuery("ر", false);
        waitFor(() -> rows(favourites, R.id.listViewPlaces, R.id.tv_CityName).size() == 3);
    }
}
