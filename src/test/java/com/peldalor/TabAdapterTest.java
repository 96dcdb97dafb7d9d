/*
 * Tests TabAdapter directly, and BrowserFragment added outside any pager. JUnit makes a new
 * instance for each test, so the field initialiser gives each test its own fresh activity.
 */
package com.peldalor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** TabAdapter's rules for input and positions, and BrowserFragment's page. */
@RunWith(RobolectricTestRunner.class)
public class TabAdapterTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void inputWithoutSchemeBecomesSearchAndBlankAddsNothing() {
        TabAdapter tabs = new TabAdapter(activity);
        // Five inputs give three tabs: blank and null add nothing, text with a scheme is kept as
        // is, and any other text becomes a Google search, with + for spaces and %2B, %26, %23 for
        // +, & and #.
        tabs.addNewTab(" cats and dogs ");
        tabs.addNewTab("http://example.com");
        tabs.addNewTab("C++ & C#");
        tabs.addNewTab("  ");
        tabs.addNewTab(null);
        // The count of 4 includes home.
        assertEquals(4, tabs.getTabCount());
        assertArrayEquals(new String[] {"🏠 Home", "Tab 1: https://www.google.com/search?q=cats+and+dogs",
                "Tab 2: http://example.com", "Tab 3: https://www.google.com/search?q=C%2B%2B+%26+C%23"},
                tabs.getTabTitles());
        // Position 4 is past the last tab and gives an empty string rather than an exception.
        assertEquals("", tabs.getTabUrl(4));
    }

    @Test
    public void homeAndOutOfRangePositionsAreNeverRemoved() {
        TabAdapter tabs = new TabAdapter(activity);
        tabs.addNewTab("https://a.example");
        // Position 0 is home and position 2 is past the only tab, so both removals are ignored and
        // the count stays at 2.
        tabs.removeTab(0);
        tabs.removeTab(2);
        assertEquals(2, tabs.getItemCount());
        tabs.removeTab(1);
        assertEquals(1, tabs.getItemCount());
        assertEquals("", tabs.getTabUrl(0));
    }

    @Test
    public void browserFragmentLoadsItsUrlInAWebViewBuiltInCode() {
        BrowserFragment fragment = BrowserFragment.newInstance("https://example.org");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The fragment's whole view is the WebView, built in code rather than inflated.
        WebView webView = (WebView) fragment.getView();
        assertEquals("https://example.org", shadowOf(webView).getLastLoadedUrl());
    }
}
