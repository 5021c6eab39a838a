/*
 * Declares a ViewModel subclass with no fields or methods of its own.
 */
package com.veltetec.conference2020.ui.ChatFragment;

import androidx.lifecycle.ViewModel;

public class ChatFragmentModel extends ViewModel {

}
