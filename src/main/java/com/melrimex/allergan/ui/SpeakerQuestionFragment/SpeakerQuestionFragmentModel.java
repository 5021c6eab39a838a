/*
 * A ViewModel whose single text value lives in a MutableLiveData, set to a fixed string in the
 * constructor and returned to callers as LiveData.
 */
package com.melrimex.allergan.ui.SpeakerQuestionFragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SpeakerQuestionFragmentModel extends ViewModel {

    private MutableLiveData<String> mText;

    public SpeakerQuestionFragmentModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is home fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
