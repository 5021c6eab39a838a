/*
 * ViewModel that holds one LiveData string, set to fixed text in its constructor and exposed
 * read-only through getText.
 */
package com.melrimex.allergan.ui.BCFragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NavigationBCFragmentModel extends ViewModel {

    private MutableLiveData<String> mText = new MutableLiveData<>();

    public NavigationBCFragmentModel() {
        mText.setValue("This is notifications fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
