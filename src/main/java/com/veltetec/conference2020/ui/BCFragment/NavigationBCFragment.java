/*
 * Lists the contacts whose business cards have been scanned. onCreateView reads the navigation
 * arguments and hides the logo, grid, linear block and expandable list. It then calls
 * prepareNavigationData, which looks up each scanned-card profile id from Realm in the SQLite user
 * tables and fills navigationUserList. That same list backs the RecyclerView adapter and is
 * indexed by buttonAction, so a tap or long tap opens UserFragment for the user at that position.
 * The search callbacks leave the list unchanged, and collapsing the search item restores the full
 * list.
 */
package com.veltetec.conference2020.ui.BCFragment;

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
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltetec.conference2020.R;
import com.veltetec.conference2020.adapter.NavigationProfileLinearAdapter;
import com.veltetec.conference2020.helper.DatabaseHelper;
import com.veltetec.conference2020.helper.RecyclerItemClickListener;
import com.veltetec.conference2020.models.Realm.MyBusinessCardProfileRealm;
import com.veltetec.conference2020.models.User;
import com.veltetec.conference2020.ui.NavigationFragment.ExpandableListView.MyAgendaListAdapter;
import com.veltetec.conference2020.ui.NavigationFragment.GridMenuItem;
import com.veltetec.conference2020.ui.UserFragment.UserFragment;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NavigationBCFragment extends Fragment implements SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener {
    DisplayMetrics dm;
    ExpandableListView expandableListView;
    MyAgendaListAdapter expandableListAdapter;
    List<String> expandableListTitle;
    HashMap<String, List<String>> expandableListDetail;
    SharedPreferences settings;
    GridMenuItem[] menuItems;
    ImageButton logoButton;


    private OnFragmentInteractionListener mListener;

    /**
     * These key strings must match the ones the caller writes into the arguments bundle.
     */
    private static final String parameterType = "type";
    private static final String parameterTitle = "title";
    private static final String parameterParentID = "parentID";
    private static final String parameterMenuID = "menuID";
    private static final String parameterCategory = "category";

    private String navigationType;
    private String navigationTitle;
    private Integer navigationParentID, navigationMenuID;
    private String navigationCategory;
    /**
     * One list instance is shared by the loader, the adapter and the click handler, so adapter
     * positions index directly into it.
     */
    private ArrayList<User> navigationUserList = new ArrayList<>();
    private NavigationBCFragmentModel navigationFragmentModel;

    //RecyclerView:
    private RecyclerView recyclerView;
    private NavigationProfileLinearAdapter mLinearAdapter;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Arguments are optional; without them the String fields stay null and both ids stay null,
        // while a missing int key inside a bundle reads as 0.
        if (getArguments() != null) {
            navigationType = getArguments().getString(parameterType);
            navigationTitle = getArguments().getString(parameterTitle);
            navigationParentID = getArguments().getInt(parameterParentID);
            navigationMenuID = getArguments().getInt(parameterMenuID);
            navigationCategory = getArguments().getString(parameterCategory);

        }


        settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
        // With the options menu off, onCreateOptionsMenu is not called for this fragment, so the
        // search view is never wired up here.
        setHasOptionsMenu(false);
        navigationFragmentModel =
                ViewModelProviders.of(this).get(NavigationBCFragmentModel.class);
        View root = inflater.inflate(R.layout.fragment_navigation, container, false);
        final TextView textView = root.findViewById(R.id.text_dashboard);
        textView.setText(navigationTitle);
        textView.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));


        //Relative position of images

        dm = getResources().getDisplayMetrics();

        logoButton = (ImageButton) root.findViewById(R.id.logo);
        logoButton.setVisibility(View.GONE);


        // Scale factor that stretches the logo to the screen width while keeping its aspect ratio.
        // For example, 1080 px over a 540×200 drawable gives k = 2.0 and a 1080×400 button. This
        // requires the layout to give the button a drawable.
        float k = dm.widthPixels / (float) logoButton.getDrawable().getIntrinsicWidth();
        logoButton.getLayoutParams().width = dm.widthPixels;
        logoButton.getLayoutParams().height = (int) (logoButton.getDrawable().getIntrinsicHeight() * k);


        // Empty handler: the hidden logo does nothing when tapped.
        logoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });



        //this navigation doesn't have a Grid anymore
        prepareNavigationData();

        GridView gridView = (GridView) root.findViewById(R.id.gridview);
        gridView.setVisibility(View.GONE);

        LinearLayout linearLayout = (LinearLayout) root.findViewById(R.id.linear);
        linearLayout.setVisibility(View.GONE);


//Linear RecyclerView.

        expandableListView = (ExpandableListView) root.findViewById(R.id.expandableListView);
        expandableListView.setVisibility(View.GONE);

        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        // Vertical list with a divider between rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // The adapter receives the list after prepareNavigationData has filled it, so the first
        // layout already shows every loaded user.
        mLinearAdapter = new NavigationProfileLinearAdapter(navigationUserList, getContext());

        recyclerView.setAdapter(mLinearAdapter);
        // Short and long taps both route to buttonAction with the adapter position.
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
     * position must be within navigationUserList. The user id is passed as pageID and also used as
     * the fragment tag and back-stack name, e.g. id 57 gives "57".
     */
    private void buttonAction(Integer position) {

        Bundle args = new Bundle();


        Fragment fragment = new UserFragment();
        args.putInt("pageID", navigationUserList.get(position).getId());


        fragment.setArguments(args);
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.nav_host_fragment, fragment, navigationUserList.get(position).getId().toString())
                .addToBackStack(navigationUserList.get(position).getId().toString())
                .commit();

    }


    /**
     * Clears and reloads the list on every call, so a view rebuilt from the back stack does not
     * duplicate rows. The SQLite helper and the Realm instance are both opened here and closed in
     * the finally block.
     */
    private void prepareNavigationData() {
        //first empty userdata

        navigationUserList.clear();

        //open dB connection
        DatabaseHelper db = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));
        db.openDataBase();

        //go through the scanned cards in the realm and load each user
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<MyBusinessCardProfileRealm> scannedCardList = realm.where(MyBusinessCardProfileRealm.class).findAll();
            for (int ii = 0; ii < scannedCardList.size(); ii++) {
                // Going through String.valueOf and trim turns any profile id value into a long;
                // text that is not a whole number throws NumberFormatException.
                long profileID = Long.parseLong(String.valueOf(scannedCardList.get(ii).getProfileID()).trim());
                // The inner joins mean a user with no role or no event link returns no rows and is
                // skipped. When several role or event rows match, only row 0 is used below.
                String[][] getUserByID = db.getUsers("SELECT DISTINCT a.*, c.display_name, c.description, b.role_id FROM users a INNER JOIN role_user b ON a.id = b.user_id INNER JOIN roles c ON b.role_id = c.id INNER JOIN usersToEvents e ON a.id = e.userID" + " WHERE a.id =  " + profileID + " ORDER BY UPPER(userTags), UPPER(lastName) ASC;");
                if (getUserByID.length == 0) {
                    continue;
                }
                // Column order of the SELECT must match the User constructor. Columns 0, 18, 25,
                // 34, 42–45 and 47 are parsed as ints and throw NumberFormatException if the text
                // is not numeric.
                User temp = new User
                        (Integer.parseInt(getUserByID[0][0]),
                                getUserByID[0][1],
                                getUserByID[0][2],
                                getUserByID[0][3],
                                getUserByID[0][4],
                                getUserByID[0][5],
                                getUserByID[0][6],
                                getUserByID[0][7],
                                getUserByID[0][8],
                                getUserByID[0][9],
                                getUserByID[0][10],   //10
                                getUserByID[0][11],
                                getUserByID[0][12],
                                getUserByID[0][13],
                                getUserByID[0][14],
                                getUserByID[0][15],
                                getUserByID[0][16],
                                getUserByID[0][17],
                                Integer.parseInt(getUserByID[0][18]),
                                getUserByID[0][19],
                                getUserByID[0][20],   //20
                                getUserByID[0][21],
                                getUserByID[0][22],
                                getUserByID[0][23],
                                getUserByID[0][24],
                                Integer.parseInt(getUserByID[0][25]),
                                getUserByID[0][26],
                                getUserByID[0][27],
                                getUserByID[0][28],
                                getUserByID[0][29],
                                getUserByID[0][30],   //30
                                getUserByID[0][31],
                                getUserByID[0][32],
                                getUserByID[0][33],
                                Integer.parseInt(getUserByID[0][34]),
                                getUserByID[0][35],
                                getUserByID[0][36],
                                getUserByID[0][37],
                                getUserByID[0][38],
                                getUserByID[0][39],   //39
                                getUserByID[0][40],
                                getUserByID[0][41],
                                Integer.parseInt(getUserByID[0][42]),
                                Integer.parseInt(getUserByID[0][43]),
                                Integer.parseInt(getUserByID[0][44]),
                                Integer.parseInt(getUserByID[0][45]),
                                getUserByID[0][46],
                                Integer.parseInt(getUserByID[0][47]),
                                getUserByID[0][48],
                                getUserByID[0][49]
                        );

                // Users appear in the order Realm returns the scanned cards, not sorted by name.
                navigationUserList.add(temp);

            }

        } finally {
            // Both handles are closed even when parsing throws; the exception still propagates out
            // of onCreateView.
            realm.close();
            db.close();
            // Logged at error level as a completion marker, not as a failure.
            Log.e("Constraints", "run: myagenda prepopulated finished");
        }

    }


    /**
     * Inflates menu_main, routes search text to this fragment's query callbacks and hides the
     * new-note item.
     */
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_main, menu);

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));

        searchView.setOnQueryTextListener(this);

        menu.findItem(R.id.action_newNote).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);

    }


    /**
     * Consumes the text change without filtering the list.
     */
    @Override
    public boolean onQueryTextChange(String query) {


        return true;
    }

    /**
     * Consumes the submit without filtering or navigating.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {

        return true;
    }


    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    /**
     * Hands the full loaded list back to the adapter, undoing any filter set on it.
     */
    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {

        mLinearAdapter.setFilter(navigationUserList);

        return true;
    }


    /**
     * Host callback type carrying a Uri.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
