/*
 * Lists the users who hold a given role in the current event, grouped under header rows, and opens
 * a user's profile when one is tapped. onCreateView reads the arguments, where parentID selects
 * the role, hides the unused parts of the shared navigation layout, and fills navigationUserList
 * through prepareNavigationData before handing that same list to the adapter. Header rows are User
 * objects with ID -3000, and buttonAction ignores them. The toolbar search view filters the list
 * case-insensitively through onQueryTextChange, and the adapter's setFilter swaps in either the
 * filtered list or the full one.
 */
package com.melrimex.allergan.ui.NavigationProfileFragment;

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

import com.melrimex.allergan.R;
import com.melrimex.allergan.adapter.NavigationProfileLinearAdapter;
import com.melrimex.allergan.helper.DatabaseHelper;
import com.melrimex.allergan.helper.RecyclerItemClickListener;
import com.melrimex.allergan.models.User;
import com.melrimex.allergan.ui.NavigationFragment.ExpandableListView.MyAgendaListAdapter;
import com.melrimex.allergan.ui.NavigationFragment.GridMenuItem;
import com.melrimex.allergan.ui.UserFragment.UserFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NavigationProfileFragment extends Fragment  implements SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener {
    private static final String parameterType = "type";
    private static final String parameterTitle = "title";
    private static final String parameterParentID = "parentID";
    private static final String parameterMenuID = "menuID";
    private static final String parameterCategory = "category";

    /**
     * Copied from the arguments; navigationParentID is the role ID inserted into the user query,
     * and Bundle.getInt gives 0 when parentID is missing.
     */
    private String navigationType;
    private String navigationTitle;
    private Integer navigationParentID;
    private Integer navigationMenuID;
    private String navigationCategory;

    ExpandableListView expandableListView;
    MyAgendaListAdapter expandableListAdapter;
    List<String> expandableListTitle;
    HashMap<String, List<String>> expandableListDetail;

    private NavigationProfileFragmentModel navigationFragmentModel;
    private OnFragmentInteractionListener mListener;
    SharedPreferences settings;
    ImageButton logoButton;
    DisplayMetrics dm;
    private RecyclerView recyclerView;
    private NavigationProfileLinearAdapter mLinearAdapter;
    /**
     * Holds header rows and user rows in display order; the adapter receives this list by
     * reference.
     */
    private ArrayList<User> navigationUserList  = new ArrayList<User>();
    GridMenuItem[] menuItems;

    public NavigationProfileFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            navigationType = getArguments().getString(parameterType);
            navigationTitle = getArguments().getString(parameterTitle);
            navigationParentID = getArguments().getInt(parameterParentID);
            navigationMenuID = getArguments().getInt(parameterMenuID);
            navigationCategory = getArguments().getString(parameterCategory);
        }

        // The releaseInfo preferences provide the database path, event ID and title colour used
        // below.
        settings = getActivity().getSharedPreferences("releaseInfo", getContext().MODE_PRIVATE);
        setHasOptionsMenu(true);
        navigationFragmentModel =
                ViewModelProviders.of(this).get(NavigationProfileFragmentModel.class);
        View root = inflater.inflate(R.layout.fragment_navigation, container, false);

        dm = getResources().getDisplayMetrics();
        logoButton = (ImageButton) root.findViewById(R.id.logo);
        logoButton.setVisibility(View.GONE);
        // Sizes the logo to the full screen width while keeping its aspect ratio: a 540×200
        // drawable on a 1080-pixel-wide screen gets a height of 400.
        Float imageScale = (float) dm.widthPixels / logoButton.getDrawable().getIntrinsicWidth();
        Integer screenWidth = dm.widthPixels;
        Integer screenHeight = (int) ((float) logoButton.getDrawable().getIntrinsicHeight() * imageScale);
        logoButton.getLayoutParams().width = screenWidth;
        logoButton.getLayoutParams().height = screenHeight;
        logoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
            }
        });
        final TextView textView = root.findViewById(R.id.text_dashboard);
        textView.setText(navigationTitle);
        // Color.parseColor throws IllegalArgumentException if the stored mainColor cannot be read
        // as a colour.
        textView.setTextColor(Color.parseColor(settings.getString("mainColor",getResources().getString(R.color.colorPrimary))));
        // Loads the rows before the adapter below is created around the same list.
        prepareNavigationData();

        GridView gridview = (GridView) root.findViewById(R.id.gridview);
        gridview.setVisibility(View.GONE);

        LinearLayout linearLayout = (LinearLayout) root.findViewById(R.id.linear);
        linearLayout.setVisibility(View.GONE);

        //Setup the expandabel List view
        expandableListView = (ExpandableListView) root.findViewById(R.id.expandableListView);
        expandableListView.setVisibility(View.GONE);

        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
        mLinearAdapter = new NavigationProfileLinearAdapter(navigationUserList,getContext());
        recyclerView.setAdapter(mLinearAdapter);

        // Tap and long press both route to buttonAction with the adapter position.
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
     * Opens UserFragment for the tapped row, passing the user ID under the pageID key and using
     * that ID as both the fragment tag and the back-stack name. Rows with ID -3000 are section
     * headers built by prepareNavigationData, and a tap on one does nothing.
     */
    private void buttonAction(Integer position) {
        Bundle bundle = new Bundle();
        UserFragment user = new UserFragment();
        if (navigationUserList.get(position).getId() == -3000) {
            return;
        }
        bundle.putInt("pageID", navigationUserList.get(position).getId());
        user.setArguments(bundle);
        getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, user, navigationUserList.get(position).getId().toString()).addToBackStack(navigationUserList.get(position).getId().toString()).commit();
    }

    /**
     * Rebuilds navigationUserList from a single query: distinct users holding role
     * navigationParentID in the stored event (default 1), sorted by upper-cased userTags and then
     * lastName. Before each user it inserts a header row whenever the grouping key changes. The
     * key is column 40 when that column is set, and otherwise the upper-cased first letter of
     * column 7. For rows whose column 7 reads anna, Alan and ben with an empty column 40, header A
     * appears before anna and header B before ben, and no header is added before Alan.
     */
    private void prepareNavigationData(){
        navigationUserList.clear();

            //Get stored data
            DatabaseHelper myDbHelper;
            myDbHelper = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));
            myDbHelper.openDataBase();
            String[][] localUsers = myDbHelper.getUsers("SELECT DISTINCT a.*, c.display_name, c.description, b.role_id FROM users a INNER JOIN role_user b ON a.id = b.user_id INNER JOIN roles c ON b.role_id = c.id INNER JOIN usersToEvents e ON a.id = e.userID WHERE b.role_id =  "+ navigationParentID + " AND e.eventID = " + settings.getInt("eventID", 1) +" ORDER BY UPPER(userTags), UPPER(lastName) ASC;");

            // The rows are already held in the returned array, so the database can be closed
            // before they are processed.
            myDbHelper.close();
            // Key of the current group, compared case-insensitively, so a repeated key adds no
            // second header. Both branches share it, so a change from a tag-based key to a
            // letter-based key also starts a new header when the two differ.
            String letterTitle = "";

            for (int i = 0; i < localUsers.length; i++) {

                //add the separator
                    if (localUsers[i][40].length() > 0) {
                        // letterTitle keeps the whole column 40 value, but the header shows only
                        // the segment after the first hyphen: a value such as 02-Speakers is shown
                        // as Speakers. A value without a hyphen makes index 1 throw
                        // ArrayIndexOutOfBoundsException.
                        if(!letterTitle.equalsIgnoreCase(localUsers[i][40])){
                            letterTitle = localUsers[i][40];
                            User userUser = new User(-3000, "", "", "", "","",
                                    localUsers[i][40].split("-")[1],
                                    "", "", "", "", "",
                                    "", "", "", "", "",
                                    "", 0, "", "", "", "",
                                    "", "", 0, "", "", "",
                                    "", "", "", "", "", 0,
                                    "", "", "", "", "",
                                    "", "", 0, 0,
                                    0, 0, "", 0, "",
                                    "");
                            navigationUserList.add(userUser);
                        }
                    } else {
                        // An empty column 7 makes substring throw StringIndexOutOfBoundsException,
                        // so this fallback needs at least one character there.
                        if(!letterTitle.equalsIgnoreCase(localUsers[i][7].substring(0, 1).toUpperCase())){
                            letterTitle = localUsers[i][7].substring(0, 1).toUpperCase();
                            User userUser = new User(-3000, "", "", "", "","",letterTitle, "", "", "", "", "", "", "", "", "", "", "", 0, "", "", "", "", "", "", 0, "", "", "", "", "", "", "", "", 0, "", "", "", "", "", "", "", 0, 0, 0, 0, "", 0, "", "");
                            navigationUserList.add(userUser);
                        }
                    }

                // Maps columns 0 to 49 in order onto the User constructor and parses the numeric
                // ones, so each row must have at least 50 columns in the order produced by a.*
                // followed by display_name, description and role_id; a non-numeric value in a
                // parsed column throws NumberFormatException.
                User userUser = new User(
                        Integer.parseInt(localUsers[i][0]),
                        localUsers[i][1],
                        localUsers[i][2],
                        localUsers[i][3],
                        localUsers[i][4],
                        localUsers[i][5],
                        localUsers[i][6],
                        localUsers[i][7],
                        localUsers[i][8],
                        localUsers[i][9],
                        localUsers[i][10],
                        localUsers[i][11],
                        localUsers[i][12],
                        localUsers[i][13],
                        localUsers[i][14],
                        localUsers[i][15],
                        localUsers[i][16],
                        localUsers[i][17],
                        Integer.parseInt(localUsers[i][18]),
                        localUsers[i][19],
                        localUsers[i][20],
                        localUsers[i][21],
                        localUsers[i][22],
                        localUsers[i][23],
                        localUsers[i][24],
                        Integer.parseInt(localUsers[i][25]),
                        localUsers[i][26],
                        localUsers[i][27],
                        localUsers[i][28],
                        localUsers[i][29],
                        localUsers[i][30],
                        localUsers[i][31],
                        localUsers[i][32],
                        localUsers[i][33],
                        Integer.parseInt(localUsers[i][34]),
                        localUsers[i][35],
                        localUsers[i][36],
                        localUsers[i][37],
                        localUsers[i][38],
                        localUsers[i][39],
                        localUsers[i][40],
                        localUsers[i][41],
                        Integer.parseInt(localUsers[i][42]),
                        Integer.parseInt(localUsers[i][43]),
                        Integer.parseInt(localUsers[i][44]),
                        Integer.parseInt(localUsers[i][45]),
                        localUsers[i][46],
                        Integer.parseInt(localUsers[i][47]),
                        localUsers[i][48],
                        localUsers[i][49]
                );

                navigationUserList.add(userUser);
            }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates menu_main, hides the two note actions and routes search text from the search
        // action view to this fragment.
        inflater.inflate(R.menu.menu_main, menu);

        menu.findItem(R.id.action_newNote).setVisible(false);
        menu.findItem(R.id.action_sendNote).setVisible(false);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setOnQueryTextListener(this);

        super.onCreateOptionsMenu(menu,inflater);
    }

    /**
     * Returning true marks the submit as handled, so SearchView takes no default action.
     */
    public boolean onQueryTextSubmit(String query) {
        return true;
    }

    /**
     * Filters the list as the user types. The reset branch reloads from the database and passes
     * the full list to the adapter. Otherwise the query is lower-cased, and an entry is kept when
     * its first name, company, last name, job title or about-me text contains the query; for
     * example, ann keeps Joanna and a company named Annex. Filtering reads navigationUserList
     * without changing it, so widening the query brings back rows that a narrower query removed.
     */
    public boolean onQueryTextChange(String newText) {
        if(newText == ""){
            //reset the list
            prepareNavigationData();
            mLinearAdapter.setFilter(navigationUserList);
            mLinearAdapter.notifyDataSetChanged();
        }else{
            String query = newText.toLowerCase();
            final ArrayList<User> filteredFragmentList = new ArrayList<User>();

            for (final User userNavigation : navigationUserList) {


                final String text = userNavigation.getFirstName().toLowerCase();
                final String textCompany = userNavigation.getCompany().toLowerCase();
                final String textLast = userNavigation.getLastName().toLowerCase();
                final String textJobTitle = userNavigation.getJobTitle().toLowerCase();
                final String textAboutMe = userNavigation.getAboutMe().toLowerCase();


                if (text.contains(query) || textCompany.contains(query)|| textLast.contains(query)|| textJobTitle.contains(query)|| textAboutMe.contains(query)) {
                    filteredFragmentList.add(userNavigation);
                }
            }
            mLinearAdapter.setFilter(filteredFragmentList);
            mLinearAdapter.notifyDataSetChanged();
        }

        return true;
    }

    /**
     * Gives the adapter the full list again when the search action view closes; returning true
     * allows the collapse.
     */
    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        //reset the list
        mLinearAdapter.setFilter(navigationUserList);
        return true;
    }

    /**
     * Returning true lets the search action view expand.
     */
    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    /**
     * Callback contract with a single Uri method; mListener is declared with this type.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
