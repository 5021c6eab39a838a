/*
 * Holds one LiveData string for a view model; it is set to a fixed placeholder when the model is
 * created and exposed read-only through getText.
 */
package lib.dem.conference2012.ui.NavigationFragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NavigationFragmentModel extends ViewModel {

    private MutableLiveData<String> mTitle;

    public NavigationFragmentModel() {
        mTitle = new MutableLiveData<>();
        mTitle.setValue("This is dashboard fragment");
    }

    public LiveData<String> getText() {
        return mTitle;
    }
}
