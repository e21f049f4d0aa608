/*
 * Decides when an interstitial ad is shown as activities are entered, and which network serves it.
 * A counter holds how many upcoming entries to skip. onActivityEntered uses up one skip per call
 * while ads are enabled. At zero it calls showInterstitial, which reads the configured type and
 * passes this scheduler to a Baidu or GDT helper.
 */
package com.calvario.ads;

import android.app.Activity;

import com.baidu.mobads.InterstitialAd;
import com.calvario.ads.baidu.BaiduInterstitialListener;
import com.calvario.ads.baidu.BaiduInterstitialState;
import com.calvario.ads.gdt.GdtInterstitialLoader;

import java.util.Random;

/**
 * The scheduler to display ad.
 */
public final class AdScheduler {

    /**
     * Package-visible and not kept non-negative by any code here, which is why onActivityEntered
     * clamps it.
     */
    int counter = 0;

    /**
     * Set when the scheduler is created.
     * The value is milliseconds since January 1, 1970, 00:00:00.0 UTC.
     */
    public long lastShowTime = System.currentTimeMillis();

    /**
     * Starting the counter at 1 means the first entry after creation is skipped.
     */
    public AdScheduler() {
        incrementCounter();
    }

    public void incrementCounter() {
        counter++;
    }

    // Skips one call while the counter is positive, otherwise shows an interstitial.
    public void onActivityEntered(Activity activity) {
        // Calls made while ads are disabled leave the counter untouched. Example: a fresh
        // scheduler has counter 1, so the first enabled call drops it to 0 and the second shows an
        // ad.
        if (AdConfig.isAdEnabled(activity)) {
            if (counter != 0) {
                counter--;
                counter = counter < 0 ? 0 : counter;
            }
            else {
                showInterstitial(activity);
            }
        }
    }

    public void showInterstitial(Activity activity) {
        int type = AdConfig.getInterstitialType(activity);
        if (type == 0) return;

        // In mix mode an even nextInt() picks Baidu (2). An odd one picks GDT (1), including
        // negative values, whose remainder is -1.
        if (type == -1) {
            Random random = new Random(System.currentTimeMillis());
            int val = random.nextInt();
            type = (val % 2) == 0 ? 2 : 1;
        }

        if (type == 2) {
            BaiduInterstitialState helper = new BaiduInterstitialState(this);
            com.baidu.mobads.AdView.setAppSid(activity, "YOUR_BAIDU_APP_SID");
            com.baidu.mobads.AdView.setAppSec(activity, "YOUR_BAIDU_APP_SID");
            // Stamped before loadAd so the listener's age check measures from the request.
            helper.loadTime = System.currentTimeMillis();
            helper.ad = new InterstitialAd(activity);
            BaiduInterstitialListener listener = new BaiduInterstitialListener(helper, activity);
            helper.ad.setListener(listener);
            helper.ad.loadAd();
        }
        else if (type == 1) {
            GdtInterstitialLoader helper = new GdtInterstitialLoader(this);
            helper.requestAd(activity);
        }
        else {
            // Any other type, such as 3, falls back to GDT.
            GdtInterstitialLoader helper = new GdtInterstitialLoader(this);
            helper.requestAd(activity);
        }
    }
}
