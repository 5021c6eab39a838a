/*
 * Lets a user send a question about a page to the conference server. onCreateView fills the title,
 * subtitle, name and question fields from the arguments and the "releaseInfo" preferences.
 * Pressing the button commits the name and question into those preferences, and sendQA then starts
 * sendQAAsync, whose background step reads them back, builds a GET request URL and reads the whole
 * reply. onPostExecute treats a reply containing "true" as success, clears the question field and
 * shows a toast either way. The preferences carry the values from the click to the background
 * task, so they must be written before the task runs.
 */
package com.veltetec.conference2020.ui.SpeakerQuestionFragment;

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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.veltetec.conference2020.R;
import com.veltetec.conference2020.models.Notes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class SpeakerQuestionFragment extends Fragment {

    private SpeakerQuestionFragmentModel homeViewModel;
    DisplayMetrics dm;
    private static final String parameterPageID = "pageID";
    View rootView;
    /**
     * Page number sent as pageID; it stays null when there are no arguments, and String.valueOf
     * then puts "null" into the URL.
     */
    private Integer noteID;
    private Integer refID;
    private String screenHeader;
    private String notesHeader;
    private String notesText;
    private ArrayList<Notes> notesList = new ArrayList<>();
    SharedPreferences settings;
    /**
     * Kept as fields so the click listener and onPostExecute can still reach the views after
     * onCreateView returns.
     */
    EditText name;
    EditText question;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        FragmentActivity context = getActivity();
        Context cntxt = getContext();
        settings = context.getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
        if (getArguments() != null) {
            notesHeader = getArguments().getString("subTitle");
            screenHeader = getArguments().getString("title");
            // Bundle.getInt gives 0 when the key is absent.
            noteID = getArguments().getInt("pageID");

        }
        homeViewModel =
                ViewModelProviders.of(this).get(SpeakerQuestionFragmentModel.class);
        rootView = inflater.inflate(R.layout.speakerquestion,container, false);

        TextView title = rootView.findViewById(R.id.title);
        title.setText(screenHeader);
        title.setTextColor(Color.parseColor(settings.getString("mainColor",getResources().getString(R.color.colorPrimary))));

        TextView subtitle = rootView.findViewById(R.id.subtitle);
        subtitle.setText(notesHeader);
        // The subtitle uses headerColor, not mainColor, with the same primary colour fallback.
        subtitle.setTextColor(Color.parseColor(settings.getString("headerColor",getResources().getString(R.color.colorPrimary))));

         name = rootView.findViewById(R.id.nameFld);
        name.setText(settings.getString("firstName","")+" "+settings.getString("lastName",""));
        name.setTextColor(Color.parseColor(settings.getString("mainColor",getResources().getString(R.color.colorPrimary))));

         question = rootView.findViewById(R.id.notesFld);
        question.setTextColor(Color.parseColor(settings.getString("mainColor",getResources().getString(R.color.colorPrimary))));

        Button submitButton = rootView.findViewById(R.id.loginButton);
        submitButton.setTextColor(Color.parseColor(settings.getString("mainColor",getResources().getString(R.color.colorPrimary))));
        submitButton.setText(settings.getString("Submit question","Submit question"));
        submitButton.setTransformationMethod(null);
        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // commit returns only after the write, so the task started by sendQA reads the
                // name and question just entered.
                SharedPreferences.Editor edt = settings.edit();
                edt.putString("name", name.getText().toString());
                edt.putString("question", question.getText().toString());

                edt.commit();
                sendQA();
            }
        });

        return rootView;
    }

    public void sendQA() {
        sendQAAsync qaAsync = new sendQAAsync();
        qaAsync.execute(settings.getString("CMS_URL",""));
    }

    /**
     * Runs the request off the main thread and passes the reply body to onPostExecute on the main
     * thread, or the string "error" if the URL is malformed or I/O fails.
     */
    private class sendQAAsync extends AsyncTask<String, Void, String> {
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected String doInBackground(String... arg0) {

            HttpURLConnection urlConnection = null;
            BufferedReader reader = null;
            String resultJson = "";

            try {
                String url = settings.getString("CMS_URL","");
                // Every value comes from preferences; for example, page 12, name "A B" and userID
                // 0 give
                // "...&pageID=12&questionText=...&userCompany=&userName=A%20B&userEmail=&userIP=0&userID=0".
                url+="/device/api/question-api?eventAPIKey=";
                // The key falls back to "off" when none is stored.
                url +=  settings.getString("eventAPIKey","off");
                url += "&pageID="+String.valueOf(noteID)+"&questionText="+Uri.encode(settings.getString("question",""))+"&userCompany=&userName="+Uri.encode(settings.getString("name",""))+"&userEmail=&userIP=0&userID="+settings.getInt("userID",0);
                URL url1 = new URL(url);
                urlConnection = (HttpURLConnection) url1.openConnection();
                urlConnection.connect();

                // An HTTP error status makes getInputStream throw an IOException, so the task
                // returns "error".
                InputStream inputStream = urlConnection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuffer buffer = new StringBuffer();
                String line = "";
                while ((line = reader.readLine()) != null) {
                    // readLine strips line endings, so each line gets a newline back and the body
                    // keeps its line breaks.
                    buffer.append(line + "\n");
                    Log.d("Response: ", "> " + line);
                }
                resultJson = buffer.toString();


            } catch (MalformedURLException e) {
                e.printStackTrace();
                return "error";

            } catch (IOException e) {
                e.printStackTrace();
                return "error";

            } finally {
                // The finally block also runs on both "error" returns, so the connection and
                // reader are closed on every path.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                if (reader != null) {
                    try {
                        reader.close();

                    } catch (IOException e) {
                        e.printStackTrace();

                    }
                }

            }

            return resultJson;

        }

        protected void onPostExecute(String strJson) {
            // The task can finish after the fragment has detached; with no context there is
            // nowhere to show a toast, so the reply is dropped.
            if (getContext() == null) return;

            // A plain substring check: any reply containing "true" counts as success, while
            // "error" and an empty body fall to the failure toast.
            if (strJson.contains("true")) {
                question.setText("");
                Toast.makeText(getContext(), "Submission successful.", Toast.LENGTH_LONG).show();

            }
            else {
                Toast.makeText(getContext(), "Submission was not successful, please try again.", Toast.LENGTH_LONG).show();

            }
        }
    }
}
