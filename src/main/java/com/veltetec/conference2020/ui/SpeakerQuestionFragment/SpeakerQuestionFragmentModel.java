/*
 * Holds one observable text value, set to a fixed greeting when the view model is created and
 * returned through getText as LiveData, which callers cannot set.
 */
package com.veltetec.conference2020.ui.SpeakerQuestionFragment;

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
