// Plain stand-in for the GDT ads SDK (com.qq.e.ads.AdRequest): only the members the app calls.
package com.qq.e.ads;

public final class AdRequest {
    private int refreshSeconds;
    private boolean showCloseBtn;

    public void setRefresh(int seconds) {
        refreshSeconds = seconds;
    }

    public void setShowCloseBtn(boolean show) {
        showCloseBtn = show;
    }
}
