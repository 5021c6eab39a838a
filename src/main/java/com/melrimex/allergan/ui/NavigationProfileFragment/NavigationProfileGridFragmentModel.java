/*
 * ViewModel exposing one constant string as read-only LiveData; the value is set once in the
 * constructor and nothing here changes it.
 */
package com.melrimex.allergan.ui.NavigationProfileFragment;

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
