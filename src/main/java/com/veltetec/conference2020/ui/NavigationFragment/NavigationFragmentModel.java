/*
 * Keeps a fixed placeholder title in LiveData, assigned in the constructor and exposed read-only
 * through getText for the fragment to observe.
 */
package com.veltetec.conference2020.ui.NavigationFragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NavigationFragmentModel extends ViewModel {
    private MutableLiveData<String> mTitle;

    public NavigationFragmentModel() {
        mTitle = new MutableLiveData<>();
        mTitle.setValue("This is dashboard fragment");
    }

    public LiveData<String> getText() {
        return mTitle;
    }
}
