/*
 * Lets the user create, edit or delete a personal agenda entry stored in Realm as a MyAgendaRealm
 * record. onCreateView styles the labels from shared preferences, loads any record stored under
 * the pageID argument into the form, and wires up the buttons. The select buttons go through
 * onClick, which opens date or time pickers; their listeners fill the labels and set the
 * dayPressed, startPressed and endPressed flags. saveAppointment needs all three flags and a
 * title, then builds timestamps from monthName and the time labels and writes the record. The
 * pickers share one Calendar, and monthName carries the chosen day in yyyy-MM-dd form from picking
 * to saving.
 */
package lib.dem.conference2012.ui.MyAppointmentFragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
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

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import lib.dem.conference2012.R;
import lib.dem.conference2012.models.Documents;
import lib.dem.conference2012.models.Page;
import lib.dem.conference2012.models.Realm.MyAgendaRealm;
import lib.dem.conference2012.models.User;

// New appointment fragment
// Displays the full appointment information in a page
public class MyAppointmentFragment extends Fragment implements View.OnClickListener {

    // Parameter id
    private static final String parameterPageID = "pageID";

    // Page id
    private Integer pageID;

    // Shared Preferences
    SharedPreferences settings;

    // Display metrics
    DisplayMetrics dm;

    // Fragment
    private MyAppointmentFragmentModel homeViewModel;

    // Root view
    View rootView;

    // Bundle
    Bundle extras;

    // lists
    private ArrayList<Page> pageList = new ArrayList<>();
    private ArrayList<Page> relatedContentList = new ArrayList<>();
    private ArrayList<User> relatedUserList = new ArrayList<>();
    private ArrayList<Documents> relatedDocumentList = new ArrayList<>();
    /**
     * These listeners are created in onCreateView and handed to the dialogs in onClick, so onClick
     * relies on onCreateView having run first; dialogpick fills the day, timepick the start time
     * and timepick_end the end time.
     */
    DatePickerDialog.OnDateSetListener dialogpick;
    TimePickerDialog.OnTimeSetListener timepick;
    TimePickerDialog.OnTimeSetListener timepick_end;

    // Interface
    TextView dateLBL = null;
    /**
     * These views are looked up in onCreateView; the date, start and end labels are also the
     * source that saveAppointment reads the chosen times back from.
     */
    TextView startLbL = null;
    TextView endLbL = null;
    EditText _title = null;
    EditText _location = null;
    EditText _notes = null;
    Button btn1;
    Button btn2;
    Button btn3;


    // Dates and times
    String Month = "00";
    /**
     * Zero-padded two-digit parts built by the picker listeners; Hour and Min are shared by both
     * time listeners, so they hold whichever time was picked last, while dtStart and dtEnd keep
     * each one as HH:mm.
     */
    String Day = "00";
    String Hour = "00";
    String Min = "00";
    String dtStart = "00:00";
    String dtEnd = "00:00";
    /**
     * One Calendar is shared by all three pickers: each listener writes the chosen values into it
     * and onClick opens every dialog at its current fields, so the end picker opens at the last
     * picked time, and picking a day resets the time to midnight through setTime.
     */
    Calendar cal = Calendar.getInstance();
    DateFormat dt = DateFormat.getDateTimeInstance();
    /**
     * monthName first holds the long label text, and once a day is chosen or an appointment is
     * loaded it holds the yyyy-MM-dd day that saveAppointment joins with the times, e.g.
     * 2012-03-05.
     */
    String weekday = null;
    String monthName = null;


    // Checks if day, start and end time have been set
    Boolean startPressed = false;
    /**
     * Set by the picker listeners or by loading a record, and cleared by save and delete;
     * saveAppointment refuses to write unless all three are true, and newAppointment decides
     * whether save draws a fresh id from preferences or reuses pageID.
     */
    Boolean endPressed = false;
    Boolean dayPressed = false;
    Boolean newAppointment = true;

    // On create view
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Shared Preferences and context
        getContext();
        // The same preferences file is read throughout for the colour, the button captions, the
        // myAppointment id counter and eventID.
        settings = getActivity().getSharedPreferences("releaseInfo", 0);

        // Page id passed as argument
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent; without any arguments pageID stays null.
            pageID = getArguments().getInt(parameterPageID);
        }

        this.homeViewModel =
                ViewModelProviders.of(this).get(MyAppointmentFragmentModel.class);

        // Inflate view
        rootView = inflater.inflate(R.layout.fragment_ownappointment, container, false);

        // Display metrics
        dm = getResources().getDisplayMetrics();

        /*
         ---------------------------------------
         Date, Start Time and End Time Labels
         ---------------------------------------
         */

        // Date Label
        dateLBL = rootView.findViewById(R.id.Date);
        // Text is 16sp, raised to 20 on screens wider than 1100 pixels; the same width test scales
        // every label below.
        dateLBL.setTextSize(16);
        if (dm.widthPixels>1100){ dateLBL.setTextSize(20); }
        // Colour comes from the mainColor preference, and the same lookup is repeated for each
        // label.
        dateLBL.setTextColor(Color.parseColor(settings.getString("mainColor", "#333")));

        // Start Label
        startLbL = rootView.findViewById(R.id.Start);
        startLbL.setTextSize(16);
        if (dm.widthPixels>1100){ startLbL.setTextSize(20); }
        startLbL.setTextColor(Color.parseColor(settings.getString("mainColor", "#333")));

        // End Label
        endLbL = rootView.findViewById(R.id.End);
        endLbL.setTextSize(16);
        if (dm.widthPixels>1100){ endLbL.setTextSize(20); }
        endLbL.setTextColor(Color.parseColor(settings.getString("mainColor", "#333")));

        // Free-text inputs; the title must be longer than two characters before save accepts the
        // form.
        _title = rootView.findViewById(R.id.TitleInput);
        _notes = rootView.findViewById(R.id.NotesInput);
        _location = rootView.findViewById(R.id.LocationInput);

        // The heading uses larger sizes, 24 or 30, than the field labels at 18 or 20.
        TextView appointmentLabel = rootView.findViewById(R.id.Appointment);
        appointmentLabel.setTextSize(24);
        if (dm.widthPixels>1100){ appointmentLabel.setTextSize(30); }
        appointmentLabel.setTextColor(Color.parseColor(settings.getString("mainColor", "#333")));

        TextView titleLabel = rootView.findViewById(R.id.TitleLabel);
        titleLabel.setTextSize(18);
        if (dm.widthPixels>1100){ titleLabel.setTextSize(20); }
        titleLabel.setTextColor(Color.parseColor(settings.getString("mainColor", "#333")));

        TextView notesLabel = rootView.findViewById(R.id.NotesLabel);
        notesLabel.setTextSize(18);
        if (dm.widthPixels>1100){ notesLabel.setTextSize(20); }
        notesLabel.setTextColor(Color.parseColor(settings.getString("mainColor", "#333")));

        TextView locationLabel = rootView.findViewById(R.id.LocationLabel);
        locationLabel.setTextSize(18);
        if (dm.widthPixels>1100){ locationLabel.setTextSize(20); }
        locationLabel.setTextColor(Color.parseColor(settings.getString("mainColor", "#333")));


        /*
         ---------------------------------------
         Database code
         ---------------------------------------
         */
        Realm realm = Realm.getDefaultInstance();
        // Loads the record stored under this pageID; when several match only the first is used,
        // and when none match the form stays empty as a new appointment.
        RealmResults<MyAgendaRealm> realmObjects = realm.where(MyAgendaRealm.class).equalTo("pageID", pageID).findAll();
        if(!realmObjects.isEmpty()) {

            // Stored timestamps use yyyy-MM-dd HH:mm:ss, the same shape saveAppointment writes, so
            // a saved entry reads back here; the other two formats produce the time labels and the
            // long date label.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
            SimpleDateFormat dateFormatTime = new SimpleDateFormat("HH:mm", Locale.UK);
            SimpleDateFormat dateFormatFull = new SimpleDateFormat("EEEE dd MMM yyyy", Locale.UK);

            String dateTxt = "";
            String startTxt = "";
            String endTxt = "";
            // If parsing fails, any text not yet filled stays an empty string, but the form is
            // still populated and marked complete.
            try {
                // Example: 2012-03-05 09:30:00 gives start label 09:30 and date label Monday 05
                // Mar 2012.
                Date date = dateFormat.parse(realmObjects.get(0).getSessionStartTimestamp());
                startTxt = dateFormatTime.format(date);
                dateTxt = dateFormatFull.format(date);
                // Day part used when the appointment is saved again
                monthName = new SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(date);
                Date dateEnd = dateFormat.parse(realmObjects.get(0).getEndtime());
                endTxt = dateFormatTime.format(dateEnd);
            } catch (ParseException e){
                e.printStackTrace();
            } catch (java.text.ParseException e) {
                e.printStackTrace();
            }

            dateLBL.setText(dateTxt);
            endLbL.setText(endTxt);
            startLbL.setText(startTxt);

            _notes.setText(realmObjects.get(0).getNotes());
            _location.setText(realmObjects.get(0).getLocation());
            _title.setText(realmObjects.get(0).getTitle());
            // Marking all three as set lets the user save edits without picking the date and times
            // again, and setting newAppointment to false keeps the existing pageID on save.
            startPressed = true; endPressed = true; dayPressed = true;
            newAppointment = false;
        }
        // Each getDefaultInstance is paired with a close; the loaded values have already been put
        // into the views before this point.
        realm.close();


        /*
         ---------------------------------------
         Buttons
         ---------------------------------------
         */

        // Button day
        btn1 = rootView.findViewById(R.id.btn1);
        // Buttons are sized from the screen width: on a 1080-pixel-wide screen each is 216 by 108
        // pixels.
        btn1.getLayoutParams().width = (int)(dm.widthPixels*0.2);
        btn1.getLayoutParams().height = (int)(dm.widthPixels*0.1);
        // Captions come from preferences keyed by their English word, falling back to that same
        // word.
        btn1.setText(settings.getString("Select", "Select"));

        // Button start
        btn2 = rootView.findViewById(R.id.btn2);
        btn2.getLayoutParams().width = (int)(dm.widthPixels*0.2);
        btn2.getLayoutParams().height = (int)(dm.widthPixels*0.1);
        btn2.setText(settings.getString("Select", "Select"));

        // Button end
        btn3 = rootView.findViewById(R.id.btn3);
        btn3.getLayoutParams().width = (int)(dm.widthPixels*0.2);
        btn3.getLayoutParams().height = (int)(dm.widthPixels*0.1);
        btn3.setText(settings.getString("Select", "Select"));

        // Onclick for select buttons
        btn1.setOnClickListener(this);
        // All three select buttons share this fragment's onClick, which tells them apart by view
        // id.
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);

        // Button save
        final Button button2 = rootView.findViewById(R.id.loginButton);
        button2.setText(settings.getString("Save", "Save"));
        // Clearing the transformation method shows the caption as stored, without any all-caps
        // styling from the theme.
        button2.setTransformationMethod(null);
        // Save goes through saveAppointment, which checks the form before writing anything.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAppointment();
            }
        });

        // Button delete
        final Button button5 = rootView.findViewById(R.id.deleteButton);
        button5.setText(settings.getString("Delete", "Delete"));
        button5.setTransformationMethod(null);
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete asks for confirmation first; only the positive button touches the
                // database.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Delete Note");
                builder.setIcon(R.drawable.icon);
                builder.setMessage("Are you sure you want to delete this note?");
                builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Deleting inside a transaction removes every record with this pageID; the
                        // form and flags are then cleared, so a later save needs the day and times
                        // to be picked again.
                        Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();
                        RealmResults<MyAgendaRealm> realmObjects = realm.where(MyAgendaRealm.class).equalTo("pageID", pageID).findAll();
                        realmObjects.deleteAllFromRealm();
                        realm.commitTransaction();
                        realm.close();
                        dateLBL.setText("");
                        endLbL.setText("");
                        startLbL.setText("");
                        _notes.setText("");
                        _location.setText("");
                        _title.setText("");
                        startPressed = false; endPressed = false; dayPressed = false;

                        Toast.makeText(getContext(), "Delete successful",
                                Toast.LENGTH_LONG).show();
                    }
                });
                // Cancel only dismisses the dialog.
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) { }
                });
                builder.show();
            }
        });

        /*
         ---------------------------------------
         Dialog boxes for selecting the
         date, start and end times
         ---------------------------------------
         */

        dialogpick = new DatePickerDialog.OnDateSetListener() {

            private void updateText() {
            }

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.UK);

                // The chosen date is written to cal so the next date picker opens on it.
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, monthOfYear);
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // monthOfYear is zero-based, so one is added; e.g. March arrives as 2 and becomes
                // 03, and day 5 becomes 05.
                if (monthOfYear < 10) {
                    Month = "0" + Integer.toString(monthOfYear + 1);
                } else {
                    Month = Integer.toString(monthOfYear + 1);
                }
                if (dayOfMonth < 10) {
                    Day = "0" + Integer.toString(dayOfMonth);
                } else {
                    Day = Integer.toString(dayOfMonth);
                }
                // dateTxt has the form dd MM yyyy, e.g. 05 03 2012.
                String dateTxt = (Day + " " + Month + " " + Integer.toString(year));
                try {
                    Date date = dateFormat.parse(dateTxt);
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat dateFormatFull = new SimpleDateFormat("EEEE dd MMM yyyy", Locale.UK);
                SimpleDateFormat dateFormatTime = new SimpleDateFormat("dd MM yyyy", Locale.UK);
                // Parsing dateTxt back gives a Date at midnight, used for the long label, e.g.
                // Monday 05 Mar 2012; setTime therefore also resets cal's hour and minute to zero.
                try {
                    Date date = dateFormatTime.parse(dateTxt);
                    monthName = dateFormatFull.format(date);
                    cal.setTime(date);
                    weekday = new SimpleDateFormat("EEEE").format(date).toString();

                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
                // The label shows the long form; monthName is then overwritten below with the
                // yyyy-MM-dd form that saveAppointment needs, e.g. 2012-03-05, and dayPressed
                // records that a day was chosen.
                dateLBL.setText(monthName.toString());

                SimpleDateFormat dateSimpleFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
                try {
                    Date date = dateFormatTime.parse(dateTxt);
                    monthName = dateSimpleFormat.format(date);
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }

                dayPressed = true;
            }
        };
        timepick = new TimePickerDialog.OnTimeSetListener() {
            private void updateText() { }

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.UK);

                // The start time is stored in cal so the next time picker, whether start or end,
                // opens on it.
                cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
                cal.set(Calendar.MINUTE, minute);


                // Hour and minute are zero-padded, so 9:05 becomes 09:05, the HH:mm shape to which
                // saveAppointment appends seconds.
                if (hourOfDay < 10) {
                    Hour = "0" + Integer.toString(hourOfDay);
                } else {
                    Hour = Integer.toString(hourOfDay);
                }
                if (minute < 10) {
                    Min = "0" + Integer.toString(minute);
                } else {
                    Min = Integer.toString(minute);
                }
                dtStart = Hour + ":" + Min;

                try {
                    Date date = dateFormat.parse(dtStart);

                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
                // saveAppointment reads this label rather than dtStart, so a time loaded from the
                // database stays in use until it is replaced.
                startLbL.setText(dtStart);
                startPressed = true;
            }
        };
        // Same steps as the start listener, but the result goes to dtEnd, the end label and
        // endPressed.
        timepick_end = new TimePickerDialog.OnTimeSetListener() {
            private void updateText() { }
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.UK);

                cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
                cal.set(Calendar.MINUTE, minute);

                if (hourOfDay < 10) {
                    Hour = "0" + Integer.toString(hourOfDay);
                } else {
                    Hour = Integer.toString(hourOfDay);
                }
                if (minute < 10) {
                    Min = "0" + Integer.toString(minute);
                } else {
                    Min = Integer.toString(minute);
                }
                dtEnd = Hour + ":" + Min;

                try {
                    Date date = dateFormat.parse(dtEnd);

                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
                endLbL.setText(dtEnd);
                endPressed = true;
            }
        };

        /*
         ---------------------------------------
         End
         ---------------------------------------
         */

        return rootView;
    }

    /**
     * Writes the form as a MyAgendaRealm record when the day, both times and a title of at least
     * three characters are present; otherwise it shows a toast and writes nothing. New
     * appointments get an id from a counter in preferences, and loaded ones reuse pageID.
     * Afterwards the form and flags are cleared.
     */
    public void saveAppointment(){

        if (endPressed && dayPressed && startPressed && _title.getText().length()>2){
            Realm realm = Realm.getDefaultInstance();
            // The write runs in a transaction that is opened before the id is chosen and committed
            // after the insert.
            realm.beginTransaction();
            int newPageID;
            if (newAppointment){
                // Create new note
                // Get new pageID
                newPageID = settings.getInt("myAppointment", 0);
                newPageID = newPageID - 1; // This is just a way of giving each new note a unique id
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt("myAppointment", newPageID);
                editor.commit();
            } else {
                newPageID = pageID;
            }

            // monthName holds the day as yyyy-MM-dd, so e.g. 2012-03-05 with a 09:30 label gives
            // 2012-03-05 09:30:00, matching the format parsed when the record is loaded.
            String startTxt = monthName + " " + startLbL.getText().toString() + ":00";
            String endTxt = monthName + " " + endLbL.getText().toString() + ":00";
            // insertOrUpdate writes the record under newPageID, which for a loaded appointment is
            // the id it was read with; eventID comes from preferences and defaults to 1.
            realm.insertOrUpdate(new MyAgendaRealm(newPageID, 2, dateLBL.getText().toString(), startTxt, "",
                    settings.getInt("eventID", 1), _location.getText().toString(), endTxt, _notes.getText().toString(),
                    _title.getText().toString()));
            realm.commitTransaction();


            // Because the form and flags are cleared here, a further save needs a new day and new
            // times.
            dateLBL.setText("");
            endLbL.setText("");
            startLbL.setText("");
            _notes.setText("");
            _location.setText("");
            _title.setText("");
            startPressed = false; endPressed = false; dayPressed = false;
            realm.close();

            Toast.makeText(getContext(), "Save successful",
                    Toast.LENGTH_LONG).show();

        }else{
            Toast.makeText(getContext(), "Please enter at least title, day, start and end time before saving",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the picker that matches the button, starting from cal's current values; false puts the
     * time dialogs in 12-hour mode, although the labels are always written as 24-hour HH:mm.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn1) {
            new DatePickerDialog(getContext(), dialogpick, cal
                    .get(Calendar.YEAR), cal.get(Calendar.MONTH), cal
                    .get(Calendar.DAY_OF_MONTH)).show();
        } else if (v.getId() == R.id.btn2) {
            new TimePickerDialog(getContext(), timepick, cal
                    .get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE),
                    false).show();

        } else if (v.getId() == R.id.btn3) {
            new TimePickerDialog(getContext(), timepick_end, cal
                    .get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE),
                    false).show();
        }
    }
}
