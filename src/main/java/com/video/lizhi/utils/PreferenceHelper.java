/*
 * Wraps one private SharedPreferences file in a lazily built singleton. Getters return the
 * caller's default when a key is absent, and each store call applies its own edit, so callers pair
 * a store with commit when the value must reach disk before they go on.
 */
package com.video.lizhi.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.video.lizhi.AppUtils;

/**
 * The app's single preference file. Every store* call writes its value into the file at once;
 * commit() flushes the file to disk synchronously.
 */
public class PreferenceHelper {
    public static final String PREFERENCE_NAME = "lizhi_share_data";

    private static PreferenceHelper instance;
    private final SharedPreferences preferences;

    private PreferenceHelper(Context context) {
        // Built from the application context, so the singleton keeps no screen alive.
        preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that threads calling at once share one instance.
     */
    public static synchronized PreferenceHelper ins() {
        if (instance == null) {
            instance = new PreferenceHelper(AppUtils.getApplication());
        }
        return instance;
    }

    public String getStringShareData(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void storeShareStringData(String key, String value) {
        // apply changes the in-memory value at once and writes it to disk in the background.
        preferences.edit().putString(key, value).apply();
    }

    public int getIntShareData(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void storeIntShareData(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBooleanShareData(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void storeBooleanShareData(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public long getLongShareData(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void storeLongShareData(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * Writes the file to disk now.
     */
    public boolean commit() {
        // An edit with no changes still writes the current values synchronously and returns
        // whether the write succeeded.
        return preferences.edit().commit();
    }
}
