package com.veltetec.conference2020.ui.WebFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.veltetec.conference2020.R;

/**
 * Shows the page of the "url" argument (feedback form, tweet wall, question wall, profile editor
 * or an external link) in a web view that keeps its links inside.
 */
public class WebFragment extends Fragment {

    private static final String parameterUrl = "url";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_web, container, false);
        WebView webView = rootView.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (getArguments() != null) {
            webView.loadUrl(getArguments().getString(parameterUrl));
        }
        return rootView;
    }
}
