/*
 * Runs the app as a launcher would. It starts the guide server and builds whichever activity the
 * manifest marks for launch, then waits until the city list has rows. It prints the title, each
 * tab's label and each city name to standard output, and stops the server at the end. Nothing is
 * checked beyond the wait itself.
 */
package com.norbevio.albaha;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TabWidget;

import com.norbevio.dalelbaha.R;

import guideserver.GuideServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): starts the guide server stand-in and the launcher activity of the manifest
 * under Robolectric, waits for the city list, and prints what the screen shows. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        GuideServer.start();
        Context app = RuntimeEnvironment.getApplication();
        // The package manager supplies the launch intent, so the class started is the one the
        // manifest declares rather than a fixed one.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ListView cities = (ListView) screen.findViewById(R.id.listViewCities);
        // The cities load asynchronously; without this wait the list would still be empty and
        // nothing would be printed for it.
        Screens.waitFor(() -> cities.getCount() > 0);
        System.out.println("Title: " + Screens.title(screen));
        TabWidget tabs = (TabWidget) screen.findViewById(android.R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab: " + Screens.text(tabs.getChildTabViewAt(i), R.id.TapTitle));
        }
        for (String city : Screens.rows(screen, R.id.listViewCities, R.id.tv_CityName)) {
            System.out.println("City: " + city);
        }
        GuideServer.stop();
    }
}
