/*
 * Declares a ViewModel with no fields or methods of its own.
 */
package com.melrimex.allergan.ui.ChatFragment;

import androidx.lifecycle.ViewModel;

public class ChatFragmentModel extends ViewModel {
}
