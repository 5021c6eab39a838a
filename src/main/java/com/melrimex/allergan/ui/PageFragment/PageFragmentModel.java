/*
 * A ViewModel that holds one text value in a MutableLiveData, set to a fixed string when it is
 * built, and hands it out read-only as LiveData.
 */
package com.melrimex.allergan.ui.PageFragment;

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
