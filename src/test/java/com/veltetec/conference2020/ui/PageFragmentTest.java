/*
 * Covers a session's page. The star toggles a MyAgendaRealm row for page 2, and its confirmation
 * dialog leads to a calendar edit intent that carries the session title. Each icon button and
 * related item opens its own screen. A shared helper clicks a button, checks the resulting top
 * fragment and goes back.
 */
package com.veltetec.conference2020.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import com.veltetec.conference2020.Host;
import com.veltetec.conference2020.R;
import com.veltetec.conference2020.models.Realm.MyAgendaRealm;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A session's page and the web pages it opens. */
@RunWith(RobolectricTestRunner.class)
public class PageFragmentTest {

    private static void opens(Host host, int button, String screen) {
        host.top().getView().findViewById(button).performClick();
        host.run(300);
        assertEquals(screen, host.top().getClass().getSimpleName());
        host.current().onBackPressed();
        host.run(300);
    }

    @Test
    public void theStarSavesTheSessionToMyAgendaAndOffersTheCalendar() {
        Host host = Host.firstRun().tap("Opening keynote");
        assertTrue(Host.text(host.top().getView()).contains("Opening keynote"));
        host.top().getView().findViewById(R.id.bookmarkIcon).performClick();
        // The row already exists right after the first click, before the dialog is answered.
        MyAgendaRealm saved = Realm.getDefaultInstance().where(MyAgendaRealm.class).equalTo("pageID", 2).findFirst();
        assertEquals("2000-01-01 00:00:00", saved.getSessionStartTimestamp());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(300);
        // The first intent the app hands out must be ACTION_EDIT, with the session title in the
        // "title" extra.
        Intent calendar = host.handedOut.get(0);
        assertEquals(Intent.ACTION_EDIT, calendar.getAction());
        assertEquals("Opening keynote", calendar.getStringExtra("title"));
        // A second star click removes the row, so the star works as a toggle.
        host.top().getView().findViewById(R.id.bookmarkIcon).performClick();
        assertNull(Realm.getDefaultInstance().where(MyAgendaRealm.class).equalTo("pageID", 2).findFirst());
    }

    @Test
    public void thePagesButtonsAndRelatedItemsOpenTheirScreens() {
        Host host = Host.firstRun().tap("Opening keynote");
        opens(host, R.id.notesIcon, "NoteFragment");
        opens(host, R.id.qaIcon, "SpeakerQuestionFragment");
        opens(host, R.id.locationIcon, "LocationFragment");
        host.top().getView().findViewById(R.id.feedbackIcon).performClick();
        host.run(300);
        WebView web = host.top().getView().findViewById(R.id.webView);
        // The feedback button loads a web view whose URL starts with the server's feedback view
        // path for item 1, followed by a query string.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://cms.example/feedback/view/1?"));
        host.current().onBackPressed();
        host.run(300);
        // The related items under the page open by type: a session opens a page, a person opens a
        // profile and a document opens the PDF screen.
        assertEquals("PageFragment", host.tap("Workshop").top().getClass().getSimpleName());
        host.current().onBackPressed();
        host.run(300);
        assertEquals("UserFragment", host.tap("Ada Lovelace").top().getClass().getSimpleName());
        host.current().onBackPressed();
        host.run(300);
        assertEquals("PDFFragment", host.tap("Keynote slides").top().getClass().getSimpleName());
    }
}
