/*
 * Builds a profile screen for one person or company. onCreateView reads the record id from the
 * "pageID" argument and loads that profile plus three related lists (pages, linked profiles,
 * documents) from the local database into fields. It then builds the action buttons, header text,
 * an HTML description in a web view, the picture, and one generated button per related item.
 * Colors, font, database path and event id all come from the "releaseInfo" shared preferences.
 * Everything after loading reads userList.get(0), so the profile query must return at least one
 * row. Taps that open another screen replace the fragment in nav_host_fragment and push onto the
 * back stack, and bookmark state is kept in the default Realm.
 */
package com.melrimex.allergan.ui.UserFragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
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
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.melrimex.allergan.R;
import com.melrimex.allergan.helper.DatabaseHelper;
import com.melrimex.allergan.helper.FontManager;
import com.melrimex.allergan.helper.NestedWebView;
import com.melrimex.allergan.models.Documents;
import com.melrimex.allergan.models.Page;
import com.melrimex.allergan.models.Realm.MyUsersRealm;
import com.melrimex.allergan.models.User;
import com.melrimex.allergan.ui.ChatFragment.ChatFragment;
import com.melrimex.allergan.ui.LocationFragment.LocationFragment;
import com.melrimex.allergan.ui.PDFFragment.PDFFragment;
import com.melrimex.allergan.ui.PageFragment.PageFragment;
import com.melrimex.allergan.ui.WebFragment.WebFragment;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Used to display user details for people and companies
 */
public class UserFragment extends Fragment {

    /**
     * Filled by prepareUserData, one row per role of the user. Only index 0 is read anywhere, both
     * while building the view and inside the click listeners set up later.
     */
    private ArrayList<User> userList = new ArrayList<>();
    /**
     * Pages linked to this user through speakersToPages; each becomes a button that opens that
     * page.
     */
    private ArrayList<Page> relatedContentList = new ArrayList<>();
    /**
     * Profiles linked from this user through usersToUsers, limited to users registered for the
     * current event id.
     */
    private ArrayList<User> relatedUserList = new ArrayList<>();
    /**
     * Documents linked to this user through abstractsToUsers; each becomes a button that opens it
     * in PDFFragment.
     */
    private ArrayList<Documents> relatedDocumentList = new ArrayList<>();

    /**
     * Screen metrics; widthPixels drives the action container sizes, related-item button sizes,
     * icon size, text size and picture size.
     */
    DisplayMetrics dm;
    View rootView;
    /**
     * Preferences file "releaseInfo". Keys read here are mainColor, altColor, mainFont, dataPath,
     * eventID, token and eventAPIKey.
     */
    SharedPreferences settings;
    private UserFragmentModel homeViewModel;
    /**
     * Argument key for the id of the profile to show. The same id is the filter in all four
     * database queries.
     */
    private static final String parameterPageID = "pageID";
    /**
     * Boxed so it can stay null when no arguments are given; a null value is concatenated into the
     * query text as the word null.
     */
    private Integer pageID;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read first because every loader takes dataPath from it and most views take their color
        // from mainColor. getActivity() must be non-null, so the fragment has to be attached when
        // this runs.
        settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);

        if (getArguments() != null) {
            pageID = getArguments().getInt(parameterPageID);
        }
        homeViewModel = ViewModelProviders.of(this).get(UserFragmentModel.class);
        rootView = inflater.inflate(R.layout.fragment_users, container, false);
        // Set before setTopButtons, which sizes every action container from dm.widthPixels.
        dm = getResources().getDisplayMetrics();

        // Obtain page data from db
        prepareUserData();

        // Obtains data on page related content
        prepareRelatedPageData();

        // Obtains data on related profiles
        prepareRelatedProfilesData();

        // Obtains data on page related Documents
        prepareRelatedDocumentData();

        // Must run after prepareUserData, since it reads userList.get(0) immediately and again
        // inside each click listener.
        setTopButtons();

        // Each related section and its title are hidden when the matching list is empty. The loops
        // further down then add nothing, so a hidden layout stays empty.
        LinearLayout relatedContentLayout = rootView.findViewById(R.id.ll_relatedContent);
        TextView relatedRawTitle = rootView.findViewById(R.id.relatedContentTitle);
        if(relatedContentList.isEmpty()){
            relatedContentLayout.setVisibility(View.GONE);
            relatedRawTitle.setVisibility(View.GONE);
        }
        LinearLayout relatedProfilesLayout = rootView.findViewById(R.id.ll_relatedProfiles);
        TextView relatedProfilesTitle = rootView.findViewById(R.id.relatedProfilesTitle);
        if(relatedUserList.isEmpty()){
            relatedProfilesLayout.setVisibility(View.GONE);
            relatedProfilesTitle.setVisibility(View.GONE);
        }
        LinearLayout relatedDocumentsLayout = rootView.findViewById(R.id.ll_relatedDocuments);
        TextView relatedDocumentsTitle = rootView.findViewById(R.id.relatedDocumentsTitle);
        if(relatedDocumentList.isEmpty()){
            relatedDocumentsLayout.setVisibility(View.GONE);
            relatedDocumentsTitle.setVisibility(View.GONE);
        }


        // Set up text on screen
        TextView title = rootView.findViewById(R.id.title);
        TextView subTitle = rootView.findViewById(R.id.subtitle);
        ImageButton image = rootView.findViewById(R.id.profileImage);
        TextView content = rootView.findViewById(R.id.content);

        dm = getResources().getDisplayMetrics();

        String titleString;
        String subTitleString;

        // Properties for user or company
        if (userList.get(0).getUserSort().equalsIgnoreCase("company")) {
            titleString = userList.get(0).getCompany();
            subTitleString = userList.get(0).getJobTitle();

        } else {
            titleString = userList.get(0).getFirstName() + " " + userList.get(0).getLastName();

            // With both job title J and company C the subtitle is "J\nC". With only a company it
            // is C. Otherwise it is the job title, which may be empty.
            if (userList.get(0).getCompany().length() > 0 && userList.get(0).getJobTitle().length() > 0) {
                subTitleString = userList.get(0).getJobTitle() + "\n" + userList.get(0).getCompany();
            }
            else if (userList.get(0).getCompany().length() > 0) {
                subTitleString = userList.get(0).getCompany();
            }
            else {
                subTitleString = userList.get(0).getJobTitle();}

        }

        title.setText(titleString);
        subTitle.setText(subTitleString);

        // mainColor falls back to the colorPrimary resource read as a string. Color.parseColor
        // throws IllegalArgumentException if the stored text is not a color it recognises, and
        // that would abort onCreateView.
        title.setTextColor(Color.parseColor(settings.getString("mainColor",
                getResources().getString(
                        R.color.colorPrimary))));
        subTitle.setTextColor(Color.parseColor(settings.getString("mainColor",
                getResources().getString(
                        R.color.colorPrimary))));

        // The style block declares a font named clientFont whose file name is the mainFont
        // preference. It also sets body text to mainColor (default "#333") and the background to
        // altColor. The relative font URL resolves because the page is later loaded with the asset
        // folder as its base URL.
        String getData = "<html><head><meta name='viewport' content='width=device-width," +
                "initial-scale=1, maximum-scale=7'/>" +
                "<style>@font-face {font-family:'clientFont';" +
                "src: url('file:///android_asset/fonts/" +
                settings.getString("mainFont", "") +
                "');" +
                "} " +
                "body{ " +
                "font-family: clientFont, Helvetica, sans-serif; " +
                "font-size:20px; " +
                "color:" +
                settings.getString("mainColor", "#333") +
                "; " +
                "background-color:" +
                settings.getString("altColor", "#333") +
                ";} a{color:#999;text-decoration: none;}</style></head><body>";

        // Companies show their company description and people their about-me text. Either is
        // inserted unescaped, so markup stored in the field is rendered as HTML.
        if(userList.get(0).getUserSort().equalsIgnoreCase("company")){
            getData = getData + userList.get(0).getCompanyDescription();
        }
        else{
            getData = getData + userList.get(0).getAboutMe();
        }
                // The closing tags go on last, after whichever description was chosen.
                getData = getData + "</body></html>";

            NestedWebView webView = rootView.findViewById(R.id.nested_webview);
            // JavaScript and pinch zoom are enabled for the description. A transparent view
            // background lets the screen behind show wherever the HTML body does not paint.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.loadDataWithBaseURL("file:///android_asset/", getData, "text/html", "UTF-8", "");

            // A picture URL longer than three characters counts as present; anything shorter hides
            // the image button. The file path is dataPath + "/" + the URL with every "/uploads/"
            // removed. For example, dataPath "/d" and URL "/uploads/p.jpg" give "/d/p.jpg".
            if (userList.get(0).getPictureURL().length() > 3) {
                RoundedBitmapDrawable roundPic = RoundedBitmapDrawableFactory.create(getResources(),
                        settings.getString("dataPath", "") + "/" + userList.get(0).getPictureURL().replace("/uploads/", ""));
                // A 60-pixel corner radius rounds the picture's corners. The view's size is then
                // set from the decoded picture's own size.
                roundPic.setCornerRadius(60f);
                image.setImageDrawable(roundPic);
                // A square picture gets half the screen width on each side, e.g. 540×540 on a
                // 1080-pixel screen.
                if (roundPic.getIntrinsicWidth() == roundPic.getIntrinsicHeight())
                {
                    image.getLayoutParams().height = (int) (dm.widthPixels * .5);
                    image.getLayoutParams().width = (int) (dm.widthPixels * .5);
                }
                else {

                    // Other shapes fill the screen width and scale the height by the same factor.
                    // For example, a 540×360 picture on a 1080-pixel screen gives ratio 2.0 and a
                    // 1080×720 view. getDrawable() here is the rounded picture set just above.
                    float ratio = (float) dm.widthPixels / image.getDrawable().getIntrinsicWidth();
                    image.getLayoutParams().height = (int) (image.getDrawable().getIntrinsicHeight() * ratio);
                    image.getLayoutParams().width = (int) (dm.widthPixels);

                }
            } else {
                image.setVisibility(View.GONE);
            }
        // The profile icon is a fifth of the screen width, or a sixth above 1450 pixels. That
        // gives 216 at 1080, 288 at 1440 and 266 at 1600.
        int listIconPixelSize = dm.widthPixels / 5;
        if (dm.widthPixels > 1450) {
            listIconPixelSize = dm.widthPixels / 6;
        }
        // setTextSize(float) takes scaled pixels. Related-item text is 15sp, or 18sp on screens
        // wider than 1100 pixels.
        float textSize = 15;
        if (dm.widthPixels > 1100) {
            textSize = 18;
        }

        // A single bundle is shared by every related-page and document listener. Each tap writes
        // its keys into it and passes it to the new fragment.
        final Bundle bundle = new Bundle();
        // Adds content links for related content on bottom of page
        for (int i = 0; i <= relatedContentList.size() - 1; i++) {
            // Clearing the minimum sizes leaves the button's size entirely to the layout params
            // set below.
            final Button content_button = new Button(getContext());
            content_button.setMinWidth(0);
            content_button.setMinimumWidth(0);
            content_button.setMinHeight(0);
            content_button.setMinimumHeight(0);
            content_button.setPadding(10, 0, 10, 0);
            // Ids restart at 0 in each of the three loops, so the same id can appear in more than
            // one section.
            content_button.setId(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(20, 5, 20, 5);
            // Each button spans the screen width and is a quarter of it tall, e.g. 1080×270, with
            // 20-pixel side margins and 5-pixel top and bottom margins.
            params.width = dm.widthPixels;
            params.height = dm.widthPixels / 4;
            content_button.setLayoutParams(params);
            content_button.setTextColor(Color.parseColor(settings.getString("mainColor",
                    getResources().getString(
                            R.color.colorPrimary))));
            content_button.setBackgroundColor(getResources().getColor(R.color.background));
            // A null transformation method stops the button's default upper-casing, so titles keep
            // their stored case.
            content_button.setTransformationMethod(null);
            content_button.setTextSize(textSize);
            content_button.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

            // The title sits over the subtitle on two lines. Any exception here is swallowed and
            // leaves the button without text.
            try {
                content_button.setText(relatedContentList.get(i).getPageTitle() + "\n" + relatedContentList.get(i).getPageSubTitle());
            } catch (Exception e) {
            }

            // The anonymous listener needs an effectively final copy of the loop index to find its
            // page when tapped.
            final int finalI = i;
            content_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // this will start a new screen for each menu item
                    PageFragment fragment = new PageFragment();
                    // The page id serves as both the fragment tag and the back-stack name, so
                    // pressing back returns to this profile.
                    bundle.putInt("pageID", relatedContentList.get(finalI).getPageID());
                    fragment.setArguments(bundle);
                    getFragmentManager()
                            .beginTransaction()
                            .replace(R.id.nav_host_fragment, fragment, relatedContentList.get(finalI).getPageID().toString())
                            .addToBackStack(relatedContentList.get(finalI).getPageID().toString())
                            .commit();

                }
            });
            relatedContentLayout.addView(content_button);
        }
        // Adds profile entries for related profiles on bottom of page
        for (int i = 0; i <= relatedUserList.size() - 1; i++) {
            final Button content_button = new Button(getContext());
            content_button.setMinWidth(0);
            content_button.setMinimumWidth(0);
            content_button.setMinHeight(0);
            content_button.setMinimumHeight(0);
            content_button.setPadding(10, 0, 10, 0);
            content_button.setId(i);
            int buttonID = content_button.getId();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(20, 5, 20, 5);
            params.width = dm.widthPixels;
            params.height = dm.widthPixels / 4;
            content_button.setLayoutParams(params);
            content_button.setTextColor(Color.parseColor(settings.getString("mainColor",
                    getResources().getString(
                            R.color.colorPrimary))));
            content_button.setBackgroundColor(getResources().getColor(R.color.background));
            content_button.setTransformationMethod(null);
            content_button.setTextSize(textSize);
            content_button.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

            try {
                // Every profile button loads the same file, dataPath + "/icon.png", shown as a
                // square of listIconPixelSize. createFromPath returns null when the file cannot be
                // decoded, and the button then has no icon.
                Drawable contentIcon = BitmapDrawable.createFromPath(settings.getString("dataPath", "") + "/icon.png");
                if (contentIcon != null) {
                    contentIcon.setBounds(0,0, listIconPixelSize, listIconPixelSize);
                    content_button.setCompoundDrawables(contentIcon, null, null, null);
                }

                // Unlike the header, this test is a case-sensitive substring match. A company
                // shows its name and job title; a person shows name, company and job title. Each
                // continuation line starts with a space.
                if (relatedUserList.get(i).getUserSort().contains("company")) {

                    content_button.setText(relatedUserList.get(i).getCompany() + "\n " + relatedUserList.get(i).getJobTitle());
                } else {
                    content_button.setText(relatedUserList.get(i).getFirstName() + " " + relatedUserList.get(i).getLastName() + "\n " + relatedUserList.get(i).getCompany() + "\n " + relatedUserList.get(i).getJobTitle());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            content_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                }
            });
            relatedProfilesLayout.addView(content_button);
        }

        // Adds document links for related content on bottom of page
        for (int i = 0; i <= relatedDocumentList.size() - 1; i++) {
            final Button content_button = new Button(getContext());
            content_button.setMinWidth(0);
            content_button.setMinimumWidth(0);
            content_button.setMinHeight(0);
            content_button.setMinimumHeight(0);
            content_button.setPadding(10, 0, 10, 0);
            content_button.setId(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(20, 5, 20, 5);
            params.width = dm.widthPixels;
            params.height = dm.widthPixels / 4;
            content_button.setLayoutParams(params);
            content_button.setTextColor(Color.parseColor(settings.getString("mainColor",
                    getResources().getString(
                            R.color.colorPrimary))));
            content_button.setBackgroundColor(getResources().getColor(R.color.background));
            content_button.setTransformationMethod(null);
            content_button.setTextSize(textSize);
            content_button.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

            try {
                // Four leading spaces indent both the title line and the author line.
                content_button.setText("    "+relatedDocumentList.get(i).getAbstractTitle() + "\n    " + relatedDocumentList.get(i).getAbstractAuthor());
            } catch (Exception e) {
            }

            final int finalI = i;
            content_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // this will start a new screen for each document
                    PDFFragment fragment = new PDFFragment();
                    // The "/uploads/" prefix is stripped from the document path before it is
                    // passed as "url", alongside the abstract id. The tag is the abstract id, but
                    // the back-stack name is always "2".
                    bundle.putString("url", relatedDocumentList.get(finalI).getInternalURL().replace("/uploads/", ""));
                    bundle.putInt("abstractID", relatedDocumentList.get(finalI).getAbstractID());
                    fragment.setArguments(bundle);
                    getFragmentManager()
                            .beginTransaction()
                            .replace(R.id.nav_host_fragment, fragment, relatedDocumentList.get(finalI).getAbstractID().toString())
                            .addToBackStack("2")
                            .commit();

                }
            });
            relatedDocumentsLayout.addView(content_button);
        }

        return rootView;
    }

    /*****************************************************************************************************
     * Loads user values into an arraylist of user objects
     */
    private void prepareUserData() {

        // Cleared first because the fragment instance, and with it this list, can outlive its
        // view. Rebuilding the view, for example when returning from the back stack, would
        // otherwise append the same rows again.
        userList.clear();

        // The database path comes from dataPath, defaulting to "none". The helper is opened for
        // this one query and closed once the rows are converted.
        DatabaseHelper myDbHelper = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));

        myDbHelper.openDataBase();

        // Joins users with role_user and roles, so a user with several roles gives several rows.
        // Each row is the user's columns followed by the role's display_name, description and
        // role_id, in the order the User constructor expects.
        String[][] userSet = myDbHelper.getUsers("SELECT DISTINCT b.*, e.display_name, e.description, a.role_id FROM users b INNER JOIN role_user a ON b.id = a.user_id INNER JOIN roles e ON e.id = a.role_id  WHERE b.id  = " + pageID + ";");

        for (int i = 0; i < userSet.length; i++) {

            // Cells map to constructor arguments purely by position. Columns 0, 18, 25, 34, 42 to
            // 45 and 47 go through Integer.parseInt, which throws NumberFormatException on a null
            // or non-numeric cell and would abort onCreateView.
            User singleUser = new User(Integer.parseInt(userSet[i][0]), userSet[i][1], userSet[i][2], userSet[i][3], userSet[i][4], userSet[i][5], userSet[i][6], userSet[i][7], userSet[i][8], userSet[i][9], userSet[i][10], userSet[i][11], userSet[i][12], userSet[i][13], userSet[i][14], userSet[i][15], userSet[i][16], userSet[i][17], Integer.parseInt(userSet[i][18]), userSet[i][19], userSet[i][20], userSet[i][21], userSet[i][22], userSet[i][23], userSet[i][24], Integer.parseInt(userSet[i][25]), userSet[i][26], userSet[i][27], userSet[i][28], userSet[i][29], userSet[i][30], userSet[i][31], userSet[i][32], userSet[i][33], Integer.parseInt(userSet[i][34]), userSet[i][35], userSet[i][36], userSet[i][37], userSet[i][38], userSet[i][39], userSet[i][40], userSet[i][41], Integer.parseInt(userSet[i][42]), Integer.parseInt(userSet[i][43]), Integer.parseInt(userSet[i][44]), Integer.parseInt(userSet[i][45]), userSet[i][46], Integer.parseInt(userSet[i][47]), userSet[i][48], userSet[i][49]);

            userList.add(singleUser);
        }
        myDbHelper.close();
    }
    /*****************************************************************************************************
     * Loads page values into an arraylist of page objects
     */
    private void prepareRelatedPageData() {
        relatedContentList.clear();

        DatabaseHelper myDbHelper = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));

        myDbHelper.openDataBase();

        // Selects every column of the pages linked to this user as a speaker, one row per linked
        // page.
        String[][] pageSet = myDbHelper.getPages("SELECT b.* FROM pages b INNER JOIN speakersToPages a ON a.pageID = b.pageID WHERE a.userID = " + pageID + ";");

        for (int i = 0; i < pageSet.length; i++) {

            // Column 18 is the description; for sessions it may gain a time prefix before being
            // passed to the Page constructor.
            String desc = pageSet[i][18];

            // A time prefix is added only when column 3 is "session" and column 30 equals 1.
            // Column 31 picks the format. "start" gives "09:30: text", "end" gives "10:15: text",
            // and anything else gives "09:30 - 10:15: text".
            if (pageSet[i][3].equalsIgnoreCase("session") && Integer.parseInt(pageSet[i][30]) == 1) {
                // Columns 11 and 12 are parsed as "yyyy-MM-dd HH:mm:ss" and reformatted as hours
                // and minutes. The fixed UK locale keeps parsing independent of the device locale.
                SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
                SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.UK);
                String sessionTime = "";
                String endTime = "";

                // A failure on the start time also skips the end time, so both stay empty and the
                // prefix still goes on, e.g. " - : text".
                try {
                    sessionTime = time.format(date.parse(pageSet[i][11]));
                    endTime = time.format(date.parse(pageSet[i][12]));
                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }

                if (pageSet[i][31].equalsIgnoreCase("start")) {
                    desc = sessionTime + ": " + desc;
                } else if (pageSet[i][31].equalsIgnoreCase("end")) {
                    desc = endTime + ": " + desc;
                } else {
                    desc = sessionTime + " - " + endTime + ": " + desc;
                }
            }

            // Same positional mapping as the query's columns, with desc in place of column 18. The
            // integer columns are parsed with Integer.parseInt and fail the same way as in
            // prepareUserData.
            Page singlePage = new Page(Integer.parseInt(pageSet[i][0]), pageSet[i][1], pageSet[i][2], pageSet[i][3], pageSet[i][4], pageSet[i][5], pageSet[i][6], Integer.parseInt(pageSet[i][7]), Integer.parseInt(pageSet[i][8]), Integer.parseInt(pageSet[i][9]), Integer.parseInt(pageSet[i][10]), pageSet[i][11], pageSet[i][12], Integer.parseInt(pageSet[i][13]), Integer.parseInt(pageSet[i][14]), Integer.parseInt(pageSet[i][15]), Integer.parseInt(pageSet[i][16]), pageSet[i][17], desc, pageSet[i][19], pageSet[i][20], Integer.parseInt(pageSet[i][21]), pageSet[i][22], Integer.parseInt(pageSet[i][23]), Integer.parseInt(pageSet[i][24]), pageSet[i][25], pageSet[i][26], pageSet[i][27], pageSet[i][28], pageSet[i][29], Integer.parseInt(pageSet[i][30]), pageSet[i][31], pageSet[i][32], Integer.parseInt(pageSet[i][33]));
            relatedContentList.add(singlePage);
        }

        myDbHelper.close();
    }
    /*****************************************************************************************************
     * Loads profiles linked to this user for the current event
     */
    private void prepareRelatedProfilesData() {
        relatedUserList.clear();
        DatabaseHelper myDbHelper = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));
        myDbHelper.openDataBase();

        // Follows usersToUsers from this user to its linked users and keeps only those in
        // usersToEvents for the stored eventID (default 1). It joins roles exactly as
        // prepareUserData does, so each row has the same column layout for the User constructor.
        String[][] userSet = myDbHelper.getUsers("SELECT DISTINCT b.*, e.display_name, e.description, d.role_id FROM usersToUsers a INNER JOIN users b ON a.linkedUserID = b.id INNER JOIN usersToEvents c ON b.id = c.userID INNER JOIN role_user d ON b.id= d.user_id INNER JOIN roles e ON e.id = d.role_id WHERE a.origUserID = " + pageID + " AND c.eventID = " + settings.getInt("eventID", 1) + " ;");
        // Closing before conversion is possible because getUsers has already returned every row as
        // a string array.
        myDbHelper.close();

        for (int i = 0; i < userSet.length; i++) {

            User singleUser = new User(Integer.parseInt(userSet[i][0]), userSet[i][1], userSet[i][2], userSet[i][3], userSet[i][4], userSet[i][5], userSet[i][6], userSet[i][7], userSet[i][8], userSet[i][9], userSet[i][10], userSet[i][11], userSet[i][12], userSet[i][13], userSet[i][14], userSet[i][15], userSet[i][16], userSet[i][17], Integer.parseInt(userSet[i][18]), userSet[i][19], userSet[i][20], userSet[i][21], userSet[i][22], userSet[i][23], userSet[i][24], Integer.parseInt(userSet[i][25]), userSet[i][26], userSet[i][27], userSet[i][28], userSet[i][29], userSet[i][30], userSet[i][31], userSet[i][32], userSet[i][33], Integer.parseInt(userSet[i][34]), userSet[i][35], userSet[i][36], userSet[i][37], userSet[i][38], userSet[i][39], userSet[i][40], userSet[i][41], Integer.parseInt(userSet[i][42]), Integer.parseInt(userSet[i][43]), Integer.parseInt(userSet[i][44]), Integer.parseInt(userSet[i][45]), userSet[i][46], Integer.parseInt(userSet[i][47]), userSet[i][48], userSet[i][49]);
            relatedUserList.add(singleUser);
        }
    }

    /*****************************************************************************************************
     * Loads documents linked to this user
     */
    private void prepareRelatedDocumentData() {
        relatedDocumentList.clear();

        DatabaseHelper myDbHelper = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));
        myDbHelper.openDataBase();
        // Selects every abstract column for documents linked to this user; the helper is closed as
        // soon as the rows are returned.
        String[][] docSet = myDbHelper.getPDF("SELECT b.* FROM abstractsToUsers a INNER JOIN abstracts b ON a.abstractID = b.abstractID WHERE a.userID = " + pageID + ";");
        myDbHelper.close();

        for (int i = 0; i < docSet.length; i++) {
            // Positional mapping onto Documents, with columns 0, 9 to 12 and 20 parsed as
            // integers.
            Documents singleDoc = new Documents(Integer.parseInt(docSet[i][0]), docSet[i][1], docSet[i][2], docSet[i][3], docSet[i][4], docSet[i][5], docSet[i][6], docSet[i][7], docSet[i][8], Integer.parseInt(docSet[i][9]), Integer.parseInt(docSet[i][10]), Integer.parseInt(docSet[i][11]), Integer.parseInt(docSet[i][12]), docSet[i][13], docSet[i][14], docSet[i][15], docSet[i][16], docSet[i][17], docSet[i][18], docSet[i][19], Integer.parseInt(docSet[i][20]));
            relatedDocumentList.add(singleDoc);
        }
    }

    /*****************************************************************************************************
     * Button setup for each region in the core of the page with alternate actions
     */
    private void setTopButtons() {

        final Bundle bundle = new Bundle();

        // set up bookmark button
        LinearLayout bookmark_ll = rootView.findViewById(R.id.ll_bookmark);
        // Every action sits in a square container one sixth of the screen width wide, e.g. 180×180
        // at 1080 pixels. The bookmark container is always shown; each other container is hidden
        // when the profile lacks the data or flag it needs.
        bookmark_ll.getLayoutParams().width = dm.widthPixels / 6;
        bookmark_ll.getLayoutParams().height = dm.widthPixels / 6;
        final Button bookmark_button = rootView.findViewById(R.id.bookmarkIcon);
        final TextView bookmark_text = rootView.findViewById(R.id.bookmarkText);
        bookmark_text.setTextColor(Color.parseColor(settings.getString("mainColor",
                getResources().getString(
                        R.color.colorPrimary))));
        bookmark_button.setTextColor(Color.parseColor(settings.getString("mainColor",
                getResources().getString(
                        R.color.colorPrimary))));

        // Check db for bookmark status
        Realm realm = Realm.getDefaultInstance();
        // A MyUsersRealm row with this userID means the profile is bookmarked, shown with the
        // solid font file; otherwise the regular font file is used. The Realm is closed right
        // after, because the results are not used again.
        RealmResults<MyUsersRealm> results = realm.where(MyUsersRealm.class).equalTo("userID", userList.get(0).getId()).findAll();
        if (results.size() > 0) {
            bookmark_button.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
        } else {
            bookmark_button.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-regular-400.ttf"));
        }
        realm.close();
        // Queries again at tap time because the Realm used above is already closed. Deleting
        // removes every matching row, while adding stores the user id, an empty string and the
        // current eventID. The font swap mirrors the new state.
        bookmark_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // toggles the bookmark for this user
                Realm realm = Realm.getDefaultInstance();
                RealmResults<MyUsersRealm> results = realm.where(MyUsersRealm.class).equalTo("userID", userList.get(0).getId()).findAll();
                if (results.size() > 0) {
                    bookmark_button.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-regular-400.ttf"));
                    // Realm only allows deletes and inserts inside a write transaction, which is
                    // committed before the instance is closed.
                    realm.beginTransaction();
                    results.deleteAllFromRealm();
                    realm.commitTransaction();
                } else {
                    realm.beginTransaction();
                    realm.insertOrUpdate(new MyUsersRealm(userList.get(0).getId(), "", settings.getInt("eventID", 1)));
                    realm.commitTransaction();
                    bookmark_button.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
                }
                realm.close();
            }
        });

        // set up chat button
        LinearLayout chat_ll = rootView.findViewById(R.id.ll_Chat);
        chat_ll.getLayoutParams().width = dm.widthPixels / 6;
        chat_ll.getLayoutParams().height = dm.widthPixels / 6;
        // Chat is offered only when both the chat display flag and the registration status are
        // greater than zero.
        if (userList.get(0).getChatDisplay() > 0 && userList.get(0).getRegistrationStatus() > 0) {
            final Button chat_button = rootView.findViewById(R.id.chatIcon);
            TextView chat_text = rootView.findViewById(R.id.chatText);
            chat_text.setTextColor(Color.parseColor(settings.getString("mainColor",
                    getResources().getString(
                            R.color.colorPrimary))));
            chat_button.setTextColor(Color.parseColor(settings.getString("mainColor",
                    getResources().getString(
                            R.color.colorPrimary))));
            chat_button.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            chat_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    Bundle bundle = new Bundle();
                    ChatFragment fragment = new ChatFragment();
                    // The chat address is prefix-id@domain, built from two string resources. For
                    // example, prefix P, id 42 and domain D give "P-42@D".
                    bundle.putString("chatJID", getString(R.string.chatPrefix) + "-" + userList.get(0).getId() + "@" + getString(R.string.chatDomain));
                    fragment.setArguments(bundle);
                    getFragmentManager()
                            .beginTransaction()
                            .replace(R.id.nav_host_fragment, fragment, userList.get(0).getId().toString())
                            .addToBackStack(userList.get(0).getId().toString())
                            .commit();
                }
            });
        } else {
            chat_ll.setVisibility(View.GONE);
        }

        // set up email button
        LinearLayout email_ll = rootView.findViewById(R.id.ll_Email);
        email_ll.getLayoutParams().width = dm.widthPixels / 6;
        email_ll.getLayoutParams().height = dm.widthPixels / 6;
        // Email is offered only when the show-email flag is set and the address does not contain
        // "fakeemail".
        if (userList.get(0).getShowEmail() > 0 && !userList.get(0).getEmail().contains("fakeemail")) {
            Button email_button = rootView.findViewById(R.id.emailIcon);
            TextView email_text = rootView.findViewById(R.id.emailText);
            email_text.setTextColor(Color.parseColor(settings.getString("mainColor",
                    getResources().getString(
                            R.color.colorPrimary))));
            email_button.setTextColor(Color.parseColor(settings.getString("mainColor",
                    getResources().getString(
                            R.color.colorPrimary))));
            email_button.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            email_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // ACTION_SEND with type message/rfc822, wrapped in a chooser, lets the user
                    // pick a mail app with the recipient filled in and an empty subject and body.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_EMAIL,
                            new String[]{userList.get(0).getEmail()});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "");
                    intent.putExtra(Intent.EXTRA_TEXT, "");
                    intent.setType("message/rfc822");
                    startActivity(Intent.createChooser(intent,
                            "Choose an Email client :"));
                }
            });
        } else {
            email_ll.setVisibility(View.GONE);
        }


        // set up save to contact button
        LinearLayout save_ll = rootView.findViewById(R.id.ll_save);
        save_ll.getLayoutParams().width = dm.widthPixels / 6;
        save_ll.getLayoutParams().height = dm.widthPixels / 6;
        // Saving to contacts is offered only when the sharing flag is greater than zero.
        if (userList.get(0).getAllowingSharing() > 0) {
            Button save_button = rootView.findViewById(R.id.saveIcon);
            TextView save_text = rootView.findViewById(R.id.saveText);
            save_text.setTextColor(Color.parseColor(settings.getString("mainColor",
                    getResources().getString(
                            R.color.colorPrimary))));
            save_button.setTextColor(Color.parseColor(settings.getString("mainColor",
                    getResources().getString(
                            R.color.colorPrimary))));
            save_button.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-regular-400.ttf"));

            save_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    String name = userList.get(0).getFirstName() + " " + userList.get(0).getLastName();
                    // Website and three social fields are joined with single spaces into the
                    // contact notes; empty fields leave extra spaces.
                    String notes = userList.get(0).getWebsite() + " " + userList.get(0).getTwitter() + " " + userList.get(0).getFacebook() + " " + userList.get(0).getLinkedIn();

                    // The contacts insert intent opens a prefilled new-contact form, and nothing
                    // is stored until the user saves it there. The email is left out when it
                    // contains "fakeemail".
                    Intent contactInt = new Intent(ContactsContract.Intents.Insert.ACTION);
                    contactInt.setType(ContactsContract.RawContacts.CONTENT_TYPE);

                    if (!userList.get(0).getEmail().contains("fakeemail")) {
                        contactInt.putExtra(ContactsContract.Intents.Insert.EMAIL, userList.get(0).getEmail());
                    }

                    contactInt.putExtra(ContactsContract.Intents.Insert.PHONE, userList.get(0).getPhoneNumber());
                    contactInt.putExtra(ContactsContract.Intents.Insert.NAME, name);
                    contactInt.putExtra(ContactsContract.Intents.Insert.COMPANY, userList.get(0).getCompany());
                    contactInt.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, userList.get(0).getJobTitle());
                    contactInt.putExtra(ContactsContract.Intents.Insert.NOTES, notes);

                    startActivity(contactInt);
                }
            });
        } else {
            save_ll.setVisibility(View.GONE);
        }


        // set up web button
        LinearLayout web_ll = rootView.findViewById(R.id.ll_web);
        web_ll.getLayoutParams().width = dm.widthPixels / 6;
        web_ll.getLayoutParams().height = dm.widthPixels / 6;
        // Shown only when the personal website is non-empty; a tap opens it in the in-app web
        // screen.
        if (userList.get(0).getWebsite().length() > 0) {
            Button web_button = rootView.findViewById(R.id.webIcon);
            TextView web_text = rootView.findViewById(R.id.webText);
            web_text.setTextColor(Color.parseColor(settings.getString("mainColor",
                    getResources().getString(
                            R.color.colorPrimary))));
            web_button.setTextColor(Color.parseColor(settings.getString("mainColor",
                    getResources().getString(
                            R.color.colorPrimary))));
            web_button.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            web_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    String url = userList.get(0).getWebsite();

                    loadWebView(url);
                }
            });
        } else {
            web_ll.setVisibility(View.GONE);
        }

        // set up company web button
        LinearLayout webcomp_ll = rootView.findViewById(R.id.ll_webcomp);
        webcomp_ll.getLayoutParams().width = dm.widthPixels / 6;
        webcomp_ll.getLayoutParams().height = dm.widthPixels / 6;
        // Same as the personal website but for the company website field.
        if (userList.get(0).getCompanyWebsite().length() > 0) {
            Button webcomp_button = rootView.findViewById(R.id.webcompIcon);
            TextView webcomp_text = rootView.findViewById(R.id.webcompText);
            webcomp_text.setTextColor(Color.parseColor(settings.getString("mainColor",
                    getResources().getString(
                            R.color.colorPrimary))));
            webcomp_button.setTextColor(Color.parseColor(settings.getString("mainColor",
                    getResources().getString(
                            R.color.colorPrimary))));
            webcomp_button.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            webcomp_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    String url = userList.get(0).getCompanyWebsite();

                    loadWebView(url);
                }
            });
        } else {
            webcomp_ll.setVisibility(View.GONE);
        }


        // set up feedback button
        LinearLayout feedback_ll = rootView.findViewById(R.id.ll_feedback);
        feedback_ll.getLayoutParams().width = dm.widthPixels / 6;
        feedback_ll.getLayoutParams().height = dm.widthPixels / 6;
        if (userList.get(0).getFeedbackFormURL().length() > 0) {
            Button feedback_button = rootView.findViewById(R.id.feedbackIcon);
            TextView feedback_text = rootView.findViewById(R.id.feedbackText);
            feedback_text.setTextColor(Color.parseColor(settings.getString("mainColor",
                    getResources().getString(
                            R.color.colorPrimary))));
            feedback_button.setTextColor(Color.parseColor(settings.getString("mainColor",
                    getResources().getString(
                            R.color.colorPrimary))));
            feedback_button.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            feedback_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    // The user token and event key are appended as query parameters, each "none"
                    // when missing. Because "?" is added directly, the stored form URL should not
                    // carry a query string of its own.
                    String url = userList.get(0).getFeedbackFormURL() + "?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none");

                    loadWebView(url);
                }
            });
        } else {
            feedback_ll.setVisibility(View.GONE);
        }


        // set up phone button
        LinearLayout phone_ll = rootView.findViewById(R.id.ll_phone);
        phone_ll.getLayoutParams().width = dm.widthPixels / 6;
        phone_ll.getLayoutParams().height = dm.widthPixels / 6;
        // Offered only when a phone number is stored.
        if (userList.get(0).getPhoneNumber().length() > 0) {
            Button phone_button = rootView.findViewById(R.id.phoneIcon);
            TextView phone_text = rootView.findViewById(R.id.phoneText);
            phone_text.setTextColor(Color.parseColor(settings.getString("mainColor",
                    getResources().getString(
                            R.color.colorPrimary))));
            phone_button.setTextColor(Color.parseColor(settings.getString("mainColor",
                    getResources().getString(
                            R.color.colorPrimary))));
            phone_button.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            phone_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    // Without CALL_PHONE the tap only requests the permission with code 1, and
                    // onRequestPermissionsResult continues from there. With the permission,
                    // ACTION_CALL places the call at once.
                    if (ContextCompat.checkSelfPermission(getContext(),
                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(getContext(),
                            Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Permission Denied
                        requestPermissions(
                                        new String[]{
                                                Manifest.permission.CALL_PHONE
                                        },
                                        1);
                    } else {
                        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + userList.get(0).getPhoneNumber()));
                        startActivity(callIntent);
                    }
                }
            });
        } else {
            phone_ll.setVisibility(View.GONE);
        }

        // set up work phone button
        LinearLayout phonework_ll = rootView.findViewById(R.id.ll_phonework);
        phonework_ll.getLayoutParams().width = dm.widthPixels / 6;
        phonework_ll.getLayoutParams().height = dm.widthPixels / 6;
        // Offered only when a work number is stored.
        if (userList.get(0).getWorkPhoneNumber().length() > 0) {
            Button phonework_button = rootView.findViewById(R.id.phoneworkIcon);
            TextView phonework_text = rootView.findViewById(R.id.phoneworkText);
            phonework_text.setTextColor(Color.parseColor(settings.getString("mainColor",
                    getResources().getString(
                            R.color.colorPrimary))));
            phonework_button.setTextColor(Color.parseColor(settings.getString("mainColor",
                    getResources().getString(
                            R.color.colorPrimary))));
            phonework_button.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            phonework_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    // Same flow as the phone button but with request code 2, which
                    // onRequestPermissionsResult maps to the work number.
                    if (ContextCompat.checkSelfPermission(getContext(),
                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(getContext(),
                            Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Permission Denied
                        requestPermissions(
                                        new String[]{
                                                Manifest.permission.CALL_PHONE
                                        },
                                        2);
                    } else {
                        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + userList.get(0).getWorkPhoneNumber()));
                        startActivity(callIntent);
                    }

                }
            });
        } else {
            phonework_ll.setVisibility(View.GONE);
        }

        // set up twitter button
        LinearLayout twitter_ll = rootView.findViewById(R.id.ll_twitter);
        twitter_ll.getLayoutParams().width = dm.widthPixels / 6;
        twitter_ll.getLayoutParams().height = dm.widthPixels / 6;
        // The stored link is passed to loadWebView exactly as stored.
        if (userList.get(0).getTwitter().length() > 0) {
            Button twitter_button = rootView.findViewById(R.id.twitterIcon);
            TextView twitter_text = rootView.findViewById(R.id.twitterText);
            twitter_text.setTextColor(Color.parseColor(settings.getString("mainColor",
                    getResources().getString(
                            R.color.colorPrimary))));
            twitter_button.setTextColor(Color.parseColor(settings.getString("mainColor",
                    getResources().getString(
                            R.color.colorPrimary))));
            twitter_button.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            twitter_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    String url = userList.get(0).getTwitter();

                    loadWebView(url);
                }
            });
        } else {
            twitter_ll.setVisibility(View.GONE);
        }

        // set up facebook button
        LinearLayout facebook_ll = rootView.findViewById(R.id.ll_facebook);
        facebook_ll.getLayoutParams().width = dm.widthPixels / 6;
        facebook_ll.getLayoutParams().height = dm.widthPixels / 6;
        if (userList.get(0).getFacebook().length() > 0) {
            Button facebook_button = rootView.findViewById(R.id.facebookIcon);
            TextView facebook_text = rootView.findViewById(R.id.facebookText);
            facebook_text.setTextColor(Color.parseColor(settings.getString("mainColor",
                    getResources().getString(
                            R.color.colorPrimary))));
            facebook_button.setTextColor(Color.parseColor(settings.getString("mainColor",
                    getResources().getString(
                            R.color.colorPrimary))));
            facebook_button.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            facebook_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    loadWebView(userList.get(0).getFacebook());
                }
            });
        } else {
            facebook_ll.setVisibility(View.GONE);
        }

        // set up linkedin button
        LinearLayout linkedin_ll = rootView.findViewById(R.id.ll_linkedin);
        linkedin_ll.getLayoutParams().width = dm.widthPixels / 6;
        linkedin_ll.getLayoutParams().height = dm.widthPixels / 6;
        if (userList.get(0).getLinkedIn().length() > 0) {
            Button linkedin_button = rootView.findViewById(R.id.linkedinIcon);
            TextView linkedin_text = rootView.findViewById(R.id.linkedinText);
            linkedin_text.setTextColor(Color.parseColor(settings.getString("mainColor",
                    getResources().getString(
                            R.color.colorPrimary))));
            linkedin_button.setTextColor(Color.parseColor(settings.getString("mainColor",
                    getResources().getString(
                            R.color.colorPrimary))));
            linkedin_button.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            linkedin_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    String url = userList.get(0).getLinkedIn();

                    loadWebView(url);
                }
            });
        } else {
            linkedin_ll.setVisibility(View.GONE);
        }

        // set up youtube button
        LinearLayout youtube_ll = rootView.findViewById(R.id.ll_youtube);
        youtube_ll.getLayoutParams().width = dm.widthPixels / 6;
        youtube_ll.getLayoutParams().height = dm.widthPixels / 6;
        if (userList.get(0).getYoutube().length() > 0) {
            Button youtube_button = rootView.findViewById(R.id.youtubeIcon);
            TextView youtube_text = rootView.findViewById(R.id.youtubeText);
            youtube_text.setTextColor(Color.parseColor(settings.getString("mainColor",
                    getResources().getString(
                            R.color.colorPrimary))));
            youtube_button.setTextColor(Color.parseColor(settings.getString("mainColor",
                    getResources().getString(
                            R.color.colorPrimary))));
            youtube_button.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            youtube_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    String url = userList.get(0).getYoutube();

                    loadWebView(url);

                }
            });
        } else {
            youtube_ll.setVisibility(View.GONE);
        }

        // set up location button
        LinearLayout location_ll = rootView.findViewById(R.id.ll_location);
        location_ll.getLayoutParams().width = dm.widthPixels / 6;
        location_ll.getLayoutParams().height = dm.widthPixels / 6;
        // A location id above zero means the profile has a location to open.
        if (userList.get(0).getLocationID() > 0) {
            Button location_button = rootView.findViewById(R.id.locationIcon);
            TextView location_text = rootView.findViewById(R.id.locationText);
            location_text.setTextColor(Color.parseColor(settings.getString("mainColor",
                    getResources().getString(
                            R.color.colorPrimary))));
            location_button.setTextColor(Color.parseColor(settings.getString("mainColor",
                    getResources().getString(
                            R.color.colorPrimary))));
            location_button.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            location_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    Bundle bundle = new Bundle();
                    LocationFragment fragment = new LocationFragment();
                    // The location screen receives only the location id. It uses the user id as
                    // tag and back-stack name, as the chat button does.
                    bundle.putInt("locationID", userList.get(0).getLocationID());
                    fragment.setArguments(bundle);
                    getFragmentManager()
                            .beginTransaction()
                            .replace(R.id.nav_host_fragment, fragment, userList.get(0).getId().toString())
                            .addToBackStack(userList.get(0).getId().toString())
                            .commit();

                }
            });
        } else {
            location_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Request code 1 is the mobile number and any other code the work number. Only a single
     * granted result counts. After a grant, ACTION_DIAL opens the dialer with the number filled in
     * instead of calling, and a SecurityException is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        if(requestCode == 1){
        if (grantResults.length == 1
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
            try
            {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + userList.get(0).getPhoneNumber())));
            }
            catch(SecurityException e)
            {

            }
        }

    }else {
            if (grantResults.length == 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    ) {
                try
                {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + userList.get(0).getWorkPhoneNumber())));
                }
                catch(SecurityException e)
                {

                }
            }
        }
    }
    // opens a web view when user clicks on a link
    private void loadWebView(String url){
        // Shared by the web, company web, feedback and social buttons. The user API key is used as
        // tag and back-stack name, so pressing back returns to this profile.
        Bundle bundle = new Bundle();
        WebFragment fragment = new WebFragment();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.nav_host_fragment, fragment, userList.get(0).getUserAPIKey() )
                .addToBackStack(userList.get(0).getUserAPIKey())
                .commit();
    }
}
