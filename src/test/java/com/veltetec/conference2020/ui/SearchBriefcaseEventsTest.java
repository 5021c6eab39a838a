/*
 * Robolectric tests that drive the app through Host: the search screen reached from the bottom
 * navigation, the briefcase filled by bookmark icons on a document and a profile, and the event
 * list, whose choice is checked in the releaseInfo preferences. Each builds its own Host.firstRun
 * and reads results as view text, fragment class names or opened activities.
 */
package com.veltetec.conference2020.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.veltetec.conference2020.Host;
import com.veltetec.conference2020.MainActivity;
import com.veltetec.conference2020.R;
import com.veltetec.conference2020.helper.CommonUtil;
import com.veltetec.conference2020.ui.EventSelection.EventSelection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search over the event, the briefcase and the event selection. */
@RunWith(RobolectricTestRunner.class)
public class SearchBriefcaseEventsTest {

    @Test
    public void searchFindsPagesSessionsDocumentsAndPeople() {
        Host host = Host.firstRun();
        ((BottomNavigationView) host.current().findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_3);
        host.run(300);
        String all = Host.text(host.expand().top().getView());
        assertTrue(all.contains("Opening keynote") && all.contains("Workshop") && all.contains("Keynote slides") && all.contains("Alan Turing"));
        ((SearchView) host.options().findItem(R.id.action_search).getActionView()).setQuery("ada", false);
        String found = Host.text(host.expand().top().getView());
        assertTrue(found.contains("Opening keynote") && found.contains("Ada Lovelace"));
        // With "ada" the session stays and the profile shows, while Alan Turing and the workshop
        // handout must drop out.
        assertFalse(found.contains("Alan Turing") || found.contains("Workshop handout"));
        assertEquals("UserFragment", host.tap("Ada Lovelace").top().getClass().getSimpleName());
    }

    @Test
    public void briefcaseHoldsTheSavedDocumentsAndContacts() {
        Host host = Host.firstRun().tap("Opening keynote").tap("Keynote slides");
        host.top().getView().findViewById(R.id.bookmarkIcon).performClick();
        // Back from the document returns to the keynote page, where Ada Lovelace is tapped; two
        // backs then leave the profile and the page before More is tapped.
        host.current().onBackPressed();
        host.run(300);
        host.tap("Ada Lovelace").top().getView().findViewById(R.id.bookmarkIcon).performClick();
        host.current().onBackPressed();
        host.current().onBackPressed();
        host.run(300);
        host.tap("More").tap("Briefcase");
        String briefcase = Host.text(host.expand().top().getView());
        assertTrue(briefcase.contains("Keynote slides") && briefcase.contains("Ada Lovelace"));
        assertEquals("PDFFragment", host.tap("Keynote slides").top().getClass().getSimpleName());
    }

    @Test
    public void eventSelectionStoresTheChosenEvent() {
        Host host = Host.firstRun();
        CommonUtil login = host.logIn("delegate@example.com", "conference");
        // Taken before the event is chosen; the same preferences object shows the key written
        // later, so it is read after the click.
        SharedPreferences settings = host.current().getSharedPreferences("releaseInfo", 0);
        login.getDownloads();
        host.run(2000);
        host.tap("More").tap("Switch event");
        assertTrue(host.opened(EventSelection.class));
        ListView events = host.current().findViewById(android.R.id.list);
        events.performItemClick(events.getChildAt(0), 0, 0);
        host.run(500);
        assertEquals("EVENT-KEY-1", settings.getString("eventAPIKey", ""));
        assertTrue(host.opened(MainActivity.class));
    }
}
