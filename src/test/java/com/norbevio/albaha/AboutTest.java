package com.norbevio.albaha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norbevio.dalelbaha.R;
import com.sun.net.httpserver.HttpServer;

import guideserver.GuideServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AboutTest extends Screens {

    static String shownText(Activity screen) {
        return text(screen.getWindow().getDecorView(), R.id.tv_textData);
    }

    @Test
    public void aboutAndContactShowTheServersHtmlAsText() throws Exception {
        About about = start(About.class, null);
        assertEquals(about.getString(R.string.About), title(about));
        waitFor(() -> !shownText(about).isEmpty());
        assertEquals("دليل المدن يعرض مدن المنطقة وأقسامها وأماكنها.", shownText(about).trim());

        Contact contact = start(Contact.class, null);
        assertEquals(contact.getString(R.string.Connect), title(contact));
        waitFor(() -> !shownText(contact).isEmpty());
        assertEquals("راسلنا على contact@developer.example", shownText(contact).trim());
    }

    @Test
    public void reloadRestartsTheScreen() {
        About about = start(About.class, null);
        shadowOf(about).clickMenuItem(R.id.action_Reload);
        assertTrue(about.isFinishing());
        assertEquals(About.class.getName(), started(about).getComponent().getClassName());
    }

    @Test
    public void aServerThatIsDownOrAnswersBadJsonGivesTheConnectionErrorToast() throws Exception {
        GuideServer.stop();
        HttpServer bad = null;
        try {
            Contact down = start(Contact.class, null);
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals(down.getString(R.string.ConnError), ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();

            bad = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            bad.createContext("/", exchange -> {
                exchange.sendResponseHeaders(200, 6);
                exchange.getResponseBody().write("<html>".getBytes());
                exchange.close();
            });
            bad.start();
            About about = start(About.class, null);
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals(about.getString(R.string.ConnError), ShadowToast.getTextOfLatestToast());
            assertEquals("", shownText(about));
        } finally {
            if (bad != null) {
                bad.stop(0);
            }
            GuideServer.start();
        }
    }
}
