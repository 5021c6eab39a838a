package lib.dem.conference2012.ui.LocationFragment;

import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import lib.dem.conference2012.R;
import lib.dem.conference2012.helper.DatabaseHelper;
import lib.dem.conference2012.helper.TouchImageView;

// Location Fragment
// Displays the location information in a page
public class LocationFragment extends Fragment {

    // Parameter id
    private static final String parameterLocationID = "locationID";

    // Location id
    private Integer locationID;

    // Shared Preferences
    SharedPreferences settings;

    // Display metrics
    DisplayMetrics dm;

    // Required constructor
    public LocationFragment(){}

    // Use factory method to create new instance of this fragment
    public static LocationFragment newInstance() {
        // No arguments are set here, so locationID stays null unless a caller adds a bundle.
        LocationFragment fragment = new LocationFragment();
        return fragment;
    }

    // On create view
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Location id passed as argument
        if (getArguments() != null) {
            // Without arguments locationID stays null and is passed to the lookup as is.
            locationID = getArguments().getInt(parameterLocationID);
        }

        // Context and Shared Preferences
        getContext();
        // Mode 0 is private mode; the appointment page reads the same "releaseInfo" file.
        settings = getActivity().getSharedPreferences("releaseInfo", 0);

        // Inflate view
        View rootView = inflater.inflate(R.layout.fragment_location, container, false);

        // Touch Image View
        final TouchImageView floorplan = rootView.findViewById(R.id.floorplanImage);

        // Display metrics
        getResources().getDisplayMetrics();

        /*
         ---------------------------------------
         Image and text
         ---------------------------------------
         */

        try
        {
            // SQLite
            final DatabaseHelper myDbHelper = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));
            // Any exception from here on is swallowed below, so the page still shows, just without
            // a floorplan.
            myDbHelper.openDataBase();

            // Get file name
            String file = myDbHelper.getLocationFileName(locationID);

            // Set location image
            Drawable locationImage = BitmapDrawable.createFromPath(settings.getString("dataPath", "") + file);
            floorplan.setImageDrawable(locationImage);
            myDbHelper.close();
        }
        catch(Exception e){ }

        // End
        return rootView;
    }
}
