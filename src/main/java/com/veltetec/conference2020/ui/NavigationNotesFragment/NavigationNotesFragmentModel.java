/*
 * Holds a single LiveData string, set to a fixed message at construction and exposed read-only
 * through getText.
 */
package com.veltetec.conference2020.ui.NavigationNotesFragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NavigationNotesFragmentModel extends ViewModel {

    private MutableLiveData<String> mText;

    public NavigationNotesFragmentModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is notifications fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
