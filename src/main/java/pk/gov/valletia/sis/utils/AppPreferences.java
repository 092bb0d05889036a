/*
 * Wraps one private SharedPreferences file for static reads and writes of strings, ints and
 * booleans. Each call fetches the file again through MyApplication.getAppContext(), so that
 * context must be available before the first call.
 */
package pk.gov.valletia.sis.utils;

import android.content.Context;
import android.content.SharedPreferences;

import pk.gov.valletia.sis.MyApplication;

/**
 * The app's settings, kept in one SharedPreferences file of the application context.
 */
public class AppPreferences {

    private static final String PREFERENCES_NAME = "sis_preferences";

    private static SharedPreferences getPreferences() {
        return MyApplication.getAppContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        // apply writes in the background. The next get sees the value at once, but it may not yet
        // be on disk if the process dies.
        getPreferences().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        // Reading a key stored with another type, such as a String read through getInt, throws
        // ClassCastException.
        return getPreferences().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }
}
