/*
 * Shows a list of group titles, each of which maps through expandableListDetail to a list of child
 * ids kept as strings. Group and child rows are plain framework text rows, reused when convertView
 * is given. A child's text is computed anew on every getChildView call by getChildText, which
 * looks up the id as a MyAgendaRealm pageID and formats it; subclasses can override getChildText,
 * which also receives the group position.
 */
package com.veltetec.conference2020.ui.NavigationFragment.ExpandableListView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.veltetec.conference2020.models.Realm.MyAgendaRealm;

import java.util.HashMap;
import java.util.List;

import io.realm.Realm;

/**
 * The groups and their id children of a data pump as an expandable list; a child shows the text
 * getChildText gives for its id, here the agenda entry's start time and title (a session's
 * page title).
 */
public class MyAgendaListAdapter extends BaseExpandableListAdapter {

    protected final Context context;
    private final List<String> expandableListTitle;
    /**
     * Keyed by group title. Every title in expandableListTitle needs an entry here, or
     * getChildrenCount and getChild throw a NullPointerException.
     */
    private final HashMap<String, List<String>> expandableListDetail;

    public MyAgendaListAdapter(Context context, List<String> expandableListTitle,
                               HashMap<String, List<String>> expandableListDetail) {
        this.context = context;
        this.expandableListTitle = expandableListTitle;
        this.expandableListDetail = expandableListDetail;
    }

    /**
     * Opens a Realm instance on each call and closes it on both return paths. The values are read
     * into locals before the close, because a managed object cannot be read once its Realm is
     * closed.
     */
    protected String getChildText(int groupPosition, String id) {
        Realm realm = Realm.getDefaultInstance();
        // The id must be decimal text, or Integer.parseInt throws NumberFormatException, and only
        // the first entry with that pageID is used.
        MyAgendaRealm item = realm.where(MyAgendaRealm.class).equalTo("pageID", Integer.parseInt(id)).findFirst();
        if (item == null) {
            realm.close();
            // An id with no stored entry shows as an empty row.
            return "";
        }
        String start = item.getSessionStartTimestamp();
        // A positive pageID takes its title from MySearchAllListAdapter.pageTitle, and otherwise
        // the stored title is shown.
        String title = item.getPageID() > 0 ? MySearchAllListAdapter.pageTitle(context, id) : item.getTitle();
        realm.close();
        // Characters 11 to 15 are the HH:mm of a yyyy-MM-dd HH:mm layout, so a start at 09:30 with
        // the title "Keynote" gives "09:30  Keynote". A null start, or one shorter than 16
        // characters, shows the title alone.
        return (start != null && start.length() >= 16 ? start.substring(11, 16) + "  " : "") + title;
    }

    @Override
    public int getGroupCount() {
        return expandableListTitle.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return expandableListDetail.get(expandableListTitle.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return expandableListTitle.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition);
    }

    /**
     * Ids are plain positions, and hasStableIds reports false, so the list does not rely on ids
     * staying the same across data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver clicks on children.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return textView(android.R.layout.simple_expandable_list_item_1, convertView, parent,
                expandableListTitle.get(groupPosition));
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The text is queried from Realm each time a child row is bound, so scrolling repeats the
        // query.
        return textView(android.R.layout.simple_list_item_1, convertView, parent,
                getChildText(groupPosition, (String) getChild(groupPosition, childPosition)));
    }

    private View textView(int layout, View convertView, ViewGroup parent, String text) {
        // Both framework layouts have a TextView as their root, so the inflated view can be cast
        // directly.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layout, parent, false));
        view.setText(text);
        return view;
    }
}
