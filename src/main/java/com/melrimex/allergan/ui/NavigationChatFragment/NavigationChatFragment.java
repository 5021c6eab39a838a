/*
 * Lists the current event's chat-enabled attendees and opens a chat with a chosen one. The list
 * comes from a local SQL query and has two tabs: tab 0 shows every attendee under section-header
 * rows, and tab 1 shows only attendees with a stored Realm chat record. prepareNavigationData
 * refills the shared navigationUserList in place, so each refill is followed by
 * notifyDataSetChanged. The search box narrows that list through the adapter's setFilter. The
 * opt-in toggle writes the chatDisplay preference at once, sends the matching update to the CMS in
 * the background, and restores the previous value if the request fails.
 */
package com.melrimex.allergan.ui.NavigationChatFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melrimex.allergan.R;
import com.melrimex.allergan.adapter.NavigationChatLinearAdapter;
import com.melrimex.allergan.helper.DatabaseHelper;
import com.melrimex.allergan.helper.RecyclerItemClickListener;
import com.melrimex.allergan.models.Realm.MyChatRealm;
import com.melrimex.allergan.models.User;
import com.melrimex.allergan.ui.ChatFragment.ChatFragment;
import com.melrimex.allergan.ui.NavigationFragment.ExpandableListView.MyAgendaListAdapter;
import com.melrimex.allergan.ui.NavigationFragment.GridMenuItem;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Views and state are built in onCreateView, and the anonymous listeners and the two AsyncTask
 * inner classes read the same fields.
 */
public class NavigationChatFragment extends Fragment implements SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener{
    /**
     * "releaseInfo" preferences give the colors, event id, user id, token, CMS URL, database path
     * and the chatDisplay opt-in flag.
     */
    SharedPreferences settings;
    ExpandableListView expandableListView;
    MyAgendaListAdapter expandableListAdapter;
    List<String> expandableListTitle;
    HashMap<String, List<String>> expandableListDetail;
    GridMenuItem[] menuItems;
    private NavigationChatFragmentModel navigationFragmentModel;
    private String navigationType;
    private String navigationTitle;
    private Integer navigationParentID;
    private Integer navigationMenuID;
    private String navigationCategory;
    private RecyclerView mRecyclerView;
    private NavigationChatLinearAdapter mLinearAdapter;
    DisplayMetrics dm;
    private Button appProfiles;
    private Button myMessages;
    /**
     * Rows currently shown, attendees mixed with section-header rows whose id is -3000.
     */
    private ArrayList<User> navigationUserList = new ArrayList<>();
    /**
     * 0 for all attendees, 1 for existing chats, so a cleared search can reload the tab that was
     * selected.
     */
    private Integer currentTab = 0;
    ImageButton logoButton;
    /**
     * Argument keys read from the Bundle in onCreateView.
     */
    private static final String parameterType = "type";
    private static final String parameterTitle = "title";
    private static final String parameterParentID = "parentID";
    private static final String parameterMenuID = "menuID";
    private static final String parameterCategory = "category";
    /**
     * Checked means the user is opted in, which mirrors chatDisplay == 1.
     */
    ToggleButton deleteButton;
    public NavigationChatFragment() {
        // Required empty public constructor
    }

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments the title stays null, so the heading is empty, and the ids stay null;
        // with a Bundle, missing int keys read as 0.
        if (getArguments() != null) {
            navigationType = getArguments().getString(parameterType);
            navigationTitle = getArguments().getString(parameterTitle);
            navigationParentID = getArguments().getInt(parameterParentID);
            navigationMenuID = getArguments().getInt(parameterMenuID);
            navigationCategory = getArguments().getString(parameterCategory);
        }
        // Loaded first because nearly every later step reads colors or data settings from it.
        settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
        // Needed so onCreateOptionsMenu is called and the search action appears.
        setHasOptionsMenu(true);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        mFirebaseAnalytics.setCurrentScreen(this.getActivity(), "Chat Listing",this.getClass().getSimpleName());
        navigationFragmentModel = ViewModelProviders.of(this).get(NavigationChatFragmentModel.class);
        View view = inflater.inflate(R.layout.fragment_chatnavigation, container, false);
        dm = this.getResources().getDisplayMetrics();
        TextView headingLabel = (TextView) view.findViewById(R.id.HeadingLabel);
        headingLabel.setText(navigationTitle);
        // Colors are stored as text and parsed, and the default is the color resource read as a
        // string; a stored value Color.parseColor cannot read throws IllegalArgumentException.
        headingLabel.setTextColor(Color.parseColor(settings.getString("mainColor",getResources().getString(R.color.colorPrimary))));
        // Fills navigationUserList before the adapter is created below, so the first display needs
        // no notify call.
        prepareNavigationData(0);

        // This button is tab 0 and starts selected, with main color background and alt color text;
        // myMessages starts with the colors reversed.
        appProfiles = (Button)view.findViewById(R.id.teacherSection);
        appProfiles.setBackgroundColor(Color.parseColor(settings.getString("mainColor",getResources().getString(R.color.colorPrimary))));
        appProfiles.setTextColor(Color.parseColor(settings.getString("altColor",getResources().getString(R.color.background))));
        // Each tab is half the screen wide and a fourteenth as tall; on a 1080×2160 screen that is
        // 540 by 154 pixels.
        appProfiles.getLayoutParams().width = dm.widthPixels / 2;
        appProfiles.getLayoutParams().height = dm.heightPixels / 14;
        // Clearing the transformation method turns off the button's default all-caps text.
        appProfiles.setTransformationMethod(null);
        // Swaps the two color schemes, records the category and reloads tab 0.
        appProfiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appProfiles.setBackgroundColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
                appProfiles.setTextColor(Color.parseColor(settings.getString("altColor", getResources().getString(R.color.background))));
                myMessages.setBackgroundColor(Color.parseColor(settings.getString("altColor", getResources().getString(R.color.background))));
                myMessages.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("eventselectioncategory","Teacher");
                editor.commit();
                prepareNavigationData(0);
                // The list was refilled in place, so the adapter must be told to redraw.
                mLinearAdapter.notifyDataSetChanged();
            }
        });

        // Assigned after the first listener is set, but no click can run before onCreateView
        // returns, so that listener never sees a null myMessages.
        myMessages = (Button)view.findViewById(R.id.studentSection);
        myMessages.setBackgroundColor(Color.parseColor(settings.getString("altColor",getResources().getString(R.color.background))));
        myMessages.setTextColor(Color.parseColor(settings.getString("mainColor",getResources().getString(R.color.colorPrimary))));
        myMessages.getLayoutParams().width = dm.widthPixels / 2;
        myMessages.getLayoutParams().height = dm.heightPixels / 14;
        myMessages.setTransformationMethod(null);
        myMessages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myMessages.setBackgroundColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
                myMessages.setTextColor(Color.parseColor(settings.getString("altColor", getResources().getString(R.color.background))));
                appProfiles.setBackgroundColor(Color.parseColor(settings.getString("altColor", getResources().getString(R.color.background))));
                appProfiles.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("eventselectioncategory","Student");
                editor.commit();
                // Tab 1 keeps only attendees who already have a chat record.
                prepareNavigationData(1);
                mLinearAdapter.notifyDataSetChanged();
            }
        });

        TextView infoText = (TextView) view.findViewById(R.id.infoTextOne);
        infoText.setTextColor(Color.parseColor(settings.getString("mainColor",getResources().getString(R.color.colorPrimary))));
        infoText.setText("Below is a listing of the conference attendees. Press the chat icon if you wish to send them a message. \n The chat icon will only appear for delegates who have activated this feature.");
        infoText.setTextSize(14);
        // Wider screens get larger text: 1440 pixels wide gives 18, and 1080 stays at 14.
        if (dm.widthPixels > 1100) {
            infoText.setTextSize(18);
        }

        deleteButton = (ToggleButton) view.findViewById(R.id.delete);
        // The label shows the action a tap will take: "Opt in" while unchecked, "Opt out" while
        // checked.
        deleteButton.setTextOff("Opt in");
        deleteButton.setTextOn("Opt out");
        deleteButton.setTextColor(Color.parseColor(settings.getString("mainColor",getResources().getString(R.color.colorPrimary))));
        // The initial state comes from the stored flag, and a missing flag means opted out.
        if (settings.getInt("chatDisplay",0) == 1) {
            deleteButton.setChecked(true);
        } else {
            deleteButton.setChecked(false);
        }
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Branches on the stored preference, not on the toggle, and sets the checked state
                // explicitly after the toggle's own flip. The preference changes right away,
                // before the server answers, and the task's onPostExecute restores it on failure.
                if (settings.getInt("chatDisplay",0) == 1) {
                    removeChat();
                    deleteButton.setChecked(false);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("chatDisplay", 0);
                    editor.commit();
                } else {
                    registerChat();
                    deleteButton.setChecked(true);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("chatDisplay", 1);
                    editor.commit();
                }
            }
        });

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // A vertical list with a divider between rows and default item animations.
        RecyclerView.LayoutManager lm = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(lm);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
        // The adapter is given the same list object that prepareNavigationData later clears and
        // refills.
        mLinearAdapter = new NavigationChatLinearAdapter(navigationUserList, getContext());
        mRecyclerView.setAdapter(mLinearAdapter);


        // A tap and a long press do the same thing.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(view.getContext(), mRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                buttonAction(position);
            }
            @Override public void onLongItemClick(View view, int position) {
                buttonAction(position);
            }
        }));

        return view;
    }

    /**
     * Opens a chat with the row at this position. Position is used directly as an index into
     * the list currently shown by the adapter. Section-header rows open nothing.
     */
    private void buttonAction(Integer position) {
        // Header rows are built with the sentinel id -3000, so a click on them is ignored.
        if (navigationUserList.get(position).getId() == -3000) {
            return;
        }

        Bundle bundle = new Bundle();
        ChatFragment chatFragment = new ChatFragment();
        // The chat address has the form <chatPrefix>-<id>@<chatDomain>; a user with id 42 gives
        // <chatPrefix>-42@<chatDomain>.
        bundle.putString("chatJID", getString(R.string.chatPrefix)+"-" + navigationUserList.get(position).getId() + "@" + getString(R.string.chatDomain));
        chatFragment.setArguments(bundle);
        // The user id serves as both the fragment tag and the back-stack name, so Back returns to
        // this list.
        getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, chatFragment, navigationUserList.get(position).getId().toString()).addToBackStack( navigationUserList.get(position).getId().toString()).commit();
    }

    /**
     * Records the tab, clears the list and rebuilds it from the database. Tab 0 adds a header row
     * wherever the section changes, and tab 1 adds only users with a chat record and no headers.
     */
    private void prepareNavigationData(Integer tab) {

        currentTab = tab;
        navigationUserList.clear();
        // The database path comes from the dataPath preference, which defaults to "none".
        DatabaseHelper myDb = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));
        myDb.openDataBase();
        // Selects attendees of the stored event (eventID, default 1) who have chatDisplay = 1,
        // sorted by last name without regard to case. DISTINCT covers every selected column,
        // including role fields, so a user with two roles comes back as two rows.
        String sqlString = "SELECT DISTINCT a.*, c.display_name, c.description, b.role_id FROM users a " +
                "INNER JOIN role_user b " + "ON a.id = b.user_id " +
                "INNER JOIN roles c " + "ON b.role_id = c.id " +
                "INNER JOIN usersToEvents e ON a.id = e.userID " +
                "WHERE a.chatDisplay = 1 " +
                "AND e.eventID = " + settings.getInt("eventID",1) +
                " ORDER BY UPPER(lastName) ASC;" ;

        // Every row must have at least 50 columns, because columns 0 to 49 are read below.
        String[][] ourData = myDb.getUsers(sqlString);
        myDb.close();
        // Holds the current section key; a header is added whenever the key changes, compared
        // without regard to case.
        String oldLetter = "";
        String[][] filteredData = ourData;
        for (int i = 0; i < filteredData.length; i++) {

           if (tab == 0) {
                // A non-empty column 40 sets the section. The header label is the text after the
                // first '-', so "01-Speakers" becomes "Speakers", and a value with no '-' throws
                // ArrayIndexOutOfBoundsException. oldLetter keeps the whole column value.
                if (filteredData[i][40].length() > 0) {
                    if (!oldLetter.equalsIgnoreCase(filteredData[i][40])) {
                        oldLetter = filteredData[i][40];
                        // A header row has the sentinel id -3000 and its label as the seventh
                        // constructor argument; every other field is empty or zero.
                        User tempUser = new User(-3000, "", "", "", "", "", filteredData[i][40].split("-")[1], "", "", "", "", "", "", "", "", "", "", "", 0, "", "", "", "", "", "", 0, "", "", "", "", "", "", "", "", 0, "", "", "", "", "", "", "", 0, 0, 0, 0, "", 0, "", "");
                        navigationUserList.add(tempUser);
                    }
                } else {
                    // If column 40 is empty, the section is the uppercased first character of
                    // column 7, so "smith" gives "S"; an empty column 7 throws
                    // StringIndexOutOfBoundsException.
                    if (!oldLetter.equalsIgnoreCase(filteredData[i][7].substring(0, 1).toUpperCase())) {
                        oldLetter = filteredData[i][7].substring(0, 1).toUpperCase();
                        User tempUser = new User(-3000, "", "", "", "", "", oldLetter, "", "", "", "", "", "", "", "", "", "", "", 0, "", "", "", "", "", "", 0, "", "", "", "", "", "", "", "", 0, "", "", "", "", "", "", "", 0, 0, 0, 0, "", 0, "", "");
                        navigationUserList.add(tempUser);
                    }
                }

                // Columns 18, 25, 34, 42–45 and 47 go through Integer.parseInt, so a null or
                // non-numeric value there throws NumberFormatException.
                User tempUser = new User(Integer.parseInt(filteredData[i][0]), filteredData[i][1], filteredData[i][2], filteredData[i][3], filteredData[i][4], filteredData[i][5], filteredData[i][6], filteredData[i][7], filteredData[i][8], filteredData[i][9], filteredData[i][10], filteredData[i][11], filteredData[i][12], filteredData[i][13], filteredData[i][14], filteredData[i][15], filteredData[i][16], filteredData[i][17], Integer.parseInt(filteredData[i][18]), filteredData[i][19], filteredData[i][20], filteredData[i][21], filteredData[i][22], filteredData[i][23], filteredData[i][24], Integer.parseInt(filteredData[i][25]), filteredData[i][26], filteredData[i][27], filteredData[i][28], filteredData[i][29], filteredData[i][30], filteredData[i][31], filteredData[i][32], filteredData[i][33], Integer.parseInt(filteredData[i][34]), filteredData[i][35], filteredData[i][36], filteredData[i][37], filteredData[i][38], filteredData[i][39], filteredData[i][40], filteredData[i][41], Integer.parseInt(filteredData[i][42]), Integer.parseInt(filteredData[i][43]), Integer.parseInt(filteredData[i][44]), Integer.parseInt(filteredData[i][45]), filteredData[i][46], Integer.parseInt(filteredData[i][47]), filteredData[i][48], filteredData[i][49]);
                navigationUserList.add(tempUser);
            } else {
                // Each row opens its own Realm instance and looks up MyChatRealm records whose
                // displayUser matches this user's chat address, in the same format buttonAction
                // uses.
                Realm realm = Realm.getDefaultInstance();
                RealmResults<MyChatRealm> chatResults = realm.where(MyChatRealm.class)
                        .equalTo("displayUser", getString(R.string.chatPrefix)+"-" + filteredData[i][0] + "@" + getString(R.string.chatDomain))
                        .findAll();

                if (chatResults.size() > 0) {
                    User tempUser = new User(Integer.parseInt(filteredData[i][0]), filteredData[i][1], filteredData[i][2], filteredData[i][3], filteredData[i][4], filteredData[i][5], filteredData[i][6], filteredData[i][7], filteredData[i][8], filteredData[i][9], filteredData[i][10], filteredData[i][11], filteredData[i][12], filteredData[i][13], filteredData[i][14], filteredData[i][15], filteredData[i][16], filteredData[i][17], Integer.parseInt(filteredData[i][18]), filteredData[i][19], filteredData[i][20], filteredData[i][21], filteredData[i][22], filteredData[i][23], filteredData[i][24], Integer.parseInt(filteredData[i][25]), filteredData[i][26], filteredData[i][27], filteredData[i][28], filteredData[i][29], filteredData[i][30], filteredData[i][31], filteredData[i][32], filteredData[i][33], Integer.parseInt(filteredData[i][34]), filteredData[i][35], filteredData[i][36], filteredData[i][37], filteredData[i][38], filteredData[i][39], filteredData[i][40], filteredData[i][41], Integer.parseInt(filteredData[i][42]), Integer.parseInt(filteredData[i][43]), Integer.parseInt(filteredData[i][44]), Integer.parseInt(filteredData[i][45]), filteredData[i][46], Integer.parseInt(filteredData[i][47]), filteredData[i][48], filteredData[i][49]);
                    navigationUserList.add(tempUser);
                }

                // Closes the instance opened for this row; chatResults is not used after this.
                realm.close();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The shared main menu is reused, with the note actions hidden and the search view sending
        // text changes to this fragment.
        inflater.inflate(R.menu.menu_main, menu);
        final MenuItem myActionMenuItem = menu.findItem( R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(myActionMenuItem);
        searchView.setOnQueryTextListener(this);
        menu.findItem(R.id.action_newNote).setVisible(false);
        menu.findItem(R.id.action_sendNote).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit does nothing extra because filtering already happens as the text changes.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Queries shorter than two characters reload the selected tab's list in full.
        if (newText.length() < 2) {
            // A change from "ab" to "a" reloads the whole tab, which also brings back its header
            // rows.
            prepareNavigationData(currentTab);
            mLinearAdapter.notifyDataSetChanged();
        } else {
            // Matching is case-insensitive substring search over four fields; "sm" matches a last
            // name of "Smith".
            String userInput = newText.toLowerCase();
            ArrayList<User> newList = new ArrayList<>();
            // Loops over navigationUserList and collects matches into a new list, so the full list
            // stays unchanged for the collapse handler and for later queries.
            for (User name : navigationUserList) {
                String compare = name.getLastName().toLowerCase();
                String compare2 = name.getCompany().toLowerCase();
                String compare3 = name.getUserSort().toLowerCase();
                // All four getters must return non-null; header rows are built with "" for these
                // fields, which matches no query of two or more characters.
                String compare4 = name.getReuseIdentifier().toLowerCase();
                if (compare.contains(userInput) || compare2.contains(userInput) || compare3.contains(userInput) || compare4.contains(userInput)) {
                    newList.add(name);
                }
            }

            // The adapter shows newList until another filter is set or the list is reloaded.
            mLinearAdapter.setFilter(newList);
            mLinearAdapter.notifyDataSetChanged();
        }
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // Puts the full list for the current tab back in the adapter.
        mLinearAdapter.setFilter(navigationUserList);
        return true;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * The task builds its own request URL from the preferences, not from the string passed to
     * execute.
     */
    private void removeChat() {
        String CMS_URL = settings.getString("CMS_URL","none");

        String comPlete = CMS_URL;

        // A new task is created on each call because an AsyncTask instance can run only once.
        new removeChatAsync().execute(comPlete);
    }

    private void registerChat() {
        String CMS_URL = settings.getString("CMS_URL","");

        String comPlete = CMS_URL ;
        new registerChatAsync().execute(comPlete);
    }

    /**
     * Sets chatDisplay to 1 on the server for the current user. On failure the local preference
     * and toggle are set back to opted out.
     */
    class registerChatAsync extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... url) {
            HttpURLConnection urlConnection = null;
            BufferedReader reader = null;

            try {
                // The URL has the form
                // <CMS_URL>/device/user/update/<userID>/<token>/chatDisplay/1; with userID 12 the
                // path is /device/user/update/12/<token>/chatDisplay/1.
                URL url2 = new URL(settings.getString("CMS_URL","") + "/device/user/update/"+settings.getInt("userID",0) + "/" + settings.getString("token","none") + "/chatDisplay/1");
                // create the HttpURLConnection
                urlConnection = (HttpURLConnection) url2.openConnection();

                // Connect here
                urlConnection.connect();

                // HttpURLConnection throws IOException here for HTTP error statuses, so those
                // count as failures.
                InputStream inputStream = urlConnection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(inputStream));

                // The body is read to the end and logged, but its content is never checked; any
                // response that reads without error counts as success.
                StringBuffer buffer = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    buffer.append(line + "\n");
                    Log.d("Response: ", "> " + line);

                }
                return "ok";
            }  catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs after the return above as well, so the connection and reader are closed on
                // success and on failure.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Reached only when an exception was caught.
            return "error";
        }

        @Override
        protected void onPostExecute(String o) {
            // Runs on the main thread and undoes the opt-in set when the toggle was clicked.
            if (!"ok".equals(o)) {
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt("chatDisplay", 0);
                editor.commit();
                deleteButton.setChecked(false);
            }
        }
    }

    /**
     * Sets chatDisplay to 0 on the server, then shows a confirmation toast. On failure the local
     * preference and toggle are set back to opted in.
     */
    class removeChatAsync extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... url) {
            HttpURLConnection urlConnection = null;
            BufferedReader reader = null;

            try {
                // The same request as the opt-in task, but it sets chatDisplay to 0.
                URL url2 = new URL(settings.getString("CMS_URL","") + "/device/user/update/"+settings.getInt("userID",0) + "/" + settings.getString("token","none") + "/chatDisplay/0");
                // create the HttpURLConnection
                urlConnection = (HttpURLConnection) url2.openConnection();

                // Connect here
                urlConnection.connect();

                // As in the opt-in task, an HTTP error status raises IOException and ends up
                // returning "error".
                InputStream inputStream = urlConnection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(inputStream));

                StringBuffer buffer = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    buffer.append(line + "\n");
                    Log.d("Response: ", "> " + line);

                }
                return "ok";
            }  catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Reached only when an exception was caught.
            return "error";
        }

        @Override
        protected void onPostExecute(String o) {
            // Undoes the opt-out set when the toggle was clicked.
            if (!"ok".equals(o)) {
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt("chatDisplay", 1);
                editor.commit();
                deleteButton.setChecked(true);
                return;
            }
            // If the fragment detached before the request finished, there is no context for the
            // toast, so it is skipped.
            if (getContext() == null) {
                return;
            }
            Toast toast = Toast.makeText(getContext(), "Your removal request has been submitted", Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
