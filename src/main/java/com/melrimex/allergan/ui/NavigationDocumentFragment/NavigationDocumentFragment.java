/*
 * Fragment that lists the current event's abstracts whose type matches the type passed in its
 * arguments, in a vertical RecyclerView, grouped under one-letter header rows. onCreateView reads
 * the arguments and hides the logo, grid, linear layout and expandable list that share the
 * inflated layout. It then fills navigationDocList through prepareNavigationData and binds that
 * list to the adapter. Tapping or long-pressing a row opens a PDFFragment for that abstract unless
 * the row is a header. When the type is "empty", a search action filters the same list by title,
 * author and two search fields.
 */
package com.melrimex.allergan.ui.NavigationDocumentFragment;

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

import com.melrimex.allergan.R;
import com.melrimex.allergan.adapter.NavigationDocumentLinearAdapter;
import com.melrimex.allergan.helper.DatabaseHelper;
import com.melrimex.allergan.helper.RecyclerItemClickListener;
import com.melrimex.allergan.models.Documents;
import com.melrimex.allergan.ui.NavigationFragment.ExpandableListView.MyAgendaListAdapter;
import com.melrimex.allergan.ui.NavigationFragment.GridMenuItem;
import com.melrimex.allergan.ui.PDFFragment.PDFFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NavigationDocumentFragment extends Fragment implements SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener {

    /**
     * Set only in onCreateView from the arguments; without arguments they stay null.
     */
    private Integer navigationMenuID, navigationParentID;
    private String navigationTitle, navigationType, navigationCategory;
    private OnFragmentInteractionListener mListener;

    SharedPreferences settings;

    GridMenuItem[] menuItems;

    List<String> expandableListTitle;
    HashMap<String, List<String>> expandableListDetail;

    ImageButton logoButton;

    ExpandableListView expandableListView;
    MyAgendaListAdapter expandableListAdapter;

    /**
     * Passed to the adapter once; prepareNavigationData clears and refills this same list object
     * rather than replacing it.
     */
    private ArrayList<Documents>  navigationDocList = new ArrayList<>();
    private RecyclerView recyclerView;
    private NavigationDocumentLinearAdapter mLinearAdapter;
    private NavigationDocumentFragmentModel messagesViewModel;

    DisplayMetrics dm;

    private static final String parameterMenuID = "menuID";
    private static final String parameterTitle = "title";
    private static final String parameterParentID = "parentID";
    private static final String parameterType = "type";
    private static final String parameterCategory = "category";

    public NavigationDocumentFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (getArguments() != null) {
            navigationType = getArguments().getString(parameterType);
            navigationTitle = getArguments().getString(parameterTitle);
            // Bundle.getInt yields 0 for a missing key, so absent ids read as 0, not null.
            navigationParentID = getArguments().getInt(parameterParentID);
            navigationMenuID = getArguments().getInt(parameterMenuID);
            navigationCategory = getArguments().getString(parameterCategory);
        }

        settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);

        setHasOptionsMenu(true);

        messagesViewModel =  ViewModelProviders.of(this).get(NavigationDocumentFragmentModel.class);
        View rootView = inflater.inflate(R.layout.fragment_navigation, container, false);

        // Get the Display Metrics
        dm = getResources().getDisplayMetrics();

        logoButton = (ImageButton) rootView.findViewById(R.id.logo);
        logoButton.setVisibility(View.GONE);
        // Scales the logo to the screen width while keeping its aspect ratio: a 1080-pixel-wide
        // screen and a 540×200 drawable give a factor of 2.0 and a height of 400.
        float imageScaleWidth = (float) dm.widthPixels / (float) logoButton.getDrawable().getIntrinsicWidth();
        logoButton.getLayoutParams().width = dm.widthPixels;
        logoButton.getLayoutParams().height = (int) ( imageScaleWidth * (float) logoButton.getDrawable().getIntrinsicHeight());
        logoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                return;
            }
        });

        // Must run after settings is read, because the query uses dataPath and eventID, and before
        // the adapter below is built on navigationDocList.
        prepareNavigationData();

        TextView dashboardText;
        dashboardText = (TextView) rootView.findViewById(R.id.text_dashboard);
        dashboardText.setText(navigationTitle);
        // The title colour comes from the stored mainColor and falls back to the primary colour
        // resource read as a string; Color.parseColor throws on a string it cannot parse.
        dashboardText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

        GridView menuGridView = rootView.findViewById(R.id.gridview);
        menuGridView.setVisibility(View.GONE);

        LinearLayout dashboardLinearLayout = (LinearLayout) rootView.findViewById(R.id.linear);
        dashboardLinearLayout.setVisibility(View.GONE);

        expandableListView = (ExpandableListView)  rootView.findViewById(R.id.expandableListView);
        expandableListView.setVisibility(View.GONE);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));

        mLinearAdapter = new NavigationDocumentLinearAdapter(navigationDocList,getContext());
        recyclerView.setAdapter(mLinearAdapter);

        // Taps and long presses do the same thing; buttonAction resolves the position against
        // navigationDocList.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(rootView.getContext(), recyclerView ,new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                buttonAction(position);
            }
            @Override public void onLongItemClick(View view, int position) {
                buttonAction(position);
            }
        }));


        return rootView;

    }

    private void buttonAction(Integer myIndex) {

        // -3000 marks the alphabetical header rows built in prepareNavigationData; they open
        // nothing.
        if (navigationDocList.get(myIndex).getAbstractID() == -3000) {
            return;
        }

        Bundle bundle = new Bundle();
        PDFFragment fragment2 = new PDFFragment();

        // The abstract id is passed under "abstractID"; its string form serves as both the
        // fragment tag and the back-stack name, so back returns to this list.
        bundle.putInt("abstractID", navigationDocList.get(myIndex).getAbstractID() );
        fragment2.setArguments(bundle);

        getFragmentManager().beginTransaction()
                .replace(R.id.nav_host_fragment, fragment2,  navigationDocList.get(myIndex).getAbstractID().toString())
                .addToBackStack(navigationDocList.get(myIndex).getAbstractID().toString())
                .commit();

        return;
    }


    private void prepareNavigationData() {
        navigationDocList.clear();
        // Each call opens the database at the stored path and closes it as soon as the rows are
        // read.
        DatabaseHelper dbHelper = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));
        dbHelper.openDataBase();

        String sqlStatement;

        // Rows are restricted to the stored eventID (default 1) and sorted by title; the loop
        // below inserts a header whenever the first letter differs from the previous matching
        // row's, so the grouping depends on this order.
        sqlStatement = "SELECT b.* FROM abstracts b WHERE eventID = "+ settings.getInt("eventID", 1) +" ORDER BY abstractTitle ASC;";

        // getPDF yields one String array per row, read by column position: column 2 supplies the
        // header letter and 14 is compared with navigationType; columns 0, 9 to 12 and 20 go
        // through Integer.parseInt, which throws on non-numeric text.
        String[][] docs = dbHelper.getPDF(sqlStatement);
        dbHelper.close();

        // Holds the upper-cased first letter of the last header added; starting empty forces a
        // header before the first matching row.
        String type_demoting = "";

        for (int i = 0; i < docs.length; i++) {
            // Only rows whose column 14 equals the argument type, ignoring case, are listed; a
            // null type matches nothing.
            if (docs[i][14].equalsIgnoreCase(navigationType)) {
                // Insert a header entry whenever the first letter of the title changes
                if (!type_demoting.equalsIgnoreCase(docs[i][2].substring(0,1).toUpperCase())) {
                    // Example: titles "Apple", "avocado", "Banana" give the rows A, Apple,
                    // avocado, B, Banana, because the letter is upper-cased before comparing; an
                    // empty title makes substring throw.
                    type_demoting = docs[i][2].substring(0,1).toUpperCase();
                    // The header row carries -3000 as its id and the letter in the third position;
                    // every other field is empty or 0.
                    Documents doc = new Documents(
                            -3000,
                            "",
                            type_demoting,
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
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            0
                    );
                    navigationDocList.add(doc);
                }
                Documents doc = new Documents(
                        Integer.parseInt(docs[i][0]),
                        docs[i][1],
                        docs[i][2],
                        docs[i][3],
                        docs[i][4],
                        docs[i][5],
                        docs[i][6],
                        docs[i][7],
                        docs[i][8],
                        Integer.parseInt(docs[i][9]),
                        Integer.parseInt(docs[i][10]),
                        Integer.parseInt(docs[i][11]),
                        Integer.parseInt(docs[i][12]),
                        docs[i][13],
                        docs[i][14],
                        docs[i][15],
                        docs[i][16],
                        docs[i][17],
                        docs[i][18],
                        docs[i][19],
                        Integer.parseInt(docs[i][20])
                );
                navigationDocList.add(doc);
            }
        }
    }

    //+++ Option Menu Work +++
    @Override
    public void  onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The search action is added only when the type argument is "empty"; other types add no
        // menu items.
        if (navigationType.equalsIgnoreCase("empty")) {
            inflater.inflate(R.menu.menu_main, menu);
            final MenuItem item = menu.findItem(R.id.action_search);
            MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
            SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
            searchView.setOnQueryTextListener(this);
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public boolean onQueryTextChange(String s) {

        // An empty or blank query rebuilds the full list from the database and refreshes the
        // adapter; returning false leaves the SearchView to its default handling.
        if (s == null || s.trim().isEmpty()) {
            prepareNavigationData();
            mLinearAdapter.notifyDataSetChanged();
            return false;
        }

        // Matching is a case-insensitive substring test: the query "Derm" matches the title
        // "Dermal fillers", and a header row stays only if one of its four fields contains the
        // query.
        s = s.toLowerCase();

        ArrayList<Documents> filteredModelList = new ArrayList<>();
        for (Documents model : navigationDocList) {
            final String title = model.getAbstractTitle().toLowerCase();
            final String author = model.getAbstractAuthor().toLowerCase();
            final String searchOne = model.getAbstractSearchOne().toLowerCase();
            final String searchTwo = model.getAbstractSearchTwo().toLowerCase();

            if (title.contains(s) || author.contains(s) || searchOne.contains(s) || searchTwo.contains(s) ) {
                filteredModelList.add(model);
            }
        }
        // The adapter receives a new list, while navigationDocList itself is left untouched, so
        // clearing the query or collapsing the search restores every row.
        mLinearAdapter.setFilter(filteredModelList);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting adds nothing, since filtering already runs on each text change.
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // Collapsing the search hands the adapter the full, unfiltered list again.
        mLinearAdapter.setFilter(navigationDocList);
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
