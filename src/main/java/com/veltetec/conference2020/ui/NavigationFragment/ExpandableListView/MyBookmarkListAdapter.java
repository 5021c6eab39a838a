/*
 * Turns each briefcase id into the text its row shows, choosing the lookup by group position and
 * reusing the static lookups of MySearchAllListAdapter.
 */
package com.veltetec.conference2020.ui.NavigationFragment.ExpandableListView;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

/**
 * The briefcase: group 0 holds documents, the rest people.
 */
public class MyBookmarkListAdapter extends MyAgendaListAdapter {

    public MyBookmarkListAdapter(Context context, List<String> expandableListTitle,
                                 HashMap<String, List<String>> expandableListDetail) {
        super(context, expandableListTitle, expandableListDetail);
    }

    @Override
    protected String getChildText(int groupPosition, String id) {
        // Group 0 must stay the documents group, or document ids would be looked up as people.
        return groupPosition == 0 ? MySearchAllListAdapter.documentTitle(context, id) : MySearchAllListAdapter.userName(context, id);
    }
}
