/*
 * Follows the first launch and the login end to end through Host. A fresh install runs until
 * MainActivity opens, then the first test checks the stored settings, a downloaded image file, the
 * last line of the token log and the tab titles. The login test clears the registration flag,
 * launches again, fills the email field, taps login and waits until LoginScreen finishes.
 */
package com.veltetec.conference2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.Menu;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.veltetec.conference2020.ui.LoginScreen;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first run and the login, from the start on the CMS stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunDownloadsTheEventAndOpensItsMenus() throws Exception {
        Host host = Host.firstRun();
        // Index 1 is the second screen started, right after SplashScreen at index 0.
        assertEquals("HubSelectorScreen", host.screens.get(1).getClass().getSimpleName());
        SharedPreferences settings = host.current().getSharedPreferences("releaseInfo", 0);
        assertEquals("https://cms.example", settings.getString("CMS_URL", ""));
        assertTrue(new File(settings.getString("dataPath", "") + "sideButton1.png").exists());
        // The path is read relative to the working directory, and only its last line is checked
        // for the API key.
        List<String> tokens = Files.readAllLines(Paths.get(".cms/tokens.jsonl"));
        assertTrue(tokens.get(tokens.size() - 1).contains("\"appApiKey\": \"cf20352-APP-KEY\""));
        Menu tabs = ((BottomNavigationView) host.current().findViewById(R.id.nav_view)).getMenu();
        assertEquals("Home", tabs.findItem(R.id.navigation_1).getTitle().toString());
        assertEquals("Alerts", tabs.findItem(R.id.navigation_4).getTitle().toString());
        assertTrue(Host.text(host.current().findViewById(R.id.nav_host_fragment)).contains("Welcome"));
    }

    @Test
    public void loginRunsTheAuthCheckThenTheWelcomeAndTheMainScreen() {
        Host host = Host.firstRun();
        // With regSuccess at 0 the next launch is expected to stop at LoginScreen, which the
        // assert below checks.
        host.current().getSharedPreferences("releaseInfo", 0).edit().putInt("regSuccess", 0).commit();
        host.launch(500);
        assertTrue(host.current() instanceof LoginScreen);
        ((EditText) host.current().findViewById(R.id.emailFld)).setText("delegate@example.com");
        int login = host.screens.size();
        host.current().findViewById(R.id.loginButton).performClick();
        LoginScreen screen = (LoginScreen) host.current();
        // Until runs the app in 100 ms slices for up to 60 s, so screens started meanwhile keep
        // opening while it waits.
        host.until(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertTrue(host.opened(MainActivity.class));
        // The finished LoginScreen's views can still be read, so the splash image it showed is
        // checked here.
        assertTrue(((ImageView) screen.findViewById(R.id.splash)).getDrawable() != null);
        // A successful login sets regSuccess back to 1.
        assertEquals(1, host.current().getSharedPreferences("releaseInfo", 0).getInt("regSuccess", 0));
    }
}
