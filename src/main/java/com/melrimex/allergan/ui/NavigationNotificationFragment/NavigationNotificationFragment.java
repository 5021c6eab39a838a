/*
 * Shows the notifications stored for the current event and user whose send time has already
 * passed, as a vertical list, and opens a detail screen when one is tapped. onCreateView reads the
 * navigation arguments and the releaseInfo preferences, hides the grid, linear, expandable-list
 * and logo parts of the shared navigation layout, fills navigationNotificationList through
 * prepareNavigationData and only then attaches an adapter built on that same list. A tap or long
 * press passes the row position to buttonAction, which picks the destination fragment from the
 * row's IDs and swaps it into nav_host_fragment on the back stack. The search and action-view
 * callbacks return true without doing anything else.
 */
package com.melrimex.allergan.ui.NavigationNotificationFragment;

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

import com.melrimex.allergan.R;
import com.melrimex.allergan.adapter.NavigationNotificationLinearAdapter;
import com.melrimex.allergan.helper.DatabaseHelper;
import com.melrimex.allergan.helper.RecyclerItemClickListener;
import com.melrimex.allergan.models.Notifications;
import com.melrimex.allergan.ui.NavigationFragment.ExpandableListView.MyAgendaListAdapter;
import com.melrimex.allergan.ui.NavigationFragment.GridMenuItem;
import com.melrimex.allergan.ui.NotificationFragment.NotificationFragment;
import com.melrimex.allergan.ui.PageFragment.PageFragment;
import com.melrimex.allergan.ui.UserFragment.UserFragment;
import com.melrimex.allergan.ui.WebFragment.WebFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class NavigationNotificationFragment extends Fragment implements SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener {
    /**
     * Argument keys read in onCreateView; callers must put their values under these exact names.
     */
    private static final String parameterType = "type";
    private static final String parameterTitle = "title";
    private static final String parameterParentID = "parentID";
    private static final String parameterMenuID = "menuID";
    private static final String parameterCategory = "category";

    /**
     * Copied from the fragment arguments; when no arguments were set they stay null.
     */
    private String navigationType;
    private String navigationTitle;
    private Integer navigationParentID;
    private Integer navigationMenuID;
    private String navigationCategory;

    ExpandableListView expandableListView;
    MyAgendaListAdapter expandableListAdapter;
    List<String> expandableListTitle;
    HashMap<String, List<String>> expandableListDetail;

    private NavigationNotificationFragmentModel navigationFragmentModel;
    private OnFragmentInteractionListener mListener;
    SharedPreferences settings;
    ImageButton logoButton;
    DisplayMetrics dm;
    private RecyclerView recyclerView;
    private NavigationNotificationLinearAdapter mLinearAdapter;
    /**
     * Handed to the adapter by reference, so whatever prepareNavigationData loads into it is what
     * the list shows.
     */
    private ArrayList<Notifications> navigationNotificationList = new ArrayList<Notifications>();
    GridMenuItem[] menuItems;

    public NavigationNotificationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bundle.getInt yields 0 for a missing key, so an absent parentID or menuID becomes 0
        // rather than null.
        if (getArguments() != null) {
            navigationType = getArguments().getString(parameterType);
            navigationTitle = getArguments().getString(parameterTitle);
            navigationParentID = getArguments().getInt(parameterParentID);
            navigationMenuID = getArguments().getInt(parameterMenuID);
            navigationCategory = getArguments().getString(parameterCategory);
        }

        // The releaseInfo preferences supply the colour, event and user IDs, tokens and database
        // path used below and in buttonAction.
        settings = getActivity().getSharedPreferences("releaseInfo", getContext().MODE_PRIVATE);

        setHasOptionsMenu(true);
        navigationFragmentModel =
                ViewModelProviders.of(this).get(NavigationNotificationFragmentModel.class);
        View root = inflater.inflate(R.layout.fragment_navigation, container, false);

        dm = getResources().getDisplayMetrics();
        final TextView textView = root.findViewById(R.id.text_dashboard);
        textView.setText(navigationTitle);
        // The title colour comes from the stored mainColor string and falls back to the
        // colorPrimary resource; Color.parseColor throws IllegalArgumentException for a string it
        // cannot read as a colour.
        textView.setTextColor(Color.parseColor(settings.getString("mainColor",getResources().getString(R.color.colorPrimary))));

        ImageView myImage = (ImageView) root.findViewById(R.id.splash_anim_view);
        myImage.setVisibility(View.GONE);

        logoButton = (ImageButton) root.findViewById(R.id.logo);
        logoButton.setVisibility(View.GONE);
        // Sizes the logo to the full screen width while keeping its aspect ratio: a
        // 1080-pixel-wide screen and a 540×200 drawable give a scale of 2.0 and a height of 400;
        // the button is hidden but keeps these sizes.
        Float imageScale = (float) dm.widthPixels / logoButton.getDrawable().getIntrinsicWidth();
        Integer screenWidth = dm.widthPixels;
        Integer screenHeight = (int) ((float) logoButton.getDrawable().getIntrinsicHeight() * imageScale);
        logoButton.getLayoutParams().width = screenWidth;
        logoButton.getLayoutParams().height = screenHeight;
        logoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
            }
        });
        // Records that the user is coming from the notification list; commit writes synchronously,
        // so the value is stored before the list loads.
        SharedPreferences.Editor prefsEditor = settings.edit();
        prefsEditor.putString("backPressedFrom","notifications");
        prefsEditor.commit();


        // Must run before the adapter is built below so that the adapter receives the filled list.
        prepareNavigationData();

        GridView gridview = (GridView) root.findViewById(R.id.gridview);
        gridview.setVisibility(View.GONE);

        LinearLayout linearLayout = (LinearLayout) root.findViewById(R.id.linear);
        linearLayout.setVisibility(View.GONE);

        //Setup the expandabel List view
        expandableListView = (ExpandableListView) root.findViewById(R.id.expandableListView);
        expandableListView.setVisibility(View.GONE);

        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
        mLinearAdapter = new NavigationNotificationLinearAdapter(navigationNotificationList,getContext());
        recyclerView.setAdapter(mLinearAdapter);

        // Tap and long press both route to buttonAction with the adapter position.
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
    /**
     * Opens the screen for the tapped notification, checking the row's IDs in a fixed order: a
     * positive page ID wins, then a positive user ID, then a positive feedback form ID, and
     * otherwise the message itself is shown. For example, a row with page ID 0, user ID 12 and
     * feedback form ID 5 opens UserFragment. Every branch replaces nav_host_fragment and uses the
     * notification ID as both the fragment tag and the back-stack name, so back returns to this
     * list.
     */
    private void buttonAction(Integer position) {
        Bundle bundle = new Bundle();
        if(navigationNotificationList.get(position).getPageID() > 0) {

            PageFragment home = new PageFragment();
            bundle.putInt("pageID", navigationNotificationList.get(position).getPageID());
            home.setArguments(bundle);
            getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, home, navigationNotificationList.get(position).getNotificationID().toString()).addToBackStack(navigationNotificationList.get(position).getNotificationID().toString()).commit();
        }else if(navigationNotificationList.get(position).getUserID() > 0) {

            UserFragment user = new UserFragment();
            // UserFragment receives the user ID under the pageID key.
            bundle.putInt("pageID", navigationNotificationList.get(position).getUserID());
            user.setArguments(bundle);
            getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, user, navigationNotificationList.get(position).getNotificationID().toString()).addToBackStack(navigationNotificationList.get(position).getNotificationID().toString()).commit();
        }else if(navigationNotificationList.get(position).getFeedbackFormID() > 0) {

            WebFragment web = new WebFragment();
            // Builds the feedback form URL from the stored CMS_URL, the form ID, and the user
            // token and event API key as query parameters; any missing preference is inserted as
            // the literal none.
            bundle.putString("url", settings.getString("CMS_URL", "none") + "/feedback/view/"+ navigationNotificationList.get(position).getFeedbackFormID().toString()+"?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey="+settings.getString("eventAPIKey", "none"));

            web.setArguments(bundle);
            getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, web, navigationNotificationList.get(position).getNotificationID().toString()).addToBackStack(navigationNotificationList.get(position).getNotificationID().toString()).commit();
        }else{
            NotificationFragment not = new NotificationFragment();
            bundle.putString("message", navigationNotificationList.get(position).getMessage());
            // Stays empty if the stored send time does not parse, and the empty string is still
            // passed on to the detail screen.
            String outputDateTime = "";
            try {
                SimpleDateFormat parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);


                // Re-renders the stored yyyy-MM-dd HH:mm:ss value as a full weekday name,
                // two-digit day, short month, year and 24-hour time, using UK locale names.
                SimpleDateFormat formatter = new SimpleDateFormat("EEEE dd MMM yyyy HH:mm", Locale.UK);

                try {
                    outputDateTime = formatter.format(parsed.parse(navigationNotificationList.get(position).getSendDateTime()));

                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }finally{
                // Runs whether or not the parse succeeded.
                Log.e("Constraints", "run: notification foramtting finished");
            }
            bundle.putString("dateTime", outputDateTime);
            not.setArguments(bundle);
            getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, not, navigationNotificationList.get(position).getNotificationID().toString()).addToBackStack(navigationNotificationList.get(position).getNotificationID().toString()).commit();
        }
    }


    /**
     * Reloads navigationNotificationList from the local database for the stored event ID (default
     * 1) and user ID (default 0). Each row's column 4 is parsed as yyyy-MM-dd HH:mm:ss in the
     * default time zone, and the row becomes a Notifications object only when that time is before
     * now, so notifications scheduled for later stay hidden until they are due. Rows whose time
     * fails to parse are skipped after the stack trace is printed. Columns 0, 7, 8 and 9 must hold
     * integers, or Integer.parseInt throws and stops the load.
     */
    private void prepareNavigationData(){

        // Clearing first keeps rows from doubling when the view is recreated on the same fragment
        // instance.
        navigationNotificationList.clear();

            //Get stored data
            DatabaseHelper myDbHelper;
            myDbHelper = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));
            myDbHelper.openDataBase();
            String[][] localNotifications = myDbHelper.getNotificationsAll(settings.getInt("eventID", 1), settings.getInt("userID", 0));


            // only notifications whose send time has already passed are listed
            for (int i = 0; i < localNotifications.length; i++) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date currentDate = new Date();
                try {
                    if (sdf.parse(localNotifications[i][4]).before(Calendar.getInstance().getTime())) {

                        Notifications note = new Notifications(
                                Integer.parseInt(localNotifications[i][0]),
                                localNotifications[i][2],
                                localNotifications[i][1],
                                localNotifications[i][4],
                                Integer.parseInt(localNotifications[i][7]),
                                Integer.parseInt(localNotifications[i][8]),
                                Integer.parseInt(localNotifications[i][9])
                        );

                        navigationNotificationList.add(note);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            SharedPreferences.Editor prefsEditor = settings.edit();
            // The stored count covers every row returned, including rows not yet due and rows
            // whose time failed to parse.
            prefsEditor.putInt("notificationCount", localNotifications.length);
            prefsEditor.commit();

            myDbHelper.close();

    }

    /**
     * Adds no items of its own to the options menu, even though setHasOptionsMenu(true) was
     * requested.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    /**
     * These search and action-view callbacks all return true without acting, which marks the
     * events as handled and lets action views expand and collapse.
     */
    public boolean onQueryTextSubmit(String query) {
        return true;
    }

    public boolean onQueryTextChange(String newText) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    /**
     * Callback contract with a single Uri method; mListener is declared with this type.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
