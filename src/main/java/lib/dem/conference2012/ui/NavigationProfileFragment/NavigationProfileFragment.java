/*
 * Lists the users who hold one role in the current event, grouped under section header rows, and
 * opens a user's profile when a row is tapped. onCreateView reads the arguments, where parentID
 * selects the role, fills navigationUserList through prepareNavigationData and hands that list to
 * the adapter. Header rows carry the id -3000, and buttonAction ignores them. The search action
 * added in onCreateOptionsMenu drives onQueryTextChange, which either filters into a new list on
 * five text fields or, for an empty query, reloads everything from the database;
 * onMenuItemActionCollapse resets the adapter to the full list.
 */
package lib.dem.conference2012.ui.NavigationProfileFragment;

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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.dem.conference2012.R;
import lib.dem.conference2012.adapter.NavigationProfileLinearAdapter;
import lib.dem.conference2012.helper.DatabaseHelper;
import lib.dem.conference2012.helper.RecyclerItemClickListener;
import lib.dem.conference2012.models.User;
import lib.dem.conference2012.ui.NavigationFragment.ExpandableListView.MyAgendaListAdapter;
import lib.dem.conference2012.ui.NavigationFragment.GridMenuItem;
import lib.dem.conference2012.ui.UserFragment.UserFragment;

public class NavigationProfileFragment extends Fragment implements SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener {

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
    /**
     * Full list of header and user rows, passed by reference to mLinearAdapter. Filtering builds a
     * separate list and leaves this one whole, so it can always be restored; buttonAction reads
     * rows from it by position.
     */
    private ArrayList<User> navigationUserList = new ArrayList<>();

    GridMenuItem[] menuItems;

    ExpandableListView expandableListView;
    MyAgendaListAdapter expandableListAdapter;
    List<String> expandableListTitle;
    HashMap<String, List<String>> expandableListDetail;

    ImageButton logoButton;
    DisplayMetrics dm;

    SharedPreferences settings;
    private NavigationProfileFragmentModel navigationFragmentModel;


    private RecyclerView recyclerView;
    private NavigationProfileLinearAdapter mLinearAdapter;
    private NavigationProfileFragment.OnFragmentInteractionListener mListener;

    public NavigationProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            this.navigationType = getArguments().getString(parameterType);
            this.navigationTitle = getArguments().getString(parameterTitle);
            // getInt yields 0 when parentID is absent; this value becomes the role_id in the user
            // query in prepareNavigationData.
            this.navigationParentID = getArguments().getInt(parameterParentID);
            this.navigationMenuID = getArguments().getInt(parameterMenuID);
            this.navigationCategory = getArguments().getString(parameterCategory);
        }

        // Event ID, colour and data path are all read from this private "releaseInfo" file.
        settings = getActivity().getSharedPreferences("releaseInfo",
                getContext().MODE_PRIVATE);
        // Needed so the host calls onCreateOptionsMenu, which adds the search action.
        setHasOptionsMenu(true);

        navigationFragmentModel =
                ViewModelProviders.of(this).get(NavigationProfileFragmentModel.class);

        View root = inflater.inflate(R.layout.fragment_navigation, container, false);

        dm = this.getResources().getDisplayMetrics();
        logoButton = (ImageButton) root.findViewById(R.id.logo);
        logoButton.setVisibility(View.GONE);
        // Widens the hidden logo to screen width and scales its height by the same factor: a
        // 540x200 drawable on a 1080-pixel screen gives scale 2.0 and height 400. The layout's
        // logo must have a drawable with a positive intrinsic width.
        float scale = (float) dm.widthPixels / logoButton.getDrawable().getIntrinsicWidth();
        logoButton.getLayoutParams().width = dm.widthPixels;
        logoButton.getLayoutParams().height =
                (int) (logoButton.getDrawable().getIntrinsicHeight() * scale);
        logoButton.setOnClickListener(
                new ImageButton.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                    }
                });

        TextView displayTitle =
                (TextView) root.findViewById(R.id.text_dashboard);
        displayTitle.setText(navigationTitle);

        // Color.parseColor throws IllegalArgumentException if the stored mainColor is not a valid
        // colour string; the colorPrimary resource text is used only when none is stored.
        displayTitle.setTextColor(
                Color.parseColor(
                        settings.getString("mainColor",
                                getResources().getString(R.color.colorPrimary))));
        // Loads the rows before the adapter is built, so it starts with the full list.
        prepareNavigationData();

        // Only the RecyclerView stays visible; the grid, linear block and expandable list of the
        // shared layout are hidden.
        GridView gridView = (GridView) root.findViewById(R.id.gridview);
        gridView.setVisibility(View.GONE);
        LinearLayout linearLayout = (LinearLayout) root.findViewById(R.id.linear);
        linearLayout.setVisibility(View.GONE);
        expandableListView = (ExpandableListView) root.findViewById(R.id.expandableListView);
        expandableListView.setVisibility(View.GONE);

        recyclerView =
                (RecyclerView) root.findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(
                new DefaultItemAnimator());

        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL));

        mLinearAdapter =
                new NavigationProfileLinearAdapter(
                        navigationUserList, getContext());

        recyclerView.setAdapter(mLinearAdapter);
        // A tap and a long press both go to buttonAction.
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(root.getContext(),
                        recyclerView,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view,
                                                    int position) {
                                buttonAction(position);
                            }

                            @Override
                            public void onLongItemClick(View view,
                                                        int position) {
                                buttonAction(position);
                            }


                        }
                ));

        return root;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning true marks the submit as handled; filtering already happens on each text
        // change.
        return true;
    }

    /**
     * Opens UserFragment for the row at position, passing the user ID under "pageID" and using
     * that ID as both fragment tag and back-stack name. A header row (id -3000) makes it return
     * early, so tapping a section heading does nothing.
     */
    private void buttonAction(Integer position) {
        Bundle bundle =
                new Bundle();
        UserFragment userFragment;
        userFragment =
                new UserFragment();
        User selectedUser = navigationUserList.get(position);
        if (selectedUser.getId() == -3000) {
            return;
        }
        bundle.putInt("pageID", selectedUser.getId());
        userFragment.setArguments(bundle);
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.nav_host_fragment,
                        userFragment,
                        selectedUser.getId().toString())
                .addToBackStack(
                        selectedUser.getId().toString())
                .commit();
    }

    /**
     * Rebuilds navigationUserList from the database: it selects the distinct users who hold role
     * navigationParentID and belong to the settings eventID (default 1), ordered by userTags and
     * then lastName, both compared in upper case. Each row must have at least 50 columns, with
     * integer text in columns 0, 18, 25, 34, 42 to 45 and 47, or Integer.parseInt throws and the
     * load stops.
     */
    private void prepareNavigationData() {

        // Clearing first matters because onQueryTextChange calls this again on an empty query;
        // without it, rows would be duplicated.
        navigationUserList.clear();

        String path = settings.getString("dataPath",
                "none");
        DatabaseHelper mDBHelper =
                new DatabaseHelper(getContext(),
                        path);
        mDBHelper.openDataBase();

        String userList[][] =
                mDBHelper.getUsers("SELECT DISTINCT a.*, c.display_name, c.description, b.role_id " +
                        "FROM users a INNER JOIN role_user b ON a.id = b.user_id INNER JOIN roles c ON b.role_id = c.id " +
                        "INNER JOIN usersToEvents e ON a.id = e.userID " +
                        "WHERE b.role_id =  " + navigationParentID + " AND e.eventID = " + settings.getInt("eventID", 1) + " " +
                        "ORDER BY UPPER(userTags), UPPER(lastName) ASC;");

        // The rows are already held in the userList array, so the helper can close before the
        // loop.
        mDBHelper.close();

        // Key of the last header added; starting empty makes the first row always get a header.
        String currentFirstLetter = "";
        for (int loop = 0; loop < userList.length; loop++) {

            // Insert a section header row (id -3000) whenever the tag or first letter changes
            if (userList[loop][40].length() > 0) {
                // Tagged rows are grouped by the whole column 40 value, compared without regard to
                // case. The header shows its second hyphen-separated part, so "02-Keynote" yields
                // "Keynote". A value with no hyphen leaves split with one element, and index 1
                // throws.
                if (!currentFirstLetter.equalsIgnoreCase(userList[loop][40])) {
                    currentFirstLetter =
                            userList[loop][40];
                    // Header row: id -3000, the heading text in the seventh argument, and an empty
                    // string or 0 in every other field.
                    User user =
                            new User(
                                    -3000,
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    userList[loop][40].split("-")[1],
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    0,
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    0,
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    0,
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    0,
                                    0,
                                    0,
                                    0,
                                    "",
                                    0, "","");

                    navigationUserList.add(user);


                }
            } else {
                // Untagged rows are grouped by the upper-cased first character of column 7:
                // "smith" then "Stone" share the header "S", and a following "taylor" adds "T".
                // Column 7 must be non-empty, or substring throws.
                if (!currentFirstLetter.equalsIgnoreCase(
                        userList[loop][7].substring(0,
                                1).toUpperCase())) {
                    currentFirstLetter =
                            userList[loop][7].substring(0,
                                    1).toUpperCase();
                    User user =
                            new User(
                                    -3000,
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    currentFirstLetter,
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    0,
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    0,
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    0,
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    0,
                                    0,
                                    0,
                                    0, "",
                                    0, "","");

                    navigationUserList.add(user);
                }
            }

            // Each real row follows any header added for it, with columns 0 to 49 passed to the
            // constructor in order.
            User user =
                    new User(
                            Integer.parseInt(userList[loop][0]),
                            userList[loop][1],
                            userList[loop][2],
                            userList[loop][3],
                            userList[loop][4],
                            userList[loop][5],
                            userList[loop][6],
                            userList[loop][7],
                            userList[loop][8],
                            userList[loop][9],
                            userList[loop][10],
                            userList[loop][11],
                            userList[loop][12],
                            userList[loop][13],
                            userList[loop][14],
                            userList[loop][15],
                            userList[loop][16],
                            userList[loop][17],
                            Integer.parseInt(userList[loop][18]),
                            userList[loop][19],
                            userList[loop][20],
                            userList[loop][21],
                            userList[loop][22],
                            userList[loop][23],
                            userList[loop][24],
                            Integer.parseInt(userList[loop][25]),
                            userList[loop][26],
                            userList[loop][27],
                            userList[loop][28],
                            userList[loop][29],
                            userList[loop][30],
                            userList[loop][31],
                            userList[loop][32],
                            userList[loop][33],
                            Integer.parseInt(userList[loop][34]),
                            userList[loop][35],
                            userList[loop][36],
                            userList[loop][37],
                            userList[loop][38],
                            userList[loop][39],
                            userList[loop][40],
                            userList[loop][41],
                            Integer.parseInt(userList[loop][42]),
                            Integer.parseInt(userList[loop][43]),
                            Integer.parseInt(userList[loop][44]),
                            Integer.parseInt(userList[loop][45]),
                            userList[loop][46],
                            Integer.parseInt(userList[loop][47]),
                            userList[loop][48],
                            userList[loop][49]);

            navigationUserList.add(user);
        }
    }


    /**
     * Callback a host can implement to receive a Uri from this fragment; mListener is declared
     * with this type.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        // Returning true lets the search view expand.
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // Puts the full list back in the adapter after a filtered view; returning true lets the
        // search view collapse.
        mLinearAdapter.setFilter(navigationUserList);
        return true;
    }

    /**
     * Inflates menu_main, sets this fragment as the search view's query listener so typing reaches
     * onQueryTextChange, and hides the new-note and send-note items that the same menu contains.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        final SearchView searchView =
                (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(this);

        MenuItem newItem = menu.findItem(R.id.action_newNote);
        newItem.setVisible(false);
        MenuItem sendItem = menu.findItem(R.id.action_sendNote);
        sendItem.setVisible(false);
        super.onCreateOptionsMenu(menu,
                inflater);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // An empty query re-reads the database, so navigationUserList is whole again, and shows it
        // all.
        if ("".equals(newText)) {
            //restore items
            prepareNavigationData();
            mLinearAdapter.setFilter(navigationUserList);
            mLinearAdapter.notifyDataSetChanged();
        } else {
            // Keeps each row whose first name, company, last name, job title or about-me text
            // contains the query, ignoring case: "ACME" matches a company "Acme Ltd". Header rows
            // go through the same test, and the filtered list goes only to the adapter, never into
            // navigationUserList.
            final String userInput =
                    newText.toLowerCase();
            final ArrayList<User> filteredModelList = new ArrayList<>();
            for (User model : navigationUserList) {
                final String text =
                        model.getFirstName().toLowerCase();
                final String text2 =
                        model.getCompany().toLowerCase();
                final String text3 =
                        model.getLastName().toLowerCase();
                final String text4 =
                        model.getJobTitle().toLowerCase();
                final String text5 =
                        model.getAboutMe().toLowerCase();
                if (text.contains(userInput) || text2.contains(userInput) || text3.contains(userInput) || text4.contains(userInput) || text5.contains(userInput)) {
                    filteredModelList.add(model);
                }
            }
            mLinearAdapter.setFilter(filteredModelList);
            mLinearAdapter.notifyDataSetChanged();
        }
        return true;
    }
}
