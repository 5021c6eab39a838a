/*
 * Builds the business-card screen from the "releaseInfo" preferences. The heading, subtitle and
 * three buttons are coloured with the stored mainColor, and the stored username is drawn as a QR
 * code in a square image button. The scan button starts ScannedBarcodeActivity. The profile button
 * opens a WebFragment on a CMS edit URL built from the stored id and keys. The list button opens
 * NavigationBCFragment with the arguments it reads. Every listener reads settings, so it must be
 * assigned before any click.
 */
package com.veltetec.conference2020.ui.BCFragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.veltetec.conference2020.R;
import com.veltetec.conference2020.ui.WebFragment.WebFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class BCFragment extends Fragment {
    TextView title, subtitle;
    SharedPreferences settings;
    View rootView;
    DisplayMetrics dm;


    private BCFragmentModel homeViewModel;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // getActivity() must be non-null here, so this only works while the fragment is attached;
        // the same preference file is read by the click handlers later.
        settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
        homeViewModel =
                ViewModelProviders.of(this).get(BCFragmentModel.class);
        rootView = inflater.inflate(R.layout.fragment_bc, container, false);

        //Relative position of images

        dm = getResources().getDisplayMetrics();


        title = (TextView) rootView.findViewById(R.id.title);
        subtitle = (TextView) rootView.findViewById(R.id.subtitle);

        // Color.parseColor throws IllegalArgumentException on text it cannot parse; when mainColor
        // is unset the colorPrimary resource text is used instead.
        title.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

        subtitle.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

        ImageButton profileImage = (ImageButton) rootView.findViewById(R.id.profileImage);
        // The button becomes a square half the screen width, e.g. 1080 px wide gives 540×540. The
        // params are changed before the view is attached, so no extra layout request is needed.
        profileImage.getLayoutParams().height = (int) (dm.widthPixels * 0.5);
        profileImage.getLayoutParams().width = (int) (dm.widthPixels * 0.5);


        // Defaults to an empty string when no username has been stored.
        String dataString = settings.getString("username", "");

        // show the username as a QR code
        MultiFormatWriter formatWriter = new MultiFormatWriter();
        try {
            // The code is encoded at 200×200 and scaled by the button; on WriterException, or an
            // empty username (login method "none"), only the stack trace is printed and the
            // button keeps its layout image.
            BitMatrix bitMatrix = formatWriter.encode(dataString, BarcodeFormat.QR_CODE, 200, 200);
            BarcodeEncoder encoder = new BarcodeEncoder();
            Bitmap bitmap = encoder.createBitmap(bitMatrix);
            profileImage.setImageBitmap(bitmap);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
        }

        Button scanCard = (Button) rootView.findViewById(R.id.scanbccard);
        Button myProfile = (Button) rootView.findViewById(R.id.myprofile);
        Button scannedList = (Button) rootView.findViewById(R.id.scannedList);

        // Same colour lookup as the heading, repeated for each button so all five views share one
        // colour.
        scanCard.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        myProfile.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        scannedList.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));


        String scannedCardTitle = "Business Card";
        String scannedCardDesc = "You can edit your business card details by amending your profile below. Swap business card details from other delegates by using the QR reader below.";


        title.setText(scannedCardTitle);
        subtitle.setText(scannedCardDesc);



        scanCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Starts a separate activity; this fragment stays underneath and is shown again
                // when that activity finishes.
                startActivity(new Intent(getContext(), ScannedBarcodeActivity.class));
            }
        });


        myProfile.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Bundle args = new Bundle();

                Fragment fragment = new WebFragment();
                // Missing values become "none", or 0 for userID, e.g. userID 42 gives
                // <CMS_URL>/user/edit-api/42/1?userAPIKey=<token>&eventAPIKey=<key>; WebFragment
                // reads it from the "url" argument.
                String url = settings.getString("CMS_URL", "none") + "/user/edit-api/" + settings.getInt("userID", 0) + "/1" + "?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey", "none");
                args.putString("url", url);
                fragment.setArguments(args);
                FragmentManager fragmentManager = getFragmentManager();
                // Replaces the nav host content and records "BCCard" on the back stack, so Back
                // returns to this screen.
                fragmentManager.beginTransaction()
                        .replace(R.id.nav_host_fragment, fragment, "BCCard")
                        .addToBackStack("BCCard")
                        .commit();
            }
        });


        scannedList.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Bundle args = new Bundle();

                Fragment fragment = new NavigationBCFragment();
                // These keys match what NavigationBCFragment.onCreateView reads; "title" becomes
                // its heading and both ids are 0.
                args.putString("type", "empty");
                args.putString("title", "Contact Listing");
                args.putString("category", "lastName");
                args.putInt("parentID", 0);
                args.putInt("menuID", 0);
                fragment.setArguments(args);
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction()
                        .replace(R.id.nav_host_fragment, fragment, "BClist")
                        .addToBackStack("BClist")
                        .commit();
            }
        });





        return rootView;
    }
}
