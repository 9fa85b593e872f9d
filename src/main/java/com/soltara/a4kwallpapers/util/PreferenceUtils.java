/*
 * Reads and writes flags in one private SharedPreferences file. Generic boolean keys, the premium
 * flag and an ad counter all live in that file.
 */
package com.soltara.a4kwallpapers.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceUtils {
    private static final String PREFS_NAME = "wallpaper_preferences";
    private static final String AD_COUNT_KEY ="count_show_ad" ;
    private static final String PREMIUM_KEY = "premium";
    public static final String FAVORITE_KEY = "favorite";

    /**
     * Any key can be stored, FAVORITE_KEY among them; apply() updates memory at once and writes to
     * disk in the background.
     */
    public static void savePreference(Context context, String key, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(key, value).apply();
    }

    private static void saveAdCount(Context context, int count) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putInt(AD_COUNT_KEY, count).apply();
    }

    private static int getAdCount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns 0 until a count has been saved.
        return prefs.getInt(AD_COUNT_KEY, 0);
    }

    public static boolean getPreference(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A key that was never saved reads as false.
        return prefs.getBoolean(key, false);
    }

    /**
     * The same file the other methods open, so all keys here share one store.
     */
    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isPremium(Context context) {
        // A missing premium entry reads as false, meaning not premium.
        return getPrefs(context).getBoolean(PREMIUM_KEY, false);
    }

    public static void setPremium(Context context, boolean isPremium) {
         getPrefs(context).edit().putBoolean(PREMIUM_KEY, isPremium).apply();
    }
}
