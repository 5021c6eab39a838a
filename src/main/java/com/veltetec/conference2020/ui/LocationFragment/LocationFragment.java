/*
 * Shows the floor-plan image for the location whose id arrives under the locationID argument.
 * onCreateView asks DatabaseHelper for the image file name and prefixes it with the dataPath
 * preference. It then loads that file into the TouchImageView. Any failure is logged, and the view
 * is still returned, without an image.
 */
package com.veltetec.conference2020.ui.LocationFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.veltetec.conference2020.R;
import com.veltetec.conference2020.helper.DatabaseHelper;
import com.veltetec.conference2020.helper.TouchImageView;

public class LocationFragment extends Fragment {

    private static final String parameterLocationID = "locationID";
    SharedPreferences settings;
    DisplayMetrics dm;
    private Integer locationID;

    /**
     * Creates the fragment without arguments, so locationID stays null unless the caller attaches
     * a bundle.
     */
    public static LocationFragment newInstance() {
        LocationFragment fragment = new LocationFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        if (getArguments() != null) {
            locationID = getArguments().getInt(parameterLocationID);
        }

        settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);

        View rootView = inflater.inflate(R.layout.fragment_location, container, false);
        TouchImageView img = (TouchImageView) rootView.findViewById(R.id.floorplanImage);

        DisplayMetrics dm = getResources().getDisplayMetrics();

        DatabaseHelper eventsDbHelper = null;
        try{
            // The helper path falls back to none, but the image path prefix falls back to an empty
            // string. The helper is closed in finally whether or not loading succeeded.
            eventsDbHelper = new DatabaseHelper(getContext(),  settings.getString("dataPath","none"));
            eventsDbHelper.openDataBase();

            img.setImageDrawable(BitmapDrawable.createFromPath(settings.getString("dataPath","")+eventsDbHelper.getLocationFileName(locationID)));


        }catch (Exception e){
            Log.e("LocationFragment", "Could not load floor plan", e);
        }finally{
            if (eventsDbHelper != null) {
                eventsDbHelper.close();
            }
        }


        return rootView;

    }

}
