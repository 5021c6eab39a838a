/*
 * Keeps one LiveData string set in the constructor and returned read-only by getText;
 * NavigationProfileFragment obtains an instance scoped to itself through ViewModelProviders.
 */
package lib.dem.conference2012.ui.NavigationProfileFragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NavigationProfileFragmentModel extends ViewModel {

    private MutableLiveData<String> mText;

    public NavigationProfileFragmentModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is notifications fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
