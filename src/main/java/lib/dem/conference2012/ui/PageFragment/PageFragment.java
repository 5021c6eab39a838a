/*
 * Shows one content page, chosen by the page ID in the fragment arguments, together with its
 * linked pages, linked people and linked documents. onCreateView runs four loaders that query the
 * local database at the "dataPath" setting into the list fields. It then fills the title, an HTML
 * body in a NestedWebView and one button per related item. setTopButtons shows or hides a row of
 * action tiles from the page's flags and wires each tile to Realm bookmarks, notes, web views, a
 * location, a phone call or the device calendar. Every navigation replaces R.id.nav_host_fragment
 * and pushes a back-stack entry, so Back returns here.
 */
package lib.dem.conference2012.ui.PageFragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import lib.dem.conference2012.R;
import lib.dem.conference2012.helper.DatabaseHelper;
import lib.dem.conference2012.helper.FontManager;
import lib.dem.conference2012.helper.NestedWebView;
import lib.dem.conference2012.models.Documents;
import lib.dem.conference2012.models.Page;
import lib.dem.conference2012.models.Realm.MyAgendaRealm;
import lib.dem.conference2012.models.Realm.MyNotesRealm;
import lib.dem.conference2012.models.User;
import lib.dem.conference2012.ui.LocationFragment.LocationFragment;
import lib.dem.conference2012.ui.NoteFragment.NoteFragment;
import lib.dem.conference2012.ui.PDFFragment.PDFFragment;
import lib.dem.conference2012.ui.UserFragment.UserFragment;
import lib.dem.conference2012.ui.WebFragment.WebFragment;

public class PageFragment extends Fragment {

    /**
     * Argument key under which a page ID is read here. The related-page and related-profile
     * buttons reuse it when they pass an ID to the next PageFragment or UserFragment.
     */
    private static final String parameterPageID = "pageID";
    /**
     * Screen metrics. Every size below is a fraction of widthPixels, so tiles, buttons and images
     * scale with the device width.
     */
    DisplayMetrics dm;
    /**
     * The "releaseInfo" preferences. They supply the data path, brand colours, font, event ID, CMS
     * address and API keys used throughout this class.
     */
    SharedPreferences settings;
    private PageFragmentModel homeViewModel;
    private Integer pageID;
    /**
     * Rows returned for pageID. All rendering and every tile handler reads element 0, so the page
     * row must exist before onCreateView reaches the header code.
     */
    private ArrayList<Page> pageList = new ArrayList<>();
    /**
     * Pages linked from this page through pagesToPages. Their subtitles are already prefixed with
     * session times by prepareRelatedPageData.
     */
    private ArrayList<Page> relatedContentList = new ArrayList<>();
    /**
     * Users linked to this page for the current event. Each becomes a button that opens a
     * UserFragment.
     */
    private ArrayList<User> relatedUserList = new ArrayList<>();
    /**
     * Abstracts linked to this page. Each becomes a button that opens a PDFFragment.
     */
    private ArrayList<Documents> relatedDocumentList = new ArrayList<>();
    /**
     * Inflated layout, kept as a field so setTopButtons can look up its tiles after onCreateView
     * has created it.
     */
    View rootView;

    /**
     * Loads all data first, then builds the view, because everything below reads the four lists.
     * Returns the fully populated rootView. The view is rebuilt from the database each time the
     * fragment creates its view.
     */
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        FragmentActivity mActivity = getActivity();
        // Mode 0 is Context.MODE_PRIVATE. Settings must be read before the loaders, because each
        // one opens the database at settings "dataPath".
        settings = mActivity.getSharedPreferences("releaseInfo", 0);
        if (getArguments() != null) {
            // Without arguments pageID stays null, and the loaders concatenate that value straight
            // into their SQL.
            pageID = getArguments().getInt(parameterPageID);
        }
        homeViewModel =
                ViewModelProviders.of(this).get(PageFragmentModel.class);
        rootView = inflater.inflate(R.layout.fragment_page, container, false);
        dm = getResources().getDisplayMetrics();
        // Order matters: preparePageData fills pageList, which setTopButtons and the header code
        // index unguarded, so it must run before both.
        preparePageData();
        prepareRelatedPageData();
        prepareRelatedProfilesData();
        prepareRelatedDocumentData();
        // Needs rootView and dm already set, because it sizes the bookmark and feedback tiles from
        // dm.widthPixels.
        setTopButtons();

        LinearLayout ll_relatedContent = (LinearLayout) rootView.findViewById(R.id.ll_relatedContent);
        TextView tv_relatedContent = (TextView) rootView.findViewById(R.id.relatedContentTitle);
        // Each related section is hidden, both list and heading, when its query returned no rows.
        // The button loops below then add nothing to it.
        if (relatedContentList.isEmpty()) {
            ll_relatedContent.setVisibility(View.GONE);
            tv_relatedContent.setVisibility(View.GONE);
        }
        LinearLayout ll_relatedProfiles = (LinearLayout) rootView.findViewById(R.id.ll_relatedProfiles);
        TextView tv_relatedProfiles = (TextView) rootView.findViewById(R.id.relatedProfilesTitle);
        if (relatedUserList.isEmpty()) {
            ll_relatedProfiles.setVisibility(View.GONE);
            tv_relatedProfiles.setVisibility(View.GONE);
        }
        LinearLayout ll_relatedDocuments = (LinearLayout) rootView.findViewById(R.id.ll_relatedDocuments);
        TextView tv_relatedDocuments = (TextView) rootView.findViewById(R.id.relatedDocumentsTitle);
        if (relatedDocumentList.isEmpty()) {
            ll_relatedDocuments.setVisibility(View.GONE);
            tv_relatedDocuments.setVisibility(View.GONE);
        }
        TextView tv_title = rootView.findViewById(R.id.title);
        TextView tv_subtitle = rootView.findViewById(R.id.subtitle);
        ImageButton pageMainImage = rootView.findViewById(R.id.profileImage);
        ImageView emojiImage = rootView.findViewById(R.id.highlightImage);
        TextView tv_pageContent = rootView.findViewById(R.id.content);
        dm = getResources().getDisplayMetrics();
        // Throws IndexOutOfBoundsException if no page matched pageID, because element 0 is read
        // without a size check.
        tv_title.setText(pageList.get(0).getPageTitle());
        String subTitle = pageList.get(0).getPageSubTitle();
        // Only session pages with the show-time flag set to 1 get a date and time prefix. Other
        // pages keep the stored subtitle unchanged.
        if (pageList.get(0).getPageType().equalsIgnoreCase("session") && pageList.get(0).getShowTime() == 1) {
            // Stored times are parsed as "yyyy-MM-dd HH:mm:ss". Locale.UK keeps day and month
            // names in English whatever the device locale.
            SimpleDateFormat formatDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
            SimpleDateFormat formatTime = new SimpleDateFormat("HH:mm", Locale.UK);
            SimpleDateFormat formatDayDate = new SimpleDateFormat("EEEE dd MMM yyyy", Locale.UK);
            String sessionDay = "";
            String timeStart = "";
            String timeFinish = "";
            // If either time fails to parse, the strings not yet assigned stay empty. The subtitle
            // then still gets a prefix, for example " - : Keynote".
            try {
                Date TimeStart = formatDateTime.parse(pageList.get(0).getSessionTimeStart());
                timeStart = formatTime.format(TimeStart);
                sessionDay = formatDayDate.format(TimeStart);
                Date TimeFinish = formatDateTime.parse(pageList.get(0).getSessionTimeFinish());
                timeFinish = formatTime.format(TimeFinish);
            } catch (android.net.ParseException e) {
                e.printStackTrace();
            } catch (java.text.ParseException e) {
                e.printStackTrace();
            }
            // Worked case with a start clock of 09:30:00, a finish of 10:15:00 and subtitle "Hall
            // A". "start" gives "<day> 09:30: Hall A". "end" gives "<day> until 10:15: Hall A".
            // Any other value gives "<day> 09:30 - 10:15: Hall A".
            if (pageList.get(0).getShowTimeType().equalsIgnoreCase("start")) {
                subTitle = sessionDay + " " + timeStart + ": " + subTitle;
            } else if (pageList.get(0).getShowTimeType().equalsIgnoreCase("end")) {
                subTitle = sessionDay + " until " + timeFinish + ": " + subTitle;
            } else {
                subTitle = sessionDay + " " + timeStart + " - " + timeFinish + ": " + subTitle;
            }
        }
        // A value containing ".png" is loaded as an image file under dataPath, with "/uploads/"
        // stripped from the stored path. Any other value hides the highlight image.
        if(pageList.get(0).getEventsForcePageID().contains(".png")){
            RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(getResources(), settings.getString("dataPath", "")+"/"+ pageList.get(0).getEventsForcePageID().replace("/uploads/", ""));
            dr.setCornerRadius(60.0f);
            emojiImage.setImageDrawable(dr);
            // Sized from screen width. On a 1080-pixel-wide screen this gives height 216 and width
            // 54.
            emojiImage.getLayoutParams().height = (int) (dm.widthPixels * 0.20);
            emojiImage.getLayoutParams().width = (int) (dm.widthPixels * 0.05);
        }else {
            emojiImage.setVisibility(View.GONE);
        }
        tv_subtitle.setText(subTitle);
        tv_title.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        tv_subtitle.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        // The subtitle TextView is coloured but then hidden. The subtitle appears instead in
        // italics at the top of the web content (see the head string below).
        tv_subtitle.setVisibility(View.GONE);
        // Builds the page HTML around the stored content. The font comes from assets/fonts under
        // the "mainFont" name, text colour from "mainColor" and background from "altColor", with
        // "#333" as the default for both.
        String head = "<html><head><meta name='viewport' content='width=device-width,initial-scale=1, maximum-scale=7'/><style>" +
                "@font-face {font-family:'clientFont';src: url('file:///android_asset/fonts/"+ settings.getString("mainFont", "")+"');}" +
                " body{ font-family: clientFont, Helvetica, sans-serif; font-size:20px; color:" + settings.getString("mainColor", "#333") + ";" +
                " background-color:" + settings.getString("altColor", "#333") + ";} a{color:#999;text-decoration: none;}" +
                "</style></head><body>";
        // The formatted subtitle, including any session time prefix, is the first thing shown in
        // the HTML body.
        head = head + "<i>" + subTitle + "</i><br><br>";
        String bottom = "</body></html>";
        // The stored page content is inserted between head and bottom as-is, so it may carry its
        // own markup.
        String htmlText = head + pageList.get(0).getPageContent() + bottom;
        NestedWebView pageContent = (NestedWebView) rootView.findViewById(R.id.nested_webview);
        pageContent.getSettings().setJavaScriptEnabled(true);
        pageContent.getSettings().setSupportZoom(true);
        pageContent.getSettings().setBuiltInZoomControls(true);
        pageContent.setBackgroundColor(Color.TRANSPARENT);
        // The asset base URL lets relative references in the content, and the @font-face url,
        // resolve against the app's assets folder.
        pageContent.loadDataWithBaseURL("file:///android_asset/", htmlText, "text/html", "UTF-8", "");
        // Paths of three characters or fewer count as no image, and the main image is hidden.
        if(pageList.get(0).getPageMainImgURL().length()>3){
            RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(getResources(), settings.getString("dataPath", "")+"/"+ pageList.get(0).getPageMainImgURL().replace("/uploads/", ""));
            dr.setCornerRadius(60.0f);
            pageMainImage.setImageDrawable(dr);
            // Square images get a fixed box of half the screen width. Other images fill the full
            // width and keep their aspect ratio.
            if (dr.getIntrinsicWidth() == dr.getIntrinsicHeight()) {
                //square pic
                pageMainImage.getLayoutParams().height = (int)(dm.widthPixels*0.5);
                pageMainImage.getLayoutParams().width = (int)(dm.widthPixels*0.5);
            } else {
                //non-square pic
                float Xscale = (float) dm.widthPixels / pageMainImage.getDrawable().getIntrinsicWidth();
                pageMainImage.getLayoutParams().width = dm.widthPixels;
                pageMainImage.getLayoutParams().height = (int) (pageMainImage.getDrawable().getIntrinsicHeight() * Xscale);
            }
        }else{
            pageMainImage.setVisibility(View.GONE);
        }
        // Related-item buttons use 18sp text on screens wider than 1100 pixels and 15sp otherwise.
        float textSize = 15f;
        if(dm.widthPixels>1100){
            textSize = 18f;
        }
        // One Bundle instance is shared by the page and profile button listeners. Each click
        // writes parameterPageID into it just before passing it to the new fragment.
        final Bundle bundle = new Bundle();
        // Builds one full-width button per related page. Height is a quarter of screen width, for
        // example 270 on a 1080-pixel screen.
        for (int i = 0; i <= relatedContentList.size() - 1; i++) {
            final Button btn = new Button(getContext());
            btn.setMinWidth(0);
            btn.setMinimumWidth(0);
            btn.setMinHeight(0);
            btn.setMinimumHeight(0);
            btn.setPadding(10, 0, 10, 0);
            // IDs are the loop index, so the three sections below assign the same small IDs 0, 1,
            // 2 … to different buttons.
            btn.setId(i);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(20, 5, 20, 5);
            lp.width = (int)(dm.widthPixels);
            lp.height = dm.widthPixels / 4;
            btn.setLayoutParams(lp);
            // Text takes the brand "mainColor". The fallback is the colorPrimary resource string,
            // which Color.parseColor must be able to read as a colour.
            btn.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            btn.setBackgroundColor(Color.parseColor(getResources().getString(R.color.buttonBackground)));
            // Clearing the transformation method stops the button from showing its text in
            // capitals, so titles keep their stored case.
            btn.setTransformationMethod(null);
            btn.setTextSize(textSize);
            btn.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            // The catch takes any Exception, whatever its variable name. If a getter fails, the
            // button stays without text but is still added.
            try {
                btn.setText(relatedContentList.get(i).getPageTitle() + "\n" + relatedContentList.get(i).getPageSubTitle());
            } catch (Exception FontNotFoundException) {
            }
            final int finalI = i;
            btn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Opens the linked page in a new PageFragment. The page ID doubles as the
                    // fragment tag and back-stack name.
                    PageFragment fragobj = new PageFragment();
                    bundle.putInt(parameterPageID, relatedContentList.get(finalI).getPageID());
                    fragobj.setArguments(bundle);
                    getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragobj, relatedContentList.get(finalI).getPageID().toString()).addToBackStack(relatedContentList.get(finalI).getPageID().toString()).commit();
                }
            });
            ll_relatedContent.addView(btn);
        }
        // One button per linked user, styled the same as the page buttons, with a rounded profile
        // picture on the left.
        for (int i = 0; i <= relatedUserList.size() - 1; i++) {
            final Button btn = new Button(getContext());
            btn.setMinWidth(0);
            btn.setMinimumWidth(0);
            btn.setMinHeight(0);
            btn.setMinimumHeight(0);
            btn.setPadding(10, 0, 10, 0);
            btn.setId(i);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(20, 5, 20, 5);
            lp.width = (int)(dm.widthPixels);
            lp.height = dm.widthPixels / 4;
            btn.setLayoutParams(lp);
            btn.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            btn.setBackgroundColor(Color.parseColor(getResources().getString(R.color.buttonBackground)));
            btn.setTransformationMethod(null);
            btn.setTextSize(textSize);
            btn.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            try {
                // Picture path is dataPath plus the stored URL with "/uploads/" removed. The
                // drawable is bounded to a square of a tenth of the screen width, for example 108
                // pixels on a 1080-pixel screen.
                RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(getResources(), settings.getString("dataPath", "")+"/"+ relatedUserList.get(i).getPictureURL().replace("/uploads/", ""));
                dr.setCornerRadius(60.0f);
                dr.setBounds(0, 0, (int)(dm.widthPixels * 0.10), (int)(dm.widthPixels * 0.10));
                btn.setCompoundDrawables(dr, null, null, null);
                // Users whose sort value contains "company" show company and job title only. All
                // others show full name, then company, then job title.
                if (relatedUserList.get(i).getUserSort().contains("company")) {
                    btn.setText(relatedUserList.get(i).getCompany() + "\n " + relatedUserList.get(i).getJobTitle());
                } else {
                    btn.setText(relatedUserList.get(i).getFirstName() + " " + relatedUserList.get(i).getLastName() + "\n "+ relatedUserList.get(i).getCompany() + "\n " + relatedUserList.get(i).getJobTitle());
                }
            } catch (Exception FontNotFoundException) {
            }
            final int finalI1 = i;
            btn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Passes the user's id under the same parameterPageID key. The id string
                    // serves as both tag and back-stack name.
                    UserFragment fragobj = new UserFragment();
                    bundle.putInt(parameterPageID, relatedUserList.get(finalI1).getId());
                    fragobj.setArguments(bundle);
                    getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragobj, relatedUserList.get(finalI1).getId().toString()).addToBackStack(relatedUserList.get(finalI1).getId().toString()).commit();
                }
            });
            ll_relatedProfiles.addView(btn);
        }
        // One button per linked abstract. The leading spaces indent title and author inside the
        // button.
        for (int i = 0; i <= relatedDocumentList.size() - 1; i++) {
            final Button btn = new Button(getContext());
            btn.setMinWidth(0);
            btn.setMinimumWidth(0);
            btn.setMinHeight(0);
            btn.setMinimumHeight(0);
            btn.setPadding(10, 0, 10, 0);
            btn.setId(i);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(20, 5, 20, 5);
            lp.width = (int)(dm.widthPixels);
            lp.height = dm.widthPixels / 4;
            btn.setLayoutParams(lp);
            btn.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            btn.setBackgroundColor(Color.parseColor(getResources().getString(R.color.buttonBackground)));
            btn.setTransformationMethod(null);
            btn.setTextSize(textSize);
            btn.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            try {
                btn.setText("    " + relatedDocumentList.get(i).getAbstractTitle() + "\n    "+ relatedDocumentList.get(i).getAbstractAuthor());
            } catch (Exception FontNotFoundException) {
            }
            final int finalI2 = i;
            btn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Uses its own Bundle rather than the shared one. It passes the document path
                    // relative to the data folder and the abstract ID to PDFFragment.
                    Bundle b = new Bundle();
                    PDFFragment fragobj = new PDFFragment();
                    b.putString("url", relatedDocumentList.get(finalI2).getInternalURL().replace("/uploads/", ""));
                    b.putInt("abstractID", relatedDocumentList.get(finalI2).getAbstractID());
                    fragobj.setArguments(b);
                    // Unlike the other buttons, the back-stack name here is the fixed string "2".
                    // The tag is still the abstract ID.
                    getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragobj, relatedDocumentList.get(finalI2).getAbstractID().toString()).addToBackStack("2").commit();
                }
            });
            ll_relatedDocuments.addView(btn);
        }
        return rootView;
    }

    /**
     * Loads the row or rows for pageID into pageList. SELECT * means the array columns follow the
     * pages table's column order, and the Page constructor takes them by position.
     */
    private void preparePageData() {
        pageList.clear();
        DatabaseHelper dh = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));
        dh.openDataBase();
        // pageID is concatenated into the SQL text, so it is a number when set from arguments and
        // the literal null otherwise.
        String[][] pageArray = dh.getPages("SELECT * FROM pages WHERE pageID  = " + pageID + ";");
        for (int i = 0; i < pageArray.length; i++) {
            // Columns 0, 7–10, 13–16, 21, 23, 24, 30 and 33 go through Integer.parseInt. A
            // non-numeric or null value in any of them throws NumberFormatException and stops the
            // load.
            Page page = new Page(Integer.parseInt(pageArray[i][0]), pageArray[i][1], pageArray[i][2], pageArray[i][3],
                    pageArray[i][4], pageArray[i][5], pageArray[i][6], Integer.parseInt(pageArray[i][7]),
                    Integer.parseInt(pageArray[i][8]), Integer.parseInt(pageArray[i][9]),
                    Integer.parseInt(pageArray[i][10]), pageArray[i][11], pageArray[i][12],
                    Integer.parseInt(pageArray[i][13]), Integer.parseInt(pageArray[i][14]),
                    Integer.parseInt(pageArray[i][15]), Integer.parseInt(pageArray[i][16]),
                    pageArray[i][17], pageArray[i][18], pageArray[i][19], pageArray[i][20],
                    Integer.parseInt(pageArray[i][21]), pageArray[i][22], Integer.parseInt(pageArray[i][23]),
                    Integer.parseInt(pageArray[i][24]), pageArray[i][25], pageArray[i][26], pageArray[i][27],
                    pageArray[i][28], pageArray[i][29], Integer.parseInt(pageArray[i][30]), pageArray[i][31], pageArray[i][32], Integer.parseInt(pageArray[i][33]));
            pageList.add(page);
        }
        // Closed after parsing, because the loop reads only the in-memory array returned by
        // getPages.
        dh.close();
    }

    /**
     * Loads the pages linked from this one, where pagesToPages.origPageID is the current page and
     * linkedPageID picks the target row. Each row's subtitle is rewritten before the Page is
     * built.
     */
    private void prepareRelatedPageData() {
        relatedContentList.clear();
        DatabaseHelper dh = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));
        dh.openDataBase();
        String[][] pageArray = dh.getPages("SELECT b.* FROM pages b INNER JOIN pagesToPages a ON a.linkedPageID = b.pageID WHERE a.origPageID = " + pageID + ";");
        for (int i = 0; i < pageArray.length; i++) {
            // Column 18 is the value passed in the subtitle position of the Page constructor
            // below, where it is replaced by the formatted version.
            String subTitle = pageArray[i][18];
            // A time prefix is added only when column 3 equals "session", ignoring case, and
            // column 30 parses to 1. Unlike the main page header, the prefix holds clock times
            // only, without the day.
            if (pageArray[i][3].equalsIgnoreCase("session") && Integer.parseInt(pageArray[i][30]) == 1) {
                String timeStart = "";
                String timeFinish = "";
                SimpleDateFormat formatDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
                SimpleDateFormat formatTime = new SimpleDateFormat("HH:mm", Locale.UK);
                try {
                    // Columns 11 and 12 are parsed as start and finish. On a parse failure the
                    // affected time stays an empty string.
                    timeStart = formatTime.format(formatDateTime.parse(pageArray[i][11]));
                    timeFinish = formatTime.format(formatDateTime.parse(pageArray[i][12]));
                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
                // Column 31 picks the form. For example, 09:30 to 10:15 gives "09:30: sub" for
                // "start", "10:15: sub" for "end", and "09:30 - 10:15: sub" otherwise.
                if (pageArray[i][31].equalsIgnoreCase("start")) {
                    subTitle = timeStart + ": " + subTitle;
                } else if (pageArray[i][31].equalsIgnoreCase("end")) {
                    subTitle = timeFinish + ": " + subTitle;
                } else {
                    subTitle = timeStart + " - " + timeFinish + ": " + subTitle;
                }
            }
            Page page = new Page(Integer.parseInt(pageArray[i][0]), pageArray[i][1], pageArray[i][2], pageArray[i][3],
                    pageArray[i][4], pageArray[i][5], pageArray[i][6], Integer.parseInt(pageArray[i][7]),
                    Integer.parseInt(pageArray[i][8]), Integer.parseInt(pageArray[i][9]),
                    Integer.parseInt(pageArray[i][10]), pageArray[i][11], pageArray[i][12],
                    Integer.parseInt(pageArray[i][13]), Integer.parseInt(pageArray[i][14]),
                    Integer.parseInt(pageArray[i][15]), Integer.parseInt(pageArray[i][16]),
                    pageArray[i][17], subTitle, pageArray[i][19], pageArray[i][20],
                    Integer.parseInt(pageArray[i][21]), pageArray[i][22], Integer.parseInt(pageArray[i][23]),
                    Integer.parseInt(pageArray[i][24]), pageArray[i][25], pageArray[i][26], pageArray[i][27],
                    pageArray[i][28], pageArray[i][29], Integer.parseInt(pageArray[i][30]), pageArray[i][31], pageArray[i][32], Integer.parseInt(pageArray[i][33]));
            relatedContentList.add(page);
        }
        dh.close();
    }

    /**
     * Loads the users attached to this page through speakersToPages, restricted to users linked to
     * the current event. The eventID setting defaults to 1.
     */
    private void prepareRelatedProfilesData() {
        relatedUserList.clear();
        DatabaseHelper dh = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));
        dh.openDataBase();
        // Role and role_user are joined in, and DISTINCT covers the user columns plus the role
        // columns. A user holding several roles can therefore come back once per role.
        String query = "SELECT DISTINCT b.*, e.display_name, e.description, d.role_id FROM speakersToPages a INNER JOIN users b ON a.userID = b.id INNER JOIN usersToEvents c ON b.id = c.userID INNER JOIN role_user d ON b.id= d.user_id INNER JOIN roles e ON e.id = d.role_id WHERE a.pageID = "+pageID+" AND c.eventID = "+ settings.getInt("eventID",1)+" ;";
        String[][] userArray = dh.getUsers(query);
        // The database is closed before parsing, which is fine because getUsers has already
        // returned the whole result as a String array.
        dh.close();
        for (int i = 0; i < userArray.length; i++) {
            // The 50 columns map to the User constructor by position. Columns 18, 25, 34, 42–45
            // and 47 must be numeric, or parseInt throws.
            User user = new User(Integer.parseInt(userArray[i][0]), userArray[i][1], userArray[i][2], userArray[i][3], userArray[i][4], userArray[i][5], userArray[i][6], userArray[i][7],
                    userArray[i][8], userArray[i][9], userArray[i][10], userArray[i][11], userArray[i][12], userArray[i][13], userArray[i][14], userArray[i][15], userArray[i][16],
                    userArray[i][17], Integer.parseInt(userArray[i][18]), userArray[i][19], userArray[i][20], userArray[i][21], userArray[i][22], userArray[i][23],
                    userArray[i][24], Integer.parseInt(userArray[i][25]), userArray[i][26], userArray[i][27], userArray[i][28], userArray[i][29], userArray[i][30],
                    userArray[i][31], userArray[i][32], userArray[i][33], Integer.parseInt(userArray[i][34]), userArray[i][35], userArray[i][36], userArray[i][37],
                    userArray[i][38], userArray[i][39], userArray[i][40], userArray[i][41], Integer.parseInt(userArray[i][42]), Integer.parseInt(userArray[i][43]),
                    Integer.parseInt(userArray[i][44]), Integer.parseInt(userArray[i][45]), userArray[i][46], Integer.parseInt(userArray[i][47]), userArray[i][48], userArray[i][49]);
            relatedUserList.add(user);
        }
    }

    /**
     * Loads abstracts linked to this page through abstractsToPages. Columns 0, 9–12 and 20 are
     * parsed as integers for the Documents constructor.
     */
    private void prepareRelatedDocumentData() {
        relatedDocumentList.clear();
        DatabaseHelper dh = new DatabaseHelper(getContext(), settings.getString("dataPath", "none"));
        dh.openDataBase();
        String[][] docArray = dh.getPDF("SELECT b.* FROM abstractsToPages a INNER JOIN abstracts b ON a.abstractID = b.abstractID WHERE a.pageID = " + pageID + ";");
        dh.close();
        for (int i = 0; i < docArray.length; i++) {
            Documents document = new Documents(Integer.parseInt(docArray[i][0]), docArray[i][1], docArray[i][2],
                    docArray[i][3], docArray[i][4], docArray[i][5], docArray[i][6], docArray[i][7],
                    docArray[i][8], Integer.parseInt(docArray[i][9]), Integer.parseInt(docArray[i][10]),
                    Integer.parseInt(docArray[i][11]), Integer.parseInt(docArray[i][12]),
                    docArray[i][13], docArray[i][14], docArray[i][15], docArray[i][16], docArray[i][17],
                    docArray[i][18], docArray[i][19], Integer.parseInt(docArray[i][20]));
            relatedDocumentList.add(document);
        }
    }

    /**
     * Configures each action tile from the page's flags and text fields. A tile whose flag is 0 or
     * whose text is empty is hidden with View.GONE, so the remaining tiles close up.
     */
    private void setTopButtons() {
        LinearLayout bookmark = rootView.findViewById(R.id.ll_bookmark);
        // The bookmark tile is a square of a fifth of the screen width, for example 216 by 216 on
        // a 1080-pixel screen.
        bookmark.getLayoutParams().width = dm.widthPixels / 5;
        bookmark.getLayoutParams().height = dm.widthPixels / 5;
        // The bookmark is offered only when the page allows agenda entries (flag 1) and its type
        // contains "session". This check is case-sensitive, unlike the equalsIgnoreCase check used
        // for the header.
        if (pageList.get(0).getShowInMyAgenda()  == 1 && pageList.get(0).getPageType().contains("session")) {
            final Button btn_bookmark = rootView.findViewById(R.id.bookmarkIcon);
            TextView tv_bookmark = rootView.findViewById(R.id.bookmarkText);
            tv_bookmark.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            btn_bookmark.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            Realm realm = Realm.getDefaultInstance();
            // Any MyAgendaRealm row with this pageID counts as bookmarked. The solid icon font
            // shows the saved state and the regular one shows the unsaved state.
            RealmResults<MyAgendaRealm> getBookMark = realm.where(MyAgendaRealm.class).equalTo("pageID", pageID).findAll();
            if (getBookMark.size() > 0) {
                btn_bookmark.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            } else {
                btn_bookmark.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-regular-400.ttf"));
            }
            // Toggles the bookmark. It deletes every matching agenda row and switches to the
            // outline icon, or it inserts one row, switches to the solid icon and offers to add
            // the session to the device calendar.
            btn_bookmark.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The listener opens its own Realm instance, because the one from setup is
                    // closed once setTopButtons finishes. It closes this instance again at the end
                    // of the click.
                    Realm realm = Realm.getDefaultInstance();
                        RealmResults<MyAgendaRealm> getBookMark = realm.where(MyAgendaRealm.class).equalTo("pageID", pageID).findAll();
                        if (getBookMark.size() > 0) {
                            btn_bookmark.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-regular-400.ttf"));
                            realm.beginTransaction();
                            getBookMark.deleteAllFromRealm();
                            realm.commitTransaction();
                        } else {
                            // The transaction is opened before the day is computed, and it is
                            // committed after the insert either way, because parse failures are
                            // caught and only leave sessionDay empty.
                            realm.beginTransaction();
                            String sessionDay = "";
                            SimpleDateFormat formatDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
                            SimpleDateFormat formatDayDate = new SimpleDateFormat("EEEE dd MMM yyyy", Locale.UK);
                            try {
                                sessionDay = formatDayDate.format(formatDateTime.parse(pageList.get(0).getSessionTimeStart()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            } catch (java.text.ParseException e) {
                                e.printStackTrace();
                            }
                            // Stores page ID, 0 for the second constructor argument, the formatted
                            // day, the raw start time and the event ID. insertOrUpdate replaces an
                            // existing row with the same primary key, if the model defines one.
                            MyAgendaRealm entry = new MyAgendaRealm(pageList.get(0).getPageID(), 0, sessionDay, pageList.get(0).getSessionTimeStart(), "", pageList.get(0).getEventID(), "", "", "", "");
                            realm.insertOrUpdate(entry);
                            realm.commitTransaction();
                            btn_bookmark.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
                            // Asks whether to add a device calendar entry. Choosing NO does
                            // nothing further, and the agenda entry stays saved either way.
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            builder.setTitle("My Agenda");
                            builder.setIcon(R.drawable.icon);
                            builder.setMessage("This has been added to your personalised meeting. Would you like to add this to your device calendar?");
                            builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // Adding event into Calendar
                                    SimpleDateFormat formatDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
                                    String startTime = pageList.get(0).getSessionTimeStart();
                                    String finishTime = pageList.get(0).getSessionTimeFinish();
                                    Date beginTime = null;
                                    Date endTime = null;
                                    try {
                                        beginTime = formatDateTime.parse(startTime);
                                        endTime = formatDateTime.parse(finishTime);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // If either time fails to parse, the calendar intent is not
                                    // sent at all.
                                    if (beginTime == null || endTime == null) {
                                        return;
                                    }
                                    // ACTION_EDIT with the calendar event item type opens the
                                    // device calendar's event editor. Times are passed in epoch
                                    // milliseconds and the subtitle is used as the location.
                                    Intent intent = new Intent(Intent.ACTION_EDIT);
                                    intent.setType("vnd.android.cursor.item/event");
                                    intent.putExtra("beginTime", beginTime.getTime());
                                    intent.putExtra("endTime", endTime.getTime());
                                    intent.putExtra("title", pageList.get(0).getPageTitle());
                                    intent.putExtra("eventLocation", pageList.get(0).getPageSubTitle());
                                    intent.putExtra("description", "");
                                    startActivity(intent);
                                }
                            });
                            builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                }
                            });
                            builder.show();
                        }
                    realm.close();
                }
            });
            // Agenda rows marked prepopulated = 1 hide the bookmark tile entirely, so the user
            // cannot toggle that entry from this page.
            RealmResults<MyAgendaRealm> getBM = realm.where(MyAgendaRealm.class).equalTo("pageID", pageID).equalTo("prepopulated", 1).findAll();
            if (getBM.size() > 0) {
                bookmark.setVisibility(View.GONE);
            }
            realm.close();

        }else{
            bookmark.setVisibility(View.GONE);
        }
        // Notes tile. A tap edits the existing note for this page if one exists, otherwise it
        // opens NoteFragment to add a new one.
        if (pageList.get(0).getEnableNotes() > 0) {
            final Button btn_notesButton = rootView.findViewById(R.id.notesIcon);
            TextView tv_notesButton = rootView.findViewById(R.id.notesText);
            tv_notesButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            btn_notesButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            btn_notesButton.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            btn_notesButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Realm realm = Realm.getDefaultInstance();
                    // Notes are matched by relationID equal to the page ID. When several exist,
                    // the one whose text sorts first alphabetically is opened.
                    RealmResults<MyNotesRealm> get_notes = realm.where(MyNotesRealm.class).equalTo("relationID", pageID).sort("notesText", Sort.ASCENDING).findAll();
                    if (get_notes.size() > 0) {
                        final Bundle b = new Bundle();
                        NoteFragment fragobj = new NoteFragment();
                        b.putInt("notesRefID", get_notes.get(0).getRelationID());
                        b.putString("notesHeader", get_notes.get(0).getNotesHeader());
                        b.putInt("notesID", get_notes.get(0).getNoteID());
                        b.putString("notesText", get_notes.get(0).getNotesText());
                        b.putString("screenHeader", "Edit A Note");
                        fragobj.setArguments(b);
                        getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragobj, "newNote").addToBackStack("newNote").commit();
                    } else {
                        final Bundle b = new Bundle();
                        NoteFragment fragobj = new NoteFragment();
                        b.putInt("notesRefID", pageList.get(0).getPageID());
                        b.putString("notesHeader", pageList.get(0).getPageTitle());
                        // The new note's ID is the low 32 bits of the UUID's most significant long
                        // after the cast to int, so it may be negative.
                        b.putInt("notesID", (int) UUID.randomUUID().getMostSignificantBits());
                        b.putString("notesText", "");
                        b.putString("screenHeader", "Add A Note");
                        fragobj.setArguments(b);
                        getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragobj, "newNote").addToBackStack("newNote").commit();
                    }
                    realm.close();
                }
            });
        } else {
            LinearLayout notes = rootView.findViewById(R.id.ll_notes);
            notes.setVisibility(View.GONE);
        }
        // Q&A tile. The page's question value is used as the wall number in the CMS URL, for
        // example 7 gives "<CMS_URL>/questions/wall/7?userAPIKey=…&eventAPIKey=…".
        if (pageList.get(0).getEnableQuestion() > 0) {
            final Button btn_qaButton = rootView.findViewById(R.id.qaIcon);
            TextView tv_qaButton = rootView.findViewById(R.id.qaText);
            tv_qaButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            btn_qaButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            btn_qaButton.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            btn_qaButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The user token and event key come from settings. Each falls back to the text
                    // "none" when unset, and the URL is built again on every tap.
                    String feedbackURL = settings.getString("CMS_URL", "none") + "/questions/wall/" + pageList.get(0).getEnableQuestion().toString() + "?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none");
                    loadWebView(feedbackURL);
                }
            });
        } else {
            LinearLayout qa = rootView.findViewById(R.id.ll_QA);
            qa.setVisibility(View.GONE);
        }
        if (pageList.get(0).getEnableQuestionEmail() > 0) {
            final Button btn_qaButton = rootView.findViewById(R.id.qaIconEmail);
            TextView tv_qaButton = rootView.findViewById(R.id.qaIconEmail);
            tv_qaButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            btn_qaButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            btn_qaButton.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            btn_qaButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Builds the same wall URL as the Q&A tile, but uses the email question value
                    // as the wall number.
                    String feedbackURL = settings.getString("CMS_URL", "none") + "/questions/wall/" + String.valueOf(pageList.get(0).getEnableQuestionEmail()) + "?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none");
                    loadWebView(feedbackURL);
                }
            });
        } else {
            LinearLayout qa_email = rootView.findViewById(R.id.ll_QA_Email);
            qa_email.setVisibility(View.GONE);
        }

        // The feedback tile is sized like the bookmark tile, a fifth of the screen width square,
        // before its visibility is decided.
        LinearLayout feedback = rootView.findViewById(R.id.ll_feedback);
        feedback.getLayoutParams().width = dm.widthPixels / 5;
        feedback.getLayoutParams().height = dm.widthPixels / 5;
        if (pageList.get(0).getEnableFeedback() > 0) {
            final Button btn_feedbackButton = rootView.findViewById(R.id.feedbackIcon);
            TextView tv_feedbackButton = rootView.findViewById(R.id.feedbackText);
            tv_feedbackButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            btn_feedbackButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            btn_feedbackButton.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            btn_feedbackButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The stored form URL gets the user and event keys appended with "?". The
                    // stored URL must therefore not already contain a query string for the result
                    // to stay well-formed.
                    String feedbackURL = pageList.get(0).getFeedbackFormURL() + "?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none");
                    loadWebView(feedbackURL);
                }
            });
        } else {
            feedback.setVisibility(View.GONE);

        }
        if (pageList.get(0).getEnableVoting() > 0) {
            final Button btn_votingButton = rootView.findViewById(R.id.votingIcon);
            TextView tv_votingButton = rootView.findViewById(R.id.votingText);
            tv_votingButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            btn_votingButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            btn_votingButton.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            btn_votingButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The voting form URL is built the same way as the feedback URL, from the
                    // stored form address plus both API keys.
                    String votingURL = pageList.get(0).getVotingFormURL() + "?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none");
                    loadWebView(votingURL);
                }
            });
        } else {
            LinearLayout Voting = rootView.findViewById(R.id.ll_voting);
            Voting.setVisibility(View.GONE);
        }
        if (pageList.get(0).getAddWebsite() > 0) {
            final Button btn_webButton = rootView.findViewById(R.id.webIcon);
            TextView tv_webButton = rootView.findViewById(R.id.webText);
            tv_webButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            btn_webButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            btn_webButton.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            btn_webButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The stored website address is opened unchanged in a WebFragment.
                    loadWebView(pageList.get(0).getAddWebsiteURL());
                }
            });
        } else {
            LinearLayout Web = rootView.findViewById(R.id.ll_web);
            Web.setVisibility(View.GONE);
        }
        // Location tile. It is shown when the page has a positive location ID and opens
        // LocationFragment with that ID.
        if (pageList.get(0).getLocationID() > 0) {
            final Button btn_locationButton = rootView.findViewById(R.id.locationIcon);
            TextView tv_locationButton = rootView.findViewById(R.id.locationText);
            tv_locationButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            btn_locationButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            btn_locationButton.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            btn_locationButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    final Bundle b = new Bundle();
                    LocationFragment fragobj = new LocationFragment();
                    b.putInt("locationID", pageList.get(0).getLocationID());
                    fragobj.setArguments(b);
                    // The current page ID is the tag and back-stack name, so Back returns to this
                    // page.
                    getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragobj, pageList.get(0).getPageID().toString()).addToBackStack(pageList.get(0).getPageID().toString()).commit();
                }
            });
        } else {
            LinearLayout Location = rootView.findViewById(R.id.ll_location);
            Location.setVisibility(View.GONE);
        }
        if (pageList.get(0).getPageGoogleMap() > 0) {
            final Button btn_mapButton = rootView.findViewById(R.id.mapIcon);
            TextView tv_mapButton = rootView.findViewById(R.id.mapText);
            tv_mapButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            btn_mapButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            btn_mapButton.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            btn_mapButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                }
            });
        } else {
            LinearLayout Map = rootView.findViewById(R.id.ll_map);
            Map.setVisibility(View.GONE);
        }
        // Phone tile. It is shown when the page has a non-empty phone number and places a direct
        // call through ACTION_CALL.
        if (pageList.get(0).getPhoneNumber().length() > 0) {
            final Button btn_phoneButton = rootView.findViewById(R.id.phoneIcon);
            TextView tv_phoneButton = rootView.findViewById(R.id.phoneText);
            tv_phoneButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            btn_phoneButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            btn_phoneButton.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            btn_phoneButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // ACTION_CALL needs the CALL_PHONE runtime permission. Without it, this tap
                    // only requests the permission with request code 1 and places no call.
                    if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // The stored number is put after "tel:" as it is, with no formatting or
                        // validation.
                        callIntent.setData(Uri.parse("tel:" + pageList.get(0).getPhoneNumber()));
                        startActivity(callIntent);
                    } else {
                        final int REQUEST_CALL = 1;
                        ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                    }
                }
            });
        } else {
            LinearLayout Phone = rootView.findViewById(R.id.ll_phone);
            Phone.setVisibility(View.GONE);
        }

        // The social-link tiles below each appear only when their stored value is non-empty, and
        // each opens that value as a URL in a WebFragment.
        if (pageList.get(0).getTwitter().length() > 0) {
            final Button btn_twitterButton = rootView.findViewById(R.id.twitterIcon);
            TextView tv_twitterButton = rootView.findViewById(R.id.twitterText);
            tv_twitterButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            btn_twitterButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            btn_twitterButton.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            btn_twitterButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    loadWebView(pageList.get(0).getTwitter());

                }
            });
        } else {
            LinearLayout twitter = rootView.findViewById(R.id.ll_twitter);
            twitter.setVisibility(View.GONE);
        }
        if (pageList.get(0).getFacebook().length() > 0) {
            final Button btn_facebookButton = rootView.findViewById(R.id.facebookIcon);
            TextView tv_facebookButton = rootView.findViewById(R.id.facebookText);
            tv_facebookButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            btn_facebookButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            btn_facebookButton.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            btn_facebookButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    loadWebView(pageList.get(0).getFacebook());

                }
            });
        } else {
            LinearLayout facebook = rootView.findViewById(R.id.ll_facebook);
            facebook.setVisibility(View.GONE);
        }
        if (pageList.get(0).getLinkedIn().length() > 0) {
            final Button btn_linkedinButton = rootView.findViewById(R.id.linkedinIcon);
            TextView tv_linkedinButton = rootView.findViewById(R.id.linkedinText);
            tv_linkedinButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            btn_linkedinButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            btn_linkedinButton.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            btn_linkedinButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    loadWebView(pageList.get(0).getLinkedIn());
                }
            });
        } else {
            LinearLayout linkedin = rootView.findViewById(R.id.ll_linkedin);
            linkedin.setVisibility(View.GONE);
        }
        if (pageList.get(0).getYoutube().length() > 0) {
            final Button btn_youtubeButton = rootView.findViewById(R.id.youtubeIcon);
            TextView tv_youtubeButton = rootView.findViewById(R.id.youtubeText);
            tv_youtubeButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            btn_youtubeButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
            btn_youtubeButton.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
            btn_youtubeButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    loadWebView(pageList.get(0).getYoutube());
                }
            });
        } else {
            LinearLayout youtube = rootView.findViewById(R.id.ll_youtube);
            youtube.setVisibility(View.GONE);
        }
    }

    /**
     * Opens URL in a WebFragment in place of the current screen. It reads pageList.get(0), so
     * pageList must already be filled when a tile is tapped.
     */
    private void loadWebView(String URL) {
        Bundle b = new Bundle();
        WebFragment fragobj = new WebFragment();
        b.putString("url", URL);
        fragobj.setArguments(b);
        // Tag and back-stack name are the current page ID, matching the location tile, so Back
        // from the web view returns to this page.
        getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragobj, pageList.get(0).getPageID().toString()).addToBackStack(pageList.get(0).getPageID().toString()).commit();
    }
}
