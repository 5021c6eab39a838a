/*
 * Hosts a bottom navigation bar whose tabs are filled from a local database and swaps fragments
 * into one container as tabs are chosen. A tab press multiplies the tab number by the stored
 * eventID to get a menu ID. prepareNavigationData loads that menu's rows into navigationList, and
 * buttonAction picks a fragment from the list size and the first item's type. addFragment commits
 * the fragment, first clearing the back stack for tags containing "_top". onPrepareOptionsMenu
 * shows, titles and badges the tabs, and onBackPressed updates preferences before popping or
 * returning to the first tab; all of them read the "releaseInfo" preferences.
 */
package com.melrimex.allergan;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ParseException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melrimex.allergan.helper.Chat.RoosterConnectionService;
import com.melrimex.allergan.helper.DatabaseHelper;
import com.melrimex.allergan.models.Navigation;
import com.melrimex.allergan.ui.NavigationDocumentFragment.NavigationDocumentFragment;
import com.melrimex.allergan.ui.NavigationFragment.NavigationFragment;
import com.melrimex.allergan.ui.NavigationNotesFragment.NavigationNotesFragment;
import com.melrimex.allergan.ui.NavigationNotificationFragment.NavigationNotificationFragment;
import com.melrimex.allergan.ui.NavigationProfileFragment.NavigationProfileFragment;
import com.melrimex.allergan.ui.PDFFragment.PDFFragment;
import com.melrimex.allergan.ui.PageFragment.PageFragment;
import com.melrimex.allergan.ui.UserFragment.UserFragment;
import com.melrimex.allergan.ui.WebFragment.WebFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class MainActivity extends AppCompatActivity{
    /**
     * Most recently built fragment; each routing branch overwrites it before handing it to
     * addFragment, so it holds only the latest one.
     */
    Fragment fragment;
    ActionBar toolbar;
    int menuID = 0;
    /**
     * Opened in onCreate; every other method reads colours, IDs, keys and the data path from it,
     * so none of them may run before onCreate sets it.
     */
    SharedPreferences settings;
    /**
     * Rebuilt from scratch by prepareNavigationData on every buttonAction call; buttonAction only
     * looks at its size and its first element.
     */
    private ArrayList<Navigation> navigationList = new ArrayList<Navigation>();
    /**
     * The bottom bar whose items navigation_1 to navigation_5 map to menu IDs and whose fourth
     * item carries the notification badge.
     */
    BottomNavigationView navView;

    DisplayMetrics dm;

    TextView notificationCount;
    /**
     * Tag for the log lines about starting the chat connection service.
     */
    private static final String TAG = "Rooster Service Login";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must be assigned before the toolbar colour below, which already reads it.
        settings = getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
        navView = findViewById(R.id.nav_view);

        toolbar = getSupportActionBar();
        // mainColor is a stored colour string, falling back to the colorPrimary resource string;
        // Color.parseColor throws IllegalArgumentException if the value is not a colour form such
        // as #RRGGBB.
        toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary)))));
        toolbar.setTitle(getString(R.string.app_name));
        // setDisplayOptions replaces all display flags with only the custom flag; the next line
        // then turns home-as-up back on.
        toolbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        toolbar.setDisplayHomeAsUpEnabled(true);

        // The menuFragment extra selects a deep-link target below; it is null when the activity is
        // started without it. ID defaults to 0 when absent.
        String menuID = getIntent().getStringExtra("menuFragment");
        Integer ID = getIntent().getIntExtra("ID", 0);

        // The chat service is only considered when the stored chat ID contains a fixed host name;
        // the default "no" never matches, so no service is started for users without a chat ID.
        if (settings.getString("chatIDComplete", "no").contains("messaging.example")) {
            if (!isServiceRunning(RoosterConnectionService.class)) {
                // Start the connection service if it isn't already running
                Log.d(TAG, "Rooster service NOT running. Starting Service");
                try {
                    // The empty catch lets onCreate carry on if the platform refuses to start the
                    // service, for example when the app is not allowed to start a background
                    // service.
                    startService(new Intent(this, RoosterConnectionService.class));
                } catch (Exception e) {
                }
            } else {
                Log.d(TAG, "Rooster service already running. Starting contact list activity");
                RoosterConnectionService.getState();
            }
        }

        // Each tab maps to its position times eventID; for eventID 3, tab 2 gives menu ID 6, and
        // with the default eventID 1 the tabs give 1 to 5.
        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                Bundle bundle = new Bundle();
                // The title is cleared before the new fragment loads, so the previous tab's title
                // does not linger.
                toolbar.setTitle("");
                toolbar.setDisplayHomeAsUpEnabled(true);
                toolbar.setDisplayShowHomeEnabled(true);
                switch (item.getItemId()) {
                    case R.id.navigation_1:
                        buttonAction(1 * settings.getInt("eventID", 1));
                        break;
                    case R.id.navigation_2:
                        buttonAction(2 * settings.getInt("eventID", 1));
                        break;
                    case R.id.navigation_3:
                        buttonAction(3 * settings.getInt("eventID", 1));
                        break;
                    case R.id.navigation_4:
                        buttonAction(4 * settings.getInt("eventID", 1));
                        break;
                    case R.id.navigation_5:
                        buttonAction(5 * settings.getInt("eventID", 1));
                        break;
                }
                // Returning true marks the tapped item as selected in the bar.
                return true;

            }
        });

        // Deep-link path: tab 1's content is loaded first with a "_top" tag, which clears the back
        // stack, and the requested fragment is then added above it with a plain tag, so back
        // returns to tab 1.
        if (menuID != null) {
            buttonAction(1 * settings.getInt("eventID", 1));
            Bundle bundle = new Bundle();
            if (menuID.equals("user")) {
                fragment = new UserFragment();
                // UserFragment receives the ID under the pageID key, just as PageFragment does.
                bundle.putInt("pageID", ID);
                fragment.setArguments(bundle);
                addFragment(fragment, true, "user");

            } else if (menuID.equals("page")) {
                fragment = new PageFragment();
                bundle.putInt("pageID", ID);
                fragment.setArguments(bundle);
                addFragment(fragment, true, "page");

            } else if (menuID.equals("feedback")) {
                fragment = new WebFragment();
                // The URL joins CMS_URL, the feedback form ID and the user token and event key as
                // query parameters; with ID 7 the path ends in /feedback/view/7. Any missing
                // preference is written in as the word none.
                bundle.putString("url", settings.getString("CMS_URL", "none") + "/feedback/view/" + ID.toString() + "?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none"));
                fragment.setArguments(bundle);
                addFragment(fragment,true, "feedback");
            }
        } else {
            // Without a deep-link extra, only tab 1's content is shown.
            buttonAction(1 * settings.getInt("eventID", 1));
        }
    }

    /**
     * Loads the rows for menuID and routes to a fragment: several rows open a grid
     * NavigationFragment for the whole menu, and a single row opens the fragment for its type.
     */
    private void buttonAction (Integer menuID) {
        prepareNavigationData(menuID);

        Bundle bundle = new Bundle();
        if (navigationList.size() > 1) {
            fragment = new NavigationFragment();
            bundle.putString("type", "grid");
            bundle.putString("title", "");
            bundle.putString("category", "");
            // parentID 0 is the top level of the menu, the same parent 0 that
            // prepareNavigationData queries.
            bundle.putInt("parentID", 0);
            bundle.putInt("menuID", menuID);
                fragment.setArguments(bundle);
                // The "_top" suffix makes addFragment empty the back stack first, so switching
                // tabs never stacks one tab's screens on another's.
                addFragment(fragment, true, "parent_top");

        } else if (!navigationList.isEmpty()) {
            // This branch expects exactly one navigation item; with none, nothing is loaded.
            // Matching uses contains() and the first match wins, so order matters. Any type
            // containing "page" is taken here, and "list-chat-users" and "list-users" must stay
            // ahead of the plain "user" check, which would match them too.
            if (navigationList.get(0).getMenuItemType().contains("page") || navigationList.get(0).getMenuItemType().equalsIgnoreCase("session")) {
                // Session pages open in PageFragment as well, using the page ID from column 2 of
                // the row.
                fragment = new PageFragment();
                bundle.putInt("pageID", navigationList.get(0).getPageID());
                fragment.setArguments(bundle);
                addFragment(fragment, true, "page_top");

            } else if (navigationList.get(0).getMenuItemType().contains("list-chat-users")) {

            } else if (navigationList.get(0).getMenuItemType().contains("external")) {
                // External items show the row's own link in a WebFragment.
                fragment = new WebFragment();
                bundle.putString("url", navigationList.get(0).getItemExternalLink());
                fragment.setArguments(bundle);
                fragment.setArguments(bundle);
                addFragment(fragment, true, "web_top");

            } else if (navigationList.get(0).getMenuItemType().contains("abstract")) {
                // Abstract items open PDFFragment with the row's abstract ID.
                fragment = new PDFFragment();
                bundle.putInt("abstractID", navigationList.get(0).getAbstractID());
                fragment.setArguments(bundle);
                addFragment(fragment, true, "abstract_top");

            } else if (navigationList.get(0).getMenuItemType().contains("internal-feedback")) {
                fragment = new WebFragment();
                // Same URL form as the deep-link feedback path, but the form ID comes from the
                // navigation row.
                bundle.putString("url", settings.getString("CMS_URL", "none") + "/feedback/view/" + navigationList.get(0).getFeedbackFormID().toString() + "?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none"));
                fragment.setArguments(bundle);
                addFragment(fragment, true, "feedback_top");

            } else if (navigationList.get(0).getMenuItemType().contains("tweetWall")) {
                fragment = new WebFragment();
                // Tweet wall items load the CMS twitter feed page for the row's settings ID, with
                // the same two key parameters.
                bundle.putString("url", settings.getString("CMS_URL", "none") + "/twitter/feed/" + navigationList.get(0).getTwitterSettingsID().toString() + "?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none"));
                fragment.setArguments(bundle);
                addFragment(fragment, true, "tweetwall_top");

            } else if (navigationList.get(0).getMenuItemType().contains("questionWall")) {
                fragment = new WebFragment();
                // Question wall items load the CMS questions wall page for the row's wall ID.
                bundle.putString("url", settings.getString("CMS_URL", "none") + "/questions/wall/" + navigationList.get(0).getQwID().toString() + "?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none"));
                fragment.setArguments(bundle);
                addFragment(fragment, true, "qw_top");

            } else if (navigationList.get(0).getMenuItemType().contains("business") || navigationList.get(0).getMenuItemType().contains("venue") || navigationList.get(0).getMenuItemType().contains("map")) {

            } else if (navigationList.get(0).getMenuItemType().contains("notes")) {
                // The notes fragment receives the item title under the type key.
                fragment = new NavigationNotesFragment();
                bundle.putString("type", navigationList.get(0).getItemTitle());
                fragment.setArguments(bundle);
                addFragment(fragment, true, "notes_top");

            } else if (navigationList.get(0).getMenuItemType().contains("notifications")) {
                // Opening notifications stores the current notification count, so
                // onPrepareOptionsMenu shows the badge again only once the database holds more
                // rows than were seen here.
                DatabaseHelper dbHelper = new DatabaseHelper(this, settings.getString("dataPath", "none"));
                dbHelper.openDataBase();
                SharedPreferences.Editor editor = settings.edit();
                // Example: with 5 notifications, 5 is stored; the badge comes back later only if
                // the database then returns 6 or more.
                editor.putInt("notificationCount", dbHelper.getNotificationsAll(settings.getInt("eventID", 1), settings.getInt("userID", 0)).length);
                editor.commit();
                dbHelper.close();
                // The badge is always removed from the fourth tab, whichever tab routed to
                // notifications.
                BottomNavigationItemView itemView = navView.findViewById(R.id.navigation_4);
                removeBadge(itemView);
                fragment = new NavigationNotificationFragment();
                bundle.putString("type", "");
                bundle.putString("title", navigationList.get(0).getItemTitle());
                bundle.putString("category", "");
                // The row's menu item ID is passed as the parent, so the fragment can look up its
                // children.
                bundle.putInt("parentID", navigationList.get(0).getMenuItemID());
                bundle.putInt("menuID", menuID);
                fragment.setArguments(bundle);
                addFragment(fragment, true, "notifications_top");

            } else if (navigationList.get(0).getMenuItemType().contains("list-documents")) {
                fragment = new NavigationDocumentFragment();
                // Documents use the row's abstract type and sort as type and category; note the
                // tag is "page_top", the same as page items.
                bundle.putString("type", navigationList.get(0).getAbstractType());
                bundle.putString("title", navigationList.get(0).getItemTitle());
                bundle.putString("category", navigationList.get(0).getAbstractSort());
                bundle.putInt("parentID", navigationList.get(0).getMenuItemID());
                bundle.putInt("menuID", menuID);
                fragment.setArguments(bundle);
                addFragment(fragment, true, "page_top");

            } else if (navigationList.get(0).getMenuItemType().contains("list-users")) {
                fragment = new NavigationProfileFragment();
                bundle.putString("type", "empty");
                bundle.putString("title", navigationList.get(0).getItemTitle());
                bundle.putString("category", navigationList.get(0).getUserSort());
                // userType must be a numeric string; parseInt throws NumberFormatException
                // otherwise and no fragment is added.
                bundle.putInt("parentID", Integer.parseInt(navigationList.get(0).getUserType()));
                bundle.putInt("menuID", menuID);
                fragment.setArguments(bundle);
                addFragment(fragment, true, "listusers_top");

            } else if (navigationList.get(0).getMenuItemType().contains("agenda")) {
                fragment = new NavigationFragment();
                // Agenda uses the expandable NavigationFragment, with the row's reuse identifier
                // passed as the category.
                bundle.putString("type", "expandable");
                bundle.putString("title", navigationList.get(0).getItemTitle());
                bundle.putInt("parentID", navigationList.get(0).getMenuItemID());
                bundle.putString("category", navigationList.get(0).getReuseIdentifier());
                bundle.putInt("menuID", menuID);
                fragment.setArguments(bundle);
                addFragment(fragment, true, "agenda_top");

            } else if (navigationList.get(0).getMenuItemType().contains("briefcase") || navigationList.get(0).getMenuItemType().contains("table")) {

            } else if (navigationList.get(0).getMenuItemType().contains("profile")) {
                fragment = new WebFragment();
                // Opens the CMS profile edit page for the stored userID, which is 0 when none is
                // saved.
                bundle.putString("url", settings.getString("CMS_URL", "none") + "/user/edit-api/" + settings.getInt("userID", 0) + "/1?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none"));
                fragment.setArguments(bundle);
                addFragment(fragment, true, "profile_top");

            } else if (navigationList.get(0).getMenuItemType().contains("whats-on")) {

            } else if (navigationList.get(0).getMenuItemType().contains("sessionode")) {

            } else if (navigationList.get(0).getMenuItemType().contains("user")) {
                // Reached only for types that matched none of the checks above; the user ID is
                // again passed under pageID.
                fragment = new UserFragment();
                bundle.putInt("pageID", navigationList.get(0).getUserID());
                fragment.setArguments(bundle);
                addFragment(fragment, true, "user_top");

            }
        }
    }

    // Add Fragment
    public void addFragment(Fragment fragment, boolean addToBackStack, String tag) {
        // Fragments are added rather than replaced, so earlier fragments remain in
        // nav_host_fragment until their back stack entries are popped.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Check if this is for top level if it is remove all backstacks
        if (tag.contains("_top")) {
            // Popping with a null name and the inclusive flag queues removal of every entry; it is
            // queued before this transaction, so the old stack is gone before the new fragment is
            // added.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        if (addToBackStack) {
            // Even top-level fragments get an entry, so after a tab press the back stack count is
            // 1, which onBackPressed relies on.
            transaction.addToBackStack(tag);
        }
        transaction.add(R.id.nav_host_fragment, fragment, tag);
        // Allows the commit after the state is saved, such as from a late tab callback; the change
        // may then be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Single-method callback type carrying a Uri.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, but returning true keeps the options menu lifecycle running, and
        // onPrepareOptionsMenu is where the bottom bar is configured.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search item does nothing; any other item, including the up arrow, acts as back.
        if (item.getItemId() == R.id.action_search) {

        } else {
            onBackPressed();
        }
        return true;
    }

    /**
     * Compares the class name against every running service the system reports; from Android 8.0
     * the system only reports the caller's own services, which is enough for this check.
     */
    private boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Menu nav_Menu = navView.getMenu();
        // Window bar colour setters need API 21, hence the guard; the bottom bar gets the same
        // mainColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            navView.setBackgroundColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            getWindow().setNavigationBarColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            getWindow().setStatusBarColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        }
        DatabaseHelper databaseHelper = new DatabaseHelper(MainActivity.this, settings.getString("dataPath", "none"));
        databaseHelper.openDataBase();
        // Each menu row's column 1 is its tab title; the row count decides how many tabs are
        // shown.
        String[][] menus = databaseHelper.getMenus(0, settings.getInt("eventID", 1));
        databaseHelper.close();

        // With no menu row the first tab keeps its own title. With more than four menus, four tabs
        // are shown, the fifth is hidden, and the badge is always added. With exactly four, the
        // badge depends on the notification count.
        if (menus.length > 4) {
            nav_Menu.findItem(R.id.navigation_1).setVisible(true);
            nav_Menu.findItem(R.id.navigation_2).setVisible(true);
            nav_Menu.findItem(R.id.navigation_3).setVisible(true);
            nav_Menu.findItem(R.id.navigation_4).setVisible(true);
            nav_Menu.findItem(R.id.navigation_5).setVisible(false);
            nav_Menu.findItem(R.id.navigation_1).setTitle(menus[0][1]);
            nav_Menu.findItem(R.id.navigation_2).setTitle(menus[1][1]);
            nav_Menu.findItem(R.id.navigation_3).setTitle(menus[2][1]);
            nav_Menu.findItem(R.id.navigation_4).setTitle(menus[3][1]);
            // Here the badge is added with empty text, so it shows only as a marker.
            BottomNavigationItemView itemView = navView.findViewById(R.id.navigation_4);
            addBadge(itemView, "");

        } else if (menus.length > 3) {
            nav_Menu.findItem(R.id.navigation_1).setVisible(true);
            nav_Menu.findItem(R.id.navigation_2).setVisible(true);
            nav_Menu.findItem(R.id.navigation_3).setVisible(true);
            nav_Menu.findItem(R.id.navigation_4).setVisible(true);
            nav_Menu.findItem(R.id.navigation_5).setVisible(false);
            nav_Menu.findItem(R.id.navigation_1).setTitle(menus[0][1]);
            nav_Menu.findItem(R.id.navigation_2).setTitle(menus[1][1]);
            nav_Menu.findItem(R.id.navigation_3).setTitle(menus[2][1]);
            nav_Menu.findItem(R.id.navigation_4).setTitle(menus[3][1]);
            // Compares the count saved when notifications were last opened with the current total;
            // for 5 saved and 7 now the badge shows, and for 7 now and 7 saved it is removed.
            DatabaseHelper dbHelper = new DatabaseHelper(MainActivity.this, settings.getString("dataPath", "none"));
            dbHelper.openDataBase();
            BottomNavigationItemView itemView = navView.findViewById(R.id.navigation_4);
            if (settings.getInt("notificationCount", 0) < dbHelper.getNotificationsAll(settings.getInt("eventID", 1), settings.getInt("userID", 0)).length) {
                addBadge(itemView, "");
            } else {
                removeBadge(itemView);
            }
            dbHelper.close();

        } else if (menus.length > 2) {
            nav_Menu.findItem(R.id.navigation_1).setVisible(true);
            nav_Menu.findItem(R.id.navigation_2).setVisible(true);
            nav_Menu.findItem(R.id.navigation_3).setVisible(true);
            // With three menus, tabs 4 and 5 are hidden, and so is the badge's host.
            nav_Menu.findItem(R.id.navigation_4).setVisible(false);
            nav_Menu.findItem(R.id.navigation_5).setVisible(false);
            nav_Menu.findItem(R.id.navigation_1).setTitle(menus[0][1]);
            nav_Menu.findItem(R.id.navigation_2).setTitle(menus[1][1]);
            nav_Menu.findItem(R.id.navigation_3).setTitle(menus[2][1]);
        } else if (menus.length > 1) {
            nav_Menu.findItem(R.id.navigation_1).setVisible(true);
            nav_Menu.findItem(R.id.navigation_2).setVisible(true);
            nav_Menu.findItem(R.id.navigation_3).setVisible(false);
            nav_Menu.findItem(R.id.navigation_4).setVisible(false);
            nav_Menu.findItem(R.id.navigation_5).setVisible(false);
            nav_Menu.findItem(R.id.navigation_1).setTitle(menus[0][1]);
            nav_Menu.findItem(R.id.navigation_2).setTitle(menus[1][1]);
        } else {
            nav_Menu.findItem(R.id.navigation_1).setVisible(true);
            nav_Menu.findItem(R.id.navigation_2).setVisible(false);
            nav_Menu.findItem(R.id.navigation_3).setVisible(false);
            nav_Menu.findItem(R.id.navigation_4).setVisible(false);
            nav_Menu.findItem(R.id.navigation_5).setVisible(false);
            if (menus.length > 0) {
                nav_Menu.findItem(R.id.navigation_1).setTitle(menus[0][1]);
            }
        }

        return true;
    }

    /**
     * Sets the text on an existing badge if the item already holds one; otherwise inflates
     * badge_view and adds it.
     */
    private void addBadge(BottomNavigationItemView itemView, String value) {
        TextView existing = itemView.findViewById(R.id.cart_badge);
        if (existing != null) {
            existing.setText(value);
            return;
        }

        // itemView is passed as the parent so the badge gets layout params suited to it, with
        // attachToRoot false because addView below attaches it.
        View badge = LayoutInflater.from(this).inflate(R.layout.badge_view,  itemView, false);

        TextView text = badge.findViewById(R.id.cart_badge);

        text.setText(value);

        // A new badge view is added only when the item does not already hold one.
        itemView.addView(badge);
    }

    /**
     * Finds the badge's TextView, climbs parents until reaching the direct child of itemView (the
     * inflated badge root) and removes that whole view; with no badge present nothing happens.
     */
    private void removeBadge(BottomNavigationItemView itemView) {
        View badge = itemView.findViewById(R.id.cart_badge);
        while (badge != null && badge.getParent() != itemView) {
            badge = (View) badge.getParent();
        }
        if (badge != null) {
            itemView.removeView(badge);
        }
    }

    /**
     * Replaces navigationList with one Navigation per row that getNavigationItems returns for
     * parent 0 and the given menu ID. Column 27 holds the item type, and flag columns decide
     * whether title and subtitle come from the linked page or abstract.
     */
    private void prepareNavigationData(Integer menuID) {
        navigationList.clear();
        DatabaseHelper dbHelper = new DatabaseHelper(MainActivity.this, settings.getString("dataPath", "none"));
        dbHelper.openDataBase();
        String[][] navigation = dbHelper.getNavigationItems(0, menuID);
        for (int i = 0; i < navigation.length; i++) {

            String itemTitle = navigation[i][7];
            String itemSubtitle = navigation[i][8];
            String itemType;

            // For page rows the stored type is replaced by the linked page's own type, its column
            // 3, so routing sees values such as session.
            if (navigation[i][27].equalsIgnoreCase("page")) {
                // Indexing [0] requires a page row for the ID in column 2; an absent page throws
                // ArrayIndexOutOfBoundsException.
                itemType = dbHelper.getPages("SELECT * FROM pages WHERE pageID  = " + navigation[i][2] + ";")[0][3];
                // Flags in columns 14 and 15 equal to 1 take the title from page column 4 and the
                // subtitle from page column 18.
                if (Integer.parseInt(navigation[i][14]) == 1) {
                    itemTitle = dbHelper.getPages("SELECT * FROM pages WHERE pageID  = " + navigation[i][2] + ";")[0][4];
                }
                if (Integer.parseInt(navigation[i][15]) == 1) {
                    itemSubtitle = dbHelper.getPages("SELECT * FROM pages WHERE pageID  = " + navigation[i][2] + ";")[0][18];
                }
                // Column 12 equal to 1 prefixes session subtitles with times from page columns 11
                // and 12.
                if (Integer.parseInt(navigation[i][12]) == 1) {
                    String type = dbHelper.getPages("SELECT * FROM pages WHERE pageID  = " + navigation[i][2] + ";")[0][3];
                    if (type.equalsIgnoreCase("session")) {
                        String startTime = "", endTime = "";
                        // A stored value in yyyy-MM-dd HH:mm:ss form is reduced to its hour and
                        // minute, such as 09:30.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
                        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm", Locale.UK);
                        try {
                            startTime = sdf2.format(sdf.parse(dbHelper.getPages("SELECT * FROM pages WHERE pageID  = " + navigation[i][2] + ";")[0][11]));
                            endTime = sdf2.format(sdf.parse(dbHelper.getPages("SELECT * FROM pages WHERE pageID  = " + navigation[i][2] + ";")[0][12]));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        } catch (java.text.ParseException e) {
                            e.printStackTrace();
                        }
                        // With start 09:30, end 10:15 and subtitle Room A: "start" gives "09:30
                        // Room A", "end" gives "10:15 Room A", and any other value gives "09:30 -
                        // 10:15 Room A".
                        if (navigation[i][45].equalsIgnoreCase("start")) {
                            itemSubtitle = startTime + " " + itemSubtitle;
                        } else if (navigation[i][45].equalsIgnoreCase("end")) {
                            itemSubtitle = endTime + " " + itemSubtitle;
                        } else {
                            itemSubtitle = startTime + " - " + endTime + " " + itemSubtitle;
                        }
                    }
                }
            } else {
                if (navigation[i][27].equalsIgnoreCase("abstract")) {
                    // For abstract rows, flags in columns 35 and 36 take the title and subtitle
                    // from the abstract with the ID in column 33.
                    if (Integer.parseInt(navigation[i][35]) == 1) {
                        itemTitle = dbHelper.getPDF("SELECT * FROM abstracts WHERE abstractID  = " + navigation[i][33] + ";")[0][2];
                    }
                    if (Integer.parseInt(navigation[i][36]) == 1) {
                        itemSubtitle = dbHelper.getPDF("SELECT * FROM abstracts WHERE abstractID  = " + navigation[i][33] + ";")[0][1];
                    }
                }
                // Non-page rows keep their stored type unchanged.
                itemType = navigation[i][27];
            }

            // Columns 0 to 50 map in order onto the constructor, with the title, subtitle and type
            // computed above put in their slots. Each numeric column goes through parseInt, so a
            // null or non-numeric value throws and stops the whole load.
            Navigation nav = new Navigation(Integer.valueOf(Integer.parseInt(navigation[i][0])),
                    Integer.valueOf(Integer.parseInt(navigation[i][1])),
                    Integer.valueOf(Integer.parseInt(navigation[i][2])),
                    Integer.valueOf(Integer.parseInt(navigation[i][3])),
                    Integer.valueOf(Integer.parseInt(navigation[i][4])),
                    navigation[i][5],
                    navigation[i][6],
                    itemTitle,
                    itemSubtitle,
                    navigation[i][9],
                    navigation[i][10],
                    navigation[i][11],
                    Integer.valueOf(Integer.parseInt(navigation[i][12])),
                    Integer.valueOf(Integer.parseInt(navigation[i][13])),
                    Integer.valueOf(Integer.parseInt(navigation[i][14])),
                    Integer.valueOf(Integer.parseInt(navigation[i][15])),
                    Integer.valueOf(Integer.parseInt(navigation[i][16])),
                    Integer.valueOf(Integer.parseInt(navigation[i][17])),
                    Integer.valueOf(Integer.parseInt(navigation[i][18])),
                    Integer.valueOf(Integer.parseInt(navigation[i][19])),
                    Integer.valueOf(Integer.parseInt(navigation[i][20])),
                    Integer.valueOf(Integer.parseInt(navigation[i][21])),
                    Integer.valueOf(Integer.parseInt(navigation[i][22])),
                    Integer.valueOf(Integer.parseInt(navigation[i][23])),
                    Integer.valueOf(Integer.parseInt(navigation[i][24])),
                    navigation[i][25],
                    navigation[i][26],
                    itemType,
                    Integer.valueOf(Integer.parseInt(navigation[i][28])),
                    navigation[i][29],
                    navigation[i][30],
                    navigation[i][31],
                    navigation[i][32],
                    Integer.valueOf(Integer.parseInt(navigation[i][33])),
                    Integer.valueOf(Integer.parseInt(navigation[i][34])),
                    Integer.valueOf(Integer.parseInt(navigation[i][35])),
                    Integer.valueOf(Integer.parseInt(navigation[i][36])),
                    Integer.valueOf(Integer.parseInt(navigation[i][37])),
                    navigation[i][38],
                    Integer.valueOf(Integer.parseInt(navigation[i][39])),
                    navigation[i][40],
                    navigation[i][41],
                    navigation[i][42],
                    Integer.valueOf(Integer.parseInt(navigation[i][43])),
                    navigation[i][44],
                    navigation[i][45],
                    Integer.valueOf(Integer.parseInt(navigation[i][46])),
                    Integer.valueOf(Integer.parseInt(navigation[i][47])),
                    Integer.valueOf(Integer.parseInt(navigation[i][48])),
                    navigation[i][49],
                    navigation[i][50]);
            navigationList.add(nav);
        }
        dbHelper.close();
    }

    @Override
    public void onBackPressed() {
        Log.d("backPressed", "onBackPressed: " + getSupportFragmentManager().getBackStackEntryCount());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
        if (settings.getString("backPressedFrom", "none").equalsIgnoreCase("notifications")) {
            String saveTime = "";
            try {
                // The current time is stored as saveTime in the same yyyy-MM-dd HH:mm:ss form used
                // elsewhere.
                saveTime = dateFormat.format(Calendar.getInstance().getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("saveTime", saveTime);
            // The marker is reset to none, so the save-time step runs only once per marker.
            editor.putString("backPressedFrom", "none");
            editor.commit();
            BottomNavigationItemView itemView = navView.findViewById(R.id.navigation_4);
            // Leaving notifications clears the fourth tab's badge right away.
            removeBadge(itemView);
        } else if (settings.getString("backPressedFrom", "none").equalsIgnoreCase("notes")) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("backPressedFrom", "none");
            editor.commit();
        }
        // With an empty stack, the toolbar is reset and the first item is selected instead of
        // closing the activity.
        if (getSupportFragmentManager().getBackStackEntryCount()==0) {

            toolbar.setTitle("Conference");
            toolbar.setDisplayHomeAsUpEnabled(false);
            toolbar.setDisplayShowHomeEnabled(false);
            navView.setSelectedItemId(R.id.navigation_first);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            // With two or more entries, only the newest is popped, going back one screen.
            getSupportFragmentManager().popBackStack();

        } else {
            // Exactly one entry is the tab's top fragment: it is popped only when eventCount is
            // above 1; with the default 1 the screen stays and only the toolbar and selection
            // reset.
            if (settings.getInt("eventCount", 1) > 1) {
                getSupportFragmentManager().popBackStack();

            } else {
                toolbar.setTitle("Conference");
                toolbar.setDisplayHomeAsUpEnabled(false);
                toolbar.setDisplayShowHomeEnabled(false);
                navView.setSelectedItemId(R.id.navigation_first);
            }
        }
    }
}
