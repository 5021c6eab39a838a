/*
 * Fetches a JSON list of apps over HTTP, lets the user pick one from an autocomplete field, and
 * then moves on to the main or login screen. getAppInfo starts an AsyncTask: its background step
 * downloads the text, retrying once with a fallback address, and its UI-thread step parses it into
 * the parallel Titles and AppIDs arrays and calls loadScreen. Picking an entry stores the matching
 * ID as currentAppID in the releaseInfo preferences, then getDatabases hands a download URL to
 * CommonUtil and calls setupViews. The arrays are shared state written by the parse and read by
 * the click handler.
 */
package com.melrimex.allergan.ui;

import android.app.Activity;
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

import com.melrimex.allergan.MainActivity;
import com.melrimex.allergan.R;
import com.melrimex.allergan.helper.CommonUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HubSelectorScreen extends Activity {
    JSONObject loginData = null;
    SharedPreferences settings;
    Boolean downloadCompleted = false;
    ProgressBar Progress;
    String[] Titles;
    String[] AppIDs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        settings = getSharedPreferences("releaseInfo", MODE_PRIVATE);

        // The stored theme is applied before super.onCreate so the inflated layout uses it; 0
        // means none was saved and the default stays.
        int theme = settings.getInt("appTheme", 0);
        if (theme != 0) {
            this.setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hubselectorscreen);

        String url = "https://apps-hub.example/allerganAppsDownload.php?secKey14=SECRET_KEY";
        getAppInfo(url);


    }


    public void loadScreen(){
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.hubselectorscreenitem,Titles);

        AutoCompleteTextView textView = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView);
        textView.setThreshold(3);//will start working from the third character
        textView.setAdapter(adapter);//setting the adapter data into the AutoCompleteTextView

        textView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View arg1, int position,
        long id) {
           List<String> asList = Arrays.asList(Titles);
            // The clicked item comes from the filtered list, so position is not an index into
            // Titles and indexOf maps the text back. For example, typing "Der" may leave one match
            // at position 0 that is Titles[2], so pos is 2 and AppIDs[2] is stored.
            int pos = asList.indexOf(parent.getItemAtPosition(position));
            SharedPreferences.Editor ed = settings.edit();
            // commit writes before returning, so the getInt call below reads the new ID.
            ed.putInt("currentAppID", Integer.parseInt(AppIDs[pos]));
            ed.commit();
            //we now have to get the download

            getDatabases(settings.getInt("currentAppID", 0));
        }

        });


    }

    public void getDatabases(Integer appID) {
        CommonUtil myWS = new CommonUtil(settings, this,"","");
        myWS.setAppinfo("https://apps-hub.example/indexDownload.php?secKey14=SECRET_KEY&appID="+settings.getInt("currentAppID", 0));
        setupViews();

    }

    public void loadLogin() {
        // load Login Screen
        Intent i = new Intent(HubSelectorScreen.this, LoginScreen.class);
        startActivity(i);
    }

    /**
     * Opens MainActivity when the stored regSuccess flag is 1, and the login screen otherwise.
     */
    public void setupViews() {
        // setup all views
        if (settings.getInt("regSuccess", 0) == 1) {
            // jump right in
            Intent i = new Intent(HubSelectorScreen.this, MainActivity.class);
            startActivity(i);
        } else {
            // load login screen
            loadLogin();
        }

    }
    public void getAppInfo(String theURL){
        new getAppInfoAsync().execute(theURL);
    }

    /**
     * doInBackground runs on a worker thread and returns the response text; onPostExecute receives
     * it on the UI thread, which is why it can touch views through loadScreen.
     */
    private class getAppInfoAsync extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... urls) {

            HttpURLConnection conn = null;
            BufferedReader rd = null;
            String line;
            String result = "";
            try {

                URL url = new URL(urls[0]);
                conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                InputStream stream = conn.getInputStream();
                rd = new BufferedReader(new InputStreamReader(stream));

                StringBuffer buffer = new StringBuffer();

                while ((line = rd.readLine()) != null) {
                    buffer.append(line + "\n");
                    Log.d("Response: ", "> " + line);
                }
                result = buffer.toString();
                return result;

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {

                // The finally block also runs after the successful return above, so the connection
                // and reader are closed on every path.
                if (conn != null) {
                    conn.disconnect();
                }
                try {
                    if (rd != null) {
                        rd.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // retry with the fallback address
            String fallback = "https://fallback-host.example/w3e4r5t6/spaidResponseAll.php";
            // After a failure the same method runs once more with the fallback address; if that
            // one fails too, urls[0] equals fallback and "error" is returned.
            if (!fallback.equals(urls[0])) {
                return doInBackground(fallback);
            }

            return "error";

        }

        @Override
        protected void onPostExecute(String result) {
            // Only a response containing "name" is parsed, so the "error" result leaves the screen
            // without a list.
            if (result.contains("name")){
                try {
                    JSONArray apps = new JSONArray(result);
                    Titles = new String[apps.length()];
                    AppIDs = new String[apps.length()];

                    String anID = "";
                    int DescLen = 0;
                    int count = 0;
                    JSONObject currentTitle = null;

                    // Both arrays are sized for every entry but filled through count, so a skipped
                    // entry leaves no gap and Titles[k] pairs with AppIDs[k].
                    for (int i = 0; i < apps.length(); i++) {
                        try {
                            // An entry lacking appID or des is skipped by the continue below.
                            currentTitle = apps.getJSONObject(i);
                            anID = currentTitle.getString("appID");
                            DescLen = currentTitle.getString("des").length();
                        } catch (Exception e) {
                            e.printStackTrace();
                            continue;
                        }
                        try{
                            // A non-empty des goes on a second line: searchTerm "Derm" with des
                            // "Skin" gives "Derm\nSkin", while an empty des gives just "Derm".
                            if (DescLen > 0) {
                                Titles[count] = currentTitle.getString("searchTerm") + "\n" + currentTitle.getString("des");
                            } else {
                                Titles[count] = currentTitle.getString("searchTerm");
                            }
                            AppIDs[count] = anID;
                            count++;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Trims the unused tail; with 3 entries of which one lacked appID, count is 2
                    // and both arrays shrink to length 2.
                    Titles = Arrays.copyOf(Titles, count);
                    AppIDs = Arrays.copyOf(AppIDs, count);
                    loadScreen();
                } catch (Exception e) {
                }
            }
        }

    }
}
