/*
 * Shows the business card screen and uses the "releaseInfo" preferences for the theme colour, the
 * QR contents and the credentials. onCreateView inflates the layout and tints the title, subtitle
 * and three buttons. It then draws the stored username as a QR code on an image button sized from
 * the screen width, and wires the buttons. Scan starts ScannedBarcodeActivity. Profile and list
 * each replace the content of nav_host_fragment with a new fragment and add a back stack entry, so
 * pressing back returns here.
 */
package lib.dem.conference2012.ui.BCFragment;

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

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import lib.dem.conference2012.R;
import lib.dem.conference2012.ui.WebFragment.WebFragment;

public class BCFragment extends Fragment {
    DisplayMetrics dm;
    TextView title;
    TextView subtitle;

    SharedPreferences settings;

    private BCFragmentModel homeViewModel;
    View rootView;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // The preferences file is opened by name and private mode, the same way LoginScreen and
        // NotificationScreen open it, so values they read or write are visible here.
        settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
        homeViewModel =
                ViewModelProviders.of(this).get(BCFragmentModel.class);
        rootView = inflater.inflate(R.layout.fragment_bc, container, false);

        dm = getResources().getDisplayMetrics();
        title = rootView.findViewById(R.id.title);
        subtitle = rootView.findViewById(R.id.subtitle);
        // The stored mainColor is given to Color.parseColor, which accepts strings such as #RRGGBB
        // and throws IllegalArgumentException for a string it cannot parse. The colour resource
        // string is only the fallback when the key is absent.
        title.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        subtitle.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

        ImageButton qrCode = rootView.findViewById(R.id.profileImage);
        // The button is square at half the screen width; a 1080 px wide screen gives a 540 × 540
        // px button, and the 200 × 200 matrix below is scaled to fill it.
        qrCode.getLayoutParams().height = (int) (dm.widthPixels * 0.5);
        qrCode.getLayoutParams().width = (int) (dm.widthPixels * 0.5);

        // Without a stored username the contents are the empty string.
        String dataParse = settings.getString("username","");
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            // The matrix is encoded at 200 × 200 and scaled by the image button. If encoding
            // fails (including empty contents), the button keeps its layout image.
            BitMatrix bitMatrix = multiFormatWriter.encode(dataParse, BarcodeFormat.QR_CODE, 200, 200);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            qrCode.setImageBitmap(bitmap);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
        }

        Button scanNow = (Button) rootView.findViewById(R.id.scanbccard);
        Button myProfile = (Button) rootView.findViewById(R.id.myprofile);
        Button myScannedList = (Button) rootView.findViewById(R.id.scannedList);
        scanNow.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        myProfile.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));
        myScannedList.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

        title.setText("Business Card");
        subtitle.setText("You can edit your business card details by amending your profile below. Swap business card details from other delegates by using the QR reader below.");

        // Scanning runs in its own activity rather than a fragment, so this screen stays
        // underneath it and is shown again when that activity ends.
        View.OnClickListener scanNowOnClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ScannedBarcodeActivity.class);
                startActivity(intent);
            }
        };
        scanNow.setOnClickListener(scanNowOnClickListener);

        View.OnClickListener editBCOnClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                WebFragment webFragment = new WebFragment();
                // The edit URL puts CMS_URL, then "/user/edit-api/", the user ID and "/1", then
                // both API keys as query parameters. With userID 42 the path part reads
                // "/user/edit-api/42/1". Missing string keys become "none" and a missing userID
                // becomes 0, so the URL is always built even without a login.
                bundle.putString("url", settings.getString("CMS_URL", "none") + "/user/edit-api/" + settings.getInt("userID", 0) + "/1?userAPIKey=" + settings.getString("token", "none") + "&eventAPIKey=" + settings.getString("eventAPIKey","none"));
                webFragment.setArguments(bundle);
                // The same tag and back stack name "BCCard" are used, so the entry can be found or
                // popped by that name.
                getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.nav_host_fragment, webFragment, "BCCard")
                        .addToBackStack("BCCard")
                        .commit();
            }
        };
        myProfile.setOnClickListener(editBCOnClickListener);
        View.OnClickListener viewBCListOnClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                NavigationBCFragment navigationBCFragment = new NavigationBCFragment();
                // These keys are the ones NavigationBCFragment reads in onCreateView. Of them, its
                // shown code only displays the title and keeps the rest in fields.
                bundle.putString("type", "empty");
                bundle.putString("title", "Contact Listing");
                bundle.putString("category", "lastName");
                bundle.putInt("parentID", 0);
                bundle.putInt("menuID", 0);
                navigationBCFragment.setArguments(bundle);
                getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.nav_host_fragment, navigationBCFragment, "BClist")
                        .addToBackStack("BClist")
                        .commit();
            }
        };
        myScannedList.setOnClickListener(viewBCListOnClickListener);

        return rootView;
    }
}
