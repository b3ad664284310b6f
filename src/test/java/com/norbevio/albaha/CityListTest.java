/*
 * Checks the city list. It must show the five cities the server returns, in order, and a tap must
 * open Sections with that city's id and name. Typing in the search view keeps only rows whose name
 * contains the text, anywhere in it, and each new query filters the full list again.
 */
package com.norbevio.albaha;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.SearchView;

import com.norbevio.dalelbaha.R;

import java.util.Arrays;

import org.junit.Test;

public class CityListTest extends Screens {

    @Test
    public void listsTheServersCitiesAndATapOpensItsSections() throws Exception {
        Cities cities = start(Cities.class, null);
        waitFor(() -> rows(cities, R.id.listViewCities, R.id.tv_CityName).size() == 5);
        assertEquals(Arrays.asList("الباحة", "بلجرشي", "المندق", "المخواة", "العقيق"),
                rows(cities, R.id.listViewCities, R.id.tv_CityName));
        // Row 1 is the second city, server id 2, so the extras show that the position maps to the
        // right record.
        tapRow(cities, R.id.listViewCities, 1);
        Intent sections = started(cities);
        assertEquals(Sections.class.getName(), sections.getComponent().getClassName());
        assertEquals("2", sections.getStringExtra("CITY_ID"));
        assertEquals("بلجرشي", sections.getStringExtra("CITY_NAME"));
    }

    @Test
    public void searchKeepsTheMatchingCitiesAndATapOpensTheOneTapped() throws Exception {
        Cities cities = start(Cities.class, null);
        waitFor(() -> rows(cities, R.id.listViewCities, R.id.tv_CityName).size() == 5);
        SearchView search = (SearchView) cities.findViewById(R.id.SearchCity);
        search.setQuery("ال", false);
        // Filtering runs on the framework's worker thread (see RealFilter) but publishes on the
        // main looper, so the count stays 5 until waitFor idles it.
        Thread.sleep(300); // the filter's worker has run; the rows change only on the UI thread
        assertEquals(5, rows(cities, R.id.listViewCities, R.id.tv_CityName).size());
        waitFor(() -> rows(cities, R.id.listViewCities, R.id.tv_CityName).size() == 4);
        assertEquals(Arrays.asList("الباحة", "المندق", "المخواة", "العقيق"),
                rows(cities, R.id.listViewCities, R.id.tv_CityName));
        // Narrowing to 2 rows and then widening back to 4 shows that each query filters the whole
        // list, not the rows the previous query left.
        search.setQuery("الم", false);
        waitFor(() -> rows(cities, R.id.listViewCities, R.id.tv_CityName).size() == 2);
        search.setQuery("ال", false);
        waitFor(() -> rows(cities, R.id.listViewCities, R.id.tv_CityName).size() == 4);
        search.setQuery("مخ", false);
        waitFor(() -> rows(cities, R.id.listViewCities, R.id.tv_CityName).size() == 1);
        // After the filter only the city with id 4 is left, so a tap at position 0 must read the
        // filtered row, not the first city of the full list.
        tapRow(cities, R.id.listViewCities, 0);
        assertEquals("4", started(cities).getStringExtra("CITY_ID"));

        search.setQuery("", false);
        // The check comes straight after setQuery with no wait, so an empty query must restore all
        // five rows at once.
        assertEquals(5, rows(cities, R.id.listViewCities, R.id.tv_CityName).size());
    }
}
