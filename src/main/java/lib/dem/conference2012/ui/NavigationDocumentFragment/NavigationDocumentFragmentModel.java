/*
 * Holds one LiveData string for the document list screen; it is set to a fixed placeholder when
 * the model is created and exposed read-only through getText.
 */
package lib.dem.conference2012.ui.NavigationDocumentFragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NavigationDocumentFragmentModel extends ViewModel {

    private MutableLiveData<String> mText;

    public NavigationDocumentFragmentModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is notifications fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
