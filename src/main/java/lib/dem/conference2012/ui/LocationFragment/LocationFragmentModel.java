/*
 * An empty ViewModel with no state or methods of its own.
 */
package lib.dem.conference2012.ui.LocationFragment;

import androidx.lifecycle.ViewModel;

public class LocationFragmentModel extends ViewModel {
}
