/*
 * Shows one web page in a fragment. newInstance stores the URL in the fragment's arguments, and
 * onCreateView builds a WebView in code, turns on JavaScript and loads that URL.
 */
package com.peldalor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

public class BrowserFragment extends Fragment {

    private static final String ARG_URL = "url";

    /**
     * The URL goes in the arguments Bundle, which the framework restores when it recreates the
     * fragment, so a recreated fragment loads the same page.
     */
    public static BrowserFragment newInstance(String url) {
        BrowserFragment fragment = new BrowserFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Create WebView programmatically instead of inflating
        WebView webView = new WebView(requireContext());

        // Enable JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient, links that are followed load inside this WebView and are not
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());

        // Load the URL passed in arguments
        webView.loadUrl(getArguments().getString(ARG_URL));

        return webView;
    }
}
