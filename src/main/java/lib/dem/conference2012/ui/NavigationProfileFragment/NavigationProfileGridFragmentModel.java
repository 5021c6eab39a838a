/*
 * ViewModel holding one LiveData string, set to a fixed message in the constructor and handed out
 * read-only as LiveData through getText.
 */
package lib.dem.conference2012.ui.NavigationProfileFragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NavigationProfileGridFragmentModel extends ViewModel {

    private MutableLiveData<String> mText;

    public NavigationProfileGridFragmentModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is notifications fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
