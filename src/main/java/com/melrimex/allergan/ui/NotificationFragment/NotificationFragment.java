/*
 * Shows one notification: the dateTime argument becomes a colored subtitle and the message
 * argument becomes HTML in a WebView. The page wraps the message in a head whose CSS takes the
 * font file, text color and background color from the releaseInfo preferences. It is then loaded
 * with the app's asset folder as base URL so the font file resolves.
 */
package com.melrimex.allergan.ui.NotificationFragment;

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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.melrimex.allergan.R;

public class NotificationFragment extends Fragment {

    private NotificationFragmentModel homeViewModel;
    View rootView;

    /**
     * Argument keys expected from whoever opens this fragment.
     */
    private static final String parameterDateTime = "dateTime";
    private static final String parameterMessage = "message";

    String subTitle;
    String title;

    DisplayMetrics dm;

    SharedPreferences settings;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        settings = this.getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);

        // Without arguments both fields stay null, and the null message becomes the text null when
        // concatenated into the page.
        if (getArguments() != null) {
            subTitle = getArguments().getString(parameterDateTime);
            title = getArguments().getString(parameterMessage);
        }

        homeViewModel =
                ViewModelProviders.of(this).get(NotificationFragmentModel.class);

        rootView = inflater.inflate(R.layout.fragment_notification, container, false);

        TextView theDate = (TextView)rootView.findViewById(R.id.subtitle);

        dm = getResources().getDisplayMetrics();
        theDate.setText(subTitle);

        // Uses mainColor from preferences, else colorPrimary; Color.parseColor throws
        // IllegalArgumentException on text it cannot parse.
        theDate.setTextColor(Color.parseColor(settings.getString("mainColor", getResources().getString(R.color.colorPrimary))));

        // The message is inserted as raw HTML, so any tags in it render rather than show as text.
        String header = "<html><head>" +
                "<meta name='viewport' content='width=device-width,initial-scale=1, maximum-scale=7'/>" +
                "<style>" +
                "@font-face {font-family:'clientFont';src: url('file:///android_asset/fonts/" + settings.getString("mainFont", "")+"');}" +
                "body{ font-family: clientFont, " + "Helvetica, sans-serif; font-size:20px; color:" + settings.getString("mainColor", "#333") + "; background-color:" + settings.getString("altColor", "#333") + ";} a{color:#999;text-decoration: none;}" +
                "</style>" +
                "</head><body>";

        header = header + title;
        header = header + "</body></html>";

        WebView webView = (WebView) rootView.findViewById(R.id.webView);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Alpha zero makes the WebView's own background transparent.
        webView.setBackgroundColor(0x00000000);
        webView.loadDataWithBaseURL("file:///android_asset/", header, "text/html", "UTF-8", "");

        return rootView;
    }

}
