/*
 * Checks that a failed load shows the connection-error toast. The first case stops the server; the
 * second puts in its place a server that answers every path with an HTML body instead of JSON.
 * Each load is expected to toast once, so tabbed screens, which load for each tab, toast twice.
 * The @After method stops the replacement server and starts the guide server again so that later
 * tests find it running.
 */
package com.norbevio.albaha;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.norbevio.dalelbaha.R;
import com.sun.net.httpserver.HttpServer;

import guideserver.GuideServer;

import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ErrorsTest extends Screens {
    /**
     * The replacement server for the bad-JSON case; it stays null in tests that never create one.
     */
    HttpServer bad;

    @After
    public void restoreTheServer() throws Exception {
        if (bad != null) {
            bad.stop(0);
        }
        GuideServer.start();
    }

    /** Each of the screen's loads (its two tabs' in a tabbed screen) shows the toast. */
    static void showsTheConnectionError(Activity screen, int loads) throws Exception {
        // The toast count covers the whole test, so it only matches because the previous call
        // reset it.
        waitFor(() -> ShadowToast.shownToastCount() == loads);
        assertEquals(screen.getString(R.string.ConnError), ShadowToast.getTextOfLatestToast());
        // Without this reset, the next screen's expected count would also include this screen's
        // toasts.
        ShadowToast.reset();
    }

    @Test
    public void aServerThatIsDownGivesTheConnectionErrorToast() throws Exception {
        GuideServer.stop();
        showsTheConnectionError(start(Contact.class, null), 1);
        showsTheConnectionError(start(Cities.class, null), 2);
    }

    @Test
    public void aServerAnsweringBadJsonGivesTheConnectionErrorToastOnEveryScreen() throws Exception {
        GuideServer.stop();
        // Listens on loopback port 80 after the guide server has stopped; the app's requests must
        // reach it for the toasts to appear.
        bad = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        bad.createContext("/", exchange -> {
            // The length of 6 matches the six ASCII bytes written; the app cannot parse that body
            // as JSON.
            exchange.sendResponseHeaders(200, 6);
            exchange.getResponseBody().write("<html>".getBytes());
            exchange.close();
        });
        bad.start();
        About about = start(About.class, null);
        showsTheConnectionError(about, 1);
        // When parsing fails, the About text view is left empty.
        assertEquals("", AboutTest.shownText(about));
        showsTheConnectionError(start(Cities.class, null), 2);
        showsTheConnectionError(SectionsTest.sectionsOf("1", ""), 1);
        showsTheConnectionError(PlacesTest.placesOf("1", "", "1"), 2);
        showsTheConnectionError(start(NearPlaces.class, null), 2);
        showsTheConnectionError(start(FavPlaces.class, null), 1);
    }
}
