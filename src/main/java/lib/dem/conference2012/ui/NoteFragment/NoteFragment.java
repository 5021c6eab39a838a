/*
 * Shows an edit screen for one note. The headers, existing text and ids come from the fragment
 * arguments and the colours from saved preferences. The Save button writes the edited text to the
 * default Realm through insertOrUpdate.
 */
package lib.dem.conference2012.ui.NoteFragment;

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

import io.realm.Realm;

import java.util.ArrayList;

import lib.dem.conference2012.R;
import lib.dem.conference2012.models.Notes;
import lib.dem.conference2012.models.Realm.MyNotesRealm;

public class NoteFragment extends Fragment {
    private static final String parameterPageID = "pageID";

    private ArrayList<Notes> notesList = new ArrayList<>();
    private Integer noteID;
    private String notesHeader;
    private String notesText;
    private String screenHeader;
    private Integer refID;

    View rootView;

    SharedPreferences settings;
    DisplayMetrics dm;
    private NoteFragmentModel homeViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Loaded first because the title colours, the button label and the saved event id all come
        // from these preferences.
        settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
        if (getArguments() != null) {
            notesHeader = getArguments().getString("notesHeader");
            screenHeader = getArguments().getString("screenHeader");
            notesText = getArguments().getString("notesText");
            // getInt returns 0 when the key is absent, so noteID and refID become 0 when the
            // caller supplies arguments without these ids.
            noteID = getArguments().getInt("notesID");
            refID = getArguments().getInt("notesRefID");
        }
        homeViewModel =
                ViewModelProviders.of(this).get(NoteFragmentModel.class);
        rootView = inflater.inflate(R.layout.addnote, container, false);
        TextView titleView = (TextView) rootView.findViewById(R.id.title);
        titleView.setText(screenHeader);
        // The stored mainColor wins; otherwise the colorPrimary resource string is used, and
        // Color.parseColor throws IllegalArgumentException if the string is not a colour it can
        // parse.
        titleView.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        TextView notesHeaderView = (TextView) rootView.findViewById(R.id.subtitle);
        notesHeaderView.setText(notesHeader);
        notesHeaderView.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        final EditText message = (EditText) rootView.findViewById(R.id.notesFld);
        // Existing text is placed in the field only when it is not empty.
        if (notesText.length() > 0) {
            message.setText(notesText);
        }
        Button button = (Button) rootView.findViewById(R.id.loginButton);
        button.setText(settings.getString("Save", "Save"));
        // Clearing the transformation method removes the button's default all-caps styling, so the
        // label keeps the case it has in preferences.
        button.setTransformationMethod(null);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    realm.beginTransaction();

                    // The note is written with its id, the current field text, the header, the
                    // saved event id (1 if none is stored) and the reference id; insertOrUpdate
                    // overwrites an existing object with the same primary key instead of adding a
                    // second one.
                    realm.insertOrUpdate(new MyNotesRealm(noteID, message.getText().toString(), notesHeader, settings.getInt("eventID", 1), refID));
                    realm.commitTransaction();
                    Toast.makeText(getContext(), " Note saved.", Toast.LENGTH_SHORT).show();

                } finally {
                    // The finally block closes this Realm instance even when the write throws,
                    // matching the getDefaultInstance call above.
                    realm.close();
                    Log.e("Constraints", "run: my note prepopulated finished");
                }

            }
        });

        return rootView;
    }
}
