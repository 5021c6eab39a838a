/*
 * Checks the menu screens. The home screen shows a grid item, document items with skin backgrounds
 * and the slideshow image, and the More screen shows a banner. The list adapter must not carry a
 * row background from one bound item to the next. Each menu item must open the fragment class its
 * type maps to. A shared helper taps an item, checks the top fragment's simple name and goes back.
 */
package com.veltetec.conference2020.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltetec.conference2020.Host;
import com.veltetec.conference2020.R;
import com.veltetec.conference2020.adapter.NavigationLinearAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menus: side buttons, the sub-menu list, the slideshow and banner, and a tap by type. */
@RunWith(RobolectricTestRunner.class)
public class NavigationFragmentTest {

    private static void opens(Host host, String item, String screen) {
        host.tap(item);
        // The item name is the assertion message, so a failure names the item that opened the
        // wrong screen.
        assertEquals(item, screen, host.top().getClass().getSimpleName());
        host.current().onBackPressed();
        host.run(300);
    }

    @Test
    public void menusCarryTheSkinTheSlideshowAndTheBanner() {
        Host host = Host.firstRun();
        View root = host.top().getView();
        assertNotNull(Host.find(root, "Speakers (grid)"));
        assertNotNull(((ImageView) root.findViewById(R.id.splash_anim_view)).getDrawable());
        assertNotNull(Host.find(root, "Keynote slides").getBackground());
        ImageView banner = host.tap("More").top().getView().findViewById(R.id.logo);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertNotNull(banner.getDrawable());
    }

    @Test
    public void aRecycledRowKeepsNoColourFromTheItemBefore() {
        Host host = Host.firstRun().tap("More");
        RecyclerView list = host.top().getView().findViewById(R.id.recycler_view);
        NavigationLinearAdapter adapter = (NavigationLinearAdapter) list.getAdapter();
        // One holder is created and bound to every position in turn, as recycling would do. Only
        // the "Website" row may end up with a background, so a colour left over from an earlier
        // bind fails on the next row.
        NavigationLinearAdapter.MyViewHolder row = adapter.onCreateViewHolder(list, 0);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.onBindViewHolder(row, i);
            String title = ((TextView) row.itemView.findViewById(R.id.title)).getText().toString();
            assertEquals(title, title.equals("Website"), row.itemView.getBackground() != null);
        }
    }

    @Test
    public void aTapOpensTheScreenOfTheItemsType() {
        Host host = Host.firstRun();
        opens(host, "Welcome", "PageFragment");
        opens(host, "Keynote slides", "PDFFragment");
        opens(host, "Documents", "NavigationDocumentFragment");
        opens(host, "Speakers (grid)", "NavigationProfileGridFragment");
        host.tap("More");
        // After opening More, the sub-menu list must be visible before its items are tapped.
        assertEquals(View.VISIBLE, host.top().getView().findViewById(R.id.recycler_view).getVisibility());
        opens(host, "Website", "WebFragment");
        opens(host, "Chat", "NavigationChatFragment");
        opens(host, "My notes", "NavigationNotesFragment");
        opens(host, "Ada Lovelace", "UserFragment");
        opens(host, "Speakers", "NavigationProfileFragment");
        opens(host, "Feedback", "WebFragment");
        opens(host, "Tweet wall", "WebFragment");
        opens(host, "Question wall", "WebFragment");
        opens(host, "Business cards", "BCFragment");
        opens(host, "Map", "GoogleMapFragment");
        // Some item types open a nested menu, some open a page and several open a web view, so one
        // fragment class can answer many items.
        opens(host, "Briefcase", "NavigationFragment");
        opens(host, "My table", "PageFragment");
        opens(host, "Happening now", "NavigationFragment");
        opens(host, "Edit profile", "WebFragment");
        opens(host, "Workshop", "PageFragment");
        // After the last back, the top screen must be the menu fragment, which shows that each
        // round trip returned to it.
        assertEquals("NavigationFragment", host.top().getClass().getSimpleName());
    }
}
