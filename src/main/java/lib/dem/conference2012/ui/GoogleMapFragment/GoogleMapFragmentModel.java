/*
 * Holds one LiveData string, set to a fixed message in the constructor, which a view can observe
 * through getText; nothing in this class changes it afterwards.
 */
package lib.dem.conference2012.ui.GoogleMapFragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class GoogleMapFragmentModel extends ViewModel {

    private MutableLiveData<String> mText;

    public GoogleMapFragmentModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is home fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
