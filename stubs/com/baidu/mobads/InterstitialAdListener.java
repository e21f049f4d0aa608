// Plain stand-in for the Baidu ads SDK (com.baidu.mobads.InterstitialAdListener): the interstitial
// callbacks the app implements.
package com.baidu.mobads;

public interface InterstitialAdListener {
    void onAdDismissed();

    void onAdPresent();

    void onAdClick(InterstitialAd ad);

    void onAdFailed(String reason);

    void onAdReady();
}
