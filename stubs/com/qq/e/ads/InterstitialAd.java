// Plain stand-in for the GDT ads SDK (com.qq.e.ads.InterstitialAd): a load answers as a served ad
// would; show() writes a log line and shows no content.
package com.qq.e.ads;

import android.app.Activity;
import android.util.Log;

public final class InterstitialAd {
    private final Activity activity;
    private InterstitialAdListener listener;

    public InterstitialAd(Activity activity, String appId, String positionId) {
        this.activity = activity;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdReceive();
        }
    }

    public void show() {
        Log.i("GdtInterstitialAd", "interstitial shown on " + activity.getClass().getName());
    }
}
