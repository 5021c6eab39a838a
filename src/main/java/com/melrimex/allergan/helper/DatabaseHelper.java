/*
 * Reads content for an event app from a prebuilt SQLite file and returns it as plain String
 * arrays, with one method per screen or asset type. A caller builds the helper with a directory
 * path, calls openDataBase once, runs any number of getters against the single connection held in
 * myDataBase, and finally calls close. Each getter follows the same pattern: it runs a raw SQL
 * query, sizes the result array from the cursor's row count, copies columns into fixed index
 * positions row by row, and closes the cursor. Some getters choose columns by screen width, filter
 * by a delegate ID kept in shared preferences, run SQL the caller supplies, or merge and sort
 * three notification queries.
 */
package com.melrimex.allergan.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.DisplayMetrics;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Comparator;

/**
 * SQLiteOpenHelper is extended, but every getter uses the connection from openDataBase rather than
 * getReadableDatabase or getWritableDatabase. So the superclass's create and version hooks are not
 * what opens the file the getters read.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * File name appended to DB_PATH in openDataBase and also passed to the superclass as the
     * helper's database name.
     */
    private static String DB_NAME = "database-download.sqlite";// Database Name
    /**
     * Connection shared by all getters. It stays null until openDataBase succeeds, so a getter
     * called before that fails with a NullPointerException at rawQuery.
     */
    private SQLiteDatabase myDataBase;
    /**
     * Used for display metrics in the width-dependent getters and for shared preferences in
     * getNavigationItems.
     */
    private final Context myContext;
    /**
     * Static, so every instance shares it. Constructing a second helper with another path changes
     * the path that a later openDataBase call on the first instance will use.
     */
    private static String DB_PATH;

    /**
     * Constructor Takes and keeps a reference of the passed context in order to acces to the application ressources
     *
     * @param context
     */
    public DatabaseHelper(Context context, String DataBasePath) {
        // Version 1 is passed with a null cursor factory. Because onCreate and onUpgrade are
        // empty, the superclass builds or migrates nothing even if its own database accessors are
        // used.
        super(context, DB_NAME, null, 1);

        this.myContext = context;
        // Sets the static field through this, so the value must end with a path separator:
        // openDataBase joins it to DB_NAME with none. For example, a path ending in "/databases/"
        // gives ".../databases/database-download.sqlite".
        this.DB_PATH = DataBasePath;



    }

    /**
     * Open the database, so we can query it
     *
     * @throws android.database.SQLException
     */
    public void openDataBase() throws SQLException {

        //Open the database
        String myPath = DB_PATH + DB_NAME;
        // No CREATE_IF_NECESSARY flag is given, so the file must already exist at this path, or
        // SQLiteDatabase.openDatabase throws. Without OPEN_READONLY the file opens for reading and
        // writing, and NO_LOCALIZED_COLLATORS skips setting up the localized collator. A second
        // call replaces the myDataBase reference, and the earlier connection stays open unless
        // close ran first.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);

    }

    @Override
    public synchronized void close() {
        // The null check lets close be called before openDataBase, or after a failed open, without
        // an exception.
        if (myDataBase != null) {
            myDataBase.close();
        }
        // Also closes any database the superclass opened through its own accessors.
        super.close();
    }

    /**
     * Left empty because the file arrives ready-made and is opened by path; nothing is built here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }


    /**
     * No schema change is applied on a version change, and the connection from openDataBase
     * bypasses the helper's version check entirely.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    /**
     * Helper function to get the picture for speaker
     * returns an array of values of the user pics
     */

    public String[] getUserImages(Integer EventID) {
        Cursor cursor;
        int i = 0;
        String[] cellArray;


        // The join to usersToEvents limits users to those linked to the event. The ID is
        // concatenated into the SQL text, so a null EventID produces "eventID = null". Comparing
        // with NULL is never true in SQL, so that query returns no rows.
        String query = "SELECT a.pictureURL " +
                "FROM users a " +
                "INNER JOIN usersToEvents b ON a.id = b.userID " +
                "WHERE b.eventID = " + EventID + ";";

        // Selection arguments are null because every value is already inside the SQL string.
        cursor = myDataBase.rawQuery(query, null);
        i = 0;
        // The row count sizes the array before any read, so an empty result returns a zero-length
        // array rather than null. A user linked to the event twice appears twice.
        cellArray = new String[cursor.getCount()];
        if (cursor.moveToFirst()) {
            do {
                // getString returns null for a NULL pictureURL, so callers can receive null
                // elements. The column is looked up by name on every row.
                cellArray[i] = cursor.getString(cursor.getColumnIndex("pictureURL"));
                i++;
            } while (cursor.moveToNext());

        }

        // The cursor is closed before returning because the array already holds every string that
        // was read, and nothing touches the cursor afterward.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();

        }


        return cellArray;
    }


    /**
     * Returns the internalURL of every abstract whose eventID matches. There is no ORDER BY, so
     * the order is whatever SQLite produces, and no rows gives a zero-length array.
     */
    public String[] getAbstractPDFs(Integer EventID) {
        Cursor cursor;
        int i = 0;
        String[] cellArray;


        String query = "SELECT internalURL " +
                "FROM abstracts " +
                "WHERE eventID = "+ EventID +";";

        // Same single-query pattern as getUserImages: the count sizes the array, then one element
        // is filled per row.
        cursor = myDataBase.rawQuery(query, null);
        i = 0;
        cellArray = new String[cursor.getCount()];
        if (cursor.moveToFirst()) {
            do {
                cellArray[i] = cursor.getString(cursor.getColumnIndex("internalURL"));
                i++;
            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();

        }

        return cellArray;
    }



    /**
     * Helper function to get the picture for each item
     * returns an array of values of Item images
     */

    public String[] getItemImages(Integer EventID) {
        Cursor cursor;
        int i = 0;
        String[] cellArray;


        // Menu items reach an event only through their menu, so joining on menuID filters items by
        // the menu's eventID. Items at every parent level and with any showOnApp value are
        // included.
        String query = "SELECT a.itemImage " +
                "FROM menuItems a " +
                "INNER JOIN menus b ON a.menuID = b.menuID " +
                "WHERE b.eventID = " + EventID + ";";

        cursor = myDataBase.rawQuery(query, null);
        i = 0;
        // One image per matching item, in SQLite's order. Items whose itemImage is NULL still take
        // a slot, holding null.
        cellArray = new String[cursor.getCount()];
        if (cursor.moveToFirst()) {
            do {
                cellArray[i] = cursor.getString(cursor.getColumnIndex("itemImage"));
                i++;
            } while (cursor.moveToNext());

        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();

        }

        return cellArray;
    }


    /**
     * Helper function to get the picture for user logos from attendees
     * returns an array of values of the user logos
     */

    public String[] getImageLogoImages(Integer EventID) {
        Cursor cursor;
        String[] cellArray;
        int i = 0;

        // Uses the same join as getUserImages with the companylogoURL column instead. Neither
        // query has an ORDER BY, so the two arrays are not guaranteed to line up by index.
        String query2 = "SELECT a.companylogoURL " +
                "FROM users a " +
                "INNER JOIN usersToEvents b ON a.id = b.userID " +
                "WHERE b.eventID = " + EventID + ";";

        cursor = myDataBase.rawQuery(query2, null);
        i = 0;
        // Array length equals the number of user-to-event links for the event.
        cellArray = new String[cursor.getCount()];
        if (cursor.moveToFirst()) {
            do {
                cellArray[i] = cursor.getString(cursor.getColumnIndex("companylogoURL"));
                i++;
            } while (cursor.moveToNext());

        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();

        }


        return cellArray;
    }


    /**
     * Helper function to get the picture for each item icon
     * returns an array of values of Item icons
     */

    public String[] getItemIconImages(Integer EventID) {
        Cursor cursor;
        int i = 0;
        String[] cellArray;


        // Uses the same filter as getItemImages with the icon column instead, so both cover the
        // same set of menu items.
        String query = "SELECT a.itemIconImage " +
                "FROM menuItems a " +
                "INNER JOIN menus b ON a.menuID = b.menuID " +
                "WHERE b.eventID = " + EventID + ";";

        cursor = myDataBase.rawQuery(query, null);
        i = 0;
        // Null icon values stay as null elements; no "/uploads/" stripping is done here.
        cellArray = new String[cursor.getCount()];
        if (cursor.moveToFirst()) {
            do {
                cellArray[i] = cursor.getString(cursor.getColumnIndex("itemIconImage"));
                i++;
            } while (cursor.moveToNext());

        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();

        }

        return cellArray;
    }

    /**
     * Helper function to get the picture for each page
     * returns an array of values of page main image URLs
     */

    public String[] getPageImages(Integer EventID) {
        Cursor cursor;
        int i = 0;
        String[] cellArray;


        // Pages carry their own eventID column, so no join is needed.
        String query = "SELECT pageMainImgURL " +
                "FROM pages " +
                "WHERE eventID = " + EventID + ";";

        cursor = myDataBase.rawQuery(query, null);
        i = 0;
        // One entry per page of the event, including pages whose main image is NULL.
        cellArray = new String[cursor.getCount()];
        if (cursor.moveToFirst()) {
            do {
                cellArray[i] = cursor.getString(cursor.getColumnIndex("pageMainImgURL"));
                i++;
            } while (cursor.moveToNext());

        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();

        }

        return cellArray;
    }


    /**
     * Get background image for App
     *
     * @return file name of the graphic, or an empty string if none
     */

    public String getAppBackground() {
        Cursor cursor;
        String cellArray = "";
        String query = null;

        Resources resources = myContext.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The display's width in pixels decides which graphic column is read. For example, 1536
        // reads ipadProGraphicURL, while 1080, and exactly 1450, read iphone5GraphicURL.
        if (metrics.widthPixels > 1450) {

            // There is no WHERE clause, so every sponsor graphic referenced by any row of apps is
            // returned by the query.
            query = "SELECT a.ipadProGraphicURL " +
                    "FROM  sponsorGraphics a " +
                    "INNER JOIN apps b ON a.sponsorGraphicID = b.sponsorGraphicID;";
        } else {
            query = "SELECT a.iphone5GraphicURL " +
                    "FROM sponsorGraphics a " +
                    "INNER JOIN apps b ON a.sponsorGraphicID = b.sponsorGraphicID ;";
        }


        cursor = myDataBase.rawQuery(query, null);
        // Each row overwrites cellArray, so with several matching rows only the last one's graphic
        // is returned. With no rows, the initial empty string is returned.
        if (cursor.moveToFirst()) {
            do {
                // The width test is repeated here and must agree with the one that built the
                // query, because the cursor contains only the column that query selected.
                if (metrics.widthPixels > 1450) {
                    // replace removes every "/uploads/" in the value, turning "/uploads/bg.png"
                    // into "bg.png", so the result is a bare file name.
                    cellArray = cursor.getString(cursor.getColumnIndex("ipadProGraphicURL")).replace("/uploads/", "");
                } else {
                    cellArray = cursor.getString(cursor.getColumnIndex("iphone5GraphicURL")).replace("/uploads/", "");
                }
            } while (cursor.moveToNext());

        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();

        }

        return cellArray;
    }


    public String[] getBackgroundGraphics(Integer iEventCurrent, Integer EventID) {
        Cursor cursor;
        int i = 0;
        String[] cellArray;
        String query = null;

        Resources resources = myContext.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Column choice follows the same 1450-pixel split as getAppBackground. Here, graphics are
        // limited to those linked to the event through sponsorGraphicsEvent.
        if (metrics.widthPixels > 1450) {

            query = "SELECT a.ipadProGraphicURL " +
                    "FROM sponsorGraphics a " +
                    "INNER JOIN sponsorGraphicsEvent b ON a.sponsorGraphicID = b.sponsorGraphicID " +
                    "WHERE b.eventID = " + EventID + ";";
        } else {
            query = "SELECT a.iphone5GraphicURL " +
                    "FROM sponsorGraphics a " +
                    "INNER JOIN sponsorGraphicsEvent b ON a.sponsorGraphicID = b.sponsorGraphicID " +
                    "WHERE b.eventID = " + EventID + ";";
        }

        cursor = myDataBase.rawQuery(query, null);
        i = 0;
        // Unlike getAppBackground, the values are returned as stored, with "/uploads/" kept, and
        // one per linked graphic.
        cellArray = new String[cursor.getCount()];
        if (cursor.moveToFirst()) {
            do {
                // This must match the branch that built the query, since only that column exists
                // in the cursor.
                if (metrics.widthPixels > 1450) {
                    cellArray[i] = cursor.getString(cursor.getColumnIndex("ipadProGraphicURL"));
                } else {
                    cellArray[i] = cursor.getString(cursor.getColumnIndex("iphone5GraphicURL"));
                }

                i++;
            } while (cursor.moveToNext());

        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();

        }

        return cellArray;
    }


    public String getLocationFileName(Integer iLocationID) {
        Cursor cursor;
        String cellArray = "";


        // DISTINCT collapses repeated floor-plan values for the location. The query string has no
        // trailing semicolon, which SQLite accepts.
        String query = "SELECT DISTINCT locationFloorPlanURL " +
                "FROM locations " +
                "WHERE locationID = " + iLocationID;


        cursor = myDataBase.rawQuery(query, null);
        // The loop keeps only the last distinct value. With one value per location ID, that is the
        // single file name.
        if (cursor.moveToFirst()) {
            do {
                String floorPlanURL = cursor.getString(cursor.getColumnIndex("locationFloorPlanURL"));
                // A NULL column maps to an empty string, the same value returned when no location
                // matches. For example, "/uploads/floor1.pdf" becomes "floor1.pdf".
                cellArray = floorPlanURL == null ? "" : floorPlanURL.replace("/uploads/", "");

            } while (cursor.moveToNext());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();

        }

        return cellArray;

    }


    public String[] getFloorplanImages() {
        Cursor cursor;
        int i = 0;
        String[] cellArray;


        // Covers all locations with no event filter. Values keep their "/uploads/" prefix, and
        // NULLs stay as null elements.
        String query = "SELECT locationFloorPlanURL " +
                "FROM locations;";

        cursor = myDataBase.rawQuery(query, null);
        i = 0;
        cellArray = new String[cursor.getCount()];
        if (cursor.moveToFirst()) {
            do {
                cellArray[i] = cursor.getString(cursor.getColumnIndex("locationFloorPlanURL"));
                i++;
            } while (cursor.moveToNext());

        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();

        }

        return cellArray;
    }


    public String[] getSponsorGraphic(Integer sponsorGraphicID) {
        Cursor cursor;
        int i = 0;
        String[] cellArray;


        String query = null;

        Resources resources = myContext.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Column choice uses the same width test as the other sponsor-graphic getters.
        if (metrics.widthPixels > 1450) {

            // DISTINCT means several rows with the same ID and the same URL yield a single entry.
            query = "SELECT DISTINCT ipadProGraphicURL " +
                    "FROM sponsorGraphics " +
                    "WHERE sponsorGraphicID = " + sponsorGraphicID + ";";

        } else {
            query = "SELECT DISTINCT iphone5GraphicURL " +
                    "FROM sponsorGraphics " +
                    "WHERE sponsorGraphicID = " + sponsorGraphicID + ";";

        }


        cursor = myDataBase.rawQuery(query, null);

        i = 0;
        cellArray = new String[cursor.getCount()];
        if (cursor.moveToFirst()) {
            do {
                // Must agree with the branch above, because the cursor holds only the selected
                // column.
                if (metrics.widthPixels > 1450) {
                    cellArray[i] = cursor.getString(cursor.getColumnIndex("ipadProGraphicURL"));

                } else {
                    cellArray[i] = cursor.getString(cursor.getColumnIndex("iphone5GraphicURL"));

                }

                i++;
            } while (cursor.moveToNext());

        } else {
            // no rows: the array is empty, so return a single empty entry
            cellArray = new String[]{""};
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();

        }

        return cellArray;
    }


    public String[] getEventIcon() {
        Cursor cursor;
        int i = 0;
        String[] cellArray;


        // Reads icons for every event regardless of eventStatus, unlike getEvents, which keeps
        // only eventStatus = 1.
        String query = "SELECT eventIcon " +
                "FROM events;";

        cursor = myDataBase.rawQuery(query, null);
        i = 0;
        cellArray = new String[cursor.getCount()];
        if (cursor.moveToFirst()) {
            do {
                cellArray[i] = cursor.getString(cursor.getColumnIndex("eventIcon"));
                i++;
            } while (cursor.moveToNext());

        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();

        }

        return cellArray;
    }


    public String[][] getMenus(Integer parentID, Integer EventID) {
        Cursor cursor;
        int i = 0;
        String[][] cellArray;


        // DISTINCT over menuID and menuName lists a menu once, even when many of its items share
        // the parent. showOnApp is unqualified, so SQLite resolves it to whichever joined table
        // has it, and reports an ambiguous column if both do.
        String query = "SELECT DISTINCT a.menuID, b.menuName FROM menuItems a " +
                "INNER JOIN menus b ON a.menuID = b.menuID " +
                "WHERE a.parentID  = " + parentID + " AND b.eventID = " + EventID + " AND showOnApp = 1 ORDER BY a.menuID ASC;";

        cursor = myDataBase.rawQuery(query, null);
        i = 0;
        // Each row holds two entries: [0] is menuID as text and [1] is menuName, ordered by menuID
        // ascending. For example, menu 12 named "Agenda" becomes {"12", "Agenda"}.
        cellArray = new String[cursor.getCount()][2];
        if (cursor.moveToFirst()) {
            do {
                cellArray[i][0] = Integer.toString(cursor.getInt(cursor.getColumnIndex("menuID")));
                cellArray[i][1] = cursor.getString(cursor.getColumnIndex("menuName"));
                i++;
            } while (cursor.moveToNext());

        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();

        }

        return cellArray;
    }


    public String[][] getNavigationItems(Integer parentID, Integer menuID) {
        Cursor cursor;
        int i = 0;
        String[][] cellArray;
        String query;

        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences settings = myContext.getSharedPreferences("releaseInfo", 0);
        // When the key is absent, the default 7 applies. That is not below 4, so it takes the
        // filtered query in the else branch.
        Integer UserID = settings.getInt("delegateID", 7);


        // delegate IDs below 4 see all items, others are filtered by user type visibility
        if (UserID < 4) {
            // Both queries exclude the two AppButtonID values. Because <> yields NULL for a NULL
            // AppButtonID, items with no AppButtonID are dropped as well.
            query = "SELECT * FROM menuItems WHERE menuID = " + menuID + " AND showOnApp = 1 AND parentID = " + parentID + "  AND AppButtonID <> 'notificationtop' AND AppButtonID <> 'sponsor'  ORDER BY itemOrder ASC;";
        } else {
            // userTypeVisibility is matched as a comma-separated list, so ID 5 matches "5,6" but
            // not "15". A value of 0 makes the item visible to every ID. The showOnApp and
            // parentID conditions appear twice, which does not change the result.
            query = "SELECT * FROM menuItems WHERE menuID = " + menuID + " AND showOnApp = 1 AND parentID = " + parentID + "  AND showOnApp = 1 AND ((',' || REPLACE(userTypeVisibility, ' ', '') || ',') LIKE '%,"+UserID+",%' OR userTypeVisibility = 0) AND parentID = " + parentID + "  AND AppButtonID <> 'notificationtop' AND AppButtonID <> 'sponsor' ORDER BY itemOrder ASC;";
        }


        // Both branches sort by itemOrder ascending, so the array follows that order.
        cursor = myDataBase.rawQuery(query, null);
        i = 0;
        // Each row has 51 fixed positions, from menuItemID at 0 to sessioncodetag at 50, set by
        // the assignments below. Inserting or moving an assignment shifts where later fields are
        // found.
        cellArray = new String[cursor.getCount()][51];
        if (cursor.moveToFirst()) {
            do {
                // SELECT * brings back every menuItems column, so each name read here must exist
                // in that table; getColumnIndex returns -1 for a missing name. ID and flag columns
                // are read with getInt and stored as their decimal text.
                cellArray[i][0] = Integer.toString(cursor.getInt(cursor.getColumnIndex("menuItemID")));
                cellArray[i][1] = Integer.toString(cursor.getInt(cursor.getColumnIndex("menuID")));
                cellArray[i][2] = Integer.toString(cursor.getInt(cursor.getColumnIndex("pageID")));
                cellArray[i][3] = Integer.toString(cursor.getInt(cursor.getColumnIndex("parentID")));
                cellArray[i][4] = Integer.toString(cursor.getInt(cursor.getColumnIndex("itemOrder")));
                cellArray[i][5] = cursor.getString(cursor.getColumnIndex("itemIcon"));
                cellArray[i][6] = cursor.getString(cursor.getColumnIndex("itemImage"));
                cellArray[i][7] = cursor.getString(cursor.getColumnIndex("itemTitle"));
                cellArray[i][8] = cursor.getString(cursor.getColumnIndex("itemSubTitle"));
                cellArray[i][9] = cursor.getString(cursor.getColumnIndex("itemLabel"));
                cellArray[i][10] = cursor.getString(cursor.getColumnIndex("itemDescription"));
                cellArray[i][11] = cursor.getString(cursor.getColumnIndex("itemExternalLink"));

                cellArray[i][12] = Integer.toString(cursor.getInt(cursor.getColumnIndex("showTime")));
                cellArray[i][13] = Integer.toString(cursor.getInt(cursor.getColumnIndex("showSubTitle")));
                cellArray[i][14] = Integer.toString(cursor.getInt(cursor.getColumnIndex("usePageTitle")));
                cellArray[i][15] = Integer.toString(cursor.getInt(cursor.getColumnIndex("usePageSubTitle")));
                cellArray[i][16] = Integer.toString(cursor.getInt(cursor.getColumnIndex("showImage")));
                cellArray[i][17] = Integer.toString(cursor.getInt(cursor.getColumnIndex("usePageImage")));
                cellArray[i][18] = Integer.toString(cursor.getInt(cursor.getColumnIndex("usemenuItemImage")));
                cellArray[i][19] = Integer.toString(cursor.getInt(cursor.getColumnIndex("useUserImage")));

                cellArray[i][20] = Integer.toString(cursor.getInt(cursor.getColumnIndex("showUserName")));
                cellArray[i][21] = Integer.toString(cursor.getInt(cursor.getColumnIndex("showUserCompany")));
                cellArray[i][22] = Integer.toString(cursor.getInt(cursor.getColumnIndex("showUserJobTitle")));

                cellArray[i][23] = Integer.toString(cursor.getInt(cursor.getColumnIndex("showVenue")));

                cellArray[i][24] = Integer.toString(cursor.getInt(cursor.getColumnIndex("userID")));

                // Text columns such as itemBG and itemColor are copied unchanged and may be null.
                cellArray[i][25] = cursor.getString(cursor.getColumnIndex("itemBG"));

                cellArray[i][26] = cursor.getString(cursor.getColumnIndex("itemColor"));

                cellArray[i][27] = cursor.getString(cursor.getColumnIndex("menuItemType"));

                cellArray[i][28] = Integer.toString(cursor.getInt(cursor.getColumnIndex("feedbackFormID")));

                cellArray[i][29] = cursor.getString(cursor.getColumnIndex("abstractType"));
                cellArray[i][30] = cursor.getString(cursor.getColumnIndex("abstractSort"));

                cellArray[i][31] = cursor.getString(cursor.getColumnIndex("userType"));
                cellArray[i][32] = cursor.getString(cursor.getColumnIndex("userSort"));

                cellArray[i][33] = Integer.toString(cursor.getInt(cursor.getColumnIndex("abstractID")));

                cellArray[i][34] = Integer.toString(cursor.getInt(cursor.getColumnIndex("twitterSettingsID")));

                cellArray[i][35] = Integer.toString(cursor.getInt(cursor.getColumnIndex("useDocumentTitle")));

                cellArray[i][36] = Integer.toString(cursor.getInt(cursor.getColumnIndex("useDocumentAuthor")));

                cellArray[i][37] = Integer.toString(cursor.getInt(cursor.getColumnIndex("showOnApp")));

                cellArray[i][38] = cursor.getString(cursor.getColumnIndex("menuTimeStart"));
                cellArray[i][39] = Integer.toString(cursor.getInt(cursor.getColumnIndex("venueID")));

                cellArray[i][40] = cursor.getString(cursor.getColumnIndex("AppButtonID"));

                cellArray[i][41] = cursor.getString(cursor.getColumnIndex("itemIconImage"));

                cellArray[i][42] = cursor.getString(cursor.getColumnIndex("reuseIdentifier"));

                cellArray[i][43] = Integer.toString(cursor.getInt(cursor.getColumnIndex("qwID")));

                cellArray[i][44] = cursor.getString(cursor.getColumnIndex("userTypeVisibility"));

                cellArray[i][45] = cursor.getString(cursor.getColumnIndex("showTimeType"));

                cellArray[i][46] = Integer.toString(cursor.getInt(cursor.getColumnIndex("requireLogin")));

                cellArray[i][47] = Integer.toString(cursor.getInt(cursor.getColumnIndex("sessionUsersOnly")));

                cellArray[i][48] = Integer.toString(cursor.getInt(cursor.getColumnIndex("mapID")));

                cellArray[i][49] = cursor.getString(cursor.getColumnIndex("sessioncode"));
                cellArray[i][50] = cursor.getString(cursor.getColumnIndex("sessioncodetag"));


                i++;
            } while (cursor.moveToNext());

        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();

        }

        return cellArray;
    }

    public String[] getBottomBanner(Integer menuID) {
        Cursor cursor;
        String[] cellArray;
        // Four fixed slots: [0] and [1] both hold filename, [2] holds menuID as text, and [3]
        // holds webURL. When no banner matches the menu, all four stay null.
        cellArray = new String[4];


        String query = "SELECT * FROM bottomGraphics WHERE menuID = " + menuID + ";";


        cursor = myDataBase.rawQuery(query, null);
        // Each row overwrites the same four slots, so only the last banner for the menu is kept.
        if (cursor.moveToFirst()) {
            do {
                cellArray[0] = cursor.getString(cursor.getColumnIndex("filename"));
                cellArray[1] = cursor.getString(cursor.getColumnIndex("filename"));
                cellArray[2] = Integer.toString(cursor.getInt(cursor.getColumnIndex("menuID")));
                cellArray[3] = cursor.getString(cursor.getColumnIndex("webURL"));
            } while (cursor.moveToNext());

        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();

        }

        return cellArray;
    }

    public String[][] getPages(String queryName) {
        Cursor cursor;
        int i = 0;
        String[][] cellArray;



        // queryName is executed exactly as given. It must select every column read below, because
        // getColumnIndex returns -1 for a missing name, and it decides the filtering and order of
        // the rows.
        cursor = myDataBase.rawQuery(queryName, null);
        i = 0;
        // Each row has 34 positions, from pageID at 0 to eventID at 33. Flags and IDs are stored
        // as decimal text, other columns as read.
        cellArray = new String[cursor.getCount()][34];
        if (cursor.moveToFirst()) {

            do {
                cellArray[i][0] = Integer.toString(cursor.getInt(cursor.getColumnIndex("pageID")));
                cellArray[i][1] = cursor.getString(cursor.getColumnIndex("foreignID"));
                cellArray[i][2] = cursor.getString(cursor.getColumnIndex("eventsForcePageID"));
                cellArray[i][3] = cursor.getString(cursor.getColumnIndex("pageType"));
                cellArray[i][4] = cursor.getString(cursor.getColumnIndex("pageTitle"));
                cellArray[i][5] = cursor.getString(cursor.getColumnIndex("pageContent"));
                cellArray[i][6] = cursor.getString(cursor.getColumnIndex("pageMainImgURL"));
                cellArray[i][7] = Integer.toString(cursor.getInt(cursor.getColumnIndex("pageGoogleMap")));
                cellArray[i][8] = Integer.toString(cursor.getInt(cursor.getColumnIndex("enableNotes")));
                cellArray[i][9] = Integer.toString(cursor.getInt(cursor.getColumnIndex("enableVoting")));
                cellArray[i][10] = Integer.toString(cursor.getInt(cursor.getColumnIndex("locationID")));
                cellArray[i][11] = cursor.getString(cursor.getColumnIndex("sessionTimeStart"));
                cellArray[i][12] = cursor.getString(cursor.getColumnIndex("sessionTimeFinish"));
                cellArray[i][13] = Integer.toString(cursor.getInt(cursor.getColumnIndex("enableFeedback")));
                cellArray[i][14] = Integer.toString(cursor.getInt(cursor.getColumnIndex("enableQuestion")));
                cellArray[i][15] = Integer.toString(cursor.getInt(cursor.getColumnIndex("enableQuestionEmail")));
                cellArray[i][16] = Integer.toString(cursor.getInt(cursor.getColumnIndex("addWebsite")));
                cellArray[i][17] = cursor.getString(cursor.getColumnIndex("sessionCode"));
                cellArray[i][18] = cursor.getString(cursor.getColumnIndex("pageSubTitle"));
                cellArray[i][19] = cursor.getString(cursor.getColumnIndex("addWebsiteURL"));
                cellArray[i][20] = cursor.getString(cursor.getColumnIndex("feedbackFormURL"));
                cellArray[i][21] = Integer.toString(cursor.getInt(cursor.getColumnIndex("closedSession")));
                cellArray[i][22] = cursor.getString(cursor.getColumnIndex("votingFormURL"));
                cellArray[i][23] = Integer.toString(cursor.getInt(cursor.getColumnIndex("sessionCapacity")));
                cellArray[i][24] = Integer.toString(cursor.getInt(cursor.getColumnIndex("showInMyAgenda")));
                cellArray[i][25] = cursor.getString(cursor.getColumnIndex("phoneNumber"));
                cellArray[i][26] = cursor.getString(cursor.getColumnIndex("twitter"));
                cellArray[i][27] = cursor.getString(cursor.getColumnIndex("facebook"));
                cellArray[i][28] = cursor.getString(cursor.getColumnIndex("linkedIn"));
                cellArray[i][29] = cursor.getString(cursor.getColumnIndex("youtube"));
                cellArray[i][30] = Integer.toString(cursor.getInt(cursor.getColumnIndex("showTime")));
                cellArray[i][31] = cursor.getString(cursor.getColumnIndex("showTimeType"));
                cellArray[i][32] = cursor.getString(cursor.getColumnIndex("sessionContactEmail"));
                cellArray[i][33] = Integer.toString(cursor.getInt(cursor.getColumnIndex("eventID")));




                i++;
            } while (cursor.moveToNext());

        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();

        }

        return cellArray;
    }

    //will get a user array by passed query
    public String[][] getUsers(String queryName) {
        Cursor cursor;
        int i = 0;
        String[][] cellArray;

        // Same contract as getPages: the supplied SQL must return all 50 columns read below, from
        // id at 0 to display_name at 49, and its order is kept.
        cursor = myDataBase.rawQuery(queryName, null);
        i = 0;
        cellArray = new String[cursor.getCount()][50];
        if (cursor.moveToFirst()) {
            do {

                // Only id, locationID, registrationStatus, chatDisplay, allowingSharing,
                // enableBooking, chatEnabled, showEmail and role_id are read as integers and
                // converted to text. Every other slot comes from getString and may be null.
                cellArray[i][0] = Integer.toString(cursor.getInt(cursor.getColumnIndex("id")));
                cellArray[i][1] = cursor.getString(cursor.getColumnIndex("foreignID"));
                cellArray[i][2] = cursor.getString(cursor.getColumnIndex("deviceID"));
                cellArray[i][3] = cursor.getString(cursor.getColumnIndex("title"));
                cellArray[i][4] = cursor.getString(cursor.getColumnIndex("gender"));
                cellArray[i][5] = cursor.getString(cursor.getColumnIndex("email"));
                cellArray[i][6] = cursor.getString(cursor.getColumnIndex("firstName"));
                cellArray[i][7] = cursor.getString(cursor.getColumnIndex("lastName"));
                cellArray[i][8] = cursor.getString(cursor.getColumnIndex("company"));
                cellArray[i][9] = cursor.getString(cursor.getColumnIndex("companyDescription"));
                cellArray[i][10] = cursor.getString(cursor.getColumnIndex("companylogoURL"));
                cellArray[i][11] = cursor.getString(cursor.getColumnIndex("jobTitle"));
                cellArray[i][12] = cursor.getString(cursor.getColumnIndex("companyWebsite"));

                cellArray[i][13] = cursor.getString(cursor.getColumnIndex("phoneNumber"));
                cellArray[i][14] = cursor.getString(cursor.getColumnIndex("workPhoneNumber"));

                cellArray[i][15] = cursor.getString(cursor.getColumnIndex("pictureURL"));
                cellArray[i][16] = cursor.getString(cursor.getColumnIndex("pictureThumbnailURL"));
                cellArray[i][17] = cursor.getString(cursor.getColumnIndex("bannerImgURL"));
                cellArray[i][18] = Integer.toString(cursor.getInt(cursor.getColumnIndex("locationID")));
                cellArray[i][19] = cursor.getString(cursor.getColumnIndex("aboutMe"));

                cellArray[i][20] = cursor.getString(cursor.getColumnIndex("website"));
                cellArray[i][21] = cursor.getString(cursor.getColumnIndex("twitter"));
                cellArray[i][22] = cursor.getString(cursor.getColumnIndex("facebook"));
                cellArray[i][23] = cursor.getString(cursor.getColumnIndex("linkedIn"));
                cellArray[i][24] = cursor.getString(cursor.getColumnIndex("youtube"));
                cellArray[i][25] = Integer.toString(cursor.getInt(cursor.getColumnIndex("registrationStatus")));
                cellArray[i][26] = cursor.getString(cursor.getColumnIndex("addressLine1"));
                cellArray[i][27] = cursor.getString(cursor.getColumnIndex("addressLine2"));
                cellArray[i][28] = cursor.getString(cursor.getColumnIndex("addressLine3"));
                cellArray[i][29] = cursor.getString(cursor.getColumnIndex("town"));
                cellArray[i][30] = cursor.getString(cursor.getColumnIndex("postCode"));
                cellArray[i][31] = cursor.getString(cursor.getColumnIndex("county"));
                cellArray[i][32] = cursor.getString(cursor.getColumnIndex("country"));
                cellArray[i][33] = cursor.getString(cursor.getColumnIndex("username"));
                cellArray[i][34] = Integer.toString(cursor.getInt(cursor.getColumnIndex("chatDisplay")));
                cellArray[i][35] = cursor.getString(cursor.getColumnIndex("customFields"));

                cellArray[i][36] = cursor.getString(cursor.getColumnIndex("tweetHandle"));

                // locationX and locationY are kept as text exactly as stored; no number parsing
                // happens here.
                cellArray[i][37] = cursor.getString(cursor.getColumnIndex("locationX"));

                cellArray[i][38] = cursor.getString(cursor.getColumnIndex("locationY"));

                cellArray[i][39] = cursor.getString(cursor.getColumnIndex("userAPIKey"));

                cellArray[i][40] = cursor.getString(cursor.getColumnIndex("userTags"));

                cellArray[i][41] = cursor.getString(cursor.getColumnIndex("reuseIdentifier"));

                cellArray[i][42] = Integer.toString(cursor.getInt(cursor.getColumnIndex("allowingSharing")));

                cellArray[i][43] = Integer.toString(cursor.getInt(cursor.getColumnIndex("enableBooking")));

                cellArray[i][44] = Integer.toString(cursor.getInt(cursor.getColumnIndex("chatEnabled")));

                cellArray[i][45] = Integer.toString(cursor.getInt(cursor.getColumnIndex("showEmail")));

                cellArray[i][46] = cursor.getString(cursor.getColumnIndex("feedbackFormURL"));
                cellArray[i][47] = Integer.toString(cursor.getInt(cursor.getColumnIndex("role_id")));
                cellArray[i][48] = cursor.getString(cursor.getColumnIndex("description"));

                cellArray[i][49] = cursor.getString(cursor.getColumnIndex("display_name"));

                i++;
            } while (cursor.moveToNext());

        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();

        }

        return cellArray;

    }

    public String[][] getPDF(String queryName) {
        Cursor cursor;
        int i = 0;
        String[][] cellArray;

        // The supplied SQL must return the 21 columns read below, from abstractID at 0 to
        // requireLogin at 20. Rows keep the query's order.
        cursor = myDataBase.rawQuery(queryName, null);
        i = 0;
        // Array length is the query's row count, so an empty result gives a zero-length outer
        // array.
        cellArray = new String[cursor.getCount()][21];
        if (cursor.moveToFirst()) {
            do {
                cellArray[i][0] = Integer.toString(cursor.getInt(cursor.getColumnIndex("abstractID")));
                cellArray[i][1] = cursor.getString(cursor.getColumnIndex("abstractAuthor"));
                cellArray[i][2] = cursor.getString(cursor.getColumnIndex("abstractTitle"));
                cellArray[i][3] = cursor.getString(cursor.getColumnIndex("abstractContent"));
                cellArray[i][4] = cursor.getString(cursor.getColumnIndex("internalURL"));
                cellArray[i][5] = cursor.getString(cursor.getColumnIndex("abstractIcon"));
                cellArray[i][6] = cursor.getString(cursor.getColumnIndex("externalURL"));
                cellArray[i][7] = cursor.getString(cursor.getColumnIndex("abstractSearchOne"));
                cellArray[i][8] = cursor.getString(cursor.getColumnIndex("abstractSearchTwo"));
                // myBriefcase, allowingSharing, abstractPageOrder, eventID and requireLogin are
                // the integer fields here; they are stored as decimal text.
                cellArray[i][9] = Integer.toString(cursor.getInt(cursor.getColumnIndex("myBriefcase")));
                cellArray[i][10] = Integer.toString(cursor.getInt(cursor.getColumnIndex("allowingSharing")));
                cellArray[i][11] = Integer.toString(cursor.getInt(cursor.getColumnIndex("abstractPageOrder")));
                cellArray[i][12] = Integer.toString(cursor.getInt(cursor.getColumnIndex("eventID")));
                cellArray[i][13] = cursor.getString(cursor.getColumnIndex("abstractDescription"));
                cellArray[i][14] = cursor.getString(cursor.getColumnIndex("abstractType"));
                cellArray[i][15] = cursor.getString(cursor.getColumnIndex("abstractTags"));
                cellArray[i][16] = cursor.getString(cursor.getColumnIndex("reuseIdentifier"));
                cellArray[i][17] = cursor.getString(cursor.getColumnIndex("abstractSubTitle"));
                cellArray[i][18] = cursor.getString(cursor.getColumnIndex("oralNumber"));
                cellArray[i][19] = cursor.getString(cursor.getColumnIndex("posterNumber"));
                cellArray[i][20] = Integer.toString(cursor.getInt(cursor.getColumnIndex("requireLogin")));

                i++;

            } while (cursor.moveToNext());

        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();

        }

        return cellArray;
    }



    public String[] getLanguage(Integer EventID) {
        String query;
        Cursor cursor;
        String[] cellArray;


        query = "SELECT * FROM languageSettings WHERE eventID = " + EventID + ";";


        // SELECT * is used, so every one of the 91 column names below must exist in
        // languageSettings.
        cursor = myDataBase.rawQuery(query, null);
        // 91 fixed slots filled by index. If no languageSettings row matches the event, every slot
        // stays null.
        cellArray = new String[91];
        // Only the first matching row is read, with no loop, so further rows for the same event
        // are ignored.
        if (cursor.moveToFirst()) {
            cellArray[0] = cursor.getString(cursor.getColumnIndex("addANote"));
            cellArray[1] = cursor.getString(cursor.getColumnIndex("addString"));
            cellArray[2] = cursor.getString(cursor.getColumnIndex("AddToMyAgenda"));
            cellArray[3] = cursor.getString(cursor.getColumnIndex("AddToContacts"));
            cellArray[4] = cursor.getString(cursor.getColumnIndex("AddToBriefcase"));
            cellArray[5] = cursor.getString(cursor.getColumnIndex("Back"));
            cellArray[6] = cursor.getString(cursor.getColumnIndex("Next"));
            cellArray[7] = cursor.getString(cursor.getColumnIndex("Edit"));
            cellArray[8] = cursor.getString(cursor.getColumnIndex("Call"));
            cellArray[9] = cursor.getString(cursor.getColumnIndex("Cancel"));
            cellArray[10] = cursor.getString(cursor.getColumnIndex("DeleteString"));
            cellArray[11] = cursor.getString(cursor.getColumnIndex("Done"));
            cellArray[12] = cursor.getString(cursor.getColumnIndex("Email"));
            cellArray[13] = cursor.getString(cursor.getColumnIndex("Save"));
            cellArray[14] = cursor.getString(cursor.getColumnIndex("Search"));
            cellArray[15] = cursor.getString(cursor.getColumnIndex("Submit"));
            cellArray[16] = cursor.getString(cursor.getColumnIndex("Send"));
            cellArray[17] = cursor.getString(cursor.getColumnIndex("print"));
            cellArray[18] = cursor.getString(cursor.getColumnIndex("ViewMap"));
            cellArray[19] = cursor.getString(cursor.getColumnIndex("ViewBriefcase"));
            cellArray[20] = cursor.getString(cursor.getColumnIndex("ViewAllMessages"));
            cellArray[21] = cursor.getString(cursor.getColumnIndex("ViewAllContacts"));

            cellArray[22] = cursor.getString(cursor.getColumnIndex("ViewAll"));
            cellArray[23] = cursor.getString(cursor.getColumnIndex("View"));

            cellArray[24] = cursor.getString(cursor.getColumnIndex("WelcomeLoadingData"));
            cellArray[25] = cursor.getString(cursor.getColumnIndex("SelectTheDay"));
            cellArray[26] = cursor.getString(cursor.getColumnIndex("SelectChosenSession"));
            cellArray[27] = cursor.getString(cursor.getColumnIndex("Login"));
            cellArray[28] = cursor.getString(cursor.getColumnIndex("OK"));
            cellArray[29] = cursor.getString(cursor.getColumnIndex("Help"));
            // Slots 9 and 30 both read the Cancel column, so they always hold the same text.
            cellArray[30] = cursor.getString(cursor.getColumnIndex("Cancel"));
            cellArray[31] = cursor.getString(cursor.getColumnIndex("MyAgenda"));
            cellArray[32] = cursor.getString(cursor.getColumnIndex("AddAgenda"));
            cellArray[33] = cursor.getString(cursor.getColumnIndex("RemoveAgenda"));

            cellArray[34] = cursor.getString(cursor.getColumnIndex("Question"));
            cellArray[35] = cursor.getString(cursor.getColumnIndex("Qname"));
            cellArray[36] = cursor.getString(cursor.getColumnIndex("Qcomp"));
            cellArray[37] = cursor.getString(cursor.getColumnIndex("Qquestin"));
            cellArray[38] = cursor.getString(cursor.getColumnIndex("Qerror"));
            cellArray[39] = cursor.getString(cursor.getColumnIndex("QerrorText"));

            cellArray[40] = cursor.getString(cursor.getColumnIndex("myAgendaVoting"));
            cellArray[41] = cursor.getString(cursor.getColumnIndex("myAgendaFeedback"));
            cellArray[42] = cursor.getString(cursor.getColumnIndex("myAgendaQuestion"));

            cellArray[43] = cursor.getString(cursor.getColumnIndex("loginHelpTitle"));
            cellArray[44] = cursor.getString(cursor.getColumnIndex("loginHelpText"));
            cellArray[45] = cursor.getString(cursor.getColumnIndex("loginError"));
            cellArray[46] = cursor.getString(cursor.getColumnIndex("loginErrorText"));

            cellArray[47] = cursor.getString(cursor.getColumnIndex("submissionSuccessHeader"));
            cellArray[48] = cursor.getString(cursor.getColumnIndex("submissionSuccessQuestion"));

            cellArray[49] = cursor.getString(cursor.getColumnIndex("saveDocumentTitle"));
            cellArray[50] = cursor.getString(cursor.getColumnIndex("documentSaved"));
            cellArray[51] = cursor.getString(cursor.getColumnIndex("documentRemoved"));
            cellArray[52] = cursor.getString(cursor.getColumnIndex("documentExists"));
            cellArray[53] = cursor.getString(cursor.getColumnIndex("furtherDocOptions"));

            cellArray[54] = cursor.getString(cursor.getColumnIndex("DeviceCalendarUpdated"));

            cellArray[55] = cursor.getString(cursor.getColumnIndex("SelectTheForm"));

            cellArray[56] = cursor.getString(cursor.getColumnIndex("SearchCategorySpeaker"));
            cellArray[57] = cursor.getString(cursor.getColumnIndex("SearchCategorySponsors"));

            cellArray[58] = cursor.getString(cursor.getColumnIndex("SearchResultsFor"));
            cellArray[59] = cursor.getString(cursor.getColumnIndex("notesDocs"));
            cellArray[60] = cursor.getString(cursor.getColumnIndex("notesProgram"));
            cellArray[61] = cursor.getString(cursor.getColumnIndex("notesGeneral"));
            cellArray[62] = cursor.getString(cursor.getColumnIndex("sendNotes"));
            cellArray[63] = cursor.getString(cursor.getColumnIndex("sendNotesText"));
            cellArray[64] = cursor.getString(cursor.getColumnIndex("noInternetText"));
            cellArray[65] = cursor.getString(cursor.getColumnIndex("submissionSuccessNotes"));
            cellArray[66] = cursor.getString(cursor.getColumnIndex("submissionSuccessDocs"));
            cellArray[67] = cursor.getString(cursor.getColumnIndex("submissionErrorQuestion"));
            cellArray[68] = cursor.getString(cursor.getColumnIndex("submissionErrorHeader"));
            cellArray[69] = cursor.getString(cursor.getColumnIndex("noNotes"));
            cellArray[70] = cursor.getString(cursor.getColumnIndex("saveError"));
            cellArray[71] = cursor.getString(cursor.getColumnIndex("noteNotSaved"));
            cellArray[72] = cursor.getString(cursor.getColumnIndex("noteSaveError"));
            cellArray[73] = cursor.getString(cursor.getColumnIndex("noteSaveSuccess"));
            cellArray[74] = cursor.getString(cursor.getColumnIndex("enterNote"));
            cellArray[75] = cursor.getString(cursor.getColumnIndex("sendDocuments"));
            cellArray[76] = cursor.getString(cursor.getColumnIndex("sendDocumentsText"));
            cellArray[77] = cursor.getString(cursor.getColumnIndex("savedDocumentsHeader"));
            cellArray[78] = cursor.getString(cursor.getColumnIndex("savedDocumentsInfo"));
            cellArray[79] = cursor.getString(cursor.getColumnIndex("searchResults"));
            cellArray[80] = cursor.getString(cursor.getColumnIndex("allDocuments"));
            cellArray[81] = cursor.getString(cursor.getColumnIndex("selfieAlreadySubmitted"));
            cellArray[82] = cursor.getString(cursor.getColumnIndex("selfieAlreadySubmittedText"));
            cellArray[83] = cursor.getString(cursor.getColumnIndex("selfieError"));
            cellArray[84] = cursor.getString(cursor.getColumnIndex("selfieErrorText"));
            cellArray[85] = cursor.getString(cursor.getColumnIndex("selectSession"));

            cellArray[86] = cursor.getString(cursor.getColumnIndex("noEmailAccountFound"));
            cellArray[87] = cursor.getString(cursor.getColumnIndex("profiles"));
            cellArray[88] = cursor.getString(cursor.getColumnIndex("relateddocs"));
            cellArray[89] = cursor.getString(cursor.getColumnIndex("relatedcontent"));
            cellArray[90] = cursor.getString(cursor.getColumnIndex("Qemail"));

        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();

        }

        return cellArray;
    }


    public String[][] getNotificationsAll(Integer EventName, Integer UserID) {
        String query;
        String query2;
        String query3;
        Cursor cursor;
        Cursor cursor2;
        Cursor cursor3;
        int i = 0;


        String[][] cellArray;
        // First set: notifications flagged for all devices or for all users of the event. The
        // EventName argument is an integer compared against eventID.
        query = "SELECT a.* FROM notifications a WHERE (allDeviceTokens = 1 OR allEventTokensUserID = 1) AND eventID = " + EventName + " ORDER BY sendDateTime DESC;";


        cursor = myDataBase.rawQuery(query, null);
        // All three queries run and are counted before the array is allocated, because its size
        // depends on all three counts.
        int first = cursor.getCount();

        // Second set: notifications addressed to this user through notificationsToUsers.
        query2 = "SELECT a.* FROM notifications a " +
                "INNER JOIN notificationsToUsers b ON a.notificationID = b.notificationID " +
                "WHERE b.userID = " + UserID + " AND a.eventID = " + EventName + " ORDER BY a.sendDateTime DESC;";

        cursor2 = myDataBase.rawQuery(query2, null);
        int second = cursor2.getCount();

        // Third set: notifications attached to pages that the user is linked to through
        // attendiesToPages.
        query3 = "SELECT a.* FROM notifications a " +
                "INNER JOIN notificationsToSessions b ON a.notificationID = b.notificationID " +
                "INNER JOIN attendiesToPages c ON b.pageID = c.pageID " +
                "WHERE c.userID = " + UserID + " AND a.eventID = " + EventName + " ORDER BY a.sendDateTime DESC;";

        cursor3 = myDataBase.rawQuery(query3, null);
        int third = cursor3.getCount();

        // Sized to the sum of the three counts; for example, 3 broadcast, 2 direct and 1
        // page-linked notification give 6 rows. A notification matched by more than one query, or
        // by several of the user's pages, appears once per match, because nothing removes
        // duplicates.
        cellArray = new String[first + second + third][10];

        if (cursor.moveToFirst()) {
            // i is set here and keeps counting through the next two loops without a reset. So the
            // second and third sets are appended directly after the first, and if the first cursor
            // is empty they still start at 0.
            i = 0;
            do {
                // Ten fields per row: 0 notificationID, 1 message, 2 title, 3 eventID, 4
                // sendDateTime, 5 allDeviceTokens, 6 allEventTokensUserID, 7 userID, 8 pageID, 9
                // feedbackFormID. The other two loops and getNotifications use the same layout.
                cellArray[i][0] = Integer.toString(cursor.getInt(cursor.getColumnIndex("notificationID")));
                cellArray[i][1] = cursor.getString(cursor.getColumnIndex("message"));
                cellArray[i][2] = cursor.getString(cursor.getColumnIndex("title"));
                cellArray[i][3] = Integer.toString(cursor.getInt(cursor.getColumnIndex("eventID")));
                cellArray[i][4] = cursor.getString(cursor.getColumnIndex("sendDateTime"));
                cellArray[i][5] = Integer.toString(cursor.getInt(cursor.getColumnIndex("allDeviceTokens")));
                cellArray[i][6] = Integer.toString(cursor.getInt(cursor.getColumnIndex("allEventTokensUserID")));
                cellArray[i][7] = Integer.toString(cursor.getInt(cursor.getColumnIndex("userID")));
                cellArray[i][8] = Integer.toString(cursor.getInt(cursor.getColumnIndex("pageID")));
                cellArray[i][9] = Integer.toString(cursor.getInt(cursor.getColumnIndex("feedbackFormID")));

                i++;
            } while (cursor.moveToNext());

        }

        // Continues from the i left by the first loop, so these rows land after the first set.
        if (cursor2.moveToFirst()) {
            do {
                cellArray[i][0] = Integer.toString(cursor2.getInt(cursor2.getColumnIndex("notificationID")));
                cellArray[i][1] = cursor2.getString(cursor2.getColumnIndex("message"));
                cellArray[i][2] = cursor2.getString(cursor2.getColumnIndex("title"));
                cellArray[i][3] = Integer.toString(cursor2.getInt(cursor2.getColumnIndex("eventID")));
                cellArray[i][4] = cursor2.getString(cursor2.getColumnIndex("sendDateTime"));
                cellArray[i][5] = Integer.toString(cursor2.getInt(cursor2.getColumnIndex("allDeviceTokens")));
                cellArray[i][6] = Integer.toString(cursor2.getInt(cursor2.getColumnIndex("allEventTokensUserID")));
                cellArray[i][7] = Integer.toString(cursor2.getInt(cursor2.getColumnIndex("userID")));
                cellArray[i][8] = Integer.toString(cursor2.getInt(cursor2.getColumnIndex("pageID")));
                cellArray[i][9] = Integer.toString(cursor2.getInt(cursor2.getColumnIndex("feedbackFormID")));

                i++;
            } while (cursor2.moveToNext());

        }

        // Fills the remaining slots. After this loop i equals first + second + third, which is the
        // array length.
        if (cursor3.moveToFirst()) {
            do {
                cellArray[i][0] = Integer.toString(cursor3.getInt(cursor3.getColumnIndex("notificationID")));
                cellArray[i][1] = cursor3.getString(cursor3.getColumnIndex("message"));
                cellArray[i][2] = cursor3.getString(cursor3.getColumnIndex("title"));
                cellArray[i][3] = Integer.toString(cursor3.getInt(cursor3.getColumnIndex("eventID")));
                cellArray[i][4] = cursor3.getString(cursor3.getColumnIndex("sendDateTime"));
                cellArray[i][5] = Integer.toString(cursor3.getInt(cursor3.getColumnIndex("allDeviceTokens")));
                cellArray[i][6] = Integer.toString(cursor3.getInt(cursor3.getColumnIndex("allEventTokensUserID")));
                cellArray[i][7] = Integer.toString(cursor3.getInt(cursor3.getColumnIndex("userID")));
                cellArray[i][8] = Integer.toString(cursor3.getInt(cursor3.getColumnIndex("pageID")));
                cellArray[i][9] = Integer.toString(cursor3.getInt(cursor3.getColumnIndex("feedbackFormID")));

                i = i + 1;
            } while (cursor3.moveToNext());

        }

        // All three cursors stay open until every loop has run, then each is closed separately.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();

        }

        if (cursor2 != null && !cursor2.isClosed()) {
            cursor2.close();

        }

        if (cursor3 != null && !cursor3.isClosed()) {
            cursor3.close();

        }

        // newest first, by sendDateTime
        Arrays.sort(cellArray, new Comparator<String[]>() {
            @Override
            public int compare(final String[] entry1, final String[] entry2) {

                // Index 4 holds sendDateTime in every row, whichever query produced it.
                final String time1 = entry1[4];
                final String time2 = entry2[4];
                // Compares sendDateTime as text, not as parsed times, so the result is
                // chronological only when the stored format sorts character by character.
                // Arrays.sort on objects is stable, so rows with equal times keep the order they
                // were appended in. This sort replaces the per-query ORDER BY except among ties.
                return time2.compareTo(time1);
            }
        });


        return cellArray;
    }


    public String[][] getNotifications(String nNotifications) {
        String query;
        Cursor cursor;
        int i = 0;

        String[][] cellArray;
        query = nNotifications;


        // The caller's SQL must return the ten notification columns read below. Rows keep the
        // query's own order and are not sorted.
        cursor = myDataBase.rawQuery(query, null);
        // Uses the same ten-field layout as getNotificationsAll, so results from both methods can
        // be handled alike.
        cellArray = new String[cursor.getCount()][10];
        if (cursor.moveToFirst()) {

            do {
                cellArray[i][0] = Integer.toString(cursor.getInt(cursor.getColumnIndex("notificationID")));
                cellArray[i][1] = cursor.getString(cursor.getColumnIndex("message"));
                cellArray[i][2] = cursor.getString(cursor.getColumnIndex("title"));
                cellArray[i][3] = Integer.toString(cursor.getInt(cursor.getColumnIndex("eventID")));
                cellArray[i][4] = cursor.getString(cursor.getColumnIndex("sendDateTime"));
                cellArray[i][5] = Integer.toString(cursor.getInt(cursor.getColumnIndex("allDeviceTokens")));
                cellArray[i][6] = Integer.toString(cursor.getInt(cursor.getColumnIndex("allEventTokensUserID")));
                cellArray[i][7] = Integer.toString(cursor.getInt(cursor.getColumnIndex("userID")));
                cellArray[i][8] = Integer.toString(cursor.getInt(cursor.getColumnIndex("pageID")));
                cellArray[i][9] = Integer.toString(cursor.getInt(cursor.getColumnIndex("feedbackFormID")));
                i++;


            } while (cursor.moveToNext());

        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();

        }

        return cellArray;
    }


    public String[][] getEvents(Integer UserID) {
        String query;
        Cursor cursor;
        int i = 0;
        String[][] cellArray;

        // user ID 0 lists all active events, otherwise only the user's events
        if (UserID == 0) {
            // UserID must not be null, because comparing it with 0 unboxes it. Both branches order
            // events by eventStartDateTime, newest first.
            query = "SELECT * FROM events WHERE eventStatus = 1 " +
                    "ORDER BY eventStartDateTime DESC;";
        } else {
            // The join keeps only events the user is linked to through usersToEvents, and still
            // requires eventStatus = 1. If a user were linked twice to one event, that event would
            // appear twice.
            query = "SELECT a.* FROM events a " +
                    "INNER JOIN usersToEvents b ON a.eventID = b.eventID " +
                    " WHERE a.eventStatus = 1 AND b.userID = " + UserID + " " +
                    "ORDER BY a.eventStartDateTime DESC;";
        }


        cursor = myDataBase.rawQuery(query, null);
        // Twelve slots per row, all read with getString, including eventID and appID. Numeric IDs
        // therefore come back as text; for example, 42 becomes "42".
        cellArray = new String[cursor.getCount()][12];
        if (cursor.moveToFirst()) {

            do {


                cellArray[i][0] = cursor.getString(cursor.getColumnIndex("eventName"));
                cellArray[i][1] = cursor.getString(cursor.getColumnIndex("eventShortDescription"));
                cellArray[i][2] = cursor.getString(cursor.getColumnIndex("eventLinkedIn"));
                cellArray[i][3] = cursor.getString(cursor.getColumnIndex("eventID"));
                cellArray[i][4] = cursor.getString(cursor.getColumnIndex("appID"));
                cellArray[i][5] = cursor.getString(cursor.getColumnIndex("eventStartDateTime"));
                cellArray[i][6] = cursor.getString(cursor.getColumnIndex("eventEndDateTime"));
                cellArray[i][7] = cursor.getString(cursor.getColumnIndex("eventHoldingURL"));
                cellArray[i][8] = cursor.getString(cursor.getColumnIndex("eventAPIKey"));
                cellArray[i][9] = cursor.getString(cursor.getColumnIndex("eventIcon"));
                // eventsForceID and welcomeMessage fill the last two slots, 10 and 11. Adding a
                // field means enlarging the array width above.
                cellArray[i][10] = cursor.getString(cursor.getColumnIndex("eventsForceID"));
                cellArray[i][11] = cursor.getString(cursor.getColumnIndex("welcomeMessage"));
                i++;


            } while (cursor.moveToNext());

        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();

        }

        return cellArray;
    }


}//class
