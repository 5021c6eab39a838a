/*
 * Builds one level of the conference app's menu from the local database and shows it in one of
 * several layouts, chosen by the "type" argument. The layouts are image-backed buttons or a
 * RecyclerView for "empty", an icon grid for "grid", expandable lists for agenda, search-all and
 * bookmarks, and a column of side buttons for any other type. onCreateView reads the arguments and
 * the "releaseInfo" preferences, sets up the background animation and banner, and then calls
 * prepareNavigationData to fill navigationList, which the button, grid and recycler layouts index
 * when they pass a click position to buttonAction. buttonAction and the expandable-list child
 * handlers each open a target fragment in nav_host_fragment and push it on the back stack. Nested
 * menus are new instances of this same class with a different parentID and type. The options-menu
 * search filters navigationList for "empty" and reloads the search-all data for "expandableAll".
 */
package com.veltetec.conference2020.ui.NavigationFragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

import com.veltetec.conference2020.R;
import com.veltetec.conference2020.adapter.NavigationLinearAdapter;
import com.veltetec.conference2020.helper.Animation;
import com.veltetec.conference2020.helper.DatabaseHelper;
import com.veltetec.conference2020.helper.FontManager;
import com.veltetec.conference2020.helper.RecyclerItemClickListener;
import com.veltetec.conference2020.models.Navigation;
import com.veltetec.conference2020.models.Page;
import com.veltetec.conference2020.ui.BCFragment.BCFragment;
import com.veltetec.conference2020.ui.EventSelection.EventSelection;
import com.veltetec.conference2020.ui.GoogleMapFragment.GoogleMapFragment;
import com.veltetec.conference2020.ui.MyAppointmentFragment.MyAppointmentFragment;
import com.veltetec.conference2020.ui.NavigationChatFragment.NavigationChatFragment;
import com.veltetec.conference2020.ui.NavigationDocumentFragment.NavigationDocumentFragment;
import com.veltetec.conference2020.ui.NavigationFragment.ExpandableListView.MyAgendaListAdapter;
import com.veltetec.conference2020.ui.NavigationFragment.ExpandableListView.MyAgendaListDataPump;
import com.veltetec.conference2020.ui.NavigationFragment.ExpandableListView.MyBookmarkListAdapter;
import com.veltetec.conference2020.ui.NavigationFragment.ExpandableListView.MyBookmarkListDataPump;
import com.veltetec.conference2020.ui.NavigationFragment.ExpandableListView.MySearchAllListAdapter;
import com.veltetec.conference2020.ui.NavigationFragment.ExpandableListView.MySearchAllListDataPump;
import com.veltetec.conference2020.ui.NavigationNotesFragment.NavigationNotesFragment;
import com.veltetec.conference2020.ui.NavigationNotificationFragment.NavigationNotificationFragment;
import com.veltetec.conference2020.ui.NavigationProfileFragment.NavigationProfileFragment;
import com.veltetec.conference2020.ui.NavigationProfileFragment.NavigationProfileGridFragment;
import com.veltetec.conference2020.ui.PDFFragment.PDFFragment;
import com.veltetec.conference2020.ui.PageFragment.PageFragment;
import com.veltetec.conference2020.ui.SpeakerQuestionFragment.SpeakerQuestionFragment;
import com.veltetec.conference2020.ui.UserFragment.UserFragment;
import com.veltetec.conference2020.ui.WebFragment.WebFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own SearchView query listener and action-expand listener, so the search box from
 * onCreateOptionsMenu drives filtering through the fields filled by onCreateView.
 */
public class NavigationFragment extends Fragment implements
        SearchView.OnQueryTextListener,
        MenuItem.OnActionExpandListener{
    /**
     * These argument keys are read in onCreateView, while buttonAction writes the same keys as
     * string literals when it builds child instances of this class. A renamed key has to change in
     * both places or children lose their settings.
     */
    private static final String parameterType = "type";
    private static final String parameterTitle = "title";
    private static final String parameterParentID = "parentID";
    private static final String parameterMenuID = "menuID";
    private static final String parameterCategory = "category";
    private OnFragmentInteractionListener mListener;
    private NavigationFragmentModel navigationFragmentModel;
    ImageButton logoButton;
    private RecyclerView recyclerView;
    /**
     * navigationType selects the layout in onCreateView and the branches in onCreateOptionsMenu
     * and onQueryTextChange, compared case-insensitively.
     */
    private String navigationType;
    private String navigationTitle;
    /**
     * Holds the parent item's reuseIdentifier or other category string. In the "empty" layout a
     * value containing ".png" names a button background file, and for the expandable layouts it is
     * passed to the data pump.
     */
    private String navigationCategory;
    /**
     * Read with Bundle.getInt, so an absent key gives 0. With 0 the screen counts as top level and
     * shows the background animation, and the value also selects which rows getNavigationItems and
     * loadTable return.
     */
    private Integer navigationParentID;
    /**
     * Passed unchanged into every child NavigationFragment as "menuID". The "whats-on" branch
     * replaces it with the item's parsed reuseIdentifier.
     */
    private Integer navigationMenuID;
    /**
     * Rows of the current menu level, in database order. Button ids, grid positions and recycler
     * positions are indexes into this list, and buttonAction looks items up by that index.
     */
    private ArrayList<Navigation> navigationList = new ArrayList<>();
    /**
     * Pages from loadTable, refilled just before the "table" branch of buttonAction reads its
     * first entry.
     */
    private ArrayList<Page> tableList = new ArrayList<>();
    /**
     * The "releaseInfo" preferences supply dataPath (prefix for the database and image files),
     * eventID, the header, main and alt colours, CMS_URL, token, eventAPIKey and userID.
     */
    SharedPreferences settings;
    DisplayMetrics dm;
    MyAgendaListAdapter expandableListAdapter;
    MyBookmarkListAdapter expandableListBookmarkAdapter;
    MySearchAllListAdapter expandableListSearchAllAdapter;
    ExpandableListView expandableListView;
    TextView subTitle;
    /**
     * Maps a group title to its child strings. The click handlers parse each child string as an
     * integer id, so the values must be integer text.
     */
    HashMap<String, List<String>> expandableListDetail;
    /**
     * Group titles in the key-set order of expandableListDetail. A click's groupPosition indexes
     * this list, and the search-all and bookmark handlers branch on that position.
     */
    List<String> expandableListTitle;

    private NavigationLinearAdapter mLinearAdapter;
    AnimationDrawable splashAnimation;
    String[] animationNames;
    /**
     * One GridMenuItem per navigationList entry at the same index, so a grid position can go
     * straight to buttonAction.
     */
    GridMenuItem[] menuItems;

    public NavigationFragment() {
        // Required empty public constructor
    }

    /**
     * Work runs in a fixed order: arguments, preferences, options-menu flag, database reads for
     * background and banner, then prepareNavigationData. After that one layout branch shows its
     * container, hides the others and returns root. Later steps need settings, the display metrics
     * and navigationList, so the earlier steps can't move below them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments the navigation fields keep their defaults, and navigationType is read
        // right after this block.
        if (getArguments() != null) {
            navigationType = getArguments().getString(parameterType);
            navigationTitle = getArguments().getString(parameterTitle);
            navigationParentID = getArguments().getInt(parameterParentID);
            navigationMenuID = getArguments().getInt(parameterMenuID);
            navigationCategory = getArguments().getString(parameterCategory);
        }
        settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
        // Options-menu callbacks run only when setHasOptionsMenu is true, which here holds for
        // "expandable" and "expandableAll".
        if (navigationType.equalsIgnoreCase("expandable")) {
            setHasOptionsMenu(true);
        } else if (navigationType.equalsIgnoreCase("expandableAll")) {
            setHasOptionsMenu(true);
        } else {
            setHasOptionsMenu(false);
        }
        navigationFragmentModel = ViewModelProviders.of(this).get(NavigationFragmentModel.class);
        View root = inflater.inflate(R.layout.fragment_navigation, container, false);
        dm = getResources().getDisplayMetrics();
        //Init Database
        DatabaseHelper myDbHelper = new DatabaseHelper(getContext(), settings.getString("dataPath",""));
        String DB_PATH = settings.getString("dataPath", "");
        myDbHelper.openDataBase();
        // Asks for the background image names of the current event, using event 1 when no eventID
        // is stored.
        animationNames = myDbHelper.getBackgroundGraphics(0,settings.getInt("eventID", 1));
        final ImageView animationView = (ImageView) root.findViewById(R.id.splash_anim_view);
        // Only a parentID of 0 shows the animation. Child menus carry the parent item's id, or -2
        // for "whats-on", so they hide the view.
        if (navigationParentID == 0) {
            if (animationNames.length > 0) {
                try {
                    // One slot per name. A null name leaves its slot null.
                    final Drawable[] mDrawables = new Drawable[animationNames.length];
                    for (int i = 0; i < animationNames.length; i++) {
                        if ( animationNames[i] != null) {
                            // Strips "/uploads/" from the stored name and appends the rest to
                            // dataPath. For example, dataPath "D/" and name "/uploads/a.png" give
                            // the file "D/a.png".
                            File checkImage = new File(
                                    settings.getString("dataPath", "none") + animationNames[i].replace("/uploads/",""));
                            if (checkImage.exists() == true) {
                                mDrawables[i] = Drawable.createFromPath(settings.getString("dataPath", "") + animationNames[i].replace("/uploads/",""));
                            } else {
                                // A missing file is replaced by the bundled bg drawable, so the
                                // frame count still matches animationNames.
                                mDrawables[i] = getResources().getDrawable(R.drawable.bg);
                            }
                        }
                    }
                    // Any exception while building or starting the animation is swallowed, and the
                    // view keeps whatever the layout gave it.
                    Animation mAnimation = new Animation(mDrawables);
                    animationView.setImageDrawable(mAnimation);
                    mAnimation.startTransition(1000, 3000);
                } catch (Exception e) {
                    // background animation is optional
                }
            }
        } else {
            animationView.setVisibility(View.GONE);
        }
        final TextView title = (TextView) root.findViewById(R.id.text_dashboard);
        title.setText(navigationTitle);
        // Colours come from preferences as strings for Color.parseColor, falling back to the
        // colorPrimary resource text. A stored value parseColor can't read throws here.
        title.setTextColor(Color.parseColor(settings.getString("headerColor",getResources().getString(R.color.colorPrimary))));
        subTitle = (TextView) root.findViewById(R.id.text_dashboardSub);
        subTitle.setVisibility(View.GONE);
        logoButton = (ImageButton) root.findViewById(R.id.logo);
        Drawable logo = logoButton.getDrawable();
        // Scales the logo to the full screen width while keeping its aspect ratio. For example, a
        // 1080 px wide screen and a 540 x 200 drawable give mult 2.0, so the button becomes 1080 x
        // 400.
        Float mult =   (float) dm.widthPixels / (float) logo.getIntrinsicWidth();
        logoButton.getLayoutParams().width = dm.widthPixels;
        logoButton.getLayoutParams().height = (int) (logo.getIntrinsicHeight() * mult);
        logoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // A null first element of the bottom banner means this level has no banner, so the title
        // text is used. Otherwise the title is hidden and the second element is taken as a file
        // name under DB_PATH.
        if (myDbHelper.getBottomBanner(navigationParentID)[0] ==  null) {
            logoButton.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.GONE);
            String iName =  myDbHelper.getBottomBanner(navigationParentID)[1];
            try {
                // createFromPath returns null for a missing or undecodable file. The resulting
                // NullPointerException on d lands in the catch below, which shows the title
                // again in place of the banner.
                Drawable d = Drawable.createFromPath(DB_PATH + iName);
                logoButton.setImageDrawable(d);
                logoButton.setVisibility(View.VISIBLE);
                // Fits the banner to the screen width in the same way as the default logo above.
                Float aspectRatio = (float) dm.widthPixels / (float) d.getIntrinsicWidth();
                int newHeight = (int) (d.getIntrinsicHeight() * aspectRatio);
                logoButton.getLayoutParams().width = dm.widthPixels;
                logoButton.getLayoutParams().height = newHeight;
                logoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } catch (Exception e) {
                // banner image missing or unreadable
                title.setVisibility(View.VISIBLE);
                logoButton.setVisibility(View.GONE);
            }
        }
        // The helper is closed here because prepareNavigationData opens and closes its own
        // connection.
        myDbHelper.close();
        // Filled before the layout branch because every branch reads navigationList to build its
        // buttons, grid items or adapter.
        prepareNavigationData();
        // "empty" is the type buttonAction gives to "parent" and "whats-on" children. Inside it,
        // the category string decides between image-backed buttons and a plain list.
        if (navigationType.equalsIgnoreCase("empty")) {
            // Buttons are 90% of the screen wide and a ninth of its height tall. On a 1080 x 1920
            // screen that is 972 x 213 px.
            int btnWidth = (int) (dm.widthPixels * 0.90);
            int btnHeight = dm.heightPixels / 9;
            GridView gridview = (GridView) root.findViewById(R.id.gridview);
            gridview.setVisibility(View.GONE);
            LinearLayout linearLayout = (LinearLayout) root.findViewById(R.id.linear);
            expandableListView = (ExpandableListView) root.findViewById(R.id.expandableListView);
            expandableListView.setVisibility(View.GONE);
            // A category containing ".png" makes each item a Button added to the LinearLayout,
            // with that image as its background.
            if (navigationCategory.contains(".png")) {
                recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
                recyclerView.setVisibility(View.GONE);
                float menuFont = 18;
                // Wider screens get larger text: 18 sp up to 1100 px wide, 24 sp above that.
                if (dm.widthPixels > 1100) {menuFont = 24;}
                for (int i = 0; i < navigationList.size(); i++) {
                    Button button = new Button(getContext());
                    button.setMinWidth(0);
                    button.setMinimumWidth(0);
                    button.setMinHeight(0);
                    button.setMinimumHeight(0);
                    // The left padding is 10% of the screen width, for example 108 px on a 1080 px
                    // screen, which indents the left-aligned title.
                    button.setPadding((int)(dm.widthPixels * 0.1), 0, 10, 0);
                    // The view id equals the list position, matching what the click listener
                    // passes to buttonAction.
                    button.setId(i);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins((int)(dm.widthPixels * 0.05), 5, (int)(dm.widthPixels * 0.05), 5);
                    params.width = btnWidth;
                    params.height = btnHeight;
                    button.setLayoutParams(params);
                    // An item colour is used only when it contains "#". Anything else falls back
                    // to mainColor from preferences.
                    if (navigationList.get(i).getItemColor().contains("#")) {
                        button.setTextColor(Color.parseColor(navigationList.get(i).getItemColor()));
                    } else {
                        button.setTextColor(Color.parseColor(settings.getString("mainColor",getResources().getString(R.color.colorPrimary))));
                    }
                    // The background file is dataPath plus the category. If it can't be loaded, a
                    // category containing "2.png" (for example "menu2.png") selects background2,
                    // and any other category selects background1.
                    Drawable bg = Drawable.createFromPath(settings.getString("dataPath", "") + navigationCategory);
                    if (bg == null) {
                        if (navigationCategory.contains("2.png")) {
                            button.setBackground(getResources().getDrawable(R.drawable.background2));
                        } else {
                            button.setBackground(getResources().getDrawable(R.drawable.background1));
                        }
                    } else {
                        button.setBackground(bg);
                    }
                    // Clearing the transformation method removes any all-caps transformation the
                    // theme applies, so titles appear as stored.
                    button.setTransformationMethod(null );
                    button.setTextSize(menuFont);
                    button.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    button.setText(navigationList.get(i).getItemTitle());
                    // The position is copied into a final field so each listener keeps its own
                    // index instead of the loop variable.
                    final int id_ = i;
                    button.setOnClickListener(new View.OnClickListener() {
                        final int id = id_;
                        @Override
                        public void onClick(View view) {
                            buttonAction(id);
                        }
                    });
                    linearLayout.addView(button);

                }
            } else {
                // No background image for the buttons: show the items as a linear list
                gridview.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
                expandableListView = (ExpandableListView) root.findViewById(R.id.expandableListView);
                expandableListView.setVisibility(View.GONE);
                // A vertical list with divider lines. Its adapter shares navigationList, which
                // prepareNavigationData and the search filter act on.
                recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
                mLinearAdapter = new NavigationLinearAdapter(navigationList, getContext());
                recyclerView.setAdapter(mLinearAdapter);
                // A tap and a long press trigger the same action for the touched position.
                recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(root.getContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        buttonAction(position);
                    }
                    @Override public void onLongItemClick(View view, int position) {
                        buttonAction(position);
                    }
                }));
            }
            return root;
        } else {
            // The grid always shows logoButton and hides the title text, whatever the banner check
            // above decided.
            if (navigationType.equalsIgnoreCase("grid")) {
                logoButton.setVisibility(View.VISIBLE);
                title.setVisibility(View.GONE);
                // Copies twelve fields of each Navigation into a GridMenuItem at the same index,
                // so the adapter position passed to buttonAction matches navigationList.
                menuItems = new GridMenuItem[navigationList.size()];
                for (int i = 0; i < navigationList.size(); i++) {
                    menuItems[i] = new GridMenuItem(navigationList.get(i).getItemTitle(), navigationList.get(i).getMenuItemType(), navigationList.get(i).getItemIconImage(), navigationList.get(i).getAppButtonID(), navigationList.get(i).getReuseIdentifier(), navigationList.get(i).getMenuItemID(), navigationList.get(i).getMapID(), navigationList.get(i).getUserID(), navigationList.get(i).getItemSubTitle(), navigationList.get(i).getAbstractType(), navigationList.get(i).getUserType(), navigationList.get(i).getPageID());
                }
                GridView gridview = (GridView) root.findViewById(R.id.gridview);
                GridMenuItemAdapter adapter = new GridMenuItemAdapter(getContext(), menuItems);
                // Each column gets a quarter of the screen width, for example 270 px on a 1080 px
                // screen.
                gridview.setColumnWidth((dm.widthPixels)/4);
                gridview.setAdapter(adapter);
                gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
                        buttonAction(i);
                    }
                });
                LinearLayout linearLayout = (LinearLayout) root.findViewById(R.id.linear);
                linearLayout.setVisibility(View.GONE);
                recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
                recyclerView.setVisibility(View.GONE);
                expandableListView = (ExpandableListView) root.findViewById(R.id.expandableListView);
                expandableListView.setVisibility(View.GONE);
                return root;
                //Agenda
            } else if (navigationType.equalsIgnoreCase("expandable")) {
                // The agenda layout fills menuItems too, but its list content comes from
                // MyAgendaListDataPump for the current event and category.
                menuItems = new GridMenuItem[navigationList.size()];
                for (int i = 0; i < navigationList.size(); i++) {
                    menuItems[i] = new GridMenuItem(navigationList.get(i).getItemTitle(), navigationList.get(i).getMenuItemType(), navigationList.get(i).getItemIconImage(), navigationList.get(i).getAppButtonID(), navigationList.get(i).getReuseIdentifier(), navigationList.get(i).getMenuItemID(), navigationList.get(i).getMapID(), navigationList.get(i).getUserID(), navigationList.get(i).getItemSubTitle(), navigationList.get(i).getAbstractType(), navigationList.get(i).getUserType(), navigationList.get(i).getPageID());
                }
                expandableListView = (ExpandableListView) root.findViewById(R.id.expandableListView);
                expandableListDetail = MyAgendaListDataPump.getData(settings.getInt("eventID",1), navigationCategory);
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
                    public boolean onChildClick(ExpandableListView parent, View v,
                                                int groupPosition, int childPosition, long id) {
                        // A positive child id opens that page, for example "42" opens PageFragment
                        // with pageID 42. Zero or a negative id opens MyAppointmentFragment with
                        // the same number as pageID, for example "-7" gives pageID -7.
                        if (Integer.parseInt(expandableListDetail.get(
                                expandableListTitle.get(groupPosition)).get(
                                childPosition)) > 0) {
                            Bundle bundle = new Bundle();
                            PageFragment pageFragment = new PageFragment();
                            bundle.putInt("pageID",Integer.parseInt(expandableListDetail.get(
                                    expandableListTitle.get(groupPosition)).get(
                                    childPosition)));
                            pageFragment.setArguments(bundle);
                            getFragmentManager().beginTransaction()
                                    .replace(R.id.nav_host_fragment, pageFragment, "myAgenda")
                                    .addToBackStack("myAgenda")
                                    .commit();
                        } else {
                            Bundle bundle = new Bundle();
                            MyAppointmentFragment appFragment = new MyAppointmentFragment();
                            bundle.putInt("pageID",Integer.parseInt(expandableListDetail.get(
                                    expandableListTitle.get(groupPosition)).get(
                                    childPosition)));
                            appFragment.setArguments(bundle);
                            getFragmentManager().beginTransaction()
                                    .replace(R.id.nav_host_fragment, appFragment, "myAgenda")
                                    .addToBackStack("myAgenda")
                                    .commit();
                        }
                        // Returning false leaves the click unconsumed, so the list's default
                        // child-click handling still runs after the fragment switch.
                        return false;
                    }
                });
                LinearLayout linearLayout = (LinearLayout) root.findViewById(R.id.linear);
                linearLayout.setVisibility(View.GONE);
                recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
                recyclerView.setVisibility(View.GONE);
                GridView gridview = (GridView) root.findViewById(R.id.gridview);
                gridview.setVisibility(View.GONE);
                return root;
                //Search all content
            } else if (navigationType.equalsIgnoreCase("expandableAll")) {
                // The search-all layout adds a subtitle in mainColor and starts from
                // MySearchAllListDataPump results, with the category as the first search text.
                subTitle.setVisibility(View.VISIBLE);
                subTitle.setText("Find below all content of the app. Filter by entering your freesearch text above.");
                subTitle.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
                expandableListView = (ExpandableListView) root.findViewById(R.id.expandableListView);
                expandableListDetail = MySearchAllListDataPump.getData(settings.getInt("eventID",1), navigationCategory, getContext(), -10);
                expandableListTitle = new ArrayList<String>(expandableListDetail.keySet());
                expandableListSearchAllAdapter = new MySearchAllListAdapter(getContext(), expandableListTitle, expandableListDetail);
                expandableListView.setAdapter(expandableListSearchAllAdapter);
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
                    public boolean onChildClick(ExpandableListView parent, View v,
                                                int groupPosition, int childPosition, long id) {
                        Bundle bundle = new Bundle();
                        // Ids of zero or below do nothing. Groups 0 and 1 open PageFragment, group
                        // 2 opens PDFFragment by abstractID, and any later group opens
                        // UserFragment. The groups are taken by their position in
                        // expandableListTitle.
                        if (Integer.parseInt(expandableListDetail.get(
                                expandableListTitle.get(groupPosition)).get(
                                childPosition)) > 0) {
                            if (groupPosition == 0) {
                                PageFragment sessionFragment = new PageFragment();
                                bundle.putInt("pageID", Integer.parseInt(expandableListDetail.get(
                                        expandableListTitle.get(groupPosition)).get(
                                        childPosition)));
                                sessionFragment.setArguments(bundle);
                                getFragmentManager().beginTransaction()
                                        .replace(R.id.nav_host_fragment, sessionFragment, "myDocs")
                                        .addToBackStack("myDocs")
                                        .commit();
                            } else if (groupPosition == 1) {
                                PageFragment sessionFragment = new PageFragment();
                                bundle.putInt("pageID", Integer.parseInt(expandableListDetail.get(
                                        expandableListTitle.get(groupPosition)).get(
                                        childPosition)));
                                sessionFragment.setArguments(bundle);
                                getFragmentManager().beginTransaction()
                                        .replace(R.id.nav_host_fragment, sessionFragment, "myDocs")
                                        .addToBackStack("myDocs")
                                        .commit();
                            } else if (groupPosition == 2) {
                                PDFFragment sessionFragment = new PDFFragment();
                                bundle.putInt("abstractID", Integer.parseInt(expandableListDetail.get(
                                        expandableListTitle.get(groupPosition)).get(
                                        childPosition)));
                                sessionFragment.setArguments(bundle);
                                getFragmentManager().beginTransaction()
                                        .replace(R.id.nav_host_fragment, sessionFragment, "myDocs")
                                        .addToBackStack("myDocs")
                                        .commit();
                            }else {
                                UserFragment sessionFragment = new UserFragment();
                                bundle.putInt("pageID", Integer.parseInt(expandableListDetail.get(
                                        expandableListTitle.get(groupPosition)).get(
                                        childPosition)));
                                sessionFragment.setArguments(bundle);
                                getFragmentManager().beginTransaction()
                                        .replace(R.id.nav_host_fragment, sessionFragment, "myProfiles")
                                        .addToBackStack("myProfiles")
                                        .commit();
                            }
                        }
                        return false;
                    }
                });
                LinearLayout linearLayout = (LinearLayout) root.findViewById(R.id.linear);
                linearLayout.setVisibility(View.GONE);
                recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
                recyclerView.setVisibility(View.GONE);
                GridView gridview = (GridView) root.findViewById(R.id.gridview);
                gridview.setVisibility(View.GONE);
                return root;
                //briefcase
            } else if (navigationType.equalsIgnoreCase("expandableBookmark")) {
                expandableListView = (ExpandableListView) root.findViewById(R.id.expandableListView);
                expandableListDetail = MyBookmarkListDataPump.getData(settings.getInt("eventID",1), navigationCategory);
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
                    public boolean onChildClick(ExpandableListView parent, View v,
                                                int groupPosition, int childPosition, long id) {
                        Bundle bundle = new Bundle();
                        // In bookmarks, group 0 opens the id as an abstract in PDFFragment and
                        // every other group opens UserFragment. Ids of zero or below do nothing.
                        if (Integer.parseInt(expandableListDetail.get(
                                expandableListTitle.get(groupPosition)).get(
                                childPosition)) > 0) {
                            if (groupPosition == 0) {
                                PDFFragment sessionFragment = new PDFFragment();
                                bundle.putInt("abstractID", Integer.parseInt(expandableListDetail.get(
                                        expandableListTitle.get(groupPosition)).get(
                                        childPosition)));
                                sessionFragment.setArguments(bundle);
                                getFragmentManager().beginTransaction()
                                        .replace(R.id.nav_host_fragment, sessionFragment, "myDocs")
                                        .addToBackStack("myDocs")
                                        .commit();
                            } else {
                                UserFragment sessionFragment = new UserFragment();
                                bundle.putInt("pageID", Integer.parseInt(expandableListDetail.get(
                                        expandableListTitle.get(groupPosition)).get(
                                        childPosition)));
                                sessionFragment.setArguments(bundle);
                                getFragmentManager().beginTransaction()
                                        .replace(R.id.nav_host_fragment, sessionFragment, "myProfiles")
                                        .addToBackStack("myProfiles")
                                        .commit();
                            }
                        }
                        return false;
                    }
                });
                LinearLayout linearLayout = (LinearLayout) root.findViewById(R.id.linear);
                linearLayout.setVisibility(View.GONE);
                recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
                recyclerView.setVisibility(View.GONE);
                GridView gridview = (GridView) root.findViewById(R.id.gridview);
                gridview.setVisibility(View.GONE);
                return root;
                //default: side buttons in the linear layout
            } else {
                // The default layout shows logoButton over a row of side buttons in the
                // LinearLayout and hides the title, grid, expandable list and recycler.
                GridView gridview = (GridView) root.findViewById(R.id.gridview);
                gridview.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
                expandableListView = (ExpandableListView) root.findViewById(R.id.expandableListView);
                expandableListView.setVisibility(View.GONE);
                recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
                recyclerView.setVisibility(View.GONE);
                logoButton.setVisibility(View.VISIBLE);
                LinearLayout linearLayout = (LinearLayout) root.findViewById(R.id.linear);
                int btnWidth = 0;
                // Buttons take 39% of the width, or 30% above 1450 px. That gives 421 px on a 1080
                // px screen and 480 px on a 1600 px one. Height is a thirteenth of the screen
                // height, for example 147 px on 1920.
                btnWidth = (int) (dm.widthPixels * 0.39);
                if (dm.widthPixels > 1450) {
                    btnWidth = (int) (dm.widthPixels * 0.30);
                }
                int btnHeight = dm.heightPixels / 13;
                // Text is 13 sp, or 18 sp above 1100 px wide. Icons are a twelfth of the width
                // square, for example 90 x 90 px on 1080.
                float menuFont = 13;
                if (dm.widthPixels > 1100) {menuFont = 18;}
                int iconSize = dm.widthPixels / 12;
                for (int i = 0; i < navigationList.size(); i++) {
                    Button button = new Button(getContext());
                    button.setMinWidth(0);
                    button.setMinimumWidth(0);
                    button.setMinHeight(0);
                    button.setMinimumHeight(0);
                    button.setPadding(10, 0 ,60, 0);
                    button.setId(i);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0,5,0,5);
                    params.width = btnWidth;
                    params.height = btnHeight;
                    params.weight = 1.0f;
                    button.setLayoutParams(params);
                    // Side-button text uses altColor, with sidebutton1 as the starting background
                    // that the block below may replace.
                    button.setTextColor(Color.parseColor(settings.getString("altColor",getResources().getString(R.color.colorPrimary))));
                    button.setBackgroundResource(R.drawable.sidebutton1);
                    // Numeric appButtonIDs above 1 load "sideButton<ID>.png" from dataPath, for
                    // example ID "3" gives dataPath + "sideButton3.png". Otherwise (also for a
                    // non-numeric ID such as "grid") sidebutton1 stays.
                    try {
                        if (Integer.parseInt(navigationList.get(i).getAppButtonID()) > 1) {
                            button.setBackground(Drawable.createFromPath(settings.getString("dataPath", "") + "sideButton"+navigationList.get(i).getAppButtonID()+".png"));
                        }
                    } catch (Exception e) {
                    }
                    button.setTransformationMethod(null );

                    button.setTextSize(menuFont);
                    button.setSingleLine(false);
                    button.setMaxLines(2);
                    button.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    // An icon name longer than three characters is loaded from dataPath with
                    // "/uploads/" removed and drawn left of the title at iconSize. A shorter name
                    // gets a star glyph, three spaces and the title, in the solid icon font from
                    // FontManager. Exceptions here are swallowed, and the button keeps the state
                    // it had before this block.
                    try {
                        if (navigationList.get(i).getItemIconImage().length() > 3) {
                            Drawable bg = Drawable.createFromPath(settings.getString("dataPath", "") + (navigationList.get(i).getItemIconImage()).replace("/uploads/",""));
                            button.setText(navigationList.get(i).getItemTitle());
                            if (bg != null) {
                                bg.setBounds( 0, 0, iconSize, iconSize );
                                button.setCompoundDrawables(bg, null, null, null);
                            }
                        } else {
                            // no icon image: prefix the title with a font icon
                            button.setText(getString(R.string.icon_star_solid) + "   " + navigationList.get(i).getItemTitle());
                            button.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
                        }
                    } catch (Exception e) {}
                    final int id_ = i;
                    button.setOnClickListener(new View.OnClickListener() {
                        final int id = id_;
                        @Override
                        public void onClick(View view) {
                            buttonAction(id);
                        }
                    });
                    linearLayout.addView(button);

                }
                return root;
            }
        }
    }

    /**
     * Dispatches on the item's menu type, using the first matching substring test, and replaces
     * nav_host_fragment with the target. The item's menuItemID is used as both tag and back-stack
     * name. Order matters: "list-users" and "list-chat-users" contain "user", so they must stay
     * above the final "user" branch or user lists would open a single UserFragment. For rows that
     * were "page" in the database, prepareNavigationData has already swapped in the page's own
     * type, for example "session".
     */
    private void buttonAction( Integer i ) {
        Bundle bundle = new Bundle();
        // A parent opens this class again as an "empty" submenu. The submenu's parentID is this
        // item's menuItemID, and its reuseIdentifier becomes the category, so a ".png" value gives
        // image buttons.
        if (navigationList.get(i).getMenuItemType().contains("parent")) {
            NavigationFragment pageFragment = new NavigationFragment();
            bundle.putString("type", "empty");
            bundle.putString("title", navigationList.get(i).getItemTitle());
            bundle.putString("category", navigationList.get(i).getReuseIdentifier());
            bundle.putInt("parentID", navigationList.get(i).getMenuItemID());
            bundle.putInt("menuID", navigationMenuID);
            pageFragment.setArguments(bundle);
            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, pageFragment, navigationList.get(i).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(i).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(i).getMenuItemType().contains("page") || navigationList.get(i).getMenuItemType().equalsIgnoreCase("session")
                || navigationList.get(i).getMenuItemType().contains("sessionQA")
        ) {
            // "sessionQA" is tested first inside this branch because it also satisfies the outer
            // test. It opens SpeakerQuestionFragment with title, subtitle and pageID, while other
            // page-like types open PageFragment.
            if (navigationList.get(i).getMenuItemType().contains("sessionQA")) {
                SpeakerQuestionFragment sessionQAFragment = new SpeakerQuestionFragment();
                bundle.putString("title", navigationList.get(i).getItemTitle());
                bundle.putString("subTitle", navigationList.get(i).getItemSubTitle());
                bundle.putInt("pageID", navigationList.get(i).getPageID());
                sessionQAFragment.setArguments(bundle);
                getFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment, sessionQAFragment, navigationList.get(i).getMenuItemID().toString())
                        .addToBackStack(navigationList.get(i).getMenuItemID().toString())
                        .commit();
            } else {
                PageFragment pageFragment = new PageFragment();
                bundle.putInt("pageID", navigationList.get(i).getPageID());
                pageFragment.setArguments(bundle);
                getFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment, pageFragment, navigationList.get(i).getMenuItemID().toString())
                        .addToBackStack(navigationList.get(i).getMenuItemID().toString())
                        .commit();
            }
        } else if (navigationList.get(i).getMenuItemType().contains("list-chat-users")) {
            // Chat lists take the item's userSort as category and its userType, parsed as an
            // integer, as parentID. userType must therefore be integer text.
            NavigationChatFragment pageFragment = new NavigationChatFragment();
            bundle.putString("type", "empty");
            bundle.putString("title", navigationList.get(i).getItemTitle());
            bundle.putString("category", navigationList.get(i).getUserSort());
            bundle.putInt("parentID", Integer.parseInt(navigationList.get(i).getUserType()));
            bundle.putInt("menuID", navigationMenuID);
            pageFragment.setArguments(bundle);
            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, pageFragment, navigationList.get(i).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(i).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(i).getMenuItemType().contains("external")) {
            // The item's own external link is passed as the URL.
            WebFragment webFragment = new WebFragment();
            bundle.putString("url", navigationList.get(i).getItemExternalLink());
            webFragment.setArguments(bundle);
            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, webFragment, navigationList.get(i).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(i).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(i).getMenuItemType().contains("abstract")) {
            PDFFragment paperFragment = new PDFFragment();
            bundle.putInt("abstractID", navigationList.get(i).getAbstractID());
            paperFragment.setArguments(bundle);
            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, paperFragment, navigationList.get(i).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(i).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(i).getMenuItemType().contains("internal-feedback")) {
            // Builds a CMS URL of the form CMS_URL + "/feedback/view/" + feedbackFormID, with the
            // user token and event key as query parameters. A missing preference puts the literal
            // "none" into the URL.
            WebFragment webFragment = new WebFragment();
            bundle.putString("url", settings.getString("CMS_URL","none") +
                    "/feedback/view/" + navigationList.get(i).getFeedbackFormID().toString() +
                    "?userAPIKey=" + settings.getString("token","none") +
                    "&eventAPIKey=" + settings.getString("eventAPIKey","none"));
            webFragment.setArguments(bundle);
            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, webFragment, navigationList.get(i).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(i).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(i).getMenuItemType().contains("tweetWall")) {
            // Same pattern as feedback, with the "/twitter/feed/" path and the item's twitter
            // settings id.
            WebFragment webFragment = new WebFragment();
            bundle.putString("url",  settings.getString("CMS_URL","none") +
                    "/twitter/feed/" + navigationList.get(i).getTwitterSettingsID().toString() +
                    "?userAPIKey=" + settings.getString("token","none") +
                    "&eventAPIKey=" + settings.getString("eventAPIKey","none"));
            webFragment.setArguments(bundle);
            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, webFragment, navigationList.get(i).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(i).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(i).getMenuItemType().contains("questionWall")) {
            // Same pattern, with the "/questions/wall/" path and the item's question-wall id.
            WebFragment webFragment = new WebFragment();
            bundle.putString("url",  settings.getString("CMS_URL","none") +
                    "/questions/wall/" + navigationList.get(i).getQwID().toString() +
                    "?userAPIKey=" + settings.getString("token","none") +
                    "&eventAPIKey=" + settings.getString("eventAPIKey","none"));
            webFragment.setArguments(bundle);
            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, webFragment, navigationList.get(i).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(i).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(i).getMenuItemType().contains("business")) {
            // The business screen gets the title and, under "subtitle", the item's
            // reuseIdentifier.
            BCFragment bcFragment = new BCFragment();
            bundle.putString("title", navigationList.get(i).getItemTitle());
            bundle.putString("subtitle", navigationList.get(i).getReuseIdentifier());
            bcFragment.setArguments(bundle);
            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, bcFragment, navigationList.get(i).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(i).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(i).getMenuItemType().contains("venue")) {
            // venue items have no action
        } else if (navigationList.get(i).getMenuItemType().contains("map")) {
           // The map fragment gets an empty bundle.
           GoogleMapFragment googleMapFragment = new GoogleMapFragment();
            googleMapFragment.setArguments(bundle);
            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, googleMapFragment, navigationList.get(i).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(i).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(i).getMenuItemType().contains("notifications")) {
            // Notifications receive this item's menuItemID as parentID, with empty type and
            // category strings.
            NavigationNotificationFragment NNF = new NavigationNotificationFragment();
            bundle.putString("type", "");
            bundle.putString("title", navigationList.get(i).getItemTitle());
            bundle.putString("category", "");
            bundle.putInt("parentID", navigationList.get(i).getMenuItemID());
            bundle.putInt("menuID", navigationMenuID);
            NNF.setArguments(bundle);
            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, NNF, navigationList.get(i).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(i).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(i).getMenuItemType().contains("list-documents")) {
            // Document lists receive the item's abstractType as "type" and abstractSort as
            // "category".
            NavigationDocumentFragment NDF = new NavigationDocumentFragment();
            bundle.putString("type", navigationList.get(i).getAbstractType() );
            bundle.putString("title", navigationList.get(i).getItemTitle());
            bundle.putString("category", navigationList.get(i).getAbstractSort());
            bundle.putInt("parentID", navigationList.get(i).getMenuItemID());
            bundle.putInt("menuID", navigationMenuID);
            NDF.setArguments(bundle);
            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, NDF, navigationList.get(i).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(i).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(i).getMenuItemType().contains("list-users")) {
            // An appButtonID containing "grid" picks the grid profile list. Any other value picks
            // the list form, and both get the same arguments.
            if (navigationList.get(i).getAppButtonID().contains("grid")) {
                NavigationProfileGridFragment NPF = new NavigationProfileGridFragment();
                bundle.putString("type", "empty");
                bundle.putString("title", navigationList.get(i).getItemTitle());
                bundle.putString("category", navigationList.get(i).getUserSort());
                bundle.putInt("parentID", Integer.parseInt(navigationList.get(i).getUserType()));
                bundle.putInt("menuID", navigationMenuID);
                NPF.setArguments(bundle);
                getFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment, NPF, navigationList.get(i).getMenuItemID().toString())
                        .addToBackStack(navigationList.get(i).getMenuItemID().toString())
                        .commit();
            } else {
                NavigationProfileFragment NPF = new NavigationProfileFragment();
                bundle.putString("type", "empty");
                bundle.putString("title", navigationList.get(i).getItemTitle());
                bundle.putString("category", navigationList.get(i).getUserSort());
                bundle.putInt("parentID", Integer.parseInt(navigationList.get(i).getUserType()));
                bundle.putInt("menuID", navigationMenuID);
                NPF.setArguments(bundle);
                getFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment, NPF, navigationList.get(i).getMenuItemID().toString())
                        .addToBackStack(navigationList.get(i).getMenuItemID().toString())
                        .commit();
            }
        } else if (navigationList.get(i).getMenuItemType().contains("agenda")) {
            // An agenda opens this class with type "expandable". The item's reuseIdentifier
            // becomes the category that MyAgendaListDataPump receives.
            NavigationFragment pageFragment = new NavigationFragment();
            bundle.putString("type", "expandable");
            bundle.putString("title", navigationList.get(i).getItemTitle());
            bundle.putInt("parentID", navigationList.get(i).getMenuItemID());
            bundle.putString("category", navigationList.get(i).getReuseIdentifier());
            bundle.putInt("menuID", navigationMenuID);
            pageFragment.setArguments(bundle);
            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, pageFragment, navigationList.get(i).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(i).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(i).getMenuItemType().contains("briefcase")) {
            // A briefcase opens this class with type "expandableBookmark", whose data comes from
            // MyBookmarkListDataPump.
            NavigationFragment pageFragment = new NavigationFragment();
            bundle.putString("type", "expandableBookmark");
            bundle.putString("title", navigationList.get(i).getItemTitle());
            bundle.putInt("parentID", navigationList.get(i).getMenuItemID());
            bundle.putString("category", navigationList.get(i).getReuseIdentifier());
            bundle.putInt("menuID", navigationMenuID);
            pageFragment.setArguments(bundle);
            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, pageFragment, navigationList.get(i).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(i).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(i).getMenuItemType().contains("table")) {
            // loadTable fills tableList for this screen's parentID and the stored userID. The
            // first matching page is opened, and with no match pageID 8 is used.
            loadTable();
            PageFragment pageFragment = new PageFragment();
            if (tableList.size() >0) {
                bundle.putInt("pageID", tableList.get(0).getPageID());
            } else {
                bundle.putInt("pageID", 8);
            }
            pageFragment.setArguments(bundle);
            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, pageFragment, navigationList.get(i).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(i).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(i).getMenuItemType().contains("notes")) {
            // Notes receive the item title under the key "type".
            NavigationNotesFragment NNF = new NavigationNotesFragment();
            bundle.putString("type", navigationList.get(i).getItemTitle());
            NNF.setArguments(bundle);
            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, NNF, navigationList.get(i).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(i).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(i).getMenuItemType().contains("profile")) {
            WebFragment webFragment = new WebFragment();
            // The profile edit URL uses the stored userID (0 if missing) followed by a fixed "/1"
            // segment, plus the same token and event key parameters.
            bundle.putString("url",  settings.getString("CMS_URL","none") +
                    "/user/edit-api/" + settings.getInt("userID",0) + "/1" +
                    "?userAPIKey=" + settings.getString("token","none") +
                    "&eventAPIKey=" + settings.getString("eventAPIKey","none"));
            webFragment.setArguments(bundle);
            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, webFragment, navigationList.get(i).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(i).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(i).getMenuItemType().contains("whats-on")) {
            // "whats-on" opens an "empty" submenu with parentID -2 and the reuseIdentifier parsed
            // as the menuID. The child then loads getNavigationItems(-2, that id) and shows no
            // background animation. The reuseIdentifier must be integer text here.
            NavigationFragment pageFragment = new NavigationFragment();
            bundle.putString("type", "empty");
            bundle.putString("title", navigationList.get(i).getItemTitle());
            bundle.putString("category", navigationList.get(i).getReuseIdentifier());
            bundle.putInt("parentID", -2);
            bundle.putInt("menuID", Integer.parseInt(navigationList.get(i).getReuseIdentifier()));
            pageFragment.setArguments(bundle);
            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, pageFragment, navigationList.get(i).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(i).getMenuItemID().toString())
                    .commit();
        } else if (navigationList.get(i).getMenuItemType().contains("sessionode")) {
            // "sessionode" starts the EventSelection activity instead of a fragment, so nothing is
            // added to this fragment manager's back stack.
            Intent ESI = new Intent(getActivity(), EventSelection.class);
            startActivity(ESI);
        } else if (navigationList.get(i).getMenuItemType().contains("user")) {
            // A single user item opens UserFragment, passing the item's userID under "pageID".
            UserFragment userFragment = new UserFragment();
            bundle.putInt("pageID", navigationList.get(i).getUserID());
            userFragment.setArguments(bundle);
            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, userFragment, navigationList.get(i).getMenuItemID().toString())
                    .addToBackStack(navigationList.get(i).getMenuItemID().toString())
                    .commit();
        }
    }

    /**
     * Rebuilds navigationList from getNavigationItems(parentID, menuID). Each row is read at
     * indexes 0 to 50, and three columns are rewritten before a Navigation is created: 7 and 8
     * (subtitles) and 27 (type). Called from onCreateView and when the search text is cleared.
     */
    private void prepareNavigationData() {
        navigationList.clear();
        String myPath = settings.getString("dataPath", "none");
        DatabaseHelper myDbHelper = new DatabaseHelper(getContext(), myPath);
        myDbHelper.openDataBase();
        String[][] navigationItems = myDbHelper.getNavigationItems(navigationParentID, navigationMenuID);
        for(int i=0;i<navigationItems.length;i++) {
           String sub1 = navigationItems[i][7];
           String sub2 = navigationItems[i][8];
           String itemType = navigationItems[i][27];
           // For "page" rows the item type becomes the page's own type from pages column 3. The
           // subtitles can be replaced from pages columns 4 and 18 when flags 14 and 15 are 1.
           // Each lookup runs the same query again and reads row 0, so the page must exist.
           if (navigationItems[i][27].equalsIgnoreCase("page")) {
              itemType = myDbHelper.getPages("SELECT * FROM pages WHERE pageID  = " + navigationItems[i][2] + ";")[0][3];
              if (Integer.parseInt(navigationItems[i][14]) == 1) {
                  sub1 = myDbHelper.getPages("SELECT * FROM pages WHERE pageID  = " + navigationItems[i][2] + ";")[0][4];
              }
              if (Integer.parseInt(navigationItems[i][15]) == 1) {
                 sub2 = myDbHelper.getPages("SELECT * FROM pages WHERE pageID  = " + navigationItems[i][2] + ";")[0][18];
              }
              // With flag 12 set and a page of type "session", the second subtitle gets a time
              // prefix taken from the page's start and end timestamps in columns 11 and 12.
              if (Integer.parseInt(navigationItems[i][12]) == 1 && myDbHelper.getPages("SELECT * FROM pages WHERE pageID  = " + navigationItems[i][2] + ";")[0][3].equalsIgnoreCase("session")) {
                 String fromDateEvent = "";
                 String toDateEvent = "";
                 // Stored values are parsed as "yyyy-MM-dd HH:mm:ss" and shown as "HH:mm". For
                 // example, a value whose time part is 09:30:00 becomes "09:30".
                 SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
                 SimpleDateFormat tm = new SimpleDateFormat("HH:mm", Locale.UK);
                 try {
                    // dt.parse throws java.text.ParseException. When parsing the start fails, the
                    // end is not parsed either and both stay "". The prefix is still added, as " -
                    // " in the default case.
                    fromDateEvent = tm.format(dt.parse(myDbHelper.getPages("SELECT * FROM pages WHERE pageID  = " + navigationItems[i][2] + ";")[0][11]));
                    toDateEvent = tm.format(dt.parse(myDbHelper.getPages("SELECT * FROM pages WHERE pageID  = " + navigationItems[i][2] + ";")[0][12]));
                 } catch (ParseException e) {
                    e.printStackTrace();
                 } catch (java.text.ParseException e) {
                    e.printStackTrace();
                 }
                 // Column 45 selects the form. With start 09:30, end 10:15 and subtitle "Hall A",
                 // "start" gives "09:30 Hall A", "end" gives "10:15 Hall A", and any other value
                 // gives "09:30 - 10:15 Hall A".
                 if (navigationItems[i][45].equalsIgnoreCase("start")) {
                    sub2 = fromDateEvent + " " + sub2;
                 } else if (navigationItems[i][45].equalsIgnoreCase("end")) {
                    sub2 = toDateEvent + " " + sub2;
                 } else {
                    sub2 = fromDateEvent + " - " + toDateEvent + " " + sub2;
                 }
              }
           } else if (navigationItems[i][27].equalsIgnoreCase("abstract")) {
              // Abstract rows can take their subtitles from the abstract with id column 33:
              // abstracts column 2 when flag 35 is 1, and column 1 when flag 36 is 1.
              if (Integer.parseInt(navigationItems[i][35]) == 1) {
                  sub1 = myDbHelper.getPDF("SELECT * FROM abstracts WHERE abstractID  = " + navigationItems[i][33] + ";")[0][2];
              }
              if (Integer.parseInt(navigationItems[i][36]) == 1) {
                  sub2 = myDbHelper.getPDF("SELECT * FROM abstracts WHERE abstractID  = " + navigationItems[i][33] + ";")[0][1];
              }
           }
           // Arguments are positional in column order, with sub1, sub2 and itemType in place of
           // columns 7, 8 and 27. Every column wrapped in Integer.parseInt must hold integer text,
           // or building the row throws.
           Navigation n1 = new Navigation(
                   Integer.parseInt(navigationItems[i][0]),
                   Integer.parseInt(navigationItems[i][1]),
                   Integer.parseInt(navigationItems[i][2]),
                   Integer.parseInt(navigationItems[i][3]),
                   Integer.parseInt(navigationItems[i][4]),
                   navigationItems[i][5],
                   navigationItems[i][6],
                   sub1,
                   sub2,
                   navigationItems[i][9],
                   navigationItems[i][10],
                   navigationItems[i][11],
                   Integer.parseInt(navigationItems[i][12]),
                   Integer.parseInt(navigationItems[i][13]),
                   Integer.parseInt(navigationItems[i][14]),
                   Integer.parseInt(navigationItems[i][15]),
                   Integer.parseInt(navigationItems[i][16]),
                   Integer.parseInt(navigationItems[i][17]),
                   Integer.parseInt(navigationItems[i][18]),
                   Integer.parseInt(navigationItems[i][19]),
                   Integer.parseInt(navigationItems[i][20]),
                   Integer.parseInt(navigationItems[i][21]),
                   Integer.parseInt(navigationItems[i][22]),
                   Integer.parseInt(navigationItems[i][23]),
                   Integer.parseInt(navigationItems[i][24]),
                   navigationItems[i][25],
                   navigationItems[i][26],
                   itemType,
                   Integer.parseInt(navigationItems[i][28]),
                   navigationItems[i][29], navigationItems[i][30], navigationItems[i][31], navigationItems[i][32],
                   Integer.parseInt(navigationItems[i][33]), Integer.parseInt(navigationItems[i][34]), Integer.parseInt(navigationItems[i][35]), Integer.parseInt(navigationItems[i][36]), Integer.parseInt(navigationItems[i][37]), navigationItems[i][38],
                   Integer.parseInt(navigationItems[i][39]),
                   navigationItems[i][40], navigationItems[i][41], navigationItems[i][42], Integer.parseInt(navigationItems[i][43]), navigationItems[i][44], navigationItems[i][45],
                   Integer.parseInt(navigationItems[i][46]), Integer.parseInt(navigationItems[i][47]), Integer.parseInt(navigationItems[i][48]), navigationItems[i][49], navigationItems[i][50]
           );
           navigationList.add(n1);
       }
       myDbHelper.close();
       // During onCreateView the adapter doesn't exist yet, so nothing happens. After a cleared
       // search it redraws the recycler with the rebuilt list.
       if (mLinearAdapter != null) {mLinearAdapter.notifyDataSetChanged();}
    }

    /**
     * Every branch inflates menu_main and then adjusts its items. "empty" and "expandableAll" show
     * search as an always-visible collapsible action view with this class as listener.
     * "expandable" hides search and uses the new-note item to add an appointment.
     */
    @Override // Searchview related functions & setup
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (navigationType.equalsIgnoreCase("empty")) {
            inflater.inflate(R.menu.menu_main, menu);
            MenuItem searchItem = menu.findItem(R.id.action_search);
            MenuItemCompat.setShowAsAction(searchItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
            SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
            searchView.setOnQueryTextListener(this);
            super.onCreateOptionsMenu(menu, inflater);
        } else if (navigationType.equalsIgnoreCase("expandable")) {
            inflater.inflate(R.menu.menu_main, menu);
            menu.findItem(R.id.action_search).setVisible(false);
            MenuItem newNoteItem = menu.findItem(R.id.action_newNote);
            newNoteItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    Bundle bundle = new Bundle();
                    MyAppointmentFragment appFragment = new MyAppointmentFragment();
                    // Opens MyAppointmentFragment with pageID 0. This is the fragment the agenda
                    // list opens for ids of zero or below.
                    bundle.putInt("pageID",0);
                    appFragment.setArguments(bundle);
                    getFragmentManager().beginTransaction()
                            .replace(R.id.nav_host_fragment, appFragment, "myAppoint")
                            .addToBackStack("myAppoint")
                            .commit();
                    return true;
                }
            });
            menu.findItem(R.id.action_sendNote).setVisible(false);
            super.onCreateOptionsMenu(menu, inflater);
        } else if (navigationType.equalsIgnoreCase("expandableAll")) {
            inflater.inflate(R.menu.menu_main, menu);
            MenuItem searchItem = menu.findItem(R.id.action_search);
            MenuItemCompat.setShowAsAction(searchItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
            SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
            searchView.setOnQueryTextListener(this);
            // Search-all has no use for the note items, so both are hidden.
            menu.findItem(R.id.action_newNote).setVisible(false);
            menu.findItem(R.id.action_sendNote).setVisible(false);
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    /**
     * Collects the pages attached to menu items under this screen's parentID that the stored user
     * (0 if none) is linked to through attendiesToPages. Every row becomes a Page, but
     * buttonAction reads only the first.
     */
    private void loadTable() {
        tableList.clear();
        String myPath = settings.getString("dataPath", "none");
        DatabaseHelper myDbHelper = new DatabaseHelper(getContext(), myPath);
        myDbHelper.openDataBase();
        String whereStatement = "SELECT a.* FROM pages a INNER JOIN menuItems b ON a.pageID = b.pageID INNER JOIN attendiesToPages c ON a.pageID = c.pageID  WHERE b.parentID =  " + navigationParentID + " AND c.userID = " + settings.getInt("userID",0) + ";";

        String[][] pages  = myDbHelper.getPages(whereStatement);
        for(int i=0;i<pages.length;i++) {
            String pageContent = pages[i][18];
            // Session pages with flag column 30 set get a time prefix on their content (column
            // 18). Column 31 picks "start", "end" or the range, and ": " separates it, for example
            // "09:30 - 10:15: Keynote". A failed parse leaves both times empty.
            if (pages[i][3].equalsIgnoreCase("session")) {
                if (Integer.parseInt(pages[i][30]) == 1) {
                   String fromDateEvent = "";
                   String toDateEvent = "";
                   SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
                   SimpleDateFormat tm = new SimpleDateFormat("HH:mm", Locale.UK);
                   try {
                      fromDateEvent = tm.format(dt.parse(pages[i][11]));
                      toDateEvent = tm.format(dt.parse(pages[i][12]));
                   } catch (ParseException e) {
                      e.printStackTrace();
                   } catch (java.text.ParseException e) {
                      e.printStackTrace();
                   }
                   if (pages[i][31].equalsIgnoreCase("start")) {
                       pageContent = fromDateEvent + ": " + pageContent;
                   } else if (pages[i][31].equalsIgnoreCase("end")) {
                       pageContent = toDateEvent + ": " + pageContent;
                   } else {
                       pageContent = fromDateEvent + " - " + toDateEvent + ": " + pageContent;
                   }
                }
            }
            // The 34 columns (0 to 33) are passed in order, with pageContent in place of column
            // 18. Numeric columns must parse as integers.
            Page nextPage = new Page(
                    Integer.parseInt(pages[i][0]),
                    pages[i][1],
                    pages[i][2],
                    pages[i][3],
                    pages[i][4],
                    pages[i][5],
                    pages[i][6],
                    Integer.parseInt(pages[i][7]),
                    Integer.parseInt(pages[i][8]),
                    Integer.parseInt(pages[i][9]),
                    Integer.parseInt(pages[i][10]),
                    pages[i][11],
                    pages[i][12],
                    Integer.parseInt(pages[i][13]),
                    Integer.parseInt(pages[i][14]),
                    Integer.parseInt(pages[i][15]),
                    Integer.parseInt(pages[i][16]),
                    pages[i][17],
                    pageContent,
                    pages[i][19],
                    pages[i][20],
                    Integer.parseInt(pages[i][21]),
                    pages[i][22],
                    Integer.parseInt(pages[i][23]), Integer.parseInt(pages[i][24]),
                    pages[i][25],
                    pages[i][26],
                    pages[i][27], pages[i][28], pages[i][29], Integer.parseInt(pages[i][30]), pages[i][31], pages[i][32], Integer.parseInt(pages[i][33]));
            tableList.add(nextPage);
        }
        myDbHelper.close();
    }

    /**
     * Submitting is consumed without extra work, because the results already follow each text
     * change.
     */
    @Override
    public boolean onQueryTextSubmit(String s) {
        return true;
    }

    /**
     * For "empty", blank text rebuilds navigationList from the database and returns false. Any
     * other text keeps items whose title, subtitle, type or reuseIdentifier contains it, ignoring
     * case, so "key" matches the title "Keynote". The matches go to the adapter through setFilter,
     * and navigationList is left as it was.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        if (navigationType.equalsIgnoreCase("empty")) {
           if (query == null || query.trim().isEmpty()) {
                prepareNavigationData();
                mLinearAdapter.notifyDataSetChanged();
                return false;
           }
           String lowerQuery = query.toLowerCase();
           ArrayList<Navigation> filteredModeList = new ArrayList<>();
           for (Navigation navigation : navigationList) {
                String itemTitle = navigation.getItemTitle().toLowerCase();
                String itemSubTitle = navigation.getItemSubTitle().toLowerCase();
                String itemType = navigation.getMenuItemType().toLowerCase();
                String reuseIdentifier = navigation.getReuseIdentifier().toLowerCase();
                if (!itemTitle.contains(lowerQuery) && !itemSubTitle.contains(lowerQuery) && !itemType.contains(lowerQuery) && !reuseIdentifier.contains(lowerQuery)) {
                    continue;
                }
                filteredModeList.add(navigation);
           }
           mLinearAdapter.setFilter(filteredModeList);
        } else if (navigationType.equalsIgnoreCase("expandableAll")) {
            // Search-all queries need at least two characters: "a" changes nothing, while "ab"
            // reruns MySearchAllListDataPump and installs a new adapter. Shorter text keeps the
            // last results.
            if (query.length() > 1) {
                expandableListDetail = MySearchAllListDataPump.getData(settings.getInt("eventID",1), query, getContext(), -10);
                expandableListTitle = new ArrayList<String>(expandableListDetail.keySet());
                expandableListSearchAllAdapter = new MySearchAllListAdapter(getContext(), expandableListTitle, expandableListDetail);
                expandableListView.setAdapter(expandableListSearchAllAdapter);
                expandableListSearchAllAdapter.notifyDataSetChanged();
            }
        }
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem menuItem) {
        // Collapsing the search view hands the unfiltered navigationList back to the recycler
        // adapter.
        mLinearAdapter.setFilter(navigationList);
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem menuItem) {
        // Returning true lets the search action view expand.
        return true;
    }

    /**
     * Callback contract for a host that receives a Uri from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
