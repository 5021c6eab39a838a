/*
 * Shows an alphabetical list of the current event's documents of one type, read from a local
 * database, with a letter heading before each new first letter, and opens a PDF view when a
 * document row is tapped. onCreateView reads the type and title from the arguments, fills
 * navigationDocList through prepareNavigationData and then hands that list to the recycler
 * adapter, so the arguments must be read before the list is built. A search box is added only when
 * the type is "empty"; its text narrows the shown rows by title, author or two search fields, and
 * clearing the text reloads the list from the database. Colors and the database path come from the
 * releaseInfo shared preferences.
 */
package lib.dem.conference2012.ui.NavigationDocumentFragment;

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
import android.widget.ImageButton;
import android.widget.TextView;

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
import lib.dem.conference2012.adapter.NavigationDocumentLinearAdapter;
import lib.dem.conference2012.helper.DatabaseHelper;
import lib.dem.conference2012.helper.RecyclerItemClickListener;
import lib.dem.conference2012.models.Documents;
import lib.dem.conference2012.ui.NavigationFragment.ExpandableListView.MyAgendaListAdapter;
import lib.dem.conference2012.ui.NavigationFragment.GridMenuItem;
import lib.dem.conference2012.ui.PDFFragment.PDFFragment;

public class NavigationDocumentFragment extends Fragment implements SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener {

    /**
     * Shared preferences named releaseInfo, read for the database path, the event ID and the title
     * color; onCreateView assigns this before calling prepareNavigationData, which needs it.
     */
    SharedPreferences settings;
    DisplayMetrics dm;
    ExpandableListView expandableListView;
    List<String> expandableListTitle;
    HashMap<String, List<String>> expandableListDetail;
    MyAgendaListAdapter expandableListAdapter;
    RecyclerView recyclerView;
    ImageButton logoButton;
    /**
     * The full list built by prepareNavigationData, holding letter headings and documents in title
     * order; the search filter reads from it but never changes it.
     */
    private ArrayList <Documents> navigationDocList = new ArrayList <Documents> ();
    private NavigationDocumentLinearAdapter mLinearAdapter;
    private NavigationDocumentFragmentModel navigationFragmentModel;
    private OnFragmentInteractionListener mListener;
    private String navigationType;
    private String navigationTitle;
    private String navigationCategory;
    private Integer navigationParentID;
    private Integer navigationMenuID;
    /**
     * Argument keys read in onCreateView; the caller must store the type, title and category as
     * strings and the two IDs as ints.
     */
    private static final String parameterType = "type";
    private static final String parameterTitle = "title";
    private static final String parameterParentID = "parentID";
    private static final String parameterMenuID = "menuID";
    private static final String parameterCategory = "category";
    GridMenuItem[] menuItems;
    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
        if (getArguments() != null) {
            navigationType = getArguments().getString(parameterType);
            navigationTitle = getArguments().getString(parameterTitle);
            // getInt returns 0 when the key is missing, so these two are never null once arguments
            // exist.
            navigationParentID = getArguments().getInt(parameterParentID);
            navigationMenuID = getArguments().getInt(parameterMenuID);
            navigationCategory = getArguments().getString(parameterCategory);
        }

        settings = getActivity().getSharedPreferences("releaseInfo", 0);
        setHasOptionsMenu(true);
        navigationFragmentModel =ViewModelProviders.of(this).get(NavigationDocumentFragmentModel.class);
        View root = inflater.inflate(R.layout.fragment_navigation,container,false);
        dm = getResources().getDisplayMetrics();

        logoButton = (ImageButton)root.findViewById(R.id.logo);
        logoButton.setVisibility(View.GONE);
        // The hidden logo is still scaled to the full screen width with its aspect ratio kept: a
        // 540x200 drawable on a 1080-pixel-wide screen gives a factor of 2 and a height of 400.
        float factor = dm.widthPixels / (float)logoButton.getDrawable().getIntrinsicWidth();
        logoButton.getLayoutParams().width = dm.widthPixels;
        logoButton.getLayoutParams().height = (int)(logoButton.getDrawable().getIntrinsicHeight() * factor);
        logoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Must run after settings is assigned and before the adapter is created, because the
        // adapter is given the list that this call fills.
        prepareNavigationData();

        final TextView textView = root.findViewById(R.id.text_dashboard);
        textView.setText(this.navigationTitle);
        // The stored mainColor string, or the primary color resource read as text, must be in a
        // form that Color.parseColor accepts.
        textView.setTextColor(Color.parseColor(settings.getString("mainColor",  getResources().getString(R.color.colorPrimary))));

        // The shared layout holds several list styles; only the recycler view stays visible on
        // this screen.
        root.findViewById(R.id.gridview).setVisibility(View.GONE);
        root.findViewById(R.id.linear).setVisibility(View.GONE);
        expandableListView = root.findViewById(R.id.expandableListView);
        expandableListView.setVisibility(View.GONE);

        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        mLinearAdapter = new NavigationDocumentLinearAdapter(navigationDocList, getContext());
        recyclerView.setAdapter(mLinearAdapter);
        // Short and long taps do the same thing, and the position is used as an index into
        // navigationDocList.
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
     * Opens the PDF view for the entry at this index of the shown list. The back-stack entry is
     * named by the abstract ID, so Back returns to this list.
     */
    private void buttonAction(Integer position) {
        // Letter headings carry the abstract ID -3000 and no document, so taps on them are
        // ignored.
        if (navigationDocList.get(position).getAbstractID() == -3000) return;
        Bundle arguments = new Bundle();
        final PDFFragment detailFragment = new PDFFragment();
        arguments.putInt("abstractID",navigationDocList.get(position).getAbstractID());
        detailFragment.setArguments(arguments);
        // The fragment tag is the same abstract ID string as the back-stack name.
        getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, detailFragment, navigationDocList.get(position).getAbstractID().toString()).addToBackStack(navigationDocList.get(position).getAbstractID().toString()).commit();
    }

    private void prepareNavigationData() {
        // Cleared first because this also runs when the search text is emptied, and without the
        // clear it would append a second copy of every row.
        navigationDocList.clear();

        DatabaseHelper myDbHelper = new DatabaseHelper(getContext(), settings.getString("dataPath",  "none"));
        myDbHelper.openDataBase();

        // Rows come back ordered by title for the event ID in preferences, which defaults to 1.
        // The database is closed right after the query, since only the returned string array is
        // used.
        String[][] getDocs = myDbHelper.getPDF("SELECT b.* FROM abstracts b WHERE eventID = " + settings.getInt("eventID",  1) + " ORDER BY abstractTitle ASC;");
        myDbHelper.close();
        String currentLetter = "";
        Integer zero = 0;
        for (int i=0; i < getDocs.length; i++){
           // Column 14 is compared with the type argument, ignoring case; rows of any other type
           // are skipped.
           if (getDocs[i][14].equalsIgnoreCase(navigationType)) {
               // Insert a letter header entry whenever the first letter of the title changes
               if (!currentLetter.equalsIgnoreCase(getDocs[i][2].substring(0,1).toUpperCase())) {
                   // Titles apple, Avocado and Banana give the entries A, apple, Avocado, B,
                   // Banana, because the first letter is upper-cased before the comparison; an
                   // empty title would make substring throw.
                   currentLetter = getDocs[i][2].substring(0, 1).toUpperCase();
                   // The heading puts the letter where column 2 goes for a document and fills
                   // every other field with empty strings and zeros.
                   Documents getLetter = new Documents(-3000, "", currentLetter, "", "", "", "", "","",zero, zero, zero, zero, "", "", "", "", "", "","", zero );
                   navigationDocList.add(getLetter);
               }
               // Columns 0, 9 to 12 and 20 are parsed as integers, so a non-numeric value in any
               // of them throws NumberFormatException.
               Documents getDoc = new Documents(Integer.parseInt(getDocs[i][0]), getDocs[i][1], getDocs[i][2], getDocs[i][3], getDocs[i][4], getDocs[i][5], getDocs[i][6], getDocs[i][7], getDocs[i][8], Integer.parseInt(getDocs[i][9]), Integer.parseInt(getDocs[i][10]), Integer.parseInt(getDocs[i][11]), Integer.parseInt(getDocs[i][12]), getDocs[i][13], getDocs[i][14], getDocs[i][15], getDocs[i][16],getDocs[i][17],getDocs[i][18],getDocs[i][19], Integer.parseInt(getDocs[i][20]));
               navigationDocList.add(getDoc);
           }
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The search menu is added only when the type argument equals empty, ignoring case; other
        // types get no options menu from this method.
        if (navigationType.equalsIgnoreCase("empty")) {
            inflater.inflate(R.menu.menu_main, menu);
            MenuItem searchItem = menu.findItem(R.id.action_search);
            MenuItemCompat.setShowAsAction(searchItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

            SearchView mSearchView = (SearchView) MenuItemCompat.getActionView(searchItem);
            mSearchView.setOnQueryTextListener(this);
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String newText) {
        // Submitting does nothing extra because filtering already happens on each text change;
        // returning true marks the event as handled.
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // Blank or null text reloads the full list from the database instead of filtering, and
        // then returns false.
        if (newText == null || newText.trim().isEmpty()) {
            prepareNavigationData();
            mLinearAdapter.notifyDataSetChanged();
            return false;
        }

        // Each change filters the full navigationDocList afresh, not the previous result, so
        // deleting characters widens the match again; lower-casing both sides makes the match
        // ignore case.
        newText = newText.toLowerCase();
        ArrayList<Documents> newList = new ArrayList<>();
        for(Documents x : navigationDocList)
        {
            final String txtTitle = x.getAbstractTitle().toLowerCase();
            final String txtAuthor = x.getAbstractAuthor().toLowerCase();
            final String txtAbout = x.getAbstractSearchOne().toLowerCase();
            final String txtRelated = x.getAbstractSearchTwo().toLowerCase();
            if (txtTitle.contains(newText) || txtAuthor.contains(newText) || txtAbout.contains(newText) || txtRelated.contains(newText) ) {
                newList.add(x);
            }
        }

        // The matches go to the adapter as a new list, which leaves navigationDocList intact for
        // later filters.
        mLinearAdapter.setFilter(newList);
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // Collapsing the search view shows the full list again.
        mLinearAdapter.setFilter(navigationDocList);
        return true;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
