/*
 * Robolectric test that opens each web item under More and checks what its WebFragment loads:
 * shows records the WebView's last loaded URL and goes back, and page fetches that URL to check
 * the served HTML.
 */
package com.veltetec.conference2020.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.veltetec.conference2020.Host;
import com.veltetec.conference2020.R;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** WebFragment shows the CMS stand-in's pages and external links. */
@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {

    private static String shows(Host host, String item) throws Exception {
        host.tap(item);
        // Robolectric's WebView loads nothing itself, so the URL is read from its shadow.
        String url = shadowOf((WebView) host.top().getView().findViewById(R.id.webView)).getLastLoadedUrl();
        host.current().onBackPressed();
        host.run(300);
        return url;
    }

    private static String page(String url) throws Exception {
        // The \A delimiter matches only at the start of input, so next returns the whole body; an
        // empty body would throw NoSuchElementException.
        try (InputStream in = new URL(url).openStream(); Scanner body = new Scanner(in).useDelimiter("\\A")) {
            return body.next();
        }
    }

    @Test
    public void webItemsShowTheirPages() throws Exception {
        Host host = Host.firstRun().tap("More");
        assertTrue(page(shows(host, "Feedback")).contains("<h1>Feedback form 1</h1>"));
        assertTrue(page(shows(host, "Tweet wall")).contains("<h1>Tweet wall</h1>"));
        assertTrue(page(shows(host, "Question wall")).contains("<h1>Question wall</h1>"));
        assertTrue(page(shows(host, "Edit profile")).startsWith("<html>"));
        // The external site is only compared by URL, not fetched.
        assertEquals("https://example.org", shows(host, "Website"));
    }
}
