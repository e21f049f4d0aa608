// Plain stand-in for the Baidu ads SDK (com.baidu.mobads.AdViewListener): the banner callbacks the
// app implements.
package com.baidu.mobads;

import org.json.JSONObject;

public interface AdViewListener {
    void onAdSwitch();

    void onAdShow(JSONObject info);

    void onAdReady(AdView ad);

    void onAdClick(JSONObject info);

    void onAdFailed(String reason);

    void onVideoStart();

    void onVideoFinish();

    void onVideoClickAd();

    void onVideoError();

    void onVideoClickReplay();

    void onVideoClickClose();
}
