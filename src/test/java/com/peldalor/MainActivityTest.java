/*
 * Drives MainActivity through Robolectric as a user would, with a fresh activity from start() for
 * every test. Each test acts on views, the menu, dialogs or keys, then calls settle() to advance
 * the main looper so the pager finishes scrolling before anything is checked. Pages are read
 * through currentPage, which takes the one resumed fragment, and assertPage, which moves the pager
 * and reads the WebView's last loaded URL from its shadow. Home is position 0, so the nth tab
 * opened sits at position n, and the badge counts home too.
 */
package com.peldalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The jobs of the main screen, each from MainActivity's start as a user would use it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        // setup runs create, start and resume, so each test begins on home with a single pager
        // item.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startsOnHomeWithToolbarAndHiddenBadge() {
        assertEquals("W Browser", activity.getSupportActionBar().getTitle().toString());
        // Checking both the support action bar and the my_toolbar view shows that this toolbar is
        // the one installed as the action bar.
        assertEquals("W Browser", ((Toolbar) activity.findViewById(R.id.my_toolbar)).getTitle().toString());
        assertEquals(0, activity.viewPager.getCurrentItem());
        // A count of 1 means only home exists.
        assertEquals(1, activity.viewPager.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.tabCount.getVisibility());
        assertTrue(currentPage() instanceof HomeFragment);
        // No ad was handed to the stand-in, so the native ad's place stays empty.
        assertEquals(0, activity.nativeAdContainer.getChildCount());
    }

    @Test
    public void eachHomeShortcutOpensItsSiteInANewTab() {
        // There are 23 tiles; the loop returns to home before each tap because tiles() reads the
        // resumed page, which must be home.
        assertEquals(23, tiles().getChildCount());
        assertEquals("YouTube", ((TextView) tiles().getChildAt(0)).getText().toString());
        for (int i = 0; i < 23; i++) {
            activity.viewPager.setCurrentItem(0);
            settle();
            tiles().getChildAt(i).performClick();
            settle();
            // Tap i opens tab i+1 and jumps to it, and the badge includes home: for i = 0 the
            // pager is at 1 and the badge reads 2.
            assertEquals(i + 1, activity.viewPager.getCurrentItem());
            assertEquals(String.valueOf(i + 2), activity.tabCount.getText().toString());
        }
        // Checks only the first and last shortcuts; position 23 is the tab opened by the 23rd
        // tile.
        assertPage(1, "https://www.youtube.com");
        assertPage(23, "https://web.telegram.org");
    }

    @Test
    public void searchOpensGoogleSearchOfTrimmedText() {
        activity.searchBox.setText("  ");
        activity.searchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Whitespace-only text must add no tab, so the count stays at home's 1.
        assertEquals(1, activity.viewPager.getAdapter().getItemCount());

        activity.searchBox.setText(" cats & dogs ");
        activity.searchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // The text is trimmed and percent-encoded, with a space as %20 and & as %26;
        // TabAdapter.addNewTab called directly gives + for spaces instead (see TabAdapterTest).
        assertPage(1, "https://www.google.com/search?q=cats%20%26%20dogs");
    }

    @Test
    public void enterOpensOneTabForDownAndUp() {
        activity.searchBox.setText("robots");
        activity.searchBox.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Both halves of one Enter press are sent; the count of 2 checked below shows that only
        // one of them opens a tab.
        activity.searchBox.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        settle();
        assertPage(1, "https://www.google.com/search?q=robots");
        assertEquals(2, activity.viewPager.getAdapter().getItemCount());
    }

    @Test
    public void tabListPicksAndCancels() {
        open("a", "b");
        AlertDialog list = tabList();
        // Item 0 of the list is home and item n is tab n.
        assertEquals("🏠 Home", list.getListView().getAdapter().getItem(0));
        assertEquals("Tab 1: https://www.google.com/search?q=a", list.getListView().getAdapter().getItem(1));
        // Picking item 1 moves the pager from tab 2 to tab 1.
        shadowOf(list).clickOnItem(1);
        settle();
        assertPage(1, "https://www.google.com/search?q=a");

        // The neutral button changes nothing: three items remain and the pager stays on tab 1.
        tabList().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        settle();
        assertEquals(3, activity.viewPager.getAdapter().getItemCount());
        assertEquals(1, activity.viewPager.getCurrentItem());
    }

    @Test
    public void closeSelectedTabKeepsEachPageOnItsOwnTab() {
        open("one", "two", "three");
        activity.viewPager.setCurrentItem(1);
        settle();
        // The positive button closes the tab on screen, "one" at position 1; the pager then shows
        // home and the later tabs move down one place.
        tabList().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals("3", activity.tabCount.getText().toString());
        // Each moved tab must still show its own page, "two" now at 1 and "three" at 2.
        assertPage(1, "https://www.google.com/search?q=two");
        assertPage(2, "https://www.google.com/search?q=three");
    }

    @Test
    public void closeSelectedOnHomeAndCloseAllKeepHome() {
        open("one");
        activity.viewPager.setCurrentItem(0);
        settle();
        // On home the positive button closes nothing, so the count stays at 2.
        tabList().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(2, activity.viewPager.getAdapter().getItemCount());

        open("two");
        // The negative button closes every web tab, leaving only home, with the badge hidden.
        tabList().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(1, activity.viewPager.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.tabCount.getVisibility());
        assertTrue(currentPage() instanceof HomeFragment);
    }

    @Test
    public void tabButtonSaysComingSoon() {
        activity.tabButton.performClick();
        assertEquals("Tab switcher coming soon", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuOpensNewTabAndClearsData() {
        Toolbar toolbar = activity.findViewById(R.id.my_toolbar);
        assertEquals("New tab", toolbar.getMenu().findItem(R.id.new_tab).getTitle().toString());
        // performIdentifierAction runs the item's handling as a menu tap would; new_tab opens the
        // Google front page with no query.
        toolbar.getMenu().performIdentifierAction(R.id.new_tab, 0);
        settle();
        assertPage(1, "https://www.google.com");

        // A cookie is set first so that the effect of clear_data can be seen.
        CookieManager.getInstance().setCookie("https://www.google.com", "id=1");
        toolbar.getMenu().performIdentifierAction(R.id.clear_data, 0);
        assertNull(CookieManager.getInstance().getCookie("https://www.google.com"));
        assertEquals("Browsing data cleared", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backStepsToPreviousPageWithoutClosing() {
        open("a", "b");
        // After open("a", "b") the pager is on position 2; back must step to 1 and keep all three
        // items.
        pressBack();
        settle();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(3, activity.viewPager.getAdapter().getItemCount());
        assertEquals("3", activity.tabCount.getText().toString());
    }

    @Test
    public void backOnHomeAsksToRateOrExit() {
        // On home, back opens a cancelable dialog instead of finishing the activity.
        pressBack();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Enjoying W Browser?", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).isCancelable());
        // The positive button starts a VIEW intent whose URI carries the app's package as its id
        // parameter, and the activity stays open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.peldalor", intent.getData().getQueryParameter("id"));
        assertFalse(activity.isFinishing());

        pressBack();
        // The negative button finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webTabLoadsItsUrlWithoutAds() {
        tap("GitHub");
        View page = currentPage().getView();
        WebView webView = page.findViewById(R.id.webView);
        assertEquals("https://github.com", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertNotNull(shadowOf(webView).getWebViewClient());
        // A tab opened by a shortcut hides both ad views; webTabWithAdsKeepsItsAdViews covers the
        // case with ads.
        assertEquals(View.GONE, page.findViewById(R.id.bannerAdView).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.nativeAdContainer).getVisibility());
    }

    @Test
    public void webTabWithAdsKeepsItsAdViews() {
        WebTabFragment fragment = WebTabFragment.newInstance("https://example.com", true);
        // commitNow adds the fragment at once, outside the pager, so its view exists on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.bannerAdView).getVisibility());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.nativeAdContainer).getVisibility());
    }

    /**
     * Submits each input as a search; each one opens a tab and moves the pager to it, so the last
     * input ends up on screen after the single settle at the end.
     */
    private void open(String... inputs) {
        for (String input : inputs) {
            activity.searchBox.setText(input);
            activity.searchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        settle();
    }

    private void tap(String word) {
        // The loop does not stop at the first match, so every tile whose text equals word is
        // clicked. Home must be on screen.
        for (int i = 0; i < tiles().getChildCount(); i++) {
            if (((TextView) tiles().getChildAt(i)).getText().toString().equals(word)) {
                tiles().getChildAt(i).performClick();
            }
        }
        settle();
    }

    /** The home page's shortcut tiles; home must be on screen. */
    private ViewGroup tiles() {
        // Takes the first child of the home page's root view as the tile container, so it depends
        // on the layout of fragment_home.
        return (ViewGroup) ((ViewGroup) currentPage().getView()).getChildAt(0);
    }

    private AlertDialog tabList() {
        // Tapping the badge opens the tab list; the shadow returns the dialog shown most recently.
        activity.tabCount.performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void pressBack() {
        // Sends down and then up, as a real back press does.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Lets the pager finish scrolling and lay out its pages. */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The page on screen: the pager keeps only that fragment resumed. */
    private Fragment currentPage() {
        // Returns null when no fragment is resumed, and callers that dereference the result then
        // throw.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isResumed()) {
                return fragment;
            }
        }
        return null;
    }

    /** Shows the page at position and checks that its WebView loaded url. */
    private void assertPage(int position, String url) {
        activity.viewPager.setCurrentItem(position);
        settle();
        // If the pager did not move to position, for example because it lies past the last page,
        // this check fails instead of reading the wrong page.
        assertEquals(position, activity.viewPager.getCurrentItem());
        WebView webView = currentPage().getView().findViewById(R.id.webView);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }
}
