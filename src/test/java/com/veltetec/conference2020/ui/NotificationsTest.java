/*
 * Logs in, opens the notifications tab from the bottom navigation, and checks list order and tap
 * targets. "Please rate the keynote" must be listed above "Doors open at 09:00". Depending on its
 * kind, a tapped notification opens a session page, a user profile, a web form or the full message
 * screen.
 */
package com.veltetec.conference2020.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.veltetec.conference2020.Host;
import com.veltetec.conference2020.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notification list and what a tap on a notification opens. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void notificationsOfTheUserOpenTheirPagePersonFormOrMessage() {
        Host host = Host.firstRun();
        host.logIn("delegate@example.com", "conference");
        SharedPreferences settings = host.current().getSharedPreferences("releaseInfo", 0);
        ((BottomNavigationView) host.current().findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_4);
        host.run(300);
        String list = Host.text(host.top().getView());
        assertTrue(list.indexOf("Please rate the keynote") < list.indexOf("Doors open at 09:00"));
        assertEquals("PageFragment", host.tap("Keynote starts soon").top().getClass().getSimpleName());
        host.current().onBackPressed();
        // Once back from the page opened by a notification, saveTime must hold a non-empty value.
        assertFalse(settings.getString("saveTime", "").isEmpty());
        assertEquals("UserFragment", host.run(300).tap("Ada wants to connect").top().getClass().getSimpleName());
        host.current().onBackPressed();
        assertEquals("WebFragment", host.run(300).tap("Please rate the keynote").top().getClass().getSimpleName());
        host.current().onBackPressed();
        host.run(300).tap("Doors open at 09:00");
        assertEquals("NotificationFragment", host.top().getClass().getSimpleName());
        // A plain message opens NotificationFragment, which shows its time as weekday, day, month,
        // year and 24-hour time.
        assertTrue(Host.text(host.top().getView()).contains("Monday 01 Jun 2020 08:00"));
    }
}
