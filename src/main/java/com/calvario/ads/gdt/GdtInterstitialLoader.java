/*
 * Starts one GDT interstitial request per call. It records the request time that the listener
 * checks later, then builds the ad, attaches a listener and loads it.
 */
package com.calvario.ads.gdt;

import android.app.Activity;

import com.qq.e.ads.InterstitialAd;
import com.qq.e.ads.InterstitialAdListener;
import com.calvario.ads.AdScheduler;

public final class GdtInterstitialLoader {
    long loadTime;
    AdScheduler scheduler;

    public GdtInterstitialLoader(AdScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public void requestAd(Activity activity) {
        // Must be set before loadAd; a fast callback reads this value.
        loadTime = System.currentTimeMillis();

        final String DEV_ID = "YOUR_GDT_APP_ID";
        final String MCF_AD_ID = "YOUR_GDT_INTERSTITIAL_POS_ID";

        // A new ad object and listener are made for each call, so earlier requests are not reused.
        InterstitialAd iad = new InterstitialAd(activity, DEV_ID, MCF_AD_ID);
        InterstitialAdListener listener = new GdtInterstitialListener(this, iad);
        iad.setAdListener(listener);
        iad.loadAd();
    }
}
