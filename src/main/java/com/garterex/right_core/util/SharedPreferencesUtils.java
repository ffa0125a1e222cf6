/*
 * Reads and writes one private preferences file, "share_data", looked up through the application
 * instance on every call, so BaseApplication must exist before any method runs. Writes use
 * apply(), which updates memory at once and writes to disk in the background. putObject and
 * getObject store objects as Gson JSON strings, and a null object removes its key.
 */
package com.garterex.right_core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.garterex.right_core.base.BaseApplication;
import com.google.gson.Gson;

/**
 * SharedPreferences 存取工具: one preferences file of the app, reached through
 * BaseApplication.getInstance(). Objects are stored as their Gson JSON.
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "share_data";

    public static SharedPreferences getSharedPrefs() {
        // Android caches a SharedPreferences object per file name within the process, so repeated
        // lookups return the same instance.
        return BaseApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        getSharedPrefs().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getSharedPrefs().getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getSharedPrefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSharedPrefs().getBoolean(key, defValue);
    }

    public static void putInt(String key, int value) {
        getSharedPrefs().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getSharedPrefs().getInt(key, defValue);
    }

    public static void putObject(String key, Object object) {
        if (object == null) {
            // Storing null removes the key, so getObject afterwards returns null.
            remove(key);
        } else {
            putString(key, new Gson().toJson(object));
        }
    }

    /**
     * @return the stored object, or null when nothing is stored under the key
     */
    public static <T> T getObject(String key, Class<T> clazz) {
        String json = getString(key, null);
        // An empty stored string also counts as nothing stored.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Malformed JSON under the key makes Gson throw instead of returning null.
        return new Gson().fromJson(json, clazz);
    }

    public static void remove(String key) {
        getSharedPrefs().edit().remove(key).apply();
    }
}
