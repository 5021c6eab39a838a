/*
 * Lists the business cards the user has scanned. onCreateView reads the bundle, hides the logo,
 * grid, linear and expandable parts of the shared navigation layout, and fills navigationUserList.
 * For each MyBusinessCardProfileRealm in Realm it loads that user's row from the local SQL
 * database and turns it into a User. A RecyclerView shows the list through
 * NavigationProfileLinearAdapter. A tap or long press on a row opens UserFragment for that user.
 * The search and menu callbacks come into play only when the options menu is enabled.
 */
package com.melrimex.allergan.ui.BCFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.allergan.R;
import com.melrimex.allergan.adapter.NavigationProfileLinearAdapter;
import com.melrimex.allergan.helper.DatabaseHelper;
import com.melrimex.allergan.helper.RecyclerItemClickListener;
import com.melrimex.allergan.models.Realm.MyBusinessCardProfileRealm;
import com.melrimex.allergan.models.User;
import com.melrimex.allergan.ui.NavigationFragment.ExpandableListView.MyAgendaListAdapter;
import com.melrimex.allergan.ui.NavigationFragment.GridMenuItem;
import com.melrimex.allergan.ui.UserFragment.UserFragment;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NavigationBCFragment extends Fragment
        implements SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener {

    private NavigationBCFragmentModel navigationFragmentModel;
    GridMenuItem[] menuItems;
    DisplayMetrics dm;

    // Navigation fragment type
    private String navigationType;
    // Navigation fragment title
    private String navigationTitle;
    // Navigation fragment user list
    private ArrayList<User> navigationUserList = new ArrayList<User>();
    private Integer navigationParentID;
    private Integer navigationMenuID;
    private String navigationCategory;

    private RecyclerView recyclerView;
    private NavigationProfileLinearAdapter mLinearAdapter;

    /**
     * These bundle keys must match the ones BCFragment puts in when it opens this screen.
     */
    private final static String parameterType      = "type";
    private final static String parameterTitle     = "title";
    private final static String parameterParentID  = "parentID";
    private final static String parameterMenuID    = "menuID";
    private final static String parameterCategory = "category";
    SharedPreferences settings;
    ImageButton logoButton;
    ExpandableListView expandableListView ;
    List<String> expandableListTitle;
    HashMap<String, List<String>> expandableListDetail ;
    MyAgendaListAdapter expandableListAdapter;

    private OnFragmentInteractionListener mListener;

    public NavigationBCFragment() {
        // Required empty public constructor
    }



    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Without arguments every navigation field stays null. getInt returns 0 for a key that is
        // absent.
        if (getArguments() != null) {
            navigationType       = getArguments().getString(parameterType);
            navigationTitle      = getArguments().getString(parameterTitle);
            navigationParentID   = getArguments().getInt(parameterParentID);
            navigationMenuID     = getArguments().getInt(parameterMenuID);
            navigationCategory   = getArguments().getString(parameterCategory);
        }
        // Must be loaded before prepareNavigationData runs, because that method reads "dataPath"
        // from these preferences.
        settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
        // With the options menu turned off, the fragment does not get onCreateOptionsMenu, so the
        // search hooks below stay idle.
        setHasOptionsMenu(false);
        navigationFragmentModel =
                ViewModelProviders.of(this).get(NavigationBCFragmentModel.class);
        View root = inflater.inflate(R.layout.fragment_navigation, container, false);
        final TextView textView = (TextView) root.findViewById(R.id.text_dashboard);
        textView.setText(navigationTitle);
        textView.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        dm = getResources().getDisplayMetrics();
        logoButton = (ImageButton) root.findViewById(R.id.logo);
        logoButton.setVisibility(View.GONE);
        // Scales the logo to the full screen width and keeps its aspect ratio. For example, a 1080
        // px screen and a 540 x 200 drawable give a ratio of 2.0 and a height of 400 px. The logo
        // needs a drawable, because getDrawable() is dereferenced here.
        float ratio = (float)dm.widthPixels / (float) logoButton.getDrawable().getIntrinsicWidth();
        logoButton.getLayoutParams().width  = dm.widthPixels;
        logoButton.getLayoutParams().height = (int)((float)logoButton.getDrawable().getIntrinsicHeight() * ratio);
        logoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        // Runs before the adapter is built at the adapter line below, so the adapter is created
        // with the rows already in the list.
        prepareNavigationData();
        GridView gridView = (GridView) root.findViewById(R.id.gridview);
        // Hides the grid, linear and expandable sections of fragment_navigation, so only the
        // recycler list is visible.
        gridView.setVisibility(View.GONE);
        LinearLayout linearLayout = root.findViewById(R.id.linear);
        linearLayout.setVisibility(View.GONE);
        expandableListView = (ExpandableListView) root.findViewById(R.id.expandableListView);
        expandableListView.setVisibility(View.GONE);
        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mLinearAdapter = new NavigationProfileLinearAdapter(navigationUserList, this.getContext());
        recyclerView.setAdapter(mLinearAdapter);
        // A short press and a long press both open the profile. The position indexes
        // navigationUserList.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(root.getContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, final int position) {
                buttonAction(position);
            }

            @Override public void onLongItemClick(View view, int position) {
                buttonAction(position);
            }
        }));


        return root;
    }

    /**
     * Opens UserFragment with "pageID" set to the chosen user's id. The id string is both the
     * transaction tag and the back-stack name, e.g. user 42 gives "42". The position must be a
     * valid index into navigationUserList.
     */
    private void buttonAction(Integer position) {
        Bundle args = new Bundle();
        UserFragment ldf = new UserFragment();
        args.putInt("pageID", navigationUserList.get(position).getId());
        ldf.setArguments(args);
        getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, ldf, navigationUserList.get(position).getId().toString()).addToBackStack(navigationUserList.get(position).getId().toString()).commit();
    }


    private void prepareNavigationData() {
        // The list is cleared first because the view is recreated when the user comes back through
        // the back stack. Without clearing, every return would add the rows again.
        navigationUserList.clear();
        // Opens the database file at the path stored under "dataPath", or "none" when no path is
        // stored.
        DatabaseHelper myDbHelper = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));
        myDbHelper.openDataBase();
        String sqlQuery;
            Realm realm = Realm.getDefaultInstance();
            try {
                // Load the full user row for every saved business card profile
                RealmResults<MyBusinessCardProfileRealm> exhibitors = realm.where(MyBusinessCardProfileRealm.class).findAll();
                for(int r =0; r < exhibitors.size(); r++) {
                    // Joins users, role_user and roles for one saved profile id, sorted
                    // case-insensitively by userTags and then lastName. Only the first row, c[0],
                    // is used, so a user with several roles yields one entry.
                    sqlQuery = "SELECT DISTINCT a.*, c.display_name, c.description, b.role_id FROM users a INNER JOIN role_user b ON a.id = b.user_id INNER JOIN roles c ON b.role_id = c.id WHERE a.id =  " + exhibitors.get(r).getProfileID() + " ORDER BY UPPER(userTags), UPPER(lastName) ASC;";
                    String[][] c = myDbHelper.getUsers(sqlQuery);
                    // Maps the first row's columns by position onto the 50-argument User
                    // constructor. Columns 0, 18, 25, 34, 42, 43, 44, 45 and 47 go through
                    // Integer.parseInt, which throws NumberFormatException on non-numeric text.
                    // The order must match the columns that getUsers returns.
                    User m = new User(Integer.parseInt(c[0][0]), c[0][1], c[0][2], c[0][3], c[0][4], c[0][5], c[0][6], c[0][7], c[0][8], c[0][9], c[0][10], c[0][11], c[0][12], c[0][13], c[0][14], c[0][15], c[0][16], c[0][17], Integer.parseInt(c[0][18]), c[0][19], c[0][20], c[0][21], c[0][22], c[0][23], c[0][24], Integer.parseInt(c[0][25]), c[0][26], c[0][27], c[0][28], c[0][29], c[0][30], c[0][31], c[0][32], c[0][33], Integer.parseInt(c[0][34]), c[0][35], c[0][36], c[0][37], c[0][38], c[0][39], c[0][40], c[0][41], Integer.parseInt(c[0][42]), Integer.parseInt(c[0][43]), Integer.parseInt(c[0][44]), Integer.parseInt(c[0][45]), c[0][46], Integer.parseInt(c[0][47]), c[0][48], c[0][49] );
                    navigationUserList.add(m);
                }
            } finally {
                // Closing in finally releases the Realm instance from getDefaultInstance even when
                // a query or a parse throws.
                realm.close();
                Log.e("Constraints", "run: myagenda prepopulated finished");
            }
        myDbHelper.close();
    }

    /**
     * Inflates menu_main, routes search text to this fragment and hides the new-note item.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
        MenuItem searchOption = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchOption);
        searchView.setOnQueryTextListener(this);
        menu.findItem(R.id.action_newNote).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Reports the change as handled without filtering the list.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return true;
    }


    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // When the search action is collapsed, the adapter is given the full navigationUserList
        // again.
        mLinearAdapter.setFilter(navigationUserList);
        return true;
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
