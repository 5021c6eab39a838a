/*
 * Lists the available events and opens the main screen for the one the user picks. onCreate
 * applies the stored theme, scales the logo, loads event rows from the SQLite data through
 * DatabaseHelper into EventSearchResults objects, and shows them with EventAdapter. Clicking an
 * event with a positive page ID stores its ID and API key in the "releaseInfo" preferences.
 * MainActivity starts only if Realm already holds a MyEventsRealm entry for that ID.
 */
package lib.dem.conference2012.ui.EventSelection;

import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListView;

import io.realm.Realm;

import java.util.ArrayList;

import lib.dem.conference2012.MainActivity;
import lib.dem.conference2012.R;
import lib.dem.conference2012.helper.DatabaseHelper;
import lib.dem.conference2012.models.Realm.MyEventsRealm;

public class EventSelection extends ListActivity {

    private static String[][] checklist;
    SharedPreferences settings;
    Boolean flag = false;
    private DatabaseHelper db;
    Integer num;
    String[] animationNames, listContent;
    ListView myList;


    public void onCreate(Bundle savedInstanceState) {
        settings = getSharedPreferences("releaseInfo", MODE_PRIVATE);
        // The theme is set before super.onCreate and setContentView, because a theme applied after
        // the views are inflated does not change them.
        if (settings.contains("appTheme")) this.setTheme(settings.getInt("appTheme", 0));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eventselection);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ImageButton btnLogo = (ImageButton) findViewById(R.id.logo);

        // The logo is stretched to the screen width and given twice its proportional height: a
        // 540×100 drawable on a 1080 px screen gives scale 2, width 1080 and height 400.
        float scaleRatio = (float) dm.widthPixels / btnLogo.getDrawable().getIntrinsicWidth();
        btnLogo.getLayoutParams().width = dm.widthPixels;

        btnLogo.getLayoutParams().height = (int) (btnLogo.getDrawable().getIntrinsicHeight() * scaleRatio * 2);
        btnLogo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });


        final ArrayList<EventSearchResults> eventResults = GetSearchResults();
        final ListView lv1 = (ListView) findViewById(android.R.id.list);
        lv1.setAdapter(new EventAdapter(this, eventResults));


        lv1.setOnItemClickListener(new OnItemClickListener() {
                                       public void onItemClick(AdapterView<?> parent,
                                                               View view, int position, long id) {
                                           EventSearchResults obj_itemDetails = (EventSearchResults) lv1.getItemAtPosition(position);
                                           // Clicks on rows with a page ID of zero or below are
                                           // ignored.
                                           if (obj_itemDetails.getPageID() > 0) {
                                               SharedPreferences.Editor editor = settings.edit();
                                               editor.putInt("eventID", obj_itemDetails.getPageID());
                                               editor.putString("eventAPIKey", obj_itemDetails.getEventAPIKey());
                                               // commit writes the preferences synchronously,
                                               // before the Realm lookup reads eventID back.
                                               editor.commit();
                                               Realm realm = Realm.getDefaultInstance();
                                               try {
                                                   realm.beginTransaction();
                                                   // The default value 1 is not reached here, because
                                                   // eventID was just stored.
                                                   MyEventsRealm chk = realm.where(MyEventsRealm.class).equalTo("eventID", settings.getInt("eventID", 1)).findFirst();
                                                   realm.commitTransaction();
                                                   // If no stored event record exists for this ID, the
                                                   // click does nothing more.
                                                   if (chk != null && chk.getEventID() > 0) {
                                                       Intent intent = new Intent(EventSelection.this, MainActivity.class);
                                                       startActivity(intent);
                                                   }
                                               } finally {
                                                   realm.close();
                                                   Log.e("Constraints", "run: myEventsPopulated added");

                                               }

                                           }
                                       }
                                   }
        );
    }

    private ArrayList<EventSearchResults> GetSearchResults() {
        final ArrayList<EventSearchResults> results = new ArrayList<EventSearchResults>();

        EventSearchResults sr = new EventSearchResults();
        db = new DatabaseHelper(this, settings.getString("dataPath", ""));
        db.openDataBase();
        // Each returned row is an array of column strings, and the indices below fix the column
        // layout this code expects.
        checklist = db.getEvents(0);
        db.close();
        for (int i = 0; i < checklist.length; i++) {
            // Column 3 must be numeric or parseInt throws NumberFormatException; column 1 fills
            // end, start, date and app info alike.
            sr.setPageID(Integer.parseInt(checklist[i][3]));
            sr.setEnd(checklist[i][1]);
            sr.setStart(checklist[i][1]);
            sr.setDate(checklist[i][1]);
            sr.setAppInfo(checklist[i][1]);
            sr.setWeekday(checklist[i][7]);
            sr.setTitle(checklist[i][0]);
            sr.setEventAPIKey(checklist[i][8]);
            sr.setImage(checklist[i][9]);
            results.add(sr);
            // A new object is made after each add, so that every list entry is a separate
            // instance.
            sr = new EventSearchResults();
        }
        return results;
    }


}
