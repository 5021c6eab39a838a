/*
 * ViewModel exposing one read-only LiveData string, set to a fixed message when the model is
 * created.
 */
package lib.dem.conference2012.ui.NoteFragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NoteFragmentModel extends ViewModel {

    private MutableLiveData<String> mText;

    public NoteFragmentModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is home fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
