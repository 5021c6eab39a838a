/*
 * Sets up the app against a content server and keeps its data in sync, through a chain of
 * AsyncTasks that share this object's fields and its SharedPreferences. setAppinfo fetches a JSON
 * config and stores server addresses, keys, colours and paths, which starts the skin archive
 * download; when the login method is "none", that leads to an auth check that clears user fields,
 * sends the device token and calls getDownloads. getDownloads starts a release check, fetches the
 * event database when it is missing or a newer release is recorded, then loads language strings,
 * optionally the user's events and agenda into Realm, and finally any missing images and PDFs.
 * Each release check schedules another getDownloads 60 seconds later, so the cycle repeats.
 * Outcomes travel through the volatile fields responseValue and downloadCompleted and through
 * preference keys as well as through task return values.
 */
package com.veltetec.conference2020.helper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.net.ParseException;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.veltetec.conference2020.MainActivity;
import com.veltetec.conference2020.R;
import com.veltetec.conference2020.models.Realm.MyAgendaRealm;
import com.veltetec.conference2020.models.Realm.MyEventsRealm;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance carries one set of credentials plus the state its background tasks share, so tasks
 * started from the same instance read and overwrite each other's fields.
 */
public final class CommonUtil {

    /**
     * Used for resources, private directories, preferences and starting MainActivity, including
     * from background threads.
     */
    Context ctxt;
    /**
     * Source of every configuration value the tasks read; sendTokenAsync and sendReleaseAsync
     * replace it with the releaseInfo preferences, so later reads and writes through this instance
     * go to that file.
     */
    SharedPreferences settings;
    DatabaseHelper db;
    /**
     * Written by sendAuthCheckAsync on its worker thread and read back on the UI thread, hence
     * volatile; it stays "notset" until an auth check has stored "success" or "failed".
     */
    volatile String responseValue ="notset";
    /**
     * Shared by DownloadSkinTask and DownloadTaskAsync; each polls it to true, and
     * DownloadTaskAsync resets it to false before choosing whether to download.
     */
    volatile Boolean downloadCompleted = false;
    Boolean downloadNoneCompleted = false;
    /**
     * Holds whichever JSON was parsed last, the app config or the auth-check reply; both tasks
     * overwrite it.
     */
    JSONObject loginData = null;
    /**
     * emailString carries the single identifier for every login method, whether email, username,
     * code or a password-only method; pwString is sent only by the two methods that need a second
     * value.
     */
    String emailString, pwString;
    String[] welcomeText;

    /**
     * Only stores its arguments; no request starts until one of the public methods is called.
     */
    public CommonUtil(SharedPreferences settings, Context ctxt, String emailString, String pwString) {
        this.settings = settings;
        this.emailString = emailString;
        this.pwString = pwString;
        this.ctxt = ctxt;

    }


    /**
     * Takes the full config URL; the task falls back to a second address when the response
     * contains "error".
     */
    public void setAppinfo(String u) {

        new getAppInfoAsync().execute(u);
    }

    /**
     * Starts the device-token registration; the request URL is assembled inside sendTokenAsync
     * from stored preferences.
     */
    public void sendToken() {

        String token = settings.getString("token", "");
        new sendTokenAsync().execute(token);
    }

    /**
     * Fetches the server's release number into newRelease and, when the task finishes, schedules
     * the next getDownloads.
     */
    public void checkRelease() {

        new sendReleaseAsync().execute();
    }

    /**
     * Starts the credential check for whatever userLoginMethod is stored; the task builds its own
     * URL from preferences.
     */
    public void checkAuth() {

        String apiurl = settings.getString("CMS_URL", "");
        new sendAuthCheckAsync().execute(apiurl);
    }


    private class getAppInfoAsync extends AsyncTask<String, Void, String> {

        /**
         * Reads the whole response body, appending "\n" after each line, and reduces malformed
         * URLs and I/O failures to the string "error".
         */
        protected String doInBackground(String... arg0) {

            String result;

            HttpURLConnection urlConnection = null;
            BufferedReader reader = null;

            try {

                URL url = new URL(arg0[0]);

                urlConnection = (HttpURLConnection) url.openConnection();

                urlConnection.connect();

                // An HTTP error status makes getInputStream throw IOException, so server errors
                // also end as "error".
                InputStream inputStream = urlConnection.getInputStream();
                StringBuffer buffer = new StringBuffer();

                reader = new BufferedReader(new InputStreamReader(inputStream));
                String line;


                while ((line = reader.readLine()) != null) {

                    buffer.append(line + "\n");

                }

                result = buffer.toString();

            } catch (MalformedURLException e) {

                e.printStackTrace();
                result = "error";
            } catch (IOException e) {

                e.printStackTrace();
                result = "error";
            } finally {

                // Runs on both success and failure, so the connection and reader are released even
                // after an exception.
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
            // retry with the fallback app info address, unless this request already used it
            String fallbackUrl = "https://appinfo.example/w3e4r5t6/spaidResponse.php?appID=" + settings.getInt("currentAppID", 0);
            if(result.contains("error") && !arg0[0].equals(fallbackUrl)){
                setAppinfo(fallbackUrl);
            }

            return result;
        }


        /**
         * Finding the text CMS_URL is the only check before parsing; getString throws
         * JSONException when any key is absent, which skips commit and getSkin, so a partial
         * config is never saved.
         */
        protected void onPostExecute(String result) {

            if (result.contains("CMS_URL")) {
                try {
                    loginData = new JSONObject(result);
                    SharedPreferences.Editor editor = settings.edit();
                    // Derived from CMS_URL: a value of X gives X +
                    // "/uploads/conferenceInfo.sqlite"; IMAGEPATH below is the same folder without
                    // the file name.
                    editor.putString("CONFERENCE_URL", loginData.getString("CMS_URL") + "/uploads/" + "conferenceInfo.sqlite");
                    editor.putString("CHAT_PREFIX", loginData.getString("CHAT_PREFIX"));
                    editor.putString("CONTENT_URL", "");
                    editor.putString("CMS_URL", loginData.getString("CMS_URL"));
                    editor.putString("AppApiKey", ctxt.getString(R.string.appSecret) + loginData.getString("AppApiKey")); // the app secret is prefixed to the key
                    // getDir creates a private directory named "app_" plus the raw key, the same
                    // suffix that dataPath is built with below.
                    ctxt.getDir(loginData.getString("AppApiKey"), Context.MODE_PRIVATE);
                    editor.putString("PUBLIC_FOLDER", ctxt.getString(R.string.public_secret) + loginData.getString("PUBLIC_FOLDER"));
                    editor.putString("IMAGEPATH", loginData.getString("CMS_URL") + "/uploads/");
                    editor.putString("eventAPIKey", loginData.getString("EventApiKey"));
                    editor.putString("mainColor", loginData.getString("FONTCOLOR"));
                    editor.putString("altColor", loginData.getString("ALTCOLOR"));
                    editor.putString("headerColor", loginData.getString("HEADERCOLOR"));
                    editor.putString("sideColor", loginData.getString("SIDECOLOR"));
                    editor.putString("mainFont", "Lato-Regular.ttf");
                    editor.putString("mainBold", "Lato-Semibold.ttf");
                    editor.putString("mainMedium", "Lato-Semibold.ttf");
                    editor.putString("mainItalic", "Lato-Italic.ttf");
                    // Every download target is this path plus a file name, so it must end with
                    // "/".
                    editor.putString("dataPath", ctxt.getString(R.string.dataPath) + "app_" + loginData.getString("AppApiKey") + "/");
                    // getThemeID ignores its argument, so this stores R.style.AppTheme whatever
                    // name is passed.
                    int tid = getThemeID("Default");
                    editor.putInt("appTheme", tid);
                    editor.putInt("appValuesSet", 1);
                    // commit writes synchronously, so DownloadSkinTask, which reads dataPath and
                    // CMS_URL from preferences, sees the new values.
                    editor.commit();

                    getSkin();


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


        }
    }

    /**
     * Starts the skin download; on success it may chain into checkAuth.
     */
    public void getSkin() {

        new DownloadSkinTask().execute();


    }

    /**
     * Returns the shared status string; it may still be "notset" or a value from an earlier check.
     */
    public String authenticationResponse() {

        return responseValue;
    }

    private class DownloadSkinTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... f_url) {

            try {


                DownloadManager fd = new DownloadManager();


                // The archive counts as present when dataPath + "skin.zip" exists; a fresh install
                // with no such file triggers the download.
                File database = new File(settings.getString("dataPath", "none") + "skin" + ".zip");

                if (!database.exists()) {

                    fd.DownloadFromUrl(settings.getString("CMS_URL", "") + "/uploads/" + "skin.zip", "skin.zip", ctxt);

                } else {

                    // No download is pending, so the polling loop below is skipped.
                    downloadCompleted = true;

                }

                if (!downloadCompleted) {

                    // Blocks this worker thread by polling DownloadManager.downloadComplete()
                    // until it reports true.
                    do {

                        downloadCompleted = fd.downloadComplete();

                    } while (!downloadCompleted);


                }


            } catch (Exception e) {
                // Any exception, including one thrown by DownloadManager, becomes "error", and
                // onPostExecute then does nothing.
                String result;

                result = "error";
                return result;
            }
            return "success";

        }

        @Override
        protected void onPostExecute(String str) {

            if (str.contains("success")) {

                // A missing userLoginMethod defaults to "email&password" here, so the auth check
                // runs only when the stored method is "none".
                String loginType = settings.getString( "userLoginMethod", "email&password" );
                if (loginType.equalsIgnoreCase( "none" )) {

                    checkAuth();

                }
            }


        }

    }

    private class sendAuthCheckAsync extends AsyncTask<String, Void, String> {

        protected void onPreExecute() {
            super.onPreExecute();
        }


        /**
         * Picks the endpoint by userLoginMethod, compared case-insensitively; a missing key counts
         * as "none" here, which takes the reset branch.
         */
        protected String doInBackground(String... arg0) {


            String url = " ";
            if (settings.getString( "userLoginMethod", "none" ).equalsIgnoreCase( "email&password" )) {
                String cmsURL = settings.getString( "CMS_URL", "off" );
                String key = settings.getString( "eventAPIKey", "off" );
                url = cmsURL + "/device/api/auth-check/?eventAPIKey=" + key + "&email=" + Uri.encode(emailString.trim()) + "&password=" + Uri.encode(pwString.trim());
            } else if (settings.getString( "userLoginMethod", "none" ).equalsIgnoreCase( "email" )) {

                // The next five methods each send one value, taken from emailString, under a
                // different parameter name.
                url = settings.getString( "CMS_URL", "off" ) + "/device/api/auth-check/email/?eventAPIKey=" + settings.getString( "eventAPIKey", "off" ) + "&email=" + Uri.encode(emailString.trim());

            } else if (settings.getString( "userLoginMethod", "none" ).equalsIgnoreCase( "username" )) {

                url = settings.getString( "CMS_URL", "off" ) + "/device/api/auth-check/username?eventAPIKey=" + settings.getString( "eventAPIKey", "off" ) + "&username=" + Uri.encode(emailString.trim());


            } else if (settings.getString( "userLoginMethod", "none" ).equalsIgnoreCase( "username&password" )) {

                url = settings.getString( "CMS_URL", "bsmoff" ) + "/device/api/auth-check/username-password?eventAPIKey=" + settings.getString( "eventAPIKey", "off" ) + "&username=" + Uri.encode(emailString.trim()) + "&password=" + Uri.encode(pwString.trim());

            } else if (settings.getString( "userLoginMethod", "none" ).equalsIgnoreCase( "code" )) {

                url = settings.getString( "CMS_URL", "off" ) + "/device/api/auth-check/code?eventAPIKey=" + settings.getString( "eventAPIKey", "off" ) + "&code=" + Uri.encode(emailString.trim());

            } else if (settings.getString( "userLoginMethod", "none" ).equalsIgnoreCase( "eventPassword" )) {

                url = settings.getString( "CMS_URL", "off" ) + "/device/api/auth-check/eventPassword?eventAPIKey=" + settings.getString( "eventAPIKey", "off" ) + "&eventPassword=" + Uri.encode(emailString.trim());

            } else if (settings.getString( "userLoginMethod", "none" ).equalsIgnoreCase( "userPassword" )) {

                url = settings.getString( "CMS_URL", "off" ) + "/device/api/auth-check/userPassword?eventAPIKey=" + settings.getString( "eventAPIKey", "off" ) + "&userPassword=" + Uri.encode(emailString.trim());



            }else {



                // Reached for "none" or any unrecognised method: user fields are reset to empty or
                // zero and no request is made.
                SharedPreferences.Editor editor = settings.edit();

                editor.putInt( "userID", 0);
                editor.putString("chatIDComplete", "none");
                editor.putString( "token", "" ); // user APIkey
                editor.putString( "lastName", "" ); // last name
                editor.putString( "username", "" ); // username
                editor.putInt( "showEmail", 0 );
                editor.putInt( "chatDisplay", 0 ); // 1 display, 0 does not
                editor.putString( "firstName", ""); // first name
                editor.commit();


                // Set before returning so onPostExecute, which checks responseValue, sees success.
                responseValue = "success";
                String result = "success";
                return result;



            }

            HttpURLConnection urlConnection = null;
            BufferedReader reader = null;

            try {

                URL myurl = new URL(url);

                urlConnection = (HttpURLConnection) myurl.openConnection();

                urlConnection.connect();

                InputStream inputStream = urlConnection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(inputStream));

                StringBuffer buffer = new StringBuffer();
                String line2;
                while ((line2 = reader.readLine()) != null) {
                    buffer.append(line2 + "\n");

                }
                // the outcome is reported through responseValue, the returned value is not used
                if (buffer.toString().contains("userAPIKey")) {

                    try {

                        // The body must be valid JSON that contains every key read below; a
                        // missing key throws JSONException and is reported as "failed".
                        loginData = new JSONObject(buffer.toString());
                        SharedPreferences.Editor editor = settings.edit();

                        // userID arrives as a JSON string and must parse as an int.
                        editor.putInt("userID", Integer.parseInt(loginData.getString("userID")));
                        // Chat address built from resources and the user ID: for userID "42" it is
                        // chatPrefix + "-42@" + chatDomain.
                        editor.putString( "chatIDComplete", ctxt.getString(R.string.chatPrefix)+"-"+Integer.parseInt(loginData.getString("userID"))+"@"+ctxt.getString(R.string.chatDomain));
                        editor.putString( "token", loginData.getString("userAPIKey"));
                        editor.putString( "lastName", loginData.getString("lastName"));
                        editor.putString( "username", loginData.getString("username"));
                        // Both flags default to 0 and become 1 when the JSON value contains
                        // "true", so "true" gives 1 and "false" leaves 0.
                        editor.putInt( "showEmail", 0);
                        editor.putInt( "chatDisplay", 0);
                        if (loginData.getString("showEmail").contains("true")) {
                            editor.putInt("showEmail", 1);
                        }
                        if (loginData.getString("chatDisplay").contains("true")) {
                            editor.putInt("chatDisplay", 1);
                        }

                        editor.putString( "firstName", loginData.getString("firstName"));
                        // Marks registration as done; DownloadTaskAsync checks this flag before
                        // restarting MainActivity.
                        editor.putInt("regSuccess", 1);
                        editor.commit();

                        responseValue = "success";
                        return "error";

                    } catch (JSONException e) {
                        // A malformed reply is treated like a refusal.
                        responseValue = "failed";
                        e.printStackTrace();
                        return "error";

                    }


                } else {
                    // A body without userAPIKey counts as rejected credentials.
                    responseValue ="failed";
                    return "error";

                }

            } catch (MalformedURLException ex) {
                // Connection and URL errors leave responseValue as it was, so onPostExecute finds
                // no "failed" marker and relies on the later "success" check.
                ex.printStackTrace();
                return "error";
            } catch (IOException ex) {
                ex.printStackTrace();
                return "error";
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }

            }


        }

        /**
         * Continues the chain only for the "none" method with a stored "success"; other methods
         * stop here after storing the user fields.
         */
        protected void onPostExecute(String result) {

            if (responseValue.contains("failed")) {

            } else {
                String loginType = settings.getString( "userLoginMethod", "email&password" );
                if (loginType.equalsIgnoreCase( "none" )) {

                    if (authenticationResponse().equalsIgnoreCase("success")) {
                        // Token registration and the data download run as independent tasks;
                        // neither waits for the other.
                        sendToken();
                        getDownloads();

                    }
                }

            }


        }
    }

    /**
     * Entry point of the data sync; it is also re-entered from the release timer every cycle.
     */
    public void getDownloads() {

        new DownloadTaskAsync().execute();


    }

    private class DownloadTaskAsync extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... f_url) {

            try {
                // Only starts a task; the newRelease compared below may still be the value stored
                // by an earlier check.
                checkRelease();

                DownloadManager fd = new DownloadManager();


                // The event database lives at dataPath + "database-download.sqlite" and is fetched
                // from CMS_URL + "/" + PUBLIC_FOLDER + "/".
                File database = new File(settings.getString("dataPath", "none") + "database-download" + ".sqlite");
                // Reset so a completion from an earlier download cannot skip the polling loop.
                downloadCompleted = false;

                if (!database.exists()) {

                    // download the file

                    fd.DownloadFromUrl(settings.getString("CMS_URL", "") + "/" + settings.getString("PUBLIC_FOLDER", "") + "/" + "database-download.sqlite", "database-download.sqlite", ctxt);

                } else if (settings.getInt("oldRelease", 0) < settings.getInt("newRelease", 0)) {

                    // Re-downloads when the stored release is behind, for example oldRelease 3 and
                    // newRelease 5; oldRelease becomes 5 only when DownloadFromUrl returns true.
                    if (fd.DownloadFromUrl(settings.getString("CMS_URL", "") + "/" + settings.getString("PUBLIC_FOLDER","") + "/"+ "database-download.sqlite", "database-download.sqlite", ctxt)) {
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putInt("oldRelease", settings.getInt("newRelease", 0));
                        editor.commit();
                    }


                } else {

                    downloadCompleted = true;

                }

                // Waits on this worker thread until DownloadManager reports the file complete.
                if (!downloadCompleted) {
                    do {

                        downloadCompleted = fd.downloadComplete();

                    } while (!downloadCompleted);


                }


            } catch (Exception e) {
                String result;

                result = "error";
                return result;
            }
            return "success";

        }

        @Override
        protected void onPostExecute(String str) {

            // Runs on the UI thread, so the database and Realm work below happens there.
            if (str.equalsIgnoreCase( "success" )) {
                try{
                // Language strings load first because they come from the freshly downloaded
                // database.
                setLanguages();
                String signInType = settings.getString( "userLoginMethod", "email&password" );
                // Named users also get their events and agenda, both looked up by the stored
                // userID and username.
                if (!signInType.equalsIgnoreCase( "none" )) {
                    loadConferenes();
                    loadPrepopAgenda();

                } else {
                    // For the "none" method MainActivity is restarted once; later sync cycles find
                    // regSuccess already 1 and skip it.
                    if (settings.getInt( "regSuccess", 0 ) != 1) {
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putInt( "regSuccess", 1 );
                        editor.commit();
                        Intent refreshMainActivity = new Intent( ctxt, MainActivity.class );
                        ctxt.startActivity( refreshMainActivity );
                    }

                }
                // Image downloads start only after the steps above finish without throwing.
                new downloadImages().execute();
                }catch (Exception e) {
                    // Any failure in the steps above is logged, and the image download is skipped
                    // for this cycle.
                    Log.e("CommonUtil", "loading downloaded data failed", e);
                }

            }


        }

    }

    /**
     * Replaces the Realm list of the user's events with the event IDs from the downloaded
     * database, taken from column 3 of each row.
     */
    public void loadConferenes() {

        DatabaseHelper myDbHelper = new DatabaseHelper(ctxt, settings.getString("dataPath", ""));

        myDbHelper.openDataBase();


        String[][] myEvents = myDbHelper.getEvents(settings.getInt("userID", 0));
        myDbHelper.close();

        Realm realm = Realm.getDefaultInstance();

        try {
            realm.beginTransaction();
            // Existing entries are cleared first, so an empty query result leaves the Realm table
            // empty.
            RealmResults<MyEventsRealm> results = realm.where(MyEventsRealm.class).findAll();
            results.deleteAllFromRealm();
            realm.commitTransaction();

            for (int i = 0; i < myEvents.length; i++) {


                // Each row is committed in its own transaction.
                realm.beginTransaction();

                MyEventsRealm mev = new MyEventsRealm(Integer.parseInt(myEvents[i][3]));


                realm.insertOrUpdate(mev);

                realm.commitTransaction();

            }

        } finally {
            // Closes the Realm instance opened on this thread, on success or failure.
            realm.close();
            Log.e("Constraints", "run: myEventsPopulated added");

        }

    }

    /**
     * Stores the user's delegate ID and copies every page linked to the user in attendiesToPages
     * into Realm as agenda entries.
     */
    public void loadPrepopAgenda() {

        DatabaseHelper myDbHelper = new DatabaseHelper(ctxt, settings.getString("dataPath", "none"));
        myDbHelper.openDataBase();
        SharedPreferences.Editor editor = settings.edit();
        // sqlEscapeString quotes and escapes the username before it is placed in the SQL text.
        String[][] users = myDbHelper.getUsers("SELECT DISTINCT b.*, e.display_name, e.description, d.role_id FROM users b INNER JOIN role_user d ON b.id= d.user_id INNER JOIN roles e ON e.id = d.role_id  WHERE b.username = " + DatabaseUtils.sqlEscapeString(settings.getString("username", "xyz")) + ";");
        // Needs at least one matching user row; column 47 of the first row must parse as an int.
        editor.putInt("delegateID", Integer.parseInt(users[0][47])); // delegate ID
        editor.commit();
        // userID is an int from preferences, so it is concatenated directly.
        String[][] prepop = myDbHelper.getPages("SELECT b.* FROM pages b INNER JOIN attendiesToPages a ON a.pageID = b.pageID WHERE a.userID = " + settings.getInt("userID", 0) + ";");
        myDbHelper.close();

        Realm realm = Realm.getDefaultInstance();

        try {
            String dateWeekTime = "";
            for (int i = 0; i < prepop.length; i++) {
                // Reset per row so a non-session page stores an empty date instead of the previous
                // row's value.
                dateWeekTime = "";

                // Only pages whose column 3 equals "session", ignoring case, get a formatted day.
                if (prepop[i][3].equalsIgnoreCase("session")) {
                    SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);

                    SimpleDateFormat output1 = new SimpleDateFormat("EEEE dd MMM yyyy", Locale.UK);
                    try {
                        // Column 11 holds "yyyy-MM-dd HH:mm:ss"; for example "2020-03-05 09:30:00"
                        // becomes "Thursday 05 Mar 2020". A parse failure leaves the date empty.
                        Date oneWayTripDate = input.parse(prepop[i][11]);  // parse input
                        dateWeekTime = output1.format(oneWayTripDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    } catch (java.text.ParseException e) {
                        e.printStackTrace();
                    }


                }


                realm.beginTransaction();

                // Takes the page ID from column 0, the raw timestamp from column 11, column 2 as
                // text and column 33 as an int; the last four strings are empty.
                MyAgendaRealm myAgendaRealm = new MyAgendaRealm(Integer.parseInt(prepop[i][0]), 1, dateWeekTime, prepop[i][11], prepop[i][2], Integer.parseInt(prepop[i][33]), "", "", "", "");


                realm.insertOrUpdate(myAgendaRealm);

                realm.commitTransaction();

            }

        } finally {
            realm.close();
            Log.e("Constraints", "run: myagenda prepopulated finished");

        }


    }

    /**
     * Copies the event's UI strings from the downloaded database into preferences under fixed
     * keys, by array position.
     */
    public void setLanguages() {


        db = new DatabaseHelper(ctxt, settings.getString("dataPath", ""));

        db.openDataBase();

        // eventID defaults to 1; the returned array needs at least 91 entries, since indexes up to
        // 90 are read.
        String[] defaultText = db.getLanguage(settings.getInt("eventID", 1));


        db.close();
        SharedPreferences.Editor editorText = settings.edit();
        editorText.putString("addANote",  defaultText[0]);
        editorText.putString( "add", defaultText[1]);
        editorText.putString("AddToMyAgenda",  defaultText[2]);
        editorText.putString("AddToContacts",  defaultText[3]);
        editorText.putString("AddToBriefcase",  defaultText[4]);
        editorText.putString("Back",  defaultText[5]);
        editorText.putString("Next",  defaultText[6]);
        editorText.putString("Edit",  defaultText[7]);
        editorText.putString("Call",  defaultText[8]);
        editorText.putString("Cancel",  defaultText[9]);
        editorText.putString("Delete",  defaultText[10]);
        editorText.putString("Done",  defaultText[11]);
        editorText.putString("Email",  defaultText[12]);
        editorText.putString("Save",  defaultText[13]);
        editorText.putString("Search",  defaultText[14]);
        editorText.putString("Submit",  defaultText[15]);
        editorText.putString("Send",  defaultText[16]);
        editorText.putString("print",  defaultText[17]);
        editorText.putString("ViewMap",  defaultText[18]);
        editorText.putString("ViewBriefcase",  defaultText[19]);
        editorText.putString("ViewAllMessages",  defaultText[20]);
        editorText.putString("ViewAllContacts",  defaultText[21]);
        editorText.putString("ViewAll",  defaultText[22]);
        editorText.putString("View",  defaultText[23]);
        editorText.putString("WelcomeLoadingData",  defaultText[24]);
        editorText.putString("SelectTheDay",  defaultText[25]);
        editorText.putString("SelectChosenSession",  defaultText[26]);
        editorText.putString("Login",  defaultText[27]);
        editorText.putString("OK",  defaultText[28]);
        editorText.putString("Help",  defaultText[29]);
        // Cancel is put twice; the editor keeps the last put, so the stored value is
        // defaultText[30].
        editorText.putString("Cancel",  defaultText[30]);
        editorText.putString("MyAgenda",  defaultText[31]);
        editorText.putString("AddAgenda",  defaultText[32]);
        editorText.putString("RemoveAgenda",  defaultText[33]);
        editorText.putString("Question",  defaultText[34]);
        editorText.putString("Qname",  defaultText[35]);
        editorText.putString("Qcomp",  defaultText[36]);
        editorText.putString("Qquestin",  defaultText[37]);
        editorText.putString("Qerror",  defaultText[38]);
        editorText.putString("QerrorText",  defaultText[39]);
        editorText.putString("myAgendaVoting",  defaultText[40]);
        editorText.putString("myAgendaFeedback",  defaultText[41]);
        editorText.putString("myAgendaQuestion",  defaultText[42]);
        editorText.putString("loginHelpTitle",  defaultText[43]);
        editorText.putString("loginHelpText",  defaultText[44]);
        editorText.putString("loginError",  defaultText[45]);
        editorText.putString("loginErrorText",  defaultText[46]);
        editorText.putString("submissionSuccessHeader",  defaultText[47]);
        editorText.putString("submissionSuccessQuestion",  defaultText[48]);
        editorText.putString("saveDocumentTitle",  defaultText[49]);
        editorText.putString("documentSaved",  defaultText[50]);
        editorText.putString("documentRemoved",  defaultText[51]);
        editorText.putString("documentExists",  defaultText[52]);
        editorText.putString("furtherDocOptions",  defaultText[53]);
        editorText.putString("DeviceCalendarUpdated",  defaultText[54]);
        editorText.putString("SelectTheForm",  defaultText[55]);
        editorText.putString("SearchCategorySpeaker",  defaultText[56]);
        editorText.putString("SearchCategorySponsors",  defaultText[57]);
        editorText.putString("SearchResultsFor",  defaultText[58]);
        editorText.putString("notesDocs",  defaultText[59]);
        editorText.putString("notesProgram",  defaultText[60]);
        editorText.putString("notesGeneral",  defaultText[61]);
        editorText.putString("sendNotes",  defaultText[62]);
        editorText.putString("sendNotesText",  defaultText[63]);
        editorText.putString("noInternetText",  defaultText[64]);
        editorText.putString("submissionSuccessNotes",  defaultText[65]);
        editorText.putString("submissionSuccessDocs",  defaultText[66]);
        editorText.putString("submissionErrorQuestion",  defaultText[67]);
        editorText.putString("submissionErrorHeader",  defaultText[68]);
        editorText.putString("noNotes",  defaultText[69]);
        editorText.putString("saveError",  defaultText[70]);
        editorText.putString("noteNotSaved",  defaultText[71]);
        editorText.putString("noteSaveError",  defaultText[72]);
        editorText.putString("noteSaveSuccess",  defaultText[73]);
        editorText.putString("enterNote",  defaultText[74]);
        editorText.putString("sendDocuments",  defaultText[75]);
        editorText.putString("sendDocumentsText",  defaultText[76]);
        editorText.putString("savedDocumentsHeader",  defaultText[77]);
        editorText.putString("savedDocumentsInfo",  defaultText[78]);
        editorText.putString("searchResults",  defaultText[79]);
        editorText.putString("allDocuments",  defaultText[80]);
        editorText.putString("selfieAlreadySubmitted",  defaultText[81]);
        editorText.putString("selfieAlreadySubmittedText",  defaultText[82]);
        editorText.putString("selfieError",  defaultText[83]);
        editorText.putString("selfieErrorText",  defaultText[84]);
        editorText.putString("selectSession",  defaultText[85]);
        editorText.putString("noEmailAccountFound",  defaultText[86]);
        editorText.putString("profiles",  defaultText[87]);
        editorText.putString("relateddocs",  defaultText[88]);
        editorText.putString("relatedcontent",  defaultText[89]);
        editorText.putString("Qemail",  defaultText[90]);

        // One commit writes all 91 puts together.
        editorText.commit();



    }



    /**
     * Returns the same style resource for any name.
     */
    public int getThemeID(String themeName) {
        return R.style.AppTheme;

    }


    private class sendTokenAsync extends AsyncTask<String, Void, String> {

        protected void onPreExecute() {
            super.onPreExecute();
        }


        protected String doInBackground(String... arg0) {

            // From here on this instance reads and writes the releaseInfo preferences.
            settings = ctxt.getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);

            DataLoader jsp = new DataLoader();

            // Path segments are the CMS_URL, AppApiKey, devicetoken and userID preferences; an
            // unset userID sends 0.
            String tokenURL = settings.getString("CMS_URL", "") + "/device/post/" + settings.getString("AppApiKey", "") + "/" + settings.getString("devicetoken", "") + "/FCM/" + settings.getInt("userID", 0);


            HttpURLConnection urlConnection = null;
            BufferedReader reader = null;

            try {


                URL url = new URL(tokenURL);

                urlConnection = (HttpURLConnection) url.openConnection();

                urlConnection.connect();

                InputStream inputStream = urlConnection.getInputStream();
                StringBuffer buffer = new StringBuffer();

                reader = new BufferedReader(new InputStreamReader(inputStream));

                String line;

                while ((line = reader.readLine()) != null) {

                    buffer.append(line + "\n");
                    // Response lines are only logged.
                    Log.d("Response: ", "> " + line);

                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
                return "error";
            } catch (IOException e) {
                e.printStackTrace();
                return "error";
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

            String result = "error";

            return result;


        }

        protected void onPostExecute(String result) {

            }
    }

    private class sendReleaseAsync extends AsyncTask<String, Void, String> {


        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected String doInBackground(String... arg0) {
            // Like sendTokenAsync, switches the shared settings field to releaseInfo, so the
            // newRelease written below lands in that file.
            settings = ctxt.getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);

            DataLoader jsp = new DataLoader();

            // The server is expected to answer with a bare release number.
            String tokenURL = settings.getString("CMS_URL", "") + "/device/api/release";

            HttpURLConnection urlConnection = null;
            BufferedReader reader = null;

            try {


                URL url = new URL(tokenURL);

                urlConnection = (HttpURLConnection) url.openConnection();

                urlConnection.connect();

                InputStream inputStream = urlConnection.getInputStream();
                StringBuffer buffer = new StringBuffer();

                reader = new BufferedReader(new InputStreamReader(inputStream));

                String line;

                while ((line = reader.readLine()) != null) {

                    // Lines are joined without separators, so a single-line number parses after
                    // trim.
                    buffer.append(line);
                    Log.d("Response: ", "> " + line);

                }
                return buffer.toString();

            } catch (MalformedURLException e) {
                e.printStackTrace();
                return "error";
            } catch (IOException e) {
                e.printStackTrace();
                return "error";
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


        }

        /**
         * Runs on the UI thread; any result containing "error" leaves newRelease unchanged.
         */
        protected void onPostExecute(final String result) {
            if (result.contains("error")) {

            } else {
                settings.edit();
                SharedPreferences.Editor editor = settings.edit();
                try {
                    // A body of "12" stores newRelease 12; non-numeric text is logged and the
                    // stored value stays as it was.
                    editor.putInt("newRelease", Integer.parseInt(result.trim()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                editor.commit();
            }

            // Scheduled on every result, error included; the timer fires once, cancels itself and
            // calls getDownloads, which starts the next release check.
            final Timer releaseTimer = new Timer();
            releaseTimer.schedule(new TimerTask() {

                @Override
                public void run() {
// this code will be executed after 60 seconds
                    releaseTimer.cancel();
                    getDownloads();
                }
            }, 60000);


        }
    }

    /**
     * Reports the shared completion flag that the download tasks set.
     */
    public Boolean downloadCompleted() {
        return downloadCompleted;
    }

    public Boolean downloadNoneCompleted() {


        return downloadNoneCompleted;
    }

    /**
     * Downloads each file that is listed in the event database and missing from dataPath; it does
     * not wait for downloads to finish.
     */
    class downloadImages extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... f_url) {

            try {

                DownloadManager fd = new DownloadManager();

                // Assigns the shared db field, which setLanguages also assigns.
                db = new DatabaseHelper(ctxt, settings.getString("dataPath", "none"));
                db.openDataBase();


                String[] userImageFiles = db.getUserImages(settings.getInt("eventID", 1));


                db.close();
                Log.d( "FileDownload", "userImages" );
                // A path such as "/uploads/a.jpg" is checked locally as dataPath + "a.jpg" and
                // fetched from CMS_URL + "/uploads/a.jpg".
                for (int i = 0; i < userImageFiles.length; ++i) {

                    String userImage = userImageFiles[i].replace("/uploads/", "");

                    File images = new File(settings.getString("dataPath", "none") + userImage);
                    //see if the file already exists

                    if (!images.exists()) {

                        // download the file

                        fd.DownloadFromUrl(settings.getString("CMS_URL", "none") + userImageFiles[i], userImage, ctxt);

                    }

                }
                // The database is reopened and closed around each query, so no file stays open
                // during downloads.
                db.openDataBase();
                String[] pageImageFiles = db.getPageImages(settings.getInt("eventID", 1));
                db.close();
                Log.d( "FileDownload", "pageImages" );
                for (int i = 0; i < pageImageFiles.length; ++i) {

                    String pageImage = pageImageFiles[i].replace("/uploads/", "");
                    File images = new File(settings.getString("dataPath", "none") + pageImage);


                    if (!images.exists()) {

                        // download the file

                        fd.DownloadFromUrl(settings.getString("CMS_URL", "none") + pageImageFiles[i], pageImage, ctxt);

                    }

                }
                db.openDataBase();
                // Background graphics are queried with 0 as the first argument and the current
                // event ID.
                String[] sponsorGraphicFiles = db.getBackgroundGraphics(0, settings.getInt("eventID", 1));
                db.close();
                Log.d( "FileDownload", "sponsorgraphics" );
                for (int i = 0; i < sponsorGraphicFiles.length; ++i) {

                    String sponsorGraphic = sponsorGraphicFiles[i].replace("/uploads/", "");
                    File images = new File(settings.getString("dataPath", "none") + sponsorGraphic);


                    if (!images.exists()) {

                        // download the file

                        fd.DownloadFromUrl(settings.getString("CMS_URL", "none") + sponsorGraphicFiles[i], sponsorGraphic, ctxt);

                    }

                }

                db.openDataBase();
                String[] itemImageFiles = db.getItemImages(settings.getInt("eventID", 1));
                db.close();
                Log.d( "FileDownload", "itemImages" );
                for (int i = 0; i < itemImageFiles.length; ++i) {

                    String itemImage = itemImageFiles[i].replace("/uploads/", "");
                    File images = new File(settings.getString("dataPath", "none") + itemImage);


                    if (!images.exists()) {

                        // download the file

                        fd.DownloadFromUrl(settings.getString("CMS_URL", "none") + itemImageFiles[i], itemImage, ctxt);

                    }

                }
                db.openDataBase();
                String[] itemIconImageFiles = db.getItemIconImages(settings.getInt("eventID", 1));
                db.close();
                Log.d( "FileDownload", "itemIconImages" );
                for (int i = 0; i < itemIconImageFiles.length; ++i) {

                    String itemIconImage = itemIconImageFiles[i].replace("/uploads/", "");
                    File images = new File(settings.getString("dataPath", "none") + itemIconImage);


                    if (!images.exists()) {

                        // download the file

                        fd.DownloadFromUrl(settings.getString("CMS_URL", "none") + itemIconImageFiles[i], itemIconImage, ctxt);

                    }

                }


                db.openDataBase();
                // The event icon and floorplan queries take no event ID, unlike the other groups.
                String[] eventIconImageFiles = db.getEventIcon();
                db.close();
                Log.d( "FileDownload", "eventIcon" );
                for (int i = 0; i < eventIconImageFiles.length; ++i) {

                    String eventIconImage = eventIconImageFiles[i].replace("/uploads/", "");
                    File images = new File(settings.getString("dataPath", "none") + eventIconImage);


                    if (!images.exists()) {

                        // download the file

                        fd.DownloadFromUrl(settings.getString("CMS_URL", "none") + eventIconImageFiles[i], eventIconImage, ctxt);

                    }

                }

                db.openDataBase();
                String[] locationFileFiles = db.getFloorplanImages();
                db.close();
                Log.d( "FileDownload", "locationFile" );
                for (int i = 0; i < locationFileFiles.length; ++i) {

                    String locationFileFileV = locationFileFiles[i].replace("/uploads/", "");
                    File images = new File(settings.getString("dataPath", "none") + locationFileFileV);


                    if (!images.exists()) {

                        // download the file

                        fd.DownloadFromUrl(settings.getString("CMS_URL", "none") + locationFileFiles[i], locationFileFileV, ctxt);

                    }

                }

                db.openDataBase();
                String[] abstractFiles = db.getAbstractPDFs(settings.getInt("eventID", 1));
                db.close();
                Log.d( "FileDownload", "abstractPDF" );
                for (int i = 0; i < abstractFiles.length; ++i) {

                    String abstractFile = abstractFiles[i].replace("/uploads/", "");
                    File images = new File(settings.getString("dataPath", "none") + abstractFile);


                    if (!images.exists()) {

                        // download the file

                        fd.DownloadFromUrl(settings.getString("CMS_URL", "none") + abstractFiles[i], abstractFile, ctxt);

                    }

                }




            } catch (Exception e) {
                // An exception ends all remaining groups; with no onPostExecute, the result string
                // is not read.
                String result;

                result = "error";
                return result;
            }
            return "success";

        }

    }
}
