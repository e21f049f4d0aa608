/*
 * Reacts to a Baidu interstitial's events. It shows the ad only if it became ready soon enough
 * after the request, and reloads the ad after it is dismissed.
 */
package com.calvario.ads.baidu;

import android.app.Activity;
import android.util.Log;

import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;

public final class BaiduInterstitialListener implements InterstitialAdListener {
    /**
     * Shared with the scheduler's request; supplies the ad instance and its request time.
     */
    final BaiduInterstitialState state;
    private final Activity activity;

    public BaiduInterstitialListener(BaiduInterstitialState helper, Activity activity) {
        state = helper;
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        Log.i("InterstitialAd", "onAdDismissed");
        // The listener is cleared before reloading, so the reloaded ad never reaches onAdReady
        // here and is not shown by this object.
        state.ad.setListener(null);
        state.ad.loadAd();
    }

    @Override
    public void onAdPresent() {
        Log.i("InterstitialAd", "onAdPresent");
    }

    @Override
    public void onAdClick(InterstitialAd ad) {
        Log.i("InterstitialAd", "onAdClick");
    }

    @Override
    public void onAdFailed(String reason) {
        Log.i("InterstitialAd", "onAdFailed");
    }

    @Override
    public void onAdReady() {
        Log.i("InterstitialAd", "onAdReady");
        // Example: a request at 1000 ms that is ready at 4500 ms has a duration of 3500, so the ad
        // shows. Ready at 6200 gives 5200, so it is dropped.
        long duration = System.currentTimeMillis() - state.loadTime;
        if (duration >= 5000) return;  // expired
        state.ad.showAd(activity);
    }
}
