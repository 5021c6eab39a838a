/*
 * Shows a form for sending a question to a speaker and submits it over HTTP. onCreateView sets the
 * titles from the arguments, colors the views from mainColor and pre-fills the name. A click saves
 * the name and question to preferences, then sendQA starts sendQAAsync. That task builds a GET URL
 * from preferences and noteID and returns the response body. onPostExecute then shows a toast and,
 * on success, clears the question.
 */
package com.melrimex.allergan.ui.SpeakerQuestionFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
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

import com.melrimex.allergan.R;
import com.melrimex.allergan.models.Notes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class SpeakerQuestionFragment extends Fragment {
    View rootView;
    DisplayMetrics dm;
    private String notesHeader;
    private String screenHeader;
    /**
     * Sent as pageID in the request; it is 0 when the arguments lack that key.
     */
    private Integer noteID;
    private static final String parameterPageID = "pageID";
    private Integer refID;
    private ArrayList<Notes> notesList = new ArrayList<Notes>();
    private SpeakerQuestionFragmentModel homeViewModel;
    /**
     * Shared with sendQAAsync, which reads CMS_URL, eventAPIKey, userID and the just-saved name
     * and question from here.
     */
    SharedPreferences settings;
    EditText question;
    EditText name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);

        if (getArguments() != null) {
            notesHeader = getArguments().getString("subTitle");
            screenHeader = getArguments().getString("title");
            noteID = getArguments().getInt("pageID");
        }
        homeViewModel =
                ViewModelProviders.of(this).get(SpeakerQuestionFragmentModel.class);
        rootView = inflater.inflate(R.layout.speakerquestion, container, false);

        TextView title = (TextView) rootView.findViewById(R.id.title);
        title.setText(screenHeader);
        title.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        TextView subtitle = (TextView) rootView.findViewById(R.id.subtitle);
        subtitle.setText(notesHeader);
        subtitle.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

        name = (EditText) rootView.findViewById(R.id.nameFld);
        // With no stored names the field starts as a single space, and the user can edit it before
        // sending.
        name.setText(settings.getString("firstName", "")+" "+settings.getString("lastName",""));
        name.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

        question = (EditText) rootView.findViewById(R.id.notesFld);
        question.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

        Button logInBtn = (Button) rootView.findViewById(R.id.loginButton);
        logInBtn.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        logInBtn.setText(settings.getString("Submit question","Submit question"));
        logInBtn.setTransformationMethod(null);
        logInBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The typed values go into preferences first because doInBackground reads name and
                // question from there, not from the views; commit() finishes writing before sendQA
                // starts the task.
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("name", name.getText().toString());
                editor.putString("question", question.getText().toString());
                editor.commit();

                sendQA();
            }
        });

        return rootView;
    }


    public void sendQA() {
        // doInBackground does not read this argument and rebuilds the URL from preferences; each
        // click starts a new task and sends a new request.
        new sendQAAsync().execute(settings.getString("CMS_URL", ""));
    }


    private class sendQAAsync extends AsyncTask<String, Void, String> {

        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs off the main thread and returns the response body, each line followed by a newline,
         * or the literal error if the URL is malformed or any I/O fails.
         */
        protected String doInBackground(String... arg0) {

            String requestURL = settings.getString("CMS_URL", "")+"/device/api/question-api?eventAPIKey=";
            HttpURLConnection conn = null;
            BufferedReader reader = null;
            try {
                // If no eventAPIKey is stored, the literal off is sent as the key.
                requestURL = requestURL + settings.getString("eventAPIKey", "off");
                // Question and name go through Uri.encode, so how much? becomes how%20much%3F;
                // userID defaults to 0. For CMS_URL x, key k and page 7, the URL starts
                // x/device/api/question-api?eventAPIKey=k&pageID=7.
                requestURL = requestURL + "&pageID="+String.valueOf(noteID)+"&questionText="+ Uri.encode(settings.getString("question",""))+"&userCompany=&userName="+Uri.encode(settings.getString("name",""))+"&userEmail=&userIP=0&userID="+ settings.getInt("userID",0);
                URL url = new URL(requestURL);
                conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                // For HTTP error statuses getInputStream throws IOException, which ends in the
                // catch and yields error.
                InputStream stream = conn.getInputStream();
                reader = new BufferedReader(new InputStreamReader(stream));

                StringBuffer buffer = new StringBuffer();
                String line = "";

                while ((line = reader.readLine()) != null) {
                    buffer.append(line + "\n");
                    Log.d("Response: ", "> " + line);
                }
                return buffer.toString();

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return "error";
        }

        @Override
        protected void onPostExecute(String result) {
            // The fragment may be detached by the time the request finishes; with no context the
            // toast cannot be built, so the result is dropped.
            if (getContext() == null) {
                return;
            }
            // Any body containing the substring true counts as success; error and all other bodies
            // keep the question text so the user can retry.
            if(result.contains("true")){

                question.setText("");
                Toast toast2 = Toast.makeText(getContext(), "Submission successful.", Toast.LENGTH_LONG);
                toast2.show();
            } else {
                Toast toast1 = Toast.makeText(getContext(), "Submission was not successful, please try again.", Toast.LENGTH_LONG);
                toast1.show();
            }
        }
    }
}
