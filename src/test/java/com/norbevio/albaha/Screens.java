package com.norbevio.albaha;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;

import com.norbevio.dalelbaha.R;

import guideserver.GuideServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** What the screen tests share: the guide server stand-in, and ways to drive and read a screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

    @BeforeClass
    public static void startServer() throws Exception {
        GuideServer.start();
    }

    /** Runs the main looper, moving its clock, until the condition holds (at most about 30 s). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    static String title(Activity screen) {
        return text(screen.getActionBar().getCustomView(), R.id.ActivityTitle);
    }

    static GoogleMap map(Activity screen) {
        return ((MapFragment) screen.getFragmentManager().findFragmentById(R.id.map)).getMap();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text that each row of the list shows in its view textId. */
    static List<String> rows(Activity screen, int listId, int textId) {
        ListView list = (ListView) screen.findViewById(listId);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getCount(); i++) {
            rows.add(text(list.getAdapter().getView(i, null, list), textId));
        }
        return rows;
    }

    static void tapRow(Activity screen, int listId, int position) {
        ListView list = (ListView) screen.findViewById(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Taps the last view that shows the given string (the bottom bar, below any menu), as a person would. */
    static void tap(Activity screen, int text) {
        ArrayList<View> found = new ArrayList<View>();
        screen.findViewById(android.R.id.content).findViewsWithText(found, screen.getString(text),
                View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.get(found.size() - 1).performClick());
    }
}
