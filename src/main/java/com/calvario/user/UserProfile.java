/*
 * Keeps the player's points in one lazily created object that reads them once from the
 * "user_profile" preferences; callers change points directly and then call save, which writes them
 * back asynchronously through apply.
 */
package com.calvario.user;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's points, kept in SharedPreferences.
 */
public final class UserProfile {
    private static UserProfile instance;
    private final SharedPreferences prefs;
    public int points;

    private UserProfile(Context context) {
        prefs = context.getSharedPreferences("user_profile", Context.MODE_PRIVATE);
        points = prefs.getInt("points", 0);
    }

    public static UserProfile getInstance(Context context) {
        if (instance == null) {
            // The application context is stored so the long-lived object never holds on to the
            // calling activity.
            instance = new UserProfile(context.getApplicationContext());
        }
        return instance;
    }

    public void save() {
        prefs.edit().putInt("points", points).apply();
    }
}
