/*
 * View model holding one observable text value, set to a fixed message when it is constructed and
 * handed out read-only as LiveData by getText.
 */
package com.melrimex.allergan.ui.GoogleMapFragment;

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
