/*
 * Runs the sign-in flow and the two timed intro screens that follow it. After the credentials are
 * entered, CommonUtil checks them. On success it sends the token and starts the data download, and
 * a worker thread waits for the download to finish. loadSplashScreen then shows the event
 * background for 6 s, loadWelcome shows the welcome HTML for another 6 s, and MainActivity starts
 * while this activity finishes. On failure an error is shown and the button is enabled again.
 */
package com.veltetec.conference2020.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veltetec.conference2020.MainActivity;
import com.veltetec.conference2020.R;
import com.veltetec.conference2020.helper.CommonUtil;
import com.veltetec.conference2020.helper.DatabaseHelper;
import com.veltetec.conference2020.helper.NestedWebView;

import java.util.Timer;
import java.util.TimerTask;

public class LoginScreen extends Activity {
    ImageView splashView;
    TextView textInfo, errorMessage;
    EditText emailField, pwField;
    ProgressBar Progress;
    Button loginButton, helpButton;
    NestedWebView webview;
    String errorString = "";
    SharedPreferences settings;


    @Override
    public void onCreate(final Bundle savedInstanceState) {

        settings = getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);

        // The theme is stored as a style resource id, and 0 means none was saved. It must be
        // applied before super.onCreate and setContentView to take effect.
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


        // errorString is always empty at this point in a new instance, so errorMessage is always
        // found and hidden here; every later error path depends on that.
        if (errorString.length() == 0)  //show/hide?
        {
            errorMessage = (TextView) findViewById(R.id.errorMessage);
            errorMessage.setVisibility(View.GONE);
        }

        emailField = (EditText) findViewById(R.id.emailFld);
        pwField = (EditText) findViewById(R.id.pwFld);
        // The password field stays visible only when the login method contains "&", e.g.
        // "email&password"; the default "email" hides it.
        if (!settings.getString("userLoginMethod", "email").contains("&")) {
            pwField.setVisibility(View.GONE);
        }

        helpButton = (Button) findViewById(R.id.helpButton);
        helpButton.setText(settings.getString("Help", "Help"));
        // A null transformation method turns off the button's default all-caps, so the stored
        // label shows as written.
        helpButton.setTransformationMethod(null);
        helpButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });


        loginButton = (Button) findViewById(R.id.loginButton);
        loginButton.setText(settings.getString("Save", "Save"));

        loginButton.setTransformationMethod(null);
        loginButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the combined length is checked. For example, "ab" with an empty password
                // totals 2 and is rejected, while "abc" alone passes.
                if (emailField.getText().toString().length() + pwField.getText().toString().length() > 2) {
                    //get the credentials

                    SharedPreferences editor = settings;

                    // An empty field is passed on as an empty string.
                    String credentialStr = "", passwordStr = "";

                    if (emailField.getText().toString().length() > 0)
                        credentialStr = emailField.getText().toString();

                    if (pwField.getText().toString().length() > 0)
                        passwordStr = pwField.getText().toString();


                    final CommonUtil CU = new CommonUtil(editor, LoginScreen.this, credentialStr, passwordStr);

                    // checkAuth is followed by polling authenticationResponse() on a worker thread
                    // until it is no longer "notset"; the result is then handled on the UI thread.
                    CU.checkAuth();
                    // Disabled so a second tap cannot start another check. It is re-enabled only
                    // on failure; on success the screen moves on.
                    loginButton.setEnabled(false);

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // wait until the authentication response has been set
                            while (CU.authenticationResponse().equalsIgnoreCase("notset")) {
                            }

                            // The result handling touches views, so it is posted back to the UI
                            // thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Any response other than "success", compared ignoring case,
                                    // counts as a failed login.
                                    if (CU.authenticationResponse().equalsIgnoreCase("success")) {
                                        // The token is sent before the downloads start, and the
                                        // loop below waits for downloadCompleted before showing
                                        // the splash.
                                        CU.sendToken();
                                        CU.getDownloads();
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                while (true) {
                                                    if (CU.downloadCompleted()) {
                                                        break;
                                                    }
                                                }

                                                runOnUiThread(new Runnable() {
                                                    @Override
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
                } else {
                    errorString = "Please enter your credentials first";
                    errorMessage.setText(errorString);
                    errorMessage.setVisibility(View.VISIBLE);
                }
            }

        });

    }


    /**
     * Hides the keyboard and the form, then shows the event's background image for six seconds
     * before loadWelcome.
     */
    public void loadSplashScreen() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(emailField.getWindowToken(), 0);
        emailField.setVisibility(View.GONE);
        pwField.setVisibility(View.GONE);
        webview.setVisibility(View.GONE);
        loginButton.setVisibility(View.GONE);
        errorMessage.setVisibility(View.GONE);
        helpButton.setVisibility(View.GONE);

        webview.setVisibility(View.GONE);

        //get the image
        //full image

        DatabaseHelper db = new DatabaseHelper(this, settings.getString("dataPath", "none"));
        db.openDataBase();

        // The stored path is made relative to the data folder, e.g. "/uploads/bg.jpg" becomes
        // dataPath + "bg.jpg".
        String appBackground = db.getAppBackground().replace("/uploads/", "");

        // createFromPath returns null when the file cannot be decoded, which leaves the image view
        // empty.
        Drawable mDrawable = BitmapDrawable.createFromPath(settings.getString("dataPath", "") + appBackground);
        splashView.setImageDrawable(mDrawable);
        db.close();

        // The task runs once after 6000 ms on the Timer's own thread; cancel ends that thread, and
        // loadWelcome posts its work back to the UI thread itself.
        final Timer timer = new Timer();

        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                timer.cancel();
                loadWelcome();
            }

        }, 1000 * 6);

    }


    public void loadWelcome() {
        // Called from the Timer thread, so all view work is posted to the UI thread.
        this.runOnUiThread(new Runnable() {
            public void run() {
                emailField.setVisibility(View.GONE);
                pwField.setVisibility(View.GONE);
                webview.setVisibility(View.GONE);
                loginButton.setVisibility(View.GONE);
                errorMessage.setVisibility(View.GONE);
                helpButton.setVisibility(View.GONE);


                //get the image, width and text

                Drawable mDrawable = BitmapDrawable.createFromPath(settings.getString("dataPath", "") + "DefaultWelcomeX.jpg");
                // The welcome image is a fixed file name inside the data folder.
                splashView.setImageDrawable(mDrawable);

                webview = (NestedWebView) findViewById(R.id.nested_webview);
                webview.setVisibility(View.VISIBLE);

                DatabaseHelper db = new DatabaseHelper(LoginScreen.this, settings.getString("dataPath", "none"));
                db.openDataBase();

                String[][] getTextFromDB;
                String headHtml;


                // The font file is loaded from the app assets by the stored mainFont name, and the
                // text colour defaults to #333 when altColor is unset.
                headHtml = "<html><head>" +
                        "<meta name='viewport' content='width=device-width,initial-scale=1, maximum-scale=7'/>" +
                        "<style>@font-face {font-family:'clientFont';src: url('file:///android_asset/fonts/" + settings.getString("mainFont", "") + "');} body{ font-family: clientFont, Helvetica, sans-serif; font-size:20px; color:" + settings.getString("altColor", "#333") + ";} a{color:#999;text-decoration: none;}</style></head><body>";


                int userID = settings.getInt("userID", 0);
                // Column 11 of the first event row is used as the HTML body, so at least one row
                // must be returned.
                getTextFromDB = db.getEvents(userID);

                String colorTxt = headHtml;

                colorTxt = colorTxt + getTextFromDB[0][11];
                String finalTxt = colorTxt + "</body></html>";


                db.close();

                webview.getSettings().setJavaScriptEnabled(true);
                webview.getSettings().setSupportZoom(true);
                webview.getSettings().setBuiltInZoomControls(true);

                webview.setBackgroundColor(Color.TRANSPARENT);
                webview.loadDataWithBaseURL("file:///android_asset/", finalTxt, "text/html", "UTF-8", "");

                // Another 6 s later MainActivity starts and this activity finishes, so Back does
                // not return to the login screen.
                final Timer timer = new Timer();

                timer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        timer.cancel();
                        Intent mainApp = new Intent(LoginScreen.this, MainActivity.class);
                        startActivity(mainApp);
                        finish();
                    }

                }, 1000 * 6);


            }
        });

    }


}
