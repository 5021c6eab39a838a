/*
 * Runs the login, then two timed screens before the app opens. The user enters credentials, which
 * go to CommonUtil. A worker thread polls until the authentication response leaves "notset". On
 * success the token is sent and downloads start, and a second worker polls downloadCompleted.
 * loadSplashScreen then shows the event background for 6 s. loadWelcome shows welcome HTML from
 * the event database in a WebView for another 6 s, then starts MainActivity and finishes. Both
 * timers are cancelled in onDestroy.
 */
package lib.dem.conference2012.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import lib.dem.conference2012.MainActivity;
import lib.dem.conference2012.R;
import lib.dem.conference2012.helper.CommonUtil;
import lib.dem.conference2012.helper.DatabaseHelper;
import lib.dem.conference2012.helper.NestedWebView;

public class LoginScreen extends Activity {

    ProgressBar Progress;

    EditText emailField;
    EditText pwField;
    ImageView splashView;
    NestedWebView webview;
    Button helpButton;
    Button loginButton;
    TextView errorMessage;
    TextView textInfo;

    String errorString = "";
    SharedPreferences settings;

    Timer timer;
    Timer newTimer;

    public void onCreate(Bundle savedInstanceState) {
        settings = getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
        // The theme is kept as a resource ID, and 0 means none is stored, so the manifest theme
        // stays. It must be applied before super.onCreate and setContentView for the inflated
        // views to use it.
        int theme = settings.getInt("Theme.MyConference.Default", 0);
        if (theme != 0) {
            setTheme(theme);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginscreen);

        splashView = (ImageView) findViewById(R.id.splash);

        webview = (NestedWebView) findViewById(R.id.nested_webview);
        webview.setVisibility(View.GONE);

        textInfo = (TextView) findViewById(R.id.textInfo);
        textInfo.setVisibility(View.GONE);

        // errorString is still "" when onCreate runs, so this branch always assigns errorMessage.
        // The click handlers and loadSplashScreen rely on that field being set.
        if(errorString.length()==0) {
            errorMessage = (TextView) findViewById(R.id.errorMessage);
            errorMessage.setVisibility(View.GONE);
        }

        emailField = (EditText) findViewById(R.id.emailFld);
        pwField = (EditText) findViewById(R.id.pwFld);

        // The password field is only shown when the login method combines several credentials
        String homePaging = settings.getString("userLoginMethod", "email");
        // With the default method "email" the password field is hidden and stays empty. Any value
        // containing "&" keeps it visible.
        if(homePaging.contains("&")) {
        } else  {
            pwField.setVisibility(View.GONE);
        }

        helpButton = (Button) findViewById(R.id.helpButton);
        String helpInfo = settings.getString("Help", "Help");
        helpButton.setText(helpInfo);
        // A null transformation method stops the button from showing its stored label in all caps.
        helpButton.setTransformationMethod(null);
        helpButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        
                    }
                });

        loginButton = (Button) findViewById(R.id.loginButton);
        String loginButtonTitle = settings.getString("Save", "Save");
        loginButton.setText(loginButtonTitle);
        loginButton.setTransformationMethod(null);
        loginButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // The check counts the combined length of both fields. An email of "ab"
                        // with an empty password gives 2 and is rejected, while "abc" is accepted.
                        if((emailField.getText().toString().length()+pwField.getText().toString().length()) > 2) {
                            SharedPreferences setup = settings;
                            String userName = emailField.getText().toString();
                            String userPW = pwField.getText().toString();
                            final CommonUtil common = new CommonUtil(setup, LoginScreen.this, userName, userPW);
                            common.checkAuth();
                            // The button stays disabled while authentication and downloads run and
                            // is enabled again only on failure.
                            loginButton.setEnabled(false);
                            // The waits run on worker threads; the screen is changed on the UI
                            // thread.
                            new Thread(new Runnable() {
                                public void run() {
                                    // The loop spins without sleeping until the response is no
                                    // longer "notset", ignoring case. After that, any value other
                                    // than "success" is treated as a failed login.
                                    while(common.authenticationResponse().equalsIgnoreCase("notset")){}
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            if(common.authenticationResponse().equalsIgnoreCase("success")){
                                                // Token sending and the download start are called on
                                                // the UI thread only after success. A second worker
                                                // then waits for downloadCompleted before the splash
                                                // is shown.
                                                common.sendToken();
                                                common.getDownloads();
                                                new Thread(new Runnable() {
                                                    public void run() {
                                                        while(!common.downloadCompleted()){}
                                                        runOnUiThread(new Runnable() {
                                                            public void run() {
                                                                loadSplashScreen();
                                                            }
                                                        });
                                                    }
                                                }).start();
                                            }
                                            else {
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
                            errorString = "Please enter your credentials first";
                            errorMessage.setText(errorString);
                            errorMessage.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }

    /**
     * This runs on the UI thread once downloads finish. It hides the keyboard and the login form
     * so only the splash image remains.
     */
    public void loadSplashScreen() {

        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(emailField.getWindowToken(),0);

        emailField.setVisibility(View.GONE);
        pwField.setVisibility(View.GONE);
        webview.setVisibility(View.GONE);
        loginButton.setVisibility(View.GONE);
        errorMessage.setVisibility(View.GONE);
        helpButton.setVisibility(View.GONE);
        webview.setVisibility(View.GONE);

        DatabaseHelper helper = new DatabaseHelper (this, settings.getString("dataPath", "none"));
        helper.openDataBase();
        // The image path is dataPath plus the background path with "/uploads/" removed; "/data/x/"
        // and "/uploads/bg.jpg" give "/data/x/bg.jpg". Drawable.createFromPath returns null when
        // the file cannot be decoded, which leaves the view without an image.
        Drawable d = Drawable.createFromPath(settings.getString("dataPath","") + helper.getAppBackground().replace("/uploads/", ""));
        splashView.setImageDrawable(d);
        helper.close();

        timer = new Timer();
        // TimerTask runs on the Timer's own thread, which is why loadWelcome posts its view
        // changes to the UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                loadWelcome();
            }
        }, 6000);

    }

  public void loadWelcome(){


        runOnUiThread(new Runnable() {
            public void run() {

                emailField.setVisibility(View.GONE);
                pwField.setVisibility(View.GONE);
                webview.setVisibility(View.GONE);
                loginButton.setVisibility(View.GONE);
                errorMessage.setVisibility(View.GONE);
                helpButton.setVisibility(View.GONE);

                String imageFile = settings.getString("dataPath","") + "DefaultWelcomeX.jpg";
                Drawable d = Drawable.createFromPath(imageFile);
                splashView.setImageDrawable(d);

                webview = (NestedWebView) findViewById(R.id.nested_webview);
                webview.setVisibility(View.VISIBLE);

                DatabaseHelper helper = new DatabaseHelper(LoginScreen.this, settings.getString("dataPath", "none"));
                helper.openDataBase();

        // The page loads the font named by mainFont from the assets fonts folder and colours text
        // with altColor, which defaults to #333.
        String allHtml = "<html>" +
                "<head><meta name='viewport' content='width=device-width,initial-scale=1, maximum-scale=7'/>" +
                "<style>" +
                "@font-face {font-family:'clientFont';src: url('file:///android_asset/" + "fonts/" + settings.getString("mainFont", "") + "');} "+
                "body{ font-family: clientFont, Helvetica, sans-serif; font-size:20px; color:"+ settings.getString("altColor", "#333") + ";} " +
                "a{color:#999;text-decoration: none;}</style>" +
                "</head>" +
                "<body>";

                // The welcome body is column 11 of the first event row for the stored userID, so
                // at least one row must come back.
                allHtml+=helper.getEvents(settings.getInt("userID", 0))[0][11];

                allHtml += "</body></html>";
                helper.close();
                webview.getSettings().setJavaScriptEnabled(true);
                webview.getSettings().setSupportZoom(true);
                webview.getSettings().setBuiltInZoomControls(true);
                webview.setBackgroundColor(Color.TRANSPARENT);

                // With the asset base URL, the font url and any relative references in the event
                // HTML resolve against the app's assets.
                webview.loadDataWithBaseURL("file:///android_asset/", allHtml, "text/html", "UTF-8", "");


                newTimer = new Timer();
                newTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // finish() removes this screen, so back from MainActivity does not return
                        // to the login.
                        startActivity(new Intent(LoginScreen.this, MainActivity.class));
                        finish();
                    }
                }, 6000);

            }});
    }

    @Override
    protected void onDestroy() {
        // Cancelling discards tasks that have not yet run, so the welcome screen and MainActivity
        // are not started after this activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        if (newTimer != null) {
            newTimer.cancel();
        }
        super.onDestroy();
    }

}
