/*
 * Builds the detail screen for one page record whose id arrives in the fragment arguments.
 * onCreateView first loads four lists from the local database at the path stored in shared
 * preferences: the page itself, the pages linked to it, the speaker profiles attached to it for
 * the current event, and the documents attached to it. The rendering code and setTopButtons then
 * read those lists, so the four prepare calls must run before anything reads pageList.get(0). The
 * page body is wrapped in an HTML template styled from the stored colours and font and shown in a
 * web view. Each related item becomes a full-width button that replaces this fragment inside
 * nav_host_fragment and adds the change to the back stack, while a row of action buttons is shown
 * or hidden according to flags on the page row.
 */
package com.melrimex.allergan.ui.PageFragment;

import android.Manifest;
import android.content.Context;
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
import com.melrimex.allergan.models.Realm.MyAgendaRealm;
import com.melrimex.allergan.models.Realm.MyNotesRealm;
import com.melrimex.allergan.models.User;
import com.melrimex.allergan.ui.LocationFragment.LocationFragment;
import com.melrimex.allergan.ui.NoteFragment.NoteFragment;
import com.melrimex.allergan.ui.PDFFragment.PDFFragment;
import com.melrimex.allergan.ui.SpeakerQuestionFragment.SpeakerQuestionFragment;
import com.melrimex.allergan.ui.UserFragment.UserFragment;
import com.melrimex.allergan.ui.WebFragment.WebFragment;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

/**
 * Each instance shows exactly one page. Opening a linked page creates a new instance with fresh
 * arguments instead of reloading this one, so the lists below are only ever filled once per
 * instance.
 */
public class PageFragment extends Fragment {
	/**
	 * Filled by preparePageData. Every rendering step reads only index 0, so the page query must
	 * return at least one row or get(0) throws IndexOutOfBoundsException.
	 */
	private ArrayList<Page> pageList=new ArrayList<>();
	/**
	 * Pages joined to this page through pagesToPages, in the order the database returns them.
	 */
	private ArrayList<Page> relatedContentList=new ArrayList<>();
	/**
	 * Speaker profiles for this page, limited to the event id stored in preferences.
	 */
	private ArrayList<User>  relatedUserList=new ArrayList<>();
	/**
	 * Documents joined to this page through abstractsToPages.
	 */
	private ArrayList<Documents>  relatedDocumentList=new ArrayList<>();
	/**
	 * Kept as a field so setTopButtons can look up views after onCreateView has inflated the
	 * layout.
	 */
	View rootView;
	/**
	 * Screen metrics; widthPixels drives button sizes, image sizes and the text-size choice.
	 */
	DisplayMetrics dm;
	/**
	 * The "releaseInfo" preferences supply dataPath, colours, font, eventID, token, eventAPIKey
	 * and CMS_URL to every part of this screen.
	 */
	SharedPreferences settings;
	/**
	 * Argument key for the page id. The related-profile listener reuses the same key to pass a
	 * user id to UserFragment.
	 */
	private static final String parameterPageID = "pageID";
	/**
	 * Stays null when the fragment is created without arguments.
	 */
	private Integer pageID;

	private PageFragmentModel homeViewModel;
	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container, Bundle savedInstanceState) {
		// Read first because every prepare method needs dataPath, and the colour code needs
		// mainColor.
		settings=getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
		if (getArguments() != null) {
			pageID=getArguments().getInt(parameterPageID);
		}

		homeViewModel = ViewModelProviders.of(this).get(PageFragmentModel.class);

		// attachToRoot is false because the fragment manager attaches the returned view itself.
		rootView = inflater.inflate(R.layout.fragment_page, container, false);
		dm = getResources().getDisplayMetrics();
		// The order matters: the three related lists only need pageID, but setTopButtons needs
		// pageList, rootView and dm, all of which are set before this point.
		preparePageData();
		prepareRelatedPageData();
		prepareRelatedProfilesData();
		prepareRelatedDocumentData();
		setTopButtons();

		//Add Related Content
		LinearLayout ll_relatedContent = (LinearLayout)rootView.findViewById(R.id.ll_relatedContent);
		TextView relatedContentTitle=(TextView) rootView.findViewById(R.id.relatedContentTitle);
		// Hides both the container and its heading when there is nothing to list, so no empty
		// section is shown.
		if (relatedContentList.isEmpty()){
			ll_relatedContent.setVisibility(View.GONE);
			relatedContentTitle.setVisibility(View.GONE);
		}
		//Add Related Profiles
		LinearLayout ll_relatedProfiles = (LinearLayout)rootView.findViewById(R.id.ll_relatedProfiles);
		TextView relatedProfilesTitle=(TextView) rootView.findViewById(R.id.relatedProfilesTitle);
		if (relatedUserList.isEmpty()){
			ll_relatedProfiles.setVisibility(View.GONE);
			relatedProfilesTitle.setVisibility(View.GONE);
		}
		//Add Related Documents
		LinearLayout ll_relatedDocuments = (LinearLayout)rootView.findViewById(R.id.ll_relatedDocuments);
		TextView relatedDocumentsTitle=(TextView) rootView.findViewById(R.id.relatedDocumentsTitle);
		if (relatedDocumentList.isEmpty()){
			ll_relatedDocuments.setVisibility(View.GONE);
			relatedDocumentsTitle.setVisibility(View.GONE);
		}
		final TextView titleView=(TextView) rootView.findViewById(R.id.title);
		final TextView subtitleView = (TextView) rootView.findViewById(R.id.subtitle);
		ImageButton image=(ImageButton) rootView.findViewById(R.id.profileImage);
		final TextView contentView = (TextView) rootView.findViewById(R.id.content);

		// Re-reads the same metrics that were already read before the prepare calls.
		dm = this.getResources().getDisplayMetrics();

		// For timed sessions the title already carries the time prefix built in preparePageData.
		titleView.setText(pageList.get(0).getPageTitle());

		// Stored times use the yyyy-MM-dd HH:mm:ss layout, and a stored time part of 09:30:00
		// formats as 09:30. Locale.UK fixes the output regardless of the device locale.
		SimpleDateFormat dateDBFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
		SimpleDateFormat timeDisplayFormat = new SimpleDateFormat("HH:mm", Locale.UK);
		String timeFrom = "";
		String timeTo = "";
		try {
			timeFrom = timeDisplayFormat.format(dateDBFormat.parse(pageList.get(0).getSessionTimeStart()));
			timeTo = timeDisplayFormat.format(dateDBFormat.parse(pageList.get(0).getSessionTimeFinish()));
		} catch (android.net.ParseException e) {
			e.printStackTrace();
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}

		subtitleView.setText(pageList.get(0).getPageSubTitle());
		// Color.parseColor throws IllegalArgumentException on text it cannot read. When mainColor
		// is absent, the fallback is the colorPrimary resource read as text.
		titleView.setTextColor(Color.parseColor(settings.getString("mainColor",getResources().getString(R.color.colorPrimary))));
		subtitleView.setTextColor(Color.parseColor(settings.getString("mainColor",getResources().getString(R.color.colorPrimary))));


		// Used as a CSS pixel size inside the HTML template below.
		String textFontSize="20";

		// The viewport allows pinch zoom up to 7x. The @font-face loads the font file named by
		// mainFont from the app's assets, and the body text and background colours come from
		// mainColor and altColor, each falling back to #333. Links are grey and not underlined.
		String htmlBegin = "<html><head>" +
			   "<meta name='viewport' content='width=device-width,initial-scale=1, maximum-scale=7'/>" +
			   "<style>" +
			   "@font-face {font-family:'clientFont';src: url('file:///android_asset/fonts/"+settings.getString("mainFont","")+"');} " +
			   "body{ font-family: clientFont, Helvetica, sans-serif; font-size:"+textFontSize+"px; color:"+settings.getString("mainColor","#333")+";background-color:"+settings.getString("altColor","#333")+";} " +
			   "a{color:#999;text-decoration: none;}" +
			   "</style></head><body>";
		// The page content is inserted as raw HTML between the template head and the closing tags.
		String html = htmlBegin.concat(pageList.get(0).getPageContent());
		String htmlBody=html.concat("</body></html>");

		NestedWebView webView = rootView.findViewById(R.id.nested_webview);
		// JavaScript is enabled so scripts inside the page content run, and zoom is enabled so the
		// viewport's maximum-scale takes effect.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		// A colour value of zero is fully transparent, so the layout background shows behind the
		// page body.
		webView.setBackgroundColor(0x00000000);
		webView.loadDataWithBaseURL("file:///android_asset/",htmlBody,"text/html", "UTF-8", "");


		// An image URL of three characters or fewer counts as absent, and the image view is
		// hidden. The file path is dataPath plus the URL with "/uploads/" removed, so
		// "/uploads/a.jpg" becomes dataPath + "/a.jpg".
		if (pageList.get(0).getPageMainImgURL().length()>3) {
			RoundedBitmapDrawable roundImage = RoundedBitmapDrawableFactory.create(getResources(), settings.getString("dataPath", "") + "/" + pageList.get(0).getPageMainImgURL().replace("/uploads/", ""));
			roundImage.setCornerRadius(60.0f);
			image.setImageDrawable(roundImage);
			// A square image takes half the screen width; on a 1080 px screen that gives 540 by
			// 540. Any other shape fills the width and scales its height by the same ratio, so an
			// 800 by 400 image gives a ratio of 1.35 and a height of 540.
			if(roundImage.getIntrinsicWidth() == roundImage.getIntrinsicHeight()){
				image.getLayoutParams().height = (int) (dm.widthPixels*0.5);
				image.getLayoutParams().width = (int) (dm.widthPixels*0.5);
			} else {
				float ratio = (float)dm.widthPixels / (float)image.getDrawable().getIntrinsicWidth();
				//It's a rectangle, so make the ImageView's width the same as the screen
				image.getLayoutParams().width = dm.widthPixels;
				image.getLayoutParams().height  = (int) (image.getDrawable().getIntrinsicHeight() * ratio);
			}
		} else {
			image.setVisibility(View.GONE);
		}

		int dividerWidth;
		final int px1 = dm.widthPixels / 5;
		dividerWidth = px1;
		if (dm.widthPixels > 1450) {
			int px2 = dm.widthPixels / 6;
			dividerWidth = px2;
		}

		// setTextSize(float) uses scaled sp units. Screens wider than 1100 px get 18 sp instead of
		// 15 sp.
		float textSize=15.0f;
		if (dm.widthPixels >1100){
			textSize=18.0f;
		}
		// One bundle is shared by every related-content and related-profile listener. Each click
		// overwrites the pageID key just before the bundle is handed to the new fragment.
		final Bundle args = new Bundle();

		//Related Content

		Integer relatedButtonID;
		// Runs zero times when the list is empty.
		for (int ic=0; ic <= relatedContentList.size()-1; ic++) {
			Button btMore = new Button(getContext());
			// Zeroing the minimum sizes lets the explicit layout size below take effect. Without
			// it, the Button theme's minimums could enlarge the button.
			btMore.setMinWidth(0);
			btMore.setMinimumWidth(0);
			btMore.setMinHeight(0);
			btMore.setMinimumHeight(0);
			btMore.setPadding(10,0,10,0);
			LinearLayout.LayoutParams btParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			btParams.setMargins(20, 5, 20, 5);


			btParams.width=dm.widthPixels;
			// The height is a quarter of the screen width, so a 1080 px screen gives 270 px
			// buttons.
			btParams.height=(dm.widthPixels/4);
			btMore.setLayoutParams(btParams);

			// The view id is the list index, so the same ids 0, 1, 2 and so on repeat in each
			// related section.
			relatedButtonID=ic;
			btMore.setId(relatedButtonID);

			btMore.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

			btMore.setBackgroundColor(getResources().getColor(R.color.background));
			// Removing the transformation method stops the Button's default all-caps styling, so
			// titles keep their own case.
			btMore.setTransformationMethod(null);
			btMore.setTextSize(textSize);
			btMore.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			try {
				// Shows the title and subtitle on two lines. Any exception here is swallowed and
				// leaves the button without text.
				btMore.setText(relatedContentList.get(ic).getPageTitle()+"\n"+relatedContentList.get(ic).getPageSubTitle());
			} catch (Exception e) {
			}
			// A final copy of the loop index is required so the anonymous listener can capture it.
			final int index=ic;
			btMore.setOnClickListener(new View.OnClickListener() {
				public void onClick(View clickedView) {

					// Opens the linked page in a new PageFragment. Its page id string is both the
					// transaction tag and the back-stack name, so Back returns to this page.
					PageFragment fragment = new PageFragment();
					args.putInt(parameterPageID, relatedContentList.get(index).getPageID());
					fragment.setArguments(args);
					getFragmentManager().beginTransaction()
							.replace(R.id.nav_host_fragment, fragment, relatedContentList.get(index).getPageID().toString())
							.addToBackStack(relatedContentList.get(index).getPageID().toString())
							.commit();
				}
			});
			ll_relatedContent.addView(btMore);
		}

		//Related Profiles
		for (int ic=0; ic <= relatedUserList.size()-1; ic++) {
			Button   btMore = new Button(getContext());
			btMore.setMinWidth(0);
			btMore.setMinimumWidth(0);
			btMore.setMinHeight(0);
			btMore.setMinimumHeight(0);
			btMore.setPadding(10,0,10,0);
			LinearLayout.LayoutParams btParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			btParams.setMargins(20, 5, 20, 5);


			btParams.width=dm.widthPixels;
			btParams.height=(dm.widthPixels/4);
			btMore.setLayoutParams(btParams);

			relatedButtonID=ic;
			btMore.setId(relatedButtonID);

			btMore.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

			btMore.setBackgroundColor(getResources().getColor(R.color.background));
			btMore.setTransformationMethod(null);
			btMore.setTextSize(textSize);
			btMore.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			try {
				// The picture path is built the same way as the main image. Bounds of 10% of the
				// screen width, 108 px on a 1080 px screen, are set because setCompoundDrawables
				// draws with the drawable's existing bounds.
				RoundedBitmapDrawable roundImage = RoundedBitmapDrawableFactory.create(getResources(), settings.getString("dataPath", "") + "/" + relatedUserList.get(ic).getPictureURL().replace("/uploads/", ""));
				roundImage.setCornerRadius(60.0f);
				roundImage.setBounds(0, 0, (int) (dm.widthPixels*.1), (int) (dm.widthPixels*.1));
				btMore.setCompoundDrawables(roundImage, null, null, null);
				// A userSort containing "company" shows the company and job title. Any other value
				// shows the full name, company and job title on three lines. Any exception in this
				// block stops the setup and leaves the button's text unset.
				if (relatedUserList.get(ic).getUserSort().contains("company")){
					btMore.setText(relatedUserList.get(ic).getCompany()+"\n "+relatedUserList.get(ic).getJobTitle());
				} else {
					btMore.setText(relatedUserList.get(ic).getFirstName() + " " + relatedUserList.get(ic).getLastName() + "\n " + relatedUserList.get(ic).getCompany() + "\n " + relatedUserList.get(ic).getJobTitle());
				}
			} catch (Exception e) {
			}
			final int index=ic;
			btMore.setOnClickListener(new View.OnClickListener() {
										public void onClick(View clickedView) {

											UserFragment fragment = new UserFragment();
											// The user id is stored under the "pageID" key, which
											// is the key UserFragment receives here.
											args.putInt(parameterPageID, relatedUserList.get(index).getId());
											fragment.setArguments(args);
											getFragmentManager().beginTransaction()
													.replace(R.id.nav_host_fragment, fragment, relatedUserList.get(index).getId().toString())
													.addToBackStack(relatedUserList.get(index).getId().toString())
													.commit();
										}
									}
			);

			ll_relatedProfiles.addView(btMore);
		}

		//Related Documents
		for (int ic=0; ic <= relatedDocumentList.size()-1; ic++) {
			Button btMore = new Button(getContext());
			btMore.setMinWidth(0);
			btMore.setMinimumWidth(0);
			btMore.setMinHeight(0);
			btMore.setMinimumHeight(0);
			btMore.setPadding(10, 0, 10, 0);
			LinearLayout.LayoutParams btParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			btParams.setMargins(20, 5, 20, 5);


			btParams.width = dm.widthPixels;
			btParams.height = (dm.widthPixels / 4);
			btMore.setLayoutParams(btParams);
			relatedButtonID = ic;
			btMore.setId(relatedButtonID);

			btMore.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

			btMore.setBackgroundColor(getResources().getColor(R.color.background));
			btMore.setTransformationMethod(null);
			btMore.setTextSize(textSize);
			btMore.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			try {
				// The leading spaces indent both the title line and the author line inside the
				// left-aligned button.
				btMore.setText("    " + relatedDocumentList.get(ic).getAbstractTitle() + "\n    " + relatedDocumentList.get(ic).getAbstractAuthor());

			} catch (Exception e) {
			}

			final int index = ic;
			btMore.setOnClickListener(new View.OnClickListener() {
										public void onClick(View clickedView) {
											// This uses its own bundle rather than the shared one.
											// The PDF path has "/uploads/" removed, the abstract
											// id goes alongside it, and the back-stack name is the
											// fixed string "2".
											Bundle argsPDF = new Bundle();
											PDFFragment fragment = new PDFFragment();
											argsPDF.putString("url",relatedDocumentList.get(index).getInternalURL().replace("/uploads/",""));
											argsPDF.putInt("abstractID",relatedDocumentList.get(index).getAbstractID());
											fragment.setArguments(argsPDF);
											getFragmentManager().beginTransaction()
													.replace(R.id.nav_host_fragment, fragment, relatedDocumentList.get(index).getAbstractID().toString())
													.addToBackStack("2")
													.commit();
										}

									}
			);

			ll_relatedDocuments.addView(btMore);
		}

		return rootView;
	}

	/**
	 * Opens the database at dataPath and selects the row for pageID. Each returned string row is
	 * converted into a Page whose constructor arguments follow the column order exactly, and
	 * Integer.parseInt throws NumberFormatException on any non-numeric value in an integer column.
	 */
	private void preparePageData(){

		pageList.clear();
		DatabaseHelper db = new DatabaseHelper(this.getContext(), settings.getString("dataPath","none"));
		db.openDataBase();
		String page="SELECT * FROM pages WHERE pageID  = "+ pageID+";";
		String [][] pages = db.getPages(page);
		for (int iCount=0; iCount < pages.length;iCount++){
			String changedTitle;
			// Column 18 holds the plain title, which is used unchanged unless the session rule
			// below applies.
			changedTitle =pages[iCount][18];
			// The time prefix applies only when column 3 is "session" and column 30 equals 1.
			// Column 31 then selects the format, with columns 11 and 12 as start and finish. For a
			// 09:30 to 10:15 session titled Intro, "start" gives "09:30: Intro", "end" gives
			// "10:15: Intro", and anything else gives "09:30 - 10:15: Intro".
			if (pages[iCount][3].equalsIgnoreCase("session") && Integer.parseInt(pages[iCount][30])==1) {
				SimpleDateFormat dateDBFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
				SimpleDateFormat timeDisplayFormat = new SimpleDateFormat("HH:mm", Locale.UK);
				String timeFrom = "";
				String timeTo = "";
				try {
					timeFrom = timeDisplayFormat.format(dateDBFormat.parse(pages[iCount][11]));
					timeTo = timeDisplayFormat.format(dateDBFormat.parse(pages[iCount][12]));
				} catch (android.net.ParseException e) {
					e.printStackTrace();
				} catch (java.text.ParseException e) {
					e.printStackTrace();
				}

				if (pages[iCount][31].equalsIgnoreCase("start")){
					changedTitle = timeFrom +": "+ pages[iCount][18];
				} else if (pages[iCount][31].equalsIgnoreCase("end")){
					changedTitle = timeTo +": "+ pages[iCount][18];
				} else {
					changedTitle = timeFrom +" - "+ timeTo +": "+ pages[iCount][18];
				}
			}
			Page pageData = new Page(
					Integer.parseInt(pages[iCount][0]),
					pages[iCount][1],
					pages[iCount][2],
					pages[iCount][3],
					pages[iCount][4],
					pages[iCount][5],
					pages[iCount][6],
					Integer.parseInt(pages[iCount][7]),
					Integer.parseInt(pages[iCount][8]),
					Integer.parseInt(pages[iCount][9]),
					Integer.parseInt(pages[iCount][10]),
					pages[iCount][11],
					pages[iCount][12],
					Integer.parseInt(pages[iCount][13]),
					Integer.parseInt(pages[iCount][14]),
					Integer.parseInt(pages[iCount][15]),
					Integer.parseInt(pages[iCount][16]),
					pages[iCount][17],
					changedTitle,
					pages[iCount][19],
					pages[iCount][20],
					Integer.parseInt(pages[iCount][21]),
					pages[iCount][22],
					Integer.parseInt(pages[iCount][23]),
					Integer.parseInt(pages[iCount][24]),
					pages[iCount][25],
					pages[iCount][26],
					pages[iCount][27],
					pages[iCount][28],
					pages[iCount][29],
					Integer.parseInt(pages[iCount][30]),
					pages[iCount][31],
					pages[iCount][32],
					Integer.parseInt(pages[iCount][33])
			);
			pageList.add(pageData);
		}

		// Closed after the loop; the rows are already held in the returned array.
		db.close();
	}

	/**
	 * Applies the same row-to-Page conversion and session-title rule as preparePageData, this time
	 * to every page linked from this one.
	 */
	private void prepareRelatedPageData(){
		relatedContentList.clear();
		DatabaseHelper db = new DatabaseHelper(this.getContext(), settings.getString("dataPath","none"));
		db.openDataBase();
		// Selects only the columns of the linked page b; each link row in pagesToPages whose
		// origPageID matches contributes one result.
		String page="SELECT b.* FROM pages b INNER JOIN pagesToPages a ON a.linkedPageID = b.pageID WHERE a.origPageID = "+pageID+";";
		String [][] pages = db.getPages(page);
		String changedTitle;
		for (int iCount=0; iCount < pages.length;iCount++){
			changedTitle =pages[iCount][18];
			if (pages[iCount][3].equalsIgnoreCase("session") && Integer.parseInt(pages[iCount][30])==1) {
				SimpleDateFormat dateDBFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
				SimpleDateFormat timeDisplayFormat = new SimpleDateFormat("HH:mm", Locale.UK);
				String timeFrom = "";
				String timeTo = "";
				try {
					timeFrom = timeDisplayFormat.format(dateDBFormat.parse(pages[iCount][11]));
					timeTo = timeDisplayFormat.format(dateDBFormat.parse(pages[iCount][12]));
				} catch (android.net.ParseException e) {
					e.printStackTrace();
				} catch (java.text.ParseException e) {
					e.printStackTrace();
				}

				if (pages[iCount][31].equalsIgnoreCase("start")){
					changedTitle = timeFrom +": "+ pages[iCount][18];
				} else if (pages[iCount][31].equalsIgnoreCase("end")){
					changedTitle = timeTo +": "+ pages[iCount][18];
				} else {
					changedTitle = timeFrom +" - "+ timeTo +": "+ pages[iCount][18];
				}
			}
			Page pageData = new Page(
					Integer.parseInt(pages[iCount][0]),
					pages[iCount][1],
					pages[iCount][2],
					pages[iCount][3],
					pages[iCount][4],
					pages[iCount][5],
					pages[iCount][6],
					Integer.parseInt(pages[iCount][7]),
					Integer.parseInt(pages[iCount][8]),
					Integer.parseInt(pages[iCount][9]),
					Integer.parseInt(pages[iCount][10]),
					pages[iCount][11],
					pages[iCount][12],
					Integer.parseInt(pages[iCount][13]),
					Integer.parseInt(pages[iCount][14]),
					Integer.parseInt(pages[iCount][15]),
					Integer.parseInt(pages[iCount][16]),
					pages[iCount][17],
					changedTitle,
					pages[iCount][19],
					pages[iCount][20],
					Integer.parseInt(pages[iCount][21]),
					pages[iCount][22],
					Integer.parseInt(pages[iCount][23]),
					Integer.parseInt(pages[iCount][24]),
					pages[iCount][25],
					pages[iCount][26],
					pages[iCount][27],
					pages[iCount][28],
					pages[iCount][29],
					Integer.parseInt(pages[iCount][30]),
					pages[iCount][31],
					pages[iCount][32],
					Integer.parseInt(pages[iCount][33])
			);
			relatedContentList.add(pageData);
		}

		db.close();
	}

	private void prepareRelatedProfilesData(){
		relatedUserList.clear();
		DatabaseHelper db = new DatabaseHelper(this.getContext(), settings.getString("dataPath","none"));
		db.openDataBase();

		// Joins the page's speakers to users, event membership and roles, and appends the role
		// display name, description and role id after the user columns. DISTINCT removes identical
		// rows, and eventID falls back to 1 when it is not stored.
		String user="SELECT DISTINCT b.*, e.display_name, e.description, d.role_id FROM speakersToPages a INNER JOIN users b ON a.userID = b.id INNER JOIN usersToEvents c ON b.id = c.userID INNER JOIN role_user d ON b.id= d.user_id INNER JOIN roles e ON e.id = d.role_id WHERE a.pageID = " + pageID + " AND c.eventID = " + settings.getInt("eventID", 1) + " ;";
		String [][] users = db.getUsers(user);
		// Closed before parsing because the result is already a plain string array.
		db.close();
		for (int iCount=0; iCount < users.length;iCount++){

			// The argument order must match the column order of b.* followed by the three appended
			// role columns. The listed indices are parsed as integers and throw
			// NumberFormatException on non-numeric text.
			User userData = new User(Integer.parseInt(users[iCount][0]),
					users[iCount][1],
					users[iCount][2],
					users[iCount][3],
					users[iCount][4],
					users[iCount][5],
					users[iCount][6],
					users[iCount][7],
					users[iCount][8],
					users[iCount][9],
					users[iCount][10],
					users[iCount][11],
					users[iCount][12],
					users[iCount][13],
					users[iCount][14],
					users[iCount][15],
					users[iCount][16],
					users[iCount][17],
					Integer.parseInt(users[iCount][18]),
					users[iCount][19],
					users[iCount][20],
					users[iCount][21],
					users[iCount][22],
					users[iCount][23],
					users[iCount][24],
					Integer.parseInt(users[iCount][25]),
					users[iCount][26],
					users[iCount][27],
					users[iCount][28],
					users[iCount][29],
					users[iCount][30],
					users[iCount][31],
					users[iCount][32],
					users[iCount][33],
					Integer.parseInt(users[iCount][34]),
					users[iCount][35],
					users[iCount][36],
					users[iCount][37],
					users[iCount][38],
					users[iCount][39],
					users[iCount][40],
					users[iCount][41],
					Integer.parseInt(users[iCount][42]),
					Integer.parseInt(users[iCount][43]),
					Integer.parseInt(users[iCount][44]),
					Integer.parseInt(users[iCount][45]),
					users[iCount][46],
					Integer.parseInt(users[iCount][47]),
					users[iCount][48],
					users[iCount][49]
			);
			relatedUserList.add(userData);
		}

	}

	private void prepareRelatedDocumentData(){
		relatedDocumentList.clear();
		DatabaseHelper db = new DatabaseHelper(this.getContext(), settings.getString("dataPath","none"));
		db.openDataBase();

		// Selects the full document rows linked to this page through abstractsToPages.
		String user="SELECT b.* FROM abstractsToPages a INNER JOIN abstracts b ON a.abstractID = b.abstractID WHERE a.pageID = " + pageID + ";";
		String [][] pdf = db.getPDF(user);
		db.close();
		for (int iCount=0; iCount < pdf.length;iCount++){

			// Columns 0, 9 to 12 and 20 are parsed as integers. All other columns are passed
			// through as text in column order.
			Documents documentData = new Documents(
					Integer.parseInt(pdf[iCount][0]),
					pdf[iCount][1],
					pdf[iCount][2],
					pdf[iCount][3],
					pdf[iCount][4],
					pdf[iCount][5],
					pdf[iCount][6],
					pdf[iCount][7],
					pdf[iCount][8],
					Integer.parseInt(pdf[iCount][9]),
					Integer.parseInt(pdf[iCount][10]),
					Integer.parseInt(pdf[iCount][11]),
					Integer.parseInt(pdf[iCount][12]),
					pdf[iCount][13],
					pdf[iCount][14],
					pdf[iCount][15],
					pdf[iCount][16],
					pdf[iCount][17],
					pdf[iCount][18],
					pdf[iCount][19],
					Integer.parseInt(pdf[iCount][20])
			);
			relatedDocumentList.add(documentData);
		}

	}

	/**
	 * Sets up each action in the top row. An action either gets colour, icon font and a click
	 * listener, or has its container set to GONE, based on fields of pageList.get(0). It must run
	 * after preparePageData and after rootView and dm are set.
	 */
	private void setTopButtons(){

		Bundle args = new Bundle();
		//Bookmark
		LinearLayout bookmark = (LinearLayout)this.rootView.findViewById(R.id.ll_bookmark);
		// The bookmark and feedback containers are sized to a fifth of the screen width, 216 px
		// square on a 1080 px screen.
		bookmark.getLayoutParams().width = dm.widthPixels/5;
		bookmark.getLayoutParams().height = dm.widthPixels/5;
		// The bookmark is offered only for pages whose type contains "session" and whose
		// showInMyAgenda value is 1.
		if (pageList.get(0).getShowInMyAgenda() == 1 && pageList.get(0).getPageType().contains("session")) {
			final Button bookmarkIcon = this.rootView.findViewById(R.id.bookmarkIcon);
			TextView bookmarkText = this.rootView.findViewById(R.id.bookmarkText);
			bookmarkText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

			bookmarkIcon.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
			// The initial icon reflects whether any MyAgendaRealm row exists for this pageID: a
			// solid checked icon if one does, a regular unchecked icon if none does.
			Realm realm = Realm.getDefaultInstance();
			RealmResults<MyAgendaRealm> realmResults = realm.where(MyAgendaRealm.class)
					.equalTo("pageID", pageID)
					.findAll();

			if (realmResults.size() > 0) {
				bookmarkIcon.setText(this.getContext().getResources().getString(R.string.icon_addagenda_checked_solid));
				bookmarkIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
			} else {
				bookmarkIcon.setText(this.getContext().getResources().getString(R.string.icon_addagenda_unchecked_light));
				bookmarkIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-regular-400.ttf"));
			}

			// Toggles the agenda entry. Each click opens its own Realm instance and closes it at
			// the end, and every write happens between beginTransaction and commitTransaction,
			// which Realm requires for writes.
			bookmarkIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Realm realm = Realm.getDefaultInstance();
					RealmResults<MyAgendaRealm> realmResults = realm.where(MyAgendaRealm.class)
							.equalTo("pageID", pageID)
							.findAll();
					// If an entry exists, the icon switches back to unchecked and every matching
					// row is deleted, so duplicate rows for the same page are removed together.
					if (realmResults.size() > 0) {
						bookmarkIcon.setText(getContext().getResources().getString(R.string.icon_addagenda_unchecked_light));
						bookmarkIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-regular-400.ttf"));

						realm.beginTransaction();
						realmResults.deleteAllFromRealm();
						realm.commitTransaction();

					} else {
						realm.beginTransaction();

						SimpleDateFormat dateDBFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
						// The stored date uses the full weekday name, a two-digit day, the
						// abbreviated month and the four-digit year. A parse failure stores an
						// empty string.
						SimpleDateFormat timeDisplayFormat = new SimpleDateFormat("EEEE dd MMM yyyy", Locale.UK);
						String dateFrom = "";
						try {
							dateFrom = timeDisplayFormat.format(dateDBFormat.parse(pageList.get(0).getSessionTimeStart()));
						} catch (android.net.ParseException e) {
							e.printStackTrace();
						} catch (java.text.ParseException e) {
							e.printStackTrace();
						}

						// insertOrUpdate overwrites an existing object with the same primary key
						// instead of failing on it.
						realm.insertOrUpdate(new MyAgendaRealm(pageList.get(0).getPageID(), 0, dateFrom, pageList.get(0).getSessionTimeStart(), "", pageList.get(0).getEventID()));
						realm.commitTransaction();

						bookmarkIcon.setText(getContext().getResources().getString(R.string.icon_addagenda_checked_solid));
						bookmarkIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

					}
					realm.close();
				}
			});

			//Check if page was prepopulated, if it was, remove the add button
			RealmResults<MyAgendaRealm> realmSecondtResults = realm.where(MyAgendaRealm.class)
					.equalTo("pageID", pageID)
					.equalTo("prepopulated", 1)
					.findAll();

			if (realmSecondtResults.size() > 0) { bookmark.setVisibility(View.GONE);}
			// Closes the instance opened for the initial state check, after both of its queries.
			realm.close();
		} else {
			bookmark.setVisibility(View.GONE);
		}
		//Notes
		if (pageList.get(0).getEnableNotes()>0) {
			Button notes = this.rootView.findViewById(R.id.notesIcon);
			TextView notesText = this.rootView.findViewById(R.id.notesText);
			notesText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
			notes.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

			notes.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
			notes.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Realm realm = Realm.getDefaultInstance();
					RealmResults<MyNotesRealm> realmResults = realm.where(MyNotesRealm.class)
							.equalTo("relationID", pageID)
							.sort("notesText", Sort.ASCENDING)
							.findAll();

					if (realmResults.size() > 0) {
						Bundle args = new Bundle();
						NoteFragment fragment = new NoteFragment();
						args.putInt("notesRefID", realmResults.get(0).getRelationID());
						args.putString("notesHeader", realmResults.get(0).getNotesHeader());
						args.putInt("notesID", realmResults.get(0).getNoteID());
						args.putString("notesText", realmResults.get(0).getNotesText());
						args.putString("screenHeader", "Edit A Note");
						fragment.setArguments(args);

						getFragmentManager().beginTransaction()
								.replace(R.id.nav_host_fragment, fragment, "newNote")
								.addToBackStack("newNote")
								.commit();
					} else {
						Bundle args = new Bundle();
						NoteFragment fragment = new NoteFragment();
						args.putInt("notesRefID", pageList.get(0).getPageID());
						args.putString("notesHeader", pageList.get(0).getPageTitle());
						// The new note id is the high 64 bits of a random UUID cast to int. The
						// cast keeps only the low 32 of those bits, so the id can be negative.
						args.putInt("notesID", (int) UUID.randomUUID().getMostSignificantBits());
						args.putString("notesText", "");
						args.putString("screenHeader", "Add A Note");
						fragment.setArguments(args);

						getFragmentManager().beginTransaction()
								.replace(R.id.nav_host_fragment, fragment, "newNote")
								.addToBackStack("newNote")
								.commit();
					}
					realm.close();
				}
			});
		} else {
			LinearLayout ll_notes = (LinearLayout) this.rootView.findViewById(R.id.ll_notes);
			ll_notes.setVisibility(View.GONE);

		}
		//QA
		if(pageList.get(0).getEnableQuestion() > 0 ){
			Button qaIcon = this.rootView.findViewById(R.id.qaIcon);
			TextView qaText = this.rootView.findViewById(R.id.qaText);
			qaText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
			qaIcon.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

			qaIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));
			qaIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle argsQA = new Bundle();
					SpeakerQuestionFragment fragment = new SpeakerQuestionFragment();
					argsQA.putString("title","Ask a question");
					argsQA.putString("subTitle","If you have any particular question that you would like the speaker to answer during this session please let us know by filling in the form below.");
					argsQA.putInt("pageID", pageID);

					fragment.setArguments(argsQA);
					getFragmentManager().beginTransaction()
							.replace(R.id.nav_host_fragment, fragment, pageID.toString())
							.addToBackStack(pageID.toString())
							.commit();
				}
			});

		} else {
			LinearLayout ll_QA = (LinearLayout) this.rootView.findViewById(R.id.ll_QA);
			ll_QA.setVisibility(View.GONE);

		}

		// Builds the question wall URL from CMS_URL, the page's enableQuestion value and the token
		// and eventAPIKey as query parameters. With enableQuestion 7 it becomes
		// CMS_URL/questions/wall/7?userAPIKey=...&eventAPIKey=...; missing preferences are sent as
		// "none".
		if(pageList.get(0).getEnableQuestionEmail() > 0 ){
			Button qaIconEmail = this.rootView.findViewById(R.id.qaIconEmail);
			TextView qaIconEmailText = this.rootView.findViewById(R.id.qaIconEmail);
			qaIconEmailText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
			qaIconEmail.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

			qaIconEmail.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

			qaIconEmail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String url = settings.getString("CMS_URL", "none") + "/questions/wall/" + pageList.get(0).getEnableQuestion().toString() + "?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none");
					loadWebView(url);
				}
			});
		} else {
			LinearLayout ll_QA_Email = (LinearLayout) this.rootView.findViewById(R.id.ll_QA_Email);
			ll_QA_Email.setVisibility(View.GONE);
		}
		//Feedback

		LinearLayout feedback = (LinearLayout)this.rootView.findViewById(R.id.ll_feedback);
		feedback.getLayoutParams().width = dm.widthPixels/5;
		feedback.getLayoutParams().height = dm.widthPixels/5;
		// The feedback form URL gets the same two query parameters appended after a "?".
		if(pageList.get(0).getEnableFeedback() > 0 ){
			Button feedbackIcon = this.rootView.findViewById(R.id.feedbackIcon);

			TextView feedbackText = this.rootView.findViewById(R.id.feedbackText);
			feedbackText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
			feedbackIcon.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

			feedbackIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

			feedbackIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String url = pageList.get(0).getFeedbackFormURL() + "?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none");
					loadWebView(url);
				}
			});
		} else {
			feedback.setVisibility(View.GONE);
		}

		//Voting
		if(pageList.get(0).getEnableVoting() > 0 ){
			Button votingIcon = this.rootView.findViewById(R.id.votingIcon);
			TextView votingText = this.rootView.findViewById(R.id.votingText);
			votingText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
			votingIcon.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

			votingIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

			votingIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String url = pageList.get(0).getVotingFormURL() +"?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none");
					loadWebView(url);
				}
			});
		} else {
			LinearLayout ll_voting = (LinearLayout) this.rootView.findViewById(R.id.ll_voting);
			ll_voting.setVisibility(View.GONE);

		}
		//Website
		if(pageList.get(0).getAddWebsite() > 0 ){
			Button webIcon = this.rootView.findViewById(R.id.webIcon);
			TextView webText = this.rootView.findViewById(R.id.webText);
			webText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
			webIcon.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

			webIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

			webIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					loadWebView(pageList.get(0).getAddWebsiteURL());
				}
			});
		} else {
			LinearLayout ll_web = (LinearLayout) this.rootView.findViewById(R.id.ll_web);
			ll_web.setVisibility(View.GONE);

		}
//Location
		if(pageList.get(0).getLocationID() > 0 ){
			Button locationIcon = this.rootView.findViewById(R.id.locationIcon);
			TextView locationText = this.rootView.findViewById(R.id.locationText);
			locationText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
			locationIcon.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

			locationIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

			locationIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle argsLocation = new Bundle();
					LocationFragment fragment = new LocationFragment();
					argsLocation.putInt("locationID",pageList.get(0).getLocationID() );
					fragment.setArguments(argsLocation);
					getFragmentManager().beginTransaction()
							.replace(R.id.nav_host_fragment, fragment, pageList.get(0).getPageID().toString())
							.addToBackStack(pageList.get(0).getPageID().toString())
							.commit();
				}
			});
		} else {
			LinearLayout ll_location = (LinearLayout) this.rootView.findViewById(R.id.ll_location);
			ll_location.setVisibility(View.GONE);

		}
		//Map
		if(pageList.get(0).getPageGoogleMap() > 0 ){
			Button mapIcon = this.rootView.findViewById(R.id.mapIcon);
			TextView mapText = this.rootView.findViewById(R.id.mapText);
			mapText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
			mapIcon.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

			mapIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

			mapIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		} else {
			LinearLayout ll_map = (LinearLayout) this.rootView.findViewById(R.id.ll_map);
			ll_map.setVisibility(View.GONE);

		}
		//Phone
		if(pageList.get(0).getPhoneNumber().length() > 0 ){
			Button phoneIcon = this.rootView.findViewById(R.id.phoneIcon);
			TextView phoneText = this.rootView.findViewById(R.id.phoneText);
			phoneText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
			phoneIcon.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

			phoneIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

			phoneIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// ACTION_CALL dials immediately and needs CALL_PHONE. Without that permission
					// the tap only requests it with request code 1, and the call is placed on a
					// later tap once it has been granted.
					if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
							== PackageManager.PERMISSION_GRANTED
							&&
							(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
									== PackageManager.PERMISSION_GRANTED)) {
						Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + pageList.get(0).getPhoneNumber()));
						startActivity(i);
					} else {
						ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
					}
				}
			});
		} else {

			LinearLayout ll_phone = (LinearLayout) this.rootView.findViewById(R.id.ll_phone);
			ll_phone.setVisibility(View.GONE);

		}
//Twitter
		if(pageList.get(0).getTwitter().length() > 0 ){
			Button twitterIcon = this.rootView.findViewById(R.id.twitterIcon);
			TextView twitterText = this.rootView.findViewById(R.id.twitterText);
			twitterText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
			twitterIcon.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

			twitterIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

			twitterIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					loadWebView(pageList.get(0).getTwitter());
				}
			});
		} else {
			LinearLayout ll_twitter = (LinearLayout) this.rootView.findViewById(R.id.ll_twitter);
			ll_twitter.setVisibility(View.GONE);

		}
//Facebook
		if(pageList.get(0).getFacebook().length() > 0 ){
			Button facebookIcon = this.rootView.findViewById(R.id.facebookIcon);
			TextView facebookText= this.rootView.findViewById(R.id.facebookText);
			facebookText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
			facebookIcon .setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

			facebookIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

			facebookIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					loadWebView(pageList.get(0).getFacebook());
				}
			});
		} else {
			LinearLayout ll_facebook = (LinearLayout) this.rootView.findViewById(R.id.ll_facebook);
			ll_facebook.setVisibility(View.GONE);

		}
//LinkedIn
		if(pageList.get(0).getLinkedIn().length() > 0 ){
			Button linkedinIcon = this.rootView.findViewById(R.id.linkedinIcon);
			TextView linkedinText= this.rootView.findViewById(R.id.linkedinText);
			linkedinText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
			linkedinIcon.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

			linkedinIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

			linkedinIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					loadWebView(pageList.get(0).getLinkedIn());
				}
			});
		} else {
			LinearLayout ll_linkedin = (LinearLayout) this.rootView.findViewById(R.id.ll_linkedin);
			ll_linkedin.setVisibility(View.GONE);

		}
//Youtube
		if(pageList.get(0).getYoutube().length() > 0 ){
			Button youtubeIcon = this.rootView.findViewById(R.id.youtubeIcon);
			TextView youtubeText= this.rootView.findViewById(R.id.youtubeText);
			youtubeText.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
			youtubeIcon.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

			youtubeIcon.setTypeface(FontManager.getTypeface(getContext(), "fonts/fa-solid-900.ttf"));

			youtubeIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					loadWebView(pageList.get(0).getYoutube());
				}
			});
		} else {
			LinearLayout ll_youtube = (LinearLayout) this.rootView.findViewById(R.id.ll_youtube);
			ll_youtube.setVisibility(View.GONE);

		}
	}

	/**
	 * Every web destination goes through this method. It passes the URL to a new WebFragment, and
	 * the current page id string is both the tag and the back-stack name, so Back returns to this
	 * page.
	 */
	private void loadWebView(String url) {
		Bundle args = new Bundle();
		Fragment fragment = new WebFragment();
		args.putString("url",url);
		fragment.setArguments(args);
		getFragmentManager().beginTransaction()
				.replace(R.id.nav_host_fragment, fragment, pageList.get(0).getPageID().toString())
				.addToBackStack(pageList.get(0).getPageID().toString())
				.commit();
	}
}
