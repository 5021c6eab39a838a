/*
 * Holds one observable text value, set to a fixed greeting at construction and exposed as LiveData
 * so observers can read but not set it.
 */
package com.veltetec.conference2020.ui.QAFragment;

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
