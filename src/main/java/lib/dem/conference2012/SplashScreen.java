/*
 * Shows the splash layout and then sends the user to the hub selector, the login screen or the
 * main screen, based on flags stored in the "releaseInfo" preferences. Before any layout is
 * inflated it applies a stored theme, and it makes a named Realm file the default store. After
 * routing, and only when a connection is available, it either requests a Firebase instance token,
 * saves it and subscribes to the "global" topic, or hands an already stored token to CommonUtil.
 * The settings field is shared by every method and by DownloadSkinTask, which fetches skin.zip on
 * a background thread and polls until the download reports completion.
 */
package lib.dem.conference2012;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;

import lib.dem.conference2012.helper.CommonUtil;
import lib.dem.conference2012.helper.ConnectionDetector;
import lib.dem.conference2012.helper.DownloadManager;
import lib.dem.conference2012.ui.HubSelectorScreen;
import lib.dem.conference2012.ui.LoginScreen;

public class SplashScreen extends Activity {
    
    /**
     * Topic that is subscribed to just after a newly fetched Firebase token has been saved.
     */
    private static final String TOPIC_GLOBAL = "global";
    ProgressBar Progress;
    
    /**
     * Written by DownloadSkinTask on its worker thread; the polling loop there ends once it
     * becomes true.
     */
    Boolean downloadCompleted = false;
    /**
     * Points to the same "releaseInfo" preferences as prefs in onCreate, and is read by the
     * background task too.
     */
    SharedPreferences settings;
    
    
    
    
           
    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        
        final SharedPreferences prefs = SplashScreen.this.getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
        settings = prefs;
        // The stored value is a theme resource id, and 0 means the key is absent, so the manifest
        // theme stays; setTheme must run before super.onCreate and setContentView so the views
        // inflate with that theme.
        int secondCase = prefs.getInt("Theme.MyConference.Default",0);
        if (secondCase != 0) {
            setTheme(secondCase);
        }
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);
        
        
         // Initialize realm
        Realm.init(this);

        // Realm.init has to come before building the configuration; this file then backs every
        // later Realm.getDefaultInstance(), including the calls in the adapters.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("2131755054.realm")
                .build();

        Realm.setDefaultConfiguration(config);
        
        
        Progress = findViewById(R.id.progressBar);
        
        
        // These keys are rewritten on every launch before any flag is read; commit() writes
        // synchronously, so the reads below see the stored values.
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("userLoginMethod", 1);
        editor.putInt("eventCount", 1);
        editor.putString("userLoginMethod", "none");
        editor.commit();
        
        // Routing, for example: appValuesSet 0 opens HubSelectorScreen; appValuesSet 1 with
        // regSuccess 0 opens LoginScreen; both at 1 goes through checkDownloads. startActivity
        // does not stop this method, so the token update below still runs.
        if(settings.getInt("appValuesSet",0) != 1){
        this.loadHubSelector(); 
        }
        else{
           if(settings.getInt("regSuccess",0) != 1){
            this.loadLogin();
            }
            else{
            this.checkDownloads();
            } 
        }
        
        /******************************************************************
         * UPDATE FIREBASE TOKEN
         ******************************************************************/
        ConnectionDetector connection = new ConnectionDetector(getApplicationContext());
        if(connection.isConnectingToInternet()){
        // An empty stored token (length below 1) means none has been saved yet, so a new one is
        // requested; otherwise the stored token is resent.
        if(settings.getString("devicetoken", "").length() < 1 ){
            
            // Get updated InstanceID token.
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
      // Called asynchronously, possibly after onCreate has returned; on failure devicetoken stays
      // empty, so the next online launch asks again.
      @Override
      public void onComplete(Task<InstanceIdResult> task) {
        if (!task.isSuccessful()) {
          Log.w("Constraints", "getInstanceId failed", task.getException());
          return;
        }

        // Get new Instance ID token
        String token = task.getResult().getToken();
        // The token is saved before subscribing, so the next launch takes the sendToken branch
        // instead.
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("devicetoken", token);
        editor.commit();
          FirebaseMessaging.getInstance().subscribeToTopic(TOPIC_GLOBAL);
      }
    });
            
           
            
            
        }else{
          CommonUtil myUtil  = new CommonUtil(settings,this,"","");
          myUtil.sendToken();
        }
    }      
    }

        
        

    /**
     * This activity is not finished here, so it stays on the back stack under the hub selector.
     */
    public void loadHubSelector() {

    Intent intent = new Intent(this, HubSelectorScreen.class);
    startActivity(intent);
        }
        
    
    public void loadHub() {
        CommonUtil myUtil  = new CommonUtil(settings,this,"","");
        // The app id comes from "currentAppID", which is 0 when unset, and is appended to the
        // query string.
        String myMasterURL = "https://conference-hub.example/indexDownload.php?secKey14=YOUR_SECRET_KEY&appID="+settings.getInt("currentAppID",0);
        myUtil.setAppinfo(myMasterURL);
        
        // After the app info is set, routing matches the inner branch of onCreate: login until
        // registration succeeds, then the download check.
        if(settings.getInt("regSuccess",0) != 1){
            this.loadLogin();
        }else{
         this.checkDownloads();   
        }
    
    }
    
    public void loadLogin() {

    Intent intent = new Intent(this, LoginScreen.class);
    startActivity(intent);
        }
    
    /**
     * Hides the spinner before handing over to setupViews, which opens the next screen.
     */
    public void checkDownloads(){
    Progress.setVisibility(View.GONE);
    this.setupViews();
    }
    
    
    public void getSkin(){
    // A new task is created on each call, because an AsyncTask instance can be executed only once.
    DownloadSkinTask downloadSkinTask = new DownloadSkinTask();
     
     downloadSkinTask.execute();
    }
    
    public  void setupViews(){
    
        // Only a registered user (regSuccess 1) gets the release check and MainActivity; every
        // other value opens LoginScreen.
        if (settings.getInt("regSuccess",0) == 1){
        CommonUtil myUtil  = new CommonUtil(settings,this,"","");
        myUtil.checkRelease();
    
    Intent intent = new Intent(this, MainActivity.class);
    startActivity(intent);
    }
    else{
        Intent intent = new Intent(this, LoginScreen.class);
        startActivity(intent);
    }

    }

    private class DownloadSkinTask extends AsyncTask<String, String, String> {
  
        protected String doInBackground(String... aurl) {
 
            try {
                   DownloadManager downloader = new DownloadManager();
                   // The path is made by plain concatenation, so "dataPath" must end with a
                   // separator; with the default "none" the name becomes "noneskin.zip".
                   File file = new File(settings.getString("dataPath","none")+"skin.zip");
                   boolean exists = file.exists();
                   if (!exists){
                       downloader.DownloadFromUrl(settings.getString("CMS_URL","")+"/uploads/skin.zip", "skin.zip", SplashScreen.this);
                   }else{
                     downloadCompleted = true;
                   }
                
                // Polls the downloader until it reports completion; when the file already existed,
                // the flag is already true and the loop is skipped.
                while(!downloadCompleted)
                   {
                      downloadCompleted = downloader.downloadComplete();
                   }
    
                   return "success";
                  
            } catch (Exception e) {
                 return "error";
            }
        }
        
 
        /**
         * The "success" or "error" result is not used.
         */
        protected void onPostExecute(String fileFound) {
                    
        }
       }
    
   

}
