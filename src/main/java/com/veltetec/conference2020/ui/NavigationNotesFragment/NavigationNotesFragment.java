/*
 * Lists the signed-in user's saved notes for the current event and lets the user edit, delete, add
 * or email them. onCreateView reads the arguments and the "releaseInfo" preferences, then loads
 * the notes from Realm into navigationNotesList. That list backs the RecyclerView adapter, and the
 * click handler, the swipe-delete dialog and the email task all index into it by adapter position.
 * The shared navigation layout's grid, expandable list, logo and animation views are hidden, so
 * only the RecyclerView is visible. Options-menu items open NoteFragment for a new note, or start
 * sendNotesAsync to email every listed note.
 */
package com.veltetec.conference2020.ui.NavigationNotesFragment;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltetec.conference2020.R;
import com.veltetec.conference2020.adapter.NavigationNotesLinearAdapter;
import com.veltetec.conference2020.helper.RecyclerItemClickListener;
import com.veltetec.conference2020.models.Documents;
import com.veltetec.conference2020.models.Notes;
import com.veltetec.conference2020.models.Page;
import com.veltetec.conference2020.models.Realm.MyNotesRealm;
import com.veltetec.conference2020.ui.NavigationFragment.ExpandableListView.MyAgendaListAdapter;
import com.veltetec.conference2020.ui.NavigationFragment.GridMenuItem;
import com.veltetec.conference2020.ui.NoteFragment.NoteFragment;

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

public class NavigationNotesFragment extends Fragment implements SearchView.OnQueryTextListener,MenuItem.OnActionExpandListener {

    private NavigationNotesFragmentModel navigationFragmentModel;
    private OnFragmentInteractionListener mListener;
    private Integer navigationMenuID;
    private Integer navigationParentID;
    private String navigationType;
    private String navigationTitle;
    ImageButton logoButton;
    private String navigationCategory;
    /**
     * Bundle keys read in onCreateView.
     */
    private static final String parameterType = "type";
    private static final String parameterTitle = "title";
    private static final String parameterParentID = "parentID";
    private static final String parameterCategory = "category";
    private static final String parameterMenuID = "menuID";
    /**
     * The same list instance is handed to the adapter, so removing an entry here and calling
     * notifyDataSetChanged is enough to update the screen.
     */
    private ArrayList<Notes> navigationNotesList = new ArrayList<>();
    private ArrayList<Page> relatedContentList = new ArrayList<>();
    private ArrayList<Documents> relatedDocumentList = new ArrayList<>();
    private NavigationNotesLinearAdapter mLinearAdapter;

    /**
     * Replaced each time the send dialog is built. sendNotesAsync reads it later on its background
     * thread to get the address.
     */
    EditText input;
    GridMenuItem[] menuItems;
    ExpandableListView expandableListView;
    MyAgendaListAdapter expandableListAdapter;
    List<String> expandableListTitle;
    DisplayMetrics dm;

    HashMap<String, List<String>> expandableListDetail;
    SharedPreferences settings;
    /**
     * Set in onPostExecute to whether the last send succeeded.
     */
    boolean submitted = false;
    private RecyclerView recyclerView;

    public NavigationNotesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Arguments are optional. Missing string keys stay null, and getInt returns 0 for missing
        // integer keys.
        if (getArguments() != null) {
            navigationType = getArguments().getString(parameterType);
            navigationTitle = getArguments().getString(parameterTitle);
            navigationParentID = getArguments().getInt(parameterParentID);
            navigationMenuID = getArguments().getInt(parameterMenuID);
            navigationCategory = getArguments().getString(parameterCategory);
        }
        // Must be loaded before the header colour is set and before prepareNavigationData runs,
        // because both read from it; the notes query filters on its eventID.
        settings = getActivity().getSharedPreferences("releaseInfo", getContext().MODE_PRIVATE);
        setHasOptionsMenu(true);

        navigationFragmentModel = ViewModelProviders.of(this).get(NavigationNotesFragmentModel.class);
        View root = inflater.inflate(R.layout.fragment_navigation, container, false);
        dm = this.getResources().getDisplayMetrics();

        final TextView textView = root.findViewById(R.id.text_dashboard);
        textView.setText(navigationType);
        // The stored header colour falls back to the colorPrimary resource string.
        // Color.parseColor throws on a value that is not a colour string such as "#RRGGBB".
        textView.setTextColor(Color.parseColor(settings.getString("headerColor", this.getResources().getString(R.color.colorPrimary))));

        final ImageView AnimationView = root.findViewById(R.id.splash_anim_view);
        AnimationView.setVisibility(View.GONE);


        logoButton = (ImageButton) root.findViewById(R.id.logo);
        logoButton.setVisibility(View.GONE);
        // Scales the hidden logo to full screen width while keeping its aspect ratio. For example,
        // a 1080 px wide screen and a 540x200 drawable give a ratio of 2.0, so the logo becomes
        // 1080x400. This needs the ImageButton to have a drawable.
        float ratio = (float)dm.widthPixels / (float)logoButton.getDrawable().getIntrinsicWidth();
        final int width = dm.widthPixels;
        final int height = (int)(logoButton.getDrawable().getIntrinsicHeight()*ratio);
        logoButton.getLayoutParams().width = width;
        logoButton.getLayoutParams().height = height;

        logoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Fills navigationNotesList before the adapter is created, so the first layout pass
        // already shows the notes.
        prepareNavigationData();

        // Grid Items
        final GridView gridview = (GridView) root.findViewById(R.id.gridview);
        // These views belong to the shared navigation layout and are unused on this screen.
        gridview.setVisibility(View.GONE);
        LinearLayout linearLayout = (LinearLayout) root.findViewById(R.id.linear);
        linearLayout.setVisibility(View.GONE);

        expandableListView = (ExpandableListView) root.findViewById(R.id.expandableListView);
        expandableListView.setVisibility(View.GONE);

        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);

        RecyclerView.LayoutManager newlayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(newlayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        mLinearAdapter = new NavigationNotesLinearAdapter(navigationNotesList,getContext());
        recyclerView.setAdapter(mLinearAdapter);

        // A tap and a long press both open the note for editing.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(root.getContext(), recyclerView ,new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                buttonAction(position);
            }

            @Override public void onLongItemClick(View view, int position) {
                buttonAction(position);
            }
        }));


        // Drag flags are 0, so rows cannot be dragged. A swipe in any of the four directions
        // starts the delete flow.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                Toast.makeText(getContext(), "on Move", Toast.LENGTH_SHORT).show();
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                Toast.makeText(getContext(), "on Swiped ", Toast.LENGTH_SHORT).show();
                // Ask for confirmation before deleting the swiped note
                final int position = viewHolder.getAdapterPosition(); //get position which is swipe
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                alertDialog.setTitle("Delete Note");
                alertDialog.setIcon(R.drawable.icon);
                alertDialog.setMessage("Are you sure you want to delete this note?");
                alertDialog.setPositiveButton("Delete",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Realm realm = Realm.getDefaultInstance();
                                realm.beginTransaction();
                                // The note is looked up in the list before it is removed, so the
                                // Realm delete must come first. Every stored row with that noteID
                                // is deleted inside one transaction.
                                RealmResults<MyNotesRealm> delete = realm.where(MyNotesRealm.class).equalTo("noteID",navigationNotesList.get(position).getNoteID()).findAll();
                                delete.deleteAllFromRealm();
                                realm.commitTransaction();
                                realm.close();
                                navigationNotesList.remove(position);
                                mLinearAdapter.notifyDataSetChanged();
                            }
                        });

                alertDialog.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Restore the swiped row
                                mLinearAdapter.notifyDataSetChanged();
                            }
                        });
                // Dismissing with back or an outside tap restores the row the same way Cancel
                // does. Otherwise the swiped row would stay off screen.
                alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        // Restore the swiped row
                        mLinearAdapter.notifyDataSetChanged();
                    }
                });
                // Showing Alert Message
                alertDialog.show();
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);


        return root;
    }

    /**
     * Passes the chosen note's fields to NoteFragment in edit mode. The noteID string is both the
     * fragment tag and the back-stack name, so Back returns to this list.
     */
    private void buttonAction(Integer i) {
        Bundle bundle = new Bundle();
        NoteFragment fragment = new NoteFragment();
        bundle.putInt("notesRefID", navigationNotesList.get(i).getNoteReferenceID());
        bundle.putString("notesHeader", navigationNotesList.get(i).getNotesHeader());
        bundle.putInt("notesID", navigationNotesList.get(i).getNoteID());
        bundle.putString("notesText", navigationNotesList.get(i).getNotesText());
        bundle.putString("screenHeader", "Edit A Note");
        fragment.setArguments(bundle);
        getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment, navigationNotesList.get(i).getNoteID().toString())
                .addToBackStack(navigationNotesList.get(i).getNoteID().toString()).commit();

    }

    private void prepareNavigationData() {
        navigationNotesList.clear();

        Realm realm = Realm.getDefaultInstance();

        // Only notes for the stored eventID are shown, defaulting to 1, sorted by note text in
        // ascending order. For example, texts "b" and "a" are listed as "a", then "b".
        RealmResults<MyNotesRealm> resultsNotes = realm.where(MyNotesRealm.class).equalTo("eventID", settings.getInt("eventID", 1)).sort("notesText", Sort.ASCENDING).findAll();
        for (int i = 0; i < resultsNotes.size(); i++) {
            // Each result is copied into a plain Notes object because Realm objects become
            // unusable once the realm is closed below.
            Notes note = new Notes(resultsNotes.get(i).getNoteID(), resultsNotes.get(i).getNotesText(), resultsNotes.get(i).getNotesHeader(), resultsNotes.get(i).getRelationID());
            navigationNotesList.add(note);
        }
        realm.close();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_main, menu);
        final MenuItem searchAction = menu.findItem( R.id.action_search);
        // Search is not offered on this screen; the query listener methods below do nothing.
        searchAction.setVisible(false);
        final MenuItem newNote = menu.findItem( R.id.action_newNote);

        newNote.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Bundle bundle = new Bundle();
                NoteFragment fragment = new NoteFragment();
                // Zero IDs and empty strings tell NoteFragment to start a blank note. The "Add A
                // Note" header distinguishes this from the edit path in buttonAction.
                bundle.putInt("notesRefID", 0);
                bundle.putString("notesHeader", "");
                bundle.putInt("notesID", 0);
                bundle.putString("notesText", "");
                bundle.putString("screenHeader", "Add A Note");
                fragment.setArguments(bundle);
                getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment, "newNote")
                        .addToBackStack("newNote").commit();
                return true;
            }
        });

        final MenuItem shareNote = menu.findItem( R.id.action_sendNote);
        shareNote.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                alertDialog.setTitle("Send Note");
                alertDialog.setIcon(R.drawable.icon);
                alertDialog.setMessage("Please enter the email you wish to send your note(s) to:");
                // A fresh EditText each time the dialog opens; its text is read only after Send is
                // pressed.
                input = new EditText(getContext());
                alertDialog.setView(input);
                alertDialog.setPositiveButton("Send",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                sendNotes();
                            }
                        });

                alertDialog.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                mLinearAdapter.notifyDataSetChanged();
                            }
                        });
                // Showing Alert Message
                alertDialog.show();
                return true;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void sendNotes() {
        new sendNotesAsync().execute(settings.getString("ImageURL", ""));
    }

    /**
     * Builds an HTML body from all listed notes, sends it as one GET request to the CMS email
     * endpoint, and returns either the response body or "error".
     */
    class sendNotesAsync extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            // Each note adds two breaks, its text, a break, then its header in bold italics. For
            // example, notes ("A","H1") and ("B","H2") give
            // "<br/><br/>A<br/><i><b>H1</b></i><br/><br/>B<br/><i><b>H2</b></i>".
            String htmlRow = "";
            for (int i=0; i<navigationNotesList.size();i++){
                String htmlRow1 = "<br/><br/>"+navigationNotesList.get(i).getNotesText() + "<br/>"+"<i><b>"+navigationNotesList.get(i).getNotesHeader()+"</b></i>";
                htmlRow = htmlRow+htmlRow1;
            }
            // The email address and body are URL-encoded because they go into the query string.
            // The API keys fall back to "off", and eventID falls back to 1 as in the list.
            String urlInput = settings.getString("CMS_URL","")+"/device/email?eventAPIKey="+settings.getString("eventAPIKey","off")+"&email="+URLEncoder.encode(input.getText().toString().trim())+"&subject=Notes&body="+URLEncoder.encode(htmlRow)+"&userAPIKey="+settings.getString("token","off")+"&eventID="+settings.getInt("eventID",1);
            HttpURLConnection urlConnection = null;
            URL url = null;
            String response = "";
            BufferedReader reader = null;
            try {
                url = new URL(urlInput);
                urlConnection = (HttpURLConnection) url
                        .openConnection();
                // Calling getInputStream throws an IOException for HTTP error codes, so those also
                // end as "error".
                urlConnection.connect();
                InputStream inputStream = urlConnection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuffer buffer = new StringBuffer();
                String line;
                // Lines are joined without their line breaks.
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                    Log.d("Response: ", "> " + line);
                }

                // The finally block still disconnects and closes the reader before this value is
                // returned.
                return buffer.toString();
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
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Reached only when an exception was caught. A server body that is literally "error"
            // is also treated as a failure.
            response = "error";
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            // The request may finish after the fragment has detached. The null context check then
            // skips the Toast, which would otherwise fail without a context.
            submitted = !"error".equals(result);
            if (getContext() == null) {
                return;
            }
            if(submitted){
                Toast.makeText(getContext(), "Your Notes have been successfully submitted.", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(getContext(), "Your notes failed to send. Please try again.", Toast.LENGTH_SHORT).show();
            }


        }
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning true marks the query as handled, so no default search action runs.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        // Returning true lets the action view expand.
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // Restores the adapter to the full note list when search closes.
        mLinearAdapter.setFilter(navigationNotesList);
        return true;
    }

    /**
     * Callback type declared for host activities; nothing in this class calls it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
