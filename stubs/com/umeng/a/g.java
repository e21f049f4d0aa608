// Plain stand-in for the Umeng analytics and online-config SDK (com.umeng.a.g): only the members
// the app calls. Page events are log lines; config values come from a local SharedPreferences file.
package com.umeng.a;

import android.content.Context;
import android.util.Log;

public final class g {
    /** The stand-in's own config file: write a string under a key to set that config value. */
    private static final String CONFIG_FILE = "umeng_online_config";

    private g() {
    }

    /** Page paused. */
    public static void a(Context context) {
        Log.i("Umeng", "page paused: " + context.getClass().getName());
    }

    /** Page resumed. */
    public static void b(Context context) {
        Log.i("Umeng", "page resumed: " + context.getClass().getName());
    }

    /** The config value stored under key, or null when there is none. */
    public static String b(Context context, String key) {
        return context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE).getString(key, null);
    }
}
