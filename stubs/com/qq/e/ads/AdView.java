// Plain stand-in for the GDT ads SDK (com.qq.e.ads.AdView): an empty banner view that answers a
// fetch as a served ad would. It shows no content.
package com.qq.e.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Activity activity, AdSize size, String appId, String positionId) {
        super(activity);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void fetchAd(AdRequest request) {
        if (listener != null) {
            listener.onAdReceiv();
        }
    }
}
