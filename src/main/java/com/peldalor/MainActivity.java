/*
 * Runs a tabbed browser screen whose pages live in a ViewPager2 fed by TabAdapter, with page 0 as
 * the home tab. The search box, the shortcut handlers and the "new tab" menu item all follow the
 * same steps: add a tab to the adapter, move to the last page, then refresh the tab badge through
 * updateTabCount. The tab dialog and the back key change the current page and can close tabs. Ads
 * start from onCreate: a banner, a native ad placed in a container and an interstitial loaded
 * after a delay. onDestroy cancels the pending interstitial load and releases the native ad.
 */
package com.peldalor;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

public class MainActivity extends AppCompatActivity {

    /**
     * These view fields are set in onCreate after setContentView and stay null before that.
     */
    EditText searchBox;
    ViewPager2 viewPager;
    ImageView tabButton;
    TextView tabCount;
    AdView bannerAd;
    FrameLayout nativeAdContainer;
    /**
     * Set when an interstitial loads and cleared when a load fails.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * The native ad now on screen, kept so it can be destroyed when a newer ad replaces it or when
     * the activity ends.
     */
    private NativeAd currentNativeAd;
    /**
     * Holds the delayed interstitial load so that onDestroy can cancel it.
     */
    private final Handler interstitialHandler = new Handler();
    /**
     * Owns the tab list. Its positions are the ViewPager2 page indexes used throughout this class.
     */
    private TabAdapter tabAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which return null until the layout is
        // set.
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.my_toolbar));

        // Initialize views
        searchBox = findViewById(R.id.searchBox);
        viewPager = findViewById(R.id.viewPager);
        tabButton = findViewById(R.id.tabButton);
        tabCount = findViewById(R.id.tabCount);
        bannerAd = findViewById(R.id.bannerAd);
        nativeAdContainer = findViewById(R.id.nativeAdContainer);

        // Initialize TabAdapter (its constructor already adds the home tab)
        tabAdapter = new TabAdapter(this);
        // The adapter starts with the home tab, so the count is 1 at this point.
        viewPager.setAdapter(tabAdapter);

        // Set default tab
        viewPager.setCurrentItem(0);
        // With only the home tab open the badge is hidden.
        updateTabCount();

        // Search logic (Enter key)
        searchBox.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts both the keyboard's search action and a hardware Enter key, which may also
            // come with the search action. For a key only ACTION_DOWN counts, so the key-up of the
            // same press does not open a second tab.
            if ((actionId == EditorInfo.IME_ACTION_SEARCH && event == null) ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                // A blank or whitespace-only query opens no tab, but the action is still consumed
                // below.
                String query = searchBox.getText().toString().trim();
                if (!query.isEmpty()) {
                    String searchUrl = "https://www.google.com/search?q=" + Uri.encode(query);
                    tabAdapter.addNewTab(searchUrl, false); // no ads
                    // New tabs are appended at the end, so count - 1 is the tab just added.
                    viewPager.setCurrentItem(tabAdapter.getItemCount() - 1);
                    updateTabCount();
                }
                // Returning true consumes the action. false lets other editor actions, such as
                // next or done, fall through to the default handling.
                return true;
            }
            return false;
        });

        // Tab count click → show dialog with tab list
        tabCount.setOnClickListener(view -> showTabListDialog());

        // Tab switcher button
        tabButton.setOnClickListener(view -> {
            Toast.makeText(MainActivity.this, "Tab switcher coming soon", Toast.LENGTH_SHORT).show();
        });

        // Initialize Ads
        MobileAds.initialize(this, initializationStatus -> {});
        // One request is shared by the banner and the interstitial. The native loader builds its
        // own request.
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
        loadNativeAd();
        loadInterstitialAd(adRequest);
    }

    // Show dialog with list of open tabs
    private void showTabListDialog() {
        // Titles come in page order, so the index "which" from a list tap is a page index.
        String[] tabTitles = tabAdapter.getTabTitles();

        new AlertDialog.Builder(this)
                .setTitle("Open Tabs")
                .setItems(tabTitles, (dialog, which) -> {
                    viewPager.setCurrentItem(which);
                })
                .setPositiveButton("Close Selected Tab", (dialog, which) -> {
                    // Closes the page currently shown, not a list entry. removeTab ignores
                    // position 0, so nothing closes while home is showing. After closing page 3,
                    // for example, page 2 is shown.
                    int currentItem = viewPager.getCurrentItem();
                    tabAdapter.removeTab(currentItem);
                    if (tabAdapter.getItemCount() > 0) {
                        viewPager.setCurrentItem(Math.max(0, currentItem - 1));
                    }
                    updateTabCount();
                })
                .setNegativeButton("Close All", (dialog, which) -> {
                    // Index 1 is removed each time because every removal shifts the later tabs
                    // down one place. With 4 tabs this takes three removals and leaves only home
                    // at 0.
                    while (tabAdapter.getItemCount() > 1) {
                        tabAdapter.removeTab(1);
                    }
                    viewPager.setCurrentItem(0);
                    updateTabCount();
                })
                .setNeutralButton("Cancel", null)
                .show();
    }

    // Show the tab count badge only when more than one tab is open
    public void updateTabCount() {
        // The count includes home, so the badge first appears at 2, which is home plus one tab.
        int count = tabAdapter.getItemCount();
        if (count > 1) {
            tabCount.setVisibility(View.VISIBLE);
            tabCount.setText(String.valueOf(count));
        } else {
            tabCount.setVisibility(View.GONE);
        }
    }

    private void loadInterstitialAd(AdRequest adRequest) {
        // The load starts 5000 ms after onCreate, unless onDestroy comes first. The no-argument
        // Handler binds to the looper of the thread that creates the activity: the main thread.
        interstitialHandler.postDelayed(() -> {
            // Runs on the main thread through the handler. Here this is the activity, because the
            // enclosing lambda does not rebind it.
            InterstitialAd.load(this,
                    "YOUR_INTERSTITIAL_AD_UNIT_ID",
                    adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The ad is shown as soon as it loads. MainActivity.this is needed
                            // because this refers to the anonymous callback here.
                            mInterstitialAd = interstitialAd;
                            mInterstitialAd.show(MainActivity.this);
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                            // Clearing the field leaves no stale ad after a failed load.
                            mInterstitialAd = null;
                        }
                    });
        }, 5000);
    }

    private void loadNativeAd() {
        // The forNativeAd callback runs once for each native ad delivered by this loader.
        AdLoader adLoader = new AdLoader.Builder(this,
                "YOUR_NATIVE_AD_UNIT_ID")  // Replace with your Native Ad ID
                .forNativeAd(nativeAd -> {
                    // The ad it replaces, if any, is released; onDestroy releases the last one.
                    if (currentNativeAd != null) {
                        currentNativeAd.destroy();
                    }
                    currentNativeAd = nativeAd;
                    // Inflated with no parent because it is attached to the container just below.
                    NativeAdView adView = (NativeAdView) getLayoutInflater()
                            .inflate(R.layout.native_ad_layout, null);
                    populateNativeAdView(nativeAd, adView);
                    // Emptying the container first keeps exactly one ad view on screen.
                    nativeAdContainer.removeAllViews();
                    nativeAdContainer.addView(adView);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {

                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Registers the headline, body and call-to-action views with the NativeAdView and fills them
     * in. The body and call to action are optional and are hidden when the ad has none.
     * setNativeAd comes last, after every asset view is registered and filled.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        TextView headlineView = adView.findViewById(R.id.ad_headline);
        TextView bodyView = adView.findViewById(R.id.ad_body);
        Button callToActionView = adView.findViewById(R.id.ad_call_to_action);

        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionView);
        headlineView.setText(nativeAd.getHeadline());

        if (nativeAd.getBody() != null) {
            bodyView.setText(nativeAd.getBody());
            bodyView.setVisibility(View.VISIBLE);
        } else {
            bodyView.setVisibility(View.GONE);
        }

        if (nativeAd.getCallToAction() != null) {
            callToActionView.setText(nativeAd.getCallToAction());
            callToActionView.setVisibility(View.VISIBLE);
        } else {
            callToActionView.setVisibility(View.GONE);
        }
        adView.setNativeAd(nativeAd);
    }

    @Override
    protected void onDestroy() {
        // A null token removes all pending callbacks and messages, so the delayed interstitial
        // load cannot run after the activity is gone.
        interstitialHandler.removeCallbacksAndMessages(null);
        // Releases the last native ad. Ads that were replaced earlier were already destroyed in
        // the loader callback.
        if (currentNativeAd != null) {
            currentNativeAd.destroy();
        }
        super.onDestroy();
    }

    // Back button → navigate tabs instead of exiting
    @Override
    public void onBackPressed() {
        // Back steps to the previous page. Only on page 0, the home tab, does it offer the exit
        // dialog instead of finishing.
        if (viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            updateTabCount();
        } else {
            showExitDialog();
        }
    }

    private void showExitDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Enjoying W Browser?")
                .setMessage("Please rate us 5 stars on Play Store!")
                .setPositiveButton("Rate Us", (dialog, which) -> {
                    // getPackageName points the store link at this app. ACTION_VIEW lets any app
                    // that handles the link open it.
                    String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                })
                .setNegativeButton("Exit", (dialog, which) -> finish())
                .setCancelable(true)
                .show();
    }

    // Shortcut icon click handlers
    public void openYouTube(View v) { openSite("https://www.youtube.com"); }
    /**
     * Each of these handlers is public, returns void and takes one View, which is the signature a
     * layout's android:onClick attribute requires.
     */
    public void openFacebook(View v) { openSite("https://www.facebook.com"); }
    public void openAmazon(View v) { openSite("https://www.amazon.in"); }
    public void openFlipkart(View v) { openSite("https://www.flipkart.com"); }
    public void openInstagram(View v) { openSite("https://www.instagram.com"); }
    public void openChatGPT(View v) { openSite("https://chat.openai.com"); }
    public void openGmail(View v) { openSite("https://mail.google.com"); }
    public void openGoogle(View v) { openSite("https://www.google.com"); }
    public void openMaps(View v) { openSite("https://maps.google.com"); }
    public void openWhatsApp(View v) { openSite("https://web.whatsapp.com"); }
    public void openSnapchat(View v) { openSite("https://www.snapchat.com"); }
    public void openZomato(View v) { openSite("https://www.zomato.com"); }
    public void openSwiggy(View v) { openSite("https://www.swiggy.com"); }
    public void openPhonePe(View v) { openSite("https://www.phonepe.com"); }
    public void openPaytm(View v) { openSite("https://paytm.com"); }
    public void openLinkedIn(View v) { openSite("https://www.linkedin.com"); }
    public void openPinterest(View v) { openSite("https://www.pinterest.com"); }
    public void openGPay(View v) { openSite("https://pay.google.com"); }
    public void openGitHub(View v) { openSite("https://github.com"); }
    public void openReddit(View v) { openSite("https://www.reddit.com"); }
    public void openNetflix(View v) { openSite("https://www.netflix.com"); }
    public void openHotstar(View v) { openSite("https://www.hotstar.com"); }
    public void openTelegram(View v) { openSite("https://web.telegram.org"); }

    // Open a shortcut site in a new tab without ads
    private void openSite(String url) {
        tabAdapter.addNewTab(url, false); // ads disabled for shortcuts
        viewPager.setCurrentItem(tabAdapter.getItemCount() - 1);
        updateTabCount();
    }

    // Menu options
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu show.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.new_tab) {
            // The menu's new tab opens the search home page and not the home tab, which exists
            // only at position 0.
            tabAdapter.addNewTab("https://www.google.com", false);
            viewPager.setCurrentItem(tabAdapter.getItemCount() - 1);
            updateTabCount();
            return true;
        } else if (id == R.id.clear_data) {
            // Clears web storage for every WebView in the app. removeAllCookies with a null
            // callback runs asynchronously without reporting back, and flush writes the cookie
            // store to disk. The toast appears at once, without waiting for the cookie removal to
            // finish.
            WebStorage.getInstance().deleteAllData();
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
            Toast.makeText(this, "Browsing data cleared", Toast.LENGTH_SHORT).show();
            return true;
        }
        // Unhandled items go to the superclass, which returns false when it does not handle them
        // either.
        return super.onOptionsItemSelected(item);
    }
}
