/*
 * Holds one string in LiveData, set once when the ViewModel is created, and exposes it to
 * observers only as read-only LiveData through getText.
 */
package com.melrimex.allergan.ui.NavigationNotificationFragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NavigationNotificationFragmentModel extends ViewModel {

    private MutableLiveData<String> mText;

    public NavigationNotificationFragmentModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is notifications fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
