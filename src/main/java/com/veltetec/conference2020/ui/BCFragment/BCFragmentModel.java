/*
 * ViewModel that holds a single LiveData string set to fixed text at construction and exposes it
 * read-only through getText.
 */
package com.veltetec.conference2020.ui.BCFragment;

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
