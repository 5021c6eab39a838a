/*
 * Passes control to MainActivity. It applies the stored theme when one is saved, shows its layout,
 * forwards the "menuFragment" and "ID" extras to MainActivity, and finishes so it does not stay in
 * the back stack.
 */
package com.melrimex.allergan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.melrimex.allergan.MainActivity;
import com.melrimex.allergan.R;

public class NotificationScreen extends Activity {


    SharedPreferences settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        settings = getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
        // The stored value is a theme resource id, and 0 means none was saved. The theme has to be
        // set before super.onCreate to affect the layout.
        int theme = settings.getInt("Theme.MyConference.Default", 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notificationscreen);
        String pageType = getIntent().getStringExtra("menuFragment");
        Integer pageNumber = getIntent().getIntExtra("ID", 0);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("menuFragment", pageType);
        intent.putExtra("ID", pageNumber);
        startActivity(intent);
        finish();
    }
}
