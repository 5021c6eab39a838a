/*
 * Displays one abstract's PDF with bookmark, share, print and notes actions. onCreateView reads
 * the "abstractID" argument and loads that abstract's rows from the local database into
 * navigationDocList. It then wires the buttons from the first row's flags and renders the PDF from
 * the data path. A background task copies the same document from the CMS into the cache directory
 * when it is missing there, and the print action reads that cached copy. Bookmarks and notes are
 * stored in Realm.
 */
package com.veltetec.conference2020.ui.PDFFragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.veltetec.conference2020.R;
import com.veltetec.conference2020.helper.DatabaseHelper;
import com.veltetec.conference2020.helper.FontManager;
import com.veltetec.conference2020.helper.PdfDocumentAdapter;
import com.veltetec.conference2020.models.Documents;
import com.veltetec.conference2020.models.Realm.MyDocumentsRealm;
import com.veltetec.conference2020.models.Realm.MyNotesRealm;
import com.veltetec.conference2020.ui.NoteFragment.NoteFragment;
import com.github.barteksc.pdfviewer.PDFView;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.UUID;

public class PDFFragment extends Fragment {

    View rootView;
    SharedPreferences settings;
    /**
     * Stays null when the fragment has no arguments; the notes listener unboxes it when negating
     * it.
     */
    private Integer abstractID;
    File file;
    /**
     * The first document's internalURL with every "/uploads/" removed, e.g. "/uploads/abc.pdf"
     * becomes "abc.pdf". It is the relative file name under the data path, the cache directory and
     * the share content URI.
     */
    private String urlString;
    DisplayMetrics dm;
    /**
     * Filled by prepareRelatedDocumentData. Every use reads index 0, so the query must return at
     * least one row or get(0) throws IndexOutOfBoundsException.
     */
    private ArrayList<Documents> navigationDocList = new ArrayList<Documents>();

    /**
     * Creates the fragment with no arguments, so abstractID stays null unless arguments are set
     * before the view is created.
     */
    public static PDFFragment newInstance() {
        return new PDFFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (getArguments() != null)
        {
            // Bundle.getInt returns 0 when the key is absent.
            abstractID = getArguments().getInt("abstractID");
        }
        settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
        // Must run after settings is assigned, because it reads dataPath.
        prepareRelatedDocumentData();
        rootView = inflater.inflate(R.layout.fragment_pdf, container, false);
        // Runs after inflation because it looks up views in rootView, and after
        // prepareRelatedDocumentData because it reads the document flags.
        setTopButtons();

        PDFView pdfView = rootView.findViewById(R.id.pdfView);

        urlString = navigationDocList.get(0).getInternalURL().replace("/uploads/","");

        // The stored dataPath is concatenated directly, so it must end with a separator for the
        // path to form.
        file = new File(settings.getString("dataPath","none") + urlString);
        pdfView.fromFile(file)
                .defaultPage(1)
                .enableSwipe(true)
                .enableDoubletap(true)
                .enableAnnotationRendering(true)
                .load();
        try {
            // Only starts the AsyncTask and returns at once; the download itself runs later on a
            // background thread.
            createCache();
        } catch (Exception e) {

        }

        return rootView;
    }

    public void createCache () {
        createCacheTask cacheTask = new createCacheTask();
        cacheTask.execute();
    }
    /**
     * Non-static inner class that reads the fragment's settings, urlString and navigationDocList
     * at run time.
     */
    private class createCacheTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... arg0) {
            Context context = getContext();
            // getContext is null once the fragment is detached, so no cache path can be built.
            if (context == null) {
                return "error";
            }
            String fileName = context.getCacheDir() + File.separator + urlString;
            File file = new File(fileName);
            // An existing cache file is never downloaded again. That path falls through to the
            // final return and yields "error", the same result as a failure.
            if (!file.exists()) {
                FileOutputStream fileOutput = null;
                // Stream used for reading the data from the internet
                InputStream inputStream = null;
                HttpURLConnection urlConnection = null;
                try {
                    // Create new empty file
                    file.createNewFile();
                    // Create a stream to it
                    fileOutput = new FileOutputStream(file);
                    // Create a connection to the file
                    URL url = new URL(settings.getString("CMS_URL","") + navigationDocList.get(0).getInternalURL());
                    urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setRequestMethod("GET");
                    urlConnection.connect();
                    urlConnection.getResponseCode();
                    // For HTTP error statuses (400 and above), getInputStream throws IOException;
                    // the catch then removes the empty file.
                    inputStream = urlConnection.getInputStream();
                    // Read bytes to the Buffer until there is nothing more to read(-1).
                    byte[] buffer = new byte[1024];
                    int bufferLength = 0;
                    while ((bufferLength = inputStream.read(buffer)) > 0) {
                        fileOutput.write(buffer, 0, bufferLength);
                    }
                    // Closed before returning so the file is complete on success; the second close
                    // in finally has no further effect.
                    fileOutput.close();
                    return "success";

                } catch (final Exception e) {
                    e.printStackTrace();
                    // Removes the partial file so the exists check on a later run does not treat
                    // it as cached.
                    file.delete();
                } finally {
                    try {
                        if (fileOutput != null) fileOutput.close();
                    } catch (Exception ignored) {
                    }
                    try {
                        if (inputStream != null) inputStream.close();
                    } catch (Exception ignored) {
                    }
                    if (urlConnection != null) urlConnection.disconnect();
                }

            }
            return "error";
        }

        @Override
        protected void onPostExecute(String result) {

        }
    }

    /**
     * Shows or hides the bookmark, share and print controls according to the first document's
     * myBriefcase and allowingSharing flags. Visible controls take the headerColor preference, and
     * the notes button is always wired.
     */
    private void setTopButtons() {
        Bundle args = new Bundle();

        if (navigationDocList.get(0).getMyBriefcase() > 0) {
            final Button bookmarkIcon = rootView.findViewById(R.id.bookmarkIcon);
            final TextView bookmarkTextView = rootView.findViewById(R.id.bookmarkText);
            bookmarkTextView.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            bookmarkIcon.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));

            Realm bookmarkRealm = Realm.getDefaultInstance();
            // The solid icon font marks an existing bookmark and the regular font marks none. This
            // lookup uses the document's abstractID, which matches the field because the row was
            // queried by it.
            if (bookmarkRealm.where(MyDocumentsRealm.class).equalTo("abstractID",navigationDocList.get(0).getAbstractID()).findAll().size() > 0) {
                bookmarkIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            } else {
                bookmarkIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-regular-400.ttf"));
            }
            // Each getDefaultInstance call is paired with a close on the same thread.
            bookmarkRealm.close();

            bookmarkIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Realm bookmarkRealm = Realm.getDefaultInstance();

                    RealmResults<MyDocumentsRealm> deleterRealmResults = bookmarkRealm.where(MyDocumentsRealm.class)
                            .equalTo("abstractID", abstractID)
                            .findAll();

                    // Toggles the bookmark: existing rows for this abstract are deleted, otherwise
                    // one row is inserted. The icon font is switched to match.
                    if (deleterRealmResults.size() > 0) {
                        bookmarkIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-regular-400.ttf"));

                        bookmarkRealm.beginTransaction();
                        // deleteAllFromRealm has to run inside a write transaction.
                        deleterRealmResults.deleteAllFromRealm();
                        bookmarkRealm.commitTransaction();
                    } else {
                        bookmarkRealm.beginTransaction();
                        // insertOrUpdate overwrites an object with the same primary key instead of
                        // failing on a duplicate.
                        bookmarkRealm.insertOrUpdate(new MyDocumentsRealm(
                                navigationDocList.get(0).getAbstractID(),
                                navigationDocList.get(0).getAbstractTitle(),
                                navigationDocList.get(0).getEventID()));
                        bookmarkRealm.commitTransaction();
                        bookmarkIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
                    }
                    bookmarkRealm.close();

                }
            });
        } else {
            LinearLayout bookmarkLayout = rootView.findViewById(R.id.ll_bookmark);
            bookmarkLayout.setVisibility(View.GONE);
        }
        // A single flag controls both the share and the print controls.
        if (navigationDocList.get(0).getAllowingSharing() > 0) {
            final Button actionsIcon = rootView.findViewById(R.id.actionsIcon);
            final TextView actionsTextView = rootView.findViewById(R.id.actionsText);
            actionsTextView.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));

            actionsIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            actionsIcon.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            actionsIcon.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            actionsIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

            actionsIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.setType("application/pdf");
                    // Grants the receiving app access to the content URI passed in EXTRA_STREAM.
                    emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);


                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "" });
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    // The URI is the provider authority plus urlString, so it names the same
                    // relative file as the cache and data paths.
                    emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.veltetec.conference2020.LogFileProvider/" + urlString)); //attach file to share

                    // Wraps the send intent in a chooser so the user picks the target app each
                    // time.
                    startActivity(Intent.createChooser(emailIntent, "Emailing document.."));
                }
            });

            final Button printIcon = rootView.findViewById(R.id.printIcon);
            final TextView printTextView = rootView.findViewById(R.id.printText);
            printTextView.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));

            printIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            printIcon.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            printIcon.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            printIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

            printIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Prints the cache-directory copy written by createCacheTask, not the
                    // data-path file shown in the viewer, so it depends on that download having
                    // finished.
                    PrintManager printManager = (PrintManager) getContext().getSystemService(Context.PRINT_SERVICE);
                    try {
                        printManager.print("Document",
                                new PdfDocumentAdapter(getContext(),
                                        getContext().getCacheDir() + File.separator + urlString),
                                new PrintAttributes.Builder().build()
                        );
                    } catch (Exception ex) {


                    }

                }
            });

        } else {
            // With sharing off, both the share and the print rows are hidden.
            LinearLayout actionsLayout = rootView.findViewById(R.id.ll_actions);
            actionsLayout.setVisibility(View.GONE);
            LinearLayout printLayout = rootView.findViewById(R.id.ll_print);
            printLayout.setVisibility(View.GONE);
        }

        Button notesButton = rootView.findViewById(R.id.notesIcon);
        TextView notesTextView = rootView.findViewById(R.id.notesText);
        notesTextView.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
        notesButton.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
        notesButton.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
        notesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Realm noteRealm = Realm.getDefaultInstance();
                // Document notes are stored under the negated abstract id, e.g. abstract 42 gives
                // relationID -42. Sorting by text makes index 0 the alphabetically first note when
                // there are several.
                final RealmResults<MyNotesRealm> realmResults = noteRealm.where(MyNotesRealm.class)
                        .equalTo("relationID",-abstractID)
                        .sort("notesText", Sort.ASCENDING)
                        .findAll();
                // An existing note opens in edit mode with its stored id, header and text.
                // Otherwise a blank note is prefilled with the abstract title.
                if (realmResults.size() > 0) {
                    Bundle args = new Bundle();
                    NoteFragment fragment = new NoteFragment();
                    args.putInt("notesRefID",realmResults.get(0).getRelationID());
                    args.putString("notesHeader",realmResults.get(0).getNotesHeader());
                    args.putInt("notesID",realmResults.get(0).getNoteID());
                    args.putString("notesText",realmResults.get(0).getNotesText());
                    args.putString("screenHeader","Edit A Note");

                    fragment.setArguments(args);
                    // Replaces the nav host content and adds it to the back stack, so Back returns
                    // to this PDF.
                    getFragmentManager()
                            .beginTransaction()
                            .replace(R.id.nav_host_fragment,fragment,"newNote").addToBackStack("newNote")
                            .commit();
                } else {
                    Bundle args = new Bundle();
                    NoteFragment fragment = new NoteFragment();
                    args.putInt("notesRefID",-navigationDocList.get(0).getAbstractID());
                    args.putString("notesHeader",navigationDocList.get(0).getAbstractTitle());
                    // Casting keeps only the low 32 bits of the UUID's most significant half,
                    // giving a random int that may be negative.
                    args.putInt("notesID",(int)UUID.randomUUID().getMostSignificantBits());
                    args.putString("notesText","");
                    args.putString("screenHeader","Add A Note");

                    fragment.setArguments(args);
                    getFragmentManager()
                            .beginTransaction()
                            .replace(R.id.nav_host_fragment,fragment,"newNote").addToBackStack("newNote")
                            .commit();
                }

                // Closed only after the first result has been copied into the Bundle, because
                // Realm results become invalid once their instance is closed.
                noteRealm.close();
            }
        });
    }

    private void prepareRelatedDocumentData() {
        // Cleared first so that recreating the view does not append duplicate documents.
        navigationDocList.clear();
        DatabaseHelper db = new DatabaseHelper(getContext(), settings.getString("dataPath","none"));
        db.openDataBase();
        // getPDF returns the rows as a String array of arrays, which is read only after the
        // database is closed.
        String[][] docRelData = db.getPDF("SELECT * FROM abstracts WHERE abstractID = " + abstractID + ";");
        db.close();

        for (int i = 0; i < docRelData.length; i++) {
            // Columns are mapped by position: indexes 0, 9-12 and 20 go through Integer.parseInt,
            // which throws NumberFormatException on null or non-numeric text.
            Documents nextDocument = new Documents(Integer.parseInt(docRelData[i][0]),
                    docRelData[i][1],
                    docRelData[i][2],
                    docRelData[i][3],
                    docRelData[i][4],
                    docRelData[i][5],
                    docRelData[i][6],
                    docRelData[i][7],
                    docRelData[i][8],
                    Integer.parseInt(docRelData[i][9]),
                    Integer.parseInt(docRelData[i][10]),
                    Integer.parseInt(docRelData[i][11]),
                    Integer.parseInt(docRelData[i][12]),
                    docRelData[i][13],
                    docRelData[i][14],
                    docRelData[i][15],
                    docRelData[i][16],
                    docRelData[i][17],
                    docRelData[i][18],
                    docRelData[i][19],
                    Integer.parseInt(docRelData[i][20]));
            navigationDocList.add(nextDocument);
        }
    }
}
