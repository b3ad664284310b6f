/*
 * Checks the About and Contact screens. Each shows its own title and, once its load has finished,
 * the text the server sends. The Reload menu item finishes the screen and starts it again.
 */
package com.norbevio.albaha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.norbevio.dalelbaha.R;

import org.junit.Test;

public class AboutTest extends Screens {

    /**
     * Starts from the window's decor view, so the lookup searches the whole screen for the one
     * text view that both screens use.
     */
    static String shownText(Activity screen) {
        return text(screen.getWindow().getDecorView(), R.id.tv_textData);
    }

    @Test
    public void aboutAndContactShowTheServersHtmlAsText() throws Exception {
        About about = start(About.class, null);
        assertEquals(about.getString(R.string.About), title(about));
        // The text arrives after an asynchronous load, so the test waits until the view is no
        // longer empty; trim then ignores any whitespace around the shown text.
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
        // Reload must do two things: finish this instance and start a new one, so the next started
        // intent names About again.
        assertTrue(about.isFinishing());
        assertEquals(About.class.getName(), started(about).getComponent().getClassName());
    }
}
