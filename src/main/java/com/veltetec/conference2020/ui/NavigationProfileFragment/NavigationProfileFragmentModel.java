/*
 * Holds one LiveData string, set once in the constructor and exposed read-only through getText;
 * NavigationProfileFragment obtains it through ViewModelProviders, scoped to that fragment.
 */
package com.veltetec.conference2020.ui.NavigationProfileFragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NavigationProfileFragmentModel extends ViewModel {

    private MutableLiveData<String> mText = new MutableLiveData<>();

    public NavigationProfileFragmentModel() {
        mText.setValue("This is notifications fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }

}
