/*
 * Maps a search-result id to the text its row shows, choosing the lookup by group position, and
 * holds the static lookups the briefcase adapter and the search data pump reuse. Each lookup opens
 * the app database at the path stored under dataPath in the releaseInfo preferences, runs one
 * query for the parsed id, closes the database and returns an empty string when no row matches.
 */
package com.veltetec.conference2020.ui.NavigationFragment.ExpandableListView;

import android.content.Context;

import com.veltetec.conference2020.helper.DatabaseHelper;

import java.util.HashMap;
import java.util.List;

/**
 * The search results: groups 0 and 1 hold pages, 2 documents, the rest people.
 */
public class MySearchAllListAdapter extends MyAgendaListAdapter {

    /**
     * Joins users to their roles, so a user with several roles can give several rows.
     */
    private static final String USERS = "SELECT DISTINCT b.*, e.display_name, e.description, a.role_id FROM users b"
            + " INNER JOIN role_user a ON b.id = a.user_id INNER JOIN roles e ON e.id = a.role_id";
    /**
     * Left open at the end: callers append the event id and any ORDER BY clause.
     */
    static final String EVENT_USERS = USERS + " INNER JOIN usersToEvents u ON u.userID = b.id WHERE u.eventID = ";

    public MySearchAllListAdapter(Context context, List<String> expandableListTitle,
                                  HashMap<String, List<String>> expandableListDetail) {
        super(context, expandableListTitle, expandableListDetail);
    }

    @Override
    protected String getChildText(int groupPosition, String id) {
        // Example: group 1 holds sessions, which are pages too, so groups 0 and 1 both go through
        // pageTitle, group 2 through documentTitle and group 3 through userName.
        return groupPosition < 2 ? pageTitle(context, id) : groupPosition == 2 ? documentTitle(context, id) : userName(context, id);
    }

    private static DatabaseHelper open(Context context) {
        DatabaseHelper db = new DatabaseHelper(context, context.getSharedPreferences("releaseInfo", Context.MODE_PRIVATE).getString("dataPath", "none"));
        db.openDataBase();
        return db;
    }

    static String pageTitle(Context context, String pageID) {
        DatabaseHelper db = open(context);
        // Integer.parseInt throws NumberFormatException on a non-numeric id, so only a number
        // reaches the SQL text.
        String[][] pages = db.getPages("SELECT * FROM pages WHERE pageID = " + Integer.parseInt(pageID) + ";");
        db.close();
        return pages.length > 0 ? pages[0][4] : "";
    }

    static String documentTitle(Context context, String abstractID) {
        DatabaseHelper db = open(context);
        String[][] documents = db.getPDF("SELECT * FROM abstracts WHERE abstractID = " + Integer.parseInt(abstractID) + ";");
        db.close();
        return documents.length > 0 ? documents[0][2] : "";
    }

    static String userName(Context context, String userID) {
        DatabaseHelper db = open(context);
        String[][] users = db.getUsers(USERS + " WHERE b.id = " + Integer.parseInt(userID) + ";");
        db.close();
        if (users.length == 0) {
            return "";
        }
        // A row whose column 48 reads company in any case shows column 8 alone; any other row
        // shows columns 6 and 7 with a space between.
        return "company".equalsIgnoreCase(users[0][48]) ? users[0][8] : users[0][6] + " " + users[0][7];
    }
}
