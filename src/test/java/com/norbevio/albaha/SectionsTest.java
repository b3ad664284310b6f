/*
 * Starts the Sections screen for one city, waits for its three section rows, checks their names,
 * taps the third and checks the intent that opens Places, then checks that Menu_About opens
 * NearPlaces.
 */
package com.norbevio.albaha;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import com.norbevio.dalelbaha.R;

import java.util.Arrays;

import org.junit.Test;

public class SectionsTest extends Screens {

    /**
     * Passes the city's id and name as the CITY_ID and CITY_NAME extras.
     */
    static Sections sectionsOf(String id, String name) {
        return start(Sections.class, new Intent().putExtra("CITY_ID", id).putExtra("CITY_NAME", name));
    }

    @Test
    public void listsTheSectionsWithPhotosAndATapOpensItsPlaces() throws Exception {
        Sections sections = sectionsOf("1", "الباحة");
        assertEquals(sections.getString(R.string.Sections), title(sections));
        assertEquals("الباحة", text(sections.getWindow().getDecorView(), R.id.tv_CityName));
        ListView list = (ListView) sections.findViewById(R.id.listViewSections);
        // Waits until three rows exist and the last row's icon has a drawable, so the names are
        // read only once the list is filled.
        waitFor(() -> list.getChildCount() == 3
                && ((ImageView) list.getChildAt(2).findViewById(R.id.iv_SecIco)).getDrawable() != null);
        assertEquals(Arrays.asList("فنادق", "مطاعم", "منتزهات"),
                rows(sections, R.id.listViewSections, R.id.tv_SecName));

        // Index 2 is the third row, so the extras below are the third section's: id 3 and the
        // parks images.
        tapRow(sections, R.id.listViewSections, 2);
        Intent places = started(sections);
        assertEquals(Places.class.getName(), places.getComponent().getClassName());
        assertEquals("1", places.getStringExtra("CITY_ID"));
        assertEquals("الباحة", places.getStringExtra("CITY_NAME"));
        assertEquals("3", places.getStringExtra("SEC_ID"));
        assertEquals("parks.png", places.getStringExtra("SEC_PHOTO"));
        assertEquals("parks_icon.png", places.getStringExtra("SEC_ICO"));
        assertEquals("منتزهات", places.getStringExtra("SEC_NAME"));

        sections.findViewById(R.id.Menu_About).performClick();
        assertEquals(NearPlaces.class.getName(), started(sections).getComponent().getClassName());
    }
}
