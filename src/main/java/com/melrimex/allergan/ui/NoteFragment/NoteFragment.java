/*
 * Lets the user edit one note's text and save it to the default Realm. The arguments supply the
 * headers, the initial text, the note id and a reference id. The settings supply the heading
 * color, the button label and the event id. On Save, a MyNotesRealm record is built from the
 * edited text and written with insertOrUpdate, which replaces any stored object that shares its
 * primary key.
 */
package com.melrimex.allergan.ui.NoteFragment;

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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.melrimex.allergan.R;
import com.melrimex.allergan.models.Notes;
import com.melrimex.allergan.models.Realm.MyNotesRealm;

import io.realm.Realm;

import java.util.ArrayList;

public class NoteFragment extends Fragment {

    private static final String parameterPageID = "pageID";
    private NoteFragmentModel homeViewModel;

    SharedPreferences settings;
    private String notesHeader, screenHeader, notesText;
    private Integer noteID, refID;
    View rootView;
    DisplayMetrics dm;

    private ArrayList<Notes> notesList = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Settings are read first because the heading colors and the button label depend on them.
        settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
        if (getArguments() != null) {
            notesHeader = getArguments().getString("notesHeader");
            screenHeader = getArguments().getString("screenHeader");
            notesText = getArguments().getString("notesText");
            // Bundle.getInt yields 0 when a key is absent, so an argument bundle without "notesID"
            // or "notesRefID" gives 0.
            noteID = getArguments().getInt("notesID");
            refID = getArguments().getInt("notesRefID");
        }

        homeViewModel = ViewModelProviders.of(this).get(NoteFragmentModel.class);

        rootView = inflater.inflate(R.layout.addnote, container, false);
        TextView textFld = rootView.findViewById(R.id.title);
        textFld.setText(screenHeader);
        // Color.parseColor needs a string such as "#RRGGBB" and throws IllegalArgumentException
        // otherwise. The colorPrimary resource string is the fallback when "mainColor" is not
        // saved.
        textFld.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

        textFld = rootView.findViewById(R.id.subtitle);
        textFld.setText(notesHeader);
        textFld.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

        final EditText message = (EditText) rootView.findViewById(R.id.notesFld);
        // The field is pre-filled only for non-empty text, so a blank note keeps the empty field.
        if (notesText.length() > 0) { message.setText(notesText); }

        Button loginButton = (Button) rootView.findViewById(R.id.loginButton);
        // The label comes from the "Save" setting and falls back to the literal "Save".
        loginButton.setText(settings.getString("Save", "Save"));

        // Clearing the transformation method shows the label with its own casing instead of the
        // button's all-caps style.
        loginButton.setTransformationMethod(null);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View rootView) {
                // Each click opens its own Realm instance, and the finally block closes it even
                // when the write throws.
                Realm realm = Realm.getDefaultInstance();
                try {
                    realm.beginTransaction();
                    // The text is read when Save is clicked, so it includes all edits made up to
                    // then.
                    realm.insertOrUpdate(new MyNotesRealm(noteID, message.getText().toString(), notesHeader, settings.getInt("eventID", 1), refID));
                    realm.commitTransaction();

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
