/*
 * Shows the notifications for the current event and user as a vertical list, reusing the shared
 * navigation layout and hiding its grid, linear block, expandable list, splash image and logo.
 * onCreateView reads the arguments and the "releaseInfo" preferences, loads rows once through
 * prepareNavigationData, and hands that same ArrayList to the adapter. A tap or long press goes to
 * buttonAction, which picks a destination fragment from the tapped notification's page, user or
 * feedback-form ID and swaps it into nav_host_fragment on the back stack. The search and menu
 * callbacks return true and change nothing.
 */
package lib.dem.conference2012.ui.NavigationNotificationFragment;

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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import lib.dem.conference2012.R;
import lib.dem.conference2012.adapter.NavigationNotificationLinearAdapter;
import lib.dem.conference2012.helper.DatabaseHelper;
import lib.dem.conference2012.helper.RecyclerItemClickListener;
import lib.dem.conference2012.models.Notifications;
import lib.dem.conference2012.ui.NavigationFragment.ExpandableListView.MyAgendaListAdapter;
import lib.dem.conference2012.ui.NavigationFragment.GridMenuItem;
import lib.dem.conference2012.ui.NotificationFragment.NotificationFragment;
import lib.dem.conference2012.ui.PageFragment.PageFragment;
import lib.dem.conference2012.ui.UserFragment.UserFragment;
import lib.dem.conference2012.ui.WebFragment.WebFragment;

public class NavigationNotificationFragment extends Fragment implements SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener {

    /**
     * Argument keys read in onCreateView; the title fills the heading text.
     */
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
    /**
     * Backing list passed by reference to mLinearAdapter. prepareNavigationData clears and refills
     * it, and buttonAction reads it by adapter position, so the adapter and this list must hold
     * the same rows in the same order.
     */
    private ArrayList<Notifications> navigationNotificationList = new ArrayList<>();

    GridMenuItem[] menuItems;

    ExpandableListView expandableListView;
    MyAgendaListAdapter expandableListAdapter;
    List<String> expandableListTitle;
    HashMap<String, List<String>> expandableListDetail;

    ImageButton logoButton;
    DisplayMetrics dm;

    SharedPreferences settings;
    private NavigationNotificationFragmentModel navigationFragmentModel;

    private RecyclerView recyclerView;
    private NavigationNotificationLinearAdapter mLinearAdapter;
    private NavigationNotificationFragment.OnFragmentInteractionListener mListener;

    public NavigationNotificationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Bundle.getInt returns 0 for a missing key, so whenever arguments exist the parent and
        // menu IDs become 0 rather than null.
        if (getArguments() != null) {
            this.navigationType = getArguments().getString(parameterType);
            this.navigationTitle = getArguments().getString(parameterTitle);
            this.navigationParentID = getArguments().getInt(parameterParentID);
            this.navigationMenuID = getArguments().getInt(parameterMenuID);
            this.navigationCategory = getArguments().getString(parameterCategory);
        }

        // Event ID, user ID, colour, data path, CMS address and API keys all come from this
        // private "releaseInfo" file, which both prepareNavigationData and buttonAction read.
        settings = getActivity().getSharedPreferences("releaseInfo",
                getContext().MODE_PRIVATE);
        // Makes the host call onCreateOptionsMenu, which here adds no items.
        setHasOptionsMenu(true);

        navigationFragmentModel =
                ViewModelProviders.of(this).get(NavigationNotificationFragmentModel.class);

        View root = inflater.inflate(R.layout.fragment_navigation, container, false);

        dm = getResources().getDisplayMetrics();

        TextView displayTitle = (TextView) root.findViewById(R.id.text_dashboard);
        displayTitle.setText(navigationTitle);
        // Color.parseColor throws IllegalArgumentException if the stored mainColor is not a valid
        // colour string; the colorPrimary resource text is used only when no mainColor is stored.
        displayTitle.setTextColor(Color.parseColor(
                settings.getString("mainColor",
                        getResources().getString(R.color.colorPrimary))));

        ImageView animatorView = (ImageView) root.findViewById(R.id.splash_anim_view);
        animatorView.setVisibility(View.GONE);

        logoButton = (ImageButton) root.findViewById(R.id.logo);
        logoButton.setVisibility(View.GONE);
        // Stretches the logo to the full screen width while keeping its aspect ratio: a 540x200
        // drawable on a 1080-pixel-wide screen gives scale 2.0 and height 400. The button is
        // hidden but still sized, and it needs a drawable with a positive intrinsic width.
        float scale = (float) dm.widthPixels / logoButton.getDrawable().getIntrinsicWidth();
        logoButton.getLayoutParams().width = dm.widthPixels;
        logoButton.getLayoutParams().height =
                (int) (logoButton.getDrawable().getIntrinsicHeight() * scale);
        logoButton.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                    }
                });
        // Stores "notifications" under backPressedFrom for code that reads that key; commit writes
        // synchronously before the list is loaded.
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("backPressedFrom",
                "notifications");
        editor.commit();
        // Runs before the adapter is created, so the first layout pass already has the rows.
        prepareNavigationData();

        // The shared layout also holds a grid, a linear block and an expandable list; hiding them
        // leaves only the RecyclerView visible.
        GridView gridView = (GridView) root.findViewById(R.id.gridview);
        gridView.setVisibility(View.GONE);
        LinearLayout linearLayout = (LinearLayout) root.findViewById(R.id.linear);
        linearLayout.setVisibility(View.GONE);
        expandableListView = (ExpandableListView) root.findViewById(R.id.expandableListView);
        expandableListView.setVisibility(View.GONE);

        recyclerView =
                (RecyclerView) root.findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(
                new DefaultItemAnimator());

        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL));

        mLinearAdapter =
                new NavigationNotificationLinearAdapter(
                        navigationNotificationList, getContext());

        recyclerView.setAdapter(mLinearAdapter);
        // A tap and a long press both open the same destination for the row.
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(root.getContext(),
                        recyclerView,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view,
                                            int position) {
                        buttonAction(position);
                    }

                    @Override
                    public void onLongItemClick(View view,
                                                int position) {
                        buttonAction(position);
                    }


                }
                ));

        return root;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning true marks the submit as handled; no search runs in this screen.
        return true;
    }

    /**
     * Picks one destination by precedence: a positive page ID opens PageFragment, otherwise a
     * positive user ID opens UserFragment, otherwise a positive feedback-form ID opens
     * WebFragment, otherwise the message opens in NotificationFragment. Each choice replaces
     * nav_host_fragment and is added to the back stack, with the notification ID as both fragment
     * tag and back-stack name. position must be a valid index into navigationNotificationList.
     */
    private void buttonAction(Integer position) {
        Bundle bundle =
                new Bundle();

        if (navigationNotificationList.get(position).getPageID() > 0) {
            PageFragment pageFragment =
                    new PageFragment();
            bundle.putInt("pageID", navigationNotificationList.get(position).getPageID());
            pageFragment.setArguments(bundle);
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.nav_host_fragment,
                            pageFragment,
                            navigationNotificationList.get(position).getNotificationID().toString())
                    .addToBackStack(
                            navigationNotificationList.get(position).getNotificationID().toString())
                    .commit();
        } else if (navigationNotificationList.get(position).getUserID() > 0) {
            UserFragment userFragment =
                    new UserFragment();
            // The user ID travels under the "pageID" key, the same key PageFragment receives.
            bundle.putInt("pageID", navigationNotificationList.get(position).getUserID());
            userFragment.setArguments(bundle);
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.nav_host_fragment,
                            userFragment,
                            navigationNotificationList.get(position).getNotificationID().toString())
                    .addToBackStack(
                            navigationNotificationList.get(position).getNotificationID().toString())
                    .commit();
        } else if (navigationNotificationList.get(position).getFeedbackFormID() > 0) {
            WebFragment pageFragment =
                    new WebFragment();
            // Builds CMS_URL + "/feedback/view/" + form ID, then appends the stored token as
            // userAPIKey and the eventAPIKey; any missing setting appears as the literal text
            // "none" in the URL.
            bundle.putString("url", settings.getString("CMS_URL",
                    "none") + "/feedback/view/" +
                    navigationNotificationList.get(position).getFeedbackFormID().toString() +
                    "?userAPIKey=" + settings.getString("token",
                    "none") + "&eventAPIKey=" + settings.getString("eventAPIKey",
                    "none"));
            pageFragment.setArguments(bundle);
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.nav_host_fragment,
                            pageFragment,
                            navigationNotificationList.get(position).getNotificationID().toString())
                    .addToBackStack(
                            navigationNotificationList.get(position).getNotificationID().toString())
                    .commit();
        } else {
            NotificationFragment notificationFragment =
                    new NotificationFragment();
            bundle.putString("message", navigationNotificationList.get(position).getMessage());
            // Stays empty if the send time cannot be parsed, so NotificationFragment then receives
            // an empty dateTime.
            String formattedDate = "";
            try {
                String oldstring = "yyyy-MM-dd HH:mm:ss";
                Locale locale = Locale.UK;
                SimpleDateFormat defaultDate = new SimpleDateFormat(oldstring, locale);

                String datestring = "EEEE dd MMM yyyy HH:mm";
                SimpleDateFormat newDate = new SimpleDateFormat(datestring, locale);
                // Reads the stored "yyyy-MM-dd HH:mm:ss" text and rewrites it with UK names as
                // full weekday, two-digit day, short month, four-digit year and 24-hour hours and
                // minutes.
                formattedDate = newDate.format(defaultDate.parse(
                        navigationNotificationList.get(position).getSendDateTime()));

            } catch (ParseException e) {
                e.printStackTrace();
            } finally {
                // Runs whether or not the parse succeeded.
                Log.e("Constraints",
                        "run: notification foramtting finished");
            }
            bundle.putString("dateTime", formattedDate);
            notificationFragment.setArguments(bundle);
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.nav_host_fragment,
                            notificationFragment,
                            navigationNotificationList.get(position).getNotificationID().toString())
                    .addToBackStack(
                            navigationNotificationList.get(position).getNotificationID().toString())
                    .commit();
        }

    }

    /**
     * Rebuilds navigationNotificationList from the database file at dataPath, for the eventID
     * (default 1) and userID (default 0) in settings. Column 4 of each row is parsed as
     * "yyyy-MM-dd HH:mm:ss" in the default locale; a row that fails to parse is skipped after its
     * stack trace is printed. Columns 0, 7, 8 and 9 must hold integer text, or Integer.parseInt
     * throws and the load stops.
     */
    private void prepareNavigationData() {

        // Clearing first keeps a repeated call from duplicating rows.
        navigationNotificationList.clear();

        String path = settings.getString("dataPath",
                "none");
        DatabaseHelper mDBHelper =
                new DatabaseHelper(getContext(),
                        path);
        mDBHelper.openDataBase();

        String notifications[][] =
                mDBHelper.getNotificationsAll(settings.getInt("eventID",
                        1), settings.getInt("userID",
                        0));

        for (int x = 0; x < notifications.length; x++) {

            SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d1 = new Date();
            try {
                Date d2 = sdformat.parse(notifications[x][4]);
                // Only notifications whose send time has already passed are listed
                if (d2.before(Calendar.getInstance().getTime())) {
                    // The constructor takes column 0, then column 2 before column 1, then columns
                    // 4, 7, 8 and 9.
                    Notifications notification =
                            new Notifications(
                                    Integer.parseInt(
                                            notifications[x][0]), notifications[x][2], notifications[x][1],
                                    notifications[x][4], Integer.parseInt(
                                    notifications[x][7]), Integer.parseInt(notifications[x][8]),
                                    Integer.parseInt(notifications[x][9]));
                    navigationNotificationList.add(notification);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        SharedPreferences.Editor editor = settings.edit();
        // Saves the number of rows the query returned, counting rows still in the future that were
        // left out of the list: 5 rows with 2 not yet due shows 3 rows but stores 5.
        editor.putInt("notificationCount",
                notifications.length);
        editor.commit();

        mDBHelper.close();
    }


    /**
     * Callback a host can implement to receive a Uri from this fragment; mListener is declared
     * with this type.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Returning true lets the action view expand.
     */
    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    /**
     * Returning true lets the action view collapse.
     */
    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    /**
     * Returns true without filtering, so typing leaves the list unchanged.
     */
    @Override
    public boolean onQueryTextChange(String newText) {

        return true;
    }
}
