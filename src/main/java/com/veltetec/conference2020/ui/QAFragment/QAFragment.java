/*
 * Builds a question entry screen from fragment arguments and stored preferences. onCreateView
 * reads the header, body text and page number from the arguments, gets the view model, inflates
 * the layout, and fills the title and subtitle in the stored main colour. When body text is
 * present, the name field is prefilled from the stored first and last names. The button label
 * comes from preferences, with a default.
 */
package com.veltetec.conference2020.ui.QAFragment;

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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.veltetec.conference2020.R;

public class QAFragment extends Fragment {

    private QAFragmentModel homeViewModel;
    DisplayMetrics dm;
    View rootView;
    private Integer pageID;
    private String qaHeader;
    private String qaText;
    SharedPreferences settings;



    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        FragmentActivity context = getActivity();
        Context cntxt = getContext();
        // The "releaseInfo" preferences supply the colours, names and button label used below, and
        // they are read again each time the view is built.
        settings = context.getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);

        if (getArguments() != null) {
            qaHeader = getArguments().getString("qaHeader");
            qaText = getArguments().getString("qaText");
            pageID = getArguments().getInt("pageID");

        }
        homeViewModel =
                ViewModelProviders.of(this).get(QAFragmentModel.class);
        rootView = inflater.inflate(R.layout.qa,container, false);


        TextView title = rootView.findViewById(R.id.title);
        title.setText(qaHeader);
        // The stored mainColor wins and the primary colour resource is the fallback;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        title.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        TextView subtitle = rootView.findViewById(R.id.subtitle);
        subtitle.setText(qaText);
        subtitle.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        EditText editText = rootView.findViewById(R.id.qaName);
        if (qaText.length()>0) {
            // With neither name stored, the field shows a single space.
            editText.setText(settings.getString("firstName", "")+" "+ settings.getString("lastName", ""));

        }

        EditText question = rootView.findViewById(R.id.questionField);
        Button submitButton = rootView.findViewById(R.id.loginButton);
        submitButton.setText(settings.getString("Send","Send"));
        // With no transformation method, the label is shown exactly as stored instead of through
        // the button's default text transform.
        submitButton.setTransformationMethod(null);

        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });

        return rootView;
    }


}
