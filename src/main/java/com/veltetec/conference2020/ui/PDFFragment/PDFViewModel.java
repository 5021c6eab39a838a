/*
 * Declares an empty ViewModel with no fields or methods.
 */
package com.veltetec.conference2020.ui.PDFFragment;

import androidx.lifecycle.ViewModel;

public class PDFViewModel extends ViewModel {

}
