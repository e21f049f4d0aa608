/*
 * Shows a GDT interstitial when it arrives, as long as fewer than 5000 ms have passed since the
 * loader's request; every other callback is only logged.
 */
package com.calvario.ads.gdt;

import android.util.Log;

import com.qq.e.ads.InterstitialAd;
import com.qq.e.ads.InterstitialAdListener;

final class GdtInterstitialListener implements InterstitialAdListener {
    private final InterstitialAd ad;
    final GdtInterstitialLoader loader;

    GdtInterstitialListener(GdtInterstitialLoader loader, InterstitialAd ad) {
        this.loader = loader;
        this.ad = ad;
    }

    @Override
    public void onAdReceive() {
        Log.i("GDT", "onAdReceive");
        // loader.loadTime is set in requestAd before loadAd. Example: received 4999 ms after the
        // request, the ad shows; at 5000 ms it does not.
        long duration = System.currentTimeMillis() - loader.loadTime;
        if (duration >= 5000) return;  // expired
        ad.show();
    }

    @Override
    public void onClicked() {
        Log.i("GDT", "onClicked");
    }

    @Override
    public void onExposure() {
        Log.i("GDT", "onExposure");
    }

    @Override
    public void onFail() {
        Log.i("GDT", "onFail");
    }

    @Override
    public void onBack() {
        Log.i("GDT", "onBack");
    }
}
