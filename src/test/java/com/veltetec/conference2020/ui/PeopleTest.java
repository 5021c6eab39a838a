/*
 * Robolectric tests that start the app with Host.firstRun, move through it by tapping labelled
 * items and pressing back, and check the text of the top view or the simple class name of the
 * fragment on top. The list tests filter through the toolbar search, the profile test reads the
 * intents the host collects in handedOut, and the floor-plan test feeds a hand-built two-finger
 * spread to the plan image.
 */
package com.veltetec.conference2020.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;

import androidx.appcompat.widget.SearchView;

import com.veltetec.conference2020.Host;
import com.veltetec.conference2020.R;
import com.veltetec.conference2020.helper.TouchImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The people of a role, a person's profile and the floor plan. */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {

    /**
     * setQuery with submit false only changes the query text, and the host is run before the top
     * view's text is read.
     */
    private static String search(Host host, String text) {
        ((SearchView) host.options().findItem(R.id.action_search).getActionView()).setQuery(text, false);
        return Host.text(host.run(300).top().getView());
    }

    /**
     * Picks the first recorded intent with the given action; get throws NoSuchElementException
     * when none was handed out, which fails the calling test.
     */
    private static Intent handedOut(Host host, String action) {
        return host.handedOut.stream().filter(intent -> action.equals(intent.getAction())).findFirst().get();
    }

    @Test
    public void speakersAreGroupedByTagOrLetterAndSearched() {
        Host host = Host.firstRun().tap("More").tap("Speakers");
        String all = Host.text(host.top().getView());
        // The letter header is looked for as "\nT\n", a T on a line of its own, so the T inside a
        // name does not match.
        assertTrue(all.indexOf("Keynote speakers") < all.indexOf("Ada Lovelace") && all.indexOf("\nT\n") < all.indexOf("Alan Turing"));
        // The lowercase query has to match the capitalised name, so case-insensitive matching is
        // part of what is checked.
        String found = search(host, "alan");
        assertTrue(found.contains("Alan Turing") && !found.contains("Ada Lovelace"));
        assertEquals("UserFragment", host.tap("Alan Turing").top().getClass().getSimpleName());
    }

    @Test
    public void speakerGridShowsPhotosAndIsSearched() {
        Host host = Host.firstRun().tap("Speakers (grid)");
        assertTrue(Host.text(host.top().getView()).contains("Alan Turing"));
        String found = search(host, "ada");
        assertTrue(found.contains("Ada Lovelace") && !found.contains("Alan Turing"));
        assertEquals("UserFragment", host.tap("Ada Lovelace").top().getClass().getSimpleName());
    }

    @Test
    public void profileHandsMailAndContactToTheDeviceAndOpensItsLinks() {
        Host host = Host.firstRun().tap("More").tap("Ada Lovelace");
        assertTrue(Host.text(host.top().getView()).startsWith("Ada Lovelace"));
        host.top().getView().findViewById(R.id.emailIcon).performClick();
        host.top().getView().findViewById(R.id.saveIcon).performClick();
        host.run(300);
        // The mail intent arrives wrapped in a chooser, so the ACTION_SEND intent is read from its
        // EXTRA_INTENT; this typed getParcelableExtra overload needs API 33.
        Intent mail = handedOut(host, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("ada@example.com", handedOut(host, ContactsContract.Intents.Insert.ACTION).getStringExtra(ContactsContract.Intents.Insert.EMAIL));
        host.top().getView().findViewById(R.id.chatIcon).performClick();
        assertEquals("ChatFragment", host.run(300).top().getClass().getSimpleName());
        host.current().onBackPressed();
        host.run(300).top().getView().findViewById(R.id.webIcon).performClick();
        assertEquals("WebFragment", host.run(300).top().getClass().getSimpleName());
        host.current().onBackPressed();
        // Items on the profile open by kind: the session as a PageFragment, the document as a
        // PDFFragment and another speaker as a UserFragment.
        assertEquals("PageFragment", host.run(300).tap("Opening keynote").top().getClass().getSimpleName());
        host.current().onBackPressed();
        assertEquals("PDFFragment", host.run(300).tap("Keynote slides").top().getClass().getSimpleName());
        host.current().onBackPressed();
        assertEquals("UserFragment", host.run(300).tap("Alan Turing").top().getClass().getSimpleName());
    }

    @Test
    public void floorPlanIsShownAndZooms() {
        Host host = Host.firstRun().tap("More").tap("Ada Lovelace");
        host.top().getView().findViewById(R.id.locationIcon).performClick();
        TouchImageView plan = host.run(300).top().getView().findViewById(R.id.floorplanImage);
        assertNotNull(plan.getDrawable());
        // getImageMatrix can hand back the view's own matrix, which the gesture changes in place,
        // so a copy is kept for the comparison.
        Matrix before = new Matrix(plan.getImageMatrix());
        long now = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        fingers[1].id = 1;
        for (int step = 0; step <= 5; step++) {
            MotionEvent.PointerCoords a = new MotionEvent.PointerCoords();
            MotionEvent.PointerCoords b = new MotionEvent.PointerCoords();
            // Finger a moves left and b right by 30 per step: 60 apart at step 0, and at step 5 a
            // is at 50 and b at 410, 360 apart.
            a.x = 200 - step * 30;
            a.y = 200;
            b.x = 260 + step * 30;
            b.y = 200;
            // The second finger goes down as ACTION_POINTER_DOWN with pointer index 1 packed into
            // the index bits; later steps move both fingers.
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            if (step == 0) {
                // A gesture starts with ACTION_DOWN for the first finger alone; with a pointer
                // count of 1 only fingers[0] and coords a are used.
                plan.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, fingers,
                        new MotionEvent.PointerCoords[]{a}, 0, 0, 1, 1, 0, 0, 0, 0));
            }
            plan.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, action, 2, fingers,
                    new MotionEvent.PointerCoords[]{a, b}, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        assertNotEquals(before, plan.getImageMatrix());
        assertFalse(plan.getImageMatrix().isIdentity());
    }
}
