/*
 * Takes credentials and authenticates them through CommonUtil; on success it shows a splash and a
 * welcome page before opening MainActivity. A click calls checkAuth, then a worker thread asks
 * authenticationResponse until it stops returning "notset" and passes the reply to the UI thread.
 * Success sends the token, starts the downloads and, once a second worker sees downloadCompleted
 * return true, calls loadSplashScreen; failure shows an error and re-enables the button. The
 * splash image stays 6 seconds, then loadWelcome shows welcome HTML for 6 more and finishes the
 * activity. Labels, theme and data paths come from the releaseInfo preferences.
 */
package com.melrimex.allergan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melrimex.allergan.MainActivity;
import com.melrimex.allergan.R;
import com.melrimex.allergan.helper.CommonUtil;
import com.melrimex.allergan.helper.DatabaseHelper;
import com.melrimex.allergan.helper.NestedWebView;

import java.util.Timer;
import java.util.TimerTask;

public class LoginScreen extends Activity {
    SharedPreferences settings;
    EditText emailField;
    EditText pwField;
    TextView errorMessage;
    TextView textInfo;
    NestedWebView webview;
    Button helpButton;
    Button loginButton;
    ImageView splashView;
    String errorString = "";
    ProgressBar Progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        settings = getSharedPreferences("releaseInfo", MODE_PRIVATE);

        int theme = settings.getInt("Theme.MyConference.Default", 0);
        // Set before super.onCreate so the layout is inflated with it; 0 means no theme was
        // stored.
        if (theme != 0) this.setTheme(theme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginscreen);

        splashView = (ImageView) findViewById(R.id.splash);
        webview = (NestedWebView) findViewById(R.id.nested_webview);
        // The web view and info text start hidden; loadWelcome later shows the web view.
        webview.setVisibility(View.GONE);
        textInfo = (TextView) findViewById(R.id.textInfo);
        textInfo.setVisibility(View.GONE);

        // errorString is still empty at this point, so errorMessage is looked up and hidden here;
        // the later error paths use this reference.
        if (errorString.length() == 0){
            // setup error message fields
            errorMessage = (TextView) findViewById(R.id.errorMessage);
            // hide error message
            errorMessage.setVisibility(View.GONE);
        }
        // setup text fields
        emailField = (EditText) findViewById(R.id.emailFld);
        pwField = (EditText) findViewById(R.id.pwFld);
        // With the default value "email", which has no "&", the password field is hidden and stays
        // empty.
        if (! settings.getString("userLoginMethod","email").contains("&")){
            // login method has no password part, hide PW Field
            pwField.setVisibility(View.GONE);
        }
        // help Button
        helpButton = (Button) findViewById(R.id.helpButton);
        helpButton.setText(settings.getString("Help", "Help"));
        // A null transformation keeps the label's case as stored instead of the button style's
        // transform.
        helpButton.setTransformationMethod(null);
        helpButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
            }

        });
        // login Button
        loginButton = (Button) findViewById(R.id.loginButton);
        loginButton.setText(settings.getString("Login", "Login"));
        loginButton.setTransformationMethod(null);
        loginButton.setOnClickListener(new View.OnClickListener() {
            // The combined length of both fields must exceed 2: email "ab" with an empty password
            // totals 2 and shows the credentials message, while "abc" passes. A hidden password
            // field counts as empty.
            public void onClick(final View v) {
                // Perform action on click
                if ( (emailField.getText().toString().length() + pwField.getText().toString().length()) > 2) {

                // check login data

                final CommonUtil myWS = new CommonUtil(settings, LoginScreen.this, emailField.getText().toString(), pwField.getText().toString());
                // The outcome of checkAuth is read afterwards through authenticationResponse,
                // which the worker below queries.
                myWS.checkAuth();
                // Disabled so a second click cannot start another check while one is pending; only
                // the failure branch re-enables it.
                loginButton.setEnabled(false);

                // the waits run on worker threads; the screen is changed on the UI thread
                new Thread(new Runnable() {
                    public void run() {
                        String response = "notset";
                        // Any reply other than "notset", in any letter case, ends the loop; only
                        // "success" counts as a login, and everything else takes the error branch.
                        while (response.equalsIgnoreCase("notset")){
                            response = myWS.authenticationResponse();
                        }
                        final String result = response;

                        // Views may only be changed on the UI thread, so the result is handed over
                        // with runOnUiThread.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if (result.equalsIgnoreCase("success")) {
                                    // Login successful
                                    // store device token
                                    myWS.sendToken();
                                    // download the data
                                    myWS.getDownloads();

                                    // The download wait runs on its own worker so the UI thread is
                                    // not held while downloadCompleted returns false.
                                    new Thread(new Runnable() {
                                        public void run() {
                                            // we have to see whether or not the file has been downloaded before we continue
                                            while(!myWS.downloadCompleted()){
                                                // do nothing
                                            }
                                            // load Splash Screen
                                            runOnUiThread(new Runnable() {
                                                public void run() {
                                                    loadSplashScreen();
                                                }
                                            });
                                        }
                                    }).start();
                                } else {
                                    errorString = "Login unsuccessful. Please try again";
                                    errorMessage.setText(errorString);
                                    errorMessage.setVisibility(View.VISIBLE);
                                    loginButton.setEnabled(true);
                                }
                            }
                        });
                    }
                }).start();
               }
                else {
                    //error message
                    errorString = "Please enter your credentials first";
                    errorMessage.setText(errorString);
                    errorMessage.setVisibility(View.VISIBLE);
                }
            }

            });
    }
    public void loadSplashScreen(){

        // hide everything

        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);

        inputManager.hideSoftInputFromWindow((null == emailField.getWindowToken()) ? null : emailField.getWindowToken(), 0);


        emailField.setVisibility(View.GONE);
        pwField.setVisibility(View.GONE);
        webview.setVisibility(View.GONE);
        loginButton.setVisibility(View.GONE);
        errorMessage.setVisibility(View.GONE);
        helpButton.setVisibility(View.GONE);
        webview.setVisibility(View.GONE);

        // show splash
        Drawable d;

        // The helper opens the database under the stored dataPath and is closed once the
        // background file name has been read.
        DatabaseHelper myDbHelper = new DatabaseHelper(this, settings.getString("dataPath","none"));
        myDbHelper.openDataBase();
        // The image path is dataPath plus the stored background with "/uploads/" removed: dataPath
        // "/data/app/" and "/uploads/bg.jpg" give "/data/app/bg.jpg".
        d = Drawable.createFromPath(settings.getString("dataPath", "") + myDbHelper.getAppBackground().replace("/uploads/",""));
        splashView.setImageDrawable(d);
        myDbHelper.close();

        // wait some seconds and load next activity
        final Timer t = new Timer();
        // The TimerTask runs once after 6000 ms on the timer's own thread; cancel ends that
        // thread, and loadWelcome moves its view work to the UI thread.
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                t.cancel();
                loadWelcome();
            }
        }, 6000);

    }
    public void loadWelcome(){
        // hide everything

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                emailField.setVisibility(View.GONE);
                pwField.setVisibility(View.GONE);
                webview.setVisibility(View.GONE);
                loginButton.setVisibility(View.GONE);
                errorMessage.setVisibility(View.GONE);
                helpButton.setVisibility(View.GONE);

                Drawable d;
                d = Drawable.createFromPath(settings.getString("dataPath", "") + "DefaultWelcomeX.jpg");
                splashView.setImageDrawable(d);

                webview = (NestedWebView) findViewById(R.id.nested_webview);
                webview.setVisibility(View.VISIBLE);
                // get welcome data
                DatabaseHelper myDbHelper = new DatabaseHelper(LoginScreen.this, settings.getString("dataPath","none"));
                myDbHelper.openDataBase();
                // The page embeds the configured font from the app assets and the configured text
                // colour, defaulting to "#333", around the welcome HTML.
                String s = "<html><head><meta name='viewport' content='width=device-width,initial-scale=1, maximum-scale=7'/>";
                s += "<style>@font-face {font-family:'clientFont';src: url('file:///android_asset/fonts/" + settings.getString("mainFont", "") + "');} ";
                s += "body{ font-family: clientFont, Helvetica, sans-serif; font-size:20px; color:" + settings.getString("altColor", "#333") + ";} ";
                s += "a{color:#999;text-decoration: none;}";
                s += "</style></head><body>";
                // The body is column index 11 of the first row returned by getEvents for the
                // stored userID, inserted as raw HTML.
                s += myDbHelper.getEvents(settings.getInt("userID", 0))[0][11];
                s += "</body></html>";

                myDbHelper.close();
                webview.getSettings().setJavaScriptEnabled(true);
                webview.getSettings().setSupportZoom(true);
                // Enable built-in zoom
                webview.getSettings().setBuiltInZoomControls(true);


                webview.setBackgroundColor(0x00000000); // Make webview transparent

                // The asset base URL lets relative links and resources in the HTML resolve against
                // the app's asset folder.
                webview.loadDataWithBaseURL("file:///android_asset/", s, "text/html", "UTF-8", "");

                // Wait some seconds
                final Timer t = new Timer();
                // Runs once after 6000 ms; finish removes this screen so Back from MainActivity
                // does not return to the login.
                t.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        t.cancel();
                        // load Main Screen
                        Intent i = new Intent(LoginScreen.this, MainActivity.class);
                        startActivity(i);
                        finish();
                    }
                }, 6000);
            }
        });
    }

}
