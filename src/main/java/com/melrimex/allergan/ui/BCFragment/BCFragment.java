/*
 * Builds the business-card screen. It reads the "releaseInfo" shared preferences for the accent
 * colour and the current username, draws a QR code of that username into a square image button,
 * and sets up three buttons. One starts ScannedBarcodeActivity to scan another delegate's code.
 * One opens the profile editor in a WebFragment. One opens NavigationBCFragment with the list of
 * saved contacts. Both fragment swaps replace nav_host_fragment and are added to the back stack,
 * so Back returns to this screen.
 */
package com.melrimex.allergan.ui.BCFragment;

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
import androidx.lifecycle.ViewModelProviders;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.melrimex.allergan.R;
import com.melrimex.allergan.ui.WebFragment.WebFragment;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class BCFragment extends Fragment {

    private BCFragmentModel homeViewModel;
    SharedPreferences settings;
    View rootView;
    DisplayMetrics dm;
    TextView title;
    TextView subtitle;

    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The same "releaseInfo" file is opened by NavigationBCFragment and
        // ScannedBarcodeActivity, so keys such as "mainColor", "username" and "dataPath" are
        // shared by all three.
        settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
        homeViewModel = ViewModelProviders.of(this).get(BCFragmentModel.class);

        rootView = inflater.inflate(R.layout.fragment_bc, container, false);
        dm = getResources().getDisplayMetrics();

        title = (TextView) rootView.findViewById(R.id.title);
        subtitle = (TextView) rootView.findViewById(R.id.subtitle);
        // If "mainColor" is not stored, the colorPrimary resource read as a string is used
        // instead. Color.parseColor throws IllegalArgumentException on any string it cannot parse
        // as a colour, and that applies to each of the five calls in this method.
        title.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        subtitle.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        final ImageButton profileImage = (ImageButton) rootView.findViewById(R.id.profileImage);
        // Makes the QR button a square half the screen width, e.g. a 1080 px wide screen gives 540
        // x 540 px.
        profileImage.getLayoutParams().height = (int)(dm.widthPixels *0.5);
        profileImage.getLayoutParams().width = (int)(dm.widthPixels *0.5);
        // The QR code encodes the current user's username
        String uID = settings.getString("username", "");
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            // The code is encoded at 200 x 200 and then scaled by the ImageButton to its size. On
            // WriterException or IllegalArgumentException (such as an empty username) only the
            // stack trace is printed, and the button keeps the image the layout gave it.
            BitMatrix bitMatrix = multiFormatWriter.encode(uID, BarcodeFormat.QR_CODE, 200, 200);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            profileImage.setImageBitmap(bitmap);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
        }

        Button scanBarCodeButton = (Button) rootView.findViewById(R.id.scanbccard);
        Button myProfileButton  = (Button) rootView.findViewById(R.id.myprofile);
        Button scannedList  = (Button) rootView.findViewById(R.id.scannedList);
        scanBarCodeButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        myProfileButton.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        scannedList.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

        title.setText("Business Card");
        subtitle.setText("You can edit your business card details by amending your profile below. Swap business card details from other delegates by using the QR reader below.");
        scanBarCodeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ScannedBarcodeActivity finishes itself after one scan, so control comes back to
                // this fragment.
                startActivity(new Intent(getContext(), ScannedBarcodeActivity.class));
            }
        });

        myProfileButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bundle args = new Bundle();
                WebFragment ldf = new WebFragment ();
                // Builds the editor URL from the stored CMS base, user id and two API keys.
                // Missing values fall back to "none" and 0, e.g.
                // "none/user/edit-api/0/1?userAPIKey=none&eventAPIKey=none".
                args.putString("url", settings.getString("CMS_URL", "none") + "/user/edit-api/" +  settings.getInt("userID", 0) + "/1?userAPIKey="+ settings.getString("token", "none")+"&eventAPIKey="+ settings.getString("eventAPIKey", "none"));
                ldf.setArguments(args);
                // The tag and the back-stack name are both "BCCard", so Back pops the web view and
                // shows this screen again.
                getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, ldf, "BCCard").addToBackStack("BCCard").commit();

            }
        });

        scannedList.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bundle args = new Bundle();
                NavigationBCFragment ldf = new NavigationBCFragment();
                // These keys match the ones NavigationBCFragment reads in onCreateView. That
                // screen shows "title" as its heading and builds its rows from the profiles saved
                // in Realm.
                args.putString("type", "empty");
                args.putString("title", "Contact Listing");
                args.putString("category", "lastName");
                args.putInt("parentID", 0);
                args.putInt("menuID", 0);
                ldf.setArguments(args);
                getFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, ldf, "BClist").addToBackStack("BClist").commit();

            }
        });
        return rootView;
    }
}
