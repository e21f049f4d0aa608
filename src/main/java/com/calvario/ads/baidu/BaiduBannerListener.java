/*
 * Receives Baidu banner events and only logs each event's name under one tag, ignoring the info
 * objects, the ad view and any failure reason passed in.
 */
package com.calvario.ads.baidu;

import android.util.Log;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import org.json.JSONObject;

/**
 * HintPanel attaches one of these to each Baidu banner it creates. No method changes state, so it
 * holds no fields.
 */
public final class BaiduBannerListener implements AdViewListener {
    @Override
    public void onAdSwitch() {
        Log.i("BaiduBanner", "onAdSwitch");
    }

    @Override
    public void onAdShow(JSONObject info) {
        Log.i("BaiduBanner", "onAdShow");
    }

    @Override
    public void onAdReady(AdView ad) {
        Log.i("BaiduBanner", "onAdReady");
    }

    @Override
    public void onAdClick(JSONObject info) {
        Log.i("BaiduBanner", "onAdClick");
    }

    /**
     * Only the event name is logged; the reason text is not written anywhere.
     */
    @Override
    public void onAdFailed(String reason) {
        Log.i("BaiduBanner", "onAdFailed");
    }

    @Override
    public void onVideoStart() {
        Log.i("BaiduBanner", "onVideoStart");
    }

    @Override
    public void onVideoFinish() {
        Log.i("BaiduBanner", "onVideoFinish");
    }

    @Override
    public void onVideoClickAd() {
        Log.i("BaiduBanner", "onVideoClickAd");
    }

    @Override
    public void onVideoError() {
        Log.i("BaiduBanner", "onVideoError");
    }

    @Override
    public void onVideoClickReplay() {
        Log.i("BaiduBanner", "onVideoClickReplay");
    }

    @Override
    public void onVideoClickClose() {
        Log.i("BaiduBanner", "onVideoClickClose");
    }
}
