/*
 * Empty view model for the location screen; it holds no state.
 */
package com.melrimex.allergan.ui.LocationFragment;

import androidx.lifecycle.ViewModel;

public class LocationFragmentModel extends ViewModel {
}
