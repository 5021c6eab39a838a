/*
 * Runs an Android app's startup and refresh sync: it fetches the app's configuration JSON,
 * downloads a skin archive and an SQLite database, checks the user's login with the server, then
 * copies rows from the local database into SharedPreferences and Realm and fetches media files.
 * Each public trigger starts an AsyncTask, and the tasks chain through onPostExecute: app info,
 * then skin, then (for login method "none") auth check, then token plus database download, then
 * languages, agenda or MainActivity, then images. The tasks share state through the instance
 * fields (settings, responseValue, downloadCompleted, loginData) and through preference keys such
 * as CMS_URL, dataPath, userID and the release numbers. Callers read the outcome through
 * authenticationResponse() and downloadCompleted().
 */
package lib.dem.conference2012.helper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ParseException;
import android.os.AsyncTask;
import android.util.Log;

import io.realm.Realm;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import lib.dem.conference2012.MainActivity;
import lib.dem.conference2012.R;
import lib.dem.conference2012.models.Realm.MyAgendaRealm;
import lib.dem.conference2012.models.Realm.MyEventsRealm;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the preferences that every task reads and writes, plus the credentials that only the auth
 * check sends; the nested task classes work directly on these fields.
 */
public final class CommonUtil {

    Context ctxt;
    /**
     * Not fixed for the object's lifetime: the token and release tasks replace it with the
     * "releaseInfo" preferences file, so every later read or write through this field goes to that
     * file.
     */
    SharedPreferences settings;
    DatabaseHelper db;
    /**
     * Starts as "notset"; the auth check sets "success" or "failed" on a background thread, and
     * volatile makes that write visible to threads that call authenticationResponse(). It stays
     * unchanged when the request fails with an IOException.
     */
    volatile String responseValue = "notset";
    String emailString;
    String pwString;
    /**
     * Written by both the skin task and the database task, so a true value can come from either of
     * them; it is volatile because the polling loops write it off the UI thread.
     */
    volatile Boolean downloadCompleted = false;
    Boolean downloadNoneCompleted = false;
    String[] welcomeText;
    /**
     * Holds the last parsed JSON, either the app configuration or the login response, whichever
     * task parsed most recently.
     */
    JSONObject loginData = null;

    /**
     * emailString carries the identifier for every login method (email, username, code or a
     * password value), and pwString is sent only by the two password methods.
     */
    public CommonUtil(SharedPreferences settings, Context ctxt, String emailString, String pwString) {
        this.settings = settings;
        this.emailString = emailString;
        this.pwString = pwString;
        this.ctxt = ctxt;
    }

    /**
     * The task started here can call this method again with a fallback address when the first
     * response has no configuration.
     */
    public void setAppinfo(final String url) {
        new getAppInfoAsync().execute(url);
    }

    /**
     * The task builds its URL from CMS_URL, AppApiKey, devicetoken and userID in preferences; the
     * token passed here is not read by it.
     */
    public void sendToken() {
        new sendTokenAsync().execute(settings.getString("token", ""));
    }

    /**
     * Fetches the server's release number into newRelease, then schedules another database
     * download 60 seconds later.
     */
    public void checkRelease() {
        new sendReleaseAsync().execute();
    }

    /**
     * The task picks its endpoint from userLoginMethod; the CMS_URL argument passed here is not
     * read by it.
     */
    public void checkAuth() {

        new sendAuthCheckAsync().execute(settings.getString("CMS_URL", ""));
    }

    /**
     * Returns "notset", "success" or "failed", the value the auth check last stored.
     */
    public String authenticationResponse() {
        return responseValue;
    }

    public void getSkin() {

        new DownloadSkinTask().execute();
    }

    public void getDownloads() {

        new DownloadTaskAsync().execute();
    }

    // true when the file name has no parent directory segments
    private static boolean isLocalFileName(String name) {
        for (String part : name.split("[/\\\\]")) {
            if (part.equals("..")) {
                return false;
            }
        }
        return true;
    }

    // URL-encodes a query parameter value
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch only returns the
            // raw value if that guarantee fails.
            return value;
        }
    }

    /**
     * Replaces every MyEventsRealm row with the event IDs that the local SQLite database lists for
     * the current userID; column 3 of each row must hold an integer.
     */
    public void loadConferenes() {

        DatabaseHelper myDbHelper = new DatabaseHelper(ctxt, settings.getString("dataPath", ""));
        myDbHelper.openDataBase();
        String[][] newevents = myDbHelper.getEvents(settings.getInt("userID", 0));
        myDbHelper.close();
        Realm realm = Realm.getDefaultInstance();
        try {

            // delete all current myevents from realm
            realm.beginTransaction();
            // The delete is committed in its own transaction before any insert, so a failure
            // during the inserts below leaves a partial set rather than the old one.
            realm.where(MyEventsRealm.class).findAll().deleteAllFromRealm();
            realm.commitTransaction();

            for (int x = 0; x < newevents.length; x++) {
                // add myevents to realm
                realm.beginTransaction();
                // Each event gets its own transaction; a non-numeric column 3 throws
                // NumberFormatException, which escapes after the finally block closes the Realm.
                realm.insertOrUpdate(new MyEventsRealm(Integer.parseInt(newevents[x][3])));
                realm.commitTransaction();
            }
        } finally {
            realm.close();
            Log.e("Constraints", "run: myEventsPopulated added");
        }
    }

    /**
     * Looks up the delegate ID and the user's pre-assigned pages in the local database, then
     * writes one MyAgendaRealm row per page, keyed by the page ID in column 0.
     */
    public void loadPrepopAgenda() {

        DatabaseHelper myDbHelper = new DatabaseHelper(ctxt, settings.getString("dataPath", "none"));
        myDbHelper.openDataBase();
        SharedPreferences.Editor editor = settings.edit();
        // Single quotes in the username are doubled so the value stays inside the SQL literal; for
        // example O'Neil is sent as O''Neil. Column 47 of the first matching row must be an
        // integer, and an empty result throws an index error.
        editor.putInt("delegateID", Integer.parseInt(myDbHelper.getUsers("SELECT DISTINCT b.*, e.display_name, e.description, d.role_id FROM users b INNER JOIN role_user d ON b.id= d.user_id INNER JOIN roles e ON e.id = d.role_id  WHERE b.username = '" + settings.getString("username", "xyz").replace("'", "''") + "';")[0][47]));
        editor.commit();
        String newquery = "SELECT b.* FROM pages b INNER JOIN attendiesToPages a ON a.pageID = b.pageID WHERE a.userID = " + settings.getInt("userID", 0) + ";";
        String[][] myAgendaPrepop = myDbHelper.getPages(newquery);
        myDbHelper.close();

        Realm realm = Realm.getDefaultInstance();
        try {
            // Declared outside the loop, so a row that is not a session reuses the day of the last
            // session row before it, or "" when no session came first.
            String day = "";
            for (int x = 0; x < myAgendaPrepop.length; x++) {
                // Only rows whose column 3 is "session" (any case) have their column 11 timestamp
                // turned into a day label.
                if (myAgendaPrepop[x][3].equalsIgnoreCase("session")) {
                    SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
                    SimpleDateFormat output = new SimpleDateFormat("EEEE dd MMM yyyy", Locale.UK);

                    try {
                        // Turns column 11 from the yyyy-MM-dd HH:mm:ss form into a label with the
                        // full weekday name, two-digit day, short month and year, in UK English. A
                        // string that does not match throws java.text.ParseException, and day
                        // keeps its previous value.
                        Date oneWayTripDate = input.parse(myAgendaPrepop[x][11]);
                        day = output.format(oneWayTripDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    } catch (java.text.ParseException e) {
                        e.printStackTrace();
                    }
                }
                // add myagenda to realm
                realm.beginTransaction();
                // Column 2, column 11 and the integer in column 33 go into the row as given,
                // together with the day label and the constant 1.
                realm.insertOrUpdate(new MyAgendaRealm(Integer.parseInt(myAgendaPrepop[x][0]), 1, day, myAgendaPrepop[x][11], myAgendaPrepop[x][2], Integer.parseInt(myAgendaPrepop[x][33]), "", "", "", ""));
                realm.commitTransaction();
            }
        } finally {
            realm.close();
            Log.e("Constraints", "run: myagenda prepopulated finished");
        }
    }

    /**
     * Copies the first 91 localized UI strings (indices 0 to 90) for the current eventID into
     * preferences. The array needs at least that many entries, or an
     * ArrayIndexOutOfBoundsException stops the method before anything is committed.
     */
    public void setLanguages() {
        db = new DatabaseHelper(ctxt, settings.getString("dataPath", ""));
        db.openDataBase();

        String[] companyDetails = db.getLanguage(settings.getInt("eventID", 1));
        db.close();

        SharedPreferences.Editor editor = settings.edit();
        editor.putString("addANote", companyDetails[0]);
        editor.putString("add", companyDetails[1]);
        editor.putString("AddToMyAgenda", companyDetails[2]);
        editor.putString("AddToContacts", companyDetails[3]);
        editor.putString("AddToBriefcase", companyDetails[4]);
        editor.putString("Back", companyDetails[5]);
        editor.putString("Next", companyDetails[6]);
        editor.putString("Edit", companyDetails[7]);
        editor.putString("Call", companyDetails[8]);
        editor.putString("Cancel", companyDetails[9]);
        editor.putString("Delete", companyDetails[10]);
        editor.putString("Done", companyDetails[11]);
        editor.putString("Email", companyDetails[12]);
        editor.putString("Save", companyDetails[13]);
        editor.putString("Search", companyDetails[14]);
        editor.putString("Submit", companyDetails[15]);
        editor.putString("Send", companyDetails[16]);
        editor.putString("print", companyDetails[17]);
        editor.putString("ViewMap", companyDetails[18]);
        editor.putString("ViewBriefcase", companyDetails[19]);
        editor.putString("ViewAllMessages", companyDetails[20]);
        editor.putString("ViewAllContacts", companyDetails[21]);
        editor.putString("ViewAll", companyDetails[22]);
        editor.putString("View", companyDetails[23]);
        editor.putString("WelcomeLoadingData", companyDetails[24]);
        editor.putString("SelectTheDay", companyDetails[25]);
        editor.putString("SelectChosenSession", companyDetails[26]);
        editor.putString("Login", companyDetails[27]);
        editor.putString("OK", companyDetails[28]);
        editor.putString("Help", companyDetails[29]);
        // "Cancel" was already written from index 9; this second put on the same editor wins, so
        // the preference holds index 30.
        editor.putString("Cancel", companyDetails[30]);
        editor.putString("MyAgenda", companyDetails[31]);
        editor.putString("AddAgenda", companyDetails[32]);
        editor.putString("RemoveAgenda", companyDetails[33]);
        editor.putString("Question", companyDetails[34]);
        editor.putString("Qname", companyDetails[35]);
        editor.putString("Qcomp", companyDetails[36]);
        editor.putString("Qquestin", companyDetails[37]);
        editor.putString("Qerror", companyDetails[38]);
        editor.putString("QerrorText", companyDetails[39]);
        editor.putString("myAgendaVoting", companyDetails[40]);
        editor.putString("myAgendaFeedback", companyDetails[41]);
        editor.putString("myAgendaQuestion", companyDetails[42]);
        editor.putString("loginHelpTitle", companyDetails[43]);
        editor.putString("loginHelpText", companyDetails[44]);
        editor.putString("loginError", companyDetails[45]);
        editor.putString("loginErrorText", companyDetails[46]);
        editor.putString("submissionSuccessHeader", companyDetails[47]);
        editor.putString("submissionSuccessQuestion", companyDetails[48]);
        editor.putString("saveDocumentTitle", companyDetails[49]);
        editor.putString("documentSaved", companyDetails[50]);
        editor.putString("documentRemoved", companyDetails[51]);
        editor.putString("documentExists", companyDetails[52]);
        editor.putString("furtherDocOptions", companyDetails[53]);
        editor.putString("DeviceCalendarUpdated", companyDetails[54]);
        editor.putString("SelectTheForm", companyDetails[55]);
        editor.putString("SearchCategorySpeaker", companyDetails[56]);
        editor.putString("SearchCategorySponsors", companyDetails[57]);
        editor.putString("SearchResultsFor", companyDetails[58]);
        editor.putString("notesDocs", companyDetails[59]);
        editor.putString("notesProgram", companyDetails[60]);
        editor.putString("notesGeneral", companyDetails[61]);
        editor.putString("sendNotes", companyDetails[62]);
        editor.putString("sendNotesText", companyDetails[63]);
        editor.putString("noInternetText", companyDetails[64]);
        editor.putString("submissionSuccessNotes", companyDetails[65]);
        editor.putString("submissionSuccessDocs", companyDetails[66]);
        editor.putString("submissionErrorQuestion", companyDetails[67]);
        editor.putString("submissionErrorHeader", companyDetails[68]);
        editor.putString("noNotes", companyDetails[69]);
        editor.putString("saveError", companyDetails[70]);
        editor.putString("noteNotSaved", companyDetails[71]);
        editor.putString("noteSaveError", companyDetails[72]);
        editor.putString("noteSaveSuccess", companyDetails[73]);
        editor.putString("enterNote", companyDetails[74]);
        editor.putString("sendDocuments", companyDetails[75]);
        editor.putString("sendDocumentsText", companyDetails[76]);
        editor.putString("savedDocumentsHeader", companyDetails[77]);
        editor.putString("savedDocumentsInfo", companyDetails[78]);
        editor.putString("searchResults", companyDetails[79]);
        editor.putString("allDocuments", companyDetails[80]);
        editor.putString("selfieAlreadySubmitted", companyDetails[81]);
        editor.putString("selfieAlreadySubmittedText", companyDetails[82]);
        editor.putString("selfieError", companyDetails[83]);
        editor.putString("selfieErrorText", companyDetails[84]);
        editor.putString("selectSession", companyDetails[85]);
        editor.putString("noEmailAccountFound", companyDetails[86]);
        editor.putString("profiles", companyDetails[87]);
        editor.putString("relateddocs", companyDetails[88]);
        editor.putString("relatedcontent", companyDetails[89]);
        editor.putString("Qemail", companyDetails[90]);

        // Nothing is saved until this commit, so every key above appears at once or, if the method
        // throws, not at all.
        editor.commit();

    }

    public Boolean downloadCompleted() {
        return downloadCompleted;
    }

    public Boolean downloadNoneCompleted() {
        return downloadNoneCompleted;
    }

    /**
     * Returns R.style.AppTheme whatever the argument is.
     */
    public int getThemeID(String pass) {
        int color = R.style.AppTheme;

        return color;
    }

    /**
     * Makes sure skin.zip exists under dataPath, then, for login method "none", moves on to the
     * auth check.
     */
    private class DownloadSkinTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... aurl) {

            try {

                DownloadManager downloadManager = new DownloadManager();

                // An existing file counts as complete and is not downloaded again; with no
                // dataPath stored, the default "none" is prefixed directly to the file name.
                if (!(new File(settings.getString("dataPath", "none") + "skin.zip").exists())) {
                    downloadManager.DownloadFromUrl(settings.getString("CMS_URL", "") + "/uploads/" + "skin.zip", "skin.zip", ctxt);
                } else {
                    downloadCompleted = true;
                }

                if (!downloadCompleted) {

                    Boolean downloadState = false;

                    // Polls downloadComplete() repeatedly with no pause until it reports true,
                    // publishing each result to downloadCompleted.
                    while (!downloadState) {
                        downloadState = downloadManager.downloadComplete();
                        downloadCompleted = downloadState;
                    }
                }

                return "success";

            } catch (Exception e) {
                // Any exception ends the chain here, because onPostExecute continues only on
                // "success".
                return "error";
            }
        }

        @Override
        protected void onPostExecute(String result) {

            if (result.contains("success")) {

                // The default "email&password" means that a missing userLoginMethod does not start
                // the auth check; other methods leave that step to whoever calls checkAuth().
                if (settings.getString("userLoginMethod", "email&password").equalsIgnoreCase("none")) {
                    checkAuth();
                }
            }
        }
    }

    /**
     * Downloads the app configuration as text and, when it holds a CMS_URL field, stores the
     * server addresses, keys, colours, fonts and data path, then starts the skin download.
     */
    private class getAppInfoAsync extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            BufferedReader in = null;
            // Stays "error" when the connection or read fails, which drives the fallback check
            // below.
            String page = "error";

            HttpURLConnection connection = null;
            try {
                URL obj = new URL(params[0]);
                connection = (HttpURLConnection) obj.openConnection();

                connection.connect();
                InputStream stream = connection.getInputStream();

                in = new BufferedReader(new InputStreamReader(stream));
                String inputLine;
                StringBuffer data = new StringBuffer();
                while ((inputLine = in.readLine()) != null) {

                    // Each line keeps a trailing newline, so the JSON parser sees the body as sent
                    // apart from line endings.
                    data.append(inputLine + "\n");

                }

                page = data.toString();

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // retry with the fallback app info address
            String fallbackUrl = "https://config.example/w3e4r5t6/spaidResponse.php?appID=" + settings.getInt("currentAppID", 0);
            // Retries only while the response lacks CMS_URL and this request was not already the
            // fallback, so the fallback is tried at most once per chain. A body that contains the
            // word "error" but no CMS_URL triggers the retry too, even when the connection itself
            // succeeded.
            if (page.contains("error") && !page.contains("CMS_URL") && !params[0].equals(fallbackUrl)) {
                setAppinfo(fallbackUrl);
            }

            return page;
        }

        @Override
        protected void onPostExecute(String result) {
            // A substring test only; a body that mentions CMS_URL but is not valid JSON ends in
            // the JSONException catch below.
            if (result.contains("CMS_URL")) {

                try {
                    loginData = new JSONObject(result);

                    SharedPreferences.Editor editor = settings.edit();
                    // getString throws JSONException for any missing key, and because the commit
                    // comes last, one absent field discards every value set in this block.
                    editor.putString("CONFERENCE_URL", loginData.getString("CMS_URL") + "/uploads/conferenceInfo.sqlite");
                    editor.putString("CHAT_PREFIX", loginData.getString("CHAT_PREFIX"));
                    editor.putString("CONTENT_URL", "");
                    editor.putString("CMS_URL", loginData.getString("CMS_URL"));
                    // The stored key is a resource string followed by the server's key, while the
                    // directory and dataPath below use the server's key alone.
                    editor.putString("AppApiKey", ctxt.getString(R.string.appSecret) + loginData.getString("AppApiKey"));
                    // create the app data directory
                    ctxt.getDir(loginData.getString("AppApiKey"), Context.MODE_PRIVATE);
                    editor.putString("PUBLIC_FOLDER", ctxt.getString(R.string.public_secret) + loginData.getString("PUBLIC_FOLDER"));
                    editor.putString("IMAGEPATH", loginData.getString("CMS_URL") + "/uploads/");
                    editor.putString("eventAPIKey", loginData.getString("EventApiKey"));
                    editor.putString("mainColor", loginData.getString("FONTCOLOR"));
                    editor.putString("altColor", loginData.getString("ALTCOLOR"));
                    editor.putString("headerColor", loginData.getString("HEADERCOLOR"));
                    editor.putString("sideColor", loginData.getString("SIDECOLOR"));

                    // update these values to the app appropriate values manually
                    editor.putString("mainFont", "Lato-Regular.ttf");

                    editor.putString("mainBold", "Lato-Semibold.ttf");

                    editor.putString("mainMedium", "Lato-Semibold.ttf");

                    editor.putString("mainItalic", "Lato-Italic.ttf");

                    // For example a server key K gives a path ending in app_K/, the folder created
                    // above; every later file check and download under dataPath relies on this
                    // trailing slash.
                    editor.putString("dataPath", ctxt.getString(R.string.dataPath) + "app_" + loginData.getString("AppApiKey") + "/");

                    // set theme #
                    editor.putInt("appTheme", getThemeID("Default"));

                    editor.putInt("appValuesSet", 1);
                    editor.commit();

                    // Runs only after the commit, so the skin task reads the new CMS_URL and
                    // dataPath.
                    getSkin();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Registers the device token with the server; the response is only logged.
     */
    private class sendTokenAsync extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {

            // Replaces the shared settings field with the "releaseInfo" file before reading
            // CMS_URL and the other keys from it.
            settings = ctxt.getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
            new DataLoader();
            // device token registration URL

            String urlString = settings.getString("CMS_URL", "") + "/device/post/" + settings.getString("AppApiKey", "") + "/" + settings.getString("devicetoken", "") + "/FCM/" + settings.getInt("userID", 0);

            BufferedReader in = null;

            HttpURLConnection connection = null;
            try {
                URL obj = new URL(urlString);
                connection = (HttpURLConnection) obj.openConnection();

                connection.connect();
                InputStream stream = connection.getInputStream();

                in = new BufferedReader(new InputStreamReader(stream));
                String inputLine;
                StringBuffer data = new StringBuffer();
                while ((inputLine = in.readLine()) != null) {
                    data.append(inputLine + "\n");
                    Log.d("Response: ", "> " + inputLine);
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Returns "error" on success and failure alike; nothing in onPostExecute depends on
            // the result.
            return "error";
        }

        @Override
        protected void onPostExecute(String result) {

        }
    }

    /**
     * For seven lists of file paths read from the local database (user, page, background, item,
     * item icon, event icon and floor plan images, plus abstract PDFs), fetches each file that is
     * not yet under dataPath.
     */
    class downloadImages extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... aurl) {
            try {
                DownloadManager downloadManager = new DownloadManager();
                // The database is opened and closed around each query, so no connection stays open
                // while downloads run.
                db = new DatabaseHelper(ctxt, settings.getString("dataPath", "none"));
                db.openDataBase();
                String[] imgFiles = db.getUserImages(settings.getInt("eventID", 1));
                db.close();
                Log.d("FileDownload", "userImages");
                // download userImages
                for (int x = 0; x < imgFiles.length; x++) {

                    // Removes every "/uploads/" occurrence to form the local name; for example
                    // "/uploads/speakers/a.jpg" becomes "speakers/a.jpg" and is fetched from
                    // CMS_URL + "/uploads/speakers/a.jpg".
                    String fileNames = imgFiles[x].replace("/uploads/", "");

                    File file = new File(settings.getString("dataPath", "none") + fileNames);
                    // Files already on disk are skipped, and names with a ".." segment are neither
                    // checked nor fetched.
                    if (isLocalFileName(fileNames) && !file.exists()) {

                        downloadManager.DownloadFromUrl(settings.getString("CMS_URL", "none") + imgFiles[x], fileNames, ctxt);

                    }
                }
                db.openDataBase();
                String[] imgPdfFiles = db.getPageImages(settings.getInt("eventID", 1));
                db.close();
                Log.d("FileDownload", "pageImages");
                for (int x = 0; x < imgPdfFiles.length; x++) {

                    String fileNames = imgPdfFiles[x].replace("/uploads/", "");

                    File file = new File(settings.getString("dataPath", "none") + fileNames);
                    if (isLocalFileName(fileNames) && !file.exists()) {

                        downloadManager.DownloadFromUrl(settings.getString("CMS_URL", "none") + imgPdfFiles[x], fileNames, ctxt);

                    }
                }
                db.openDataBase();
                String[] imgEventGraphicFiles = db.getBackgroundGraphics(0, settings.getInt("eventID", 1));
                db.close();
                Log.d("FileDownload", "sponsorgraphics");
                for (int x = 0; x < imgEventGraphicFiles.length; x++) {

                    String fileNames = imgEventGraphicFiles[x].replace("/uploads/", "");

                    File file = new File(settings.getString("dataPath", "none") + fileNames);
                    if (isLocalFileName(fileNames) && !file.exists()) {

                        downloadManager.DownloadFromUrl(settings.getString("CMS_URL", "none") + imgEventGraphicFiles[x], fileNames, ctxt);

                    }
                }
                // download item images
                db.openDataBase();
                String[] itemsFiles = db.getItemImages(settings.getInt("eventID", 1));
                db.close();
                Log.d("FileDownload", "itemImages");
                for (int x = 0; x < itemsFiles.length; x++) {

                    String fileNames = itemsFiles[x].replace("/uploads/", "");

                    File file = new File(settings.getString("dataPath", "none") + fileNames);
                    if (isLocalFileName(fileNames) && !file.exists()) {

                        downloadManager.DownloadFromUrl(settings.getString("CMS_URL", "none") + itemsFiles[x], fileNames, ctxt);

                    }
                }
                //Downloading Item icon image
                db.openDataBase();
                String[] itemIconFilesData = db.getItemIconImages(settings.getInt("eventID", 1));
                db.close();
                Log.d("FileDownload", "itemIconImages");
                for (int x = 0; x < itemIconFilesData.length; x++) {

                    String fileNames = itemIconFilesData[x].replace("/uploads/", "");

                    File file = new File(settings.getString("dataPath", "none") + fileNames);
                    if (isLocalFileName(fileNames) && !file.exists()) {

                        downloadManager.DownloadFromUrl(settings.getString("CMS_URL", "none") + itemIconFilesData[x], fileNames, ctxt);

                    }
                }
                db.openDataBase();
                String[] confIconArray = db.getEventIcon();
                db.close();
                Log.d("FileDownload", "eventIcon");
                for (int x = 0; x < confIconArray.length; x++) {

                    String fileNames = confIconArray[x].replace("/uploads/", "");

                    File file = new File(settings.getString("dataPath", "none") + fileNames);
                    if (isLocalFileName(fileNames) && !file.exists()) {

                        downloadManager.DownloadFromUrl(settings.getString("CMS_URL", "none") + confIconArray[x], fileNames, ctxt);

                    }
                }
                // download images for location

                db.openDataBase();
                String[] locationsFiles = db.getFloorplanImages();
                db.close();
                Log.d("FileDownload", "locationFile");
                for (int x = 0; x < locationsFiles.length; x++) {

                    String fileNames = locationsFiles[x].replace("/uploads/", "");

                    File file = new File(settings.getString("dataPath", "none") + fileNames);
                    if (isLocalFileName(fileNames) && !file.exists()) {

                        downloadManager.DownloadFromUrl(settings.getString("CMS_URL", "none") + locationsFiles[x], fileNames, ctxt);

                    }
                }

                db.openDataBase();
                String[] abstractPDF = db.getAbstractPDFs(settings.getInt("eventID", 1));
                db.close();
                Log.d("FileDownload", "abstractPDF");
                for (int x = 0; x < abstractPDF.length; x++) {

                    String fileNames = abstractPDF[x].replace("/uploads/", "");

                    File file = new File(settings.getString("dataPath", "none") + fileNames);
                    if (isLocalFileName(fileNames) && !file.exists()) {

                        downloadManager.DownloadFromUrl(settings.getString("CMS_URL", "none") + abstractPDF[x], fileNames, ctxt);

                    }
                }

                return "success";

            } catch (Exception e) {
                // Any exception, including one from a query, stops the remaining lists; the result
                // is not read, because this task has no onPostExecute.
                return "error";
            }
        }
    }

    /**
     * Fetches the server's current release number into newRelease, then schedules the next
     * database download cycle.
     */
    private class sendReleaseAsync extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {

            // Like the token task, this switches the shared settings field to the "releaseInfo"
            // preferences file.
            settings = ctxt.getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
            new DataLoader();
            // release number URL
            String urlString = settings.getString("CMS_URL", "") + "/device/api/release";

            BufferedReader in = null;

            HttpURLConnection connection = null;
            try {
                URL obj = new URL(urlString);
                connection = (HttpURLConnection) obj.openConnection();

                connection.connect();
                InputStream stream = connection.getInputStream();

                in = new BufferedReader(new InputStreamReader(stream));
                String inputLine;
                StringBuffer data = new StringBuffer();
                while ((inputLine = in.readLine()) != null) {
                    // Lines are joined without newlines so the body can be parsed as a bare
                    // integer below; for example a body of "42" becomes newRelease 42.
                    data.append(inputLine);
                    Log.d("Response: ", "> " + inputLine);
                }
                return data.toString();

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return "error";
        }

        @Override
        protected void onPostExecute(String result) {
            // get current release number and set it here

            if (!result.contains("error")) {

                SharedPreferences.Editor editor = settings.edit();
                editor = settings.edit();
                editor.putInt("newRelease", Integer.parseInt(result));
                editor.commit();
            }

            // run the download task after 60 seconds
            final Timer timerObj = new Timer();
            TimerTask timerTaskObj = new TimerTask() {
                @Override
                public void run() {
                    // Cancelling inside run lets the timer's thread end after this single
                    // execution.
                    timerObj.cancel();
                    // getDownloads starts DownloadTaskAsync, which calls checkRelease again, so
                    // this pair keeps repeating about every 60 seconds plus the download time for
                    // as long as the process lives.
                    getDownloads();
                }
            };
            timerObj.schedule(timerTaskObj, 60000L);



        }
    }

/**
 * Checks the user's login against the server for the configured method and stores the user's
 * profile in preferences on success.
 */
private class sendAuthCheckAsync extends AsyncTask<String, Void, String> {

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected String doInBackground(String... params) {

        // build the auth check URL for the configured login method

        String urlString = "";

        // The default here is "none", unlike the "email&password" default used elsewhere, so a
        // missing userLoginMethod takes the no-login branch below.
        if (settings.getString("userLoginMethod", "none").equalsIgnoreCase("email&password")) {
            urlString = settings.getString("CMS_URL", "off") + "/device/api/auth-check/?eventAPIKey=" + settings.getString("eventAPIKey", "off") + "&email=" + encodeParam(emailString.trim()) + "&password=" + encodeParam(pwString.trim());

        } else if (settings.getString("userLoginMethod", "none").equalsIgnoreCase("email")) {
            urlString = settings.getString("CMS_URL", "off") + "/device/api/auth-check/email/?eventAPIKey=" + settings.getString("eventAPIKey", "off") + "&email=" + encodeParam(emailString.trim());
        } else if (settings.getString("userLoginMethod", "none").equalsIgnoreCase("username")) {
            urlString = settings.getString("CMS_URL", "off") + "/device/api/auth-check/username?eventAPIKey=" + settings.getString("eventAPIKey", "off") + "&username=" + encodeParam(emailString.trim());
        } else if (settings.getString("userLoginMethod", "none").equalsIgnoreCase("username&password")) {
            urlString = settings.getString("CMS_URL", "bsmoff") + "/device/api/auth-check/username-password?eventAPIKey=" + settings.getString("eventAPIKey", "off") + "&username=" + encodeParam(emailString.trim()) + "&password=" + encodeParam(pwString.trim());
        } else if (settings.getString("userLoginMethod", "none").equalsIgnoreCase("code")) {
            // For example the method "code" with emailString " AB12 " produces "&code=AB12" after
            // trim and encoding.
            urlString = settings.getString("CMS_URL", "off") + "/device/api/auth-check/code?eventAPIKey=" + settings.getString("eventAPIKey", "off") + "&code=" + encodeParam(emailString.trim());
        } else if (settings.getString("userLoginMethod", "none").equalsIgnoreCase("eventPassword")) {
            urlString = settings.getString("CMS_URL", "off") + "/device/api/auth-check/eventPassword?eventAPIKey=" + settings.getString("eventAPIKey", "off") + "&eventPassword=" + encodeParam(emailString.trim());
        } else if (settings.getString("userLoginMethod", "none").equalsIgnoreCase("userPassword")) {
            urlString = settings.getString("CMS_URL", "off") + "/device/api/auth-check/userPassword?eventAPIKey=" + settings.getString("eventAPIKey", "off") + "&userPassword=" + encodeParam(emailString.trim());
        } else {
           // no password or username or code or password required
            SharedPreferences.Editor editor = settings.edit();
            editor = settings.edit();
            editor.putInt("userID", 0);
            editor.putString("chatIDComplete", "none");
            editor.putString("token", "");
            editor.putString("lastName", "");
            editor.putString("username", "");
            editor.putInt("showEmail", 0);
            editor.putInt("chatDisplay", 0);
            editor.putString("firstName", "");
            editor.commit();
            responseValue = "success";
            return "success";

        }

        BufferedReader in = null;

        HttpURLConnection connection = null;
        try {
            URL obj = new URL(urlString);
            connection = (HttpURLConnection) obj.openConnection();

            connection.connect();
            InputStream stream = connection.getInputStream();

            in = new BufferedReader(new InputStreamReader(stream));
            String inputLine;
            StringBuffer data = new StringBuffer();
            while ((inputLine = in.readLine()) != null) {
                data.append(inputLine + "\n");
            }

            // Success is recognised only by the substring "userAPIKey"; any other body, including
            // an error message, sets "failed".
            if (data.toString().contains("userAPIKey")) {
                try {
                    loginData = new JSONObject(data.toString());

                    SharedPreferences.Editor editor = settings.edit();
                    // userID comes as a string and must parse as an integer, or the
                    // NumberFormatException escapes the JSONException catch and this task's thread
                    // fails.
                    editor.putInt("userID", Integer.parseInt(loginData.getString("userID")));
                    // For example userID 57 yields the chatPrefix resource, "-57@", then the
                    // chatDomain resource.
                    editor.putString("chatIDComplete", ctxt.getString(R.string.chatPrefix) + "-" + Integer.parseInt(loginData.getString("userID")) + "@" + ctxt.getString(R.string.chatDomain));
                    editor.putString("token", loginData.getString("userAPIKey"));
                    editor.putString("lastName", loginData.getString("lastName"));
                    editor.putString("username", loginData.getString("username"));
                    // Both flags default to 0 and become 1 only when the server's string contains
                    // "true".
                    editor.putInt("showEmail", 0);
                    editor.putInt("chatDisplay", 0);
                    if (loginData.getString("showEmail").contains("true")) {
                        editor.putInt("showEmail", 1);
                    }
                    if (loginData.getString("chatDisplay").contains("true")) {
                        editor.putInt("chatDisplay", 1);
                    }

                    editor.putString("firstName", loginData.getString("firstName"));
                    editor.putInt("regSuccess", 1);

                    editor.commit();

                    responseValue = "success";


                } catch (JSONException e) {
                    responseValue = "failed";
                    e.printStackTrace();
                }
            } else {
                responseValue = "failed";
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Every request path returns "error"; onPostExecute looks at responseValue instead of this
        // result.
        return "error";
    }

    @Override
    protected void onPostExecute(String result) {

        if (responseValue.contains("success")) {
            // Only login method "none" continues here to token registration and the database
            // download; for other methods this task ends with the stored preferences and
            // responseValue.
            if (settings.getString("userLoginMethod", "email&password").equalsIgnoreCase("none")) {
                if (authenticationResponse().equalsIgnoreCase("success")) {

                    sendToken();

                    getDownloads();

                }
            }
        }
    }
}

/**
 * Makes sure the local SQLite database is present and up to date with the release number, then
 * loads languages, agenda data and images from it.
 */
private class DownloadTaskAsync extends AsyncTask<String, String, String> {

    @Override
    protected String doInBackground(String... aurl) {
        try {

            // check for new updates on the release here
            checkRelease();

            DownloadManager downloadManager = new DownloadManager();
            // Reset so that anyone polling downloadCompleted() sees false until this run's
            // database is verified.
            downloadCompleted = false;

            if (!(new File(settings.getString("dataPath", "none") + "database-download.sqlite").exists())) {
                downloadManager.DownloadFromUrl(settings.getString("CMS_URL", "") + "/" + settings.getString("PUBLIC_FOLDER", "") + "/database-download.sqlite", "database-download.sqlite", ctxt);

            } else {
                // download again when the release number has changed

                if (settings.getInt("oldRelease", 0) < settings.getInt("newRelease", 0)) {

                    downloadManager.DownloadFromUrl(settings.getString("CMS_URL", "") + "/" + settings.getString("PUBLIC_FOLDER", "") + "/database-download.sqlite", "database-download.sqlite", ctxt);

                    SharedPreferences.Editor editor = settings.edit();
                    editor = settings.edit();
                    // oldRelease is advanced right after the download starts, before the loop
                    // below confirms that it completed.
                    editor.putInt("oldRelease", settings.getInt("newRelease", 0));
                    editor.commit();

                } else {
                    downloadCompleted = true;
                }

            }

            if (!downloadCompleted) {

                Boolean downloadState = false;

                // Polls downloadComplete() with no pause until it reports true; a missing file or
                // a new release both pass through here.
                while (!downloadState) {

                    // verify that database has completed downloading
                    downloadState = downloadManager.downloadComplete();
                    downloadCompleted = downloadState;
                }
            }

            return "success";

        } catch (Exception e) {

            return "error";

        }
    }

    @Override
    protected void onPostExecute(String result) {

        if (result.equalsIgnoreCase("success")) {

            try {
                // set languages, save it to phones memory

                setLanguages();

                // Users who log in get their events and pre-assigned agenda copied into Realm from
                // the database just downloaded.
                if (!settings.getString("userLoginMethod", "email&password").equalsIgnoreCase("none")) {

                    loadConferenes();

                    loadPrepopAgenda();

                } else {
                    // For login method "none", MainActivity starts only on the first successful
                    // run; regSuccess is committed first so later cycles skip this.
                    if (settings.getInt("regSuccess", 0) != 1) {
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putInt("regSuccess", 1);
                        editor.commit();
                        ctxt.startActivity(new Intent(ctxt, MainActivity.class));
                    }
                }


                // Runs after the Realm and preference writes; an exception in any earlier step
                // skips the image downloads for this cycle.
                new downloadImages().execute();

            } catch (Exception er) {
                Log.e("CommonUtil", "post-download setup failed", er);
            }
        }
    }
}
}
