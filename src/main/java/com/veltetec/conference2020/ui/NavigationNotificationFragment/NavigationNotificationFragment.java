/*
 * Shows the current event's locally stored notifications whose send time has already passed, as a
 * tappable list, and opens a detail screen for the one tapped. onCreateView reads the navigation
 * arguments and the "releaseInfo" preferences, and records notifications as the back origin. It
 * then calls prepareNavigationData, which fills navigationNotificationList from DatabaseHelper
 * before the RecyclerView adapter is built on that same list. Both item-click callbacks pass the
 * row position to buttonAction. buttonAction replaces the nav_host_fragment content with a page,
 * user, web feedback or plain message fragment and adds that change to the back stack. The search
 * and menu-expand callbacks accept each event and do nothing else.
 */
package com.veltetec.conference2020.ui.NavigationNotificationFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltetec.conference2020.R;
import com.veltetec.conference2020.adapter.NavigationNotificationLinearAdapter;
import com.veltetec.conference2020.helper.DatabaseHelper;
import com.veltetec.conference2020.helper.RecyclerItemClickListener;
import com.veltetec.conference2020.models.Notifications;
import com.veltetec.conference2020.ui.NavigationFragment.ExpandableListView.MyAgendaListAdapter;
import com.veltetec.conference2020.ui.NavigationFragment.GridMenuItem;
import com.veltetec.conference2020.ui.NotificationFragment.NotificationFragment;
import com.veltetec.conference2020.ui.PageFragment.PageFragment;
import com.veltetec.conference2020.ui.UserFragment.UserFragment;
import com.veltetec.conference2020.ui.WebFragment.WebFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Uses the shared fragment_navigation layout but hides its grid, linear area, expandable list,
 * splash image and logo, so only the title and the notification list are visible.
 */
public class NavigationNotificationFragment extends Fragment implements SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener {

    private OnFragmentInteractionListener mListener;

    GridMenuItem [] menuItems;
    SharedPreferences settings;
    DisplayMetrics dm;
    ImageButton logoButton;

    List<String> expandableListTitle;
    HashMap<String, List<String>> expandableListDetail;

    MyAgendaListAdapter expandableListAdapter;
    ExpandableListView expandableListView;

    private NavigationNotificationFragmentModel navigationFragmentModel;
    private RecyclerView recyclerView;
    private NavigationNotificationLinearAdapter mLinearAdapter;
    /**
     * Filled by prepareNavigationData and passed by reference to the adapter, so the adapter and
     * buttonAction read the same rows; buttonAction's index is the adapter position in this list.
     */
    private ArrayList<Notifications> navigationNotificationList = new ArrayList<>();

    // navigation parameters
    private static final String parameterType = "type";
    private static final String parameterTitle = "title";
    private static final String parameterParentID = "parentID";
    private static final String parameterMenuID = "menuID";
    private static final String parameterCategory = "category";
    private String navigationType;
    private String navigationTitle;
    private Integer navigationParentID;
    private Integer navigationMenuID;
    private String navigationCategory;

    @Override
    public View onCreateView(
            LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {
        // load parameters from arguments if available
        if (getArguments() != null) {
            // Without arguments every navigation field stays null, and the title view then shows
            // no text.
            navigationType = getArguments().getString(parameterType);
            navigationTitle = getArguments().getString(parameterTitle);
            // Bundle.getInt yields 0 when the key is missing, so once a bundle exists these
            // Integer fields become 0 rather than null.
            navigationParentID = getArguments().getInt(parameterParentID);
            navigationMenuID = getArguments().getInt(parameterMenuID);
            navigationCategory = getArguments().getString(parameterCategory);
        }

        // get shared preferences
        settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);

        // Needed for onCreateOptionsMenu to be called; that method adds no items, so this screen
        // puts nothing in the app bar.
        setHasOptionsMenu(true);

        // The view model is scoped to this fragment, so the same instance survives configuration
        // changes.
        navigationFragmentModel = ViewModelProviders.of(this).get(NavigationNotificationFragmentModel.class);
        View root = inflater.inflate(R.layout.fragment_navigation, container, false);

        // get the device display parameters
        dm = getResources().getDisplayMetrics();

        final TextView textView = root.findViewById(R.id.text_dashboard);
        textView.setText(this.navigationTitle);
        // The title colour comes from the stored "mainColor" text and falls back to the primary
        // colour resource read as a string. Color.parseColor throws IllegalArgumentException if
        // the stored value is not a colour string such as "#RRGGBB".
        String themeColour = settings.getString("mainColor", getResources().getString(R.color.colorPrimary));
        textView.setTextColor(Color.parseColor(themeColour));

        ImageView splashImage = root.findViewById(R.id.splash_anim_view);
        splashImage.setVisibility(View.GONE);

        logoButton = root.findViewById(R.id.logo);
        logoButton.setVisibility(View.GONE);

        // The logo is hidden but still sized to the full display width with its aspect ratio kept.
        // For example, a 400×100 drawable on a 1080-pixel-wide screen gives a proportion of 2.7
        // and a height of 270.
        float logoProportion = (float) dm.widthPixels / logoButton.getDrawable().getIntrinsicWidth();
        // scale the logo height to the display width
        int scaledHeight = (int) (logoButton.getDrawable().getIntrinsicHeight() * logoProportion);
        // resize the ImageView
        logoButton.getLayoutParams().width = dm.widthPixels;
        logoButton.getLayoutParams().height = scaledHeight;
        // The listener is empty, so tapping the logo does nothing.
        logoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });

        // set a preference to indicate we are being called from notifications
        SharedPreferences.Editor editor = settings.edit();
        // Marks this screen as the origin for back handling; commit writes synchronously, so the
        // value is stored before the method returns.
        editor.putString("backPressedFrom", "notifications");
        editor.commit();

        // Must run before the adapter below is created, so the list is already filled when the
        // adapter wraps it and the first layout shows the rows.
        prepareNavigationData();

        GridView gridView = (GridView) root.findViewById(R.id.gridview);
        gridView.setVisibility(View.GONE);

        LinearLayout linearLayout = (LinearLayout) root.findViewById(R.id.linear);
        linearLayout.setVisibility(View.GONE);

        expandableListView = (ExpandableListView) root.findViewById(R.id.expandableListView);
        expandableListView.setVisibility(View.GONE);

        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        mLinearAdapter = new NavigationNotificationLinearAdapter(navigationNotificationList, getContext());

        recyclerView.setAdapter(mLinearAdapter);
        // A normal press and a long press on a row both open the same detail screen for that
        // position.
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
     * Picks one destination per notification by fixed priority: a positive page ID first, then a
     * positive user ID, then a positive feedback form ID, and otherwise the plain message. For
     * example, a row with page ID 0, user ID 12 and feedback form ID 5 opens the user screen for
     * 12. Each branch replaces nav_host_fragment and pushes the change on the back stack, using
     * the notification ID as both the fragment tag and the back-stack name, so Back returns to
     * this list.
     */
    private void buttonAction (Integer buttonNumber) {

        if (navigationNotificationList.get(buttonNumber).getPageID() > 0) {

            // capture the data we want to pass across
            Bundle bundle = new Bundle();

            // create a new PageFragment passing the page ID
            PageFragment pageFragment = new PageFragment();
            bundle.putInt("pageID", navigationNotificationList.get(buttonNumber).getPageID());
            pageFragment.setArguments(bundle);
            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, pageFragment, navigationNotificationList.get(buttonNumber).getNotificationID().toString())
                    .addToBackStack(navigationNotificationList.get(buttonNumber).getNotificationID().toString())
                    .commit();

        } else if (navigationNotificationList.get(buttonNumber).getUserID() > 0) {

            // capture the data we want to pass across
            Bundle bundle = new Bundle();

            // create a new UserFragment passing the user ID
            UserFragment userFragment = new UserFragment();
            // The user ID is passed under the "pageID" key.
            bundle.putInt("pageID", navigationNotificationList.get(buttonNumber).getUserID());
            userFragment.setArguments(bundle);
            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, userFragment, navigationNotificationList.get(buttonNumber).getNotificationID().toString())
                    .addToBackStack(navigationNotificationList.get(buttonNumber).getNotificationID().toString())
                    .commit();

        } else if (navigationNotificationList.get(buttonNumber).getFeedbackFormID() > 0) {

            // capture the data we want to pass across
            Bundle bundle = new Bundle();

            // create a new WebFragment passing the feedback form URL
            WebFragment webFragment = new WebFragment();

            // Builds the feedback address from stored values: the "CMS_URL" base, then
            // /feedback/view/ plus the form ID, then the stored token and event key as the
            // userAPIKey and eventAPIKey query parameters. Any missing preference contributes the
            // text "none".
            bundle.putString("url", settings.getString("CMS_URL", "none") + "/feedback/view/" + navigationNotificationList.get(buttonNumber).getFeedbackFormID().toString() + "?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none"));
            webFragment.setArguments(bundle);
            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, webFragment, navigationNotificationList.get(buttonNumber).getNotificationID().toString())
                    .addToBackStack(navigationNotificationList.get(buttonNumber).getNotificationID().toString())
                    .commit();

        } else {

            // capture the data we want to pass across
            Bundle bundle = new Bundle();

            // create a new NotificationFragment passing the message and send date
            NotificationFragment notificationFragment = new NotificationFragment();
            bundle.putString("message", navigationNotificationList.get(buttonNumber).getMessage());

            // Stays empty if parsing fails, so NotificationFragment then receives an empty date
            // string.
            String formattedDate = "";
            try {
                // Both formats use the UK locale, so weekday and month names are in English. The
                // output turns the stored "yyyy-MM-dd HH:mm:ss" text into full weekday name,
                // two-digit day, short month name, year and 24-hour time.
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
                SimpleDateFormat outputFormat = new SimpleDateFormat("EEEE dd MMM yyyy HH:mm", Locale.UK);
                try {
                    formattedDate = outputFormat.format(inputFormat.parse(navigationNotificationList.get(buttonNumber).getSendDateTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } finally {
                // Runs whether or not parsing succeeded; only ParseException is caught, so any
                // other exception still propagates after this log line.
                Log.e("Constraints", "run: notification foramtting finished");
            }

            bundle.putString("dateTime", formattedDate);
            notificationFragment.setArguments(bundle);
            getFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, notificationFragment, navigationNotificationList.get(buttonNumber).getNotificationID().toString())
                    .addToBackStack(navigationNotificationList.get(buttonNumber).getNotificationID().toString())
                    .commit();

        }

    }


    /**
     * Inflates no menu and attaches no search view, so nothing in this class registers this
     * fragment for the query and expand callbacks below.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
    }


    /**
     * Returning true reports the text change as handled without filtering the list.
     */
    @Override
    public boolean onQueryTextChange(String newText) {

        return true;

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {

        return true;

    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Rebuilds navigationNotificationList in place, keeping the same instance the adapter holds.
     * Rows are fetched for the stored event ID (default 1) and user ID (default 0). A row is
     * listed only if its column 4 parses as a "yyyy-MM-dd HH:mm:ss" time earlier than now.
     */
    private void prepareNavigationData() {

        // load navigation data into an array list for display in the recycler view
        navigationNotificationList.clear();

        // get any notifications that have been stored locally
        DatabaseHelper dbHelper = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));
        // Opens the database at the stored "dataPath" before querying; it is closed at the end of
        // this method.
        dbHelper.openDataBase();

        String[][] resultsArray = dbHelper.getNotificationsAll(settings.getInt("eventID", 1), settings.getInt("userID", 0));
        // Counts every returned row, including unsent and unparseable ones, so the stored count
        // can exceed the number of listed rows.
        int noOfNotifications = resultsArray.length;

        for (int i=0; i < noOfNotifications; i++){

            // Uses the device's default locale and time zone, and a new formatter is created for
            // each row.
            SimpleDateFormat databaseDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date myDate = new Date();

            try {
                Date inputDate = databaseDateFormat.parse(resultsArray[i][4]);
                // A row due now or later is left out until the list is rebuilt after its send
                // time.
                if (inputDate.before(Calendar.getInstance().getTime())) {
                    // only list notifications that have been sent
                    Notifications notifications = new Notifications(Integer.parseInt(resultsArray[i][0]), resultsArray[i][2], resultsArray[i][1], resultsArray[i][4], Integer.parseInt(resultsArray[i][7]), Integer.parseInt(resultsArray[i][8]),  Integer.parseInt(resultsArray[i][9]));
                    // Notifications receives columns 0, 2, 1, 4, 7, 8 and 9 in that order. Columns
                    // 0, 7, 8 and 9 must hold integer text, or Integer.parseInt throws
                    // NumberFormatException, which is not caught here.
                    navigationNotificationList.add(notifications);
                }
            } catch (ParseException e) {
                // An unparseable date skips only that row, and the loop continues with the next
                // one.
                e.printStackTrace();
            }

        }

        // store the total number of notifications in a shared preference
        SharedPreferences.Editor editor = settings.edit();
        // Written synchronously under "notificationCount" before the database is closed.
        editor.putInt("notificationCount", noOfNotifications);
        editor.commit();

        dbHelper.close();

    }

}
