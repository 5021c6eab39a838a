/*
 * Android screen that fixes which app ID the rest of the program works with and then hands off.
 * When the stored login method is "none", it hides the picker, stores the ID 352 and calls
 * getDatabases directly. Otherwise an AsyncTask downloads a JSON list, onPostExecute fills the
 * parallel Titles and AppIDs arrays, and loadScreen binds them to an autocomplete field whose
 * selection stores the chosen ID and calls getDatabases. getDatabases builds a download URL from
 * the stored ID, may open MainActivity or LoginScreen, and passes the URL to CommonUtil. All of
 * this state is shared through the "releaseInfo" preferences.
 */
package com.veltetec.conference2020.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veltetec.conference2020.MainActivity;
import com.veltetec.conference2020.R;
import com.veltetec.conference2020.helper.CommonUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class HubSelectorScreen extends Activity {
    /**
     * Opened in onCreate; every other method reads and writes through it, so it must be set before
     * any of them runs.
     */
    SharedPreferences settings;
    JSONObject loginData = null;
    ProgressBar Progress;
    Boolean downloadCompleted = false;
    /**
     * Parallel arrays filled in onPostExecute: Titles[i] is the label shown for AppIDs[i]. Both
     * stay null until a download parses.
     */
    String[] Titles;
    String[] AppIDs;

    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be set before super.onCreate and setContentView, or the inflated views
        // ignore it. The manifest theme is kept when no theme is stored.
        settings = getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
        int theme = settings.getInt("appTheme", 0);
        if (theme != 0) {
            this.setTheme(theme);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.hubselectorscreen);

        // A login method of "none", in any letter case, skips the picker. A missing value falls
        // back to the default string, so the picker is shown.
        if (settings.getString("userLoginMethod", "email&password").equalsIgnoreCase("none") == true) {
            TextView hubText = (TextView) findViewById(R.id.textView);
            AutoCompleteTextView hubSelection = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView);
            hubSelection.setVisibility(View.GONE);
            hubText.setVisibility(View.GONE);
        }

        if(settings.getString("userLoginMethod", "email&password").equalsIgnoreCase("none") == true)
        {
            SharedPreferences.Editor editor = settings.edit();
            // The ID is committed before getDatabases runs because that method builds its URL from
            // the stored currentAppID.
            editor.putInt("currentAppID", 352);
            editor.commit();

            getDatabases(settings.getInt("currentAppID", 0));
        }
        else {
            getAppInfo("https://apps.example/appsDownload.php?secKey14=YOUR_SECRET_KEY");
        }
    }

    public void loadScreen () {
        ArrayAdapter adapter = new ArrayAdapter(this,R.layout.hubselectorscreenitem,Titles);
        AutoCompleteTextView textView = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView);
        // Suggestions appear only after three characters have been typed.
        textView.setThreshold(3);
        textView.setAdapter(adapter);
        textView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked item is the title string, so its position in Titles gives the
                // matching ID. With duplicate titles the first match wins: two rows titled "X" at
                // indexes 2 and 5 both resolve to AppIDs[2].
                int index = Arrays.asList(Titles).indexOf(parent.getItemAtPosition(position));
                SharedPreferences.Editor editor = settings.edit();
                // commit() writes synchronously, so the getInt on the next line already sees the
                // new ID.
                editor.putInt("currentAppID",  Integer.parseInt(AppIDs[index]));
                editor.commit();
                getDatabases(settings.getInt("currentAppID", 0));
            }
        });
    }
    /**
     * The URL takes its ID from preferences rather than from appID, so callers must commit
     * currentAppID first.
     */
    public void getDatabases (Integer appID){
        CommonUtil  Util = new CommonUtil(settings,HubSelectorScreen.this,"","");
        String appInfoUrl = "https://apps.example/indexDownload.php?secKey14=YOUR_SECRET_KEY&appID="  +
                (settings.getInt("currentAppID", 0));


        // In "none" mode no activity is started here; only the CommonUtil call runs.
        if (settings.getString("userLoginMethod", "email&password").equalsIgnoreCase("none") != true) {
            setupViews ();
        }
        Util.setAppinfo(appInfoUrl);
    }


    public void loadLogin () {
        Intent intent = new Intent(this, LoginScreen.class);
        startActivity(intent);
    }




    /**
     * Picks the next activity from regSuccess: exactly 1 opens MainActivity, and any other value,
     * including the default 0 when the key is unset, opens LoginScreen. This screen is not
     * finished, so it stays on the back stack.
     */
    public void setupViews () {
        if (settings.getInt("regSuccess", 0) == 1) { // no need to ask for login if already done

            Intent mainAct = new Intent(this, MainActivity.class);
            startActivity(mainAct);
        }
        else { // show login
            loadLogin() ;

        }

    }

    /**
     * Each call starts a new background download, and its result reaches onPostExecute on the UI
     * thread.
     */
    public void getAppInfo (String link) {
        new getAppInfoAsync().execute(link);
    }

    private class getAppInfoAsync extends AsyncTask<String, Void, String> {
        /**
         * Reads the whole response body and returns it with a newline after each line. Any IO
         * failure falls through to the retry below and returns "error".
         */
        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection con = null;
            BufferedReader reader = null;

            try {
                URL url = new URL(params[0]);
                con = (HttpURLConnection) url.openConnection();
                con.connect();
                InputStream stream = con.getInputStream();
                reader = new BufferedReader(new InputStreamReader(stream));
                StringBuffer buffer = new StringBuffer();
                String line = "";
                while ((line = reader.readLine()) != null)
                {
                    // Every line is also written to the debug log.
                    buffer.append(line + "\n");
                    Log.d("Response: ", "> " + line);
                }

                return buffer.toString();
            } catch (MalformedURLException e)
            {
                e.printStackTrace();
            } catch (IOException e)
            {
                e.printStackTrace();
            } finally
            {
                // This cleanup runs on both paths, including after the successful return above.
                if (con != null) {
                    con.disconnect();
                }
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // retry with the fallback source, unless this request already used it
            if (!params[0].equals("https://fallback.example/w3e4r5t6/spaidResponseAll.php")) {
                getAppInfo("https://fallback.example/w3e4r5t6/spaidResponseAll.php");
            }
            // "error" does not contain "name", so onPostExecute ignores a failed attempt, and only
            // the retry's result can fill the picker.
            return "error";
        }

        @Override
        protected void onPostExecute(String result) {
            // A response counts as data only if the text "name" appears anywhere in it; any other
            // response shows nothing.
            if (result.contains("name")) {
                try {
                    JSONArray json = new JSONArray(result);
                    // Both arrays share the response length. A row that fails to parse gets an empty
                    // title and a null ID.
                    Titles = new String[json.length()];
                    AppIDs = new String[json.length()];
                    for (int i = 0; i < json.length(); i++) {
                        try {
                            JSONObject Json = json.getJSONObject(i);
                            // A missing key makes getString throw, which sends the row to the
                            // catch below.
                            String ID = Json.getString("appID");
                            int desLength = Json.getString("des").length();
                            // An empty des gives a one-line title; otherwise searchTerm and des
                            // are joined by a newline, so "abc" and "xyz" give "abc\nxyz".
                            if (desLength > 0) {
                                Titles[i] = Json.getString("searchTerm") + "\n" + Json.getString("des");
                            }
                            else {
                                Titles[i] = Json.getString("searchTerm");
                            }

                            AppIDs[i] = ID;
                        } catch (Exception e) {
                            Titles[i] = "";
                            e.printStackTrace();
                        }
                    }
                    // The adapter is built only after every row has been processed, so the arrays
                    // are complete when shown.
                    loadScreen();
                } catch (Exception e) {
                    // an unparsable response is ignored
                }
            }


        }
    }

}
