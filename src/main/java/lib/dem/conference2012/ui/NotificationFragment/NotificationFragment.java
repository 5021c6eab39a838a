/*
 * Displays a single push notification: the date/time from the fragment arguments goes into a
 * colored subtitle, and the message is wrapped in an HTML page rendered by a WebView. Colors and
 * the font file name come from the "releaseInfo" shared preferences, so the page follows whatever
 * theme values are stored there. All work happens in onCreateView, which reads the arguments
 * before filling the views.
 */
package lib.dem.conference2012.ui.NotificationFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import lib.dem.conference2012.R;

/**
 * This fragment shows Pushnotification messages.
 */
public class NotificationFragment extends Fragment {

    /** Stores global settings.*/
    SharedPreferences settings;

    /** A full screen user interface element for touch screen devices.*/
    View rootView;

    /** Screen dimensions. */
    DisplayMetrics dm;

    /** View model.*/
    private NotificationFragmentModel homeViewModel;

    /** The message sent.*/
    private static final String parameterMessage = "message";

    /** The date/time of the message.*/
    private static final String parameterDateTime = "dateTime";

    /** The message sent.*/
    String title;

    /** The date/time of the message.*/
    String subTitle;



    /**
     * main override.
     *
     * @param   inflater    Layout inflator
     * @param   container   Layout container
     * @param   savedInstanceState  Current bundle values
     * @return  View Layout view
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The same preferences file supplies mainColor, mainFont and altColor below, and it is
        // read on each view creation.
        settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);

        // Without arguments, title and subTitle keep their previous values, which are null on a
        // fresh fragment. The keys read here are the two constants declared above.
        if (getArguments() != null) {
            // Get parameter
            subTitle = getArguments().getString(parameterDateTime);
            title = getArguments().getString(parameterMessage);
        }

        homeViewModel =
                ViewModelProviders.of(this).get(NotificationFragmentModel.class);
        rootView = inflater.inflate(R.layout.fragment_notification, container, false);
        final TextView subtitleView = (TextView) rootView.findViewById(R.id.subtitle);
        dm = getResources().getDisplayMetrics();

        subtitleView.setText(subTitle);
        // Color.parseColor accepts forms such as "#RRGGBB" and throws on anything else, so
        // mainColor must hold a parseable value. When mainColor is absent, the colorPrimary
        // resource's text form is used.
        subtitleView.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

        // webView
        String html = "<html><head><meta name='viewport' content='width=device-width,initial-scale=1, maximum-scale=7'/><style>@font-face {font-family:'clientFont';src: url('file:///android_asset/fonts/" + settings.getString("mainFont", "") + "');} body{ font-family: clientFont, Helvetica, sans-serif; font-size:20px; color:" + settings.getString("mainColor", "#333") + "; background-color:" + settings.getString("altColor", "#333") + ";} a{color:#999;text-decoration: none;}</style></head><body>";
        // The message is inserted into the body as it is, so any markup it carries is rendered by
        // the WebView.
        html += title;
        html += "</body></html>";
        WebView webView = (WebView) rootView.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // An alpha of 0 clears the WebView's own default fill, so the visible page color is the
        // body's altColor style.
        webView.setBackgroundColor(0x00000000);
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", "");

        return rootView;
    }

}
