package com.peldalor;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * urls, adsEnabled and ids are parallel lists, and index i in each describes page i. Every add
 * and remove must touch all three. ids keys each page to its own tab, so a page keeps its tab.
 */
public class TabAdapter extends FragmentStateAdapter {
    private final ArrayList<String> urls = new ArrayList<>();
    private final ArrayList<Boolean> adsEnabled = new ArrayList<>();
    private final ArrayList<Long> ids = new ArrayList<>();
    private long nextId;

    public TabAdapter(@NonNull MainActivity fragmentActivity) {
        super(fragmentActivity);
        addHomeTab();
    }

    public void addHomeTab() {
        // Home keeps an empty URL slot only so indices line up; createFragment never reads it.
        urls.add("");
        adsEnabled.add(false); // Home never shows ads
        ids.add(nextId++);
        notifyItemInserted(urls.size() - 1);
    }

    public void addNewTab(String url, boolean showAds) {
        if (url != null && !url.trim().isEmpty()) {
            String cleanUrl = url.trim();
            // Input without an http(s) scheme becomes a search, e.g. "cats and dogs" turns into
            // "...search?q=cats+and+dogs", with &, #, % and + encoded. Null or blank input adds
            // nothing.
            if (!cleanUrl.startsWith("http://") && !cleanUrl.startsWith("https://")) {
                cleanUrl = "https://www.google.com/search?q="
                        + Uri.encode(cleanUrl, " ").replace(" ", "+");
            }
            urls.add(cleanUrl);
            adsEnabled.add(showAds); // Only this tab decides if it shows ads
            ids.add(nextId++);
            notifyItemInserted(urls.size() - 1);
        }
    }

    // Overload without the ads flag
    public void addNewTab(String url) {
        addNewTab(url, false);
    }

    public void removeTab(int position) {
        // Position 0 is rejected, so home can never be removed. Out-of-range positions are
        // ignored.
        if (position > 0 && position < urls.size()) {
            urls.remove(position);
            adsEnabled.remove(position);
            ids.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, urls.size());
        }
    }

    @Override
    public int getItemCount() { return urls.size(); }

    @Override
    public long getItemId(int position) { return ids.get(position); }

    @Override
    public boolean containsItem(long itemId) { return ids.contains(itemId); }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return HomeFragment.newInstance();
        } else {
            // pass ads flag with each tab
            return WebTabFragment.newInstance(urls.get(position), adsEnabled.get(position));
        }
    }

    public String[] getTabTitles() {
        String[] titles = new String[urls.size()];
        for (int i = 0; i < urls.size(); i++) {
            if (i == 0) {
                titles[i] = "🏠 Home";
            } else {
                titles[i] = "Tab " + i + ": " + urls.get(i);
            }
        }
        return titles;
    }

    public String getTabUrl(int position) {
        if (position >= 0 && position < urls.size()) {
            return urls.get(position);
        }
        return "";
    }

    public int getTabCount() {
        return urls.size();
    }
}
