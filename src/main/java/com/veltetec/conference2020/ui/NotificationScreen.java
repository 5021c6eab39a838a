/*
 * Forwards the "menuFragment" and "ID" extras it was started with to MainActivity, after applying
 * any stored theme, then finishes so it does not remain in the back stack.
 */
package com.veltetec.conference2020.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.veltetec.conference2020.MainActivity;
import com.veltetec.conference2020.R;

public class NotificationScreen extends Activity {
    SharedPreferences settings;



    @Override
    public void onCreate(final Bundle savedInstanceState) {

        settings = getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);

        // The theme is applied only when one has been saved, so the default value is never used.
        if (settings.contains("Theme.MyConference.Default")) {
            int theme=settings.getInt("Theme.MyConference.Default", R.id.normal);
            setTheme(theme);
        }


        super.onCreate(savedInstanceState);

        setContentView(R.layout.notificationscreen);

        String requestedMenuFragment = getIntent().getStringExtra("menuFragment");
        // ID becomes 0 when the starting intent lacks it.
        Integer requestedMenuID = getIntent().getIntExtra("ID", 0);


        Intent notification = new Intent(NotificationScreen.this, MainActivity.class);
        notification.putExtra("menuFragment", requestedMenuFragment);
        notification.putExtra("ID", requestedMenuID);
        startActivity(notification);
        finish();




    }
}
