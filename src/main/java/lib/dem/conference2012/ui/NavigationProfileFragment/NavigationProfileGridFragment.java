/*
 * Shows the users who hold one role at the current event as a two-column grid, with a search box
 * that narrows the grid and taps that open a user's detail page. onCreateView reads the navigation
 * arguments and saved preferences, then prepareNavigationData queries the database into
 * navigationUserList, which backs the adapter. Typing in the search view filters that list into a
 * new list for the adapter, and clearing the text reloads the list from the database. A tap or
 * long press sends its position to buttonAction, which looks the user up in navigationUserList and
 * puts a UserFragment on the back stack.
 */
package lib.dem.conference2012.ui.NavigationProfileFragment;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.dem.conference2012.R;
import lib.dem.conference2012.adapter.NavigationProfileGridLinearAdapter;
import lib.dem.conference2012.helper.DatabaseHelper;
import lib.dem.conference2012.helper.RecyclerItemClickListener;
import lib.dem.conference2012.models.User;
import lib.dem.conference2012.ui.NavigationFragment.ExpandableListView.MyAgendaListAdapter;
import lib.dem.conference2012.ui.NavigationFragment.GridMenuItem;
import lib.dem.conference2012.ui.UserFragment.UserFragment;

public class NavigationProfileGridFragment extends Fragment implements SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener {
    /**
     * Bundle keys that onCreateView reads from the fragment arguments; parentID becomes the role
     * id used by the user query.
     */
    private static final String parameterParentID = "parentID";
    private static final String parameterTitle = "title";
    private static final String parameterMenuID = "menuID";
    private static final String parameterType = "type";
    private static final String parameterCategory = "category";

    /**
     * Left null when the fragment has no arguments; when there are arguments, getInt yields 0 for
     * any missing int key.
     */
    private Integer navigationParentID;
    private String navigationTitle;
    private String navigationCategory;
    private Integer navigationMenuID;
    private String navigationType;

    /**
     * Callback slot typed by the nested OnFragmentInteractionListener interface.
     */
    private OnFragmentInteractionListener mListener;

    RecyclerView mRecyclerView;
    NavigationProfileGridLinearAdapter mLinearAdapter;
    GridMenuItem[] menuItems;
    SharedPreferences settings;

    DisplayMetrics dm;
    /**
     * Holds the full query result; prepareNavigationData refills it, search filters from it, and
     * clicks index into it.
     */
    private ArrayList<User> navigationUserList = new ArrayList<>();
    public NavigationProfileGridFragmentModel navigationFragmentModel;

    ExpandableListView expandableListView;
    MyAgendaListAdapter expandableListAdapter;
    List<String> expandableListTitle;
    HashMap<String, List<String>> expandableListDetail;
    ImageButton logoButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            navigationType = getArguments().getString(parameterType);
            navigationTitle = getArguments().getString(parameterTitle);
            navigationParentID = getArguments().getInt(parameterParentID);
            navigationMenuID = getArguments().getInt(parameterMenuID);
            navigationCategory = getArguments().getString(parameterCategory);
        }

        // Must be set before prepareNavigationData runs, because the query takes its database path
        // and event id from these preferences.
        settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
        // Without this call the fragment's onCreateOptionsMenu is not invoked, so the search view
        // is never wired.
        setHasOptionsMenu(true);

        navigationFragmentModel =
                ViewModelProviders.of(this).get(NavigationProfileGridFragmentModel.class);
        View root = inflater.inflate(R.layout.fragment_profilegridnavigation, container, false);

        mRecyclerView = (RecyclerView)root.findViewById(R.id.recycler_view);
        dm = getResources().getDisplayMetrics();
        // Runs before the adapter is built so the adapter starts with the loaded users.
        prepareNavigationData();
        // Two columns, so list positions 0 and 1 form the first row, 2 and 3 the second, and so
        // on.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mLinearAdapter = new NavigationProfileGridLinearAdapter(getContext(), navigationUserList);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mLinearAdapter);


        // The listener reports an adapter position, which buttonAction treats as an index into
        // navigationUserList.
        mRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(root.getContext(), mRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        buttonAction(position);
                    }

                    // A long press opens the same page as a plain tap.
                    @Override public void onLongItemClick(View view, int position) {
                        buttonAction(position);
                    }
                })
        );

        return root;
    }

    /**
     * Clears and reloads navigationUserList in place, so repeated calls do not duplicate users.
     */
    private void prepareNavigationData() {
        navigationUserList.clear();
        // The helper is opened on the file path stored under dataPath and is closed again once the
        // rows are read.
        DatabaseHelper databaseHelper = new DatabaseHelper(getContext(), settings.getString("dataPath","none"));
        databaseHelper.openDataBase();
        String navQuery;
        // Selects users holding role navigationParentID who are linked to the saved event (event 1
        // if none is stored), sorted case-insensitively by userTags and then by lastName; DISTINCT
        // drops identical joined rows.
        navQuery = "SELECT DISTINCT a.*, c.display_name, c.description, b.role_id FROM users a " +
                "INNER JOIN role_user b ON a.id = b.user_id " +
                "INNER JOIN roles c ON b.role_id = c.id " +
                "INNER JOIN usersToEvents e ON a.id = e.userID " +
                "WHERE b.role_id =  "+navigationParentID+" AND e.eventID = " + settings.getInt("eventID",1) + " " +
                "ORDER BY UPPER(userTags), UPPER(lastName) ASC;";

        // Each row holds one user's column values as strings, in the order the User constructor
        // below expects.
        String userList[][] = databaseHelper.getUsers(navQuery);

        databaseHelper.close();

        // Each row's columns map positionally onto the User constructor
        for (int x = 0; x < userList.length; x++) {
            User u = new User(Integer.parseInt(userList[x][0]),userList[x][1],userList[x][2],userList[x][3],userList[x][4],userList[x][5],userList[x][6],
                    userList[x][7],userList[x][8],userList[x][9],userList[x][10],userList[x][11],userList[x][12],userList[x][13],userList[x][14],
                    userList[x][15],userList[x][16],userList[x][17],Integer.parseInt(userList[x][18]),userList[x][19],userList[x][20],userList[x][21],
                    userList[x][22],userList[x][23],userList[x][24],Integer.parseInt(userList[x][25]),userList[x][26],userList[x][27],userList[x][28],
                    userList[x][29],userList[x][30],userList[x][31],userList[x][32],userList[x][33],Integer.parseInt(userList[x][34]),userList[x][35],
                    userList[x][36],userList[x][37],userList[x][38],userList[x][39],userList[x][40],userList[x][41],Integer.parseInt(userList[x][42]),
                    Integer.parseInt(userList[x][43]),Integer.parseInt(userList[x][44]),Integer.parseInt(userList[x][45]),userList[x][46],
                    Integer.parseInt(userList[x][47]),userList[x][48],userList[x][49]);

            navigationUserList.add(u);
        }
    }

    /**
     * Opens the detail page for the user at this position in navigationUserList.
     */
    private void buttonAction(Integer position) {
        Bundle fragmentArgs = new Bundle();
        UserFragment fragment = new UserFragment();
        // The user id is passed under pageID, and its string form is used as both the fragment tag
        // and the back-stack name, so Back returns to this grid.
        fragmentArgs.putInt("pageID", navigationUserList.get(position).getId());
        fragment.setArguments(fragmentArgs);
        getFragmentManager().beginTransaction()
                .replace(R.id.nav_host_fragment, fragment, navigationUserList.get(position).getId().toString()).addToBackStack(navigationUserList.get(position).getId().toString())
                .commit();
    }

    /**
     * Inflates the shared main menu, attaches this fragment as the search listener, and hides the
     * two note actions that belong to other screens.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuItem);

        searchView.setOnQueryTextListener(this);
        menu.findItem(R.id.action_newNote).setVisible(false);
        menu.findItem(R.id.action_sendNote).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Runs on every keystroke, so the grid is filtered live and submitting adds nothing.
     */
    public boolean onQueryTextChange(String newText) {
        // Empty text means the search was cleared: the full list is reloaded from the database and
        // shown again.
        if ("".equals(newText)) {
            prepareNavigationData();
            mLinearAdapter.setFilter(navigationUserList);
            mLinearAdapter.notifyDataSetChanged();  //data set changed
        } else {

            // Matching is a case-insensitive substring test; for example, typing "Ann" becomes
            // "ann", which matches a first name "Anna" lowered to "anna".
            newText = newText.toLowerCase();
            ArrayList<User> newList = new ArrayList<>();
            for (User user : navigationUserList) {
                String name = user.getFirstName().toLowerCase();
                String company = user.getCompany().toLowerCase();
                String lastName = user.getLastName().toLowerCase();
                String jobTitle = user.getJobTitle().toLowerCase();
                String aboutMe= user.getAboutMe().toLowerCase();
                // The else-if chain adds each user at most once, even when several fields match.
                if (name.contains(newText)) {
                    newList.add(user);
                } else if (company.contains(newText)) {
                    newList.add(user);
                } else if (lastName.contains(newText)) {
                    newList.add(user);
                } else if (jobTitle.contains(newText)) {
                    newList.add(user);
                } else if (aboutMe.contains(newText)) {
                    newList.add(user);
                }
            }
            // The adapter gets a new list, so navigationUserList keeps every user for the next
            // filter.
            mLinearAdapter.setFilter(newList);
            mLinearAdapter.notifyDataSetChanged();
        }
        return true;
    }

    /**
     * Returning true marks the submit as handled; the filtering has already happened in
     * onQueryTextChange.
     */
    public boolean onQueryTextSubmit(String query) {
        return true;
    }

    /**
     * Returning true from both expand and collapse lets the action view open and close normally.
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
     * Callback contract for a host that takes a Uri from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
