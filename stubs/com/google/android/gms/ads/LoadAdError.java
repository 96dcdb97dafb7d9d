// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it serves no ad.
package com.google.android.gms.ads;

/** Tells a load's callback that no ad came; the stand-in's only reason is that it has none. */
public class LoadAdError {}
