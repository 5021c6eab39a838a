/*
 * An empty ViewModel with no state and a constructor that does nothing.
 */
package com.veltetec.conference2020.ui.LocationFragment;

import androidx.lifecycle.ViewModel;

public class LocationFragmentModel extends ViewModel {

    public LocationFragmentModel() {

    }
}
