/*
 * Builds one screen of the app's navigation from its fragment arguments. It loads menu rows for a
 * parent and menu ID pair from the local database through DatabaseHelper, turns each row into a
 * Navigation in navigationList, and lays them out according to the "type" argument: image buttons,
 * a recycler list, a grid, a plain button column, or one of three expandable lists. Taps in the
 * flat layouts all go to buttonAction, which picks the next fragment or activity from the item's
 * menu type and pushes it onto the nav_host_fragment back stack. onCreateView must run first,
 * because it sets settings, which the loaders, buttonAction and the search callbacks all read.
 */
package lib.dem.conference2012.ui.NavigationFragment;

import android.content.Context;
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

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import lib.dem.conference2012.R;
import lib.dem.conference2012.adapter.NavigationLinearAdapter;
import lib.dem.conference2012.helper.Animation;
import lib.dem.conference2012.helper.ClickListener;
import lib.dem.conference2012.helper.DatabaseHelper;
import lib.dem.conference2012.helper.FontManager;
import lib.dem.conference2012.models.Navigation;
import lib.dem.conference2012.models.Page;
import lib.dem.conference2012.models.Realm.MyAgendaRealm;
import lib.dem.conference2012.ui.BCFragment.BCFragment;
import lib.dem.conference2012.ui.EventSelection.EventSelection;
import lib.dem.conference2012.ui.GoogleMapFragment.GoogleMapFragment;
import lib.dem.conference2012.ui.MyAppointmentFragment.MyAppointmentFragment;
import lib.dem.conference2012.ui.NavigationChatFragment.NavigationChatFragment;
import lib.dem.conference2012.ui.NavigationDocumentFragment.NavigationDocumentFragment;
import lib.dem.conference2012.ui.NavigationFragment.ExpandableListView.MyAgendaListAdapter;
import lib.dem.conference2012.ui.NavigationFragment.ExpandableListView.MyAgendaListDataPump;
import lib.dem.conference2012.ui.NavigationFragment.ExpandableListView.MyBookmarkListAdapter;
import lib.dem.conference2012.ui.NavigationFragment.ExpandableListView.MyBookmarkListDataPump;
import lib.dem.conference2012.ui.NavigationFragment.ExpandableListView.MySearchAllListAdapter;
import lib.dem.conference2012.ui.NavigationFragment.ExpandableListView.MySearchAllListDataPump;
import lib.dem.conference2012.ui.NavigationNotesFragment.NavigationNotesFragment;
import lib.dem.conference2012.ui.NavigationNotificationFragment.NavigationNotificationFragment;
import lib.dem.conference2012.ui.NavigationProfileFragment.NavigationProfileFragment;
import lib.dem.conference2012.ui.NavigationProfileFragment.NavigationProfileGridFragment;
import lib.dem.conference2012.ui.PDFFragment.PDFFragment;
import lib.dem.conference2012.ui.PageFragment.PageFragment;
import lib.dem.conference2012.ui.UserFragment.UserFragment;
import lib.dem.conference2012.ui.WebFragment.WebFragment;

/**
 * Navigation Fragment
 */

public class NavigationFragment extends Fragment implements SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener{

    AnimationDrawable splashAnimation;
    private OnFragmentInteractionListener mListener;
    /**
     * One GridMenuItem per row of navigationList, in the same order, so a position reported by the
     * grid is also an index into navigationList for buttonAction.
     */
    GridMenuItem[] menuItems;
    /**
     * Holds the bottom banner image when the database has one for this parent. Its layout size is
     * recomputed so the image spans the full screen width and keeps its aspect ratio.
     */
    ImageButton logoButton;
    /**
     * Both come from the arguments and together select which menu rows prepareNavigationData
     * loads. A parent ID of 0, which is also what Bundle.getInt returns for a missing key, turns
     * on the animated background.
     */
    private Integer navigationParentID, navigationMenuID;
    /**
     * The type chooses the layout and the options menu. The category means different things per
     * branch: a .png name for the image-button look, or the filter passed to a data pump.
     */
    private String navigationTitle, navigationType, navigationCategory;
    /**
     * Backing list for every layout. buttonAction indexes it with the positions the grid, recycler
     * and button listeners report, and prepareNavigationData clears and refills it in place.
     */
    private ArrayList<Navigation> navigationList = new ArrayList<>();
    /**
     * Filled only by loadTable, when a "table" item is tapped; buttonAction reads its first entry
     * to pick the page to open.
     */
    private ArrayList<Page> tableList = new ArrayList<>();
    /**
     * Created only in the "empty" branch when the category is not a .png, so it stays null for the
     * other layouts; prepareNavigationData checks for that before notifying it.
     */
    private NavigationLinearAdapter mLinearAdapter;
    private RecyclerView recyclerView;
    private NavigationFragmentModel navigationFragmentModel;

    TextView subTitle;
    String [] animationNames;
    /**
     * The four fields below are shared by the three expandable branches. The detail map goes from
     * group title to child strings, and each child string is parsed as an integer ID when tapped;
     * group positions index the title list, which is copied from the map's key set in the map's
     * own iteration order.
     */
    MyAgendaListAdapter expandableListAdapter;
    ExpandableListView expandableListView;
    HashMap<String, List<String>> expandableListDetail;
    List<String> expandableListTitle;

    /**
     * Set in the expandableAll branch and replaced on every search of two or more characters;
     * expandAll reads its group count.
     */
    MySearchAllListAdapter expandableListSearchAllAdapter;
    MyBookmarkListAdapter expandableListBookmarkAdapter;
    /**
     * The private "releaseInfo" preferences, loaded first in onCreateView. They supply the data
     * path, event ID, main colour, user ID and the API keys used to build web URLs.
     */
    SharedPreferences settings;

    /**
     * Screen size in pixels; every button, grid column and logo size below is derived from it.
     */
    DisplayMetrics dm;

    /**
     * Argument keys. buttonAction uses the same keys when it builds bundles for new
     * NavigationFragment instances and for the chat, notification, document and profile fragments.
     */
    private static final String parameterType = "type";
    private static final String parameterTitle = "title";
    private static final String parameterParentID = "parentID"; // General secondary
    private static final String parameterMenuID = "menuID"; // General primary
    private static final String parameterCategory = "category";     // general

    /**
     * Arguments must be attached with setArguments before the fragment is shown, as buttonAction
     * does; onCreateView reads them from there.
     */
    public NavigationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without a bundle these fields keep their defaults. The type checks just below
        // dereference navigationType, so every caller supplies at least the type key.
        if (getArguments() != null) {
            navigationType = getArguments().getString(parameterType);
            navigationTitle = getArguments().getString(parameterTitle);
            // Bundle.getInt yields 0 for an absent key, which makes a screen without a parent ID
            // behave as the top level.
            navigationParentID = getArguments().getInt(parameterParentID);
            navigationMenuID = getArguments().getInt(parameterMenuID);
            navigationCategory = getArguments().getString(parameterCategory);
        }

        // Loaded before any other step, because the database path, event ID and colours used
        // throughout come from it.
        settings =  getActivity().getSharedPreferences("releaseInfo",Context.MODE_PRIVATE);

        // Only the expandable and expandableAll types ask for an options menu; every other type,
        // including "empty", turns it off.
        if(navigationType.equalsIgnoreCase("expandable")){
            setHasOptionsMenu(true);
        }
        else if(navigationType.equalsIgnoreCase("expandableAll")){
            setHasOptionsMenu(true);
        }
        else{
            setHasOptionsMenu(false);
        }

        // Set up ViewModel
        navigationFragmentModel = ViewModelProviders.of(this).get(NavigationFragmentModel.class);

        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_navigation, container, false);

        // Auto Adjust Background Image & Logo
        dm = getResources().getDisplayMetrics();

        DatabaseHelper databaseHelper;
        // This helper serves only the background and banner lookups and is closed after the banner
        // step; prepareNavigationData opens its own connection.
        databaseHelper = new DatabaseHelper(getContext(), settings.getString("dataPath",""));
        databaseHelper.openDataBase();

        // Background image paths for the current event; the event ID defaults to 1 when none is
        // stored.
        animationNames = databaseHelper.getBackgroundGraphics(0, settings.getInt("eventID",1));
        ImageView splashAnimationView = (ImageView)view.findViewById(R.id.splash_anim_view);

        // Only the top-level screen (parent 0) shows the animated background; sub-menus hide the
        // view entirely.
        if(navigationParentID == 0) {

            if (animationNames.length > 0) {
                // Any exception while building the frames is swallowed, so the view is left
                // without an animation rather than failing the screen.
                try {
                    Drawable[] frames = new Drawable[animationNames.length];

                    // A null name leaves a null slot in the frame array. Other names are resolved
                    // by stripping "/uploads/" and prefixing the data path, so "/uploads/bg1.jpg"
                    // with a data path of "/d/" becomes "/d/bg1.jpg".
                    for (int x = 0; x < animationNames.length; x++) {

                        if (animationNames[x] != null) {

                            File file = new File(settings.getString("dataPath","none")+animationNames[x].replace("/uploads/",""));
                            if (file.exists()) {
                                frames[x] = BitmapDrawable.createFromPath(settings.getString("dataPath","") + animationNames[x].replace("/uploads/",""));
                            }
                            else if(settings.getString("AppApiKey","abc").equalsIgnoreCase("APP_API_KEY_PLACEHOLDER")){
                                frames[x] = getResources().getDrawable(R.drawable.backgroundwestport);
                            }
                            else{
                                frames[x] = getResources().getDrawable(R.drawable.background);
                            }
                        }
                    }

                    // The Animation helper receives every frame, and the transition is started
                    // right after the drawable is attached to the view.
                    Animation transitionAnimation = new Animation(frames);
                    splashAnimationView.setImageDrawable(transitionAnimation);
                    transitionAnimation.startTransition(1000, 3000);
                }
                catch (Exception ex){}
            }
        }
        else{
            splashAnimationView.setVisibility(View.GONE);
        }

        final TextView txt_DashboardHeading = (TextView)view.findViewById(R.id.text_dashboard);

        txt_DashboardHeading.setText(navigationTitle);
        // The heading uses the event's main colour, falling back to the colorPrimary resource
        // string. Color.parseColor throws on a value it cannot parse.
        txt_DashboardHeading.setTextColor(Color.parseColor(settings.getString("mainColor",getResources().getString(R.color.colorPrimary))));

        subTitle = (TextView)view.findViewById(R.id.text_dashboardSub);
        // Hidden by default; only the expandableAll branch shows the subtitle.
        subTitle.setVisibility(View.GONE);

        logoButton = (ImageButton) view.findViewById(R.id.logo);
        // The logo is stretched to the screen width, and its height is scaled by the same factor
        // to keep the aspect ratio. For example, a 1080-pixel-wide screen and a 540x200 drawable
        // give a factor of 2.0, so the logo becomes 1080x400.
        Float logoScaleHeight = (float) dm.widthPixels / (float) logoButton.getDrawable().getIntrinsicWidth();
        logoButton.getLayoutParams().width = dm.widthPixels;
        logoButton.getLayoutParams().height = (int) (logoButton.getDrawable().getIntrinsicHeight() * logoScaleHeight);

        logoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        // Set Banner Image
        String[] banner = databaseHelper.getBottomBanner(navigationParentID);

        if(banner[0] == null){
            logoButton.setVisibility(View.GONE);
        }
        else{
            // A banner replaces the text heading.
            txt_DashboardHeading.setVisibility(View.GONE);
            String imageName = banner[1];
            try {
                // BitmapDrawable.createFromPath returns null for a file it cannot decode. The
                // getIntrinsicWidth call then throws, and the catch below hides the logo and
                // restores the heading.
                final Drawable imgFile = BitmapDrawable.createFromPath(settings.getString("dataPath","") + imageName);
                logoButton.setImageDrawable(imgFile);
                logoButton.setVisibility(View.VISIBLE);
                // Same width-fit scaling as the default logo: a 720x180 image on a 1440-pixel
                // screen scales by 2.0 to 1440x360.
                Float logoScaleHeight2 = (float) dm.widthPixels / (float) imgFile.getIntrinsicWidth();
                Float newHeight = (logoScaleHeight2) * imgFile.getIntrinsicHeight();
                final int logoScaledHeight2 = newHeight.intValue();
                logoButton.getLayoutParams().width = dm.widthPixels;
                logoButton.getLayoutParams().height = logoScaledHeight2;

                logoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
            catch (Exception ex){
                logoButton.setVisibility(View.GONE);
                txt_DashboardHeading.setVisibility(View.VISIBLE);
            }

        }

        // Closed before prepareNavigationData, which opens and closes its own helper.
        databaseHelper.close();

        // Must run before the layout branches, since all of them read navigationList.
        prepareNavigationData();

        // The "empty" type has two looks. If the category names a .png, each item becomes a button
        // with that image as background; otherwise the items go into a recycler list.
        if(navigationType.equalsIgnoreCase("empty")) {

            // Standard type navigation
            if(navigationCategory.contains(".png")){

                // Find the sub-menu to hide
                GridView gridview = (GridView) view.findViewById(R.id.gridview);
                // The grid, expandable list and recycler are hidden so that only the linear button
                // container shows.
                gridview.setVisibility(View.GONE);
                LinearLayout linear = (LinearLayout) view.findViewById(R.id.linear);
                expandableListView = (ExpandableListView) view.findViewById(R.id.expandableListView);
                expandableListView.setVisibility(View.GONE);
                recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
                recyclerView.setVisibility(View.GONE);

                // Each button is 90% of the screen width and one ninth of its height, with 5% side
                // margins. On a 1080x1920 screen that gives 972x213 pixels with 54-pixel margins;
                // text grows from 18 to 24 above 1100 pixels of width.
                int buttonBarWidth = (int) (dm.widthPixels * 0.9);
                int buttonBarHeight = dm.heightPixels / 9;
                float buttonTextSize = 18;
                if (dm.widthPixels > 1100) {
                    buttonTextSize = 24;
                }
                for (int i = 0; i < navigationList.size(); ++i) {
                    // A final copy of the index, so each listener captures its own position for
                    // buttonAction.
                    final int id_ = i;
                    Button btnTag = new Button(getContext());
                    btnTag.setMinWidth(0);
                    btnTag.setMinimumWidth(0);
                    btnTag.setMinHeight(0);
                    btnTag.setMinimumHeight(0);
                    // The left padding of 10% of the width pushes the label clear of the image's
                    // left edge.
                    btnTag.setPadding((int) (dm.widthPixels * 0.1), 0, 10, 0);
                    btnTag.setId(i);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins((int) (dm.widthPixels * 0.05), 5, (int) (dm.widthPixels * 0.05), 5);
                    params.width = buttonBarWidth;
                    params.height = buttonBarHeight;
                    btnTag.setLayoutParams(params);

                    // An item colour is used only when it contains "#"; anything else falls back
                    // to the event's main colour.
                    if(navigationList.get(i).getItemColor().contains("#")) {
                        btnTag.setTextColor(Color.parseColor(navigationList.get(i).getItemColor()));
                    }
                    else{
                        btnTag.setTextColor(Color.parseColor(settings.getString("mainColor",getResources().getString(R.color.colorPrimary))));
                    }

                    // Every button uses the same category image, loaded from the data path. When
                    // it cannot be decoded, a bundled background is chosen instead: background2
                    // for names containing "2.png", background1 for all others.
                    final Drawable imgFile = BitmapDrawable.createFromPath(settings.getString("dataPath","") + navigationCategory);

                    if(imgFile == null) {
                        if (navigationCategory.contains("2.png")) {
                            btnTag.setBackground(getResources().getDrawable(R.drawable.background2));
                        } else {
                            btnTag.setBackground(getResources().getDrawable(R.drawable.background1));
                        }
                    }
                    else{
                        btnTag.setBackground(imgFile);
                    }
                    // Removing the transformation method keeps the label's own casing instead of
                    // the button's default all-caps display.
                    btnTag.setTransformationMethod(null);
                    btnTag.setTextSize(buttonTextSize);
                    btnTag.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    btnTag.setText(navigationList.get(i).getItemTitle());
                    btnTag.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {

                            buttonAction(id_);

                        }
                    });
                    linear.addView(btnTag);
                }
            }
            else{

                // The non-image look: a vertical recycler list with dividers, with every other
                // container hidden.
                GridView gridview = (GridView) view.findViewById(R.id.gridview);
                gridview.setVisibility(View.GONE);
                LinearLayout linear = (LinearLayout) view.findViewById(R.id.linear);
                linear.setVisibility(View.GONE);
                expandableListView = (ExpandableListView) view.findViewById(R.id.expandableListView);
                expandableListView.setVisibility(View.GONE);
                recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

                // The adapter is given navigationList itself. A tap forwards the position to
                // buttonAction, and a long tap toggles the item in My Agenda.
                mLinearAdapter = new NavigationLinearAdapter(navigationList, getContext(),
                        new ClickListener() {
                            @Override
                            public void onPositionClicked(int position) {

                                buttonAction(position);

                            }

                            // Toggles the tapped item's entry in the Realm My Agenda store, keyed
                            // by page ID. Existing entries are removed; otherwise one entry is
                            // built from the page's database row.
                            @Override
                            public void onLongClicked(int position) {
                                final Navigation selectedItem = navigationList.get(position);

                                Realm realm;
                                // Get the Realm instance for this thread
                                realm = Realm.getDefaultInstance();

                                // Long click toggles the item in My Agenda
                                RealmResults<MyAgendaRealm> myAgendaRealms = realm.where(MyAgendaRealm.class).equalTo("pageID", selectedItem.getPageID()).findAll();

                                // Every matching row is deleted inside one transaction, so
                                // duplicate entries for the same page are removed together.
                                if (myAgendaRealms.size() > 0) {
                                    try {
                                        realm.beginTransaction();
                                        myAgendaRealms.deleteAllFromRealm();
                                        realm.commitTransaction();
                                    } finally {
                                        Log.e("Constraints", "run: myagenda prepopulated finished");
                                    }
                                } else {
                                    try {
                                        // A new entry needs the page row, so a fresh database
                                        // connection is opened and closed around the single
                                        // lookup.
                                        DatabaseHelper databaseHelper = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));
                                        databaseHelper.openDataBase();

                                        // The page ID is an Integer, so the concatenated query
                                        // only ever contains a number.
                                        String selectedPagesQuery = "SELECT * FROM pages WHERE pageID  = " + selectedItem.getPageID() + ";";
                                        String[][] pages = databaseHelper.getPages(selectedPagesQuery);

                                        databaseHelper.close();

                                        String dateYearAgenda = "";

                                        for (int k = 0; k < pages.length; k++) {

                                            // Column 11 is a "yyyy-MM-dd HH:mm:ss" timestamp and
                                            // is reformatted into a day label such as "Tuesday 14
                                            // May 2019" for the agenda grouping. A parse failure
                                            // leaves the label empty.
                                            SimpleDateFormat formatterAgenda = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
                                            SimpleDateFormat startAgendaDate = new SimpleDateFormat("EEEE dd MMM yyyy", Locale.UK);
                                            try {
                                                dateYearAgenda = startAgendaDate.format(formatterAgenda.parse(pages[0][11]));
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // The entry stores the page ID from column 0, the day
                                        // label, the raw timestamp from column 11, column 2, and
                                        // column 33 parsed as an integer, with the remaining text
                                        // fields left empty.
                                        realm.beginTransaction();

                                        MyAgendaRealm myAgendaRealm = new MyAgendaRealm(Integer.parseInt(pages[0][0]), 0, dateYearAgenda, pages[0][11], pages[0][2], Integer.parseInt(pages[0][33]), "", "", "", "");
                                        realm.insertOrUpdate(myAgendaRealm);
                                        realm.commitTransaction();

                                    } catch (RuntimeException e) {
                                        // An empty page result or a non-numeric column throws a
                                        // RuntimeException; any open transaction is cancelled so
                                        // the Realm instance can still be closed cleanly.
                                        if (realm.isInTransaction()) {
                                            realm.cancelTransaction();
                                        }
                                        e.printStackTrace();
                                    } finally {
                                        Log.e("Constraints", "run: myagenda prepopulated finished");
                                    }
                                }
                                realm.close();
                                // Refreshing the adapter lets rows redraw to reflect the changed
                                // agenda membership.
                                mLinearAdapter.notifyDataSetChanged();
                            }
                        }
                );
                recyclerView.setAdapter(mLinearAdapter);
            }
        }

        // Grid type navigation
        else if(navigationType.equalsIgnoreCase("grid")){

            // The grid layout shows the logo instead of the text heading.
            logoButton.setVisibility(View.VISIBLE);
            txt_DashboardHeading.setVisibility(View.GONE);


            // A grid cell is built from the same row fields for each item, in the order of
            // navigationList, so a cell's position maps straight back to its Navigation.
            menuItems = new GridMenuItem[navigationList.size()];
            for (int i = 0; i < navigationList.size(); i++) {
                menuItems[i] = new GridMenuItem(navigationList.get(i).getItemTitle(), navigationList.get(i).getMenuItemType(), navigationList.get(i).getItemIconImage(), navigationList.get(i).getAppButtonID(), navigationList.get(i).getReuseIdentifier(), navigationList.get(i).getMenuItemID(), navigationList.get(i).getMapID(), navigationList.get(i).getUserID(), navigationList.get(i).getItemSubTitle(), navigationList.get(i).getAbstractType(), navigationList.get(i).getUserType(), navigationList.get(i).getPageID());
            }

            GridView gridview = (GridView) view.findViewById(R.id.gridview);

            GridMenuItemAdapter gridMenuItemAdapter = new GridMenuItemAdapter(getContext(), menuItems);

            // Four columns' worth of width per cell: a 1080-pixel screen gives 270-pixel columns.
            gridview.setColumnWidth(dm.widthPixels / 4);
            gridview.setAdapter(gridMenuItemAdapter);
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View v,
                                        int position, long id) {

                    // The grid position is used directly as an index into navigationList.
                    buttonAction(position);

                }
            });

            LinearLayout linear = (LinearLayout) view.findViewById(R.id.linear);
            linear.setVisibility(View.GONE);

            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            recyclerView.setVisibility(View.GONE);

            expandableListView = (ExpandableListView) view.findViewById(R.id.expandableListView);
            expandableListView.setVisibility(View.GONE);
        }

        // Expandable type navigation
        else if(navigationType.equalsIgnoreCase("expandable")){

            // The grid items are built here too, though the agenda list itself is fed by its data
            // pump.
            menuItems = new GridMenuItem[navigationList.size()];
            for (int i = 0; i < navigationList.size(); i++) {
                menuItems[i] = new GridMenuItem(navigationList.get(i).getItemTitle(), navigationList.get(i).getMenuItemType(), navigationList.get(i).getItemIconImage(), navigationList.get(i).getAppButtonID(), navigationList.get(i).getReuseIdentifier(), navigationList.get(i).getMenuItemID(), navigationList.get(i).getMapID(), navigationList.get(i).getUserID(), navigationList.get(i).getItemSubTitle(), navigationList.get(i).getAbstractType(), navigationList.get(i).getUserType(), navigationList.get(i).getPageID());
            }



            expandableListView = (ExpandableListView) view.findViewById(R.id.expandableListView);
            // Agenda groups come from MyAgendaListDataPump for the current event, filtered by the
            // category argument.
            expandableListDetail = MyAgendaListDataPump.getData(settings.getInt("eventID", 1), navigationCategory);
            expandableListTitle = new ArrayList<String>(expandableListDetail.keySet());
            expandableListAdapter = new MyAgendaListAdapter(this.getContext(), expandableListTitle, expandableListDetail);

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

                    Integer childHasData;
                    // Each child string is an integer ID, and a non-numeric string throws.
                    // Positive IDs open the page; zero or negative values open
                    // MyAppointmentFragment with that value.
                    childHasData = Integer.parseInt(expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition));

                    if(childHasData > 0) {

                        Bundle bundle = new Bundle();
                        PageFragment mPageFragment = new PageFragment();

                        bundle.putInt("pageID", Integer.parseInt(expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition)));

                        mPageFragment.setArguments(bundle);
                        // Both targets share the "myAgenda" tag and back-stack name, so back
                        // returns to this list.
                        getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, mPageFragment, "myAgenda")
                                .addToBackStack("myAgenda")     // This allows the user to return to each page when clicking back button
                                .commit();
                    }
                    else{

                        Bundle bundle = new Bundle();
                        MyAppointmentFragment mFragment = new MyAppointmentFragment();

                        bundle.putInt("pageID", Integer.parseInt(expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition)));

                        mFragment.setArguments(bundle);
                        getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, mFragment, "myAgenda")
                                .addToBackStack("myAgenda")     // This allows the user to return to each page when clicking back button
                                .commit();

                    }





                    // Returning false leaves the list's default child-click handling in place.
                    return false;
                }
            });

            LinearLayout linear = (LinearLayout) view.findViewById(R.id.linear);
            linear.setVisibility(View.GONE);

            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            recyclerView.setVisibility(View.GONE);

            GridView gridview = (GridView) view.findViewById(R.id.gridview);
            gridview.setVisibility(View.GONE);
        }

        // Expandable type navigation when clicking all search icon
        else if(navigationType.equalsIgnoreCase("expandableAll")){

            // Only this type shows the subtitle, as a hint for the search box in the options menu.
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText("Find below all content of the app. Filter by entering your freesearch text above.");
            subTitle.setTextColor(Color.parseColor(settings.getString("mainColor",getResources().getString(R.color.colorPrimary))));

            expandableListView = (ExpandableListView) view.findViewById(R.id.expandableListView);
            // The initial contents come from the search-all pump, with the category argument as
            // the starting filter. Every group is then expanded so all results are visible at
            // once.
            expandableListDetail = MySearchAllListDataPump.getData(settings.getInt("eventID", 1),navigationCategory, this.getContext(), -10);
            expandableListTitle = new ArrayList<String>(expandableListDetail.keySet());
            expandableListSearchAllAdapter = new MySearchAllListAdapter(this.getContext(), expandableListTitle, expandableListDetail);

            expandableListView.setAdapter(expandableListSearchAllAdapter);
            expandAll();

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

                    Integer childHasData;
                    childHasData = Integer.parseInt(expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition));

                    Bundle bundle = new Bundle();

                    // Only positive IDs open anything. Groups 0 and 1 open a page, group 2 opens a
                    // document by abstract ID, and any later group opens a user profile. This
                    // depends on the group order taken from the data pump's key set.
                    if(childHasData > 0) {

                        if(groupPosition != 0 && groupPosition != 1) {
                            if(groupPosition == 2) {

                                PDFFragment mPDFFragment = new PDFFragment();

                                bundle.putInt("abstractID", Integer.parseInt(expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition)));

                                // Searching for docs
                                mPDFFragment.setArguments(bundle);
                                getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, mPDFFragment, "myDocs")
                                        .addToBackStack("myDocs")     // This allows the user to return to each page when clicking back button
                                        .commit();
                            }
                            else {
                                UserFragment myUserFragment = new UserFragment();

                                bundle.putInt("pageID", Integer.parseInt(expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition)));

                                // Searching for profiles
                                myUserFragment.setArguments(bundle);
                                getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, myUserFragment, "myProfiles")
                                        .addToBackStack("myProfiles")     // This allows the user to return to each page when clicking back button
                                        .commit();
                            }

                        }
                        else
                        {
                            PageFragment mPageFragment = new PageFragment();

                            bundle.putInt("pageID", Integer.parseInt(expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition)));

                            // Searching for pages
                            mPageFragment.setArguments(bundle);
                            getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, mPageFragment, "myDocs")
                                    .addToBackStack("myDocs")     // This allows the user to return to each page when clicking back button
                                    .commit();
                        }

                    }




                    return false;
                }
            });

            LinearLayout linear = (LinearLayout) view.findViewById(R.id.linear);
            linear.setVisibility(View.GONE);

            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            recyclerView.setVisibility(View.GONE);

            GridView gridview = (GridView) view.findViewById(R.id.gridview);
            gridview.setVisibility(View.GONE);
        }

        // Expandable type navigation when clicking Briefcase icon
        else if(navigationType.equalsIgnoreCase("expandableBookmark")){

            expandableListView = (ExpandableListView) view.findViewById(R.id.expandableListView);
            // The briefcase groups come from MyBookmarkListDataPump for the current event and
            // category.
            expandableListDetail = MyBookmarkListDataPump.getData(settings.getInt("eventID", 1), navigationCategory);
            expandableListTitle = new ArrayList<String>(expandableListDetail.keySet());
            expandableListBookmarkAdapter = new MyBookmarkListAdapter(this.getContext(), expandableListTitle, expandableListDetail);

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

                    // Start the relevant new fragment/page depending on type
                    Integer childHasData;
                    childHasData = Integer.parseInt(expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition));

                    Bundle bundle = new Bundle();

                    // Non-positive IDs do nothing. Group 0 holds documents, opened by abstract ID;
                    // every other group holds profiles, opened through UserFragment.
                    if(childHasData > 0) {
                        if(groupPosition == 0) {
                            PDFFragment mPDFFragment = new PDFFragment();

                            bundle.putInt("abstractID", Integer.parseInt(expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition)));

                            // Searching for docs
                            mPDFFragment.setArguments(bundle);
                            getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, mPDFFragment, "myDocs")
                                    .addToBackStack("myDocs")     // This allows the user to return to each page when clicking back button
                                    .commit();
                        }
                        else{
                            UserFragment myUserFragment = new UserFragment();

                            bundle.putInt("pageID", Integer.parseInt(expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition)));

                            // Searching for profiles
                            myUserFragment.setArguments(bundle);
                            getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, myUserFragment, "myProfiles")
                                    .addToBackStack("myProfiles")     // This allows the user to return to each page when clicking back button
                                    .commit();
                        }

                    }


                    return false;
                }
            });

            LinearLayout linear = (LinearLayout) view.findViewById(R.id.linear);
            linear.setVisibility(View.GONE);

            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            recyclerView.setVisibility(View.GONE);

            GridView gridview = (GridView) view.findViewById(R.id.gridview);
            gridview.setVisibility(View.GONE);

        }

        // Vertical List type navigation
        else{
            // The default vertical column of buttons, shown together with the logo; the heading,
            // grid, expandable list and recycler are all hidden.
            logoButton.setVisibility(View.VISIBLE);

            GridView gridview = (GridView) view.findViewById(R.id.gridview);
            gridview.setVisibility(View.GONE);
            txt_DashboardHeading.setVisibility(View.GONE);

            expandableListView = (ExpandableListView) view.findViewById(R.id.expandableListView);
            expandableListView.setVisibility(View.GONE);

            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            recyclerView.setVisibility(View.GONE);

            // Container for the menu buttons
            LinearLayout linear = (LinearLayout) view.findViewById(R.id.linear);

            // Divide button heights etc

            int buttonBarWidth = dm.widthPixels/3;
            // Buttons are a third of the screen width, or a quarter above 1450 pixels, and one
            // thirteenth of its height, with icons a fifteenth of the width. A 1080x1920 screen
            // gives 360x147 buttons and 72-pixel icons; a 1600x2560 screen gives 400x196 buttons
            // and 106-pixel icons.
            if(dm.widthPixels > 1450) {
                buttonBarWidth = dm.widthPixels/4;
            }
            int buttonBarHeight = dm.heightPixels / 13;
            float iconTextSize = 15;
            if(dm.widthPixels > 1100) {
                iconTextSize = 18;
            }
            int iconSize = dm.widthPixels / 15;

            for (int i = 0; i<navigationList.size(); ++i) {
                final int id_ = i;
                Button myButton = new Button(getContext());
                myButton.setMinWidth(0);
                myButton.setMinimumWidth(0);
                myButton.setMinHeight(0);
                myButton.setMinimumHeight(0);
                myButton.setPadding(10, 0, 10, 0);
                myButton.setId(i);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 5, 0, 5);
                params.width = buttonBarWidth;
                params.height = buttonBarHeight;
                myButton.setLayoutParams(params);
                myButton.setTextColor(Color.parseColor(settings.getString("mainColor",getResources().getString(R.color.colorPrimary))));
                myButton.setBackgroundResource(R.drawable.sidebutton_item_corner);
                myButton.setTransformationMethod(null);
                myButton.setTextSize(iconTextSize);
                myButton.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

                // If this is an image
                try {
                    // An icon value longer than three characters is treated as an image file path
                    // and drawn to the right of the title. Shorter values show a star glyph from
                    // the bundled icon font. If the image fails to load, the exception is
                    // swallowed after the title has been set, so the button keeps its text and has
                    // no icon.
                    if (navigationList.get(i).getItemIconImage().length() > 3) {

                        myButton.setText(navigationList.get(i).getItemTitle());
                        final Drawable imgFile = BitmapDrawable.createFromPath(settings.getString("dataPath", "") + navigationList.get(i).getItemIconImage().replace("/uploads/", ""));
                        imgFile.setBounds(0, 0, iconSize, iconSize);
                        myButton.setCompoundDrawables(null, null, imgFile, null);

                    } else {    // This is a font awesome icon
                        myButton.setText(getString(R.string.icon_star_solid) + "   " + navigationList.get(i).getItemTitle());
                        Typeface font = FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf");
                        myButton.setTypeface(font);

                    }
                }
                catch (Exception ex){
                    // Suppress errors if missing image
                }

                myButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        // Each listener carries its own captured index into navigationList.
                        buttonAction(id_);
                    }
                });
                linear.addView(myButton);
            }
        }

        return view;
    }

    /**
     * Routes a tapped item by checking its menu type with substring tests, in order, and the first
     * match wins. Order therefore matters: "list-chat-users" is caught before "list-users" and
     * "user", and any type containing "parent" beats every other test. Types that match nothing,
     * and "venue", open nothing. Each fragment target replaces nav_host_fragment and is added to
     * the back stack under the item's menu ID.
     */
    private void buttonAction(Integer position) {

        Bundle bundle = new Bundle();

        // This is a parent page - reload subnav
        if (navigationList.get(position).getMenuItemType().contains("parent")) {

            // Opens a sub-menu in a new NavigationFragment of type "empty", with the tapped item
            // as parent and the same menu ID. Its reuse identifier becomes the category, so a .png
            // identifier selects the image-button look.
            NavigationFragment nextNavigationFragment = new NavigationFragment();
            bundle.putString(parameterType, "empty");
            bundle.putString(parameterTitle, navigationList.get(position).getItemTitle());
            bundle.putString(parameterCategory, navigationList.get(position).getReuseIdentifier());
            bundle.putInt(parameterParentID, navigationList.get(position).getMenuItemID());
            bundle.putInt(parameterMenuID, navigationMenuID);

            // Send the bundle to the new fragment

            nextNavigationFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, nextNavigationFragment, navigationList.get(position).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(position).getMenuItemID().toString())     // This allows the user to return to each page when clicking back button
                    .commit();
        }
        // Standard Page
        else if (navigationList.get(position).getMenuItemType().contains("page") || navigationList.get(position).getMenuItemType().equalsIgnoreCase("session")) {

            PageFragment nextPageFragment = new PageFragment();
            bundle.putInt("pageID", navigationList.get(position).getPageID());

            // Send the bundle to the new fragment
            nextPageFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, nextPageFragment, navigationList.get(position).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(position).getMenuItemID().toString())     // This allows the user to return to each page when clicking back button
                    .commit();
        }
        // Chat messaging room(s)
        else if (navigationList.get(position).getMenuItemType().contains("list-chat-users")) {

            NavigationChatFragment nextNavigationFragment = new NavigationChatFragment();

            bundle.putString(parameterType, "empty");
            bundle.putString(parameterTitle, navigationList.get(position).getItemTitle());
            bundle.putString(parameterCategory, navigationList.get(position).getUserSort());
            // The user type string is parsed into the parent ID slot, so a non-numeric value
            // throws NumberFormatException.
            bundle.putInt(parameterParentID, Integer.parseInt(navigationList.get(position).getUserType()));
            bundle.putInt(parameterMenuID, navigationMenuID);

            // Send the bundle to the new fragment
            nextNavigationFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, nextNavigationFragment, navigationList.get(position).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(position).getMenuItemID().toString())     // This allows the user to return to each page when clicking back button
                    .commit();
        }
        // External link
        else if (navigationList.get(position).getMenuItemType().contains("external")) {

            WebFragment nextWebFragment = new WebFragment();
            // The item's external link is handed to WebFragment unchanged.
            bundle.putString("url", navigationList.get(position).getItemExternalLink());

            // Send the bundle to the new fragment
            nextWebFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, nextWebFragment, navigationList.get(position).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(position).getMenuItemID().toString())     // This allows the user to return to each page when clicking back button
                    .commit();
        }

        // Abstract type navigation
        else if (navigationList.get(position).getMenuItemType().contains("abstract")) {

            PDFFragment nextPDFFragment = new PDFFragment();
            bundle.putInt("abstractID", navigationList.get(position).getAbstractID());

            // Send the bundle to the new fragment
            nextPDFFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, nextPDFFragment, navigationList.get(position).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(position).getMenuItemID().toString())     // This allows the user to return to each page when clicking back button
                    .commit();
        }

        // internal feedback
        else if (navigationList.get(position).getMenuItemType().contains("internal-feedback")) {
            WebFragment nextWebFragment = new WebFragment();
            // The URL is built from the CMS base, the feedback form ID and the stored user token
            // and event key, each defaulting to "none" when missing. The tweet wall and question
            // wall branches below build the same shape with a different path and ID.
            bundle.putString("url", settings.getString("CMS_URL","none") + "/feedback/view/" + navigationList.get(position).getFeedbackFormID().toString() + "?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none"));

            // Send the bundle to the new fragment
            nextWebFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, nextWebFragment, navigationList.get(position).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(position).getMenuItemID().toString())     // This allows the user to return to each page when clicking back button
                    .commit();
        }

        // internal tweetWall
        else if (navigationList.get(position).getMenuItemType().contains("tweetWall")) {
            WebFragment nextWebFragment = new WebFragment();
            bundle.putString("url", settings.getString("CMS_URL","none") + "/twitter/feed/" + navigationList.get(position).getTwitterSettingsID().toString() + "?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none"));

            // Send the bundle to the new fragment
            nextWebFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, nextWebFragment, navigationList.get(position).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(position).getMenuItemID().toString())     // This allows the user to return to each page when clicking back button
                    .commit();
        }

        // questionWall
        else if (navigationList.get(position).getMenuItemType().contains("questionWall")) {
            WebFragment nextWebFragment = new WebFragment();
            bundle.putString("url", settings.getString("CMS_URL","none") + "/questions/wall/" + navigationList.get(position).getQwID().toString() + "?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none"));
            // Send the bundle to the new fragment

            nextWebFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, nextWebFragment, navigationList.get(position).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(position).getMenuItemID().toString())     // This allows the user to return to each page when clicking back button
                    .commit();

        }

        // Business categories
        else if (navigationList.get(position).getMenuItemType().contains("business")) {

            BCFragment mfragment = new BCFragment();
            bundle.putString("title", navigationList.get(position).getItemTitle());
            bundle.putString("subtitle", navigationList.get(position).getReuseIdentifier());

            mfragment.setArguments(bundle);
            getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, mfragment, navigationList.get(position).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(position).getMenuItemID().toString())
                    .commit();
        }

        // Venue
        else if (navigationList.get(position).getMenuItemType().contains("venue")) {
            // Venue items open nothing
        }

        // Map
        else if (navigationList.get(position).getMenuItemType().contains("map")) {

            // The map fragment receives an empty bundle.
            GoogleMapFragment mGoogleMapFragment = new GoogleMapFragment();
            mGoogleMapFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, mGoogleMapFragment, navigationList.get(position).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(position).getMenuItemID().toString())     // This allows the user to return to each page when clicking back button
                    .commit();
        }

        // Notifications navigation
        else if (navigationList.get(position).getMenuItemType().contains("notifications")) {

            NavigationNotificationFragment nextNavigationFragment = new NavigationNotificationFragment();

            // Notifications receive an empty type and category, with the item's menu ID as parent.
            bundle.putString(parameterType, "");
            bundle.putString(parameterTitle, navigationList.get(position).getItemTitle());
            bundle.putString(parameterCategory, "");
            bundle.putInt(parameterParentID, navigationList.get(position).getMenuItemID());
            bundle.putInt(parameterMenuID, navigationMenuID);

            // Send the bundle to the new fragment
            nextNavigationFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, nextNavigationFragment, navigationList.get(position).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(position).getMenuItemID().toString())     // This allows the user to return to each page when clicking back button
                    .commit();
        }

        // Document navigation
        else if (navigationList.get(position).getMenuItemType().contains("list-documents")) {

            NavigationDocumentFragment nextNavigationFragment = new NavigationDocumentFragment();

            // For documents, the abstract type is passed as the type and the abstract sort as the
            // category.
            bundle.putString(parameterType, navigationList.get(position).getAbstractType());
            bundle.putString(parameterTitle, navigationList.get(position).getItemTitle());
            bundle.putString(parameterCategory, navigationList.get(position).getAbstractSort());
            bundle.putInt(parameterParentID, navigationList.get(position).getMenuItemID());
            bundle.putInt(parameterMenuID, navigationMenuID);

            // Send the bundle to the new fragment
            nextNavigationFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, nextNavigationFragment, navigationList.get(position).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(position).getMenuItemID().toString())     // This allows the user to return to each page when clicking back button
                    .commit();
        }

        // Profile navigation
        else if (navigationList.get(position).getMenuItemType().contains("list-users")) {

            // An app button ID containing "grid" picks the grid profile screen; any other value
            // picks the list version. Both receive the same bundle, and both parse the user type
            // as an integer.
            if(navigationList.get(position).getAppButtonID().contains("grid")){
                NavigationProfileGridFragment nextNavigationFragment = new NavigationProfileGridFragment();

                bundle.putString(parameterType, "empty");
                bundle.putString(parameterTitle, navigationList.get(position).getItemTitle());
                bundle.putString(parameterCategory, navigationList.get(position).getUserSort());
                bundle.putInt(parameterParentID, Integer.parseInt(navigationList.get(position).getUserType()));
                bundle.putInt(parameterMenuID, navigationMenuID);

                // Send the bundle to the new fragment
                nextNavigationFragment.setArguments(bundle);
                getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, nextNavigationFragment, navigationList.get(position).getMenuItemID().toString())
                        .addToBackStack(navigationList.get(position).getMenuItemID().toString())     // This allows the user to return to each page when clicking back button
                        .commit();
            }
            else{
                NavigationProfileFragment nextNavigationFragment = new NavigationProfileFragment();

                bundle.putString(parameterType, "empty");
                bundle.putString(parameterTitle, navigationList.get(position).getItemTitle());
                bundle.putString(parameterCategory, navigationList.get(position).getUserSort());
                bundle.putInt(parameterParentID, Integer.parseInt(navigationList.get(position).getUserType()));
                bundle.putInt(parameterMenuID, navigationMenuID);

                // Send the bundle to the new fragment
                nextNavigationFragment.setArguments(bundle);
                getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, nextNavigationFragment, navigationList.get(position).getMenuItemID().toString())
                        .addToBackStack(navigationList.get(position).getMenuItemID().toString())     // This allows the user to return to each page when clicking back button
                        .commit();
            }


        }

        // Agenda navigation
        else if (navigationList.get(position).getMenuItemType().contains("agenda")) {

            NavigationFragment nextNavigationFragment = new NavigationFragment();

            // Reopens this class with type "expandable", so the agenda data pump fills the list,
            // filtered by the item's reuse identifier.
            bundle.putString(parameterType, "expandable");
            bundle.putString(parameterTitle, navigationList.get(position).getItemTitle());
            bundle.putInt(parameterParentID, navigationList.get(position).getMenuItemID());
            bundle.putString(parameterCategory, navigationList.get(position).getReuseIdentifier());
            bundle.putInt(parameterMenuID, navigationMenuID);

            // Send the bundle to the new fragment
            nextNavigationFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, nextNavigationFragment, navigationList.get(position).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(position).getMenuItemID().toString())     // This allows the user to return to each page when clicking back button
                    .commit();


        }

        // Briefcase navigation
        else if (navigationList.get(position).getMenuItemType().contains("briefcase")) {

            NavigationFragment nextNavigationFragment = new NavigationFragment();

            // Reopens this class with type "expandableBookmark", so the bookmark data pump fills
            // the list.
            bundle.putString(parameterType, "expandableBookmark");
            bundle.putString(parameterTitle, navigationList.get(position).getItemTitle());
            bundle.putInt(parameterParentID, navigationList.get(position).getMenuItemID());
            bundle.putString(parameterCategory, navigationList.get(position).getReuseIdentifier());
            bundle.putInt(parameterMenuID, navigationMenuID);

            // Send the bundle to the new fragment
            nextNavigationFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, nextNavigationFragment, navigationList.get(position).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(position).getMenuItemID().toString())     // This allows the user to return to each page when clicking back button
                    .commit();
        }

        // Table navigation
        else if (navigationList.get(position).getMenuItemType().contains("table")) {
            // Load the table
            loadTable();

            // Opens the first page the current user is attached to under this parent, as found by
            // loadTable, or a fixed page ID when there is none.
            PageFragment nextPageFragment = new PageFragment();
            if(tableList.size() > 0) {
                bundle.putInt("pageID", tableList.get(0).getPageID());
            }
            else{
                bundle.putInt("pageID", 8);
            }

            // Send the bundle to the new fragment
            nextPageFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, nextPageFragment, navigationList.get(position).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(position).getMenuItemID().toString())     // This allows the user to return to each page when clicking back button
                    .commit();
        }

        // Notes navigation
        else if (navigationList.get(position).getMenuItemType().contains("notes")) {

            NavigationNotesFragment notesNavigationFragment = new NavigationNotesFragment();

            // Notes receive the item title under the type key, with nothing else in the bundle.
            bundle.putString(parameterType, navigationList.get(position).getItemTitle());
            notesNavigationFragment.setArguments(bundle);

            getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, notesNavigationFragment, navigationList.get(position).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(position).getMenuItemID().toString())     // This allows the user to return to each page when clicking back button
                    .commit();

        }

        // Profile navigation
        else if (navigationList.get(position).getMenuItemType().contains("profile")) {

            WebFragment nextWebFragment = new WebFragment();
            // The profile edit URL uses the stored user ID, which defaults to 0, plus the same
            // token and event key query as the other web pages.
            bundle.putString("url", settings.getString("CMS_URL", "none") + "/user/edit-api/" + settings.getInt("userID", 0) + "/1?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none"));

            // Send the bundle to the new fragment
            nextWebFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, nextWebFragment, navigationList.get(position).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(position).getMenuItemID().toString())     // This allows the user to return to each page when clicking back button
                    .commit();
        }

        // What's On navigation options
        else if (navigationList.get(position).getMenuItemType().contains("whats-on")) {
            NavigationFragment nextNavigationFragment = new NavigationFragment();

            bundle.putString(parameterType, "empty");
            bundle.putString(parameterTitle, navigationList.get(position).getItemTitle());
            bundle.putString(parameterCategory, navigationList.get(position).getReuseIdentifier());
            // The reuse identifier serves both as the category and, parsed as an integer, as the
            // menu ID, so it must be numeric. The parent ID is fixed at -2.
            bundle.putInt(parameterParentID, -2);
            bundle.putInt(parameterMenuID, Integer.parseInt(navigationList.get(position).getReuseIdentifier()));

            // Send the bundle to the new fragment
            nextNavigationFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, nextNavigationFragment, navigationList.get(position).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(position).getMenuItemID().toString())     // This allows the user to return to each page when clicking back button
                    .commit();
        }
        // Sessionode
        else if (navigationList.get(position).getMenuItemType().contains("sessionode")) {

            // Starts the event selection activity instead of a fragment, so nothing is pushed onto
            // the fragment back stack.
            Intent intent = new Intent(getActivity(), EventSelection.class);
            startActivity(intent);
        }
        // User Page
        else if (navigationList.get(position).getMenuItemType().contains("user")) {

            UserFragment nextUserFragment = new UserFragment();
            // The user ID travels under the "pageID" key, the key UserFragment is given everywhere
            // in this class.
            bundle.putInt("pageID", navigationList.get(position).getUserID());

            // Send the bundle to the new fragment
            nextUserFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, nextUserFragment, navigationList.get(position).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(position).getMenuItemID().toString())     // This allows the user to return to each page when clicking back button
                    .commit();
        }
    }

    /**
     * Rebuilds navigationList from the menu rows for the current parent and menu ID. Columns 7, 8,
     * 27 and 6 give the title, subtitle, type and reuse identifier. Page and abstract rows can
     * override these from their linked records before each Navigation is built.
     */
    private void prepareNavigationData() {

        navigationList.clear();
        DatabaseHelper databaseHelper;
        databaseHelper = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));
        databaseHelper.openDataBase();

        String[][] navigationItems;
        navigationItems = databaseHelper.getNavigationItems(navigationParentID, navigationMenuID);

        for (int i = 0; i < navigationItems.length; i++) {
            // alternate titles
            String whatTitle = navigationItems[i][7];
            String whatType = navigationItems[i][8];
            String menuItemType = navigationItems[i][27];
            String reuseIdentifier = navigationItems[i][6];

            String[][] pageData;
            // For page rows the linked page record is loaded. An empty result makes pageData[0]
            // throw, so every page menu row needs its page record.
            if (navigationItems[i][27].equalsIgnoreCase("page")) {
                String pageQuery = "SELECT * FROM pages WHERE pageID  = " + navigationItems[i][2] + ";";
                pageData = databaseHelper.getPages(pageQuery);
                // The menu type is replaced by the page's own type from column 3, which is how a
                // "page" row can later route as "session".
                menuItemType = pageData[0][3];
                reuseIdentifier = navigationItems[i][6];

                // Check if there is a specific reuse identifier (i.e. an icon)
                if (pageData[0][2].contains(".png")) {
                    reuseIdentifier = pageData[0][2];
                }
                // Flags in columns 14 and 15 switch the title and subtitle to the page's column 4
                // and column 18.
                if (Integer.parseInt(navigationItems[i][14]) == 1) {
                    whatTitle = pageData[0][4];
                }
                if (Integer.parseInt(navigationItems[i][15]) == 1) {
                    whatType = pageData[0][18];
                }
                // This is a session - prefix the subtitle with a Start and End time
                if (Integer.parseInt(navigationItems[i][12]) == 1) {

                    if (pageData[0][3].equalsIgnoreCase("session")) {

                        String startTime = "";
                        String endTime = "";

                        SimpleDateFormat formatterTimeInput = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
                        SimpleDateFormat formatterTimeOutput = new SimpleDateFormat("HH:mm", Locale.UK);
                        try {
                            // A parse failure leaves the times as empty strings, so the prefix
                            // degrades rather than aborting the row.
                            startTime = formatterTimeOutput.format(formatterTimeInput.parse(pageData[0][11]));
                            endTime = formatterTimeOutput.format(formatterTimeInput.parse(pageData[0][12]));
                        } catch (android.net.ParseException e) {
                            e.printStackTrace();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        if (navigationItems[i][45].equalsIgnoreCase("start")) {
                            whatType = startTime + " " + whatType;
                        } else if (navigationItems[i][45].equalsIgnoreCase("end")) {
                            whatType = endTime + " " + whatType;
                        } else {
                            whatType = startTime + " - " + endTime + " " + whatType;
                        }
                    }
                }
            } else if (navigationItems[i][27].equalsIgnoreCase("abstract")) {
                // For abstract rows, flags in columns 35 and 36 take the title from column 2 and
                // the subtitle from column 1 of the abstract with the ID in column 33. Each flag
                // runs its own query.
                if (Integer.parseInt(navigationItems[i][35]) == 1) {
                    pageData = databaseHelper.getPDF("SELECT * FROM abstracts WHERE abstractID  = " + navigationItems[i][33] + ";");
                    whatTitle = pageData[0][2];
                }
                if (Integer.parseInt(navigationItems[i][36]) == 1) {
                    pageData = databaseHelper.getPDF("SELECT * FROM abstracts WHERE abstractID  = " + navigationItems[i][33] + ";");
                    whatType = pageData[0][1];
                }
            }

            // All 51 columns are passed through, with the overridden title, subtitle, reuse
            // identifier and menu type substituted. Every integer column is parsed, so any
            // non-numeric value aborts the load with NumberFormatException.
            Navigation navigation = new Navigation(Integer.parseInt(navigationItems[i][0]), Integer.parseInt(navigationItems[i][1]), Integer.parseInt(navigationItems[i][2]), Integer.parseInt(navigationItems[i][3]), Integer.parseInt(navigationItems[i][4]), navigationItems[i][5], reuseIdentifier, whatTitle, whatType, navigationItems[i][9], navigationItems[i][10], navigationItems[i][11], Integer.parseInt(navigationItems[i][12]), Integer.parseInt(navigationItems[i][13]), Integer.parseInt(navigationItems[i][14]), Integer.parseInt(navigationItems[i][15]), Integer.parseInt(navigationItems[i][16]), Integer.parseInt(navigationItems[i][17]), Integer.parseInt(navigationItems[i][18]), Integer.parseInt(navigationItems[i][19]), Integer.parseInt(navigationItems[i][20]), Integer.parseInt(navigationItems[i][21]), Integer.parseInt(navigationItems[i][22]), Integer.parseInt(navigationItems[i][23]), Integer.parseInt(navigationItems[i][24]), navigationItems[i][25], navigationItems[i][26], menuItemType, Integer.parseInt(navigationItems[i][28]), navigationItems[i][29], navigationItems[i][30], navigationItems[i][31], navigationItems[i][32], Integer.parseInt(navigationItems[i][33]), Integer.parseInt(navigationItems[i][34]), Integer.parseInt(navigationItems[i][35]),
                    Integer.parseInt(navigationItems[i][36]), Integer.parseInt(navigationItems[i][37]), navigationItems[i][38], Integer.parseInt(navigationItems[i][39]), navigationItems[i][40], navigationItems[i][41], navigationItems[i][42], Integer.parseInt(navigationItems[i][43]), navigationItems[i][44], navigationItems[i][45], Integer.parseInt(navigationItems[i][46]), Integer.parseInt(navigationItems[i][47]), Integer.parseInt(navigationItems[i][48]), navigationItems[i][49], navigationItems[i][50]);
            navigationList.add(navigation);
        }

        databaseHelper.close();
        // The recycler adapter exists only in the "empty" list layout; elsewhere there is nothing
        // to refresh.
        if (mLinearAdapter != null) {
            mLinearAdapter.notifyDataSetChanged();
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Builds the menu per type from menu_main. In the expandable type, search and send are hidden
     * and the new-note item opens MyAppointmentFragment with page ID 0. In expandableAll, search
     * is shown and both note items are hidden. Other types add no items.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Show search icon
        if(navigationType.equalsIgnoreCase("empty"))
        {
            inflater.inflate(R.menu.menu_main, menu);
            MenuItem item = menu.findItem(R.id.action_search);

            // Always shown, collapsing into the search action view, with this fragment receiving
            // every text change.
            MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_ALWAYS |
                    MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
            SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
            searchView.setOnQueryTextListener(this);

            super.onCreateOptionsMenu(menu, inflater);
        }
        else if(navigationType.equalsIgnoreCase("expandable")){

            inflater.inflate(R.menu.menu_main, menu);
            MenuItem item = menu.findItem(R.id.action_search);
            item.setVisible(false);

            MenuItem menuItemNote = menu.findItem(R.id.action_newNote);
            menuItemNote.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {


                    Bundle bundle = new Bundle();
                    MyAppointmentFragment mFragment = new MyAppointmentFragment();

                    // Page ID 0 is the same value the agenda list passes for non-positive
                    // children, so both open an empty appointment form.
                    bundle.putInt("pageID", 0);

                    mFragment.setArguments(bundle);
                    getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, mFragment, "myAppoint")
                            .addToBackStack("myAppoint")     // This allows the user to return to each page when clicking back button
                            .commit();

                    return true;
                }
            });

            MenuItem sendNote = menu.findItem(R.id.action_sendNote);
            sendNote.setVisible(false);

            super.onCreateOptionsMenu(menu, inflater);
        }
        else if(navigationType.equalsIgnoreCase("expandableAll"))
        {
            inflater.inflate(R.menu.menu_main, menu);
            MenuItem item = menu.findItem(R.id.action_search);

            MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_ALWAYS |
                    MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
            SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
            searchView.setOnQueryTextListener(this);

            MenuItem menuItemNote = menu.findItem(R.id.action_newNote);
            menuItemNote.setVisible(false);

            MenuItem sendNote = menu.findItem(R.id.action_sendNote);
            sendNote.setVisible(false);

            super.onCreateOptionsMenu(menu, inflater);
        }

    }


    /**
     * Load Table
     */
    private void loadTable() {

        // Refills tableList with the pages under the current parent that the current user is
        // attached to, joining pages with menuItems and attendiesToPages. The user ID defaults to
        // 0.
        tableList.clear();
        DatabaseHelper databaseHelper;
        databaseHelper = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));

        // Open the database
        databaseHelper.openDataBase();


        String pagesQuery;
        String[][] pages;
        pagesQuery = "SELECT a.* FROM pages a INNER JOIN menuItems b ON a.pageID = b.pageID INNER JOIN attendiesToPages c ON a.pageID = c.pageID  WHERE b.parentID =  " + navigationParentID + " AND c.userID = " + settings.getInt("userID", 0) + ";";
        pages = databaseHelper.getPages(pagesQuery);

        for (int i = 0; i < pages.length; i++) {

            // Calculate the display title
            String displayTitle = pages[i][18];

            // This is a session - override the title with a time
            if (pages[i][3].equalsIgnoreCase("session") && Integer.parseInt(pages[i][30]) == 1) {

                String startTime = "";
                String endTime = "";

                SimpleDateFormat formatterTimeInput = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
                SimpleDateFormat formatterTimeOutput = new SimpleDateFormat("HH:mm", Locale.UK);
                try {
                    startTime = formatterTimeOutput.format(formatterTimeInput.parse(pages[i][11]));
                    endTime = formatterTimeOutput.format(formatterTimeInput.parse(pages[i][12]));
                } catch (android.net.ParseException e) {
                    e.printStackTrace();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (pages[i][31].equalsIgnoreCase("start")) {
                    displayTitle = startTime + ": " + displayTitle;
                } else if (pages[i][31].equalsIgnoreCase("end")) {
                    displayTitle = endTime + ": " + displayTitle;
                } else {
                    displayTitle = startTime + " - " + endTime + ": " + displayTitle;
                }
            }
            // Each row becomes a Page with the computed display title in place of column 18; a
            // non-numeric integer column throws NumberFormatException.
            Page page = new Page(Integer.parseInt(pages[i][0]), pages[i][1], pages[i][2], pages[i][3], pages[i][4], pages[i][5], pages[i][6], Integer.parseInt(pages[i][7]), Integer.parseInt(pages[i][8]), Integer.parseInt(pages[i][9]), Integer.parseInt(pages[i][10]), pages[i][11], pages[i][12], Integer.parseInt(pages[i][13]), Integer.parseInt(pages[i][14]), Integer.parseInt(pages[i][15]), Integer.parseInt(pages[i][16]), pages[i][17], displayTitle, pages[i][19], pages[i][20], Integer.parseInt(pages[i][21]), pages[i][22], Integer.parseInt(pages[i][23]), Integer.parseInt(pages[i][24]), pages[i][25], pages[i][26], pages[i][27], pages[i][28], pages[i][29], Integer.parseInt(pages[i][30]), pages[i][31], pages[i][32], Integer.parseInt(pages[i][33]));

            tableList.add(page);
        }

        // Closed after all rows are built, because the loop reads only the already fetched array.
        databaseHelper.close();

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting does nothing more, since filtering already happens as the text changes;
        // returning true marks the event as handled.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // For the flat list, blank text reloads navigationList from the database, which also
        // notifies the adapter. Any other text filters it case-insensitively on title, subtitle,
        // menu type and reuse identifier, so "key" matches a title of "Keynote". The filtered copy
        // goes to the adapter and navigationList itself is left unchanged.
        if(navigationType.equalsIgnoreCase("empty")) {

            // An empty query restores the full list
            if(newText == null || newText.trim().isEmpty()) {

                prepareNavigationData();
                return false;
            }

            newText = newText.toLowerCase();
            ArrayList<Navigation> newList = new ArrayList<>();
            for (Navigation session : navigationList) {
                String name = session.getItemTitle().toLowerCase();
                String fullName = session.getItemSubTitle().toLowerCase();
                String place = session.getMenuItemType().toLowerCase();
                String category = session.getReuseIdentifier().toLowerCase();

                if (name.contains(newText) || fullName.contains(newText) || place.contains(newText) || category.contains(newText))
                    newList.add(session);
            }

            mLinearAdapter.setFilter(newList);
        }
        else if(navigationType.equalsIgnoreCase("expandableAll")) {

            // The search-all list is requeried only from two characters up: typing "a" leaves the
            // current results, and "ab" rebuilds the adapter with the pump's matches and expands
            // every group.
            if (newText.length() > 1) {

                expandableListDetail = MySearchAllListDataPump.getData(settings.getInt("eventID", 1), newText, this.getContext(), -10);
                expandableListTitle = new ArrayList<String>(expandableListDetail.keySet());
                expandableListSearchAllAdapter = new MySearchAllListAdapter(this.getContext(), expandableListTitle, expandableListDetail);

                expandableListView.setAdapter(expandableListSearchAllAdapter);
                expandableListSearchAllAdapter.notifyDataSetChanged();
                expandAll();
            }
        }
        return true;
    }




    @Override
    public boolean onMenuItemActionExpand(MenuItem menuItem) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem menuItem) {
        // Collapsing the search view hands the full, unfiltered list back to the adapter.
        mLinearAdapter.setFilter(navigationList);
        return true;
    }

    /**
     * Opens every group of the search-all list, reading the group count from
     * expandableListSearchAllAdapter, so it can only be called after that adapter has been set on
     * the view.
     */
    private void expandAll() {
        int count = expandableListSearchAllAdapter.getGroupCount();
        for (int i = 0; i < count; i++){
            expandableListView.expandGroup(i);
        }
    }
}
