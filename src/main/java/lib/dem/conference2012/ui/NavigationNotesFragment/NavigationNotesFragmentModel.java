/*
 * A ViewModel holding one LiveData string, set to a fixed message when it is constructed and
 * exposed as read-only LiveData through getText.
 */
package lib.dem.conference2012.ui.NavigationNotesFragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NavigationNotesFragmentModel extends ViewModel {

    private MutableLiveData<String> mText;

    public NavigationNotesFragmentModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is notifications fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
