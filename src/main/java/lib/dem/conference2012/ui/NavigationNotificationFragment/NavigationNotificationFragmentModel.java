/*
 * Keeps one LiveData string, set once in the constructor and returned read-only by getText;
 * NavigationNotificationFragment obtains an instance scoped to itself through ViewModelProviders.
 */
package lib.dem.conference2012.ui.NavigationNotificationFragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NavigationNotificationFragmentModel extends ViewModel {

    private MutableLiveData<String> mText;

    public NavigationNotificationFragmentModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is notifications fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
