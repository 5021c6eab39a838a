/*
 * Holds one fixed placeholder string as LiveData, set at construction, so any observer of
 * getText() receives it as soon as it starts observing.
 */
package com.veltetec.conference2020.ui.UserFragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class UserFragmentModel extends ViewModel {

    private MutableLiveData<String> mText;

    public UserFragmentModel() {

        mText = new MutableLiveData<>();
        mText.setValue("This is user fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
