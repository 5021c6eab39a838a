/*
 * Holds one observable text value, set to a fixed greeting when the view model is built and handed
 * out as LiveData so callers cannot change it.
 */
package com.veltetec.conference2020.ui.PageFragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class PageFragmentModel extends ViewModel {

    private MutableLiveData<String> mText;

    public PageFragmentModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is home fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
