/*
 * Shows a two-column grid of the users who hold one role at the current event, read from a local
 * database, and opens a user's detail page when a cell is tapped. onCreateView reads the role id
 * and other navigation values from the fragment arguments. It then calls prepareNavigationData,
 * which uses the database path and event id stored in the "releaseInfo" preferences to fill
 * navigationUserList, and builds the grid adapter over that list. The search view in the options
 * menu narrows the shown users by text, and an empty query reloads the full list from the
 * database. Taps and long taps both replace the host container with a UserFragment for the user at
 * that position.
 */
package com.veltetec.conference2020.ui.NavigationProfileFragment;

import android.content.Context;
import android.content.SharedPreferences;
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
import android.widget.ImageButton;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltetec.conference2020.R;
import com.veltetec.conference2020.adapter.NavigationProfileGridLinearAdapter;
import com.veltetec.conference2020.helper.DatabaseHelper;
import com.veltetec.conference2020.helper.RecyclerItemClickListener;
import com.veltetec.conference2020.models.User;
import com.veltetec.conference2020.ui.NavigationFragment.ExpandableListView.MyAgendaListAdapter;
import com.veltetec.conference2020.ui.NavigationFragment.GridMenuItem;
import com.veltetec.conference2020.ui.UserFragment.UserFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NavigationProfileGridFragment extends Fragment implements SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener {

    GridMenuItem[] menuItems;
    MyAgendaListAdapter expandableListAdapter;
    List<String> expandableListTitle;
    HashMap<String, List<String>> expandableListDetail;
    ExpandableListView expandableListView;
    ImageButton logoButton;
    private OnFragmentInteractionListener mListener;
    public NavigationProfileGridFragmentModel navigationFragmentModel;
    /**
     * Bundle keys read in onCreateView; the parentID value becomes the role id that the user query
     * filters on.
     */
    private static final String parameterType = "type";
    private static final String parameterTitle = "title";
    private static final String parameterParentID = "parentID";
    private static final String parameterMenuID = "menuID";
    private static final String parameterCategory = "category";
    RecyclerView mRecyclerView;
    NavigationProfileGridLinearAdapter mLinearAdapter;
    /**
     * The one list instance that prepareNavigationData clears and refills, that the adapter is
     * constructed with, and that buttonAction indexes by position.
     */
    private ArrayList<User> navigationUserList = new ArrayList<>();
    private String navigationType, navigationTitle, navigationCategory;
    private Integer navigationParentID, navigationMenuID;
    DisplayMetrics dm;
    SharedPreferences settings;

    public NavigationProfileGridFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A key missing from a present bundle gives null for the strings and 0 for the two ints.
        // With no bundle at all, every field stays null, and a null role id is joined into the
        // query as the text null, which matches no row.
        if (getArguments() != null) {
            navigationType = getArguments().getString(parameterType);
            navigationTitle = getArguments().getString(parameterTitle);
            navigationParentID = getArguments().getInt(parameterParentID);
            navigationMenuID = getArguments().getInt(parameterMenuID);
            navigationCategory = getArguments().getString(parameterCategory);
        }

        // Must be read before prepareNavigationData below, which takes the database path and event
        // id from these preferences.
        settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
        // Needed for onCreateOptionsMenu to be called, which is where the search view gets wired
        // to this fragment.
        setHasOptionsMenu(true);

        navigationFragmentModel = ViewModelProviders.of(this).get(NavigationProfileGridFragmentModel.class);
        View root = inflater.inflate(R.layout.fragment_profilegridnavigation, container, false);

        mRecyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);

        dm = getResources().getDisplayMetrics();

        // Rows are loaded before the adapter is built, so the adapter receives an already filled
        // list.
        prepareNavigationData();
        //Set this to Grid
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mLinearAdapter = new NavigationProfileGridLinearAdapter(getContext(), navigationUserList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mLinearAdapter);
        // Short and long presses both go to buttonAction, so either one opens the same detail
        // page.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(root.getContext(), mRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                buttonAction(position);
            }

            @Override
            public void onLongItemClick(View view, int position) {
                buttonAction(position);
            }
        }));

        return root;

    }

    /**
     * Rebuilds navigationUserList from the database file named by the dataPath preference (default
     * "none"). It selects users who hold role navigationParentID and are linked to the event in
     * eventID (default 1), sorted case-insensitively by userTags and then last name. The helper is
     * closed before the rows are turned into User objects, so the conversion works only on the
     * returned string array.
     */
    private void prepareNavigationData() {

        // Clearing first keeps repeated calls, such as an emptied search box, from appending the
        // same users twice.
        navigationUserList.clear();

        //Databases
        String dbURL = settings.getString("dataPath", "none");
        DatabaseHelper myDBHelper = new DatabaseHelper(getContext(), dbURL);
        myDBHelper.openDataBase();

        int event = settings.getInt("eventID", 1);

        // Both ids are joined into the SQL text as numbers. DISTINCT drops identical rows, such as
        // those from a user linked twice to the same event. The columns come back as all user
        // columns followed by display_name, description and role_id, and the constructor below
        // reads them by that position.
        String sqlCmd = "SELECT DISTINCT a.*, c.display_name, c.description, b.role_id FROM " +
                "users a INNER JOIN role_user b ON a.id = b.user_id " +
                "INNER JOIN roles c ON b.role_id = c.id " +
                "INNER JOIN usersToEvents e ON a.id = e.userID " +
                "WHERE b.role_id =  " + navigationParentID +
                " AND e.eventID = " + event + " ORDER BY UPPER(userTags), UPPER(lastName) ASC;";


        // Each row is used as an array of column strings indexed from 0.
        String[][] theResults = myDBHelper.getUsers(sqlCmd);


        myDBHelper.close();

        // Build a User from each result row
        for (int r = 0; r < theResults.length; r++) {

            // Columns 0, 18, 25, 34, 42 to 45 and 47 go through Integer.parseInt, which throws
            // NumberFormatException on null or non-numeric text and so stops the whole load. Any
            // row with fewer than fifty columns throws ArrayIndexOutOfBoundsException.
            User item = new User(Integer.parseInt(theResults[r][0]),
                    theResults[r][1],
                    theResults[r][2],
                    theResults[r][3],
                    theResults[r][4],
                    theResults[r][5],
                    theResults[r][6],
                    theResults[r][7],
                    theResults[r][8],
                    theResults[r][9],
                    theResults[r][10],
                    theResults[r][11],
                    theResults[r][12],
                    theResults[r][13],
                    theResults[r][14],
                    theResults[r][15],
                    theResults[r][16],
                    theResults[r][17],
                    Integer.parseInt(theResults[r][18]),
                    theResults[r][19],
                    theResults[r][20],
                    theResults[r][21],
                    theResults[r][22],
                    theResults[r][23],
                    theResults[r][24],
                    Integer.parseInt(theResults[r][25]),
                    theResults[r][26],
                    theResults[r][27],
                    theResults[r][28],
                    theResults[r][29],
                    theResults[r][30],
                    theResults[r][31],
                    theResults[r][32],
                    theResults[r][33],
                    Integer.parseInt(theResults[r][34]),
                    theResults[r][35],
                    theResults[r][36],
                    theResults[r][37],
                    theResults[r][38],
                    theResults[r][39],
                    theResults[r][40],
                    theResults[r][41],
                    Integer.parseInt(theResults[r][42]),
                    Integer.parseInt(theResults[r][43]),
                    Integer.parseInt(theResults[r][44]),
                    Integer.parseInt(theResults[r][45]),
                    theResults[r][46],
                    Integer.parseInt(theResults[r][47]),
                    theResults[r][48],
                    theResults[r][49]

            );


            navigationUserList.add(item);

        }
    }

    /**
     * Inflates the main menu, sends the search view's text events to this fragment, and hides the
     * new-note and send-note items on this screen.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);

        // Get the SearchView and listen for query changes
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setOnQueryTextListener(this);

        MenuItem notesItem = (MenuItem) menu.findItem(R.id.action_newNote);
        notesItem.setVisible(false);

        MenuItem notesSendItem = (MenuItem) menu.findItem(R.id.action_sendNote);
        notesSendItem.setVisible(false);

        super.onCreateOptionsMenu(menu, inflater);

    }

    /**
     * Filtering already runs on every text change, so submit only returns true to mark the event
     * handled.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return true;
    }

    /**
     * An empty query reloads every user from the database. Other text is matched
     * case-insensitively as a substring of the first name, company, last name, job title or about
     * text. For example, "ann" keeps a user whose last name is Hannah, because "hannah" contains
     * "ann". Matches go to the adapter through setFilter, and navigationUserList itself is left
     * unchanged. All five getters must return non-null text, since toLowerCase is called on each
     * of them.
     */
    @Override
    public boolean onQueryTextChange(String newText) {

        if("".equals(newText)) {
            prepareNavigationData();
            mLinearAdapter.notifyDataSetChanged();
        }else {
            // The query is lowercased once here, outside the loop, rather than once per user.
            String userInput = newText.toLowerCase();
            ArrayList<User> newList = new ArrayList<>();

            for (User name : navigationUserList) {

                String a = name.getFirstName().toLowerCase();
                String b = name.getCompany().toLowerCase();
                String c = name.getLastName().toLowerCase();
                String d = name.getJobTitle().toLowerCase();
                String e = name.getAboutMe().toLowerCase();
                if (a.contains(userInput) || b.contains(userInput) || c.contains(userInput) || d.contains(userInput) || e.contains(userInput)) {
                    newList.add(name);
                }
            }
            mLinearAdapter.setFilter(newList);
            mLinearAdapter.notifyDataSetChanged();
        }
        return true;
    }

    /**
     * Opens a UserFragment for the user at position in navigationUserList and passes that user's
     * id as pageID.
     */
    private void buttonAction(Integer position){

        Bundle bundle = new Bundle();
        UserFragment newData = new UserFragment();
        bundle.putInt("pageID",navigationUserList.get(position).getId());
        newData.setArguments(bundle);

        // The id string serves as both the fragment tag and the back-stack name, so pressing back
        // pops the detail page and shows this grid again.
        getFragmentManager().beginTransaction()
                .replace(R.id.nav_host_fragment, newData, navigationUserList.get(position).getId().toString())
                .addToBackStack(navigationUserList.get(position).getId().toString())
                .commit();
    }

    /**
     * Returning true from both callbacks lets the action view expand and collapse whenever this
     * listener is attached to a menu item.
     */
    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        return true;
    }


    /**
     * Callback type for mListener; it hands a Uri to the implementer.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
