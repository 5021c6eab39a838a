/*
 * Exercises the main screen through Host, each test starting from a fresh install run until
 * MainActivity opens. The tests switch bottom tabs, restart MainActivity after changing
 * preferences or opening the notifications tab, press Back after a tap, and start
 * NotificationScreen with a deep-link intent, then check the top fragment's class name or visible
 * text.
 */
package com.veltetec.conference2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Menu;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.veltetec.conference2020.ui.NotificationScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen: its tabs, Back, the notifications badge and the deep links. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Selecting the item by id fires the navigation listener as a tap would; the 300 ms run lets
     * the fragment change and any started screens settle before the caller asserts.
     */
    private static void selectTab(Host host, int tab) {
        ((BottomNavigationView) host.current().findViewById(R.id.nav_view)).setSelectedItemId(tab);
        host.run(300);
    }

    @Test
    public void tabsOpenTheirMenuOrItsSingleItem() {
        Host host = Host.firstRun();
        assertEquals("NavigationFragment", host.top().getClass().getSimpleName());
        selectTab(host, R.id.navigation_2);
        // Tab 2 is expected to show its menu as an expandable list, while tab 4 opens its single
        // screen directly.
        assertEquals(View.VISIBLE, host.top().getView().findViewById(R.id.expandableListView).getVisibility());
        selectTab(host, R.id.navigation_4);
        assertEquals("NavigationNotificationFragment", host.top().getClass().getSimpleName());
        selectTab(host, R.id.navigation_1);
        assertTrue(Host.text(host.top().getView()).contains("Keynote slides"));
    }

    @Test
    public void anEventWithoutMenusShowsOnlyTheFirstTab() {
        Host host = Host.firstRun();
        // Event 5 is expected to have no menus in the loaded data; starting MainActivity again
        // makes it build its tabs for the new eventID.
        host.current().getSharedPreferences("releaseInfo", 0).edit().putInt("eventID", 5).commit();
        host.start(new Intent(host.current(), MainActivity.class));
        Menu tabs = ((BottomNavigationView) host.current().findViewById(R.id.nav_view)).getMenu();
        assertTrue(tabs.findItem(R.id.navigation_1).isVisible());
        assertFalse(tabs.findItem(R.id.navigation_2).isVisible());
    }

    @Test
    public void backPopsToThePreviousScreen() {
        // Tap first expands every list group and scrolls the recycler list, so the More row is
        // found even when off screen.
        Host host = Host.firstRun().tap("More");
        assertTrue(Host.text(host.top().getView()).contains("Tweet wall"));
        host.current().onBackPressed();
        host.run(300);
        assertTrue(Host.text(host.top().getView()).contains("Keynote slides"));
    }

    @Test
    public void badgeShowsUntilTheNotificationsAreSeen() {
        Host host = Host.firstRun();
        assertNotNull(host.current().findViewById(R.id.navigation_4).findViewById(R.id.cart_badge));
        selectTab(host, R.id.navigation_4);
        assertEquals("NavigationNotificationFragment", host.top().getClass().getSimpleName());
        // A new MainActivity builds the tabs again, and the badge should now be gone because the
        // notifications tab was opened.
        host.start(new Intent(host.current(), MainActivity.class));
        assertNull(host.current().findViewById(R.id.navigation_4).findViewById(R.id.cart_badge));
    }

    @Test
    public void notificationTapOpensTheLinkedScreen() {
        Host host = Host.firstRun();
        // The extras name a page with ID 2 as the target; NotificationScreen is expected to hand
        // over to MainActivity, hence the run and the check that MainActivity is on top.
        host.start(new Intent(host.current(), NotificationScreen.class).putExtra("menuFragment", "page").putExtra("ID", 2));
        host.run(500);
        assertTrue(host.opened(MainActivity.class));
        assertEquals("PageFragment", host.top().getClass().getSimpleName());
        assertTrue(Host.text(host.top().getView()).contains("Opening keynote"));
    }
}
