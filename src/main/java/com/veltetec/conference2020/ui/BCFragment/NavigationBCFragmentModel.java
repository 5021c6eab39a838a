/*
 * ViewModel that stores one LiveData string with fixed text set when it is created; getText
 * exposes it as read-only LiveData.
 */
package com.veltetec.conference2020.ui.BCFragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NavigationBCFragmentModel extends ViewModel {

    private MutableLiveData<String> mText;

    public NavigationBCFragmentModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is notifications fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
