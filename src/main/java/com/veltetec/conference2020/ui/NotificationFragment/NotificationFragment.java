/*
 * Shows one notification: its date/time line in a coloured TextView and its message rendered as
 * HTML in a WebView. onCreateView reads the "message" and "dateTime" arguments and takes the
 * colours and font from the "releaseInfo" preferences. It wraps the message in a page with inline
 * CSS and loads that page with an asset base URL.
 */
package com.veltetec.conference2020.ui.NotificationFragment;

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

import com.veltetec.conference2020.R;

public class NotificationFragment extends Fragment {

    View rootView;
    SharedPreferences settings;
    String title;
    String subTitle;
    private static final String parameterMessage = "message";
    private static final String parameterDateTime = "dateTime";
    private NotificationFragmentModel homeViewModel;
    DisplayMetrics dm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Supplies mainColor, mainFont and altColor for the header text and the page CSS below.
        settings = getActivity().getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
        if (getArguments() != null) {
            subTitle = getArguments().getString(parameterDateTime);
            title = getArguments().getString(parameterMessage);
        }
        homeViewModel =
                ViewModelProviders.of(this).get(NotificationFragmentModel.class);
        rootView = inflater.inflate(R.layout.fragment_notification, container, false);
        TextView summaryText = rootView.findViewById(R.id.subtitle);
        dm = getResources().getDisplayMetrics();

        summaryText.setText(subTitle);
        // Color.parseColor throws IllegalArgumentException on an unparseable string. The fallback
        // is the colorPrimary resource, whose getString form is a hex string such as "#ff3f51b5".
        summaryText.setTextColor(Color.parseColor(settings.getString("mainColor",getResources().getString(R.color.colorPrimary))));

        // The @font-face URL joins the asset fonts folder with the stored mainFont file name. The
        // body text uses mainColor and the background uses altColor, both defaulting to #333.
        String header = "<html><head><meta name='viewport' content='width=device-width,initial-scale=1, maximum-scale=7'/>" +
                "<style>@font-face " +
                "{font-family:'clientFont';src: url('file:///android_asset/fonts/" + settings.getString("mainFont","") + "');} " +
                "body{ font-family: clientFont, Helvetica, sans-serif; font-size:20px; color:" + settings.getString("mainColor","#333") + "; background-color:" + settings.getString("altColor","#333") + ";}" +
                " a{color:#999;text-decoration: none;}</style></head><body>";
        String footer = "</body></html>";
        // The message is inserted without escaping, so any HTML markup in it is rendered rather
        // than shown as text.
        String fullHTML = header + title + footer;

        WebView webView = rootView.findViewById(R.id.webView);
        // Lets scripts inside the message run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);

        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.loadDataWithBaseURL("file:///android_asset/", fullHTML, "text/html", "UTF-8", "");
        return rootView;
    }
}
