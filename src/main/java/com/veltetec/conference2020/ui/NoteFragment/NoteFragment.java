/*
 * Shows an editor for one note and saves its text to Realm when the button is pressed.
 * onCreateView reads the header, screen title, existing text, note id and reference id from the
 * arguments. It colors the two headers from the "releaseInfo" preferences and prefills the text
 * field. The click handler writes a MyNotesRealm record through insertOrUpdate, which replaces a
 * stored object with the same primary key or else adds a new one, tagged with the current event id
 * (default 1).
 */
package com.veltetec.conference2020.ui.NoteFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.veltetec.conference2020.R;
import com.veltetec.conference2020.models.Notes;
import com.veltetec.conference2020.models.Realm.MyNotesRealm;

import io.realm.Realm;

import java.util.ArrayList;

public class NoteFragment extends Fragment {

    private static final String parameterPageID = "pageID";

    private NoteFragmentModel homeViewModel;
    SharedPreferences settings;
    View rootView;
    DisplayMetrics dm;
    private String notesHeader, screenHeader, notesText;
    private Integer noteID, refID;

    private ArrayList<Notes> notesList = new ArrayList<>();

    public NoteFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);

        // A missing string key gives null, and a missing int key gives 0 from Bundle.getInt. With
        // no arguments at all, noteID and refID stay null.
        if (getArguments() != null) {

            notesHeader = getArguments().getString("notesHeader");
            screenHeader = getArguments().getString("screenHeader");
            notesText = getArguments().getString("notesText");
            noteID = getArguments().getInt("notesID");
            refID = getArguments().getInt("notesRefID");
        }

        homeViewModel = ViewModelProviders.of(this).get(NoteFragmentModel.class);
        rootView = inflater.inflate(R.layout.addnote, container, false);

        TextView mainHeader = (TextView) rootView.findViewById(R.id.title);
        mainHeader.setText(screenHeader);
        // The stored color text goes through Color.parseColor, with the primary color resource
        // read as a string as the fallback. parseColor throws IllegalArgumentException on text it
        // cannot parse.
        mainHeader.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));

        TextView subheader = (TextView) rootView.findViewById(R.id.subtitle);
        subheader.setText(notesHeader);
        subheader.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

        EditText messageTextField = (EditText) rootView.findViewById(R.id.notesFld);
        // Only non-empty stored text is copied in, so a new note leaves the field as the layout
        // defines it.
        if (notesText != null && notesText.length() > 0) {
            messageTextField.setText(notesText);
        }


        Button loginButton = (Button) rootView.findViewById(R.id.loginButton);
        // The label comes from the "Save" preference and falls back to Save. Clearing the
        // transformation method shows that text as written instead of transformed, for example
        // into all caps.
        loginButton.setText(settings.getString("Save", "Save"));
        loginButton.setTransformationMethod(null);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //save the note
                Realm realm = Realm.getDefaultInstance();

                try {
                    realm.beginTransaction();

                    // The text is read from the field at click time, so the user's edits are saved
                    // rather than the prefilled notesText. noteID and refID are passed exactly as
                    // they came from the arguments.
                    realm.insertOrUpdate(new MyNotesRealm(
                            noteID,
                            messageTextField.getText().toString(),
                            notesHeader,
                            settings.getInt("eventID", 1),
                            refID)
                    );

                    realm.commitTransaction();
                    // The toast appears only after the commit returns without throwing.
                    Toast.makeText(getContext(), " Note saved.", Toast.LENGTH_SHORT).show();

                } finally {
                    realm.close();
                    Log.e("Constraints", "run: my note prepopulated finished");
                }

            }
        });

        return rootView;
    }

}
