package com.calvario.ads;

import android.content.Context;

import com.calvario.config.ConfigUtil;

/**
 * Reads ad switches from remote config. Each getter falls back to its default when the key is
 * absent or unparsable.
 */
public final class AdConfig {

    // Config value
    // "0": disable ad (default)
    // other: enable ad
    public static boolean isAdEnabled(Context context) {
        // Any value other than "0", ignoring case, enables ads, so "1", "true" and "00" all enable
        // them.
        String value = ConfigUtil.getConfigOrDefault(context, "ad_enable_v1", "0");
        return !value.equalsIgnoreCase("0");
    }

    // [int] Config value
    // 0: disable ad
    // 1: gdt (default)
    // 2: baidu
    // -1: mix
    public static int getInterstitialType(Context context) {
        String value = ConfigUtil.getConfigOrDefault(context, "interstitial_ad_v1", "1");
        int type;
        // Any parse failure, such as "abc" or an empty value, yields 1 (gdt) instead of throwing.
        try {
            type = Integer.parseInt(value);
        } catch (Exception ignored) {
            type = 1;  // default gdt
        }
        return type;
    }

    // [int] Config value
    // 0: disable ad
    // 1: gdt (default)
    // 2: baidu
    // -1: mix
    public static int getBannerType(Context context) {
        String value = ConfigUtil.getConfigOrDefault(context, "banner_ad_v1", "1");
        int type;
        try {
            type = Integer.parseInt(value);
        } catch (Exception ignored) {
            type = 1;  // default gdt
        }
        return type;
    }

    /**
     * Interval of main screen
     *
     * @param context the context
     */
    public static int getIntervalMain(Context context) {
        String interval = ConfigUtil.getConfigOrDefault(context, "interval_main_v1", "0");
        int result;
        try {
            // A non-numeric value yields 0.
            result = Integer.parseInt(interval);
        } catch (NumberFormatException ignored) {
            result = 0;
        }
        return result;
    }
}
