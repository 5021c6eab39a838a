/*
 * ViewModel that holds one LiveData string, set to fixed text when it is built and handed out
 * read-only through getText.
 */
package com.melrimex.allergan.ui.BCFragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BCFragmentModel extends ViewModel {

    private MutableLiveData<String> mText = new MutableLiveData<>();

    public BCFragmentModel() {
        mText.setValue("This is home fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
