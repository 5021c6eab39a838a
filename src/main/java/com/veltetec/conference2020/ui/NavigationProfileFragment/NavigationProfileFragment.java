/*
 * Lists the users who hold one role in the current event, grouped under heading rows, and lets the
 * user filter them from a search box. onCreateView reads the arguments, whose parentID selects the
 * role. prepareNavigationData then queries DatabaseHelper and fills navigationUserList with
 * headings and users before the RecyclerView adapter wraps that list. onCreateOptionsMenu connects
 * the search action to this fragment: onQueryTextChange filters through the adapter's setFilter,
 * and collapsing the search restores the full list. Tapping a user row opens a UserFragment for
 * that id, while heading rows ignore taps.
 */
package com.veltetec.conference2020.ui.NavigationProfileFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltetec.conference2020.R;
import com.veltetec.conference2020.adapter.NavigationProfileLinearAdapter;
import com.veltetec.conference2020.helper.DatabaseHelper;
import com.veltetec.conference2020.helper.RecyclerItemClickListener;
import com.veltetec.conference2020.models.User;
import com.veltetec.conference2020.ui.NavigationFragment.ExpandableListView.MyAgendaListAdapter;
import com.veltetec.conference2020.ui.NavigationFragment.GridMenuItem;
import com.veltetec.conference2020.ui.UserFragment.UserFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Like the notification screen, reuses fragment_navigation and hides the grid, linear area,
 * expandable list and logo, leaving the title and a RecyclerView.
 */
public class NavigationProfileFragment extends Fragment implements SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener {

    private OnFragmentInteractionListener mListener;

    GridMenuItem [] menuItems;
    SharedPreferences settings;
    DisplayMetrics dm;
    ImageButton logoButton;

    List<String> expandableListTitle;
    HashMap<String, List<String>> expandableListDetail;

    MyAgendaListAdapter expandableListAdapter;
    ExpandableListView expandableListView;

    private NavigationProfileFragmentModel navigationFragmentModel;
    private RecyclerView recyclerView;
    private NavigationProfileLinearAdapter mLinearAdapter;
    /**
     * Holds heading rows and user rows in display order; the adapter is built on this same
     * instance, and buttonAction indexes it by adapter position.
     */
    private ArrayList<User> navigationUserList = new ArrayList<>();

    // navigation parameters
    private static final String parameterType = "type";
    private static final String parameterTitle = "title";
    private static final String parameterParentID = "parentID";
    private static final String parameterMenuID = "menuID";
    private static final String parameterCategory = "category";
    private String navigationType;
    private String navigationTitle;
    private Integer navigationParentID;
    private Integer navigationMenuID;
    private String navigationCategory;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // load parameters from arguments if available
        if (getArguments() != null) {
            navigationType = getArguments().getString(parameterType);
            navigationTitle = getArguments().getString(parameterTitle);
            // The "parentID" argument is the role ID used in the user query; getInt yields 0 when
            // the key is missing.
            navigationParentID = getArguments().getInt(parameterParentID);
            navigationMenuID = getArguments().getInt(parameterMenuID);
            navigationCategory = getArguments().getString(parameterCategory);
        }

        // get shared preferences
        settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
        // Needed for onCreateOptionsMenu to run, which is where the search view gets connected.
        setHasOptionsMenu(true);

        navigationFragmentModel = ViewModelProviders.of(this).get(NavigationProfileFragmentModel.class);
        View root = inflater.inflate(R.layout.fragment_navigation, container, false);

        // get the device display parameters
        dm = getResources().getDisplayMetrics();

        logoButton = root.findViewById(R.id.logo);
        logoButton.setVisibility(View.GONE);

        // The hidden logo is still scaled to the display width with its aspect ratio kept; for
        // example, a 400×100 drawable on a 1080-pixel screen gives a height of 270.
        float logoProportion = (float) dm.widthPixels / logoButton.getDrawable().getIntrinsicWidth();
        // scale the logo height to the display width
        int scaledHeight = (int) (logoButton.getDrawable().getIntrinsicHeight() * logoProportion);
        // resize the ImageView
        logoButton.getLayoutParams().width = dm.widthPixels;
        logoButton.getLayoutParams().height = scaledHeight;
        logoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });

        final TextView textView = root.findViewById(R.id.text_dashboard);
        textView.setText(this.navigationTitle);
        // Uses the "headerColor" preference, unlike the notification list's "mainColor". The value
        // must be a colour string that Color.parseColor accepts.
        String themeColour = settings.getString("headerColor", getResources().getString(R.color.colorPrimary));
        textView.setTextColor(Color.parseColor(themeColour));

        // Fills the list before the adapter below wraps it.
        prepareNavigationData();

        GridView gridView = (GridView) root.findViewById(R.id.gridview);
        gridView.setVisibility(View.GONE);

        LinearLayout linearLayout = (LinearLayout) root.findViewById(R.id.linear);
        linearLayout.setVisibility(View.GONE);

        expandableListView = (ExpandableListView) root.findViewById(R.id.expandableListView);
        expandableListView.setVisibility(View.GONE);

        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        mLinearAdapter = new NavigationProfileLinearAdapter(navigationUserList, getContext());

        recyclerView.setAdapter(mLinearAdapter);
        // A normal press and a long press both route the position to buttonAction.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(root.getContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                buttonAction(position);

            }

            @Override public void onLongItemClick(View view, int position) {
                buttonAction(position);
            }
        }));

        return root;
    }


    /**
     * Opens the profile for the tapped row by replacing nav_host_fragment with a UserFragment and
     * adding it to the back stack. The user ID serves as both the fragment tag and the back-stack
     * name.
     */
    private void buttonAction (Integer buttonNumber) {
        // Heading rows created in prepareNavigationData carry the id -3000, so taps on them do
        // nothing.
        if (navigationUserList.get(buttonNumber).getId() == -3000) {
            return;
        }

        // capture the data we want to pass across
        Bundle bundle = new Bundle();

        // create a new UserFragment passing the user ID
        UserFragment userFragment = new UserFragment();
        // The user ID is passed under the "pageID" key.
        bundle.putInt("pageID", navigationUserList.get(buttonNumber).getId());
        userFragment.setArguments(bundle);
        getFragmentManager().beginTransaction()
                .replace(R.id.nav_host_fragment, userFragment, navigationUserList.get(buttonNumber).getId().toString())
                .addToBackStack(navigationUserList.get(buttonNumber).getId().toString())
                .commit();

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        // Inflates the shared main menu, wires its search action to this fragment's query
        // callbacks, and hides the two note actions.
        inflater.inflate(R.menu.menu_main, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        // The search item's action view must be an androidx SearchView, or this cast throws
        // ClassCastException.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setOnQueryTextListener(this);
        MenuItem noteItem = menu.findItem(R.id.action_newNote);
        noteItem.setVisible(false);
        noteItem = menu.findItem(R.id.action_sendNote);
        noteItem.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onQueryTextChange(String newText) {

        // An emptied query reloads the full list from the database instead of restoring a cached
        // copy, which also rebuilds the heading rows.
        if ("".equals(newText)) {
            prepareNavigationData();
            mLinearAdapter.notifyDataSetChanged();
        } else {

            // Matching is a case-insensitive substring test on first name, company, last name, job
            // title and about-me text, and a user matching any one field is kept. For example,
            // "eng" keeps someone whose job title is "Engineer".
            String userInput = newText.toLowerCase();
            ArrayList<User> newNavigationUserList = new ArrayList<>();

            for (User name : navigationUserList) {
                String firstName = name.getFirstName().toLowerCase();
                String companyName = name.getCompany().toLowerCase();
                String lastName = name.getLastName().toLowerCase();
                String jobTitle = name.getJobTitle().toLowerCase();
                String aboutMe = name.getAboutMe().toLowerCase();
                if (firstName.contains(userInput) || companyName.contains(userInput) || lastName.contains(userInput) || jobTitle.contains(userInput) || aboutMe.contains(userInput)) {
                    newNavigationUserList.add(name);
                }
            }
            // The filtered result goes to the adapter. This method leaves navigationUserList
            // untouched, so each keystroke filters from that full list again.
            mLinearAdapter.setFilter(newNavigationUserList);
            mLinearAdapter.notifyDataSetChanged();
        }

        return true;

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {

        // Closing the search hands the full list back to the adapter.
        mLinearAdapter.setFilter(navigationUserList);
        return true;

    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Rebuilds navigationUserList in place from the database. It loads the users holding the role
     * given by navigationParentID in the stored event (default 1), in the order set by the query's
     * ORDER BY. A heading row is inserted whenever the group changes.
     */
    private void prepareNavigationData() {

        // load navigation data into an array list for display in the recycler view
        navigationUserList.clear();

        // get the users with this role for the current event
        DatabaseHelper dbHelper = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));
        dbHelper.openDataBase();

        // Each returned row must have at least 50 columns, since indices 0 to 49 are read below.
        String[][] resultsArray = dbHelper.getUsers("SELECT DISTINCT a.*, c.display_name, c.description, b.role_id " +
                "FROM users a " +
                "INNER JOIN role_user b ON a.id = b.user_id " +
                "INNER JOIN roles c ON b.role_id = c.id " +
                "INNER JOIN usersToEvents e ON a.id = e.userID " +
                "WHERE b.role_id =  " + navigationParentID + " AND e.eventID = " + settings.getInt("eventID", 1) + " " +
                "ORDER BY UPPER(userTags), UPPER(lastName) ASC;");
        // Closes the database as soon as the rows are fetched; the loop below works only on the
        // returned array.
        dbHelper.close();

        // insert a heading row before each new tag group or initial letter
        String groupHeading = "";
        // groupHeading remembers the last heading inserted. It starts empty, so the first row
        // always gets a heading.
        for (int i=0; i < resultsArray.length; i++) {
            // Rows with a non-empty column 40 are grouped by that value; the others are grouped by
            // the upper-cased first character of column 7.
            if (resultsArray[i][40].length() > 0) {
                // The comparison ignores case, so values differing only in case share one heading.
                if (!groupHeading.equalsIgnoreCase(resultsArray[i][40])) {
                    groupHeading = resultsArray[i][40];
                    // The heading row is a User with id -3000, with every other field blank or 0
                    // except the seventh argument, which carries the label. The label is the text
                    // between the first and second hyphen of column 40, so "02-Speakers" gives
                    // "Speakers".
                    User userItem = new User(-3000, "", "", "", "", "", resultsArray[i][40].split("-")[1], "", "", "", "", "", "", "", "", "", "", "", 0, "", "", "", "", "", "", 0, "", "", "", "", "", "", "", "", 0, "", "", "", "", "", "", "", 0, 0, 0, 0, "", 0, "", "");
                    navigationUserList.add(userItem);
                }
            } else {
                // For example, column 7 values "adams", "Allen" and "brown" in that order produce
                // heading "A" before adams, no new heading for Allen because the check ignores
                // case, then "B" before brown.
                String firstUserLetter = resultsArray[i][7].substring(0,1).toUpperCase();
                if (!groupHeading.equalsIgnoreCase(firstUserLetter)) {
                    groupHeading = firstUserLetter;
                    User userItem = new User(-3000, "", "", "", "", "", groupHeading, "", "", "", "", "", "", "", "", "", "", "", 0, "", "", "", "", "", "", 0, "", "", "", "", "", "", "", "", 0, "", "", "", "", "", "", "", 0, 0, 0, 0, "", 0, "", "");
                    navigationUserList.add(userItem);
                }
            }
            // Builds the user from columns 0 to 49 in order. Columns 0, 18, 25, 34, 42 to 45 and
            // 47 must hold integer text, or Integer.parseInt throws NumberFormatException.
            User user = new User(Integer.parseInt(resultsArray[i][0]), resultsArray[i][1], resultsArray[i][2], resultsArray[i][3], resultsArray[i][4], resultsArray[i][5], resultsArray[i][6], resultsArray[i][7], resultsArray[i][8], resultsArray[i][9], resultsArray[i][10], resultsArray[i][11], resultsArray[i][12], resultsArray[i][13], resultsArray[i][14], resultsArray[i][15], resultsArray[i][16], resultsArray[i][17], Integer.parseInt(resultsArray[i][18]), resultsArray[i][19], resultsArray[i][20], resultsArray[i][21], resultsArray[i][22], resultsArray[i][23], resultsArray[i][24], Integer.parseInt(resultsArray[i][25]), resultsArray[i][26], resultsArray[i][27], resultsArray[i][28], resultsArray[i][29], resultsArray[i][30], resultsArray[i][31], resultsArray[i][32], resultsArray[i][33], Integer.parseInt(resultsArray[i][34]), resultsArray[i][35], resultsArray[i][36], resultsArray[i][37], resultsArray[i][38], resultsArray[i][39], resultsArray[i][40], resultsArray[i][41], Integer.parseInt(resultsArray[i][42]), Integer.parseInt(resultsArray[i][43]), Integer.parseInt(resultsArray[i][44]), Integer.parseInt(resultsArray[i][45]), resultsArray[i][46], Integer.parseInt(resultsArray[i][47]), resultsArray[i][48], resultsArray[i][49]);
            navigationUserList.add(user);
        }

    }

}
