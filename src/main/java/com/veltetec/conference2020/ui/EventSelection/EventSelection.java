/*
 * Lists events from the local database. Tapping one with a positive page id stores its id and API
 * key in preferences, then looks the event up in Realm and opens MainActivity if the matching
 * record has a positive id. onCreate applies any stored theme, sizes the header logo, builds the
 * list through GetSearchResults and EventAdapter, then sets the click handler. The preferences are
 * loaded first because both the theme and the database path come from them.
 */
package com.veltetec.conference2020.ui.EventSelection;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.veltetec.conference2020.MainActivity;
import com.veltetec.conference2020.R;
import com.veltetec.conference2020.helper.DatabaseHelper;
import com.veltetec.conference2020.models.Realm.MyEventsRealm;

import io.realm.Realm;

import java.util.ArrayList;

public class EventSelection extends ListActivity {
	private DatabaseHelper db;
	private static String[][] checklist;
	ListView myList;
	String [] listContent;
	String [] animationNames;
	Integer num;
	Boolean flag = false;
	SharedPreferences settings;

	public void onCreate(Bundle icicle) {

		settings = getSharedPreferences("releaseInfo",
				Context.MODE_PRIVATE);
		// The theme is set before super.onCreate and setContentView so that it applies to this
		// activity's views. The manifest theme is kept when no theme is stored.
		int theme = settings.getInt("appTheme", 0);
		// A stored value of 0 means no theme was saved, and the manifest theme stays.
		if (theme != 0) {
			setTheme(theme);
		}
		super.onCreate(icicle);

		setContentView(R.layout.eventselection);
		DisplayMetrics dm = this.getResources().getDisplayMetrics();

		ImageButton logoButton = (ImageButton) findViewById(R.id.logo);

		// The logo fills the screen width, and its height is the drawable's height scaled by the
		// same ratio and then doubled. For example, a 1080 px screen with a 540x200 drawable gives
		// a factor of 2 and a height of 200*2*2 = 800.
		float factor = dm.widthPixels / (float) (logoButton.getDrawable().getIntrinsicWidth());
		logoButton.getLayoutParams().width = dm.widthPixels;
		logoButton.getLayoutParams().height = (int) (logoButton.getDrawable().getIntrinsicHeight() * factor*2);

		logoButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			}
		});
		ArrayList<EventSearchResults> searchResults = GetSearchResults();
		final ListView lv1 = (ListView) findViewById(android.R.id.list);

		lv1.setAdapter(new EventAdapter(this, searchResults));

		lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

				Object o = lv1.getItemAtPosition(position);
				EventSearchResults fullObject = (EventSearchResults) o;
				// Rows with a page id of zero or less, including the -1000 rows, do nothing when
				// tapped.
				if (fullObject.getPageID() > 0) {
					SharedPreferences.Editor editor = settings.edit();

					editor.putInt("eventID", fullObject.getPageID());
					editor.putString("eventAPIKey", fullObject.getEventAPIKey());
					editor.commit();

					Realm realm = Realm.getDefaultInstance();
					try {
						realm.beginTransaction();
						// Queries with the eventID just stored above. findFirst returns null when
						// no Realm record has that id.
						MyEventsRealm myEvent = realm.where(MyEventsRealm.class).equalTo("eventID",settings.getInt("eventID",1)).findFirst();
						realm.commitTransaction();
						Integer EID = myEvent.getEventID();

						// MainActivity opens only for a positive stored id. This activity is not
						// finished, so it stays on the back stack.
						if (EID > 0) {
							Intent mainIntent = new Intent(EventSelection.this, MainActivity.class);
							EventSelection.this.startActivity(mainIntent);
						}
					} finally {
						realm.close();
						Log.e("Constraints", "run: myEventsPopulated added");

					}

				}
			}

		});
	}


	/**
	 * Reads every row from db.getEvents(0) and maps its columns. Column 0 is the title, column 1
	 * fills start, end, date and info text, column 3 is the page id, column 7 the weekday, column
	 * 8 the API key and column 9 the image.
	 */
	private ArrayList<EventSearchResults> GetSearchResults() {

		ArrayList<EventSearchResults> results = new ArrayList<EventSearchResults>();

		EventSearchResults sr = new EventSearchResults();

		db = new DatabaseHelper(EventSelection.this,settings.getString("dataPath",""));
		db.openDataBase();
		checklist = db.getEvents(0);
		db.close();

		for (int j = 0; j < checklist.length; j++) {
			// parseInt throws on a non-numeric column 3, which stops the list from being built.
			sr.setPageID(Integer.parseInt(checklist[j][3]));
			sr.setEnd(checklist[j][1]);
			sr.setStart(checklist[j][1]);
			sr.setDate(checklist[j][1]);
			sr.setAppInfo(checklist[j][1]);
			sr.setWeekday(checklist[j][7]);
			sr.setTitle(checklist[j][0]);
			sr.setEventAPIKey(checklist[j][8]);
			sr.setImage(checklist[j][9]);

			results.add(sr);

			// A new object is created after each add, so each list element is distinct. Reusing sr
			// would leave every entry pointing at one object holding the last row.
			sr = new EventSearchResults();


		}
		return results;
	}


}
