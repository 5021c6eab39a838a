/*
 * Builds a question form: onCreateView reads a header, body text and page number from the fragment
 * arguments and inflates the qa layout. It colors the header and text with the mainColor value
 * from the releaseInfo preferences, and can pre-fill the name field from the stored first and last
 * names. The send button's label also comes from those preferences.
 */
package com.melrimex.allergan.ui.QAFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.melrimex.allergan.R;

public class QAFragment extends Fragment {
    View rootView;
    DisplayMetrics dm;
    private String qaHeader;
    private String qaText;
    private Integer pageID;
    private QAFragmentModel homeViewModel;
    SharedPreferences settings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);

        if (getArguments() != null) {
            qaHeader = getArguments().getString("qaHeader");
            qaText = getArguments().getString("qaText");
            // Bundle.getInt returns 0 when pageID is absent, so pageID is null only when there are
            // no arguments at all.
            pageID = getArguments().getInt("pageID");
        }

        homeViewModel =
                ViewModelProviders.of(this).get(QAFragmentModel.class);
        rootView = inflater.inflate(R.layout.qa, container, false);

        TextView title = (TextView) rootView.findViewById(R.id.title);
        title.setText(qaHeader);
        // Falls back to the colorPrimary resource string when mainColor was never stored;
        // Color.parseColor throws IllegalArgumentException if the stored value is not a color
        // string.
        title.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        TextView subtitle = (TextView) rootView.findViewById(R.id.subtitle);
        subtitle.setText(qaText);
        subtitle.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

        EditText qaName = (EditText) rootView.findViewById(R.id.qaName);
        // The name is pre-filled only when qaText is non-empty; if neither name is stored, the
        // field gets a single space.
        if(qaText != null && qaText.length() > 0){
            qaName.setText(settings.getString("firstName", "")+" "+settings.getString("lastName", ""));
        }

        EditText questionField = (EditText) rootView.findViewById(R.id.questionField);

        Button logInBtn = (Button) rootView.findViewById(R.id.loginButton);
        // The label is looked up under the key Send, with the literal Send as the fallback.
        logInBtn.setText(settings.getString("Send", "Send"));
        // Clearing the transformation turns off the default all-caps display, so the label shows
        // exactly as stored.
        logInBtn.setTransformationMethod(null);
        logInBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return rootView;
    }
}
