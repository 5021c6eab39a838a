/*
 * Lists the attendees of the current event who have chat turned on. The user can switch between
 * the full list and only the people who already have a conversation in the local Realm store, and
 * can turn their own chat listing on or off. onCreateView reads the fragment arguments and the
 * "releaseInfo" preferences, styles the views from stored colours, fills navigationUserList
 * through prepareNavigationData and hands that list to the RecyclerView adapter. Tapping a row
 * opens a chat fragment addressed by a JID built from the user's id. The search box filters the
 * loaded list in memory. The toggle writes the chatDisplay preference at once and sends the change
 * to the CMS in an AsyncTask, whose result can roll the change back.
 */
package lib.dem.conference2012.ui.NavigationChatFragment;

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

import io.realm.Realm;
import io.realm.RealmQuery;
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

import lib.dem.conference2012.R;
import lib.dem.conference2012.adapter.NavigationChatLinearAdapter;
import lib.dem.conference2012.helper.DatabaseHelper;
import lib.dem.conference2012.helper.RecyclerItemClickListener;
import lib.dem.conference2012.models.Realm.MyChatRealm;
import lib.dem.conference2012.models.User;
import lib.dem.conference2012.ui.NavigationFragment.ExpandableListView.MyAgendaListAdapter;
import lib.dem.conference2012.ui.NavigationFragment.GridMenuItem;

public class NavigationChatFragment extends Fragment implements SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener {

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Bundle keys read in onCreateView; a caller must use the same keys when it builds this
     * fragment's arguments.
     */
    private static final String parameterType = "type";
    private static final String parameterTitle = "title";
    private static final String parameterParentID = "parentID";
    private static final String parameterCategory = "category";
    private static final String parameterMenuID = "menuID";

    /**
     * Filled from the fragment arguments. getInt gives 0 when a key is absent, and the String
     * getters give null, so the heading text is null if no arguments are passed.
     */
    private Integer navigationMenuID;
    private String navigationType;
    private String navigationTitle;
    private Integer navigationParentID;
    private String navigationCategory;

    GridMenuItem[] menuItems;

    ToggleButton deleteButton;

    DisplayMetrics dm;

    /**
     * The "releaseInfo" preferences. This class reads the colours, dataPath, eventID, CMS_URL,
     * userID and token from it, and reads and writes chatDisplay and eventselectioncategory.
     */
    SharedPreferences settings;

    ExpandableListView expandableListView;
    MyAgendaListAdapter expandableListAdapter;
    List<String> expandableListTitle;
    HashMap<String, List<String>> expandableListDetail;

    ImageButton logoButton;

    private RecyclerView recyclerView;
    private NavigationChatLinearAdapter mLinearAdapter;
    /**
     * The one list that prepareNavigationData clears and refills in place; the adapter is
     * constructed with this same list object, and each refill is followed by notifyDataSetChanged.
     */
    private ArrayList<User> navigationUserList= new ArrayList<>();
    /**
     * The tab last loaded (0 is the full list, 1 is the Realm-filtered list), so that clearing the
     * search reloads the right tab.
     */
    private Integer shownCategory = 0;

    private Button appProfiles,myMessages;

    private NavigationChatFragmentModel navigationFragmentModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        // Arguments are read before the heading is set, because the heading shows navigationTitle.
        if (getArguments() != null) {
            navigationType = getArguments().getString(parameterType);
            navigationTitle = getArguments().getString(parameterTitle);
            navigationParentID = getArguments().getInt(parameterParentID);
            navigationMenuID = getArguments().getInt(parameterMenuID);
            navigationCategory = getArguments().getString(parameterCategory);
        }

        settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);

        setHasOptionsMenu(true);


        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

        // Records this view under the screen name "Chat Listing" in Firebase Analytics.
        mFirebaseAnalytics.setCurrentScreen(getActivity(), "Chat Listing", this.getClass().getSimpleName());

        // The ViewModel is scoped to this fragment.
        navigationFragmentModel = ViewModelProviders.of(this).get(NavigationChatFragmentModel.class);

        final View rootView = inflater.inflate(R.layout.fragment_chatnavigation, container, false);


        dm = getResources().getDisplayMetrics();

        //Labels and intro text
        TextView headingLabel = (TextView) rootView.findViewById(R.id.HeadingLabel);
        headingLabel.setText(navigationTitle);
        // Each stored colour falls back to the app's resource colour when the preference is
        // missing. Color.parseColor throws IllegalArgumentException if a stored string is not a
        // valid colour.
        headingLabel.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));


        // Fills the full list before the adapter is created at the end of this method, so the
        // RecyclerView's first layout already has data.
        prepareNavigationData(0);

        /**Can change between two staff and student */



        appProfiles = (Button) rootView.findViewById(R.id.teacherSection);
        appProfiles.setBackgroundColor(Color.parseColor(settings.getString("altColor", getResources().getString(R.color.background))));
        appProfiles.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        // Each tab button takes half the screen width and a fourteenth of its height; on a
        // 1080x2160 screen that gives 540 by 154 pixels.
        appProfiles.getLayoutParams().width = dm.widthPixels/2;
        appProfiles.getLayoutParams().height = dm.heightPixels/14;
        // Removing the transformation method stops the button from showing its label in all
        // capitals.
        appProfiles.setTransformationMethod(null);
        appProfiles.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The tapped button takes the main colour as its background and the alt colour as
                // its text, and the other button gets the reverse, so only one looks selected.
                appProfiles.setBackgroundColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
                appProfiles.setTextColor(Color.parseColor(settings.getString("altColor",getResources().getString(R.color.background))));
                myMessages.setBackgroundColor(Color.parseColor(settings.getString("altColor", getResources().getString(R.color.background))));
                myMessages.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

                SharedPreferences.Editor editor = settings.edit();
                // Records the chosen tab; commit writes synchronously before the list is rebuilt.
                editor.putString("eventselectioncategory","Teacher");
                editor.commit();

                // Reloads the full list from the database; notifyDataSetChanged then redraws the
                // rows.
                prepareNavigationData(0);

                mLinearAdapter.notifyDataSetChanged();

            }
        });

        myMessages = (Button) rootView.findViewById(R.id.studentSection);
        myMessages.setBackgroundColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        myMessages.setTextColor(Color.parseColor(settings.getString("altColor",getResources().getString(R.color.background))));
        myMessages.getLayoutParams().width = dm.widthPixels/2;
        myMessages.getLayoutParams().height = dm.heightPixels/14;
        myMessages.setTransformationMethod(null);
        myMessages.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Same colour swap as the other tab, mirrored.
                myMessages.setBackgroundColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
                myMessages.setTextColor(Color.parseColor(settings.getString("altColor",getResources().getString(R.color.background))));
                appProfiles.setBackgroundColor(Color.parseColor(settings.getString("altColor", getResources().getString(R.color.background))));
                appProfiles.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

                SharedPreferences.Editor editor = settings.edit();
                editor.putString("eventselectioncategory","Student");
                editor.commit();

                // Category 1 keeps only users who have a matching MyChatRealm entry.
                prepareNavigationData(1);

                mLinearAdapter.notifyDataSetChanged();

            }
        });

        TextView infoText = (TextView) rootView.findViewById(R.id.infoTextOne);
        infoText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        infoText.setText("Below is a listing of the conference attendees. Press the chat icon if you wish to send them a message. \n The chat icon will only appear for delegates who have activated this feature.");
        infoText.setTextSize(14L);
        // Screens wider than 1100 pixels get 18 sp text instead of 14.
        if (dm.widthPixels > 1100) {
            infoText.setTextSize(18L);
        }


        deleteButton = (ToggleButton) rootView.findViewById(R.id.delete);
        deleteButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

        /*
         * 0 = Do not register to chat
         * 1 = Do register to chat
         * */
        if(settings.getInt("chatDisplay", 0) == 1){
            deleteButton.setChecked(true);
        }else{
            deleteButton.setChecked(false);
        }
        deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                // The preference and the toggle flip as soon as the request is started. The
                // request runs in the background, and a failed request sets them back.
                if(settings.getInt("chatDisplay", 0) == 1){
                    // removeChat only starts the background request, so the toggle and preference
                    // below change before the server answers.
                    removeChat();
                    deleteButton.setChecked(false);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("chatDisplay",0);
                    editor.commit();
                }else{
                    registerChat();
                    deleteButton.setChecked(true);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("chatDisplay",1);
                    editor.commit();
                }

            }
        });

        // Vertical list with default item animations and a divider between rows.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));


        // The adapter receives navigationUserList, which prepareNavigationData has already filled.
        mLinearAdapter = new NavigationChatLinearAdapter(navigationUserList,getContext());
        recyclerView.setAdapter(mLinearAdapter);

        // A tap and a long press both open the chat for the row.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(rootView.getContext(), recyclerView ,new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {

                buttonAction(position);
            }

            @Override public void onLongItemClick(View view, int position) {
                buttonAction(position);
            }
        }));

        return rootView;
    }

    /**
     * Opens a chat with the user at position in navigationUserList. Header rows, whose id is
     * -3000, are ignored. For a user with id 42 the JID is chatPrefix + "-42@" + chatDomain. This
     * is the same string prepareNavigationData looks up in Realm for category 1.
     */
    private void buttonAction(Integer position){
        if (navigationUserList.get(position).getId() == -3000) {
            return;
        }
        Bundle bundle = new Bundle();

        //update the fragment.
        Fragment chatFragment = new lib.dem.conference2012.ui.ChatFragment.ChatFragment();
        bundle.putString("chatJID", (getString(R.string.chatPrefix)+"-"+ navigationUserList.get(position).getId())+"@"+getString(R.string.chatDomain));

        chatFragment.setArguments(bundle);

        // Swaps the chat fragment into nav_host_fragment. The user id is used as both the fragment
        // tag and the back-stack entry name, so Back returns to this list.
        getFragmentManager().beginTransaction()
                .replace(R.id.nav_host_fragment, chatFragment, navigationUserList.get(position).getId().toString())
                .addToBackStack(navigationUserList.get(position).getId().toString())
                .commit();
    }

    /**
     * Rebuilds navigationUserList for category 0 (every chat-enabled user of the event, with
     * header rows) or category 1 (only users who have a MyChatRealm entry, with no headers). It
     * also stores category in shownCategory so a cleared search can reload the same tab.
     */
    private void prepareNavigationData(Integer category){
        navigationUserList.clear();
        shownCategory = category;

        // dataPath falls back to "none" when unset; that value is handed to DatabaseHelper as is.
        DatabaseHelper dbHelper = new DatabaseHelper(getContext(), settings.getString("dataPath","none"));
        dbHelper.openDataBase();
        String[][] updatedUsers;

            // Returns users who have chatDisplay = 1, a role and a link to the event id stored in
            // preferences (default 1), with no duplicates, sorted by upper-cased lastName. Each
            // row must hold at least 50 columns, since columns 0 to 49 are read below.
            updatedUsers = dbHelper.getUsers("SELECT DISTINCT a.*, c.display_name, c.description, b.role_id FROM users a INNER JOIN role_user b ON a.id = b.user_id INNER JOIN roles c ON b.role_id = c.id INNER JOIN usersToEvents e ON a.id = e.userID WHERE a.chatDisplay = 1 AND e.eventID = " + settings.getInt("eventID", 1) + " ORDER BY UPPER(lastName) ASC;");




        dbHelper.close();

        // The group of the last header added. The empty start value makes the first row always get
        // a header.
        String currentCategory = "";

        for (int i = 0;i<updatedUsers.length;++i) {

            // In category 0 a header row (id -3000) is added whenever the group changes from the
            // previous row, compared case-insensitively. Consecutive rows of the same group share
            // one header.
            if (category==0) {

                // When column 40 is non-empty, the header text is the part after its first hyphen:
                // "3-Guests" becomes "Guests". The value needs a hyphen, or index 1 of the split
                // throws.
                if (updatedUsers[i][40].length()>0) {
                    if (!currentCategory.equalsIgnoreCase(updatedUsers[i][40])) {
                        currentCategory = updatedUsers[i][40];
                        User chat = new User(-3000, "", "", "", "", "", updatedUsers[i][40].split("-")[1], "", "", "", "", "", "", "",
                                "", "", "", "", 0, "", "", "", "", "", "", 0, "",
                                "", "", "", "", "", "", "", 0, "", "", "", "", "", "",
                                "", 0, 0, 0, 0, "", 0,
                                "", "");
                        navigationUserList.add(chat);
                    }
                }else{
                    // Otherwise the group is the upper-cased first character of column 7. Rows
                    // with a and b therefore share the header "A". An empty column 7 makes
                    // substring throw.
                    if (!currentCategory.equalsIgnoreCase(updatedUsers[i][7].substring(0,1).toUpperCase())) {
                        currentCategory = updatedUsers[i][7].substring(0,1).toUpperCase();
                        User chat = new User(-3000, "", "", "", "", "", currentCategory, "", "", "", "", "", "", "",
                                "", "", "", "", 0, "", "", "", "", "", "", 0, "",
                                "", "", "", "", "", "", "", 0, "", "", "", "", "", "",
                                "", 0, 0, 0, 0, "", 0, "",
                                "");
                        navigationUserList.add(chat);
                    }
                }

                // Columns map one-to-one onto the User constructor. Columns 18, 25, 34, 42 to 45
                // and 47 are parsed as integers, so a non-numeric value there throws
                // NumberFormatException.
                User chat = new User(Integer.parseInt(updatedUsers[i][0]), updatedUsers[i][1], updatedUsers[i][2], updatedUsers[i][3],
                        updatedUsers[i][4], updatedUsers[i][5], updatedUsers[i][6], updatedUsers[i][7],
                        updatedUsers[i][8], updatedUsers[i][9], updatedUsers[i][10],
                        updatedUsers[i][11], updatedUsers[i][12], updatedUsers[i][13], updatedUsers[i][14],
                        updatedUsers[i][15], updatedUsers[i][16], updatedUsers[i][17], Integer.parseInt(updatedUsers[i][18]),
                        updatedUsers[i][19], updatedUsers[i][20], updatedUsers[i][21], updatedUsers[i][22],
                        updatedUsers[i][23], updatedUsers[i][24], Integer.parseInt(updatedUsers[i][25]), updatedUsers[i][26],
                        updatedUsers[i][27], updatedUsers[i][28], updatedUsers[i][29], updatedUsers[i][30],
                        updatedUsers[i][31], updatedUsers[i][32], updatedUsers[i][33], Integer.parseInt(updatedUsers[i][34]),
                        updatedUsers[i][35], updatedUsers[i][36], updatedUsers[i][37], updatedUsers[i][38],
                        updatedUsers[i][39], updatedUsers[i][40], updatedUsers[i][41], Integer.parseInt(updatedUsers[i][42]),
                        Integer.parseInt(updatedUsers[i][43]), Integer.parseInt(updatedUsers[i][44]), Integer.parseInt(updatedUsers[i][45]),
                        updatedUsers[i][46], Integer.parseInt(updatedUsers[i][47]),
                        updatedUsers[i][48], updatedUsers[i][49]);

                navigationUserList.add(chat);
            }else{
                // A Realm instance is opened and closed for each row; results2 is only read before
                // the close below.
                Realm realm = Realm.getDefaultInstance();
                RealmQuery<MyChatRealm> query2 = realm.where(MyChatRealm.class);
                // Matches chats by the same JID format that buttonAction builds, so a user appears
                // here only if a conversation with that address is stored.
                query2.equalTo("displayUser", (getString(R.string.chatPrefix)+"-"+ updatedUsers[i][0])+"@"+getString(R.string.chatDomain));

                RealmResults<MyChatRealm> results2 = query2.findAll();

                if(results2.size()>0){
                    User chat = new User(Integer.parseInt(updatedUsers[i][0]), updatedUsers[i][1], updatedUsers[i][2], updatedUsers[i][3],
                            updatedUsers[i][4], updatedUsers[i][5], updatedUsers[i][6], updatedUsers[i][7],
                            updatedUsers[i][8], updatedUsers[i][9], updatedUsers[i][10],
                            updatedUsers[i][11], updatedUsers[i][12], updatedUsers[i][13], updatedUsers[i][14],
                            updatedUsers[i][15], updatedUsers[i][16], updatedUsers[i][17], Integer.parseInt(updatedUsers[i][18]),
                            updatedUsers[i][19], updatedUsers[i][20], updatedUsers[i][21], updatedUsers[i][22],
                            updatedUsers[i][23], updatedUsers[i][24], Integer.parseInt(updatedUsers[i][25]), updatedUsers[i][26],
                            updatedUsers[i][27], updatedUsers[i][28], updatedUsers[i][29], updatedUsers[i][30],
                            updatedUsers[i][31], updatedUsers[i][32], updatedUsers[i][33], Integer.parseInt(updatedUsers[i][34]),
                            updatedUsers[i][35], updatedUsers[i][36], updatedUsers[i][37], updatedUsers[i][38],
                            updatedUsers[i][39], updatedUsers[i][40], updatedUsers[i][41], Integer.parseInt(updatedUsers[i][42]),
                            Integer.parseInt(updatedUsers[i][43]), Integer.parseInt(updatedUsers[i][44]), Integer.parseInt(updatedUsers[i][45]),
                            updatedUsers[i][46], Integer.parseInt(updatedUsers[i][47]),
                            updatedUsers[i][48], updatedUsers[i][49]);

                    navigationUserList.add(chat);
                }


                realm.close();
            }


        }


    }



    /**
     * Hides the note actions of the shared main menu and routes the search box's text changes to
     * onQueryTextChange.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.menu_main, menu);

        SearchView sv = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));

        sv.setOnQueryTextListener(this);
        menu.findItem(R.id.action_newNote).setVisible(false);
        menu.findItem(R.id.action_sendNote).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onQueryTextChange(String newText) {
        // Queries shorter than two characters rebuild the full list of the last chosen tab from
        // the database.
        if (newText.length() < 2) {

            prepareNavigationData(shownCategory);

            mLinearAdapter.notifyDataSetChanged();

        } else {

            // Lower-casing both sides makes the match case-insensitive. A row is kept if its last
            // name, company, userSort or reuseIdentifier contains the text: "smi" keeps "Smith"
            // and also a company name containing "smi". The loop reads navigationUserList itself
            // and hands the matches to the adapter with setFilter.
            newText = newText.toLowerCase();
            ArrayList<User> newList = new ArrayList<>();
            for (User user : navigationUserList) {
                String lastName = user.getLastName().toLowerCase();
                String company = user.getCompany().toLowerCase();
                String userSort = user.getUserSort().toLowerCase();
                String reuseIdentifier = user.getReuseIdentifier().toLowerCase();

                if (lastName.contains(newText) || company.contains(newText) || userSort.contains(newText) || reuseIdentifier.contains(newText)) {
                    newList.add(user);
                }
            }
            mLinearAdapter.setFilter(newList);
            mLinearAdapter.notifyDataSetChanged();
        }


        return true;
    }

    /**
     * Hands the full loaded list back to the adapter when the search action is collapsed.
     */
    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        mLinearAdapter.setFilter(navigationUserList);

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return true;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    /**
     * Starts the request that turns chat off on the CMS. The task's parameter is read from CMS_URL
     * with "none" as the fallback.
     */
    private void removeChat(){
        //let us give the CMS a quick ring to let everyone know that we are removing chat.


        String deviceID = settings.getString("CMS_URL","none");

        removeChatAsync task = new removeChatAsync();
        // Passes the CMS URL as the task parameter
        task.execute(deviceID);
    }

    /**
     * Sends chatDisplay 0 for the stored user to the CMS on a background thread and reports "ok"
     * or "error" to onPostExecute on the main thread.
     */
    class removeChatAsync extends AsyncTask<String, String, String> {
        protected void onPreExecute(){
            super.onPreExecute();
        }
        // This is where you would do all the work of downloading your data
        protected String doInBackground(String... deviceID) {
            // The address is built from preferences: for userID 7 it reads CMS_URL +
            // "/device/user/update/7/" + token + "/chatDisplay/0". A missing userID gives 0 and a
            // missing token gives "none".
            String urlString = settings.getString("CMS_URL","") + "/device/user/update/"+settings.getInt("userID",0)+"/"+settings.getString("token","none")+"/chatDisplay/0";
            HttpURLConnection connection = null;
            BufferedReader reader = null;

            try {
                URL url = new URL(urlString);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();


                // HttpURLConnection throws IOException from getInputStream for error status codes,
                // so those end in the catch and return "error".
                InputStream stream = connection.getInputStream();

                reader = new BufferedReader(new InputStreamReader(stream));

                StringBuffer buffer = new StringBuffer();
                String line = "";

                // The response body is read to the end and each line is logged; the result depends
                // only on reaching the end without an exception.
                while ((line = reader.readLine()) != null) {
                    buffer.append(line+"\n");
                    Log.d("Response: ", "> " + line);   //logs each line of the response

                }

                return "ok";

            } catch (MalformedURLException e) {
                e.printStackTrace();
                return "error";
            } catch (IOException e) {
                e.printStackTrace();
                return "error";
            } finally {
                // Runs on both the success and failure paths, closing the connection and the
                // reader.
                if (connection != null) {
                    connection.disconnect();
                }
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        // This is called when doInBackground() is finished
        protected void onPostExecute(String output) {

            // A failed request sets the preference and the toggle back to registered.
            if (!"ok".equals(output)) {
                // Restores the registered state because the click handler had already switched it
                // off.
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
     * Starts the request that turns chat on on the CMS; its structure matches removeChat.
     */
    private void registerChat(){
        //let us give the CMS a quick ring to let everyone know that we are registering for chat.


        String deviceID = settings.getString("CMS_URL","");

        registerChatAsync task = new registerChatAsync();
        // Passes the CMS URL as the task parameter
        task.execute(deviceID);
    }

    /**
     * Sends chatDisplay 1 for the stored user to the CMS; the same request and error handling as
     * removeChatAsync, apart from the value sent and the rollback.
     */
    class registerChatAsync extends AsyncTask<String, String, String> {
        protected void onPreExecute(){
            super.onPreExecute();
        }
        // This is where you would do all the work of downloading your data
        protected String doInBackground(String... deviceID) {
            // Same URL pattern as in removeChatAsync, ending in /chatDisplay/1.
            String urlString = settings.getString("CMS_URL","") + "/device/user/update/"+settings.getInt("userID",0)+"/"+settings.getString("token","none")+"/chatDisplay/1";
            HttpURLConnection connection = null;
            BufferedReader reader = null;

            try {
                URL url = new URL(urlString);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();


                // An error status raises IOException here and returns "error".
                InputStream stream = connection.getInputStream();

                reader = new BufferedReader(new InputStreamReader(stream));

                StringBuffer buffer = new StringBuffer();
                String line = "";

                while ((line = reader.readLine()) != null) {
                    buffer.append(line+"\n");
                    Log.d("Response: ", "> " + line);   //logs each line of the response

                }

                return "ok";

            } catch (MalformedURLException e) {
                e.printStackTrace();
                return "error";
            } catch (IOException e) {
                e.printStackTrace();
                return "error";
            } finally {
                // Releases the connection and reader whatever the outcome.
                if (connection != null) {
                    connection.disconnect();
                }
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        // This is called when doInBackground() is finished
        protected void onPostExecute(String output) {
            // On failure the preference and toggle go back to not registered. Success shows no
            // message.
            if (!"ok".equals(output)) {
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt("chatDisplay", 0);
                editor.commit();
                deleteButton.setChecked(false);
            }
        }
    }
}
