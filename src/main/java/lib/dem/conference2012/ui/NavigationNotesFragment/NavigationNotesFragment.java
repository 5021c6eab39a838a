/*
 * Shows the current event's saved notes as a vertical list and lets the user open, add, delete or
 * email them. onCreateView reads the fragment arguments and the "releaseInfo" preferences, hides
 * the grid, linear, logo and expandable views of the shared layout, and fills navigationNotesList
 * from Realm through prepareNavigationData before building the adapter on that same list. Tapping
 * a row or the new-note menu item replaces the host container with a NoteFragment. A swipe asks
 * whether to delete the note from both Realm and the list. The send menu item collects an email
 * address and hands every listed note to sendNotesAsync, which calls the CMS email endpoint.
 */
package lib.dem.conference2012.ui.NavigationNotesFragment;

import android.app.AlertDialog;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import lib.dem.conference2012.R;
import lib.dem.conference2012.adapter.NavigationNotesLinearAdapter;
import lib.dem.conference2012.helper.RecyclerItemClickListener;
import lib.dem.conference2012.models.Documents;
import lib.dem.conference2012.models.Notes;
import lib.dem.conference2012.models.Page;
import lib.dem.conference2012.models.Realm.MyNotesRealm;
import lib.dem.conference2012.ui.NavigationFragment.ExpandableListView.MyAgendaListAdapter;
import lib.dem.conference2012.ui.NavigationFragment.GridMenuItem;
import lib.dem.conference2012.ui.NoteFragment.NoteFragment;

public class NavigationNotesFragment extends Fragment implements SearchView.OnQueryTextListener,  MenuItem.OnActionExpandListener {

    private OnFragmentInteractionListener mListener;
    private NavigationNotesFragmentModel navigationFragmentModel;
    DisplayMetrics dm;
    ImageButton logoButton;
    GridMenuItem menuItems[];
    HashMap<String, List<String>> expandableListDetail;
    List<String> expandableListTitle;
    ExpandableListView expandableListView;
    MyAgendaListAdapter expandableListAdapter;
    private Integer navigationParentID;
    private Integer navigationMenuID;
    private String navigationType;
    private String navigationCategory;
    private String navigationTitle;
    private RecyclerView recyclerView;
    /**
     * Set by onPostExecute to whether the last send returned anything other than "error".
     */
    boolean submitted = false;
     private NavigationNotesLinearAdapter mLinearAdapter;
    SharedPreferences settings;
    /**
     * Email field of the send dialog; it is created when the send item is tapped and read later on
     * the background thread, so it must exist before sendNotes runs.
     */
    EditText input;
    /**
     * Single list shared by the adapter, the click handler, swipe deletion and the send task;
     * adapter positions index straight into it, so rows and entries must stay in the same order.
     */
    private ArrayList<Notes> navigationNotesList = new ArrayList<>();
    private ArrayList<Page> relatedContentList = new ArrayList<>();
    private ArrayList<Documents> relatedDocumentList = new ArrayList<>();

    /**
     * Argument keys with the same values as the string literals read in onCreateView.
     */
    private static final String parameterType = "type";
    private static final String parameterTitle = "title";
    private static final String parameterParentID = "parentID";
    private static final String parameterMenuID = "menuID";
    private static final String parameterCategory = "category";

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Arguments are optional; without them the type, title and category stay null and the IDs
        // stay null, while a Bundle missing only the int keys yields 0 from getInt.
        if (getArguments() != null) {
            navigationType = getArguments().getString("type");
            navigationTitle = getArguments().getString("title");
            navigationParentID = getArguments().getInt("parentID");
            navigationMenuID = getArguments().getInt("menuID");
            navigationCategory = getArguments().getString("category");
        }

        // These preferences supply the colour, event ID, CMS URL, API key and token used
        // throughout the fragment.
        settings = getActivity().getSharedPreferences("releaseInfo", getContext().MODE_PRIVATE);
        // Without this call onCreateOptionsMenu is never invoked, so the add and send items would
        // not appear.
        setHasOptionsMenu(true);

        navigationFragmentModel =
                ViewModelProviders.of(this).get(NavigationNotesFragmentModel.class);
        View root = inflater.inflate(R.layout.fragment_navigation, container, false);

        dm = getResources().getDisplayMetrics();

        final TextView textView = root.findViewById(R.id.text_dashboard);
        textView.setText(navigationType);
        // The stored main colour falls back to the colorPrimary resource; Color.parseColor accepts
        // only a hex colour string, so the stored value must be in that form.
        textView.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

        logoButton = root.findViewById(R.id.logo);
        logoButton.setVisibility(View.GONE);
        // Scales the logo to the full screen width while keeping its aspect ratio; for example, a
        // 1080 px wide screen and a 540x200 drawable give xScale 2.0 and a height of 400.
        float xScale = (float) dm.widthPixels  / logoButton.getDrawable().getIntrinsicWidth();
        logoButton.getLayoutParams().width  = dm.widthPixels;
        logoButton.getLayoutParams().height = (int) (logoButton.getDrawable().getIntrinsicHeight() * xScale);

        logoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Must run after settings is loaded, because it reads the event ID, and before the adapter
        // is built, because the adapter receives this list.
        prepareNavigationData();

        GridView gridView = root.findViewById(R.id.gridview);
        gridView.setVisibility(View.GONE);
        LinearLayout linear = root.findViewById(R.id.linear);
        linear.setVisibility(View.GONE);

        expandableListView =  root.findViewById(R.id.expandableListView);
        expandableListView.setVisibility(View.GONE);
        recyclerView =  root.findViewById(R.id.recycler_view);


        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The adapter is given the list itself, so later removals show up after
        // notifyDataSetChanged without passing a new list.
        mLinearAdapter = new NavigationNotesLinearAdapter(navigationNotesList, getContext());
        recyclerView.setAdapter(mLinearAdapter);

        // Short and long presses do the same thing: open the note at that position for editing.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(root.getContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                buttonAction(position);
            }
            @Override public void onLongItemClick(View view, int position) {
                buttonAction(position);
            }
        }));

        // Drag flags are 0, so there is no reordering; a swipe in any of the four directions
        // reaches onSwiped.
        ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                Toast.makeText(getContext(),  "on Move" , Toast.LENGTH_SHORT).show();
                return false;
            }
            @Override
            public void onSwiped(@NonNull final RecyclerView.ViewHolder viewHolder, int direction) {
                Toast.makeText(getContext(), "on Swiped ", Toast.LENGTH_SHORT).show();

                // Ask before deleting the swiped note
                final int position = viewHolder.getAdapterPosition();

                // The position is captured at swipe time and used only if the user later confirms
                // the deletion.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Delete Note");
                builder.setIcon(R.drawable.icon);
                builder.setMessage("Are you sure you want to delete this note?");

                builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Deletes every Realm row with this note's ID inside a transaction, then
                        // removes the in-memory entry at the same position so the store and the
                        // list stay in step.
                        Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();
                        realm.where(MyNotesRealm.class)
                                .equalTo("noteID", navigationNotesList.get(position).getNoteID())
                                .findAll()
                                .deleteAllFromRealm();
                        realm.commitTransaction();
                        realm.close();

                        navigationNotesList.remove(position);

                        mLinearAdapter.notifyDataSetChanged();
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ItemTouchHelper leaves a swiped row off screen; redrawing the data
                        // brings it back when the deletion is declined.
                        mLinearAdapter.notifyDataSetChanged();
                    }
                });
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Covers closing the dialog with back or an outside tap, which does not
                        // trigger either button.
                        mLinearAdapter.notifyDataSetChanged();
                    }
                });
                builder.show();

            }
        };
        //Set up the touch helper
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        return root;
    }

    /**
     * Copies the note's reference ID, header, ID and text into NoteFragment arguments with an edit
     * header, then swaps it into the host container. The note ID is used as both tag and
     * back-stack name, so pressing back returns here and onCreateView reloads the list.
     */
    private void buttonAction(Integer position){

        Bundle bundle = new Bundle();
        NoteFragment newNote = new NoteFragment();
        bundle.putInt("notesRefID", navigationNotesList.get(position).getNoteReferenceID());
        bundle.putString("notesHeader", navigationNotesList.get(position).getNotesHeader());
        bundle.putInt("notesID", navigationNotesList.get(position).getNoteID());
        bundle.putString("notesText", navigationNotesList.get(position).getNotesText());
        bundle.putString("screenHeader", "Edit A Note");
        newNote.setArguments(bundle);
        getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, newNote, navigationNotesList.get(position).getNoteID().toString()).addToBackStack(navigationNotesList.get(position).getNoteID().toString()).commit();

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    private void prepareNavigationData(){
        // Cleared first so that rebuilding the view does not append a second copy of every note.
        navigationNotesList.clear();
        Realm realm = Realm.getDefaultInstance();
        // Selects the current event's notes (eventID preference, default 1), sorted by text
        // ascending. Each row is copied into a plain Notes object so the list stays usable after
        // realm.close.
        RealmResults<MyNotesRealm> queryResult = realm.where(MyNotesRealm.class).equalTo("eventID", settings.getInt("eventID", 1)).sort("notesText", Sort.ASCENDING).findAll();
        for(int i = 0; i < queryResult.size(); i++) {
            Notes addNotes = new Notes(queryResult.get(i).getNoteID(),queryResult.get(i).getNotesText(), queryResult.get(i).getNotesHeader(), queryResult.get(i).getRelationID());
            navigationNotesList.add(addNotes);
        }
        realm.close();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
        // Search is hidden on this screen; only the add and send items are active.
        menu.findItem(R.id.action_search).setVisible(false);
        MenuItem item3 = menu.findItem(R.id.action_newNote);
        item3.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item3) {

                Bundle bundle = new Bundle();
                NoteFragment newNote = new NoteFragment();
                // Zero IDs and empty strings are passed as the starting values of a new note,
                // under the header "Add A Note".
                bundle.putInt("notesRefID", 0);
                bundle.putString("notesHeader", "");
                bundle.putInt("notesID", 0);
                bundle.putString("notesText", "");
                bundle.putString("screenHeader", "Add A Note");

                newNote.setArguments(bundle);

                getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, newNote, "newNote").addToBackStack("newNote").commit();

                return true;
            }
        });

        MenuItem item2 = menu.findItem(R.id.action_sendNote);
        item2.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item2) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Send Note");
                builder.setIcon(R.drawable.icon);
                builder.setMessage("Please enter the email you wish to send your note(s) to:");


                // A new field is built each time the dialog opens, replacing the one the previous
                // send read.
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
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void sendNotes(){
        sendNotesAsync task = new sendNotesAsync();
        // Runs the request off the main thread; the outcome is reported in onPostExecute.
        task.execute(settings.getString("ImageURL", ""));
    }

    class sendNotesAsync extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... par) {

            // Builds an HTML body of each note's text followed by its header in bold italics, with
            // two line breaks before each note. For example, notes A/H1 and B/H2 give
            // "<br/><br/>A<br/><i><b>H1</b></i><br/><br/>B<br/><i><b>H2</b></i>". An empty list
            // gives an empty body.
            String messageStr = "";
            for(int i = 0; i < navigationNotesList.size(); i++){
                String tempStr = "<br/><br/>"+navigationNotesList.get(i).getNotesText() + "<br/><i><b>"+navigationNotesList.get(i).getNotesHeader()+"</b></i>";

                messageStr = messageStr + tempStr;
            }

            // The body is URL-encoded once because it travels as a query parameter.
            messageStr = URLEncoder.encode(messageStr);

            String baseURL = settings.getString("CMS_URL","");
            // Of the query values only the email and the body are encoded; the other values are
            // inserted as stored. A missing key or token becomes "off" and a missing event ID
            // becomes 0. With no CMS_URL the string has no protocol, so new URL throws
            // MalformedURLException and the task returns "error".
            String monitorURL = baseURL + "/device/email?eventAPIKey="+settings.getString("eventAPIKey", "off")+"&email="+URLEncoder.encode(input.getText().toString().trim())+"&subject=Notes&body=" + messageStr + "&userAPIKey="+settings.getString("token", "off")+"&eventID="+String.valueOf(settings.getInt("eventID", 0));



            HttpURLConnection con = null;
            BufferedReader br = null;
            try {

                URL url = new URL(monitorURL);
                con = (HttpURLConnection) url.openConnection();
                con.connect();


                // getInputStream throws IOException for HTTP error statuses, so a 4xx or 5xx reply
                // also ends in "error".
                InputStream stream = con.getInputStream();
                br = new BufferedReader(new InputStreamReader(stream));
                StringBuffer buffer = new StringBuffer();
                String line = "";

                while ((line = br.readLine()) != null) {
                    buffer.append(line);
                    Log.d("Response: ", "> " + line);
                }

                // Returns the response lines joined without separators; the finally block still
                // disconnects and closes the reader.
                return buffer.toString();


            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (con != null) {
                    con.disconnect();
                }
                try {
                    if (br != null) {
                        br.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Reached only after one of the caught exceptions.
            return "error";
        }
        @Override
        protected void onPostExecute(String result) {
            // Any reply other than the literal "error" counts as success, including an empty body.
            submitted = !"error".equals(result);
            // The fragment may have been detached while the request ran; getContext is then null
            // and no toast is shown.
            if (getContext() == null) {
                return;
            }
            if(submitted){
                Toast.makeText(getContext(), "Your Notes have been successfully submitted.", Toast.LENGTH_SHORT).show();
            }else
            {
                Toast.makeText(getContext(), "Your notes failed to send. Please try again.", Toast.LENGTH_SHORT).show();
            }
        }
    }



    @Override
    public boolean onQueryTextSubmit(String query) {
        // Both query callbacks consume the event without filtering the list.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        return true;
    }


    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // Collapsing the action view hands the full note list back to the adapter's filter.
        mLinearAdapter.setFilter(navigationNotesList);
        return true;
    }


}
