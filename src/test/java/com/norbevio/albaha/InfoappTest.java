/*
 * Checks the info screen's buttons. Four open web pages through ACTION_VIEW, and one dials a
 * number through ACTION_CALL. Share and mail each go out wrapped inside another intent. Back opens
 * Cities and finishes the screen.
 */
package com.norbevio.albaha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norbevio.dalelbaha.R;

import org.junit.Test;

public class InfoappTest extends Screens {

    @Test
    public void eachButtonSendsItsIntentAndBackOpensCities() {
        Infoapp info = start(Infoapp.class, null);
        assertEquals(info.getString(R.string.infoapp), title(info));
        // views and pages are parallel arrays: a click on the view at index i must start a VIEW
        // intent for the page at index i.
        int[] views = {R.id.infosmartdev, R.id.contweb, R.id.contfacebook, R.id.conttwiter};
        String[] pages = {"http://www.developer.example", "http://www.developer.example",
                "https://www.facebook.com/example.user", "https://twitter.com/example_user"};
        for (int i = 0; i < views.length; i++) {
            info.findViewById(views[i]).performClick();
            Intent page = started(info);
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(pages[i], page.getDataString());
        }
        info.findViewById(R.id.contcallinv).performClick();
        Intent call = started(info);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0500000000", call.getDataString());

        info.findViewById(R.id.contshre).performClick();
        // Share and mail are not started as they are: the started intent carries the real one in
        // EXTRA_INTENT, the way a chooser intent does.
        Intent share = started(info).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only the start of the shared text is fixed; the rest is not checked.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("تطبيق:"));

        info.findViewById(R.id.contmail).performClick();
        Intent mail = started(info).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getScheme());
        // With a mailto URI, the address is the scheme-specific part of the data.
        assertEquals("contact@developer.example", mail.getData().getSchemeSpecificPart());

        info.onBackPressed();
        // Back does both things: it starts Cities and it finishes this screen.
        assertEquals(Cities.class.getName(), started(info).getComponent().getClassName());
        assertTrue(info.isFinishing());
    }
}
