/*
 * Keeps a single observable string, set once in the constructor; getText returns it typed as
 * LiveData, which has no public setter, and no method in this class updates it later.
 */
package lib.dem.conference2012.ui.MyAppointmentFragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MyAppointmentFragmentModel extends ViewModel {

    private MutableLiveData<String> mText;

    public MyAppointmentFragmentModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is home fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
