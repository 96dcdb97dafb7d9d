// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it serves no ad.
package com.google.android.gms.ads.nativead;

/** A native ad's assets; the stand-in makes none, so only a test's own subclass exists. */
public abstract class NativeAd {
    /**
     * The real class also gives icon, images, price and rating.
     */
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    /** Releases the ad; the stand-in's ads hold nothing to release. */
    public void destroy() {}

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
