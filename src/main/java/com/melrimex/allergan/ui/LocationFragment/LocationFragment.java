/*
 * Fragment that shows the floor-plan image for one location in a zoomable image view. onCreateView
 * reads the location id from the fragment arguments and opens a database helper at the data path
 * stored in the "releaseInfo" preferences. It asks the helper for that location's file name and
 * loads the file, prefixed by the same data path, as a drawable. The helper is closed on both the
 * success and the failure path.
 */
package com.melrimex.allergan.ui.LocationFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melrimex.allergan.R;
import com.melrimex.allergan.helper.DatabaseHelper;
import com.melrimex.allergan.helper.TouchImageView;

public class LocationFragment extends Fragment {

    private static final String parameterLocationID = "locationID";

    SharedPreferences settings;
    /**
     * Stays null when the fragment has no arguments, as with newInstance, which sets none.
     */
    private Integer locationID;

    DisplayMetrics dm;


    public static LocationFragment newInstance() {
        LocationFragment fragment = new LocationFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (getArguments() != null) {
            // Bundle.getInt yields 0 when the key is absent.
            locationID = getArguments().getInt(parameterLocationID);
        }

        settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);

        View rootView = inflater.inflate(R.layout.fragment_location, container, false);

        TouchImageView floorplan =  (TouchImageView) rootView.findViewById(R.id.floorplanImage);

        getResources().getDisplayMetrics();

        // Any exception here is swallowed and the floorplan keeps no image; if an earlier step
        // throws, the helper is closed in the catch block.
        DatabaseHelper dbHelper = null;
        try {
            dbHelper = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));
            dbHelper.openDataBase();
            // No separator is added between the stored data path and the file name, so the stored
            // path has to end with one; createFromPath returns null for a file it cannot read,
            // which leaves the view without an image.
            Drawable d = BitmapDrawable.createFromPath(settings.getString("dataPath", "") + dbHelper.getLocationFileName(locationID));
            floorplan.setImageDrawable(d);
            dbHelper.close();
        }
        catch (Exception e){
            if (dbHelper != null) {
                dbHelper.close();
            }
        }

        return rootView;
    }


}
