/*
 * Static helpers that read and write strings and booleans; every call opens the same private file
 * by name, and the month helpers only build a key before calling the string helpers.
 */
package com.pellavio.shengliqi.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All of the app's preferences live in one file. A month's value is kept under a key made of its
 * year and month, e.g. "month_2024_3".
 */
public class SharedPreferencesUtils {
    /**
     * Changing this name points every read at a different, empty file, so all saved values would
     * seem lost.
     */
    private static final String NAME = "shengliqi";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        // apply() makes the new value visible to reads at once but writes it to disk in the
        // background, so a process that dies right after may lose it.
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        // Written with apply(), like saveString.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getMonthString(Context context, int year, int month, String defValue) {
        return getString(context, monthKey(year, month), defValue);
    }

    public static void saveMonthString(Context context, int year, int month, String value) {
        saveString(context, monthKey(year, month), value);
    }

    /**
     * The month is not padded, so month 3 of 2024 gives month_2024_3; writer and reader must use
     * the same month numbering to hit the same key.
     */
    private static String monthKey(int year, int month) {
        return "month_" + year + "_" + month;
    }
}
