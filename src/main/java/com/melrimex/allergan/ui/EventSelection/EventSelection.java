/*
 * Lists events from the local database. When one is picked, it stores the event's id and API key
 * in preferences and opens MainActivity if Realm holds an event with that id. onCreate applies the
 * stored theme, sizes the logo, builds the rows with GetSearchResults and attaches an
 * EventAdapter, and the click handler does the rest. GetSearchResults maps the string columns of
 * each database row onto an EventSearchResults by index.
 */
package com.melrimex.allergan.ui.EventSelection;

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

import com.melrimex.allergan.MainActivity;
import com.melrimex.allergan.R;
import com.melrimex.allergan.helper.DatabaseHelper;
import com.melrimex.allergan.models.Realm.MyEventsRealm;

import io.realm.Realm;

import java.util.ArrayList;

public class EventSelection extends ListActivity {

	private DatabaseHelper db;
	private static String[][] checklist;
	ListView myList;
	String[] listContent, animationNames;
	Integer num;

	SharedPreferences settings;
	Boolean flag = false;

	@Override
	public void onCreate(final Bundle savedInstanceState) {

		settings = getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
		// The theme is set before super.onCreate so it applies to the inflated views. The
		// manifest theme stays when no "appTheme" is stored.
		if (settings.contains("appTheme")) setTheme(settings.getInt("appTheme", 0));

		super.onCreate(savedInstanceState);

		setContentView(R.layout.eventselection);


		final DisplayMetrics dm = getResources().getDisplayMetrics();

		ImageButton imgLogo = findViewById(R.id.logo);

		 // The logo fills the screen width, and its height keeps the aspect ratio and is then
		 // doubled. For example, a 540x100 drawable on a 1080 px wide screen gives a scale of 2
		 // and a height of 100*2*2 = 400.
		 float scale = (float) dm.widthPixels / imgLogo.getDrawable().getIntrinsicWidth();
		imgLogo.getLayoutParams().width = dm.widthPixels;
		imgLogo.getLayoutParams().height = (int) (imgLogo.getDrawable().getIntrinsicHeight() * scale * 2);

		imgLogo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


			}
		});

		final ArrayList<EventSearchResults> results = GetSearchResults();
		final ListView lv1 = findViewById(android.R.id.list);
		lv1.setAdapter(new EventAdapter(this, results));

		lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
									int arg2, long arg3) {

				EventSearchResults searchresults = (EventSearchResults) lv1
						.getItemAtPosition(arg2);

				// Rows with a page id of zero or below, including -1000 rows, do nothing when
				// clicked.
				if (searchresults.getPageID() > 0) {
					SharedPreferences.Editor editor = settings.edit();
					editor.putInt("eventID", searchresults.getPageID());
					editor.putString("eventAPIKey", searchresults.getEventAPIKey());
					// commit writes synchronously, so the stored id is in place before the query
					// and the new activity.
					editor.commit();

					// Look up the selected event in Realm and open the main screen if it exists.
					Realm mRealm = Realm.getDefaultInstance();

					try {
						mRealm.beginTransaction();
						// The lookup reads the eventID just saved, so the default of 1 is not
						// reached here.
						MyEventsRealm myEventsRealm = mRealm.where(MyEventsRealm.class)
								.equalTo("eventID",settings.getInt("eventID", 1))
								.findFirst();

						mRealm.commitTransaction();

						// MainActivity opens only when Realm has a matching event with a positive
						// id. Otherwise the click just closes Realm and logs.
						if (myEventsRealm != null && myEventsRealm.getEventID()>0) {
							Intent intent = new Intent(EventSelection.this, MainActivity.class);
							startActivity(intent);
						}

					} finally {
						// The finally block closes Realm even when the query throws.
						mRealm.close();

						Log.e("Constraints", "run: myEventsPopulated added");
					}
				}
			}});
	}

	private ArrayList<EventSearchResults> GetSearchResults()
	{
		int i;
		ArrayList<EventSearchResults> results = new ArrayList<>();

		// A fresh object is created after each add, so rows never share an instance.
		EventSearchResults sr = new EventSearchResults();
		db = new DatabaseHelper(this, settings.getString("dataPath",""));
		db.openDataBase();
		checklist = db.getEvents(0);
		db.close();

		for (i = 0; i < checklist.length; i++) {
			// Column 3 must hold an integer string; otherwise parseInt throws and onCreate fails.
			sr.setPageID(Integer.parseInt(checklist[i][3])); //id
			// Column 1 fills end, start, date and appInfo, and appInfo is what the adapter shows
			// as the description.
			sr.setEnd(checklist[i][1]);
			sr.setStart(checklist[i][1]);
			sr.setDate(checklist[i][1]);
			sr.setAppInfo(checklist[i][1]);
			sr.setWeekday(checklist[i][7]); //weekday
			sr.setTitle(checklist[i][0]);
			sr.setEventAPIKey(checklist[i][8]); //eventAPIKey
			sr.setImage(checklist[i][9]);
			results.add(sr);
			sr = new EventSearchResults();
		}

		return results;
	}






}
