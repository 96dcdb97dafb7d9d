// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it serves no ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Loads native ads: the next load delivers the ad that a test handed to deliverNext, if any;
 * otherwise it reports failure to the AdListener.
 */
public class AdLoader {
    private static NativeAd next;
    private final NativeAd.OnNativeAdLoadedListener onLoaded;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        onLoaded = builder.onLoaded;
        adListener = builder.adListener;
    }

    public static void deliverNext(NativeAd ad) {
        next = ad;
    }

    /**
     * Unlike the real SDK, which loads asynchronously, this stub calls back before returning; the
     * planted ad is consumed.
     */
    public void loadAd(AdRequest request) {
        NativeAd ad = next;
        next = null;
        if (ad != null && onLoaded != null) {
            onLoaded.onNativeAdLoaded(ad);
        } else if (adListener != null) {
            adListener.onAdFailedToLoad(new LoadAdError());
        }
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener onLoaded;
        private AdListener adListener;

        /**
         * Ignores context and ad unit id.
         */
        public Builder(Context context, String adUnitId) {}

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            onLoaded = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
