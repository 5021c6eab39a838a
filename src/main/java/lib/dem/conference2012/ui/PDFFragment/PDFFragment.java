/*
 * Shows one PDF document, chosen by the "abstractID" argument, with bookmark, share, print and
 * notes buttons above it. onCreateView first loads the matching abstracts row into
 * navigationDocList, because both the button setup and the file path read its first entry; it then
 * opens the local copy under the dataPath preference. A background task copies the same document
 * from the CMS into the cache directory, and printing reads that cached file under the shared
 * urlString name. Bookmarks and notes live in Realm and are keyed by the abstract ID, with notes
 * stored under its negated value.
 */
package lib.dem.conference2012.ui.PDFFragment;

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
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.github.barteksc.pdfviewer.PDFView;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.UUID;

import lib.dem.conference2012.R;
import lib.dem.conference2012.helper.DatabaseHelper;
import lib.dem.conference2012.helper.FontManager;
import lib.dem.conference2012.helper.PdfDocumentAdapter;
import lib.dem.conference2012.models.Documents;
import lib.dem.conference2012.models.Realm.MyDocumentsRealm;
import lib.dem.conference2012.models.Realm.MyNotesRealm;
import lib.dem.conference2012.ui.NoteFragment.NoteFragment;

/**
 * This fragment shows PDF documents.
 */
public class PDFFragment extends Fragment {

    /** A full screen user interface element for touch screen devices.*/
    View rootView;

    /** Screen dimensions. */
    DisplayMetrics dm;

    /** Stores global settings.	 */
    SharedPreferences settings;

    /** A pdf file to be exported to emails or other apps.*/
    private String urlString;

    /** A pdf file to be exported to emails or other apps.*/
    File file;

    /** The ID of the document.*/
    private Integer abstractID;

    /** A list of documents.*/
    private ArrayList<Documents> navigationDocList = new ArrayList<>();

    public static PDFFragment newInstance() {
        return new PDFFragment();
    }


    /**
     * main override.
     *
     * @param   inflater    Layout inflator
     * @param   container   Layout container
     * @param   savedInstanceState  Current bundle values
     * @return  View Layout view
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Get passed parameter
        if (getArguments() != null) {
            // Bundle.getInt yields 0 when the key is missing, and with no arguments at all
            // abstractID stays null. The value drives the database query, the bookmark lookup and
            // the note lookup.
            abstractID = getArguments().getInt("abstractID");
        }

        // This must be set before prepareRelatedDocumentData runs, because that method reads
        // dataPath from it.
        settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);

        // This runs before setTopButtons and the file path setup, because both depend on the
        // loaded document row.
        prepareRelatedDocumentData();

        rootView = inflater.inflate(R.layout.fragment_pdf, container, false);

        //Set up Top buttons
        setTopButtons();

        PDFView pdfView = (PDFView) rootView.findViewById(R.id.pdfView);
        // Only the first row is used, so the query must return at least one row.
        urlString = this.navigationDocList.get(0).getInternalURL();
        // Stripping "/uploads/" turns an internalURL such as "/uploads/doc.pdf" into "doc.pdf".
        // That name is shared by the local file, the cached copy, the share URI and the print
        // path.
        urlString = urlString.replace("/uploads/", "");
        // dataPath is joined without a separator, so it must end with one. With no dataPath
        // stored, the "none" default gives a path such as "nonedoc.pdf".
        file = new File(settings.getString("dataPath", "none") + urlString);
        pdfView.fromFile(file)
                .defaultPage(1)
                .enableSwipe(true) // allows to block changing pages using swipe
                .enableDoubletap(true)
                .enableAnnotationRendering(true) // render annotations (such as comments, colors or forms)
                .load();
        //To print and export we also need to create a copy in the common cache dir
        try {
            // Any exception thrown while starting the task is ignored, so the view is still
            // returned. Errors during the download itself are handled inside the task.
            createCache();
        } catch (Exception e) {
        }

        return rootView;
    }


    /**
     * Create cache copy of PDF document needed for printing
     */
    public void createCache() {
        // This returns at once while the download runs on a background thread, so the cached file
        // may not exist yet when onCreateView returns.
        new createCacheTask().execute();

    }

    /**
     * Set up top Icon buttons
     */
    private void setTopButtons() {

        final Bundle bundleData = new Bundle();

        // Add to briefcase
        if (navigationDocList.get(0).getMyBriefcase() > 0) {
            final Button bookmarkIcon = (Button) rootView.findViewById(R.id.bookmarkIcon);
            TextView bookmarkText = (TextView) rootView.findViewById(R.id.bookmarkText);
            bookmarkText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            bookmarkIcon.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

            Realm realm = Realm.getDefaultInstance();
            RealmResults<MyDocumentsRealm> rs = realm.where(MyDocumentsRealm.class).equalTo("abstractID", this.navigationDocList.get(0).getAbstractID()).findAll();
            // The solid icon font marks a saved bookmark and the regular font marks an unsaved
            // one. The click handler below swaps the same pair of fonts.
            if (rs.size() > 0) {
                //Bookmarked
                bookmarkIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            } else {
                //Not bookmarked
                bookmarkIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-regular-400.ttf"));
            }
            // Each Realm instance here is closed right after its query, and each click handler
            // opens its own instance.
            realm.close();

            // Add to briefcase on click
            bookmarkIcon.setOnClickListener(new View.OnClickListener() {
                // Toggles the bookmark: an existing MyDocumentsRealm entry for this abstract is
                // deleted, and otherwise one is inserted with the row's ID, title and event ID.
                // The lookup uses the abstractID field while the insert uses the loaded row's ID;
                // these agree because the row was fetched by that ID.
                @Override
                public void onClick(final View view) {

                    Realm realm = Realm.getDefaultInstance();
                    final RealmResults<MyDocumentsRealm> rs = realm.where(MyDocumentsRealm.class).equalTo("abstractID", abstractID).findAll();
                    if (rs.size() > 0) {
                        //delete
                        bookmarkIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-regular-400.ttf"));
                        // Realm writes must run inside a transaction, and the delete and the
                        // insert each use their own.
                        realm.beginTransaction();
                        rs.deleteAllFromRealm();
                        realm.commitTransaction();
                    } else {
                        //insert
                        realm.beginTransaction();
                        realm.insertOrUpdate(new MyDocumentsRealm(navigationDocList.get(0).getAbstractID(), navigationDocList.get(0).getAbstractTitle(), navigationDocList.get(0).getEventID()));
                        realm.commitTransaction();
                        bookmarkIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
                    }
                    realm.close();
                }
            });
        } else {
            LinearLayout bkBtn = (LinearLayout) rootView.findViewById(R.id.ll_bookmark);
            bkBtn.setVisibility(View.GONE);
        }


        //Actions (email/print)
        if (navigationDocList.get(0).getAllowingSharing() > 0) {
            final Button odAction = (Button) rootView.findViewById(R.id.actionsIcon);
            TextView odText = (TextView) rootView.findViewById(R.id.actionsText);
            odText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            odAction.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            odAction.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            odAction.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            odAction.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

            ///mail
            odAction.setOnClickListener(new View.OnClickListener() {
                // Sends the PDF through an app chooser as an application/pdf stream. The content
                // URI names the file by urlString under the LogFileProvider authority, and the
                // grant flags give the receiving app access to that URI.
                @Override
                public void onClick(final View view) {
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.setType("application/pdf");
                    emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://lib.dem.conference2012.LogFileProvider/" + urlString));
                    startActivity(Intent.createChooser(emailIntent, "Emailing document.."));

                }
            });

            final Button odPrint = (Button) rootView.findViewById(R.id.printIcon);
            TextView odPText = (TextView) rootView.findViewById(R.id.printText);
            odPText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            odPrint.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            odPrint.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            odPrint.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            odPrint.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

            //print
            odPrint.setOnClickListener(new View.OnClickListener() {
                // Prints from the cached copy at cacheDir/urlString rather than from the dataPath
                // file. Any exception from the print call is logged and reported with a short
                // toast.
                @Override
                public void onClick(final View view) {
                    PrintManager printManager = (PrintManager) getContext().getSystemService(Context.PRINT_SERVICE);
                    String jobName = "Document";
                    try {
                        printManager.print(jobName, new PdfDocumentAdapter(getContext(), getContext().getCacheDir() + File.separator + urlString), new PrintAttributes.Builder().build());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(view.getContext(), "Unable to print document", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            LinearLayout odBtn = (LinearLayout) rootView.findViewById(R.id.ll_actions);
            odBtn.setVisibility(View.GONE);
            LinearLayout odPBtn = (LinearLayout) rootView.findViewById(R.id.ll_print);
            odPBtn.setVisibility(View.GONE);
        }

        //Notes button
        final Button nIcon = (Button) rootView.findViewById(R.id.notesIcon);
        TextView nText = (TextView) rootView.findViewById(R.id.notesText);
        nText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        nIcon.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        nIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
        nIcon.setOnClickListener(new View.OnClickListener() {
            // Opens NoteFragment in the main host container, either to edit this document's stored
            // note or to start a blank one. The transaction goes on the back stack, so Back
            // returns to the PDF.
            @Override
            public void onClick(View view) {

                //See if we have a notes already
                Realm realm = Realm.getDefaultInstance();
                // Document notes are keyed by the negated abstract ID, so abstractID 42 looks up
                // relationID -42, and the new-note branch uses the same negation. With several
                // matches, the note whose text sorts first is edited.
                RealmResults<MyNotesRealm> rs = realm.where(MyNotesRealm.class).equalTo("relationID", -abstractID).sort("notesText", Sort.ASCENDING).findAll();
                if (rs.size() > 0) {

                    //edit existing note
                    Bundle currentData = new Bundle();
                    NoteFragment noteFragment = new NoteFragment();
                    currentData.putInt("notesRefID", rs.get(0).getRelationID());
                    currentData.putString("notesHeader", rs.get(0).getNotesHeader());
                    currentData.putInt("notesID", rs.get(0).getNoteID());
                    currentData.putString("notesText", rs.get(0).getNotesText());
                    currentData.putString("screenHeader", "Edit A Note");
                    noteFragment.setArguments(currentData);
                    getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, noteFragment, "newNote").addToBackStack("newNote").commit();
                } else {
                    //new note
                    Bundle currentData = new Bundle();
                    NoteFragment noteFragment = new NoteFragment();
                    currentData.putInt("notesRefID", -navigationDocList.get(0).getAbstractID());
                    currentData.putString("notesHeader", navigationDocList.get(0).getAbstractTitle());
                    // The note ID is the high 64 bits of a random UUID narrowed to int. The
                    // narrowing keeps only the lower 32 of those bits, so the ID may be negative.
                    currentData.putInt("notesID", (int) UUID.randomUUID().getMostSignificantBits());
                    currentData.putString("notesText", "");
                    currentData.putString("screenHeader", "Add A Note");
                    noteFragment.setArguments(currentData);
                    getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, noteFragment, "newNote").addToBackStack("newNote").commit();
                }
                realm.close();
            }
        });
    }

    /**
     * Sets up the related document memory array.
     */
    private void prepareRelatedDocumentData() {
        // navigationDocList is an instance field that outlives the view, so it is emptied before
        // each reload to keep rows from piling up when the view is recreated.
        navigationDocList.clear();

        DatabaseHelper myDbHelper = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));
        myDbHelper.openDataBase();
        String[][] dataResults = myDbHelper.getPDF("SELECT * FROM abstracts WHERE abstractID = " + abstractID + ";");
        myDbHelper.close();
        for (int i = 0; i < dataResults.length; i++) {
            // Columns are mapped by position. Indexes 0, 9 to 12 and 20 go through
            // Integer.parseInt, which throws NumberFormatException if those cells are null or not
            // numeric.
            Documents nr = new Documents(Integer.parseInt(dataResults[i][0]), dataResults[i][1], dataResults[i][2], dataResults[i][3], dataResults[i][4], dataResults[i][5], dataResults[i][6], dataResults[i][7], dataResults[i][8], Integer.parseInt(dataResults[i][9]), Integer.parseInt(dataResults[i][10]), Integer.parseInt(dataResults[i][11]), Integer.parseInt(dataResults[i][12]), dataResults[i][13], dataResults[i][14], dataResults[i][15], dataResults[i][16], dataResults[i][17], dataResults[i][18], dataResults[i][19], Integer.parseInt(dataResults[i][20]));
            navigationDocList.add(nr);
        }
    }

    /**
     * Downloads a copy of the PDF document into the cache dir.
     */
    private class createCacheTask extends AsyncTask<String, String, String> {

        /**
         * Runs off the main thread and ends early if the fragment no longer has a context. The
         * file is downloaded only when no cached copy exists, and it is streamed in 1 KB chunks.
         * On any failure the partial file is deleted, so the next attempt starts fresh.
         */
        @Override
        protected String doInBackground(String... aurl) {
            Context context = getContext();
            if (context == null) {
                return "error";
            }
            String folder_main = context.getCacheDir() + File.separator;
            String pdfFilePath = folder_main + urlString;

            final File pdfFile = new File(pdfFilePath);
            if (!pdfFile.exists()) {
                FileOutputStream fos = null;
                HttpURLConnection c = null;
                InputStream is = null;
                try {
                    pdfFile.createNewFile();

                    fos = new FileOutputStream(pdfFile);

                    // The full internalURL, with its "/uploads/" prefix still in place, is
                    // appended to CMS_URL; only the stored file name drops that prefix.
                    URL u = new URL(settings.getString("CMS_URL", "") + navigationDocList.get(0).getInternalURL());
                    c = (HttpURLConnection) u.openConnection();
                    c.setRequestMethod("GET");
                    c.connect();

                    int status = c.getResponseCode();
                    is = c.getInputStream();

                    byte[] buffer = new byte[1024];
                    int len1 = 0;

                    // read returns -1 at end of stream, and the > 0 test also stops the loop on a
                    // zero-length read.
                    while ((len1 = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, len1);
                    }
                    return "success";
                } catch (Exception e) {
                    e.printStackTrace();
                    pdfFile.delete();
                } finally {
                    // The stream, the file and the connection are released here on both the
                    // success return and the failure path.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (c != null) {
                        c.disconnect();
                    }
                }
            }
            return "error";
        }

        @Override
        protected void onPostExecute(String value) {
            //could send completion signal
        }
    }


}
