/*
 * Shows one tab's web page. newInstance packs the URL and an ads flag into the arguments, onCreate
 * reads them back, including after the fragment is recreated, and onCreateView inflates the
 * layout, loads the URL with JavaScript on and hides both ad containers when ads are off. The ad
 * containers are only shown or hidden here.
 */
package com.peldalor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class WebTabFragment extends Fragment {
    private String url;
    private WebView webView;
    /**
     * The banner and native containers come from fragment_web_tab. Their visibility follows
     * showAds.
     */
    private FrameLayout bannerAdView, nativeAdContainer;
    private boolean showAds;

    // Create instance with url + flag
    public static WebTabFragment newInstance(String url, boolean showAds) {
        WebTabFragment fragment = new WebTabFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("showAds", showAds);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString("url");
            // The true default applies only when the key is absent, and newInstance always writes
            // it. With no arguments at all, url stays null and showAds stays false.
            showAds = getArguments().getBoolean("showAds", true); // default true
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate layout
        View view = inflater.inflate(R.layout.fragment_web_tab, container, false);

        // Init WebView + Ads
        webView = view.findViewById(R.id.webView);
        bannerAdView = view.findViewById(R.id.bannerAdView);
        nativeAdContainer = view.findViewById(R.id.nativeAdContainer);

        // WebView settings
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps navigation within this tab's WebView.
        webView.setWebViewClient(new WebViewClient());
        // A null url leaves the WebView blank.
        if (url != null) {
            webView.loadUrl(url);
        }

        // Decide if ads should be shown
        if (!showAds) {
            // Hidden with GONE, so the containers take no space and the WebView can use the freed
            // area.
            bannerAdView.setVisibility(View.GONE);
            nativeAdContainer.setVisibility(View.GONE);
        }

        return view;
    }
}
