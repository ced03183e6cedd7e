/*
 * Wraps one private SharedPreferences file for string and boolean settings behind a shared
 * instance. getInstance keeps the application context, not the caller's, and builds a new instance
 * when that context changes. Writes use apply, so they are visible in memory at once and reach
 * disk in the background.
 */
package com.free.skins.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, one shared instance a process on one SharedPreferences file. A missing key
 * reads as "" or false.
 */
public class Preferences {
    private static final String PREFERENCES_NAME = "skins_preferences";
    private static Preferences instance;

    Context mContext;
    SharedPreferences mPreferences;

    private Preferences(Context context) {
        mContext = context;
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized Preferences getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Rebuilding when the application context differs keeps the instance from holding an
        // outdated one.
        if (instance == null || instance.mContext != app) {
            instance = new Preferences(app);
        }
        return instance;
    }

    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public void saveString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public void saveBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }
}
