package com.veltetec.conference2020.ui.NavigationDocumentFragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NavigationDocumentFragmentModel extends ViewModel {

    private MutableLiveData<String> mText;

    public NavigationDocumentFragmentModel() {
        mText = new MutableLiveData<>();
        // Exposed only as read-only LiveData, so observers cannot replace this initial text.
        mText.setValue("This is notifications fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
