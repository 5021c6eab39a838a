/*
 * A ViewModel that holds one LiveData string, set to a fixed message at construction; getText
 * returns it typed as LiveData rather than MutableLiveData.
 */
package com.veltetec.conference2020.ui.NavigationProfileFragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NavigationProfileGridFragmentModel extends ViewModel {

    private MutableLiveData<String> mText;

    public NavigationProfileGridFragmentModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is notifications fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
