/*
 * Shows one abstract's PDF from local storage and builds the action controls around it.
 * onCreateView reads the abstractID argument and loads that abstract's row from the database into
 * navigationDocList. It then wires the buttons, opens the PDF under dataPath, and starts a
 * background download of the same document into the cache directory. Everything afterwards reads
 * the first list entry, so the query must return at least one row. Bookmarks and notes live in
 * Realm, email shares the document through a content URI, and print reads the cached copy.
 */
package com.melrimex.allergan.ui.PDFFragment;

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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.github.barteksc.pdfviewer.PDFView;
import com.melrimex.allergan.R;
import com.melrimex.allergan.helper.DatabaseHelper;
import com.melrimex.allergan.helper.FontManager;
import com.melrimex.allergan.helper.PdfDocumentAdapter;
import com.melrimex.allergan.models.Documents;
import com.melrimex.allergan.models.Realm.MyDocumentsRealm;
import com.melrimex.allergan.models.Realm.MyNotesRealm;
import com.melrimex.allergan.ui.NoteFragment.NoteFragment;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.UUID;

public class PDFFragment extends Fragment {

    DisplayMetrics dm;
    /**
     * Filled by prepareRelatedDocumentData from the abstracts query; only index 0 is read
     * elsewhere.
     */
    private ArrayList<Documents> navigationDocList = new ArrayList<Documents>();
    View rootView;
    File file;
    SharedPreferences settings;
    /**
     * Set from the fragment arguments, where Bundle.getInt yields 0 for a missing key. Negated, it
     * also serves as the notes relation id.
     */
    private Integer abstractID;
    /**
     * The internal URL with every "/uploads/" removed, so "/uploads/x.pdf" becomes "x.pdf". It is
     * the relative name used under dataPath, under the cache directory and in the content URI.
     */
    private String urlString;

    public static PDFFragment newInstance() {
        return new PDFFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {


        if (getArguments() != null) {
            abstractID = getArguments().getInt("abstractID");
        }

        // Must be set before prepareRelatedDocumentData, which reads dataPath from these settings.
        settings = this.getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);

        // Runs before inflation and setTopButtons because both the buttons and the file path read
        // navigationDocList.get(0).
        prepareRelatedDocumentData();

        rootView = inflater.inflate(R.layout.fragment_pdf,container,false);

        setTopButtons();

        PDFView mpdf = (PDFView) rootView.findViewById(R.id.pdfView);

        urlString = navigationDocList.get(0).getInternalURL().replace("/uploads/", "");

        // With no stored dataPath, the literal fallback "none" is prefixed instead.
        file = new File(settings.getString("dataPath", "none") + urlString);

        // Opens at the first page with swiping, double-tap zoom and annotation rendering; the
        // viewer reads the dataPath copy, not the cache copy.
        mpdf.fromFile(file).defaultPage(0).enableSwipe(true).enableDoubletap(true).enableAnnotationRendering(true).load();

        // Any exception while starting the task is ignored so the view is still returned.
        try {
            createCache();
        }
        catch(Exception e){
        }

        return rootView;
    }

    /**
     * Each call creates a new task, since an AsyncTask instance can execute only once.
     */
    public void createCache(){

        new createCacheTask().execute();

    }

    /**
     * Closes a stream that may still be null when the failure happened before it was opened,
     * ignoring any IOException from close.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        }
        catch (IOException e) {
        }
    }

    /**
     * Downloads the document from the CMS into the cache directory once; printing reads that cache
     * copy. The String parameters and result carry nothing the fragment uses.
     */
    private class createCacheTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... urls) {

            // The cache path mirrors the relative name used under dataPath, so the print path can
            // rebuild it from urlString.
            String urlString = getContext().getCacheDir() + File.separator + PDFFragment.this.urlString;

            File pdfFile = new File(urlString);

            // When the cached file already exists, no download happens and the method falls
            // through to return "error".
            if (!pdfFile.exists()){

                FileOutputStream fos = null;
                HttpURLConnection c = null;
                InputStream myInput = null;
                try {
                    pdfFile.createNewFile();
                    fos = new FileOutputStream(pdfFile);

                    // The CMS base plus the internal URL, keeping the "/uploads/" prefix that was
                    // stripped for the local name.
                    URL url2 = new URL(settings.getString("CMS_URL", "") + navigationDocList.get(0).getInternalURL());
                    c = (HttpURLConnection) url2.openConnection();

                    c.setRequestMethod("GET");
                    c.connect();

                    // The status is read but not compared; for error statuses getInputStream
                    // throws IOException, which the catch below handles.
                    c.getResponseCode();

                    myInput = c.getInputStream();

                    //copy the downloaded pdf into the cache file
                    byte[] buffer = new byte[1024];
                    int length;
                    // read returns -1 at end of stream, ending the loop, and each pass writes only
                    // the bytes actually read.
                    while ((length = myInput.read(buffer)) > 0) {
                        fos.write(buffer, 0, length);
                    }

                    //Close the streams
                    myInput.close();
                    fos.close();
                    return("success");
                }
                catch(Exception e){
                    // On any failure both streams are closed and the partial file deleted, so the
                    // next open finds no file and retries the download.
                    e.printStackTrace();
                    closeQuietly(myInput);
                    closeQuietly(fos);
                    pdfFile.delete();
                }
                finally {
                    // Runs on both the success return and the failure path.
                    if (c != null) c.disconnect();
                }

            }

            // Reached when the file already existed or the download failed.
            return "error";
        }

        /**
         * The result is ignored, and nothing on screen reacts to the download.
         */
        @Override
        protected void onPostExecute(String result) {}
    }

    /**
     * Configures the bookmark, email, print and notes controls from the loaded document's flags.
     * Each colored control uses mainColor, falling back to colorPrimary, and Color.parseColor
     * throws on text it cannot parse.
     */
    private void setTopButtons() {

        Bundle bundle = new Bundle();

        // The bookmark control is shown only when the document's briefcase flag is positive;
        // otherwise its layout is hidden.
        if (navigationDocList.get(0).getMyBriefcase() > 0) {

            /**
             * Bookmark
             */

            final Button bookmarkIcon = (Button) rootView.findViewById(R.id.bookmarkIcon);

            TextView bookmarkText = (TextView) rootView.findViewById(R.id.bookmarkText);
            bookmarkText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            bookmarkIcon.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

            // A short-lived Realm instance is opened only to pick the initial icon and is closed
            // right after.
            Realm realm = Realm.getDefaultInstance();

            RealmResults<MyDocumentsRealm> myDocResult = realm.where(MyDocumentsRealm.class).equalTo("abstractID", navigationDocList.get(0).getAbstractID()).findAll();

            // The solid icon marks a bookmarked document, the regular icon an unbookmarked one.
            if (myDocResult.size() > 0) {
                bookmarkIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            } else {
                bookmarkIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-regular-400.ttf"));
            }

            realm.close();

            bookmarkIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Toggles the bookmark: existing rows for this id are all deleted, otherwise
                    // one MyDocumentsRealm row is inserted. The lookup uses the argument
                    // abstractID, which equals the document's id because the document was queried
                    // by it.
                    Realm realm = Realm.getDefaultInstance();

                    RealmResults<MyDocumentsRealm> myDocResult = realm.where(MyDocumentsRealm.class).equalTo("abstractID", abstractID).findAll();

                    if (myDocResult.size() > 0) {
                        bookmarkIcon.setTypeface(FontManager.getTypeface(PDFFragment.this.getContext(), "fonts/fa-regular-400.ttf"));

                        // Realm writes must run inside a transaction.
                        realm.beginTransaction();
                        myDocResult.deleteAllFromRealm();
                        realm.commitTransaction();

                    } else {
                        realm.beginTransaction();
                        realm.insertOrUpdate(new MyDocumentsRealm(navigationDocList.get(0).getAbstractID(), navigationDocList.get(0).getAbstractTitle(), navigationDocList.get(0).getEventID()));
                        realm.commitTransaction();

                        bookmarkIcon.setTypeface(FontManager.getTypeface(PDFFragment.this.getContext(), "fonts/fa-solid-900.ttf"));
                    }

                    realm.close();
                }
            });
        } else {
            LinearLayout ll = (LinearLayout) rootView.findViewById(R.id.ll_bookmark);
            ll.setVisibility(View.GONE);
        }

        // Email and print are shown only when sharing is allowed; otherwise both layouts are
        // hidden.
        if (navigationDocList.get(0).getAllowingSharing() > 0) {

            /**
             * Email
             */

            Button actionsIcon = (Button) rootView.findViewById(R.id.actionsIcon);
            TextView actionsText = (TextView) rootView.findViewById(R.id.actionsText);

            actionsText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

            actionsIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            actionsIcon.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

            actionsIcon.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            actionsIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

            actionsIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.setType("application/pdf");
                    // The grant flags let the receiving app read the attached content URI.
                    emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    // The attachment is addressed by the relative urlString under the app's
                    // provider authority, not by a file path.
                    emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.melrimex.allergan.LogFileProvider/" + urlString));

                    startActivity(Intent.createChooser(emailIntent, "Emailing document.."));
                }
            });

            /**
             * Print
             */

            Button printIcon = (Button) rootView.findViewById(R.id.printIcon);
            TextView printText = (TextView) rootView.findViewById(R.id.printText);

            printText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

            printIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            printIcon.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

            printIcon.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            printIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

            printIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    PrintManager printManager = (PrintManager) getContext().getSystemService(Context.PRINT_SERVICE);

                    try {
                        // Prints the cache copy written by createCacheTask, so printing needs that
                        // download to have completed. Any failure here is caught with no message
                        // shown.
                        printManager.print("Document", new PdfDocumentAdapter(getContext(), getContext().getCacheDir() + File.separator+ urlString), new PrintAttributes.Builder().build());
                    }
                    catch (Exception exception){
                    }
                }
            });

        } else {

            LinearLayout ll = (LinearLayout) rootView.findViewById(R.id.ll_actions);
            ll.setVisibility(View.GONE);

            LinearLayout lp = (LinearLayout) rootView.findViewById(R.id.ll_print);
            lp.setVisibility(View.GONE);
        }

        /**
         * Notepad
         */

        Button sourcesIcon = (Button) rootView.findViewById(R.id.notesIcon);

        TextView sourcesText = (TextView) rootView.findViewById(R.id.notesText);
        sourcesText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        sourcesIcon.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

        sourcesIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
        sourcesIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Finds the notes attached to this document; if several exist, the first by
                // ascending notesText is the one edited.
                Realm realm = Realm.getDefaultInstance();

                // notes for documents are stored under the negated abstract id
                Integer noteID3 = -abstractID;

                RealmResults<MyNotesRealm> notesResults = realm.where(MyNotesRealm.class)
                        .equalTo("relationID", noteID3)
                        .sort("notesText", Sort.ASCENDING)
                        .findAll();

                if (notesResults.size() > 0) {

                    Bundle bundle = new Bundle();

                    //send the user to the note page to edit this note
                    NoteFragment noteFragment = new NoteFragment();

                    // Passes the stored note's fields so NoteFragment opens it for editing.
                    bundle.putInt("notesRefID", notesResults.get(0).getRelationID());
                    bundle.putString("notesHeader", notesResults.get(0).getNotesHeader());
                    bundle.putInt("notesID", notesResults.get(0).getNoteID());
                    bundle.putString("notesText", notesResults.get(0).getNotesText());
                    bundle.putString("screenHeader", "Edit A Note");
                    noteFragment.setArguments(bundle);

                    // Replaces the current screen and records it on the back stack, so back
                    // returns to this PDF.
                    getFragmentManager().beginTransaction()
                            .replace(R.id.nav_host_fragment, noteFragment, "newNote")
                            .addToBackStack("newNote")
                            .commit();

                } else {

                    Bundle bundle = new Bundle();

                    NoteFragment noteFragment = new NoteFragment();
                    // Uses the same negated id as the lookup above, so abstract 42 gives relation
                    // -42 and the new note is found on the next tap.
                    bundle.putInt("notesRefID", navigationDocList.get(0).getAbstractID() * -1);
                    bundle.putString("notesHeader", navigationDocList.get(0).getAbstractTitle());
                    // The cast keeps the low 32 bits of the UUID's upper 64 bits, giving a random
                    // int that may be negative.
                    bundle.putInt("notesID", (int) UUID.randomUUID().getMostSignificantBits());
                    bundle.putString("notesText", "");
                    bundle.putString("screenHeader", "Add A Note");
                    noteFragment.setArguments(bundle);

                    getFragmentManager().beginTransaction()
                            .replace(R.id.nav_host_fragment, noteFragment, "newNote")
                            .addToBackStack("newNote")
                            .commit();
                }

                // The note's values were already copied into the bundle, so the Realm can close
                // here.
                realm.close();
            }
        });
    }

    /**
     * Loads the abstract with abstractID from the database under dataPath into navigationDocList.
     */
    private void prepareRelatedDocumentData() {

        // Cleared first so a recreated view does not append a second copy of the row.
        navigationDocList.clear();

        DatabaseHelper myDbHelper = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));
        myDbHelper.openDataBase();

        // Selects every column, so the positional indices below depend on the table's column
        // order.
        String[][] results = myDbHelper.getPDF("SELECT * FROM " + "abstracts" + " WHERE " + "abstractID" + " = " + abstractID + ";");

        // The rows are already in memory as strings, so the database is closed before parsing.
        myDbHelper.close();

        for (int i = 0; i < results.length; i++) {
            // Each row supplies 21 columns; columns 0, 9, 10, 11, 12 and 20 are parsed as ints and
            // throw NumberFormatException if not numeric.
            Documents newDoc = new Documents(Integer.parseInt(results[i][0]), results[i][1], results[i][2], results[i][3], results[i][4],
                    results[i][5], results[i][6], results[i][7], results[i][8], Integer.parseInt(results[i][9]), Integer.parseInt(results[i][10]),
                    Integer.parseInt(results[i][11]), Integer.parseInt(results[i][12]), results[i][13], results[i][14], results[i][15],
                    results[i][16], results[i][17], results[i][18], results[i][19], Integer.parseInt(results[i][20]));

            navigationDocList.add(newDoc);
        }
    }
}
