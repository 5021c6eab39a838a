/*
 * Lets the user choose which hub app to load and then starts its setup. On create it applies any
 * saved theme and then takes one of two paths. If the saved login method is "none", it hides the
 * search field, stores a fixed app ID and calls getDatabases directly. Otherwise getAppInfoAsync
 * downloads the app list in the background, and onPostExecute parses it into the parallel Titles
 * and AppIDs arrays before calling loadScreen. Picking a suggestion there saves currentAppID and
 * calls getDatabases, which opens the next screen when needed and passes the index download
 * address to CommonUtil.setAppinfo.
 */
package lib.dem.conference2012.ui;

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
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

import lib.dem.conference2012.MainActivity;
import lib.dem.conference2012.R;
import lib.dem.conference2012.helper.CommonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class HubSelectorScreen extends Activity {
String[] Titles;
    String[] AppIDs;
    ProgressBar Progress;
    JSONObject loginData = null;
    SharedPreferences settings;
    Boolean downloadCompleted = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so that the layout is
        // inflated with it.
        settings = getSharedPreferences("releaseInfo",0);
        if(settings.contains("appTheme")){
            setTheme(settings.getInt("appTheme",0));
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hubselectorscreen);
        String downloadURL =  "";

        // When userLoginMethod was never saved, the default "email&password" applies and the
        // search field stays visible.
        if(settings.getString("userLoginMethod","email&password").equalsIgnoreCase("none")){
            TextView helpText = (TextView)findViewById(R.id.textView);
            AutoCompleteTextView ACText = (AutoCompleteTextView)findViewById(R.id.autoCompleteTextView);
            ACText.setVisibility(View.GONE);
            helpText.setVisibility(View.GONE);
        }
        if(settings.getString("userLoginMethod","email&password").equalsIgnoreCase("none")){
            SharedPreferences.Editor editor = settings.edit();
            // commit writes synchronously, so the value read back on the next line is the one just
            // stored.
            editor.putInt("currentAppID", 353);
            editor.commit();
            getDatabases(settings.getInt("currentAppID", 0));

        }else{
            downloadURL = "https://hub-server.example/appsDownload.php?secKey14=YOUR_SEC_KEY";
            getAppInfo(downloadURL);
        }

    }

    public void loadScreen(){


        ArrayAdapter adapter = new ArrayAdapter<String>(this,
                R.layout.hubselectorscreenitem,Titles);

        AutoCompleteTextView textView = (AutoCompleteTextView)
                findViewById(R.id.autoCompleteTextView);
        // Suggestions appear only after three characters have been typed.
        textView.setThreshold(3);
        textView.setAdapter(adapter);

        textView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter filters its list, so position indexes the filtered suggestions and
                // not Titles. Looking the title up in Titles recovers the index it shares with
                // AppIDs. If two titles are identical, indexOf returns the first, so the earlier
                // app ID is used.
                int selectedPosition = Arrays.asList(Titles).indexOf(parent.getItemAtPosition(position));
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt("currentAppID", Integer.parseInt(AppIDs[selectedPosition]));
                editor.commit();
                getDatabases(settings.getInt("currentAppID",0));
            }
        });
    }

    public void getDatabases(Integer hubID){
        CommonUtil setupApp = new CommonUtil(settings,HubSelectorScreen.this,"","");
        // The address is built from the stored currentAppID, so that value must be committed
        // before this call.
        String downloadURL =  "https://hub-server.example/indexDownload.php?secKey14=YOUR_SEC_KEY&appID=" + settings.getInt("currentAppID",0);
        // now download the right vars
        if(!settings.getString("userLoginMethod","email&password").equalsIgnoreCase("none")){
            // A screen is opened before setAppinfo runs. On the "none" path no screen is opened
            // here.
            setupViews();
        }
        setupApp.setAppinfo(downloadURL);
    }

    public void loadLogin(){
        Intent i = new Intent(HubSelectorScreen.this,LoginScreen.class);
        startActivity(i);
    }
    public void setupViews(){
        // A stored regSuccess of 1 goes straight to MainActivity. Any other value, or a missing
        // one, which reads as 0, opens LoginScreen.
        if(settings.getInt("regSuccess",0)==1){
            Intent i = new Intent(HubSelectorScreen.this, MainActivity.class);
            startActivity(i);
        }else{
            loadLogin();
        }
    }


    public void getAppInfo(String address) {
        getAppInfoAsync getAppInfo = new getAppInfoAsync();
        getAppInfo.execute(address);
    }

    /**
     * Fetches the app list off the UI thread. It returns the whole body with a newline after each
     * line, or "error" when the request fails. onPostExecute then handles the result on the UI
     * thread.
     */
    private class getAppInfoAsync extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {

            HttpURLConnection urlConnection = null;
            BufferedReader reader = null;

            try {
                URL url = new URL(params[0]);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.connect();

                InputStream inputStream = urlConnection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(inputStream));

                StringBuffer buffer = new StringBuffer();
                String line = null;

                while ((line = reader.readLine()) != null) {
                    buffer.append(line + "\n");
                    Log.d("Response: ", "> " + line);
                }
                String userListStr = buffer.toString();


                return userListStr;

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // This cleanup also runs after a successful return, which happens only once the
                // body has been read completely.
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

            // on failure, request the list from the fallback address
            if (!"https://fallback-server.example/w3e4r5t6/spaidResponseAll.php".equals(params[0])) {
                // The address check keeps a failing fallback from requesting itself again. This
                // task still returns "error" while the new task runs on its own.
                getAppInfo("https://fallback-server.example/w3e4r5t6/spaidResponseAll.php");
            }
            return "error";

        }


        @Override
        protected void onPostExecute(String result) {

            // Only a body containing "name" is parsed, so "error" and other replies leave the
            // screen without a list.
            if(result.contains("name")){

                try {
                    JSONArray jArray = new JSONArray(result);

                    Titles = new String[jArray.length()];
                    AppIDs = new String[jArray.length()];
                    // Both arrays are sized up front; entries that fail to parse are skipped and
                    // both arrays are trimmed to the parsed count afterwards.
                    int n = 0;
                    for(int i = 0; i < jArray.length(); i++) {
                        try{
                            JSONObject json = jArray.getJSONObject(i);
                            String AppID = json.getString("appID");
                            // An empty des gives a one-line title. Otherwise the description goes
                            // on a second line, so searchTerm "Expo" with des "Hall 2" gives
                            // "Expo\nHall 2".
                            Integer str_sub2 = json.getString("des").length();
                            if(str_sub2 > 0){
                                Titles[n] = json.getString("searchTerm") +"\n"+json.getString("des");
                            }else{
                                Titles[n] = json.getString("searchTerm");
                            }

                            AppIDs[n] = AppID;
                            // n advances only after both arrays are filled, so Titles[k] and
                            // AppIDs[k] always describe the same entry.
                            n++;
                        } catch (Exception ex){
                            ex.printStackTrace();

                        }

                    }
                    // For example, five entries where one lacks appID leave n at 4, and both
                    // arrays shrink to four slots with no null entries left for the adapter.
                    Titles = Arrays.copyOf(Titles, n);
                    AppIDs = Arrays.copyOf(AppIDs, n);
                    // loadScreen builds its adapter from Titles, so it runs only after parsing has
                    // finished.
                    loadScreen();
                } catch (Exception e) {
                    // an unparsable list is ignored
                }
            }
        }

    }

}
