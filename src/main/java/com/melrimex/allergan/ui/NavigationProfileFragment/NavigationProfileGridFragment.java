/*
 * Shows the users who hold one role in the current event as a two-column grid, filters them live
 * from the search box, and opens a user's page on a tap. onCreateView reads the role id from the
 * fragment arguments and the settings, then calls prepareNavigationData, which fills
 * navigationUserList from the local database before the grid adapter is built on that list.
 * onQueryTextChange gives the adapter either a narrowed copy of the list or, on an empty query, a
 * freshly reloaded list. buttonAction picks the user by indexing navigationUserList with the
 * tapped position.
 */
package com.melrimex.allergan.ui.NavigationProfileFragment;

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
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.allergan.R;
import com.melrimex.allergan.adapter.NavigationProfileGridLinearAdapter;
import com.melrimex.allergan.helper.DatabaseHelper;
import com.melrimex.allergan.helper.RecyclerItemClickListener;
import com.melrimex.allergan.models.User;
import com.melrimex.allergan.ui.NavigationFragment.ExpandableListView.MyAgendaListAdapter;
import com.melrimex.allergan.ui.NavigationFragment.GridMenuItem;
import com.melrimex.allergan.ui.UserFragment.UserFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NavigationProfileGridFragment extends Fragment implements SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener {
    private static final String parameterType = "type";
    private static final String parameterTitle = "title";
    private static final String parameterParentID = "parentID";
    private static final String parameterMenuID = "menuID";
    private static final String parameterCategory = "category";

    private String navigationType;
    private String navigationTitle;
    /**
     * Used as the role id in the user query; when arguments exist but lack the key, Bundle.getInt
     * yields 0.
     */
    private Integer navigationParentID;
    private Integer navigationMenuID;
    private String navigationCategory;

    SharedPreferences settings;
    ExpandableListView expandableListView;
    List<String> expandableListTitle;
    MyAgendaListAdapter expandableListAdapter;
    HashMap<String, List<String>> expandableListDetail;
    /**
     * Cleared and refilled in place by prepareNavigationData, so the same list object is handed to
     * the adapter at creation and to setFilter on an empty query.
     */
    private ArrayList<User> navigationUserList = new ArrayList<>();
    GridMenuItem[] menuItems;
    public NavigationProfileGridFragmentModel navigationFragmentModel;
    NavigationProfileGridLinearAdapter mLinearAdapter;
    RecyclerView mRecyclerView;
    DisplayMetrics dm;

    private OnFragmentInteractionListener mListener;
    ImageButton logoButton;

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be read before prepareNavigationData runs, because the query is built
        // from navigationParentID.
        if (getArguments() != null) {
            navigationType = getArguments().getString(parameterType);
            navigationTitle = getArguments().getString(parameterTitle);
            navigationParentID = getArguments().getInt(parameterParentID);
            navigationMenuID = getArguments().getInt(parameterMenuID);
            navigationCategory = getArguments().getString(parameterCategory);
        }

        // Must be set before prepareNavigationData, which reads the database path and the event id
        // from these settings.
        settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
        // Without this, onCreateOptionsMenu is not called and the search box never gets this
        // fragment as its listener.
        setHasOptionsMenu(true);

        navigationFragmentModel = ViewModelProviders.of(this).get(NavigationProfileGridFragmentModel.class);
        View root = inflater.inflate(R.layout.fragment_profilegridnavigation, container, false);

        mRecyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        dm = getResources().getDisplayMetrics();

        // Loads the list before the adapter is constructed, so the grid has its rows on first
        // layout.
        prepareNavigationData();

        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mLinearAdapter = new NavigationProfileGridLinearAdapter(getContext(), navigationUserList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mLinearAdapter);

        // A tap and a long press both open the same user page.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(
                root.getContext(),
                mRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view,  int position) {
                buttonAction(position);
            }

            @Override
            public void onLongItemClick(View view,  int position) {
                buttonAction(position);
            }
        }));


        return root;
    }

    /**
     * Rebuilds navigationUserList from the database at the path saved under "dataPath", which
     * falls back to "none". Each row must have at least 50 columns. Columns 0, 18, 25, 34, 42 to
     * 45 and 47 go through Integer.parseInt, so a non-numeric value in any of them throws
     * NumberFormatException.
     */
    private void prepareNavigationData() {
        navigationUserList.clear();
        DatabaseHelper db = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));
        db.openDataBase();
        // a.* comes first, so the users table columns fill the leading indexes, followed by
        // display_name, description and role_id. Rows are limited to the role and to the event
        // saved in settings, with event 1 as the default. They are ordered by userTags and then by
        // lastName, both compared case-insensitively.
        String[][] tempList = db.getUsers("SELECT DISTINCT a.*, c.display_name, c.description, b.role_id FROM users a " +
                "INNER JOIN role_user b ON a.id = b.user_id " +
                "INNER JOIN roles c ON b.role_id = c.id " +
                "INNER JOIN usersToEvents e ON a.id = e.userID " +
                "WHERE b.role_id =  " + navigationParentID + " " +
                "AND e.eventID = " + settings.getInt("eventID", 1) +
                " ORDER BY UPPER(userTags), UPPER(lastName) ASC;");
        // The result is already in tempList, so the connection can close before the rows are
        // parsed.
        db.close();


        for (int rowCount = 0; rowCount < tempList.length; rowCount++) {
            User user = new User(Integer.parseInt(tempList[rowCount][0]), tempList[rowCount][1], tempList[rowCount][2], tempList[rowCount][3], tempList[rowCount][4], tempList[rowCount][5], tempList[rowCount][6], tempList[rowCount][7], tempList[rowCount][8], tempList[rowCount][9], tempList[rowCount][10], tempList[rowCount][11], tempList[rowCount][12], tempList[rowCount][13], tempList[rowCount][14], tempList[rowCount][15], tempList[rowCount][16], tempList[rowCount][17], Integer.parseInt(tempList[rowCount][18]), tempList[rowCount][19], tempList[rowCount][20], tempList[rowCount][21], tempList[rowCount][22], tempList[rowCount][23], tempList[rowCount][24], Integer.parseInt(tempList[rowCount][25]), tempList[rowCount][26], tempList[rowCount][27], tempList[rowCount][28], tempList[rowCount][29], tempList[rowCount][30], tempList[rowCount][31], tempList[rowCount][32], tempList[rowCount][33], Integer.parseInt(tempList[rowCount][34]), tempList[rowCount][35], tempList[rowCount][36], tempList[rowCount][37], tempList[rowCount][38], tempList[rowCount][39], tempList[rowCount][40], tempList[rowCount][41], Integer.parseInt(tempList[rowCount][42]), Integer.parseInt(tempList[rowCount][43]), Integer.parseInt(tempList[rowCount][44]), Integer.parseInt(tempList[rowCount][45]), tempList[rowCount][46], Integer.parseInt(tempList[rowCount][47]), tempList[rowCount][48], tempList[rowCount][49]);
            navigationUserList.add(user);
        }
    }

    /**
     * The tapped position indexes navigationUserList. The chosen user's id goes to UserFragment as
     * "pageID" and also serves as both the fragment tag and the back-stack name. replace plus
     * addToBackStack means Back returns to this grid.
     */
    private void buttonAction(Integer positionIn) {
        Bundle args = new Bundle();
        UserFragment fragment = new UserFragment();
        args.putInt("pageID", navigationUserList.get(positionIn).getId());
        fragment.setArguments(args);
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.nav_host_fragment, fragment, navigationUserList.get(positionIn).getId().toString())
                .addToBackStack(navigationUserList.get(positionIn).getId().toString())
                .commit();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The shared main menu is inflated here, and the note actions it contains are hidden on
        // this screen.
        inflater.inflate(R.menu.menu_main, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(this);

        menu.findItem(R.id.action_newNote).setVisible(false);
        menu.findItem(R.id.action_sendNote).setVisible(false);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // An empty query reloads the full list from the database and hands it back to the adapter.
        if ("".equals(newText)) {
            prepareNavigationData();
            mLinearAdapter.setFilter(navigationUserList);
            mLinearAdapter.notifyDataSetChanged();
        } else {
            // The query and all five fields are lowercased, so matching is a case-insensitive
            // substring test. For example, "Smi" becomes "smi", which matches a lastName of
            // "Smith" as well as a company of "Asmita Labs".
            newText = newText.toLowerCase();
            ArrayList<User> newList = new ArrayList<>();
            for (User user: navigationUserList) {
                String firstName = user.getFirstName().toLowerCase();
                String company = user.getCompany().toLowerCase();
                String lastName = user.getLastName().toLowerCase();
                String jobTitle = user.getJobTitle().toLowerCase();
                String aboutMe = user.getAboutMe().toLowerCase();
                if (firstName.contains(newText) ||
                    company.contains(newText) ||
                    lastName.contains(newText) ||
                    jobTitle.contains(newText) ||
                    aboutMe.contains(newText)
                ) { newList.add(user); }
            }
            mLinearAdapter.setFilter(newList);
            mLinearAdapter.notifyDataSetChanged();
        }
        // Returning true marks the text change as handled by this listener.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting does nothing extra, because filtering already runs on every text change.
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }
    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        return true;
    }
}
