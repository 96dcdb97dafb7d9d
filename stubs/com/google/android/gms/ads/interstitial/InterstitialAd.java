// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it serves no ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * A full-screen ad. A load delivers the ad that a test handed to deliverNext, if any; otherwise
 * it reports failure. The stand-in makes no ad, so show is the handed ad's own.
 */
public abstract class InterstitialAd {
    private static InterstitialAd next;

    public static void deliverNext(InterstitialAd ad) {
        next = ad;
    }

    /**
     * Ignores context, unit id and request and calls back at once, while the real SDK loads
     * asynchronously.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        InterstitialAd ad = next;
        next = null;
        if (ad != null) {
            callback.onAdLoaded(ad);
        } else {
            callback.onAdFailedToLoad(new LoadAdError());
        }
    }

    public abstract void show(Activity activity);
}
