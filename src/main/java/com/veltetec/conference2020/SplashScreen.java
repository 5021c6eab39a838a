/*
 * Acts as the launch screen: it applies a theme id stored in the "releaseInfo" preferences, sets
 * the default Realm configuration to a named database file, and then sends the user to the hub
 * selector, the login screen or the main activity, depending on the "appValuesSet" and
 * "regSuccess" flags. After routing, if the device reports a connection, it either requests a
 * Firebase instance token, stores it as "devicetoken" and subscribes to the global topic, or
 * passes an already stored token to CommonUtil.sendToken. The one SharedPreferences object is read
 * by loadHub, setupViews and the background skin download task.
 */
package com.veltetec.conference2020;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.veltetec.conference2020.helper.CommonUtil;
import com.veltetec.conference2020.helper.ConnectionDetector;
import com.veltetec.conference2020.helper.DownloadManager;
import com.veltetec.conference2020.ui.HubSelectorScreen;
import com.veltetec.conference2020.ui.LoginScreen;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;

public class SplashScreen extends Activity
{
    /**
     * Opened at the top of onCreate; loadHub, setupViews and DownloadSkinTask all read it, so none
     * of them may run before onCreate.
     */
    SharedPreferences settings;
    /**
     * Written only by DownloadSkinTask on its background thread: set to true when skin.zip already
     * exists, otherwise set from the downloader's status on each poll.
     */
    Boolean downloadCompleted=false;
    ProgressBar Progress;

    /**
     * Topic subscribed to only when a new token has just been obtained.
     */
    private static final String TOPIC_GLOBAL = "global";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
         // The preferences are opened before the theme check because the theme id is read from
         // them.
         settings = getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
        // The theme is applied before super.onCreate so it takes effect when the window is
        // created. The manifest theme is kept when no theme is stored.
        int storedTheme = settings.getInt("Theme.MyConference.Default", 0);
        if (storedTheme != 0)
        {
            setTheme(storedTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);
        // Realm.init must precede building the configuration; the star and agenda clicks in the
        // adapters call Realm.getDefaultInstance, which uses the configuration set here.
        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("2131755053.realm")
                .build();
        Realm.setDefaultConfiguration(config);
        Progress = (ProgressBar) findViewById(R.id.progressBar);


        // These values are written on every launch, before routing, so earlier values are
        // overwritten each time; commit writes synchronously, so the next screen reads the new
        // values.
        SharedPreferences.Editor editor1 = settings.edit();
        editor1.putInt("userLoginMethod", 1);
        editor1.putInt("eventCount", 1);
        editor1.putString("userLoginMethod", "none");
        editor1.commit();

        // Hub selection is checked before registration, and a missing key reads as 0, so a fresh
        // install goes to the hub selector; for example, appValuesSet=1 with regSuccess=0 goes to
        // login.
        if (settings.getInt("appValuesSet", 0) != 1)
        {
            loadHubSelector();
        }

        else if (settings.getInt("regSuccess", 0) != 1)
        {
            loadLogin();
        }

        else
        {
            // checkDownloads reaches setupViews, which checks regSuccess again before opening
            // MainActivity.
            checkDownloads();
        }

        // startActivity does not finish this activity, so the token handling below still runs
        // after whichever screen was launched.
        ConnectionDetector cd = new ConnectionDetector(getApplicationContext());
        if(cd.isConnectingToInternet())
        {
            // A missing or empty stored token both have length 0, so a token is requested.
            if (settings.getString("devicetoken", "").length() < 1)
            {
                FirebaseInstanceId.getInstance().getInstanceId()
                        .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                            @Override
                            public void onComplete(Task<InstanceIdResult> task) {
                                // On failure nothing is stored, so "devicetoken" stays empty and
                                // the request is repeated on the next online launch.
                                if (!task.isSuccessful()) {
                                    Log.w("Constraints", "getInstanceId failed", task.getException());
                                    return;
                                }

                                String token = task.getResult().getToken();
                                SharedPreferences.Editor editor = settings.edit();
                                editor.putString("devicetoken", token);
                                editor.commit();

                                FirebaseMessaging.getInstance().subscribeToTopic(TOPIC_GLOBAL);

                            }
                        });
            } else {
                // A token is already stored, so it is handed to CommonUtil to send instead of
                // requesting a new one.
                CommonUtil mCommon = new CommonUtil(settings, SplashScreen.this, "", "");
                mCommon.sendToken();
            }
        }

    }

    public void loadHubSelector()
    {
        Intent mainIntent = new Intent(SplashScreen.this,HubSelectorScreen.class);
        SplashScreen.this.startActivity(mainIntent);
    }

    /**
     * Builds the app-info URL from "currentAppID" (0 when unset) and passes it to
     * CommonUtil.setAppinfo, then routes on regSuccess in the same way as onCreate's second and
     * third branches.
     */
    public void loadHub()
    {
        CommonUtil mCommon = new CommonUtil(settings,SplashScreen.this,"","");
        String url = "https://cms.example/indexDownload.php?secKey14=YOUR_SECRET_KEY&appID=" + settings.getInt("currentAppID",0);
        mCommon.setAppinfo(url);

        if (settings.getInt("regSuccess", 0) != 1)
        {
            loadLogin();
        }

        else
        {
            checkDownloads();
        }
    }

    public void loadLogin()
    {
        Intent mainIntent = new Intent(SplashScreen.this,LoginScreen.class);
        SplashScreen.this.startActivity(mainIntent);
    }

    /**
     * Hides the progress bar before moving on, because no download is waited for here.
     */
    public void checkDownloads()
    {
        Progress.setVisibility(View.GONE);
        setupViews();
    }

    /**
     * Starts the skin download in the background; the result is not used, because onPostExecute is
     * empty.
     */
    public void getSkin()
    {
        new DownloadSkinTask().execute();
    }

    public void setupViews()
    {
        if(settings.getInt("regSuccess", 0) == 1)
        {
            CommonUtil mCommon = new CommonUtil(settings,this,"","");
            // The release check is started before MainActivity is launched.
            mCommon.checkRelease();

            Intent mainIntent = new Intent(SplashScreen.this,MainActivity.class);
            SplashScreen.this.startActivity(mainIntent);
        }
        else
        {
            loadLogin();
        }

    }

    /**
     * Downloads skin.zip from the CMS uploads folder unless it already exists, then waits until
     * the downloader reports completion.
     */
    private class DownloadSkinTask extends AsyncTask<String, String, String>

    {
        @Override
        protected String doInBackground(String... args)
        {
            try

            {
                DownloadManager downloader = new DownloadManager();

                // The path is dataPath followed directly by "skin.zip" with no separator added, so
                // dataPath must end in one; with the default it becomes "noneskin.zip".
                File cover = new File(settings.getString("dataPath","none") + "skin.zip");

                if(!cover.exists())
                {
                    downloader.DownloadFromUrl(settings.getString("CMS_URL", "") + "/uploads/skin.zip", "skin.zip", SplashScreen.this);
                }
                else
                {
                    downloadCompleted = true;
                }

                // Poll until the download manager reports completion
                while (downloadCompleted==false)
                {
                    // Each pass asks the downloader again with no pause, so the background thread
                    // stays busy until it returns true.
                    downloadCompleted=downloader.downloadComplete();

                }

                return "success";

            }
            catch(Exception e)
            {
                // Any exception, including one thrown by the download call, ends the task with
                // "error".
                return "error";
            }
        }

        @Override
        protected void onPostExecute(String result)
        {
        }
    }

}
