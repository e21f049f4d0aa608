// Plain stand-in for the GDT ads SDK (com.qq.e.ads.AdListener): the banner callbacks the app
// implements.
package com.qq.e.ads;

public interface AdListener {
    void onAdReceiv();

    void onAdExposure();

    void onAdClicked();

    void onBannerClosed();

    void onNoAd();
}
