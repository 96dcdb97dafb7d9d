/*
 * Checks how MainActivity handles the ads it requests at start. Each test plants one ad with the
 * static deliverNext before building the activity, because the activity's start issues the loads.
 * The stub's load hands the planted ad over once and clears it, so any later load reports a
 * failure.
 */
package com.peldalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/** The ads that MainActivity loads at its start, with an ad handed to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void nativeAdShowsItsAssetsAndHidesAMissingOne() {
        // A null call to action is the missing asset that the last assertion expects to find
        // hidden.
        AdLoader.deliverNext(new NativeAd() {
            public String getHeadline() { return "Fresh bread"; }
            public String getBody() { return "Baked today"; }
            public String getCallToAction() { return null; }
        });
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 0 is expected to be the ad's whole view, holding the headline, body and
        // call-to-action views.
        View ad = activity.nativeAdContainer.getChildAt(0);
        assertEquals("Fresh bread", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Baked today", ((TextView) ad.findViewById(R.id.ad_body)).getText().toString());
        assertEquals(View.GONE, ad.findViewById(R.id.ad_call_to_action).getVisibility());
    }

    @Test
    public void interstitialIsShownFiveSecondsAfterStart() {
        // A one-element array lets the anonymous subclass record the activity it was shown over,
        // since a captured local must be effectively final.
        Activity[] shownOver = new Activity[1];
        InterstitialAd.deliverNext(new InterstitialAd() {
            public void show(Activity over) { shownOver[0] = over; }
        });
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 4900 ms stops 100 ms short of the 5 s delay, so nothing has shown yet; the next 100 ms
        // reaches exactly 5000 ms and must show the ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shownOver[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(activity, shownOver[0]);
    }

    @Test
    public void activityRecreatedBeforeFiveSecondsShowsOneInterstitialOverTheNewOne() {
        ArrayList<Activity> shownOver = new ArrayList<>();
        InterstitialAd.deliverNext(new InterstitialAd() {
            public void show(Activity over) { shownOver.add(over); }
        });
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The stub hands the planted ad to one load only, yet after 6 s in total the ad must have
        // shown exactly once, over the recreated activity and never over the destroyed one.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(Collections.singletonList(controller.get()), shownOver);
    }
}
