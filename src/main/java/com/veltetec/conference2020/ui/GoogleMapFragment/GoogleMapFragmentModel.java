/*
 * A ViewModel holding one LiveData string, set to a fixed message at construction and exposed
 * read-only through getText.
 */
package com.veltetec.conference2020.ui.GoogleMapFragment;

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
