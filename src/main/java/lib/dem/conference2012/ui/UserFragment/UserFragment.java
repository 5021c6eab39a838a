/*
 * Shows one profile, either a person or a company, chosen by the id in the fragment's arguments.
 * onCreateView reads app preferences and runs four prepare methods, which query the local database
 * through DatabaseHelper into the list fields. It then fills the header, an HTML description in a
 * web view and a profile image, and builds button rows for related pages, linked profiles and
 * documents. setTopButtons shows or hides each action icon according to fields of the first loaded
 * user. It wires the icons to fragment swaps, system intents or a Realm bookmark toggle. The code
 * after the prepare calls reads userList.get(0) throughout, so the user query must return at least
 * one row.
 */
package lib.dem.conference2012.ui.UserFragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import lib.dem.conference2012.R;
import lib.dem.conference2012.helper.DatabaseHelper;
import lib.dem.conference2012.helper.FontManager;
import lib.dem.conference2012.helper.NestedWebView;
import lib.dem.conference2012.models.Documents;
import lib.dem.conference2012.models.Page;
import lib.dem.conference2012.models.Realm.MyUsersRealm;
import lib.dem.conference2012.models.User;
import lib.dem.conference2012.ui.ChatFragment.ChatFragment;
import lib.dem.conference2012.ui.LocationFragment.LocationFragment;
import lib.dem.conference2012.ui.PDFFragment.PDFFragment;
import lib.dem.conference2012.ui.PageFragment.PageFragment;
import lib.dem.conference2012.ui.WebFragment.WebFragment;

/**
 * The list fields are shared state. onCreateView and setTopButtons fill them once, and the click
 * listeners read them later by index when the user taps.
 */
public class UserFragment extends Fragment {

    // argument key for the id of the user to display
    private static final String parameterPageID = "pageID";
    /**
     * Id of the profile to show. It is matched against users.id in the main query and against the
     * user id column in the three related queries. It stays null when the fragment has no
     * arguments.
     */
    private Integer pageID;
    /**
     * Rows of the main user query. Only index 0 is ever read, so when a user has several roles and
     * the joined query yields one row per role, the first row decides what is shown.
     */
    private ArrayList<User> userList = new ArrayList<>();
    /**
     * Pages linked to this user. Session titles are already prefixed with their times by
     * prepareRelatedPageData.
     */
    private ArrayList<Page> relatedContentList = new ArrayList<>();
    /**
     * Profiles linked to this user and registered for the current event id.
     */
    private ArrayList<User> relatedUserList = new ArrayList<>();
    /**
     * Documents linked to this user, each opened in PDFFragment on click.
     */
    private ArrayList<Documents> relatedDocumentList = new ArrayList<>();
    /**
     * Kept after inflation so setTopButtons can look up the icon views without another parameter.
     */
    View rootView;
    /**
     * The "releaseInfo" preferences. They supply colors, the font file, the data directory, the
     * event id and the keys sent with feedback links.
     */
    SharedPreferences settings;
    /**
     * Screen metrics; widthPixels drives every computed size in this class.
     */
    DisplayMetrics dm;
    private UserFragmentModel homeViewModel;

    /**
     * Steps must run in this order. settings is needed for dataPath in the queries, pageID is
     * needed for their WHERE clauses, rootView is needed before setTopButtons, and the lists must
     * be filled before the empty checks and loops.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // initialize sharedPreferences for app wide preferences
        settings = this.getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);

        // set globally used fragment parameters from the argument bundle
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when the key is absent, so a bundle without the key still
            // selects id 0.
            pageID = getArguments().getInt(parameterPageID);
        }

        // ViewModelProviders.of(this) scopes the model to this fragment's lifecycle.
        homeViewModel =
                ViewModelProviders.of(this).get(UserFragmentModel.class);

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_users, container, false);
        // Read here because setTopButtons sizes its icons from widthPixels before the later
        // reassignment.
        dm = getResources().getDisplayMetrics();

        // prepare data
        prepareUserData();
        // Each prepare method opens and closes its own DatabaseHelper on the same dataPath.
        prepareRelatedPageData();
        prepareRelatedProfilesData();
        prepareRelatedDocumentData();

        // toggle the top buttons, e.g. bookmark icon or social media icons
        setTopButtons();

        // set related content container and hide if no content is present
        LinearLayout ll_relatedContent = (LinearLayout) rootView.findViewById(R.id.ll_relatedContent);
        TextView relatedContentTitle = (TextView) rootView.findViewById(R.id.relatedContentTitle);
        // Hiding both the title and the container removes the whole section; the loop below then
        // adds no buttons for an empty list.
        if(relatedContentList.isEmpty()) {
            ll_relatedContent.setVisibility(View.GONE);
            relatedContentTitle.setVisibility(View.GONE);
        }

        // set related profile container and hide if no content is present
        LinearLayout ll_relatedProfiles = (LinearLayout) rootView.findViewById(R.id.ll_relatedProfiles);
        TextView relatedProfilesTitle = (TextView) rootView.findViewById(R.id.relatedProfilesTitle);
        // Same rule for linked profiles: no rows means no title and no container.
        if(relatedUserList.isEmpty()) {
            ll_relatedProfiles.setVisibility(View.GONE);
            relatedProfilesTitle.setVisibility(View.GONE);
        }

        // set related documents container and hide if no content is present
        LinearLayout ll_relatedDocuments = (LinearLayout) rootView.findViewById(R.id.ll_relatedDocuments);
        TextView relatedDocumentsTitle = (TextView) rootView.findViewById(R.id.relatedDocumentsTitle);
        // Same rule for documents.
        if(relatedDocumentList.isEmpty()) {
            ll_relatedDocuments.setVisibility(View.GONE);
            relatedDocumentsTitle.setVisibility(View.GONE);
        }

        // set content from prepared data to labels and buttons
        TextView title = (TextView) rootView.findViewById(R.id.title);
        TextView subtitle = (TextView) rootView.findViewById(R.id.subtitle);
        ImageButton profileImage = (ImageButton) rootView.findViewById(R.id.profileImage);
        TextView content = (TextView) rootView.findViewById(R.id.content);

        dm = getResources().getDisplayMetrics();
        String titleString = "";
        String subtitleString = "";
        // A user sort equal to "company", ignoring case, makes the company name the title and the
        // job title the subtitle. Any other sort shows "first last" as the title.
        if (userList.get(0).getUserSort().equalsIgnoreCase("company")) {
            titleString = userList.get(0).getCompany();
            subtitleString = userList.get(0).getJobTitle();
        } else {
            titleString = userList.get(0).getFirstName() + " " + userList.get(0).getLastName();
            // Subtitle choice for people. Job title "Chair" with company "X" gives "Chair\nX".
            // Company only gives "X". Otherwise the job title is used as is, which is an empty
            // subtitle when both fields are empty.
            if (userList.get(0).getCompany().length() > 0 && userList.get(0).getJobTitle().length() > 0) {
                subtitleString = userList.get(0).getJobTitle() + "\n" + userList.get(0).getCompany();
            } else if (userList.get(0).getCompany().length() > 0) {
                subtitleString = userList.get(0).getCompany();
            }  else {
                subtitleString = userList.get(0).getJobTitle();
            }
        }
        title.setText(titleString);
        subtitle.setText(subtitleString);
        // The color comes from the mainColor preference, falling back to the colorPrimary resource
        // read as a string. Color.parseColor throws IllegalArgumentException for text that is not
        // a color it understands.
        title.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        subtitle.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

        // prepare html content
        String html = "<html><head><meta name='viewport' content='width=device-width,initial-scale=1, maximum-scale=7'/><style>@font-face {font-family:'clientFont';"
                + "src: url('file:///android_asset/fonts/" + settings.getString("mainFont", "") + "');}" +
                "body{ font-family: clientFont, Helvetica, sans-serif; font-size:20px; color:" + settings.getString("mainColor", "#333") + "; background-color:" + settings.getString("altColor", "#333") + ";} a{color:#999;text-decoration: none;}</style></head><body>";
        // The description field is appended as raw HTML, so markup stored in the database is
        // rendered rather than shown as text.
        if (userList.get(0).getUserSort().equalsIgnoreCase("company")) {
            html += userList.get(0).getCompanyDescription();
        } else {
            html += userList.get(0).getAboutMe();
        }
        html += "</body></html>";

        // init and style webview
        NestedWebView webView = (NestedWebView) rootView.findViewById(R.id.nested_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Zoom support plus built-in controls let the viewport's maximum-scale of 7 take effect.
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // A fully transparent background lets the layout show behind any area the HTML body does
        // not cover.
        webView.setBackgroundColor(0x00000000);

        // load and render webview with prepared html content
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", "");

        // A picture URL longer than 3 characters counts as present. The file is read from dataPath
        // + "/" + the URL with "/uploads/" removed, so "/uploads/a.jpg" under dataPath D becomes
        // "D/a.jpg".
        if (userList.get(0).getPictureURL().length() > 3) {
            RoundedBitmapDrawable roundedBitmapDrawable =RoundedBitmapDrawableFactory.create(getResources(), settings.getString("dataPath", "") + "/" + userList.get(0).getPictureURL().replace("/uploads/", ""));
            // A fixed 60px radius rounds the corners; on a square image smaller than 120px it
            // turns the image into a circle.
            roundedBitmapDrawable.setCornerRadius(60.0f);
            profileImage.setImageDrawable(roundedBitmapDrawable);
            // Square images take half the screen width both ways, so a 1080px wide screen gives
            // 540 by 540.
            if (roundedBitmapDrawable.getIntrinsicWidth() == roundedBitmapDrawable.getIntrinsicHeight()) {
                profileImage.getLayoutParams().height = (int) (0.5 * dm.widthPixels);
                profileImage.getLayoutParams().width = (int) (0.5 * dm.widthPixels);
            } else {
                // scale non-square images to the full screen width
                float scale = (float) dm.widthPixels / profileImage.getDrawable().getIntrinsicWidth();
                profileImage.getLayoutParams().width = dm.widthPixels;
                profileImage.getLayoutParams().height = (int) (profileImage.getDrawable().getIntrinsicHeight() * scale);
            }
        } else {
            // With no picture the image button is removed from the layout entirely.
            profileImage.setVisibility(View.GONE);
        }

        // Profile button icons are a fifth of the screen width, or a sixth above 1450px. A 1080px
        // screen gives 216px and a 1600px screen gives 266px.
        int iconSize = dm.widthPixels / 5;
        if (dm.widthPixels > 1450) {
            iconSize = dm.widthPixels / 6;
        }

        // Button text is 15 units, or 18 on screens wider than 1100px.
        float textSize = 15;
        if (dm.widthPixels > 1100) {
            textSize = 18;
        }

        // This one Bundle is reused by every page and document click listener below. Each click
        // overwrites the keys it sets before handing the bundle to the new fragment.
        final Bundle finalBundle = new Bundle();

        // add related content to sub content layout
        for(int i = 0; i <= relatedContentList.size() - 1 ;i++) {

            Button userButton = new Button(getContext());
            // Both the TextView and the View minimum sizes are zeroed so the button's theme
            // minimums do not enlarge it beyond the params set below.
            userButton.setMinWidth(0);
            userButton.setMinimumWidth(0);
            userButton.setMinHeight(0);
            userButton.setMinimumHeight(0);
            userButton.setPadding(10,0,10,0);
            final int position; // this stores the int position

            // The loop index is copied into a final local so each listener keeps its own row's
            // index. View ids therefore restart at 0 in each of the three loops.
            position = i;
            userButton.setId(position);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(20, 5, 20, 5);
            // The explicit width overrides MATCH_PARENT. The height is a quarter of the screen
            // width, so a 1080px screen gives 270px rows.
            params.width = dm.widthPixels;
            params.height = dm.widthPixels/4;

            userButton.setLayoutParams(params);

            userButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            userButton.setBackgroundColor(Color.parseColor(getResources().getString(R.color.buttonBackground)));
            // Clearing the transformation method stops the button from showing its text in all
            // caps.
            userButton.setTransformationMethod(null);
            userButton.setTextSize(textSize);
            // Text sits at the left and is vertically centered inside the tall row.
            userButton.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

            try {
                // The button shows the title on the first line and the subtitle on the second. For
                // sessions the title already carries the time prefix.
                userButton.setText(relatedContentList.get(i).getPageTitle() + "\n" + relatedContentList.get(i).getPageSubTitle());
            } catch (Exception ex) {
            }

            userButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Fragment fragment = null;
                    fragment = new PageFragment();
                    // Opens PageFragment for the clicked page. Its id is used both as fragment tag
                    // and back stack name, so Back returns to this profile.
                    finalBundle.putInt("pageID", relatedContentList.get(position).getPageID());
                    fragment.setArguments(finalBundle);
                    getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment, relatedContentList.get(position).getPageID().toString()).addToBackStack(relatedContentList.get(position).getPageID().toString()).commit();
                }
            });

            ll_relatedContent.addView(userButton);
        }

        // add related profiles to sub profiles layout
        for(int i = 0; i <= relatedUserList.size() - 1 ;i++) {
            Button userButton = new Button(getContext());
            userButton.setMinWidth(0);
            userButton.setMinimumWidth(0);
            userButton.setMinHeight(0);
            userButton.setMinimumHeight(0);
            userButton.setPadding(10,0,10,0);
            final int position; // this stores the int position

            position = i;
            userButton.setId(position);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(20, 5, 20, 5);
            params.width = dm.widthPixels;
            params.height = dm.widthPixels/4;

            userButton.setLayoutParams(params);

            userButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            userButton.setBackgroundColor(Color.parseColor(getResources().getString(R.color.buttonBackground)));
            userButton.setTransformationMethod(null);
            userButton.setTextSize(textSize);
            userButton.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

            try {
                // Here any sort containing the lowercase text "company" counts as a company. Each
                // line after the first starts with a space.
                if (relatedUserList.get(i).getUserSort().contains("company")) {
                    userButton.setText(relatedUserList.get(i).getCompany() + "\n " + relatedUserList.get(i).getJobTitle());
                } else {
                    userButton.setText(relatedUserList.get(i).getFirstName() + " " + relatedUserList.get(i).getLastName() + "\n " + relatedUserList.get(i).getCompany() + "\n " + relatedUserList.get(i).getJobTitle());
                }

                // Every linked profile shows the same file, dataPath followed directly by
                // "icon.png", with no separator added. If decoding fails, createFromPath returns
                // null, the next call throws, and the catch leaves the button with its text but no
                // icon.
                Drawable userImage = Drawable.createFromPath(settings.getString("dataPath", "") + "icon.png");

                // Bounding
                userImage.setBounds(0, 0, iconSize, iconSize);

                userButton.setCompoundDrawables(userImage, null, null, null);
            } catch (Exception ex) {
            }

            userButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            ll_relatedProfiles.addView(userButton);
        }

        // add related documents to sub documents layout
        for(int i = 0; i <= relatedDocumentList.size() - 1 ;i++) {
            // Document rows reuse the same sizing and styling as the page rows above.
            Button userButton = new Button(getContext());
            userButton.setMinWidth(0);
            userButton.setMinimumWidth(0);
            userButton.setMinHeight(0);
            userButton.setMinimumHeight(0);
            userButton.setPadding(10,0,10,0);
            final int position; // this stores the int position

            position = i;
            userButton.setId(position);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(20, 5, 20, 5);
            params.width = dm.widthPixels;
            params.height = dm.widthPixels/4;

            userButton.setLayoutParams(params);

            userButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            userButton.setBackgroundColor(Color.parseColor(getResources().getString(R.color.buttonBackground)));
            userButton.setTransformationMethod(null);
            userButton.setTextSize(textSize);
            userButton.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

            try {
                // Title and author are each indented by four spaces on their own line.
                userButton.setText("    " + relatedDocumentList.get(i).getAbstractTitle() + "\n    " + relatedDocumentList.get(i).getAbstractAuthor());
            } catch (Exception ex) {
            }

            userButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Fragment fragment = null;
                    fragment = new PDFFragment();
                    // Passes the document's internal URL with "/uploads/" removed, together with
                    // its abstract id, so PDFFragment receives both keys.
                    finalBundle.putString("url", relatedDocumentList.get(position).getInternalURL().replace("/uploads/", ""));
                    finalBundle.putInt("abstractID", relatedDocumentList.get(position).getAbstractID());
                    fragment.setArguments(finalBundle);
                    // Tagged by abstract id, but every document uses the fixed back stack name
                    // "2".
                    getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment, relatedDocumentList.get(position).getAbstractID().toString()).addToBackStack("2").commit();


                }
            });

            ll_relatedDocuments.addView(userButton);
        }

        return rootView;
    }

    /**
     * Loads the displayed user. The query joins users, role_user and roles for this id and appends
     * the role display name, description and role id after all user columns. Each row maps by
     * position into the 50 constructor arguments, so the column order of users must match the User
     * constructor. The columns at indexes 0, 18, 25, 34, 42 to 45 and 47 go through
     * Integer.parseInt, which throws NumberFormatException for anything that is not a whole
     * number.
     */
    private void prepareUserData() {
        userList.clear();
        DatabaseHelper helper = new DatabaseHelper(getContext(), settings.getString("dataPath","none"));
        helper.openDataBase();
        String[][] content = helper.getUsers("SELECT DISTINCT b.*, e.display_name, e.description, a.role_id FROM users b INNER JOIN role_user a ON b.id = a.user_id INNER JOIN roles e ON e.id = a.role_id  WHERE b.id  = " + pageID + ";");
        for(int i = 0;i < content.length;i++) {
            User currentContact = new User(
                    Integer.parseInt(content[i][0]),
                    content[i][1],
                    content[i][2],
                    content[i][3],
                    content[i][4],
                    content[i][5],
                    content[i][6],
                    content[i][7],
                    content[i][8],
                    content[i][9],
                    content[i][10],
                    content[i][11],
                    content[i][12],
                    content[i][13],
                    content[i][14],
                    content[i][15],
                    content[i][16],
                    content[i][17],
                    Integer.parseInt(content[i][18]),
                    content[i][19],
                    content[i][20],
                    content[i][21],
                    content[i][22],
                    content[i][23],
                    content[i][24],
                    Integer.parseInt(content[i][25]),
                    content[i][26],
                    content[i][27],
                    content[i][28],
                    content[i][29],
                    content[i][30],
                    content[i][31],
                    content[i][32],
                    content[i][33],
                    Integer.parseInt(content[i][34]),
                    content[i][35],
                    content[i][36],
                    content[i][37],
                    content[i][38],
                    content[i][39],
                    content[i][40],
                    content[i][41],
                    Integer.parseInt(content[i][42]),
                    Integer.parseInt(content[i][43]),
                    Integer.parseInt(content[i][44]),
                    Integer.parseInt(content[i][45]),
                    content[i][46],
                    Integer.parseInt(content[i][47]),
                    content[i][48],
                    content[i][49]
                    );

            userList.add(currentContact);
        }
        // The helper is closed only after parsing, but content is a plain array, so it does not
        // depend on the open connection.
        helper.close();
    }

    /**
     * Loads the pages this user is attached to through the speakersToPages link table, matching
     * the link's user id column against pageID.
     */
    private void prepareRelatedPageData() {
        relatedContentList.clear();
        DatabaseHelper helper = new DatabaseHelper(getContext(), settings.getString("dataPath","none"));
        helper.openDataBase();
        String[][] content = helper.getPages("SELECT b.* FROM pages b INNER JOIN speakersToPages a ON a.pageID = b.pageID WHERE a.userID = " + pageID + ";");
        for(int i = 0;i < content.length;i++) {

            // prefix the page title with its times for sessions
            String pageTitle = content[i][18];
            // Only rows whose type column equals "session", ignoring case, and whose column 30
            // equals 1 get a time prefix. Column 30 must be numeric for every row, or parseInt
            // throws.
            if (content[i][3].equalsIgnoreCase("session") && Integer.parseInt(content[i][30]) == 1) {
                // Locale.UK fixes the digits and parsing rules regardless of the device locale.
                // Both formats are created per row.
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
                SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm", Locale.UK);
                String startTime = "";
                String endTime = "";
                try {
                    // Columns 11 and 12 hold start and end as "yyyy-MM-dd HH:mm:ss" and are cut
                    // down to "HH:mm". If parsing fails, both stay empty and the title becomes " -
                    // : Title".
                    startTime = outputFormat.format(inputFormat.parse(content[i][11]));
                    endTime = outputFormat.format(inputFormat.parse(content[i][12]));
                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
                // add start/ end time to the page title
                if (content[i][31].equalsIgnoreCase("start")) {
                    pageTitle = startTime + ": " + pageTitle;
                } else if (content[i][31].equalsIgnoreCase("end")) {
                    pageTitle = endTime + ": " + pageTitle;
                } else {
                    pageTitle = startTime + " - " + endTime + ": " + pageTitle;
                }

            }

            // The constructor takes the rebuilt title in place of raw column 18. All other columns
            // pass through, with the numeric ones parsed to int.
            Page currentContact = new Page(
                    Integer.parseInt(content[i][0]),
                    content[i][1],
                    content[i][2],
                    content[i][3],
                    content[i][4],
                    content[i][5],
                    content[i][6],
                    Integer.parseInt(content[i][7]),
                    Integer.parseInt(content[i][8]),
                    Integer.parseInt(content[i][9]),
                    Integer.parseInt(content[i][10]),
                    content[i][11],
                    content[i][12],
                    Integer.parseInt(content[i][13]),
                    Integer.parseInt(content[i][14]),
                    Integer.parseInt(content[i][15]),
                    Integer.parseInt(content[i][16]),
                    content[i][17],
                    pageTitle,
                    content[i][19],
                    content[i][20],
                    Integer.parseInt(content[i][21]),
                    content[i][22],
                    Integer.parseInt(content[i][23]),
                    Integer.parseInt(content[i][24]),
                    content[i][25],
                    content[i][26],
                    content[i][27],
                    content[i][28],
                    content[i][29],
                    Integer.parseInt(content[i][30]),
                    content[i][31],
                    content[i][32],
                    Integer.parseInt(content[i][33]));

            relatedContentList.add(currentContact);
        }
        helper.close();
    }

    /**
     * Finds profiles linked from this user in usersToUsers. It keeps only those listed in
     * usersToEvents for the eventID preference, which defaults to 1, and joins roles as in
     * prepareUserData, so the same column-to-argument mapping applies. A linked user with several
     * roles can appear once per role.
     */
    private void prepareRelatedProfilesData() {
        relatedUserList.clear();
        DatabaseHelper helper = new DatabaseHelper(getContext(), settings.getString("dataPath","none"));
        helper.openDataBase();
        String[][] content = helper.getUsers("SELECT DISTINCT b.*, e.display_name, e.description, d.role_id FROM usersToUsers a INNER JOIN users b ON a.linkedUserID = b.id INNER JOIN usersToEvents c ON b.id = c.userID INNER JOIN role_user d ON b.id= d.user_id INNER JOIN roles e ON e.id = d.role_id WHERE a.origUserID = " + pageID + " AND c.eventID = " + settings.getInt("eventID", 1) + " ;");
        // Closing before the loop works because the result is already copied into the array.
        helper.close();
        for(int i = 0;i < content.length;i++) {
            User currentContact = new User(
                    Integer.parseInt(content[i][0]),
                    content[i][1],
                    content[i][2],
                    content[i][3],
                    content[i][4],
                    content[i][5],
                    content[i][6],
                    content[i][7],
                    content[i][8],
                    content[i][9],
                    content[i][10],
                    content[i][11],
                    content[i][12],
                    content[i][13],
                    content[i][14],
                    content[i][15],
                    content[i][16],
                    content[i][17],
                    Integer.parseInt(content[i][18]),
                    content[i][19],
                    content[i][20],
                    content[i][21],
                    content[i][22],
                    content[i][23],
                    content[i][24],
                    Integer.parseInt(content[i][25]),
                    content[i][26],
                    content[i][27],
                    content[i][28],
                    content[i][29],
                    content[i][30],
                    content[i][31],
                    content[i][32],
                    content[i][33],
                    Integer.parseInt(content[i][34]),
                    content[i][35],
                    content[i][36],
                    content[i][37],
                    content[i][38],
                    content[i][39],
                    content[i][40],
                    content[i][41],
                    Integer.parseInt(content[i][42]),
                    Integer.parseInt(content[i][43]),
                    Integer.parseInt(content[i][44]),
                    Integer.parseInt(content[i][45]),
                    content[i][46],
                    Integer.parseInt(content[i][47]),
                    content[i][48],
                    content[i][49]
            );

            relatedUserList.add(currentContact);
        }
    }

    /**
     * Loads the documents tied to this user through abstractsToUsers. It maps 21 columns
     * positionally, with the numeric ones at indexes 0, 9 to 12 and 20.
     */
    private void prepareRelatedDocumentData() {
        relatedDocumentList.clear();
        DatabaseHelper helper = new DatabaseHelper(getContext(), settings.getString("dataPath","none"));
        helper.openDataBase();
        String[][] content = helper.getPDF("SELECT b.* FROM abstractsToUsers a INNER JOIN abstracts b ON a.abstractID = b.abstractID WHERE a.userID = " + pageID + ";");
        helper.close();
        for(int i = 0;i < content.length;i++) {
            Documents currentContact = new Documents(
                    Integer.parseInt(content[i][0]),
                    content[i][1],
                    content[i][2],
                    content[i][3],
                    content[i][4],
                    content[i][5],
                    content[i][6],
                    content[i][7],
                    content[i][8],
                    Integer.parseInt(content[i][9]),
                    Integer.parseInt(content[i][10]),
                    Integer.parseInt(content[i][11]),
                    Integer.parseInt(content[i][12]),
                    content[i][13],
                    content[i][14],
                    content[i][15],
                    content[i][16],
                    content[i][17],
                    content[i][18],
                    content[i][19],
                    Integer.parseInt(content[i][20])
            );

            relatedDocumentList.add(currentContact);
        }
    }

    /**
     * Every icon container is first made a square of a sixth of the screen width, for example
     * 180px on a 1080px screen, even when it is hidden afterwards. Each block then follows the
     * same rule: when the user's field is set, the icon is colored, given its font and wired;
     * otherwise its container is set to GONE. All checks read userList.get(0), so this must run
     * after prepareUserData.
     */
    private void setTopButtons() {

        // set bookmark button
        LinearLayout ll_bookmark = (LinearLayout) rootView.findViewById(R.id.ll_bookmark);
        ll_bookmark.getLayoutParams().width = dm.widthPixels/6;
        ll_bookmark.getLayoutParams().height = dm.widthPixels/6;

        Button bookmarkIcon = (Button) rootView.findViewById(R.id.bookmarkIcon);
        TextView bookmarkText = (TextView) rootView.findViewById(R.id.bookmarkText);

        bookmarkText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        bookmarkIcon.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

        // check if the user is bookmarked and set icon type accordingly
        final Realm realm = Realm.getDefaultInstance();
        RealmQuery<MyUsersRealm> query = realm.where(MyUsersRealm.class).equalTo("userID", userList.get(0).getId());
        RealmResults<MyUsersRealm> results = query.findAll();
        if (results.size() > 0) {
            bookmarkIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
        } else {
            bookmarkIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-regular-400.ttf"));
        }
        // The instance is closed right after the check, so the click handler below opens its own
        // and re-runs the query instead of reusing these results.
        realm.close();

        bookmarkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // open realm to check if the user is part of user data
                final Realm realm = Realm.getDefaultInstance();
                RealmQuery<MyUsersRealm> query = realm.where(MyUsersRealm.class).equalTo("userID", userList.get(0).getId());
                RealmResults<MyUsersRealm> results = query.findAll();

                // toggle bookmark feature
                if (results.size() > 0) {
                    bookmarkIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-regular-400.ttf"));
                    // remove bookmarked user from realm
                    realm.beginTransaction();
                    results.deleteAllFromRealm();
                    realm.commitTransaction();
                } else {
                    // save bookmarked user to realm
                    realm.beginTransaction();
                    // Stores the user id, an empty string and the current eventID preference.
                    // insertOrUpdate replaces a row with the same primary key rather than adding a
                    // second one.
                    realm.insertOrUpdate(new MyUsersRealm(userList.get(0).getId(), "", settings.getInt("eventID", 1)));
                    realm.commitTransaction();
                    bookmarkIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
                }
                realm.close();
            }
        });

        // set chat icon
        LinearLayout ll_chat = (LinearLayout) rootView.findViewById(R.id.ll_Chat);
        ll_chat.getLayoutParams().width = dm.widthPixels/6;
        ll_chat.getLayoutParams().height = dm.widthPixels/6;

        // Chat needs both chatDisplay and registrationStatus above 0. If either is 0 or less, the
        // chat container is hidden.
        if (userList.get(0).getChatDisplay() > 0 && userList.get(0).getRegistrationStatus() > 0) {
            Button chatIcon = (Button) rootView.findViewById(R.id.chatIcon);
            TextView chatText = (TextView) rootView.findViewById(R.id.chatText);

            chatText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            chatIcon.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            chatIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

            chatIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    final Bundle finalBundle = new Bundle();
                    Fragment fragment = null;

                    fragment = new ChatFragment();
                    // The chat address is built from string resources. Prefix P, user id 42 and
                    // domain D give "P-42@D".
                    finalBundle.putString("chatJID",getString(R.string.chatPrefix) + "-" + userList.get(0).getId() + "@" + getString(R.string.chatDomain));
                    fragment.setArguments(finalBundle);
                    // The user id serves as both tag and back stack name, so Back from the chat
                    // returns to this profile.
                    getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment, userList.get(0).getId().toString()).addToBackStack(userList.get(0).getId().toString()).commit();

                }
            });
        } else {
            ll_chat.setVisibility(View.GONE);
        }

        // set email icon
        LinearLayout ll_email = (LinearLayout) rootView.findViewById(R.id.ll_Email);
        ll_email.getLayoutParams().width = dm.widthPixels/6;
        ll_email.getLayoutParams().height = dm.widthPixels/6;

        // Email is offered only when showEmail is above 0 and the address does not contain
        // "fakeemail".
        if (userList.get(0).getShowEmail() > 0 && !userList.get(0).getEmail().contains("fakeemail")) {
            Button emailIcon = (Button) rootView.findViewById(R.id.emailIcon);
            TextView emailText = (TextView) rootView.findViewById(R.id.emailText);

            emailText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            emailIcon.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            emailIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

            emailIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{userList.get(0).getEmail()});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "");
                    intent.putExtra(Intent.EXTRA_TEXT, "");
                    // The "message/rfc822" type together with the chooser limits the offered apps
                    // to those that accept mail messages, with the address pre-filled and empty
                    // subject and body.
                    intent.setType("message/rfc822");
                    startActivity(Intent.createChooser(intent, "Choose an Email client :"));
                }
            });
        } else {
            ll_email.setVisibility(View.GONE);
        }

        // set save to contacts icon
        LinearLayout ll_save = (LinearLayout) rootView.findViewById(R.id.ll_save);
        ll_save.getLayoutParams().width = dm.widthPixels/6;
        ll_save.getLayoutParams().height = dm.widthPixels/6;

        // Saving to contacts depends only on allowingSharing being above 0, independent of which
        // contact fields are filled.
        if (userList.get(0).getAllowingSharing() > 0) {
            Button saveIcon = (Button) rootView.findViewById(R.id.saveIcon);
            TextView saveText = (TextView) rootView.findViewById(R.id.saveText);

            saveText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            saveIcon.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            saveIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-regular-400.ttf"));

            saveIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final String rawMessage = userList.get(0).getFirstName() + " " + userList.get(0).getLastName();
                    // Website and the four social fields are joined by single spaces into the
                    // contact note. Empty fields still leave their separating spaces.
                    String note = userList.get(0).getWebsite() + " " + userList.get(0).getTwitter() + " " + userList.get(0).getFacebook() + " " + userList.get(0).getLinkedIn();

                    Intent sendIntent = new Intent(Intent.ACTION_INSERT);
                    // ACTION_INSERT with the raw contacts content type opens the contacts app's
                    // new-contact editor with these extras pre-filled.
                    sendIntent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                    // The same "fakeemail" rule as the email icon keeps such addresses out of the
                    // new contact.
                    if (!userList.get(0).getEmail().contains("fakeemail")) {
                        sendIntent.putExtra(ContactsContract.Intents.Insert.EMAIL, userList.get(0).getEmail());
                    }
                    sendIntent.putExtra(ContactsContract.Intents.Insert.PHONE,  userList.get(0).getPhoneNumber());
                    sendIntent.putExtra(ContactsContract.Intents.Insert.NAME, rawMessage);
                    sendIntent.putExtra(ContactsContract.Intents.Insert.COMPANY, userList.get(0).getCompany());
                    sendIntent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, userList.get(0).getJobTitle());
                    sendIntent.putExtra(ContactsContract.Intents.Insert.NOTES, note);
                    startActivity(sendIntent);
                }
            });
        } else {
            ll_save.setVisibility(View.GONE);
        }

        // set web icon
        LinearLayout ll_web = (LinearLayout) rootView.findViewById(R.id.ll_web);
        ll_web.getLayoutParams().width = dm.widthPixels/6;
        ll_web.getLayoutParams().height = dm.widthPixels/6;

        // A non-empty website shows the web icon, whose click opens the stored text in WebFragment
        // through loadWebView.
        if (userList.get(0).getWebsite().length() > 0) {
            Button webIcon = (Button) rootView.findViewById(R.id.webIcon);
            TextView webText = (TextView) rootView.findViewById(R.id.webText);

            webText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            webIcon.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            webIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

            webIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String websiteString = userList.get(0).getWebsite();

                    loadWebView(websiteString);
                }
            });
        } else {
            ll_web.setVisibility(View.GONE);
        }

        // set company web button
        Button webcompButton = (Button) rootView.findViewById(R.id.webcompButton);
        // The company link button keeps its layout size and is only hidden when the company
        // website is empty.
        if (userList.get(0).getCompanyWebsite().length() > 0) {
            webcompButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String companyWebsiteString = userList.get(0).getCompanyWebsite();

                    loadWebView(companyWebsiteString);
                }
            });

        } else {
            webcompButton.setVisibility(View.GONE);
        }

        // set feedback icon
        LinearLayout ll_feedback = (LinearLayout) rootView.findViewById(R.id.ll_feedback);
        ll_feedback.getLayoutParams().width = dm.widthPixels/6;
        ll_feedback.getLayoutParams().height = dm.widthPixels/6;

        if (userList.get(0).getFeedbackFormURL().length() > 0) {
            Button feedbackIcon = (Button) rootView.findViewById(R.id.feedbackIcon);
            TextView feedbackText = (TextView) rootView.findViewById(R.id.feedbackText);

            feedbackText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            feedbackIcon.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            feedbackIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

            feedbackIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The form URL gets a query string with the token and eventAPIKey preferences,
                    // each "none" when unset. Form URL F becomes F?userAPIKey=T&eventAPIKey=E.
                    String feedbackString = userList.get(0).getFeedbackFormURL() + "?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none");

                    loadWebView(feedbackString);
                }
            });
        }else {
            ll_feedback.setVisibility(View.GONE);
        }

        // set phone icon
        LinearLayout ll_phone = (LinearLayout) rootView.findViewById(R.id.ll_phone);
        ll_phone.getLayoutParams().width = dm.widthPixels/6;
        ll_phone.getLayoutParams().height = dm.widthPixels/6;

        // The personal phone icon needs a non-empty number.
        if (userList.get(0).getPhoneNumber().length() > 0) {
            Button phoneIcon = (Button) rootView.findViewById(R.id.phoneIcon);
            TextView phoneText = (TextView) rootView.findViewById(R.id.phoneText);

            phoneText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            phoneIcon.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            phoneIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

            phoneIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With CALL_PHONE granted, ACTION_CALL places the call directly. Otherwise the
                    // permission is requested with code 1, and onRequestPermissionsResult handles
                    // the answer.
                    if(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + userList.get(0).getPhoneNumber()));
                        startActivity(intent);
                    } else  {
                        requestPermissions(new String[]{ Manifest.permission.CALL_PHONE }, 1);
                    }
                }
            });
        } else {
            ll_phone.setVisibility(View.GONE);
        }

        // set phone work icon
        LinearLayout ll_phonework = (LinearLayout) rootView.findViewById(R.id.ll_phonework);
        ll_phonework.getLayoutParams().width = dm.widthPixels/6;
        ll_phonework.getLayoutParams().height = dm.widthPixels/6;

        // The work phone icon follows the same pattern, but requests the permission with code 2 so
        // the result handler picks the work number.
        if (userList.get(0).getWorkPhoneNumber().length() > 0) {
            Button phoneWorkIcon = (Button) rootView.findViewById(R.id.phoneworkIcon);
            TextView phoneWorkText = (TextView) rootView.findViewById(R.id.phoneworkText);

            phoneWorkText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            phoneWorkIcon.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            phoneWorkIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

            phoneWorkIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + userList.get(0).getWorkPhoneNumber()));
                        startActivity(intent);
                    } else {
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 2);
                    }
                }
            });
        } else {
            ll_phonework.setVisibility(View.GONE);
        }

        // set twitter icon
        LinearLayout ll_twitter = (LinearLayout) rootView.findViewById(R.id.ll_twitter);
        ll_twitter.getLayoutParams().width = dm.widthPixels/6;
        ll_twitter.getLayoutParams().height = dm.widthPixels/6;

        // This and the next three icon blocks share one pattern: a non-empty field shows the icon,
        // and a click passes the field's text unchanged to loadWebView, with no prefix added.
        if (userList.get(0).getTwitter().length() > 0) {
            Button twitterIcon = (Button) rootView.findViewById(R.id.twitterIcon);
            TextView twitterText = (TextView) rootView.findViewById(R.id.twitterText);

            twitterText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            twitterIcon.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            twitterIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

            twitterIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String websiteString = userList.get(0).getTwitter();

                    loadWebView(websiteString);
                }
            });
        } else {
            ll_twitter.setVisibility(View.GONE);
        }

        // set facebook icon
        LinearLayout ll_facebook = (LinearLayout) rootView.findViewById(R.id.ll_facebook);
        ll_facebook.getLayoutParams().width = dm.widthPixels/6;
        ll_facebook.getLayoutParams().height = dm.widthPixels/6;

        if (userList.get(0).getFacebook().length() > 0) {
            Button facebookIcon = (Button) rootView.findViewById(R.id.facebookIcon);
            TextView facebookText = (TextView) rootView.findViewById(R.id.facebookText);

            facebookText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            facebookIcon.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            facebookIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

            facebookIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String websiteString = userList.get(0).getFacebook();

                    loadWebView(websiteString);
                }
            });
        } else {
            ll_facebook.setVisibility(View.GONE);
        }

        // set linkedin icon
        LinearLayout ll_linkedin = (LinearLayout) rootView.findViewById(R.id.ll_linkedin);
        ll_linkedin.getLayoutParams().width = dm.widthPixels/6;
        ll_linkedin.getLayoutParams().height = dm.widthPixels/6;

        if (userList.get(0).getLinkedIn().length() > 0) {
            Button linkedinIcon = (Button) rootView.findViewById(R.id.linkedinIcon);
            TextView linkedinText = (TextView) rootView.findViewById(R.id.linkedinText);

            linkedinText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            linkedinIcon.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            linkedinIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

            linkedinIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String websiteString = userList.get(0).getLinkedIn();

                    loadWebView(websiteString);
                }
            });
        } else {
            ll_linkedin.setVisibility(View.GONE);
        }

        // set youtube icon
        LinearLayout ll_youtube = (LinearLayout) rootView.findViewById(R.id.ll_youtube);
        ll_youtube.getLayoutParams().width = dm.widthPixels/6;
        ll_youtube.getLayoutParams().height = dm.widthPixels/6;

        if (userList.get(0).getYoutube().length() > 0) {
            Button youtubeIcon = (Button) rootView.findViewById(R.id.youtubeIcon);
            TextView youtubeText = (TextView) rootView.findViewById(R.id.youtubeText);

            youtubeText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            youtubeIcon.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            youtubeIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

            youtubeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String websiteString = userList.get(0).getYoutube();

                    loadWebView(websiteString);
                }
            });
        } else {
            ll_youtube.setVisibility(View.GONE);
        }

        // set location icon
        LinearLayout ll_location = (LinearLayout) rootView.findViewById(R.id.ll_location);
        ll_location.getLayoutParams().width = dm.widthPixels/6;
        ll_location.getLayoutParams().height = dm.widthPixels/6;

        // A location id above 0 enables the location icon, which opens LocationFragment with that
        // id. The fragment is tagged by the user id, not the location id.
        if (userList.get(0).getLocationID() > 0) {
            Button locationIcon = (Button) rootView.findViewById(R.id.locationIcon);
            TextView locationText = (TextView) rootView.findViewById(R.id.locationText);

            locationText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            locationIcon.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            locationIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

            locationIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    final Bundle finalBundle = new Bundle();
                    Fragment fragment = null;

                    fragment = new LocationFragment();
                    finalBundle.putInt("locationID", userList.get(0).getLocationID());
                    fragment.setArguments(finalBundle);
                    getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment, userList.get(0).getId().toString()).addToBackStack(userList.get(0).getId().toString()).commit();
                }
            });
        } else {
            ll_location.setVisibility(View.GONE);
        }
    }

    /**
     * Code 1 comes from the personal phone icon and any other code from the work phone icon. After
     * a grant it opens the dialer with ACTION_DIAL and the number filled in, rather than calling
     * directly. grantResults is empty when the request is interrupted, so the length check skips
     * that case.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == 1) {
            if (grantResults.length == 1  && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + userList.get(0).getPhoneNumber()));
                    startActivity(intent);
                } catch (SecurityException sec) {
                }
            }
        } else {
            if (grantResults.length == 1  && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + userList.get(0).getWorkPhoneNumber()));
                    startActivity(intent);
                } catch (SecurityException sec) {
                }
            }
        }
    }

    /**
     * Opens WebFragment with the given URL in place of this fragment. The displayed user's API key
     * is used as both tag and back stack name, so Back from the web page returns to this profile.
     */
    private void loadWebView(String url) {

        final Bundle finalBundle = new Bundle();
        Fragment fragment = null;

        fragment = new WebFragment();
        finalBundle.putString("url", url);
        fragment.setArguments(finalBundle);
        getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment, userList.get(0).getUserAPIKey()).addToBackStack(userList.get(0).getUserAPIKey()).commit();
    }
}
