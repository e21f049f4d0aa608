/*
 * Holds one Baidu interstitial request: the ad, its request time and the owning scheduler.
 */
package com.calvario.ads.baidu;

import com.baidu.mobads.InterstitialAd;
import com.calvario.ads.AdScheduler;

public final class BaiduInterstitialState {
    public long loadTime;
    public InterstitialAd ad;
    AdScheduler scheduler;

    public BaiduInterstitialState(AdScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
