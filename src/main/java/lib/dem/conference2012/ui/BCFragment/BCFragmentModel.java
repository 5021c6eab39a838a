/*
 * Holds one LiveData string, set to a fixed text when built, and hands it out through getText as
 * read-only LiveData.
 */
package lib.dem.conference2012.ui.BCFragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BCFragmentModel extends ViewModel {

    private MutableLiveData<String> mText;

    public BCFragmentModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is home fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
