/*
 * Builds a profile screen for one person or company, whose id arrives as the "pageID" fragment
 * argument and is used as the user id in every database query here. onCreateView first reads the
 * "releaseInfo" preferences into settings, then fills four lists from the local database through
 * DatabaseHelper, wires the row of action tiles in setTopButtons, and finally builds the header,
 * HTML description, picture and one button per related page, profile and document. Later click
 * listeners read the same lists, chiefly userList.get(0), so those lists must stay filled for as
 * long as the view lives. Taps toggle a Realm bookmark, swap the nav_host_fragment container for
 * another fragment with a back-stack entry, or start a system intent; call permission answers come
 * back through onRequestPermissionsResult.
 */
package com.veltetec.conference2020.ui.UserFragment;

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
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.veltetec.conference2020.R;
import com.veltetec.conference2020.helper.DatabaseHelper;
import com.veltetec.conference2020.helper.FontManager;
import com.veltetec.conference2020.helper.NestedWebView;
import com.veltetec.conference2020.models.Documents;
import com.veltetec.conference2020.models.Page;
import com.veltetec.conference2020.models.Realm.MyUsersRealm;
import com.veltetec.conference2020.models.User;
import com.veltetec.conference2020.ui.ChatFragment.ChatFragment;
import com.veltetec.conference2020.ui.LocationFragment.LocationFragment;
import com.veltetec.conference2020.ui.PDFFragment.PDFFragment;
import com.veltetec.conference2020.ui.PageFragment.PageFragment;
import com.veltetec.conference2020.ui.WebFragment.WebFragment;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The four lists are filled once per onCreateView and then read by anonymous click listeners long
 * after that method returns, so anything that clears or reorders them also changes what a later
 * tap opens.
 */
public class UserFragment extends Fragment {

    private UserFragmentModel homeViewModel;
    /**
     * Argument key for the id. Its value is matched against users.id, speakersToPages.userID,
     * usersToUsers.origUserID and abstractsToUsers.userID, so it is really a user id.
     */
    private static final String parameterPageID= "pageID";
    /**
     * Stays null when the fragment has no arguments at all, and string concatenation then writes
     * the text null into each query; with a Bundle that lacks the key, Bundle.getInt gives 0
     * instead.
     */
    private Integer pageID;
    /**
     * Assigned from the resources' display metrics before any sizing code runs; widthPixels drives
     * the tile, button, icon and picture sizes throughout.
     */
    DisplayMetrics dm;
    /**
     * Inflated view that setTopButtons and every findViewById lookup depend on, so it must be set
     * before setTopButtons is called.
     */
    View rootView;
    /**
     * The "releaseInfo" preferences, which hold the database path, event id, colours, font name
     * and API keys read throughout this class.
     */
    SharedPreferences settings;

    /**
     * Holds the rows for the profile itself; the header, description, picture, tiles and
     * permission callback all read only element 0.
     */
    private ArrayList<User> userList = new ArrayList<>();
    private ArrayList<Page> relatedContentList = new ArrayList<>();
    private ArrayList<User> relatedUserList = new ArrayList<>();
    private ArrayList<Documents> relatedDocumentList = new ArrayList<>();
    /**
     * Builds and returns the whole profile view; the order of steps matters because settings feeds
     * the data loaders, and the loaders feed both setTopButtons and the header code.
     */
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Must run before the prepare methods, which read dataPath, eventID and the colours from
        // these preferences.
        settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
        if(getArguments() != null) {
            pageID = getArguments().getInt(parameterPageID);
        }

        homeViewModel =
                ViewModelProviders.of(this).get(UserFragmentModel.class);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_users, container, false);
        dm = getResources().getDisplayMetrics();

        // The user row has to be loaded before setTopButtons and the header code, which both call
        // userList.get(0); a query that returns no rows makes that call throw
        // IndexOutOfBoundsException.
        prepareUserData();
        prepareRelatedPageData();
        prepareRelatedProfilesData();
        prepareRelatedDocumentData();

        // Needs rootView, dm and userList already set, which is why it comes after inflation and
        // the data loads.
        setTopButtons();

        LinearLayout ll_relatedContent = rootView.findViewById(R.id.ll_relatedContent);
        TextView relatedContentTitle = rootView.findViewById(R.id.relatedContentTitle);
        // An empty section hides both its container and its heading; otherwise the heading gets
        // the headerColor background, altColor text and 40% opacity, and the same three-way
        // pattern repeats for profiles and documents below.
        if(relatedContentList.isEmpty()) {
            ll_relatedContent.setVisibility(View.GONE);
            relatedContentTitle.setVisibility(View.GONE);
        }
        else{
            // Color.parseColor throws IllegalArgumentException on text it can't read, so a
            // malformed stored colour stops the whole view from building; the same holds for every
            // colour lookup in this class.
            relatedContentTitle.setBackgroundColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            relatedContentTitle.setTextColor(Color.parseColor(settings.getString("altColor", getResources().getString(R.color.colorPrimary))));
            // setAlpha fades the whole view, text included, not just the background.
            relatedContentTitle.setAlpha((float) 0.4);
        }
        LinearLayout ll_relatedProfiles = rootView.findViewById(R.id.ll_relatedProfiles);
        TextView relatedProfilesTitle = rootView.findViewById(R.id.relatedProfilesTitle);
        if(relatedUserList.isEmpty()) {
            ll_relatedProfiles.setVisibility(View.GONE);
            relatedProfilesTitle.setVisibility(View.GONE);
        }
        else{
            relatedProfilesTitle.setBackgroundColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            relatedProfilesTitle.setTextColor(Color.parseColor(settings.getString("altColor", getResources().getString(R.color.colorPrimary))));
            relatedProfilesTitle.setAlpha((float) 0.4);
        }

        LinearLayout ll_relatedDocuments = rootView.findViewById(R.id.ll_relatedDocuments);
        TextView relatedDocumentsTitle = rootView.findViewById(R.id.relatedDocumentsTitle);
        if(relatedDocumentList.isEmpty()) {
            ll_relatedDocuments.setVisibility(View.GONE);
            relatedDocumentsTitle.setVisibility(View.GONE);
        }
        else{
            relatedDocumentsTitle.setBackgroundColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            relatedDocumentsTitle.setTextColor(Color.parseColor(settings.getString("altColor", getResources().getString(R.color.colorPrimary))));
            relatedDocumentsTitle.setAlpha((float) 0.4);
        }

        TextView title = rootView.findViewById(R.id.title);
        TextView subtitle = rootView.findViewById(R.id.subtitle);
        ImageButton profileImage = rootView.findViewById(R.id.profileImage);
        TextView content = rootView.findViewById(R.id.content);

        dm = getResources().getDisplayMetrics();

        String contentTitleString;
        String contentSubtitleString;

        // The sort value chooses the header layout: a company shows its name over its job title,
        // anyone else shows first and last name.
        if(userList.get(0).getUserSort().equalsIgnoreCase("company")){
            contentTitleString = userList.get(0).getCompany();
            contentSubtitleString = userList.get(0).getJobTitle();
        }else{
            contentTitleString = userList.get(0).getFirstName() + " " + userList.get(0).getLastName();

            // With job title J and company C the subtitle is "J\nC" on two lines; with only C it
            // is "C"; otherwise it is J, which may itself be empty.
            if(userList.get(0).getCompany().length() > 0 && userList.get(0).getJobTitle().length() > 0){
                contentSubtitleString = userList.get(0).getJobTitle() + "\n" + userList.get(0).getCompany();
            }else if(userList.get(0).getCompany().length() > 0){
                contentSubtitleString = userList.get(0).getCompany();
            }else {
                contentSubtitleString = userList.get(0).getJobTitle();
            }
        }

        title.setText(contentTitleString);
        subtitle.setText(contentSubtitleString);

        // Title and subtitle take different stored colours, headerColor and mainColor, both
        // falling back to the colorPrimary resource.
        title.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
        subtitle.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

        // Wraps the stored HTML in a page that loads the chosen font file from the app's fonts
        // asset folder and falls back to Helvetica then sans-serif; maximum-scale=7 in the
        // viewport allows pinch zoom up to seven times.
        String style = "<html><head>" +
                "<meta name='viewport' content='width=device-width,initial-scale=1, maximum-scale=7'/>" +
                "<style>" +
                "@font-face {" +
                "font-family:'clientFont';" +
                "src: url('file:///android_asset/fonts/" + settings.getString("mainFont", "") + "');" +
                "} " +

                "body{" +
                " font-family: clientFont, Helvetica, sans-serif;" +
                " font-size:20px;" +
                " color:" + settings.getString("mainColor", "#333") + ";" +
                " background-color:" + settings.getString("altColor", "#333") + ";" +
                "} " +
                "a{" +
                "color:#999;" +
                "text-decoration: none;" +
                "}" +
                "</style>" +
                "</head><body>";
        String content_html;


        // Same company test as the header, so a company shows its description and a person shows
        // the about-me text; either is inserted as raw HTML after the opening body tag.
        if(userList.get(0).getUserSort().equalsIgnoreCase("company")){
            content_html = style + userList.get(0).getCompanyDescription();
        }else{
            content_html = style + userList.get(0).getAboutMe();
        }


        // Closes the tags that the style prefix opened.
        content_html += "</body></html>";

        NestedWebView nested_webview = rootView.findViewById(R.id.nested_webview);

        // JavaScript and both zoom settings apply to this one web view, which shows only the HTML
        // built above.
        WebSettings webSettings = nested_webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);


        // Fully transparent view background, so the page's own altColor body background is what
        // shows.
        nested_webview.setBackgroundColor(0x00000000);
        // The asset base URL lets the relative-free font url and any asset links in the
        // description resolve against the app's assets; the empty final argument sets no history
        // URL.
        nested_webview.loadDataWithBaseURL("file:///android_asset/", content_html, "text/html", "UTF-8", "");

        // Only a picture value longer than 3 characters is loaded; anything shorter, including
        // empty, hides the image view.
        if(userList.get(0).getPictureURL().length() > 3){
            // The file path is dataPath, a slash, then the picture value with "/uploads/" removed;
            // for example dataPath "/d" and picture "/uploads/a.jpg" give "/d/a.jpg".
            RoundedBitmapDrawable rbd =
                    RoundedBitmapDrawableFactory.create(getResources(), settings.getString("dataPath", "") + "/" + userList.get(0).getPictureURL().replace("/uploads/", ""));
            // Radius is in pixels, so the rounding looks smaller on denser screens.
            rbd.setCornerRadius(60.0f);
            profileImage.setImageDrawable(rbd);

            // The drawable's intrinsic size picks between the square and scaled layouts below.
            int width = rbd.getIntrinsicWidth();
            int height = rbd.getIntrinsicHeight();
            if(width == height)
            {
                //Square image.
                profileImage.getLayoutParams().height = (int) (dm.widthPixels * 0.5);
                // A square picture takes half the screen width each way; on a 1080px-wide screen
                // that is 540 by 540.
                profileImage.getLayoutParams().width = (int) (dm.widthPixels * 0.5);
            }
            else
            {
                // A non-square picture is stretched to the full width with its aspect kept; a 400
                // by 300 image on a 1080px screen gives a ratio of 2.7 and a height of 810.
                float widthRatio = (float)dm.widthPixels / (float)profileImage.getDrawable().getIntrinsicWidth();
                profileImage.getLayoutParams().width = dm.widthPixels;
                profileImage.getLayoutParams().height = (int) (profileImage.getDrawable().getIntrinsicHeight() * widthRatio);
            }

        }else{
            profileImage.setVisibility(View.GONE);
        }


        // Icon edge for the related-profile rows: a 1080px screen gives 216px; above 1450px the
        // divisor becomes 6, so 1600px gives 266px.
        int iconSize = dm.widthPixels / 5;

        if (dm.widthPixels > 1450) {
            iconSize = dm.widthPixels / 6;
        }

        // Text size in sp for all related-item buttons, raised from 15 to 18 on screens wider than
        // 1100px.
        float newTextSize = 15;

        if (dm.widthPixels > 1100) {
            newTextSize = 18;
        }

        // One Bundle is shared by every related-page and document listener, so keys put there by
        // one tap stay in it for the next tap.
        final Bundle args = new Bundle();

        // The loop index doubles as the button's view id, so ids 0, 1, 2 and so on recur across
        // all three related lists.
        for(int i = 0; i <= relatedContentList.size()-1; i++){

            Button button = new Button(getContext());
            // Clearing the minimum sizes lets the explicit width and height below take effect
            // instead of the theme's button minimums.
            button.setMinWidth(0);
            button.setMinimumWidth(0);
            button.setMinHeight(0);
            button.setMinimumHeight(0);
            button.setPadding(10,0,10,0);
            button.setId(i);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(20,5,20,5);

            // The explicit width replaces MATCH_PARENT, and the height is a quarter of the screen
            // width; 1080px gives a 1080 by 270 row.
            params.width = dm.widthPixels;
            params.height = dm.widthPixels /4;

            button.setLayoutParams(params);

            button.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            button.setBackgroundColor(getResources().getColor(R.color.background));
            // Removing the transformation method keeps titles in their stored case rather than the
            // theme's button caps.
            button.setTransformationMethod(null);
            button.setTextSize(newTextSize);
            // The two gravity values are separate bit flags, so adding them gives the same result
            // as combining them with a bitwise or.
            button.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);

            // Any exception while building the text leaves the button blank but still adds it to
            // the list.
            try {
                button.setText(relatedContentList.get(i).getPageTitle() + "\n" + relatedContentList.get(i).getPageSubTitle());
            } catch (Exception ex){

            }

            // A final copy of the loop index is needed because the anonymous listener captures it.
            final int position = i;

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the related page by id; the page id is used both as the fragment tag
                    // and as the back-stack name, so pressing back returns to this profile.
                    PageFragment pdfFragment = new PageFragment();
                    args.putInt("pageID", relatedContentList.get(position).getPageID());
                    pdfFragment.setArguments(args);
                    getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, pdfFragment, relatedContentList.get(position).getPageID().toString())
                            .addToBackStack(relatedContentList.get(position).getPageID().toString()).commit();
                }
            });

            ll_relatedContent.addView(button);
        }

        // Builds one row per linked profile with the same sizing and styling as the related-page
        // rows.
        for(int i = 0; i <= relatedUserList.size()-1; i++){

            Button button = new Button(getContext());
            button.setMinWidth(0);
            button.setMinimumWidth(0);
            button.setMinHeight(0);
            button.setMinimumHeight(0);
            button.setPadding(10,0,10,0);
            button.setId(i);

            int id = button.getId();

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(20,5,20,5);

            params.width = dm.widthPixels;
            params.height = dm.widthPixels /4;

            button.setLayoutParams(params);

            button.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            button.setBackgroundColor(getResources().getColor(R.color.background));
            button.setTransformationMethod(null);
            button.setTextSize(newTextSize);
            button.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);

            try {

                // The same image, dataPath directly followed by "icon.png", is read for every row;
                // when it can't be decoded the row simply has no icon.
                Drawable d = BitmapDrawable.createFromPath(settings.getString("dataPath", "") + "icon.png");
                if (d != null) {
                    // setCompoundDrawables uses the drawable's bounds as given, so they must be
                    // set first or the icon draws at zero size.
                    d.setBounds(0, 0, iconSize, iconSize);
                    button.setCompoundDrawables(d, null, null, null);
                }

                // Unlike the header, this test is case-sensitive and only needs "company"
                // somewhere in the sort value.
                if(relatedUserList.get(i).getUserSort().contains("company")){
                    button.setText(relatedUserList.get(i).getCompany() + "\n " + relatedUserList.get(i).getJobTitle());
                } else {
                    // The leading space after each line break indents the second and third lines
                    // of the row text.
                    button.setText(relatedUserList.get(i).getFirstName() + " " + relatedUserList.get(i).getLastName() + "\n " + relatedUserList.get(i).getCompany() + "\n " + relatedUserList.get(i).getJobTitle());
                }
            } catch (Exception ex){

            }

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            ll_relatedProfiles.addView(button);
        }

        // Builds one row per related document, with title and author each indented by four spaces.
        for(int i = 0; i <= relatedDocumentList.size()-1; i++){

            Button button = new Button(getContext());
            button.setMinWidth(0);
            button.setMinimumWidth(0);
            button.setMinHeight(0);
            button.setMinimumHeight(0);
            button.setPadding(10,0,10,0);
            button.setId(i);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(20,5,20,5);

            params.width = dm.widthPixels;
            params.height = dm.widthPixels /4;

            button.setLayoutParams(params);

            button.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            button.setBackgroundColor(getResources().getColor(R.color.background));
            button.setTransformationMethod(null);
            button.setTextSize(newTextSize);
            button.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);

            try {
                button.setText("    " + relatedDocumentList.get(i).getAbstractTitle() + "\n    " + relatedDocumentList.get(i).getAbstractAuthor());
            } catch (Exception ex){

            }

            final int position = i;

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the document viewer with the internal URL minus "/uploads/" and the
                    // abstract id; the tag is the abstract id and the back-stack name is "2" for
                    // every document.
                    PDFFragment pdfFragment = new PDFFragment();
                    args.putString("url", relatedDocumentList.get(position).getInternalURL().replace("/uploads/", ""));
                    args.putInt("abstractID", relatedDocumentList.get(position).getAbstractID());
                    pdfFragment.setArguments(args);
                    getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, pdfFragment, relatedDocumentList.get(position).getAbstractID().toString())
                            .addToBackStack("2").commit();
                }
            });

            ll_relatedDocuments.addView(button);
        }

        return rootView;
    }

    /**
     * Loads the profile row by joining users to role_user and roles; a user with several roles
     * yields one row per role, and only the first row is read anywhere in this class.
     */
    private void prepareUserData(){
        userList.clear();
        // The database path comes from preferences, with "none" when the key is missing.
        DatabaseHelper myDbHelper = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));
        myDbHelper.openDataBase();
        String query;

        query = "SELECT DISTINCT b.*, e.display_name, e.description, a.role_id FROM users b INNER JOIN role_user a ON b.id = a.user_id INNER JOIN roles e ON e.id = a.role_id  WHERE b.id  = " + pageID + ";";

        // Each row is an array of column strings in the query's order, so the index-to-field
        // mapping below depends on the users table's column order followed by the three joined
        // columns.
        String[][] userArray = myDbHelper.getUsers(query);

        for(int i = 0; i < userArray.length; i++){

            // Integer.parseInt throws NumberFormatException on null or non-numeric text, so a bad
            // value in any numeric column stops the whole view from building.
            Integer userID = Integer.parseInt(userArray[i][0]);

            User user = new User(
                    userID,
                    userArray[i][1],
                    userArray[i][2],
                    userArray[i][3],
                    userArray[i][4],
                    userArray[i][5],
                    userArray[i][6],
                    userArray[i][7],
                    userArray[i][8],
                    userArray[i][9],
                    userArray[i][10],
                    userArray[i][11],
                    userArray[i][12],
                    userArray[i][13],
                    userArray[i][14],
                    userArray[i][15],
                    userArray[i][16],
                    userArray[i][17],
                    Integer.parseInt(userArray[i][18]),
                    userArray[i][19],
                    userArray[i][20],
                    userArray[i][21],
                    userArray[i][22],
                    userArray[i][23],
                    userArray[i][24],
                    Integer.parseInt(userArray[i][25]),
                    userArray[i][26],
                    userArray[i][27],
                    userArray[i][28],
                    userArray[i][29],
                    userArray[i][30],
                    userArray[i][31],
                    userArray[i][32],
                    userArray[i][33],
                    Integer.parseInt(userArray[i][34]),
                    userArray[i][35],
                    userArray[i][36],
                    userArray[i][37],
                    userArray[i][38],
                    userArray[i][39],
                    userArray[i][40],
                    userArray[i][41],
                    Integer.parseInt(userArray[i][42]),
                    Integer.parseInt(userArray[i][43]),
                    Integer.parseInt(userArray[i][44]),
                    Integer.parseInt(userArray[i][45]),
                    userArray[i][46],
                    Integer.parseInt(userArray[i][47]),
                    userArray[i][48],
                    userArray[i][49]);

            userList.add(user);
        }
        myDbHelper.close();
    }

    /**
     * Loads pages linked to this user through speakersToPages and, for sessions, prefixes the
     * description with the session time.
     */
    private void prepareRelatedPageData(){

        relatedContentList.clear();

        String query;
        DatabaseHelper myDbHelper = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));
        myDbHelper.openDataBase();

        query = "SELECT b.* FROM pages b INNER JOIN speakersToPages a ON a.pageID = b.pageID WHERE a.userID = " + pageID + ";";

        String[][] pageArray = myDbHelper.getPages(query);

        for(int i = 0; i < pageArray.length; i++){

            // Column 18 holds the description; it is passed on unchanged unless the session branch
            // below rewrites it.
            String description = pageArray[i][18];

            // Only rows whose column 3 equals "session", ignoring case, and whose column 30 parses
            // to 1 get a time prefix.
            if(pageArray[i][3].equalsIgnoreCase("session") && Integer.parseInt(pageArray[i][30]) == 1){

                // Start and end stamps in columns 11 and 12 are parsed with the first pattern and
                // reprinted as hours and minutes; a stamp whose time part is 09:30:00 becomes
                // "09:30".
                String inputPattern = "yyyy-MM-dd HH:mm:ss";
                String outputPattern = "HH:mm";
                SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.UK);
                SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.UK);

                String startTime = "";
                String endTime = "";

                // SimpleDateFormat.parse throws java.text.ParseException on text that doesn't fit
                // the pattern; the times then stay empty, giving a prefix such as ": " or " - : ".
                try {
                    startTime = outputFormat.format(inputFormat.parse(pageArray[i][11]));
                    endTime = outputFormat.format(inputFormat.parse(pageArray[i][12]));
                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }

                // Column 31 picks the format: "start" gives "09:30: text", "end" gives "10:15:
                // text", and any other value gives "09:30 - 10:15: text".
                if(pageArray[i][31].equalsIgnoreCase("start")){
                    description = startTime + ": " + description;
                }else if(pageArray[i][31].equalsIgnoreCase("end")){
                    description = endTime + ": " + description;
                }else{
                    description = startTime + " - " + endTime + ": " + description;
                }
            }
            Page page = new Page(
                    Integer.parseInt(pageArray[i][0]),
                    pageArray[i][1],
                    pageArray[i][2],
                    pageArray[i][3],
                    pageArray[i][4],
                    pageArray[i][5],
                    pageArray[i][6],
                    Integer.parseInt(pageArray[i][7]),
                    Integer.parseInt(pageArray[i][8]),
                    Integer.parseInt(pageArray[i][9]),
                    Integer.parseInt(pageArray[i][10]),
                    pageArray[i][11],
                    pageArray[i][12],
                    Integer.parseInt(pageArray[i][13]),
                    Integer.parseInt(pageArray[i][14]),
                    Integer.parseInt(pageArray[i][15]),
                    Integer.parseInt(pageArray[i][16]),
                    pageArray[i][17],
                    description,
                    pageArray[i][19],
                    pageArray[i][20],
                    Integer.parseInt(pageArray[i][21]),
                    pageArray[i][22],
                    Integer.parseInt(pageArray[i][23]),
                    Integer.parseInt(pageArray[i][24]),
                    pageArray[i][25],
                    pageArray[i][26],
                    pageArray[i][27],
                    pageArray[i][28],
                    pageArray[i][29],
                    Integer.parseInt(pageArray[i][30]),
                    pageArray[i][31],
                    pageArray[i][32],
                    Integer.parseInt(pageArray[i][33]));
            relatedContentList.add(page);
        }
        // The database stays open across the whole loop here, unlike the next two loaders, which
        // close it before building objects.
        myDbHelper.close();
    }

    /**
     * Loads users linked from this one through usersToUsers, kept only when they are registered
     * for the current event from preferences, defaulting to event 1.
     */
    private void prepareRelatedProfilesData(){

        relatedUserList.clear();

        String query;
        DatabaseHelper myDbHelper = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));
        myDbHelper.openDataBase();

        query = "SELECT DISTINCT b.*, e.display_name, e.description, d.role_id FROM usersToUsers a INNER JOIN users b ON a.linkedUserID = b.id INNER JOIN usersToEvents c ON b.id = c.userID INNER JOIN role_user d ON b.id= d.user_id INNER JOIN roles e ON e.id = d.role_id WHERE a.origUserID = " + pageID + " AND c.eventID = " + settings.getInt("eventID", 1) + " ;";

        String[][] userArray = myDbHelper.getUsers(query);

        // Closing before the loop is possible because the string array already holds every value
        // the loop reads.
        myDbHelper.close();

        for(int i = 0; i < userArray.length; i++){

            Integer userID = Integer.parseInt(userArray[i][0]);

            User user = new User(
                    userID,
                    userArray[i][1],
                    userArray[i][2],
                    userArray[i][3],
                    userArray[i][4],
                    userArray[i][5],
                    userArray[i][6],
                    userArray[i][7],
                    userArray[i][8],
                    userArray[i][9],
                    userArray[i][10],
                    userArray[i][11],
                    userArray[i][12],
                    userArray[i][13],
                    userArray[i][14],
                    userArray[i][15],
                    userArray[i][16],
                    userArray[i][17],
                    Integer.parseInt(userArray[i][18]),
                    userArray[i][19],
                    userArray[i][20],
                    userArray[i][21],
                    userArray[i][22],
                    userArray[i][23],
                    userArray[i][24],
                    Integer.parseInt(userArray[i][25]),
                    userArray[i][26],
                    userArray[i][27],
                    userArray[i][28],
                    userArray[i][29],
                    userArray[i][30],
                    userArray[i][31],
                    userArray[i][32],
                    userArray[i][33],
                    Integer.parseInt(userArray[i][34]),
                    userArray[i][35],
                    userArray[i][36],
                    userArray[i][37],
                    userArray[i][38],
                    userArray[i][39],
                    userArray[i][40],
                    userArray[i][41],
                    Integer.parseInt(userArray[i][42]),
                    Integer.parseInt(userArray[i][43]),
                    Integer.parseInt(userArray[i][44]),
                    Integer.parseInt(userArray[i][45]),
                    userArray[i][46],
                    Integer.parseInt(userArray[i][47]),
                    userArray[i][48],
                    userArray[i][49]);
            relatedUserList.add(user);
        }
    }

    /**
     * Loads the documents attached to this user through abstractsToUsers; the column indexes must
     * match the abstracts table order.
     */
    private void prepareRelatedDocumentData(){

        relatedDocumentList.clear();
        DatabaseHelper myDbHelper = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));
        myDbHelper.openDataBase();
        String query;

        query = "SELECT b.* FROM abstractsToUsers a INNER JOIN abstracts b ON a.abstractID = b.abstractID WHERE a.userID = " + pageID + ";";

        String[][] pdfArray = myDbHelper.getPDF(query);

        myDbHelper.close();

        for(int i = 0; i < pdfArray.length; i++){
            Documents documents = new Documents(
                    Integer.parseInt(pdfArray[i][0]),
                    pdfArray[i][1],
                    pdfArray[i][2],
                    pdfArray[i][3],
                    pdfArray[i][4],
                    pdfArray[i][5],
                    pdfArray[i][6],
                    pdfArray[i][7],
                    pdfArray[i][8],
                    Integer.parseInt(pdfArray[i][9]),
                    Integer.parseInt(pdfArray[i][10]),
                    Integer.parseInt(pdfArray[i][11]),
                    Integer.parseInt(pdfArray[i][12]),
                    pdfArray[i][13],
                    pdfArray[i][14],
                    pdfArray[i][15],
                    pdfArray[i][16],
                    pdfArray[i][17],
                    pdfArray[i][18],
                    pdfArray[i][19],
                    Integer.parseInt(pdfArray[i][20]));
            relatedDocumentList.add(documents);
        }
    }

    /**
     * Sizes each action tile to a square one sixth of the screen width, 180px on a 1080px screen,
     * then hides each tile whose data is missing or styles it and attaches its tap handler.
     */
    private void setTopButtons(){

        final Bundle args = new Bundle();

        LinearLayout bookmarkButton = rootView.findViewById(R.id.ll_bookmark);

        bookmarkButton.getLayoutParams().width = dm.widthPixels/6;
        bookmarkButton.getLayoutParams().height = dm.widthPixels/6;

        // The bookmark tile is hidden here; the styling and listener below are still applied to
        // its icon.
        bookmarkButton.setVisibility(View.GONE);

        final Button bookmarkButton_ic = rootView.findViewById(R.id.bookmarkIcon);
        TextView bookmarkButton_tv = rootView.findViewById(R.id.bookmarkText);
        bookmarkButton_tv.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
        bookmarkButton_ic.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));

        Realm realm;
        // Realm results are tied to the instance that made them, so the lookup is done and the
        // instance closed within this method.
        realm = Realm.getDefaultInstance();

        RealmResults<MyUsersRealm> results = realm.where(MyUsersRealm.class).equalTo("userID",  userList.get(0).getId()).findAll();

        // The fa-solid-900 font marks an existing bookmark and fa-regular-400 marks none, so the
        // same glyph shows filled or hollow.
        if(results.size() > 0) {
            bookmarkButton_ic.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
        }else{
            bookmarkButton_ic.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-regular-400.ttf"));
        }

        realm.close();

        bookmarkButton_ic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a fresh instance, since the one closed above can't be reused here.
                Realm realm = Realm.getDefaultInstance();

                RealmResults<MyUsersRealm> results = realm.where(MyUsersRealm.class).equalTo("userID", userList.get(0).getId()).findAll();

                // Toggles the bookmark: existing rows for this user id are all deleted, otherwise
                // one row is inserted with an empty second field and the current event id,
                // defaulting to 1.
                if(results.size() > 0) {

                    bookmarkButton_ic.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-regular-400.ttf"));

                    // Realm only allows writes inside a transaction, so each change sits between
                    // begin and commit.
                    realm.beginTransaction();
                    results.deleteAllFromRealm();
                    realm.commitTransaction();
                }else{
                    realm.beginTransaction();
                    MyUsersRealm myUserRealm = new MyUsersRealm(userList.get(0).getId(), "", settings.getInt("eventID", 1));
                    realm.insertOrUpdate(myUserRealm);
                    realm.commitTransaction();

                    bookmarkButton_ic.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
                }

                realm.close();
            }
        });

        LinearLayout chatButton = rootView.findViewById(R.id.ll_Chat);

        chatButton.getLayoutParams().width = dm.widthPixels/6;
        chatButton.getLayoutParams().height = dm.widthPixels/6;

        // Chat is offered only when both the chat display flag and the registration status are
        // positive.
        if(userList.get(0).getChatDisplay() > 0 && userList.get(0).getRegistrationStatus() > 0) {

            final Button chatButton_ic = rootView.findViewById(R.id.chatIcon);
            TextView chatButton_tv = rootView.findViewById(R.id.chatText);
            chatButton_tv.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            chatButton_ic.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            chatButton_ic.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

            chatButton_ic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Bundle args = new Bundle();
                    ChatFragment chatFragment = new ChatFragment();
                    // The chat address is the prefix string, a dash, the user id, an at sign and
                    // the domain string; prefix P, id 42 and domain D give "P-42@D".
                    args.putString("chatJID", getString(R.string.chatPrefix) + "-" + userList.get(0).getId() + "@" + getString(R.string.chatDomain));
                    chatFragment.setArguments(args);
                    getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, chatFragment, userList.get(0).getId().toString())
                            .addToBackStack(userList.get(0).getId().toString()).commit();
                }
            });
        } else {
            chatButton.setVisibility(View.GONE);
        }

        LinearLayout emailButton = rootView.findViewById(R.id.ll_Email);

        emailButton.getLayoutParams().width = dm.widthPixels/6;
        emailButton.getLayoutParams().height = dm.widthPixels/6;

        // Email is offered only when showing it is allowed and the address does not contain
        // "fakeemail"; the contact-saving tile below applies the same test before adding an email.
        if(userList.get(0).getShowEmail() > 0  && !userList.get(0).getEmail().contains("fakeemail")) {

            final Button emailButton_ic = rootView.findViewById(R.id.emailIcon);
            TextView emailButton_tv = rootView.findViewById(R.id.emailText);
            emailButton_tv.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            emailButton_ic.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            emailButton_ic.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

            emailButton_ic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // EXTRA_EMAIL takes an array of recipients, here just the profile's address.
                    intent.putExtra(Intent.EXTRA_EMAIL,
                            new String[] { userList.get(0).getEmail() });
                    intent.putExtra(Intent.EXTRA_SUBJECT, "");
                    intent.putExtra(Intent.EXTRA_TEXT, "");

                    // The message/rfc822 type limits the chooser to apps that handle email.
                    intent.setType("message/rfc822");

                    startActivity(Intent.createChooser(intent,
                            "Choose an Email client :"));
                }
            });
        } else {
            emailButton.setVisibility(View.GONE);
        }

        LinearLayout saveButton = rootView.findViewById(R.id.ll_save);

        saveButton.getLayoutParams().width = dm.widthPixels/6;
        saveButton.getLayoutParams().height = dm.widthPixels/6;

        // Contact saving is offered only when the sharing flag is positive.
        if(userList.get(0).getAllowingSharing() > 0) {

            final Button saveButton_ic = rootView.findViewById(R.id.saveIcon);
            TextView saveButton_tv = rootView.findViewById(R.id.saveText);
            saveButton_tv.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            saveButton_ic.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            saveButton_ic.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-regular-400.ttf"));

            saveButton_ic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String name = userList.get(0).getFirstName() + " " + userList.get(0).getLastName();

                    // Website and the three social links are joined with single spaces, so empty
                    // values leave runs of spaces in the notes.
                    String notes = userList.get(0).getWebsite() + " " +
                            userList.get(0).getTwitter() + " " +
                            userList.get(0).getFacebook() + " " +
                            userList.get(0).getLinkedIn();

                    // The insert action opens the contacts app's editor prefilled with these
                    // extras, and the user saves from there.
                    Intent contactIntent = new Intent(ContactsContract.Intents.Insert.ACTION);
                    contactIntent.setType(ContactsContract.RawContacts.CONTENT_TYPE);

                    if(!userList.get(0).getEmail().contains("fakeemail")) {
                        contactIntent.putExtra(ContactsContract.Intents.Insert.EMAIL, userList.get(0).getEmail());
                    }
                    contactIntent.putExtra(ContactsContract.Intents.Insert.PHONE, userList.get(0).getPhoneNumber());
                    contactIntent.putExtra(ContactsContract.Intents.Insert.NAME, name);
                    contactIntent.putExtra(ContactsContract.Intents.Insert.COMPANY, userList.get(0).getCompany());
                    contactIntent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, userList.get(0).getJobTitle());
                    contactIntent.putExtra(ContactsContract.Intents.Insert.NOTES, notes);

                    startActivity(contactIntent);
                }
            });
        } else {
            saveButton.setVisibility(View.GONE);
        }

        LinearLayout webButton = rootView.findViewById(R.id.ll_web);

        webButton.getLayoutParams().width = dm.widthPixels/6;
        webButton.getLayoutParams().height = dm.widthPixels/6;

        // The personal website, company website, feedback form and social links all open inside
        // the app through loadWebView rather than an external browser.
        if(userList.get(0).getWebsite().length() > 0) {

            final Button linkButton = rootView.findViewById(R.id.webIcon);
            TextView webButton_tv = rootView.findViewById(R.id.webText);
            webButton_tv.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            linkButton.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            linkButton.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

            linkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = userList.get(0).getWebsite();
                    loadWebView(url);
                }
            });
        } else {
            webButton.setVisibility(View.GONE);
        }

        LinearLayout webCompButton = rootView.findViewById(R.id.ll_webcomp);

        webCompButton.getLayoutParams().width = dm.widthPixels/6;
        webCompButton.getLayoutParams().height = dm.widthPixels/6;

        if(userList.get(0).getCompanyWebsite().length() > 0) {

            final Button linkCompButton = rootView.findViewById(R.id.webcompIcon);
            TextView compButton_tv = rootView.findViewById(R.id.webcompText);
            compButton_tv.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            linkCompButton.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            linkCompButton.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

            linkCompButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = userList.get(0).getCompanyWebsite();
                    loadWebView(url);
                }
            });
        } else {
            webCompButton.setVisibility(View.GONE);
        }

        LinearLayout feedbackButton = rootView.findViewById(R.id.ll_feedback);

        feedbackButton.getLayoutParams().width = dm.widthPixels/6;
        feedbackButton.getLayoutParams().height = dm.widthPixels/6;

        if(userList.get(0).getFeedbackFormURL().length() > 0) {

            final Button feedbackButton_ic = rootView.findViewById(R.id.feedbackIcon);
            TextView feedbackButton_tv = rootView.findViewById(R.id.feedbackText);
            feedbackButton_tv.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            feedbackButton_ic.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            feedbackButton_ic.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

            feedbackButton_ic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Adds the stored user token and event key as query parameters, each "none"
                    // when missing; form URL U gives "U?userAPIKey=T&eventAPIKey=E".
                    String url = userList.get(0).getFeedbackFormURL() + "?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none");
                    loadWebView(url);
                }
            });
        } else {
            feedbackButton.setVisibility(View.GONE);
        }

        LinearLayout phoneButton = rootView.findViewById(R.id.ll_phone);

        phoneButton.getLayoutParams().width = dm.widthPixels/6;
        phoneButton.getLayoutParams().height = dm.widthPixels/6;

        // Phone is shown only for a non-empty number; calls go straight through when CALL_PHONE is
        // granted, otherwise permission is asked with request code 1 for this number.
        if(userList.get(0).getPhoneNumber().length() > 0) {

            final Button phoneButton_ic = rootView.findViewById(R.id.phoneIcon);
            TextView phoneButton_tv = rootView.findViewById(R.id.phoneText);
            phoneButton_tv.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            phoneButton_ic.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            phoneButton_ic.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

            phoneButton_ic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)) {

                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + userList.get(0).getPhoneNumber()));
                        startActivity(intent);
                    } else {
                        // The answer arrives in onRequestPermissionsResult, which uses code 1 to
                        // pick the mobile number.
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                    }

                }
            });
        } else {
            phoneButton.setVisibility(View.GONE);
        }

        LinearLayout phoneWorkButton = rootView.findViewById(R.id.ll_phonework);

        phoneWorkButton.getLayoutParams().width = dm.widthPixels/6;
        phoneWorkButton.getLayoutParams().height = dm.widthPixels/6;

        // The work number follows the same flow but asks with request code 2, so the callback can
        // tell the two numbers apart.
        if(userList.get(0).getWorkPhoneNumber().length() > 0) {

            final Button phoneButton_ic = rootView.findViewById(R.id.phoneworkIcon);
            TextView phoneButton_tv = rootView.findViewById(R.id.phoneworkText);
            phoneButton_tv.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            phoneButton_ic.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            phoneButton_ic.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

            phoneButton_ic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)) {

                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + userList.get(0).getWorkPhoneNumber()));
                        startActivity(intent);
                    } else {
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 2);
                    }

                }
            });
        } else {
            phoneWorkButton.setVisibility(View.GONE);
        }

        LinearLayout twitterButton = rootView.findViewById(R.id.ll_twitter);

        twitterButton.getLayoutParams().width = dm.widthPixels/6;
        twitterButton.getLayoutParams().height = dm.widthPixels/6;

        if(userList.get(0).getTwitter().length() > 0) {

            final Button twitterButton_ic = rootView.findViewById(R.id.twitterIcon);
            TextView twitterButton_tv = rootView.findViewById(R.id.twitterText);
            twitterButton_tv.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            twitterButton_ic.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            twitterButton_ic.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

            twitterButton_ic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = userList.get(0).getTwitter();
                    loadWebView(url);
                }
            });
        } else {
            twitterButton.setVisibility(View.GONE);
        }

        LinearLayout facebookButton = rootView.findViewById(R.id.ll_facebook);

        facebookButton.getLayoutParams().width = dm.widthPixels/6;
        facebookButton.getLayoutParams().height = dm.widthPixels/6;

        if(userList.get(0).getFacebook().length() > 0) {

            final Button facebookButton_ic = rootView.findViewById(R.id.facebookIcon);
            TextView facebookButton_tv = rootView.findViewById(R.id.facebookText);
            facebookButton_tv.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            facebookButton_ic.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            facebookButton_ic.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

            facebookButton_ic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = userList.get(0).getFacebook();
                    loadWebView(url);
                }
            });
        } else {
            facebookButton.setVisibility(View.GONE);
        }

        LinearLayout linkedinButton = rootView.findViewById(R.id.ll_linkedin);

        linkedinButton.getLayoutParams().width = dm.widthPixels/6;
        linkedinButton.getLayoutParams().height = dm.widthPixels/6;

        if(userList.get(0).getLinkedIn().length() > 0) {

            final Button linkedinButton_ic = rootView.findViewById(R.id.linkedinIcon);
            TextView linkedinButton_tv = rootView.findViewById(R.id.linkedinText);
            linkedinButton_tv.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            linkedinButton_ic.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            linkedinButton_ic.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

            linkedinButton_ic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = userList.get(0).getLinkedIn();
                    loadWebView(url);
                }
            });
        } else {
            linkedinButton.setVisibility(View.GONE);
        }

        LinearLayout youtubeButton = rootView.findViewById(R.id.ll_youtube);

        youtubeButton.getLayoutParams().width = dm.widthPixels/6;
        youtubeButton.getLayoutParams().height = dm.widthPixels/6;

        if(userList.get(0).getYoutube().length() > 0) {

            final Button youtubeButton_ic = rootView.findViewById(R.id.youtubeIcon);
            TextView youtubeButton_tv = rootView.findViewById(R.id.youtubeText);
            youtubeButton_tv.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            youtubeButton_ic.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            youtubeButton_ic.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

            youtubeButton_ic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = userList.get(0).getYoutube();
                    loadWebView(url);
                }
            });
        } else {
            youtubeButton.setVisibility(View.GONE);
        }

        LinearLayout locationButton = rootView.findViewById(R.id.ll_location);

        locationButton.getLayoutParams().width = dm.widthPixels/6;
        locationButton.getLayoutParams().height = dm.widthPixels/6;

        // Location is offered only for a positive location id, which is passed to
        // LocationFragment; the tag and back-stack name are the user id.
        if(userList.get(0).getLocationID() > 0) {

            final Button locationButton_ic = rootView.findViewById(R.id.locationIcon);
            TextView locationButton_tv = rootView.findViewById(R.id.locationText);
            locationButton_tv.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            locationButton_ic.setTextColor(Color.parseColor(settings.getString("headerColor", getResources().getString(R.color.colorPrimary))));
            locationButton_ic.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

            locationButton_ic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Bundle args = new Bundle();
                    LocationFragment locationFragment = new LocationFragment();
                    args.putInt("locationID", userList.get(0).getLocationID());
                    locationFragment.setArguments(args);
                    getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, locationFragment, userList.get(0).getId().toString())
                            .addToBackStack(userList.get(0).getId().toString()).commit();
                }
            });
        } else {
            locationButton.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the answer to the call-permission request: code 1 uses the mobile number and any
     * other code uses the work number.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // Goes on only when exactly one result came back and it was granted; a denial or a
            // cancelled request, which gives an empty array, does nothing.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                try {
                    // ACTION_DIAL opens the dialer with the number filled in, and the user then
                    // places the call.
                    Intent phoneCallIntent = new Intent(Intent.ACTION_DIAL);
                    phoneCallIntent.setData(Uri.parse("tel:" + userList.get(0).getPhoneNumber()));
                    startActivity(phoneCallIntent);
                } catch (SecurityException ex){

                }

            }
        }else{
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                try {
                    Intent phoneCallIntent = new Intent(Intent.ACTION_DIAL);
                    phoneCallIntent.setData(Uri.parse("tel:" + userList.get(0).getWorkPhoneNumber()));
                    startActivity(phoneCallIntent);
                } catch (SecurityException ex){

                }

            }
        }
    }

    /**
     * Shows any URL in WebFragment inside the nav host container; the profile's user API key
     * serves as both tag and back-stack name, so every web screen opened from one profile shares
     * that name.
     */
    private void loadWebView(String url){

        final Bundle args = new Bundle();
        WebFragment webFragment = new WebFragment();
        args.putString("url", url);
        webFragment.setArguments(args);
        getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, webFragment, userList.get(0).getUserAPIKey())
                .addToBackStack(userList.get(0).getUserAPIKey()).commit();
    }
}
