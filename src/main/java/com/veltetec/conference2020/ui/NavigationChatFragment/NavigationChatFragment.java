/*
 * Shows the attendee list used to start chats, with two tabs: every chat-enabled attendee of the
 * current event grouped under header rows, or only the attendees who already have a stored chat.
 * prepareNavigationData fills one list that the adapter also holds, so the tab buttons and the
 * search callbacks rebuild or filter it and then tell the adapter to redraw. Colours, the event,
 * the server address and the user's chat opt-in flag all come from the "releaseInfo" preferences.
 * The toggle writes that flag at once and starts a background request to the server; if the
 * request fails, its result handler sets the flag and the toggle back.
 */
package com.veltetec.conference2020.ui.NavigationChatFragment;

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
import android.widget.LinearLayout;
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

import com.veltetec.conference2020.R;
import com.veltetec.conference2020.adapter.NavigationChatLinearAdapter;
import com.veltetec.conference2020.helper.DatabaseHelper;
import com.veltetec.conference2020.helper.RecyclerItemClickListener;
import com.veltetec.conference2020.models.Realm.MyChatRealm;
import com.veltetec.conference2020.models.User;
import com.veltetec.conference2020.ui.ChatFragment.ChatFragment;
import com.veltetec.conference2020.ui.NavigationFragment.ExpandableListView.MyAgendaListAdapter;
import com.veltetec.conference2020.ui.NavigationFragment.GridMenuItem;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;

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
 * Fragment that also acts as the search field's text listener. A tap or long press on a row opens
 * a ChatFragment in place of this one. Several fields (menuItems, the expandable list members,
 * logoButton) are not read by any method here.
 */
public class NavigationChatFragment extends Fragment implements  SearchView.OnQueryTextListener,
        MenuItem.OnActionExpandListener {

    /**
     * Keys read from the arguments Bundle in onCreateView; callers must store the values under
     * these exact names.
     */
    private static final String parameterType = "type";
    private static final String parameterTitle = "title";
    private static final String parameterParentID = "parentID";
    private static final String parameterMenuID = "menuID";
    private static final String parameterCategory = "category";

    /**
     * Filled from the arguments when present; only navigationTitle is read in this class, as the
     * header text.
     */
    private String navigationType;
    private String navigationTitle;
    private String navigationCategory;
    private Integer navigationParentID;

    private Integer navigationMenuID;
    /**
     * Current tab: 0 for the grouped list of all attendees, 1 for existing chats.
     * onQueryTextChange reads it to rebuild the same tab when the query gets short.
     */
    private Integer navigationMode = 0;
    List<String> expandableListTitle;

    GridMenuItem[] menuItems;
    DisplayMetrics dm;
    HashMap<String, List<String>> expandableListDetail;
    MyAgendaListAdapter expandableListAdapter;
    ExpandableListView expandableListView;
    ImageButton logoButton;
    /**
     * The same list instance is passed to the adapter, so clearing and refilling it here, then
     * calling notifyDataSetChanged, is how every refresh reaches the screen.
     */
    private ArrayList<User> navigationUserList = new ArrayList<User>();
    private RecyclerView recyclerView;
    private NavigationChatLinearAdapter mLinearAdapter;
    private NavigationChatFragmentModel navigationFragmentModel;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Holds colours, dataPath, eventID, CMS_URL, userID, token and the chatDisplay flag (1 opted
     * in, 0 not).
     */
    SharedPreferences settings;
    private Button appProfiles, myMessages;
    /**
     * Reflects the chatDisplay flag; the async tasks also set it back when a request fails.
     */
    ToggleButton deleteButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments the navigation fields stay null, and the header text is set to null.
        if (getArguments() != null) {
            navigationType = getArguments().getString(parameterType);
            navigationTitle = getArguments().getString(parameterTitle);
            navigationParentID = getArguments().getInt(parameterParentID);
            navigationMenuID = getArguments().getInt(parameterMenuID);
            navigationCategory = getArguments().getString(parameterCategory);

        }
        settings = getActivity().getSharedPreferences("releaseInfo", getContext().MODE_PRIVATE);

        setHasOptionsMenu(true);
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        mFirebaseAnalytics.setCurrentScreen(getActivity(),"Chat Listing", this.getClass().getSimpleName());
        navigationFragmentModel = ViewModelProviders.of(this).get(NavigationChatFragmentModel.class);
        View v = inflater.inflate(R.layout.fragment_chatnavigation, container, false);

        dm = getResources().getDisplayMetrics();
        TextView headerTextView = (TextView) v.findViewById(R.id.HeadingLabel);
        headerTextView.setText(navigationTitle);
        // Each colour comes from preferences and falls back to the colour resource read as a
        // string; either value must be in a form Color.parseColor accepts, such as "#RRGGBB", or
        // it throws.
        headerTextView.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
        // Runs before the adapter exists. That is fine because it only fills navigationUserList,
        // which the adapter receives further down.
        prepareNavigationData(0);

        appProfiles = v.findViewById(R.id.teacherSection);
        appProfiles.setBackgroundColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        appProfiles.setTextColor(Color.parseColor(settings.getString("altColor", getResources().getString(R.color.background))));
        // Each tab button takes half the screen width and a fourteenth of its height; on a 1080 by
        // 2280 screen that is 540 by 162 pixels, since integer division drops the remainder.
        appProfiles.getLayoutParams().width = dm.widthPixels / 2;
        appProfiles.getLayoutParams().height = (dm.heightPixels  / 14);
        // Removing the transformation method shows the label exactly as written instead of in the
        // button's default all-caps form.
        appProfiles.setTransformationMethod(null);
        // The selected tab gets mainColor as background and altColor as text, and the other tab
        // gets the reverse, so the two buttons always show opposite schemes.
        appProfiles.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                appProfiles.setBackgroundColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
                appProfiles.setTextColor(Color.parseColor(settings.getString("altColor", getResources().getString(R.color.background))));
                myMessages.setBackgroundColor(Color.parseColor(settings.getString("altColor", getResources().getString(R.color.background))));
                myMessages.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
                // commit writes synchronously, so the category is stored before the list is
                // rebuilt on the next line.
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("eventselectioncategory", "Teacher");
                editor.commit();
                prepareNavigationData(0);
                mLinearAdapter.notifyDataSetChanged();
            }
        });

        myMessages = v.findViewById(R.id.studentSection);
        myMessages.setBackgroundColor(Color.parseColor(settings.getString("altColor", getResources().getString(R.color.background))));
        myMessages.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        myMessages.getLayoutParams().width = dm.widthPixels / 2;
        myMessages.getLayoutParams().height = (dm.heightPixels  / 14);
        myMessages.setTransformationMethod(null);
        // Mirror of the first tab: it stores "Student" and switches to mode 1, the list of
        // attendees who already have a stored chat.
        myMessages.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                myMessages.setBackgroundColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
                myMessages.setTextColor(Color.parseColor(settings.getString("altColor", getResources().getString(R.color.background))));
                appProfiles.setBackgroundColor(Color.parseColor(settings.getString("altColor", getResources().getString(R.color.background))));
                appProfiles.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("eventselectioncategory", "Student");
                editor.commit();
                prepareNavigationData(1);
                mLinearAdapter.notifyDataSetChanged();
            }
        });

        TextView introTextOne = (TextView) v.findViewById(R.id.infoTextOne);
        introTextOne.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        introTextOne.setText("Below is a listing of the conference attendees. Press the chat icon if you wish to send them a message. \n The chat icon will only appear for delegates who have activated this feature.");
        introTextOne.setTextSize(14);
        // Screens wider than 1100 pixels get 18sp text; all others keep 14sp.
        if (dm.widthPixels > 1100) {
            introTextOne.setTextSize(18);
        }

        deleteButton = (ToggleButton) v.findViewById(R.id.delete);
        deleteButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        // The toggle starts from the stored flag, so it matches the last saved choice, or a
        // rollback made by a failed request.
        if (settings.getInt("chatDisplay", 0) == 1) {
            deleteButton.setChecked(true);
        } else {
            deleteButton.setChecked(false);
        }

        deleteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The stored flag and the toggle change at once. The request runs in the
                // background, and a failed request sets them back.
                if (settings.getInt("chatDisplay", 0) == 1) {
                    // removeChat only starts the background task and returns at once; the toggle
                    // and the flag below change before the server has answered.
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

        recyclerView = v.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Draws a divider between rows, header rows included.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayout.VERTICAL));
        //Add the adapter to the recyclerView
        mLinearAdapter = new NavigationChatLinearAdapter(navigationUserList, getContext());
        recyclerView.setAdapter(mLinearAdapter);

        // Taps and long presses do the same thing; both pass the adapter position, which is also
        // the index into navigationUserList.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(v.getContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                buttonAction(position);

            }
            @Override
            public void onLongItemClick(View view, int position) {
                buttonAction(position);
            }
        }));

        return v;
    }

    /**
     * Builds the chat address from the row's user id and swaps this fragment for a ChatFragment,
     * adding the change to the back stack so Back returns to the list.
     */
    private void buttonAction(Integer position) {

        Bundle bundle = new Bundle();
        Fragment fragment = null;
        fragment = new ChatFragment();
        // The address has the form prefix-id@domain, with both parts taken from string resources.
        // prepareNavigationData builds the same form for its Realm lookup, so the two must stay in
        // step.
        bundle.putString("chatJID", getString(R.string.chatPrefix) + "-" + navigationUserList.get(position).getId() + "@" + getString(R.string.chatDomain));
        fragment.setArguments(bundle);
        // The user id is used as both the fragment tag and the back stack entry name.
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.nav_host_fragment, fragment, navigationUserList.get(position).getId().toString())
                .addToBackStack(navigationUserList.get(position).getId().toString())
                .commit();

    }

    /**
     * Rebuilds navigationUserList for the given mode from the local SQL database. Mode 0 adds
     * every matching attendee with header rows in between; any other value adds only attendees
     * that have a MyChatRealm record. The previous contents are dropped first, so calling it twice
     * does not duplicate rows.
     */
    private void prepareNavigationData(Integer mode) {
        navigationMode = mode;

        navigationUserList.clear();

        String lastGroup = "";

        // Open database conection
        DatabaseHelper myDbHelper = new DatabaseHelper(getContext(), settings.getString("dataPath","none"));
        myDbHelper.openDataBase();
        String[][] currentChatEquals;
        String chatEqualsQuerySQL = "";

        // Only users with chatDisplay = 1 and linked to the stored event are selected (event 1
        // when no eventID is stored), sorted by upper-cased lastName. A user with several roles
        // can come back as several rows, since DISTINCT spans the role columns.
        chatEqualsQuerySQL = "SELECT DISTINCT a.*, c.display_name, c.description, b.role_id " +
                "FROM users a " +
                "INNER JOIN role_user b ON a.id = b.user_id " +
                "INNER JOIN roles c ON b.role_id = c.id " +
                "INNER JOIN usersToEvents e ON a.id = e.userID " +
                "WHERE a.chatDisplay = 1 " +
                "AND e.eventID = " + settings.getInt("eventID", 1) + " ORDER BY UPPER(lastName) ASC;";
        // Each row is an array of strings indexed by column position; the loop below reads
        // positions 0 to 49, so the column order of the users table has to match those indices.
        currentChatEquals = myDbHelper.getUsers(chatEqualsQuerySQL);

        // The database is closed before the rows are processed; the loop only uses the returned
        // array.
        myDbHelper.close();

        for (int i = 0; i < currentChatEquals.length; i++) {
            if (mode == 0) {
                // A non-empty column 40 groups rows by that value, and a new header row is added
                // each time it differs from the previous one, ignoring case. Rows with an empty
                // column 40 are grouped instead by the upper-cased first character of column 7.
                if (currentChatEquals[i][40].length() > 0) {
                    if (!lastGroup.equalsIgnoreCase(currentChatEquals[i][40])) {
                        lastGroup = currentChatEquals[i][40];
                        // Header rows use id -3000 and carry only the text after the first hyphen
                        // of column 40; for "A-B-C" that is "B". The value therefore needs at
                        // least one hyphen.
                        User newUser = new User(-3000, "","","","",
                                "",currentChatEquals[i][40].split("-")[1],"","",
                                "","","","","",
                                "","","","",
                                0,"","","",
                                "","","",
                                0,"","","",
                                "","","","","",
                                0,"","","",
                                "","","","",
                                0,0,0,0,
                                "",0,"",
                                "");
                        navigationUserList.add(newUser);

                    }
                } else {
                    // Since rows are sorted by upper-cased lastName, consecutive rows share a
                    // letter, so each letter gets one header unless a column-40 group in between
                    // changes lastGroup.
                    if (!lastGroup.equalsIgnoreCase(currentChatEquals[i][7].substring(0,1).toUpperCase())) {
                        lastGroup = currentChatEquals[i][7].substring(0,1).toUpperCase();
                        User newUser = new User(-3000, "","","","",
                                "", lastGroup, "", "",
                                "", "", "", "", "",
                                "", "", "", "",
                                0, "", "", "",
                                "", "", "",
                                0, "", "", "",
                                "", "", "", "", "",
                                0, "", "", "",
                                "", "", "", "",
                                0, 0, 0, 0,
                                "", 0, "",
                                "");
                        navigationUserList.add(newUser);

                    }

                }
                // Columns 18, 25, 34, 42 to 45 and 47 are parsed as integers, so those columns
                // must hold numeric text, or parseInt throws and the whole rebuild stops.
                User newUser = new User(Integer.parseInt(currentChatEquals[i][0]), currentChatEquals[i][1], currentChatEquals[i][2],
                        currentChatEquals[i][3], currentChatEquals[i][4], currentChatEquals[i][5], currentChatEquals[i][6],
                        currentChatEquals[i][7], currentChatEquals[i][8], currentChatEquals[i][9], currentChatEquals[i][10],
                        currentChatEquals[i][11], currentChatEquals[i][12], currentChatEquals[i][13], currentChatEquals[i][14],
                        currentChatEquals[i][15], currentChatEquals[i][16], currentChatEquals[i][17], Integer.parseInt(currentChatEquals[i][18]),
                        currentChatEquals[i][19], currentChatEquals[i][20], currentChatEquals[i][21], currentChatEquals[i][22],
                        currentChatEquals[i][23], currentChatEquals[i][24], Integer.parseInt(currentChatEquals[i][25]),
                        currentChatEquals[i][26], currentChatEquals[i][27], currentChatEquals[i][28], currentChatEquals[i][29],
                        currentChatEquals[i][30], currentChatEquals[i][31], currentChatEquals[i][32], currentChatEquals[i][33],
                        Integer.parseInt(currentChatEquals[i][34]), currentChatEquals[i][35], currentChatEquals[i][36], currentChatEquals[i][37],
                        currentChatEquals[i][38], currentChatEquals[i][39], currentChatEquals[i][40], currentChatEquals[i][41],
                        Integer.parseInt(currentChatEquals[i][42]), Integer.parseInt(currentChatEquals[i][43]),
                        Integer.parseInt(currentChatEquals[i][44]), Integer.parseInt(currentChatEquals[i][45]), currentChatEquals[i][46],
                        Integer.parseInt(currentChatEquals[i][47]), currentChatEquals[i][48], currentChatEquals[i][49]);

                navigationUserList.add(newUser);
            } else {
                // Mode 1 adds no header rows; an attendee is kept only if Realm holds at least one
                // chat whose displayUser equals that attendee's address.
                Realm mRealm = Realm.getDefaultInstance();
                List<MyChatRealm> checkEqualsList = mRealm.where(MyChatRealm.class).equalTo("displayUser", getString(R.string.chatPrefix) + "-" + currentChatEquals[i][0] + "@" + getString(R.string.chatDomain)).findAll();
                if (checkEqualsList.size() > 0) {
                    User newUser = new User(Integer.parseInt(currentChatEquals[i][0]), currentChatEquals[i][1], currentChatEquals[i][2],
                            currentChatEquals[i][3], currentChatEquals[i][4], currentChatEquals[i][5], currentChatEquals[i][6],
                            currentChatEquals[i][7], currentChatEquals[i][8], currentChatEquals[i][9], currentChatEquals[i][10],
                            currentChatEquals[i][11], currentChatEquals[i][12], currentChatEquals[i][13], currentChatEquals[i][14],
                            currentChatEquals[i][15], currentChatEquals[i][16], currentChatEquals[i][17], Integer.parseInt(currentChatEquals[i][18]),
                            currentChatEquals[i][19], currentChatEquals[i][20], currentChatEquals[i][21], currentChatEquals[i][22],
                            currentChatEquals[i][23], currentChatEquals[i][24], Integer.parseInt(currentChatEquals[i][25]),
                            currentChatEquals[i][26], currentChatEquals[i][27], currentChatEquals[i][28], currentChatEquals[i][29],
                            currentChatEquals[i][30], currentChatEquals[i][31], currentChatEquals[i][32], currentChatEquals[i][33],
                            Integer.parseInt(currentChatEquals[i][34]), currentChatEquals[i][35], currentChatEquals[i][36], currentChatEquals[i][37],
                            currentChatEquals[i][38], currentChatEquals[i][39], currentChatEquals[i][40], currentChatEquals[i][41],
                            Integer.parseInt(currentChatEquals[i][42]), Integer.parseInt(currentChatEquals[i][43]),
                            Integer.parseInt(currentChatEquals[i][44]), Integer.parseInt(currentChatEquals[i][45]), currentChatEquals[i][46],
                            Integer.parseInt(currentChatEquals[i][47]), currentChatEquals[i][48], currentChatEquals[i][49]);

                    navigationUserList.add(newUser);
                }
                // A Realm instance is opened and closed once per row, so no Realm stays open after
                // the method returns.
                mRealm.close();
            }
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Shares the main menu with other screens: the search field is wired to this fragment, and
        // the two note actions are hidden here.
        inflater.inflate(R.menu.menu_main, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setOnQueryTextListener(this);

        menu.findItem(R.id.action_newNote).setVisible(false);
        menu.findItem(R.id.action_sendNote).setVisible(false);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {

        return true;

    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // Gives the adapter the unfiltered list of the current tab again.
        mLinearAdapter.setFilter(navigationUserList);
        return true;
    }

    @Override
    public boolean onQueryTextChange(final String query) {

        // Queries shorter than 2 characters, including a cleared field, rebuild the current tab's
        // list and show it unfiltered.
        if (query.length() < 2) {
            // A query of 0 or 1 characters rebuilds the list from the database, so clearing the
            // field also undoes an earlier filter.
            prepareNavigationData(navigationMode);
            mLinearAdapter.notifyDataSetChanged();
        } else {

            final String lowerCaseQuery = query.toLowerCase();

            final ArrayList<User> filteredModelList = new ArrayList<>();

            // Filters the list as currently built, header rows included, matching on last name,
            // company, sort value and reuse identifier without regard to case. For example, the
            // query "Sm" matches a last name of "Smith".
            for (User model : this.navigationUserList) {
                final String text = model.getLastName().toLowerCase();
                final String company = model.getCompany().toLowerCase();
                final String userSort = model.getUserSort().toLowerCase();
                final String repId = model.getReuseIdentifier().toLowerCase();

                if (text.contains(lowerCaseQuery) || company.contains(lowerCaseQuery) | userSort.contains(lowerCaseQuery) | repId.contains(lowerCaseQuery)) {
                    filteredModelList.add(model);
                }
            }

            // The filtered copy goes to the adapter; navigationUserList itself stays whole, so
            // collapsing the search can restore it.
            mLinearAdapter.setFilter(filteredModelList);
            mLinearAdapter.notifyDataSetChanged();
        }

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning true marks the submit as handled; filtering already happens as the text
        // changes.
        return true;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * The address read here is passed to the task, but doInBackground reads CMS_URL again from
     * preferences to build its request.
     */
    private void removeChat() {
        String apiURL = settings.getString("CMS_URL", "none");
        new removeChatAsync().execute(apiURL);
    }

    /**
     * Sends the opt-out request off the main thread; onPostExecute runs on the main thread, so it
     * can change the toggle.
     */
    class removeChatAsync extends AsyncTask<String, String, String>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            // The request path carries the user id, token and target value; with no stored userID
            // the id part is 0.
            String urlString = settings.getString("CMS_URL", "") + "/device/user/update/" + settings.getInt("userID", 0) + "/" + settings.getString("token", "none") + "/chatDisplay/0";

            HttpURLConnection urlConnection = null;
            BufferedReader reader = null;

            try {
                URL url = new URL(urlString);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.connect();
                // HttpURLConnection throws IOException from getInputStream when the server answers
                // with an error status, so such answers reach the error return instead of "ok".
                InputStream inputStream = urlConnection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuffer buffer = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    buffer.append(line + "\n");
                    Log.d("Response: ", "> " + line);   //here u ll get whole response...... :-)
                }
                // "ok" only means the body was read to the end; the body itself is only logged and
                // not checked.
                return "ok";

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
            // "ok" once the server answered, "error" otherwise. On "error" the stored flag and the
            // toggle go back to opted in.
            return "error";
        }

        @Override
        protected void onPostExecute(String jsonString) {
            // Any result other than "ok" puts the stored flag back to 1 and checks the toggle
            // again, undoing the change made by the click.
            if (!"ok".equals(jsonString)) {
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt("chatDisplay", 1);
                editor.commit();
                deleteButton.setChecked(true);
            } else if (getContext() != null) {
                Toast.makeText(getContext(), "Your removal request has been submitted", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Starts the opt-in request; the click handler has already stored 1 and checked the toggle.
     */
    private void registerChat() {
        String apiURL = settings.getString("CMS_URL", "");
        new registerChatAsync().execute(apiURL);
    }

    class registerChatAsync extends AsyncTask<String, String, String>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {

            // Same request as the removal task, ending in /chatDisplay/1.
            String urlString = settings.getString("CMS_URL", "") + "/device/user/update/" + settings.getInt("userID", 0) + "/" + settings.getString("token", "none") + "/chatDisplay/1";

            HttpURLConnection urlConnection = null;
            BufferedReader reader = null;

            try {
                URL url = new URL(urlString);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.connect();
                InputStream inputStream = urlConnection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuffer buffer = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    buffer.append(line + "\n");
                    Log.d("Response: ", "> " + line);   //here u ll get whole response...... :-)
                }
                return "ok";

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
            // Reached only after an exception; onPostExecute then undoes the opt-in.
            return "error";
        }

        @Override
        protected void onPostExecute(String jsonString) {
            // On failure the flag goes back to 0 and the toggle is unchecked. A successful opt-in
            // shows no message, unlike a removal.
            if (!"ok".equals(jsonString)) {
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt("chatDisplay", 0);
                editor.commit();
                deleteButton.setChecked(false);
            }
        }

    }

}
