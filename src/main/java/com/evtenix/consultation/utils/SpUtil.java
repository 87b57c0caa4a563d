/*
 * Wraps one private SharedPreferences file for app-wide string and boolean settings through a
 * lazily built singleton. init must run before the first getInstance, because the constructor
 * reads the stored context. init also drops any existing instance, so the next getInstance reopens
 * the file from the new context. Writes use apply, so they are saved asynchronously.
 */
package com.evtenix.consultation.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences. App.onCreate hands it the application context.
 */
public class SpUtil {
    private static final String NAME = "consultation";
    private static SpUtil instance;
    private static Context context;
    private final SharedPreferences preferences;

    private SpUtil() {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
        instance = null;
    }

    public static synchronized SpUtil getInstance() {
        if (instance == null) {
            instance = new SpUtil();
        }
        return instance;
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * A missing key reads as the empty string rather than null.
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }
}
