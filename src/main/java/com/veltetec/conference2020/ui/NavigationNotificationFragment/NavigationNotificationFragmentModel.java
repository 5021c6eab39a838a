/*
 * Holds one LiveData string, set once in the constructor and exposed read-only through getText;
 * NavigationNotificationFragment obtains it through ViewModelProviders, scoped to that fragment.
 */
package com.veltetec.conference2020.ui.NavigationNotificationFragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NavigationNotificationFragmentModel extends ViewModel {

    private MutableLiveData<String> mText = new MutableLiveData<>();

    public NavigationNotificationFragmentModel() {
        mText.setValue("This is notifications fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }

}
