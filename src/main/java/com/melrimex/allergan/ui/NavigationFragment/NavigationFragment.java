/*
 * Builds one menu screen from menu-item rows in a local database queried with SQL, keyed by the
 * parent ID and menu ID in the fragment arguments. onCreateView first reads arguments and
 * preferences and draws the background animation and banner. It then calls prepareNavigationData
 * to fill navigationList and lays that list out as stacked buttons, a searchable RecyclerView, an
 * icon grid, or an expandable agenda or bookmark list, depending on the type argument. Taps
 * resolve a position back into navigationList and go through buttonAction, which picks a
 * destination from the item's menu type and replaces the nav_host_fragment container on the back
 * stack. The search callbacks filter the same list through the linear adapter.
 */
package com.melrimex.allergan.ui.NavigationFragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.melrimex.allergan.adapter.NavigationLinearAdapter;
import com.melrimex.allergan.helper.ClickListener;
import com.melrimex.allergan.helper.DatabaseHelper;
import com.melrimex.allergan.helper.FontManager;
import com.melrimex.allergan.models.Navigation;
import com.melrimex.allergan.models.Page;
import com.melrimex.allergan.models.Realm.MyAgendaRealm;
import com.melrimex.allergan.ui.BCFragment.BCFragment;
import com.melrimex.allergan.ui.EventSelection.EventSelection;
import com.melrimex.allergan.ui.GoogleMapFragment.GoogleMapFragment;
import com.melrimex.allergan.ui.NavigationChatFragment.NavigationChatFragment;
import com.melrimex.allergan.ui.NavigationDocumentFragment.NavigationDocumentFragment;
import com.melrimex.allergan.ui.NavigationFragment.ExpandableListView.MyAgendaListAdapter;
import com.melrimex.allergan.ui.NavigationFragment.ExpandableListView.MyAgendaListDataPump;
import com.melrimex.allergan.ui.NavigationFragment.ExpandableListView.MyBookmarkListAdapter;
import com.melrimex.allergan.ui.NavigationFragment.ExpandableListView.MyBookmarkListDataPump;
import com.melrimex.allergan.ui.NavigationNotesFragment.NavigationNotesFragment;
import com.melrimex.allergan.ui.NavigationNotificationFragment.NavigationNotificationFragment;
import com.melrimex.allergan.ui.NavigationProfileFragment.NavigationProfileFragment;
import com.melrimex.allergan.ui.NavigationProfileFragment.NavigationProfileGridFragment;
import com.melrimex.allergan.ui.PDFFragment.PDFFragment;
import com.melrimex.allergan.ui.PageFragment.PageFragment;
import com.melrimex.allergan.ui.SpeakerQuestionFragment.SpeakerQuestionFragment;
import com.melrimex.allergan.ui.UserFragment.UserFragment;
import com.melrimex.allergan.ui.WebFragment.WebFragment;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class NavigationFragment extends Fragment implements SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener {
    /**
     * Argument keys shared with the fragments this class launches, so a nested NavigationFragment
     * reads back exactly the type, title, parent ID, category and menu ID that buttonAction wrote.
     */
    private static final String parameterType = "type";
    private static final String parameterTitle = "title";
    private static final String parameterParentID = "parentID";
    private static final String parameterCategory = "category";
    private static final String parameterMenuID = "menuID";
    /**
     * Host callback slot, typed by the interface declared at the end of the class.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * The "releaseInfo" preferences, read throughout for dataPath, eventID, mainColor, AppApiKey,
     * token, eventAPIKey, CMS_URL and userID.
     */
    SharedPreferences settings;
    DisplayMetrics dm;
    /**
     * Grid cells copied from navigationList in the same order, so a grid position is also a
     * navigationList index.
     */
    GridMenuItem[] menuItems;
    /**
     * Group title mapped to child value strings from the data pump classes; the child-click
     * handlers parse those values as integer IDs.
     */
    HashMap<String, List<String>> expandableListDetail;
    ExpandableListView expandableListView;

    private RecyclerView recyclerView;
    private String navigationType, navigationTitle, navigationCategory;
    private Integer navigationParentID, navigationMenuID;
    private NavigationFragmentModel navigationFragmentModel;
    /**
     * Menu items for the current parent and menu, rebuilt by prepareNavigationData; every position
     * handed to buttonAction indexes this list, so its order has to match the views built from it.
     */
    private ArrayList<Navigation> navigationList = new ArrayList<>();
    /**
     * Pages filled by loadTable just before the table branch of buttonAction reads its first
     * entry.
     */
    private ArrayList<Page> tableList = new ArrayList<>();
    private NavigationLinearAdapter mLinearAdapter;
    String[] animationNames;
    AnimationDrawable splashAnimation;

    /**
     * Group titles taken from the key set of expandableListDetail; the adapter and the child-click
     * handler share this one list, so a group position maps to the same key in both.
     */
    List<String> expandableListTitle;
    MyAgendaListAdapter expandableListAdapter;
    MyBookmarkListAdapter expandableListBookmarkAdapter;

    ImageButton logoButton;

    /**
     * The framework recreates fragments through this constructor, so every input has to arrive
     * through setArguments, as buttonAction does for nested screens.
     */
    public NavigationFragment() {
        // Required empty public constructor
    }

    /**
     * Reads arguments and preferences, builds the header from database graphics, loads the menu
     * items, then shows the view the chosen layout needs and hides the ones it does not use.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // Bundle.getInt returns 0 for a missing key, so a screen started without a parentID
        // behaves as the top level; the later type and category checks expect both strings to be
        // present in the arguments.
        if (getArguments() != null) {
            navigationType = getArguments().getString(parameterType);
            navigationTitle = getArguments().getString(parameterTitle);
            navigationParentID = getArguments().getInt(parameterParentID);
            navigationMenuID = getArguments().getInt(parameterMenuID);
            navigationCategory = getArguments().getString(parameterCategory);
        }
        // Each later lookup supplies its own default, e.g. eventID falls back to 1 and mainColor
        // to the colorPrimary resource string.
        settings = getActivity().getSharedPreferences("releaseInfo", getContext().MODE_PRIVATE);

        // While this flag is false the framework does not call onCreateOptionsMenu for this
        // fragment, so the search menu below is not added to the toolbar.
        setHasOptionsMenu(false);

        navigationFragmentModel = ViewModelProviders.of(this).get(NavigationFragmentModel.class);

        View rootView = inflater.inflate(R.layout.fragment_navigation, container, false);

        /*
         *  Background Animation Start
         */
        dm = getResources().getDisplayMetrics();

        // One helper instance serves the background and banner lookups and is closed after the
        // banner code, so an early return between here and the close would leave it open.
        DatabaseHelper myDbHelper = new DatabaseHelper(getContext(), settings.getString("dataPath", ""));
        myDbHelper.openDataBase();
        // Background image names for the current eventID; any "/uploads/" segment in a name is
        // removed before the name is joined onto dataPath.
        animationNames = myDbHelper.getBackgroundGraphics(0, settings.getInt("eventID", 1));

        ImageView splashAnimationImageView = rootView.findViewById(R.id.splash_anim_view);

        // Only the top-level screen (parent ID 0) plays the background animation; nested screens
        // hide the image view.
        if (navigationParentID == 0) {
            if (animationNames.length > 0) {
                try {
                    Drawable anims[];

                    // One slot per name; a null name leaves its slot null.
                    anims = new Drawable[animationNames.length];
                    for (int i = 0; i < animationNames.length; i++) {
                        if (animationNames[i] != null) {
                            // With a name of "/uploads/bg1.png" the file checked is dataPath
                            // followed directly by "bg1.png", so the path separator has to come
                            // from dataPath itself.
                            File graphic = new File(settings.getString("dataPath", "none") + animationNames[i].replace("/uploads/", ""));
                            // A missing file falls back to a bundled drawable so the frame still
                            // has an image.
                            if (graphic.exists()) {
                                anims[i] = BitmapDrawable.createFromPath(settings.getString("dataPath", "") + animationNames[i].replace("/uploads/", ""));
                            } else {
                                // The AppApiKey preference chooses between two bundled
                                // backgrounds; with no stored key the default "abc" does not
                                // match, so background is used.
                                if (settings.getString("AppApiKey", "abc").equalsIgnoreCase("YOUR_APP_API_KEY")) {
                                    anims[i] = getResources().getDrawable(R.drawable.backgroundwestport);
                                } else {
                                    anims[i] = getResources().getDrawable(R.drawable.background);
                                }
                            }
                        }
                    }

                    // The frames go to the app's own Animation helper, which is attached to the
                    // image view before its transition is started.
                    com.melrimex.allergan.helper.Animation transition = new com.melrimex.allergan.helper.Animation(anims);

                    splashAnimationImageView.setImageDrawable(transition);

                    transition.startTransition(1000, 3000);
                } catch (Exception e) {

                }
            }
        } else {
            splashAnimationImageView.setVisibility(View.GONE);
        }

        TextView textView = rootView.findViewById(R.id.text_dashboard);
        textView.setText(navigationTitle);
        // parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB"; the stored mainColor and
        // the colorPrimary resource string must be in such a form or this throws
        // IllegalArgumentException.
        textView.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

        logoButton = rootView.findViewById(R.id.logo);

        // Scales the layout's logo to full screen width while keeping its aspect ratio: a 540x200
        // drawable on a 1080-pixel-wide screen gives ratio 2.0 and a height of 400.
        float ratio = dm.widthPixels / (float) logoButton.getDrawable().getIntrinsicWidth();
        logoButton.getLayoutParams().width = dm.widthPixels;
        logoButton.getLayoutParams().height = (int) (logoButton.getDrawable().getIntrinsicHeight() * ratio);

        logoButton.setOnClickListener (
                new View.OnClickListener() {
                    public void onClick(View view) {

                    }
                }
        );

        // Index 0 tells whether the current parent has a bottom banner; when it is null the logo
        // is hidden and the title text stays visible.
        String[] banners = myDbHelper.getBottomBanner(navigationParentID);
        if (banners[0] == null) {
            logoButton.setVisibility(View.GONE);
        } else {
            // With a banner present, the banner image takes the place of the title text.
            textView.setVisibility(View.GONE);

            // Index 1 holds the banner file path relative to dataPath.
            String logo = myDbHelper.getBottomBanner(navigationParentID)[1];

            try {
                // createFromPath returns null when the file cannot be decoded; the ratio line then
                // throws and the catch below restores the title and hides the logo.
                Drawable logoBitmap = BitmapDrawable.createFromPath(settings.getString("dataPath", "") + logo);

                logoButton.setImageDrawable(logoBitmap);
                logoButton.setVisibility(View.VISIBLE);

                // Same width-fit scaling as for the layout's logo, now using the banner's own
                // size.
                float logoRatio = dm.widthPixels / (float) logoBitmap.getIntrinsicWidth();
                int height = (int) (logoBitmap.getIntrinsicHeight() * logoRatio);

                logoButton.getLayoutParams().width = dm.widthPixels;
                logoButton.getLayoutParams().height = height;

                logoButton.setOnClickListener(
                        new View.OnClickListener() {
                            public void onClick(View view) {

                            }
                        }
                );
            } catch (Exception e) {
                textView.setVisibility(View.VISIBLE);
                logoButton.setVisibility(View.GONE);
            }
        }

        // Closed only after both the background and banner lookups, which share this helper.
        myDbHelper.close();

        /*
         *  Background Animation End
         */

        prepareNavigationData();

        // prepareNavigationData has just filled navigationList, so each layout below reads the
        // current items; buttonAction passes "empty" for nested parents, "expandable" for agenda
        // items and "expandableBookmark" for briefcase items.
        if (navigationType.equalsIgnoreCase("empty")) {
            // A category containing ".png" names an image under dataPath that becomes the
            // background of every button; any other category gets the RecyclerView list instead.
            if (navigationCategory.contains(".png")) {
                final GridView grid = rootView.findViewById(R.id.gridview);
                grid.setVisibility(GridView.GONE);

                final LinearLayout layout = rootView.findViewById(R.id.linear);
                expandableListView = rootView.findViewById(R.id.expandableListView);
                expandableListView.setVisibility(ExpandableListView.GONE);
                recyclerView = rootView.findViewById(R.id.recycler_view);
                recyclerView.setVisibility(RecyclerView.GONE);

                // Worked sizes on a 1080x1920 screen: buttons are 972 pixels wide (90 percent) and
                // 213 tall (one ninth of the height), with 54-pixel side margins, 108-pixel left
                // padding and 18sp text; above 1100 pixels wide the text becomes 24sp.
                int buttonMargins = 5; // number of pixels
                double widthRatio = .9;
                int width = (int) (dm.widthPixels * widthRatio);
                int height = dm.heightPixels / 9;

                int textSize = 18;
                if (dm.widthPixels > 1100) {
                    textSize = 24;
                }

                for (int i = 0; i < navigationList.size(); i++) {
                    Button btn = new Button(getContext());

                    btn.setMinWidth(0);
                    btn.setMinimumWidth(0);
                    btn.setMinHeight(0);
                    btn.setMinimumHeight(0);
                    btn.setPadding((int) (dm.widthPixels * 0.1), 0, 10, 0);
                    btn.setId(i);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    params.setMargins((int) (dm.widthPixels * 0.05), buttonMargins, (int) (dm.widthPixels * 0.05), buttonMargins);
                    params.width = width;
                    params.height = height;
                    btn.setLayoutParams(params);
                    // An item color containing "#" overrides mainColor for that button's text.
                    if (navigationList.get(i).getItemColor().contains("#")) {
                        btn.setTextColor(Color.parseColor(navigationList.get(i).getItemColor()));
                    } else {
                        btn.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
                    }
                    Drawable d;
                    // The background is decoded from dataPath plus the category; if decoding fails
                    // a bundled image is used, background2 when the category contains "2.png" and
                    // background1 otherwise.
                    d = BitmapDrawable.createFromPath(settings.getString("dataPath", "") + navigationCategory);
                    if (d == null) {
                        if (navigationCategory.contains("2.png")) {
                            btn.setBackground(getResources().getDrawable(R.drawable.background2));
                        } else {
                            btn.setBackground(getResources().getDrawable(R.drawable.background1));
                        }
                    } else {
                        btn.setBackground(d);
                    }
                    // Removes any all-caps transformation the theme applies, so titles keep their
                    // own capitalisation.
                    btn.setTransformationMethod(null);
                    btn.setTextSize(textSize);
                    btn.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    btn.setText(navigationList.get(i).getItemTitle());

                    // Captured copy of the loop index, which is the item's position in
                    // navigationList.
                    final int buttonID = i;

                    btn.setOnClickListener(
                            new View.OnClickListener() {
                                public void onClick(View view) {
                                    buttonAction(buttonID);
                                }
                            }
                    );

                    // Add Button to LinearLayout
                    layout.addView(btn);
                }
            } else {
                // Plain list mode: items are bound through NavigationLinearAdapter, taps go to
                // buttonAction and long presses add or remove the item's page in the MyAgendaRealm
                // store.
                final GridView grid = rootView.findViewById(R.id.gridview);
                grid.setVisibility(GridView.GONE);
                final LinearLayout layout = rootView.findViewById(R.id.linear);
                layout.setVisibility(LinearLayout.GONE);
                expandableListView = rootView.findViewById(R.id.expandableListView);
                expandableListView.setVisibility(ExpandableListView.GONE);
                recyclerView = rootView.findViewById(R.id.recycler_view);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
                mLinearAdapter = new NavigationLinearAdapter(navigationList, getContext(), new ClickListener() {
                    @Override
                    public void onPositionClicked(int position) {
                        buttonAction(position);
                    }

                    @Override
                    public void onLongClicked(int position) {
                        // Long press toggles: any MyAgendaRealm rows with this item's pageID are
                        // deleted, otherwise one row built from the page's database record is
                        // inserted.
                        Navigation currentNavItem = null;
                        currentNavItem = navigationList.get(position);

                        Realm mRealm;
                        RealmResults<MyAgendaRealm> myAgendas;
                        // A default Realm instance is taken for this one press and closed in the
                        // outer finally below.
                        mRealm = Realm.getDefaultInstance();

                        myAgendas = mRealm.where(MyAgendaRealm.class).equalTo("pageID", currentNavItem.getPageID()).findAll();
                        try {
                        if (myAgendas.size() > 0) {
                            try {
                                mRealm.beginTransaction();
                                myAgendas.deleteAllFromRealm();
                                mRealm.commitTransaction();
                            } finally {
                                Log.e("Constraints", "run: myagenda prepopulated finished");
                            }
                        } else {
                            try {

                                int pageID = 0;
                                String pageDate = "";

                                DatabaseHelper myDbHelper;
                                myDbHelper = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));

                                myDbHelper.openDataBase();

                                // Reads the full pages row for this item's page ID; the code below
                                // uses its first row.
                                String[][] pages = myDbHelper.getPages("SELECT * FROM pages WHERE pageID  = " + currentNavItem.getPageID() + ";");

                                myDbHelper.close();

                                for (int i = 0; i < pages.length; i++) {
                                    // Column 11 is parsed as "yyyy-MM-dd HH:mm:ss" and reformatted
                                    // as English weekday, day, short month and year; on a parse
                                    // failure the date text becomes empty and the insertion still
                                    // goes ahead.
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
                                    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("EEEE dd MMM yyyy", Locale.UK);
                                    String dateString;

                                    try {
                                        dateString = simpleDateFormat1.format(simpleDateFormat.parse(pages[0][11]));
                                    } catch (ParseException e) {
                                        dateString = "";
                                        e.printStackTrace();
                                    }

                                    // Column 0 of the row becomes the stored page ID.
                                    pageID = Integer.parseInt(pages[0][0]);
                                    pageDate = dateString;
                                }

                                mRealm.beginTransaction();

                                // The object is built from the page ID, 0, the formatted date, the
                                // raw column 11 value, column 2, and column 33 parsed as an
                                // integer, in the order the MyAgendaRealm constructor takes them.
                                mRealm.insertOrUpdate(new MyAgendaRealm(pageID, 0, pageDate, pages[0][11], pages[0][2], Integer.parseInt(pages[0][33])));

                                mRealm.commitTransaction();
                            } finally {
                                Log.e("Constraints", "run: myagenda prepopulated finished");
                            }
                        }

                        } finally {
                            // If an exception escaped between beginTransaction and
                            // commitTransaction, the transaction is still open here; it is
                            // cancelled before the Realm is closed.
                            if (mRealm.isInTransaction()) {
                                mRealm.cancelTransaction();
                            }
                            mRealm.close();
                        }

                        // Rebinds the visible rows after the Realm change; the toggle itself does
                        // not modify navigationList.
                        mLinearAdapter.notifyDataSetChanged();
                    }

                });

                recyclerView.setAdapter(mLinearAdapter);
            }
        } else if (navigationType.equalsIgnoreCase("grid")) {
            // Grid mode shows the logo area and, for a matching AppApiKey, swaps in the bundled
            // logowestport drawable scaled to full width.
            logoButton.setVisibility(View.VISIBLE);
            if (settings.getString("AppApiKey", "abc").equalsIgnoreCase("YOUR_APP_API_KEY")) {
                try {
                    Drawable logoBitmap = getResources().getDrawable(R.drawable.logowestport);

                    logoButton.setImageDrawable(logoBitmap);
                    logoButton.setVisibility(View.VISIBLE);

                    // Width-fit example: a 400x100 logo on a 1080-pixel-wide screen gets ratio 2.7
                    // and height 270.
                    float logoRatio = dm.widthPixels / (float) logoBitmap.getIntrinsicWidth();
                    int height = (int) (logoBitmap.getIntrinsicHeight() * logoRatio);

                    logoButton.getLayoutParams().width = dm.widthPixels;
                    logoButton.getLayoutParams().height = height;

                    logoButton.setOnClickListener(
                            new View.OnClickListener() {
                                public void onClick(View view) {

                                }
                            }
                    );
                } catch (Exception e) {

                }
            }

            textView.setVisibility(View.GONE);

            // Copies each Navigation into a GridMenuItem in list order, so a tapped grid position
            // can go straight to buttonAction.
            menuItems = new GridMenuItem[navigationList.size()];
            for (int i = 0; i < navigationList.size(); i++) {
                menuItems[i] = new GridMenuItem(navigationList.get(i).getItemTitle(), navigationList.get(i).getMenuItemType(), navigationList.get(i).getItemIconImage(),navigationList.get(i).getAppButtonID(), navigationList.get(i).getReuseIdentifier(), navigationList.get(i).getMenuItemID(), navigationList.get(i).getMapID(), navigationList.get(i).getUserID(), navigationList.get(i).getItemSubTitle(), navigationList.get(i).getAbstractType(), navigationList.get(i).getUserType(), navigationList.get(i).getPageID());
            }
            GridView grid = rootView.findViewById(R.id.gridview);
            GridMenuItemAdapter gridMenuItemAdapter = new GridMenuItemAdapter(getContext(), menuItems);
            // Column width is a quarter of the screen, e.g. 270 pixels on a 1080-pixel-wide
            // display.
            grid.setColumnWidth(dm.widthPixels/4);
            grid.setAdapter(gridMenuItemAdapter);
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
                    // item 'position' was clicked.
                    buttonAction(position);
                }
            });
            LinearLayout layout = rootView.findViewById(R.id.linear);
            layout.setVisibility(LinearLayout.GONE);
            recyclerView = rootView.findViewById(R.id.recycler_view);
            recyclerView.setVisibility(RecyclerView.GONE);
            expandableListView = rootView.findViewById(R.id.expandableListView);
            expandableListView.setVisibility(ExpandableListView.GONE);
        } else if (navigationType.equalsIgnoreCase("expandable")) {
            // The grid cell array is filled here as well, in the same list order.
            menuItems = new GridMenuItem[navigationList.size()];
            for (int i = 0; i < navigationList.size(); i++) {
                menuItems[i] = new GridMenuItem(navigationList.get(i).getItemTitle(), navigationList.get(i).getMenuItemType(), navigationList.get(i).getItemIconImage(),navigationList.get(i).getAppButtonID(), navigationList.get(i).getReuseIdentifier(), navigationList.get(i).getMenuItemID(), navigationList.get(i).getMapID(), navigationList.get(i).getUserID(), navigationList.get(i).getItemSubTitle(), navigationList.get(i).getAbstractType(), navigationList.get(i).getUserType(), navigationList.get(i).getPageID());
            }
            expandableListView = (ExpandableListView) rootView.findViewById(R.id.expandableListView);
            // The data pump returns group titles mapped to child value strings for the current
            // eventID and category. Group order follows the key-set iteration, which HashMap does
            // not define, but the adapter and the click handler both use the same title list, so
            // they stay in step.
            expandableListDetail = MyAgendaListDataPump.getData(settings.getInt("eventID", 1), navigationCategory);
            expandableListTitle = new ArrayList<String>(expandableListDetail.keySet());
            expandableListAdapter = new MyAgendaListAdapter(getContext(), expandableListTitle, expandableListDetail);
            expandableListView.setAdapter(expandableListAdapter);

            expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

                @Override
                public void onGroupExpand(int groupPosition) {

                }
            });

            expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

                @Override
                public void onGroupCollapse(int groupPosition) {

                }
            });

            expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                    Bundle args = new Bundle();
                    PageFragment pageFragment = new PageFragment();

                    // The child's string is parsed as the page ID; a non-numeric value throws
                    // NumberFormatException here.
                    args.putInt("pageID", Integer.parseInt(expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition)));
                    pageFragment.setArguments(args);

                    getFragmentManager().beginTransaction()
                            .replace(R.id.nav_host_fragment, pageFragment, "myAgenda")
                            .addToBackStack("myAgenda")
                            .commit();
                    // Returning false reports the click as not consumed, after the fragment
                    // replacement has already been committed.
                    return false;
                }
            });

            LinearLayout layout = rootView.findViewById(R.id.linear);
            layout.setVisibility(LinearLayout.GONE);
            recyclerView = rootView.findViewById(R.id.recycler_view);
            recyclerView.setVisibility(RecyclerView.GONE);
            final GridView grid = rootView.findViewById(R.id.gridview);
            grid.setVisibility(GridView.GONE);
        } else if (navigationType.equalsIgnoreCase("expandableBookmark")) {
            expandableListView = (ExpandableListView) rootView.findViewById(R.id.expandableListView);
            // Bookmark variant with the same map shape, filled by MyBookmarkListDataPump.
            expandableListDetail = MyBookmarkListDataPump.getData(settings.getInt("eventID", 1), navigationCategory);
            expandableListTitle = new ArrayList<String>(expandableListDetail.keySet());
            expandableListBookmarkAdapter = new MyBookmarkListAdapter(getContext(), expandableListTitle, expandableListDetail);
            expandableListView.setAdapter(expandableListBookmarkAdapter);

            expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

                @Override
                public void onGroupExpand(int groupPosition) {

                }
            });

            expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

                @Override
                public void onGroupCollapse(int groupPosition) {

                }
            });

            expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    Bundle args = new Bundle();
                    // Only positive IDs navigate. The group at position 0 of expandableListTitle
                    // opens the ID in PDFFragment as an abstractID; every other group opens it in
                    // UserFragment as a pageID.
                    if (Integer.parseInt(expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition)) > 0) {
                        if (groupPosition == 0) {
                            PDFFragment pdfFragment = new PDFFragment();

                            args.putInt("abstractID", Integer.parseInt(expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition)));
                            pdfFragment.setArguments(args);

                            getFragmentManager().beginTransaction()
                                    .replace(R.id.nav_host_fragment, pdfFragment, "myDocs")
                                    .addToBackStack("myDocs")
                                    .commit();
                        } else {
                            UserFragment userFragment = new UserFragment();

                            args.putInt("pageID", Integer.parseInt(expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition)));
                            userFragment.setArguments(args);

                            getFragmentManager().beginTransaction()
                                    .replace(R.id.nav_host_fragment, userFragment, "myProfiles")
                                    .addToBackStack("myProfiles")
                                    .commit();
                        }
                    }
                    return false;
                }
            });

            LinearLayout layout = rootView.findViewById(R.id.linear);
            layout.setVisibility(LinearLayout.GONE);
            recyclerView = rootView.findViewById(R.id.recycler_view);
            recyclerView.setVisibility(RecyclerView.GONE);
            final GridView grid = rootView.findViewById(R.id.gridview);
            grid.setVisibility(GridView.GONE);
        } else {

            // Fallback for any other type: hides the title and the other views and stacks solid
            // buttons filled with mainColor.
            final GridView grid = rootView.findViewById(R.id.gridview);
            grid.setVisibility(GridView.GONE);

            TextView textView3 = rootView.findViewById(R.id.text_dashboard);
            textView3.setVisibility(TextView.GONE);

            expandableListView = rootView.findViewById(R.id.expandableListView);
            expandableListView.setVisibility(ExpandableListView.GONE);
            recyclerView = rootView.findViewById(R.id.recycler_view);
            recyclerView.setVisibility(RecyclerView.GONE);

            final LinearLayout layout = rootView.findViewById(R.id.linear);

            // Example on a 1080x1920 screen: buttons 360 pixels wide (a third) and 147 tall (one
            // thirteenth), with 15sp text; above 1450 pixels wide the width drops to a quarter,
            // and above 1100 the text rises to 18sp.
            int buttonMargins = 5; // number of pixels
            int width = dm.widthPixels / 3;
            if (dm.widthPixels > 1450) {
                width = dm.widthPixels / 4;
            }
            int height = dm.heightPixels / 13;

            int textSize = 15;
            if (dm.widthPixels > 1100) {
                textSize = 18;
            }

            int margin = dm.widthPixels / 15;
            // Last valid index, so the inclusive loop below visits every item and runs zero times
            // for an empty list.
            int length = navigationList.size() - 1;

            for (int i = 0; i <= length; i++) {
                Button btn = new Button(getContext());

                btn.setMinWidth(0);
                btn.setMinimumWidth(0);
                btn.setMinHeight(0);
                btn.setMinimumHeight(0);
                btn.setPadding(10, 0, 10, 0);
                btn.setId(i);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                params.setMargins(0, buttonMargins, 0, buttonMargins);
                params.width = width;
                params.height = height;
                btn.setLayoutParams(params);
                // Text is drawn in the background color resource on a mainColor fill.
                btn.setTextColor(getResources().getColor(R.color.background));
                btn.setBackgroundColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
                btn.setTransformationMethod(null);
                btn.setTextSize(textSize);
                btn.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                try {
                    // The label is the icon_star_solid string, three spaces and the title, drawn
                    // in the fonts/fa-solid-900.ttf typeface loaded through FontManager; if a step
                    // throws, the button keeps whatever was applied before the failure.
                    btn.setText(getString(R.string.icon_star_solid) + "   " + navigationList.get(i).getItemTitle());
                    Typeface myTypeface = FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf");
                    btn.setTypeface(myTypeface);
                } catch (Exception e) {
                }

                final int buttonID = i;

                btn.setOnClickListener(
                        new View.OnClickListener() {
                            public void onClick(View view) {
                                buttonAction(buttonID);
                            }
                        }
                );

                // Add Button to LinearLayout
                layout.addView(btn);
            }
        }

        return rootView;
    }

    /**
     * Maps the tapped position to a screen by testing the item's menu type with case-sensitive
     * contains checks in a fixed order, so the first matching substring wins: "list-chat-users"
     * also contains "user", so it must be tested before "list-users" and "user". Most branches
     * replace nav_host_fragment and push a back-stack entry named after the item's menuItemID, so
     * Back returns to this screen.
     */
    private void buttonAction(Integer id) {
        Bundle args = new Bundle();
        // A parent item opens another NavigationFragment in "empty" mode one level down: its
        // menuItemID becomes the new parent ID, its reuse identifier the category (a ".png" value
        // there selects the image-button layout), and the menu ID is carried over unchanged.
        if (navigationList.get(id).getMenuItemType().contains("parent")) {
            NavigationFragment navigationFragment = new NavigationFragment();

            args.putString(parameterType, "empty");
            args.putString(parameterTitle, navigationList.get(id).getItemTitle());
            args.putString(parameterCategory, navigationList.get(id).getReuseIdentifier());
            args.putInt(parameterParentID, navigationList.get(id).getMenuItemID());
            args.putInt(parameterMenuID, navigationMenuID);
            navigationFragment.setArguments(args);

            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, navigationFragment, navigationList.get(id).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(id).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(id).getMenuItemType().contains("page") || navigationList.get(id).getMenuItemType().equalsIgnoreCase("session")) {
            // Within this branch the sessionQA check is only reached for types that contain
            // "page", because a type equal to "session" cannot contain "sessionQA".
            if (navigationList.get(id).getMenuItemType().contains("sessionQA")) {
                SpeakerQuestionFragment qAFragment = new SpeakerQuestionFragment();

                args.putString("title", navigationList.get(id).getItemTitle());
                args.putString("subTitle", navigationList.get(id).getItemSubTitle());

                args.putInt("pageID", navigationList.get(id).getPageID());
                qAFragment.setArguments(args);

                getFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment, qAFragment, navigationList.get(id).getMenuItemID().toString())
                        .addToBackStack(navigationList.get(id).getMenuItemID().toString())
                        .commit();
            } else {
                PageFragment pageFragment = new PageFragment();

                args.putInt("pageID", navigationList.get(id).getPageID());
                pageFragment.setArguments(args);

                getFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment, pageFragment, navigationList.get(id).getMenuItemID().toString())
                        .addToBackStack(navigationList.get(id).getMenuItemID().toString())
                        .commit();
            }
        } else if (navigationList.get(id).getMenuItemType().contains("list-chat-users")) {
            // Chat user lists reuse the same argument keys: userSort goes in as the category and
            // the user type string, parsed to an integer, as the parent ID.
            NavigationChatFragment navigationFragment = new NavigationChatFragment();

            args.putString(parameterType, "empty");
            args.putString(parameterTitle, navigationList.get(id).getItemTitle());
            args.putString(parameterCategory, navigationList.get(id).getUserSort());
            args.putInt(parameterParentID, Integer.parseInt(navigationList.get(id).getUserType()));
            args.putInt(parameterMenuID, navigationMenuID);
            navigationFragment.setArguments(args);

            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, navigationFragment, navigationList.get(id).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(id).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(id).getMenuItemType().contains("external")) {
            WebFragment webFragment = new WebFragment();

            // External items pass their stored link directly to WebFragment.
            args.putString("url", navigationList.get(id).getItemExternalLink());
            webFragment.setArguments(args);

            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, webFragment, navigationList.get(id).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(id).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(id).getMenuItemType().contains("abstract")) {
            PDFFragment pdfFragment = new PDFFragment();

            args.putInt("abstractID", navigationList.get(id).getAbstractID());
            pdfFragment.setArguments(args);

            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, pdfFragment, navigationList.get(id).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(id).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(id).getMenuItemType().contains("internal-feedback")) {
            WebFragment webFragment = new WebFragment();

            // The address is CMS_URL, then a path with the feedback form ID, then the token and
            // eventAPIKey preferences as the userAPIKey and eventAPIKey query parameters; a
            // missing preference contributes the text "none".
            args.putString("url", settings.getString("CMS_URL", "none") + "/feedback/view/" + navigationList.get(id).getFeedbackFormID().toString() + "?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none"));
            webFragment.setArguments(args);

            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, webFragment, navigationList.get(id).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(id).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(id).getMenuItemType().contains("tweetWall")) {
            WebFragment webFragment = new WebFragment();

            // Same address pattern with the twitter feed path and the item's twitter settings ID.
            args.putString("url", settings.getString("CMS_URL", "none") + "/twitter/feed/" + navigationList.get(id).getTwitterSettingsID().toString() + "?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none"));
            webFragment.setArguments(args);

            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, webFragment, navigationList.get(id).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(id).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(id).getMenuItemType().contains("questionWall")) {
            WebFragment webFragment = new WebFragment();

            // Same address pattern with the question wall path and the item's qwID.
            args.putString("url", settings.getString("CMS_URL", "none") + "/questions/wall/" + navigationList.get(id).getQwID().toString() + "?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none"));
            webFragment.setArguments(args);

            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, webFragment, navigationList.get(id).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(id).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(id).getMenuItemType().contains("business")) {
            // The reuse identifier is passed under the lower-case key "subtitle", unlike the
            // "subTitle" key used for SpeakerQuestionFragment.
            BCFragment bCFragment = new BCFragment();
            args.putString("title", navigationList.get(id).getItemTitle());
            args.putString("subtitle", navigationList.get(id).getReuseIdentifier());
            bCFragment.setArguments(args);

            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, bCFragment, navigationList.get(id).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(id).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(id).getMenuItemType().contains("venue")) {
        } else if (navigationList.get(id).getMenuItemType().contains("map")) {
            // Reached only for types without "venue", which is tested just above and takes no
            // action; the map screen gets an empty argument bundle.
            GoogleMapFragment gmFragment = new GoogleMapFragment();
            gmFragment.setArguments(args);

            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, gmFragment,
                            navigationList.get(id).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(id).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(id).getMenuItemType().contains("notifications")) {
            // Notifications get empty type and category strings and this item's menuItemID as the
            // parent ID.
            NavigationNotificationFragment navigationFragment = new NavigationNotificationFragment();

            args.putString(parameterType, "");
            args.putString(parameterTitle, navigationList.get(id).getItemTitle());
            args.putString(parameterCategory, "");
            args.putInt(parameterParentID, navigationList.get(id).getMenuItemID());
            args.putInt(parameterMenuID, navigationMenuID);
            navigationFragment.setArguments(args);

            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, navigationFragment, navigationList.get(id).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(id).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(id).getMenuItemType().contains("list-documents")) {

            NavigationDocumentFragment navigationFragment = new NavigationDocumentFragment();

            // Documents take the item's abstract type and abstract sort as type and category.
            args.putString(parameterType, navigationList.get(id).getAbstractType());
            args.putString(parameterTitle, navigationList.get(id).getItemTitle());
            args.putString(parameterCategory, navigationList.get(id).getAbstractSort());
            args.putInt(parameterParentID, navigationList.get(id).getMenuItemID());
            args.putInt(parameterMenuID, navigationMenuID);
            navigationFragment.setArguments(args);

            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, navigationFragment, navigationList.get(id).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(id).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(id).getMenuItemType().contains("list-users")) {
            // An appButtonID containing "grid" picks the grid profile screen; both variants get
            // identical arguments.
            if (navigationList.get(id).getAppButtonID().contains("grid")) {
                NavigationProfileGridFragment navigationFragment = new NavigationProfileGridFragment();

                args.putString(parameterType, "empty");
                args.putString(parameterTitle, navigationList.get(id).getItemTitle());
                args.putString(parameterCategory, navigationList.get(id).getUserSort());
                args.putInt(parameterParentID, Integer.parseInt(navigationList.get(id).getUserType()));
                args.putInt(parameterMenuID, navigationMenuID);
                navigationFragment.setArguments(args);

                getFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment, navigationFragment, navigationList.get(id).getMenuItemID().toString())
                        .addToBackStack(navigationList.get(id).getMenuItemID().toString())
                        .commit();
            } else {
                NavigationProfileFragment navigationFragment = new NavigationProfileFragment();

                args.putString(parameterType, "empty");
                args.putString(parameterTitle, navigationList.get(id).getItemTitle());
                args.putString(parameterCategory, navigationList.get(id).getUserSort());
                args.putInt(parameterParentID, Integer.parseInt(navigationList.get(id).getUserType()));
                args.putInt(parameterMenuID, navigationMenuID);
                navigationFragment.setArguments(args);

                getFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment, navigationFragment, navigationList.get(id).getMenuItemID().toString())
                        .addToBackStack(navigationList.get(id).getMenuItemID().toString())
                        .commit();
            }
        } else if (navigationList.get(id).getMenuItemType().contains("agenda")) {
            // Agenda items reopen this class in "expandable" mode, which builds the
            // MyAgendaListDataPump list with the item's reuse identifier as category.
            NavigationFragment navigationFragment = new NavigationFragment();

            args.putString(parameterType, "expandable");
            args.putString(parameterTitle, navigationList.get(id).getItemTitle());
            args.putInt(parameterParentID, navigationList.get(id).getMenuItemID());
            args.putString(parameterCategory, navigationList.get(id).getReuseIdentifier());
            args.putInt(parameterMenuID, navigationMenuID);
            navigationFragment.setArguments(args);

            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, navigationFragment, navigationList.get(id).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(id).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(id).getMenuItemType().contains("briefcase")) {
            // Briefcase items reopen this class in "expandableBookmark" mode, which uses the
            // bookmark data pump.
            NavigationFragment navigationFragment = new NavigationFragment();

            args.putString(parameterType, "expandableBookmark");
            args.putString(parameterTitle, navigationList.get(id).getItemTitle());
            args.putInt(parameterParentID, navigationList.get(id).getMenuItemID());
            args.putString(parameterCategory, navigationList.get(id).getReuseIdentifier());
            args.putInt(parameterMenuID, navigationMenuID);
            navigationFragment.setArguments(args);

            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, navigationFragment, navigationList.get(id).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(id).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(id).getMenuItemType().contains("table")) {
            // Loads the pages attached to this screen's parent for the stored user; the first one
            // opens, and page ID 8 is used when none are found.
            loadTable();
            PageFragment tableFragment = new PageFragment();

            if (tableList.size() > 0) {
                args.putInt("pageID", (tableList.get(0).getPageID()));
            } else {
                args.putInt("pageID", (8));
            }

            tableFragment.setArguments(args);

            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, tableFragment, navigationList.get(id).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(id).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(id).getMenuItemType().contains("notes")) {
            // The item title travels under the key "type".
            NavigationNotesFragment notesFragment = new NavigationNotesFragment();

            args.putString("type", navigationList.get(id).getItemTitle());
            notesFragment.setArguments(args);

            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, notesFragment, navigationList.get(id).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(id).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(id).getMenuItemType().contains("profile")) {
            WebFragment webFragment = new WebFragment();

            // Profile editing puts the userID preference (0 when absent) in the address path,
            // followed by "/1" and the same key query parameters as the other web pages.
            args.putString("url", settings.getString("CMS_URL", "none") + "/user/edit-api/" + settings.getInt("userID", 0) + "/1" + "?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none"));
            webFragment.setArguments(args);

            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, webFragment, navigationList.get(id).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(id).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(id).getMenuItemType().contains("whats-on")) {
        } else if (navigationList.get(id).getMenuItemType().contains("sessionode")) {
            // Starts the EventSelection activity rather than swapping a fragment, so no back-stack
            // entry is added here.
            startActivity(new Intent(getActivity(), EventSelection.class));
        } else if (navigationList.get(id).getMenuItemType().contains("user")) {
            // User items pass the item's userID under the "pageID" key.
            UserFragment userFragment = new UserFragment();

            args.putInt("pageID", (navigationList.get(id).getUserID()));

            userFragment.setArguments(args);

            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, userFragment, navigationList.get(id).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(id).getMenuItemID().toString())
                    .commit();
        }
    }

    /**
     * Rebuilds navigationList from the getNavigationItems rows for the current parent and menu ID.
     * Page and abstract items may take their title and subtitle from the linked pages or abstracts
     * record when their flag columns are 1, and session pages can get a time prefix on the
     * subtitle. The helper is opened and closed inside this call.
     */
    private void prepareNavigationData() {
        navigationList.clear();

        DatabaseHelper myDbHelper;
        myDbHelper = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));

        myDbHelper.openDataBase();
        String[][] navigationItems = myDbHelper.getNavigationItems(navigationParentID, navigationMenuID);

        for (int i = 0; i < navigationItems.length; i++) {
            String itemTitle = navigationItems[i][7];
            String itemSubTitle = navigationItems[i][8];
            String appButtonID = navigationItems[i][27];

            // For page items column 2 is the page ID; the button type is replaced by column 3 of
            // that page's row, and flag columns 14 and 15 swap in the page's column 4 as title and
            // column 18 as subtitle.
            if (navigationItems[i][27].equalsIgnoreCase("page")) {
                appButtonID = myDbHelper.getPages("SELECT * FROM pages WHERE pageID  = " + navigationItems[i][2] + ";")[0][3];
                if (Integer.parseInt(navigationItems[i][14]) == 1) {
                    itemTitle = myDbHelper.getPages("SELECT * FROM pages WHERE pageID  = " + navigationItems[i][2] + ";")[0][4];
                }
                if (Integer.parseInt(navigationItems[i][15]) == 1) {
                    itemSubTitle = myDbHelper.getPages("SELECT * FROM pages WHERE pageID  = " + navigationItems[i][2] + ";")[0][18];
                }
                // When flag column 12 is 1 and the page's column 3 is "session", the page's
                // columns 11 and 12 are reformatted to HH:mm for a subtitle prefix.
                if (Integer.parseInt(navigationItems[i][12]) == 1) {
                    String appButtonID_ = myDbHelper.getPages("SELECT * FROM pages WHERE pageID  = " + navigationItems[i][2] + ";")[0][3];
                    if (appButtonID_.equalsIgnoreCase("session")) {
                        String startTime = "";
                        String endTime = "";

                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
                        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm", Locale.UK);

                        try {
                            startTime = simpleDateFormat1.format(simpleDateFormat.parse(myDbHelper.getPages("SELECT * FROM pages WHERE pageID  = " + navigationItems[i][2] + ";")[0][11]));
                            endTime = simpleDateFormat1.format(simpleDateFormat.parse(myDbHelper.getPages("SELECT * FROM pages WHERE pageID  = " + navigationItems[i][2] + ";")[0][12]));
                        } catch (android.net.ParseException e) {
                            e.printStackTrace();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // Column 45 picks the prefix: for times 09:30 to 10:15 and subtitle "Room
                        // A", "start" gives "09:30 Room A", "end" gives "10:15 Room A", and any
                        // other value gives "09:30 - 10:15 Room A".
                        if (navigationItems[i][45].equalsIgnoreCase("start")) {
                            itemSubTitle = startTime + " " + itemSubTitle;
                        } else if (navigationItems[i][45].equalsIgnoreCase("end")) {
                            itemSubTitle = endTime + " " + itemSubTitle;
                        } else {
                            itemSubTitle = startTime + " - " + endTime + " " + itemSubTitle;
                        }
                    }
                }
            } else if (navigationItems[i][27].equalsIgnoreCase("abstract")) {
                // For abstracts column 33 is the abstract ID; flag columns 35 and 36 take the
                // title from column 2 and the subtitle from column 1 of the abstracts row.
                if (Integer.parseInt(navigationItems[i][35]) == 1) {
                    itemTitle = myDbHelper.getPDF("SELECT * FROM abstracts WHERE abstractID  = " + navigationItems[i][33] + ";")[0][2];
                }
                if (Integer.parseInt(navigationItems[i][36]) == 1) {
                    itemSubTitle = myDbHelper.getPDF("SELECT * FROM abstracts WHERE abstractID  = " + navigationItems[i][33] + ";")[0][1];
                }

            }

            // Builds the Navigation from columns 0 to 50 in order, with the possibly replaced
            // title, subtitle and button type; every column wrapped in Integer.parseInt must hold
            // a decimal integer, or NumberFormatException propagates out of this method.
            Navigation navigation = new Navigation(Integer.valueOf(Integer.parseInt(navigationItems[i][0])), Integer.valueOf(Integer.parseInt(navigationItems[i][1])),Integer.valueOf(Integer.parseInt(navigationItems[i][2])), Integer.valueOf(Integer.parseInt(navigationItems[i][3])), Integer.valueOf(Integer.parseInt(navigationItems[i][4])), navigationItems[i][5], navigationItems[i][6], itemTitle, itemSubTitle, navigationItems[i][9], navigationItems[i][10], navigationItems[i][11], Integer.valueOf(Integer.parseInt(navigationItems[i][12])), Integer.valueOf(Integer.parseInt(navigationItems[i][13])), Integer.valueOf(Integer.parseInt(navigationItems[i][14])), Integer.valueOf(Integer.parseInt(navigationItems[i][15])), Integer.valueOf(Integer.parseInt(navigationItems[i][16])), Integer.valueOf(Integer.parseInt(navigationItems[i][17])), Integer.valueOf(Integer.parseInt(navigationItems[i][18])), Integer.valueOf(Integer.parseInt(navigationItems[i][19])), Integer.valueOf(Integer.parseInt(navigationItems[i][20])), Integer.valueOf(Integer.parseInt(navigationItems[i][21])), Integer.valueOf(Integer.parseInt(navigationItems[i][22])), Integer.valueOf(Integer.parseInt(navigationItems[i][23])), Integer.valueOf(Integer.parseInt(navigationItems[i][24])), navigationItems[i][25], navigationItems[i][26], appButtonID, Integer.valueOf(Integer.parseInt(navigationItems[i][28])), navigationItems[i][29], navigationItems[i][30], navigationItems[i][31], navigationItems[i][32], Integer.valueOf(Integer.parseInt(navigationItems[i][33])), Integer.valueOf(Integer.parseInt(navigationItems[i][34])), Integer.valueOf(Integer.parseInt(navigationItems[i][35])), Integer.valueOf(Integer.parseInt(navigationItems[i][36])), Integer.valueOf(Integer.parseInt(navigationItems[i][37])), navigationItems[i][38], Integer.valueOf(Integer.parseInt(navigationItems[i][39])), navigationItems[i][40], navigationItems[i][41], navigationItems[i][42], Integer.valueOf(Integer.parseInt(navigationItems[i][43])), navigationItems[i][44], navigationItems[i][45], Integer.valueOf(Integer.parseInt(navigationItems[i][46])), Integer.valueOf(Integer.parseInt(navigationItems[i][47])), Integer.valueOf(Integer.parseInt(navigationItems[i][48])), navigationItems[i][49], navigationItems[i][50]);

            navigationList.add(navigation);
        }

        myDbHelper.close();

        // On the first call from onCreateView the adapter does not exist yet; later calls from the
        // blank-query search path refresh it.
        if (mLinearAdapter != null) {
            mLinearAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The search menu is only built in "empty" mode, the mode whose list onQueryTextChange
        // filters.
        if (navigationType.equalsIgnoreCase("empty")) {
            inflater.inflate(R.menu.menu_main, menu);
            MenuItem searchItem = menu.findItem(R.id.action_search);
            // The search action always shows in the toolbar and can collapse its action view back
            // to the icon.
            MenuItemCompat.setShowAsAction(searchItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

            SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
            // Query text changes are routed to onQueryTextChange in this fragment.
            searchView.setOnQueryTextListener(this);

            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Submit is consumed without further action; filtering already happens as the text
        // changes.
        return true;
    }

    /**
     * Fills tableList with the pages linked through menuItems to this screen's parent and through
     * attendiesToPages to the stored userID (0 when absent); session pages whose column 30 is 1
     * get their heading prefixed with times.
     */
    private void loadTable() {
        tableList.clear();

        DatabaseHelper myDbHelper;
        myDbHelper = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));

        myDbHelper.openDataBase();
        String[][] pages = myDbHelper.getPages("SELECT a.* FROM pages a INNER JOIN menuItems b ON a.pageID = b.pageID INNER JOIN attendiesToPages c ON a.pageID = c.pageID  WHERE b.parentID =  " + navigationParentID + " AND c.userID = " + settings.getInt("userID", 0) + ";");

        for (int i = 0; i < pages.length; i++) {
            String pageHeading = pages[i][18];

            if (pages[i][3].equalsIgnoreCase("session") && Integer.parseInt(pages[i][30]) == 1) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm", Locale.UK);

                String startTime = "", endTime = "";

                try {
                    startTime = simpleDateFormat1.format(simpleDateFormat.parse(pages[i][11]));
                    endTime = simpleDateFormat1.format(simpleDateFormat.parse(pages[i][12]));
                } catch (android.net.ParseException e) {
                    e.printStackTrace();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Column 31 picks the prefix: for times 09:30 to 10:15 and heading "Workshop",
                // "start" gives "09:30: Workshop", "end" gives "10:15: Workshop", and any other
                // value gives "09:30 - 10:15: Workshop"; a failed parse leaves that time empty.
                if (pages[i][31].equalsIgnoreCase("start")) {
                    pageHeading = startTime + ": " + pageHeading;
                } else if (pages[i][31].equalsIgnoreCase("end")) {
                    pageHeading = endTime + ": " + pageHeading;
                } else {
                    pageHeading = startTime + " - " + endTime + ": " + pageHeading;
                }
            }

            // Columns 0 to 33 in order, with the possibly prefixed heading at position 18; each
            // column wrapped in Integer.parseInt must parse as an integer.
            Page page = new Page(Integer.valueOf(Integer.parseInt(pages[i][0])), pages[i][1], pages[i][2], pages[i][3], pages[i][4], pages[i][5], pages[i][6], Integer.valueOf(Integer.parseInt(pages[i][7])), Integer.valueOf(Integer.parseInt(pages[i][8])), Integer.valueOf(Integer.parseInt(pages[i][9])), Integer.valueOf(Integer.parseInt(pages[i][10])), pages[i][11], pages[i][12], Integer.valueOf(Integer.parseInt(pages[i][13])), Integer.valueOf(Integer.parseInt(pages[i][14])), Integer.valueOf(Integer.parseInt(pages[i][15])), Integer.valueOf(Integer.parseInt(pages[i][16])), pages[i][17], pageHeading, pages[i][19], pages[i][20], Integer.valueOf(Integer.parseInt(pages[i][21])), pages[i][22], Integer.valueOf(Integer.parseInt(pages[i][23])), Integer.valueOf(Integer.parseInt(pages[i][24])), pages[i][25], pages[i][26], pages[i][27], pages[i][28], pages[i][29], Integer.valueOf(Integer.parseInt(pages[i][30])), pages[i][31], pages[i][32], Integer.valueOf(Integer.parseInt(pages[i][33])));

            tableList.add(page);
        }

        myDbHelper.close();
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Filtering applies only in "empty" mode; other modes report the change as handled without
        // touching the list.
        if (navigationType.equalsIgnoreCase("empty")) {
            // A blank query reloads the full list from the database and notifies the adapter;
            // returning false leaves the event to the search view's default handling.
            if (s == null || s.trim().isEmpty()) {
                prepareNavigationData();
                return false;
            }

            // Matching is a lower-cased substring test against title, subtitle, menu type and
            // reuse identifier, so the query "Keynote" keeps an item titled "Opening Keynote";
            // this loop only reads navigationList and collects matches into newList.
            String text = s.toLowerCase();
            ArrayList<Navigation> newList = new ArrayList<>();
            for (Navigation navigation : navigationList) {
                String itemTitle = navigation.getItemTitle().toLowerCase();
                String itemSubTitle = navigation.getItemSubTitle();
                itemSubTitle = itemSubTitle.toLowerCase();
                String appButtonID = navigation.getMenuItemType().toLowerCase();
                String appType = navigation.getReuseIdentifier().toLowerCase();

                if (itemTitle.contains(text) || itemSubTitle.contains(text) || appButtonID.contains(text) || appType.contains(text)) {
                    newList.add(navigation);
                }
            }
            // The adapter receives the matching items in their original order.
            mLinearAdapter.setFilter(newList);
        }
        // Returning true marks the text change as handled.
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        // Returning true lets the action view expand.
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // Collapsing hands the full navigationList back to the adapter.
        mLinearAdapter.setFilter(navigationList);
        return true;
    }

    /**
     * Callback type of mListener, taking a Uri from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
