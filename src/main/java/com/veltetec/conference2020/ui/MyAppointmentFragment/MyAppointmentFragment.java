/*
 * Provides a form for creating, editing and deleting a personal agenda entry, stored in Realm as
 * MyAgendaRealm and looked up by the pageID argument. onCreateView styles the labels from shared
 * preferences, preloads any stored entry, and wires three picker buttons plus Save and Delete. The
 * date and time picker listeners share one Calendar. They write into the labels, into the
 * yyyy-MM-dd day string kept in monthName, and into the three pressed flags. saveAppointment
 * combines these into yyyy-MM-dd HH:mm:ss timestamps, the same format the loader parses. A new
 * entry takes its id from a decrementing preference counter, while a loaded one is written back
 * under pageID.
 */
package com.veltetec.conference2020.ui.MyAppointmentFragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ParseException;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.veltetec.conference2020.R;
import com.veltetec.conference2020.models.Documents;
import com.veltetec.conference2020.models.Page;
import com.veltetec.conference2020.models.Realm.MyAgendaRealm;
import com.veltetec.conference2020.models.User;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The fragment itself is the click listener for the three picker buttons, while Save and Delete
 * use their own anonymous listeners.
 */
public class MyAppointmentFragment extends Fragment implements View.OnClickListener {

    /**
     * Argument key read in onCreateView; the int stored under it selects the Realm entry to
     * preload and becomes the saved id when an existing entry is saved again.
     */
    private static final String parameterPageID = "pageID";

    private MyAppointmentFragmentModel homeViewModel;

    SharedPreferences settings;
    DisplayMetrics dm;
    View rootView;
    private Integer pageID;

    private ArrayList<Page> pageList = new ArrayList<>();
    private ArrayList<Page> relatedContentList = new ArrayList<>();
    private ArrayList<User> relatedUserList = new ArrayList<>();
    private ArrayList<Documents> relatedDocumentList = new ArrayList<>();

    Button btn1;
    Button btn2;
    Button btn3;

    TextView dateLBL = null;
    TextView startLbL = null;
    TextView endLbL = null;

    EditText _title = null;
    EditText _location = null;
    EditText _notes = null;

    /**
     * These listeners are assigned at the end of onCreateView and are read only by onClick when a
     * picker dialog is opened.
     */
    DatePickerDialog.OnDateSetListener dialogpick;
    TimePickerDialog.OnTimeSetListener timepick;
    TimePickerDialog.OnTimeSetListener timepick_end;

    /**
     * Scratch strings shared by the picker listeners. Both time listeners reuse Hour and Min, so
     * each one rebuilds its own dtStart or dtEnd from them right away.
     */
    String Month = "00";
    String Day = "00";
    String Hour = "00";
    String Min = "00";
    String dtStart = "00:00";
    String dtEnd = "00:00";

    /**
     * Holds the last picked date and time, starting at the current moment. onClick seeds every
     * dialog from it, so each picker opens at the previous choice.
     */
    Calendar cal = Calendar.getInstance();
    DateFormat dt = DateFormat.getDateTimeInstance();
    String weekday = null;
    String monthName = null;

    /**
     * Saving needs all three flags true. Loading an existing entry whose timestamps parse sets them all.
     */
    Boolean startPressed = false;
    Boolean endPressed =false;
    Boolean dayPressed = false;
    /**
     * Cleared once a stored entry is found for pageID. It decides whether saveAppointment takes a
     * fresh id from preferences or reuses pageID.
     */
    Boolean newAppointment = true;

    Bundle extras;


    /**
     * Preferences and arguments are read first, because the label colours come from settings and
     * the Realm query below filters on pageID.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);

        if (getArguments() != null) {
            pageID = getArguments().getInt(parameterPageID);

        }

        homeViewModel =
                ViewModelProviders.of(this).get(MyAppointmentFragmentModel.class);
        rootView = inflater.inflate(R.layout.fragment_ownappointment, container, false);

        dm = getResources().getDisplayMetrics();

        // set views
        dateLBL = (TextView) rootView.findViewById(R.id.Date);
        dateLBL.setTextSize(16);
        // Screens wider than 1100 pixels get the larger text size. The same pair pattern repeats
        // for every label below: 16/20 for the date and time labels, 24/30 for the heading and
        // 18/20 for the input captions.
        if (dm.widthPixels > 1100) {
            dateLBL.setTextSize(20);
        }
        // Color.parseColor throws IllegalArgumentException if the mainColor preference is not a
        // valid colour string, which would abort view creation.
        dateLBL.setTextColor(Color.parseColor(settings.getString("mainColor", "#333333")));

        startLbL = (TextView) rootView.findViewById(R.id.Start);
        startLbL.setTextSize(16);
        if (dm.widthPixels > 1100) {
            startLbL.setTextSize(20);
        }
        startLbL.setTextColor(Color.parseColor(settings.getString("mainColor", "#333333")));

        endLbL = (TextView) rootView.findViewById(R.id.End);
        endLbL.setTextSize(16);
        if (dm.widthPixels > 1100) {
            endLbL.setTextSize(20);
        }
        endLbL.setTextColor(Color.parseColor(settings.getString("mainColor", "#333333")));

        _title = (EditText) rootView.findViewById(R.id.TitleInput);
        _notes = (EditText) rootView.findViewById(R.id.NotesInput);
        _location = (EditText) rootView.findViewById(R.id.LocationInput);

        TextView title = (TextView) rootView.findViewById(R.id.Appointment);
        title.setTextSize(24);
        if (dm.widthPixels > 1100) {
            title.setTextSize(30);
        }
        title.setTextColor(Color.parseColor(settings.getString("mainColor", "#333333")));

        TextView titleLBL = (TextView) rootView.findViewById(R.id.TitleLabel);
        titleLBL.setTextSize(18);
        if (dm.widthPixels > 1100) {
            titleLBL.setTextSize(20);
        }
        titleLBL.setTextColor(Color.parseColor(settings.getString("mainColor", "#333333")));

        TextView notesLBL = (TextView) rootView.findViewById(R.id.NotesLabel);
        notesLBL.setTextSize(18);
        if (dm.widthPixels > 1100) {
            notesLBL.setTextSize(20);
        }
        notesLBL.setTextColor(Color.parseColor(settings.getString("mainColor", "#333333")));

        TextView locationLBL = (TextView) rootView.findViewById(R.id.LocationLabel);
        locationLBL.setTextSize(18);
        if (dm.widthPixels > 1100) {
            locationLBL.setTextSize(20);
        }
        locationLBL.setTextColor(Color.parseColor(settings.getString("mainColor", "#333333")));

        //Check if note already exists in the DB
        Realm realm = Realm.getDefaultInstance();
        // Only the first match is used below. With no match, the form stays empty and
        // newAppointment stays true.
        RealmResults<MyAgendaRealm> realmAgenda = realm.where(MyAgendaRealm.class).equalTo("pageID", pageID).findAll();

        if(!realmAgenda.isEmpty()){


            // Stored timestamps use yyyy-MM-dd HH:mm:ss. They are split into an HH:mm string for
            // the start and end labels and a long day label such as Thursday 05 Mar 2020.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
            SimpleDateFormat stime = new SimpleDateFormat("HH:mm",Locale.UK);
            SimpleDateFormat sdate = new SimpleDateFormat("EEEE dd MMM yyyy",Locale.UK);
            Date dateSQL = null;

            String startTimes = "";
            String endTimes = "";
            String dates = "";

            try {
                dateSQL = sdf.parse(realmAgenda.get(0).getSessionStartTimestamp());
                startTimes = stime.format(dateSQL);
                dates = sdate.format(dateSQL);
                // Keeps the day as yyyy-MM-dd, so saving without re-picking a date still builds
                // valid timestamps; for example, 2020-03-05 09:30:00 yields 2020-03-05.
                monthName = new SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(dateSQL);
                endTimes = stime.format(sdf.parse(realmAgenda.get(0).getEndtime()));
                // If the end timestamp fails to parse, the start and day strings are already built
                // and still shown, but the flags stay false, so saving demands fresh picks.
                startPressed =true;
                endPressed  =true;
                dayPressed  = true;

            } catch (ParseException e) {
                e.printStackTrace();
            } catch (java.text.ParseException e) {
                e.printStackTrace();
            }

            dateLBL.setText(dates);
            endLbL.setText(endTimes);
            startLbL.setText(startTimes);
            _notes.setText(realmAgenda.get(0).getNotes());
            _location.setText(realmAgenda.get(0).getLocation());
            _title.setText(realmAgenda.get(0).getTitle());
            // Set even when parsing failed, so the next save still writes under pageID instead of
            // drawing a new id.
            newAppointment =  false;
        }
        realm.close();

        // buttons
        btn1 = (Button) rootView.findViewById(R.id.btn1);
        // Picker buttons are sized from the screen width, 20% wide and 10% high; for example, 1080
        // px gives 216 by 108 px. Their captions come from preferences keyed by the English word,
        // with that word as the fallback.
        btn1.getLayoutParams().width = (int) (dm.widthPixels * .20);
        btn1.getLayoutParams().height = (int) (dm.widthPixels * .10);
        btn1.setText(settings.getString("Select","Select"));


        btn2 = (Button) rootView.findViewById(R.id.btn2);
        btn2.getLayoutParams().width = (int) (dm.widthPixels * .20);
        btn2.getLayoutParams().height = (int) (dm.widthPixels * .10);
        btn2.setText(settings.getString("Select","Select"));


        btn3 = (Button) rootView.findViewById(R.id.btn3);
        btn3.getLayoutParams().width = (int) (dm.widthPixels * .20);
        btn3.getLayoutParams().height = (int) (dm.widthPixels * .10);
        btn3.setText(settings.getString("Select","Select"));

        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);

        Button loginButton = (Button)rootView.findViewById(R.id.loginButton);
        loginButton.setText(settings.getString("Save", "Save"));
        // Removing the transformation method stops the button from rendering its caption in all
        // caps.
        loginButton.setTransformationMethod(null);
        loginButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveAppointment();
                    }
                }
        );

        Button deleteButton = (Button)rootView.findViewById(R.id.deleteButton);
        deleteButton.setText(settings.getString("Delete", "Delete"));
        deleteButton.setTransformationMethod(null);
        deleteButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Deletion runs only from the dialog's positive button; Cancel just
                        // dismisses the dialog.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("Delete Note");
                        builder.setIcon(R.drawable.icon);
                        builder.setMessage("Are you sure you want to delete this note?");
                        builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {

                                Realm realm = Realm.getDefaultInstance();
                                realm.beginTransaction();
                                // Removes every entry with this pageID inside one transaction,
                                // closes the instance, then blanks every label and input.
                                realm.where(MyAgendaRealm.class).equalTo("pageID", pageID).findAll().deleteAllFromRealm();
                                realm.commitTransaction();
                                realm.close();
                                dateLBL.setText("");
                                endLbL.setText("");
                                startLbL.setText("");
                                _notes.setText("");
                                _location.setText("");
                                _title.setText("");

                                Toast.makeText(getContext(), "Delete successful", Toast.LENGTH_LONG).show();
                            }
                        });

                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });

                        builder.show();


                    }
                }
        );

        //Handles the date picked in the date dialog
        dialogpick = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // cal takes the picked date, while its time of day stays from any earlier time
                // pick until the setTime call below.
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, monthOfYear);
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.UK);


                if (monthOfYear < 10) {
                    int i = monthOfYear + 1;
                    Month = "0" + Integer.toString(i);
                } else {
                    Month = Integer.toString(monthOfYear + 1);
                }

                // The day is zero-padded to two digits, so 5 becomes 05.
                if (dayOfMonth < 10) {
                    Day = "0" + Integer.toString(dayOfMonth);
                } else {
                    Day = Integer.toString(dayOfMonth);
                }
                // For 5 March 2020 this gives 05 03 2020, which sdf2 (dd MM yyyy) parses back into
                // a Date below.
                String dateSelected = Day + " " + Month + " " + Integer.toString(year);

                try {
                    sdf.parse(dateSelected);
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }

                sdf = new SimpleDateFormat("EEEE dd MMM yyyy",Locale.UK);
                SimpleDateFormat sdf2 = new SimpleDateFormat("dd MM yyyy",Locale.UK);
                Date sdate;
                try {
                    sdate = sdf2.parse(dateSelected);
                    monthName = sdf.format(sdate);
                    // The parsed Date is midnight of the picked day. Setting cal from it resets
                    // any hour and minute chosen earlier, so the time pickers then open at 00:00.
                    cal.setTime(sdate);
                    weekday = new SimpleDateFormat("EEEE").format(sdate).toString();
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }

                dateLBL.setText(monthName.toString());

                //need to reformat for calender
                sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.UK);
                // Replaces the display string in monthName with yyyy-MM-dd, for example
                // 2020-03-05, the form that saveAppointment prefixes to both times.
                try {
                    sdate = sdf2.parse(dateSelected);
                    monthName = sdf.format(sdate);
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }

                dayPressed = true;
            }


            private void updateText() {

            }
        };

        //Handles the start time picked in the time dialog
        timepick = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int min) {
                // Moves only the time of cal, so the next picker of either kind opens at this
                // value.
                cal.set(Calendar.HOUR_OF_DAY, hour);
                cal.set(Calendar.MINUTE, min);

                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.UK);

                // Both parts are zero-padded so dtStart always has the HH:mm shape; for example, 9
                // and 5 give 09:05.
                if (hour < 10) {
                    Hour = "0" + Integer.toString(hour);
                } else {
                    Hour = Integer.toString(hour);
                }

                if (min < 10) {
                    Min = "0" + Integer.toString(min);
                } else {
                    Min = Integer.toString(min);
                }

                dtStart = Hour + ":" + Min;

                try {
                    sdf.parse(dtStart);
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }

                // saveAppointment reads the label, not dtStart, so a loaded entry keeps its stored
                // start time until a new pick overwrites it.
                startLbL.setText(dtStart);
                startPressed = true;
            }

            private void updateText() {
            }
        };

        //Handles the end time picked in the time dialog
        timepick_end = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int min) {
                // Shares cal with the start picker, so after choosing an end time, reopening the
                // start picker shows that end time.
                cal.set(Calendar.HOUR_OF_DAY, hour);
                cal.set(Calendar.MINUTE, min);

                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.UK);

                if (hour < 10) {
                    Hour = "0" + Integer.toString(hour);
                } else {
                    Hour = Integer.toString(hour);
                }

                if (min < 10) {
                    Min = "0" + Integer.toString(min);
                } else {
                    Min = Integer.toString(min);
                }

                // Padded the same way as the start time; for example, 17 and 0 give 17:00.
                dtEnd = Hour + ":" + Min;

                try {
                    sdf.parse(dtEnd);
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
                endLbL.setText(dtEnd);
                endPressed = true;
            }

            private void updateText() {
            }


        };

        return rootView;
    }

    public void saveAppointment() {
        //lets save to local database
        int saveID;

        // Requires all three picks and a title of at least three characters; a two-character title
        // is refused with the toast below.
        if(endPressed && dayPressed && startPressed && _title.getText().length() > 2) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();

            // New entries draw ids from the myAppointment preference counter, which starts at 0
            // and counts down: the first save gets -1, the next -2. commit writes the new value
            // synchronously before the id is used.
            if (newAppointment) {
                saveID = settings.getInt("myAppointment", 0);
                saveID = saveID - 1;
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt("myAppointment", saveID);
                editor.commit();
            } else {
                // A loaded entry is written with the same id it was loaded under.
                saveID = pageID;
            }

            // Joins the yyyy-MM-dd day with the label's HH:mm and appends seconds; for example,
            // 2020-03-05 and 09:30 give 2020-03-05 09:30:00, the format onCreateView parses when
            // reloading.
            String StartTime = monthName + " " + startLbL.getText().toString() + ":00";
            String EndTime = monthName + " " + endLbL.getText().toString() + ":00";


            // The object also carries the long date label text and the eventID preference, which
            // defaults to 1.
            realm.insertOrUpdate(new MyAgendaRealm(saveID, 2, dateLBL.getText().toString(),
                    StartTime, "", settings.getInt("eventID", 1), _location.getText().toString(), EndTime,
                    _notes.getText().toString(), _title.getText().toString()));

            realm.commitTransaction();

            // Clearing the form and resetting the flags means a second save without new picks is
            // refused.
            dateLBL.setText("");
            endLbL.setText("");
            startLbL.setText("");
            _notes.setText("");
            _location.setText("");
            _title.setText("");
            startPressed = false;
            endPressed = false;
            dayPressed = false;
            realm.close();

            Toast.makeText(getContext(), "Save successful", Toast.LENGTH_LONG).show();
        }
        else{

            Toast.makeText(getContext(), "Please enter at least title, day, start and end time before saving", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Dispatches by view id among the three picker buttons. Each dialog opens at cal's current
     * values, and the time pickers show a 12-hour clock because the last argument is false.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == btn1.getId()) {
            new DatePickerDialog(getContext(), dialogpick, cal
                    .get(Calendar.YEAR), cal.get(Calendar.MONTH), cal
                    .get(Calendar.DAY_OF_MONTH)).show();
        } else if (v.getId() == btn2.getId()) {
            new TimePickerDialog(getContext(), timepick, cal
                    .get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), false).show();
        } else if (v.getId() == btn3.getId()) {
            new TimePickerDialog(getContext(), timepick_end, cal
                    .get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), false).show();
        }
    }
}
