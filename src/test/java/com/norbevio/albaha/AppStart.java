package com.norbevio.albaha;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.norbevio.dalelbaha.R;

import guideserver.GuideServer;

import java.time.Duration;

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
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ListView cities = (ListView) screen.findViewById(R.id.listViewCities);
        for (int i = 0; i < 300 && cities.getCount() == 0; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        System.out.println("Title: " + text(screen.getActionBar().getCustomView(), R.id.ActivityTitle));
        TabWidget tabs = (TabWidget) screen.findViewById(android.R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab: " + text(tabs.getChildTabViewAt(i), R.id.TapTitle));
        }
        for (int i = 0; i < cities.getCount(); i++) {
            System.out.println("City: " + text(cities.getAdapter().getView(i, null, cities), R.id.tv_CityName));
        }
        GuideServer.stop();
    }

    private static CharSequence text(android.view.View view, int id) {
        return ((TextView) view.findViewById(id)).getText();
    }
}
