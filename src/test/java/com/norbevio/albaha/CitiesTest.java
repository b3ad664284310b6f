/*
 * Checks the Cities screen itself: its title and its two tabs with the map and search labels. It
 * also checks that tab and pager follow each other both ways, and that back asks before leaving:
 * the negative button stays, the positive one starts the home screen.
 */
package com.norbevio.albaha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TabWidget;

import com.norbevio.dalelbaha.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class CitiesTest extends Screens {

    @Test
    public void opensWithItsTitleAndTheMapAndListTabs() {
        Cities cities = start(Cities.class, null);
        assertEquals(cities.getString(R.string.Cities), title(cities));
        TabWidget tabs = (TabWidget) cities.findViewById(android.R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals(cities.getString(R.string.Mapinvmap), text(tabs.getChildTabViewAt(0), R.id.TapTitle));
        assertEquals(cities.getString(R.string.Searchinvsaer), text(tabs.getChildTabViewAt(1), R.id.TapTitle));
    }

    @Test
    public void tabsAndPagesFollowEachOther() {
        Cities cities = start(Cities.class, null);
        TabWidget tabs = (TabWidget) cities.findViewById(android.R.id.tabs);
        ViewPager pager = (ViewPager) cities.findViewById(R.id.pager);
        // A click on the second tab's view must turn the pager to page 1; the next step tests the
        // other direction, pager to tab.
        tabs.getChildTabViewAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(0, cities.tHost.getCurrentTab());
    }

    @Test
    public void backAsksToExitAndYesGoesHome() {
        Cities cities = start(Cities.class, null);
        cities.onBackPressed();
        // Robolectric records the latest alert dialog, which gives the test a way to reach a
        // dialog the screen keeps to itself.
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(cities.getString(R.string.ExitMeg), shadowOf(exit).getMessage().toString());
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs anything the click posted before the checks.
        idle();
        // No started intent and no finishing: the negative answer leaves the screen exactly as it
        // was.
        assertNull(started(cities));
        assertFalse(cities.isFinishing());

        cities.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive answer starts ACTION_MAIN with the HOME category, which brings up the
        // device's home screen rather than finishing the activity.
        Intent home = started(cities);
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}
