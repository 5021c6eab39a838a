/*
 * Reads content from a prebuilt SQLite file, opened by its full path, and returns it as plain
 * String arrays, or single Strings, for the rest of the app. The constructor records the folder
 * and openDataBase opens the file into the shared myDataBase handle. Most query methods then run
 * one raw SQL string, size their result from the cursor's row count, copy each row's columns into
 * fixed array slots, and close the cursor before returning. Several methods choose their query by
 * screen width (over 1450 pixels) or by the delegateID stored in the releaseInfo preferences,
 * which adds a userTypeVisibility filter. close releases the handle.
 */
package lib.dem.conference2012.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.DisplayMetrics;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/** Database Helper
 */
public class DatabaseHelper extends SQLiteOpenHelper{
 
	//Folder path of the database file, set by the constructor
    private static String DB_PATH = ""; 
    //DB filename
 	private static String DB_NAME = "database-download.sqlite";
 
    /**
     * Handle that every query method reads through. It stays null until openDataBase runs, so any
     * query called before that throws a NullPointerException at rawQuery.
     */
    private SQLiteDatabase myDataBase; 
    /**
     * Used for two things only: the display metrics behind the width-dependent queries, and the
     * releaseInfo preferences that decide whether the delegate visibility filter applies.
     */
    private final Context myContext;
 
    /**
     * strPath must be a folder ending in a separator, because openDataBase joins it to DB_NAME
     * with no separator of its own.
     */
    public DatabaseHelper(Context context, String strPath) {
    	// Passes DB_NAME and version 1 to SQLiteOpenHelper. The queries never go through the
    	// helper's own database getters, because they use the handle opened by path in
    	// openDataBase.
    	super(context, DB_NAME, null, 1);
        this.myContext = context;
        // DB_PATH is static, so this assignment changes the path for every instance: a second
        // helper built with another path redirects the next openDataBase call on the first one
        // too. Example: "/x/db/" opens "/x/db/database-download.sqlite", while "/x/db" would open
        // "/x/dbdatabase-download.sqlite".
        DatabaseHelper.DB_PATH = strPath;
    }
    
    /** SQLiteOpenHelper's onCreate method
     * @param db - SQLiteDatabase
     */
    @Override
 	public void onCreate(SQLiteDatabase db) {

 	}
    
    /** SQLiteOpenHelper's onUpgrade method
     * @param db - SQLiteDatabase
     * @param oldVersion - int
     * @param newVersion - int
     */
    @Override
 	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
 
 	}
 
    /** Performs the opening of the SQLiteDatabase object
     */
    public void openDataBase() throws SQLException{
    	// Opens the file by full path for reading and writing. NO_LOCALIZED_COLLATORS skips
    	// setting up the locale collator, so the file needs no android_metadata table. A missing
    	// or unreadable file raises an SQLiteException, a subclass of the declared SQLException.
    	// Call this once before any query method; calling it again replaces the handle without
    	// closing the earlier one.
    	myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }
 
    /** Performs the closing of the SQLiteDatabase object
     */
    @Override
	public synchronized void close() {
    	    // The null check lets close run without error when openDataBase was never called or
    	    // threw before it assigned the handle.
    	    if(myDataBase != null) {
    		    // After this, any query method fails until openDataBase is called again.
    		    myDataBase.close();
    	    }
    	    // super.close releases any database the base helper opened itself, which is a
    	    // different object from myDataBase.
    	    super.close();
	}
    
    /** Get an array of user images
     * @param eventID - Integer
     * @return array of user images
     */
    public String[] getUserImages(Integer eventID) {
    	// Joins users to usersToEvents, so only users linked to eventID are returned. A user
    	// linked twice to the same event appears twice. eventID is concatenated as text, so a null
    	// Integer becomes the literal null in the WHERE clause, which SQLite never treats as equal
    	// and so matches no rows.
    	String strSQL = "SELECT a.pictureURL FROM users a " +
    					"INNER JOIN usersToEvents b ON a.id = b.userID " +
    					"WHERE b.eventID = " + eventID + ";";
    	//Result array
    	String[] imgsURLs;
    	//Run the query
    	Cursor dbCursor = myDataBase.rawQuery(strSQL, null);
    	//Array length is set to the number of rows
    	imgsURLs = new String[dbCursor.getCount()];
    	//Query result col set to query's column
        int qryColPictureURL = dbCursor.getColumnIndex("pictureURL");
        // moveToFirst returns false on an empty result, which leaves the zero-length array from
        // getCount. Otherwise i walks the rows in cursor order and fills exactly getCount slots,
        // so no slot stays unset.
        if (dbCursor.moveToFirst()) {
            // The counter lives inside the if, because it is only needed when at least one row
            // exists.
            int i = 0;
    		do {
    			//Get pictureURL value
    			imgsURLs[i] = dbCursor.getString(qryColPictureURL);
    			// After the last row i equals the array length; moveToNext then returns false and
    			// ends the loop.
    			i = i+1;
    		} while(dbCursor.moveToNext());
    	}
        // Closing before returning means callers hold only the array, with no cursor left open.
        if (dbCursor != null && !dbCursor.isClosed()) {
        	dbCursor.close();
        }
        // Entries keep the URL text exactly as stored; a NULL pictureURL comes back as a null
        // entry, not an empty string.
        return imgsURLs;
    }
    
    /** Get an array of PDF
     * @param eventID - Integer
     * @return array of PDF
     */
    public String[] getAbstractPDFs(Integer eventID) {
    	// Same copy pattern as getUserImages, applied to the abstracts table. Each abstract row of
    	// the event gives one entry, in whatever order SQLite returns, since the query has no
    	// ORDER BY.
    	String strSQL = "SELECT internalURL FROM abstracts WHERE eventID = " + eventID + ";";
    	//Result array
    	String[] pdfs;
    	//Run the query
    	Cursor dbCursor = myDataBase.rawQuery(strSQL, null);
    	//Array length is set to the number of rows
    	pdfs = new String[dbCursor.getCount()];
    	//Query result col set to query's column
        int qryColInternalURL = dbCursor.getColumnIndex("internalURL");
        // Zero abstracts give a zero-length array rather than null, so callers can loop over the
        // result without a null check.
        if (dbCursor.moveToFirst()) {
            int i = 0;
    		do {
    			//Get internalURL value
    			pdfs[i] = dbCursor.getString(qryColInternalURL);
    			i = i+1;
    		} while(dbCursor.moveToNext());
    	}
        if (dbCursor != null && !dbCursor.isClosed()) {
        	dbCursor.close();
        }
        return pdfs;
    }
    
    /** Get item images
     * @param eventID - Integer
     * @return array of item images
     */
    public String[] getItemImages(Integer eventID) {
    	// Follows each menuItem through its menu to the event, so an item appears once for every
    	// menus row that shares its menuID and belongs to the event.
    	String strSQL = "SELECT a.itemImage FROM menuItems a " +
    					"INNER JOIN menus b ON a.menuID = b.menuID " +
    					"WHERE b.eventID = " + eventID + ";";
    	//Result array
    	String[] itms;
    	//Run the query
    	Cursor dbCursor = myDataBase.rawQuery(strSQL, null);
    	//Array length is set to the number of rows
    	itms = new String[dbCursor.getCount()];
    	//Query result col set to query's column
        int qryColItemImage = dbCursor.getColumnIndex("itemImage");
        // A NULL itemImage becomes a null entry, so the array can hold nulls between real paths.
        if (dbCursor.moveToFirst()) {
            int i = 0;
    		do {
    			//Get itemImage value
    			itms[i] = dbCursor.getString(qryColItemImage);
    			i = i+1;
    		} while(dbCursor.moveToNext());
    	}
        if (dbCursor != null && !dbCursor.isClosed()) {
        	dbCursor.close();
        }
        return itms;
    }
    
    /** Get an array of sponsor logos
     * @param eventID - Integer
     * @return array of sponsor logos
     */
    public String[] getImageLogoImages(Integer eventID) {
    	// Same join as getUserImages but reads companylogoURL. Neither query has an ORDER BY, so
    	// callers cannot rely on this array lining up with getUserImages entry for entry.
    	String strSQL = "SELECT a.companylogoURL FROM users a " +
    					"INNER JOIN usersToEvents b ON a.id = b.userID " +
    					"WHERE b.eventID = " + eventID + ";";
    	//Result array
    	String[] imgsLogos;
    	//Run the query
    	Cursor dbCursor = myDataBase.rawQuery(strSQL, null);
    	//Array length is set to the number of rows
    	imgsLogos = new String[dbCursor.getCount()];
    	//Query result col set to query's column
        int qryColComanyLogoURL = dbCursor.getColumnIndex("companylogoURL");
        // Users without a logo still take a slot, holding null, because every joined row is
        // copied.
        if (dbCursor.moveToFirst()) {
            int i = 0;
    		do {
    			//Get companylogoURL value
    			imgsLogos[i] = dbCursor.getString(qryColComanyLogoURL);
    			i = i+1;
    		} while(dbCursor.moveToNext());
    	}
        if (dbCursor != null && !dbCursor.isClosed()) {
        	dbCursor.close();
        }
        return imgsLogos;
    }
    
    /** Get an array of item icons
     * @param eventID - Integer
     * @return array of item icons
     */
    public String[] getItemIconImages(Integer eventID) {
    	// Same join as getItemImages, reading the itemIconImage column instead of itemImage.
    	String strSQL = "SELECT a.itemIconImage FROM menuItems a " +
    					"INNER JOIN menus b ON a.menuID = b.menuID " +
    					"WHERE b.eventID = " + eventID + ";";
    	//Result array
    	String[] itmIcons;
    	//Run the query
    	Cursor dbCursor = myDataBase.rawQuery(strSQL, null);
    	//Array length is set to the number of rows
    	itmIcons = new String[dbCursor.getCount()];
    	//Query result col set to query's column
        int qryColItemIconImage = dbCursor.getColumnIndex("itemIconImage");
        // One slot per joined row, so an icon shared by two items is listed twice.
        if (dbCursor.moveToFirst()) {
            int i = 0;
    		do {
    			//Get itemIconImage value
    			itmIcons[i] = dbCursor.getString(qryColItemIconImage);
    			i = i+1;
    		} while(dbCursor.moveToNext());
    	}
        if (dbCursor != null && !dbCursor.isClosed()) {
        	dbCursor.close();
        }
        return itmIcons;
    }
    
    /** Get page images
     * @param eventID - Integer
     * @return array of page images
     */
    public String[] getPageImages(Integer eventID) {
    	// Reads the main image URL of each page of the event, one entry per page; pages with no
    	// image give null entries.
    	String strSQL = "SELECT pageMainImgURL FROM pages WHERE eventID = " + eventID + ";";
    	//Result array
    	String[] pages;
    	//Run the query
    	Cursor dbCursor = myDataBase.rawQuery(strSQL, null);
    	//Array length is set to the number of rows
    	pages = new String[dbCursor.getCount()];
    	//Query result col set to query's column
        int qryColPageMainImgURL = dbCursor.getColumnIndex("pageMainImgURL");
        // The result length equals the number of pages of the event, 0 when the event has none.
        if (dbCursor.moveToFirst()) {
            int i = 0;
    		do {
    			//Get pageMainImgURL value
    			pages[i] = dbCursor.getString(qryColPageMainImgURL);
    			i = i+1;
    		} while(dbCursor.moveToNext());
    	}
        if (dbCursor != null && !dbCursor.isClosed()) {
        	dbCursor.close();
        }
        return pages;
    }
    
    /** Get image URL for App background
     * @return background image URL
     */
    public String getAppBackground() {
    	// Starts empty and is only replaced when the join returns at least one row, so callers get
    	// "" when no app row links to a sponsor graphic.
    	String strURL = "";
    	//Detect device type and screen pixels
    	DisplayMetrics dm = myContext.getResources().getDisplayMetrics();
    	String strSQL = "";
  		// A width over 1450 pixels selects the ipadPro column, anything else the iphone5 column: a
  		// widthPixels of 1536 picks ipadProGraphicURL, while 1080 or exactly 1450 picks
  		// iphone5GraphicURL. The query has no WHERE, so it joins every apps row to its sponsor
  		// graphic.
  		if (dm.widthPixels > 1450) {
  			strSQL = "SELECT a.ipadProGraphicURL FROM  " +
  					"sponsorGraphics a INNER JOIN apps b ON a.sponsorGraphicID = b.sponsorGraphicID;";
  		} else {
			strSQL = "SELECT a.iphone5GraphicURL FROM " +
					"sponsorGraphics a INNER JOIN apps b ON a.sponsorGraphicID = b.sponsorGraphicID ;";
		}
  		//Run the query
    	Cursor dbCursor = myDataBase.rawQuery(strSQL, null);
    	//Query result col set to query's column
    	if (dm.widthPixels > 1450) {
    		// The width test is repeated so that the column read matches the query built above.
    		// Both tests must stay identical; otherwise getColumnIndex returns -1 for a column the
    		// query never selected.
    		int qryColIpadProGraphicURL = dbCursor.getColumnIndex("ipadProGraphicURL");
    		if (dbCursor.moveToFirst()) {
    			do {
    				// Each row overwrites strURL, so the last row returned wins. replace removes
    				// every "/uploads/" in the value, turning "/uploads/bg.png" into "bg.png". A
    				// NULL value makes getString return null, and replace then throws a
    				// NullPointerException.
    				strURL = dbCursor.getString(qryColIpadProGraphicURL).replace("/uploads/", "");
    			} while(dbCursor.moveToNext());
    		}
    	} else {
    		// Same as the wide branch: the last row wins, and "/uploads/" is removed.
    		int qryColIphone5GraphicURL = dbCursor.getColumnIndex("iphone5GraphicURL");
    		if (dbCursor.moveToFirst()) {
    			do {
    				strURL = dbCursor.getString(qryColIphone5GraphicURL).replace("/uploads/", "");
    			} while(dbCursor.moveToNext());
    		}
    	}
        // The cursor is closed only after the loop has finished with it; strURL already holds the
        // text it needs.
        if (dbCursor != null && !dbCursor.isClosed()) {
        	dbCursor.close();
        }
        // Unlike getBackgroundGraphics, the path comes back as a bare file name without the
        // "/uploads/" folder.
        return strURL;
    }
    
    /** Get an array of graphics for background
     * @param menuID - Integer
     * @param eventID - Integer
     * @return array of graphics for the background
     */
    public String[] getBackgroundGraphics(Integer menuID, Integer eventID) {
    	//Detect device type and screen pixels
    	DisplayMetrics dm = myContext.getResources().getDisplayMetrics();
    	String strSQL = "";
    	// Same 1450-pixel split as getAppBackground. Here the graphics are limited to those linked
    	// to eventID through sponsorGraphicsEvent, and every row is kept instead of only the last.
    	if (dm.widthPixels > 1450) {
    		strSQL = "SELECT a.ipadProGraphicURL FROM sponsorGraphics a " +
    					"INNER JOIN sponsorGraphicsEvent b ON a.sponsorGraphicID = b.sponsorGraphicID " +
    					"WHERE b.eventID = " + eventID + ";";
    	} else {
    		// Narrow screens, and widths of exactly 1450, take the iphone5 column here as well.
    		strSQL = "SELECT a.iphone5GraphicURL FROM sponsorGraphics a " +
					"INNER JOIN sponsorGraphicsEvent b ON a.sponsorGraphicID = b.sponsorGraphicID " +
					"WHERE b.eventID = " + eventID + ";";
    	}
  		//Run the query
    	Cursor dbCursor = myDataBase.rawQuery(strSQL, null);
    	//Array length is set to the number of rows
    	String[] bgGraphics = new String[dbCursor.getCount()];
    	// Declared outside the loop; it indexes bgGraphics and ends equal to getCount.
    	int i = 0;
    	//Query result col set to query's column
    	if (dbCursor.moveToFirst()) {
    		do {
    			// The column index is looked up on each row with the same width test used to build
    			// the query.
    			if (dm.widthPixels > 1450) {
            		bgGraphics[i] = dbCursor.getString(dbCursor.getColumnIndex("ipadProGraphicURL"));
            	} else {
            		// Paths come back unchanged, still carrying any "/uploads/" prefix that
            		// getAppBackground would remove.
            		bgGraphics[i] = dbCursor.getString(dbCursor.getColumnIndex("iphone5GraphicURL"));
            	}
    			i = i+1;
    		} while(dbCursor.moveToNext());
    	}
        if (dbCursor != null && !dbCursor.isClosed()) {
        	dbCursor.close();
        }
        // Zero-length when the event has no linked sponsor graphics; callers get no placeholder
        // entry, unlike getSponsorGraphic.
        return bgGraphics;
    }
    
    /** Get location file name
     * @param locationID - Integer
     * @return file name for the location
     */
    public String getLocationFileName(Integer locationID) {
    	String strURL = "";
    	// DISTINCT folds repeated URLs for the location into one row. The loop keeps the last
    	// remaining row, so the result is a single file name with "/uploads/" removed, or "" when
    	// locationID matches nothing.
    	String strSQL = "SELECT DISTINCT locationFloorPlanURL FROM locations WHERE locationID = " + locationID;
  		//Run the query
    	Cursor dbCursor = myDataBase.rawQuery(strSQL, null);
    	//Query result col set to query's column
		int qryColLocationFloorPlanURL = dbCursor.getColumnIndex("locationFloorPlanURL");
		// If several different URLs remain for one locationID, only the last one returned
		// survives; a NULL URL makes replace throw a NullPointerException.
		if (dbCursor.moveToFirst()) {
			do {
				strURL = dbCursor.getString(qryColLocationFloorPlanURL).replace("/uploads/", "");
			} while(dbCursor.moveToNext());
		}
        if (dbCursor != null && !dbCursor.isClosed()) {
        	dbCursor.close();
        }
        // Returns a file name, not an array like the other getters; "" signals that no floor plan
        // was found.
        return strURL;
    }
    
    /** Get an array of Floor plans
     * @return floor plans as array
     */
    public String[] getFloorplanImages() {
    	// Lists the floor plan URL of every location with no event filter; the values are not
    	// stripped, and NULLs are included.
    	String strSQL = "SELECT locationFloorPlanURL FROM locations;";
    	//Run the query
    	Cursor dbCursor = myDataBase.rawQuery(strSQL, null);
    	//Array length is set to the number of rows
    	String[] floorPlans = new String[dbCursor.getCount()];
    	//Query result col set to query's column
        int qryColLocationFloorPlanURL = dbCursor.getColumnIndex("locationFloorPlanURL");
        // The result length equals the number of rows in locations, and values keep their full
        // stored paths.
        if (dbCursor.moveToFirst()) {
            int i = 0;
    		do {
    			floorPlans[i] = dbCursor.getString(qryColLocationFloorPlanURL);
    			i = i+1;
    		} while(dbCursor.moveToNext());
    	}
        if (dbCursor != null && !dbCursor.isClosed()) {
        	dbCursor.close();
        }
        return floorPlans;
    }
    
    /** Get sponsor graphic
     * @return sponsor graphic as array
     */
    public String[] getSponsorGraphic(Integer sponsorGraphicID) {
    	//Detect device type and screen pixels
    	DisplayMetrics dm = myContext.getResources().getDisplayMetrics();
    	String strSQL = "";
    	// Same width split as getAppBackground. DISTINCT means identical URLs stored for this
    	// sponsorGraphicID produce one entry.
    	if (dm.widthPixels > 1450) {
    		strSQL = "SELECT DISTINCT ipadProGraphicURL FROM sponsorGraphics " +
    					"WHERE sponsorGraphicID = " + sponsorGraphicID + ";";
    	} else {
    		// A null sponsorGraphicID becomes the text null in the query and matches no rows,
    		// which leads to the one-entry fallback below.
    		strSQL = "SELECT DISTINCT iphone5GraphicURL FROM sponsorGraphics " +
					"WHERE sponsorGraphicID = " + sponsorGraphicID + ";";
    	}
  		//Run the query
    	Cursor dbCursor = myDataBase.rawQuery(strSQL, null);
    	//Array length is set to the number of rows
    	String[] sponsorGraphic = new String[dbCursor.getCount()];
    	int i = 0;
    	//Query result col set to query's column
    	if (dbCursor.moveToFirst()) {
    		do {
    			// The column name must agree with the query chosen above, for the same reason as
    			// in getBackgroundGraphics.
    			if (dm.widthPixels > 1450) {
    				sponsorGraphic[i] = dbCursor.getString(dbCursor.getColumnIndex("ipadProGraphicURL"));
            	} else {
            		sponsorGraphic[i] = dbCursor.getString(dbCursor.getColumnIndex("iphone5GraphicURL"));
            	}
    			// i ends equal to the original array length; the fallback branch never uses it.
    			i = i+1;
    		} while(dbCursor.moveToNext());
    	} else {
    		//No rows: return a single empty entry
    		sponsorGraphic = new String[] {""};
    	}
        if (dbCursor != null && !dbCursor.isClosed()) {
        	dbCursor.close();
        }
        // Never zero-length: callers can always read index 0, which is either a real URL or "".
        return sponsorGraphic;
    }
    
    /** Get event icons
     * @return event icons   
     */
    public String[] getEventIcon() {
    	// Reads every event row with no status or user filter, so the array length equals the size
    	// of the events table.
    	String strSQL = "SELECT eventIcon FROM events;";
    	//Run the query
    	Cursor dbCursor = myDataBase.rawQuery(strSQL, null);
    	//Array length is set to the number of rows
    	String[] eventIcons = new String[dbCursor.getCount()];
    	//Query result col set to query's column
        int qryColEventIcon = dbCursor.getColumnIndex("eventIcon");
        // Rows come in SQLite's default order because there is no ORDER BY, so index positions
        // here need not match getEvents.
        if (dbCursor.moveToFirst()) {
            int i = 0;
    		do {
    			//Get eventIcon
    			eventIcons[i] = dbCursor.getString(qryColEventIcon);
    			i = i+1;
    		} while(dbCursor.moveToNext());
    	}
        if (dbCursor != null && !dbCursor.isClosed()) {
        	dbCursor.close();
        }
        return eventIcons;
    }
    
    /** Get an array of menus
     * @param menuID - Integer
     * @param eventID - Integer
     * @return array of menus
     */
    public String[][] getMenus(Integer menuID, Integer eventID) {
    	// Finds menus that have visible child items under parent menuID within event eventID.
    	// DISTINCT on the (menuID, menuName) pair turns many items into one row per menu, sorted
    	// by menuID ascending. showOnApp is unqualified, so it refers to whichever joined table
    	// has that column.
    	String strSQL = "SELECT DISTINCT a.menuID, b.menuName FROM menuItems a " +
    					"INNER JOIN menus b ON a.menuID = b.menuID WHERE a.parentID  = " + menuID + " AND " +
    					"b.eventID = " + eventID + " AND showOnApp = 1 ORDER BY a.menuID ASC;";
    	//Run the query
    	Cursor dbCursor = myDataBase.rawQuery(strSQL, null);
    	//Array length is set to the number of rows
    	String[][] menus;
    	//Query result columns
    	Integer qryNumCols = 2;
        // One row per distinct menu, two slots each: slot 0 holds menuID as a decimal string and
        // slot 1 holds menuName.
        menus = new String[dbCursor.getCount()][qryNumCols];
        //Query result col set to query's column
        int qryColmenuID = dbCursor.getColumnIndex("menuID");
        int qryColmenuName= dbCursor.getColumnIndex("menuName");
        // With no visible items under that parent the result is a zero-length array, not null.
        if (dbCursor.moveToFirst()) {
            int i = 0;
    		do {
    			//Fields for menus result
    			menus[i][0] = Integer.toString(dbCursor.getInt(qryColmenuID));
    			// menuName may be null if the menus row stores NULL.
    			menus[i][1] = dbCursor.getString(qryColmenuName);
    			i = i+1;
    		} while(dbCursor.moveToNext());
    	}
        if (dbCursor != null && !dbCursor.isClosed()) {
        	dbCursor.close();
        }
        return menus;
    }
    
    /** Get navigation items
     * @param parentID - Integer
     * @param menuID - Integer
     * @return array of navigation items
     */
    public String[][] getNavigationItems(Integer parentID, Integer menuID) {
    	// Three query shapes are chosen by parentID: -2 selects sessions running at a shifted
    	// time, -10 lists the items of an event, and any other value lists the children of
    	// parentID within one menu. Each shape has a second form that adds the delegate filter.
    	// parentID is unboxed for the comparisons, so a null parentID throws a
    	// NullPointerException.
    	String strSQL = "";
    	//Sessions running at the current time plus menuID minutes
    	if (parentID == -2) {
			// In this branch menuID is used as a number of minutes to shift the current time, not
			// as a menu key.
			Date currentTime = new Date();
			// Example: menuID 30 gives now plus 30*60*1000 = 1,800,000 ms. The product is worked
			// out in int before it is added to the long, so offsets above 35791 minutes overflow;
			// negative values look back in time.
			currentTime.setTime(System.currentTimeMillis()+(menuID*60*1000));
			//Simple Date Format
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
			String date = "";
			// The format gives zero-padded 24-hour text such as "14:05:09" after the date part, in
			// the device's default time zone. The string comparisons in the query order correctly
			// only if sessionTimeStart and sessionTimeFinish use the same layout.
			try {
				//Format date to UK
				date = dateFormat.format(currentTime);
			} catch (Exception ex) {
				//Log exception
				ex.printStackTrace();
				
			}
			// releaseInfo is opened with mode 0, which is private. delegateID falls back to 7 when
			// nothing is stored, so a device with no saved value takes the filtered branch.
			SharedPreferences sharedPref = myContext.getSharedPreferences("releaseInfo", 0);
			// Values below 4 skip the userTypeVisibility and AppButtonID filters; 4 and above
			// require the visibility text to contain the delegate number or to equal 0.
			if(sharedPref.getInt("delegateID",7) < 4) {
				// A session matches only if it started strictly before the shifted time and
				// finishes strictly after it, sorted by start. This column list leaves out
				// menuItemID, parentID, itemOrder, itemIcon and itemImage, which the copy loop
				// allows for.
				strSQL = "SELECT DISTINCT a.menuID, a.pageID, itemTitle, itemSubTitle, itemLabel, itemDescription, " +
    					"itemExternalLink, a.showTime, showSubTitle, usePageTitle, usePageSubTitle, showImage, " +
    					"usePageImage, usemenuItemImage, useUserImage, showUserName, showUserCompany, showUserJobTitle, " +
    					"showVenue, userID, itemBG, itemColor, menuItemType, feedbackFormID, a.abstractType, abstractSort, userType, " +
    					"userSort, a.abstractID, twitterSettingsID, useDocumentTitle, useDocumentAuthor, " +
    					"showOnApp, menuTimeStart, " +
			    		"venueID, AppButtonID, itemIconImage, a.reuseIdentifier, " +
			    		"qwID, userTypeVisibility, a.showTimeType, a.requireLogin, " +
			    		"sessionUsersOnly, mapID, a.sessioncode, a.sessioncodetag FROM menuItems a " +
			    		"INNER JOIN menus b ON a.menuID = b.menuID " +
			    		"INNER JOIN pages c ON a.pageID = c.pageID " +
			    		"WHERE a.showOnApp = 1 AND sessionTimeStart < '" + date + "' AND sessionTimeFinish > '" + date + "' " +
						" ORDER BY c.sessionTimeStart ASC;";
			} else {
    			// LIKE '%5%' matches any visibility text containing a 5, so delegate 5 matches
    			// "5", "15" and "5,6". The notificationtop and sponsor button rows are excluded in
    			// this branch but not in the unfiltered one above.
    			strSQL = "SELECT DISTINCT a.menuID, a.pageID, itemTitle, itemSubTitle, itemLabel, itemDescription, " +
	    					"itemExternalLink, a.showTime, showSubTitle, usePageTitle, usePageSubTitle, showImage, " +
	    					"usePageImage, usemenuItemImage, useUserImage, showUserName, showUserCompany, showUserJobTitle, " +
	    					"showVenue, userID, itemBG, itemColor, menuItemType, feedbackFormID, a.abstractType, abstractSort, userType, " +
	    					"userSort, a.abstractID, twitterSettingsID, useDocumentTitle, useDocumentAuthor, " +
	    					"showOnApp, menuTimeStart, venueID, " +
				    		"AppButtonID, itemIconImage, a.reuseIdentifier, " +
				    		"qwID, userTypeVisibility, a.showTimeType, a.requireLogin, " +
				    		"sessionUsersOnly, mapID, a.sessioncode, a.sessioncodetag FROM menuItems a " +
				    		"INNER JOIN menus b ON a.menuID = b.menuID " +
				    		"INNER JOIN pages c ON a.pageID = c.pageID " +
				    		"WHERE a.AppButtonID <> 'notificationtop' AND a.AppButtonID <> 'sponsor' AND a.showOnApp = 1 AND" +
				    		" (userTypeVisibility LIKE '%" + sharedPref.getInt("delegateID",7) + "%' OR userTypeVisibility = 0) AND c.sessionTimeStart < '" + date + "' " +
				    		"AND c.sessionTimeFinish > '" + date + "' ORDER BY c.sessionTimeStart ASC;";
    		}
    	}else if (parentID == -10) {
			//All items of the event
			SharedPreferences sharedPref = myContext.getSharedPreferences("releaseInfo", 0);
    		// In this branch menuID carries an event ID. The query returns items from every menu
    		// of that event that point at a page (pageID greater than 0), ordered by itemOrder,
    		// without notificationtop and sponsor buttons.
    		if(sharedPref.getInt("delegateID",7) < 4) {
    		// SELECT a.* returns only menuItems' own columns; the columns of the joined menus
    		// table are not included.
    		strSQL = "SELECT DISTINCT a.* FROM menuItems a " +
					"INNER JOIN menus b ON a.menuID = b.menuID " +
					"WHERE b.eventID = " + menuID + " " +
					"AND a.showOnApp = 1 " +
					"AND a.pageID > 0 AND a.AppButtonID <> 'notificationtop' AND a.AppButtonID <> 'sponsor' "+
					" ORDER BY a.itemOrder ASC;";
    		} else {
    			// Adds the same visibility rule as the time-window branch, with the column
    			// qualified because menus is joined here.
    			strSQL = "SELECT DISTINCT a.* FROM menuItems a " +
    					"INNER JOIN menus b ON a.menuID = b.menuID " +
    					"WHERE b.eventID = " + menuID + " " +
    					"AND a.showOnApp = 1 " +
    					"AND a.pageID > 0 AND (a.userTypeVisibility LIKE '%" + sharedPref.getInt("delegateID",7) + "%' OR a.userTypeVisibility = 0) AND a.AppButtonID <> 'notificationtop' AND a.AppButtonID <> 'sponsor' " +
    					" ORDER BY itemOrder ASC;";
    		}
		} else {
    		//Items under the given parent
 			SharedPreferences sharedPref = myContext.getSharedPreferences("releaseInfo", 0);
 			// parentID and menuID filter menuItems directly, with no join; both forms drop the
 			// notificationtop and sponsor buttons.
 			if(sharedPref.getInt("delegateID",7) < 4) {
    	    	strSQL = "SELECT * FROM menuItems " +
    					"WHERE menuID = " + menuID + " " +
    					"AND showOnApp = 1 " +
    					"AND parentID = " + parentID + " " +
    					" AND AppButtonID <> 'notificationtop' AND AppButtonID <> 'sponsor' " +
    					" ORDER BY itemOrder ASC;";
 			} else {
 				// No join here, so userTypeVisibility needs no table prefix.
 				strSQL = "SELECT * FROM menuItems " +
						"WHERE menuID = " + menuID + " " +
						"AND showOnApp = 1 " +
						"AND (userTypeVisibility LIKE '%" + sharedPref.getInt("delegateID",7) + "%' OR userTypeVisibility = 0) " +
						"AND parentID = " + parentID + " " +
						" AND AppButtonID <> 'notificationtop' AND AppButtonID <> 'sponsor' " +
						" ORDER BY itemOrder ASC;";
 			}
    	}
    	//Run the query
    	Cursor dbCursor = myDataBase.rawQuery(strSQL, null);
    	//Array length is set to the number of rows
    	String[][] menuItems;
    	//Query result columns
        int qryNumCols = 51;
        // Every shape is copied into 51 slots per row in the fixed order below, so callers index
        // by position: slot 2 is pageID, 7 itemTitle, 40 AppButtonID and 49 to 50 the session code
        // and tag.
        menuItems = new String[dbCursor.getCount()][qryNumCols];
        //Query result col set to query's column
        int qryColmenuItemID = dbCursor.getColumnIndex("menuItemID");
        int qryColmenuID = dbCursor.getColumnIndex("menuID");
        int qryColpageID = dbCursor.getColumnIndex("pageID");
        int qryColparentID = dbCursor.getColumnIndex("parentID");
        int qryColitemOrder = dbCursor.getColumnIndex("itemOrder");
        int qryColitemIcon = dbCursor.getColumnIndex("itemIcon");
        int qryColitemImage = dbCursor.getColumnIndex("itemImage");
        int qryColitemTitle = dbCursor.getColumnIndex("itemTitle");
        int qryColitemSubTitle = dbCursor.getColumnIndex("itemSubTitle");
        int qryColitemLabel = dbCursor.getColumnIndex("itemLabel");
        int qryColitemDescription = dbCursor.getColumnIndex("itemDescription");
        int qryColitemExternalLink = dbCursor.getColumnIndex("itemExternalLink");
        int qryColshowTime = dbCursor.getColumnIndex("showTime");
        int qryColshowSubTitle = dbCursor.getColumnIndex("showSubTitle");
        int qryColusePageTitle = dbCursor.getColumnIndex("usePageTitle");
        int qryColusePageSubTitle = dbCursor.getColumnIndex("usePageSubTitle");
        int qryColshowImage = dbCursor.getColumnIndex("showImage");
        int qryColusePageImage = dbCursor.getColumnIndex("usePageImage");
        int qryColusemenuItemImage = dbCursor.getColumnIndex("usemenuItemImage");
        int qryColuseUserImage = dbCursor.getColumnIndex("useUserImage");
        int qryColshowUserName = dbCursor.getColumnIndex("showUserName");
        int qryColshowUserCompany = dbCursor.getColumnIndex("showUserCompany");
        int qryColshowUserJobTitle = dbCursor.getColumnIndex("showUserJobTitle");
        int qryColshowVenue = dbCursor.getColumnIndex("showVenue");
        int qryColuserID = dbCursor.getColumnIndex("userID");
        int qryColitemBG = dbCursor.getColumnIndex("itemBG");
        int qryColitemColor = dbCursor.getColumnIndex("itemColor");
        int qryColmenuItemType = dbCursor.getColumnIndex("menuItemType");
        int qryColfeedbackFormID = dbCursor.getColumnIndex("feedbackFormID");
        int qryColabstractType = dbCursor.getColumnIndex("abstractType");
        int qryColabstractSort = dbCursor.getColumnIndex("abstractSort");
        int qryColuserType = dbCursor.getColumnIndex("userType");
        int qryColuserSort = dbCursor.getColumnIndex("userSort");
        int qryColabstractID = dbCursor.getColumnIndex("abstractID");
        int qryColtwitterSettingsID = dbCursor.getColumnIndex("twitterSettingsID");
        int qryColuseDocumentTitle = dbCursor.getColumnIndex("useDocumentTitle");
        int qryColuseDocumentAuthor = dbCursor.getColumnIndex("useDocumentAuthor");
        int qryColshowOnApp = dbCursor.getColumnIndex("showOnApp");
        int qryColmenuTimeStart = dbCursor.getColumnIndex("menuTimeStart");
        int qryColvenueID = dbCursor.getColumnIndex("venueID");
        int qryColAppButtonID = dbCursor.getColumnIndex("AppButtonID");
        int qryColitemIconImage = dbCursor.getColumnIndex("itemIconImage");
        int qryColreuseIdentifier = dbCursor.getColumnIndex("reuseIdentifier");
        int qryColQwID = dbCursor.getColumnIndex("qwID");
        int qryColuserTypeVisibility = dbCursor.getColumnIndex("userTypeVisibility");
        int qryColshowTimeType = dbCursor.getColumnIndex("showTimeType");
        int qryColrequireLogin = dbCursor.getColumnIndex("requireLogin");
        int qryColsessionUsersOnly = dbCursor.getColumnIndex("sessionUsersOnly");
        int qryColmapID = dbCursor.getColumnIndex("mapID");
        int qryColsessioncode = dbCursor.getColumnIndex("sessioncode");
        int qryColsessioncodetag = dbCursor.getColumnIndex("sessioncodetag");
        // No matching rows leaves a zero-length outer array, so callers should check length before
        // reading row 0.
        if (dbCursor.moveToFirst()) {
            int i = 0;
    		do {
    			//Fields not selected by the time filter query
    			if(parentID == -2) {
    				// For the time-window shape, slots 0, 1, 3 and 4 become "0" and slots 5 and 6
    				// become "", so callers see non-null placeholders there. menuID is selected by
    				// that query but is still reported as "0".
    				menuItems[i][0] = "0";
    				menuItems[i][1] = "0";
    				menuItems[i][3] = "0";
    				menuItems[i][4] = "0";
    				menuItems[i][5] = "";
    				menuItems[i][6] = "";
    			} else {
    				//Fields for the other queries
    				menuItems[i][0] = Integer.toString(dbCursor.getInt(qryColmenuItemID));
    				menuItems[i][1] = Integer.toString(dbCursor.getInt(qryColmenuID));
    				menuItems[i][3] = Integer.toString(dbCursor.getInt(qryColparentID));
    				menuItems[i][4] = Integer.toString(dbCursor.getInt(qryColitemOrder));
    				menuItems[i][5] = dbCursor.getString(qryColitemIcon);
    				menuItems[i][6] = dbCursor.getString(qryColitemImage);
    			}
    			//Common fields for all parents
    			menuItems[i][2] = Integer.toString(dbCursor.getInt(qryColpageID));
    			// Text columns are stored as returned and may be null when the database holds
    			// NULL.
    			menuItems[i][7] = dbCursor.getString(qryColitemTitle);
    			menuItems[i][8] = dbCursor.getString(qryColitemSubTitle);
    			menuItems[i][9] = dbCursor.getString(qryColitemLabel);
    			menuItems[i][10] = dbCursor.getString(qryColitemDescription);
    			menuItems[i][11] = dbCursor.getString(qryColitemExternalLink);
    			// Flag-like columns such as showTime and usePageTitle come through getInt, so
    			// callers compare against "0" and "1" style strings.
    			menuItems[i][12] = Integer.toString(dbCursor.getInt(qryColshowTime));
    			menuItems[i][13] = Integer.toString(dbCursor.getInt(qryColshowSubTitle));
    			menuItems[i][14] = Integer.toString(dbCursor.getInt(qryColusePageTitle));
    			menuItems[i][15] = Integer.toString(dbCursor.getInt(qryColusePageSubTitle));
    			menuItems[i][16] = Integer.toString(dbCursor.getInt(qryColshowImage));
    			menuItems[i][17] = Integer.toString(dbCursor.getInt(qryColusePageImage));
    			menuItems[i][18] = Integer.toString(dbCursor.getInt(qryColusemenuItemImage));
    			menuItems[i][19] = Integer.toString(dbCursor.getInt(qryColuseUserImage));
    			menuItems[i][20] = Integer.toString(dbCursor.getInt(qryColshowUserName));
    			menuItems[i][21] = Integer.toString(dbCursor.getInt(qryColshowUserCompany));
    			menuItems[i][22] = Integer.toString(dbCursor.getInt(qryColshowUserJobTitle));
    			menuItems[i][23] = Integer.toString(dbCursor.getInt(qryColshowVenue));
    			menuItems[i][24] = Integer.toString(dbCursor.getInt(qryColuserID));
    			// itemBG, itemColor and menuItemType stay as text, whatever form the database
    			// stores them in.
    			menuItems[i][25] = dbCursor.getString(qryColitemBG);
    			menuItems[i][26] = dbCursor.getString(qryColitemColor);
    			menuItems[i][27] = dbCursor.getString(qryColmenuItemType);
    			menuItems[i][28] = Integer.toString(dbCursor.getInt(qryColfeedbackFormID));
    			menuItems[i][29] = dbCursor.getString(qryColabstractType);
    			menuItems[i][30] = dbCursor.getString(qryColabstractSort);
    			menuItems[i][31] = dbCursor.getString(qryColuserType);
    			menuItems[i][32] = dbCursor.getString(qryColuserSort);
    			menuItems[i][33] = Integer.toString(dbCursor.getInt(qryColabstractID));
    			menuItems[i][34] = Integer.toString(dbCursor.getInt(qryColtwitterSettingsID));
    			menuItems[i][35] = Integer.toString(dbCursor.getInt(qryColuseDocumentTitle));
    			menuItems[i][36] = Integer.toString(dbCursor.getInt(qryColuseDocumentAuthor));
    			menuItems[i][37] = Integer.toString(dbCursor.getInt(qryColshowOnApp));
    			// menuTimeStart is read as text, unlike the integer flags around it.
    			menuItems[i][38] = dbCursor.getString(qryColmenuTimeStart);
    			menuItems[i][39] = Integer.toString(dbCursor.getInt(qryColvenueID));
    			menuItems[i][40] = dbCursor.getString(qryColAppButtonID);
    			menuItems[i][41] = dbCursor.getString(qryColitemIconImage);
    			menuItems[i][42] = dbCursor.getString(qryColreuseIdentifier);
    			menuItems[i][43] = Integer.toString(dbCursor.getInt(qryColQwID));
    			// The raw visibility text is passed on so callers can apply the same rules the
    			// query used.
    			menuItems[i][44] = dbCursor.getString(qryColuserTypeVisibility);
    			menuItems[i][45] = dbCursor.getString(qryColshowTimeType);
    			menuItems[i][46] = Integer.toString(dbCursor.getInt(qryColrequireLogin));
    			menuItems[i][47] = Integer.toString(dbCursor.getInt(qryColsessionUsersOnly));
    			menuItems[i][48] = Integer.toString(dbCursor.getInt(qryColmapID));
    			menuItems[i][49] = dbCursor.getString(qryColsessioncode);
    			menuItems[i][50] = dbCursor.getString(qryColsessioncodetag);
    			i = i+1;
    		} while(dbCursor.moveToNext());
    	}
        if (dbCursor != null && !dbCursor.isClosed()) {
        	dbCursor.close();
        }
        // Row order follows the ORDER BY of the chosen shape: session start for -2, itemOrder for
        // the others.
        return menuItems;
    }
    
    /** Get navigation for the search 
     * @param search - String
     * @param eventID - Integer
     * @return navigation for the search
     */
    public String[][] getSearchNavigation(String search, Integer eventID) {
    	String strSQL = "";
    	//Search term is bound as a LIKE argument
    	String searchPattern = "%" + search + "%";
		SharedPreferences sharedPref = myContext.getSharedPreferences("releaseInfo", 0);
		//Query depending on user type
		if(sharedPref.getInt("delegateID",7) < 4) {
	    	// Searches page title, subtitle and content of the event's pages that are reachable
	    	// from a visible menu item; the three question marks take the pattern in that order.
	    	strSQL = "SELECT DISTINCT a.pageID, b.pageType FROM menuItems a " +
	    					"INNER JOIN pages b ON a.pageID = b.pageID WHERE " +
	    					"b.eventID = " + eventID + " AND a.showOnApp = 1 " +
			    			"AND (b.pageTitle LIKE ? OR b.pageSubTitle "+
			    			"LIKE ? OR b.pageContent LIKE ? ) " +
			    		    " ORDER BY b.sessionTimeStart ASC;";
		} else {
			// eventID is concatenated into the query while the search text is bound, so only the
			// search term passes through the binding.
			strSQL = "SELECT DISTINCT a.pageID, b.pageType FROM menuItems a " +
	    					"INNER JOIN pages b ON a.pageID = b.pageID WHERE " +
	    					"b.eventID = " + eventID + " AND a.showOnApp = 1 " +
	    					"AND (a.userTypeVisibility LIKE '%" + sharedPref.getInt("delegateID",7) + "%' OR a.userTypeVisibility = 0)" +
			    			"AND (b.pageTitle LIKE ? OR b.pageSubTitle "+
			    			"LIKE ? OR b.pageContent LIKE ? ) " +
			    		    " ORDER BY b.sessionTimeStart ASC;";
		}
    	//Run the query
    	Cursor dbCursor = myDataBase.rawQuery(strSQL, new String[] {searchPattern, searchPattern, searchPattern});
    	//Array length is set to the number of rows
    	String[][] menuItems;
    	//Query result columns
        int qryNumCols = 2;
        // Each row is a distinct (pageID, pageType) pair: slot 0 is pageID as a string and slot 1
        // is pageType. A page reached from several menu items appears once, ordered by session
        // start.
        menuItems = new String[dbCursor.getCount()][qryNumCols];
        //Query result col set to query's column
        int qryColpageID = dbCursor.getColumnIndex("pageID");
        int qryColpageType = dbCursor.getColumnIndex("pageType");
        // No matches give a zero-length array.
        if (dbCursor.moveToFirst()) {
            int i = 0;
    		do {
    			//Get page ID and type
    			menuItems[i][0] = Integer.toString(dbCursor.getInt(qryColpageID));
    			menuItems[i][1] = dbCursor.getString(qryColpageType);
    			i = i+1;
    		} while(dbCursor.moveToNext());
    	}
        if (dbCursor != null && !dbCursor.isClosed()) {
        	dbCursor.close();
        }
        return menuItems;
    }
    
    /** Get bottom banner
     * @param menuID - Integer
     * @return bottom banner settings
     */
    public String[] getBottomBanner(Integer menuID) {
    	String strSQL = "";
    	// Only menuID filters the rows; each matching row overwrites the same four slots, so the
    	// last row returned wins.
    	strSQL = "SELECT * FROM bottomGraphics WHERE menuID = " + menuID + ";";
    	//Run the query
    	Cursor dbCursor = myDataBase.rawQuery(strSQL, null);
    	//Array length is set the same as query column
    	String[] bottomBanner;
    	//Query result columns
        int qryNumCols = 4;
        // The length is fixed at 4 whatever the row count; with no matching row all four slots
        // stay null.
        bottomBanner	 = new String[qryNumCols];
        //Query result col set to query's column
        int qryColFileName = dbCursor.getColumnIndex("filename");
        int qryColmenuID = dbCursor.getColumnIndex("menuID");
        int qryColwebURL = dbCursor.getColumnIndex("webURL");
        // Rows are visited only to overwrite; nothing collects more than one banner.
        if (dbCursor.moveToFirst()) {
    		do {
               // Slots 0 and 1 both receive filename, slot 2 is menuID as a string and slot 3 is
               // webURL.
               bottomBanner[0] = dbCursor.getString(qryColFileName);
               bottomBanner[1] = dbCursor.getString(qryColFileName);
               bottomBanner[2] = Integer.toString(dbCursor.getInt(qryColmenuID));
               bottomBanner[3] = dbCursor.getString(qryColwebURL);
    		} while(dbCursor.moveToNext());
    	}
        if (dbCursor != null && !dbCursor.isClosed()) {
        	dbCursor.close();
        }
        // Callers must allow for null entries, which mean no banner for this menuID.
        return bottomBanner;
    }
    
    /** Get an array from pages in the database
     * @param strSQL - String
     * @return array of pages
     */
    public String[][] getPages(String strSQL) {
    	//Run the query
    	Cursor dbCursor = myDataBase.rawQuery(strSQL, null);
    	//Array length is set to the number of rows
    	String[][] pages;
    	//Query result columns
        int qryNumCols = 34;
        // The caller supplies the whole SELECT, which must return the pages columns named below,
        // since a missing name gives index -1. The output has 34 slots per row in the order
        // written in the loop: slot 0 is pageID, 11 and 12 are session start and finish, and 33 is
        // eventID.
        pages = new String[dbCursor.getCount()][qryNumCols];
        //Query result col set to query's column
        int qryColpageID = dbCursor.getColumnIndex("pageID");
        int qryColforeignID = dbCursor.getColumnIndex("foreignID");
        int qryColeventsForcePageID = dbCursor.getColumnIndex("eventsForcePageID");
        int qryColpageType = dbCursor.getColumnIndex("pageType");
        int qryColpageTitle = dbCursor.getColumnIndex("pageTitle");
        int qryColpageContent = dbCursor.getColumnIndex("pageContent");
        int qryColpageMainImgURL = dbCursor.getColumnIndex("pageMainImgURL");
        int qryColpageGoogleMap = dbCursor.getColumnIndex("pageGoogleMap");
        int qryColenableNotes = dbCursor.getColumnIndex("enableNotes");
        int qryColenableVoting = dbCursor.getColumnIndex("enableVoting");
        // Column locationID is stored in slot 10 of each row.
        int qryColLocationPageID = dbCursor.getColumnIndex("locationID");
        int qryColsessionTimeStart = dbCursor.getColumnIndex("sessionTimeStart");
        int qryColsessionTimeFinish= dbCursor.getColumnIndex("sessionTimeFinish");
        int qryColenableFeedback = dbCursor.getColumnIndex("enableFeedback");
        int qryColenableQuestion = dbCursor.getColumnIndex("enableQuestion");
        int qryColenableQuestionEmail = dbCursor.getColumnIndex("enableQuestionEmail");
        int qryColaddWebsite= dbCursor.getColumnIndex("addWebsite");
        int qryColsessionCode = dbCursor.getColumnIndex("sessionCode");
        int qryColpageSubTitle = dbCursor.getColumnIndex("pageSubTitle");
        int qryColaddWebsiteURL = dbCursor.getColumnIndex("addWebsiteURL");
        int qryColfeedbackFormURL = dbCursor.getColumnIndex("feedbackFormURL");
        int qryColClosedSession = dbCursor.getColumnIndex("closedSession");
        int qryColVoteFrm = dbCursor.getColumnIndex("votingFormURL");
        int qryColsessionCapacity = dbCursor.getColumnIndex("sessionCapacity");
        int qryColshowInMyAgenda = dbCursor.getColumnIndex("showInMyAgenda");
        int qryColphoneNumber = dbCursor.getColumnIndex("phoneNumber");
        int qryColtwitter = dbCursor.getColumnIndex("twitter");
        int qryColfacebook = dbCursor.getColumnIndex("facebook");
        int qryColLinkedIn = dbCursor.getColumnIndex("linkedIn"); 
        int qryColYouTube = dbCursor.getColumnIndex("youtube");
        int qryColShowTime = dbCursor.getColumnIndex("showTime");
        int qryColShowTimeType = dbCursor.getColumnIndex("showTimeType");
        int qryColSessionContactEmail= dbCursor.getColumnIndex("sessionContactEmail");
        int qryColeventID = dbCursor.getColumnIndex("eventID");
        // An empty result gives a zero-length outer array.
        if (dbCursor.moveToFirst()) {
            int i = 0;
    		do {
    			//Fields for result set
    			pages[i][0] = Integer.toString(dbCursor.getInt(qryColpageID));
    			pages[i][1] = dbCursor.getString(qryColforeignID);
    			pages[i][2] = dbCursor.getString(qryColeventsForcePageID);
    			pages[i][3] = dbCursor.getString(qryColpageType);
    			pages[i][4] = dbCursor.getString(qryColpageTitle);
    			pages[i][5] = dbCursor.getString(qryColpageContent);
    			pages[i][6] = dbCursor.getString(qryColpageMainImgURL);
    			pages[i][7] = Integer.toString(dbCursor.getInt(qryColpageGoogleMap));
    			pages[i][8] = Integer.toString(dbCursor.getInt(qryColenableNotes));
    			pages[i][9] = Integer.toString(dbCursor.getInt(qryColenableVoting));
    			pages[i][10] = Integer.toString(dbCursor.getInt(qryColLocationPageID));
    			// Session times stay as stored text, so callers compare or parse them themselves.
    			pages[i][11] = dbCursor.getString(qryColsessionTimeStart);
    			pages[i][12] = dbCursor.getString(qryColsessionTimeFinish);
    			pages[i][13] = Integer.toString(dbCursor.getInt(qryColenableFeedback));
    			pages[i][14] = Integer.toString(dbCursor.getInt(qryColenableQuestion));
    			pages[i][15] = Integer.toString(dbCursor.getInt(qryColenableQuestionEmail));
    			pages[i][16] = Integer.toString(dbCursor.getInt(qryColaddWebsite));
    			pages[i][17] = dbCursor.getString(qryColsessionCode);
    			pages[i][18] = dbCursor.getString(qryColpageSubTitle);
    			pages[i][19] = dbCursor.getString(qryColaddWebsiteURL);
    			pages[i][20] = dbCursor.getString(qryColfeedbackFormURL);
    			pages[i][21] = Integer.toString(dbCursor.getInt(qryColClosedSession));
    			pages[i][22] = dbCursor.getString(qryColVoteFrm);
    			pages[i][23] = Integer.toString(dbCursor.getInt(qryColsessionCapacity));
    			pages[i][24] = Integer.toString(dbCursor.getInt(qryColshowInMyAgenda));
    			pages[i][25] = dbCursor.getString(qryColphoneNumber);
    			pages[i][26] = dbCursor.getString(qryColtwitter);
    			pages[i][27] = dbCursor.getString(qryColfacebook);
    			pages[i][28] = dbCursor.getString(qryColLinkedIn);
    			pages[i][29] = dbCursor.getString(qryColYouTube);
    			pages[i][30] = Integer.toString(dbCursor.getInt(qryColShowTime));
    			pages[i][31] = dbCursor.getString(qryColShowTimeType);
    			pages[i][32] = dbCursor.getString(qryColSessionContactEmail);
    			pages[i][33] = Integer.toString(dbCursor.getInt(qryColeventID));
    			i = i+1;
    		} while(dbCursor.moveToNext());
    	}
        if (dbCursor != null && !dbCursor.isClosed()) {
        	dbCursor.close();
        }
        // Rows keep the order of the caller's query, since no sorting happens here.
        return pages;
    }
    
    /** Get an array from users
     * @param strSQL - String
     * @return array of users
     */
    public String[][] getUsers(String strSQL) {
    	//Run the query
    	Cursor dbCursor = myDataBase.rawQuery(strSQL, null);
    	//Array length is set to the number of rows
    	String[][] users;
    	//Query result columns
        int qryNumCols = 50;
        // Same caller-supplied pattern as getPages, producing 50 slots per row: slot 0 is id, 6
        // and 7 first and last name, 15 pictureURL, 39 userAPIKey and 49 display_name.
        users = new String[dbCursor.getCount()][qryNumCols];
        //Query result col set to query's column
        int qryColID= dbCursor.getColumnIndex("id");
        int qryColForeignID = dbCursor.getColumnIndex("foreignID");
        int qryColDeviceID = dbCursor.getColumnIndex("deviceID");
        int qryColTitle = dbCursor.getColumnIndex("title");
        int qryColGender = dbCursor.getColumnIndex("gender");
        int qryColEmail = dbCursor.getColumnIndex("email");
        int qryColFirstName = dbCursor.getColumnIndex("firstName");
        int qryColLastName = dbCursor.getColumnIndex("lastName");
        int qryColCompany = dbCursor.getColumnIndex("company");
        int qryColCompanyDescription = dbCursor.getColumnIndex("companyDescription");
        int qryColCompanylogoURL = dbCursor.getColumnIndex("companylogoURL");
        int qryColJobTitle = dbCursor.getColumnIndex("jobTitle");
        int qryColCompanyWebsite = dbCursor.getColumnIndex("companyWebsite");
        int qryColPhoneNumber = dbCursor.getColumnIndex("phoneNumber");
        int qryColWorkPhoneNumber = dbCursor.getColumnIndex("workPhoneNumber");
        int qryColPictureURL = dbCursor.getColumnIndex("pictureURL");
        int qryColPictureThumbnailURL = dbCursor.getColumnIndex("pictureThumbnailURL");
        int qryColBannerImgURL = dbCursor.getColumnIndex("bannerImgURL");
        int qryColLocationID = dbCursor.getColumnIndex("locationID");
        int qryColAboutMe = dbCursor.getColumnIndex("aboutMe");
        int qryColWebsite = dbCursor.getColumnIndex("website");
        int qryColTwitter = dbCursor.getColumnIndex("twitter");
        int qryColFacebook = dbCursor.getColumnIndex("facebook");
        int qryColLinkedIn = dbCursor.getColumnIndex("linkedIn");
        int qryColYoutube = dbCursor.getColumnIndex("youtube");
        int qryColRegistrationStatus = dbCursor.getColumnIndex("registrationStatus");
        int qryColAddressLine1 = dbCursor.getColumnIndex("addressLine1");
        int qryColAddressLine2 = dbCursor.getColumnIndex("addressLine2");
        int qryColAddressLine3 = dbCursor.getColumnIndex("addressLine3");
        int qryColTown = dbCursor.getColumnIndex("town");
        int qryColPostCode = dbCursor.getColumnIndex("postCode");
        int qryColCounty = dbCursor.getColumnIndex("county");
        int qryColCountry = dbCursor.getColumnIndex("country");
        int qryColUsername = dbCursor.getColumnIndex("username");
        int qryColChatDisplay = dbCursor.getColumnIndex("chatDisplay");
        int qryColCustomFields = dbCursor.getColumnIndex("customFields");
        int qryColTweetHandle = dbCursor.getColumnIndex("tweetHandle");
        int qryColLocationX = dbCursor.getColumnIndex("locationX");
        int qryColLocationY = dbCursor.getColumnIndex("locationY");
        int qryColUserAPIKey = dbCursor.getColumnIndex("userAPIKey");
        int qryColUserTags = dbCursor.getColumnIndex("userTags");
        int qryColReuseIdentifier = dbCursor.getColumnIndex("reuseIdentifier");
        int qryColAllowingSharing = dbCursor.getColumnIndex("allowingSharing");
        int qryColEnableBooking = dbCursor.getColumnIndex("enableBooking");
        int qryColChatEnabled = dbCursor.getColumnIndex("chatEnabled");
        int qryColShowEmail = dbCursor.getColumnIndex("showEmail");
        int qryColFeedbackFormURL = dbCursor.getColumnIndex("feedbackFormURL");
        int qryColRole_id = dbCursor.getColumnIndex("role_id");
        int qryColDescription = dbCursor.getColumnIndex("description");
        int qryColDisplay_name = dbCursor.getColumnIndex("display_name");
        if (dbCursor.moveToFirst()) {
            int i = 0;
    		do {
    			// Numeric columns such as id, locationID, registrationStatus and role_id become
    			// decimal strings; locationX and locationY are kept as text.
    			users[i][0] = Integer.toString(dbCursor.getInt(qryColID));
    			users[i][1] = dbCursor.getString(qryColForeignID);
    			users[i][2] = dbCursor.getString(qryColDeviceID);
    			users[i][3] = dbCursor.getString(qryColTitle);
    			users[i][4] = dbCursor.getString(qryColGender);
    			users[i][5] = dbCursor.getString(qryColEmail);
    			users[i][6] = dbCursor.getString(qryColFirstName);
    			users[i][7] = dbCursor.getString(qryColLastName);
    			users[i][8] = dbCursor.getString(qryColCompany);
    			users[i][9] = dbCursor.getString(qryColCompanyDescription);
    			users[i][10] = dbCursor.getString(qryColCompanylogoURL);
    			users[i][11] = dbCursor.getString(qryColJobTitle);
    			users[i][12] = dbCursor.getString(qryColCompanyWebsite);
    			users[i][13] = dbCursor.getString(qryColPhoneNumber);
    			users[i][14] = dbCursor.getString(qryColWorkPhoneNumber);
    			users[i][15] = dbCursor.getString(qryColPictureURL);
    			users[i][16] = dbCursor.getString(qryColPictureThumbnailURL);
    			users[i][17] = dbCursor.getString(qryColBannerImgURL);
    			users[i][18] = Integer.toString(dbCursor.getInt(qryColLocationID));
    			users[i][19] = dbCursor.getString(qryColAboutMe);
    			users[i][20] = dbCursor.getString(qryColWebsite);
    			users[i][21] = dbCursor.getString(qryColTwitter);
    			users[i][22] = dbCursor.getString(qryColFacebook);
    			users[i][23] = dbCursor.getString(qryColLinkedIn);
    			users[i][24] = dbCursor.getString(qryColYoutube);
    			// registrationStatus is read as a number, so a stored text status would come back
    			// in getInt's numeric form.
    			users[i][25] = Integer.toString(dbCursor.getInt(qryColRegistrationStatus));
    			users[i][26] = dbCursor.getString(qryColAddressLine1);
    			users[i][27] = dbCursor.getString(qryColAddressLine2);
    			users[i][28] = dbCursor.getString(qryColAddressLine3);
    			users[i][29] = dbCursor.getString(qryColTown);
    			users[i][30] = dbCursor.getString(qryColPostCode);
    			users[i][31] = dbCursor.getString(qryColCounty);
    			users[i][32] = dbCursor.getString(qryColCountry);
    			users[i][33] = dbCursor.getString(qryColUsername);
    			users[i][34] = Integer.toString(dbCursor.getInt(qryColChatDisplay));
    			users[i][35] = dbCursor.getString(qryColCustomFields);
    			users[i][36] = dbCursor.getString(qryColTweetHandle);
    			users[i][37] = dbCursor.getString(qryColLocationX);
    			users[i][38] = dbCursor.getString(qryColLocationY);
    			users[i][39] = dbCursor.getString(qryColUserAPIKey);
    			users[i][40] = dbCursor.getString(qryColUserTags);
    			users[i][41] = dbCursor.getString(qryColReuseIdentifier);
    			users[i][42] = Integer.toString(dbCursor.getInt(qryColAllowingSharing));
    			users[i][43] = Integer.toString(dbCursor.getInt(qryColEnableBooking));
    			users[i][44] = Integer.toString(dbCursor.getInt(qryColChatEnabled));
    			users[i][45] = Integer.toString(dbCursor.getInt(qryColShowEmail));
    			users[i][46] = dbCursor.getString(qryColFeedbackFormURL);
    			users[i][47] = Integer.toString(dbCursor.getInt(qryColRole_id));
    			users[i][48] = dbCursor.getString(qryColDescription);
    			users[i][49] = dbCursor.getString(qryColDisplay_name);
    			i = i+1;
    		} while(dbCursor.moveToNext());
    	}
        if (dbCursor != null && !dbCursor.isClosed()) {
        	dbCursor.close();
        }
        // The caller's query decides which users are included and their order; this method only
        // copies the columns.
        return users;
	}
    
    /** Get an array of PDF
     * @param strSQL - String
     * @return array of PDF
     */
    public String[][] getPDF(String strSQL) {
    	//Run the query
    	Cursor dbCursor = myDataBase.rawQuery(strSQL, null);
    	//Array length is set to the number of rows
    	String[][] pdfs;
    	//Query result columns
        int qryNumCols = 21;
        // Caller-supplied SELECT over abstract rows, giving 21 slots per row: slot 0 is
        // abstractID, 4 internalURL, 12 eventID and 20 requireLogin.
        pdfs = new String[dbCursor.getCount()][qryNumCols];
        //Query result col set to query's column
        int qryColAbstractID = dbCursor.getColumnIndex("abstractID");
        int qryColAbstractAuthor = dbCursor.getColumnIndex("abstractAuthor");
        int qryColAbstractTitle = dbCursor.getColumnIndex("abstractTitle");
        int qryColAbstractContent = dbCursor.getColumnIndex("abstractContent");
        int qryColInternalURL = dbCursor.getColumnIndex("internalURL");
        int qryColAbstractIcon = dbCursor.getColumnIndex("abstractIcon");
        int qryColExternalURL = dbCursor.getColumnIndex("externalURL");
        int qryColAbstractSearchOne = dbCursor.getColumnIndex("abstractSearchOne");
        int qryColAbstractSearchTwo = dbCursor.getColumnIndex("abstractSearchTwo");
        int qryColMyBriefcase = dbCursor.getColumnIndex("myBriefcase");
        int qryColAllowingSharing = dbCursor.getColumnIndex("allowingSharing");
        int qryColAbstractPageOrder = dbCursor.getColumnIndex("abstractPageOrder");
        int qryColeventID = dbCursor.getColumnIndex("eventID");
        int qryColAbstractDescription = dbCursor.getColumnIndex("abstractDescription");
        int qryColAbstractType = dbCursor.getColumnIndex("abstractType");
        int qryColAbstractTags = dbCursor.getColumnIndex("abstractTags");
        int qryColReuseIdentifier = dbCursor.getColumnIndex("reuseIdentifier");
        int qryColAbstractSubTitle = dbCursor.getColumnIndex("abstractSubTitle");
        int qryColOralNumber = dbCursor.getColumnIndex("oralNumber");
        int qryColPosterNumber = dbCursor.getColumnIndex("posterNumber");
        int qryColrequireLogin = dbCursor.getColumnIndex("requireLogin");
        if (dbCursor.moveToFirst()) {
            int i = 0;
    		do {
    			//Fields for result set
    			pdfs[i][0] = Integer.toString(dbCursor.getInt(qryColAbstractID));
    			pdfs[i][1] = dbCursor.getString(qryColAbstractAuthor);
    			pdfs[i][2] = dbCursor.getString(qryColAbstractTitle);
    			pdfs[i][3] = dbCursor.getString(qryColAbstractContent);
    			pdfs[i][4] = dbCursor.getString(qryColInternalURL);
    			pdfs[i][5] = dbCursor.getString(qryColAbstractIcon);
    			pdfs[i][6] = dbCursor.getString(qryColExternalURL);
    			pdfs[i][7] = dbCursor.getString(qryColAbstractSearchOne);
    			pdfs[i][8] = dbCursor.getString(qryColAbstractSearchTwo);
    			// myBriefcase, allowingSharing and abstractPageOrder become decimal strings
    			// through getInt.
    			pdfs[i][9] = Integer.toString(dbCursor.getInt(qryColMyBriefcase));
    			pdfs[i][10] = Integer.toString(dbCursor.getInt(qryColAllowingSharing));
    			pdfs[i][11] = Integer.toString(dbCursor.getInt(qryColAbstractPageOrder));
    			pdfs[i][12] = Integer.toString(dbCursor.getInt(qryColeventID));
    			pdfs[i][13] = dbCursor.getString(qryColAbstractDescription);
    			pdfs[i][14] = dbCursor.getString(qryColAbstractType);
    			pdfs[i][15] = dbCursor.getString(qryColAbstractTags);
    			pdfs[i][16] = dbCursor.getString(qryColReuseIdentifier);
    			pdfs[i][17] = dbCursor.getString(qryColAbstractSubTitle);
    			// oralNumber and posterNumber are read as text rather than through getInt.
    			pdfs[i][18] = dbCursor.getString(qryColOralNumber);
    			pdfs[i][19] = dbCursor.getString(qryColPosterNumber);
    			pdfs[i][20] = Integer.toString(dbCursor.getInt(qryColrequireLogin));
    			i = i+1;
    		} while(dbCursor.moveToNext());
    	}
        if (dbCursor != null && !dbCursor.isClosed()) {
        	dbCursor.close();
        }
        // A query that returns none of these columns still yields rows, each slot built from index
        // -1.
        return pdfs;
	}
    
    /** Get language strings for the event
     * @param eventID - Integer
     * @return language array
     */
    public String[] getLanguage(Integer eventID) {
    	// Selects all columns of the event's languageSettings; only the first row is used, so any
    	// further rows for the same event are ignored.
    	String strSQL = "SELECT * FROM languageSettings WHERE eventID = " + eventID + ";";
    	//Run the query
    	Cursor dbCursor = myDataBase.rawQuery(strSQL, null);
    	//Array length is set the same as query column
    	String[] langData;
    	//Query result columns
    	Integer queryColsNum = 91;
        // The length is fixed at 91. With no row for eventID every entry stays null, so callers
        // must handle null labels. Each index maps to one named column in the order below: index
        // 27 is Login and index 90 is Qemail.
        langData	 = new String[queryColsNum];
       
        //Only the first row is read
        if (dbCursor.moveToFirst()) {
    			//Language labels fields
    			langData[0] = dbCursor.getString(dbCursor.getColumnIndex("addANote"));
    			langData[1] = dbCursor.getString(dbCursor.getColumnIndex("addString"));
    			langData[2] = dbCursor.getString(dbCursor.getColumnIndex("AddToMyAgenda"));
    			langData[3] = dbCursor.getString(dbCursor.getColumnIndex("AddToContacts"));
    			langData[4] = dbCursor.getString(dbCursor.getColumnIndex("AddToBriefcase"));
    			langData[5] = dbCursor.getString(dbCursor.getColumnIndex("Back"));
    			langData[6] = dbCursor.getString(dbCursor.getColumnIndex("Next"));
    			langData[7] = dbCursor.getString(dbCursor.getColumnIndex("Edit"));
    			langData[8] = dbCursor.getString(dbCursor.getColumnIndex("Call"));
    			langData[9] = dbCursor.getString(dbCursor.getColumnIndex("Cancel"));
    			langData[10] = dbCursor.getString(dbCursor.getColumnIndex("DeleteString"));
    			langData[11] = dbCursor.getString(dbCursor.getColumnIndex("Done"));
    			langData[12] = dbCursor.getString(dbCursor.getColumnIndex("Email"));
    			langData[13] = dbCursor.getString(dbCursor.getColumnIndex("Save"));
    			langData[14] = dbCursor.getString(dbCursor.getColumnIndex("Search"));
    			langData[15] = dbCursor.getString(dbCursor.getColumnIndex("Submit"));
    			langData[16] = dbCursor.getString(dbCursor.getColumnIndex("Send"));
    			langData[17] = dbCursor.getString(dbCursor.getColumnIndex("print"));
    			langData[18] = dbCursor.getString(dbCursor.getColumnIndex("ViewMap"));
    			langData[19] = dbCursor.getString(dbCursor.getColumnIndex("ViewBriefcase"));
    			langData[20] = dbCursor.getString(dbCursor.getColumnIndex("ViewAllMessages"));
    			langData[21] = dbCursor.getString(dbCursor.getColumnIndex("ViewAllContacts"));
    			langData[22] = dbCursor.getString(dbCursor.getColumnIndex("ViewAll"));
    			langData[23] = dbCursor.getString(dbCursor.getColumnIndex("View"));
    			langData[24] = dbCursor.getString(dbCursor.getColumnIndex("WelcomeLoadingData"));
    			langData[25] = dbCursor.getString(dbCursor.getColumnIndex("SelectTheDay"));
    			langData[26] = dbCursor.getString(dbCursor.getColumnIndex("SelectChosenSession"));
    			langData[27] = dbCursor.getString(dbCursor.getColumnIndex("Login"));
    			langData[28] = dbCursor.getString(dbCursor.getColumnIndex("OK"));
    			langData[29] = dbCursor.getString(dbCursor.getColumnIndex("Help"));
    			// Index 30 reads the same Cancel column as index 9, so both entries always hold
    			// the same text.
    			langData[30] = dbCursor.getString(dbCursor.getColumnIndex("Cancel"));
    			langData[31] = dbCursor.getString(dbCursor.getColumnIndex("MyAgenda"));
    			langData[32] = dbCursor.getString(dbCursor.getColumnIndex("AddAgenda"));
    			langData[33] = dbCursor.getString(dbCursor.getColumnIndex("RemoveAgenda"));
    			langData[34] = dbCursor.getString(dbCursor.getColumnIndex("Question"));
    			langData[35] = dbCursor.getString(dbCursor.getColumnIndex("Qname"));
    			langData[36] = dbCursor.getString(dbCursor.getColumnIndex("Qcomp"));
    			langData[37] = dbCursor.getString(dbCursor.getColumnIndex("Qquestin"));
    			langData[38] = dbCursor.getString(dbCursor.getColumnIndex("Qerror"));
    			langData[39] = dbCursor.getString(dbCursor.getColumnIndex("QerrorText"));
    			langData[40] = dbCursor.getString(dbCursor.getColumnIndex("myAgendaVoting"));
    			langData[41] = dbCursor.getString(dbCursor.getColumnIndex("myAgendaFeedback"));
    			langData[42] = dbCursor.getString(dbCursor.getColumnIndex("myAgendaQuestion"));
    			langData[43] = dbCursor.getString(dbCursor.getColumnIndex("loginHelpTitle"));
    			langData[44] = dbCursor.getString(dbCursor.getColumnIndex("loginHelpText"));
    			langData[45] = dbCursor.getString(dbCursor.getColumnIndex("loginError"));
    			langData[46] = dbCursor.getString(dbCursor.getColumnIndex("loginErrorText"));
    			langData[47] = dbCursor.getString(dbCursor.getColumnIndex("submissionSuccessHeader"));
    			langData[48] = dbCursor.getString(dbCursor.getColumnIndex("submissionSuccessQuestion"));
    			langData[49] = dbCursor.getString(dbCursor.getColumnIndex("saveDocumentTitle"));
    			langData[50] = dbCursor.getString(dbCursor.getColumnIndex("documentSaved"));
    			langData[51] = dbCursor.getString(dbCursor.getColumnIndex("documentRemoved"));
    			langData[52] = dbCursor.getString(dbCursor.getColumnIndex("documentExists"));
    			langData[53] = dbCursor.getString(dbCursor.getColumnIndex("furtherDocOptions"));
    			langData[54] = dbCursor.getString(dbCursor.getColumnIndex("DeviceCalendarUpdated"));
    			langData[55] = dbCursor.getString(dbCursor.getColumnIndex("SelectTheForm"));
    			langData[56] = dbCursor.getString(dbCursor.getColumnIndex("SearchCategorySpeaker"));
    			langData[57] = dbCursor.getString(dbCursor.getColumnIndex("SearchCategorySponsors"));
    			langData[58] = dbCursor.getString(dbCursor.getColumnIndex("SearchResultsFor"));
    			langData[59] = dbCursor.getString(dbCursor.getColumnIndex("notesDocs"));
    			langData[60] = dbCursor.getString(dbCursor.getColumnIndex("notesProgram"));
    			langData[61] = dbCursor.getString(dbCursor.getColumnIndex("notesGeneral"));
    			langData[62] = dbCursor.getString(dbCursor.getColumnIndex("sendNotes"));
    			langData[63] = dbCursor.getString(dbCursor.getColumnIndex("sendNotesText"));
    			langData[64] = dbCursor.getString(dbCursor.getColumnIndex("noInternetText"));
    			langData[65] = dbCursor.getString(dbCursor.getColumnIndex("submissionSuccessNotes"));
    			langData[66] = dbCursor.getString(dbCursor.getColumnIndex("submissionSuccessDocs"));
    			langData[67] = dbCursor.getString(dbCursor.getColumnIndex("submissionErrorQuestion"));
    			langData[68] = dbCursor.getString(dbCursor.getColumnIndex("submissionErrorHeader"));
    			langData[69] = dbCursor.getString(dbCursor.getColumnIndex("noNotes"));
    			langData[70] = dbCursor.getString(dbCursor.getColumnIndex("saveError"));
    			langData[71] = dbCursor.getString(dbCursor.getColumnIndex("noteNotSaved"));
    			langData[72] = dbCursor.getString(dbCursor.getColumnIndex("noteSaveError"));
    			langData[73] = dbCursor.getString(dbCursor.getColumnIndex("noteSaveSuccess"));
    			langData[74] = dbCursor.getString(dbCursor.getColumnIndex("enterNote"));
    			langData[75] = dbCursor.getString(dbCursor.getColumnIndex("sendDocuments"));
    			langData[76] = dbCursor.getString(dbCursor.getColumnIndex("sendDocumentsText"));
    			langData[77] = dbCursor.getString(dbCursor.getColumnIndex("savedDocumentsHeader"));
    			langData[78] = dbCursor.getString(dbCursor.getColumnIndex("savedDocumentsInfo"));
    			langData[79] = dbCursor.getString(dbCursor.getColumnIndex("searchResults"));
    			langData[80] = dbCursor.getString(dbCursor.getColumnIndex("allDocuments"));
    			langData[81] = dbCursor.getString(dbCursor.getColumnIndex("selfieAlreadySubmitted"));
    			langData[82] = dbCursor.getString(dbCursor.getColumnIndex("selfieAlreadySubmittedText"));
    			langData[83] = dbCursor.getString(dbCursor.getColumnIndex("selfieError"));
    			langData[84] = dbCursor.getString(dbCursor.getColumnIndex("selfieErrorText"));
    			langData[85] = dbCursor.getString(dbCursor.getColumnIndex("selectSession"));
    			langData[86] = dbCursor.getString(dbCursor.getColumnIndex("noEmailAccountFound"));
    			langData[87] = dbCursor.getString(dbCursor.getColumnIndex("profiles"));
    			langData[88] = dbCursor.getString(dbCursor.getColumnIndex("relateddocs"));
    			langData[89] = dbCursor.getString(dbCursor.getColumnIndex("relatedcontent"));
    			langData[90] = dbCursor.getString(dbCursor.getColumnIndex("Qemail"));
    	}
        // The cursor is closed after the single row has been copied, whether or not a row was
        // found.
        if (dbCursor != null && !dbCursor.isClosed()) {
        	dbCursor.close();
        }
        // Index positions are the only key to each label, so adding a column means adding a slot
        // at the end and raising the length to match.
        return langData;
        
    }
    
    /** Get all notifications for the event
     * @param eventID - Integer
     * @param userID - Integer
     * @return notifications array
     */
    public String[][] getNotificationsAll(Integer eventID, Integer userID) {
    	// The first of three queries merged here selects the event's notifications flagged for all
    	// devices or for all event users. Each query is ordered newest first, and the combined
    	// array is sorted again at the end.
    	String strSQL = "SELECT a.* FROM notifications a WHERE " +
				"(allDeviceTokens = 1 OR allEventTokensUserID = 1) " +
				"AND eventID = " + eventID + " ORDER BY sendDateTime DESC;";
    	//Run the query
    	Cursor dbCursor = myDataBase.rawQuery(strSQL, null);
    	// The second query selects notifications addressed to userID directly through
    	// notificationsToUsers.
    	String strSQLUser = "SELECT a.* FROM notifications a " +
				"INNER JOIN notificationsToUsers b " +
				"ON a.notificationID = b.notificationID " +
				"WHERE b.userID = " + userID + " AND a.eventID = " + eventID + " ORDER BY a.sendDateTime DESC;";
    	//Run the query
    	Cursor dbCursorUser = myDataBase.rawQuery(strSQLUser, null);
    	
    	// The third query reaches the user through notificationsToSessions and then
    	// attendiesToPages on pageID, so a notification linked to two pages the user attends
    	// appears twice.
    	String strSQLSessions = "SELECT a.* FROM notifications a " +
    								"INNER JOIN notificationsToSessions b " +
    								"ON a.notificationID = b.notificationID " +
    								"INNER JOIN attendiesToPages c " +
    								"ON b.pageID = c.pageID " +
    								"WHERE c.userID = " + userID + " AND a.eventID = " + eventID + " ORDER BY a.sendDateTime DESC;";
    	
    	// All three cursors stay open until every row has been copied.
    	Cursor dbCursorSessions = myDataBase.rawQuery(strSQLSessions, null);
    	//Array length is set to the total number of rows
    	String[][] notifications;
    	//Query result columns
        int qryNumCols = 10;
        // The array is sized to the sum of the three row counts, for example 3 + 1 + 2 = 6 rows. A
        // notification matched by more than one query is kept once per match; nothing removes
        // duplicates.
        notifications = new String[dbCursor.getCount() + dbCursorUser.getCount() + dbCursorSessions.getCount()][qryNumCols];
        // A single i carries on across the three loops, so before sorting the rows sit in the
        // order broadcast, user, session.
        int i = 0;
        if (dbCursor.moveToFirst()) {
    		do {
    			//Fields for result set
    			notifications[i][0] = Integer.toString(dbCursor.getInt(dbCursor.getColumnIndex("notificationID")));
    			notifications[i][1] = dbCursor.getString(dbCursor.getColumnIndex("message"));
    			notifications[i][2] = dbCursor.getString(dbCursor.getColumnIndex("title"));
    			notifications[i][3] = Integer.toString(dbCursor.getInt(dbCursor.getColumnIndex("eventID")));
    			notifications[i][4] = dbCursor.getString(dbCursor.getColumnIndex("sendDateTime"));
    			notifications[i][5] = Integer.toString(dbCursor.getInt(dbCursor.getColumnIndex("allDeviceTokens")));
    			notifications[i][6] = Integer.toString(dbCursor.getInt(dbCursor.getColumnIndex("allEventTokensUserID")));
    			notifications[i][7] = Integer.toString(dbCursor.getInt(dbCursor.getColumnIndex("userID")));
    			notifications[i][8] = Integer.toString(dbCursor.getInt(dbCursor.getColumnIndex("pageID")));
    			notifications[i][9] = Integer.toString(dbCursor.getInt(dbCursor.getColumnIndex("feedbackFormID")));
    			i = i+1;
    		} while(dbCursor.moveToNext());
    	}
        // Starts writing where the broadcast rows ended, at index equal to the first cursor's row
        // count.
        if (dbCursorUser.moveToFirst()) {
    		do {
    			//Fields for result set
    			notifications[i][0] = Integer.toString(dbCursorUser.getInt(dbCursorUser.getColumnIndex("notificationID")));
    			notifications[i][1] = dbCursorUser.getString(dbCursorUser.getColumnIndex("message"));
    			notifications[i][2] = dbCursorUser.getString(dbCursorUser.getColumnIndex("title"));
    			notifications[i][3] = Integer.toString(dbCursorUser.getInt(dbCursorUser.getColumnIndex("eventID")));
    			notifications[i][4] = dbCursorUser.getString(dbCursorUser.getColumnIndex("sendDateTime"));
    			notifications[i][5] = Integer.toString(dbCursorUser.getInt(dbCursorUser.getColumnIndex("allDeviceTokens")));
    			notifications[i][6] = Integer.toString(dbCursorUser.getInt(dbCursorUser.getColumnIndex("allEventTokensUserID")));
    			notifications[i][7] = Integer.toString(dbCursorUser.getInt(dbCursorUser.getColumnIndex("userID")));
    			notifications[i][8] = Integer.toString(dbCursorUser.getInt(dbCursorUser.getColumnIndex("pageID")));
    			notifications[i][9] = Integer.toString(dbCursorUser.getInt(dbCursorUser.getColumnIndex("feedbackFormID")));
    			i = i+1;
    		} while(dbCursorUser.moveToNext());
    	}
        // Last block; after it i equals the array length.
        if (dbCursorSessions.moveToFirst()) {
    		do {
    			//Fields for result set
    			notifications[i][0] = Integer.toString(dbCursorSessions.getInt(dbCursorSessions.getColumnIndex("notificationID")));
    			notifications[i][1] = dbCursorSessions.getString(dbCursorSessions.getColumnIndex("message"));
    			notifications[i][2] = dbCursorSessions.getString(dbCursorSessions.getColumnIndex("title"));
    			notifications[i][3] = Integer.toString(dbCursorSessions.getInt(dbCursorSessions.getColumnIndex("eventID")));
    			notifications[i][4] = dbCursorSessions.getString(dbCursorSessions.getColumnIndex("sendDateTime"));
    			notifications[i][5] = Integer.toString(dbCursorSessions.getInt(dbCursorSessions.getColumnIndex("allDeviceTokens")));
    			notifications[i][6] = Integer.toString(dbCursorSessions.getInt(dbCursorSessions.getColumnIndex("allEventTokensUserID")));
    			notifications[i][7] = Integer.toString(dbCursorSessions.getInt(dbCursorSessions.getColumnIndex("userID")));
    			notifications[i][8] = Integer.toString(dbCursorSessions.getInt(dbCursorSessions.getColumnIndex("pageID")));
    			notifications[i][9] = Integer.toString(dbCursorSessions.getInt(dbCursorSessions.getColumnIndex("feedbackFormID")));
    			i = i+1;
    		} while(dbCursorSessions.moveToNext());
    	}
        if (dbCursor != null && !dbCursor.isClosed()) {
        	dbCursor.close();
        }
        // Each cursor is closed on its own, so closing one never affects the others.
        if (dbCursorUser != null && !dbCursorUser.isClosed()) {
        	dbCursorUser.close();
        }
        if (dbCursorSessions != null && !dbCursorSessions.isClosed()) {
        	dbCursorSessions.close();
        }
        //Newest notifications first
        Arrays.sort(notifications, new Comparator<String[]>() {
        	  @Override
        	  public int compare(
        	    final String[] entry1, final String[] entry2) {
        	   final String time1 = entry1[4];
        	   final String time2 = entry2[4];
        	   // Comparing time2 with time1 gives newest first, so a "10:00" entry precedes a
        	   // "09:00" entry on the same day. Text comparison orders by time only for
        	   // zero-padded layouts, and a null sendDateTime makes compareTo throw a
        	   // NullPointerException.
        	   return time2.compareTo(time1);
        	  }
        	});
        // Arrays.sort on objects is stable, so entries with equal sendDateTime keep their order
        // from the three queries.
        return notifications;
    }
    
    /** Get all notifcations for the event from the strSQL
     * @param strSQL - String
     * @return notifications array
     */
    public String[][] getNotifications(String strSQL) {
    	//Run the query
    	Cursor dbCursor = myDataBase.rawQuery(strSQL, null);
    	//Array length is set to the number of rows
    	String[][] notifications;
    	//Query result columns
        int qryNumCols = 10;
        // Caller-supplied SELECT with the same 10-slot layout as getNotificationsAll, but the rows
        // keep the query's own order and are not sorted again.
        notifications = new String[dbCursor.getCount()][qryNumCols];
        //Query result col set to query's column
        int qryCol1 = dbCursor.getColumnIndex("notificationID");
        int qryCol2 = dbCursor.getColumnIndex("message");
        int qryCol3 = dbCursor.getColumnIndex("title");
        int qryCol4 = dbCursor.getColumnIndex("eventID");
        int qryCol5 = dbCursor.getColumnIndex("sendDateTime");
        int qryCol6 = dbCursor.getColumnIndex("allDeviceTokens");
        int qryCol7 = dbCursor.getColumnIndex("allEventTokensUserID");
        int qryCol8 = dbCursor.getColumnIndex("userID");
        int qryCol9 = dbCursor.getColumnIndex("pageID");
        int qryCol10 = dbCursor.getColumnIndex("feedbackFormID");
        // No rows give a zero-length outer array.
        if (dbCursor.moveToFirst()) {
            int i = 0;
    		do {
    			//Fields for result set
    			notifications[i][0] = Integer.toString(dbCursor.getInt(qryCol1));
    			notifications[i][1] = dbCursor.getString(qryCol2);
    			notifications[i][2] = dbCursor.getString(qryCol3);
    			notifications[i][3] = Integer.toString(dbCursor.getInt(qryCol4));
    			notifications[i][4] = dbCursor.getString(qryCol5);
    			notifications[i][5] = Integer.toString(dbCursor.getInt(qryCol6));
    			notifications[i][6] = Integer.toString(dbCursor.getInt(qryCol7));
    			notifications[i][7] = Integer.toString(dbCursor.getInt(qryCol8));
    			notifications[i][8] = Integer.toString(dbCursor.getInt(qryCol9));
    			notifications[i][9] = Integer.toString(dbCursor.getInt(qryCol10));
    			i = i+1;
    		} while(dbCursor.moveToNext());
    	}
        if (dbCursor != null && !dbCursor.isClosed()) {
        	dbCursor.close();
        }
        return notifications;
    }
    
    /** Get all events for the specified user
     * @param userID - Integer
     * @return array of events for the specified user
     */
    public String[][] getEvents(Integer userID) {
    	String strSQL = "";
    	//Get all events
    	if(userID == 0) {
    		// userID 0 means all active events, those with eventStatus 1; any other value
    		// restricts the list to events linked to that user in usersToEvents. Both forms put
    		// the latest start first, and a null userID throws when unboxed.
    		strSQL = "SELECT * FROM events WHERE eventStatus = 1 ORDER BY eventStartDateTime DESC;";
    	} else {
    		// An event linked twice to the same user appears twice, since this join has no
    		// DISTINCT.
    		strSQL = "SELECT a.* FROM events a " +
    				"INNER JOIN usersToEvents b " +
    				"ON a.eventID = b.eventID " +
    				" WHERE a.eventStatus = 1 " + 
    				"AND b.userID = " + userID +
    				" ORDER BY a.eventStartDateTime DESC;";
    	}
    	//Run the query
    	Cursor dbCursor = myDataBase.rawQuery(strSQL, null);
    	//Array length is set to the number of rows
    	String[][] events;
    	//Query result columns
        int qryNumCols = 12;
        // 12 slots per row: 0 eventName, 3 eventID, 5 and 6 start and end, 8 eventAPIKey, 9
        // eventIcon and 11 welcomeMessage.
        events = new String[dbCursor.getCount()][qryNumCols];
        //Query result col set to query's column
        int qryColName = dbCursor.getColumnIndex("eventName");
        int qryColShortDescription = dbCursor.getColumnIndex("eventShortDescription");
        int qryColLinkedIn = dbCursor.getColumnIndex("eventLinkedIn");
        int qryColEventID = dbCursor.getColumnIndex("eventID");
        int qryColAppID = dbCursor.getColumnIndex("appID");
        int qryColStartDateTime = dbCursor.getColumnIndex("eventStartDateTime");
        int qryColEndDateTime = dbCursor.getColumnIndex("eventEndDateTime");
        int qryColHoldingURL = dbCursor.getColumnIndex("eventHoldingURL");
        int qryColAPIKey = dbCursor.getColumnIndex("eventAPIKey");
        int qryColIcon = dbCursor.getColumnIndex("eventIcon");
        int qryColeventsForceID = dbCursor.getColumnIndex("eventsForceID");
        int qryColwelcomeMessage = dbCursor.getColumnIndex("welcomeMessage");
        if (dbCursor.moveToFirst()) {
            int i = 0;
    		do {
    			//Fields for result set
    			events[i][0] = dbCursor.getString(qryColName);
    			events[i][1] = dbCursor.getString(qryColShortDescription);
    			events[i][2] = dbCursor.getString(qryColLinkedIn);
    			// eventID is read with getString, so it comes back as SQLite's text form of the
    			// stored value rather than through Integer.toString as elsewhere in this class.
    			events[i][3] = dbCursor.getString(qryColEventID);
    			events[i][4] = dbCursor.getString(qryColAppID);
    			events[i][5] = dbCursor.getString(qryColStartDateTime);
    			events[i][6] = dbCursor.getString(qryColEndDateTime);
    			events[i][7] = dbCursor.getString(qryColHoldingURL);
    			events[i][8] = dbCursor.getString(qryColAPIKey);
    			events[i][9] = dbCursor.getString(qryColIcon);
    			events[i][10] = dbCursor.getString(qryColeventsForceID);
    			events[i][11] = dbCursor.getString(qryColwelcomeMessage);
    			i = i+1;
    		} while(dbCursor.moveToNext());
    	}
        if (dbCursor != null && !dbCursor.isClosed()) {
        	dbCursor.close();
        }
        // Callers receive every column as text, including the start and end times, in descending
        // start order.
        return events;
    }
}
