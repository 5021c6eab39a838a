/*
 * View model holding one observable text value, initialised to a fixed message in the constructor
 * and exposed read-only as LiveData through getText.
 */
package com.melrimex.allergan.ui.NavigationChatFragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NavigationChatFragmentModel extends ViewModel {

    private MutableLiveData<String> mText;

    public NavigationChatFragmentModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is notifications fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
