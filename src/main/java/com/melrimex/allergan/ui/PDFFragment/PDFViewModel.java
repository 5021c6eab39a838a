/*
 * Empty ViewModel with no state or behavior of its own.
 */
package com.melrimex.allergan.ui.PDFFragment;

import androidx.lifecycle.ViewModel;

public class PDFViewModel extends ViewModel {
}
