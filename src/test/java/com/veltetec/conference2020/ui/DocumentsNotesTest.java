/*
 * Covers three flows. The documents list is grouped under letter headers and filtered by the
 * toolbar search. Mailing the open PDF must hand out an intent whose attachment is a file provider
 * content URI that the content resolver can read. The notes list is exercised by creating,
 * editing, mailing through the server, and removing a note with a swipe and a confirmation. Each
 * flow starts from Host.firstRun and drives the screens only through taps, menu items and dialogs.
 */
package com.veltetec.conference2020.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.veltetec.conference2020.Host;
import com.veltetec.conference2020.R;
import com.veltetec.conference2020.models.Realm.MyNotesRealm;

import io.realm.Realm;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Documents, the PDF screen and the notes. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsNotesTest {

    @Test
    public void documentsAreListedUnderLettersAndSearched() {
        Host host = Host.firstRun().tap("Documents");
        String all = Host.text(host.top().getView());
        // Index order proves the grouping: the "K" header comes before the keynote item, and that
        // item comes before the "W" header. The newline keeps a bare letter from matching inside a
        // title.
        assertTrue(all.indexOf("K\n") < all.indexOf("Keynote slides") && all.indexOf("Keynote slides") < all.indexOf("W\n"));
        ((SearchView) host.options().findItem(R.id.action_search).getActionView()).setQuery("hand", false);
        host.run(300);
        String found = Host.text(host.top().getView());
        assertTrue(found.contains("Workshop handout") && !found.contains("Keynote slides"));
        ((SearchView) host.options().findItem(R.id.action_search).getActionView()).setQuery("", false);
        assertTrue(Host.text(host.run(300).top().getView()).contains("Keynote slides"));
        // A letter header is itself tappable and opens the document list screen, while a document
        // row opens the PDF screen.
        assertEquals("NavigationDocumentFragment", host.tap("K").run(300).top().getClass().getSimpleName());
        assertEquals("PDFFragment", host.tap("Workshop handout").top().getClass().getSimpleName());
    }

    @Test
    public void pdfIsMailedThroughTheFileProvider() throws Exception {
        Host host = Host.firstRun().tap("Keynote slides").run(1000);
        host.top().getView().findViewById(R.id.actionsIcon).performClick();
        host.run(300);
        // The first intent handed out wraps the mail intent in EXTRA_INTENT. Its EXTRA_STREAM must
        // be a content URI under the app's file provider authority.
        Intent mail = host.handedOut.get(0).getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        Uri attachment = mail.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content://com.veltetec.conference2020.LogFileProvider/keynote.pdf", attachment.toString());
        try (InputStream in = host.current().getContentResolver().openInputStream(attachment);
             Scanner pdf = new Scanner(in).useDelimiter("\\A")) {
            // The PDF text operator "(Keynote slides) Tj" in the raw bytes shows that the provider
            // serves the actual document.
            assertTrue(pdf.next().contains("(Keynote slides) Tj"));
        }
    }

    @Test
    public void notesAreAddedEditedSentAndDeleted() throws Exception {
        Host host = Host.firstRun().tap("More").tap("My notes").menu(R.id.action_newNote);
        ((EditText) host.top().getView().findViewById(R.id.notesFld)).setText("Bring slides");
        host.top().getView().findViewById(R.id.loginButton).performClick();
        // Each save is followed by back to return to the list, so the edited text is checked in
        // the list itself.
        host.current().onBackPressed();
        host.run(300).tap("Bring slides");
        ((EditText) host.top().getView().findViewById(R.id.notesFld)).setText("Bring the slides");
        host.top().getView().findViewById(R.id.loginButton).performClick();
        host.current().onBackPressed();
        host.run(300);
        assertTrue(Host.text(host.top().getView()).contains("Bring the slides"));

        host.menu(R.id.action_sendNote);
        AlertDialog send = (AlertDialog) ShadowDialog.getLatestDialog();
        Host.first(send.getWindow().getDecorView(), EditText.class).setText("me@example.com");
        send.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.until(() -> "Your Notes have been successfully submitted.".equals(ShadowToast.getTextOfLatestToast()));
        // The server appends each sent mail as one JSON line, so the last line is the mail just
        // submitted.
        List<String> mails = Files.readAllLines(Paths.get(".cms/mail.jsonl"));
        JSONObject mail = new JSONObject(mails.get(mails.size() - 1));
        assertEquals("me@example.com", mail.getString("to"));
        assertTrue(mail.getString("body").contains("Bring the slides"));

        RecyclerView list = host.top().getView().findViewById(R.id.recycler_view);
        View row = list.getChildAt(0);
        // The touch stays on the vertical middle of the first row.
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The swipe goes down near the right edge at width − 10, then makes ten moves left of a
        // tenth of the row width each, then lifts at x 0 within 120 ms. For a 1000-pixel row, x
        // runs 990, 890 and so on down to −10.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getWidth() - 10, y, 0));
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, row.getWidth() - 10 - step * row.getWidth() / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, 0, y, 0));
        host.run(1000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(300);
        assertTrue(Realm.getDefaultInstance().where(MyNotesRealm.class).findAll().isEmpty());
    }
}
