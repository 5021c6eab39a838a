/*
 * MainActivity shows an event's content behind a bottom navigation bar, reading tabs and menu
 * items from a local database whose path is stored in the "releaseInfo" preferences. onCreate
 * styles the action bar, may start the chat service, wires tab taps to buttonAction and opens the
 * first tab, plus an optional fragment named by the launching intent. buttonAction has
 * prepareNavigationData rebuild navigationList from database rows, then picks a fragment from the
 * first item's type and shows it through addFragment, which clears the back stack for tags
 * containing "_top". onPrepareOptionsMenu shows and titles the tabs and manages the notification
 * badge, and onBackPressed records when notifications were seen and pops the stack or returns to
 * the first tab. Values such as eventID, userID, token, eventAPIKey, CMS_URL and dataPath are read
 * from the shared preferences across these paths.
 */
package lib.dem.conference2012;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import lib.dem.conference2012.helper.Chat.RoosterConnectionService;
import lib.dem.conference2012.helper.DatabaseHelper;
import lib.dem.conference2012.models.Navigation;
import lib.dem.conference2012.ui.NavigationDocumentFragment.NavigationDocumentFragment;
import lib.dem.conference2012.ui.NavigationFragment.NavigationFragment;
import lib.dem.conference2012.ui.NavigationNotesFragment.NavigationNotesFragment;
import lib.dem.conference2012.ui.NavigationNotificationFragment.NavigationNotificationFragment;
import lib.dem.conference2012.ui.NavigationProfileFragment.NavigationProfileFragment;
import lib.dem.conference2012.ui.PDFFragment.PDFFragment;
import lib.dem.conference2012.ui.PageFragment.PageFragment;
import lib.dem.conference2012.ui.UserFragment.UserFragment;
import lib.dem.conference2012.ui.WebFragment.WebFragment;

public class MainActivity extends AppCompatActivity {

    ActionBar toolbar;
    BottomNavigationView navView;
    /**
     * Holds the most recently created fragment; each branch of onCreate and buttonAction
     * overwrites it before handing it to addFragment.
     */
    Fragment fragment;
    TextView notificationCount;
    /**
     * Assigned in onCreate; buttonAction, prepareNavigationData, onPrepareOptionsMenu and
     * onBackPressed all read it, so they depend on onCreate having run first.
     */
    SharedPreferences settings;
    DisplayMetrics dm;
    int menuID = 0;

    // Rooster logging tag
    private static final String TAG = "Rooster Service Login";

    /**
     * Rebuilt from scratch by prepareNavigationData on each buttonAction call; buttonAction only
     * looks at its size and its first element.
     */
    private ArrayList<Navigation> navigationList = new ArrayList<Navigation>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Mode 0 is Context.MODE_PRIVATE; the same file also carries event, user, notification and
        // back-navigation state between screens.
        settings = getSharedPreferences("releaseInfo", 0);

        navView = findViewById(R.id.nav_view);
        toolbar = getSupportActionBar();
        // Color.parseColor needs a string such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException otherwise; the fallback is the primary colour resource read as
        // its hex string.
        toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(settings.getString("sideColor", getResources().getString(R.color.colorPrimary)))));
        toolbar.setTitle(getString(R.string.app_name));
        toolbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        toolbar.setDisplayHomeAsUpEnabled(true);

        String menuFragment = getIntent().getStringExtra("menuFragment");
        // The "ID" extra defaults to 0 when the intent does not carry it, and is used as the page
        // or feedback ID for the fragment named by "menuFragment".
        Integer ID = getIntent().getIntExtra("ID", 0);

        // if chat turned on, start rooster service.
        if (settings.getString("chatIDComplete", "no").contains("messaging.example")) {

            // Chat is started only when the stored chat ID contains the expected domain text; the
            // default "no" never matches, so without a stored ID nothing is started.
            if (isServiceRunning(RoosterConnectionService.class)) {

                Log.d(TAG, "Rooster service already running. Starting contact list activity");
                RoosterConnectionService.getState();

            } else {
                Log.d(TAG, "Rooster service NOT running. Starting Service");
                try {
                    // Any exception from startService is caught and ignored, so onCreate still
                    // goes on to build the tabs when the service cannot start.
                    startService(new Intent(this, RoosterConnectionService.class));
                } catch (Exception e) {
                }
            }
        }

        // Each tab passes its position multiplied by eventID to buttonAction as the menu ID; for
        // example, with eventID 3, the third tab asks for menu 9, and with eventID 1 the tabs map
        // to menus 1 to 5.
        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                Bundle fragmentBundle = new Bundle();
                // The title is cleared before the new content loads; the up arrow is enabled so
                // the home button reaches onOptionsItemSelected and then onBackPressed.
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

                // Returning true marks the tapped item as selected in the bar for every item ID,
                // including ones the switch does not handle.
                return true;
            }
        });

        // When the intent names a fragment, the first tab's content is loaded first and the
        // requested fragment is added over it; its tag lacks "_top", so the back stack is kept and
        // Back returns to the tab content.
        if (menuFragment != null) {

            buttonAction(1 * settings.getInt("eventID", 1));
            Bundle fragmentBundle = new Bundle();

            if (menuFragment.equals("user")) {

                fragment = new UserFragment();

                // Any "menuFragment" value other than "user", "page" or "feedback" leaves only the
                // first tab's content on screen.
                fragmentBundle.putInt("pageID", ID);
                fragment.setArguments(fragmentBundle);
                addFragment(fragment, true, "user");

            } else if (menuFragment.equals("page")) {

                fragment = new PageFragment();
                fragmentBundle.putInt("pageID", ID);
                fragment.setArguments(fragmentBundle);
                addFragment(fragment, true, "page");

            } else if (menuFragment.equals("feedback")) {

                fragment = new WebFragment();
                // With ID 42 the URL becomes the CMS base followed by "/feedback/view/42", plus
                // the user and event API keys as query parameters; a missing preference is put in
                // as the literal text "none".
                fragmentBundle.putString("url", settings.getString("CMS_URL", "none") + "/feedback/view/" + ID.toString() +
                        "?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none"));
                fragment.setArguments(fragmentBundle);
                addFragment(fragment, true, "feedback");

            }

        } else {

            buttonAction(1 * settings.getInt("eventID", 1));

        }


    }

    /**
     * The parameter shadows the menuID field. More than one item shows them as a list, exactly one
     * item opens its content directly, and an empty list leaves the screen as it is.
     */
    private void buttonAction(Integer menuID) {

        prepareNavigationData(menuID);
        Bundle fragmentBundle = new Bundle();

        // Main Menu
        if (navigationList.size() > 1) {
            // The list itself is left to NavigationFragment, which gets the menu ID and parent 0
            // and has no title or category.
            fragment = new NavigationFragment();
            fragmentBundle.putString("type", "side");
            fragmentBundle.putString("title", "");
            fragmentBundle.putString("category", "");
            fragmentBundle.putInt("parentID", 0);
            fragmentBundle.putInt("menuID", menuID);
            fragment.setArguments(fragmentBundle);
            // The "_top" suffix makes addFragment clear the back stack first, so each tab starts a
            // fresh stack.
            addFragment(fragment, true, "parent_top");
        } else if (!navigationList.isEmpty()) {

            // The chain tests types with contains(), so order matters: "list-chat-users" also
            // contains "user" and is caught here before the final "user" branch. Types whose
            // branch is empty leave the current fragment on screen. An empty list loads nothing.
            if (navigationList.get(0).getMenuItemType().contains("page") ||
                    navigationList.get(0).getMenuItemType().equalsIgnoreCase("session")) {

                // A "session" type can only come from a page row, because prepareNavigationData
                // replaces a page item's type with the page's own type from the pages table.
                fragment = new PageFragment();
                fragmentBundle.putInt("pageID", navigationList.get(0).getPageID());
                fragment.setArguments(fragmentBundle);
                addFragment(fragment, true, "page_top");

            } else if (navigationList.get(0).getMenuItemType().contains("list-chat-users")) {

            } else if (navigationList.get(0).getMenuItemType().contains("external")) {

                // External link - type A (opens in webview within app)
                fragment = new WebFragment();

                // The WebFragment receives the item's stored external link unchanged under the
                // "url" key.
                fragmentBundle.putString("url", navigationList.get(0).getItemExternalLink());
                fragment.setArguments(fragmentBundle);
                fragment.setArguments(fragmentBundle);
                addFragment(fragment, true, "web_top");


            } else if (navigationList.get(0).getMenuItemType().contains("abstract")) {

                fragment = new PDFFragment();
                // PDFFragment receives the abstract ID that prepareNavigationData read from row
                // column 33.
                fragmentBundle.putInt("abstractID", navigationList.get(0).getAbstractID());
                fragment.setArguments(fragmentBundle);
                addFragment(fragment, true, "abstract_top");

            } else if (navigationList.get(0).getMenuItemType().contains("internal-feedback")) {

                fragment = new WebFragment();
                // Same URL shape as the feedback intent in onCreate, but the form ID comes from
                // the menu item rather than from an intent extra.
                fragmentBundle.putString("url", settings.getString("CMS_URL", "none") + "/feedback/view/"
                        + navigationList.get(0).getFeedbackFormID().toString() +
                        "?userAPIKey=" + settings.getString("token", "none") +
                        "&eventAPIKey=" + settings.getString("eventAPIKey", "none"));
                fragment.setArguments(fragmentBundle);
                addFragment(fragment, true, "feedback_top");

            } else if (navigationList.get(0).getMenuItemType().contains("tweetWall")) {

                fragment = new WebFragment();
                // The Twitter settings ID from the item selects the feed page on the CMS, with the
                // same two API keys appended.
                fragmentBundle.putString("url", settings.getString("CMS_URL", "none") + "/twitter/feed/" + navigationList.get(0)
                        .getTwitterSettingsID().toString() + "?userAPIKey=" + settings.getString("token", "none")
                        + "&eventAPIKey=" + settings.getString("eventAPIKey", "none"));
                fragment.setArguments(fragmentBundle);
                addFragment(fragment, true, "tweetwall_top");

            } else if (navigationList.get(0).getMenuItemType().contains("questionWall")) {

                fragment = new WebFragment();
                // The question wall ID from the item selects the wall page on the CMS, with the
                // same two API keys appended.
                fragmentBundle.putString("url", settings.getString("CMS_URL", "none") + "/questions/wall/" + navigationList.get(0).getQwID().toString() +
                        "?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none"));
                fragment.setArguments(fragmentBundle);
                addFragment(fragment, true, "qw_top");

            } else if (navigationList.get(0).getMenuItemType().contains("business") ||
                    navigationList.get(0).getMenuItemType().contains("venue") ||
                    navigationList.get(0).getMenuItemType().contains("map")) {

            } else if (navigationList.get(0).getMenuItemType().contains("notes")) {
                // Auto generated Notes Page
                fragment = new NavigationNotesFragment();
                // NavigationNotesFragment receives the item's title under the "type" key, not
                // under "title" as the list fragments do.
                fragmentBundle.putString("type", navigationList.get(0).getItemTitle());
                fragment.setArguments(fragmentBundle);
                addFragment(fragment, true, "notes_top");

            } else if (navigationList.get(0).getMenuItemType().contains("notifications")) {

                // set notification count on load to make sure the  badge is okay
                DatabaseHelper controller = new DatabaseHelper(this, settings.getString("dataPath", "none"));
                controller.openDataBase();
                SharedPreferences.Editor editor = settings.edit();
                // Stores the current total of notifications as the seen count;
                // onPrepareOptionsMenu compares later totals against it to decide whether tab 4
                // shows a badge.
                editor.putInt("notificationCount", controller.getNotificationsAll(
                        settings.getInt("eventID", 1), settings.getInt("userID", 0)).length);
                editor.commit();
                controller.close();

                // Auto generated notifications page
                // Notification Page
                removeBadge((BottomNavigationItemView) navView.findViewById(R.id.navigation_4));
                fragment = new NavigationNotificationFragment();
                fragmentBundle.putString("type", "");
                fragmentBundle.putString("title", navigationList.get(0).getItemTitle());
                fragmentBundle.putString("category", "");
                fragmentBundle.putInt("parentID", navigationList.get(0).getMenuItemID());
                fragmentBundle.putInt("menuID", menuID);
                fragment.setArguments(fragmentBundle);
                addFragment(fragment, true, "notifications_top");

            } else if (navigationList.get(0).getMenuItemType().contains("list-documents")) {

                // Auto generated document list
                fragment = new NavigationDocumentFragment();
                // The document list is filtered by the item's abstract type and sorted by its
                // abstract sort value, and the item's own ID is used as the parent.
                fragmentBundle.putString("type", navigationList.get(0).getAbstractType());
                fragmentBundle.putString("title", navigationList.get(0).getItemTitle());
                fragmentBundle.putString("category", navigationList.get(0).getAbstractSort());
                fragmentBundle.putInt("parentID", navigationList.get(0).getMenuItemID());
                fragmentBundle.putInt("menuID", menuID);
                fragment.setArguments(fragmentBundle);
                addFragment(fragment, true, "page_top");


            } else if (navigationList.get(0).getMenuItemType().contains("list-users")) {

                // Auto generated user profile page
                fragment = new NavigationProfileFragment();
                fragmentBundle.putString("type", "empty");
                fragmentBundle.putString("title", navigationList.get(0).getItemTitle());
                fragmentBundle.putString("category", navigationList.get(0).getUserSort());
                // getUserType must hold an integer string; Integer.parseInt throws
                // NumberFormatException on anything else, which would end this call.
                fragmentBundle.putInt("parentID", Integer.parseInt(navigationList.get(0).getUserType()));
                fragmentBundle.putInt("menuID", menuID);
                fragment.setArguments(fragmentBundle);
                addFragment(fragment, true, "listusers_top");

            } else if (navigationList.get(0).getMenuItemType().contains("agenda")) {

                // Auto generated agenda navigation
                fragment = new NavigationFragment();
                // "expandable" lists the agenda under this item's ID, with the reuse identifier
                // passed as the category.
                fragmentBundle.putString("type", "expandable");
                fragmentBundle.putString("title", navigationList.get(0).getItemTitle());
                fragmentBundle.putInt("parentID", navigationList.get(0).getMenuItemID());
                fragmentBundle.putString("category", navigationList.get(0).getReuseIdentifier());
                fragmentBundle.putInt("menuID", menuID);
                fragment.setArguments(fragmentBundle);
                addFragment(fragment, true, "agenda_top");

            } else if (navigationList.get(0).getMenuItemType().contains("briefcase") ||
                    navigationList.get(0).getMenuItemType().contains("table")) {

            } else if (navigationList.get(0).getMenuItemType().contains("profile")) {

                fragment = new WebFragment();
                fragmentBundle.putString("url", settings.getString("CMS_URL", "none") + "/user/edit-api/" + settings.getInt("userID", 0) +
                        "/1?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none"));
                fragment.setArguments(fragmentBundle);
                addFragment(fragment, true, "profile_top");

            } else if (navigationList.get(0).getMenuItemType().contains("whats-on")) {

            } else if (navigationList.get(0).getMenuItemType().contains("sessioncode")) {

                fragment = new NavigationFragment();
                // Unlike the agenda branch, this passes eventID itself as menuID rather than the
                // tab-derived menu ID.
                fragmentBundle.putString("type", "expandableAll");
                fragmentBundle.putString("title", navigationList.get(0).getItemTitle());
                fragmentBundle.putInt("parentID", navigationList.get(0).getMenuItemID());
                fragmentBundle.putString("category", navigationList.get(0).getReuseIdentifier());
                fragmentBundle.putInt("menuID", settings.getInt("eventID", 1));
                fragment.setArguments(fragmentBundle);
                addFragment(fragment, true, "searchall_top");

            } else if (navigationList.get(0).getMenuItemType().contains("user")) {

                fragment = new UserFragment();
                // Reached only by types containing "user" that no earlier branch took, so
                // "list-users" and "list-chat-users" never arrive here.
                fragmentBundle.putInt("pageID", navigationList.get(0).getUserID());
                fragment.setArguments(fragmentBundle);
                addFragment(fragment, true, "user_top");

            }


        }

    }

    /**
     * Tags containing "_top" first pop the whole back stack; the pop is queued before this
     * transaction's commit, so the old entries go first and the new fragment then becomes the only
     * entry.
     */
    public void addFragment(Fragment fragment, boolean addToBackStack, String tag) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        if (tag.contains("_top")) {
            //this will clear the back stack and displays no animation on the screen
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }

        // add (rather than replace) stacks the fragment over whatever is still in the container;
        // commitAllowingStateLoss lets this run even after state has been saved, at the cost of
        // the change not being restored with that state.
        transaction.add(R.id.nav_host_fragment, fragment, tag);
        transaction.commitAllowingStateLoss();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The search item does nothing; every other item, including the up arrow, is treated as
        // Back, and true is always returned so the event is consumed.
        if (item.getItemId() == R.id.action_search) {
        } else {
            onBackPressed();
        }

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, but returning true keeps the options panel active so
        // onPrepareOptionsMenu still runs and restyles the tabs.
        return true;
    }

    private boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Compares fully qualified class names; on newer Android versions getRunningServices lists
        // only the caller's own services, which is all this check needs.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        Menu m = navView.getMenu();

        // setStatusBarColor and setNavigationBarColor need API 21, so older devices keep their
        // default bar colours.
        if (Build.VERSION.SDK_INT >= 21) {

            getWindow().setNavigationBarColor(Color.parseColor(settings.getString("sideColor", getResources().getString(R.color.colorPrimary))));
            navView.setBackgroundColor(Color.parseColor(settings.getString("sideColor", getResources().getString(R.color.colorPrimary))));
            getWindow().setNavigationBarColor(Color.parseColor(settings.getString("sideColor", getResources().getString(R.color.colorPrimary))));
            getWindow().setStatusBarColor(Color.parseColor(settings.getString("sideColor", getResources().getString(R.color.colorPrimary))));
        }
        // Main Menu
        DatabaseHelper controller = new DatabaseHelper(this, settings.getString("dataPath", "none"));
        controller.openDataBase();
        // Parent 0 asks for the event's top-level menus; the number of rows decides how many tabs
        // show, and column 1 of each row is its tab title.
        String[][] menuStructure = controller.getMenus(0, settings.getInt("eventID", 1));
        controller.close();

        // The fifth tab is hidden in every branch, so at most four tabs show and rows beyond the
        // fourth get no tab.
        if (menuStructure.length > 4) {

            m.findItem(R.id.navigation_1).setVisible(true);
            m.findItem(R.id.navigation_2).setVisible(true);
            m.findItem(R.id.navigation_3).setVisible(true);
            m.findItem(R.id.navigation_4).setVisible(true);
            m.findItem(R.id.navigation_5).setVisible(false);

            m.findItem(R.id.navigation_1).setTitle(menuStructure[0][1]);
            m.findItem(R.id.navigation_2).setTitle(menuStructure[1][1]);
            m.findItem(R.id.navigation_3).setTitle(menuStructure[2][1]);
            m.findItem(R.id.navigation_4).setTitle(menuStructure[3][1]);
            // In the four-plus-menu case a badge is added on every prepare, without comparing
            // counts. A tab that already holds a badge keeps that one.
            addBadge(((BottomNavigationItemView) navView.findViewById(R.id.navigation_4)), "");

        } else if (menuStructure.length > 3) {

            m.findItem(R.id.navigation_1).setVisible(true);
            m.findItem(R.id.navigation_2).setVisible(true);
            m.findItem(R.id.navigation_3).setVisible(true);
            m.findItem(R.id.navigation_4).setVisible(true);
            m.findItem(R.id.navigation_5).setVisible(false);

            m.findItem(R.id.navigation_1).setTitle(menuStructure[0][1]);
            m.findItem(R.id.navigation_2).setTitle(menuStructure[1][1]);
            m.findItem(R.id.navigation_3).setTitle(menuStructure[2][1]);
            m.findItem(R.id.navigation_4).setTitle(menuStructure[3][1]);

            DatabaseHelper controllerfm = new DatabaseHelper(this, settings.getString("dataPath", "none"));
            controllerfm.openDataBase();
            BottomNavigationItemView v = navView.findViewById(R.id.navigation_4);

            // A badge shows only when the database now holds more notifications than the count
            // saved when notifications were last opened; for example, saved 5 and current 7 adds
            // it, while current 5 removes it.
            if (settings.getInt("notificationCount", 0) < controllerfm.getNotificationsAll(settings.getInt("eventID", 1),
                    settings.getInt("userID", 0)).length) {
                addBadge((BottomNavigationItemView) navView.findViewById(R.id.navigation_4), "");
            } else {
                removeBadge(v);
            }
            controllerfm.close();

        } else if (menuStructure.length > 2) {

            m.findItem(R.id.navigation_1).setVisible(true);
            m.findItem(R.id.navigation_2).setVisible(true);
            m.findItem(R.id.navigation_3).setVisible(true);
            m.findItem(R.id.navigation_4).setVisible(false);
            m.findItem(R.id.navigation_5).setVisible(false);

            m.findItem(R.id.navigation_1).setTitle(menuStructure[0][1]);
            m.findItem(R.id.navigation_2).setTitle(menuStructure[1][1]);
            m.findItem(R.id.navigation_3).setTitle(menuStructure[2][1]);

        } else if (menuStructure.length > 1) {

            m.findItem(R.id.navigation_1).setVisible(true);
            m.findItem(R.id.navigation_2).setVisible(true);
            m.findItem(R.id.navigation_3).setVisible(false);
            m.findItem(R.id.navigation_4).setVisible(false);
            m.findItem(R.id.navigation_5).setVisible(false);

            m.findItem(R.id.navigation_1).setTitle(menuStructure[0][1]);
            m.findItem(R.id.navigation_2).setTitle(menuStructure[1][1]);

        } else {

            m.findItem(R.id.navigation_1).setVisible(true);
            m.findItem(R.id.navigation_2).setVisible(false);
            m.findItem(R.id.navigation_3).setVisible(false);
            m.findItem(R.id.navigation_4).setVisible(false);
            m.findItem(R.id.navigation_5).setVisible(false);

            // This branch runs even with zero menu rows, which leave the first tab's own title.
            if (menuStructure.length > 0) {
                m.findItem(R.id.navigation_1).setTitle(menuStructure[0][1]);
            }

        }

        return true;
    }

    /**
     * If the tab already holds a badge, only its text changes; otherwise badge_view is inflated
     * without being attached (false) and then added to the tab. Both callers pass "", so the badge
     * shows no digits.
     */
    private void addBadge(BottomNavigationItemView itemView, String number) {
        TextView existing = itemView.findViewById(R.id.cart_badge);
        if (existing != null) {
            existing.setText(number);
            return;
        }

        View notificationBadge = LayoutInflater.from(this)
                .inflate(R.layout.badge_view, itemView, false);

        TextView text = notificationBadge.findViewById(R.id.cart_badge);
        text.setText(number);
        itemView.addView(notificationBadge);
    }

    /**
     * The lookup finds the inner TextView, so the loop climbs parents until it reaches the tab's
     * direct child, and the whole inflated badge layout is removed; a tab without a badge is left
     * untouched.
     */
    private void removeBadge(BottomNavigationItemView itemView) {

        View notificationBadge = itemView.findViewById(R.id.cart_badge);
        while (notificationBadge != null && notificationBadge.getParent() != itemView) {
            notificationBadge = (View) notificationBadge.getParent();
        }

        if (notificationBadge != null) {
            itemView.removeView(notificationBadge);
        }


    }

    /**
     * Each database row is read by column position, so the row layout is fixed: column 27 is the
     * type, and columns 12, 14, 15, 35 and 36 act as 1/0 flags that choose title, description and
     * time replacements.
     */
    private void prepareNavigationData(Integer menuID) {
        navigationList.clear();

        DatabaseHelper controller = new DatabaseHelper(this,settings.getString("dataPath", "none"));
        controller.openDataBase();
        // Parent 0 and the tab-derived menuID select the rows; each row must have at least 51
        // columns for the constructor below.
        String[][] nav = controller.getNavigationItems(0, menuID);

        for (int i = 0; i < nav.length; i++) {

            String itemTitle = nav[i][7];
            String itemDescription = nav[i][8];
            String itemType = nav[i][27];

            if (nav[i][27].equalsIgnoreCase("page")) {

                // The item's type is replaced by the linked page's type (column 3 of the page
                // row), for example "session", which buttonAction then checks.
                itemType = controller.getPages("SELECT * FROM pages WHERE pageID  = " + nav[i][2] + ";")[0][3];

                // A flag of 1 in column 14 replaces the title with the page's column 4; column 15
                // likewise replaces the description with the page's column 18.
                if (Integer.parseInt(nav[i][14]) == 1) {
                    // replace title
                    itemTitle = controller.getPages("SELECT * FROM pages WHERE pageID  = " + nav[i][2] + ";")[0][4];
                }
                if (Integer.parseInt(nav[i][15]) == 1) {
                    // replace description
                    itemDescription = controller.getPages("SELECT * FROM pages WHERE pageID  = " + nav[i][2] + ";")[0][18];
                }

                // Times are added only when column 12 is 1 and the linked page is a session; other
                // pages keep their description unchanged.
                if (Integer.parseInt(nav[i][12]) == 1) {
                    // prefix session times to the description
                    if (controller.getPages("SELECT * FROM pages WHERE pageID  = " + nav[i][2] + ";")[0][3].equalsIgnoreCase("session")) {

                        // Column 45 chooses the prefix: with times 09:30 to 10:15 and description
                        // "Talk", "start" gives "09:30 Talk", "end" gives "10:15 Talk", and any
                        // other value gives "09:30 - 10:15 Talk".
                        String dateTime = "";
                        String startTime = "";
                        String endTime = "";

                        // Page timestamps in "yyyy-MM-dd HH:mm:ss" form are cut down to "HH:mm";
                        // the fixed locale keeps digits and parsing the same on every device.
                        SimpleDateFormat oldDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
                        SimpleDateFormat newDateFormat = new SimpleDateFormat("HH:mm", Locale.UK);

                        // A parse failure leaves that time empty: if the start parses and the end
                        // does not, the start is kept and the end stays "".
                        try {
                            Date d = oldDateFormat.parse(controller.getPages("SELECT * FROM pages WHERE pageID  = " + nav[i][2] + ";")[0][11]);
                            startTime = newDateFormat.format(d);

                            d = oldDateFormat.parse(controller.getPages("SELECT * FROM pages WHERE pageID  = " + nav[i][2] + ";")[0][12]);
                            endTime = newDateFormat.format(d);

                        } catch (ParseException pe) {
                            pe.printStackTrace();
                        } catch (java.text.ParseException e) {
                            e.printStackTrace();
                        }

                        // choose which times to show
                        if (nav[i][45].equalsIgnoreCase("start")) {

                            dateTime = startTime;
                            dateTime += " " + itemDescription;

                        } else if (nav[i][45].equalsIgnoreCase("end")) {

                            dateTime = endTime;
                            dateTime += " " + itemDescription;

                        } else {

                            dateTime = startTime + " - " + endTime;
                            dateTime += " " + itemDescription;

                        }

                        itemDescription = dateTime;

                    }
                }

            } else if (nav[i][27].equalsIgnoreCase("abstract")) {

                // For abstract rows, column 33 is the abstract ID; flags in columns 35 and 36
                // replace the title with the abstract's column 2 and the description with its
                // column 1.
                if (Integer.parseInt(nav[i][35]) == 1) {
                    itemTitle = controller.getPDF("SELECT * FROM abstracts WHERE abstractID  = " + nav[i][33] + ";")[0][2];
                } // title 
                if (Integer.parseInt(nav[i][36]) == 1) {
                    itemDescription = controller.getPDF("SELECT * FROM abstracts WHERE abstractID  = " + nav[i][33] + ";")[0][1];
                } // description 

            }

            // Every column wrapped in Integer.parseInt must hold an integer string; one bad value
            // throws NumberFormatException and ends the whole rebuild with the list only partly
            // filled.
            Navigation menuItem = new Navigation(Integer.parseInt(nav[i][0]), Integer.parseInt(nav[i][1]), Integer.parseInt(nav[i][2]),
                    Integer.parseInt(nav[i][3]), Integer.parseInt(nav[i][4]), nav[i][5], nav[i][6], itemTitle, itemDescription,
                    nav[i][9], nav[i][10], nav[i][11], Integer.parseInt(nav[i][12]), Integer.parseInt(nav[i][13]),
                    Integer.parseInt(nav[i][14]), Integer.parseInt(nav[i][15]), Integer.parseInt(nav[i][16]),
                    Integer.parseInt(nav[i][17]), Integer.parseInt(nav[i][18]), Integer.parseInt(nav[i][19]),
                    Integer.parseInt(nav[i][20]), Integer.parseInt(nav[i][21]), Integer.parseInt(nav[i][22]),
                    Integer.parseInt(nav[i][23]), Integer.parseInt(nav[i][24]), nav[i][25], nav[i][26], itemType,
                    Integer.parseInt(nav[i][28]), nav[i][29], nav[i][30], nav[i][31], nav[i][32], Integer.parseInt(nav[i][33]),
                    Integer.parseInt(nav[i][34]), Integer.parseInt(nav[i][35]), Integer.parseInt(nav[i][36]),
                    Integer.parseInt(nav[i][37]), nav[i][38], Integer.parseInt(nav[i][39]), nav[i][40], nav[i][41],
                    nav[i][42], Integer.parseInt(nav[i][43]), nav[i][44], nav[i][45], Integer.parseInt(nav[i][46]),
                    Integer.parseInt(nav[i][47]), Integer.parseInt(nav[i][48]), nav[i][49], nav[i][50]);

            // Rows are kept in the order the query returns them, so navigationList.get(0) in
            // buttonAction is the first row returned.
            navigationList.add(menuItem);
        }

        // Closed only after the loop, because the page and abstract lookups inside it use the same
        // open connection.
        controller.close();

    }

    /**
     * Back is handled here in full and the superclass is never called, so this method alone
     * decides whether to pop the stack or return to the first tab.
     */
    @Override
    public void onBackPressed() {


        Log.d("backPressed", "onBackPressed: " + getSupportFragmentManager().getBackStackEntryCount());

        // When the last screen was notifications, the current time is saved as "saveTime" in
        // "yyyy-MM-dd HH:mm:ss" form, the flag is reset so this runs only once, and the tab 4
        // badge is removed.
        if (settings.getString("backPressedFrom", "none").equalsIgnoreCase("notifications")) {

            String timenow = "";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
            Calendar cal = Calendar.getInstance();
            try {
                timenow = sdf.format(cal.getTime());
            } catch (ParseException pe) {
                pe.printStackTrace();
            }

            SharedPreferences.Editor editor = settings.edit();
            editor.putString("saveTime", timenow);
            editor.putString("backPressedFrom", "none");
            editor.commit();
            removeBadge((BottomNavigationItemView) navView.findViewById(R.id.navigation_4));

        } else if (settings.getString("backPressedFrom", "none").equalsIgnoreCase("notes")) {

            // Leaving notes only resets the flag, so the next Back does not take this path again.
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("backPressedFrom", "none");
            editor.commit();

        }

        // With an empty back stack the toolbar returns to its home state and the first tab is
        // selected through the bar, which goes through the tab listener.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {

            toolbar.setTitle("Conference");
            toolbar.setDisplayHomeAsUpEnabled(false);
            toolbar.setDisplayShowHomeEnabled(false);
            navView.setSelectedItemId(R.id.navigation_first);


        } else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {

            // Both arms pop one entry, so with two or more entries the event count does not change
            // the result.
            if (settings.getInt("eventCount", 1) > 1) {
                getSupportFragmentManager().popBackStack();
            } else {

                getSupportFragmentManager().popBackStack();

            }

        } else {
            // With exactly one entry, which is the usual state after a tab loads, an app with
            // several events pops it, while a single event keeps it and only resets the toolbar
            // and reselects the first tab.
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

    /**
     * Declared for fragments to report interactions through a URI; MainActivity does not implement
     * it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
