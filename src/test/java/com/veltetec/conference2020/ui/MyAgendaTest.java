/*
 * Checks the agenda tab. A bookmarked session and own appointments, entered through date and time
 * pickers, must be stored as MyAgendaRealm rows and listed by day. An appointment can be reopened,
 * saved again and deleted. Own appointments are looked up under pageID −1, while sessions use
 * their page ID. Dialogs are driven by taking the latest one shown and clicking its positive
 * button.
 */
package com.veltetec.conference2020.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;


import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.veltetec.conference2020.Host;
import com.veltetec.conference2020.R;
import com.veltetec.conference2020.models.Realm.MyAgendaRealm;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My agenda: saved sessions and own appointments, grouped by day. */
@RunWith(RobolectricTestRunner.class)
public class MyAgendaTest {

    /**
     * For a date dialog, a is the month, zero-based, and b the day, with the year fixed. For a
     * time dialog, a is the hour and b the minute. Any dialog that is not a DatePickerDialog is
     * cast to TimePickerDialog.
     */
    private static void pick(Host host, int button, int a, int b) {
        host.top().getView().findViewById(button).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof DatePickerDialog) {
            ((DatePickerDialog) dialog).updateDate(2020, a, b);
        } else {
            ((TimePickerDialog) dialog).updateTime(a, b);
        }
        ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(100);
    }

    private static MyAgendaRealm stored(int pageID) {
        return Realm.getDefaultInstance().where(MyAgendaRealm.class).equalTo("pageID", pageID).findFirst();
    }

    /**
     * Selecting the agenda tab's item on the bottom navigation view switches the screen, and
     * run(300) returns the host so calls can be chained.
     */
    private static Host agenda(Host host) {
        ((BottomNavigationView) host.current().findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_2);
        return host.run(300);
    }

    @Test
    public void agendaGroupsSavedSessionsAndOwnAppointmentsByDay() {
        Host host = Host.firstRun().tap("Opening keynote");
        host.top().getView().findViewById(R.id.bookmarkIcon).performClick();
        agenda(host).menu(R.id.action_newNote);
        assertEquals("MyAppointmentFragment", host.top().getClass().getSimpleName());
        // Month 5 is zero-based, so it is stored as month 06. Together with the 09:30 start, the
        // timestamp ends in "06-01 09:30:00". The end time from btn3 does not enter this field.
        pick(host, R.id.btn1, 5, 1);
        pick(host, R.id.btn2, 9, 30);
        pick(host, R.id.btn3, 10, 0);
        ((EditText) host.top().getView().findViewById(R.id.TitleInput)).setText("Coffee with Ada");
        host.top().getView().findViewById(R.id.loginButton).performClick();
        assertEquals("2020-06-01 09:30:00", stored(-1).getSessionStartTimestamp());

        agenda(host).tap("Coffee with Ada");
        assertEquals("MyAppointmentFragment", host.top().getClass().getSimpleName());
        host.current().onBackPressed();
        host.run(300);
        // The bookmarked keynote starts at 00:00, and its row label joins that time and the title
        // with two spaces.
        assertTrue(Host.text(host.top().getView()).contains("Saturday 01 Jan 2000"));
        assertEquals("PageFragment", host.tap("00:00  Opening keynote").top().getClass().getSimpleName());
    }

    @Test
    public void anOpenedAppointmentIsSavedAgainOnItsDayAndDeleted() {
        Host host = agenda(Host.firstRun()).menu(R.id.action_newNote);
        pick(host, R.id.btn1, 5, 2);
        pick(host, R.id.btn2, 14, 0);
        pick(host, R.id.btn3, 15, 0);
        ((EditText) host.top().getView().findViewById(R.id.TitleInput)).setText("Poster walk");
        host.top().getView().findViewById(R.id.loginButton).performClick();

        // Saving a reopened appointment must update the single pageID −1 row, which keeps the
        // picked day and start time and changes only the title.
        agenda(host).tap("Poster walk");
        ((EditText) host.top().getView().findViewById(R.id.TitleInput)).setText("Poster tour");
        host.top().getView().findViewById(R.id.loginButton).performClick();
        assertEquals("Poster tour", stored(-1).getTitle());
        assertEquals("2020-06-02 14:00:00", stored(-1).getSessionStartTimestamp());

        // Delete asks for confirmation; only the positive button removes the row.
        host.top().getView().findViewById(R.id.deleteButton).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(100);
        assertNull(stored(-1));
    }
}
