/*
 * Applies the stored theme, then passes the menuFragment string and ID int extras unchanged to a
 * new MainActivity and finishes at once.
 */
package lib.dem.conference2012.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import lib.dem.conference2012.MainActivity;
import lib.dem.conference2012.R;

public class NotificationScreen extends Activity {
    SharedPreferences settings;

    public void onCreate(Bundle savedInstanceState) {
        settings = getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
        int theme = settings.getInt("Theme.MyConference.Default", 0);
        if (theme != 0) {
            setTheme(theme);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.notificationscreen);

          String pageID = getIntent().getStringExtra("menuFragment");
          // A missing ID extra becomes 0 and a missing menuFragment becomes null; both are
          // forwarded as they are.
          Integer objectID = getIntent().getIntExtra("ID", 0);
          Intent intent = new Intent(NotificationScreen.this, MainActivity.class);
          intent.putExtra("menuFragment", pageID);
          intent.putExtra("ID", objectID);
          startActivity(intent);
          finish();
    }
}
