/*
 * Reads an event-app SQLite file that already exists on disk and turns query results into plain
 * String arrays and String matrices for the rest of the app. The constructor records the
 * directory, and openDataBase must run before any query method, because every query goes through
 * the myDataBase handle it sets. Most methods follow one pattern: run a query, size an array from
 * the cursor's row count, copy each row's columns into fixed slots, close the cursor and return
 * the array. Some queries also depend on shared state: screen width picks phone or tablet graphic
 * columns, and the "delegateID" value in the "releaseInfo" preferences decides which menu items
 * and pages are visible.
 */
package com.veltetec.conference2020.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.DisplayMetrics;

import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * Extends SQLiteOpenHelper for its close lifecycle, but the query methods never use the helper's
 * own getReadableDatabase or getWritableDatabase. They all go through the handle opened directly
 * in openDataBase.
 */
public class DatabaseHelper extends SQLiteOpenHelper{

    /**
     * File name appended to DB_PATH when opening, and also passed to the super constructor as the
     * helper's database name.
     */
    private static String DB_NAME = "database-download.sqlite";
    /**
     * Static, so every instance shares it, and the most recently constructed helper decides the
     * directory that openDataBase uses for all of them.
     */
    private static String DB_PATH;
    /**
     * Used only to reach the display metrics (which pick phone or tablet graphics) and the
     * "releaseInfo" SharedPreferences (which hold delegateID).
     */
    private final Context myContext;
    /**
     * Null until openDataBase succeeds. Every query method dereferences it, so calling one before
     * opening throws a NullPointerException.
     */
    private SQLiteDatabase myDataBase;

    /**
     * dbPath is the directory holding the file and must end with a path separator, because
     * openDataBase joins it to DB_NAME with no separator of its own.
     */
    public DatabaseHelper(Context context, String dbPath) {
        // Version 1 with empty onCreate and onUpgrade, so the helper never creates or migrates any
        // schema itself.
        super(context, DB_NAME, null, 1);
        this.myContext = context;
        // Assigning the static field here means a second helper built with another path redirects
        // later openDataBase calls on every instance.
        DB_PATH = dbPath;
    }

    /**
     * Must be called once before any query method. It replaces myDataBase, so calling it again
     * without close leaves the earlier handle open.
     */
    public void openDataBase() throws SQLException {
        // Plain string concatenation: a dbPath of "/data/files/" gives
        // "/data/files/database-download.sqlite", while "/data/files" would give
        // "/data/filesdatabase-download.sqlite".
        String myPath = DB_PATH + DB_NAME;
        // Only NO_LOCALIZED_COLLATORS is passed, so the file opens read-write without the
        // localized collator. CREATE_IF_NECESSARY is absent, so a missing file makes this throw
        // instead of creating an empty database.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.NO_LOCALIZED_COLLATORS);

    }

    /**
     * Left empty because the schema comes with the downloaded file and is never built by this
     * helper.
     */
    @Override
    public void onCreate(SQLiteDatabase db){}

    /**
     * Left empty: with the version fixed at 1 there is no upgrade path, and schema changes arrive
     * in a new database file.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){}

    /**
     * Synchronized like the overridden SQLiteOpenHelper.close, so closing the direct handle and
     * the helper's own database happen as one step.
     */
    @Override
    public synchronized void close() {
        // The guard covers a helper that was closed without openDataBase ever having been called.
        if(myDataBase != null)
            myDataBase.close();
        // Closes whatever database the base helper may have opened, after the directly opened
        // handle is released.
        super.close();
    }


    //User Images
    public String[] getUserImages(Integer eventID) {
        // One picture URL per user linked to the event through usersToEvents. A user linked to the
        // event more than once yields one entry per link, since there is no DISTINCT.
        String[] imageArray;
        // The event id is concatenated into the SQL. A null Integer becomes the text "null", and
        // "b.eventID = null" matches no rows, so the result is an empty array.
        String selectQuery = "SELECT a.pictureURL FROM users a INNER JOIN usersToEvents b ON a.id = b.userID WHERE b.eventID = " + eventID + ";";
        Cursor imageCursor = myDataBase.rawQuery(selectQuery, null);
        // The array is sized from the row count before the loop, so the loop fills it exactly. An
        // event with no linked users gives a zero-length array, not null.
        imageArray = new String[imageCursor.getCount()];
        int cCount = 0;
        // moveToFirst returns false on an empty result, which skips the do-while. The do-while
        // form is needed because moveToFirst has already positioned the cursor on the first row.
        if (imageCursor.moveToFirst()) {
            do{
                // A NULL pictureURL is stored as a null element, so callers must expect nulls
                // inside the array.
                imageArray[cCount] = imageCursor.getString(imageCursor.getColumnIndex("pictureURL"));
                cCount++;
            } while (imageCursor.moveToNext());
        }
        // Closes the cursor before returning, because the array holds copies of the strings and
        // the cursor is no longer needed.
        if ( imageCursor != null && !imageCursor.isClosed()){imageCursor.close();}
        return imageArray;
    }

    //Abstract PDFs
    public String[] getAbstractPDFs(Integer eventID) {
        // Uses the same fill pattern as getUserImages, here over the abstracts table.
        String[] imageArray;
        // Returns internalURL for every abstract row of the event, in whatever order SQLite
        // returns them, since there is no ORDER BY.
        String selectQuery = "SELECT internalURL FROM abstracts WHERE eventID = " + eventID + ";";
        Cursor imageCursor = myDataBase.rawQuery(selectQuery, null);
        imageArray = new String[imageCursor.getCount()];
        int cCount = 0;
        if (imageCursor.moveToFirst()) {
            do{
                imageArray[cCount] = imageCursor.getString(imageCursor.getColumnIndex("internalURL"));
                cCount++;
            } while (imageCursor.moveToNext());
        }
        if ( imageCursor != null && !imageCursor.isClosed()){imageCursor.close();}
        return imageArray;
    }


    //Item Images
    public String[] getItemImages(Integer eventID) {
        // Uses the same fill pattern, collecting the itemImage of each menu item.
        String[] imageArray ;
        // Menu items have no event column of their own, so the event is reached through their
        // menu: items whose menuID belongs to a menu of this event.
        String selectQuery = "SELECT a.itemImage FROM menuItems a INNER JOIN menus b ON a.menuID = b.menuID WHERE b.eventID = " + eventID + ";";
        Cursor imageCursor = myDataBase.rawQuery(selectQuery, null);
        imageArray  = new String[imageCursor.getCount()];
        int cCount = 0;
        if (imageCursor.moveToFirst()) {
            do{
                imageArray[cCount] = imageCursor.getString(imageCursor.getColumnIndex("itemImage"));
                cCount++;
            } while (imageCursor.moveToNext());
        }
        if ( imageCursor != null && !imageCursor.isClosed()){imageCursor.close();}
        return imageArray;
    }


    //Image Logo Images
    public String[] getImageLogoImages(Integer eventID) {
        // Uses the same fill pattern as getUserImages, but reads the company logo column.
        String[] imageArray ;
        // Same join and filter as getUserImages, so the result has one entry per user-to-event
        // link. It includes nulls for users without a logo.
        String selectQuery = "SELECT a.companylogoURL FROM users a INNER JOIN usersToEvents b ON a.id = b.userID WHERE b.eventID = " + eventID + ";";
        Cursor imageCursor = myDataBase.rawQuery(selectQuery, null);
        imageArray = new String[imageCursor.getCount()];
        int cCount = 0;
        if (imageCursor.moveToFirst()) {
            do{
                imageArray[cCount] = imageCursor.getString(imageCursor.getColumnIndex("companylogoURL"));
                cCount++;
            } while (imageCursor.moveToNext());
        }
        if ( imageCursor != null && !imageCursor.isClosed()){imageCursor.close();}
        return imageArray;
    }


    //Item Icon Images
    public String[] getItemIconImages(Integer eventID) {
        // Uses the same fill pattern, collecting itemIconImage for the event's menu items.
        String[] imageArray ;
        // Same menu-to-event join as getItemImages, differing only in the selected column.
        String selectQuery = "SELECT a.itemIconImage FROM menuItems a INNER JOIN menus b ON a.menuID = b.menuID WHERE b.eventID = " + eventID + ";";
        Cursor imageCursor = myDataBase.rawQuery(selectQuery, null);
        imageArray = new String[imageCursor.getCount()];
        int cCount = 0;
        if (imageCursor.moveToFirst()) {
            do{
                imageArray[cCount] = imageCursor.getString(imageCursor.getColumnIndex("itemIconImage"));
                cCount++;
            } while (imageCursor.moveToNext());
        }
        if ( imageCursor != null && !imageCursor.isClosed()) {imageCursor.close();}
        return imageArray;
    }


    //Page Main Images
    public String[] getPageImages(Integer eventID) {
        // Uses the same fill pattern over the pages table.
        String[] imageArray;
        // Returns one main image URL per page of the event. Pages without an image contribute null
        // elements.
        String selectQuery = "SELECT pageMainImgURL FROM pages WHERE eventID = " + eventID + ";";
        Cursor imageCursor = myDataBase.rawQuery(selectQuery, null);
        imageArray = new String[imageCursor.getCount()];
        int cCount = 0;
        if (imageCursor.moveToFirst()) {
            do{
                imageArray[cCount] = imageCursor.getString(imageCursor.getColumnIndex("pageMainImgURL"));
                cCount++;
            } while (imageCursor.moveToNext());
        }
        if ( imageCursor != null && !imageCursor.isClosed()){imageCursor.close();}
        return imageArray;
    }


    //Native App Background Graphic
    public String getAppBackground() {
        // Returns a single file name with the "/uploads/" prefix removed, or "" when no row
        // matches. Unlike the array methods, it never returns null for an empty result.
        String bgGraphic;
        String selectQuery;

        // Get screen width
        DisplayMetrics metrics = myContext.getResources().getDisplayMetrics();

        // Screens wider than 1450 physical pixels get the tablet graphic column. For example, a
        // width of 1536 picks ipadProGraphicURL, while 1080 picks iphone5GraphicURL.
        if (metrics.widthPixels > 1450) {
            // There is no WHERE clause: every sponsor graphic referenced by any apps row matches,
            // and the loop below keeps only the last one.
            selectQuery = "SELECT a.ipadProGraphicURL FROM  sponsorGraphics a INNER JOIN apps b ON a.sponsorGraphicID = b.sponsorGraphicID;";
        } else {
            selectQuery = "SELECT a.iphone5GraphicURL FROM sponsorGraphics a INNER JOIN apps b ON a.sponsorGraphicID = b.sponsorGraphicID ;";
        }
        Cursor imageCursor = myDataBase.rawQuery(selectQuery, null);
        if (imageCursor.moveToFirst()) {
            do{
                // Repeats the width test so the column name read matches the column chosen in the
                // SELECT. Reading the other name would give a column index of -1.
                if (metrics.widthPixels > 1450) {
                    // Each pass overwrites bgGraphic, so with several rows the last row wins.
                    // "/uploads/bg.png" becomes "bg.png".
                    bgGraphic = imageCursor.getString(imageCursor.getColumnIndex("ipadProGraphicURL")).replace("/uploads/", "");
                } else {
                    bgGraphic = imageCursor.getString(imageCursor.getColumnIndex("iphone5GraphicURL")).replace("/uploads/", "");
                }
            }while (imageCursor.moveToNext());

        } else {
            // Covers the case where no app is linked to a sponsor graphic, so callers always get a
            // String.
            bgGraphic = "";
        }
        if (imageCursor != null && !imageCursor.isClosed()) {imageCursor.close();}

        return bgGraphic;
    }


    //Background Graphic Images
    public String[] getBackgroundGraphics(Integer menuID, Integer eventID) {
        // Returns the raw URLs, without removing "/uploads/", of every sponsor graphic linked to
        // the event through sponsorGraphicsEvent. The column is chosen by screen width as in
        // getAppBackground.
        String[] imageArray;

        String selectQuery;

        // Get screen width
        DisplayMetrics metrics = myContext.getResources().getDisplayMetrics();

        // Uses the same 1450-pixel threshold as getAppBackground, so a device always gets the same
        // size class from both methods.
        if (metrics.widthPixels > 1450) {
            selectQuery = "SELECT a.ipadProGraphicURL FROM sponsorGraphics a INNER JOIN sponsorGraphicsEvent b ON a.sponsorGraphicID = b.sponsorGraphicID WHERE b.eventID = " + eventID + ";";
        } else {
            selectQuery = "SELECT a.iphone5GraphicURL FROM sponsorGraphics a INNER JOIN sponsorGraphicsEvent b ON a.sponsorGraphicID = b.sponsorGraphicID WHERE b.eventID = " + eventID + ";";
        }
        Cursor imageCursor = myDataBase.rawQuery(selectQuery, null);
        int cCount = 0;
        // Sized from the row count, so the result is zero-length when the event has no sponsor
        // graphics.
        imageArray = new String[imageCursor.getCount()];

        if (imageCursor.moveToFirst()) {
            do{
                // The width is tested again per row so the column name read matches the single
                // column selected above.
                if (metrics.widthPixels > 1450) {
                    imageArray[cCount] = imageCursor.getString(imageCursor.getColumnIndex("ipadProGraphicURL"));
                } else {
                    imageArray[cCount] = imageCursor.getString(imageCursor.getColumnIndex("iphone5GraphicURL"));
                }
                cCount++;
            }while (imageCursor.moveToNext());
        }
        if (imageCursor != null && !imageCursor.isClosed()) {
            imageCursor.close();
        }

        return imageArray;
    }


    //Floor Plan
    public String getLocationFileName(Integer locationID) {
        // Returns the floor plan file name for one location with "/uploads/" removed, or "" when
        // the location is missing or has no plan.
        String floorPlan;

        // DISTINCT folds repeated URLs together. If several distinct URLs remain, the loop keeps
        // the last.
        String selectQuery = "SELECT DISTINCT locationFloorPlanURL FROM locations WHERE locationID = " + locationID;
        Cursor imageCursor = myDataBase.rawQuery(selectQuery, null);

        if (imageCursor.moveToFirst()) {
            do{
                String fl = imageCursor.getString(imageCursor.getColumnIndex("locationFloorPlanURL"));
                // A NULL column maps to "", so the result is never null. For example,
                // "/uploads/hall-a.png" becomes "hall-a.png".
                floorPlan = fl == null ? "" : fl.replace("/uploads/","");
            }while (imageCursor.moveToNext());
        } else {
            // An unknown locationID gives no rows and lands here, returning "".
            floorPlan = "";
        }
        if ( imageCursor != null && !imageCursor.isClosed()) {imageCursor.close();}

        return floorPlan;
    }

    //Floor Plan Images
    public String[] getFloorplanImages() {
        // Covers every location in the file with no event filter. The URLs are returned raw,
        // unlike getLocationFileName, which removes "/uploads/".
        String[] imageArray;

        // One entry per location row, including nulls for locations without a floor plan.
        String selectQuery = "SELECT locationFloorPlanURL FROM locations;";
        Cursor imageCursor = myDataBase.rawQuery(selectQuery, null);
        imageArray = new String[imageCursor.getCount()];
        int cCount = 0;
        if (imageCursor.moveToFirst()) {
            do{
                imageArray[cCount] = imageCursor.getString(imageCursor.getColumnIndex("locationFloorPlanURL"));
                cCount++;
           }while (imageCursor.moveToNext());
        }
        if ( imageCursor != null && !imageCursor.isClosed()){imageCursor.close();}
        return imageArray;
    }


    //Sponsor Graphics
    public String[] getSponsorGraphic(Integer sponsorGraphicID) {
        // Returns the width-appropriate URL or URLs for one sponsor graphic id, falling back to a
        // one-element array holding "" when the id matches nothing.
        String[] sponsorGraphic;

        String selectQuery;

        // Get screen width
        DisplayMetrics metrics = myContext.getResources().getDisplayMetrics();

        if (metrics.widthPixels > 1450) {
            // DISTINCT means several rows with the same URL collapse to one entry.
            selectQuery = "SELECT DISTINCT ipadProGraphicURL FROM sponsorGraphics WHERE sponsorGraphicID = " + sponsorGraphicID + ";";
        }else{
            selectQuery = "SELECT DISTINCT iphone5GraphicURL FROM sponsorGraphics WHERE sponsorGraphicID = " + sponsorGraphicID + ";";
        }
        Cursor imageCursor = myDataBase.rawQuery(selectQuery, null);
        // Sized before the branch below. The empty case replaces it, so callers can always read
        // element 0.
        sponsorGraphic = new String[imageCursor.getCount()];
        int cCount = 0;
        if (imageCursor.moveToFirst()) {
            do{
                if (metrics.widthPixels > 1450) {
                    // The width test is repeated so the column read matches the column selected.
                    sponsorGraphic[cCount] = imageCursor.getString(imageCursor.getColumnIndex("ipadProGraphicURL"));
                } else {
                    sponsorGraphic[cCount] = imageCursor.getString(imageCursor.getColumnIndex("iphone5GraphicURL"));
                }
                cCount++;
            }while (imageCursor.moveToNext());
        } else {
            // Swaps the zero-length array for {""}, so callers indexing [0] get an empty string
            // instead of an ArrayIndexOutOfBoundsException.
            sponsorGraphic = new String[]{""};
        }
        if ( imageCursor != null && !imageCursor.isClosed()) {imageCursor.close();}
        return sponsorGraphic;
    }


    //Get App Icon URL
    public String[] getEventIcon() {
        // Returns every event's icon in the file, with no status or user filter.
        String[] iconArray ;
        // One element per events row, including nulls where eventIcon is NULL.
        String selectQuery = "SELECT eventIcon FROM events;";
        Cursor iconCursor = myDataBase.rawQuery(selectQuery, null);
        iconArray = new String[iconCursor.getCount()];
        int cCount = 0;
        if (iconCursor.moveToFirst()) {
            do{
                iconArray[cCount] = iconCursor.getString(iconCursor.getColumnIndex("eventIcon"));
                cCount++;
            } while (iconCursor.moveToNext());
        }
        if ( iconCursor != null && !iconCursor.isClosed()){iconCursor.close();}
        return iconArray;
    }

    // Get Menus Visible to User
    public String[][] getMenus(Integer menuID, Integer eventID) {
        // Lists the distinct (menuID, menuName) pairs of visible items whose parentID is the given
        // menuID, limited to the event's menus and sorted by menuID ascending.
        final String selectQuery = "SELECT DISTINCT a.menuID, b.menuName FROM menuItems a INNER JOIN menus b ON a.menuID = b.menuID WHERE a.parentID  = " + menuID + " AND b.eventID = " + eventID + " AND showOnApp = 1 ORDER BY a.menuID ASC;";
        final Cursor cursor = myDataBase.rawQuery(selectQuery, null);
        // Array.newInstance with two dimensions builds a rectangular String[rows][2], the same as
        // new String[rows][2].
        String[][] menusArray = (String[][]) Array.newInstance(String.class, cursor.getCount(), 2);
        int cCount = 0;
        if (cursor.moveToFirst()) {
            do{
                // The menu id goes through getInt and is then turned into text, so callers parse
                // column 0 back to an int when needed.
                menusArray[cCount][0] = Integer.toString(cursor.getInt(cursor.getColumnIndex("menuID")));
                menusArray[cCount][1] = cursor.getString(cursor.getColumnIndex("menuName"));
                cCount++;
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {cursor.close();}
        return menusArray;

    }


    // GET MENU ITEMS VISIBLE TO USER
    public String[][] getNavigationItems(Integer menuID, Integer eventID) {
        // Picks one of six queries from two inputs. menuID -2 selects items whose session is
        // running at an offset time, -10 selects all page-linked items of the event, and any other
        // value selects children of that parent. Inside each, delegateID below 4 skips the
        // visibility filter.
        final String selectQuery;
        // Read from the "releaseInfo" preferences in every branch. When the key is absent it
        // defaults to 7, which takes the filtered branch.
        int delegateID;

        // In this mode the eventID argument is not an event id: it is the number of minutes added
        // to the current time.
        if (menuID == -2) {
            // Shift the current time by the given number of minutes
            final Date newTime = new Date();
            final long currentTimestamp = System.currentTimeMillis();
            // eventID is multiplied as an int before being added to the long timestamp. For
            // example, 30 gives 30*60*1000 = 1,800,000 ms, so sessions running 30 minutes from now
            // match.
            newTime.setTime(currentTimestamp + eventID*60*1000);
            // This pattern yields text such as "2021-03-04 09:30:00". The fixed-width, year-first
            // form lets the string comparisons with sessionTimeStart and sessionTimeFinish follow
            // time order. Locale.UK keeps the digits and separators as ASCII.
            final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
            String formattedDate = "";
            // If formatting fails, formattedDate stays "" and the query still runs. Every
            // sessionTimeStart < '' test is then false for non-empty text, so no rows match.
            try {
                formattedDate = timeFormat.format(newTime);
            }catch (Exception e){
                e.printStackTrace();
            }

            final SharedPreferences sharedPreferences = myContext.getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
            // The value decides below whether item visibility by delegate type is applied.
            delegateID = sharedPreferences.getInt("delegateID", 7);

            // Ids 0 to 3 see every visible item regardless of userTypeVisibility.
            if (delegateID < 4) {
                // Returns a visible item for every page whose session window contains
                // formattedDate, ordered by session start. The select list omits menuItemID,
                // parentID, itemOrder, itemIcon and itemImage, which is why the copy loop fills
                // those slots with placeholders in this mode.
                selectQuery = "SELECT DISTINCT a.menuID, a.pageID, itemTitle, itemSubTitle, itemLabel, itemDescription, itemExternalLink, a.showTime, showSubTitle, usePageTitle, usePageSubTitle, showImage, usePageImage, usemenuItemImage, useUserImage, showUserName, showUserCompany, showUserJobTitle, showVenue, userID, itemBG, itemColor, menuItemType, feedbackFormID, a.abstractType, abstractSort, userType, userSort, a.abstractID, twitterSettingsID, useDocumentTitle, useDocumentAuthor, showOnApp, menuTimeStart, venueID, AppButtonID, itemIconImage, a.reuseIdentifier, qwID, userTypeVisibility, a.showTimeType, a.requireLogin, sessionUsersOnly, mapID, a.sessioncode, a.sessioncodetag FROM menuItems a INNER JOIN menus b ON a.menuID = b.menuID INNER JOIN pages c ON a.pageID = c.pageID WHERE a.showOnApp = 1 AND sessionTimeStart < '" + formattedDate + "' AND sessionTimeFinish > '" + formattedDate + "'  ORDER BY c.sessionTimeStart ASC;";
            } else {
                // userTypeVisibility is matched as a comma-separated list, so delegateID 5 matches
                // "5,6" but not "15". A stored value of 0 makes the item visible to every
                // delegate type. Unlike the branch above, this one also drops items whose
                // AppButtonID is 'notificationtop' or 'sponsor'.
                selectQuery = "SELECT DISTINCT a.menuID, a.pageID, itemTitle, itemSubTitle, itemLabel, itemDescription, itemExternalLink, a.showTime, showSubTitle, usePageTitle, usePageSubTitle, showImage, usePageImage, usemenuItemImage, useUserImage, showUserName, showUserCompany, showUserJobTitle, showVenue, userID, itemBG, itemColor, menuItemType, feedbackFormID, a.abstractType, abstractSort, userType, userSort, a.abstractID, twitterSettingsID, useDocumentTitle, useDocumentAuthor, showOnApp, menuTimeStart, venueID, AppButtonID, itemIconImage, a.reuseIdentifier, qwID, userTypeVisibility, a.showTimeType, a.requireLogin, sessionUsersOnly, mapID, a.sessioncode, a.sessioncodetag FROM menuItems a INNER JOIN menus b ON a.menuID = b.menuID INNER JOIN pages c ON a.pageID = c.pageID WHERE a.AppButtonID <> 'notificationtop' AND a.AppButtonID <> 'sponsor' AND a.showOnApp = 1 AND ((',' || REPLACE(userTypeVisibility, ' ', '') || ',') LIKE '%," + sharedPreferences.getInt("delegateID", 7) + ",%' OR userTypeVisibility = 0) AND c.sessionTimeStart < '" + formattedDate + "' AND c.sessionTimeFinish > '" + formattedDate + "' ORDER BY c.sessionTimeStart ASC;";
            }

        } else if (menuID == -10){
            // Reached when menuID is -10. Here eventID is used as an event id, as its name
            // suggests.
            final SharedPreferences sharedPreferences = myContext.getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
            delegateID = sharedPreferences.getInt("delegateID", 7);

            // As in the other branches, ids below 4 skip the visibility filter but keep the
            // 'notificationtop' and 'sponsor' exclusions.
            if (delegateID < 4) {
                // Every visible item of the event that links to a page (pageID > 0), with a.*
                // giving the full column set the copy loop reads. The result is ordered by
                // itemOrder.
                selectQuery = "SELECT DISTINCT a.* FROM menuItems a INNER JOIN menus b ON a.menuID = b.menuID WHERE b.eventID = " + eventID + " AND a.showOnApp = 1 AND a.pageID > 0 AND a.AppButtonID <> 'notificationtop' AND a.AppButtonID <> 'sponsor'  ORDER BY a.itemOrder ASC;";
            } else {
                // Same as the branch above, plus the comma-list delegate visibility test explained
                // in the -2 branch.
                selectQuery = "SELECT DISTINCT a.* FROM menuItems a INNER JOIN menus b ON a.menuID = b.menuID WHERE b.eventID = " + eventID + " AND a.showOnApp = 1 AND a.pageID > 0 AND ((',' || REPLACE(a.userTypeVisibility, ' ', '') || ',') LIKE '%," + sharedPreferences.getInt("delegateID", 7) + ",%' OR a.userTypeVisibility = 0)  AND a.AppButtonID <> 'notificationtop' AND a.AppButtonID <> 'sponsor' ORDER BY itemOrder ASC;";
            }

        } else {
            // Covers any menuID other than -2 and -10, where menuID is a parent id and eventID is
            // compared with the menuID column.
            final SharedPreferences sharedPreferences = myContext.getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
            delegateID = sharedPreferences.getInt("delegateID", 7);

            if (delegateID < 4) {
                // Children of parent menuID inside menu eventID that are visible on the app,
                // ordered by itemOrder. SELECT * supplies every column the loop reads.
                selectQuery = "SELECT * FROM menuItems WHERE menuID = " + eventID + " AND showOnApp = 1 AND parentID = " + menuID + "  AND AppButtonID <> 'notificationtop' AND AppButtonID <> 'sponsor'  ORDER BY itemOrder ASC;";
            } else {
                // The repeated showOnApp and parentID tests do not change the result. The delegate
                // visibility test works as in the other filtered branches.
                selectQuery = "SELECT * FROM menuItems WHERE menuID = " + eventID + " AND showOnApp = 1 AND parentID = " + menuID + "  AND showOnApp = 1 AND ((',' || REPLACE(userTypeVisibility, ' ', '') || ',') LIKE '%," + sharedPreferences.getInt("delegateID", 7) + ",%' OR userTypeVisibility = 0) AND parentID = " + menuID + "  AND AppButtonID <> 'notificationtop' AND AppButtonID <> 'sponsor' ORDER BY itemOrder ASC;";
            }
        }

        // All six branches produce column sets that include the names read below, apart from the
        // -2 columns replaced by placeholders.
        final Cursor cursor = myDataBase.rawQuery(selectQuery, null);
        // Each row has 51 slots. Integer columns are stored as decimal strings and text columns as
        // read, so NULL text columns become null elements.
        String[][] menuItemsArray = (String[][]) Array.newInstance(String.class, cursor.getCount(), 51);
        int cCount = 0;
        if (cursor.moveToFirst()) {
            do{
                // Menu -2 rows lack these columns in their select list, and getColumnIndex would
                // return -1 for them. Fixed "0" or "" values stand in so every row has the same
                // shape.
                if (menuID == -2) {
                    menuItemsArray[cCount][0] = "0";
                    menuItemsArray[cCount][1] = "0";
                    menuItemsArray[cCount][3] = "0";
                    menuItemsArray[cCount][4] = "0";
                    menuItemsArray[cCount][5] = "";
                    menuItemsArray[cCount][6] = "";
                } else {
                    // Columns 0 to 6 follow the menuItems table: item id, menu id, parent id,
                    // order, icon, image. Slot 2 is filled below because every branch selects
                    // pageID.
                    menuItemsArray[cCount][0] = Integer.toString(cursor.getInt(cursor.getColumnIndex("menuItemID")));
                    menuItemsArray[cCount][1] = Integer.toString(cursor.getInt(cursor.getColumnIndex("menuID")));
                    menuItemsArray[cCount][3] = Integer.toString(cursor.getInt(cursor.getColumnIndex("parentID")));
                    menuItemsArray[cCount][4] = Integer.toString(cursor.getInt(cursor.getColumnIndex("itemOrder")));
                    menuItemsArray[cCount][5] = cursor.getString(cursor.getColumnIndex("itemIcon"));
                    menuItemsArray[cCount][6] = cursor.getString(cursor.getColumnIndex("itemImage"));
                }

                // Every branch selects pageID, so slot 2 is read directly for all rows.
                menuItemsArray[cCount][2] = Integer.toString(cursor.getInt(cursor.getColumnIndex("pageID")));
                menuItemsArray[cCount][7] = cursor.getString(cursor.getColumnIndex("itemTitle"));
                menuItemsArray[cCount][8] = cursor.getString(cursor.getColumnIndex("itemSubTitle"));
                // Slots 7 to 11 carry the item's display texts and external link as raw strings,
                // with null where the column is NULL.
                menuItemsArray[cCount][9] = cursor.getString(cursor.getColumnIndex("itemLabel"));
                menuItemsArray[cCount][10] = cursor.getString(cursor.getColumnIndex("itemDescription"));
                menuItemsArray[cCount][11] = cursor.getString(cursor.getColumnIndex("itemExternalLink"));
                // Flag columns such as showTime are read as ints, so a flag of 1 arrives as "1".
                menuItemsArray[cCount][12] = Integer.toString(cursor.getInt(cursor.getColumnIndex("showTime")));
                menuItemsArray[cCount][13] = Integer.toString(cursor.getInt(cursor.getColumnIndex("showSubTitle")));
                menuItemsArray[cCount][14] = Integer.toString(cursor.getInt(cursor.getColumnIndex("usePageTitle")));
                menuItemsArray[cCount][15] = Integer.toString(cursor.getInt(cursor.getColumnIndex("usePageSubTitle")));
                menuItemsArray[cCount][16] = Integer.toString(cursor.getInt(cursor.getColumnIndex("showImage")));
                menuItemsArray[cCount][17] = Integer.toString(cursor.getInt(cursor.getColumnIndex("usePageImage")));
                menuItemsArray[cCount][18] = Integer.toString(cursor.getInt(cursor.getColumnIndex("usemenuItemImage")));
                menuItemsArray[cCount][19] = Integer.toString(cursor.getInt(cursor.getColumnIndex("useUserImage")));
                menuItemsArray[cCount][20] = Integer.toString(cursor.getInt(cursor.getColumnIndex("showUserName")));
                menuItemsArray[cCount][21] = Integer.toString(cursor.getInt(cursor.getColumnIndex("showUserCompany")));
                menuItemsArray[cCount][22] = Integer.toString(cursor.getInt(cursor.getColumnIndex("showUserJobTitle")));
                menuItemsArray[cCount][23] = Integer.toString(cursor.getInt(cursor.getColumnIndex("showVenue")));
                menuItemsArray[cCount][24] = Integer.toString(cursor.getInt(cursor.getColumnIndex("userID")));
                menuItemsArray[cCount][25] = cursor.getString(cursor.getColumnIndex("itemBG"));
                menuItemsArray[cCount][26] = cursor.getString(cursor.getColumnIndex("itemColor"));
                menuItemsArray[cCount][27] = cursor.getString(cursor.getColumnIndex("menuItemType"));
                menuItemsArray[cCount][28] = Integer.toString(cursor.getInt(cursor.getColumnIndex("feedbackFormID")));
                menuItemsArray[cCount][29] = cursor.getString(cursor.getColumnIndex("abstractType"));
                // Sort settings are copied as stored text, and callers interpret them.
                menuItemsArray[cCount][30] = cursor.getString(cursor.getColumnIndex("abstractSort"));
                menuItemsArray[cCount][31] = cursor.getString(cursor.getColumnIndex("userType"));
                menuItemsArray[cCount][32] = cursor.getString(cursor.getColumnIndex("userSort"));
                menuItemsArray[cCount][33] = Integer.toString(cursor.getInt(cursor.getColumnIndex("abstractID")));
                menuItemsArray[cCount][34] = Integer.toString(cursor.getInt(cursor.getColumnIndex("twitterSettingsID")));
                menuItemsArray[cCount][35] = Integer.toString(cursor.getInt(cursor.getColumnIndex("useDocumentTitle")));
                menuItemsArray[cCount][36] = Integer.toString(cursor.getInt(cursor.getColumnIndex("useDocumentAuthor")));
                menuItemsArray[cCount][37] = Integer.toString(cursor.getInt(cursor.getColumnIndex("showOnApp")));
                // menuTimeStart stays text exactly as stored, with no reformatting.
                menuItemsArray[cCount][38] = cursor.getString(cursor.getColumnIndex("menuTimeStart"));
                menuItemsArray[cCount][39] = Integer.toString(cursor.getInt(cursor.getColumnIndex("venueID")));
                // Slot 40 holds AppButtonID. Every branch except the unfiltered -2 one has already
                // excluded 'notificationtop' and 'sponsor' here.
                menuItemsArray[cCount][40] = cursor.getString(cursor.getColumnIndex("AppButtonID"));
                menuItemsArray[cCount][41] = cursor.getString(cursor.getColumnIndex("itemIconImage"));
                menuItemsArray[cCount][42] = cursor.getString(cursor.getColumnIndex("reuseIdentifier"));
                menuItemsArray[cCount][43] = Integer.toString(cursor.getInt(cursor.getColumnIndex("qwID")));
                // The raw comma list is passed on, so callers can apply the same visibility rule
                // themselves.
                menuItemsArray[cCount][44] = cursor.getString(cursor.getColumnIndex("userTypeVisibility"));
                menuItemsArray[cCount][45] = cursor.getString(cursor.getColumnIndex("showTimeType"));
                menuItemsArray[cCount][46] = Integer.toString(cursor.getInt(cursor.getColumnIndex("requireLogin")));
                menuItemsArray[cCount][47] = Integer.toString(cursor.getInt(cursor.getColumnIndex("sessionUsersOnly")));
                menuItemsArray[cCount][48] = Integer.toString(cursor.getInt(cursor.getColumnIndex("mapID")));
                menuItemsArray[cCount][49] = cursor.getString(cursor.getColumnIndex("sessioncode"));
                menuItemsArray[cCount][50] = cursor.getString(cursor.getColumnIndex("sessioncodetag"));

                // Advances the output row in step with the cursor, which works because the array
                // was sized from the same cursor's count.
                cCount++;

            } while (cursor.moveToNext());

        }
        if (cursor != null && !cursor.isClosed()) {cursor.close();}
        return menuItemsArray;

    }


    // Get Menu ID List Items from Page Search
    public String[][] getSearchNavigation(String searchText, Integer eventID) {
        // Returns distinct (pageID, pageType) pairs for event pages reachable from a visible menu
        // item whose title, subtitle or content contains the search text, ordered by session
        // start.
        String selectQuery;
        int delegateID;

        // Escape quotes so the search text stays inside the SQL string literals
        final String safeText = searchText == null ? null : searchText.replace("'", "''");

        // Uses the same "releaseInfo" preference and default of 7 as getNavigationItems, so search
        // visibility matches menu visibility.
        final SharedPreferences sharedPrefs = myContext.getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
        delegateID = sharedPrefs.getInt("delegateID", 7);


        if (delegateID < 4) {
            // The text is wrapped in % on both sides, so it matches anywhere in the field. A null
            // searchText concatenates as "null" and searches for that word. Any % or _ typed by
            // the user still act as LIKE wildcards.
            selectQuery = "SELECT DISTINCT a.pageID, b.pageType FROM menuItems a INNER JOIN pages b ON a.pageID = b.pageID WHERE b.eventID = " + eventID + " AND a.showOnApp = 1 AND (b.pageTitle LIKE '%" + safeText + "%' OR b.pageSubTitle LIKE '%" + safeText + "%' OR b.pageContent LIKE '%" + safeText + "%' ) ORDER BY b.sessionTimeStart ASC;";
        } else {
            // The same delegateID rule applies as in getNavigationItems. Values below 4 see every
            // page, and otherwise userTypeVisibility must list the id or be 0.
            // Results come back ordered by session start.
            selectQuery = "SELECT DISTINCT a.pageID, b.pageType FROM menuItems a INNER JOIN pages b ON a.pageID = b.pageID WHERE b.eventID = " + eventID + " AND a.showOnApp = 1 AND ((',' || REPLACE(a.userTypeVisibility, ' ', '') || ',') LIKE '%," + sharedPrefs.getInt("delegateID", 7) + ",%' OR a.userTypeVisibility = 0) AND (b.pageTitle LIKE '%" + safeText + "%' OR b.pageSubTitle LIKE '%" + safeText + "%' OR b.pageContent LIKE '%" + safeText + "%' ) ORDER BY b.sessionTimeStart ASC;";
        }
        // A page linked from several visible items appears once, because of the DISTINCT on the
        // pair.
        Cursor cursor = myDataBase.rawQuery(selectQuery, null);
        // Column 0 holds the page id as text and column 1 holds the page type.
        String[][] menuItemsArray = (String[][]) Array.newInstance(String.class, cursor.getCount(), 2);
        int cCount = 0;
        if (cursor.moveToFirst()) {
            do{
                menuItemsArray[cCount][0] = Integer.toString(cursor.getInt(cursor.getColumnIndex("pageID")));
                menuItemsArray[cCount][1] = cursor.getString(cursor.getColumnIndex("pageType"));
                cCount++;

             } while (cursor.moveToNext());

        }
        if (cursor != null && !cursor.isClosed()) {cursor.close();}
        return menuItemsArray;

    }


    // Get Bottom Graphic Details
    public String[] getBottomBanner(Integer menuID) {
        // Reads the bottom graphic row or rows for a menu into a fixed four-slot array.
        String selectQuery = "SELECT * FROM bottomGraphics WHERE menuID = " + menuID + ";";
        Cursor cursor = myDataBase.rawQuery(selectQuery, null);
        // Allocated before the query with a fixed size, so a menu with no bottom graphic returns
        // four null slots instead of an empty array.
        String[] bottomGraphicsArray = new String[4];

        if (cursor.moveToFirst()) {
            do{
                // Slots 0 and 1 both receive the filename column, so callers expecting two
                // variants get the same value twice.
                bottomGraphicsArray[0] = cursor.getString(cursor.getColumnIndex("filename"));
                bottomGraphicsArray[1] = cursor.getString(cursor.getColumnIndex("filename"));
                // When several rows match, each pass overwrites all four slots, so the last row
                // wins.
                bottomGraphicsArray[2] = Integer.toString(cursor.getInt(cursor.getColumnIndex("menuID")));
                bottomGraphicsArray[3] = cursor.getString(cursor.getColumnIndex("webURL"));

            }while (cursor.moveToNext());

        }
        // Closes the cursor once the single result has been copied.
        if (cursor != null && !cursor.isClosed()) {cursor.close();}
        return bottomGraphicsArray;
    }


    //Get Pages for Event
    public String[][] getPages(String selectQuery) {
        // Runs SQL supplied whole by the caller, who owns its filter and order. It must select
        // every column named below, for example with SELECT * on pages, because a missing name
        // gives index -1.
        Cursor cursor = myDataBase.rawQuery(selectQuery, null);
        // Each row has 34 slots in the fixed order below, and callers index into it by position.
        String[][] menuItemsArray = (String[][]) Array.newInstance(String.class, cursor.getCount(), 34);
        int cCount = 0;
        if (cursor.moveToFirst()) {
            do{
                menuItemsArray[cCount][0] = Integer.toString(cursor.getInt(cursor.getColumnIndex("pageID")));
                // foreignID and eventsForcePageID are kept as text, unlike pageID in slot 0, which
                // is read as an int.
                menuItemsArray[cCount][1] = cursor.getString(cursor.getColumnIndex("foreignID"));
                menuItemsArray[cCount][2] = cursor.getString(cursor.getColumnIndex("eventsForcePageID"));
                menuItemsArray[cCount][3] = cursor.getString(cursor.getColumnIndex("pageType"));
                menuItemsArray[cCount][4] = cursor.getString(cursor.getColumnIndex("pageTitle"));
                menuItemsArray[cCount][5] = cursor.getString(cursor.getColumnIndex("pageContent"));
                menuItemsArray[cCount][6] = cursor.getString(cursor.getColumnIndex("pageMainImgURL"));
                menuItemsArray[cCount][7] = Integer.toString(cursor.getInt(cursor.getColumnIndex("pageGoogleMap")));
                menuItemsArray[cCount][8] = Integer.toString(cursor.getInt(cursor.getColumnIndex("enableNotes")));
                menuItemsArray[cCount][9] = Integer.toString(cursor.getInt(cursor.getColumnIndex("enableVoting")));
                menuItemsArray[cCount][10] = Integer.toString(cursor.getInt(cursor.getColumnIndex("locationID")));
                // Session start and finish stay as stored strings, in the same form that
                // getNavigationItems compares against.
                menuItemsArray[cCount][11] = cursor.getString(cursor.getColumnIndex("sessionTimeStart"));
                menuItemsArray[cCount][12] = cursor.getString(cursor.getColumnIndex("sessionTimeFinish"));
                menuItemsArray[cCount][13] = Integer.toString(cursor.getInt(cursor.getColumnIndex("enableFeedback")));
                menuItemsArray[cCount][14] = Integer.toString(cursor.getInt(cursor.getColumnIndex("enableQuestion")));
                menuItemsArray[cCount][15] = Integer.toString(cursor.getInt(cursor.getColumnIndex("enableQuestionEmail")));
                menuItemsArray[cCount][16] = Integer.toString(cursor.getInt(cursor.getColumnIndex("addWebsite")));
                menuItemsArray[cCount][17] = cursor.getString(cursor.getColumnIndex("sessionCode"));
                menuItemsArray[cCount][18] = cursor.getString(cursor.getColumnIndex("pageSubTitle"));
                menuItemsArray[cCount][19] = cursor.getString(cursor.getColumnIndex("addWebsiteURL"));
                menuItemsArray[cCount][20] = cursor.getString(cursor.getColumnIndex("feedbackFormURL"));
                menuItemsArray[cCount][21] = Integer.toString(cursor.getInt(cursor.getColumnIndex("closedSession")));
                menuItemsArray[cCount][22] = cursor.getString(cursor.getColumnIndex("votingFormURL"));
                menuItemsArray[cCount][23] = Integer.toString(cursor.getInt(cursor.getColumnIndex("sessionCapacity")));
                menuItemsArray[cCount][24] = Integer.toString(cursor.getInt(cursor.getColumnIndex("showInMyAgenda")));
                menuItemsArray[cCount][25] = cursor.getString(cursor.getColumnIndex("phoneNumber"));
                menuItemsArray[cCount][26] = cursor.getString(cursor.getColumnIndex("twitter"));
                menuItemsArray[cCount][27] = cursor.getString(cursor.getColumnIndex("facebook"));
                menuItemsArray[cCount][28] = cursor.getString(cursor.getColumnIndex("linkedIn"));
                menuItemsArray[cCount][29] = cursor.getString(cursor.getColumnIndex("youtube"));
                menuItemsArray[cCount][30] = Integer.toString(cursor.getInt(cursor.getColumnIndex("showTime")));
                menuItemsArray[cCount][31] = cursor.getString(cursor.getColumnIndex("showTimeType"));
                menuItemsArray[cCount][32] = cursor.getString(cursor.getColumnIndex("sessionContactEmail"));
                menuItemsArray[cCount][33] = Integer.toString(cursor.getInt(cursor.getColumnIndex("eventID")));
                cCount++;
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {cursor.close();}
        return menuItemsArray;
    }


    //Get Users for Event
    public String[][] getUsers(String selectQuery) {
        // Runs caller-supplied SQL against users, or a join returning users columns. The result
        // must include all 50 names read below.
        Cursor cursor = myDataBase.rawQuery(selectQuery, null);
        // Fifty slots per user. Slot 0 holds the numeric id as text, and slots 10 and 15 hold the
        // same URLs that getImageLogoImages and getUserImages collect.
        String[][] dataArray = (String[][]) Array.newInstance(String.class, cursor.getCount(), 50);
        int cCount = 0;
        if (cursor.moveToFirst()) {
            do{
                dataArray[cCount][0] = Integer.toString(cursor.getInt(cursor.getColumnIndex("id")));
                dataArray[cCount][1] = cursor.getString(cursor.getColumnIndex("foreignID"));
                dataArray[cCount][2] = cursor.getString(cursor.getColumnIndex("deviceID"));
                dataArray[cCount][3] = cursor.getString(cursor.getColumnIndex("title"));
                dataArray[cCount][4] = cursor.getString(cursor.getColumnIndex("gender"));
                dataArray[cCount][5] = cursor.getString(cursor.getColumnIndex("email"));
                dataArray[cCount][6] = cursor.getString(cursor.getColumnIndex("firstName"));
                dataArray[cCount][7] = cursor.getString(cursor.getColumnIndex("lastName"));
                dataArray[cCount][8] = cursor.getString(cursor.getColumnIndex("company"));
                dataArray[cCount][9] = cursor.getString(cursor.getColumnIndex("companyDescription"));
                dataArray[cCount][10] = cursor.getString(cursor.getColumnIndex("companylogoURL"));
                dataArray[cCount][11] = cursor.getString(cursor.getColumnIndex("jobTitle"));
                dataArray[cCount][12] = cursor.getString(cursor.getColumnIndex("companyWebsite"));
                dataArray[cCount][13] = cursor.getString(cursor.getColumnIndex("phoneNumber"));
                dataArray[cCount][14] = cursor.getString(cursor.getColumnIndex("workPhoneNumber"));
                dataArray[cCount][15] = cursor.getString(cursor.getColumnIndex("pictureURL"));
                dataArray[cCount][16] = cursor.getString(cursor.getColumnIndex("pictureThumbnailURL"));
                dataArray[cCount][17] = cursor.getString(cursor.getColumnIndex("bannerImgURL"));
                // locationID is read as an int. The map coordinates in slots 37 and 38 stay as
                // text.
                dataArray[cCount][18] = Integer.toString(cursor.getInt(cursor.getColumnIndex("locationID")));
                dataArray[cCount][19] = cursor.getString(cursor.getColumnIndex("aboutMe"));
                dataArray[cCount][20] = cursor.getString(cursor.getColumnIndex("website"));
                dataArray[cCount][21] = cursor.getString(cursor.getColumnIndex("twitter"));
                dataArray[cCount][22] = cursor.getString(cursor.getColumnIndex("facebook"));
                dataArray[cCount][23] = cursor.getString(cursor.getColumnIndex("linkedIn"));
                dataArray[cCount][24] = cursor.getString(cursor.getColumnIndex("youtube"));
                dataArray[cCount][25] = Integer.toString(cursor.getInt(cursor.getColumnIndex("registrationStatus")));
                dataArray[cCount][26] = cursor.getString(cursor.getColumnIndex("addressLine1"));
                dataArray[cCount][27] = cursor.getString(cursor.getColumnIndex("addressLine2"));
                dataArray[cCount][28] = cursor.getString(cursor.getColumnIndex("addressLine3"));
                dataArray[cCount][29] = cursor.getString(cursor.getColumnIndex("town"));
                dataArray[cCount][30] = cursor.getString(cursor.getColumnIndex("postCode"));
                dataArray[cCount][31] = cursor.getString(cursor.getColumnIndex("county"));
                dataArray[cCount][32] = cursor.getString(cursor.getColumnIndex("country"));
                dataArray[cCount][33] = cursor.getString(cursor.getColumnIndex("username"));
                dataArray[cCount][34] = Integer.toString(cursor.getInt(cursor.getColumnIndex("chatDisplay")));
                dataArray[cCount][35] = cursor.getString(cursor.getColumnIndex("customFields"));
                dataArray[cCount][36] = cursor.getString(cursor.getColumnIndex("tweetHandle"));
                dataArray[cCount][37] = cursor.getString(cursor.getColumnIndex("locationX"));
                dataArray[cCount][38] = cursor.getString(cursor.getColumnIndex("locationY"));
                dataArray[cCount][39] = cursor.getString(cursor.getColumnIndex("userAPIKey"));
                dataArray[cCount][40] = cursor.getString(cursor.getColumnIndex("userTags"));
                dataArray[cCount][41] = cursor.getString(cursor.getColumnIndex("reuseIdentifier"));
                dataArray[cCount][42] = Integer.toString(cursor.getInt(cursor.getColumnIndex("allowingSharing")));
                dataArray[cCount][43] = Integer.toString(cursor.getInt(cursor.getColumnIndex("enableBooking")));
                dataArray[cCount][44] = Integer.toString(cursor.getInt(cursor.getColumnIndex("chatEnabled")));
                dataArray[cCount][45] = Integer.toString(cursor.getInt(cursor.getColumnIndex("showEmail")));
                dataArray[cCount][46] = cursor.getString(cursor.getColumnIndex("feedbackFormURL"));
                // role_id, description and display_name come last, in slots 47 to 49. Their names
                // suggest a joined roles table, so the caller's query must supply them.
                dataArray[cCount][47] = Integer.toString(cursor.getInt(cursor.getColumnIndex("role_id")));
                dataArray[cCount][48] = cursor.getString(cursor.getColumnIndex("description"));
                dataArray[cCount][49] = cursor.getString(cursor.getColumnIndex("display_name"));

                cCount++;
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {cursor.close();}
        return dataArray;
    }


    //Get PDFs for Event
    public String[][] getPDF(String selectQuery) {
        // Runs caller-supplied SQL over abstract documents. It must return all 21 names below, or
        // getColumnIndex yields -1 for the missing one.
        Cursor cursor = myDataBase.rawQuery(selectQuery, null);
        // Slot 4 holds internalURL, the same value getAbstractPDFs lists per event.
        String[][] dataArray = (String[][]) Array.newInstance(String.class, cursor.getCount(), 21);
        int cCount = 0;
        if (cursor.moveToFirst()) {
            do{
                dataArray[cCount][0] = Integer.toString(cursor.getInt(cursor.getColumnIndex("abstractID")));
                dataArray[cCount][1] = cursor.getString(cursor.getColumnIndex("abstractAuthor"));
                dataArray[cCount][2] = cursor.getString(cursor.getColumnIndex("abstractTitle"));
                dataArray[cCount][3] = cursor.getString(cursor.getColumnIndex("abstractContent"));
                dataArray[cCount][4] = cursor.getString(cursor.getColumnIndex("internalURL"));
                dataArray[cCount][5] = cursor.getString(cursor.getColumnIndex("abstractIcon"));
                dataArray[cCount][6] = cursor.getString(cursor.getColumnIndex("externalURL"));
                dataArray[cCount][7] = cursor.getString(cursor.getColumnIndex("abstractSearchOne"));
                dataArray[cCount][8] = cursor.getString(cursor.getColumnIndex("abstractSearchTwo"));
                // myBriefcase and allowingSharing are flags stored as "0"/"1" text.
                dataArray[cCount][9] = Integer.toString(cursor.getInt(cursor.getColumnIndex("myBriefcase")));
                dataArray[cCount][10] = Integer.toString(cursor.getInt(cursor.getColumnIndex("allowingSharing")));
                dataArray[cCount][11] = Integer.toString(cursor.getInt(cursor.getColumnIndex("abstractPageOrder")));
                dataArray[cCount][12] = Integer.toString(cursor.getInt(cursor.getColumnIndex("eventID")));
                dataArray[cCount][13] = cursor.getString(cursor.getColumnIndex("abstractDescription"));
                dataArray[cCount][14] = cursor.getString(cursor.getColumnIndex("abstractType"));
                dataArray[cCount][15] = cursor.getString(cursor.getColumnIndex("abstractTags"));
                dataArray[cCount][16] = cursor.getString(cursor.getColumnIndex("reuseIdentifier"));
                dataArray[cCount][17] = cursor.getString(cursor.getColumnIndex("abstractSubTitle"));
                dataArray[cCount][18] = cursor.getString(cursor.getColumnIndex("oralNumber"));
                dataArray[cCount][19] = cursor.getString(cursor.getColumnIndex("posterNumber"));
                dataArray[cCount][20] = Integer.toString(cursor.getInt(cursor.getColumnIndex("requireLogin")));

                cCount++;
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {cursor.close();}
        return dataArray;
    }


    //Get Language Settings (first row only)
    public String[] getLanguage(Integer eventID) {
        // Loads one event's interface strings into fixed positions that callers read by index.
        String[] langArray ;

        // SELECT * means the row must contain every column named below.
        String selectQuery = "SELECT * FROM languageSettings WHERE eventID = " + eventID + ";";
        Cursor langCursor = myDataBase.rawQuery(selectQuery, null);

        // Allocated at 91 slots whether or not a row exists, so an event without language settings
        // yields 91 nulls.
        langArray = new String[91];

        // Reads only the first row. Any further rows for the same event are ignored.
        if (langCursor.moveToFirst()) {
            langArray[ 0] = langCursor.getString(langCursor.getColumnIndex("addANote"));
            langArray[ 1] = langCursor.getString(langCursor.getColumnIndex("addString"));
            langArray[ 2] = langCursor.getString(langCursor.getColumnIndex("AddToMyAgenda"));
            langArray[ 3] = langCursor.getString(langCursor.getColumnIndex("AddToContacts"));

            langArray[ 4] = langCursor.getString(langCursor.getColumnIndex("AddToBriefcase"));
            langArray[ 5] = langCursor.getString(langCursor.getColumnIndex("Back"));
            langArray[ 6] = langCursor.getString(langCursor.getColumnIndex("Next"));
            langArray[ 7] = langCursor.getString(langCursor.getColumnIndex("Edit"));

            langArray[ 8] = langCursor.getString(langCursor.getColumnIndex("Call"));
            langArray[ 9] = langCursor.getString(langCursor.getColumnIndex("Cancel"));
            langArray[10] = langCursor.getString(langCursor.getColumnIndex("DeleteString"));
            langArray[11] = langCursor.getString(langCursor.getColumnIndex("Done"));

            langArray[12] = langCursor.getString(langCursor.getColumnIndex("Email"));
            langArray[13] = langCursor.getString(langCursor.getColumnIndex("Save"));
            langArray[14] = langCursor.getString(langCursor.getColumnIndex("Search"));
            langArray[15] = langCursor.getString(langCursor.getColumnIndex("Submit"));

            langArray[16] = langCursor.getString(langCursor.getColumnIndex("Send"));
            langArray[17] = langCursor.getString(langCursor.getColumnIndex("print"));
            langArray[18] = langCursor.getString(langCursor.getColumnIndex("ViewMap"));
            langArray[19] = langCursor.getString(langCursor.getColumnIndex("ViewBriefcase"));

            langArray[20] = langCursor.getString(langCursor.getColumnIndex("ViewAllMessages"));
            langArray[21] = langCursor.getString(langCursor.getColumnIndex("ViewAllContacts"));
            langArray[22] = langCursor.getString(langCursor.getColumnIndex("ViewAll"));
            langArray[23] = langCursor.getString(langCursor.getColumnIndex("View"));

            langArray[24] = langCursor.getString(langCursor.getColumnIndex("WelcomeLoadingData"));
            langArray[25] = langCursor.getString(langCursor.getColumnIndex("SelectTheDay"));
            langArray[26] = langCursor.getString(langCursor.getColumnIndex("SelectChosenSession"));


            langArray[27] = langCursor.getString(langCursor.getColumnIndex("Login"));
            langArray[28] = langCursor.getString(langCursor.getColumnIndex("OK"));
            langArray[29] = langCursor.getString(langCursor.getColumnIndex("Help"));
            // Slot 30 reads the same Cancel column as slot 9, so both positions always hold the
            // same text.
            langArray[30] = langCursor.getString(langCursor.getColumnIndex("Cancel"));

            langArray[31] = langCursor.getString(langCursor.getColumnIndex("MyAgenda"));
            langArray[32] = langCursor.getString(langCursor.getColumnIndex("AddAgenda"));
            langArray[33] = langCursor.getString(langCursor.getColumnIndex("RemoveAgenda"));

            langArray[34] = langCursor.getString(langCursor.getColumnIndex("Question"));
            langArray[35] = langCursor.getString(langCursor.getColumnIndex("Qname"));
            langArray[36] = langCursor.getString(langCursor.getColumnIndex("Qcomp"));
            langArray[37] = langCursor.getString(langCursor.getColumnIndex("Qquestin"));
            langArray[38] = langCursor.getString(langCursor.getColumnIndex("Qerror"));
            langArray[39] = langCursor.getString(langCursor.getColumnIndex("QerrorText"));


            langArray[40] = langCursor.getString(langCursor.getColumnIndex("myAgendaVoting"));
            langArray[41] = langCursor.getString(langCursor.getColumnIndex("myAgendaFeedback"));
            langArray[42] = langCursor.getString(langCursor.getColumnIndex("myAgendaQuestion"));
            // Slots 43 to 46 hold the login help and error texts, consecutive so callers can read
            // them as a block.
            langArray[43] = langCursor.getString((langCursor.getColumnIndex("loginHelpTitle")));
            langArray[44] = langCursor.getString(langCursor.getColumnIndex("loginHelpText"));
            langArray[45] = langCursor.getString(langCursor.getColumnIndex("loginError"));
            langArray[46] = langCursor.getString(langCursor.getColumnIndex("loginErrorText"));

            langArray[47] = langCursor.getString(langCursor.getColumnIndex("submissionSuccessHeader"));
            langArray[48] = langCursor.getString(langCursor.getColumnIndex("submissionSuccessQuestion"));

            langArray[49] = langCursor.getString(langCursor.getColumnIndex("saveDocumentTitle"));
            langArray[50] = langCursor.getString(langCursor.getColumnIndex("documentSaved"));
            langArray[51] = langCursor.getString(langCursor.getColumnIndex("documentRemoved"));
            langArray[52] = langCursor.getString(langCursor.getColumnIndex("documentExists"));
            langArray[53] = langCursor.getString(langCursor.getColumnIndex("furtherDocOptions"));

            langArray[54] = langCursor.getString(langCursor.getColumnIndex("DeviceCalendarUpdated"));

            langArray[55] = langCursor.getString(langCursor.getColumnIndex("SelectTheForm"));

            langArray[56] = langCursor.getString(langCursor.getColumnIndex("SearchCategorySpeaker"));
            langArray[57] = langCursor.getString(langCursor.getColumnIndex("SearchCategorySponsors"));

            langArray[58] = langCursor.getString(langCursor.getColumnIndex("SearchResultsFor"));

            langArray[59] = langCursor.getString(langCursor.getColumnIndex("notesDocs"));
            langArray[60] = langCursor.getString(langCursor.getColumnIndex("notesProgram"));
            langArray[61] = langCursor.getString(langCursor.getColumnIndex("notesGeneral"));
            langArray[62] = langCursor.getString(langCursor.getColumnIndex("sendNotes"));
            langArray[63] = langCursor.getString(langCursor.getColumnIndex("sendNotesText"));

            langArray[64] = langCursor.getString(langCursor.getColumnIndex("noInternetText"));

            langArray[65] = langCursor.getString(langCursor.getColumnIndex("submissionSuccessNotes"));
            langArray[66] = langCursor.getString(langCursor.getColumnIndex("submissionSuccessDocs"));

            langArray[67] = langCursor.getString(langCursor.getColumnIndex("submissionErrorQuestion"));
            langArray[68] = langCursor.getString(langCursor.getColumnIndex("submissionErrorHeader"));

            langArray[69] = langCursor.getString(langCursor.getColumnIndex("noNotes"));
            langArray[70] = langCursor.getString(langCursor.getColumnIndex("saveError"));
            langArray[71] = langCursor.getString(langCursor.getColumnIndex("noteNotSaved"));
            langArray[72] = langCursor.getString(langCursor.getColumnIndex("noteSaveError"));
            langArray[73] = langCursor.getString(langCursor.getColumnIndex("noteSaveSuccess"));
            langArray[74] = langCursor.getString(langCursor.getColumnIndex("enterNote"));

            langArray[75] = langCursor.getString(langCursor.getColumnIndex("sendDocuments"));
            langArray[76] = langCursor.getString(langCursor.getColumnIndex("sendDocumentsText"));

            langArray[77] = langCursor.getString(langCursor.getColumnIndex("savedDocumentsHeader"));
            langArray[78] = langCursor.getString(langCursor.getColumnIndex("savedDocumentsInfo"));

            langArray[79] = langCursor.getString(langCursor.getColumnIndex("searchResults"));
            langArray[80] = langCursor.getString(langCursor.getColumnIndex("allDocuments"));

            langArray[81] = langCursor.getString(langCursor.getColumnIndex("selfieAlreadySubmitted"));
            langArray[82] = langCursor.getString(langCursor.getColumnIndex("selfieAlreadySubmittedText"));
            langArray[83] = langCursor.getString(langCursor.getColumnIndex("selfieError"));
            langArray[84] = langCursor.getString(langCursor.getColumnIndex("selfieErrorText"));

            langArray[85] = langCursor.getString(langCursor.getColumnIndex("selectSession"));

            langArray[86] = langCursor.getString(langCursor.getColumnIndex("noEmailAccountFound"));
            langArray[87] = langCursor.getString(langCursor.getColumnIndex("profiles"));
            langArray[88] = langCursor.getString(langCursor.getColumnIndex("relateddocs"));
            langArray[89] = langCursor.getString(langCursor.getColumnIndex("relatedcontent"));
            // Qemail is placed last at 90, after the other question labels at 34 to 39, so
            // existing positions keep their meaning.
            langArray[90] = langCursor.getString(langCursor.getColumnIndex("Qemail"));
        }
        if (langCursor != null && !langCursor.isClosed()) { langCursor.close(); }
        return langArray;
    }


    //------- Notifications -----------

    //Get all Notifications for the event and user, newest first
    public String[][] getNotificationsAll(Integer eventID, Integer userID) {
        // First source: notifications broadcast to all devices or all event users, filtered by
        // event only.
        final String selectQuery = "SELECT a.* FROM notifications a WHERE (allDeviceTokens = 1 OR allEventTokensUserID = 1) AND eventID = " + eventID + " ORDER BY sendDateTime DESC;";
        final Cursor cursor = myDataBase.rawQuery(selectQuery, null);
        // Running total of rows across all three queries, used to size one combined array.
        int totalNumber = cursor.getCount();

        // Second source: notifications sent to this user through notificationsToUsers.
        final String selectQueryUser = "SELECT a.* FROM notifications a INNER JOIN notificationsToUsers b ON a.notificationID = b.notificationID WHERE b.userID = " + userID + " AND a.eventID = " + eventID + " ORDER BY a.sendDateTime DESC;";
        final Cursor cursorUser = myDataBase.rawQuery(selectQueryUser, null);
        totalNumber = totalNumber + cursorUser.getCount();

        // Third source: notifications sent to sessions, meaning pages that this user attends
        // through attendiesToPages.
        final String selectQuerySession = "SELECT a.* FROM notifications a INNER JOIN notificationsToSessions b ON a.notificationID = b.notificationID INNER JOIN attendiesToPages c ON b.pageID = c.pageID WHERE c.userID = " + userID + " AND a.eventID = " + eventID + " ORDER BY a.sendDateTime DESC;";
        final Cursor cursorSession = myDataBase.rawQuery(selectQuerySession, null);
        totalNumber = totalNumber + cursorSession.getCount();

        // Sized to the sum of the three counts, so the three copy loops together fill it exactly.
        // A notification found by more than one query appears once per match.
        String[][] notesArray = (String[][]) Array.newInstance(String.class, totalNumber, 10);

        int cCount = 0;
        // Fills broadcast rows first, then user rows, then session rows, continuing the same
        // cCount so each block follows the previous one.
        if (cursor.moveToFirst()) {
            do{
                notesArray[cCount][0] = Integer.toString(cursor.getInt(cursor.getColumnIndex("notificationID")));
                notesArray[cCount][1] = cursor.getString(cursor.getColumnIndex("message"));
                notesArray[cCount][2] = cursor.getString(cursor.getColumnIndex("title"));
                notesArray[cCount][3] = Integer.toString(cursor.getInt(cursor.getColumnIndex("eventID")));
                notesArray[cCount][4] = cursor.getString(cursor.getColumnIndex("sendDateTime"));
                notesArray[cCount][5] = Integer.toString(cursor.getInt(cursor.getColumnIndex("allDeviceTokens")));
                notesArray[cCount][6] = Integer.toString(cursor.getInt(cursor.getColumnIndex("allEventTokensUserID")));
                notesArray[cCount][7] = Integer.toString(cursor.getInt(cursor.getColumnIndex("userID")));
                notesArray[cCount][8] = Integer.toString(cursor.getInt(cursor.getColumnIndex("pageID")));
                notesArray[cCount][9] = Integer.toString(cursor.getInt(cursor.getColumnIndex("feedbackFormID")));
                cCount++;

            } while (cursor.moveToNext());

        }
        // Copies the same ten columns in the same slot order as the first loop, so rows from all
        // three sources have one shape.
        if (cursorUser.moveToFirst()) {
            do{
                notesArray[cCount][0] = Integer.toString(cursorUser.getInt(cursorUser.getColumnIndex("notificationID")));
                notesArray[cCount][1] = cursorUser.getString(cursorUser.getColumnIndex("message"));
                notesArray[cCount][2] = cursorUser.getString(cursorUser.getColumnIndex("title"));
                notesArray[cCount][3] = Integer.toString(cursorUser.getInt(cursorUser.getColumnIndex("eventID")));
                notesArray[cCount][4] = cursorUser.getString(cursorUser.getColumnIndex("sendDateTime"));
                notesArray[cCount][5] = Integer.toString(cursorUser.getInt(cursorUser.getColumnIndex("allDeviceTokens")));
                notesArray[cCount][6] = Integer.toString(cursorUser.getInt(cursorUser.getColumnIndex("allEventTokensUserID")));
                notesArray[cCount][7] = Integer.toString(cursorUser.getInt(cursorUser.getColumnIndex("userID")));
                notesArray[cCount][8] = Integer.toString(cursorUser.getInt(cursorUser.getColumnIndex("pageID")));
                notesArray[cCount][9] = Integer.toString(cursorUser.getInt(cursorUser.getColumnIndex("feedbackFormID")));
                cCount++;

            } while (cursorUser.moveToNext());

        }
        // Uses the session-join cursor. Because the query selects only a.*, the columns read are
        // the notification's own.
        if (cursorSession.moveToFirst()) {
            do{
                notesArray[cCount][0] = Integer.toString(cursorSession.getInt(cursorSession.getColumnIndex("notificationID")));
                notesArray[cCount][1] = cursorSession.getString(cursorSession.getColumnIndex("message"));
                notesArray[cCount][2] = cursorSession.getString(cursorSession.getColumnIndex("title"));
                notesArray[cCount][3] = Integer.toString(cursorSession.getInt(cursorSession.getColumnIndex("eventID")));
                notesArray[cCount][4] = cursorSession.getString(cursorSession.getColumnIndex("sendDateTime"));
                notesArray[cCount][5] = Integer.toString(cursorSession.getInt(cursorSession.getColumnIndex("allDeviceTokens")));
                notesArray[cCount][6] = Integer.toString(cursorSession.getInt(cursorSession.getColumnIndex("allEventTokensUserID")));
                notesArray[cCount][7] = Integer.toString(cursorSession.getInt(cursorSession.getColumnIndex("userID")));
                notesArray[cCount][8] = Integer.toString(cursorSession.getInt(cursorSession.getColumnIndex("pageID")));
                notesArray[cCount][9] = Integer.toString(cursorSession.getInt(cursorSession.getColumnIndex("feedbackFormID")));
                cCount++;

            } while (cursorSession.moveToNext());

        }

        // All three cursors stay open until every copy loop finishes, and then each is closed.
        if ( cursor != null && !cursor.isClosed()){ cursor.close(); }
        if (cursorUser != null && !cursorUser.isClosed()) { cursorUser.close(); }
        if ( cursorSession != null && !cursorSession.isClosed()){cursorSession.close(); }

        // The per-query ORDER BY clauses only order each block, so this sort merges the three
        // blocks into one list.
        Arrays.sort(notesArray, new Comparator<String[]>() {
            @Override
            public int compare(final String[] entry1, final String[] entry2) {
                final String time1 = entry1[4];
                final String time2 = entry2[4];
                // Compares sendDateTime strings in reverse, giving descending text order. For
                // fixed-width year-first timestamps this means newest first, for example
                // "2021-05-02 10:00:00" before "2021-05-01 18:00:00".
                return time2.compareTo(time1);
            }
        });

        return notesArray;
    }


    //Get Notifications
    public String[][] getNotifications(String selectQuery) {
        // Caller-supplied SQL must return the same ten notification columns as
        // getNotificationsAll. The rows keep the query's own order, with no re-sorting.
        final Cursor cursor = myDataBase.rawQuery(selectQuery, null);
        // Each row uses the same ten-slot layout as getNotificationsAll, so callers can handle
        // either result the same way.
        String[][] notesArray = (String[][]) Array.newInstance(String.class, cursor.getCount(), 10);
        int cCount = 0;
        if (cursor.moveToFirst()) {
            do{
                notesArray[cCount][0] = Integer.toString(cursor.getInt(cursor.getColumnIndex("notificationID")));
                notesArray[cCount][1] = cursor.getString(cursor.getColumnIndex("message"));
                notesArray[cCount][2] = cursor.getString(cursor.getColumnIndex("title"));
                notesArray[cCount][3] = Integer.toString(cursor.getInt(cursor.getColumnIndex("eventID")));
                notesArray[cCount][4] = cursor.getString(cursor.getColumnIndex("sendDateTime"));
                notesArray[cCount][5] = Integer.toString(cursor.getInt(cursor.getColumnIndex("allDeviceTokens")));
                notesArray[cCount][6] = Integer.toString(cursor.getInt(cursor.getColumnIndex("allEventTokensUserID")));
                notesArray[cCount][7] = Integer.toString(cursor.getInt(cursor.getColumnIndex("userID")));
                notesArray[cCount][8] = Integer.toString(cursor.getInt(cursor.getColumnIndex("pageID")));
                notesArray[cCount][9] = Integer.toString(cursor.getInt(cursor.getColumnIndex("feedbackFormID")));
                cCount++;

            } while (cursor.moveToNext());

        }

        if ( cursor != null && !cursor.isClosed() ) { cursor.close(); }

        return notesArray;
    }


    // Get Events List placing the most recent events first
    public String[][] getEvents(final Integer userID) {
        // Lists active events (eventStatus = 1), newest start first. A userID of 0 means all
        // active events, and any other value means only events linked to that user.
        final String eventQuery;

        // Integer compared with an int literal unboxes, so 0 selects the unfiltered query.
        if (userID == 0) {
            eventQuery = "SELECT * FROM events WHERE eventStatus = 1 ORDER BY eventStartDateTime DESC;";
        } else{
            // A user linked to the same event twice in usersToEvents gets that event twice, since
            // there is no DISTINCT.
            eventQuery = "SELECT a.* FROM events a INNER JOIN usersToEvents b ON a.eventID = b.eventID  WHERE a.eventStatus = 1 AND b.userID = " + userID + " ORDER BY a.eventStartDateTime DESC;";
        }

        final Cursor cursorEvents = myDataBase.rawQuery(eventQuery, null);
        // Twelve slots per event, all read as strings, including the numeric eventID in slot 3.
        String[][] eventsArray = (String[][]) Array.newInstance(String.class, cursorEvents.getCount(), 12);
        int cCount = 0;
        if (cursorEvents.moveToFirst()) {
            do{
                eventsArray[cCount][0] = cursorEvents.getString(cursorEvents.getColumnIndex("eventName"));
                eventsArray[cCount][1] = cursorEvents.getString(cursorEvents.getColumnIndex("eventShortDescription"));
                eventsArray[cCount][2] = cursorEvents.getString(cursorEvents.getColumnIndex("eventLinkedIn"));
                // eventID is read with getString, so callers receive the id as text and parse it
                // when they need the number.
                eventsArray[cCount][3] = cursorEvents.getString(cursorEvents.getColumnIndex("eventID"));
                eventsArray[cCount][4] = cursorEvents.getString(cursorEvents.getColumnIndex("appID"));
                eventsArray[cCount][5] = cursorEvents.getString(cursorEvents.getColumnIndex("eventStartDateTime"));
                eventsArray[cCount][6] = cursorEvents.getString(cursorEvents.getColumnIndex("eventEndDateTime"));
                eventsArray[cCount][7] = cursorEvents.getString(cursorEvents.getColumnIndex("eventHoldingURL"));
                eventsArray[cCount][8] = cursorEvents.getString(cursorEvents.getColumnIndex("eventAPIKey"));
                eventsArray[cCount][9] = cursorEvents.getString(cursorEvents.getColumnIndex("eventIcon"));
                // Slot 10 carries eventsForceID, alongside the API key and icon in slots 8 and 9.
                eventsArray[cCount][10] = cursorEvents.getString(cursorEvents.getColumnIndex("eventsForceID"));
                eventsArray[cCount][11] = cursorEvents.getString(cursorEvents.getColumnIndex("welcomeMessage"));

                cCount++;

            } while (cursorEvents.moveToNext());

        }
        // Closes the cursor after the last row is copied and returns the array, which is
        // zero-length when no events match.
        if (cursorEvents != null && !cursorEvents.isClosed()) { cursorEvents.close(); }

        return eventsArray;
    }

}
