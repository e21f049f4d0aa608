// Plain stand-in for the GDT ads SDK (com.qq.e.ads.AdSize): only the size the app uses.
package com.qq.e.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
