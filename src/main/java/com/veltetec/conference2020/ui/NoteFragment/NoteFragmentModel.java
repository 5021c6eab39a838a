/*
 * A ViewModel that exposes one LiveData string, set to a fixed message when it is constructed and
 * returned by getText typed as LiveData.
 */
package com.veltetec.conference2020.ui.NoteFragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NoteFragmentModel extends ViewModel {

    private MutableLiveData<String> mText;

    public NoteFragmentModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is home fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
