package com.calvario.prefs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.calvario.user.UserProfile;

/**
 * App settings kept in SharedPreferences: the keyboard shown in battle and how often its prompt
 * was shown.
 */
public final class AppPrefs {
    /**
     * Points that one successful share awards.
     */
    public static final int SHARE_POINTS = 10;

    private static AppPrefs instance;
    private final SharedPreferences prefs;

    /**
     * 1 shows the letter keyboard (keyboardPanel) first, any other value the pinyin one.
     */
    public int inputType;
    public int promptCount;

    private AppPrefs(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        inputType = prefs.getInt("input_type", 0);
        promptCount = prefs.getInt("prompt_count", 0);
    }

    public static AppPrefs get(Context context) {
        if (instance == null) {
            instance = new AppPrefs(context.getApplicationContext());
        }
        return instance;
    }

    public void save() {
        prefs.edit().putInt("input_type", inputType).putInt("prompt_count", promptCount).apply();
    }

    /**
     * A successful share awards SHARE_POINTS to the user's points, saved at once.
     */
    public void onShareSuccess(Activity activity) {
        UserProfile profile = UserProfile.getInstance(activity);
        profile.points += SHARE_POINTS;
        profile.save();
    }
}
