/*
 * Checks DatabaseHelper's query methods against a SQLite file that a Python script builds before
 * every test. Setup writes the file into a new temp directory, points the helper at that directory
 * and opens it; teardown closes it. Results come back as String arrays of rows, so each assertion
 * fixes both the row count and the column index that holds each field.
 */
package com.veltetec.conference2020.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The queries the screens use, over the database the CMS stand-in serves. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private DatabaseHelper db;
    private File file;

    @Before
    public void openServedDatabase() throws Exception {
        File dir = Files.createTempDirectory("db").toFile();
        file = new File(dir, "database-download.sqlite");
        // The build runs as a child python3 process that shares this process's output. A non-zero
        // exit fails setup before the helper is opened.
        Process build = new ProcessBuilder("python3", "stubs/cms/cms.py", "--build-db",
                file.getPath()).inheritIO().start();
        assertEquals(0, build.waitFor());
        db = new DatabaseHelper(RuntimeEnvironment.getApplication(), dir.getPath() + "/");
        db.openDataBase();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void menusAreTheEventsTopMenusInOrder() {
        // With parent 0 and event 1, four top-level menus are expected, in order. Each row starts
        // with the menu ID followed by the title: the first is ID 1 and the last is ID 4.
        String[][] menus = db.getMenus(0, 1);
        assertEquals(4, menus.length);
        assertArrayEquals(new String[]{"1", "Home"}, menus[0]);
        assertArrayEquals(new String[]{"4", "Alerts"}, menus[3]);
    }

    @Test
    public void navigationItemsOfAParentAreItsChildren() {
        // Column 7 holds the title and column 27 the item type. For parent 5, the first child's
        // column 3 must equal that same parent ID.
        String[][] root = db.getNavigationItems(0, 1);
        assertEquals("Welcome", root[0][7]);
        assertEquals("page", root[0][27]);
        String[][] children = db.getNavigationItems(5, 1);
        assertEquals("Website", children[0][7]);
        assertEquals("5", children[0][3]);
    }

    @Test
    public void navigationItemsShowOnlyToTheUserTypesTheyList() {
        // Worked case with delegateID 5: the first root item is set to visibility '15' and
        // disappears, which shows that '15' is not treated as containing 5. The second is set to
        // '4, 5' and stays. The result is one row fewer, led by the former second item.
        RuntimeEnvironment.getApplication().getSharedPreferences("releaseInfo", 0).edit().putInt("delegateID", 5).commit();
        String[][] root = db.getNavigationItems(0, 1);
        // The edits go through a separate connection to the same file, and the helper's next query
        // must see them without being reopened.
        SQLiteDatabase data = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        data.execSQL("UPDATE menuItems SET userTypeVisibility = '15' WHERE menuItemID = ?", new Object[]{root[0][0]});
        data.execSQL("UPDATE menuItems SET userTypeVisibility = '4, 5' WHERE menuItemID = ?", new Object[]{root[1][0]});
        data.close();
        String[][] shown = db.getNavigationItems(0, 1);
        assertEquals(root.length - 1, shown.length);
        assertEquals(root[1][7], shown[0][7]);
    }

    @Test
    public void pagesAndUsersKeepTheirSlots() {
        String[][] pages = db.getPages("SELECT * FROM pages WHERE pageID = 2;");
        assertEquals("Opening keynote", pages[0][4]);
        assertEquals("1", pages[0][33]);
        String[][] users = db.getUsers("SELECT * FROM users a INNER JOIN role_user b ON a.id = b.user_id"
                + " INNER JOIN roles c ON b.role_id = c.id WHERE a.id = 2;");
        assertEquals("Ada", users[0][6]);
        assertEquals("USER-KEY-2", users[0][39]);
        assertEquals("speaker", users[0][48]);
    }

    @Test
    public void notificationsJoinBroadcastDirectAndSessionOnesNewestFirst() {
        // For arguments 1, 1 there are four notifications, newest first, so "Feedback" leads and
        // "Welcome" is last. Changing the second argument to 2 leaves two.
        String[][] notes = db.getNotificationsAll(1, 1);
        assertEquals(4, notes.length);
        assertEquals("Feedback", notes[0][2]);
        assertEquals("Welcome", notes[3][2]);
        assertEquals(2, db.getNotificationsAll(1, 2).length);
    }
}
