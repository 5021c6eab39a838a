/*
 * Empty ViewModel with no state or behavior of its own.
 */
package lib.dem.conference2012.ui.PDFFragment;

import androidx.lifecycle.ViewModel;

public class PDFViewModel extends ViewModel {

}
