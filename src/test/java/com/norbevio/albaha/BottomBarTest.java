/*
 * Checks where bottom-bar items lead. On the place screen, Home, info and About each open their
 * own screen. On Fadddddddi, every item and the back key open Cities.
 */
package com.norbevio.albaha;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.norbevio.dalelbaha.R;

import org.junit.Test;

public class BottomBarTest extends Screens {

    /**
     * getNextStartedActivity removes the intent it returns, so each call pairs with exactly one
     * preceding tap.
     */
    static String opened(Activity screen) {
        return started(screen).getComponent().getClassName();
    }

    @Test
    public void homeInfoAndAboutItemsOpenTheirScreens() {
        Activity place = start(Place.class, new Intent().putExtra("PLACE_NAME", "فندق السراة"));
        tap(place, R.string.Home);
        assertEquals(Cities.class.getName(), opened(place));
        tap(place, R.string.infoapp);
        assertEquals(Infoapp.class.getName(), opened(place));
        tap(place, R.string.About);
        assertEquals(About.class.getName(), opened(place));
    }

    @Test
    public void theFadiScreensItemsAndBackOpenCities() {
        Fadddddddi fadi = start(Fadddddddi.class, null);
        for (int item : new int[] {R.string.Home, R.string.Fav, R.string.About}) {
            tap(fadi, item);
            assertEquals(Cities.class.getName(), opened(fadi));
        }
        fadi.onBackPressed();
        assertEquals(Cities.class.getName(), opened(fadi));
    }
}
