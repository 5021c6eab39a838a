/*
 * Holds a fixed text string in LiveData, set once by the constructor and exposed read-only through
 * getText.
 */
package com.melrimex.allergan.ui.NavigationNotesFragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NavigationNotesFragmentModel extends ViewModel {

    @SuppressWarnings("CanBeFinal")
    private MutableLiveData<String> mText = new MutableLiveData<>();

    public NavigationNotesFragmentModel() {
        mText.setValue("This is notifications fragment");
    }

    /**
     * Returned as LiveData so callers can observe the value but not set it.
     */
    public LiveData<String> getText() {
        return mText;
    }
}
