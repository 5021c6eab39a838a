/*
 * A ViewModel that keeps one string in a MutableLiveData, starting from a fixed text, and exposes
 * it only as read-only LiveData.
 */
package com.melrimex.allergan.ui.QAFragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class QAFragmentModel extends ViewModel {

    private MutableLiveData<String> mText;

    public QAFragmentModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is home fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
