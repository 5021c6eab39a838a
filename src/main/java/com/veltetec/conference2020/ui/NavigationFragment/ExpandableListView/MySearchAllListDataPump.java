/*
 * Builds the four result groups of a search within one event by lower-casing the query and
 * matching it against navigation entries, the event's documents and the event's users, all read
 * from one database opened once. Navigation rows go to pages or sessions by their second column;
 * documents and users are kept when any of their text fields holds the query. The map keeps
 * insertion order, matching the group positions MySearchAllListAdapter resolves.
 */
package com.veltetec.conference2020.ui.NavigationFragment.ExpandableListView;

import android.content.Context;

import com.veltetec.conference2020.helper.DatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * The search over the event: the ids of its pages, sessions, documents (abstractID) and people
 * that hold the query text, in these four groups and this order, empty groups included, since a
 * tap is dispatched by group position.
 */
public class MySearchAllListDataPump {

    public static HashMap<String, List<String>> getData(int eventID, String query, Context context, int menuScope) {
        // Locale.ROOT keeps lower-casing independent of the device language, and holds lowers
        // values the same way, so matching ignores case.
        String text = query == null ? "" : query.toLowerCase(Locale.ROOT);
        List<String> pages = new ArrayList<>();
        List<String> sessions = new ArrayList<>();
        List<String> documents = new ArrayList<>();
        List<String> people = new ArrayList<>();
        DatabaseHelper db = new DatabaseHelper(context, context.getSharedPreferences("releaseInfo", Context.MODE_PRIVATE).getString("dataPath", "none"));
        db.openDataBase();
        for (String[] page : db.getSearchNavigation(text, eventID)) {
            ("session".equalsIgnoreCase(page[1]) ? sessions : pages).add(page[0]);
        }
        // Documents come back ordered by title; columns 2 and 1 are matched and column 0 is kept
        // as the id.
        for (String[] document : db.getPDF("SELECT * FROM abstracts WHERE eventID = " + eventID + " ORDER BY abstractTitle;")) {
            if (holds(text, document[2], document[1])) {
                documents.add(document[0]);
            }
        }
        // People come back ordered by last name; for example, the query ann matches a user whose
        // columns 6 and 7 read Joanne and Smith, since joanne smith contains ann.
        for (String[] user : db.getUsers(MySearchAllListAdapter.EVENT_USERS + eventID + " ORDER BY b.lastName;")) {
            if (holds(text, user[6] + " " + user[7], user[8])) {
                people.add(user[0]);
            }
        }
        db.close();
        LinkedHashMap<String, List<String>> groups = new LinkedHashMap<>();
        groups.put("Pages", pages);
        groups.put("Sessions", sessions);
        groups.put("Documents", documents);
        groups.put("People", people);
        return groups;
    }

    /**
     * Returns true at the first non-null value holding the text; null values are skipped, and with
     * no values it returns false.
     */
    private static boolean holds(String text, String... values) {
        for (String value : values) {
            if (value != null && value.toLowerCase(Locale.ROOT).contains(text)) {
                return true;
            }
        }
        return false;
    }
}
