/*
 * Receives GDT banner callbacks and only writes a short log line for each, keeping no state.
 */
package com.calvario.ads.gdt;

import android.util.Log;

import com.qq.e.ads.AdListener;

public final class GdtBannerListener implements AdListener {

    @Override
    public void onAdReceiv() {
        Log.i("GDT", "revc");
    }

    @Override
    public void onAdExposure() {
        Log.i("GDT", "onAdExposure");
    }

    @Override
    public void onAdClicked() {
        Log.i("GDT", "onAdClicked");
    }

    @Override
    public void onBannerClosed() {
        Log.i("GDT", "onBannerClosed");
    }

    @Override
    public void onNoAd() {
        Log.i("GDT", "no");
    }
}
