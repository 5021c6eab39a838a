/*
 * Holds a placeholder LiveData string that is set once at construction; getText exposes it to
 * observers as read-only LiveData.
 */
package lib.dem.conference2012.ui.NotificationFragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NotificationFragmentModel extends ViewModel {

    private MutableLiveData<String> mText;

    public NotificationFragmentModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is home fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
