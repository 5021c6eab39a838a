/*
 * Hosts a MapView, whose lifecycle has to be driven by hand. Each fragment callback forwards to
 * the matching MapView method: the map is created with the saved state in onCreateView, resumed
 * and paused with the fragment, and destroyed together with the view.
 */
package com.veltetec.conference2020.ui.GoogleMapFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.MapView;
import com.veltetec.conference2020.R;

/**
 * The screen of a "map" menu item: a Google map.
 */
public class GoogleMapFragment extends Fragment {

    private MapView mapView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_map, container, false);
        mapView = rootView.findViewById(R.id.map);
        // Passing the saved state lets the map restore its own state after the fragment is
        // recreated.
        mapView.onCreate(savedInstanceState);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        // The map pauses before the fragment does, which is the reverse of the order used in
        // onResume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        super.onDestroyView();
    }
}
