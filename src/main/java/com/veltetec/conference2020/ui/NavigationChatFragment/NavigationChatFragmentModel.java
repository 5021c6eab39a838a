/*
 * Holds a fixed placeholder string in LiveData, set once in the constructor and exposed read-only
 * through getText for an observing fragment.
 */
package com.veltetec.conference2020.ui.NavigationChatFragment;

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
