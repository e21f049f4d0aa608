// Plain stand-in for the Baidu ads SDK (com.baidu.mobads.InterstitialAd): a load answers as a
// served ad would; showAd writes a log line and shows no content. The listener may be null.
package com.baidu.mobads;

import android.app.Activity;
import android.util.Log;

public final class InterstitialAd {
    private InterstitialAdListener listener;

    public InterstitialAd(Activity activity) {
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdReady();
        }
    }

    public void showAd(Activity activity) {
        Log.i("BaiduInterstitialAd", "interstitial shown on " + activity.getClass().getName());
        if (listener != null) {
            listener.onAdPresent();
        }
    }
}
