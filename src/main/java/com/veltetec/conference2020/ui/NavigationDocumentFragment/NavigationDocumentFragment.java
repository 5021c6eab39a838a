/*
 * Shows a scrollable, alphabetically grouped list of conference documents of one type, and opens
 * the tapped one in a PDF view. onCreateView reads the navigation arguments and the stored release
 * settings. It hides the grid, linear and expandable views of the shared layout, then fills
 * navigationDocList through prepareNavigationData before handing that list to the RecyclerView
 * adapter. Taps go through buttonAction, which swaps in a PDFFragment keyed by abstract ID. When
 * the type is "empty", a search action filters the loaded list through the adapter, and clearing
 * the search text reloads and shows the whole list again.
 */
package com.veltetec.conference2020.ui.NavigationDocumentFragment;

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
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltetec.conference2020.R;
import com.veltetec.conference2020.adapter.NavigationDocumentLinearAdapter;
import com.veltetec.conference2020.helper.DatabaseHelper;
import com.veltetec.conference2020.helper.RecyclerItemClickListener;
import com.veltetec.conference2020.models.Documents;
import com.veltetec.conference2020.ui.NavigationFragment.ExpandableListView.MyAgendaListAdapter;
import com.veltetec.conference2020.ui.NavigationFragment.GridMenuItem;
import com.veltetec.conference2020.ui.PDFFragment.PDFFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class NavigationDocumentFragment extends Fragment  implements SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener  {
    private NavigationDocumentFragmentModel navigationFragmentModel;
    DisplayMetrics dm;
    ImageButton logoButton;
    SharedPreferences settings;
    GridMenuItem[] menuItems;
    ExpandableListView expandableListView;
    MyAgendaListAdapter expandableListAdapter;
    List<String> expandableListTitle;
    HashMap<String, List<String>> expandableListDetail;
    private String navigationType;
    private String navigationTitle;
    private Integer navigationParentID;
    private String navigationCategory;
    private Integer navigationMenuID;

    private NavigationDocumentLinearAdapter mLinearAdapter;
    private RecyclerView recyclerView;
    /**
     * Handed to mLinearAdapter at creation. prepareNavigationData clears and refills this same
     * object rather than replacing it, and buttonAction indexes it by the clicked adapter
     * position.
     */
    private ArrayList<Documents> navigationDocList = new ArrayList<>();

    private OnFragmentInteractionListener mListener;

    //---------------------------------------------------------------------------------//

    private static final String parameterType = "type";
    /**
     * Argument keys read from getArguments in onCreateView; whoever opens this fragment must build
     * its Bundle with these same keys.
     */
    private static final String parameterTitle = "title";
    private static final String parameterParentID = "parentID";
    private static final String parameterCategory = "category";
    private static final String parameterMenuID = "menuID";

    //---------------------------------------------------------------------------------//

    public NavigationDocumentFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        if (getArguments() != null) {
            // Bundle.getInt returns 0 for an absent key, so a missing parentID or menuID arrives
            // as 0, while missing string arguments stay null.
            navigationType = getArguments().getString(parameterType);
            navigationTitle = getArguments().getString(parameterTitle);
            navigationParentID = getArguments().getInt(parameterParentID);
            navigationMenuID = getArguments().getInt(parameterMenuID);
            navigationCategory = getArguments().getString(parameterCategory);

        }

        // The "releaseInfo" preferences supply the headerColor, dataPath and eventID used below,
        // so they are loaded before prepareNavigationData runs.
        settings = getActivity().getSharedPreferences("releaseInfo", getContext().MODE_PRIVATE);
        // Without this, onCreateOptionsMenu is never called and the search action cannot appear.
        setHasOptionsMenu(true);
        navigationFragmentModel = ViewModelProviders.of(this).get(NavigationDocumentFragmentModel.class);
        View root = inflater.inflate(R.layout.fragment_navigation, container, false);

        // Logo is hidden but still scaled to the screen width
        dm = getResources().getDisplayMetrics();
        logoButton = root.findViewById(R.id.logo);
        logoButton.setVisibility(View.GONE);
        // The scale maps the drawable's natural width onto the screen width, and the height
        // follows by the same factor: a 540 px wide, 200 px tall image on a 1080 px screen gives
        // scale 2.0 and a height of 400 px.
        int imageWidth = logoButton.getDrawable().getIntrinsicWidth();
        float imageScale = (float) dm.widthPixels / (float) imageWidth;
        logoButton.getLayoutParams().width = dm.widthPixels;
        logoButton.getLayoutParams().height = (int) (logoButton.getDrawable().getIntrinsicHeight() * imageScale);

        logoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        //---------------------------------------------------------------------------------------------
        prepareNavigationData();
        TextView subTitle = root.findViewById(R.id.text_dashboard);
        subTitle.setText(navigationTitle);

        // The colour falls back to the colorPrimary resource string when headerColor is unset;
        // Color.parseColor throws IllegalArgumentException for a value it cannot parse.
        subTitle.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));

        // The shared fragment_navigation layout holds several list styles, and only the
        // RecyclerView stays visible for documents.
        GridView gridView = root.findViewById(R.id.gridview);
        gridView.setVisibility(View.GONE);

        LinearLayout linear = root.findViewById(R.id.linear);
        linear.setVisibility(View.GONE);

        expandableListView = (ExpandableListView) root.findViewById(R.id.expandableListView);
        expandableListView.setVisibility(View.GONE);

        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // The list is already filled by prepareNavigationData at this point, so the first layout
        // shows the grouped documents.
        mLinearAdapter = new NavigationDocumentLinearAdapter(navigationDocList, getContext());

        recyclerView.setAdapter(mLinearAdapter);


        // Short and long presses both open the document at the pressed position.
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
//---------------------------------------------------------------------------------------------------------------//
    private void buttonAction(Integer item) {
        // The clicked position indexes navigationDocList directly, and letter header rows open
        // nothing.
        Documents document = navigationDocList.get(item);
        // -3000 is the ID that prepareNavigationData gives to every letter header row.
        if (document.getAbstractID() == -3000) {
            return;
        }
        Bundle args = new Bundle();
        PDFFragment newFragment = new PDFFragment();
        args.putInt("abstractID", document.getAbstractID());
        newFragment.setArguments(args);

        // The abstract ID string serves as both the fragment tag and the back-stack name, so
        // pressing back pops the PDF view and returns to this list.
        getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, newFragment, document.getAbstractID().toString()).addToBackStack(document.getAbstractID().toString()).commit();
    }
//---------------------------------------------------------------------------------------------------------------//
    private void prepareNavigationData() {
        // Clearing first lets onQueryTextChange call this again without duplicating rows.
        navigationDocList.clear();

        // The database location comes from the stored dataPath, with "none" as the fallback when
        // it is unset.
        DatabaseHelper conferenceDataBase = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));
        conferenceDataBase.openDataBase();
        // eventID defaults to 1. Ordering by title makes titles that share a first letter sit next
        // to each other, which the header logic below depends on.
        String myQuery = "SELECT b.* FROM abstracts b WHERE eventID = " + settings.getInt("eventID", 1) + " ORDER BY abstractTitle ASC;";

        // Each row is a string array read by fixed column position: 0 is the ID, 14 is the type
        // compared with navigationType, 2 supplies the grouping letter, and 0, 9 to 12 and 20 are
        // parsed as integers.
        String [][] pdfResult = conferenceDataBase.getPDF(myQuery);
        conferenceDataBase.close();

        Documents tmpDocuments;
        String tmpCharacher = "";

        for (int i = 0; i < pdfResult.length; i++) {
            // Only rows whose type equals navigationType, ignoring case, are kept.
            if (pdfResult[i][14].equalsIgnoreCase(navigationType)) {
                // A header is added whenever the upper-cased first letter differs from the
                // previous kept row's letter. For example, "apple", "Avocado", "banana" become
                // header A, apple, Avocado, header B, banana. An empty value in column 2 makes
                // substring throw StringIndexOutOfBoundsException.
                if(!tmpCharacher.equalsIgnoreCase(pdfResult[i][2].substring(0, 1).toUpperCase())) {
                    tmpCharacher = pdfResult[i][2].substring(0, 1).toUpperCase();
                    // Header row: ID -3000 and the letter in the third argument, the same position
                    // that column 2 fills for real rows, with empty strings and zeros elsewhere.
                    tmpDocuments = new Documents(-3000, "", tmpCharacher, "", "", "", "", "", "", 0, 0, 0,0, "", "", "", "", "", "", "", 0);
                    navigationDocList.add(tmpDocuments);
                }

                // Integer.parseInt throws NumberFormatException if any of columns 0, 9 to 12 or 20
                // is not numeric.
                tmpDocuments = new Documents(Integer.parseInt(pdfResult[i][0]),
                        pdfResult[i][1], pdfResult[i][2], pdfResult[i][3], pdfResult[i][4], pdfResult[i][5], pdfResult[i][6], pdfResult[i][7], pdfResult[i][8],
                        Integer.parseInt(pdfResult[i][9]), Integer.parseInt(pdfResult[i][10]), Integer.parseInt(pdfResult[i][11]), Integer.parseInt(pdfResult[i][12]),
                        pdfResult[i][13], pdfResult[i][14], pdfResult[i][15], pdfResult[i][16], pdfResult[i][17], pdfResult[i][18], pdfResult[i][19], Integer.parseInt(pdfResult[i][20]));
                navigationDocList.add(tmpDocuments);
            }
        }

    }
    //---------------------------------------------------------------------------------------------
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The search menu is built only for navigationType "empty"; other types get no options
        // menu from this fragment.
        if(navigationType.equalsIgnoreCase("empty")) {
            inflater.inflate(R.menu.menu_main, menu);

            final MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
            // COLLAPSE_ACTION_VIEW lets the search field expand into the toolbar and collapse back
            // to an icon.
            MenuItemCompat.setShowAsAction(myActionMenuItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
            SearchView searchView = (SearchView) MenuItemCompat.getActionView(myActionMenuItem);
            searchView.setOnQueryTextListener(this);

            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Submitting adds nothing, because filtering already happens on every text change.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Empty or whitespace-only text reloads the full list from the database and refreshes the
        // adapter instead of filtering.
        if (s == null || s.trim().isEmpty()) {
            prepareNavigationData();
            mLinearAdapter.notifyDataSetChanged();
            return false;
        } else {
            // Matching is a case-insensitive substring test on the title, author and two search
            // fields. For example, "smi" keeps a document whose author lowercases to "j. smith".
            s = s.toLowerCase();
            ArrayList<Documents> newList = new ArrayList<>();
            for (Documents mList : navigationDocList) {
                String name = mList.getAbstractTitle().toLowerCase();
                String searchOneName = mList.getAbstractAuthor().toLowerCase();
                String searchTwoName = mList.getAbstractSearchOne().toLowerCase();
                String searchThreeName = mList.getAbstractSearchTwo().toLowerCase();
                if (name.contains(s) || searchOneName.contains(s) || searchTwoName.contains(s) || searchThreeName.contains(s)) {
                    newList.add(mList);
                }
            }
            // Only the adapter receives the filtered list. navigationDocList is left as loaded, so
            // each new query filters the full list again.
            mLinearAdapter.setFilter(newList);
            return true;
        }
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        // Returning true allows the search action view to expand.
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // Gives the adapter the full loaded list again in place of any filtered one.
        mLinearAdapter.setFilter(navigationDocList);
        return true;
    }
    //---------------------------------------------------------------------------------------------
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
