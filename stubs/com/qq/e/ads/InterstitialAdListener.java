// Plain stand-in for the GDT ads SDK (com.qq.e.ads.InterstitialAdListener): the interstitial
// callbacks the app implements.
package com.qq.e.ads;

public interface InterstitialAdListener {
    void onAdReceive();

    void onClicked();

    void onExposure();

    void onFail();

    void onBack();
}
