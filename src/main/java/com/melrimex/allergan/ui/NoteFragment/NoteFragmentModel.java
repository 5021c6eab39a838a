/*
 * ViewModel holding one constant string as LiveData; it is set in the constructor and only exposed
 * read-only through getText.
 */
package com.melrimex.allergan.ui.NoteFragment;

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
