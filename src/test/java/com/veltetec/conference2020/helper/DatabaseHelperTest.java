package com.veltetec.conference2020.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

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

    @Before
    public void openServedDatabase() throws Exception {
        File dir = Files.createTempDirectory("db").toFile();
        Process build = new ProcessBuilder("python3", "stubs/cms/cms.py", "--build-db",
                new File(dir, "database-download.sqlite").getPath()).inheritIO().start();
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
        String[][] menus = db.getMenus(0, 1);
        assertEquals(4, menus.length);
        assertArrayEquals(new String[]{"1", "Home"}, menus[0]);
        assertArrayEquals(new String[]{"4", "Alerts"}, menus[3]);
    }

    @Test
    public void navigationItemsOfAParentAreItsChildren() {
        String[][] root = db.getNavigationItems(0, 1);
        assertEquals("Welcome", root[0][7]);
        assertEquals("page", root[0][27]);
        String[][] children = db.getNavigationItems(5, 1);
        assertEquals("Website", children[0][7]);
        assertEquals("5", children[0][3]);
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
        String[][] notes = db.getNotificationsAll(1, 1);
        assertEquals(4, notes.length);
        assertEquals("Feedback", notes[0][2]);
        assertEquals("Welcome", notes[3][2]);
        assertEquals(2, db.getNotificationsAll(1, 2).length);
    }
}
