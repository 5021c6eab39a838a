/*
 * Empty ViewModel for the chat screen; it holds no state and defines no methods.
 */
package lib.dem.conference2012.ui.ChatFragment;

import androidx.lifecycle.ViewModel;

public class ChatFragmentModel extends ViewModel {

}
