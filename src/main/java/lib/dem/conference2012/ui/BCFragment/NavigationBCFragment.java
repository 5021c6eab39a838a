/*
 * Lists the contacts whose business cards were scanned and opens a profile when one is tapped.
 * onCreateView reads its arguments, shows the title, hides the logo, grid, linear and expandable
 * views, and fills navigationUserList through prepareNavigationData. Loading takes every card
 * stored in Realm and looks up each profile ID in the event database through DatabaseHelper. The
 * same list object backs the RecyclerView adapter and is indexed by buttonAction, so an adapter
 * position maps to a user. The search callbacks and menu setup are present, but
 * setHasOptionsMenu(false) means the framework does not call onCreateOptionsMenu for this
 * fragment.
 */
package lib.dem.conference2012.ui.BCFragment;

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

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.dem.conference2012.R;
import lib.dem.conference2012.adapter.NavigationProfileLinearAdapter;
import lib.dem.conference2012.helper.DatabaseHelper;
import lib.dem.conference2012.helper.RecyclerItemClickListener;
import lib.dem.conference2012.models.Realm.MyBusinessCardProfileRealm;
import lib.dem.conference2012.models.User;
import lib.dem.conference2012.ui.NavigationFragment.ExpandableListView.MyAgendaListAdapter;
import lib.dem.conference2012.ui.NavigationFragment.GridMenuItem;
import lib.dem.conference2012.ui.UserFragment.UserFragment;

public class NavigationBCFragment extends Fragment  implements SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener {
    /**
     * These argument keys match the ones BCFragment puts in the bundle it passes.
     */
    private static final String parameterType = "type";
    private static final String parameterTitle = "title";
    private static final String parameterParentID = "parentID";
    private static final String parameterMenuID = "menuID";
    private static final String parameterCategory = "category";
    ImageButton logoButton;
    DisplayMetrics dm;

    MyAgendaListAdapter expandableListAdapter;
    ExpandableListView expandableListView;


    List<String> expandableListTitle;
    HashMap<String, List<String>> expandableListDetail;

    GridMenuItem[] menuItems;
    private String navigationType;
    private String navigationTitle;
    private Integer navigationParentID;
    private Integer navigationMenuID;
    private String navigationCategory;

    private ArrayList<User> navigationUserList = new ArrayList<>();
    private RecyclerView recyclerView;
    private NavigationProfileLinearAdapter mLinearAdapter;

    SharedPreferences settings;
    private NavigationBCFragmentModel navigationFragmentModel;
    private OnFragmentInteractionListener mListener;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Without arguments the String fields stay null and the title shows empty. With arguments,
        // a missing int key reads as 0 from getInt.
        if (getArguments() != null) {
            navigationType = getArguments().getString(parameterType);
            navigationTitle = getArguments().getString(parameterTitle);
            navigationParentID = getArguments().getInt(parameterParentID);
            navigationMenuID = getArguments().getInt(parameterMenuID);
            navigationCategory = getArguments().getString(parameterCategory);
        }
        settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
        setHasOptionsMenu(false);
        navigationFragmentModel =  ViewModelProviders.of(this).get(NavigationBCFragmentModel.class);
        View root = inflater.inflate(R.layout.fragment_navigation, container, false);

        final TextView textView = (TextView) root.findViewById(R.id.text_dashboard);
        textView.setText(navigationTitle);
        textView.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

        dm = getResources().getDisplayMetrics();

        logoButton = (ImageButton)  root.findViewById(R.id.logo);
        logoButton.setVisibility(View.GONE);
        // The scale maps the drawable's intrinsic width onto the screen width. A 540 px wide
        // drawable on a 1080 px screen gives scalex 2.0, so the height becomes twice the intrinsic
        // height. The layout's logo must have a drawable, otherwise getDrawable() is null here.
        // The size only shows if the button is made visible again.
        float scalex = (float) dm.widthPixels / logoButton.getDrawable().getIntrinsicWidth();
        logoButton.getLayoutParams().width =  dm.widthPixels;
        logoButton.getLayoutParams().height = (int) (logoButton.getDrawable().getIntrinsicHeight() * scalex) ;
        logoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Loading runs synchronously on the UI thread before the adapter is created, so the list
        // is already full when the RecyclerView first binds.
        prepareNavigationData();

        // Of the four content containers in the shared layout only the RecyclerView stays visible.
        GridView gridview =  root.findViewById(R.id.gridview);
        gridview.setVisibility(View.GONE);
        LinearLayout linearView =  root.findViewById(R.id.linear);
        linearView.setVisibility(View.GONE);
        expandableListView = root.findViewById(R.id.expandableListView);
        expandableListView.setVisibility(View.GONE);
        recyclerView =  root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
        mLinearAdapter = new NavigationProfileLinearAdapter(navigationUserList,getContext());
        recyclerView.setAdapter(mLinearAdapter);
        // Tap and long press both lead to the same profile navigation.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(root.getContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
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
     * The position indexes navigationUserList directly. The user ID becomes the pageID argument,
     * and its string form is the fragment tag and back stack name; ID 17 gives "17".
     */
    private void buttonAction(Integer position) {

        Bundle bundle = new Bundle();
        UserFragment userFragment = new UserFragment();
        bundle.putInt("pageID", navigationUserList.get(position).getId());
        userFragment.setArguments(bundle);
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.nav_host_fragment, userFragment, navigationUserList.get(position).getId().toString())
                .addToBackStack(navigationUserList.get(position).getId().toString())
                .commit();
    }

    private void prepareNavigationData() {
        // Returning from the back stack runs onCreateView again on the same fragment instance, and
        // clearing first stops the cards from being appended a second time.
        navigationUserList.clear();
        // The database location comes from the "dataPath" preference and falls back to the string
        // "none".
        DatabaseHelper helper = new DatabaseHelper (this.getContext(), settings.getString("dataPath", "none"));
        helper.openDataBase();

        // Load the full user record for every scanned business card stored in Realm
        Realm realm = Realm.getDefaultInstance();
        try {
            // There is one query per stored card, and only the first result row is used. A profile
            // ID with no matching user, meaning no role or no usersToEvents entry because of the
            // inner joins, leaves personal empty, and that card is then skipped.
            RealmResults < MyBusinessCardProfileRealm > results = realm.where(MyBusinessCardProfileRealm.class).findAll();
            for(int i =0; i< results.size(); i++) {
        // The profile ID read from Realm is concatenated directly into the SQL text, one query per
        // stored card.
        String[][] personal = helper.getUsers("SELECT DISTINCT a.*, c.display_name, c.description, b.role_id " +
                "FROM users a " +
                "INNER JOIN role_user b ON a.id = b.user_id " +
                "INNER JOIN roles c ON b.role_id = c.id " +
                "INNER JOIN usersToEvents e ON a.id = e.userID " +
                "WHERE a.id =  " + results.get(i).getProfileID() + " ORDER BY UPPER(userTags), UPPER(lastName) ASC;");
        if (personal.length == 0) {
            continue;
        }

        // Values are taken by position from the first row. The order therefore follows the SELECT
        // column order, where a.* expands to all user columns, and adding a column to users would
        // shift every later index. The row must have at least 50 columns. Indexes 0, 18, 25, 34,
        // 42 to 45 and 47 go through Integer.parseInt, which throws NumberFormatException on a
        // non-numeric value and ends the loop.
        User user = new User(
                        Integer.parseInt(personal[0][0]), personal[0][1], personal[0][2], personal[0][3], personal[0][4], personal[0][5], personal[0][6], personal[0][7],  personal[0][8],  personal[0][9], personal[0][10], personal[0][11],personal[0][12], personal[0][13], personal[0][14],personal[0][15], personal[0][16], personal[0][17], Integer.parseInt(personal[0][18]), personal[0][19], personal[0][20], personal[0][21], personal[0][22], personal[0][23], personal[0][24], Integer.parseInt(personal[0][25]),personal[0][26], personal[0][27], personal[0][28], personal[0][29], personal[0][30], personal[0][31],  personal[0][32],  personal[0][33], Integer.parseInt(personal[0][34]), personal[0][35], personal[0][36], personal[0][37], personal[0][38], personal[0][39], personal[0][40],  personal[0][41], Integer.parseInt(personal[0][42]), Integer.parseInt(personal[0][43]), Integer.parseInt(personal[0][44]),  Integer.parseInt(personal[0][45]),  personal[0][46], Integer.parseInt(personal[0][47]), personal[0][48], personal[0][49]);

        navigationUserList.add(user);
                }
        }finally {
        // The finally block closes Realm and the database even when a query or parse throws, so
        // neither stays open after an error. The message is logged at error level on every run.
        realm.close();
        helper.close();
            Log.e("Constraints", "run: myagenda prepopulated finished");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.menu_main, menu);
        final MenuItem menuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setOnQueryTextListener(this);
        MenuItem settingsMenuItem = menu.findItem(R.id.action_newNote);
        // The shared menu_main menu also holds action_newNote, which is hidden for this list.
        settingsMenuItem.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);

    }
    @Override
    public boolean onMenuItemActionCollapse(MenuItem menuItem) {
        // Collapsing the search view hands the adapter the full loaded list again.
        mLinearAdapter.setFilter(navigationUserList);
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem menuItem) {
        return true;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning true marks the event as handled so the SearchView takes no default action;
        // neither method filters the list.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return true;
    }
}
