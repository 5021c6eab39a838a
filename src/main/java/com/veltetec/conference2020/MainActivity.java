/*
 * Main screen of the app: it reads its settings from the "releaseInfo" preferences, colours the
 * action bar, starts the chat connection service when a chat ID is stored, and wires up the bottom
 * navigation. A tab press or the launch intent gives a menu ID equal to eventID times the tab
 * position. buttonAction passes that ID to prepareNavigationData, which rebuilds the shared
 * navigationList from the local database. buttonAction then picks a fragment from the item count
 * and the first item's type and shows it through addFragment. onPrepareOptionsMenu sizes and
 * titles the tabs from the top-level menus and manages the unread badge on the fourth tab, while
 * onBackPressed clears flags left in preferences before it pops the back stack or returns to the
 * home state.
 */
package com.veltetec.conference2020;

import android.app.ActivityManager;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.veltetec.conference2020.helper.Chat.RoosterConnection;
import com.veltetec.conference2020.helper.Chat.RoosterConnectionService;
import com.veltetec.conference2020.helper.DatabaseHelper;
import com.veltetec.conference2020.models.Navigation;
import com.veltetec.conference2020.ui.NavigationDocumentFragment.NavigationDocumentFragment;
import com.veltetec.conference2020.ui.NavigationFragment.NavigationFragment;
import com.veltetec.conference2020.ui.NavigationNotesFragment.NavigationNotesFragment;
import com.veltetec.conference2020.ui.NavigationNotificationFragment.NavigationNotificationFragment;
import com.veltetec.conference2020.ui.NavigationProfileFragment.NavigationProfileFragment;
import com.veltetec.conference2020.ui.PDFFragment.PDFFragment;
import com.veltetec.conference2020.ui.PageFragment.PageFragment;
import com.veltetec.conference2020.ui.UserFragment.UserFragment;
import com.veltetec.conference2020.ui.WebFragment.WebFragment;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Hosts every content screen in the nav_host_fragment container; the fields below are shared by
 * onCreate, the tab listener, buttonAction and onBackPressed.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Scratch reference to the fragment most recently built; each branch that shows a screen
     * assigns it just before handing it to addFragment.
     */
    Fragment fragment;
    ActionBar toolbar;
    /**
     * Source of eventID, colours, CMS_URL, token, eventAPIKey, dataPath, userID, the stored
     * notification count and the back-press flags read throughout this class.
     */
    SharedPreferences settings;
    BottomNavigationView navView;
    TextView notificationCount;
    DisplayMetrics dm;

    private static final String TAG = "Rooster Service Login";


    /**
     * Order matters here: settings must be loaded before the action bar is coloured, and the tab
     * listener must be set before the first buttonAction call builds a screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // Every later read goes through this field, so it has to be assigned before anything else
        // touches preferences.
        settings = this.getSharedPreferences("releaseInfo", MODE_PRIVATE);

        //Refs
        navView = findViewById(R.id.nav_view);

        toolbar = getSupportActionBar();
        // Color.parseColor accepts forms such as "#RRGGBB" or a colour name; a stored sideColor it
        // can't parse throws IllegalArgumentException here and the activity fails to start.
        toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(settings.getString("sideColor", getResources().getString(R.color.colorPrimary)))));
        toolbar.setTitle(getString(R.string.app_name));

        // setDisplayOptions replaces the whole flag set, leaving only the custom view and title
        // flags on. The next line turns home-as-up back on.
        toolbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_TITLE);
        toolbar.setDisplayHomeAsUpEnabled(true);

        // Extras from the launching intent: menuFragment is null on a normal launch, and a missing
        // "ID" extra gives 0.
        String menuFragment = getIntent().getStringExtra("menuFragment");
        Integer pageID = getIntent().getIntExtra("ID", 0);

        // The chat service starts only when the stored chat ID contains the chat host string; the
        // default "no" never matches, so a user without a chat ID skips this block.
        if (settings.getString("chatIDComplete", "no").contains("im-service.example")) {
            // isServiceRunning matches by class name, so a second start is avoided when the
            // service survived from an earlier launch.
            if (this.isServiceRunning(com.veltetec.conference2020.helper.Chat.RoosterConnectionService.class)) {
                Log.d(TAG, "Rooster service already running. Starting contact list activity");

                RoosterConnection.ConnectionState connectionState = RoosterConnectionService.getState();
            } else {
                Log.d(TAG, "Rooster service NOT running. Starting Service");
                // Any exception thrown by startService is caught and ignored, so the activity
                // keeps loading without the chat service.
                try {
                    startService(new Intent(this, RoosterConnectionService.class)
                    );
                } catch (Exception e) {

                }
            }

        }


        // Each tab maps to a menu ID of eventID times its position, so with eventID 3 the third
        // tab asks for menu 9, and with the default eventID 1 tab n asks for menu n. Returning
        // true lets the tab show as selected.
        navView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {

                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {

                        Bundle bundle = new Bundle();
                        Integer menuID = 0; //root menu

                        // The title is cleared and the up arrow is turned back on before the next
                        // screen loads, because onBackPressed may have hidden both.
                        toolbar.setTitle("");
                        toolbar.setDisplayHomeAsUpEnabled(true);
                        toolbar.setDisplayShowHomeEnabled(true);

                        switch (item.getItemId()) {

                            case R.id.navigation_1:

                                menuID = settings.getInt("eventID", 1) * 1; //root menu

                                buttonAction(menuID);

                                break;

                            case R.id.navigation_2:

                                menuID = settings.getInt("eventID", 1) * 2; //root menu

                                buttonAction(menuID);

                                break;

                            case R.id.navigation_3:

                                menuID = settings.getInt("eventID", 1) * 3; //root menu

                                buttonAction(menuID);

                                break;

                            case R.id.navigation_4:

                                menuID = settings.getInt("eventID", 1) * 4; //root menu

                                buttonAction(menuID);

                                break;

                            case R.id.navigation_5:

                                menuID = settings.getInt("eventID", 1) * 5; //root menu

                                buttonAction(menuID);

                                break;
                        }

                        return true;
                    }

                }
        );

        // Deep-link launch: the first tab's root menu is loaded first, and its "_top" tag empties
        // the back stack. The requested screen is then added with a tag without "_top", so it
        // stacks on top and back returns to the menu.
        if (menuFragment != null) {

            Integer menuID = settings.getInt("eventID", 1) * 1; //root menu

            buttonAction(menuID);

            // "user" and "page" pass the intent ID as a page ID, while "feedback" uses it as the
            // feedback form ID in a CMS URL. Any other value leaves only the root menu showing.
            if (menuFragment.equals("user")) {

                Bundle bundle = new Bundle();

                fragment = new UserFragment();

                bundle.putInt("pageID", pageID);
                fragment.setArguments(bundle);
                addFragment(fragment, true, "user");

            } else if (menuFragment.equals("page")) {

                Bundle bundle = new Bundle();

                fragment = new PageFragment();

                bundle.putInt("pageID", pageID);
                fragment.setArguments(bundle);

                addFragment(fragment, true, "page");

            } else if (menuFragment.equals("feedback")) {

                Bundle bundle = new Bundle();

                // With ID 12 this gives CMS_URL + "/feedback/view/12?userAPIKey=" + token +
                // "&eventAPIKey=" + key; a missing preference puts the literal text "none" into
                // the URL.
                String myURL = settings.getString("CMS_URL", "none") + "/feedback/view/" + pageID.toString() + "?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none");

                fragment = new WebFragment();

                bundle.putString("url", myURL);

                fragment.setArguments(bundle);

                addFragment(fragment, true, "feedback");

            }

        } else {

            // Normal launch: opens the first tab's root menu, the same ID that tab 1 produces.
            Integer menuID = settings.getInt("eventID", 1) * 1; //root menu

            buttonAction(menuID);

        }

    }

    /**
     * Loads the items of one menu into navigationList, then opens either a menu of all of them or
     * a single screen chosen by the first item's type. Several types have empty branches and open
     * nothing.
     */
    private void buttonAction(Integer menuID) {

        //this is to pre-populate the list used to sent the parameters when
        //clicking nav items
        prepareNavigationData(menuID);

        // One bundle per call, filled only by the branch that matches; branches that load nothing
        // leave it unused.
        Bundle bundle = new Bundle();


        // The checks below use contains() and the first match wins, so their order matters.
        // "list-chat-users" and "list-users" are tested before "user", which both of them also
        // contain. With a single item, its type decides the screen. With no items, nothing is
        // loaded.
        if (navigationList.size() > 1 ) {

            //several items: show them all in a menu
            fragment = new NavigationFragment();

            // The menu fragment receives only the menu ID, not navigationList, together with the
            // "side" type and parent 0.
            bundle.putString("type", "side");
            bundle.putString("title", "");
            bundle.putString("category", "");
            bundle.putInt("parentID", 0);
            bundle.putInt("menuID", menuID);

            fragment.setArguments(bundle);
            // The "_top" tag makes addFragment empty the whole back stack first, so switching tabs
            // never piles one tab's screens under another's.
            addFragment(fragment, true, "parent_top");

        } else if (navigationList.isEmpty()) {

        } else if (navigationList.get(0).getMenuItemType().contains("page") || navigationList.get(0).getMenuItemType().equalsIgnoreCase("session")) {

            // prepareNavigationData has already replaced a page item's type with the page's own
            // type from the pages table, which is how "session" can reach this branch. Because
            // this test comes early, any type containing "page" lands here.
            fragment = new PageFragment();

            bundle.putInt("pageID", navigationList.get(0).getPageID());

            fragment.setArguments(bundle);
            addFragment(fragment, true, "page_top");

        } else if (navigationList.get(0).getMenuItemType().contains("list-chat-users")) {

        } else if (navigationList.get(0).getMenuItemType().contains("external")) {

            //load the url
            fragment = new WebFragment();

            // The external link from the item is opened exactly as stored.
            bundle.putString("url", navigationList.get(0).getItemExternalLink());

            fragment.setArguments(bundle);
            fragment.setArguments(bundle);

            addFragment(fragment, true, "web_top");

        } else if (navigationList.get(0).getMenuItemType().contains("abstract")) {

            // Abstract items open as a PDF, found by the item's abstract ID.
            fragment = new PDFFragment();

            bundle.putInt("abstractID", navigationList.get(0).getAbstractID());

            fragment.setArguments(bundle);
            addFragment(fragment, true, "abstract_top");

        } else if (navigationList.get(0).getMenuItemType().contains("internal-feedback")) {
            //load the url
            fragment = new WebFragment();

            // Built like the deep-link feedback URL, but from the item's feedback form ID: form 7
            // gives CMS_URL/feedback/view/7 with the user token and event key as query parameters.
            bundle.putString("url", settings.getString("CMS_URL", "none") + "/feedback/view/" + navigationList.get(0).getFeedbackFormID().toString() + "?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none"));

            fragment.setArguments(bundle);

            addFragment(fragment, true, "feedback_top");

        } else if (navigationList.get(0).getMenuItemType().contains("tweetWall")) {
            //load the url
            fragment = new WebFragment();

            // Same URL pattern, with the path /twitter/feed/ followed by the item's Twitter
            // settings ID.
            bundle.putString("url", settings.getString("CMS_URL", "none") + "/twitter/feed/" + navigationList.get(0).getTwitterSettingsID().toString() + "?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none"));

            fragment.setArguments(bundle);

            addFragment(fragment, true, "tweetwall_top");

        } else if (navigationList.get(0).getMenuItemType().contains("questionWall")) {
            //load the url
            fragment = new WebFragment();

            // Same URL pattern, with the path /questions/wall/ followed by the item's
            // question-wall ID.
            bundle.putString("url", settings.getString("CMS_URL", "none") + "/questions/wall/" + navigationList.get(0).getQwID().toString() + "?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none"));

            fragment.setArguments(bundle);
            addFragment(fragment, true, "qw_top");

        } else if (navigationList.get(0).getMenuItemType().contains("business") || navigationList.get(0).getMenuItemType().contains("venue") || navigationList.get(0).getMenuItemType().contains("map")) {

        } else if (navigationList.get(0).getMenuItemType().contains("notes")) {
            //load fragment

            fragment = new NavigationNotesFragment();

            // The notes fragment receives the item's title under the "type" key.
            bundle.putString("type", navigationList.get(0).getItemTitle());

            fragment.setArguments(bundle);
            addFragment(fragment, true, "notes_top");

        } else if (navigationList.get(0).getMenuItemType().contains("notifications")) {

            // Opening notifications stores the current total of notifications for this event and
            // user as notificationCount. onPrepareOptionsMenu compares later totals against it, so
            // this marks everything as seen.
            DatabaseHelper databaseHelper = new DatabaseHelper(this, settings.getString("dataPath", "none"));
            databaseHelper.openDataBase();
            SharedPreferences.Editor editor = settings.edit();

            //reset notification badge count
            String[][] notificationList = databaseHelper.getNotificationsAll(settings.getInt("eventID", 1), settings.getInt("userID", 0));
            editor.putInt("notificationCount", notificationList.length);
            // commit writes synchronously, so the new count is already stored when
            // onPrepareOptionsMenu next reads it.
            editor.commit();
            databaseHelper.close();

            // The unread badge always sits on the fourth tab, whichever tab led here, so it is
            // cleared there at once.
            BottomNavigationItemView itemView = (BottomNavigationItemView) navView.findViewById(R.id.navigation_4);
            removeBadge(itemView);

            fragment = new NavigationNotificationFragment();

            bundle.putString("type", "");
            bundle.putString("title", navigationList.get(0).getItemTitle());
            bundle.putString("category", "");
            bundle.putInt("parentID", navigationList.get(0).getMenuItemID());
            bundle.putInt("menuID", menuID);

            fragment.setArguments(bundle);
            addFragment(fragment, true, "notifications_top");

        } else if (navigationList.get(0).getMenuItemType().contains("list-documents")) {

            // The item's abstract type and abstract sort travel as the fragment's type and
            // category.
            fragment = new NavigationDocumentFragment();

            bundle.putString("type", navigationList.get(0).getAbstractType());
            bundle.putString("title", navigationList.get(0).getItemTitle());
            bundle.putString("category", navigationList.get(0).getAbstractSort());
            bundle.putInt("parentID", navigationList.get(0).getMenuItemID());
            bundle.putInt("menuID", menuID);

            fragment.setArguments(bundle);
            addFragment(fragment, true, "page_top");

        } else if (navigationList.get(0).getMenuItemType().contains("list-users")) {
            //load fragment

            fragment = new NavigationProfileFragment();

            // The item's user type is parsed into the parentID slot; a non-numeric value throws
            // NumberFormatException and no screen opens.
            bundle.putString("type", "empty");
            bundle.putString("title", navigationList.get(0).getItemTitle());
            bundle.putString("category", navigationList.get(0).getUserSort());
            bundle.putInt("parentID", Integer.parseInt(navigationList.get(0).getUserType()));
            bundle.putInt("menuID", menuID);

            fragment.setArguments(bundle);
            addFragment(fragment, true, "listusers_top");

        } else if (navigationList.get(0).getMenuItemType().contains("agenda")) {
            //load fragment

            fragment = new NavigationFragment();

            // Agenda reuses the menu fragment in "expandable" mode, with the item's reuse
            // identifier as its category.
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

            // Opens the current user's edit page on the CMS: userID 42 gives
            // CMS_URL/user/edit-api/42/1 followed by the token and event key.
            bundle.putString("url", settings.getString("CMS_URL", "none") + "/user/edit-api/" + settings.getInt("userID", 0) + "/1?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none"));

            fragment.setArguments(bundle);
            addFragment(fragment, true, "profile_top");


        } else if (navigationList.get(0).getMenuItemType().contains("whats-on")) {

        } else if (navigationList.get(0).getMenuItemType().contains("sessioncode")) {

            // This is reached only because the earlier session test uses an exact match, so
            // "sessioncode" doesn't stop there.
            fragment = new NavigationFragment();

            // Unlike the agenda branch, the menuID slot gets the plain eventID rather than the
            // tab's menu ID.
            bundle.putString("type", "expandableAll");
            bundle.putString("title", navigationList.get(0).getItemTitle());
            bundle.putInt("parentID", navigationList.get(0).getMenuItemID());
            bundle.putString("category", navigationList.get(0).getReuseIdentifier());
            bundle.putInt("menuID", settings.getInt("eventID", 1));

            fragment.setArguments(bundle);
            addFragment(fragment, true, "searchall_top");

        } else if (navigationList.get(0).getMenuItemType().contains("user")) {

            // The last test, reached only by types that contain "user" and matched none of the
            // branches above; the item's user ID is passed under the "pageID" key.
            fragment = new UserFragment();

            bundle.putInt("pageID", navigationList.get(0).getUserID());

            fragment.setArguments(bundle);
            addFragment(fragment, true, "user_top");

        }

    }

    /**
     * Adds rather than replaces, so a new screen is placed over earlier ones in nav_host_fragment.
     * Every call in this class passes true for addToBackStack.
     */
    public void addFragment(Fragment fragment, boolean addToBackStack, String tag) {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (tag.contains("_top")) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. The pop and the commit
            // below are both queued in that order, so the new fragment lands on an empty stack.
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        if (addToBackStack) {
            // The tag also names the back stack entry.
            ft.addToBackStack(tag);
        }

        ft.add(R.id.nav_host_fragment, fragment, tag);
        // commitAllowingStateLoss lets the transaction run even after the activity's state has
        // been saved, at the cost of losing it if that state is later restored.
        ft.commitAllowingStateLoss();

    }


    /**
     * Returning true lets the options menu be shown, and that is what makes the system call
     * onPrepareOptionsMenu, where the bottom navigation is styled and filled.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


    /**
     * Every item except search, including the action bar's up arrow, acts as a back press; search
     * does nothing and still reports the event as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_search:


                break;

            default:

                onBackPressed();

        }

        return true;
    }


    /**
     * Callback type for fragments that pass a Uri to their host.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Compares the service's fully qualified class name with each running service;
     * Integer.MAX_VALUE asks for every entry rather than a capped list.
     */
    private boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        for (ActivityManager.RunningServiceInfo runningServiceInfo : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(runningServiceInfo.service.getClassName())) {
                return true;
            }

        }
        return false;
    }


    /**
     * Runs each time the options menu is prepared, so the database is queried and the badge
     * rechecked every time, not only once at startup.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        Menu m = navView.getMenu();

        // Setting the window's navigation bar and status bar colours needs API 21 or later, so
        // older devices keep their default colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            navView.setBackgroundColor(Color.parseColor(settings.getString("sideColor", getResources().getString(R.color.colorPrimary))));

            getWindow().setNavigationBarColor(Color.parseColor(settings.getString("sideColor", getResources().getString(R.color.colorPrimary))));
            getWindow().setStatusBarColor(Color.parseColor(settings.getString("sideColor", getResources().getString(R.color.colorPrimary))));
        }

        //load menu items with id 0
        DatabaseHelper databaseHelper = new DatabaseHelper(this, settings.getString("dataPath", "none"));
        databaseHelper.openDataBase();

        // Column 1 of each returned row is used as a tab title below, one row per visible tab.
        String[][] topNav = databaseHelper.getMenus(0, settings.getInt("eventID", 1));

        databaseHelper.close();


        // Five or more top menus still show only four tabs, and navigation_5 is hidden in every
        // branch. With five or more the badge is always added; with exactly four it depends on the
        // unread count. An empty topNav reaches the last branch, which leaves the first tab's own
        // title.
        if (topNav.length > 4) {


            m.findItem(R.id.navigation_1).setVisible(true);
            m.findItem(R.id.navigation_2).setVisible(true);
            m.findItem(R.id.navigation_3).setVisible(true);
            m.findItem(R.id.navigation_4).setVisible(true);
            m.findItem(R.id.navigation_5).setVisible(false);

            m.findItem(R.id.navigation_1).setTitle(topNav[0][1]);
            m.findItem(R.id.navigation_2).setTitle(topNav[1][1]);
            m.findItem(R.id.navigation_3).setTitle(topNav[2][1]);
            m.findItem(R.id.navigation_4).setTitle(topNav[3][1]);


            // The badge is added with empty text, so only its presence signals something new.
            BottomNavigationItemView itemView = (BottomNavigationItemView) navView.findViewById(R.id.navigation_4);
            addBadge(itemView, "");


        } else if (topNav.length > 3) {

            m.findItem(R.id.navigation_1).setVisible(true);
            m.findItem(R.id.navigation_2).setVisible(true);
            m.findItem(R.id.navigation_3).setVisible(true);
            m.findItem(R.id.navigation_4).setVisible(true);
            m.findItem(R.id.navigation_5).setVisible(false);

            m.findItem(R.id.navigation_1).setTitle(topNav[0][1]);
            m.findItem(R.id.navigation_2).setTitle(topNav[1][1]);
            m.findItem(R.id.navigation_3).setTitle(topNav[2][1]);
            m.findItem(R.id.navigation_4).setTitle(topNav[3][1]);

            // A second helper is opened because the first was closed above. A stored count of 5
            // against 7 current notifications adds the badge; 7 against 7 removes it.
            DatabaseHelper databaseHelper2 = new DatabaseHelper(this, settings.getString("dataPath", "none"));
            databaseHelper2.openDataBase();

            BottomNavigationItemView itemView = (BottomNavigationItemView) navView.findViewById(R.id.navigation_4);
            if (settings.getInt("notificationCount", 0) < databaseHelper2.getNotificationsAll(settings.getInt("eventID", 1), settings.getInt("userID", 0)).length) {
                addBadge(itemView, "");
            } else {
                removeBadge(itemView);
            }

            databaseHelper2.close();

        } else if (topNav.length > 2) {

            // With three menus the fourth tab is hidden, so the badge isn't touched.
            m.findItem(R.id.navigation_1).setVisible(true);
            m.findItem(R.id.navigation_2).setVisible(true);
            m.findItem(R.id.navigation_3).setVisible(true);
            m.findItem(R.id.navigation_4).setVisible(false);
            m.findItem(R.id.navigation_5).setVisible(false);

            m.findItem(R.id.navigation_1).setTitle(topNav[0][1]);
            m.findItem(R.id.navigation_2).setTitle(topNav[1][1]);
            m.findItem(R.id.navigation_3).setTitle(topNav[2][1]);

        } else if (topNav.length > 1) {

            m.findItem(R.id.navigation_1).setVisible(true);
            m.findItem(R.id.navigation_2).setVisible(true);
            m.findItem(R.id.navigation_3).setVisible(false);
            m.findItem(R.id.navigation_4).setVisible(false);
            m.findItem(R.id.navigation_5).setVisible(false);

            m.findItem(R.id.navigation_1).setTitle(topNav[0][1]);
            m.findItem(R.id.navigation_2).setTitle(topNav[1][1]);

        } else {

            // Zero or one menu: only the first tab stays visible, and it is retitled only when a
            // row exists.
            m.findItem(R.id.navigation_1).setVisible(true);
            m.findItem(R.id.navigation_2).setVisible(false);
            m.findItem(R.id.navigation_3).setVisible(false);
            m.findItem(R.id.navigation_4).setVisible(false);
            m.findItem(R.id.navigation_5).setVisible(false);
            if (topNav.length > 0) {
                m.findItem(R.id.navigation_1).setTitle(topNav[0][1]);
            }

        }


        return true;
    }

    /**
     * An existing badge only has its text updated, so repeated calls from onPrepareOptionsMenu
     * never stack badges. A new badge is inflated without attaching and then added as the tab's
     * child.
     */
    private void addBadge(BottomNavigationItemView v, String number) {

        TextView existing = (TextView) v.findViewById(R.id.cart_badge);
        if (existing != null) {
            existing.setText(number);
            return;
        }

        View badge = LayoutInflater.from(this).inflate(R.layout.badge_view, v, false);

        TextView text = (TextView) badge.findViewById(R.id.cart_badge);
        text.setText(number);
        v.addView(badge);
    }

    /**
     * The search finds the inner text view, then climbs its parents until it reaches the view
     * whose parent is the tab, which is the inflated badge root, and removes that. If no badge is
     * found, nothing changes.
     */
    private void removeBadge(BottomNavigationItemView v) {

        View badge = v.findViewById(R.id.cart_badge);
        while (badge != null && badge.getParent() != v) {
            badge = (View) badge.getParent();
        }

        if (badge != null) {
            v.removeView(badge);
        }
    }

    int menuID = 0;
    /**
     * Holds only the items of the menu most recently passed to prepareNavigationData; buttonAction
     * reads it right after that call.
     */
    private ArrayList<Navigation> navigationList = new ArrayList<>();

    /**
     * Clears navigationList and refills it with one Navigation per row of the given menu, mapping
     * columns 0 to 50 of each row by position. A non-numeric value in any parsed column throws,
     * and the list keeps only the rows before it.
     */
    private void prepareNavigationData(Integer menuID) {

        navigationList.clear();

        DatabaseHelper databaseHelper = new DatabaseHelper(this, settings.getString("dataPath", "none"));
        databaseHelper.openDataBase();

        String[][] sideNav = databaseHelper.getNavigationItems(0, menuID);

        for (int i = 0; i < sideNav.length; i++) {

            // Defaults taken from the row itself; page and abstract items may replace them below.
            String title = sideNav[i][7];
            String detail = sideNav[i][8];
            String type = sideNav[i][27];

            // For page items the type becomes the page's own type from column 3 of the pages
            // table, so buttonAction switches on the page's type, not on "page".
            if (sideNav[i][27].equalsIgnoreCase("page")) {
                type = databaseHelper.getPages("SELECT * FROM pages WHERE pageID  = " + sideNav[i][2] + ";")[0][3];

                // Flag columns 14 and 15 decide whether the title and detail come from the page
                // instead of the navigation row.
                if (Integer.parseInt(sideNav[i][14]) == 1) {
                    title = databaseHelper.getPages("SELECT * FROM pages WHERE pageID  = " + sideNav[i][2] + ";")[0][4];
                }

                if (Integer.parseInt(sideNav[i][15]) == 1) {
                    detail = databaseHelper.getPages("SELECT * FROM pages WHERE pageID  = " + sideNav[i][2] + ";")[0][18];
                }

                // Column 12 asks for session times to be added to the detail, and that happens
                // only when the page is a session.
                if (Integer.parseInt(sideNav[i][12]) == 1) {
                    if (databaseHelper.getPages("SELECT * FROM pages WHERE pageID  = " + sideNav[i][2] + ";")[0][3].equalsIgnoreCase("session")) {

                        String startTime = "", endTime = "";

                        // Stored times are parsed in this pattern and shown as hours and minutes;
                        // a value ending in 14:05:00 becomes 14:05.
                        SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
                        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.UK);


                        // If either value fails to parse, the catch leaves it, and any later one,
                        // as an empty string, so the detail then starts with spaces.
                        try {
                            startTime = timeFormat.format(mDateFormat.parse(databaseHelper.getPages("SELECT * FROM pages WHERE pageID  = " + sideNav[i][2] + ";")[0][11]));
                            endTime = timeFormat.format(mDateFormat.parse(databaseHelper.getPages("SELECT * FROM pages WHERE pageID  = " + sideNav[i][2] + ";")[0][12]));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        } catch (java.text.ParseException e) {
                            e.printStackTrace();
                        }

                        // Column 45 picks the layout: "start" gives "09:30 Detail", "end" gives
                        // "10:15 Detail", and anything else gives "09:30 - 10:15 Detail".
                        if (sideNav[i][45].equalsIgnoreCase("start")) {
                            detail = startTime + " " + detail;
                        } else if (sideNav[i][45].equalsIgnoreCase("end")) {
                            detail = endTime + " " + detail;
                        } else {
                            detail = startTime + " - " + endTime + " " + detail;
                        }

                    }
                }

            } else if (sideNav[i][27].equalsIgnoreCase("abstract")) {

                // For abstract items, flags 35 and 36 take the title from column 2 and the detail
                // from column 1 of the abstract whose ID is in column 33.
                if (Integer.parseInt(sideNav[i][35]) == 1) {
                    title = databaseHelper.getPDF("SELECT * FROM abstracts WHERE abstractID  = " + sideNav[i][33] + ";")[0][2];
                }

                if (Integer.parseInt(sideNav[i][36]) == 1) {
                    detail = databaseHelper.getPDF("SELECT * FROM abstracts WHERE abstractID  = " + sideNav[i][33] + ";")[0][1];
                }

            }


            // Arguments follow the row's column order, except that the adjusted title, detail and
            // type stand in for columns 7, 8 and 27.
            Navigation nav = new Navigation(
                    Integer.parseInt(sideNav[i][0]),
                    Integer.parseInt(sideNav[i][1]),
                    Integer.parseInt(sideNav[i][2]),
                    Integer.parseInt(sideNav[i][3]),
                    Integer.parseInt(sideNav[i][4]),
                    sideNav[i][5],
                    sideNav[i][6],
                    title,
                    detail,
                    sideNav[i][9],
                    sideNav[i][10],
                    sideNav[i][11],
                    Integer.parseInt(sideNav[i][12]),
                    Integer.parseInt(sideNav[i][13]),
                    Integer.parseInt(sideNav[i][14]),
                    Integer.parseInt(sideNav[i][15]),
                    Integer.parseInt(sideNav[i][16]),
                    Integer.parseInt(sideNav[i][17]),
                    Integer.parseInt(sideNav[i][18]),
                    Integer.parseInt(sideNav[i][19]),
                    Integer.parseInt(sideNav[i][20]),
                    Integer.parseInt(sideNav[i][21]),
                    Integer.parseInt(sideNav[i][22]),
                    Integer.parseInt(sideNav[i][23]),
                    Integer.parseInt(sideNav[i][24]),
                    sideNav[i][25],
                    sideNav[i][26],
                    type,
                    Integer.parseInt(sideNav[i][28]),
                    sideNav[i][29],
                    sideNav[i][30],
                    sideNav[i][31],
                    sideNav[i][32],
                    Integer.parseInt(sideNav[i][33]),
                    Integer.parseInt(sideNav[i][34]),
                    Integer.parseInt(sideNav[i][35]),
                    Integer.parseInt(sideNav[i][36]),
                    Integer.parseInt(sideNav[i][37]),
                    sideNav[i][38],
                    Integer.parseInt(sideNav[i][39]),
                    sideNav[i][40],
                    sideNav[i][41],
                    sideNav[i][42],
                    Integer.parseInt(sideNav[i][43]),
                    sideNav[i][44],
                    sideNav[i][45],
                    Integer.parseInt(sideNav[i][46]),
                    Integer.parseInt(sideNav[i][47]),
                    Integer.parseInt(sideNav[i][48]),
                    sideNav[i][49],
                    sideNav[i][50]);

            this.navigationList.add(nav);

        }

        databaseHelper.close();

    }


    /**
     * Never calls super, so back never finishes the activity; at most it pops a screen or resets
     * the home state.
     */
    @Override
    public void onBackPressed() {

        Log.d("backPressed", "onBackPressed: " + getSupportFragmentManager().getBackStackEntryCount());

        // When the flag reads "notifications", the current time is saved as saveTime, the flag is
        // reset and the fourth tab's badge is removed before navigation continues.
        if (settings.getString("backPressedFrom", "none").equalsIgnoreCase("notifications")) {

            String time = "";
            SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);

            try {
                // Formatted in the same pattern used for the stored session times.
                time = mDateFormat.format(Calendar.getInstance().getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SharedPreferences.Editor editor = settings.edit();
            editor.putString("saveTime", time);
            editor.putString("backPressedFrom", "none");
            editor.commit();

            BottomNavigationItemView itemView = (BottomNavigationItemView) navView.findViewById(R.id.navigation_4);
            removeBadge(itemView);

        } else if (settings.getString("backPressedFrom", "none").equalsIgnoreCase("notes")) {

            // The "notes" flag is only reset; nothing else is recorded.
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("backPressedFrom", "none");
            editor.commit();

        }

        // With an empty back stack, the toolbar returns to its home state and the first navigation
        // item is selected.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {

            toolbar.setTitle("Conference");
            toolbar.setDisplayHomeAsUpEnabled(false);
            toolbar.setDisplayShowHomeEnabled(false);
            navView.setSelectedItemId(R.id.navigation_first);

        } else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {

            // More than one entry: only the top screen is popped.
            getSupportFragmentManager().popBackStack();

        } else {

            // Exactly one entry: it is popped only when the user has more than one event.
            // Otherwise the screen stays, and only the toolbar and the selected tab are reset.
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
