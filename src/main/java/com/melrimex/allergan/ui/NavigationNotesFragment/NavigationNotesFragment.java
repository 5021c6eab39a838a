/*
 * Shows the notes saved in the local Realm database for the current event as a scrollable list,
 * and lets the user open, delete or email them. onCreateView reads the arguments and preferences,
 * loads the notes into navigationNotesList through prepareNavigationData, and binds that list to
 * the RecyclerView adapter. The same list is shared by the tap handler, the swipe-to-delete dialog
 * and the email task, so its order must match the adapter rows. Tapping a row or choosing the
 * new-note menu item replaces the host container with a NoteFragment filled from a Bundle. The
 * send menu item asks for an address and runs sendNotesAsync, which builds a request URL from
 * stored settings and reports the outcome in a toast.
 */
package com.melrimex.allergan.ui.NavigationNotesFragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.allergan.R;
import com.melrimex.allergan.adapter.NavigationNotesLinearAdapter;
import com.melrimex.allergan.helper.RecyclerItemClickListener;
import com.melrimex.allergan.models.Documents;
import com.melrimex.allergan.models.Notes;
import com.melrimex.allergan.models.Page;
import com.melrimex.allergan.models.Realm.MyNotesRealm;
import com.melrimex.allergan.ui.NavigationFragment.ExpandableListView.MyAgendaListAdapter;
import com.melrimex.allergan.ui.NavigationFragment.GridMenuItem;
import com.melrimex.allergan.ui.NoteFragment.NoteFragment;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings({"SpellCheckingInspection", "StringConcatenationInLoop", "CanBeFinal", "unused"})
public class NavigationNotesFragment extends Fragment implements SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener {

    // Argument keys read from getArguments() in onCreateView; a caller must store its values under
    // these same keys.
    private static final String parameterMenuID = "menuID";
    private static final String parameterParentID = "parentID";
    private static final String parameterType = "type";
    private static final String parameterTitle = "title";
    private static final String parameterCategory = "category";
    // Copied from the arguments in onCreateView; navigationType is shown as the screen heading.
    private String navigationType;
    private String navigationTitle;
    private Integer navigationParentID;
    private Integer navigationMenuID;
    private String navigationCategory;
    private OnFragmentInteractionListener mListener;
    private NavigationNotesFragmentModel navigationFragmentModel;
    // Backing list for the adapter, filled by prepareNavigationData; RecyclerView row positions
    // index straight into it, so any removal must be followed by an adapter notification.
    private ArrayList<Notes> navigationNotesList = new ArrayList<>();
    @SuppressWarnings("CanBeFinal")
    private ArrayList<Page> relatedContentList = new ArrayList<>();
    @SuppressWarnings("CanBeFinal")
    private ArrayList<Documents> relatedDocumentList = new ArrayList<>();
    private NavigationNotesLinearAdapter mLinearAdapter;
    SharedPreferences settings;
    ImageButton logoButton;
    DisplayMetrics dm;
    // Set by sendNotesAsync.onPostExecute to whether the last email request returned a response
    // rather than the failure marker.
    boolean submitted = false;
    private RecyclerView recyclerView;
    HashMap<String, List<String>> expandableListDetail;
    List<String> expandableListTitle;
    MyAgendaListAdapter expandableListAdapter;
    ExpandableListView expandableListView;
    GridMenuItem[] menuItems;
    // Address field of the send dialog, kept as a field because sendNotesAsync reads its text
    // later, on the background thread.
    EditText input;


    @SuppressWarnings("unused")
    public NavigationNotesFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState
    ) {
        // Bundle.getInt returns 0 for an absent key, so the Integer IDs become 0 rather than null
        // when arguments exist but lack them.
        if (getArguments() != null) {
            navigationType = getArguments().getString(parameterType);
            navigationTitle = getArguments().getString(parameterTitle);
            navigationParentID = getArguments().getInt(parameterParentID);
            navigationMenuID = getArguments().getInt(parameterMenuID);
            navigationCategory = getArguments().getString(parameterCategory);
        }
        // These preferences supply the heading colour, the event ID that filters the notes, and
        // the URL parts and keys used when sending.
        settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
        // Needed so that onCreateOptionsMenu is called and the add and send items appear.
        setHasOptionsMenu(true);
        navigationFragmentModel = ViewModelProviders.of(this).get(NavigationNotesFragmentModel.class);
        View root = inflater.inflate(R.layout.fragment_navigation, container, false);

        dm = getResources().getDisplayMetrics();
        // The fragment_navigation layout holds several containers; this screen hides the splash,
        // logo, grid, linear and expandable views and uses only the RecyclerView.
        final ImageView splashView = (ImageView) root.findViewById(R.id.splash_anim_view);
        splashView.setVisibility(View.GONE);
        final TextView textView = root.findViewById(R.id.text_dashboard);
        textView.setText(navigationType);
        // With no stored mainColor the colorPrimary resource string is used; Color.parseColor
        // throws IllegalArgumentException if the string is not a valid colour.
        textView.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

        logoButton = root.findViewById(R.id.logo);
        logoButton.setVisibility(View.GONE);
        // Scale factor that stretches the logo to the full screen width while keeping its aspect
        // ratio; for example a 360 px wide screen and a 120x40 drawable give 3.0, so the button
        // becomes 360x120. The drawable must be non-null or this throws.
        float touchHeight = (float) dm.widthPixels / logoButton.getDrawable().getIntrinsicWidth();
        logoButton.getLayoutParams().width = dm.widthPixels;
        logoButton.getLayoutParams().height = (int) (logoButton.getDrawable().getIntrinsicHeight() * touchHeight);

        logoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });

        // Must run before the adapter is created, so that navigationNotesList already holds the
        // notes when it is handed to the adapter.
        prepareNavigationData();

        GridView gridView = (GridView) root.findViewById(R.id.gridview);
        LinearLayout linear = (LinearLayout) root.findViewById(R.id.linear);

        gridView.setVisibility(View.GONE);
        linear.setVisibility(View.GONE);

        expandableListView = root.findViewById(R.id.expandableListView);
        expandableListView.setVisibility(View.GONE);

        recyclerView = root.findViewById(R.id.recycler_view);

        RecyclerView.LayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        mLinearAdapter = new NavigationNotesLinearAdapter(navigationNotesList, getContext());
        recyclerView.setAdapter(mLinearAdapter);

        // A tap and a long press both open the note for editing.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(root.getContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                NavigationNotesFragment.this.buttonAction(position);

            }

            @Override
            public void onLongItemClick(View view, int position) {

                NavigationNotesFragment.this.buttonAction(position);
            }
        }));


        // Drag flags are 0 and the swipe flags cover all four directions, so rows can be swiped
        // but not dragged, and onMove returns false.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                Toast.makeText(getContext(), "on Move", Toast.LENGTH_SHORT).show();
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                Toast.makeText(getContext(), "on Swiped ", Toast.LENGTH_SHORT).show();
                // The position is captured here because the dialog callback uses it later to find
                // the note in navigationNotesList.
                final int position = viewHolder.getAdapterPosition();
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

                builder.setTitle("Delete Note");
                builder.setIcon(R.drawable.icon);
                builder.setMessage("Are you sure you want to delete this note?");


                builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes every stored note with this noteID inside one transaction, then
                        // removes the row from the in-memory list so that the database and the
                        // list stay in step.
                        Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();
                        RealmResults<MyNotesRealm> results = realm.where(MyNotesRealm.class).equalTo("noteID", navigationNotesList.get(position).getNoteID()).findAll();
                        results.deleteAllFromRealm();
                        realm.commitTransaction();
                        realm.close();
                        navigationNotesList.remove(position);
                        // ItemTouchHelper has already moved the swiped row off screen; refreshing
                        // the adapter rebinds the remaining rows.
                        mLinearAdapter.notifyDataSetChanged();

                    }
                });

                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling deletes nothing, so refreshing the adapter brings the
                        // swiped-away row back into view.
                        mLinearAdapter.notifyDataSetChanged();
                    }
                });
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Dismissing the dialog with back or an outside tap restores the row in
                        // the same way as Cancel.
                        mLinearAdapter.notifyDataSetChanged();
                    }
                });
                builder.show();

            }
        };

        new ItemTouchHelper(simpleItemTouchCallback).attachToRecyclerView(recyclerView);

        return root;
    }

    // Fills the edit arguments from the note at the given position and replaces the host container
    // with a NoteFragment. The note ID serves as both the transaction tag and the back-stack name,
    // so pressing back returns to this list.
    private void buttonAction(Integer position) {

        Bundle bundle = new Bundle();
        final NoteFragment noteFragment = new NoteFragment();

        bundle.putInt("notesRefID",navigationNotesList.get(position).getNoteReferenceID());
        bundle.putString("notesHeader",navigationNotesList.get(position).getNotesHeader());
        bundle.putInt("notesID",navigationNotesList.get(position).getNoteID());
        bundle.putString("notesText",navigationNotesList.get(position).getNotesText());
        bundle.putString("screenHeader","Edit A Note");
        noteFragment.setArguments(bundle);

        this.getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, noteFragment, navigationNotesList.get(position).getNoteID().toString()).addToBackStack(navigationNotesList.get(position).getNoteID().toString()).commit();

    }

    // Rebuilds navigationNotesList from Realm, taking only notes whose eventID matches the stored
    // eventID (1 if none is stored), sorted by note text in ascending order. Clearing first keeps
    // the list from doubling when onCreateView runs again on the same instance. Each result is
    // copied into a plain Notes object before realm.close(), because Realm-managed objects cannot
    // be read once their instance is closed.
    private void prepareNavigationData() {
        navigationNotesList.clear();
        Realm realm = Realm.getDefaultInstance();

        RealmResults<MyNotesRealm> results = realm.where(MyNotesRealm.class).equalTo("eventID",settings.getInt("eventID",1)).sort("notesText", Sort.ASCENDING).findAll();

        for (int i = 0; i < results.size(); i++) {
            // Constructor order is noteID, text, header, relationID.
            Notes notes = new Notes(results.get(i).getNoteID(), results.get(i).getNotesText(), results.get(i).getNotesHeader(), results.get(i).getRelationID());
            navigationNotesList.add(notes);
        }
        realm.close();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
        final MenuItem action_search = menu.findItem(R.id.action_search);
        // The search item from menu_main is hidden on this screen.
        action_search.setVisible(false);

        MenuItem myMenuItem = menu.findItem(R.id.action_newNote);

        myMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                Bundle bundle = new Bundle();
                final NoteFragment noteFragment = new NoteFragment();

                // The new-note arguments use zero IDs and empty text, under the same keys that
                // buttonAction fills from an existing note.
                bundle.putInt("notesRefID",0);
                bundle.putString("notesHeader","");
                bundle.putInt("notesID",0);
                bundle.putString("notesText","");
                bundle.putString("screenHeader","Add A Note");
                noteFragment.setArguments(bundle);

                // A fixed tag is used because a new note has no ID yet.
                getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, noteFragment,"newNote").addToBackStack("newNote").commit();

                return true;


            }
        });

        MenuItem myMenuItem2 = menu.findItem(R.id.action_sendNote);

        myMenuItem2.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final MenuItem item) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

                builder.setTitle("Send Note");
                builder.setIcon(R.drawable.icon);
                builder.setMessage("Please enter the email you wish to send your note(s) to:");

                // Each opening of the dialog creates a new field, and sendNotesAsync reads
                // whichever field is current when it runs.
                input = new EditText(getContext());
                builder.setView(input);

                builder.setPositiveButton("Send", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        sendNotes();

                    }
                });

                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mLinearAdapter.notifyDataSetChanged();
                    }
                });
                builder.show();
                return true;
            }
        });

        super.onCreateOptionsMenu(menu,inflater);
    }

    private void sendNotes() {
        // Starts the request on a background thread; the result arrives in onPostExecute on the UI
        // thread.
        new sendNotesAsync().execute(settings.getString("ImageURL", ""));
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return true;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        return true;
    }

    @SuppressWarnings("EmptyMethod")
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {

        // Gives the adapter the full notes list again when the search action collapses.
        mLinearAdapter.setFilter(navigationNotesList);

        return true;
    }

    // Sends every note in navigationNotesList as one HTML email body through a GET request to the
    // CMS email endpoint, and returns the response text or the marker "error".
    class sendNotesAsync extends AsyncTask<String, String, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {

            HttpURLConnection connection = null;
            BufferedReader reader = null;
            String cmsURL;
            String notesString = "";

            // Each note becomes two line breaks, then its text, then a line break and its header
            // in bold italics; for example text "Hi" with header "A" gives
            // <br/><br/>Hi<br/><i><b>A</b></i>. An empty list gives an empty body.
            for (int i=0;i<navigationNotesList.size();i++) {
                String line = "<br/><br/>";
                line += navigationNotesList.get(i).getNotesText();
                line += "<br/><i><b>"+ navigationNotesList.get(i).getNotesHeader()+"</b></i>";

                notesString += line;
            }

            // All values travel as query parameters. The email and body are URL-encoded with the
            // platform default charset, the keys fall back to "off" and the event ID falls back to
            // 0 when absent.
            cmsURL = settings.getString("CMS_URL", "");
            cmsURL += "/device/email?eventAPIKey=";
            cmsURL += settings.getString("eventAPIKey", "off");
            cmsURL += "&email=";
            cmsURL += URLEncoder.encode(input.getText().toString().trim());
            cmsURL += "&subject=Notes";

            cmsURL += "&body=";
            cmsURL += URLEncoder.encode(notesString);

            cmsURL += "&userAPIKey=";
            cmsURL += settings.getString("token", "off");

            cmsURL += "&eventID=";
            cmsURL += String.valueOf(settings.getInt("eventID", 0));

            try {

                URL url = new URL(cmsURL);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();


                // For HTTP error statuses getInputStream throws IOException, which is caught below
                // and leads to the "error" result.
                InputStream stream = connection.getInputStream();

                reader = new BufferedReader(new InputStreamReader(stream));

                StringBuffer buffer = new StringBuffer();
                String line = "";

                // Response lines are joined with no separator, and each one is also logged.
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                    Log.d("Response: ", "> " + line);
                }

                return buffer.toString();


            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();

            } finally {
                // Runs after both success and failure; the return inside try takes effect only
                // after this cleanup.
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
            // Reached only after one of the exceptions above.
            return "error";


        }

        @Override
        protected void onPostExecute(String result) {

            // doInBackground returns "error" when the request failed
            submitted = !"error".equals(result);

            // The fragment may already be detached when the request finishes; in that case
            // submitted is still updated but no toast is shown.
            if (getContext() == null) {
                return;
            }

            if (submitted) {

                Toast.makeText(getContext(), "Your Notes have been successfully submitted.", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(getContext(), "Your notes failed to send. Please try again.", Toast.LENGTH_SHORT).show();
            }

        }

    }

}
