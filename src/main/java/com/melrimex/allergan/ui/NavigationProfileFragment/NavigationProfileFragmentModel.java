/*
 * Holds one string in LiveData, set once in the constructor to the same text the notification
 * model uses, and exposes it read-only through getText.
 */
package com.melrimex.allergan.ui.NavigationProfileFragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NavigationProfileFragmentModel extends ViewModel {

    private MutableLiveData<String> mText;

    public NavigationProfileFragmentModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is notifications fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
