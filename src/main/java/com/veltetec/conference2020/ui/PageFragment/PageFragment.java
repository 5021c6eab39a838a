/*
 * Shows one event page looked up by the "pageID" argument in the local database, plus buttons
 * leading to the pages, profiles and documents linked to it. onCreateView runs the four prepare
 * methods first, each of which opens DatabaseHelper, runs one query and turns its rows into models
 * held in the list fields. It then hides empty sections, renders the page body in a NestedWebView
 * and builds one button per related item. setTopButtons wires the action icons, and most of them
 * open another fragment in nav_host_fragment, either directly or through loadWebView. Colours,
 * fonts, the data path and keys all come from the "releaseInfo" SharedPreferences, and bookmarks
 * and notes come from Realm.
 */
package com.veltetec.conference2020.ui.PageFragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.veltetec.conference2020.R;
import com.veltetec.conference2020.helper.DatabaseHelper;
import com.veltetec.conference2020.helper.FontManager;
import com.veltetec.conference2020.helper.NestedWebView;
import com.veltetec.conference2020.models.Documents;
import com.veltetec.conference2020.models.Page;
import com.veltetec.conference2020.models.Realm.MyAgendaRealm;
import com.veltetec.conference2020.models.Realm.MyNotesRealm;
import com.veltetec.conference2020.models.User;
import com.veltetec.conference2020.ui.LocationFragment.LocationFragment;
import com.veltetec.conference2020.ui.NoteFragment.NoteFragment;
import com.veltetec.conference2020.ui.PDFFragment.PDFFragment;
import com.veltetec.conference2020.ui.SpeakerQuestionFragment.SpeakerQuestionFragment;
import com.veltetec.conference2020.ui.UserFragment.UserFragment;
import com.veltetec.conference2020.ui.WebFragment.WebFragment;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PageFragment extends Fragment
{
    /**
     * Bundle key under which callers pass the page id; related-content buttons use the same
     * literal "pageID" when opening another instance of this fragment.
     */
    private static final String parameterPageID = "pageID";
    /**
     * Read from the arguments in onCreateView and concatenated into every SQL query and Realm
     * filter, so it must be set before any prepare method runs.
     */
    private Integer pageID;
    private PageFragmentModel homeViewModel;
    View rootView;
    /**
     * Holds the displayed page after preparePageData; every later step reads element 0, so the
     * query must return at least one row or those reads throw.
     */
    private ArrayList<Page> pageList = new ArrayList<>();
    /**
     * Pages linked through pagesToPages, with session titles already prefixed by their times; one
     * button is built per entry.
     */
    private ArrayList<Page> relatedContentList = new ArrayList<>();
    /**
     * Speakers or companies linked through speakersToPages for the current event; one profile
     * button is built per entry.
     */
    private ArrayList<User> relatedUserList = new ArrayList<>();
    /**
     * Abstracts linked through abstractsToPages; each entry becomes a button that opens
     * PDFFragment.
     */
    private ArrayList<Documents> relatedDocumentList = new ArrayList<>();
    /**
     * The "releaseInfo" preferences, holding colours, fonts, dataPath, eventID and API keys;
     * assigned first in onCreateView because every prepare method needs dataPath from it.
     */
    SharedPreferences settings;
    /**
     * Screen metrics; button heights, the image size and the top-button cells are all derived from
     * widthPixels.
     */
    DisplayMetrics dm;

    /**
     * Public no-argument constructor, which the fragment framework needs in order to recreate the
     * fragment; data arrives through setArguments.
     */
    public PageFragment()
    {
    }

    /**
     * Builds the whole screen in one pass. Settings and pageID are read first, the four lists are
     * filled from the database, the section headers are styled or hidden, the top buttons are
     * wired, and then the title, HTML body, image and related buttons are built. Everything runs
     * synchronously on the calling thread, including the database reads.
     */
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Must come before the prepare calls, since each one builds its DatabaseHelper from
        // settings' "dataPath".
        settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);

        if (getArguments() != null)
        {
            // Without arguments pageID stays null, and the queries below then concatenate the text
            // "null" into their WHERE clauses.
            pageID = getArguments().getInt(parameterPageID);
        }

        homeViewModel = ViewModelProviders.of(this).get(PageFragmentModel.class);
        rootView = inflater.inflate(R.layout.fragment_page, container, false);

        // Captured before preparePageData and setTopButtons, because setTopButtons sizes the
        // bookmark and feedback cells from widthPixels.
        dm = getResources().getDisplayMetrics();
        // The four loads are independent; each one clears its own list, so calling them again does
        // not duplicate entries.
        preparePageData();
        prepareRelatedPageData();
        prepareRelatedProfilesData();
        prepareRelatedDocumentData();


        LinearLayout relatedContentLayout = rootView.findViewById(R.id.ll_relatedContent);
        TextView relatedContentTitle = rootView.findViewById(R.id.relatedContentTitle);
        // An empty section hides both its container and its header, so no blank title is left on
        // screen. The same rule applies to profiles and documents below.
        if(relatedContentList.isEmpty())
        {
            relatedContentLayout.setVisibility(View.GONE);
            relatedContentTitle.setVisibility(View.GONE);

        }
        else
        {
            // Header text uses headerColor as its background and altColor as its text colour, then
            // 0.4 alpha fades both. When a preference is missing, the colorPrimary resource read
            // as a string is parsed instead. Color.parseColor throws on a malformed stored value.
            relatedContentTitle.setBackgroundColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            relatedContentTitle.setTextColor(Color.parseColor(settings.getString("altColor", getResources().getString(R.color.colorPrimary))));
            relatedContentTitle.setAlpha((float) 0.4);
        }

        LinearLayout relatedProfilesLayout = rootView.findViewById(R.id.ll_relatedProfiles);
        TextView relatedProfilesTitle = rootView.findViewById(R.id.relatedProfilesTitle);
        if(relatedUserList.isEmpty())
        {
            relatedProfilesLayout.setVisibility(View.GONE);
            relatedProfilesTitle.setVisibility(View.GONE);

        }
        else
        {
            relatedProfilesTitle.setBackgroundColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            relatedProfilesTitle.setTextColor(Color.parseColor(settings.getString("altColor", getResources().getString(R.color.colorPrimary))));
            relatedProfilesTitle.setAlpha((float) 0.4);
        }

        LinearLayout relatedDocumentsLayout = rootView.findViewById(R.id.ll_relatedDocuments);
        TextView relatedDocumentsTitle = rootView.findViewById(R.id.relatedDocumentsTitle);
        if(relatedDocumentList.isEmpty())
        {
            relatedDocumentsLayout.setVisibility(View.GONE);
            relatedDocumentsTitle.setVisibility(View.GONE);

        }
        else
        {
            relatedDocumentsTitle.setBackgroundColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            relatedDocumentsTitle.setTextColor(Color.parseColor(settings.getString("altColor", getResources().getString(R.color.colorPrimary))));
            relatedDocumentsTitle.setAlpha((float) 0.4);
        }



        // Runs after the lists are loaded because it reads pageList.get(0) to decide which action
        // cells to show.
        setTopButtons();

        TextView title = rootView.findViewById(R.id.title);
        TextView subtitle = rootView.findViewById(R.id.subtitle);
        ImageButton image = rootView.findViewById(R.id.profileImage);
        TextView content = rootView.findViewById(R.id.content);
        dm = getResources().getDisplayMetrics();

        // The title comes straight from the page; the subtitle may be rewritten below with session
        // times before it is used.
        title.setText(pageList.get(0).getPageTitle());
        String subTitleText = pageList.get(0).getPageSubTitle();
        // Only session pages with showTime equal to 1 get a time prefix; any other page keeps its
        // plain subtitle.
        if(pageList.get(0).getPageType().equalsIgnoreCase("session"))
        {
            if(pageList.get(0).getShowTime() == 1)
            {
                // The stored times use the "yyyy-MM-dd HH:mm:ss" pattern. They are re-rendered as
                // an "HH:mm" time and an "EEEE dd MMM yyyy" day heading, both with the UK locale,
                // so weekday and month names come out in English.
                SimpleDateFormat toDateApp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
                SimpleDateFormat toTimeApp = new SimpleDateFormat("HH:mm", Locale.UK);
                SimpleDateFormat toDateAppTitle = new SimpleDateFormat("EEEE dd MMM yyyy", Locale.UK);
                String startTime = "";
                String finishTime = "";
                String dateTitle = "";
                try
                {
                    // The start time is parsed twice, once for the time and once for the day
                    // heading. The finish time only supplies a time, so the day heading always
                    // comes from the start.
                    startTime = toTimeApp.format(toDateApp.parse(pageList.get(0).getSessionTimeStart()));
                    dateTitle = toDateAppTitle.format(toDateApp.parse(pageList.get(0).getSessionTimeStart()));
                    finishTime = toTimeApp.format(toDateApp.parse(pageList.get(0).getSessionTimeFinish()));
                }
                catch (android.net.ParseException e)
                {
                    // On a parse failure the error is only printed; any string not yet assigned
                    // stays empty and is still joined into the subtitle below.
                    e.printStackTrace();
                }
                catch (java.text.ParseException e)
                {
                    e.printStackTrace();
                }
                // For a session from 09:30 to 10:15, "start" yields "<day> 09:30: <subtitle>",
                // "end" yields "<day> until 10:15: <subtitle>" and any other value yields "<day>
                // 09:30 - 10:15: <subtitle>". The comparison ignores case.
                if(pageList.get(0).getShowTimeType().equalsIgnoreCase("start"))
                {
                    subTitleText = dateTitle + " " + startTime + ": " + subTitleText;
                }
                else if(pageList.get(0).getShowTimeType().equalsIgnoreCase("end"))
                {
                    subTitleText = dateTitle + " until " + finishTime + ": " + subTitleText;
                }
                else
                {
                    subTitleText = dateTitle + " " + startTime + " - " + finishTime + ": " + subTitleText;
                }
            }
        }
        // The text is set and then hidden at the next colour step; the same subtitle reappears in
        // italics inside the HTML body instead.
        subtitle.setText(subTitleText);

        title.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
        subtitle.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        subtitle.setVisibility(View.GONE);
        // HTML head for the body: a viewport allowing zoom up to 7x, a font face loaded from the
        // assets fonts folder named by "mainFont", and body text in mainColor over altColor (both
        // default to "#333"). Links are grey and not underlined.
        String topStuff = "<html>" +
                "<head><meta name='viewport' " +
                "content='width=device-width,initial-scale=1, maximum-scale=7'/>" +
                "<style>" +
                "@font-face {" +
                "font-family:'clientFont';" +
                "src: url('file:///android_asset/fonts/"+settings.getString("mainFont", "")+"');" +
                "} " +
                "body" +
                "{ font-family: clientFont, Helvetica, sans-serif; font-size:20px; color:"+settings.getString("mainColor", "#333")+"; background-color:"+settings.getString("altColor", "#333")+";} " +
                "a{color:#999;text-decoration: none;}" +
                "</style>" +
                "</head>" +
                "<body>";
        // The subtitle, possibly with session times, leads the body in italics, followed by two
        // line breaks.
        String headingStuff = "<i>" + subTitleText + "</i><br><br>" ;
        // The page content is inserted as raw HTML between the header and the closing tags, so any
        // markup stored in the database is rendered.
        String tmp = pageList.get(0).getPageContent();
        String thesession = (topStuff+headingStuff+tmp+"</body></html>");

        NestedWebView nestedWebView = rootView.findViewById(R.id.nested_webview);

        // JavaScript and pinch zoom with built-in controls are enabled. The view background is
        // transparent, so the body background colour from the style block is what shows.
        nestedWebView.getSettings().setJavaScriptEnabled(true);
        nestedWebView.getSettings().setSupportZoom (true);
        nestedWebView.getSettings().setBuiltInZoomControls (true);
        nestedWebView.setBackgroundColor(Color.TRANSPARENT);
        nestedWebView.loadDataWithBaseURL("file:///android_asset/", thesession, "text/html", "UTF-8", "");

        // A main image path of three characters or fewer counts as no image, and the image button
        // is hidden.
        if(pageList.get(0).getPageMainImgURL().length() > 3)
        {
            // The local file path is dataPath + "/" + the stored URL with "/uploads/" removed. For
            // example, "/uploads/pages/a.jpg" becomes "<dataPath>pages/a.jpg"; the leading slash
            // of the stored value supplies no separator once "/uploads/" is removed.
            RoundedBitmapDrawable roundDrawable = RoundedBitmapDrawableFactory.create(getResources(),
                    settings.getString("dataPath", "") + "/" + pageList.get(0).getPageMainImgURL().replace("/uploads/", ""));

            roundDrawable.setCornerRadius(60);

            image.setImageDrawable(roundDrawable);

            // A square image is shown at half the screen width. Any other image fills the full
            // width with its height scaled in proportion. At 1080 px wide, an 800x600 image gives
            // scale 1.35, so it is laid out at 1080x810.
            if (roundDrawable.getIntrinsicWidth() == roundDrawable.getIntrinsicHeight())
            {
                image.getLayoutParams().height = (int) (dm.widthPixels * 0.5);
                image.getLayoutParams().width = (int) (dm.widthPixels * 0.5);
            }
            else
            {
                float scale = (float) dm.widthPixels/image.getDrawable().getIntrinsicWidth();
                image.getLayoutParams().width = dm.widthPixels;
                image.getLayoutParams().height = (int)(image.getDrawable().getIntrinsicHeight()*scale);
            }
        }
        else
        {
            image.setVisibility(View.GONE);
        }


        // A fifth of the width, or a sixth above 1450 px: 1080 gives 216 and 1600 gives 266.
        int quaterWidth = dm.widthPixels /5;
        if (dm.widthPixels > 1450)
        {
            quaterWidth = dm.widthPixels /6;
        }
        // Related buttons use 15sp text, or 18sp on screens wider than 1100 px.
        float textSize = 15;
        if (dm.widthPixels > 1100)
        {
            textSize = 18;
        }

        // One Bundle is shared by every related content and profile button; each click writes its
        // own "pageID" into it just before setArguments.
        Bundle args = new Bundle();

        // One full-width button per related page, a quarter of the screen width tall (270 px at
        // 1080 px). Its id is its list index, so ids restart at 0 in each of the three loops.
        for(int buttonCount = 0; buttonCount<=relatedContentList.size()-1;buttonCount++)
        {
            final Button contentButton = new Button(getContext());
            contentButton.setMinWidth(0);
            contentButton.setMinimumWidth(0);
            contentButton.setMinHeight(0);
            contentButton.setMinimumHeight(0);
            // The minimum size settings are cleared so the explicit layout height decides the
            // button size instead of the default button minimums.
            contentButton.setPadding(10, 0,10,0);
            contentButton.setId(buttonCount);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llp.setMargins(20, 5, 20, 5);
            llp.width = (int) dm.widthPixels;
            llp.height = (int) (dm.widthPixels/4);
            contentButton.setLayoutParams(llp);
            contentButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            contentButton.setBackgroundColor(getResources().getColor(R.color.background));
            // Clearing the transformation method turns off the default button style's all-caps
            // rendering, so titles keep their case.
            contentButton.setTransformationMethod(null);
            contentButton.setTextSize(textSize);
            contentButton.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            // Copies the loop index into a final local so the click listener can capture it.
            final int ff = buttonCount;
            try
            {
                // Title and subtitle go on separate lines. Any exception while building the text
                // is swallowed, leaving the button without text but still clickable.
                String buttonTitle = relatedContentList.get(buttonCount).getPageTitle() + "\n" + relatedContentList.get(buttonCount).getPageSubTitle();
                contentButton.setText(buttonTitle);
            }
            catch (Exception e) {}
            contentButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Opens another PageFragment for the linked page. The linked page id is both
                    // the transaction tag and the back-stack name, so Back returns to this page.
                    Fragment fragment = new PageFragment();
                    args.putInt("pageID", relatedContentList.get(ff).getPageID());
                    fragment.setArguments(args);

                    getFragmentManager().beginTransaction()
                            .replace(R.id.nav_host_fragment, fragment, relatedContentList.get(ff).getPageID().toString())
                            .addToBackStack(relatedContentList.get(ff).getPageID().toString())
                            .commit();
                }
            });
            relatedContentLayout.addView(contentButton);
        }

        // Profile buttons follow the same sizing as content buttons, plus a rounded picture drawn
        // to the left of the text.
        for(int buttonCount = 0; buttonCount<=relatedUserList.size()-1;buttonCount++)
        {
            final Button profileButton = new Button(getContext());
            profileButton.setMinWidth(0);
            profileButton.setMinimumWidth(0);
            profileButton.setMinHeight(0);
            profileButton.setMinimumHeight(0);
            profileButton.setPadding(10, 0,10,0);
            profileButton.setId(buttonCount);
            int meh = profileButton.getId();
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llp.setMargins(20, 5, 20, 5);
            llp.width = (int) dm.widthPixels;
            llp.height = (int) (dm.widthPixels/4);
            profileButton.setLayoutParams(llp);
            profileButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            profileButton.setBackgroundColor(getResources().getColor(R.color.background));
            profileButton.setTransformationMethod(null);
            profileButton.setTextSize(textSize);
            profileButton.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            final int ff = buttonCount;
            try
            {
                // The picture path is built the same way as the main image's, and its bounds are
                // set to 10% of the screen width square (108 px at 1080). setCompoundDrawables
                // needs those explicit bounds to draw the picture.
                RoundedBitmapDrawable roundDrawable = RoundedBitmapDrawableFactory.create(getResources(),
                        settings.getString("dataPath", "") + "/" + relatedUserList.get(buttonCount).getPictureURL().replace("/uploads/", ""));
                roundDrawable.setCornerRadius(60);
                int widthImage = ((int) (dm.widthPixels*0.1));
                int heightImage = ((int) (dm.widthPixels*0.1));
                roundDrawable.setBounds(0, 0, widthImage, heightImage);

                profileButton.setCompoundDrawables(roundDrawable, null, null, null);

                String buttonTitle = "";
                // A userSort containing "company" shows the company and job title; otherwise the
                // name, job title and company appear on three lines. The image and text share one
                // try block, so a failure in either leaves the button plain.
                if(relatedUserList.get(buttonCount).getUserSort().contains("company"))
                {
                    buttonTitle = relatedUserList.get(buttonCount).getCompany() + "\n "+
                            relatedUserList.get(buttonCount).getJobTitle();
                }
                else
                {
                    buttonTitle = relatedUserList.get(buttonCount).getFirstName() + " " + relatedUserList.get(buttonCount).getLastName()+ "\n "+
                            relatedUserList.get(buttonCount).getJobTitle() + "\n "+
                            relatedUserList.get(buttonCount).getCompany();
                }

                profileButton.setText(buttonTitle);
            }
            catch (Exception e) {}
            profileButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Opens UserFragment with the user id passed under the "pageID" key, tagged
                    // and stacked by that id.
                    Fragment fragment = new UserFragment();
                    args.putInt("pageID", relatedUserList.get(ff).getId());
                    fragment.setArguments(args);

                    getFragmentManager().beginTransaction()
                            .replace(R.id.nav_host_fragment, fragment, relatedUserList.get(ff).getId().toString())
                            .addToBackStack(relatedUserList.get(ff).getId().toString())
                            .commit();
                }
            });
            relatedProfilesLayout.addView(profileButton);
        }

        for(int buttonCount = 0; buttonCount<=relatedDocumentList.size()-1;buttonCount++)
        {
            final Button documentButton = new Button(getContext());
            documentButton.setMinWidth(0);
            documentButton.setMinimumWidth(0);
            documentButton.setMinHeight(0);
            documentButton.setMinimumHeight(0);
            documentButton.setPadding(10, 0,10,0);
            documentButton.setId(buttonCount);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llp.setMargins(20, 5, 20, 5);
            llp.width = (int) dm.widthPixels;
            llp.height = (int) (dm.widthPixels/4);
            documentButton.setLayoutParams(llp);
            documentButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            documentButton.setBackgroundColor(getResources().getColor(R.color.background));
            documentButton.setTransformationMethod(null);
            documentButton.setTextSize(textSize);
            documentButton.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            final int ff = buttonCount;
            try
            {
                // Title and author are indented with four spaces on each line.
                String buttonTitle = "    " + relatedDocumentList.get(buttonCount).getAbstractTitle() + "\n    " + relatedDocumentList.get(buttonCount).getAbstractAuthor();
                documentButton.setText(buttonTitle);
            }
            catch (Exception e) {}
            documentButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Unlike the two loops above, this listener builds a fresh Bundle on every
                    // click.
                    Bundle args = new Bundle();
                    PDFFragment fragment = new PDFFragment();
                    // PDFFragment receives the document path with "/uploads/" removed, plus the
                    // abstract id. Every document transaction goes on the back stack under the
                    // fixed name "2".
                    args.putString("url", relatedDocumentList.get(ff).getInternalURL().replace("/uploads/", ""));
                    args.putInt("abstractID", relatedDocumentList.get(ff).getAbstractID());

                    fragment.setArguments(args);

                    getFragmentManager().beginTransaction()
                            .replace(R.id.nav_host_fragment, fragment, relatedDocumentList.get(ff).getAbstractID().toString())
                            .addToBackStack("2")
                            .commit();
                }
            });
            relatedDocumentsLayout.addView(documentButton);
        }


        return rootView;
    }

    /**
     * Loads the current page. Each row's 34 columns (0 to 33) map positionally onto the Page
     * constructor, and Integer.parseInt is applied to the numeric ones, so a non-numeric value
     * there throws NumberFormatException out of onCreateView.
     */
    private void preparePageData()
    {
        pageList.clear();
        // DatabaseHelper is opened on dataPath (default "none") and closed after the rows are
        // converted.
        DatabaseHelper db = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));
        db.openDataBase();

        // pageID is concatenated into the SQL text. Since pageID is the primary filter, at most
        // one row is normally expected, and only element 0 is used.
        String[][] myMenuArray = db.getPages("SELECT * FROM pages WHERE pageID  = " + pageID + ";");

        Page myPage;
        for(int a = 0; a < myMenuArray.length; a++)
        {
                        myPage = new Page(Integer.parseInt(myMenuArray[a][0]), myMenuArray[a][1], myMenuArray[a][2], myMenuArray[a][3], myMenuArray[a][4],
                                myMenuArray[a][5], myMenuArray[a][6], Integer.parseInt(myMenuArray[a][7]), Integer.parseInt(myMenuArray[a][8]), Integer.parseInt(myMenuArray[a][9]),
                                Integer.parseInt(myMenuArray[a][10]), myMenuArray[a][11], myMenuArray[a][12], Integer.parseInt(myMenuArray[a][13]), Integer.parseInt(myMenuArray[a][14]),
                                Integer.parseInt(myMenuArray[a][15]), Integer.parseInt(myMenuArray[a][16]), myMenuArray[a][17], myMenuArray[a][18], myMenuArray[a][19], myMenuArray[a][20],
                                Integer.parseInt(myMenuArray[a][21]), myMenuArray[a][22], Integer.parseInt(myMenuArray[a][23]), Integer.parseInt(myMenuArray[a][24]), myMenuArray[a][25],
                                myMenuArray[a][26], myMenuArray[a][27], myMenuArray[a][28], myMenuArray[a][29], Integer.parseInt(myMenuArray[a][30]), myMenuArray[a][31], myMenuArray[a][32],
                                Integer.parseInt(myMenuArray[a][33]) );

            pageList.add(myPage);
        }
        db.close();
    }

    /**
     * Loads pages linked from this one through pagesToPages (origPageID to linkedPageID). Session
     * times are folded into each title before the Page is built, so the buttons need no further
     * formatting.
     */
    private void prepareRelatedPageData()
    {
        relatedContentList.clear();
        DatabaseHelper db = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));
        db.openDataBase();

        String[][] myPageArray = db.getPages("SELECT b.* FROM pages b INNER JOIN pagesToPages a ON a.linkedPageID = b.pageID WHERE a.origPageID = "+pageID+";");

        for (int a = 0; a < myPageArray.length; a++)
        {
            // Column 18 is the value that gets the time prefix and is passed to the constructor in
            // place of the raw text.
            String finalTitle = myPageArray[a][18];
            // Column 3 must equal "session" (ignoring case) and column 30 must equal 1 for times
            // to be added. Columns 11 and 12 hold start and finish, and column 31 chooses the
            // form.
            if(myPageArray[a][3].equalsIgnoreCase("session"))
            {
                if(Integer.parseInt(myPageArray[a][30]) == 1)
                {
                    SimpleDateFormat toDateApp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
                    SimpleDateFormat toTimeApp = new SimpleDateFormat("HH:mm", Locale.UK);
                    String startTime = "";
                    String finishTime = "";
                    try
                    {
                        startTime = toTimeApp.format(toDateApp.parse(myPageArray[a][11]));
                        finishTime = toTimeApp.format(toDateApp.parse(myPageArray[a][12]));
                    }
                    catch (android.net.ParseException e)
                    {
                        e.printStackTrace();
                    }
                    catch (java.text.ParseException e)
                    {
                        e.printStackTrace();
                    }
                    // Unlike the main subtitle, there is no day heading here. For 09:30 to 10:15,
                    // "start" gives "09:30: <title>", "end" gives "10:15: <title>" and anything
                    // else gives "09:30 - 10:15: <title>". If parsing fails, an empty time still
                    // leaves the ": " separator.
                    if(myPageArray[a][31].equalsIgnoreCase("start"))
                    {
                        finalTitle = startTime + ": " + finalTitle;
                    }
                    else if(myPageArray[a][31].equalsIgnoreCase("end"))
                    {
                        finalTitle = finishTime + ": " + finalTitle;
                    }
                    else
                    {
                        finalTitle = startTime + " - " + finishTime + ": " + finalTitle;
                    }
                }
            }
            // Same 34-column mapping as preparePageData, except column 18 is replaced by
            // finalTitle.
            Page myPage = new Page(Integer.parseInt(myPageArray[a][0]), myPageArray[a][1], myPageArray[a][2], myPageArray[a][3], myPageArray[a][4],
                    myPageArray[a][5], myPageArray[a][6], Integer.parseInt(myPageArray[a][7]), Integer.parseInt(myPageArray[a][8]), Integer.parseInt(myPageArray[a][9]),
                    Integer.parseInt(myPageArray[a][10]), myPageArray[a][11], myPageArray[a][12], Integer.parseInt(myPageArray[a][13]), Integer.parseInt(myPageArray[a][14]),
                    Integer.parseInt(myPageArray[a][15]), Integer.parseInt(myPageArray[a][16]), myPageArray[a][17], finalTitle, myPageArray[a][19], myPageArray[a][20],
                    Integer.parseInt(myPageArray[a][21]), myPageArray[a][22], Integer.parseInt(myPageArray[a][23]), Integer.parseInt(myPageArray[a][24]), myPageArray[a][25],
                    myPageArray[a][26], myPageArray[a][27], myPageArray[a][28], myPageArray[a][29], Integer.parseInt(myPageArray[a][30]), myPageArray[a][31], myPageArray[a][32],
                    Integer.parseInt(myPageArray[a][33]));
            relatedContentList.add(myPage);
        }
        db.close();
    }

    /**
     * Loads the users linked to this page who also belong to the current event. The joins add role
     * display name, description and role id to the user columns.
     */
    private void prepareRelatedProfilesData()
    {
        relatedUserList.clear();
        DatabaseHelper db = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));
        db.openDataBase();

        // DISTINCT removes duplicate rows from the joins. The event id comes from the "eventID"
        // preference, defaulting to 1.
        String[][] myProfileArray = db.getUsers("SELECT DISTINCT b.*, " +
                "e.display_name, e.description, d.role_id " +
                "FROM speakersToPages a " +
                "INNER JOIN users b ON a.userID = b.id " +
                "INNER JOIN usersToEvents c ON b.id = c.userID " +
                "INNER JOIN role_user d ON b.id= d.user_id " +
                "INNER JOIN roles e ON e.id = d.role_id " +
                "WHERE a.pageID = "+pageID+" " +
                "AND c.eventID = " + (settings.getInt("eventID", 1))+" ;");
        // The connection can close before conversion, because getUsers has already returned the
        // rows as a String array.
        db.close();

        User myUser;
        for (int a = 0; a < myProfileArray.length; a++)
        {
            // Maps 50 columns (0 to 49) positionally onto User. Indices 0, 18, 25, 34, 42 to 45
            // and 47 are parsed as integers and throw if non-numeric.
            myUser = new User(Integer.parseInt(myProfileArray[a][0]), myProfileArray[a][1], myProfileArray[a][2], myProfileArray[a][3], myProfileArray[a][4], myProfileArray[a][5], myProfileArray[a][6], myProfileArray[a][7], myProfileArray[a][8],myProfileArray[a][9],
                    myProfileArray[a][10], myProfileArray[a][11], myProfileArray[a][12], myProfileArray[a][13], myProfileArray[a][14], myProfileArray[a][15], myProfileArray[a][16], myProfileArray[a][17], Integer.parseInt(myProfileArray[a][18]),
                    myProfileArray[a][19], myProfileArray[a][20], myProfileArray[a][21], myProfileArray[a][22], myProfileArray[a][23], myProfileArray[a][24], Integer.parseInt(myProfileArray[a][25]), myProfileArray[a][26],
                    myProfileArray[a][27], myProfileArray[a][28], myProfileArray[a][29], myProfileArray[a][30], myProfileArray[a][31], myProfileArray[a][32], myProfileArray[a][33], Integer.parseInt(myProfileArray[a][34]),
                    myProfileArray[a][35], myProfileArray[a][36], myProfileArray[a][37], myProfileArray[a][38], myProfileArray[a][39], myProfileArray[a][40], myProfileArray[a][41], Integer.parseInt(myProfileArray[a][42]),
                    Integer.parseInt(myProfileArray[a][43]), Integer.parseInt(myProfileArray[a][44]), Integer.parseInt(myProfileArray[a][45]), myProfileArray[a][46], Integer.parseInt(myProfileArray[a][47]), myProfileArray[a][48], myProfileArray[a][49]);
            relatedUserList.add(myUser);
        }
    }

    /**
     * Loads abstracts linked to this page through abstractsToPages. Each row's 21 columns (0 to
     * 20) map positionally onto Documents, with integers parsed at 0, 9 to 12 and 20.
     */
    private void prepareRelatedDocumentData()
    {
        relatedDocumentList.clear();
        DatabaseHelper db = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));
        db.openDataBase();

        String[][] myDocumentsArray = db.getPDF("SELECT b.* FROM " +
                "abstractsToPages a INNER JOIN abstracts b ON a.abstractID = b.abstractID WHERE a.pageID = " + pageID + ";");
        db.close();

        Documents myDocument;
        for (int a = 0; a < myDocumentsArray.length; a++)
        {
            myDocument = new Documents(Integer.parseInt(myDocumentsArray[a][0]), myDocumentsArray[a][1], myDocumentsArray[a][2], myDocumentsArray[a][3],
                    myDocumentsArray[a][4], myDocumentsArray[a][5], myDocumentsArray[a][6], myDocumentsArray[a][7], myDocumentsArray[a][8],
                    Integer.parseInt(myDocumentsArray[a][9]), Integer.parseInt(myDocumentsArray[a][10]), Integer.parseInt(myDocumentsArray[a][11]), Integer.parseInt(myDocumentsArray[a][12]),
                    myDocumentsArray[a][13], myDocumentsArray[a][14], myDocumentsArray[a][15], myDocumentsArray[a][16], myDocumentsArray[a][17], myDocumentsArray[a][18], myDocumentsArray[a][19],
                    Integer.parseInt(myDocumentsArray[a][20]));
            relatedDocumentList.add(myDocument);
        }
    }

    /**
     * Configures the row of action icons from the loaded page's flags. Each enabled action gets
     * headerColor text and an icon typeface plus a click handler; each disabled one has its whole
     * LinearLayout hidden. Must run after preparePageData and after dm is set.
     */
    private void setTopButtons()
    {
        // This Bundle is not used by the handlers below; each handler that navigates builds its
        // own.
        Bundle args = new Bundle();

        LinearLayout fullBookmark = rootView.findViewById(R.id.ll_bookmark);
        // The bookmark cell is a square one fifth of the screen width: 216x216 px at 1080.
        fullBookmark.getLayoutParams().width=dm.widthPixels/5;
        fullBookmark.getLayoutParams().height=dm.widthPixels/5;

        // Bookmarking is offered only when showInMyAgenda is exactly 1 and the page type contains
        // "session". This check is case-sensitive, unlike the equalsIgnoreCase test in
        // onCreateView.
        if(pageList.get(0).getShowInMyAgenda() == 1 && pageList.get(0).getPageType().contains("session"))
        {
            final Button bookmarkIcon = rootView.findViewById(R.id.bookmarkIcon);
            final TextView bookmarkText = rootView.findViewById(R.id.bookmarkText);
            bookmarkText.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            bookmarkIcon.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            // This Realm instance serves only the initial state and the prepopulated check, and is
            // closed at the end of this branch. The click handler opens its own instance.
            Realm realm = Realm.getDefaultInstance();
            // Any MyAgendaRealm row with this pageID counts as bookmarked; the solid typeface
            // marks the bookmarked state and the regular one the unbookmarked state.
            RealmResults<MyAgendaRealm> agendaEntries = realm.where(MyAgendaRealm.class).equalTo("pageID", pageID).findAll();
            if (agendaEntries.size() > 0)
            {
                // this is bookmarked
                bookmarkIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            }
            else
            {
                // this is not bookmarked
                bookmarkIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-regular-400.ttf"));
            }

            bookmarkIcon.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Realm realm = Realm.getDefaultInstance();
                    // The bookmark state is re-queried on each tap rather than cached, so the
                    // toggle follows what is actually stored.
                    RealmResults<MyAgendaRealm> agendaEntries = realm.where(MyAgendaRealm.class).equalTo("pageID", pageID).findAll();
                    if (agendaEntries.size() > 0)
                    {
                        bookmarkIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-regular-400.ttf"));
                        realm.beginTransaction();
                        // Removing the bookmark deletes every matching row inside one transaction,
                        // so duplicate entries for the page are cleared together.
                        agendaEntries.deleteAllFromRealm();
                        realm.commitTransaction();

                    }
                    else
                    {
                        // The transaction opens before the date is formatted. If parsing fails,
                        // formattedDate stays empty and the entry is still written.
                        realm.beginTransaction();
                        String formattedDate = "";
                        SimpleDateFormat toDateApp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
                        SimpleDateFormat toDateAppTitle = new SimpleDateFormat("EEEE dd MMM yyyy", Locale.UK);
                        try
                        {
                            formattedDate = toDateAppTitle.format( toDateApp.parse(pageList.get(0).getSessionTimeStart()));
                        }
                        catch (android.net.ParseException e)
                        {
                            e.printStackTrace();
                        }
                        catch (java.text.ParseException e)
                        {
                            e.printStackTrace();
                        }

                        // The new agenda entry stores the page id, 0 in the second field, the day
                        // heading, the raw start time and the page's eventID; the remaining string
                        // fields are empty. insertOrUpdate overwrites any existing object with the
                        // same primary key.
                        MyAgendaRealm item = new MyAgendaRealm(pageList.get(0).getPageID(), 0, formattedDate, pageList.get(0).getSessionTimeStart(), "", pageList.get(0).getEventID(), "", "", "", "");
                        realm.insertOrUpdate(item);
                        realm.commitTransaction();
                        bookmarkIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

                        // lets ask if the user wants to add this to their calendar
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("My Agenda");
                        builder.setIcon(R.drawable.icon);
                        builder.setMessage("This has been added to your personalised meeting. Would you like to add this to your device calendar?");
                        // After bookmarking, a dialog offers to add the session to the device
                        // calendar. "NO" only dismisses it.
                        builder.setPositiveButton("YES", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {

                                SimpleDateFormat toDateApp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
                                String dateStart = pageList.get(0).getSessionTimeStart();
                                String dateFinish = pageList.get(0).getSessionTimeFinish();
                                Date dateS = null;
                                Date dateF = null;
                                try
                                {
                                    // If either time fails to parse, the handler returns before
                                    // any intent is built, so nothing is opened.
                                    dateS = toDateApp.parse(dateStart);
                                    dateF = toDateApp.parse(dateFinish);
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                    return;
                                }
                                // ACTION_EDIT with the calendar event item type asks the calendar
                                // app to open a prefilled new event. Times are passed in epoch
                                // milliseconds, the subtitle is used as the location and the
                                // description is empty.
                                Intent intent = new Intent(Intent.ACTION_EDIT);
                                intent.setType("vnd.android.cursor.item/event");
                                intent.putExtra("beginTime", dateS.getTime()   );
                                intent.putExtra("endTime", dateF.getTime());
                                intent.putExtra("title", pageList.get(0).getPageTitle());
                                intent.putExtra("eventLocation", pageList.get(0).getPageSubTitle());
                                intent.putExtra("description", "");
                                startActivity(intent);
                            }
                        });

                        builder.setNegativeButton("NO", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {

                            }
                        });
                        builder.show();
                    }

                    // Closes only the instance opened for this tap. It runs on both branches,
                    // after the dialog has been shown but before it is answered.
                    realm.close();
                }
            });

            // If the page was prepopulated into the agenda (prepopulated = 1), the whole bookmark
            // cell is hidden, so it cannot be removed from here.
            RealmResults<MyAgendaRealm> prepopulatedEntries = realm.where(MyAgendaRealm.class).equalTo("pageID", pageID).equalTo("prepopulated", 1).findAll();
            if (prepopulatedEntries.size() > 0)
            {
                fullBookmark.setVisibility(View.GONE);
            }
            realm.close();

        }
        else
        {
            fullBookmark.setVisibility(View.GONE);
        }








        // Notes are available when enableNotes is positive. The tap opens the first existing note
        // for this page, or else a blank one.
        if(pageList.get(0).getEnableNotes() > 0)
        {
            final Button myNotesIcon = rootView.findViewById(R.id.notesIcon);
            final TextView notesText = rootView.findViewById(R.id.notesText);
            notesText.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            myNotesIcon.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            myNotesIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            myNotesIcon.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Realm realm = Realm.getDefaultInstance();
                    // Notes are matched on relationID equal to pageID and sorted by text
                    // ascending, so with several notes the one whose text sorts first is edited.
                    RealmResults<MyNotesRealm> notes = realm.where(MyNotesRealm.class)
                            .equalTo("relationID", pageID)
                            .sort("notesText", Sort.ASCENDING)
                            .findAll();
                    if (notes.size() > 0)
                    {
                        Bundle args = new Bundle();
                        Fragment fragment = new NoteFragment();
                        // The existing note's relation id, header, id and text are passed to
                        // NoteFragment with the "Edit A Note" heading.
                        args.putInt("notesRefID", notes.get(0).getRelationID());
                        args.putString("notesHeader", notes.get(0).getNotesHeader());
                        args.putInt("notesID", notes.get(0).getNoteID());
                        args.putString("notesText", notes.get(0).getNotesText());
                        args.putString("screenHeader", "Edit A Note");
                        fragment.setArguments(args);
                        getFragmentManager().beginTransaction()
                                .replace(R.id.nav_host_fragment, fragment, "newNote")
                                .addToBackStack("newNote")
                                .commit();
                    }
                    else
                    {
                        // we are adding a new note
                        Bundle args = new Bundle();
                        Fragment fragment = new NoteFragment();
                        // A new note uses the page id as its relation, the page title as its
                        // header and an empty text. The id is the low 32 bits of a random UUID's
                        // most significant half, so it can be negative.
                        args.putInt("notesRefID", pageList.get(0).getPageID());
                        args.putString("notesHeader", pageList.get(0).getPageTitle());
                        args.putInt("notesID", (int) java.util.UUID.randomUUID().getMostSignificantBits());
                        args.putString("notesText", "");
                        args.putString("screenHeader", "Add A Note");
                        fragment.setArguments(args);
                        // Both note paths use "newNote" as tag and back-stack name.
                        getFragmentManager().beginTransaction()
                                .replace(R.id.nav_host_fragment, fragment, "newNote")
                                .addToBackStack("newNote")
                                .commit();
                    }
                    realm.close();
                }
            });
        }
        else
        {
            LinearLayout fullNotes = rootView.findViewById(R.id.ll_notes);
            fullNotes.setVisibility(View.GONE);
        }



        // Questions are enabled when enableQuestion is positive. SpeakerQuestionFragment gets a
        // fixed title and prompt plus this page's id, and the page id is its tag and back-stack
        // name.
        if(pageList.get(0).getEnableQuestion() > 0)
        {
            final Button qaIcon = rootView.findViewById(R.id.qaIcon);
            final TextView qaText = rootView.findViewById(R.id.qaText);
            qaText.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            qaIcon.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            qaIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            qaIcon.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Bundle args = new Bundle();
                    Fragment fragment = new SpeakerQuestionFragment();
                    args.putString("title", "Ask a question");
                    args.putString("subTitle", "If you have any particular question that you would like the speaker to answer during this session please let us know by filling in the form below.");
                    args.putInt("pageID", pageID);
                    fragment.setArguments(args);
                    getFragmentManager().beginTransaction()
                            .replace(R.id.nav_host_fragment, fragment, pageID.toString())
                            .addToBackStack(pageID.toString())
                            .commit();
                }
            });
        }
        else
        {
            LinearLayout fullQandA = rootView.findViewById(R.id.ll_QA);
            fullQandA.setVisibility(View.GONE);
        }


        // Looked up from the same view id as the icon, so the colour set here and the one on the
        // next line both apply to that one view.
        if(pageList.get(0).getEnableQuestionEmail() > 0)
        {
            final Button qaEmailIcon = rootView.findViewById(R.id.qaIconEmail);
            final TextView qaEmailText = rootView.findViewById(R.id.qaIconEmail);
            qaEmailText.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            qaEmailIcon.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            qaEmailIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            qaEmailIcon.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Builds CMS_URL + "/questions/wall/" + the page's enableQuestion value,
                    // followed by the user token and event API key as query parameters. Any
                    // missing preference contributes the literal "none".
                    String urlToload = settings.getString("CMS_URL", "none") + "/questions/wall/" + pageList.get(0).getEnableQuestion().toString() + "?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none");
                    loadWebView(urlToload);
                }
            });
        }
        else
        {
            LinearLayout fullQandAEmail = rootView.findViewById(R.id.ll_QA_Email);
            fullQandAEmail.setVisibility(View.GONE);
        }

        LinearLayout fullFeedback = rootView.findViewById(R.id.ll_feedback);
        // The feedback cell gets the same width/5 square as the bookmark cell; other cells keep
        // their layout sizes.
        fullFeedback.getLayoutParams().width=dm.widthPixels/5;
        fullFeedback.getLayoutParams().height=dm.widthPixels/5;

        if(pageList.get(0).getEnableFeedback() > 0)
        {
            final Button feedbackIcon = rootView.findViewById(R.id.feedbackIcon);
            final TextView feedbackText = rootView.findViewById(R.id.feedbackText);
            feedbackText.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            feedbackIcon.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            feedbackIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            feedbackIcon.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The stored feedback form URL gets "?userAPIKey=...&eventAPIKey=..." appended
                    // and opens in WebFragment; the voting button below follows the same pattern
                    // with its own URL.
                    String urlToload = pageList.get(0).getFeedbackFormURL() + "?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none");
                    loadWebView(urlToload);
                }
            });
        }
        else
        {
            fullFeedback.setVisibility(View.GONE);
        }

        if(pageList.get(0).getEnableVoting() > 0)
        {
            final Button votingIcon = rootView.findViewById(R.id.votingIcon);
            final TextView votingText = rootView.findViewById(R.id.votingText);
            votingText.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            votingIcon.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            votingIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            votingIcon.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    String urlToload = pageList.get(0).getVotingFormURL() + "?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none");
                    loadWebView(urlToload);
                }
            });
        }
        else
        {
            LinearLayout fullVoting = rootView.findViewById(R.id.ll_voting);
            fullVoting.setVisibility(View.GONE);
        }

        // A positive addWebsite flag shows a button that opens the stored website URL unchanged in
        // WebFragment.
        if(pageList.get(0).getAddWebsite() > 0)
        {
            final Button webIcon = rootView.findViewById(R.id.webIcon);
            final TextView webText = rootView.findViewById(R.id.webText);
            webText.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            webIcon.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            webIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            webIcon.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    String urlToload = pageList.get(0).getAddWebsiteURL();
                    loadWebView(urlToload);
                }
            });
        }
        else
        {
            LinearLayout fullWeb = rootView.findViewById(R.id.ll_web);
            fullWeb.setVisibility(View.GONE);
        }

        // A positive locationID opens LocationFragment for that location. The page id is used as
        // tag and back-stack name, as in loadWebView.
        if(pageList.get(0).getLocationID() > 0)
        {
            final Button locIcon = rootView.findViewById(R.id.locationIcon);
            final TextView locText = rootView.findViewById(R.id.locationText);
            locText.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            locIcon.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            locIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            locIcon.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Bundle args = new Bundle();
                    Fragment fragment = new LocationFragment();
                    args.putInt("locationID", pageList.get(0).getLocationID());
                    fragment.setArguments(args);
                    getFragmentManager().beginTransaction()
                            .replace(R.id.nav_host_fragment, fragment, pageList.get(0).getPageID().toString())
                            .addToBackStack(pageList.get(0).getPageID().toString())
                            .commit();
                }
            });
        }
        else
        {
            LinearLayout fullLocation = rootView.findViewById(R.id.ll_location);
            fullLocation.setVisibility(View.GONE);
        }

        // map
        if(pageList.get(0).getPageGoogleMap()>0)
        {
            final Button mapIcon = rootView.findViewById(R.id.mapIcon);
            final TextView mapText = rootView.findViewById(R.id.mapText);
            mapText.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            mapIcon.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            mapIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            mapIcon.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                }
            });
        }
        else
        {
            LinearLayout fullMap = rootView.findViewById(R.id.ll_map);
            fullMap.setVisibility(View.GONE);
        }

        // An empty phone number hides the call cell. Like the social links below, getPhoneNumber
        // must not return null, or length() throws.
        if(pageList.get(0).getPhoneNumber().length()>0)
        {
            final Button phoneIcon = rootView.findViewById(R.id.phoneIcon);
            final TextView phoneText = rootView.findViewById(R.id.phoneText);
            phoneText.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            phoneIcon.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            phoneIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            phoneIcon.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    // A call is placed only if CALL_PHONE is already granted. Otherwise the
                    // permission is requested with request code 1 and no call is made on this tap.
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
                    {
                        // ACTION_CALL with a "tel:" URI dials straight away rather than opening
                        // the dialer for confirmation, which is why the permission is needed.
                        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+pageList.get(0).getPhoneNumber()));
                        startActivity(callIntent);
                    }
                    else
                    {
                        ActivityCompat.requestPermissions(getActivity(), new String[] {Manifest.permission.CALL_PHONE}, 1);
                    }
                }
            });
        }
        else
        {
            LinearLayout fullPhone = rootView.findViewById(R.id.ll_phone);
            fullPhone.setVisibility(View.GONE);
        }

        // Each social link cell is shown only for a non-empty stored value, which is opened
        // unchanged in WebFragment through loadWebView. The following blocks repeat this for the
        // remaining link fields.
        if(pageList.get(0).getTwitter().length()>0)
        {
            final Button twitterIcon = rootView.findViewById(R.id.twitterIcon);
            final TextView twitterText = rootView.findViewById(R.id.twitterText);
            twitterText.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            twitterIcon.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            twitterIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            twitterIcon.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    String urlToload = pageList.get(0).getTwitter();
                    loadWebView(urlToload);
                }
            });
        }
        else
        {
            LinearLayout fullTwitter = rootView.findViewById(R.id.ll_twitter);
            fullTwitter.setVisibility(View.GONE);
        }

        if(pageList.get(0).getFacebook().length()>0)
        {
            final Button facebookIcon = rootView.findViewById(R.id.facebookIcon);
            final TextView facebookText = rootView.findViewById(R.id.facebookText);
            facebookText.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            facebookIcon.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            facebookIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            facebookIcon.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    String urlToload = pageList.get(0).getFacebook();
                    loadWebView(urlToload);
                }
            });
        }
        else
        {
            LinearLayout fullFacebook = rootView.findViewById(R.id.ll_facebook);
            fullFacebook.setVisibility(View.GONE);
        }

        if(pageList.get(0).getLinkedIn().length()>0)
        {
            final Button linkedinIcon = rootView.findViewById(R.id.linkedinIcon);
            final TextView linkedinText = rootView.findViewById(R.id.linkedinText);
            linkedinText.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            linkedinIcon.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            linkedinIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            linkedinIcon.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    String urlToload = pageList.get(0).getLinkedIn();
                    loadWebView(urlToload);
                }
            });
        }
        else
        {
            LinearLayout fullLinkedIn = rootView.findViewById(R.id.ll_linkedin);
            fullLinkedIn.setVisibility(View.GONE);
        }

        if(pageList.get(0).getYoutube().length()>0)
        {
            final Button youtubeIcon = rootView.findViewById(R.id.youtubeIcon);
            final TextView youtubeText = rootView.findViewById(R.id.youtubeText);
            youtubeText.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            youtubeIcon.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            youtubeIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            youtubeIcon.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    String urlToload = pageList.get(0).getYoutube();
                    loadWebView(urlToload);
                }
            });
        }
        else
        {
            LinearLayout fullYoutube = rootView.findViewById(R.id.ll_youtube);
            fullYoutube.setVisibility(View.GONE);
        }

    }

    /**
     * Opens the given URL in WebFragment in place of this fragment. The current page id is both
     * the transaction tag and the back-stack name, so Back returns here. Used by the question
     * wall, feedback, voting, website and social buttons.
     */
    private void loadWebView(String url)
    {
        Bundle args = new Bundle();
        Fragment fragment = new WebFragment();
        args.putString("url", url);
        fragment.setArguments(args);
        getFragmentManager().beginTransaction()
                .replace(R.id.nav_host_fragment, fragment, pageList.get(0).getPageID().toString())
                .addToBackStack(pageList.get(0).getPageID().toString())
                .commit();
    }

}
